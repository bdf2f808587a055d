/*
 * Fills the platform-switch dropdown with one row per platform name. Each name is compared with
 * the current platform to colour it and to show or hide a check mark. The current name is fixed at
 * construction, so changing the selection needs a new adapter.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 订单助手切换平台的下拉列表；与当前平台同名的一行标红并打勾。
 */
public class PlatformAdapter extends BaseAdapter {
    private List<String> list;
    private String platName;
    private LayoutInflater inflater;

    /**
     * platName is the platform shown now; the popup builds a new adapter each time it opens.
     */
    public PlatformAdapter(Activity context, List<String> list, String platName) {
        this.list = list;
        this.platName = platName;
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
            convertView = inflater.inflate(R.layout.item_platform, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.iv_select = convertView.findViewById(R.id.iv_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = list.get(position);
        holder.tv_name.setText(name);
        // An exact, case-sensitive match; a null platName matches no row, so every row stays
        // unmarked.
        boolean selected = name.equals(platName);
        holder.tv_name.setTextColor(Color.parseColor(selected ? "#FF1E1E" : "#333333"));
        // INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or not
        // they are marked.
        holder.iv_select.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        if (selected) {
            // The image is set only on the selected row; other rows hide the view, so whatever it
            // holds there does not show.
            holder.iv_select.setImageResource(R.mipmap.ic_select);
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView iv_select;
    }
}
