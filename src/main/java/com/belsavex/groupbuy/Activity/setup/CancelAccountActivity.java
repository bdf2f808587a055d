/*
 * Lets the user ask for their account to be cancelled. init asks the server for the cancellation
 * status and shows ll_check only when the returned data is "0". Tapping tv_submit opens a confirm
 * dialog, and one of its buttons calls submit. submit needs a non-empty reason, posts it, and
 * closes the screen on success. One LoadingDialog is shown before each request and cancelled when
 * the response arrives. A failed response shows the server's message in a toast.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class CancelAccountActivity extends BaseActivity {

    /**
     * Form key under which the trimmed reason is posted.
     */
    private static String    APPLY_REASON = "applyReason";
    private        LoadingDialog loadingDialog;
    /**
     * The view fields are package-private so that the binding class in this package can assign
     * them and later set them to null.
     */
    ImageView      title_close;
    TextView title_name;
    EditText et_content;
    LinearLayout ll_check;

    // Rejects line breaks and emoji in the reason text
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // An insertion that is exactly one line break, or that AppUtil.containsEmoji flags, is
            // dropped whole by returning an empty string. Returning null accepts the insertion
            // unchanged.
            if (charSequence.toString().contentEquals("\n") ||
                    AppUtil.containsEmoji(charSequence.toString())) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }


    public void onClick(View view) {
        // The binding sends taps on title_close and tv_submit here. Any other id does nothing.
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_submit:
                showDialog();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("注销账号");
        // Must be created before getData, which shows it at once. It also uses the bound views, so
        // binding must already have run.
        loadingDialog = new LoadingDialog(this);
        getData();
        // Android applies the filters in order, so the 200-character cap trims an insertion before
        // the emoji and line-break check sees it. For example, pasting 10 characters into a field
        // that already holds 195 keeps only 5.
        et_content.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(200), filter});
    }

    private void getData() {
        loadingDialog.loading();
        HttpRequest.translateget(this, new HashMap<>(),
                MyApplication.PORT + "member-provider/api/logout/get_my_log_out_status", 1,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int what, String response, Exception e) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Cancelled before the code check, so the spinner closes on both the
                        // success and the failure branch.
                        loadingDialog.cancel();
                        // Success means the trimmed code string equals "200". Any other code shows
                        // the server's message instead of changing ll_check.
                        if (jsonObject.getString("code").trim().equals("200")) {
                            if (jsonObject.getString("data").equals("0")) {
                                ll_check.setVisibility(View.VISIBLE);
                            } else {
                                ll_check.setVisibility(View.GONE);
                            }
                        } else {
                            CustomToast.INSTANCE.showToast(CancelAccountActivity.this,
                                    jsonObject.getString("message"));
                        }
                    }
                });
    }

    private void submit() {
        // An empty field stops here with a prompt, and no request or spinner is started.
        if (et_content.getText().toString().isEmpty()) {
            CustomToast.INSTANCE.showToast(this, "请填写注销账号理由");
            return;
        }

        loadingDialog.loading();
        Map map = new HashMap<>();
        map.put(APPLY_REASON, et_content.getText().toString().trim());

        HttpRequest.registerpost(this, map,
                MyApplication.PORT + "member-provider/api/logout/apply_for_cancellation", 1,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int what, String response, Exception e) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(CancelAccountActivity.this,
                                    "申请注销请求成功！");
                            // Only a success closes the screen. On failure the screen stays open
                            // with the reason intact, so it can be sent again.
                            CancelAccountActivity.this.finish();
                        } else {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(CancelAccountActivity.this,
                                    jsonObject.getString("message"));
                        }
                    }
                });
    }

    /**
     * Builds a new dialog with the Tips style from dialog_common on each call. The tv_content and
     * tv_title lookups leave the layout's own text unchanged.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.Tips);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        dialog.setContentView(view);
        dialog.show();

        final TextView tv_cancle = view.findViewById(R.id.tv_cancle);
        final TextView tv_enter = view.findViewById(R.id.tv_enter);
        final TextView tv_content = view.findViewById(R.id.tv_content);
        final TextView tv_title = view.findViewById(R.id.tv_title);

        // This button only closes the dialog and sends nothing.
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // This button starts the request and then closes the dialog. submit's empty-reason check
        // and its toasts still apply.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
                dialog.dismiss();
            }
        });

    }
}
