/*
 * Shows the personal-information list as an HTML article. init titles the screen, configures the
 * WebView and then requests article 247, whose articleContent is loaded straight into the WebView.
 * A non-200 reply is shown as a toast instead. The views come from
 * PersonalInformationListActivity_ViewBinding and must be bound before init.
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
 * 个人信息清单
 */
public class PersonalInformationListActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_information_list;
    }

    ImageView title_close;
    TextView title_name;
    WebView webview;

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("个人信息清单");
        WebSettings webSettings = webview.getSettings();
        // Together with wide-viewport support, pages are laid out at their declared width and
        // zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);

        webSettings.setBuiltInZoomControls(true);
        // The LOAD_NO_CACHE call a few lines below replaces this mode, so the WebView does not
        // serve content from its cache.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text is rendered at 300 percent of its normal size.
        webSettings.setTextZoom(300);

        AppArticleDetail();
    }

    /**
     * Only title_close reaches this handler through the binding class.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                //退出销毁当前界面
                finish();
                break;
        }
    }

    public void AppArticleDetail() {
        HashMap<String, String> mapPresenter = new HashMap<>();
        // The article id is fixed; SDKSharingListActivity makes the same request with 248.
        mapPresenter.put("id", "247");
        HttpRequest.translateget(PersonalInformationListActivity.this, mapPresenter, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject1 = com.alibaba.fastjson.JSON.parseObject(jsonObject.getString("data"));
                    // With a null base URL, relative links and images in the HTML have no real
                    // origin to resolve against.
                    webview.loadDataWithBaseURL(null, jsonObject1.getString("articleContent"), "text/html", "UTF-8", null);
                } else {
                    CustomToast.INSTANCE.showToast(PersonalInformationListActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

}
