/*
 * Collects a real name, an ID number and front and back ID card photos, uploads each photo to OSS,
 * and posts all four values to the realname save endpoint. A photo moves through these steps: a
 * tap on a card image, a permission check, the picker opened with a request code for that side,
 * onActivityResult receiving the local path, initOss uploading it, the upload callback storing the
 * returned URL and messaging the handler, and finally the handler loading the image and calling
 * initBut. The fields card_url and card_back_url are shared state: an empty string means that side
 * is not uploaded yet. Together with the two text fields they decide whether submit is enabled.
 * When the route sets isSecend, getData first prefills everything from the server.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpManager;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.PersonRushEvent;
import com.belsavex.groupbuy.Model.PicUpLoadBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.IOssCallback;
import com.belsavex.groupbuy.Util.OssUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;

@Route(path = "/personal/certify_one")
public class CertifyOneActivity extends BaseActivity {
    @BindView(R.id.iv_close_back)
    ImageView iv_close_back;
    @BindView(R.id.iv_clese)
    ImageView iv_clese;
    private List<PicUpLoadBean> list = new ArrayList<>();
    /**
     * Local file paths picked on the device, kept apart from the remote URLs below.
     */
    String card_path = "";
    String card_back_path = "";
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.iv_card)
    ImageView iv_card;

    @BindView(R.id.iv_card_back)
    ImageView iv_card_back;

    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    @BindView(R.id.et_name)
    EditText et_name;

    /**
     * Remote URLs returned by the upload, or loaded by getData. An empty string marks a side with
     * no photo. These values are sent as cardJust and cardBack on submit.
     */
    String card_url = "";
    String card_back_url = "";
    @Autowired
    boolean isSecend;
    private DialogUtil dialogUtil;
    /**
     * Created on the UI thread, so results from the upload callback are applied here on the UI
     * thread. Message codes: 0 means the upload failed, 1 means the front URL is ready, and any
     * other value means the back URL is ready. The options skip the disk cache and show a default
     * image while loading or on error.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_good_default)
                    .error(R.mipmap.ic_good_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);


            if (msg.what == 0) {
                CustomToast.INSTANCE.showToast(CertifyOneActivity.this, "oss上传图片失败");
            } else if (msg.what == 1) {
                Glide.with(CertifyOneActivity.this).load(card_url).apply(options).into(iv_card);
            } else {
                Glide.with(CertifyOneActivity.this).load(card_back_url).apply(options).into(iv_card_back);
            }
            // Runs for failures too, so the button and close icons are resynced after every upload
            // result.
            initBut();
        }
    };

    /**
     * One handler for all clickable views, chosen by view id.
     */
    @OnClick({R.id.title_close, R.id.iv_card, R.id.tv_submit, R.id.iv_card_back, R.id.iv_clese, R.id.iv_close_back})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_card:
                choicePhotoWrapper(RC_CHOOSE_PHOTO);

                break;
            case R.id.iv_card_back:
                choicePhotoWrapper(RC_CHOOSE_PHOTO_BACK);

                break;
            // A disabled TextView does not deliver clicks, so submit() is only reached when the
            // enabling checks last passed.
            case R.id.tv_submit:
                submit();
                break;
            // Clearing the URL lets initBut reset the front image to the upload placeholder, hide
            // its close icon and disable submit.
            case R.id.iv_clese:
                card_url = "";
                initBut();
                break;
            case R.id.iv_close_back:
                card_back_url = "";
                initBut();
                break;

        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certify_one;
    }

    /**
     * Request codes passed to the picker. onActivityResult uses them to tell which side of the
     * card a chosen photo is for.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_CHOOSE_PHOTO_BACK = 2;

    /**
     * Request code for the runtime permission request. It covers both entries in perms.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    @Override
    protected void init(Bundle savedInstanceState) {
        dialogUtil = new DialogUtil(this);
        // Must come before the isSecend check just below. Otherwise the flag still holds its
        // default false, and getData would never run.
        ARouter.getInstance().inject(this);
        title_name.setText("请输入个人信息");
        if (isSecend) {
            getData();
        }
        et_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button turns on only when the ID is exactly 15 or 18 characters and the name
                // and both URLs are set. For example, a 17-character ID leaves it off even when
                // everything else is filled. This watcher and the name watcher each set the button
                // from their own checks, so the most recent check decides its state.
                if ((charSequence.length() == 18 || charSequence.length() ==15) && !et_name.getText().toString().isEmpty() && !card_url.isEmpty() && !card_back_url.isEmpty()) {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);

                } else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Limits the name to 10 characters. Longer input is cut by the filter before the watcher
        // sees it.
        et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Checks only the name and the two URLs, not the ID length.
                if (charSequence.length() > 0 && !card_url.isEmpty() && !card_back_url.isEmpty()) {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);

                } else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs when the user accepts the permission dialog. It opens this app's system settings
        // page with request code 10. onActivityResult ignores that code because it matches neither
        // picker code.
        dialogUtil.setPermissionClickListener(new DialogUtil.PermissionClickListener() {
            @Override
            public void ondialogClick(View view, Dialog dialog) {
                // 跳转到系统设置权限页面
                Uri packageURI = Uri.parse("package:com.belsavex.groupbuy");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivityForResult(intent, 10);
                dialog.dismiss();
            }

            @Override
            public void ondissmissClick(View view, Dialog dialog) {

            }
        });
    }

    /**
     * Uploads one local image under the object key "IDcardImg/card" plus the current time in
     * milliseconds plus ".jpg". For example, time 1000 gives "IDcardImg/card1000.jpg". isUP
     * selects which URL field and which handler code the result goes to: true is the front, false
     * is the back.
     */
    private void initOss(String path, final boolean isUP) {
        OssUtils.getInstance(CertifyOneActivity.this).uploadPicByPath(this, "IDcardImg/card" + System.currentTimeMillis() + ".jpg", path, new IOssCallback() {
            @Override
            public void progress(int index) {

            }

            @Override
            public void success(PutObjectResult putObjectResult, String url) {
                if (isUP) {
                    card_url = url;
                    handler.sendEmptyMessage(1);
                } else {
                    card_back_url = url;
                    handler.sendEmptyMessage(2);
                }

            }

            @Override
            public void failure() {
                handler.sendEmptyMessage(0);
            }
        });
    }

    private void submit() {
        // Sends both text fields trimmed, along with whatever the two URL fields hold at this
        // moment.
        Map map = new HashMap();
        map.put("idcard", et_id.getText().toString().trim());
        map.put("truename", et_name.getText().toString().trim());
        map.put("cardJust", card_url);
        map.put("cardBack", card_back_url);

        HttpRequest.registerpost(this, map,
                MyApplication.PORT + "member-provider/api/realname/save", 1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                        JSONObject jsonObject = JSON.parseObject(resultJson);
                        // The response's "code" is compared as trimmed text with "200". Any other
                        // code shows the server's "message" as a toast and leaves the screen open.
                        if (jsonObject.getString("code").trim().equals("200")) {
                            AppManager.getInstance().mainfinishActivity();
                            // Opens the personal info screen only when its stored instance counts
                            // as destroyed, so an existing copy is not opened twice. The event is
                            // posted afterwards so listening screens can refresh before this one
                            // finishes.
                            if (HttpManager.isDestroy(PersonalInfoActivity.instance)) {
                                ARouter.getInstance().build("/personal/personal_info")
                                        .navigation();
                            }
                            EventBus.getDefault().post(new PersonRushEvent());
                            finish();
                        } else {
                            CustomToast.INSTANCE.showToast(CertifyOneActivity.this,jsonObject.getString("message"));
                        }
                    }
                });
    }


    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper(int num) {
        // The picker opens only when both storage and camera are granted. It allows one photo, and
        // num comes back as the request code so the result can be matched to a side.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // 打开选择图片界面
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(1).selectedPhotos(null).pauseOnScroll(false) // 是否在拖动列表时暂停加载图片
                    .build(), num);


        } else {
            // shouldShowRequestPermissionRationale returns false both before the first request and
            // after a permanent denial. In those cases the settings dialog is shown instead of the
            // system permission prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(this, perms, PRC_PHOTO_PICKER);
            } else {
                dialogUtil.Permissiondialog(this, "相册相机", "用来实现拍摄照片和选择相册中的图片");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Cancelled or failed picks fail the RESULT_OK check and change nothing. Only the first
        // selected path is used, and an empty path skips the upload.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            // 获取返回的图片列表
            List<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            // 处理图片
            card_path = photos.get(0);
            if (!card_path.isEmpty()) {
                initOss(card_path, true);
            }
        } else if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO_BACK) {
            // 获取返回的图片列表
            List<String> photos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            // 处理图片
            card_back_path = photos.get(0);
            if (!card_back_path.isEmpty()) {
                initOss(card_back_path, false);
            }
        }
    }

    /**
     * Recomputes submit from all four values, requiring each to be non-empty, without checking ID
     * length. It also resets any side with no URL to the upload placeholder and hides that side's
     * close icon. It does not load images for sides that have a URL; the handler and getData do
     * that.
     */
    public void initBut() {
        if (!et_id.getText().toString().isEmpty() && !et_name.getText().toString().isEmpty() && !card_url.isEmpty() && !card_back_url.isEmpty()) {
            tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
            tv_submit.setEnabled(true);

        } else {
            tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
            tv_submit.setEnabled(false);
        }
        if (card_url.isEmpty()) {
            iv_card.setImageResource(R.mipmap.bg_upload);
            iv_clese.setVisibility(View.GONE);
        } else {

            iv_clese.setVisibility(View.VISIBLE);
        }
        if (card_back_url.isEmpty()) {

            iv_close_back.setVisibility(View.GONE);
            iv_card_back.setImageResource(R.mipmap.bg_upload);
        } else {

            iv_close_back.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Fetches saved real-name data with an empty request body and request code 0. On code "200" it
     * fills the form and loads both card images.
     */
    public void getData() {
        Map map = new HashMap();
        HttpRequest.registerpost(this, map,
                MyApplication.PORT + "member-provider/api/realname/getRealName", 0, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                        JSONObject jsonObject = JSON.parseObject(resultJson);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            // setText fires the text watchers while the URL fields may still be
                            // empty, so initBut runs after both URLs are assigned to settle the
                            // button state.
                            et_name.setText(data.getString("truename"));
                            et_id.setText(data.getString("idcard"));
                            card_url = data.getString("cardJust");
                            card_back_url = data.getString("cardBack");
                            initBut();
                            RequestOptions options = new RequestOptions()
                                    .placeholder(R.mipmap.ic_good_default)
                                    .error(R.mipmap.ic_good_default)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE);
                            Glide.with(CertifyOneActivity.this).load(card_url).apply(options).into(iv_card);

                            Glide.with(CertifyOneActivity.this).load(card_back_url).apply(options).into(iv_card_back);
                        }
                    }
                });
    }
}
