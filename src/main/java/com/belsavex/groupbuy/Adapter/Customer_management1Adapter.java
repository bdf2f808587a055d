/*
 * Fills a list view with one customer row per map in the supplied list, reusing row views through
 * a ViewHolder stored in each view's tag. getView reads the row's map and derives what is shown: a
 * level badge picked from "level" and "activeFlag", a masked name, a masked mobile, labelled join
 * time and shop name, and an avatar loaded by Glide. The row's button puts the unmasked mobile on
 * the clipboard and shows a toast. The list passed to the constructor is kept as the same object,
 * not copied.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Customer_management1Adapter extends BaseAdapter {
    /**
     * The empty list here is replaced by the constructor's argument.
     */
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private Context context;
    private LayoutInflater inflater;

    public Customer_management1Adapter(Context context, List<HashMap<String, String>> list) {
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
        // Row ids are just positions, so an entry's id changes when entries before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder mHolder;
        // With no recycled row, a new one is inflated without a parent, its views are looked up
        // once, and the holder is stored in the tag so later reuses skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.adapter_customer_management1, null);
            mHolder = new ViewHolder();

            mHolder.text_name = (TextView) convertView.findViewById(R.id.text_name);
            mHolder.joinTime = (TextView) convertView.findViewById(R.id.joinTime);
            mHolder.teamName = (TextView) convertView.findViewById(R.id.teamName);
            mHolder.mobile = (TextView) convertView.findViewById(R.id.mobile);
            mHolder.cir = (CircleImageView) convertView.findViewById(R.id.cir);
            mHolder.level = (ImageView) convertView.findViewById(R.id.level);
            mHolder.fuzhi = (Button) convertView.findViewById(R.id.fuzhi);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        //默认显示头像
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.kong_shoptu)
                .error(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The map is captured by the click listener below, so each row's button acts on that row's
        // own data.
        final HashMap<String, String> map = list.get(position);
        // String.valueOf turns a missing "level" into "null". Only "0" to "3" have cases; any
        // other value changes neither image nor visibility, so the badge keeps whatever the
        // recycled row last set. For levels 2 and 3, activeFlag equal to "1" picks the active
        // badge and any other value picks the inactive one.
        switch (String.valueOf(map.get("level"))) {
            case "0":
                mHolder.level.setVisibility(View.GONE);
                break;
            case "1":
                mHolder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.vip));
                mHolder.level.setVisibility(View.VISIBLE);
                break;
            case "2":
                if (String.valueOf(map.get("activeFlag")).equals("1")) {
                    mHolder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jxs));
                } else {
                    mHolder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.un_jxs));
                }
                mHolder.level.setVisibility(View.VISIBLE);
                break;
            case "3":
                if (String.valueOf(map.get("activeFlag")).equals("1")) {
                    mHolder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.dls));
                } else {
                    mHolder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.un_dls));
                }
                mHolder.level.setVisibility(View.VISIBLE);
                break;
        }

        // Names are masked by length: an empty name is shown as is, one character gets a trailing
        // star ("A" → "A*"), two keep only the first ("AB" → "A*"), and three or more keep first
        // and last ("ABCD" → "A*D").
        switch (map.get("name").length()) {
            case 0:
                mHolder.text_name.setText(map.get("name"));
                break;
            case 1:
                mHolder.text_name.setText(map.get("name") + "*");
                break;
            case 2:
                String yige = map.get("name").substring(0, 1);
                mHolder.text_name.setText(yige + "*");
                break;

            default:
                String no_yige = map.get("name").substring(0, 1);
                String no_buge = map.get("name").substring(map.get("name").length() - 1, map.get("name").length());
                mHolder.text_name.setText(no_yige + "*" + no_buge);
                break;


        }
        mHolder.joinTime.setText("时间：" + map.get("joinTime"));
        mHolder.teamName.setText("所属店铺：" + map.get("teamName"));

        // Each match of eleven consecutive digits keeps its first three and last four, e.g.
        // 13812345678 → 138****5678; text with no such run is shown unchanged.
        String phone = map.get("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        mHolder.mobile.setText("微信号：" + phone);
        // The same drawable serves as placeholder while loading and as fallback on failure, and
        // the disk cache is switched off for these loads.
        Glide.with(context).load(map.get("avatar")).apply(options).into(mHolder.cir);

        // A new listener is set on every bind, replacing the one left from the row's previous
        // position; it copies the full number from the map, not the masked text.
        mHolder.fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", map.get("mobile"));
                cm.setPrimaryClip(clipData);
                CustomToast.INSTANCE.showToast(context, "复制成功");
            }
        });
        return convertView;

    }

    /**
     * Holds one row's looked-up views; each inflated row keeps its own instance in its tag.
     */
    class ViewHolder {
        TextView text_name, joinTime, teamName, mobile;
        CircleImageView cir;
        ImageView level;
        Button fuzhi;
    }

}
