/*
 * Backs a ListView of PayType entries. getView recycles the row view and its tagged ViewHolder,
 * then sets a three-state choice icon from isIstrue and isSelect. It shows the pay info text and
 * picks a type icon from getPayType. A balance line is made visible only for PURSE_PAY.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavex.groupbuy.Model.PayType;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

public class PayTyepAdapter extends BaseAdapter {
    /**
     * Replaced by the caller's list in the constructor; the adapter reads it directly on every
     * call.
     */
    private List<PayType> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public PayTyepAdapter(Context context, List<PayType> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        // Row position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and tags a new holder only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_paytype, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayType pay=list.get(position);
        // When isIstrue is false the option gets the noselect icon whatever isSelect says. When it
        // is true, isSelect chooses between xuanze and buxuanze.
        if(pay.isIstrue()){
            if (pay.isSelect()){
                holder.iv_1.setImageResource(R.mipmap.xuanze);
            }else {
                holder.iv_1.setImageResource(R.mipmap.buxuanze);
            }
        }else {
            holder.iv_1.setImageResource(R.mipmap.noselect);
        }


        holder.tv_name.setText(pay.getPayInfo());
        // The ALI and WX pairs share an icon and hide the balance. Both PURSE_PAY and BALANCE_PAY
        // use the yue icon, but only PURSE_PAY shows getBalance.
        switch (pay.getPayType()){
            case "ALI_PAY":
                holder.iv_type.setImageResource(R.mipmap.zhifubaozhifu);
                holder.text_balance.setVisibility(View.GONE);
                break;
            case "NET_ALI_PAY":
                holder.iv_type.setImageResource(R.mipmap.zhifubaozhifu);
                holder.text_balance.setVisibility(View.GONE);
                break;
            case "WX_PAY":
                holder.iv_type.setImageResource(R.mipmap.weixinzhifu);
                holder.text_balance.setVisibility(View.GONE);
                break;
            case "NET_WX_PAY":
                holder.iv_type.setImageResource(R.mipmap.weixinzhifu);
                holder.text_balance.setVisibility(View.GONE);
                break;
            // Sets the view visible before writing the text, because a recycled row may still have
            // it hidden.
            case "PURSE_PAY":
                holder.iv_type.setImageResource(R.mipmap.yue);
                holder.text_balance.setVisibility(View.VISIBLE);
                holder.text_balance.setText(pay.getBalance());
                break;
            case "BALANCE_PAY":
                holder.iv_type.setImageResource(R.mipmap.yue);
                holder.text_balance.setVisibility(View.GONE);
                break;
        }



        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.text_balance)
        TextView text_balance;
        ViewHolder(View v) {
            ButterKnife.bind(this,v);
        }

    }

}
