/*
 * Fills a list of purchase rows from a list of string maps, one map per row. Each row shows a
 * goods name, an amount, a creation time and an image. getView reuses recycled rows through the
 * ViewHolder kept in each view's tag, so the findViewById lookups run only when a row is first
 * inflated. The amount goes through changTVsize so its decimal part is drawn smaller, and Glide
 * loads the image.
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

public class SelfpurchasesavedAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
    public SelfpurchasesavedAdapter(Context context,
                                    List<HashMap<String, String>> list) {
        // Keeps the caller's list itself rather than a copy, so getCount and getView see later
        // edits made to it.
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context=context;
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
        ViewHolder viewHolder = null;
        // A null convertView means no recycled row is available, so a new one is inflated and its
        // views are looked up once and stored in the tag; otherwise the stored holder is reused.
        if(convertView == null){
            convertView = inflater.inflate( R.layout.adapter_selfpurchasesaved, null);
            viewHolder = new ViewHolder();
            viewHolder.text_content=convertView.findViewById(R.id.text_content);
            viewHolder.selfMoney=convertView.findViewById(R.id.selfMoney);
            viewHolder.createTime=convertView.findViewById(R.id.createTime);
            viewHolder.image_shoptu=convertView.findViewById(R.id.image_shoptu);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)// 图片加载出来前，显示的图片
                .error(R.mipmap.ic_good_default) // 图片加载失败后，显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不做硬盘的缓存；
        // The map keys read are goodName, selfMoney, createTime and goodsImage.
        HashMap<String, String> hashMap=list.get(position);
        viewHolder.text_content.setText(hashMap.get("goodName"));
        viewHolder.selfMoney.setText(changTVsize(hashMap.get("selfMoney")));
        viewHolder.createTime.setText(hashMap.get("createTime"));
        Glide.with(context).load(hashMap.get("goodsImage")).apply(options).into(viewHolder.image_shoptu);
        return convertView;
    }


    class ViewHolder{
        TextView text_content,createTime,selfMoney;
        ImageView image_shoptu;
    }
    /**
     * Shrinks everything from the first decimal point to the end to 60% of the text size. For
     * "12.50" the point is at index 2, so ".50" is scaled and "12" keeps full size. A string
     * without a point comes back with no span.
     */
    public static SpannableString changTVsize(String string) {
        SpannableString spannableString = new SpannableString(string);
        if(string.contains(".")){
            //小数点及之后部分缩小
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.60f);
            spannableString.setSpan(sizeSpan, string.indexOf("."), string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

}
