/*
 * Lets the user set a six-digit payment password, confirmed by an SMS code. init() starts a
 * countdown tied to the code button, fills the phone number from shared preferences, caps the
 * three inputs and recolors the submit button as they change. The code button sends the SMS
 * request. The submit button posts the reset request once edit() and pasd() both pass. Both
 * requests send the number shown in text_phone, so whatever was stored under "mobile" is what goes
 * to the server.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MyCountDownTimerpaypasd;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswordActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    TextView text_phone;
    EditText edit_pasd;
    EditText edit_pasdtrue;
    EditText edit_code;
    Button text_code;

    TextView tv_submit;
    private MyCountDownTimerpaypasd myCountDownTimer;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    /**
     * Handles clicks that the view binding forwards from the close, code and submit views. Both
     * network actions run only when AppUtil.isFastClick() returns true.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.text_code:
                if (AppUtil.isFastClick()) {
                    // The countdown starts and the toast shows before the request is sent,
                    // whatever the server later answers.
                    myCountDownTimer.start();
                    CustomToast.INSTANCE.showToast(SetPayPasswordActivity.this, "验证码已发送，请稍后！");
                    postcode();
                }
                break;
            case R.id.tv_submit:
                if (AppUtil.isFastClick()) {
                    if (edit()) {
                        // Submission needs edit() to pass and pasd() to return an empty string.
                        // Any other pasd() result becomes the toast text; for example, entries
                        // 123456 and 123457 give the mismatch message.
                        if (pasd().equals("")){
                            resetPayPwd();
                        }else{
                            CustomToast.INSTANCE.showToast(SetPayPasswordActivity.this, pasd());
                        }


                    }
                }

                break;
        }
    }

    @Override
    protected void init(Bundle bundle) {
        // The timer gets the code button, a 60000 ms span and 1000 ms steps, which makes 60 ticks.
        // It is kept in a field so the code click and onDestroy can reach it.
        myCountDownTimer = new MyCountDownTimerpaypasd(text_code, 60000, 1000, SetPayPasswordActivity.this);
        sharedPreferencesHelper=new SharedPreferencesHelper(SetPayPasswordActivity.this,"jumigroup");
        title_name.setText("设置密码");
        // Falls back to an empty string when no mobile number is stored, and that empty value is
        // then sent as the mobile in both requests.
        text_phone.setText(sharedPreferencesHelper.getSharedPreference("mobile","").toString());
        // Each input combines the inherited filter with a 6-character cap, so typing or pasting
        // beyond six characters is cut off.
        edit_pasd.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(6)});
        edit_pasdtrue.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(6)});
        edit_code.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(6)});
        // All three watchers run the same edit() check on every change. The submit background
        // therefore reflects all three fields, not just the one being edited.
        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit()) {
                    tv_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_43));
                } else {
                    tv_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_43));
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
                if (edit()) {
                    tv_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_43));
                } else {
                    tv_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_43));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_pasdtrue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edit()) {
                    tv_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_43));
                } else {
                    tv_submit.setBackgroundDrawable(getResources().getDrawable(R.drawable.radius_d8d8d8_43));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Posts the phone, both password entries and the code as request type 2. Only the phone is
     * trimmed; the other values are sent as typed.
     */
    public void resetPayPwd() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile",text_phone.getText().toString().trim());
        map.put("againPayPwd", edit_pasdtrue.getText().toString());
        map.put("code", edit_code.getText().toString());
        map.put("payPwd", edit_pasd.getText().toString());


        HttpRequest.registerpost(SetPayPasswordActivity.this, map, MyApplication.PORT + "member-provider/api/userinfo/resetPayPwd", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String result, Exception error) {
                // Reacts only to the request type it was registered with. A code of "200" closes
                // the screen; any other code shows the server's message field.
                if (requestType==2){
                    JSONObject jsonObject= JSON.parseObject(result);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")){
                        CustomToast.INSTANCE.showToast(SetPayPasswordActivity.this,"支付密码设置成功");
                        finish();
                    }else{
                        CustomToast.INSTANCE.showToast(SetPayPasswordActivity.this,jsonObject.getString("message"));
                    }
                }

            }
        });
    }
    public void postcode() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile",text_phone.getText().toString().trim());
        // The type field is a fixed literal sent with every code request from this screen.
        map.put("type", "设置支付密码验证");

        HttpRequest.registerpost(SetPayPasswordActivity.this, map, MyApplication.PORT + "member-provider/api/appLogin/sendSms", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String result, Exception error) {
                if (requestType==2){
                    JSONObject jsonObject= JSON.parseObject(result);
                    // Success only shows a second toast, because the click handler has already
                    // started the countdown.
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")){
                        CustomToast.INSTANCE.showToast(SetPayPasswordActivity.this,"已将验证码发送到您的手机，请查收！");
                    }else{
                        CustomToast.INSTANCE.showToast(SetPayPasswordActivity.this,jsonObject.getString("message"));
                    }
                }

            }
        });
    }

    /**
     * Returns true only when the code is non-empty and both password entries are non-empty with
     * exactly 6 characters after trimming. For example, " 12345" passes the 6-character filter but
     * trims to 5 and fails. The code's length is not checked.
     */
    public boolean edit() {
        if (edit_code.getText().toString().equals("")||edit_pasd.getText().toString().equals("")||edit_pasdtrue.getText().toString().equals("") || edit_pasd.getText().toString().trim().length() != 6||edit_pasdtrue.getText().toString().trim().length() != 6){
            return false;
        }else {
            return true;
        }
    }
    /**
     * Checks equality first, so differing entries report the mismatch even when their lengths are
     * also wrong. The length branch compares untrimmed text, unlike edit(). An empty result means
     * the entries are usable.
     */
    public String pasd(){
        if (!edit_pasdtrue.getText().toString().equals(edit_pasd.getText().toString())){
            return "两次输入密码不一致，请重新输入";
        }else if (edit_pasdtrue.getText().toString().length() != 6 || edit_pasd.getText().toString().length() != 6) {
            return "请输入6位数密码";
        }else {
            return "";
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from ticking on after the screen is gone. The null check
        // covers a destroy that happens before init created the timer.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
    }


}
