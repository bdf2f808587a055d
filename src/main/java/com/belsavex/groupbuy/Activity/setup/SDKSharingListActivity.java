/*
 * Shows the SDK sharing list as HTML. init sets the title, configures the WebView, then asks the
 * article endpoint for article 248 and loads its articleContent into the WebView. When the code is
 * not 200 it shows the server's message in a toast instead. Apart from the id and title it mirrors
 * PersonalInformationListActivity, and its views must be bound by
 * SDKSharingListActivity_ViewBinding before init uses them.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.HashMap;

/**
 * SDK共享清单
 */
public class SDKSharingListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sdk_sharing_list;
    }

    ImageView title_close;
    TextView title_name;
    WebView webview;

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("SDK共享清单");
        WebSettings webSettings = webview.getSettings();
        // Overview mode plus wide viewport fits pages to the screen width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        webSettings.setBuiltInZoomControls(true);
        // Overridden a few lines down by LOAD_NO_CACHE, which is the mode that stays in effect.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The final text scale is 300 percent.
        webSettings.setTextZoom(300);

        AppArticleDetail();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                //退出销毁当前界面
                finish();
                break;
        }
    }

    /**
     * The callback ignores requestCode and error and parses result directly. data is parsed as a
     * second JSON document from its string form to reach articleContent.
     */
    public void AppArticleDetail() {
        HashMap<String, String> mapPresenter = new HashMap<>();
        mapPresenter.put("id", "248");
        HttpRequest.translateget(SDKSharingListActivity.this, mapPresenter, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject1 = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"));
                    // The MIME type and encoding are given explicitly. With no base or history
                    // URL, the page has no origin for resolving relative references.
                    webview.loadDataWithBaseURL(null, jsonObject1.getString("articleContent"), "text/html", "UTF-8", null);
                } else {
                    CustomToast.INSTANCE.showToast(SDKSharingListActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

}
