/*
 * Shows a list of visitor records in a ListView, one row per map of string fields. getView fills
 * the row's views from that map. A badge image is chosen from the JSON in "level". The "truename"
 * value is masked down to its first and last characters, and the middle digits of "wechatNum" are
 * hidden. The avatar comes from the "avatar" URL through Glide.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的访客
 * */

public class AccessusersAdapter extends BaseAdapter {
    /**
     * Overwritten by the constructor with the caller's own list, so the adapter reads that list
     * directly rather than a copy.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public AccessusersAdapter(Context context, List<HashMap<String, String>> list) {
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

    /**
     * The row position doubles as the item id, so ids are not stable across changes to the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * A recycled convertView keeps its ViewHolder in its tag, so findViewById runs only when a row
     * is first inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_accessusers, null);
            holder = new ViewHolder();
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.createTime = (TextView) convertView.findViewById(R.id.createTime);
            holder.flowNum = (TextView) convertView.findViewById(R.id.flowNum);
            holder.wechatNum = (TextView) convertView.findViewById(R.id.wechatNum);
            holder.level = convertView.findViewById(R.id.level);
            holder.cirimage = convertView.findViewById(R.id.cirimage);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final HashMap<String, String> map = list.get(position);
        // "level" holds a JSON object string whose "value" field picks the badge: "2", "3" and "4"
        // each map to a drawable, and anything else hides the badge.
        JSONObject level = JSON.parseObject(map.get("level"));
        // String.valueOf turns a missing "value" into the text "null", so that case falls through
        // to the final else instead of failing on equals.
        if (String.valueOf(level.getString("value")).equals("2")) {
            holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopowner_tu));
            holder.level.setVisibility(View.VISIBLE);
        } else if (String.valueOf(level.getString("value")).equals("3")) {
            holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.yxdz_tu));
            holder.level.setVisibility(View.VISIBLE);
        } else if (String.valueOf(level.getString("value")).equals("4")) {
            holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jptgs_tu));
            holder.level.setVisibility(View.VISIBLE);
        } else {
            // The badge has to be hidden explicitly, because a recycled row may still show the
            // badge of the record it displayed before.
            holder.level.setVisibility(View.GONE);
        }
        // The masking depends on the name's length. Empty stays empty, and "A" becomes "A*". "AB"
        // becomes "A*". "ABCD" keeps only its first and last characters and becomes "A*D".
        int newnum = map.get("truename").length();
        switch (newnum) {
            case 0:
                holder.text_name.setText(map.get("truename"));
                break;

            case 1:
                holder.text_name.setText(map.get("truename") + "*");
                break;
            case 2:
                String firstName2 = map.get("truename").substring(0, 1);//截取姓
                holder.text_name.setText(firstName2 + "*");
                break;
            default:
                String firstName = map.get("truename").substring(0, 1);//截取姓
                String lastname = map.get("truename").substring(map.get("truename").length() - 1, Integer.valueOf(map.get("truename").length()));//截取名字
                holder.text_name.setText(firstName + "*" + lastname);
                break;
        }

        // While the avatar loads, and if loading fails, the launcher icon is shown. The
        // DiskCacheStrategy.NONE setting keeps avatars out of Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher_round) //加载期间显示的图片
                .error(R.mipmap.ic_launcher_round)  //加载失败时显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(map.get("avatar"))
                .apply(options)
                .into(holder.cirimage);
        holder.createTime.setText(map.get("createTime"));
        holder.flowNum.setText(map.get("flowNum"));
        // Any run of 11 digits keeps its first 3 and last 4 digits, so "12345678901" becomes
        // "123****8901". A value with no such run is shown unchanged.
        String replace = map.get("wechatNum").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        holder.wechatNum.setText("微信号：" + replace);
        return convertView;
    }


    /**
     * Caches the row's six views, so that rebinding only sets their contents.
     */
    class ViewHolder {
        TextView text_name, createTime, flowNum,wechatNum;
        CircleImageView cirimage;
        ImageView level;
    }
}
