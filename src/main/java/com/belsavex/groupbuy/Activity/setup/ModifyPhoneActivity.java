/*
 * Screen for changing the account's phone number. The user types an 11-character number, requests
 * an SMS code for it, then submits the number and the code. Text watchers control the flow:
 * send-code is enabled only at 11 characters, and submit only with a 6-character code and a
 * non-empty number. A successful change stores the new number, blanks the token, posts event 1 and
 * closes both the settings screen and this one.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.SettingActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppShortCutUtil;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CountDownTimerUtils;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.tv_send_num)
    TextView tv_send_num;
    @BindView(R.id.et_phone_number)
    EditText et_phone;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Form parameter keys; SMS_INFO is the fixed type value sent with the code request.
     */
    private static String MOBILE = "mobile";
    private static String CODE = "code";
    private static String TYPE = "type";
    private static String SMS_INFO = "修改手机号";

    private LoadingDialog loadingDialog;

    /**
     * The clear icon empties the phone field, and the field's watcher then hides the icon and
     * disables send-code.
     */
    @OnClick({R.id.tv_submit,R.id.title_close, R.id.tv_send_num,R.id.iv_clear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_clear:
                et_phone.setText("");
                break;
            case R.id.tv_send_num:
                sendNum();
                break;
            case R.id.tv_submit:
                // submit makes no checks of its own; it relies on the et_number watcher having
                // enabled tv_submit.
                submit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("修改手机号");
        loadingDialog = new LoadingDialog(this);

        // Single spaces and newlines are refused and the number is capped at 11 characters, the
        // length that the watcher and isTelPhoneNumber expect.
        et_phone.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(11)});

        initEditText();
    }

    /**
     * The reply is handled as in the send-code request: a trimmed string code of "200" succeeds,
     * anything else shows the server's message, and the loading dialog is cancelled either way.
     */
    private void submit(){
        loadingDialog.loading();
        Map<String ,String>parmMap = new HashMap<>();
        parmMap.put(MOBILE, et_phone.getText().toString().trim());
        parmMap.put(CODE, et_number.getText().toString().trim());
        HttpRequest.registerpost(this, parmMap, MyApplication.PORT+"member-provider/api/userinfo/editMobile", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception exception) {
                JSONObject resultObject = JSON.parseObject(response);
                String returnCode = String.valueOf(resultObject.getString("code").trim());
                if(returnCode.equals("200")){
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(ModifyPhoneActivity.this,"修改手机号成功！");
                    SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(ModifyPhoneActivity.this,"jumigroup");
                    AppShortCutUtil.setCount(0,ModifyPhoneActivity.this);
                    sharedPreferencesHelper.put("token","");
                    // The mobile is read from the field again when the reply arrives, so it stores
                    // whatever the field holds at that moment.
                    sharedPreferencesHelper.put("mobile",et_phone.getText().toString().trim());
                    EventBus.getDefault().post(new MsgEvent(1));
                    // The settings screen is closed through AppManager before this activity
                    // finishes itself.
                    AppManager.getInstance().finishActivity(SettingActivity.class);
                    finish();
                }else{
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(ModifyPhoneActivity.this,resultObject.getString("message"));
                }
            }
        });
    }

    private void sendNum(){
        // The number is checked with AppUtil.isMobileNO before any request is sent; an invalid
        // number only shows a prompt.
        if(AppUtil.isMobileNO(et_phone.getText().toString().trim())){
            Map<String ,String>parmMap = new HashMap<>();
            parmMap.put(MOBILE, et_phone.getText().toString().trim());
            parmMap.put(TYPE, SMS_INFO);
            HttpRequest.registerpost(this, parmMap, MyApplication.PORT+"member-provider/api/appLogin/sendSms", 1, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int what, String response, Exception exception) {
                    JSONObject resultObject = JSON.parseObject(response);
                    String returnCode = String.valueOf(resultObject.getString("code").trim());
                    if(returnCode.equals("200")){
                        CustomToast.INSTANCE.showToast(ModifyPhoneActivity.this,"已将验证码发送到您的手机，请查收！");
                        // Starts a 60-second countdown on the send button that ticks once a
                        // second.
                        new CountDownTimerUtils(tv_send_num,60000,1000).start();
                    }else{
                        CustomToast.INSTANCE.showToast(ModifyPhoneActivity.this,resultObject.getString("message"));
                    }
                }
            });
        }else {
            CustomToast.INSTANCE.showToast(this,"请输入正确的手机号码");
        }
    }

    private void initEditText(){
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(charSequence.length()>0){
                    iv_clear.setVisibility(View.VISIBLE);
                }else {
                    iv_clear.setVisibility(View.GONE);
                }
                // Send-code is enabled only at exactly 11 characters; for example, 10 digits
                // disables it.
                if (charSequence.length()==11) {
                    tv_send_num.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send_num.setEnabled(true);
                } else {
                    tv_send_num.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send_num.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit needs exactly 6 code characters and a non-empty phone. The phone's length
                // is not checked again, so a 10-digit number with a 6-digit code enables it.
                if (charSequence.length()==6&&!et_phone.getText().toString().isEmpty()) {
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
    }
    /**
     * Returns true only for an 11-character string that matches the pattern: "1", one character
     * from the bracket class, then nine digits. "13812345678" matches. Null or any other length
     * returns false before the pattern is compiled.
     */
    public static boolean isTelPhoneNumber(String str) {
        if (str != null && str.length() == 11) {
            Pattern p = null;
            p = Pattern.compile("^1[3|4|5|6|7|8|9][0-9]\\d{8}$");
            Matcher m = p.matcher(str);
            boolean b = m.matches();
            return b;
        }
        return false;
    }
}
