/*
 * Shows a web bundle stored under the app's files directory in a WebView, opened at the #/SortMenu
 * route, and feeds it the app environment and login token. init(Bundle) registers for EventBus and
 * builds the environment JSON, then init() checks the network and either shows an error layout
 * whose retry calls inits() or calls web() when the bundle file exists. web() configures the
 * WebView, attaches the "appobj" JavaScript bridge and loads the page, and its client writes
 * environment and token into localStorage once the page finishes. onEvent reacts to posted
 * MsgEvent values by reloading or pushing the token, and istrue records a failed load so
 * onHiddenChanged can retry.
 */
package com.belsavex.groupbuy.Fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.JSInterface;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.NetWorkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.StringUtil;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.wega.library.loadingDialog.LoadingDialog;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExcellentFragment extends BaseFragment {

    @BindView(R.id.webview_excellent)
    WebView webview_excellent;
    /**
     * Environment payload written to localStorage under 'appenv'; String.valueOf turns it into
     * JSON text that is placed inside single quotes in the script.
     */
    private JSONObject jsonObject;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String path = "";
    /**
     * Set false by onReceivedError and back to true on page start or finish; onHiddenChanged
     * reloads only while it is false.
     */
    private boolean istrue = true;
    /**
     * Static value passed to each new JSInterface; it is read when web() builds the bridge, so
     * later changes affect only later web() calls.
     */
    public static int finishnum = 1;
    private LoadingDialog loadingDialog;

    @BindView(R.id.progressbar)
    AutoLinearLayout progressbar;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_excellent;
    }

    @Override
    protected void init(Bundle bundle) {

        // Registered here and unregistered in onDestroy, so onEvent receives MsgEvent posts during
        // that span.
        EventBus.getDefault().register(this);
        loadingDialog=new LoadingDialog(getContext());

        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "jumigroup");
        // Entry page of the bundle; the existence checks and every loadUrl use this path, so
        // nothing is loaded until the bundle exists there.
        path = getActivity().getFilesDir().getPath() + "/dist/dist/index.html";
        jsonObject = new JSONObject();
        jsonObject.put("h5Version", "0.01");
        jsonObject.put("appVersion", "0.01");
        jsonObject.put("isformal", MyApplication.isformal);
        jsonObject.put("plantform", "android");
        jsonObject.put("appModel", StringUtil.getSystemModel());
        jsonObject.put("topFit", 35);
        jsonObject.put("isFullScreen", "1");
        jsonObject.put("bottomFit", "0");
        init();
    }

    //webview加载h5页面
    public void init() {
        // With network but no bundle file, init only shows the loading dialog, while inits also
        // asks BaseActivity for the latest version.
        if (NetWorkUtil.isNetWorkEnable(getActivity())) {
            rl_error.setVisibility(View.GONE);
            loadingDialog.loading();
            File file = new File(path);
            if (file.exists()) {
                web();
            }
        } else {
            rl_error.setVisibility(View.VISIBLE);

            /**
             * 网络加载失败提示（看公共页面调用方法）
             */
            showErrorLayout(rl_error, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inits();
                }
            }, "-1", "网络请求失败 请检查您的网络设置", R.mipmap.nodata_tu);
        }
    }


    //有网络的情况下重新加载一次
    public void inits() {
        if (NetWorkUtil.isNetWorkEnable(getActivity())) {
            rl_error.setVisibility(View.GONE);
            loadingDialog.loading();
            File file = new File(path);
            if (file.exists()) {
                web();
            } else {
                // findLatestVersionNo is started only while BaseActivity.istrue is false.
                if(!BaseActivity.istrue){
                    BaseActivity.findLatestVersionNo(getActivity());
                }
            }
        } else {
            rl_error.setVisibility(View.VISIBLE);
            showErrorLayout(rl_error, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inits();
                }
            }, "-1", "网络请求失败 请检查您的网络设置", R.mipmap.nodata_tu);
        }
    }

    /**
     * Called from init, inits, onHiddenChanged and onEvent; each call reapplies the settings, adds
     * a fresh JSInterface under the name "appobj" and reloads the page from the start.
     */
    public void web() {
        webview_excellent.setHorizontalScrollBarEnabled(false);
        //垂直不显示
        webview_excellent.setVerticalScrollBarEnabled(false);
        WebSettings settings = webview_excellent.getSettings();
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);
        //启用h5扩大比例缩放功能  打开h5中标签
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //禁止webview弹出新窗口
        settings.setSupportMultipleWindows(false);
        //启用应用缓存
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 Javascript 支持  本功能打开js调用 注意
        settings.setJavaScriptEnabled(true);
        //启用地理定位
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        //设置缓存路径
        webview_excellent.getSettings().setAppCachePath(path);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //添加js脚本调用安卓
        webview_excellent.addJavascriptInterface(new JSInterface(getActivity(), progressbar, webview_excellent, finishnum), "appobj");
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置文本的大小 达到页面适配的目的
        settings.setTextZoom(100);
        // loadUrl returns before the page loads, so the client set just below still receives this
        // load's callbacks.
        webview_excellent.loadUrl("file://" + path + "#/SortMenu");
        webview_excellent.setClickable(true);
        webview_excellent.setWebViewClient(client);
        webview_excellent.setWebViewClient(new WebViewClient() {
            @Override

            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                // Marking the load as failed lets onHiddenChanged call web() again the next time
                // the fragment is shown.
                istrue=false;
                loadingDialog.cancel();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                istrue=true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingDialog.cancel();
                istrue=true;

                //页面加载完毕后把环境信息和token写入localStorage，并通知h5刷新
                if (Build.VERSION.SDK_INT >= 19) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // appenv and token are written before callh5 so the page's refresh can
                            // read them; for a stored token abc the scripts become
                            // localStorage.setItem('token','abc'); and
                            // callh5('refreshPage','abc').
                            webview_excellent.evaluateJavascript("localStorage.setItem('appenv','" + String.valueOf(jsonObject) + "');", null);
                            webview_excellent.evaluateJavascript("localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');", null);

                            webview_excellent.loadUrl("javascript:callh5('refreshPage','" + sharedPreferencesHelper.getSharedPreference("token", "") + "')");

                        }
                    });
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Whether the WebView keeps handling a navigation is decided by the result of
                // JSInterface.openOutside.
                return JSInterface.openOutside(view, url);
            }
        });

    }

    private WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
            return true;
        }
    };

    //刷新本页面
    @Subscribe
    public void onEvent(MsgEvent msgEvent) {
        // Flags are checked in order: loading first, then reload equal to "reload", then type 0 or
        // 1; any other type does nothing.
        if (msgEvent.loading) {
            if (Build.VERSION.SDK_INT >= 19) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callh5 call follows loadUrl inside web() before the new page
                        // finishes, and onPageFinished sends the same refresh again once it has
                        // loaded.
                        web();
                        webview_excellent.loadUrl("javascript:callh5('refreshPage','" + sharedPreferencesHelper.getSharedPreference("token", "") + "')");
                    }
                });
            }

        } else if (msgEvent.reload.equals("reload")) {
            // Only returns to the start route; the settings, bridge and client set by the last
            // web() call stay as they are.
            webview_excellent.loadUrl("file://" + path + "#/SortMenu");
        } else {

            // Type 0 calls refreshPage only when a token is stored, while type 1 calls it even
            // when the token is empty.
            if (msgEvent.type == 0) {
                //给js 登录成功回调
                if (Build.VERSION.SDK_INT >= 19) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webview_excellent.evaluateJavascript("localStorage.setItem('appenv','" + String.valueOf(jsonObject) + "');", null);
                            webview_excellent.evaluateJavascript("localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');", null);

                        }
                    });
                }
                // getSharedPreference is given "" as default, so a missing token yields an empty
                // string here and the refresh is skipped.
                if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {
                    webview_excellent.loadUrl("javascript:callh5('refreshPage','" + sharedPreferencesHelper.getSharedPreference("token", "") + "')");
                }

            } else if (msgEvent.type == 1) {
                if (Build.VERSION.SDK_INT >= 19) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            webview_excellent.evaluateJavascript("localStorage.setItem('appenv','" + String.valueOf(jsonObject) + "');", null);
                            webview_excellent.evaluateJavascript("localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');", null);
                        }
                    });
                }
                webview_excellent.loadUrl("javascript:callh5('refreshPage','" + sharedPreferencesHelper.getSharedPreference("token", "") + "')");
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible after a failed load; istrue is set before
        // web() so showing it again does not reload until another error occurs.
        if (!hidden && !istrue) {
            File file = new File(path);
            if (file.exists()) {
                istrue = true;
                web();
            }else {
                // Same version lookup as in inits, used when the bundle file is still missing.
                if(!BaseActivity.istrue){
                    BaseActivity.findLatestVersionNo(getActivity());
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init(Bundle), so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
   }
