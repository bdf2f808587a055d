/*
 * Shows one goods item loaded from the server and lets the user zoom images or share the item.
 * init sets up a preferences helper and a dialog helper, strikes through the market price, and
 * calls postcode. postcode fetches the item by the Intent's myGoodsId, fills the text and image
 * views, and stores the main image and name in MainImg and Goodname. Those two fields gate the
 * share action in onClick, so sharing does nothing until the fetch has succeeded.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.ImageBrowseActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoredetailsActivity extends BaseActivity {
    ImageView img_goback, mainImg, goodimg;
    TextView goodsName, descriptions, marketPrice, text_price, price, sharefriend;
    AutoLinearLayout autolinear;
    /**
     * MainImg and Goodname start empty and are filled by postcode; onClick reads them for zooming
     * and sharing.
     */
    private String MainImg = "", Goodname = "", PRICE = "";
    private SharedPreferencesHelper sharedPreferencesHelper;
    private DialogUtil dialogUtil;
    AutoRelativeLayout autorela;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storedetails;
    }

    @Override
    protected void init(Bundle savadInstanceState) {
        sharedPreferencesHelper = new SharedPreferencesHelper(StoredetailsActivity.this, "jumigroup");
        dialogUtil = new DialogUtil(StoredetailsActivity.this);
        // Draws the market price with a strike-through line.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        postcode();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_goback:
                finish();
                break;
            case R.id.mainImg:
                // Each tappable branch proceeds only when AppUtil.isFastClick returns true.
                if (AppUtil.isFastClick()) {
                    ArrayList<String> zoomableImageInfo = new ArrayList<String>();
                    // A one-item list opened at index 0 shows only the main image.
                    zoomableImageInfo.add(MainImg);
                    Intent intentImageBrowser = new Intent(this, ImageBrowseActivity.class);
                    intentImageBrowser.putExtra("extra_zoomable_index", 0);
                    intentImageBrowser.putStringArrayListExtra(
                            "extra_zoomable_paths", zoomableImageInfo);
                    startActivity(intentImageBrowser);
                }

                break;
            case R.id.sharefriend:
                if (AppUtil.isFastClick()) {
                    boolean isInstall = InstallapkUtil.isWeixinAvilible(StoredetailsActivity.this);
                    if (isInstall) {
                        // Both values are still empty until postcode succeeds, so a tap made
                        // before then does nothing.
                        if (!MainImg.equals("") && !Goodname.equals("")) {
                            try {
                                // shareOpenId is the stored uid times 999999999, so a uid of "12"
                                // gives 11999999988; storeUid carries the uid unchanged.
                                String url = "xxmPack/pages/source/details/details?myGoodsId=" +
                                        getIntent().getStringExtra("myGoodsId") + "&shareOpenId=" +
                                        Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid", "")
                                                .toString()) * 999999999L + "&storeUid=" + sharedPreferencesHelper.getSharedPreference("uid", "");
                                // The share image is a capture of autorela as currently drawn on
                                // screen.
                                Bitmap bitmap = com.belsavex.groupbuy.Util.Bitmap.captureView(autorela);
                                dialogUtil.shareXcxUrl(StoredetailsActivity.this, url, "", bitmap, Goodname);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(StoredetailsActivity.this, "请先安装微信");
                    }
                }
                break;
        }
    }

    public void postcode() {
        Map<String, String> requestparams = new HashMap<>();
        requestparams.put("myGoodsId ", getIntent().getStringExtra("myGoodsId"));
        // A GET request with request code 2, which the callback checks before parsing.
        HttpRequest.translateget(this, requestparams, MyApplication.PORT + "commodity-provider/api/store/my-goods/get-my-goods", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception exp) {
                if (what == 2) {
                    JSONObject jsonob = JSON.parseObject(response);
                    if (String.valueOf(jsonob.getString("code").trim()).equals("200")) {
                        JSONObject obj = JSON.parseObject(jsonob.getString("data"));
                        // Kept in fields so the zoom and share branches of onClick can use them
                        // later.
                        MainImg = obj.getString("mainImg");
                        Goodname = obj.getString("goodsName");
                        // text_price shows the raw price after the ¥ sign, while price below shows
                        // it with smaller decimals.
                        text_price.setText("¥" + obj.getString("price"));
                        // The same main image is loaded twice: fitted inside mainImg and cropped
                        // to fill goodimg.
                        Glide.with(StoredetailsActivity.this)
                                .load(obj.getString("mainImg"))
                                .apply(RequestOptions.bitmapTransform(new FitCenter()))
                                .into(mainImg);
                        Glide.with(StoredetailsActivity.this)
                                .load(obj.getString("mainImg"))
                                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                                .into(goodimg);
                        goodsName.setText(obj.getString("goodsName"));
                        descriptions.setText(obj.getString("descriptions"));
                        marketPrice.setText("¥" + obj.getString("marketPrice"));
                        price.setText(changTVsize(obj.getString("price")));
                        // detailImg is a comma-separated URL list; an empty string still splits
                        // into one empty entry, so one ImageView is added for it.
                        final List<String> strlist = Arrays.asList(obj.getString("detailImg").split(","));
                        for (int i = 0; i < strlist.size(); i++) {
                            ImageView tImageView = new ImageView(StoredetailsActivity.this);
                            tImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            tImageView.setAdjustViewBounds(true);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 0, 0, 0);
                            tImageView.setLayoutParams(layoutParams);
                            // DiskCacheStrategy.ALL caches both the original and the resized image
                            // on disk.
                            Glide.with(StoredetailsActivity.this).load(strlist.get(i)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(tImageView);
                            autolinear.addView(tImageView);
                            // Copies the loop index into a final variable so each listener opens
                            // the browser on its own image.
                            final int finalI = i;
                            tImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Every detail image opens the same full list, starting at the
                                    // tapped position.
                                    ArrayList<String> zoomableImageInfo = new ArrayList<>(strlist);
                                    Intent intentImageBrowser = new Intent(StoredetailsActivity.this, ImageBrowseActivity.class);
                                    intentImageBrowser.putExtra("extra_zoomable_index", finalI);
                                    intentImageBrowser.putStringArrayListExtra("extra_zoomable_paths", zoomableImageInfo);
                                    startActivity(intentImageBrowser);
                                }
                            });
                            // The container becomes visible only after the last image view is
                            // added; it stays hidden if the loop does not run.
                            if (i == strlist.size() - 1) {
                                autolinear.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(StoredetailsActivity.this, jsonob.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Returns the price with the decimal point and everything after it drawn at 0.6 size. For
     * "19.9" the span covers ".9", starting at index 2. For "20", ".00" is appended to give
     * "20.00", and the span covers ".00". With several dots, the span starts at the first one.
     */
    public static SpannableString changTVsize(String msg) {
        SpannableString spannableString;
        if (msg.contains(".")) {
            spannableString = new SpannableString(msg);
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            spannableString.setSpan(sizeSpan, msg.indexOf("."), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(msg + ".00");
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.6f);
            spannableString.setSpan(sizeSpan, (msg + ".00").indexOf("."), (msg + ".00").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
