/*
 * Shows the result of a distributor application. init records the activity in the static instance
 * field. user_condition then fetches the current application from the server and fills in the
 * time, the two uploaded images and a status view chosen by the status code. The raw application
 * data is kept in datastatus and handed to AuthenticationActivity2 when the user taps re-apply.
 * The two stored image URLs let a tap on either picture open it in a DialogUtil photo dialog.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class AuthenticationActivity4 extends BaseActivity {

    @BindView(R.id.close_authentication4)
    ImageView close_authentication4;
    @BindView(R.id.applyTime)
    TextView applyTime;
    @BindView(R.id.imageUrl)
    ImageView imageUrl;
    @BindView(R.id.kefuImageUrl)
    ImageView kefuImageUrl;
    @BindView(R.id.text_cxsq)
    TextView text_cxsq;
    @BindView(R.id.text_status)
    TextView text_status;
    @BindView(R.id.refuseReason)
    TextView refuseReason;
    @BindView(R.id.img_shtu)
    ImageView img_shtu;

    private DialogUtil dialogUtil;

    /**
     * URLs of the two images from the last response. They stay empty until a response arrives or
     * when it omits them, and onClick treats empty as the signal to skip the photo dialog.
     */
    private String imageUrls="";
    private String img_kefuImageUrl="";

    /**
     * Set to the most recently created instance in init so that AuthenticationActivity3 can finish
     * it before opening a new one.
     */
    public static AuthenticationActivity4 instance;


    /**
     * The response's data object as a JSON string, passed on as the "data" extra when re-applying;
     * empty if no successful response has arrived.
     */
    private String datastatus="";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication4;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        instance = this;

        dialogUtil=new DialogUtil(this);

        // The query starts as soon as the screen is set up, so each new instance shows the
        // server's current state.
        user_condition();

        dialogUtil.setwechatClickListener(new DialogUtil.wechatClickListener() {
            @Override
            public void onItemClick() {

            }
        });
    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.close_authentication4:
                finish();
                break;
            case R.id.imageUrl:
                if (!imageUrls.equals("")) {
                    dialogUtil.dialog_wechatphoto(this,imageUrls, -1);
                }
                break;
            case R.id.kefuImageUrl:
                if (!img_kefuImageUrl.equals("")) {
                    dialogUtil.dialog_wechatphoto(this,img_kefuImageUrl, -1);
                }
                break;
            // Re-apply starts AuthenticationActivity2 without finishing this screen;
            // AuthenticationActivity3 closes it later through instance.
            case R.id.text_cxsq:
                if (AppUtil.isFastClick()) {
                    intent = new Intent();
                    intent.setClass(this, AuthenticationActivity2.class);
                    intent.putExtra("data",datastatus);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends a GET with no parameters for the current application under request code 3; responses
     * with another code are ignored.
     */
    public void user_condition() {

        Map<String, String> map = new HashMap<>();
        HttpRequest.translateget(this, map, MyApplication.PORT + "member-provider/api/xxm-level-change/upgrade/view-upgrade-result", 3,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultString, Exception error) {
                        if (requestCode == 3) {
                            JSONObject object = JSON.parseObject(resultString);
                            if (String.valueOf(object.getString("code").trim()).equals("200")) {
                                // data arrives as a nested JSON string, so it is read as text and
                                // parsed a second time.
                                JSONObject jsonObject=JSON.parseObject(object.getString("data"));

                                datastatus=jsonObject.toString();

                                applyTime.setText(jsonObject.getString("applyTime"));

                                // If a URL is absent, getString gives null, which is stored as
                                // an empty string so taps on that image do nothing.
                                imageUrls =jsonObject.getString("weixinImageUrl") == null ? "" : jsonObject.getString("weixinImageUrl");
                                img_kefuImageUrl=jsonObject.getString("kefuImageUrl") == null ? "" : jsonObject.getString("kefuImageUrl");
                                //微信
                                Glide.with(AuthenticationActivity4.this).load(jsonObject.getString("weixinImageUrl")).into(imageUrl);
                                //客服
                                Glide.with(AuthenticationActivity4.this).load(jsonObject.getString("kefuImageUrl")).into(kefuImageUrl);

                                // Status "1" and "2" are shown the same way, as pending review
                                // with re-apply hidden. Status "4" shows the refusal with the
                                // server's reason and reveals re-apply. Any other status leaves
                                // these three views unchanged.
                                if (jsonObject.getString("status").toString().trim().equals("1")) {
                                    //待审核
                                    text_cxsq.setVisibility(View.GONE);
                                    refuseReason.setText("我们将尽快为您审核");
                                    text_status.setText("待审核");

                                    img_shtu.setImageDrawable(getResources().getDrawable(R.mipmap.daishenhe));
                                }else if (jsonObject.getString("status").toString().trim().equals("2")){
                                    //待审核
                                    text_cxsq.setVisibility(View.GONE);
                                    refuseReason.setText("我们将尽快为您审核");
                                    text_status.setText("待审核");

                                    img_shtu.setImageDrawable(getResources().getDrawable(R.mipmap.daishenhe));
                                }else if (jsonObject.getString("status").toString().trim().equals("4")){
                                    text_status.setText("审核未通过");
                                    refuseReason.setText(jsonObject.getString("refuseReason"));
                                    //重新申请
                                    text_cxsq.setVisibility(View.VISIBLE);

                                    img_shtu.setImageDrawable(getResources().getDrawable(R.mipmap.shwtg));
                                }
                            } else {
                                // A non-200 code only shows the server's message; the URL fields
                                // keep their empty defaults, so image taps do nothing.
                                CustomToast.INSTANCE.showToast(context, object.getString("message"));
                            }
                        }
                    }
                });
    }
}
