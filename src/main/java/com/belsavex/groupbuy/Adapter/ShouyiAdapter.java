/*
 * Fills a ListView of earnings rows from a list of string maps, one map per row. getView reuses a
 * recycled row through its tagged ViewHolder, writes the goods name, time, commission and a status
 * label, then starts a Glide image load. changTVsize shrinks the decimal part of the commission
 * text.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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

public class ShouyiAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<HashMap<String, String>> list = new ArrayList<>();

    public ShouyiAdapter(Context context, List<HashMap<String, String>> list) {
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
        // A null view means there is nothing to recycle, so inflate a row and keep its children in
        // a ViewHolder tag; later calls then skip findViewById.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_shouyi, null);
            viewHolder = new ViewHolder();
            viewHolder.text_content = (TextView) view.findViewById(R.id.text_content);
            viewHolder.createTime = (TextView) view.findViewById(R.id.createTime);
            viewHolder.image = (ImageView) view.findViewById(R.id.image);
            viewHolder.payGoodsPrice = (TextView) view.findViewById(R.id.payGoodsPrice);
            viewHolder.status = (TextView) view.findViewById(R.id.status);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // One placeholder covers both loading and failure, and DiskCacheStrategy.NONE leaves these
        // images to Glide's memory cache only.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.kong_shoptu)
                .error(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        HashMap object = (HashMap) list.get(position);
        viewHolder.text_content.setText((String) object.get("goodName"));
        viewHolder.createTime.setText((String) object.get("createTime"));
        // The commission from key yongjin must be non-null, because changTVsize calls contains on
        // it.
        viewHolder.payGoodsPrice.setText(changTVsize((String) object.get("yongjin")));
        // A missing status throws NullPointerException here. 未结算 shows as 待到账 in color333333, 已结算
        // shows as 已到账 in color999999, and any other value shows as 已失效 in color999999. Every
        // branch sets the color because a recycled row keeps its last one.
        if(((String) object.get("status")).equals("未结算")){
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.color333333));
            viewHolder.status.setText("待到账");
        }else if(((String) object.get("status")).equals("已结算")){
            viewHolder.status.setText("已到账");
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.color999999));
        }else{
            viewHolder.status.setTextColor(context.getResources().getColor(R.color.color999999));
            viewHolder.status.setText("已失效");
        }
        Glide.with(context)
                .load((String) object.get("goodsImage"))
                .apply(requestOptions)
                .into(viewHolder.image);
        return view;
    }

    class ViewHolder {
        TextView text_content;
        TextView createTime;
        TextView payGoodsPrice;
        TextView status;
        ImageView image;
    }

    /**
     * Draws everything from the first dot to the end at 0.6 of the text size. For 12.50, indexOf
     * gives 2, so the span covers .50 at indices 2 to 5. Text without a dot comes back unstyled.
     */
    public static SpannableString changTVsize(String name) {
        SpannableString ss = new SpannableString(name);
        if (name.contains(".")) {
            ss.setSpan(new RelativeSizeSpan(0.6f),
                    name.indexOf("."), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
