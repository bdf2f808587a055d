/*
 * Shows a locally stored H5 bundle in a WebView and keeps the page's localStorage in step with app
 * state. init(Bundle) registers for EventBus, builds an environment JSON object and fixes the
 * bundle path, then calls init(). init() loads the page if the network is up and the bundle file
 * exists; otherwise it shows an error layout or calls BaseActivity.findLatestVersionNo. After each
 * page finish, on a MsgEvent, and when the fragment is shown again, the JSON and the stored token
 * are written into localStorage, and most of these paths then call the page's callh5('pageShow').
 * The EventBus registration made in init(Bundle) is undone in onDestroy.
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

/**
 * 精选
 */
public class JmziyingFragment extends BaseFragment {

    /**
     * Static, so one value is shared by every instance; it is handed to each new JSInterface
     * created in web().
     */
    public static int finishnum=1;

    /**
     * Used by init(), web() and onEvent without null checks, so these views must be bound to the
     * layout before init() runs.
     */
    WebView webview_excellent;

    AutoLinearLayout progressbar;
    AutoRelativeLayout rl_error;

    private LoadingDialog loadingDialog;

    /**
     * Built once in init(Bundle); its JSON text is concatenated into every localStorage 'appenv'
     * write.
     */
    private JSONObject jsonObject;
    private String path = "";
    /**
     * Set false when a load error is reported and back to true on page start and finish.
     */
    private boolean istrue = true;
    private boolean isfrist = true;

    /**
     * Holds the "token" value, read with default "" each time it is pushed into the page.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_excellent;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext());
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(),"jumigroup");


        //加载本地h5资源
        path = getActivity().getFilesDir().getPath() + "/dist/dist/index.html";
        jsonObject = new JSONObject();
        jsonObject.put("h5Version","0.01");
        jsonObject.put("appVersion","0.01");
        jsonObject.put("isformal",MyApplication.isformal);
        jsonObject.put("plantform","android");
        jsonObject.put("appModel", StringUtil.getSystemModel());
        // topFit goes in as a number while isFullScreen and bottomFit go in as strings, so the
        // page sees 35, "1" and "0".
        jsonObject.put("topFit",35);
        jsonObject.put("isFullScreen","1");
        jsonObject.put("bottomFit","0");


        // Must come after path and jsonObject are set, since web() and the page hooks read both.
        init();

    }


    public void init() {
        // Without a network connection, nothing is loaded and the error layout is shown instead.
        if (NetWorkUtil.isNetWorkEnable(getActivity())) {
            rl_error.setVisibility(View.GONE);
            loadingDialog.loading();
            if (new File(path).exists()) {
                web("");
            } else {
                // With no bundle on disk, a version lookup is started only while
                // BaseActivity.istrue is false; otherwise nothing is loaded here.
                if (!BaseActivity.istrue){

                    BaseActivity.findLatestVersionNo(getActivity());
                }
            }
        } else {
            //网络连接失败 请检查您的网络设置
            rl_error.setVisibility(View.VISIBLE);
            // The retry handler calls init() again, so the network and the file are checked afresh
            // on each tap.
            showErrorLayout(rl_error, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    init();
                }
            }, "-1", "网络请求失败 请检查您的网络设置", R.mipmap.nodata_tu);

        }
    }

    /**
     * Reapplies every WebView setting on each call, adds the "appobj" bridge and the page client,
     * and then loads the local bundle.
     */
    public void web(String url) {
        webview_excellent.setHorizontalScrollBarEnabled(false);//是否显示滚动条
        webview_excellent.setVerticalScrollBarEnabled(false); //是否显示滚动条

        WebSettings webSetting = webview_excellent.getSettings();

        /////缓存
        //设置数据库路径
        webSetting.setDatabasePath(getActivity().getFilesDir().getAbsolutePath() + "cache/");

        webSetting.setDatabaseEnabled(true);//开启数据库，一般都开启

        webSetting.setDomStorageEnabled(true);//开启DomStorage缓存


        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSetting.setBlockNetworkImage(false);
        // Uses any cached copy, even a stale one, and only goes to the network when nothing is
        // cached.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//解析网页 优先加载缓存

        webSetting.setAllowFileAccess(true);//设置可以访问文件

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//支持内容重新布局,提高页面加载速度

        webSetting.setSupportZoom(true);//支持缩放

        webSetting.setBuiltInZoomControls(true);//支持设置WebView是否应使用其内置缩放机制
        webSetting.setUseWideViewPort(true);//自适应屏幕

        webSetting.setLoadWithOverviewMode(true);

        webSetting.setSupportMultipleWindows(false);

        webSetting.setAppCacheEnabled(true);


        //自定义缓存路径--（当前默认的缓存存放位置）
        webSetting.setAppCachePath(getActivity().getApplicationContext()
                .getCacheDir().getAbsolutePath());

        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setGeolocationEnabled(true);//开启定位

        //设置缓存大小
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        webSetting.setAppCachePath(path);

        webSetting.setTextZoom(100); //防止字体变大

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


        // 允许 js 自动打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);


        // JavaScript in the page reaches the Java side through the global name "appobj".
        webview_excellent.addJavascriptInterface(new JSInterface(getActivity(), progressbar, webview_excellent, finishnum), "appobj");


        webview_excellent.setClickable(true);

        //点击网页跳转的时候 不要到外部浏览器
        webview_excellent.setWebViewClient(client);

        webview_excellent.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                istrue = false;
                loadingDialog.cancel();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //页面开始加载
                super.onPageStarted(view, url, favicon);
                istrue = true;

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // JSInterface.openOutside decides each navigation; its return value tells the
                // WebView whether the URL was handled outside normal loading.
                return JSInterface.openOutside(view, url);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The dialog opened in init() is closed here on success, and in onReceivedError on
                // failure.
                loadingDialog.cancel();
                istrue = true;
                /**
                 * 在h5页面加载完后会设置内存缓存value到localStorage中。
                 */
                if (Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript("window.localStorage.setItem('appenv','" + jsonObject + "');", null);
                    webView.evaluateJavascript("window.localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "")+"');", null);
                } else {
                    webView.loadUrl("javascript:(function(){var localStorage = window.localStorage; localStorage.setItem('appenv','" + jsonObject + "');})()");
                    webView.loadUrl("javascript:(function(){var localStorage = window.localStorage; localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "")+"');})()");
                    webView.reload();
                }
            }


        });

        // The "#/Union" fragment picks the route inside the single-page bundle.
        webview_excellent.loadUrl("file://" + path + "#/Union");
    }

    /**
     * Handles every URL by loading it in this same WebView and returning true, so no external
     * browser is opened.
     */
    private WebViewClient client = new WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    /**
     * Three cases: a loading event rebuilds the WebView; type 0 or msg "3" refreshes storage and
     * calls pageShow; type 1 first sends refreshPage with the token, then does the same refresh.
     */
    @Subscribe
    public void onEvent(MsgEvent event) {
        if (event.loading){
            // Uses runOnUiThread because, with the default posting mode, the subscriber runs on
            // the poster's thread, and WebView calls must run on the UI thread.
            if (Build.VERSION.SDK_INT >= 19) {
                getActivity().runOnUiThread(new Runnable() { //更新UI
                    @Override
                    public void run() {
                        web("");
                    }
                });

            }
        }else {

            // The || short-circuits, so msg is read only when type is not 0 and must then be
            // non-null.
            if (event.type==0||event.msg.equals("3")){
                // Below API 19 this branch does nothing.
                if (Build.VERSION.SDK_INT >= 19) {
                    getActivity().runOnUiThread(new Runnable() { //更新UI
                        @Override
                        public void run() {
                            webview_excellent.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
                            webview_excellent.evaluateJavascript("localStorage.setItem('token','"+sharedPreferencesHelper.getSharedPreference("token","")+"');", null);
                            webview_excellent.loadUrl("javascript:callh5('pageShow')");
                        }
                    });

                }

            }else if (event.type==1){
                // The page's callh5 function receives the action name and the current token, e.g.
                // 'refreshPage','' when no token is stored.
                webview_excellent.loadUrl("javascript:callh5('refreshPage','"+sharedPreferencesHelper.getSharedPreference("token","")+"')");

                if (Build.VERSION.SDK_INT >= 19) {
                    getActivity().runOnUiThread(new Runnable() { //更新UI
                        @Override
                        public void run() {
                            webview_excellent.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
                            webview_excellent.evaluateJavascript("localStorage.setItem('token','"+sharedPreferencesHelper.getSharedPreference("token","")+"');", null);
                            webview_excellent.loadUrl("javascript:callh5('pageShow')");
                        }
                    });

                }
            }

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown transition matters; if the bundle exists, the storage values are
        // rewritten and pageShow is sent.
        if (!hidden) {
            if (new File(path).exists()) {
                if (Build.VERSION.SDK_INT >= 19) {
                    webview_excellent.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
                    webview_excellent.evaluateJavascript("localStorage.setItem('token','"+sharedPreferencesHelper.getSharedPreference("token","")+"');", null);
                    webview_excellent.loadUrl("javascript:callh5('pageShow')");
                }
            }else {
                // A missing bundle sends the flow back through init(), with its network check and
                // version lookup.
                init();
            }

        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init(Bundle) so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
