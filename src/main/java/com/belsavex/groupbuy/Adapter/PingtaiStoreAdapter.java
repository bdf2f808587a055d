/*
 * Shows store goods as RecyclerView rows, each bound from a map of strings, and turns taps on a
 * row into actions. onBindViewHolder fills the name, price and count texts, loads the main image
 * with Glide, and sets four click handlers that capture the row's map. Report and detail taps
 * start activities with ids from the map, while report-order and share taps call back through
 * PingtaistoreClickListener. The owner must call setPingtaistoreClickListener before those taps
 * happen, because the listener is called without a null check. Share links read the uid from the
 * "jumigroup" shared preferences.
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
import com.belsavex.groupbuy.Activity.Storematerial.MyreportlistActivity;
import com.belsavex.groupbuy.Activity.Storematerial.Storedetails_1Activity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.view.RoundImageView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PingtaiStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private DialogUtil dialogUtil;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Receives report-order and share taps; it is called directly, so it must be set before a row
     * is tapped.
     */
    private PingtaistoreClickListener pingtaistoreClickListener;

    public void setPingtaistoreClickListener(PingtaistoreClickListener pingtaistoreClickListener) {
        this.pingtaistoreClickListener = pingtaistoreClickListener;
    }

    public PingtaiStoreAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dialogUtil = new DialogUtil(context);
        // Read only when a share link is built, for its "uid" entry.
        this.sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and each holder is a
        // HeadViewHolder; the casts in onBindViewHolder rely on this.
        View view = LayoutInflater.from(context).inflate(R.layout.item_pingtaistore, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listeners below can capture this row's map; the listeners are
        // replaced on each bind, so a recycled holder acts on its current row.
        final HashMap<String, String> map = list.get(position);
        Glide.with(context).load(map.get("mainImg")).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(((HeadViewHolder) holder).mainImg);
        ((HeadViewHolder) holder).goodsName.setText(map.get("goodsName"));
        ((HeadViewHolder) holder).price.setText("¥" + map.get("price"));
        ((HeadViewHolder) holder).goodsPrice.setText("¥" + map.get("goodsPrice"));
        ((HeadViewHolder) holder).diffPrice.setText("¥" + map.get("diffPrice"));
        ((HeadViewHolder) holder).orderCount.setText(map.get("orderCount"));
        // A canReportOrder value of "1" gives the action button the red background and any other
        // value the grey one; the same test decides what a tap on it does.
        if (map.get("canReportOrder").equals("1")) {
            ((HeadViewHolder) holder).text_edit.setBackground(context.getResources().getDrawable(R.drawable.radius_ff1e1e_72));
        } else {
            ((HeadViewHolder) holder).text_edit.setBackground(context.getResources().getDrawable(R.drawable.radius_d8d8d8_72));
        }
        ((HeadViewHolder) holder).report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, MyreportlistActivity.class);
                intent.putExtra("spuId", map.get("goodsSpuId"));
                context.startActivity(intent);
            }
        });
        ((HeadViewHolder) holder).text_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an allowed row passes its goodsSkuId to the listener; otherwise a toast
                // says the product is past its reporting date and nothing else happens.
                if (map.get("canReportOrder").equals("1")) {
                    pingtaistoreClickListener.onItemClick(view, map.get("goodsSkuId"));
                } else {
                    CustomToast.INSTANCE.showToast(context, "此产品已超出报单日期，无法报单");
                }
            }
        });

        ((HeadViewHolder) holder).share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes on only when AppUtil.isFastClick() returns true and
                // InstallapkUtil.isWeixinAvilible reports the app installed; otherwise a toast
                // asks the user to install it.
                if (AppUtil.isFastClick()) {
                    boolean isweixin = InstallapkUtil.isWeixinAvilible(context);
                    if (isweixin) {
                        try {
                            // The path carries myGoodsId, goodsSpuId, the stored uid times
                            // 999999999 as shareOpenId, and the raw uid as storeUid. An empty or
                            // non-numeric uid makes Long.valueOf throw, and the catch below
                            // swallows it, so no share happens. A uid above about 9.2 billion
                            // overflows the long product and wraps.
                            String url = "xxmPack/pages/source/details/details?myGoodsId=" + map.get("myGoodsId") +
                                    "&goodsSpuId=" + map.get("goodsSpuId") + "&shareOpenId=" +
                                    Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid", "").toString()) * 999999999 + "&storeUid=" + sharedPreferencesHelper.getSharedPreference("uid", "");
                            // The key argument is an empty string; the text, image and price come
                            // from the row's goodsName, mainImg and price.
                            pingtaistoreClickListener.onItemshareClick(view, url, "", map.get("goodsName"), map.get("mainImg"), map.get("price"));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    } else {
                        CustomToast.INSTANCE.showToast(context, "请先安装微信");
                    }
                }
            }
        });

        ((HeadViewHolder) holder).auto_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, Storedetails_1Activity.class);
                    intent.putExtra("myGoodsId", map.get("myGoodsId"));
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Its fields are filled by the view binding that ButterKnife.bind creates in the constructor.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mainImg)
        RoundImageView mainImg;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.orderCount)
        TextView orderCount;
        @BindView(R.id.diffPrice)
        TextView diffPrice;
        @BindView(R.id.goodsPrice)
        TextView goodsPrice;
        @BindView(R.id.text_edit)
        TextView text_edit;
        @BindView(R.id.auto_detail)
        AutoLinearLayout auto_detail;
        @BindView(R.id.share)
        TextView share;
        @BindView(R.id.report)
        TextView report;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the owner: productid receives the row's goodsSkuId, and url receives the
     * share path built in the share handler.
     */
    public interface PingtaistoreClickListener {
        void onItemClick(View view, String productid);

        void onItemshareClick(View view, String url, String key, String text, String bitmap, String price);
    }
}
