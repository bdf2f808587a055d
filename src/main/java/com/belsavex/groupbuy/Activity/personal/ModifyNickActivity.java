/*
 * Lets the user change their nickname. The field starts with the passed-in name, goes through the
 * filter field and an 8-character length cap, and the submit button is enabled only while the text
 * is non-empty. Submit checks the text against REGEX_NICK and then posts the trimmed name. On a
 * "200" reply it shows a toast, posts a PersonRushEvent on the default EventBus, stores the name
 * under "name" in the "jumigroup" preferences, and finishes.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 修改昵称
 */
public class ModifyNickActivity extends BaseActivity {
    /**
     * Matches one or more characters that are each in the range U+4E00 to U+9FA5, an ASCII letter,
     * a digit or an underscore. For example, "Tom_1" passes, while "Tom 1" fails on the space and
     * an empty string fails because + needs at least one character.
     */
    public static final String REGEX_NICK = "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$";
    /**
     * The same key serves as the request parameter name and as the preference key.
     */
    private static String NAME = "name";
    ImageView title_close;
    EditText et_content;
    TextView title_name;
    TextView tv_submit;
    String name;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_nick;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        title_name.setText("修改昵称");
        sharedPreferencesHelper = new SharedPreferencesHelper(ModifyNickActivity.this, "jumigroup");
        et_content.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(8)});
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button's background and enabled state change together, so an empty field
                // cannot be submitted.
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
        // The text is set after the watcher is added, so the watcher runs and the button state
        // matches the prefilled name.
        et_content.setText(name);
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;

        }
    }

    private void submit() {
        // The check runs on the untrimmed text, so any leading or trailing space fails the regex
        // before the trim in the request is reached.
        if (!isNick(et_content.getText().toString())) {
            CustomToast.INSTANCE.showToast(this, "请输入正确的昵称");
            return;
        }
        OnHttpResponseListener onHttpResponseListener = new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject jobj = JSON.parseObject(response);
                String code = jobj.getString("code").trim();
                if (code.equals("200")) {
                    CustomToast.INSTANCE.showToast(ModifyNickActivity.this, "修改成功！");
                    EventBus.getDefault().post(new PersonRushEvent());
                    // The text is read again when the reply arrives, so the stored value is
                    // whatever the field holds at that moment.
                    sharedPreferencesHelper.put(NAME, et_content.getText().toString().trim());
                    finish();
                } else {
                    CustomToast.INSTANCE.showToast(ModifyNickActivity.this, jobj.getString("message"));
                }
            }
        };
        Map<String, String> params = new HashMap<>();
        params.put(NAME, et_content.getText().toString().trim());
        // The request code passed here is 1.
        HttpRequest.registerpost(this, params, MyApplication.PORT + "member-provider/api/userinfo/update", 1, onHttpResponseListener);
    }

    public boolean isNick(String str) {
        // Pattern.matches compiles the regex on every call and requires the whole string to match.
        return Pattern
                .matches(REGEX_NICK, str);
    }
}
