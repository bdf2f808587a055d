/*
 * Lists viewed products from maps of strings, showing a name, current price, struck-through market
 * price, view count and image. getView reuses rows through a ViewHolder kept in the tag. Rows with
 * isPersonal "1" show a fixed image and a generic label instead of loading the product image with
 * Glide.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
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
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductviewsAdapter extends BaseAdapter {
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public ProductviewsAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_productviews, null);
            holder = new ViewHolder();
            holder.text_productname = (TextView) convertView.findViewById(R.id.text_productname);
            holder.goodsPrice = (TextView) convertView.findViewById(R.id.goodsPrice);
            holder.goodsMarketprice = (TextView) convertView.findViewById(R.id.goodsMarketprice);
            holder.browseNum = (TextView) convertView.findViewById(R.id.browseNum);
            holder.image_pro = (ImageView) convertView.findViewById(R.id.image_pro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // setFlags replaces all of the paint's flags with the strike-through flag rather than
        // adding it, and it is applied on every bind, whether the row is new or recycled.
        holder.goodsMarketprice.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG);
        // Placeholder and error use the same default goods image, and DiskCacheStrategy.NONE keeps
        // loaded images out of the disk cache.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);

        HashMap<String, String> map = list.get(position);
        // A price of exactly "0" is shown as "0.00"; any other value, such as "0.5", is shown as
        // given, without the currency sign that the market price gets.
        if (map.get("goodsPrice").equals("0")){
            holder.goodsPrice.setText("0.00");
        }else {
            holder.goodsPrice.setText(map.get("goodsPrice"));
        }

        if (map.get("goodsMarketprice").equals("0")){
            holder.goodsMarketprice.setText("¥0.00");
        }else {
            holder.goodsMarketprice.setText("¥" + map.get("goodsMarketprice"));
        }

        // String.valueOf makes a missing isPersonal read "null", so such rows take the else branch
        // and load the named product's image.
        if (String.valueOf(map.get("isPersonal")).equals("1")) {
            holder.image_pro.setImageDrawable(context.getResources().getDrawable(R.mipmap.yssptb_tu));
            holder.text_productname.setText("商品");
        } else {
            holder.text_productname.setText(map.get("name"));
            Glide.with(context).load(map.get("img")).apply(options).into(holder.image_pro);
        }

        // The label reads "浏览次数：" (view count) followed by the raw browseNum value.
        holder.browseNum.setText("浏览次数：" + map.get("browseNum"));
        return convertView;
    }

    class ViewHolder {
        TextView text_productname, goodsPrice, goodsMarketprice, browseNum;
        ImageView image_pro;
    }
}
