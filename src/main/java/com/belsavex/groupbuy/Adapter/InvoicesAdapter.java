/*
 * Fills the invoice-head chooser with one recycled row per InvoiceHead: its title, a tax number
 * for head type 1 and a default marker. The list is held by reference, so the owner refills it and
 * calls notifyDataSetChanged to refresh the rows.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.Model.InvoiceHead;
import com.belsavex.groupbuy.R;

import java.util.List;

/**
 * 选择发票抬头的弹窗列表：抬头名称、税号（企业抬头才有）和“默认”标记。
 */
public class InvoicesAdapter extends BaseAdapter {
    private List<InvoiceHead> list;
    private LayoutInflater inflater;

    /**
     * The list is the one getInvoiceList refills, so the rows follow the latest reply.
     */
    public InvoicesAdapter(Activity context, List<InvoiceHead> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the InvoiceHead itself, so an item-click handler can cast it back.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate the row and cache its three TextViews only when no recycled row is supplied.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invoice_head, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_tax = convertView.findViewById(R.id.tv_tax);
            holder.tv_default = convertView.findViewById(R.id.tv_default);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvoiceHead bean = list.get(position);
        holder.tv_name.setText(bean.getInvoiceTitle());
        // Only head type 1 shows a tax number and any other value hides it. A recycled row needs
        // VISIBLE set again because it may have been hidden before.
        if (bean.getHeadType() == 1) {
            holder.tv_tax.setVisibility(View.VISIBLE);
            holder.tv_tax.setText("税号：" + bean.getDutyParagraph());
        } else {
            holder.tv_tax.setVisibility(View.GONE);
        }
        // isDefault 1 is the default head, the same test ApplydInvoiceActivity makes.
        holder.tv_default.setVisibility(bean.getIsDefault() == 1 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_tax;
        TextView tv_default;
    }
}
