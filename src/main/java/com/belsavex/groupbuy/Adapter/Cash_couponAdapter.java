/*
 * Lists the user's cash coupons in a RecyclerView, with each row built from a HashMap of strings.
 * The "type" entry picks the look. "0" is a coupon still to be used: red when "isActive" is "1",
 * grey with an inactive label otherwise. "1" is a used coupon, and any other value counts as
 * expired. Only an active, unused coupon responds to a tap on its action label, which opens
 * CouponCenterActivity with the coupon's "couponId".
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavex.groupbuy.Activity.CouponCenterActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cash_couponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Each map must carry "type", plus "isActive" when "type" is "0". "isActive" is never read for
     * other rows, since both the bind and the tap test "type" first.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public Cash_couponAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row layout serves all positions, and viewType is not used.
        View headView = LayoutInflater.from(context).inflate(R.layout.item_cash_coupon, parent, false);
        return new HeadViewHolder(headView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HashMap<String,String>map=list.get(position);
        HeadViewHolder holder1 = (HeadViewHolder) holder;
        holder1.parValue.setText(map.get("parValue"));
        holder1.couponType.setText(map.get("couponType"));
        // For example, effective "A" and expire "B" show as "A-B".
        holder1.time.setText(map.get("effective")+"-"+map.get("expire"));
        holder1.couponTypeName.setText(map.get("couponTypeName"));
        // Every branch sets both container backgrounds and the label's text, color and background,
        // so a recycled holder carries nothing over from its previous coupon.
        if (map.get("type").equals("0")){
            holder1.autorela.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_fff6f8_11));
            holder1.autolin.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_e71217_11));
            holder1.text_type.setText("去使用");
            if (map.get("isActive").equals("1")){
                holder1.text_type.setText("去使用");
                holder1.text_type.setTextColor(Color.parseColor("#FF1804"));
                holder1.text_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
            }else {
                holder1.text_type.setText("未激活");
                holder1.text_type.setTextColor(Color.parseColor("#959595"));
                holder1.text_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_ffffff_43));
            }
        }else {
            holder1.autorela.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_f8f8f8_11));
            holder1.autolin.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_d8d8d8_11));
            // Text color and button background are reset here, so a recycled row does not keep the
            // styling of an unused coupon.
            holder1.text_type.setTextColor(Color.parseColor("#959595"));
            holder1.text_type.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_ffffff_43));
            // Example: "type" "1" shows the used label, while "2" or any other value besides "0"
            // and "1" shows the expired label.
            if (map.get("type").equals("1")){
                holder1.text_type.setText("已使用");
            }else {
                holder1.text_type.setText("已失效");
            }
        }


        // The test is repeated at tap time against the same map, so a grey label ignores taps even
        // though every row gets the listener.
        holder1.text_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (map.get("type").equals("0")&&map.get("isActive").equals("1")){
                    // The activity starts only when AppUtil.isFastClick() returns true; otherwise
                    // the tap does nothing.
                    if (AppUtil.isFastClick()){
                        Intent intent=new Intent();
                        intent.setClass(context,CouponCenterActivity.class);
                        // The target screen receives the coupon id as the "couponId" string extra.
                        intent.putExtra("couponId",map.get("couponId"));
                        context.startActivity(intent);
                    }
                }

            }
        });

    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parValue) TextView parValue;
        @BindView(R.id.autorela) AutoRelativeLayout autorela;
        @BindView(R.id.autolin) AutoLinearLayout autolin;
        @BindView(R.id.text_type) TextView text_type;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.couponType) TextView couponType;
        @BindView(R.id.couponTypeName) TextView couponTypeName;

        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
