/*
 * Fills a ranked best-seller ListView from string maps, one per row. getView reuses a tagged
 * ViewHolder and marks the rank with an image for the first three rows and a number after that. It
 * then sets the name, price, struck-through market price and sales count, and starts a Glide image
 * load.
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

public class TopSelinglistAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HashMap<String, String>> list = new ArrayList<>();

    public TopSelinglistAdapter(Context context, List<HashMap<String, String>> list) {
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
        // With no recycled row, inflate one without a parent and keep its children in a ViewHolder
        // tag; otherwise reuse the tagged holder.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_topselinglist, null);
            viewHolder = new ViewHolder();
            viewHolder.text_content = (TextView) view.findViewById(R.id.text_content);
            viewHolder.goodsImage = (ImageView) view.findViewById(R.id.goodsImage);
            viewHolder.imm_pos = (ImageView) view.findViewById(R.id.imm_pos);
            viewHolder.text_pos = (TextView) view.findViewById(R.id.text_pos);
            viewHolder.goodsPrice = (TextView) view.findViewById(R.id.goodsPrice);
            viewHolder.goodsMarketprice = (TextView) view.findViewById(R.id.goodsMarketprice);
            viewHolder.saledStockQuantity = (TextView) view.findViewById(R.id.saledStockQuantity);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // One placeholder covers loading and errors; with no disk cache, images rely on Glide's
        // memory cache.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.kong_shoptu)
                .error(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // A missing key yields null. It shows as the text null inside the concatenated lines
        // below, while a plain setText of null shows empty.
        HashMap<String, String> object = (HashMap<String, String>) list.get(position);
       // Rank depends only on list position. Positions 0, 1 and 2 each show their own image and
       // hide the number; from position 3 on, the image is hidden and the number is position+1, so
       // position 3 shows 4. Every case sets both views' visibility because a recycled row may
       // come from the other kind.
       switch(position){
           case 0:
               viewHolder.imm_pos.setVisibility(View.VISIBLE);
               viewHolder.imm_pos.setImageDrawable(context.getResources().getDrawable(R.mipmap.jin_tu));
               viewHolder.text_pos.setVisibility(View.GONE);
               break;
           case 1:
               viewHolder.imm_pos.setVisibility(View.VISIBLE);
               viewHolder.imm_pos.setImageDrawable(context.getResources().getDrawable(R.mipmap.yin_tu));
               viewHolder.text_pos.setVisibility(View.GONE);
               break;
           case 2:
               viewHolder.imm_pos.setVisibility(View.VISIBLE);
               viewHolder.imm_pos.setImageDrawable(context.getResources().getDrawable(R.mipmap.tong_tu));
               viewHolder.text_pos.setVisibility(View.GONE);
               break;
           default:
               viewHolder.imm_pos.setVisibility(View.GONE);
               viewHolder.text_pos.setVisibility(View.VISIBLE);
               viewHolder.text_pos.setText(""+(position+1));
               break;
       }
        // Draws a line through the market price. It is applied on each bind, whether the row is
        // new or recycled.
        viewHolder.goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG );
        Glide.with(context)
                .load(object.get("goodsImage"))
                .apply(requestOptions)
                .into(viewHolder.goodsImage);
        viewHolder.text_content.setText(object.get("goodsName"));
        viewHolder.goodsPrice.setText(object.get("goodsPrice"));
        // The market price gets a ¥ prefix, while goodsPrice above is shown as given with no
        // prefix.
        viewHolder.goodsMarketprice.setText("¥" + object.get("goodsMarketprice"));
        // For example, saledStockQuantity 25 gives 已有25人购买.
        viewHolder.saledStockQuantity.setText("已有" + object.get("saledStockQuantity") + "人购买");
        return view;
    }

    class ViewHolder {
        TextView text_content;
        TextView text_pos;
        ImageView imm_pos;
        TextView goodsPrice;
        TextView goodsMarketprice;
        TextView saledStockQuantity;
        ImageView goodsImage;
    }
}
