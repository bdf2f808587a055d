/*
 * Runs the launch screen. It shows a splash image sized to the device and, until the terms are
 * accepted, a dialog whose body is an article fetched from the server. It then asks the server for
 * the latest h5AndroidNo and either hands it to downloading or moves on. The next screen comes
 * from the version check, or from a MsgEvent with loading set: the main screen when IS_FIRST_START
 * is true, the guide otherwise, and the activity finishes itself either way. The "Privacy"
 * preference records acceptance, so later launches go straight to the version check.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.NoLineClickableSpan;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartActivity extends BaseActivity {

    @BindView(R.id.breakground)
    AutoRelativeLayout breakground;

    /**
     * Preferences in the "jumigroup" file, created in init and used for the Privacy,
     * directional_push, h5AndroidNo and IS_FIRST_START keys.
     */
    private SharedPreferencesHelper shared;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration comes before the early finish below so that the unregister in onDestroy
        // always has a matching register.
        EventBus.getDefault().register(this);
        // A launch that only brings an existing task to the front finishes at once, so the splash
        // flow does not run a second time over the running app.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        shared = new SharedPreferencesHelper(StartActivity.this, "jumigroup");


        if (isAllScreenDevice(StartActivity.this)) {
            breakground.setBackground(getResources().getDrawable(R.mipmap.startuppage_1));
        } else {
            breakground.setBackground(getResources().getDrawable(R.mipmap.startuppage));
        }

        // Any stored value other than the exact string "true", including the "" default on first
        // launch, shows the terms dialog instead of checking the version.
        if (!shared.getSharedPreference("Privacy", "").equals("true")) {
            privacy();
        }else{
            findLatestVersionNo();
        }
    }


    //    个人资料协议
    public void privacy() {
        // Built fresh on each call and never kept in a field; only the button listeners below hold
        // it.
        Dialog dialog = new Dialog(this, R.style.Tips);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_xieyi, null);

        TextView text_user = inflate.findViewById(R.id.text_user);
        AutoRelativeLayout autorelative = inflate.findViewById(R.id.autorelative);
        CheckBox checkbox = inflate.findViewById(R.id.checkbox);
        Button but_true = inflate.findViewById(R.id.but_true);
        Button but_diss = inflate.findViewById(R.id.but_diss);

        WebView webView = inflate.findViewById(R.id.text_context);

        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // This later call replaces the cache mode set above, so the article loads without the
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(300);
        // Fills the WebView asynchronously; the dialog is shown before the server reply arrives.
        AppArticleDetail(webView);
        SpannableStringBuilder userAgreement = new SpannableStringBuilder();
        userAgreement.append("您可阅读完整版《用户协议》、《隐私政策》全部条款内容。");


        NoLineClickableSpan clickableSpan = new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent in = new Intent();
                in.setClass(StartActivity.this, XieyiActivity.class);
                in.putExtra("title", "用户服务协议");
                in.putExtra("id", "2");
                startActivity(in);
            }
        };

        NoLineClickableSpan clickableSpan2 = new NoLineClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent in = new Intent();
                in.setClass(StartActivity.this, XieyiActivity.class);
                in.putExtra("title", "隐私政策");
                in.putExtra("id", "3");
                startActivity(in);

            }
        };

        // Offsets count UTF-16 characters: index 7 is the first book-title bracket, so 7 to 13
        // covers the bracketed user-agreement title and 14 to 20 the bracketed privacy-policy
        // title, leaving the comma at 13 unlinked.
        userAgreement.setSpan(clickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(clickableSpan2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3191ff"));

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#3191ff"));

        userAgreement.setSpan(foregroundColorSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        userAgreement.setSpan(foregroundColorSpan2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the clickable spans would draw but ignore taps.
        text_user.setMovementMethod(LinkMovementMethod.getInstance());
        text_user.setText(userAgreement);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
        params.horizontalMargin = 0;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Back cannot dismiss the dialog, so the user must either accept or exit the app.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();

        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Storing acceptance first means a later launch skips the dialog even if the
                // version check that follows fails.
                shared.put("Privacy", "true");
                findLatestVersionNo();
                dialog.dismiss();
            }
        });

        // Tapping the whole row toggles the box and stores "1" for checked and "0" for unchecked
        // under directional_push; the value is written only on a tap, so an untouched box leaves
        // the preference unchanged.
        autorelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkbox.isChecked()) {
                    shared.put("directional_push", "0");
                    checkbox.setChecked(false);
                } else {
                    shared.put("directional_push", "1");
                    checkbox.setChecked(true);
                }
            }
        });

        but_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining exits the whole app rather than only closing the dialog.
                AppManager.getInstance().appExit();
            }
        });
    }


    /**
     * Requests the article with fixed id 14 and renders its articleContent HTML in the given
     * WebView; a reply whose code is not "200" shows the server's message as a toast instead.
     */
    public void AppArticleDetail(WebView webView) {

        Map<String, String> map = new HashMap<>();
        map.put("id", "14");
        HttpRequest.translateget(this, map, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String s, Exception e) {

                JSONObject object = JSON.parseObject(s);
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    JSONObject object1 = JSON.parseObject(object.getString("data"));
                    // A null base URL loads the HTML as inline data, so relative links in the
                    // article have no base to resolve against.
                    webView.loadDataWithBaseURL(null, object1.getString("articleContent"), "text/html", "UTF-8", null);
                } else {
                    CustomToast.INSTANCE.showToast(StartActivity.this, object.getString("message"));
                }
            }
        });
    }

    private void goMain() {
        Intent intent = new Intent();
        intent.setClass(StartActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void goFuide() {
        Intent intent = new Intent();
        intent.setClass(StartActivity.this, GuideActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Runs on the main thread, where the activity can be started; an event with loading false is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        if (event.loading) {

            // A missing IS_FIRST_START reads as false, which sends the user to the guide screen.
            boolean IS_FIRST_START = (boolean) shared.getSharedPreference("IS_FIRST_START", false);
            if (IS_FIRST_START) {
                goMain();
            } else {
                goFuide();
            }
        }
    }
    /**
     * Main and guide open only when the server's h5AndroidNo equals the stored one and index.html
     * exists under the app's files. Otherwise downloading runs with the new number. A non-200 reply
     * skips the update and navigates directly.
     */
    public void findLatestVersionNo() {
        Log.e("startup","111111");
        // The local bundle counts as present only if this index.html exists under the app's files
        // directory.
        String str = getFilesDir().getPath() + "/dist/dist/index.html";
        File file = new File(str);

        Map<String, String> map = new HashMap<>();
        map.put("loginClient", "android");
        HttpRequest.translateget(StartActivity.this, map, MyApplication.PORT + "auth-provider/api/appVersion/findLatestVersionNo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String s, Exception e) {
                JSONObject object = JSON.parseObject(s);
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    JSONObject object1 = JSON.parseObject(object.getString("data"));
                    // The cached bundle is used only when both conditions hold: for example stored
                    // "5" and server "5" with the file present navigates, while server "6", or a
                    // missing file, triggers downloading.
                    if (object1.getString("h5AndroidNo").equals(String.valueOf(shared.getSharedPreference("h5AndroidNo", ""))) && file.exists()) {
                        boolean IS_FIRST_START = (boolean) shared.getSharedPreference("IS_FIRST_START", false);
                        if (IS_FIRST_START) {
                            goMain();
                        } else {
                            goFuide();
                        }
                    } else {
                        downloading(object1.getString("h5AndroidNo"));
                    }

                }else{
                    boolean IS_FIRST_START = (boolean) shared.getSharedPreference("IS_FIRST_START", false);
                    if (IS_FIRST_START) {
                        goMain();
                    } else {
                        goFuide();
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
