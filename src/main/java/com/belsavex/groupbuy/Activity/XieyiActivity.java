/*
 * Shows an article fetched by the "id" extra in a WebView, with the "title" extra as the heading
 * and a close icon that finishes the activity. init applies the WebView settings first and then
 * calls AppArticleDetail. Its callback either renders the returned HTML or shows the server
 * message as a toast.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

public class XieyiActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.but_close_xieyi)
    ImageView but_close_xieyil;
    @BindView(R.id.webview)
    WebView webview;


    @OnClick(R.id.but_close_xieyi)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_xieyi:
                finish();
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title.setText(getIntent().getStringExtra("title"));

        WebSettings settings= webview.getSettings();
        settings.setLoadWithOverviewMode(true);//适应宽度
        settings.setUseWideViewPort(true);//适应宽度
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);//不支持缩放
        settings.setDefaultTextEncodingName("utf-8");
        // Sets the older text-size enum, while setTextZoom below sets the text scale as a
        // percentage.
        settings.setTextSize(WebSettings.TextSize.LARGEST);//设置WebView中字体的大小，默认为WebSettings.TextSize.NORMAL得屏幕字体效果（按照当前的手机屏幕字体大小）,设定默认字体为LARGEST（特大字体），但是这样设置的话对于其它的字体大小将会变成特大没法控制；
        settings.setBuiltInZoomControls(true);//支持缩放
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        settings.setDomStorageEnabled(true);//启用或禁用DOM缓存  解析大内存的html5内容
        settings.setDatabaseEnabled(true); // 开启 database storage API 功能
        // This later call replaces the LOAD_CACHE_ELSE_NETWORK mode set above, so the effective
        // mode is LOAD_NO_CACHE and the page is not served from cache.
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // Scales text to 300 percent of normal size; for example, text that would render at 10px
        // renders at 30px.
        settings.setTextZoom(300);//字体大小

        AppArticleDetail();
    }

    /**
     * Fetches the article by the "id" extra and renders its articleContent field as HTML.
     */
    public void AppArticleDetail() {
        Map data = new HashMap();
        data.put("id", getIntent().getStringExtra("id"));
        // Request code 1 is passed, but the callback does not check it.
        HttpRequest.translateget(this, data, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultFromServer, Exception e) {
                JSONObject res = JSON.parseObject(resultFromServer);
                if (String.valueOf(res.getString("code").trim()).equals("200")) {
                    JSONObject data = JSON.parseObject(res.getString("data"));
                    // The HTML string is rendered directly with a null base URL, using the
                    // text/html MIME type and UTF-8 encoding.
                    webview.loadDataWithBaseURL(null, data.getString("articleContent"), "text/html", "UTF-8", null);
                } else {
                    CustomToast.INSTANCE.showToast(XieyiActivity.this, res.getString("message"));
                }
            }
        });
    }
}
