/*
 * Lists cash coupons in a RecyclerView for choosing one, with each row read from a HashMap of
 * strings. onBindViewHolder greys out rows whose "istrue" entry is "false". Every other row gets a
 * red card with a checked or unchecked mark taken from "isselect". Taps on a usable row go to the
 * DaijinquanClickListener with that coupon's "parValue" and "cashCouponId". The adapter never
 * changes "isselect" itself, so the mark only moves when the maps are changed and the list is
 * rebound.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cash_coupon1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Each map must carry "istrue", and also "isselect" whenever "istrue" is not "false", because
     * both are compared with equals on the looked-up value.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private DaijinquanClickListener daijinquanClickListener;

    public Cash_coupon1Adapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void setDaijinquanClickListener(DaijinquanClickListener daijinquanClickListener) {
        this.daijinquanClickListener = daijinquanClickListener;
    }


    public interface DaijinquanClickListener {
        void onItemClick(View view, String parValue, String cashCouponId);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row type, so viewType is ignored. Inflating with the parent but
        // attachToRoot false lets the layout's size settings apply while RecyclerView does the
        // attaching.
        View headView = LayoutInflater.from(context).inflate(R.layout.item_cash_coupon1, parent, false);
        return new HeadViewHolder(headView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HashMap<String,String>map=list.get(position);
        HeadViewHolder holder1 = (HeadViewHolder) holder;
        holder1.parValue.setText(map.get("parValue"));
        holder1.couponTypeName.setText(map.get("couponTypeName"));
        holder1.couponType.setText(map.get("couponType"));
        // Validity shows as the two entries joined by a dash: effective "A" and expire "B" give
        // "A-B".
        holder1.time.setText(map.get("effective")+"-"+map.get("expire"));

        // Both branches set both backgrounds and the check icon's visibility, so a recycled holder
        // never keeps the look of the coupon it showed before.
        if (map.get("istrue").equals("false")){
            holder1.autorela.setBackground(context.getResources().getDrawable(R.drawable.radius_f2f2f2_11));
            holder1.text_type.setVisibility(View.GONE);
            holder1.autolin.setBackground(context.getResources().getDrawable(R.drawable.radius_d8d8d8_11));
        }else {
            holder1.autolin.setBackground(context.getResources().getDrawable(R.drawable.radius_e71217_11));
            holder1.autorela.setBackground(context.getResources().getDrawable(R.drawable.radius_fff6f8_11));
            holder1.text_type.setVisibility(View.VISIBLE);
            if (map.get("isselect").equals("true")){
                holder1.text_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.true_tu));
            }else {
                holder1.text_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.false_tu));
            }
        }

           // Every row gets this listener, but only a row whose "istrue" is "true" at tap time
           // reaches the callback, and the callback must already be set by then.
           holder1.autorela.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   if (map.get("istrue").equals("true")){
                       daijinquanClickListener.onItemClick(view, map.get("parValue"), map.get("cashCouponId"));
                   }
               }
           });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parValue)
        TextView parValue;
        @BindView(R.id.text_type)
        ImageView text_type;
        @BindView(R.id.autorela)
        AutoRelativeLayout autorela;
        @BindView(R.id.autolin)
        AutoLinearLayout autolin;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.couponTypeName)
        TextView couponTypeName;
        @BindView(R.id.couponType)
        TextView couponType;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
