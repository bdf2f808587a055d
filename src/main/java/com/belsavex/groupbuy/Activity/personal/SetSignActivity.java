/*
 * Lets the user edit a personal signature of up to 100 characters and submit it. init must inject
 * the launch extra before using sign. The watcher is installed before the field is prefilled, so
 * an existing signature enables the submit button straight away. submit posts the trimmed text to
 * the user-info update endpoint. A response code of "200" shows a toast, posts a PersonRushEvent
 * and closes the screen. Any other code shows the server's message and keeps the screen open.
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个性签名
 */
public class SetSignActivity extends BaseActivity {
    /**
     * These four views are assigned by SetSignActivity_ViewBinding and set to null again by its
     * unbind.
     */
    ImageView title_close;
    TextView title_name;
    EditText et_content;
    TextView tv_submit;

    /**
     * The form key under which the signature is posted.
     */
    private static String SIGNATURE = "signature";

    /**
     * Written by the ARouter injector from the "signature" intent extra.
     */
    String sign;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_sign;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("个性签名");
        // Must come before setText(sign), because sign is only filled by this call.
        ARouter.getInstance().inject(this);
        // Installed before the prefill, so the watcher sees the injected text and sets the
        // button's state. A non-empty signature enables submit without any typing.
        initEditText();
        et_content.setText(sign);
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

    private void submit(){
        Map<String, Object> mPostMap = new HashMap<String, Object>();
        // The text is trimmed here, while the enable check only tests length. For example, "   "
        // enables the button and is then posted as "".
        mPostMap.put(SIGNATURE, et_content.getText().toString().trim());
        HttpRequest.registerpost(this,mPostMap, MyApplication.PORT + "member-provider/api/userinfo/update", 1,new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String err, Exception e) {
                // The response body arrives in the err argument. Success is judged only by its
                // "code" field, trimmed and compared as the string "200".
                JSONObject jsonObject = JSON.parseObject(err);
                if (jsonObject.getString("code").trim().equals("200")) {
                    CustomToast.INSTANCE.showToast(SetSignActivity.this,"提交成功！");
                    // EventBus subscribers to PersonRushEvent are notified before the screen
                    // finishes.
                    EventBus.getDefault().post(new PersonRushEvent());
                    finish();
                }else{
                    CustomToast.INSTANCE.showToast(SetSignActivity.this,jsonObject.getString("message"));
                }
            }
        });
    }

    private void initEditText() {
        // Each edit passes through filter first and then a 100-character limit.
        et_content.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(100)});

        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled and shown with the red background only while the field is
                // non-empty. Deleting the last character disables it again.
                if(s.length()>0){
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);
                }else{
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
