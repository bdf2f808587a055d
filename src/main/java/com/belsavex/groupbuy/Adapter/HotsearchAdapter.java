/*
 * Lists hot search terms as a ranked list, one row per map, each showing its "text_hotsearch"
 * entry. Row views are recycled through a ViewHolder kept in the view's tag. The rank marker
 * depends only on position: the first row shows an image in place of a number, the second and
 * third rows each get their own number background, and every later row shares a third background.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 热门搜索适配器
 */
public class HotsearchAdapter extends BaseAdapter {
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private Context context;
    private LayoutInflater inflater;

    public HotsearchAdapter(Context context, List<HashMap<String, String>> list) {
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
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder mHolder;
        // A null convertView means a new row is inflated and its three views are cached in a
        // holder set as the tag; otherwise that holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.adapter_hotsearch, null);
            mHolder = new ViewHolder();

            mHolder.text_hotsearch = (TextView) convertView.findViewById(R.id.text_hotsearch);
            mHolder.text_hotnum = (TextView) convertView.findViewById(R.id.text_hotnum);
            mHolder.img_hot = (ImageView) convertView.findViewById(R.id.img_hot);

            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Every branch sets both views' visibility because a recycled row may come from any rank.
        // In position + 1 + "" the addition runs before the concatenation, so position 1 displays
        // "2", not "11".
        if (position == 0) {
            mHolder.img_hot.setVisibility(View.VISIBLE);
            mHolder.text_hotnum.setVisibility(View.GONE);
        } else if (position == 1) {
            mHolder.img_hot.setVisibility(View.GONE);
            mHolder.text_hotnum.setVisibility(View.VISIBLE);
            mHolder.text_hotnum.setText(position + 1 + "");
            mHolder.text_hotnum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_ff6d00_22));
        } else if (position == 2) {
            mHolder.img_hot.setVisibility(View.GONE);
            mHolder.text_hotnum.setVisibility(View.VISIBLE);
            mHolder.text_hotnum.setText(position + 1 + "");
            mHolder.text_hotnum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_fcba00_22));

        } else {
            mHolder.img_hot.setVisibility(View.GONE);
            mHolder.text_hotnum.setVisibility(View.VISIBLE);
            mHolder.text_hotnum.setText(position + 1 + "");
            mHolder.text_hotnum.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_e9e9e9_22));
        }

        // Only the "text_hotsearch" key is read from the map; the rank comes from position, not
        // from the data.
        final HashMap<String, String> map = list.get(position);
        mHolder.text_hotsearch.setText(map.get("text_hotsearch"));

        return convertView;

    }

    class ViewHolder {
        TextView text_hotsearch, text_hotnum;
        ImageView img_hot;
    }

}
