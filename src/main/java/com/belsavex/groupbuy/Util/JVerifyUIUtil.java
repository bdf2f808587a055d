/*
 * Drives one-tap phone-number login through the JVerification SDK, either as a plain login or as
 * the phone-binding step of a WeChat login. Each public entry point opens the shared preferences
 * helper, installs a full-screen portrait auth page built by one of the two config builders, and
 * then starts loginAuth. The SDK callback is moved onto the UI thread and routed by result code. A
 * token that comes back with code 6000 goes to the backend through toSuccessActivity or
 * loginWeChart, which copy the reply field by field into shared preferences, announce the login
 * over EventBus and dismiss the auth page. The custom link on each page leads to the normal login
 * screen or to the phone-binding screen instead.
 */
package com.belsavex.groupbuy.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.belsavex.groupbuy.Activity.BindingPhoneActivity;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Bean.LocationBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Interface.JVerifyuiListener;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JVerifyUIUtil {

    /**
     * Opened by JVerifyUIEnable and JVerifyUIwx. toSuccessActivity and loginWeChart read and write
     * through it, so one of those entry points must run first on the same instance or the field is
     * still null when they use it.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Returns the string "false" at once, whatever happens; the real outcome arrives later through
     * the SDK callback. Context must be an Activity, because the callback casts it to call
     * runOnUiThread.
     */
    public String JVerifyUIEnable(final Context context, AutoLinearLayout mAutoNavBar,final  JVerifyuiListener listen) {
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
        // The UI config is set before loginAuth, so the auth page that call opens is built from
        // it.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(context),null);
        JVerificationInterface.loginAuth(context, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject object) {
                String result = "operator=" + operator + ",code=" + code + "\ncontent=" + content;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the UI thread. listen is notified for every result code before
                        // the routing below, so it fires whether or not login goes on.
                        listen.onJVerifyuiResponse();
                        // With code 6000, content is passed on as the login token. Codes other
                        // than 6000 and 6002 go to toFailedActivigy.
                        if (code == 6000) {
                            toSuccessActivity(context, content);
                        } else if (code == 6002) {

                        } else {
                            toFailedActivigy(context, code, content);
                        }
                    }
                });
            }
        });

        return "false";
    }


    /**
     * WeChat variant of JVerifyUIEnable with the same flow and the same "false" return. Here code
     * 6000 hands the user info and token to loginWeChart, and the auth page's link offers binding
     * another number.
     */
    public String JVerifyUIwx(final Context context, final WXUserInfo wxResponse) {
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfigwx(context,wxResponse),null);
        JVerificationInterface.loginAuth(context, false, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator, JSONObject object) {
                String result = "operator=" + operator + ",code=" + code + "\ncontent=" + content;
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 6000) {
                            loginWeChart(wxResponse,content,context);
                        } else if (code == 6002) {

                        } else {

                        }
                    }
                });
            }
        });
        return "false";
    }


    /**
     * Builds the plain-login auth page. The logo, number field and login button are stacked by the
     * vertical offsets 103, 200 and 270. The privacy checkbox starts unchecked, and a hint toast
     * asks the user to accept the two agreements, whose paths are read from MyApplication, before
     * logging in.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig(final Context context) {
        JVerifyUIConfig.Builder portraitBuilder = new JVerifyUIConfig.Builder();
        portraitBuilder
                .setStatusBarColorWithNav(true)
                .setSloganTextColor(0xFFD0D0D9)
                .setLogoOffsetY(103)
                .setNumFieldOffsetY(200)
                .setPrivacyState(false)
                .setLogoImgPath("ic_icon")
                .setLogoHeight(80)
                .setLogoWidth(80)
                .setNavTransparent(true)
                .setNavReturnImgPath("btn_back")
                .setCheckedImgPath("select1")
                .setUncheckedImgPath("unselect1")
                .setSloganBottomOffsetY(10)
                .setSloganTextColor(0xff999999)
                .setSloganTextSize(10)
                .setNumberColor(0xFF222328)
                .setLogBtnImgPath("umcsdk_login_btn_bg")
                .setLogBtnTextColor(0xFF000000)
                .setLogBtnText("")
                .setLogBtnOffsetY(270)
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                .setAppPrivacyColor(0xff999999, 0xFF3191FF)
                .setPrivacyText("阅读并同意", "并授权示例商城获得本机手机号码")
                .setAppPrivacyOne("《用户协议》", MyApplication.userxieyipath)
                .setAppPrivacyTwo("《隐私政策》", MyApplication.yinsixieyipath)
                .enableHintToast(true, Toast.makeText(context, "同意用户协议及隐私政策后，才可注册登录哦~", Toast.LENGTH_LONG))
                .setPrivacyWithBookTitleMark(true)                  //隐私栏中的服务协议的协议名是否加书名号《》
                .setPrivacyTextCenterGravity(true)                     //隐私条款文字对齐方式（多行居中对齐，单行居左对齐）
                .setPrivacyTextSize(12)
                .setPrivacyOffsetX(10)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyCheckboxSize(13);


        // The link is wrap-content sized (-2), centred horizontally, and pushed 332 dp below the
        // parent top by a margin converted through dp2Pix.
        RelativeLayout.LayoutParams layoutParamDL = new RelativeLayout.LayoutParams(-2, -2);
        layoutParamDL.setMargins(0, dp2Pix(context, 332), 0, 0);
        layoutParamDL.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamDL.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView other = new TextView(context);
        other.setText("其他方式登录");
        other.setLayoutParams(layoutParamDL);
        portraitBuilder.addCustomView(other, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context clickContext, View view) {
                // Starts the login screen only when no instance is recorded, so an open login
                // screen is not stacked twice. The auth page is dismissed either way, which leaves
                // the user on that screen.
                if (LoginActivtity.instance == null) {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivtity.class);
                    context.startActivity(intent);
                }
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        // Built fresh on each call, so the hint toast and the link view belong to the context
        // passed in.
        return portraitBuilder.build();
    }


    /**
     * Same layout as getFullScreenPortraitConfig, except for the login button image and the custom
     * link, which here opens the screen for binding a different phone number.
     */
    private JVerifyUIConfig getFullScreenPortraitConfigwx(final Context context, final WXUserInfo wxResponse) {
        JVerifyUIConfig.Builder portraitBuilder = new JVerifyUIConfig.Builder();
        portraitBuilder
                .setStatusBarColorWithNav(true)
                .setSloganTextColor(0xFFD0D0D9)
                .setCheckedImgPath("select1")
                .setUncheckedImgPath("unselect1")
                .setLogoOffsetY(103)
                .setNumFieldOffsetY(200)
                .setPrivacyState(false)
                .setLogoImgPath("ic_icon")
                .setLogoHeight(80)
                .setLogoWidth(80)
                .setNavTransparent(true)
                .setNavReturnImgPath("btn_back")
                .setSloganBottomOffsetY(10)
                .setSloganTextColor(0xff999999)
                .setSloganTextSize(10)
                .setNumberColor(0xFF222328)
                .setLogBtnImgPath("selector_btn_bangding")
                .setLogBtnTextColor(0xFF000000)
                .setLogBtnText("")
                .setLogBtnOffsetY(270)
                .setLogBtnWidth(300)
                .setLogBtnHeight(45)
                .setAppPrivacyColor(0xff999999, 0xFF3191FF)
                .setPrivacyText("阅读并同意", "并授权示例商城获得本机手机号码")
                .setAppPrivacyOne("《用户协议》", MyApplication.userxieyipath)
                .setAppPrivacyTwo("《隐私政策》", MyApplication.yinsixieyipath)
                .enableHintToast(true, Toast.makeText(context, "同意用户协议及隐私政策后，才可注册登录哦~", Toast.LENGTH_LONG))
                .setPrivacyWithBookTitleMark(true)                  //隐私栏中的服务协议的协议名是否加书名号《》
                .setPrivacyTextCenterGravity(true)                     //隐私条款文字对齐方式（多行居中对齐，单行居左对齐）
                .setPrivacyCheckboxHidden(false)
                .setPrivacyCheckboxInCenter(false)
                .setPrivacyCheckboxSize(13)
                .setPrivacyTextSize(12)
                .setPrivacyOffsetX(10);


        RelativeLayout.LayoutParams layoutParamDL = new RelativeLayout.LayoutParams(-2, -2);
        layoutParamDL.setMargins(0, dp2Pix(context, 332), 0, 0);
        layoutParamDL.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamDL.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView other = new TextView(context);
        other.setText("绑定其他手机号");
        other.setLayoutParams(layoutParamDL);
        portraitBuilder.addCustomView(other, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context clickContext, View view) {
                Intent intent = new Intent();
                intent.setClass(context, BindingPhoneActivity.class);
                // Passes the WeChat profile under the key "wxResponse". This putExtra call
                // compiles only because WXUserInfo is Serializable or Parcelable.
                intent.putExtra("wxResponse", wxResponse);
                context.startActivity(intent);
                JVerificationInterface.dismissLoginAuthActivity();
            }
        });
        return portraitBuilder.build();
    }

    /**
     * Converts dp to pixels with rounding. At density 2.0, 332 dp gives 332*2+0.5 = 664.5, which
     * truncates to 664. If reading the display metrics throws, the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }


    /**
     * Opens the login screen when none is recorded. Otherwise it shows a toast saying
     * authentication is not supported in the current environment.
     */
    private void toFailedActivigy(Context context, int code, String content) {
        if (LoginActivtity.instance == null) {
            Intent intent = new Intent();
            intent.setClass(context, LoginActivtity.class);
            ((Activity) context).startActivity(intent);
        } else {
            CustomToast.INSTANCE.showToast(context,"当前环境下不支持认证") ;
        }
    }


    /**
     * Exchanges the trimmed SDK token, together with the id stored under "registration", for a
     * session. Request code 1 tags this call, and the listener acts only on that code.
     */
    public void toSuccessActivity(final Context context, String content) {
        Map<String, String> param = new HashMap<>();
        param.put("loginToken ", content.trim());
        // Sent as an empty string when no registration id has been stored.
        param.put("registerId", sharedPreferencesHelper.getSharedPreference("registration", ""));
        HttpRequest.registerpost(context, param, MyApplication.PORT + "member-provider/api/appLogin/loginTokenVerify", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 1) {
                    com.alibaba.fastjson.JSONObject jb = JSON.parseObject(resultJson);
                    // The code field is compared as a trimmed string, so a numeric 200 or a padded
                    // " 200" both match.
                    if (String.valueOf(jb.getString("code").trim()).equals("200")) {
                        com.alibaba.fastjson.JSONObject jbdata = JSON.parseObject(jb.getString("data"));
                        // Each data field is stored under its own name, except userCode, which is
                        // stored as "usercode". loginWeChart writes the same keys, so any key
                        // change must be made in both methods.
                        sharedPreferencesHelper.put("token", jbdata.getString("token"));
                        sharedPreferencesHelper.put("uid", jbdata.getString("uid"));
                        sharedPreferencesHelper.put("name", jbdata.getString("name"));
                        sharedPreferencesHelper.put("truename", jbdata.getString("truename"));
                        sharedPreferencesHelper.put("avatar", jbdata.getString("avatar"));
                        sharedPreferencesHelper.put("sex", jbdata.getString("sex"));
                        sharedPreferencesHelper.put("level", jbdata.getString("level"));
                        sharedPreferencesHelper.put("usercode", jbdata.getString("userCode"));
                        sharedPreferencesHelper.put("xxmLevel", jbdata.getString("xxmLevel"));
                        sharedPreferencesHelper.put("oldJumi", jbdata.getString("oldJumi"));
                        sharedPreferencesHelper.put("locationFlag", jbdata.getString("locationFlag"));
                        sharedPreferencesHelper.put("address", jbdata.getString("address"));
                        // Reset to "false" on every login rather than copied from the reply.
                        sharedPreferencesHelper.put("isdialoglocation", "false");
                        sharedPreferencesHelper.put("mobile", jbdata.getString("mobile"));
                        sharedPreferencesHelper.put("province", jbdata.getString("province"));
                        sharedPreferencesHelper.put("city", jbdata.getString("city"));
                        sharedPreferencesHelper.put("area", jbdata.getString("area"));
                        // Posted only after the preferences are written, so subscribers that read
                        // the token or location get the new values. LocationBean carries whatever
                        // AppManager's getfristActivity returns.
                        EventBus.getDefault().post(new MsgEvent(0));
                        EventBus.getDefault().post(new LocationBean(AppManager.getInstance().getfristActivity()));
                        // Closes the login screen if one is open, then the auth page, so the user
                        // lands on the screen beneath them.
                        if (LoginActivtity.instance != null) {
                            LoginActivtity.instance.finish();
                        }
                        JVerificationInterface.dismissLoginAuthActivity();

                    } else {
                        // On a rejected token the auth page stays open, because
                        // dismissLoginAuthActivity runs only on success.
                        CustomToast.INSTANCE.showToast(context, jb.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * 微信登录
     */
    public void loginWeChart(final WXUserInfo wxResponse,String content, final Context context) {
        // Sends the WeChat profile with the one-tap token from JVerifyUIwx. code and mobile are
        // sent as empty strings.
        Map<String, String> param = new HashMap<>();
        param.put("city", wxResponse.getCity());
        param.put("code ", "");
        param.put("headimgurl ", wxResponse.getHeadimgurl());
        param.put("mobile", "");
        param.put("nickname", wxResponse.getNickname());
        param.put("openid", wxResponse.getOpenid());
        param.put("privilege", wxResponse.getPrivilege());
        param.put("province", wxResponse.getProvince());
        param.put("sex", wxResponse.getSex());
        param.put("token", content);
        param.put("unionid ", wxResponse.getUnionid());
        param.put("registerId", sharedPreferencesHelper.getSharedPreference("registration", ""));
        // Request code 3 separates this reply from toSuccessActivity's code 1. Success handling
        // matches that method key for key.
        HttpRequest.registerpost(context, param, MyApplication.PORT + "member-provider/api/appLogin/loginWeChart", 3, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 3) {
                    com.alibaba.fastjson.JSONObject jb = JSON.parseObject(resultJson);
                    if (String.valueOf(jb.getString("code").trim()).equals("200")) {
                        com.alibaba.fastjson.JSONObject jbdata = JSON.parseObject(jb.getString("data"));
                        sharedPreferencesHelper.put("token", jbdata.getString("token"));
                        sharedPreferencesHelper.put("uid", jbdata.getString("uid"));
                        sharedPreferencesHelper.put("name", jbdata.getString("name"));
                        sharedPreferencesHelper.put("truename", jbdata.getString("truename"));
                        sharedPreferencesHelper.put("avatar", jbdata.getString("avatar"));
                        sharedPreferencesHelper.put("sex", jbdata.getString("sex"));
                        sharedPreferencesHelper.put("level", jbdata.getString("level"));
                        sharedPreferencesHelper.put("usercode", jbdata.getString("userCode"));
                        sharedPreferencesHelper.put("xxmLevel", jbdata.getString("xxmLevel"));
                        sharedPreferencesHelper.put("oldJumi", jbdata.getString("oldJumi"));
                        sharedPreferencesHelper.put("locationFlag", jbdata.getString("locationFlag"));
                        sharedPreferencesHelper.put("address", jbdata.getString("address"));
                        sharedPreferencesHelper.put("isdialoglocation", "false");
                        sharedPreferencesHelper.put("mobile", jbdata.getString("mobile"));
                        sharedPreferencesHelper.put("province", jbdata.getString("province"));
                        sharedPreferencesHelper.put("city", jbdata.getString("city"));
                        sharedPreferencesHelper.put("area", jbdata.getString("area"));
                        EventBus.getDefault().post(new MsgEvent(0));
                        EventBus.getDefault().post(new LocationBean(AppManager.getInstance().getfristActivity()));
                        if (LoginActivtity.instance != null) {
                            LoginActivtity.instance.finish();
                        }
                        // Unlike toSuccessActivity, this also finishes the context activity after
                        // dismissing the auth page, so context must be an Activity here too.
                        JVerificationInterface.dismissLoginAuthActivity();
                        ((Activity) context).finish();
                    } else {
                        CustomToast.INSTANCE.showToast(context, jb.getString("message"));
                    }
                }
            }
        });
    }
}
