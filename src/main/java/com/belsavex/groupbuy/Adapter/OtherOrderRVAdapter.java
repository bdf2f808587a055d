/*
 * Shows a RecyclerView list of OtherBean orders, each row with order number, goods name, paid and
 * income amounts, a masked buyer name, a goods image, a status label with its color and a source
 * icon. Taps are passed to an optional listener set through setOnItemClickListener, which receives
 * the row view and its current adapter position; no long-click listener is attached in this
 * adapter.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Model.OtherBean;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

public class OtherOrderRVAdapter extends RecyclerView.Adapter<OtherOrderRVAdapter.MyViewHolder> {
    /**
     * Replaced in the constructor by the caller's list, which must not be null because
     * getItemCount calls size on it.
     */
    private List<OtherBean> list=new ArrayList<>();
    private Context context;
    /**
     * Holds only the most recently inflated item view; each onCreateViewHolder overwrites it.
     */
    private View inflater;

    public interface onItemClickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    /**
     * Null until set; the click listener is attached during binding, so setting it later only
     * affects rows bound afterwards.
     */
    private OtherOrderRVAdapter.onItemClickListener onItemClickListener;

    public void setOnItemClickListener(OtherOrderRVAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OtherOrderRVAdapter(Context context, List<OtherBean> list) {
        this.context=context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        inflater= LayoutInflater.from(context).inflate(R.layout.item_other_order,null,false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time because it can differ from the bind-time
                    // position after inserts or removals; it may be RecyclerView.NO_POSITION.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }

        OtherBean bean=list.get(position);

        /***
         * 数据处理
         */
        holder.tv_order.setText("订单号："+bean.getOrderSn());

        holder.tv_good.setText(bean.getGoodsName());
        // Amounts are shown as the bean returns them, with only a yuan sign in front and no
        // decimal formatting.
        holder.tv_pay.setText("¥"+bean.getOrderTotal());
        holder.tv_income.setText("¥"+bean.getYongjin());
        holder.tv_source.setText(getName(bean.getBuyerName()));

        //加载图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)   //加载过程中图片
                .error(R.mipmap.ic_good_default)      //加载失败图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(bean.getGoodsImage()).apply(options).into(holder.iv_good);

        /***
         * 特殊处理
         * 状态(0:已付款 1:已结算 2:已失效)
         * 来源(1:淘宝 2:京东 3:拼多多)
         */
        switch (bean.getStatus()){
            case 0:
                holder.tv_state.setText("已付款");
                holder.tv_state.setTextColor(Color.parseColor("#FF1E1E"));
                break;
            case 1:
                holder.tv_state.setText("已结算");
                holder.tv_state.setTextColor(Color.parseColor("#FF1E1E"));
                break;
            case 2:
                holder.tv_state.setText("已失效");
                holder.tv_state.setTextColor(Color.parseColor("#999999"));
                break;
        }

        // Any source other than 1, 2 or 3 sets no icon.
        switch (bean.getSource()){
            case 1: //淘宝
                holder.iv_type.setImageResource(R.mipmap.ic_status_tao);
                break;
            case 2: //京东
                holder.iv_type.setImageResource(R.mipmap.ic_status_jd);
                break;
            case 3: //拼多多
                holder.iv_type.setImageResource(R.mipmap.ic_status_pdd);
                break;
        }

        holder.tv_date.setText("创建时间："+bean.getCreateTime());
    }

    /**
     * Masks the buyer name: empty gives "*", "A" gives "A*", "AB" gives "A*", and "ABCD" keeps
     * first and last as "A*D"; a null name throws on length.
     */
    private String getName(String buyerName){
        if (buyerName.length()==0){
            return "*";
        }else if (buyerName.length()==1){
            return buyerName+"*";
        }else if (buyerName.length()==2){
            return buyerName.substring(0,1)+"*";
        }else {
            return buyerName.substring(0,1)+"*"+buyerName.substring(buyerName.length()-1,Integer.valueOf(buyerName.length()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind fills the fields through the matching binding class, which assigns them by
     * name.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView iv_type;
        @BindView(R.id.tv_status)
        TextView tv_state;
        @BindView(R.id.tv_order_num)
        TextView tv_order;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_good_name)
        TextView tv_good;
        @BindView(R.id.tv_pay_money)
        TextView tv_pay;
        @BindView(R.id.tv_income_money)
        TextView tv_income;
        @BindView(R.id.tv_source)
        TextView tv_source;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
