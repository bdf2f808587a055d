/*
 * Lets the user enter a WeChat ID, check it against a pattern and submit it. init injects num from
 * the launch extra, installs the watcher that toggles the submit button, and then prefills the
 * field. submit rejects input that does not match REGEX_WECHAT with a toast. Otherwise it posts
 * the trimmed ID under "wechatNum" to the user-info update endpoint. A response code of "200"
 * notifies PersonRushEvent subscribers and closes the screen; any other code shows the server's
 * message.
 */
package com.belsavex.groupbuy.Activity.personal;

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
import com.belsavex.groupbuy.Model.PersonRushEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写微信号
 */
public class SetWechatNumberActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    EditText et_content;
    TextView tv_submit;

    private static String WECHATNUM = "wechatNum";
    /**
     * The first character must be a letter or underscore, followed by 5 to 19 hyphens,
     * underscores, em dashes, letters or digits, for 6 to 20 characters in total. For example,
     * "a12345" matches, while "abcde" (too short) and "1abcde" (starts with a digit) do not.
     */
    public static final String REGEX_WECHAT = "^[a-zA-Z_]{1}[-_—a-zA-Z0-9]{5,19}$";//微信号

    /**
     * Filled by ARouter injection from the "wechat" extra, a different key from the "wechatNum"
     * that submit posts.
     */
    String num;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_wechat;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("填写微信号");
        // Must run before setText(num), since injection is what sets num.
        ARouter.getInstance().inject(this);
        // Installed before the prefill, so a non-empty injected ID enables the submit button
        // immediately.
        initEditText();
        et_content.setText(num);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Validation runs on the untrimmed text, so leading or trailing spaces fail the pattern,
        // since a space is not an allowed character. As a result, the trim on the posted value
        // never changes anything.
        if (!isWeChat(et_content.getText().toString())) {
            CustomToast.INSTANCE.showToast(SetWechatNumberActivity.this, "请输入正确的微信号");
            return;
        }
        Map<String, Object> mPostMap = new HashMap<String, Object>();
        mPostMap.put(WECHATNUM, et_content.getText().toString().trim());
        HttpRequest.registerpost(this, mPostMap, MyApplication.PORT + "member-provider/api/userinfo/update", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String err, Exception e) {
                JSONObject jsonObject = JSON.parseObject(err);
                // The body is passed in err. Only a "code" field equal to "200" after trimming
                // counts as success.
                if (jsonObject.getString("code").trim().equals("200")) {
                    CustomToast.INSTANCE.showToast(SetWechatNumberActivity.this, "提交成功！");
                    EventBus.getDefault().post(new PersonRushEvent());
                    finish();
                } else {
                    CustomToast.INSTANCE.showToast(SetWechatNumberActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    private void initEditText() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button. Format errors are caught only when submit
                // checks the pattern.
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

    /**
     * Pattern.matches compiles the regex on each call and requires the whole string to match, not
     * just a part of it.
     */
    public boolean isWeChat(String string) {
        return Pattern.matches(REGEX_WECHAT, string);
    }
}
