/*
 * Fills the material type popup grid with one cell per MenuTypeBean. The cell whose classifyType
 * equals the adapter's current type is coloured red. setType changes that type, so the same
 * adapter can re-mark the grid after notifyDataSetChanged.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.Model.MenuTypeBean;
import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 素材圈的类型弹窗宫格；classifyType 与当前类型相同的一格标红。
 */
public class SuCaiTypeAdapter extends BaseAdapter {
    private List<MenuTypeBean> list;
    private LayoutInflater inflater;
    /**
     * The classifyType of the chosen entry; 0 is "全部".
     */
    private int type;

    public SuCaiTypeAdapter(Context context, List<MenuTypeBean> list, int type) {
        this.list = list;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Takes effect on the next notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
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
            // Inflate the cell and cache its TextView only when there is no recycled cell.
            convertView = inflater.inflate(R.layout.item_sucai_type, null);
            holder = new ViewHolder();
            holder.tv_type = convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuTypeBean bean = list.get(position);
        holder.tv_type.setText(bean.getClassifyName());
        // Compared as ints on each bind: with type 3, every cell whose classifyType is 3 turns red
        // and the rest grey, so duplicate types would all be red.
        holder.tv_type.setTextColor(Color.parseColor(bean.getClassifyType() == type ? "#FF1E1E" : "#333333"));
        return convertView;
    }

    class ViewHolder {
        TextView tv_type;
    }
}
