/*
 * Screen where the user sets a new login password for a phone number passed in when the screen is
 * opened. It first requests an SMS code, then sends the phone, the code and the new password
 * together. The phone arrives through router injection in init and is shown in et_phone. Both
 * buttons send a POST whose listener parses a JSON reply with a string code, and "200" counts as
 * success. Text watchers only recolour the submit button; onClick does the real validation. A
 * successful change blanks the stored token and posts events for other screens.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppShortCutUtil;
import com.belsavex.groupbuy.Util.CountDownTimerUtils;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyLoginPasswordActivity extends BaseActivity {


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
    @BindView(R.id.et_new_password)
    TextView et_password;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    /**
     * Keys of the form parameters sent to the server; SMS_INFO is the fixed type value sent with
     * the code request.
     */
    private static String MOBILE = "mobile";
    private static String CODE = "code";
    private static String PWD = "pwd";
    private static String TYPE = "type";
    private static String SMS_INFO = "设置密码验证";

    private LoadingDialog loadingDialog;

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Set from the intent extra "phone" by ARouter.inject in init, and null before that call.
     */
    @Autowired
    String phone;

    /**
     * All four bound views share this handler, which tells them apart by id.
     */
    @OnClick({R.id.tv_submit,R.id.title_close, R.id.tv_send_num,R.id.iv_clear})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_clear:
                et_password.setText("");
                break;
            case R.id.tv_send_num:
                sendNum();
                break;
            case R.id.tv_submit:
                hideInput();
                // The checks run in order: code present, password present, then password length.
                // Only the first failure is shown. Length counts the trimmed password, so "abc12"
                // (5) is rejected and "abc123" (6) is submitted.
                if(et_number.getText().toString().trim().equals("")){
                    CustomToast.INSTANCE.showToast(this,"请输入验证码");
                }else if(et_password.getText().toString().trim().equals("")){
                    CustomToast.INSTANCE.showToast(this,"请输入新密码");
                }else if(et_password.getText().toString().trim().length() > 5){
                    submit();
                }else {
                    CustomToast.INSTANCE.showToast(this,"新密码长度不得小于6位");
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_login_passwrod;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection must come before et_phone.setText(phone) below, or the field would still be
        // null there.
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        et_number.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Both fields refuse a typed single space or newline; the password is capped at 16
        // characters and the code at 6.
        et_password.setFilters(new InputFilter[] {filter,new InputFilter.LengthFilter(16)});
        et_number.setFilters(new InputFilter[] {filter,new InputFilter.LengthFilter(6)});
        title_name.setText("修改密码");

        et_phone.setText(phone);

        // The send-code button starts enabled and highlighted, because the phone number is already
        // filled in.
        tv_send_num.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
        tv_send_num.setEnabled(true);

        initEditText();
    }

    /**
     * Shows the loading dialog and posts mobile, code and pwd; the dialog is cancelled in both
     * reply branches.
     */
    private void submit(){
        loadingDialog.loading();
        Map<String,String> parmMap = new HashMap<>();
        parmMap.put(MOBILE,et_phone.getText().toString().trim());
        parmMap.put(CODE,et_number.getText().toString().trim());
        parmMap.put(PWD,et_password.getText().toString().trim());
        HttpRequest.registerpost(this, parmMap, MyApplication.PORT+"member-provider/api/userinfo/setloginpwd", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception exception) {
                JSONObject resultObject = JSON.parseObject(response);
                String returnCode = String.valueOf(resultObject.getString("code").trim());
                // The code is read as a string and trimmed, so only an exact "200" counts as
                // success; any other code shows the server's message.
                if(returnCode.equals("200")){
                    loadingDialog.cancel();
                    // On success the launcher badge count is reset to 0 and the stored token
                    // blanked, which ends the login. Events 1 and 2 are posted before the screen
                    // is closed through AppManager.
                    AppShortCutUtil.setCount(0,ModifyLoginPasswordActivity.this);
                    sharedPreferencesHelper.put("token","");
                    EventBus.getDefault().post(new MsgEvent(1));
                    EventBus.getDefault().post(new MsgEvent(2));
                    CustomToast.INSTANCE.showToast(ModifyLoginPasswordActivity.this,"修改登录密码成功！");
                    AppManager.getInstance().finishActivity();
                }else{
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(ModifyLoginPasswordActivity.this,resultObject.getString("message"));
                }
            }
        });
    }
    /**
     * Requests an SMS code for the phone shown, with no loading dialog and no check of the number
     * here.
     */
    private void sendNum(){
        Map<String,String> parmMap = new HashMap<>();
        parmMap.put(MOBILE, et_phone.getText().toString().trim());
        parmMap.put(TYPE, SMS_INFO);
        HttpRequest.registerpost(this, parmMap, MyApplication.PORT+"member-provider/api/appLogin/sendSms", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception exception) {
                JSONObject resultObject = JSON.parseObject(response);
                String returnCode = String.valueOf(resultObject.getString("code").trim());
                if(returnCode.equals("200")){
                CustomToast.INSTANCE.showToast(ModifyLoginPasswordActivity.this,"已将验证码发送到您的手机，请查收！");
                // On success the send button runs a countdown of 60000 ms that ticks every 1000
                // ms, which is 60 ticks.
                new CountDownTimerUtils(tv_send_num,60000,1000).start();
                }else{
                CustomToast.INSTANCE.showToast(ModifyLoginPasswordActivity.this,resultObject.getString("message"));
                }
            }
        });
    }

    private void initEditText(){

        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Submit turns red only when the code has exactly 6 characters and the untrimmed
                // password has more than 5. Only the background changes, so a grey button can
                // still be tapped and onClick's checks still decide.
                if (charSequence.length()==6) {
                    if(et_password.getText().toString().length()>5){
                        tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    }else {
                        tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    }
                } else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon shows whenever the password is not empty.
                if(charSequence.length()>0){
                    iv_clear.setVisibility(View.VISIBLE);
                }else {
                    iv_clear.setVisibility(View.GONE);
                }
                // Unlike the code watcher, this one only needs a non-empty code: typing a
                // 6-character password after a 3-digit code turns submit red.
                if (charSequence.length()>=6&&!et_number.getText().toString().isEmpty()){
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                }else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Hides the soft keyboard before validation messages appear. peekDecorView returns null if the
     * window has no decor yet, and then nothing is done.
     */
    protected void hideInput(){
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        View v = this.getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    /**
     * Returning "" drops the inserted text when it is exactly one space or a newline; returning
     * null keeps the input as typed. Pasted text with spaces among other characters gets through.
     */
    private InputFilter  filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
};

}
