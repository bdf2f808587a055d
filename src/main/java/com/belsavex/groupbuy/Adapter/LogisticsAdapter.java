/*
 * Lists logistics tracking nodes, one recycled row per node with its status text and time. The row
 * at position 0 is marked in red as the latest node. Colours are set on every bind because a
 * recycled row may move between the first position and later ones.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.Model.LogisticsBean;
import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 物流轨迹：每行一个节点（描述和时间），第一行是最新的，用红色标出。
 */
public class LogisticsAdapter extends BaseAdapter {
    private List<LogisticsBean.ListBean> list;
    private LayoutInflater inflater;

    /**
     * The list is LogisticsFragment's templist, which it refills for the folded and unfolded views.
     */
    public LogisticsAdapter(Context context, List<LogisticsBean.ListBean> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_logistics, null);
            holder = new ViewHolder();
            // Typed as a plain View because only its background colour is changed.
            holder.iv_dot = convertView.findViewById(R.id.iv_dot);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_time = convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        LogisticsBean.ListBean bean = list.get(position);
        holder.tv_status.setText(bean.getStatus());
        holder.tv_time.setText(bean.getTime());
        // Only position 0 counts as latest, so the list must arrive newest first. Row 0 gets red
        // text and a red dot; rows 1 onward get grey text and a light grey dot.
        boolean latest = position == 0;
        holder.tv_status.setTextColor(Color.parseColor(latest ? "#FF1E1E" : "#666666"));
        holder.iv_dot.setBackgroundColor(Color.parseColor(latest ? "#FF1E1E" : "#CCCCCC"));
        return convertView;
    }

    class ViewHolder {
        View iv_dot;
        TextView tv_status;
        TextView tv_time;
    }
}
