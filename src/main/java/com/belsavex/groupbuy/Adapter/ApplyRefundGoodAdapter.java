/*
 * Feeds a ListView of goods from one order, where the user picks an item and sets how many units
 * to apply a refund for. getView fills a recycled row from the GoodsListBean at that position and
 * marks the row whose index equals posi as selected. It also attaches plus and minus handlers that
 * change the bean's goodsAmount in place and redraw the list. setPosition moves the selection. The
 * caller's list object is kept as is, so the amounts edited here are visible to whoever passed it
 * in.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ApplyRefundGoodAdapter extends BaseAdapter {
    private List<OrderBean.GoodsListBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the selected row; a value that matches no index, such as -1, leaves every row
     * unselected.
     */
    private int posi;

    public ApplyRefundGoodAdapter(Context context, List<OrderBean.GoodsListBean> list, int posi) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.posi = posi;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View conventview, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and bound; a recycled row reuses the holder stored in its
        // tag, so every view below must be set in both cases.
        if (conventview == null) {
            conventview = inflater.inflate(R.layout.item_refund_good, null);
            holder = new ViewHolder(conventview);
            conventview.setTag(holder);
        } else {
            holder = (ViewHolder) conventview.getTag();
        }
        final OrderBean.GoodsListBean bean = list.get(i);
        holder.tv_name.setText(bean.getGoodsName());
        holder.tv_content.setText(bean.getGoodsSpec());
        holder.et_num.setText(bean.getGoodsAmount() + "");

        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(bean.getGoodsCoverImg()).apply(requestOptions).into(holder.iv_good);


        if (i == posi){
            holder.iv_select.setImageResource(R.mipmap.ic_select);
        }else {
            holder.iv_select.setImageResource(R.mipmap.ic_unselect);
        }
        // The selector shows only for goods whose after-sale status is 0; other rows hide it with
        // GONE, so it takes no space.
        if (bean.getAfterSealStatus() == 0){
            holder.iv_select.setVisibility(View.VISIBLE);
        }else {
            holder.iv_select.setVisibility(View.GONE);
        }
        if (bean.getIsGroup() == 1){
            holder.tv_content.setVisibility(View.GONE);
        }else {
            holder.tv_content.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind, so a recycled row's buttons always act on the bean
        // now shown in it. Example: with amount 2 and max 3, one tap makes 3; the next tap shows
        // the limit toast and leaves 3.
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getGoodsAmount() >= bean.getMaxAfterAmount()){
                    CustomToast.INSTANCE.showToast(context,"达到最大申请数量");
                }else {
                    bean.setGoodsAmount(bean.getGoodsAmount()+1);
                }
                notifyDataSetChanged();
            }
        });
        holder.tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount never drops below 1 here: at 1 the tap changes nothing, but the list
                // is still redrawn.
                if (bean.getGoodsAmount() > 1){
                    bean.setGoodsAmount(bean.getGoodsAmount()-1);
                }
                notifyDataSetChanged();
            }
        });
        return conventview;
    }

    /**
     * 设置选中的位置并刷新列表
     */
    public void setPosition(int position) {
        posi = position;
        notifyDataSetChanged();
    }

    class ViewHolder{
        @BindView(R.id.iv_select) ImageView iv_select;
        @BindView(R.id.iv_good) ImageView iv_good;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_content) TextView tv_content;
        @BindView(R.id.tv_cut) TextView tv_cut;
        @BindView(R.id.tv_add) TextView tv_add;
        @BindView(R.id.et_num) EditText et_num;

        ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
