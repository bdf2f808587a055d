/*
 * Fills rows of a ranked list from maps of strings, one map per row. getView reuses a row view
 * through a ViewHolder stored in its tag. It then sets a rank badge from the position, a level
 * badge parsed from a JSON string and a masked name. It also shows a sales or team figure chosen
 * by the type given at construction, a masked mobile string, and an avatar loaded with Glide. The
 * list is held by reference, so changes to it show only after the owner notifies the adapter.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PerlistAdapter extends BaseAdapter{
    /**
     * Replaced by the constructor's list; each row reads the keys level, name, sales, team, mobile
     * and avatar.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * "sales" or "team" selects which figure getView writes into the sales text; any other value
     * leaves that text unset.
     */
    private String type;

    public PerlistAdapter(Context context, List<HashMap<String, String>> list, String type) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.type = type;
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
        // On first use the row is inflated and its child views are cached in a ViewHolder kept as
        // the tag; later calls take the holder back from a recycled view, so each field below must
        // be set again on every call.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_per_list, null);
            holder = new ViewHolder();
            holder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            holder.sales = (TextView) convertView.findViewById(R.id.sales);
            holder.image_head = (ImageView) convertView.findViewById(R.id.image_head);
            holder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            holder.level = (ImageView) convertView.findViewById(R.id.level);
            holder.imm_pos = (ImageView) convertView.findViewById(R.id.imm_pos);
            holder.text_pos = (TextView) convertView.findViewById(R.id.text_pos);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Placeholder and error show the same image, and with DiskCacheStrategy.NONE avatars are
        // not written to the disk cache.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.kong_shoptu).error(R.mipmap.kong_shoptu).diskCacheStrategy(DiskCacheStrategy.NONE);
        HashMap<String, String> map = list.get(position);
        // The first three positions get an image badge and hide the number; from position 3 on,
        // the image is hidden and the text shows the one-based rank.
        switch (position){
            case 0:
                holder.imm_pos.setVisibility(View.VISIBLE);
                holder.imm_pos.setImageDrawable(context.getResources().getDrawable(R.mipmap.jin_tu));
                holder.text_pos.setVisibility(View.GONE);
                break;
            case 1:
                holder.imm_pos.setVisibility(View.VISIBLE);
                holder.imm_pos.setImageDrawable(context.getResources().getDrawable(R.mipmap.yin_tu));
                holder.text_pos.setVisibility(View.GONE);
                break;
            case 2:
                holder.imm_pos.setVisibility(View.VISIBLE);
                holder.imm_pos.setImageDrawable(context.getResources().getDrawable(R.mipmap.tong_tu));
                holder.text_pos.setVisibility(View.GONE);
                break;
            default:
                holder.imm_pos.setVisibility(View.GONE);
                holder.text_pos.setVisibility(View.VISIBLE);
                // Evaluated left to right, position + 1 is added before the empty string turns it
                // into text, so position 3 shows "4", not "31".
                holder.text_pos.setText(position + 1+"");
                break;
        }

        // An empty level string hides the badge; otherwise the string is parsed as a JSON object
        // and its value field picks the badge, with "1" hiding it and "2" to "4" each showing a
        // different image.
        if (map.get("level").equals("")){
            holder.level.setVisibility(View.GONE);
        }else {
            JSONObject jsonObject = JSON.parseObject(map.get("level"));
            switch (jsonObject.getString("value")) {
                case "1":
                    holder.level.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopowner_tu));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.yxdz_tu));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jptgs_tu));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // Masks the name by its length: "" stays empty, "A" becomes "A*", "AB" becomes "A*", and
        // three or more characters keep only the first and last, so "ABCD" becomes "A*D".
        switch (map.get("name").length()){
            case 0:
                holder.text_name.setText(map.get("name"));
                break;
            case 1:
                holder.text_name.setText(map.get("name")+"*");
                break;
            case 2:
                String name1 = map.get("name").substring(0,1);
                holder.text_name.setText(name1+"*");
                break;
            default:
                String name0 = map.get("name").substring(0,1);
                String name2 = map.get("name").substring(map.get("name").length() - 1, Integer.valueOf(map.get("name").length()));
                holder.text_name.setText(name0+"*"+name2);
                break;
        }

        switch (type){
            case "sales" :
                holder.sales.setText("¥" + map.get("sales"));
                break;
            case "team" :
                holder.sales.setText(map.get("team") + "人");
                break;
        }

        // Any run of eleven digits keeps its first three and last four digits, so "12345678901"
        // becomes "123****8901"; a string without such a run is shown unchanged.
        String mobile = map.get("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        holder.mobile.setText("微信号：" + mobile);
        Glide.with(context).load(map.get("avatar")).apply(options).into(holder.image_head);
        return convertView;
    }
    /**
     * Holds a row's child views so getView looks them up only once per inflated row.
     */
    class ViewHolder{
        TextView text_pos,text_name,sales,mobile;
        ImageView imm_pos,image_head,level;

    }

}
