/*
 * Handles a form for one goods item: name, sale price, market price, description, one main picture
 * and up to nine detail pictures. The same screen serves both new and existing items, and an
 * existing item's fields are filled from the passed JSON. Pictures are chosen with BGAPhotoPicker
 * once storage and camera permission are held. Each chosen file is uploaded on its own, and only
 * the returned URLs are kept, in mainImg and detailImgs. submit() checks the form and then sends
 * either an add request or an update request carrying myGoodsId; on success it closes the screen.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Bean.MystoreBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.IOssCallback;
import com.belsavex.groupbuy.Util.OssUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加/编辑自营商品：extra "myGoodsId" 为空时新增，否则编辑，"data" 为该行的 JSON（见 MyStoreFragment）用来预填。
 * 主图与详情图经 OSS 上传；保存成功后发 MystoreBean，我的店铺列表据此刷新。
 */
public class AddMyStoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * RC_CHOOSE_PHOTO is the permission request code. REQUEST_MAIN and REQUEST_DETAIL are the
     * picker's activity request codes, and onActivityResult tells main and detail results apart
     * only by these two.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int REQUEST_MAIN = 1;
    private static final int REQUEST_DETAIL = 2;
    /**
     * The cap on detail pictures is applied when opening the picker, when sizing its choose count,
     * and again when each upload finishes.
     */
    private static final int MAX_DETAIL = 9;

    private EditText edit_goodsName, edit_price, edit_marketPrice, edit_descriptions;
    private ImageView img_main;
    private LinearLayout auto_detail;
    private TextView but_submit;

    /**
     * Empty means a new item. It is set from the intent extra, with a missing extra mapped to
     * empty.
     */
    private String myGoodsId = "";
    /**
     * The main picture's URL, empty until one is prefilled or uploaded. submit() refuses to send
     * while it is empty.
     */
    private String mainImg = "";
    /**
     * Detail picture URLs in display order. They are split on commas when prefilled and joined
     * with commas for the request.
     */
    private final List<String> detailImgs = new ArrayList<>();
    /**
     * Which picture the next pick is for: REQUEST_MAIN or REQUEST_DETAIL.
     */
    private int pickFor = REQUEST_MAIN;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addmystore;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        edit_goodsName = findViewById(R.id.edit_goodsName);
        edit_price = findViewById(R.id.edit_price);
        edit_marketPrice = findViewById(R.id.edit_marketPrice);
        edit_descriptions = findViewById(R.id.edit_descriptions);
        img_main = findViewById(R.id.img_main);
        auto_detail = findViewById(R.id.auto_detail);
        but_submit = findViewById(R.id.but_submit);
        findViewById(R.id.but_close_store).setOnClickListener(this);
        findViewById(R.id.img_adddetail).setOnClickListener(this);
        img_main.setOnClickListener(this);
        but_submit.setOnClickListener(this);

        myGoodsId = getIntent().getStringExtra("myGoodsId") == null ? "" : getIntent().getStringExtra("myGoodsId");
        String data = getIntent().getStringExtra("data");
        // Only the title depends on myGoodsId. The prefill below runs whenever "data" is present.
        if (!TextUtils.isEmpty(myGoodsId)) {
            ((TextView) findViewById(R.id.text_title)).setText("编辑商品");
        }
        if (!TextUtils.isEmpty(data)) {
            JSONObject goods = JSON.parseObject(data);
            edit_goodsName.setText(goods.getString("goodsName"));
            edit_price.setText(goods.getString("price"));
            edit_marketPrice.setText(goods.getString("marketPrice"));
            edit_descriptions.setText(goods.getString("descriptions"));
            if (!TextUtils.isEmpty(goods.getString("mainImg"))) {
                mainImg = goods.getString("mainImg");
                Glide.with(this).load(mainImg).into(img_main);
            }
            if (!TextUtils.isEmpty(goods.getString("detailImg"))) {
                // Splits the comma list and drops blank parts, so "a, ,b," gives [a, b].
                for (String url : goods.getString("detailImg").split(",")) {
                    if (!url.trim().isEmpty()) {
                        detailImgs.add(url.trim());
                    }
                }
                showDetailImgs();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_store:
                finish();
                break;
            case R.id.img_main:
                // pickFor sizes the picker in choicePhotoWrapper and also becomes the activity
                // request code, so the result comes back tagged as main or detail.
                pickFor = REQUEST_MAIN;
                choicePhotoWrapper();
                break;
            case R.id.img_adddetail:
                // Blocks the picker once nine pictures are held, which keeps the maxChooseCount
                // computed below at 1 or more.
                if (detailImgs.size() >= MAX_DETAIL) {
                    CustomToast.INSTANCE.showToast(this, "详情图最多" + MAX_DETAIL + "张");
                } else {
                    pickFor = REQUEST_DETAIL;
                    choicePhotoWrapper();
                }
                break;
            case R.id.but_submit:
                submit();
                break;
        }
    }

    /**
     * One thumbnail per detail picture; tapping one removes it.
     */
    private void showDetailImgs() {
        auto_detail.removeAllViews();
        // Thumbnails are 80dp squares with an 8dp gap, converted to pixels for the current screen.
        int size = AppUtil.dip2px(this, 80);
        for (int i = 0; i < detailImgs.size(); i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = AppUtil.dip2px(this, 8);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setContentDescription("详情图" + (i + 1));
            // The row is rebuilt after every removal, so each thumbnail's captured index matches
            // its position. For example, with three pictures, tapping the second removes index 1
            // and redraws two thumbnails with indexes 0 and 1.
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailImgs.remove(index);
                    showDetailImgs();
                }
            });
            Glide.with(this).load(detailImgs.get(i)).into(imageView);
            auto_detail.addView(imageView);
        }
    }

    /**
     * EasyPermissions calls this method again once RC_CHOOSE_PHOTO is granted, so pickFor must
     * still hold the choice made before the prompt.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(pickFor == REQUEST_MAIN ? 1 : MAX_DETAIL - detailImgs.size())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build();
            startActivityForResult(photoPickerIntent, pickFor);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which calls the @AfterPermissionGranted method
        // when the permissions are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == REQUEST_MAIN || requestCode == REQUEST_DETAIL)) {
            ArrayList<String> paths = BGAPhotoPickerActivity.getSelectedPhotos(data);
            if (paths != null) {
                for (String path : paths) {
                    // Several paths start several uploads at once, and they can finish in any
                    // order.
                    upload(path, requestCode);
                }
            }
        }
    }

    //上传图片到OSS
    private void upload(String path, final int requestCode) {
        // The object key includes System.nanoTime(), so each upload gets its own name under
        // storeImg/.
        OssUtils.getInstance(this).uploadPicByPath(this, "storeImg/goods" + System.nanoTime() + ".jpg", path, new IOssCallback() {
            @Override
            public void success(PutObjectResult result, final String url) {
                // The result is moved to the main thread before views or the list are touched. If
                // the screen is already finishing, the URL is dropped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        if (requestCode == REQUEST_MAIN) {
                            mainImg = url;
                            Glide.with(AddMyStoreActivity.this).load(url).into(img_main);
                        } else if (detailImgs.size() < MAX_DETAIL) {
                            detailImgs.add(url);
                            showDetailImgs();
                        }
                    }
                });
            }

            @Override
            public void failure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.INSTANCE.showToast(AddMyStoreActivity.this, "oss上传图片失败");
                    }
                });
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    /**
     * Accepts only values BigDecimal can parse that are above zero: "9.90" passes, while "0", "-1"
     * and "abc" fail, and so does an empty string, through NumberFormatException.
     */
    private static boolean isPrice(String s) {
        try {
            return new BigDecimal(s).signum() > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    //保存商品
    private void submit() {
        String goodsName = edit_goodsName.getText().toString().trim();
        String price = edit_price.getText().toString().trim();
        String marketPrice = edit_marketPrice.getText().toString().trim();
        if (goodsName.isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请输入商品名称");
            return;
        }
        if (!isPrice(price)) {
            CustomToast.INSTANCE.showToast(this, "请输入正确的售价");
            return;
        }
        if (!isPrice(marketPrice)) {
            CustomToast.INSTANCE.showToast(this, "请输入正确的市场价");
            return;
        }
        if (mainImg.isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请上传商品主图");
            return;
        }
        // The request is sent only when AppUtil.isFastClick() returns true.
        if (!AppUtil.isFastClick()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("goodsName", goodsName);
        // Prices are sent as the trimmed strings the user typed, not as numbers.
        map.put("price", price);
        map.put("marketPrice", marketPrice);
        map.put("descriptions", edit_descriptions.getText().toString().trim());
        map.put("mainImg", mainImg);
        // With no detail pictures, this is an empty string.
        map.put("detailImg", TextUtils.join(",", detailImgs));
        OnHttpResponseListener listener = new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject object = JSON.parseObject(resultJson);
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    CustomToast.INSTANCE.showToast(AddMyStoreActivity.this, "保存成功");
                    // Posted with no fields set, before finish(), so subscribers can refresh.
                    EventBus.getDefault().post(new MystoreBean());
                    finish();
                } else {
                    CustomToast.INSTANCE.showToast(AddMyStoreActivity.this, object.getString("message"));
                }
            }
        };
        if (myGoodsId.isEmpty()) {
            // A new item is sent by POST to the add path, with request code 1.
            HttpRequest.registerpost(this, map, MyApplication.PORT + "commodity-provider/api/store/my-goods/add-my-goods", 1, listener);
        } else {
            // An edit sends the same map plus myGoodsId by PUT to the update path.
            map.put("myGoodsId", myGoodsId);
            HttpRequest.registerput(this, map, MyApplication.PORT + "commodity-provider/api/store/my-goods/update-my-goods", false, 1, listener);
        }
    }
}
