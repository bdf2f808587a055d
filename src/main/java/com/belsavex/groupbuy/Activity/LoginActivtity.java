/*
 * Runs the phone login screen, which offers four ways in: SMS-code login, password login,
 * one-click verification through JVerificationInterface and WeChat authorization through SendAuth.
 * onClick dispatches every tap by view id, and the text watchers set up in init recolour the login
 * button as the fields change. The current mode is held only as the string tag of
 * but_psdorcode_login, either "code_login" or "password_login". Every watcher and click branch
 * reads that tag to choose which readiness rule to apply. Both successful login responses copy the
 * returned user fields into the "jumigroup" preferences, post MsgEvent(0), finish the screen and
 * then post a LocationBean.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Bean.LocationBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Interface.JVerifyuiListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.JVerifyUIUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.MyCountDownTimer;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginActivtity extends BaseActivity {
    /**
     * Set in init and set back to null in onDestroy, so it holds the current screen only between
     * those two calls.
     */
    public static LoginActivtity instance = null;
    TextView  privacypolicy, useragreement, oneclicklogin;
    Button        login, but_code;
    ImageView autorela, but_wechat, but_psdorcode_login;
    EditText edit_phone, edit_code, edit_pasd;
    CheckBox  checkbox;
    AutoRelativeLayout Auto_code;
    AutoLinearLayout close_login, progressbar;
    /**
     * Re-entry guard for one-click login. It is set before the SDK flow starts and cleared only by
     * the JVerifyuiListener callback or by the unavailable branch. Taps that arrive while it is
     * set do nothing.
     */
    private boolean istrue = false;

    private int                                     winWidth, winHeight;
    private static final String LOGIN_CODE            = "login_code";
    private static final String LOGIN_OPERATOR        = "login_operator";
    private static final String LOGIN_CONTENT         = "login_content";
    private static final int    CENTER_ID             = 1000;
    private static final int    LOGIN_CODE_UNSET      = -1562;
    private static       Bundle savedLoginState       = new Bundle();
    private              boolean mHasPermission;

    /**
     * Bound to but_code with a 60000 ms span and 1000 ms ticks. It is started only when a code
     * request is sent and cancelled in onDestroy.
     */
    private MyCountDownTimer         myCountDownTimer;//定义CountDownTimer
    /**
     * Reads the stored "registration" value that both login requests send as registerId, and
     * receives every user field a successful login returns.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;


    /**
     * Each case handles one view id independently and returns through break. Unknown ids fall
     * through the switch with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.oneclicklogin:
                if (!istrue) {
                    istrue = true;
                    progressbar.setVisibility(View.VISIBLE);
                    JVerificationInterface.setDebugMode(true);
                    // When the SDK reports verification unavailable, the spinner is hidden, a
                    // toast asks for another login method and the guard is released so a later tap
                    // can retry.
                    boolean verifyEnable = JVerificationInterface.checkVerifyEnable(this);
                    if (verifyEnable) {
                        JVerifyUIUtil jVerifyUIUtil = new JVerifyUIUtil();
                        // On the available path the guard stays set and the spinner stays visible
                        // until JVerifyUIUtil invokes this callback.
                        jVerifyUIUtil.JVerifyUIEnable(this, progressbar, new JVerifyuiListener() {
                            @Override
                            public void onJVerifyuiResponse() {
                                progressbar.setVisibility(View.GONE);
                                istrue = false;
                            }
                        });
                    } else {
                        progressbar.setVisibility(View.GONE);
                        CustomToast.INSTANCE.showToast(this, "一键登录跳转失败，请用其他方式登陆");
                        istrue = false;
                    }

                }
                break;
            case R.id.useragreement:
                // Both agreement screens open XieyiActivity, distinguished only by the title and
                // the "id" string extra.
                Intent intent1 = new Intent();
                intent1.setClass(this, XieyiActivity.class);
                intent1.putExtra("title", "用户服务协议");
                intent1.putExtra("id", "2");
                startActivity(intent1);
                break;
            case R.id.privacypolicy:
                Intent intent2 = new Intent();
                intent2.setClass(this, XieyiActivity.class);
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("id", "3");
                startActivity(intent2);
                break;
            case R.id.but_wechat:
                // The order of checks is installed app first, then ticked agreement. Only when
                // both pass is an authorization request sent through MyApplication.wx_api. Any
                // Throwable is printed so that a tap never crashes the screen.
                try {
                    if (InstallapkUtil.isWeixinAvilible(this)) {
                        if (checkbox.isChecked()) {
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            MyApplication.wx_api.sendReq(req);
                        } else {
                            CustomToast.INSTANCE.showToast(this, "同意用户协议及隐私政策后，才可注册登录哦~");
                        }

                    } else {
                        CustomToast.INSTANCE.showToast(this, "请检测微信是否安装");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            case R.id.but_psdorcode_login:
                // Toggles the mode. Coming from code mode, the code row is hidden, the password
                // field is shown and the tag is flipped. The button background is then recomputed
                // with the rule of the mode just entered. The checkbox is not part of this
                // particular check.
                if (but_psdorcode_login.getTag().equals("code_login")) {
                    but_psdorcode_login.setImageDrawable(getResources().getDrawable(R.mipmap.code_login));
                    Auto_code.setVisibility(View.GONE);
                    edit_pasd.setVisibility(View.VISIBLE);
                    but_psdorcode_login.setTag("password_login");
                    // Password rule: an 11-character trimmed phone and any non-empty trimmed
                    // password. For example, "123" with 11 phone digits selects radius_ff1e1e_72.
                    if (edit_phone.getText().toString().trim().length() == 11 && edit_pasd.getText().toString().trim().length() > 0) {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                    } else {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                    }
                } else {
                    but_psdorcode_login.setImageDrawable(getResources().getDrawable(R.mipmap.password_login));
                    Auto_code.setVisibility(View.VISIBLE);
                    edit_pasd.setVisibility(View.GONE);
                    but_psdorcode_login.setTag("code_login");
                    // Code rule: an 11-character phone and a code of exactly 6 characters. A
                    // 5-character code keeps radius_d8d8d8_72.
                    if (edit_phone.getText().toString().trim().length() == 11 && edit_code.getText().toString().trim().length() == 6) {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                    } else {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                    }
                }

                break;
            case R.id.close_login:
                finish();
                break;
            case R.id.but_code:
                // Validation order is empty phone, then AppUtil.isMobileNO, then the format error.
                // Whitespace-only input trims to "" and gets the "enter your number" toast.
                Boolean isMobileNo = AppUtil.isMobileNO(edit_phone.getText().toString().trim());
                if (edit_phone.getText().toString().trim().equals("")) {
                    CustomToast.INSTANCE.showToast(this, "请输入您的手机号码");
                } else if (isMobileNo) {
                    // The countdown starts before postcode is called, so it runs for the full 60
                    // seconds whatever the server answers.
                    myCountDownTimer.start();//开始计时
                    CustomToast.INSTANCE.showToast(this, "验证码已发送，请稍后！");
                    postcode();
                } else {
                    CustomToast.INSTANCE.showToast(this, "手机号格式不正确");
                }
                break;
            case R.id.autorela:
                // Clicking this image toggles the agreement box by hand. Unticking always greys
                // the login button. Ticking recomputes the colour using the rule of the current
                // mode before the box is set.
                if (checkbox.isChecked()) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                    checkbox.setChecked(false);
                } else {
                    if (but_psdorcode_login.getTag().equals("code_login")) {
                        if (edit_phone.getText().toString().trim().length() == 11 && edit_code.getText().toString().trim().length() == 6) {
                            login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                        } else {
                            login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                        }
                    } else {
                        if (edit_phone.getText().toString().trim().length() == 11 && edit_pasd.getText().toString().trim().length() > 0) {
                            login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                        } else {
                            login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                        }
                    }
                    checkbox.setChecked(true);
                }
                break;
            case R.id.login:
                // The keyboard is hidden before any validation so that toasts are not covered.
                hideInput();
                boolean isMobileNO = AppUtil.isMobileNO(edit_phone.getText().toString().trim());
                // Checks run in a fixed order: agreement, non-empty phone, phone format, then the
                // mode-specific field. Only the first failing check produces a toast.
                if (checkbox.isChecked()) {
                    if (edit_phone.getText().toString().trim().equals("")) {
                        CustomToast.INSTANCE.showToast(this, "请输入您的手机号码");
                    } else if (isMobileNO) {
                        // In code mode a blank code and a short code get different toasts. For
                        // example, "12345" fails the length test and shows the "complete code"
                        // message, while 6 characters call PostCodePassword.
                        if (but_psdorcode_login.getTag().equals("code_login")) {
                            if (edit_code.getText().toString().trim().equals("")) {
                                CustomToast.INSTANCE.showToast(this, "请输入验证码");
                            } else if (edit_code.getText().toString().trim().length() != 6) {
                                CustomToast.INSTANCE.showToast(this, "请输入完整验证码");
                            } else {
                                PostCodePassword();
                            }
                        } else {
                            // In password mode any non-empty trimmed password is accepted locally.
                            // The server decides whether it is correct.
                            if (edit_pasd.getText().toString().trim().length() > 0) {
                                postRequest();
                            } else {
                                CustomToast.INSTANCE.showToast(this, "请输入登录密码");
                            }
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(this, "手机号格式不正确");
                    }
                } else {
                    CustomToast.INSTANCE.showToast(this, "同意用户协议及隐私政策后，才可注册登录哦~");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void init(Bundle bundle) {
        instance = this;
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // 60 * 1000 gives a 60000 ms countdown updated every 1000 ms.
        myCountDownTimer = new MyCountDownTimer(but_code, 60 * 1000, 1000);
        getWindowManager().getDefaultDisplay().getSize(new Point());
        edit_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Each field keeps filter first and then, where set, a length cap: 11 characters for the
        // phone, 6 for the code, none for the password. Input beyond the cap is cut off before it
        // reaches the text.
        edit_phone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        edit_code.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
        edit_pasd.setFilters(new InputFilter[]{filter});
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button's look follows phone length alone: exactly 11 trimmed characters
                // selects radius_ff1e1e_43.
                if (edit_phone.getText().toString().trim().length() == 11) {
                    but_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_43));
                } else {
                    but_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_43));
                }
                // Unlike the click handlers, these watchers also require the ticked checkbox. For
                // example, a complete phone and code with the box unticked stays radius_d8d8d8_72.
                if (but_psdorcode_login.getTag().equals("code_login")) {
                    if (edit_phone.getText().toString().trim().length() == 11 && edit_code.getText().toString().trim().length() == 6 && checkbox.isChecked()) {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                    } else {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                    }
                } else {
                    if (edit_phone.getText().toString().trim().length() == 11 && edit_pasd.getText().toString().trim().length() > 0 && checkbox.isChecked()) {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                    } else {
                        login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the code rule (6-character code, 11-character phone, ticked box) without
                // reading the mode tag.
                if (edit_code.getText().toString().trim().length() == 6 && edit_phone.getText().toString().trim().length() == 11 && checkbox.isChecked()) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                } else {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_pasd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the password rule (non-empty password, 11-character phone, ticked box)
                // without reading the mode tag.
                if (edit_pasd.getText().toString().trim().length() > 0 && edit_phone.getText().toString().trim().length() == 11 && checkbox.isChecked()) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                } else {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    // Rejects a typed space or line break
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" discards the inserted text, and null keeps it unchanged. Only a source
            // that equals a single space or a single line break is caught. For example, pasting
            // "12 34" passes through with its space intact.
            if (source.equals(" ") || source.toString().contentEquals("\n")) return "";
            return null;
        }
    };

    /**
     * Password login, sent as request type 1 with mobile, passWord and registerId. registerId
     * falls back to "" when no "registration" value is stored.
     */
    public void postRequest() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", edit_phone.getText().toString().trim());
        params.put("passWord", edit_pasd.getText().toString().trim());
        params.put("registerId", sharedPreferencesHelper.getSharedPreference("registration",""));
        HttpRequest.registerpost(this, params, MyApplication.PORT+"member-provider/api/appLogin/passwordLogin", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception e) {
                JSONObject jsonObject = JSON.parseObject(json);
                // Success is decided solely by a trimmed "code" of "200". Any other value shows
                // the server's "message" text and leaves the screen open.
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")){
                    JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                    sharedPreferencesHelper.put("token",data.getString("token"));
                    sharedPreferencesHelper.put("uid",data.getString("uid"));
                    sharedPreferencesHelper.put("name",data.getString("name"));
                    sharedPreferencesHelper.put("truename",data.getString("truename"));
                    sharedPreferencesHelper.put("avatar",data.getString("avatar"));
                    sharedPreferencesHelper.put("sex",data.getString("sex"));
                    sharedPreferencesHelper.put("level",data.getString("level"));
                    // The server key "userCode" is stored under the lowercase key "usercode".
                    // Readers of the preferences must use that spelling.
                    sharedPreferencesHelper.put("usercode",data.getString("userCode"));
                    sharedPreferencesHelper.put("xxmLevel",data.getString("xxmLevel"));
                    sharedPreferencesHelper.put("oldJumi",data.getString("oldJumi"));
                    sharedPreferencesHelper.put("locationFlag",data.getString("locationFlag"));
                    sharedPreferencesHelper.put("address",data.getString("address"));
                    // "isdialoglocation" is reset to "false" on every successful login instead of
                    // being copied from the response.
                    sharedPreferencesHelper.put("isdialoglocation","false");
                    sharedPreferencesHelper.put("mobile",data.getString("mobile"));
                    sharedPreferencesHelper.put("province",data.getString("province"));
                    sharedPreferencesHelper.put("city",data.getString("city"));
                    sharedPreferencesHelper.put("area",data.getString("area"));
                    // MsgEvent(0) is posted before finish and the LocationBean after it. finish
                    // only schedules the close, so both events are posted while this activity
                    // still exists.
                    EventBus.getDefault().post(new MsgEvent(0));
                    LoginActivtity.this.finish();
                    EventBus.getDefault().post(new LocationBean(AppManager.getInstance().getfristActivity()));
                }else {
                    CustomToast.INSTANCE.showToast(LoginActivtity.this,jsonObject.getString("message"));
                }
            }
        });
    }
    /**
     * Requests an SMS code as request type 2, with type set to the literal "登录验证". The result only
     * shows a toast: success confirms sending, and failure shows the server message.
     */
    public void postcode() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", edit_phone.getText().toString().trim());
        params.put("type", "登录验证");
        HttpRequest.registerpost(this, params, MyApplication.PORT+"member-provider/api/appLogin/sendSms", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception e) {
                if (requestType == 2) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        CustomToast.INSTANCE.showToast(LoginActivtity.this, "已将验证码发送到您的手机，请查收！");
                    } else {
                        CustomToast.INSTANCE.showToast(LoginActivtity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }
    /**
     * SMS-code login, sent as request type 3. Its success handling repeats postRequest key for
     * key, so any change to the stored user fields must be made in both places.
     */
    public void PostCodePassword() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", edit_phone.getText().toString().trim());
        params.put("code", edit_code.getText().toString().trim());
        params.put("registerId", sharedPreferencesHelper.getSharedPreference("registration",""));
        HttpRequest.registerpost(this, params, MyApplication.PORT+"member-provider/api/appLogin/messageLogin", 3, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception e) {
                // The listener ignores callbacks whose request type is not 3. That keeps this
                // handler tied to the request it was created for.
                if (requestType == 3) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        sharedPreferencesHelper.put("token",data.getString("token"));
                        sharedPreferencesHelper.put("uid",data.getString("uid"));
                        sharedPreferencesHelper.put("name",data.getString("name"));
                        sharedPreferencesHelper.put("truename",data.getString("truename"));
                        sharedPreferencesHelper.put("avatar",data.getString("avatar"));
                        sharedPreferencesHelper.put("sex",data.getString("sex"));
                        sharedPreferencesHelper.put("level",data.getString("level"));
                        sharedPreferencesHelper.put("usercode",data.getString("userCode"));
                        sharedPreferencesHelper.put("xxmLevel",data.getString("xxmLevel"));
                        sharedPreferencesHelper.put("oldJumi",data.getString("oldJumi"));
                        sharedPreferencesHelper.put("locationFlag",data.getString("locationFlag"));
                        sharedPreferencesHelper.put("address",data.getString("address"));
                        sharedPreferencesHelper.put("isdialoglocation","false");
                        sharedPreferencesHelper.put("mobile",data.getString("mobile"));
                        sharedPreferencesHelper.put("province",data.getString("province"));
                        sharedPreferencesHelper.put("city",data.getString("city"));
                        sharedPreferencesHelper.put("area",data.getString("area"));
                        EventBus.getDefault().post(new MsgEvent(0));
                        LoginActivtity.this.finish();
                        EventBus.getDefault().post(new LocationBean(AppManager.getInstance().getfristActivity()));
                    } else {
                        CustomToast.INSTANCE.showToast(LoginActivtity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // Clearing instance and cancelling the timer here stops later ticks from touching but_code
        // after the screen is gone. Any toast still showing is cancelled too.
        super.onDestroy();
        instance = null;
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        CustomToast.INSTANCE.cancelToast();
    }
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor view yet, and in that case the
        // keyboard is left alone. The 0 flag hides it without any special conditions.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
