/*
 * Shows the home screen as a WebView that renders an HTML bundle kept under the app's files
 * directory, and keeps that page in step with native state. init checks the network and the bundle
 * file, then web() configures the WebView, registers the JSInterface bridge and loads the file.
 * After a load, and when the fragment is resumed, shown again or sent a MsgEvent, the environment
 * JSON and the saved token are written into the page's localStorage and page functions are called
 * through callh5. EventBus delivers MsgEvent, LocationBean and HomeRefresh on the main thread; it
 * is registered in init and unregistered in onDestroy. A scrolling notice bar is filled by
 * findnotice while the static MyApplication.findnotice flag allows it and a token is saved.
 */
package com.belsavex.groupbuy.Fragment;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.Bean.HomeRefresh;
import com.belsavex.groupbuy.Bean.LocationBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.JSInterface;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.NetWorkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.StringUtil;
import com.belsavex.groupbuy.view.ScrollTextView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.wega.library.loadingDialog.LoadingDialog;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    AutoRelativeLayout autorela;
    ScrollTextView marqueeView;
    WebView mWebView;
    AutoLinearLayout   progressbar;
    AutoRelativeLayout   rl_error;
    /**
     * Environment descriptor built once in init and written into localStorage under 'appenv';
     * string concatenation inserts its JSON text, so topFit goes in as the number 30 while the
     * other flags are strings.
     */
    private JSONObject jsonObject;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Absolute path of the local entry page; whether this file exists decides between loading the
     * page and calling BaseActivity.findLatestVersionNo.
     */
    private String path="";
    private boolean istrue=false;
    private static final int num=1234;
    private LoadingDialog loadingDialog;
    /**
     * Passed to each JSInterface that web() creates; as a static it is shared by every
     * HomeFragment instance.
     */
    public static   int finishnum=1;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Must happen before any event is posted for this fragment; onDestroy undoes it.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(getContext());
         sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "jumigroup");
          // Example: a files directory of /data/files gives /data/files/dist/dist/index.html.
          path=getActivity().getFilesDir().getPath()+"/dist/dist/index.html";
        jsonObject = new JSONObject();
        jsonObject.put("h5Version", "0.01");
        jsonObject.put("appVersion", "0.01");
        jsonObject.put("isformal", MyApplication.isformal);
        jsonObject.put("plantform", "android");
        jsonObject.put("appModel", StringUtil.getSystemModel());
        jsonObject.put("topFit", 30);
        jsonObject.put("isFullScreen", "1");
        jsonObject.put("bottomFit", "0");
          init();
    }

    /**
     * Without a network it shows the error layout, whose click runs init again. With a network and
     * no bundle file, it only calls findLatestVersionNo, guarded by BaseActivity's static istrue.
     * In that case the page is loaded later, when a MsgEvent with loading set reaches onEvent or a
     * later init finds the file. The loading dialog opened here is closed by onPageFinished or
     * onReceivedError.
     */
    public void init(){
        if (NetWorkUtil.isNetWorkEnable(getActivity())){
            rl_error.setVisibility(View.GONE);
            loadingDialog.loading();
            File file = new File(path);
            LogUtil.e("HomeFragment",file.getPath());
            if (!file.exists()) {
                if (!BaseActivity.istrue){
                    BaseActivity.findLatestVersionNo(getActivity());
                    }
             } else {
                web();
             }
        }else{
            rl_error.setVisibility(View.VISIBLE);
            showErrorLayout(rl_error, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    init();
                }
            }, "-1", "网络请求失败 请检查您的网络设置", R.mipmap.nodata_tu);


        }

    }

    /**
     * Called once per load request; each call adds the bridge and the WebViewClient again and
     * reloads the page from path.
     */
    public void web() {
        mWebView.setHorizontalScrollBarEnabled(false);//水平不显示小滚动条
        mWebView.setVerticalScrollBarEnabled(false); //垂直不显示小滚动条
       final WebSettings webSettings = mWebView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true); // 是否可以放大，缩小
        webSettings.setBuiltInZoomControls(true); //显示放大缩小
        webSettings.setUseWideViewPort(true); //使用宽视口
        webSettings.setLoadWithOverviewMode(true);// 设置是否使用鹰眼模式
        webSettings.setSupportMultipleWindows(false);// 设置是否支持弹窗
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);//开启硬件加速
        } else {
            // older android version, disable hardware acceleration
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //缓存，网络相关设置
        webSettings.setDatabasePath(getActivity().getFilesDir().getAbsolutePath() + "cache/");
        webSettings.setDatabaseEnabled(true);//数据库缓存
        webSettings.setDomStorageEnabled(true); // Set sticky mStorage for localStorage.
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);//跳转加载图片模式
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY); //滚动条风格，滚动条不占用空间，直接覆盖在网页上
        webSettings.setJavaScriptEnabled(true); // 设置 JS 脚本是否可以执行,WebView 是默认不支持 JS 的，需要作 JavaScript 调用的话，需将其设置为 true
        webSettings.setAllowFileAccessFromFileURLs(true);  //设置是否支持文件读取的协议
        webSettings.setGeolocationEnabled(true); //  启用地理定位
       webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
       // 文字缩放比例
        webSettings.setTextZoom(100);
        //启用或禁用使用插件，使无效或不能使用插件的插件更换。可设置值：
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //设置JS 弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);//支持网络及本地图片
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // The page reaches this bridge as window.appobj; it is added before loadUrl so it is
        // present when the page loads.
        mWebView.addJavascriptInterface(new JSInterface(getActivity(),progressbar,mWebView,finishnum),"appobj");
        mWebView.setClickable(true);
        mWebView.setWebViewClient(client);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // A failed resource closes the loading dialog too, so the spinner does not stay up
                // when the page cannot finish.
                istrue = false;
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
               // Token and environment go into localStorage only after the page finishes, because
               // the page's storage belongs to the loaded document. With a token "abc" the script
               // becomes window.localStorage.setItem('token','abc'); a missing token gives an
               // empty string.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    //4.4版本及以上
                    view.evaluateJavascript("window.localStorage.setItem('appenv','" + jsonObject + "');", null);
                    view.evaluateJavascript("window.localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');", null);
                } else {
                    //4.4版本以下
                    view.loadUrl("javascript:(function({var localStorage = window.localStorage; localStorage.setItem('appenv','" + jsonObject + "');");
                    view.loadUrl("javascript:(function({var localStorage = window.localStorage; localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');");
                    view.reload();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself, so
                // JSInterface.openOutside alone decides whether a link stays in the page.
                return JSInterface.openOutside(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 默认实现会取消加载
                super.onReceivedSslError(view, handler, error);
            }
        });
        mWebView.loadUrl("file://" + path);
    }

    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            view.loadUrl(url);
            // Returning true after loading the URL itself keeps links inside this WebView instead
            // of handing them to a browser.
            return true;
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
      // loading set means the page should be (re)built; with it cleared the event type chooses the
      // action, and types other than 0, 1 and 5 do nothing.
      if (event.loading){
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                  getActivity().runOnUiThread(new Runnable(){
                      @Override
                      public void run() {
                          // Also runs only on KitKat and newer; older devices get no page from
                          // this event.
                          web();
                      }
                  });
          }

      }else{
          // Type 0 refreshes the page and then, because the flag was just set, fetches the notice
          // whenever a token is saved.
          if(event.type==0){
              MyApplication.findnotice=true;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                  //4.4版本及以上
                  getActivity().runOnUiThread(new Runnable(){
                      @Override
                      public void run() {
                          mWebView.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
                          mWebView.evaluateJavascript("localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');", null);
                          // The token is passed again as the argument of refreshPage, after both
                          // storage writes are queued.
                          mWebView.loadUrl("javascript:callh5('refreshPage','"+ sharedPreferencesHelper.getSharedPreference("token", "")+"')");
                      }
                  });
               }

              if (!sharedPreferencesHelper.getSharedPreference("token", "").toString().equals("")){
                  if (MyApplication.findnotice){
                      findnotice();
                  }
              }
          }else if(event.type==1){
              MyApplication.findnotice=true;
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                  //4.4版本及以上
                  getActivity().runOnUiThread(new Runnable(){
                      @Override
                      public void run() {
                          mWebView.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
                          mWebView.evaluateJavascript("localStorage.setItem('token','" + sharedPreferencesHelper.getSharedPreference("token", "") + "');", null);
                          mWebView.loadUrl("javascript:callh5('refreshPage','"+ sharedPreferencesHelper.getSharedPreference("token", "")+"')");
                      }
                  });
               }
              autorela.setVisibility(View.GONE);
             marqueeView.stopScroll();
          }else if(event.type==5){
              // The id is inserted without quotes, so it reaches the page as a literal: an id of
              // 42 becomes callh5('getClassId',42).
              mWebView.loadUrl("javascript:callh5('getClassId',"+event.id+")");
          }

      }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.closegonggao) {
            // Clearing the flag stops findnotice from running on resume, show or HomeRefresh until
            // a type 0 or 1 MsgEvent sets it again.
            MyApplication.findnotice = false;
            autorela.setVisibility(View.GONE);
            marqueeView.stopScroll();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationBean event) {
     if (mWebView!=null){
         // Chooses which stored callback name the result goes to; event.json is inserted unquoted
         // as the second argument. Example: success "onLoc" and json {"a":1} call
         // callh5('onLoc',{"a":1}).
         if (event.type.equals("1")){
         mWebView.loadUrl("javascript:callh5('"+MyApplication.success+"',"+event.json+")");
         // Both names are cleared after either branch, so each stored callback is answered once;
         // when mWebView is null they are left in place.
         MyApplication.faild = "";
         MyApplication.success = "";
      }else{
         mWebView.loadUrl("javascript:callh5('"+MyApplication.faild+"',"+event.json+")");
         MyApplication.faild = "";
         MyApplication.success = "";
       }
     }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeRefresh from) {
        // Fetches the notice only when a token is saved and the notice has not been closed.
        if (!sharedPreferencesHelper.getSharedPreference("token", "").toString().equals("")){
            if (MyApplication.findnotice){
                findnotice();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible; hiding it does nothing.
        if(!hidden){
            File file = new File(path);
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
                    mWebView.evaluateJavascript("localStorage.setItem('token','"+sharedPreferencesHelper.getSharedPreference("token", "")+"');", null);
                    mWebView.loadUrl("javascript:callh5('pageShow')");
                }
            }else{
                // No bundle file yet, so init repeats the network check and the version lookup
                // instead of talking to the page.
                init();
            }
            if (!sharedPreferencesHelper.getSharedPreference("token", "").toString().equals("")){
                if (MyApplication.findnotice){
                    findnotice();
                }
            }
        }
    }

    public void findnotice() {
        HashMap maps=new HashMap<>();
        // Request type 2 is matched in the callback below; the parameter map is empty.
        HttpRequest.translateget(getActivity(), maps, MyApplication.PORT+"activity-provider/api/notice/find-notice", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String result, Exception error) {
                if (requestType==2){
                    JSONObject object = JSON.parseObject(result);
                    // Only a code of "200", after trimming, changes the bar; any other code leaves
                    // it as it was.
                    if (String.valueOf(object.getString("code").trim()).equals("200")){
                        // This local jsonObject shadows the field, so the 'appenv' descriptor is
                        // not touched.
                        JSONObject jsonObject = JSON.parseObject(object.getString("data"));
                         // A missing data object or an empty noticeContent hides the bar and
                         // clears its text.
                         if (jsonObject != null && jsonObject.getString("noticeContent") != null && !jsonObject.getString("noticeContent").equals("")){
                             autorela.setVisibility(View.VISIBLE);
                             marqueeView.setText(jsonObject.getString("noticeContent"));
                             marqueeView.startScroll();
                            }else{
                            autorela.setVisibility(View.GONE);
                            marqueeView.setText("");
                             marqueeView.stopScroll();
                            }

                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same sequence as onHiddenChanged, but without checking that the bundle file exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript("localStorage.setItem('appenv','" + jsonObject + "');", null);
            mWebView.evaluateJavascript("localStorage.setItem('token','"+sharedPreferencesHelper.getSharedPreference("token", "")+"');", null);
            mWebView.loadUrl("javascript:callh5('pageShow')");
        }
        if (!sharedPreferencesHelper.getSharedPreference("token", "").toString().equals("")){
            if (MyApplication.findnotice){
                findnotice();
            }
        }

    }
}
