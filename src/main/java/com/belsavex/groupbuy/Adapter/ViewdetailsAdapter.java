/*
 * Lists browsed goods in a ListView, with price, market price, last browse time and browse count
 * taken from string maps. getView reuses a tagged ViewHolder and formats both prices. For personal
 * items it shows a fixed image and label; otherwise it shows the item's own name and a
 * Glide-loaded image. Every field is written on each bind, so recycled rows carry nothing over.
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

public class ViewdetailsAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HashMap<String, String>> list = new ArrayList<>();


    public ViewdetailsAdapter(Context context, List<HashMap<String, String>> list) {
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Inflate and cache the child views once; recycled rows reuse the tagged holder.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_viewdetails, null);
            viewHolder = new ViewHolder();
            viewHolder.text_productname = (TextView) view.findViewById(R.id.text_productname);
            viewHolder.viewtime = (TextView) view.findViewById(R.id.viewtime);
            viewHolder.image_pro = (ImageView) view.findViewById(R.id.image_pro);
            viewHolder.goodsPrice = (TextView) view.findViewById(R.id.goodsPrice);
            viewHolder.goodsMarketprice = (TextView) view.findViewById(R.id.goodsMarketprice);
            viewHolder.flowNum = (TextView) view.findViewById(R.id.flowNum);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The default goods image serves as both placeholder and error image, and disk caching is
        // off.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        viewHolder.goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        HashMap<String, String> object = (HashMap<String, String>) list.get(position);
        // A price of exactly "0" shows as ¥0.00, and any other string is shown after ¥ unchanged,
        // e.g. 19.9 gives ¥19.9. Both price keys must be present, since equals on a missing key
        // throws NullPointerException.
        if (object.get("goodsPrice").equals("0")){
            viewHolder.goodsPrice.setText( "¥0.00");
        }else {
            viewHolder.goodsPrice.setText( "¥" + object.get("goodsPrice"));
        }
        if (object.get("goodsMarketprice").equals("0")){
            viewHolder.goodsMarketprice.setText(  "¥0.00");
        }else {
            viewHolder.goodsMarketprice.setText(  "¥" + object.get("goodsMarketprice"));
        }
         // createTime and flowNum are appended to fixed labels as given, so a missing value shows
         // as null.
         viewHolder.viewtime.setText("最近浏览时间：" + object.get("createTime"));
        viewHolder.flowNum.setText("浏览次数：" + object.get("flowNum"));
       // String.valueOf makes a missing isPersonal compare as "null", so only the value 1 takes
       // this branch. That branch shows the local yssptb_tu image and the label 商品 in place of
       // name and img.
       if (String.valueOf(object.get("isPersonal")).equals("1")){
           // This branch starts no Glide load, so any Glide request still pending on a recycled row
           // is cleared before the placeholder is set.
           Glide.with(context).clear(viewHolder.image_pro);
           viewHolder.image_pro.setImageDrawable(context.getResources().getDrawable(R.mipmap.yssptb_tu));
           viewHolder.text_productname.setText("商品");
       }else{
           viewHolder.text_productname.setText(object.get("name"));
           // Glide keys the request to image_pro, so a new load replaces any earlier one on a
           // recycled row.
           Glide.with(context)
                   .load(object.get("img"))
                   .apply(requestOptions)
                   .into(viewHolder.image_pro);
       }



        return view;
    }

    class ViewHolder {
        TextView text_productname;
        TextView viewtime;
        TextView goodsPrice;
        TextView goodsMarketprice;
        TextView flowNum;
        ImageView image_pro;
    }
}
