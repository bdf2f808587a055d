/*
 * Shows four ranking tabs in a swipeable pager and, from a detail button, a dialog that displays a
 * server-provided article as HTML. init gives the pager a Listadapter with the four tab titles and
 * links the SlidingTabLayout to it. showOneDialog inflates the dialog layout, switches it to its
 * WebView, sets up the WebView, then calls AppArticleDetail. That call fetches article id 11 and
 * fills the title and WebView when the response arrives, which may be after the dialog is already
 * showing.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Adapter.Listadapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

//客户排名
public class CustomerrankingActivity extends BaseActivity {

    @BindView(R.id.but_close_ranking)
    ImageView but_close_ranking;
    @BindView(R.id.tabLayout_ranking)
    SlidingTabLayout tabLayout_ranking;
    @BindView(R.id.viewpager_ranking)
    ViewPager viewpager_ranking;
    @BindView(R.id.but_custimer_detailed)
    TextView but_custimer_detailed;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customerranking;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // A limit of 3 with four pages keeps every page in memory once created, since the current
        // page plus 3 on each side covers them all.
        viewpager_ranking.setOffscreenPageLimit(3);
        // The order of this titles array is the order of the tabs.
        viewpager_ranking.setAdapter(new Listadapter(getSupportFragmentManager(), new String[]{"业绩榜", "团队榜", "收益榜", "热销榜"}));
        tabLayout_ranking.setViewPager(viewpager_ranking);
    }

    @OnClick({R.id.but_close_ranking, R.id.but_custimer_detailed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_ranking:
                finish();
                break;
            case R.id.but_custimer_detailed:
                showOneDialog();
                break;
        }
    }

    //弹出dialog
    public void showOneDialog() {
        final Dialog dialog = new Dialog(this, R.style.Tips);// 创建自定义样式dialog
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_explain, null);// 得到加载view
        AutoRelativeLayout alert_detailed = (AutoRelativeLayout) v.findViewById(R.id.autorela);// 加载布局
        TextView text_title = (TextView) v.findViewById(R.id.text_title);// 标题
        ScrollView scrollview = (ScrollView) v.findViewById(R.id.scrollview);
        WebView webview = (WebView) v.findViewById(R.id.webview);
        // The dialog layout holds both a ScrollView and a WebView; showing only the WebView makes
        // this dialog render HTML instead of the scroll area.
        webview.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        WebSettings settings = webview.getSettings();
        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 允许执行JavaScript脚本
        settings.setJavaScriptEnabled(true);
        // 不允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // 允许访问本地文件
        settings.setAllowFileAccess(true);
        // 不支持缩放
        settings.setSupportZoom(false);
        // 设置页面字体大小
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setBuiltInZoomControls(true);

        // 设置WebView使用缓存的模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用DOM存储API
        settings.setDomStorageEnabled(true);
        // 启用数据库存储API
        settings.setDatabaseEnabled(true);
        // 不使用缓存
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置WebView文字显示大小
        settings.setTextZoom(300);
        // The request starts before the dialog is shown; the title and web content are filled in
        // only when the response arrives.
        AppArticleDetail(text_title, webview);
        dialog.setContentView(v);

        dialog.show();
        // The confirm button is wired after show, and dismisses the same dialog instance created
        // above.
        Button but_true = (Button) v.findViewById(R.id.but_true);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //获取文章数据
    public void AppArticleDetail(final TextView text_title, final WebView webview) {
        //获取数据
        Map<String, Object> params = new HashMap<String, Object>();
        // The article is fixed to id "11"; request id 1 is passed but the callback does not check
        // it.
        params.put("id", "11");
        HttpRequest.translateget(CustomerrankingActivity.this, params, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                // The result is parsed without looking at the error argument; a non-"200" code
                // shows the server's message instead of filling the dialog.
                JSONObject parseObject = JSON.parseObject(result);
                if (String.valueOf(parseObject.getString("code").trim()).equals("200")) {
                    JSONObject parseObject1 = JSON.parseObject(parseObject.getString("data"));
                    text_title.setText(parseObject1.getString("articleTitle"));
                    // With a null base URL the HTML is loaded as if from about:blank, and is
                    // decoded as UTF-8.
                    webview.loadDataWithBaseURL(null, parseObject1.getString("articleContent"), "text/html", "UTF-8", null);
                } else {
                    CustomToast.INSTANCE.showToast(CustomerrankingActivity.this, parseObject.getString("message"));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast from the shared CustomToast instance when the screen is destroyed.
        CustomToast.INSTANCE.cancelToast();
    }
}
