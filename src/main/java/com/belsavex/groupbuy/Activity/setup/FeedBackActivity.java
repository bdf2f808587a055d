/*
 * Collects free-text feedback and posts it to the server. init sets the title, shows the
 * right-hand title view and limits input to 500 characters with no line breaks or emoji. The
 * close, list and submit taps arrive through onClick. submit rejects an empty field, shows a
 * LoadingDialog, posts the trimmed text, and on success clears the field while staying on screen.
 * A failed response shows the server's message.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {

    /**
     * Form key under which the trimmed feedback text is posted.
     */
    private static String    CONTENT = "content";
    /**
     * Holds whichever FeedBackActivity ran init most recently. It is shared by every instance of
     * the class.
     */
    public static  FeedBackActivity instant;
    private        LoadingDialog loadingDialog;
    ImageView      title_close;
    TextView title_name;
    EditText et_content;
    TextView tv_right;
    // Rejects line breaks and emoji in the feedback text
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // An insertion that is exactly one line break, or that AppUtil.containsEmoji flags, is
            // dropped whole by returning an empty string. Returning null keeps the insertion as
            // typed.
            if (charSequence.toString().contentEquals("\n") ||
                    AppUtil.containsEmoji(charSequence.toString())) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.title_right:
                // Opens the feedback list screen through its ARouter path, and this screen stays
                // underneath it.
                ARouter.getInstance().build("/setup/feed_back_list").navigation();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        instant = this;
        title_name.setText("意见反馈");
        loadingDialog = new LoadingDialog(this);
        // The right-hand title view is hidden unless it is made visible here, and its tap leads to
        // the feedback list.
        tv_right.setVisibility(View.VISIBLE);
        // The 500-character cap runs first, so a paste is trimmed to fit before the emoji check
        // sees it. For example, a 20-character paste into 490 characters keeps 10.
        et_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(500), filter});

    }

    private void submit() {
        if (et_content.getText().toString().isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请填写反馈内容");
            return;
        }

        loadingDialog.loading();
        Map map = new HashMap<>();
        map.put(CONTENT, et_content.getText().toString().trim());

        HttpRequest.registerpost(this, map,
                MyApplication.PORT + "member-provider/api/feedback/save", 1,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int what, String response, Exception e) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // On success the field is cleared but the screen stays open, so another
                        // item of feedback can be sent.
                        if (jsonObject.getString("code").trim().equals("200")) {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(FeedBackActivity.this, "反馈成功！");
                            et_content.setText("");
                        } else {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(FeedBackActivity.this,
                                    jsonObject.getString("message"));
                        }
                    }
                });
    }
}
