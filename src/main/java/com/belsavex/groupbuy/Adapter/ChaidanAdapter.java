/*
 * Binds the orders of one split payment to item_chaidan rows. Each row shows the order number, a
 * status word and the amount paid, read from a string map with the keys orderNo, orderStatus and
 * payAmount. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

import java.util.HashMap;
import java.util.List;

/**
 * 拆单弹窗：同一支付单下的各个订单（订单号、状态、实付金额）。
 */
public class ChaidanAdapter extends BaseAdapter {
    private List<HashMap<String, String>> list;
    private LayoutInflater inflater;

    /**
     * The caller's list is kept as given, so refilling it and calling notifyDataSetChanged is
     * enough.
     */
    public ChaidanAdapter(Context context, List<HashMap<String, String>> list) {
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
        // Row ids are positions, so an id does not follow an order when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated and its three TextViews are looked up once. A recycled row
        // reuses the holder from its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_chaidan, null);
            holder = new ViewHolder();
            holder.text_orderNo = convertView.findViewById(R.id.text_orderNo);
            holder.text_status = convertView.findViewById(R.id.text_status);
            holder.text_payAmount = convertView.findViewById(R.id.text_payAmount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> map = list.get(position);
        holder.text_orderNo.setText("订单号：" + map.get("orderNo"));
        // The numeric status is turned into a word before display, not shown as raw text.
        holder.text_status.setText(statusText(map.get("orderStatus")));
        holder.text_payAmount.setText("¥" + map.get("payAmount"));
        return convertView;
    }

    /**
     * Same wording as the order list: 0 cancelled, 1 unpaid, 2 to ship, 3 to receive, 4 done.
     */
    private String statusText(String status) {
        // String.valueOf turns a missing status into "null", so the switch never gets null and
        // falls to the default. Example: "2" gives 待发货, and "7" or a missing status gives empty
        // text.
        switch (String.valueOf(status)) {
            case "0":
                return "已取消";
            case "1":
                return "待付款";
            case "2":
                return "待发货";
            case "3":
                return "待收货";
            case "4":
                return "已完成";
            default:
                return "";
        }
    }

    class ViewHolder {
        TextView text_orderNo;
        TextView text_status;
        TextView text_payAmount;
    }
}
