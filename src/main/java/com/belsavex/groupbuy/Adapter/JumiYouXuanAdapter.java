/*
 * Shows recommended goods in a grid. Each cell loads the cover image with Glide, prints the price
 * and a struck-through market price to two decimals, and opens WebviewActivity on the goods'
 * detail path when tapped. Cells are recycled through a ViewHolder. The click listener is replaced
 * on every bind, so a reused cell opens the goods it now shows.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Model.JumiYouxuanBean;
import com.belsavex.groupbuy.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 聚米优选商品宫格（物流页、拼团页下方的推荐）；点一件商品打开它的 H5 详情页。
 */
public class JumiYouXuanAdapter extends BaseAdapter {
    private List<JumiYouxuanBean> list;
    /**
     * Used both by Glide and to start the detail activity.
     */
    private Context context;
    private LayoutInflater inflater;

    public JumiYouXuanAdapter(Context context, List<JumiYouxuanBean> list) {
        this.list = list;
        this.context = context;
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
        // Find the four views once per inflated cell and keep them in the tag for later binds.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_jumiyouxuan, null);
            holder = new ViewHolder();
            holder.goodsImage = convertView.findViewById(R.id.goodsImage);
            holder.goodsName = convertView.findViewById(R.id.goodsName);
            holder.goodsPrice = convertView.findViewById(R.id.goodsPrice);
            holder.goodsMarketprice = convertView.findViewById(R.id.goodsMarketprice);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final so the anonymous click listener below can capture the goods shown in this cell.
        final JumiYouxuanBean bean = list.get(position);
        // With no disk cache, each bind may fetch the image again; the default goods picture shows
        // while loading and on failure.
        Glide.with(context)
                .load(bean.getGoodsImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(holder.goodsImage);
        holder.goodsName.setText(bean.getGoodsName());
        // The "0.00" pattern always prints two decimals, so 39.9 becomes "39.90". A null price
        // leaves the text empty, so a recycled cell drops the old price.
        DecimalFormat df = new DecimalFormat("0.00");
        holder.goodsPrice.setText(bean.getGoodsPrice() == null ? "" : "¥" + df.format(bean.getGoodsPrice()));
        // The market price is drawn struck through to set it apart from the selling price.
        holder.goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.goodsMarketprice.setText(bean.getGoodsMarketprice() == null ? "" : "¥" + df.format(bean.getGoodsMarketprice()));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, WebviewActivity.class);
                // The extras carry a relative detail path ending in the goods id, so id 105 gives
                // "/Goods/GoodDetail/105", plus "newPage" as the type.
                intent.putExtra("url", "/Goods/GoodDetail/" + bean.getGoodsId());
                intent.putExtra("type", "newPage");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsMarketprice;
    }
}
