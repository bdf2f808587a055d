/*
 * Lists balance entries stored as string maps, one recycled row per entry showing the description,
 * time and amount. The amount is coloured by its sign.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

import java.util.HashMap;
import java.util.List;

/**
 * 余额明细：每行是说明、时间和金额（键 description、time、text_money）。
 */
public class WithdrawaladetailedAadapter extends BaseAdapter {
    private List<HashMap<String, String>> list;
    private LayoutInflater inflater;

    public WithdrawaladetailedAadapter(Activity context, List<HashMap<String, String>> list) {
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
            convertView = inflater.inflate(R.layout.item_withdrawaladetailed, null);
            holder = new ViewHolder();
            holder.description = convertView.findViewById(R.id.description);
            holder.time = convertView.findViewById(R.id.time);
            holder.text_money = convertView.findViewById(R.id.text_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> map = list.get(position);
        // A missing key gives null, which the TextView shows as empty text.
        holder.description.setText(map.get("description"));
        holder.time.setText(map.get("time"));
        // String.valueOf turns a missing "text_money" entry into the text "null", so the
        // startsWith test below never meets null. For example, "-50.00" is grey while "20.00" or
        // "+20.00" is red.
        String money = String.valueOf(map.get("text_money"));
        holder.text_money.setText(money);
        // Money going out is written with a leading minus and shown grey; money coming in red.
        holder.text_money.setTextColor(Color.parseColor(money.startsWith("-") ? "#333333" : "#FF1E1E"));
        return convertView;
    }

    class ViewHolder {
        TextView description;
        TextView time;
        TextView text_money;
    }
}
