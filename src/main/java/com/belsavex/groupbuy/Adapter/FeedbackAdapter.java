/*
 * Binds the user's feedback entries to item_feedback rows in a RecyclerView. onCreateViewHolder
 * inflates a row and its holder looks up the three TextViews once. onBindViewHolder then fills
 * them from the FeedBackBean at that position. The row count always follows the list's current
 * size.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsavex.groupbuy.Model.FeedBackBean;
import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 我的反馈列表：每行是反馈内容、提交时间和客服回复。
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.ViewHolder> {
    private Activity context;
    private List<FeedBackBean> list;

    /**
     * The list is the activity's own, refilled in place before notifyDataSetChanged.
     */
    public FeedbackAdapter(Activity context, List<FeedBackBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout parameters without
        // attaching it. RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FeedBackBean bean = list.get(position);
        holder.tv_content.setText(bean.getContent());
        holder.tv_time.setText(bean.getCreateTime());
        // A null or empty reply leaves the line blank. Example: reply 已处理 shows as 客服回复：已处理.
        holder.tv_reply.setText(bean.getReply() == null || bean.getReply().isEmpty() ? "" : "客服回复：" + bean.getReply());
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so a change made without notifying the adapter will not match what
        // is drawn.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_time;
        TextView tv_reply;

        /**
         * Views are looked up once per holder, not on every bind.
         */
        ViewHolder(View view) {
            super(view);
            tv_content = view.findViewById(R.id.tv_content);
            tv_time = view.findViewById(R.id.tv_time);
            tv_reply = view.findViewById(R.id.tv_reply);
        }
    }
}
