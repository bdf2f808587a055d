/*
 * Completes WeChat sign-in and mini-program payment callbacks for the app. onCreate hands the
 * launching intent to the shared WeChat API, which calls back onReq or onResp. A successful auth
 * response runs a chain of asynchronous steps: exchange the code for an access token, fetch the
 * user profile, then ask the app's backend whether that unionid is bound. Bound users have their
 * profile saved to shared preferences and the login screen closed. Unbound users are sent to phone
 * binding. Mini-program results are forwarded on EventBus, and most paths end by finishing this
 * activity.
 */
package com.belsavex.groupbuy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.BindingPhoneActivity;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Bean.LocationBean;
import com.belsavex.groupbuy.Bean.PayBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.JVerifyUIUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.WXAccessTokenEntity;
import com.belsavex.groupbuy.Util.WXBaseRespEntity;
import com.belsavex.groupbuy.Util.WXUserInfo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Backed by the "jumigroup" preferences file; checkWeChatBound reads the push registration id
     * from it and writes the logged-in user's profile to it.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before handleIntent runs, because the callbacks it dispatches lead to
        // checkWeChatBound, which uses this helper.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // The WeChat SDK parses the intent and calls onReq or onResp on this handler.
        MyApplication.wx_api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are only logged; nothing else happens.
        Log.i("WXTest", "onResp OK");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Round-trips the SDK response through JSON into WXBaseRespEntity, so the authorization
        // code can be read with getCode; that value is what the token request sends.
        WXBaseRespEntity wxBaseRespEntity = JSON.parseObject(JSON.toJSONString(resp), WXBaseRespEntity.class);
        LogUtil.e("WXTest", "onResp OK");
        // Denied, cancelled and unrecognised error codes each log and close the activity; only
        // ERR_OK does further work.
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                LogUtil.e("WXTest", "onResp ERR_AUTH_DENIED");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                LogUtil.e("WXTest", "onResp OK");
                // The response type tells which SDK command produced it: sign-in, type 2, or a
                // mini-program launch.
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                    String code = sendAuthResp.code;
                    // First OAuth step. The one-time code is exchanged for an access token and
                    // openid. The call is asynchronous, so the activity stays open until a
                    // callback finishes it.
                    OkHttpUtils
                            .get()
                            .url("https://api.weixin.qq.com/sns/oauth2/access_token")
                            .addParams("appid", "YOUR_WECHAT_APP_ID")
                            .addParams("secret", MyApplication.WeChatSecret)
                            .addParams("code", wxBaseRespEntity.getCode())
                            .addParams("grant_type", "authorization_code")
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    // A network failure ends the sign-in attempt by closing the
                                    // activity.
                                    finish();
                                    LogUtil.e(getClass().getSimpleName(), "请求错误:" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    WXAccessTokenEntity wxAccessTokenEntity = JSON.parseObject(response, WXAccessTokenEntity.class);
                                    // fastjson returns null only when the body does not parse into
                                    // an object; any parsed entity goes on to the profile request.
                                    if (wxAccessTokenEntity != null) {
                                        getUserInfo(wxAccessTokenEntity);
                                    } else {
                                        LogUtil.e(getClass().getSimpleName(), "获取失败:");
                                        finish();
                                    }
                                }
                            });
                } else if (resp.getType() == 2) {
                    // Type 2 responses close the activity without any other work.
                    finish();
                }else if (resp.getType() ==ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    //小程序微信支付
                    WXLaunchMiniProgram.Resp _resp = (WXLaunchMiniProgram.Resp) resp;
                    LogUtil.e("caicai",_resp.extMsg);
                    // The extMsg string returned by the mini program is posted as a PayBean for
                    // EventBus subscribers, then the activity closes.
                    EventBus.getDefault().post(new PayBean(_resp.extMsg));
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                LogUtil.e("WXTest", "onResp ERR_USER_CANCEL ");
                finish();
                break;
            default:
                LogUtil.e("WXTest", "onResp default errCode " + resp.errCode);
                finish();
                break;

        }
    }
    /**
     * Second OAuth step: the token and openid from the first step are used to fetch the WeChat
     * profile. Only a profile with a non-empty unionid goes on to the backend check; otherwise the
     * activity closes.
     */
    private void getUserInfo(final WXAccessTokenEntity wxAccessTokenEntity) {
        OkHttpUtils
                .get()
                .url("https://api.weixin.qq.com/sns/userinfo")
                .addParams("access_token", wxAccessTokenEntity.getAccess_token())
                .addParams("openid", wxAccessTokenEntity.getOpenid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.e(getClass().getSimpleName(), e.getMessage());
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final WXUserInfo wxResponse = JSON.parseObject(response, WXUserInfo.class);
                        if (wxResponse != null && !TextUtils.isEmpty(wxResponse.getUnionid())) {
                            checkWeChatBound(wxResponse);
                        } else {
                            LogUtil.e(getClass().getSimpleName(), "获取失败:");
                            finish();
                        }

                    }

                });
    }
        /**
         * Asks the backend whether this unionid already belongs to an account. It sends the
         * unionId and the stored "registration" id, which defaults to an empty string, and tags
         * the request with code 3. The body's "code" field decides the branch: the string "200"
         * means bound.
         */
        public void checkWeChatBound(final WXUserInfo wxResponse){
            Map<String, Object> params=new HashMap<>();
            params.put("unionId",wxResponse.getUnionid());
            params.put("registerId",sharedPreferencesHelper.getSharedPreference("registration",""));
            HttpRequest.registerpost(WXEntryActivity.this, params, MyApplication.PORT+ "member-provider/api/appLogin/checkWeChatBound", 3, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int requestCode, String resultJson, java.lang.Exception exception) {
                    // Only responses tagged with request code 3, the tag set above, are handled.
                    if (requestCode == 3) {
                        JSONObject jsStr = JSON.parseObject(resultJson);
                        String code = jsStr.getString("code");
                        // Trimming first means a code of " 200 " still counts as bound. Any other
                        // value, such as "500", takes the unbound branch.
                        if (String.valueOf(code.trim()).equals("200")) {
                            // The "data" object carries the session token and profile fields,
                            // which are copied under fixed preference keys that other screens
                            // read.
                            JSONObject js = JSON.parseObject(jsStr.getString("data"));
                            sharedPreferencesHelper.put("token",  js.getString("token"));
                            sharedPreferencesHelper.put("uid", js.getString("uid"));
                            sharedPreferencesHelper.put("name", js.getString("name"));
                            sharedPreferencesHelper.put("truename", js.getString("truename"));
                            sharedPreferencesHelper.put("avatar",js.getString("avatar"));
                            sharedPreferencesHelper.put("sex", js.getString("sex"));
                            sharedPreferencesHelper.put("level",js.getString("level"));
                            sharedPreferencesHelper.put("usercode",js.getString("userCode"));
                            sharedPreferencesHelper.put("xxmLevel",js.getString("xxmLevel"));
                            sharedPreferencesHelper.put("oldJumi",js.getString("oldJumi"));
                            sharedPreferencesHelper.put("locationFlag",js.getString("locationFlag"));
                            sharedPreferencesHelper.put("address",js.getString("address"));
                            // Reset to "false" on every successful WeChat login.
                            sharedPreferencesHelper.put("isdialoglocation", "false");
                            // 手机号码
                            sharedPreferencesHelper.put("mobile",js.getString("mobile"));
                            sharedPreferencesHelper.put("province",js.getString("province"));
                            sharedPreferencesHelper.put("city",js.getString("city"));
                            sharedPreferencesHelper.put("area",js.getString("area"));
                            // Tells subscribers that login finished; LocationBean carries the
                            // first activity that AppManager tracks.
                            EventBus.getDefault().post(new MsgEvent(0));
                            EventBus.getDefault().post(new LocationBean(AppManager.getInstance().getfristActivity()));
                            // 登陆成功关闭该界面
                            LoginActivtity.instance.finish();
                            WXEntryActivity.this.finish();

                        } else {
                            // Not bound: the phone number must be linked first, either on a
                            // binding screen or through JVerification one-tap login.
                            JVerificationInterface.setDebugMode(true);
                            // 判断是否支持认证登陆
                            if (!JVerificationInterface.checkVerifyEnable(WXEntryActivity.this)) {
                                Intent intent = new Intent();
                                intent.setClass(WXEntryActivity.this,
                                        BindingPhoneActivity.class);
                                intent.putExtra("wxResponse",wxResponse);
                                startActivity(intent);
                                WXEntryActivity.this.finish();
                            } else {
                                // Otherwise the JVerification UI is opened with the same profile
                                // so it can finish binding.
                                JVerifyUIUtil jVerifyUIUtil = new JVerifyUIUtil();
                                jVerifyUIUtil.JVerifyUIwx(WXEntryActivity.this, wxResponse);
                            }
                            // On both unbound paths the backend's message is shown as a toast,
                            // then this activity is closed.
                            CustomToast.INSTANCE.showToast(WXEntryActivity.this, jsStr.getString("message"));
                            WXEntryActivity.this.finish();
                        }
                    }
                }
            });
    }
}
