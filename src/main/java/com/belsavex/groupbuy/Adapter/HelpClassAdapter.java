/*
 * Lists the help-centre categories in a RecyclerView, reusing HelpAdapter's item_help row layout.
 * Each bind shows the category name and sets a click listener that opens /setup/helplist with the
 * category's acid as the int extra "id". The list passed in is kept, not copied.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Model.HelpClassBean;
import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 帮助中心的分类列表；点一行打开该分类的文章列表（/setup/helplist，id = acid）。
 */
public class HelpClassAdapter extends RecyclerView.Adapter<HelpClassAdapter.ViewHolder> {
    private Activity context;
    private List<HelpClassBean> list;

    public HelpClassAdapter(Activity context, List<HelpClassBean> list) {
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
        // final so the click listener can capture the bean.
        final HelpClassBean bean = list.get(position);
        holder.tv_name.setText(bean.getAcName());
        // Set again on every bind, so a recycled row opens the category it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiving screen must read "id" as an int to get acid back.
                ARouter.getInstance().build("/setup/helplist")
                        .withInt("id", bean.getAcid())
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

        ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
