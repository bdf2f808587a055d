/*
 * Lists withdrawal records in a ListView from string maps, showing order number, time, status
 * text, and amount with fee. getView reuses a tagged ViewHolder and writes all four fields on each
 * bind, so recycled rows keep no old values.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawalamoutAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HashMap<String, String>> list = new ArrayList<>();

    public WithdrawalamoutAdapter(Context context, List<HashMap<String, String>> list) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // First use inflates the row and caches its four TextViews in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_withdrawalamout, null);
            viewHolder = new ViewHolder();
            viewHolder.text_odd_numbers = (TextView) view.findViewById(R.id.text_odd_numbers);
            viewHolder.createTime = (TextView) view.findViewById(R.id.createTime);
            viewHolder.amount = (TextView) view.findViewById(R.id.amount);
            viewHolder.status = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        HashMap<String, String> object = (HashMap<String, String>) list.get(position);
        // String.valueOf turns a missing status into "null", so it falls to the last branch
        // instead of throwing. Statuses 0 or 1, statuses 2 or 4, and any other value each set the
        // colorFF1E1E color resource.
        if (String.valueOf(object.get("status")).equals("0") || String.valueOf(object.get("status")).equals("1")) {
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.colorFF1E1E));
        } else if (String.valueOf(object.get("status")).equals("2") || String.valueOf(object.get("status")).equals("4")) {
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.colorFF1E1E));
        } else {
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.colorFF1E1E));
        }
        // The displayed status comes from statusStr, not from the status code tested above.
        viewHolder.status.setText(object.get("statusStr"));
        viewHolder.text_odd_numbers.setText(object.get("orderNo"));
        viewHolder.createTime.setText(object.get("createTime"));
        // Amount and fee are joined as text, e.g. amount 100 and poundage 2 give 100(手续费:2); a
        // missing value shows as null.
        viewHolder.amount.setText((String) object.get("amount") + "(手续费:" + (String) object.get("poundage") + ")");
        return view;
    }

    class ViewHolder {
        TextView text_odd_numbers;
        TextView createTime;
        TextView amount;
        TextView status;
    }
}
