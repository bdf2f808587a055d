/*
 * Shows one platform goods item loaded by the myGoodsId extra: main and thumbnail images, prices,
 * name, description and a column of detail images, each of which opens a zoomable browser. init
 * binds the views and routes the back arrow, main image and share label to onClick, then calls
 * postcode once. postcode fills MainImg, Goodname and goodsSpuId, which the main-image and share
 * taps read. Until its reply arrives these fields are empty, and the image browser and the share
 * do not start. Sharing sends a mini-program path plus a capture of the autorela view through
 * DialogUtil.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 平台商品详情：PingtaiStoreAdapter 以 extra myGoodsId 打开；大图、价格、描述、详情图，可分享给好友。
 * Like StoredetailsActivity, but the share link also carries the goods' spu id, as the platform
 * list's own share does.
 */
public class Storedetails_1Activity extends BaseActivity {
    ImageView img_goback, mainImg, goodimg;
    TextView goodsName, descriptions, marketPrice, text_price, price, sharefriend;
    LinearLayout autolinear;
    View autorela;
    /**
     * Filled by postcode; they stay empty strings until the reply arrives, which the click
     * handlers treat as not yet loaded.
     */
    private String MainImg = "", Goodname = "", goodsSpuId = "";
    private SharedPreferencesHelper sharedPreferencesHelper;
    private DialogUtil dialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_storedetails_1;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        img_goback = findViewById(R.id.img_goback);
        mainImg = findViewById(R.id.mainImg);
        goodimg = findViewById(R.id.goodimg);
        goodsName = findViewById(R.id.goodsName);
        descriptions = findViewById(R.id.descriptions);
        marketPrice = findViewById(R.id.marketPrice);
        text_price = findViewById(R.id.text_price);
        price = findViewById(R.id.price);
        sharefriend = findViewById(R.id.sharefriend);
        autolinear = findViewById(R.id.autolinear);
        autorela = findViewById(R.id.autorela);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Storedetails_1Activity.this.onClick(v);
            }
        };
        img_goback.setOnClickListener(click);
        mainImg.setOnClickListener(click);
        sharefriend.setOnClickListener(click);

        // The same "jumigroup" preferences file that holds the "uid" read when sharing.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        dialogUtil = new DialogUtil(this);
        // Crosses out the market price so it reads against the sale price.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        postcode();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_goback:
                finish();
                break;
            case R.id.mainImg:
                // Opens the browser on the single main image at index 0, only once its URL is
                // known and when AppUtil.isFastClick() allows.
                if (AppUtil.isFastClick() && !MainImg.equals("")) {
                    ArrayList<String> zoomableImageInfo = new ArrayList<String>();
                    zoomableImageInfo.add(MainImg);
                    Intent intentImageBrowser = new Intent(this, ImageBrowseActivity.class);
                    intentImageBrowser.putExtra("extra_zoomable_index", 0);
                    intentImageBrowser.putStringArrayListExtra("extra_zoomable_paths", zoomableImageInfo);
                    startActivity(intentImageBrowser);
                }
                break;
            case R.id.sharefriend:
                if (AppUtil.isFastClick()) {
                    // Sharing needs WeChat; without it only a toast appears.
                    if (InstallapkUtil.isWeixinAvilible(this)) {
                        if (!MainImg.equals("") && !Goodname.equals("")) {
                            // Long.valueOf throws on an empty or non-numeric uid, and the catch
                            // swallows it, so no share starts. A uid above about 9.22 billion
                            // makes the long product wrap around without an error.
                            try {
                                String uid = sharedPreferencesHelper.getSharedPreference("uid", "").toString();
                                // The path carries the goods id from the intent, the spu id (empty
                                // when the reply had none), shareOpenId and the store uid; for uid
                                // "12", shareOpenId is 12 × 999999999 = 11999999988.
                                String url = "xxmPack/pages/source/details/details?myGoodsId=" + getIntent().getStringExtra("myGoodsId")
                                        + "&goodsSpuId=" + goodsSpuId
                                        + "&shareOpenId=" + Long.valueOf(uid) * 999999999L + "&storeUid=" + uid;
                                // Captures autorela as it is drawn at this moment, to use as the
                                // share card image.
                                Bitmap bitmap = com.belsavex.groupbuy.Util.Bitmap.captureView(autorela);
                                dialogUtil.shareXcxUrl(this, url, "", bitmap, Goodname);
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(this, "请先安装微信");
                    }
                }
                break;
        }
    }

    public void postcode() {
        Map<String, Object> requestparams = new HashMap<>();
        requestparams.put("myGoodsId", getIntent().getStringExtra("myGoodsId"));
        // Request code 2; the reply is handled whatever code comes back.
        HttpRequest.translateget(this, requestparams, MyApplication.PORT + "commodity-provider/api/store/my-goods/get-my-goods", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception exp) {
                JSONObject jsonob = JSON.parseObject(response);
                if (jsonob.getString("code").trim().equals("200")) {
                    JSONObject obj = jsonob.getJSONObject("data");
                    MainImg = obj.getString("mainImg");
                    Goodname = obj.getString("goodsName");
                    // goodsSpuId keeps its "" default when the reply has no spu id, so the share
                    // link then carries an empty value.
                    if (obj.getString("goodsSpuId") != null) {
                        goodsSpuId = obj.getString("goodsSpuId");
                    }
                    text_price.setText("¥" + obj.getString("price"));
                    // The same URL is loaded twice: FitCenter keeps the whole picture in the large
                    // view, and CenterCrop fills the thumbnail.
                    Glide.with(Storedetails_1Activity.this).load(MainImg).apply(RequestOptions.bitmapTransform(new FitCenter())).into(mainImg);
                    Glide.with(Storedetails_1Activity.this).load(MainImg).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(goodimg);
                    goodsName.setText(Goodname);
                    descriptions.setText(obj.getString("descriptions"));
                    marketPrice.setText("¥" + obj.getString("marketPrice"));
                    price.setText(StoredetailsActivity.changTVsize(obj.getString("price")));
                    String detailImg = obj.getString("detailImg");
                    // detailImg is a comma-separated URL list; for "a,b,c" three full-width views
                    // are appended and the container is made visible, while an empty or missing
                    // value leaves its visibility unchanged.
                    if (detailImg != null && !detailImg.equals("")) {
                        final List<String> strlist = Arrays.asList(detailImg.split(","));
                        for (int i = 0; i < strlist.size(); i++) {
                            ImageView tImageView = new ImageView(Storedetails_1Activity.this);
                            tImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            tImageView.setAdjustViewBounds(true);
                            tImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            // DiskCacheStrategy.ALL keeps both the source and the transformed
                            // image on disk, so reopening the screen can skip the download.
                            Glide.with(Storedetails_1Activity.this).load(strlist.get(i)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(tImageView);
                            // Views are appended without clearing autolinear, so a second postcode
                            // call would add a second set.
                            autolinear.addView(tImageView);
                            // Each listener captures its own index, so tapping the second of three
                            // images opens the browser at index 1 with all three URLs.
                            final int finalI = i;
                            tImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intentImageBrowser = new Intent(Storedetails_1Activity.this, ImageBrowseActivity.class);
                                    intentImageBrowser.putExtra("extra_zoomable_index", finalI);
                                    intentImageBrowser.putStringArrayListExtra("extra_zoomable_paths", new ArrayList<>(strlist));
                                    startActivity(intentImageBrowser);
                                }
                            });
                        }
                        autolinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the fields keep their defaults, and the main-image and share taps
                    // start nothing.
                    CustomToast.INSTANCE.showToast(Storedetails_1Activity.this, jsonob.getString("message"));
                }
            }
        });
    }
}
