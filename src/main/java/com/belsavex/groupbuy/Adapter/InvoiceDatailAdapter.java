/*
 * Binds a list of issued invoices to the rows of a ListView. Each row shows the title, the tax
 * number unless the head is personal, the amount to two decimals and the application time. Rows
 * are recycled through a ViewHolder kept as the view's tag, so every branch must set both the
 * visibility and the text again.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.Model.InvoiceBean;
import com.belsavex.groupbuy.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 发票详情：订单已开具的发票（抬头、税号、金额、申请时间）。
 */
public class InvoiceDatailAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes the owner makes show after notifyDataSetChanged.
     */
    private List<InvoiceBean> list;
    private LayoutInflater inflater;

    public InvoiceDatailAdapter(Activity context, List<InvoiceBean> list) {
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
        // A null convertView means there is no row to recycle: inflate one and cache its four
        // TextViews in the tag. Otherwise reuse the cached holder and skip the findViewById
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_invoice_detail, null);
            holder = new ViewHolder();
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_tax = convertView.findViewById(R.id.tv_tax);
            holder.tv_money = convertView.findViewById(R.id.tv_money);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InvoiceBean bean = list.get(position);
        holder.tv_name.setText(bean.getInvoiceTitle());
        // A personal head (type 0) has no tax number, as on the detail header above the list.
        if (bean.getHeadType() == 0) {
            // GONE rather than INVISIBLE lets the row close up. The else branch must restore
            // VISIBLE, because a recycled row may still carry GONE from a personal invoice.
            holder.tv_tax.setVisibility(View.GONE);
        } else {
            holder.tv_tax.setVisibility(View.VISIBLE);
            holder.tv_tax.setText("税号：" + bean.getDutyParagraph());
        }
        // A null amount clears the text so a recycled row does not keep the previous invoice's
        // figure; for example, 12.5 formats as "¥12.50".
        if (bean.getInvoiceAmount() != null) {
            holder.tv_money.setText("¥" + new DecimalFormat("0.00").format(bean.getInvoiceAmount()));
        } else {
            holder.tv_money.setText("");
        }
        holder.tv_date.setText(bean.getApplicationTime());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_tax;
        TextView tv_money;
        TextView tv_date;
    }
}
