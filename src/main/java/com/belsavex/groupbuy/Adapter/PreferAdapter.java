/*
 * Lists discount records from maps of strings, one row each with a description, a formatted time
 * and an amount. getView reuses rows through a ViewHolder kept in the tag, and picks the
 * description text and amount colour from the discountType entry.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferAdapter extends BaseAdapter{
    private List<HashMap<String,String>> list = new ArrayList<>();
    private LayoutInflater inflater ;
    private Context context;

    public PreferAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = inflater.inflate(R.layout.adapter_prefer,null);
            holder = new ViewHolder();
            holder.discountDesc = (TextView) convertView.findViewById(R.id.discountDesc);
            holder.addTime = (TextView) convertView.findViewById(R.id.addTime);
            holder.discount = (TextView) convertView.findViewById(R.id.discount);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        HashMap<String,String> map = list.get(position);
        // addTime is passed as a string to AppUtil.timet, which supplies the text shown.
        holder.addTime.setText(AppUtil.timet(map.get("addTime")));
        // "reduce" shows dark text with a usage description, and "refund_back" shows red text with
        // an after-sales refund description. String.valueOf turns a missing entry into "null",
        // which matches neither, so that row gets no text or colour here.
        if (String.valueOf(map.get("discountType")).equals("reduce")) {
            holder.discount.setTextColor(context.getResources().getColor(R.color.color333333));
            holder.discountDesc.setText("使用优惠额度");
            holder.discount.setText(map.get("discount"));
        } else if (String.valueOf(map.get("discountType")).equals("refund_back")) {
            holder.discount.setTextColor(context.getResources().getColor(R.color.colorFF1E1E));
            holder.discountDesc.setText("售后订单返还");
            holder.discount.setText(map.get("discount"));
        }
        return convertView;
    }

    /**
     * Caches the three text views of an inflated row.
     */
    class ViewHolder{
        TextView discountDesc,addTime,discount;
    }
}
