/*
 * Lets the user pick one image, push it to OSS, and save it as either the personal QR code (type
 * 1) or the community QR code (any other type). init loads the stored pair from getQrcode, and
 * onClick routes taps. The picker result triggers submit, whose OSS callback posts to handler,
 * which shows the image and enables the submit button. upload then posts both URLs plus showType
 * to the upload endpoint. imgurl, anotherImgUrl, isdefault and isFrist carry state between these
 * steps.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.IOssCallback;
import com.belsavex.groupbuy.Util.OssUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class UploadQrcActivity extends BaseActivity {
    @Autowired(name = "type")
    int type;
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.iv_qrc)
    ImageView iv_qrc;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    private String path="";
    /**
     * URL of the code this screen edits; sent as personalQr when type is 1, otherwise as
     * communityQr.
     */
    private String imgurl;
    /**
     * URL of the other kind of code, taken from getQrcode and sent back unchanged so saving one
     * kind keeps the other.
     */
    private String anotherImgUrl;
    /**
     * Both request codes are 1 but they are matched on separate paths, activity results for
     * PRC_PHOTO_PICKER and the permission request for RC_CHOOSE_PHOTO, so the shared value does
     * not clash.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Set when getQrcode returns empty data; the next successful OSS upload then switches the
     * toggle on for this screen's kind.
     */
    private boolean isFrist=false;
    private int isdefault=2;//0：显示个人，1：显示群；2：啥也没有
    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection must come first because the label branch below and getData's callback both
        // read type.
        ARouter.getInstance().inject(this);
        getData();
              if (type==1) {
                  tv_content.setText("点击上传个人微信二维码");
                  tv_tip.setVisibility(View.GONE);
                  title_name.setText("微信二维码");
              }else{
                  tv_content.setText("点击上传团购社群二维码");
                  title_name.setText("群二维码");
              }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_qrc;

    }

    @OnClick({R.id.title_close,R.id.iv_qrc,R.id.iv_close,R.id.tv_submit,R.id.iv_state})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_qrc:
                choicePhotoWrapper();
                break;
            case  R.id.iv_close:
                // Only this screen's kind is cleared; anotherImgUrl is kept, and submit stays
                // disabled until a new image is uploaded.
                imgurl="";
                iv_qrc.setImageResource(R.mipmap.up_load_null);
                tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                tv_submit.setEnabled(false);
                iv_close.setVisibility(View.GONE);
                break;
            case R.id.tv_submit:
                //提交修改
                upload();
                break;
            // The toggle steps through a cycle that depends on type. With type 1 it goes from 2 to
            // 0, then alternates between 0 and 1. Otherwise it goes from 2 to 1, then alternates
            // between 1 and 2. A 0 from the server under any other type moves to 2.
            case R.id.iv_state:
                if (isdefault==2){
                    //请点击切换
                    if (type==1){
                        isdefault=0;
                    }else{
                        isdefault=1;
                    }
                }else if (isdefault==0){
                    if (type==1){
                        isdefault=1;
                    }else{
                        isdefault=2;
                    }
                }else{
                    if (type==1){
                        isdefault=0;
                    }else{
                        isdefault=2;
                    }
                }
                initbut();
                break;
        }
    }

    /**
     * Shows the switch as on only when isdefault selects this screen's own kind (0 with type 1, or
     * 1 with any other type); every other combination, including 2, shows off.
     */
    private void initbut(){
        if (isdefault==2){
            iv_state.setImageResource(R.mipmap.switch_off);
        }else if (isdefault==1){
            if (type==1){
                iv_state.setImageResource(R.mipmap.switch_off);
            }else{
                iv_state.setImageResource(R.mipmap.switch_on);
            }
        }else{
            if (type==1){
                iv_state.setImageResource(R.mipmap.switch_on);
            }else{
                iv_state.setImageResource(R.mipmap.switch_off);
            }
        }
    }

    private void getData(){
        // Posts an empty map; data in the reply carries personalQr, communityQr and showType. Any
        // code other than 200 leaves the screen in its initial state.
        HttpRequest.registerpost(this,new HashMap<>(), MyApplication.PORT+"member-provider/api/jm-qrcode/getQrcode", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject jsonObject= JSON.parseObject(response);
                if (jsonObject.getString("code").trim().equals("200")){
                 // Empty data means nothing is stored yet, so the toggle is cleared and isFrist
                 // marks the coming upload as the first.
                 if(jsonObject.getJSONObject("data").isEmpty()){
                     isdefault=2;
                     isFrist=true;
                 }else{
                     JSONObject data=jsonObject.getJSONObject("data");
                     isdefault=data.getInteger("showType");
                     initbut();
                    // The pair is swapped by type so imgurl holds the code this screen edits and
                    // anotherImgUrl the other one.
                    if (type==1){
                        imgurl=data.getString("personalQr");
                        anotherImgUrl=data.getString("communityQr");
                    }else{
                        imgurl=data.getString("communityQr");
                        anotherImgUrl=data.getString("personalQr");
                    }
                    // A missing field for this kind is treated as an empty code.
                    if (imgurl==null || imgurl.isEmpty()){
                        iv_qrc.setImageResource(R.mipmap.up_load_null);
                        tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                        tv_submit.setEnabled(false);
                    }else{
                         // With disk caching off, the image is never stored in or read from
                         // Glide's disk cache; the default good image covers loading and errors.
                         RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);
                         Glide.with(UploadQrcActivity.this).load(imgurl).apply(options).into(iv_qrc);
                         iv_close.setVisibility(View.VISIBLE);
                         tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                         tv_submit.setEnabled(true);
                     }
                 }
                }
            }
        });
    }

    private void upload(){
        // imgurl is null until it is set by getData, the close button or an OSS upload. Submitting
        // before any of these shows the toast.
        if (imgurl==null || imgurl.isEmpty()){
            CustomToast.INSTANCE.showToast(this,"请添加二维码");
        }else{
            // Example: with type 1 and a new personal image, this sends personalQr=imgurl,
            // communityQr=the stored community URL, and showType as the current toggle value.
            Map<String ,Object> map=new HashMap<>();

            if (type==1){
                map.put("personalQr",imgurl);
                map.put("communityQr",anotherImgUrl);
            }else{
                map.put("personalQr",anotherImgUrl);
                map.put("communityQr",imgurl);
            }
            map.put("showType",isdefault);
            HttpRequest.registerpost(this,map, MyApplication.PORT+"member-provider/api/jm-qrcode/upload", 1, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int what, String response, Exception e) {
                    JSONObject obj=JSON.parseObject(response);
                    // On code 200 the screen closes; otherwise the server's message field is shown
                    // and the user can submit again.
                    if (obj.getString("code").trim().equals("200")){
                        CustomToast.INSTANCE.showToast(UploadQrcActivity.this,"上传二维码成功！");
                        finish();
                    }else{
                        CustomToast.INSTANCE.showToast(UploadQrcActivity.this,obj.getString("message"));
                    }
                }
            });
        }
    }

    //上传二维码图片到OSS
    public void submit() {
        // The object key embeds the current time in milliseconds, so a time of 1234 gives
        // qrCodeImg/qrc1234.jpg; path is the file chosen in onActivityResult.
        OssUtils.getInstance(this).uploadPicByPath(this, "qrCodeImg/qrc" + System.currentTimeMillis() + ".jpg", path, new IOssCallback() {
            @Override
            public void success(PutObjectResult result, String imgName) {
                // The name returned by the upload becomes the URL that upload later saves; the UI
                // work is passed to handler.
                imgurl = imgName;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void failure() {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void progress(int progress) {

            }
        });
    }

    /**
     * Created along with the activity, so it handles messages on the main thread's looper. A what
     * of 0 reports an OSS failure, and any other value shows the uploaded image.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    CustomToast.INSTANCE.showToast(UploadQrcActivity.this,"oss上传图片失败");
                    break;
                default:
                    // On the first upload after an empty getQrcode reply, the toggle is switched
                    // on for this screen's kind: 0 for type 1, otherwise 1.
                    if (isFrist){
                        if (type==1){
                            isdefault=0;
                        }else{
                            isdefault=1;
                        }
                        initbut();
                    }
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);
                    Glide.with(UploadQrcActivity.this).load(imgurl).apply(options).into(iv_qrc);
                    iv_close.setVisibility(View.VISIBLE);
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);
                    break;
            }
        }
    };



    /**
     * The annotation marks this method for EasyPermissions to run again once the permissions
     * requested under RC_CHOOSE_PHOTO are granted.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Storage write and camera access are both required because photos taken in the picker are
        // written under BGAPhotoPickerTakePhoto on external storage.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照存放路径
                    .maxChooseCount(1) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, PRC_PHOTO_PICKER);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; with maxChooseCount 1 the first selected
        // path is the only one, and it is uploaded to OSS at once.
        if (resultCode == RESULT_OK && requestCode == PRC_PHOTO_PICKER) {
            path=data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS").get(0);
            submit();
        }
    }

}
