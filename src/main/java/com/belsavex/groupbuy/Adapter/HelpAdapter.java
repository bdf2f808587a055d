/*
 * Lists the article titles of one help-centre category in a RecyclerView using the item_help row.
 * Each bind sets the title and a click listener that opens /setup/help_content with the article's
 * content as an extra. The list passed in is kept, not copied, so its size is the row count.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Model.HelpBean;
import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 帮助中心某一分类下的文章标题；点一行打开文章内容（/setup/help_content）。
 */
public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    private Activity context;
    private List<HelpBean> list;

    public HelpAdapter(Activity context, List<HelpBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener below can capture the bean.
        final HelpBean bean = list.get(position);
        holder.tv_name.setText(bean.getArticleTitle());
        // The listener is set again on every bind, so a recycled row opens the article it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HelpContentActivity shows the HTML it is given and asks the server for nothing.
                ARouter.getInstance().build("/setup/help_content")
                        .withString("content", bean.getArticleContent())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so the caller must notify after changing it.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        /**
         * The title view is looked up once per holder.
         */
        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
