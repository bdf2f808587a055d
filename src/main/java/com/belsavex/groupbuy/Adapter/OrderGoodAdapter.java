/*
 * Renders the goods of one order as rows with image, name, spec, quantity and a price cell. The
 * price cell has three cases, tried in order: the points cost for a points order, nothing for free
 * goods, otherwise the promotion price or, failing that, the list price in money. The second
 * constructor keeps the whole order so the points test can be made; the first leaves it null.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单列表里一单的商品行（图、名称、规格、单价、数量）。行里没有按钮，点击交给外层
 * ChildListView 的 OnItemClickListener。
 */
public class OrderGoodAdapter extends BaseAdapter {
    private List<OrderBean.GoodsListBean> list;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null when built from a bare goods list; then prices are always shown in money.
     */
    private OrderBean orderbean;

    public OrderGoodAdapter(Context context, List<OrderBean.GoodsListBean> list) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * With the whole order, a points order (isPoints "1") shows each goods' points cost.
     */
    public OrderGoodAdapter(Context context, OrderBean orderbean) {
        // Delegates to the list constructor, so the goods list comes from the order and orderbean
        // is set only afterwards.
        this(context, orderbean.getGoodsList());
        this.orderbean = orderbean;
    }

    @Override
    public int getCount() {
        // A null goods list yields zero rows instead of throwing.
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_good, null);
            holder = new ViewHolder();
            holder.iv_good = convertView.findViewById(R.id.iv_good);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.tv_content = convertView.findViewById(R.id.tv_content);
            holder.tv_price = convertView.findViewById(R.id.tv_price);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderBean.GoodsListBean bean = list.get(position);
        holder.tv_name.setText(bean.getGoodsName());
        holder.tv_content.setText(bean.getGoodsSpec());
        // The quantity is prefixed with "x", so an amount of 2 shows "x2".
        holder.tv_num.setText("x" + bean.getGoodsAmount());
        // The points check comes first, so a free goods item in a points order still shows its
        // points cost.
        if (orderbean != null && "1".equals(orderbean.getIsPoints())) {
            holder.tv_price.setVisibility(View.VISIBLE);
            // A pointsCost of 300 shows "300积分"; no decimal formatting applies here.
            holder.tv_price.setText(bean.getPointsCost() + "积分");
        } else if (bean.getFreeGoods() == 1) {
            // Free goods show no price, as on the order detail page.
            holder.tv_price.setVisibility(View.GONE);
        } else {
            // The promotion price wins when present: promotion 19.9 with list price 29 shows
            // "¥19.90". With neither price, the text is cleared.
            BigDecimal price = bean.getGoodsPromotionPrice() != null ? bean.getGoodsPromotionPrice() : bean.getGoodsPrice();
            // VISIBLE must be restored because a recycled row may have been hidden for free goods.
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText(price == null ? "" : "¥" + new DecimalFormat("0.00").format(price));
        }
        // Loaded with no disk cache, with the default goods picture shown while loading and on
        // failure.
        Glide.with(context)
                .load(bean.getGoodsCoverImg())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.iv_good);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_good;
        TextView tv_name;
        TextView tv_content;
        TextView tv_price;
        TextView tv_num;
    }
}
