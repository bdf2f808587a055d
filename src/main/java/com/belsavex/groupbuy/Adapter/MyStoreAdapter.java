/*
 * Shows a list of goods as RecyclerView rows built from item_mystore, with each good held as a map
 * of string fields and one holder type used for every position. onBindViewHolder fills the image,
 * name and price, picks between two share controls by the row's "istrue" value, and wires four
 * click handlers. Edit and share clicks go to the MystoreClickListener given to
 * setMystoreClickListener, so it must be set before a row is tapped. Tapping the row body opens
 * StoredetailsActivity directly. The list is held by reference, so callers change it and then
 * notify the adapter.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.Storematerial.StoredetailsActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.view.RoundImageView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this initializer with the caller's list, and getItemCount and
     * onBindViewHolder read that list directly.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private DialogUtil dialogUtil;
    private SharedPreferencesHelper sharedPreferencesHelper;
    public MyStoreAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
        dialogUtil = new DialogUtil(context);
        // The "uid" entry in this preference store feeds the share path built in both share click
        // handlers.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
    }
    private MyStoreAdapter.MystoreClickListener mystoreClickListener;
    public void setMystoreClickListener(MyStoreAdapter.MystoreClickListener mystoreClickListener) {
        this.mystoreClickListener = mystoreClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses item_mystore and a HeadViewHolder, whose constructor
        // binds the views through ButterKnife.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mystore, parent, false);
        RecyclerView.ViewHolder viewHolder;
        viewHolder = new HeadViewHolder(view);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hold, final int position) {
        HeadViewHolder viewHolder = (HeadViewHolder) hold;
        // Final so the anonymous handlers can capture it. Each rebind replaces the handlers, so
        // they always read the map of the row currently shown.
        final HashMap<String, String> map = list.get(position);
        RequestOptions requestOptions;
        // CenterCrop scales the image to fill mainImg and crops whatever overflows.
        requestOptions = RequestOptions.bitmapTransform(new CenterCrop());
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(map.get("mainImg")).apply(requestOptions);
        requestBuilder.into(viewHolder.mainImg);
        viewHolder.goodsName.setText(map.get("goodsName"));
        // The price string is shown unchanged after the currency sign, so a "price" of "12.50"
        // displays as ¥12.50.
        viewHolder.price.setText("¥"+map.get("price"));
        // Each map must hold an "istrue" key, or equals is called on null. Only the exact string
        // "true" shows autorela and hides text_share; any other value does the opposite, so
        // exactly one share control is visible.
        if (map.get("istrue").equals("true")){
              viewHolder.autorela.setVisibility(View.VISIBLE);
            viewHolder.text_share.setVisibility(View.GONE);
        }else{
            viewHolder.autorela.setVisibility(View.GONE);
            viewHolder.text_share.setVisibility(View.VISIBLE);
        }
        viewHolder.text_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the row's myGoodsId, its "topTimestamp" and the bound position to the
                // listener, which decides what editing does.
                mystoreClickListener.onItemClick(v, map.get("myGoodsId"), map.get("topTimestamp"),position);
            }
        });
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing proceeds only when AppUtil.isFastClick() returns true. A false result
                // from InstallapkUtil.isWeixinAvilible shows a toast instead.
                if (AppUtil.isFastClick()) {
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        try {
                            // uid must parse as a long; otherwise Long.valueOf throws
                            // NumberFormatException, the catch below absorbs it, and no share
                            // callback is made. shareOpenId is that number times 999999999 and
                            // storeUid is the raw uid, so uid "2" gives shareOpenId=1999999998.
                            String path = "xxmPack/pages/source/details/details?myGoodsId="+ map.get("myGoodsId")+"&shareOpenId="+Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid","").toString())*999999999L+"&storeUid="+sharedPreferencesHelper.getSharedPreference("uid","");
                            // The status argument is empty. The listener receives the path plus
                            // the name, image URL and price it needs to build the share.
                            mystoreClickListener.onItemshareClick(v, path, "", map.get("goodsName"), map.get("mainImg"), map.get("price"));
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(context, "请先安装微信");
                    }
                }
            }
        });
        viewHolder.text_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()) {
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        try {
                            // Same path and callback as the share control above. Only one of the
                            // two controls is visible per row, chosen by "istrue".
                            String path = "xxmPack/pages/source/details/details?myGoodsId="+ map.get("myGoodsId")+"&shareOpenId="+Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid","").toString())*999999999L+"&storeUid="+sharedPreferencesHelper.getSharedPreference("uid","");
                            mystoreClickListener.onItemshareClick(v, path, "", map.get("goodsName"), map.get("mainImg"), map.get("price"));
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(context, "请先安装微信");
                    }
                }
            }
        });
        viewHolder.auto_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()) {
                    // Opens the details screen without going through the listener, passing only
                    // myGoodsId.
                    Intent intent = new Intent();
                    intent.setClass(context, StoredetailsActivity.class);
                    intent.putExtra("myGoodsId", map.get("myGoodsId"));
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callbacks for the edit and share controls. The position in onItemClick is the adapter
     * position at bind time.
     */
    public interface MystoreClickListener {
        void onItemClick(View v, String id, String time,int position);
        void onItemshareClick(View v, String path, String status, String name, String pic, String price);

    }
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.auto_detail)
        AutoLinearLayout auto_detail;
        @BindView(R.id.mainImg)
        RoundImageView mainImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.text_edit)
        TextView text_edit;
        @BindView(R.id.share)
        TextView share;
        @BindView(R.id.text_share)
        TextView text_share;
        @BindView(R.id.autorela)
        AutoRelativeLayout autorela;
         public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
