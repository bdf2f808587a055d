/*
 * Binds a phone number to a WeChat sign-in. The user types an 11-digit number and a 6-digit SMS
 * code, and two text watchers swap the button backgrounds as those lengths are reached. Tapping
 * the code button validates the number, starts a 60-second countdown on that button and calls
 * postcode. Tapping login validates both fields and calls loginWeChart, which sends the WeChat
 * profile from the intent together with the phone, the code and the stored registration id. On
 * success the returned user fields are saved to the "jumigroup" preferences, a MsgEvent(0) is
 * posted and the screen is closed through AppManager.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.MyCountDownTimer;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.WXUserInfo;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机号
 */
public class BindingPhoneActivity extends BaseActivity {

    /**
     * These view fields are package-private so BindingPhoneActivity_ViewBinding can assign them
     * before init runs.
     */
    AutoRelativeLayout Auto_close_binding;//返回
    EditText edit_phone;//输入手机号
    EditText edit_code;//输入验证码
    Button but_code;//发送验证码
    Button login;//登录

    private MyCountDownTimer myCountDownTimer;

    /**
     * Read from the "wxResponse" extra in init; loginWeChart reads every profile field from it, so
     * it must be present before login.
     */
    private WXUserInfo wxResponse;//微信信息
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Rejects an inserted chunk that is exactly one space or one newline by replacing it with an
     * empty string; returning null keeps any other input as typed. A pasted "1 2" still passes,
     * because only the whole chunk is compared.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int dstart, int dend, Spanned dest, int dstart1, int dend1) {
            if (charSequence.equals(" ") || charSequence.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindingphone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The same preferences file supplies the registration id at login and receives the user
        // data saved after a successful login.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // The activity must be started with extras that hold a WXUserInfo under "wxResponse";
        // getExtras() is used directly.
        wxResponse = (WXUserInfo) getIntent().getExtras().get("wxResponse");
        // Drives but_code for 60000 ms in 1000 ms steps; the timer is started from onClick, not
        // here.
        myCountDownTimer = new MyCountDownTimer(but_code, 60000, 1000);
        edit_phone.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit_code.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The blank filter runs before LengthFilter, so a typed space is dropped before the
        // 11-character cap is counted; the code field is capped at 6 in the same way.
        edit_phone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        edit_code.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(6)});
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // but_code is highlighted only at exactly 11 characters. Login is highlighted only
            // when the phone has 11 characters and the code has 6, so a 10-digit phone greys both
            // buttons.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit_phone.getText().toString().trim().length() == 11) {
                    but_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_43));
                } else {
                    but_code.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_43));
                }

                if (edit_phone.getText().toString().trim().length() == 11 && edit_code.getText().toString().trim().length() == 6) {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                } else {
                    login.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_72));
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
                if (edit_code.getText().toString().trim().length() == 6 && edit_phone.getText().toString().trim().length() == 11) {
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

    /**
     * 发送验证码
     */
    public void postcode() {
        // Sends the trimmed phone with type "登录验证" under request code 2. The listener acts only on
        // that code: it shows a confirmation when the response code is "200", and otherwise shows
        // the server's message field.
        Map map = new HashMap<>();
        map.put("mobile", edit_phone.getText().toString().trim());
        map.put("type", "登录验证");
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/appLogin/sendSms", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 2) {
                    JSONObject responeJson = JSON.parseObject(resultString);
                    if (String.valueOf(responeJson.getString("code").trim()).equals("200")) {
                        CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "已将验证码发送到您的手机，请查收！");
                    } else {
                        CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, responeJson.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Uses request code 3. Its map mixes the WeChat profile fields from wxResponse with the typed
     * phone and code, and sends an empty token.
     */
    public void loginWeChart() {
        Map map = new HashMap<>();
        map.put("city", wxResponse.getCity());//城市
        map.put("code ", edit_code.getText().toString().trim());//验证码
        map.put("headimgurl ", wxResponse.getHeadimgurl());//头像地址
        map.put("mobile", edit_phone.getText().toString().trim());//手机号码
        map.put("nickname", wxResponse.getNickname());//昵称
        map.put("openid", wxResponse.getOpenid());//微信的openid
        // Read from the "registration" key of the same preferences, defaulting to an empty string
        // when that key is absent.
        Object registrationId = sharedPreferencesHelper.getSharedPreference("registration", "");
        map.put("registerId", registrationId);
        map.put("privilege", wxResponse.getPrivilege());
        map.put("province", wxResponse.getProvince());
        map.put("sex", wxResponse.getSex());
        map.put("token", "");
        map.put("unionid ", wxResponse.getUnionid());//微信的统一id
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/appLogin/loginWeChart", 3, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 3) {
                    JSONObject responeJson = JSON.parseObject(resultString);
                    if (String.valueOf(responeJson.getString("code").trim()).equals("200")) {
                        // The data field is itself a JSON string and is parsed again. All seven
                        // user fields are written to preferences before MsgEvent(0) is posted, so
                        // subscribers to that event can already read them.
                        JSONObject data = JSON.parseObject(responeJson.getString("data"));
                        sharedPreferencesHelper.put("token", data.getString("token"));
                        sharedPreferencesHelper.put("uid", data.getString("uid"));
                        sharedPreferencesHelper.put("name", data.getString("name"));
                        sharedPreferencesHelper.put("truename", data.getString("truename"));
                        sharedPreferencesHelper.put("avatar", data.getString("avatar"));
                        sharedPreferencesHelper.put("sex", data.getString("sex"));
                        sharedPreferencesHelper.put("level", data.getString("level"));
                        EventBus.getDefault().post(new MsgEvent(0));
                        AppManager.getInstance().finishActivity();
                    } else {
                        CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, responeJson.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Reached through the binding's debounced listeners for the back area, the code button and the
     * login button.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Auto_close_binding://普通返回
                finish();
                break;
            case R.id.but_code://发送验证码
                // Emptiness is tested before the format result is used. An empty field gets the
                // "enter your number" prompt, while "12345" gets the format error.
                Boolean isPhone = AppUtil.isMobileNO(edit_phone.getText().toString().trim());
                if (edit_phone.getText().toString().trim().equals("")) {
                    CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "请输入您的手机号码");
                } else if (isPhone) {
                    // The countdown starts and the toast shows before the request is sent, so both
                    // happen even when the request later fails.
                    myCountDownTimer.start();
                    CustomToast.INSTANCE.showToast(this, "验证码已发送，请稍后！");
                    postcode();
                } else {
                    CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "手机号格式不正确");
                }
                break;
            case R.id.login://登录
                Boolean isMobileNO = AppUtil.isMobileNO(edit_phone.getText().toString().trim());
                if (edit_phone.getText().toString().trim().equals("")) {
                    CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "请输入您的手机号码");
                } else if (isMobileNO) {
                    // The code is checked only after the phone is valid. An empty code stops
                    // first, then any other length than 6, such as "1234", stops with an
                    // incomplete-code message. Only a 6-character code reaches loginWeChart.
                    if (edit_code.getText().toString().trim().equals("")) {
                        CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "请输入验证码");
                    } else if (edit_code.getText().toString().trim().length() != 6) {
                        CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "请输入完整验证码");
                    } else {
                        loginWeChart();
                    }
                } else {
                    CustomToast.INSTANCE.showToast(BindingPhoneActivity.this, "手机号格式不正确");
                }
                break;
        }
    }
}
