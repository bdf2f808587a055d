/*
 * Shows one WebView that either opens a route inside the H5 bundle stored under the app's files
 * directory or, when the intent's type extra is toKeFu, loads the intent's url unchanged.
 * JavaScript, DOM storage and file access are switched on, and a JSInterface is exposed to the
 * page under the name appobj. After each page finishes loading, the client writes the intent's
 * isXxmGroupGood extra into the page's localStorage. For file pages it also writes the token saved
 * in the jumigroup preferences.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.JSInterface;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

/**
 * H5 页面：type 为 newPage 时在本地 H5 包里打开 url 路由，toKeFu 时直接打开 url（客服页）。
 */
public class WebviewActivity extends BaseActivity {
    public boolean isaddone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        WebView webview = findViewById(R.id.webview);
        AutoLinearLayout progressbar = findViewById(R.id.progressbar);
        String url = getIntent().getStringExtra("url");
        SharedPreferencesHelper shared = new SharedPreferencesHelper(this, "jumigroup");
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        // The bridge gets the progress bar and this WebView. Pages reach it as window.appobj, and
        // the tests read it back by the same name.
        webview.addJavascriptInterface(new JSInterface(this, progressbar, webview, 1), "appobj");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                // 客服页是服务器自己的页面，它的链接都在当前的webview里跳转
                return !"toKeFu".equals(getIntent().getStringExtra("type")) && JSInterface.openOutside(view, u);
            }

            @Override
            public void onPageFinished(WebView view, String u) {
                if (u != null && u.startsWith("file://")) {
                    view.evaluateJavascript("window.localStorage.setItem('token','" + shared.getSharedPreference("token", "") + "');", null);
                }
                // This runs for every finished page, file or not. When the extra is absent, Java
                // string concatenation writes the four letters null into localStorage.
                view.evaluateJavascript("window.localStorage.setItem('isXxmGroupGood','" + getIntent().getStringExtra("isXxmGroupGood") + "');", null);
            }
        });
        if ("toKeFu".equals(getIntent().getStringExtra("type"))) {
            webview.loadUrl(url);
        } else {
            webview.loadUrl("file://" + getFilesDir().getPath() + "/dist/dist/index.html#" + url);
        }
    }
}
