/*
 * Displays one help article whose HTML arrives in the content extra, rendering it in a WebView
 * under a fixed help-center title.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;

public class HelpContentActivity extends BaseActivity {
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.webview)
    WebView webView;
    @Autowired
    String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_content;
    }

    @OnClick({R.id.title_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before loadDataWithBaseURL, since it is what assigns content from the Intent.
        ARouter.getInstance().inject(this);
        title_name.setText("帮助中心");
        // A null base URL gives the page about:blank as its base, so relative links in content do
        // not resolve against any site.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        WebSettings settings = webView.getSettings();
        // Fixes text zoom at 100 percent, so the HTML's own font sizes are used unscaled.
        settings.setTextZoom(100);
    }
}
