/*
 * Shows the distributor sign-up terms screen, where five rows must each be ticked before the
 * applicant can submit. Each row keeps its ticked state as the string "true" or "false" in its
 * view tag. onClick flips the tag and icon, then istrue repaints the submit button to match.
 * Tapping submit with all five ticked calls user_apply, which posts the two image URLs received
 * from the launching intent. On success it replaces this screen with the AuthenticationActivity4
 * status screen. The agreement link opens XieyiActivity with a fixed agreement id.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.XieyiActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

public class AuthenticationActivity3 extends BaseActivity {

    TextView text_title;

    /**
     * Five tappable rows whose tags hold "true" or "false". The tag is the only record of whether
     * that term is accepted, and both istrue and the submit case read it.
     */
    @BindView(R.id.auto1)
    AutoRelativeLayout auto1;
    @BindView(R.id.auto2)
    AutoRelativeLayout auto2;
    @BindView(R.id.auto3)
    AutoRelativeLayout auto3;
    @BindView(R.id.auto4)
    AutoRelativeLayout auto4;
    @BindView(R.id.auto5)
    AutoRelativeLayout auto5;

    /**
     * Tick icons paired one-to-one with auto1 to auto5. Each shows true_tu when its row is
     * accepted and false_tu otherwise.
     */
    @BindView(R.id.isselect1)
    ImageView isselect1;
    @BindView(R.id.isselect2)
    ImageView isselect2;
    @BindView(R.id.isselect3)
    ImageView isselect3;
    @BindView(R.id.isselect4)
    ImageView isselect4;
    @BindView(R.id.isselect5)
    ImageView isselect5;

    @BindView(R.id.text_next)
    TextView text_next;
    @BindView(R.id.jxsxy)
    TextView jxsxy;

    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authentication3;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        sharedPreferencesHelper= new SharedPreferencesHelper(this,
                "jumigroup");

        text_title.setText("经销商加盟");

        jxsxy.setText("《中和至养堂经销商协议》");
    }


    /**
     * Single click handler for every bound view, dispatched by view id; the binding class routes
     * all eight listeners here. The five row cases share one pattern. A tag equal to "false"
     * becomes "true", and any other tag, "true" included, becomes "false", so the row toggles;
     * then istrue updates the submit button.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.auto1:
                if (auto1.getTag().equals("false")) {
                    auto1.setTag("true");
                    isselect1.setImageDrawable(getResources().getDrawable(R.mipmap.true_tu));
                } else {
                    auto1.setTag("false");
                    isselect1.setImageDrawable(getResources().getDrawable(R.mipmap.false_tu));
                }
                // Repaints the submit button after each toggle so its colour follows whether all
                // five rows are now ticked.
                istrue();
                break;
            case R.id.auto2:
                if (auto2.getTag().equals("false")) {
                    auto2.setTag("true");
                    isselect2.setImageDrawable(getResources().getDrawable(R.mipmap.true_tu));
                } else {
                    auto2.setTag("false");
                    isselect2.setImageDrawable(getResources().getDrawable(R.mipmap.false_tu));
                }
                istrue();
                break;
            case R.id.auto3:
                if (auto3.getTag().equals("false")) {
                    auto3.setTag("true");
                    isselect3.setImageDrawable(getResources().getDrawable(R.mipmap.true_tu));
                } else {
                    auto3.setTag("false");
                    isselect3.setImageDrawable(getResources().getDrawable(R.mipmap.false_tu));
                }
                istrue();
                break;
            case R.id.auto4:
                if (auto4.getTag().equals("false")) {
                    auto4.setTag("true");
                    isselect4.setImageDrawable(getResources().getDrawable(R.mipmap.true_tu));
                } else {
                    auto4.setTag("false");
                    isselect4.setImageDrawable(getResources().getDrawable(R.mipmap.false_tu));
                }
                istrue();
                break;
            case R.id.auto5:
                if (auto5.getTag().equals("false")) {
                    auto5.setTag("true");
                    isselect5.setImageDrawable(getResources().getDrawable(R.mipmap.true_tu));
                } else {
                    auto5.setTag("false");
                    isselect5.setImageDrawable(getResources().getDrawable(R.mipmap.false_tu));
                }
                istrue();
                break;

            case R.id.close_authentication3:
                finish();
                break;
            case R.id.text_next:
                // Acts only when AppUtil.isFastClick() returns true; otherwise the tap is ignored.
                if (AppUtil.isFastClick()) {
                    // Same all-five test as istrue; the button colour is only a hint, so the check
                    // is repeated here before sending. If any row is not tagged "true", for
                    // example four of five ticked, a toast asks the user to read and accept the
                    // terms instead.
                    if (auto1.getTag().equals("true")&&auto2.getTag().equals("true")&&auto3.getTag().equals("true")&&auto4.getTag().equals("true")&&auto5.getTag().equals("true")) {
                        user_apply();
                    }else {
                        CustomToast.INSTANCE.showToast(this,"请阅读并同意条款");
                    }
                }
                break;

            case R.id.jxsxy:
                if (AppUtil.isFastClick()) {
                    intent = new Intent();
                    intent.setClass(this, XieyiActivity.class);
                    // The agreement screen is told which text to load by the fixed id "40" and
                    // receives its title as a separate extra.
                    intent.putExtra("id","40");
                    intent.putExtra("title", "中和至养堂经销商协议");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends the distributor application with the kefuImageUrl and weixinImageUrl extras this
     * activity was started with; a missing extra is put into the map as null. Request code 2 tags
     * the call, and the listener ignores responses carrying any other code.
     */
    public void user_apply() {

        Map<String, String> map = new HashMap<>();
        map.put("kefuImageUrl", getIntent().getStringExtra("kefuImageUrl"));
        map.put("weixinImageUrl", getIntent().getStringExtra("weixinImageUrl"));
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/xxm-level-change/upgrade/apply-distributor", 2,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultString, Exception error) {
                        if (requestCode == 2) {
                            JSONObject object = JSON.parseObject(resultString);
                            // A non-200 code shows the server's message. A 200 whose data is
                            // anything but "true" does nothing and leaves the user on this screen.
                            if (String.valueOf(object.getString("code").trim()).equals("200")) {
                                if (object.getString("data").toString().trim().equals("true")) {
                                    // Closes any existing status screen and the earlier
                                    // AuthenticationActivity2 screen through their static instance
                                    // fields. Once the new status screen opens, the back stack
                                    // therefore holds no older copies of them.
                                    if (AuthenticationActivity4.instance!=null) {
                                        AuthenticationActivity4.instance.finish();
                                    }
                                    if (AuthenticationActivity2.instance!=null) {
                                        AuthenticationActivity2.instance.finish();
                                    }
                                    // Opening AuthenticationActivity4 starts its own status query,
                                    // so the new screen shows the application just submitted.
                                    Intent intent = new Intent();
                                    intent.setClass(AuthenticationActivity3.this, AuthenticationActivity4.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else {
                                CustomToast.INSTANCE.showToast(context, object.getString("message"));
                            }
                        }
                    }
                });
    }

    /**
     * Sets the submit button's background to radius_ff1e1e_72 when all five row tags are "true",
     * and to radius_d8d8d8_72 when any one is not.
     */
    public void istrue(){
        if (auto1.getTag().equals("true")&&auto2.getTag().equals("true")&&auto3.getTag().equals("true")&&auto4.getTag().equals("true")&&auto5.getTag().equals("true")) {
            text_next.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
        }else {
            text_next.setBackground(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
        }
    }
}
