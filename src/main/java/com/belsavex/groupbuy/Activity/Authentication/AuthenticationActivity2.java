/*
 * Collects two screenshots before the user can continue: a group picture (weixinImageUrl) and a
 * kefu picture (kefuImageUrl). init shows any URLs already present in the "data" extra, or
 * placeholders if there are none. It also calls weixincode, which fills text_copy1 and text_copy2
 * for the copy buttons. Tapping an empty slot opens a one-image gallery pick with request code 909
 * or 2. onActivityResult passes the picked path to submit, which uploads it to OSS, stores the
 * returned URL and posts a message to handler, and handler then refreshes the slot. The next
 * button turns red and starts AuthenticationActivity3 only when both URLs are non-empty; clearing
 * either slot turns it grey again.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.IOssCallback;
import com.belsavex.groupbuy.Util.OssUtils;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AuthenticationActivity2 extends BaseActivity {
    /**
     * Set to the current screen in init.
     */
    public static AuthenticationActivity2 instance = null;
    TextView text_title;

    ImageView img_xianxia;
    ImageView img_geren;
    AutoLinearLayout auto_xianxia;
    AutoLinearLayout auto_geren;
    ImageView grouptu;
    ImageView closeimg;
    TextView text_next;
    TextView seeshili;
    TextView text_1;
    TextView text_kefu;
    TextView seeshilikefu;
    ImageView grouptukefu;
    ImageView closeimgkefu;
    TextView text_copy1;
    TextView text_copy2;
    /**
     * An empty string marks a slot that has no picture yet. Every check in this class calls equals
     * on these fields, so they are expected to be non-null.
     */
    private String weixinImageUrl = "";
    private String kefuImageUrl = "";
    private DialogUtil dialogUtil;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication2;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        instance = this;
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        dialogUtil = new DialogUtil(this);
        // This title is set every time, whatever level the user has.
        text_title.setText("经销商加盟");

        JSONObject jsonObject = JSON.parseObject(getIntent().getStringExtra("data"));

        // Both values come from the JSON in the "data" extra. Whether each one is empty decides
        // what the two slots first show.
        weixinImageUrl = jsonObject.getString("weixinImageUrl");
        kefuImageUrl = jsonObject.getString("kefuImageUrl");

        // If a URL is present, Glide loads it and the delete icon is shown. If it is empty, the
        // add placeholder is shown and the delete icon is hidden.
        if (!weixinImageUrl.equals("")) {
            Glide.with(this).load(weixinImageUrl).into(grouptu);
            closeimg.setVisibility(View.VISIBLE);
        } else {
            grouptu.setImageDrawable(getResources().getDrawable(R.mipmap.addwechattu));
            closeimg.setVisibility(View.GONE);
        }
        if (!kefuImageUrl.equals("")) {
            Glide.with(this).load(kefuImageUrl).into(grouptukefu);
            closeimgkefu.setVisibility(View.VISIBLE);
        } else {
            grouptukefu.setImageDrawable(getResources().getDrawable(R.mipmap.addkefu));
            closeimgkefu.setVisibility(View.GONE);
        }
        // The button turns red only when both pictures exist. Otherwise it keeps the layout's
        // background until handler or a later upload changes it.
        if (!weixinImageUrl.equals("") && !kefuImageUrl.equals("")) {
            text_next.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
        }
        // The ID request starts during init, so the copy texts fill in while the screen is open.
        weixincode();
        dialogUtil.setwechatClickListener(new DialogUtil.wechatClickListener() {
            @Override
            public void onItemClick() {

            }
        });
    }

    /**
     * Both permissions must be granted before the gallery opens. If either one is missing, both
     * are asked for together with request code 1.
     */
    private String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Each bound click arrives here and is dispatched by view id. An id with no case does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.close_authentication2:
                finish();
                break;
            // Copies the current text of text_copy1 to the system clipboard as plain text with the
            // label "Label", then shows a toast.
            case R.id.copy_1:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData

                ClipData mClipData = ClipData.newPlainText("Label", text_copy1.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                CustomToast.INSTANCE.showToast(this, "复制成功");
                break;
            case R.id.copy_2:
                //获取剪贴板管理器：
                ClipboardManager cm2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData2 = ClipData.newPlainText("Label", text_copy2.getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm2.setPrimaryClip(mClipData2);
                CustomToast.INSTANCE.showToast(this, "复制成功");
                break;
            // A filled slot opens a preview dialog for its uploaded URL. An empty slot opens the
            // picker, or asks for permissions first.
            case R.id.grouptu:
                if (!weixinImageUrl.equals("")) {
                    //查看微信截图
                    dialogUtil.dialog_wechatphoto(this, weixinImageUrl, -1);

                } else {
                    // 申请WRITE_EXTERNAL_STORAGE CAMERA权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        //图片选择回调
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .enableCrop(false)//是否裁剪 true or false
                                .isCamera(false)//是否显示拍照按钮 true or false
                                .maxSelectNum(1)//最大图片选择数量 int
                                .withAspectRatio(1, 1)//裁剪比例
                                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                                .circleDimmedLayer(false)//是否圆形裁剪 true or false
                                .compress(false)//是否压缩 true or false
                                .forResult(909);
                    } else {
                        ActivityCompat.requestPermissions(this, perms, 1);
                    }
                }
                break;
            case R.id.grouptukefu:
                if (!kefuImageUrl.equals("")) {
                    //查看客服截图
                    dialogUtil.dialog_wechatphoto(this, kefuImageUrl, -1);
                } else {
                    // 申请WRITE_EXTERNAL_STORAGE CAMERA权限
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED) {
                        //图片选择回调
                        PictureSelector.create(this)
                                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                .enableCrop(false)//是否裁剪 true or false
                                .isCamera(false)//是否显示拍照按钮 true or false
                                .maxSelectNum(1)//最大图片选择数量 int
                                .withAspectRatio(1, 1)//裁剪比例
                                .freeStyleCropEnabled(true)//裁剪框是否可拖拽 true or false
                                .circleDimmedLayer(false)//是否圆形裁剪 true or false
                                .compress(false)//是否压缩 true or false
                                .forResult(2);
                    } else {
                        ActivityCompat.requestPermissions(this, perms, 1);
                    }
                }
                break;
            case R.id.text_next:
                if (AppUtil.isFastClick()) {
                    // Both URLs are sent to AuthenticationActivity3. If one is missing, the toast
                    // names the group picture first; the kefu message appears only when the group
                    // picture is already set.
                    if (!weixinImageUrl.equals("") && !kefuImageUrl.equals("")) {
                        Intent intent = new Intent();
                        intent.setClass(this, AuthenticationActivity3.class);
                        intent.putExtra("weixinImageUrl", weixinImageUrl);
                        intent.putExtra("kefuImageUrl", kefuImageUrl);
                        startActivity(intent);
                    } else {
                        if (weixinImageUrl.equals("")) {
                            CustomToast.INSTANCE.showToast(this, "请先上传微信群截图哦~");
                        } else if (kefuImageUrl.equals("")) {
                            CustomToast.INSTANCE.showToast(this, "请先上传客服截图哦~");
                        }
                    }
                }
                break;
            // Clears the group slot back to its placeholder. The next button goes grey, because
            // one URL is now empty.
            case R.id.closeimg:
                grouptu.setImageDrawable(getResources().getDrawable(R.mipmap.addwechattu));
                closeimg.setVisibility(View.GONE);
                weixinImageUrl = "";
                text_next.setBackground(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                break;
            case R.id.closeimgkefu:
                grouptukefu.setImageDrawable(getResources().getDrawable(R.mipmap.addkefu));
                closeimgkefu.setVisibility(View.GONE);
                kefuImageUrl = "";
                text_next.setBackground(getResources().getDrawable(R.drawable.radius_d8d8d8_72));

                break;
            // The three sample buttons pass an empty URL and a drawable resource id, so
            // dialog_wechatphoto shows a bundled image instead of an uploaded one.
            case R.id.seeshili:
                dialogUtil.dialog_wechatphoto(this, "", R.mipmap.wechatphoto);
                break;
            case R.id.text_kefu:
                dialogUtil.dialog_wechatphoto(this, "", R.mipmap.kefu);
                break;
            case R.id.seeshilikefu:
                dialogUtil.dialog_wechatphoto(this, "", R.mipmap.shilikefu);
                break;
        }

    }

    /**
     * A Handler built with no Looper is bound to the thread that creates it. Field initializers
     * run while the activity is being constructed, so handler runs on the UI thread and submit's
     * callback reaches the views only through it. Message 0 means the upload failed, 1 means the
     * group picture is ready, and any other value means the kefu picture is ready.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustomToast.INSTANCE.showToast(AuthenticationActivity2.this, "oss上传图片失败");

            } else if (msg.what == 1) {
                Glide.with(AuthenticationActivity2.this).load(weixinImageUrl).into(grouptu);
                closeimg.setVisibility(View.VISIBLE);
            } else {
                Glide.with(AuthenticationActivity2.this).load(kefuImageUrl).into(grouptukefu);
                closeimgkefu.setVisibility(View.VISIBLE);
            }
            // This check runs after every message, including a failure. For example, if the group
            // URL is already set and a kefu upload then posts 2, the kefu image loads, both URLs
            // are non-empty, and the button turns red.
            if (!weixinImageUrl.equals("") && !kefuImageUrl.equals("")) {
                text_next.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
            }
        }

    };


    /**
     * Uploads the local file at path to the key "attestationImg/android" + current millis +
     * ".jpg"; for example, millis 12345 gives "attestationImg/android12345.jpg". type "1" stores
     * the result in weixinImageUrl, and any other type stores it in kefuImageUrl.
     */
    public void submit(String path, String type) {
        OssUtils.getInstance(this).uploadPicByPath(this, "attestationImg/android" + System.currentTimeMillis() + ".jpg", path, new IOssCallback() {
            @Override
            public void success(PutObjectResult result, String resultUrl) {

                // The URL field is written before the message is sent, so handler reads the new
                // value when it loads the image.
                if (type.equals("1")) {
                    weixinImageUrl = resultUrl;
                    handler.sendEmptyMessage(1);
                } else {
                    kefuImageUrl = resultUrl;
                    handler.sendEmptyMessage(2);
                }
            }

            @Override
            public void failure() {
                // A failed upload only shows a toast. The slot and its URL stay as they were.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any result other than RESULT_OK, is ignored, and the slot stays
        // empty.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    List<LocalMedia> selectList2 = PictureSelector.obtainMultipleResult(data);
                    // Only the first entry is used; the picker was limited to one image.
                    LocalMedia media2 = selectList2.get(0);
                    submit(media2.getPath(), "2");
                    break;
                case 909:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia media = selectList.get(0);
                    submit(media.getPath(), "1");
                    break;
            }
        }
    }

    //群助手微信
    public void weixincode() {
        // Sends a GET with no parameters to MyApplication.PORT plus the list-official-weixin path.
        // The callback acts only when resultCode is 2.
        Map<String, String> parmar = new HashMap<>();
        HttpRequest.translateget(this, parmar, MyApplication.PORT + "member-provider/api/xxm-level-change/upgrade/list-official-weixin", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int resultCode, String jsonResult, Exception e) {
                switch (resultCode) {
                    case 2:
                        JSONObject jsonObject = JSON.parseObject(jsonResult);
                        JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                        // The "data" array needs at least two entries: the first goes to
                        // text_copy1 and the second to text_copy2. With zero or one entry, the
                        // server's "message" is shown as a toast and both texts are left as they
                        // are.
                        if (jsonArray.size() > 1) {
                            text_copy1.setText(jsonArray.get(0).toString());
                            text_copy2.setText(jsonArray.get(1).toString());
                        } else {
                            CustomToast.INSTANCE.showToast(AuthenticationActivity2.this, jsonObject.getString("message"));
                        }
                        break;
                }
            }
        });
    }

}
