/*
 * Lets the user change their email. init fills the field with the email passed in the Intent, and
 * submit posts the trimmed text to the user-info update endpoint. A 200 reply shows a success
 * toast, posts SetRushEvent on the default EventBus and closes the screen. Any other code shows
 * the server's message and keeps the screen open. The submit button is enabled only while the
 * field holds text.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SetRushEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class SetEmailActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_email;
    }

    ImageView title_close;
    TextView title_name;
    EditText et_email;
    TextView tv_submit;
    String email;
    /**
     * Request key under which submit sends the email.
     */
    private static String EMAIL = "email";
    private LoadingDialog loadingDialog;
    //这里这个正则为邮箱
    public static final String REGEX_EMAIL = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                //退出销毁当前界面
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // The dialog is cancelled in both reply branches, so it stays up until the server answers.
        loadingDialog.loading();
        Map<String, String> params = new HashMap<>();
        params.put(EMAIL, et_email.getText().toString().trim());
        HttpRequest.registerpost(SetEmailActivity.this, params, MyApplication.PORT + "member-provider/api/userinfo/update", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(SetEmailActivity.this, "设置成功！");
                    // Subscribers to SetRushEvent are notified before this screen closes.
                    EventBus.getDefault().post(new SetRushEvent());
                    finish();
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(SetEmailActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("修改邮箱");
        // inject must run before the setText below, because it is what assigns email from the
        // Intent.
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(this);
        // The watcher is added before the field is filled, so a non-empty incoming email fires
        // onTextChanged and enables submit at once. A null or empty email leaves submit disabled.
        initEdit();
        et_email.setText(email);
    }

    private void initEdit() {
        et_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Length counts raw characters, so spaces alone enable the button; submit trims
                // the text before sending it.
                if (s.length() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public boolean isEmail(String email) {
        return Pattern.matches(REGEX_EMAIL, email);
    }
}
