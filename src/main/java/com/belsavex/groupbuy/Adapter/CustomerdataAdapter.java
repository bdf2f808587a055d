/*
 * Binds customer rows in a RecyclerView from a list of string maps, with one row type throughout.
 * onBindViewHolder masks the user name and mobile, copies order totals and fee text as given,
 * loads a center-cropped avatar and picks a level badge. Tapping a row's container passes that
 * row's uid, with a fixed flag and title, to the registered CustomerClickListener, so the listener
 * has to be set before rows can be tapped.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CustomerdataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HashMap<String, String>> list =new ArrayList<HashMap<String, String>>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set through setcustomerClickListener; the row click handler calls it without checking for
     * null.
     */
    private CustomerClickListener customerClickListener;

    public CustomerdataAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
    public void setcustomerClickListener(CustomerClickListener customerClickListener) {
        this.customerClickListener = customerClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Inflated with parent for its layout params but not attached, since RecyclerView attaches
        // holders itself; every viewType gets this layout and holder.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_customerdata, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final HashMap<String, String> map = list.get(position);
        // Masking by length: "" stays empty, "A" → "A*", "AB" → "A*", "ABCD" → "A*D".
        switch (map.get("userName").length()) {
            case 0:
                ((HeadViewHolder) holder).userName.setText(map.get("userName"));
                break;
            case 1:
                ((HeadViewHolder) holder).userName.setText(map.get("userName") + "*");
                break;
            case 2:
                String yige = map.get("userName").substring(0, 1);
                ((HeadViewHolder) holder).userName.setText(yige + "*");
                break;

            default:
                String no_yige = map.get("userName").substring(0, 1);
                String no_buge = map.get("userName").substring(map.get("userName").length() - 1, map.get("userName").length());
                ((HeadViewHolder) holder).userName.setText(no_yige + "*" + no_buge);
                break;


        }

        // Each match of eleven consecutive digits keeps its first three and last four, e.g.
        // 13812345678 → 138****5678.
        String phone = map.get("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        ((HeadViewHolder) holder).mobile.setText(phone);
        ((HeadViewHolder) holder).orderSum.setText(map.get("orderSum"));
        ((HeadViewHolder) holder).orderNum.setText(map.get("orderNum"));
        ((HeadViewHolder) holder).fenxiaoFee.setText(map.get("fenxiaoFee"));


        Glide.with(context)
                .load(map.get("avatar"))
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(((HeadViewHolder) holder).avatar);

        // Here levels 2 and 3 always show the active badge, without reading activeFlag. Values
        // outside "0" to "3", including "null" for a missing key, leave the recycled holder's
        // badge as it was.
        switch (String.valueOf(map.get("level"))) {
            case "0":
                ((HeadViewHolder) holder).level.setVisibility(View.GONE);
                break;
            case "1":
                ((HeadViewHolder) holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.vip));
                ((HeadViewHolder) holder).level.setVisibility(View.VISIBLE);
                break;
            case "2":
                ((HeadViewHolder) holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jxs));
                ((HeadViewHolder) holder).level.setVisibility(View.VISIBLE);
                break;
            case "3":
                ((HeadViewHolder) holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.dls));
                ((HeadViewHolder) holder).level.setVisibility(View.VISIBLE);
                break;
        }

        ((HeadViewHolder) holder).autorela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called only when AppUtil.isFastClick() returns true; the "4"
                // flag and the title string are the same for every row.
                if (AppUtil.isFastClick()) {
                    customerClickListener.onItemClick(v, "4","客户数据明细",map.get("uid").toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    // fields are bound by CustomerdataAdapter$HeadViewHolder_ViewBinding
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView mobile;
        CircleImageView avatar;
        TextView orderSum;
        TextView orderNum;
        TextView fenxiaoFee;
        AutoRelativeLayout autorela;
        ImageView level;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the fields above from itemView, so they are set before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * v is the tapped container, flag and tag are the fixed strings passed by the adapter, and uid
     * comes from the row's map.
     */
    public interface CustomerClickListener{
        void onItemClick(View v,String flag,String tag,String uid);
    }
}
