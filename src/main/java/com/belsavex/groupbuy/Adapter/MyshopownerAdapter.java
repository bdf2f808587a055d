/*
 * Lists earnings records in a ListView, one row per map of string fields, with a hand-built
 * ViewHolder cached as each row's tag. getView fills the text fields and shows a commission line
 * only when "yongjin" parses above zero. It also picks a type icon from the "type" value and loads
 * the goods image through Glide.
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
import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyshopownerAdapter extends BaseAdapter {
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;


    public MyshopownerAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // Views are looked up once per inflated row and kept in the holder, so reused rows
            // skip findViewById.
            view = inflater.inflate(R.layout.adapter_myshopowner, null);
            viewHolder = new ViewHolder();
            viewHolder.text_content = view.findViewById(R.id.text_content);
            viewHolder.createTime = view.findViewById(R.id.createTime);
            viewHolder.image = view.findViewById(R.id.image);
            viewHolder.payGoodsPrice = view.findViewById(R.id.payGoodsPrice);
            viewHolder.yongjin = view.findViewById(R.id.yongjin);
            viewHolder.img_type =  view.findViewById(R.id.img_type);
            viewHolder.autolin = view.findViewById(R.id.autolin);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        RequestOptions requestOptions;
        // kong_shoptu is shown while the image loads and on error. DiskCacheStrategy.NONE keeps
        // Glide from caching the image on disk, so it is fetched again whenever it is not in
        // memory.
        requestOptions = new RequestOptions()
                .error(R.mipmap.kong_shoptu)
                .placeholder(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        final HashMap<String, String> map = list.get(position);
        viewHolder.text_content.setText(map.get("goodName"));
        viewHolder.createTime.setText(map.get("createTime"));
        viewHolder.payGoodsPrice.setText(map.get("payGoodsPrice"));
        // A missing or non-numeric "yongjin" throws here. Zero or a negative value hides autolin;
        // "3.5" shows the type text followed by " +3.5".
        Double yongjin = Double.valueOf(map.get("yongjin"));
           if (yongjin>0){
               viewHolder.autolin.setVisibility(View.VISIBLE);
               viewHolder.yongjin.setText(map.get("type")+" "+"+"+map.get("yongjin"));
           }else{
               viewHolder.autolin.setVisibility(View.GONE);
           }
        // Only the exact label compared here picks tgsy_tu, and every other value gets
        // fuwushouyi_tu. "type" must be present, or equals throws.
        if(map.get("type").equals("推广收益")){
            viewHolder.img_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.tgsy_tu));
        }else{
            viewHolder.img_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.fuwushouyi_tu));
        }
        Glide.with(context)
                .load(map.get("goodsImage")).apply(requestOptions).into(viewHolder.image);

        return view;
    }

    class ViewHolder {
        TextView text_content;
        TextView createTime;
        ImageView image;
        TextView payGoodsPrice;
        TextView yongjin;
        ImageView img_type;
        AutoLinearLayout autolin;
    }

}
