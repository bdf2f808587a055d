/*
 * A RecyclerView adapter that lists collected goods. Each row shows the name, the description, a
 * two-decimal price, a struck-through market price and an image loaded by Glide. The constructor
 * keeps the caller's list by reference, so getItemCount and onBindViewHolder read whatever that
 * list holds at the time. An optional click listener, stored by setOnItemClickListener, is
 * attached to each row when the row is bound.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Model.CollectBean;
import com.belsavex.groupbuy.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CommonRecycleAdapter extends RecyclerView.Adapter<CommonRecycleAdapter.MyViewHolder> {

    /**
     * The empty list set here is replaced by the list passed to the constructor.
     */
    private List<CollectBean> list = new ArrayList<>();//初始化数据集
    private onItemClickListener onItemClickListener;
    private Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View inflater;

    public CommonRecycleAdapter(Context context, List<CollectBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(CommonRecycleAdapter.onItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //绑定布局
        inflater = LayoutInflater.from(context).inflate(R.layout.item_collect_good, null, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // The click handler is attached only to rows bound after a listener has been set. Rows
        // that are already on screen get it only when they are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not taken from the captured
                    // bind position. The callback therefore reports where the row is now, and this
                    // can be RecyclerView.NO_POSITION (-1) if its item was removed.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

        }

        CollectBean bean = list.get(position);
        holder.tv_name.setText(bean.getGoodsName());
        holder.tv_content.setText(bean.getGoodsDescription());

        // The "0.00" pattern always prints exactly two decimals. For example, 12.5 becomes
        // "12.50", 3 becomes "3.00" and 1.005 is rounded by DecimalFormat's default half-even
        // rule.
        DecimalFormat df = new DecimalFormat("0.00");

        holder.tv_price.setText("¥" + df.format(bean.getGoodsPrice()));
        holder.tv_ori_price.setText("¥" + df.format(bean.getGoodsMarketprice()));
        // setFlags replaces the paint's flag set instead of adding to it, so strike-through is the
        // only flag left on the original-price text.
        holder.tv_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线


        // The default goods image is shown while loading and also if loading fails. The disk cache
        // is turned off, so an image that is not in the memory cache is fetched again.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(bean.getGoodsImage()).apply(options).into(holder.iv_good);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    //此处自定义viewholder，引用布局的控件
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.sml)
        SwipeMenuLayout sml;
        @BindView(R.id.iv_good)
        ImageView iv_good;

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_ori_price;
        @BindView(R.id.ll)
        LinearLayout ll;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields of this holder from the row view through the generated
            // binding class.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 声明接口方法
     */
    public interface onItemClickListener {
        /**
         * Only onItemClick is called by this adapter, and onItemLongClick is never invoked here.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
