/*
 * Connects a WebView's pages to native Android features. A page calls pipeline with a JSON string,
 * and its eventName picks the action: navigation, login, sharing to WeChat, building posters,
 * downloading images, calendar reminders or location lookup. pipeline runs on the thread the
 * WebView uses for JavaScript calls, so UI work is either wrapped in runOnUiThread or posted to
 * mhandler, usually after a 1000 ms delay. Replies reach the page by loading
 * javascript:callh5(name, value) into the same WebView, where name is a callback the page sent
 * earlier. Shared state includes the istrue login guard, the download and saveSource flags, the
 * single loading dialog, and the callback names that getAddr keeps in MyApplication statics until
 * a location listener or the permission dialog uses them.
 */
package com.belsavex.groupbuy.Util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity2;
import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity4;
import com.belsavex.groupbuy.Activity.CouponCenterActivity;
import com.belsavex.groupbuy.Activity.ImageBrowseActivity;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Bean.HomeRefresh;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Interface.JVerifyuiListener;
import com.belsavex.groupbuy.Model.ShopCartRushEvent;
import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class JSInterface {
    /**
     * Used both as a plain Context and cast to Activity for dialogs, permission requests,
     * getFragmentManager and runOnUiThread, so the object must be built with an Activity. For
     * activity-type shares, share() also casts it to WebviewActivity.
     */
    private Context context;
    /**
     * The page's own WebView. Every reply to the page is a javascript:callh5 URL loaded into this
     * view, so callbacks always go back to the page that raised the event.
     */
    private WebView webview;
    /**
     * Shown by handler case 1 while the login handoff runs. It is hidden by the JVerify callback,
     * or right after LoginActivtity is started.
     */
    private AutoLinearLayout progressbar;
    /**
     * Glide options for product images, avatars and poster QR images. The same drawable is shown
     * while loading and on error, and results are not written to the disk cache.
     */
    private  RequestOptions options;
    /**
     * Set when toLogin schedules the login handoff and cleared only inside handler case 1. Any
     * toLogin event that arrives while it is true is dropped.
     */
    private boolean istrue=false;
    private  RequestOptions option;
    /**
     * Glide options used only for the header image at the top of both poster dialogs.
     */
    private RequestOptions hb_option;
    /**
     * Preferences store for profile values. updateLevel writes them and nativeLogin clears them.
     * The share paths read locationFlag, and share1 reads name and avatar.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * The one loading dialog shared by all events. Several events show it, and share, share1,
     * shareerwema, poster, invite_cus, sharehaibao and saveImage dismiss it. The isVisible checks
     * in callShare and couponGoodShare stop a second share from starting while it is up.
     */
    private IOSLoadingDialog iosLoadingDialog;
    private DialogUtil dialogUtil;
    /**
     * The download and saveSource events each set their own flag. saveImage resets both to empty.
     * When both are set at once, the second event does not show the loading dialog again.
     */
    private String download="";
    private String saveSource="";
    /**
     * Resolved once when the class loads: the external storage root when it is mounted, otherwise
     * the fixed sdcard path.
     */
    private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard"; //保存到SD卡
    /**
     * A folder path built from SAVE_PIC_PATH. saveIo declares a local variable with the same name,
     * which hides this field inside that method.
     */
    private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/image";//保存的确切位置
    private static final int num = 123;
    /**
     * The last QR bitmap drawn by generateQrcodeAndDisplay. It stays referenced after the poster
     * dialog closes.
     */
    private android.graphics.Bitmap qrcode_bitmap;

        /**
         * Needs the host context, the progress bar used during the login handoff, and the page's
         * WebView. The three Glide option sets are built here once, so every dialog reuses them
         * instead of creating new ones per load.
         */
        public JSInterface(Context context,
                           AutoLinearLayout progressbar, WebView webview, int type) {
            this.context = context;
            this.webview=webview;
            this.progressbar=progressbar;
            options = new  RequestOptions()
                    .placeholder(R.mipmap.ic_good_default)
                    .error(R.mipmap.ic_good_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            option = new  RequestOptions()
                    .placeholder(R.mipmap.erweimbcakground)
                    .error(R.mipmap.erweimbcakground)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            hb_option = new  RequestOptions()
                    .placeholder(R.mipmap.zwt_hb)
                    .error(R.mipmap.zwt_hb)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // Opens the named preferences file that every profile read and write in this object
            // goes through.
            sharedPreferencesHelper=new SharedPreferencesHelper(context, "jumigroup");
            // Created once and reused. Each show call passes a tag, and the isVisible checks rely
            // on this being the same instance every time.
            iosLoadingDialog=new IOSLoadingDialog().setOnTouchOutside(false);
            dialogUtil=new DialogUtil(context);
        }

    /**
     * 页面里链接的去向：本地页面的链接在当前的webview里跳转（返回 false），其他链接交给浏览器打开
     * （返回 true），外部页面拿不到这个桥和 token。供各 WebViewClient 的 shouldOverrideUrlLoading 使用。
     */
    public static boolean openOutside(WebView view, String url) {
        // Only file URLs stay in the WebView. Every other scheme, http and https included, leaves
        // the app. Example: a file URL returns false and loads in place; an https URL is handed to
        // ACTION_VIEW and true is returned.
        if (url.startsWith("file://")) {
            return false;
        }
        try {
            // Starts the activity from the view's own context, so the method works from any
            // WebViewClient without a reference to this object.
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            LogUtil.e("JSInterface", url);
        }
        // True is returned even after ActivityNotFoundException, so the WebView never loads a
        // non-file page itself. The failure is only logged.
        return true;
    }

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs this object. pipeline posts here to move work off the JavaScript thread. The what
     * value picks the action, and the inputs travel in the message Bundle under the same keys
     * pipeline put them.
     */
    private Handler mhandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Fetches the invite data first, then registers a QR-code click listener on
                    // the shared MainActivity.dialogUtil. A later click shows the loading dialog
                    // and opens shareerwema with the layout to capture and the dialog that holds
                    // it.
                    invite_cus();
                    MainActivity.dialogUtil.setercodeClickListener(new DialogUtil.ercodeClickListener() {
                        @Override
                        public void onItemClick(View v, AutoRelativeLayout autoLoForwardAct, Dialog dilg) {
                            iosLoadingDialog.show(((Activity)context).getFragmentManager(), "iosLoadingDialog");
                             shareerwema(autoLoForwardAct,dilg);
                        }
                    });
                    break;
                case 1:
                    // Shown before the login choice. Both branches hide it again: the JVerify
                    // callback does it, or it happens right after LoginActivtity is started.
                    progressbar.setVisibility(View.VISIBLE);
                    boolean isban= JVerificationInterface.checkVerifyEnable(context);
                    // The one-click verification UI is used when JVerificationInterface reports it
                    // usable, or when LoginActivtity.instance is already set. Otherwise the
                    // regular login screen opens.
                    if (isban||LoginActivtity.instance!=null){
                        JVerifyUIUtil jVerifyUIUtil=new JVerifyUIUtil();
                         jVerifyUIUtil.JVerifyUIEnable(context,progressbar,new JVerifyuiListener(){
                             @Override
                             public void onJVerifyuiResponse() {
                                 // Clearing istrue here lets toLogin work again. Until this
                                 // callback runs, every toLogin event is ignored.
                                 istrue=false;
                                 progressbar.setVisibility(View.GONE);
                             }
                         });
                    }else{
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivtity.class);
                        context.startActivity(intent);
                        istrue=false;
                        progressbar.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    Bundle data=msg.getData();
                    // The keys match those put by callShare. desc is passed as share()'s text
                    // argument.
                    share(data.getString("shareFriendType"), data.getString("shareXcxUrl"), data.getString("shareUrl"), data.getString("desc"), data.getString("shareImg"), data.getString("shareTitle"), data.getString("gid"),data.getString("type"),data.getString("verifyModal"),data.getString("goodPrice"),data.getString("copyH5Content"));
                    break;
                case 3:
                    Bundle data1=msg.getData();
                    // The keys match those put by couponGoodShare. The bundle's shareFriendType is
                    // not passed on to share1.
                    share1(data1.getString("taoKey"),data1.getString("brandType"),data1.getString("shareUrl"), data1.getString("shareImg"), data1.getString("shareTitle"), data1.getString("price"), data1.getString("oldPrice"),data1.getString("shareText"));
                    break;
                case 4:
                    // The list arrives as a JSON array of URL strings. sourceType 1 makes saveIo
                    // write jpg files into the album folder. An empty list starts no download.
                    List<String> listdata = JSON.parseArray(msg.getData().getString("list"), String.class);
                    if(listdata!=null&&listdata.size()>0){
                        saveImage((ArrayList<String>) listdata,"1");
                    }
                    break;
                case 5:
                    Bundle data2=msg.getData();
                    // The page's info text is copied to the clipboard before any download starts,
                    // so the copy happens even when no image is saved.
                    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", data2.getString("info"));
                    cm.setPrimaryClip(mClipData);
                    List<String> listdata1 = JSON.parseArray(data2.getString("list"), String.class);
                    if(listdata1!=null&&listdata1.size()>0){
                        // sourceType from the page decides what saveIo writes: 1 means a jpg in
                        // the album folder, anything else an mp4 in DCIM/Camera.
                        saveImage((ArrayList<String>)listdata1,data2.getString("sourceType"));
                    }
                    break;
                case  6:
                    Bundle data4=msg.getData();
                    // The loading dialog shown by callKeFuTel is handed to showcallkefutel
                    // together with the phone number and the two service-time texts.
                    MainActivity.dialogUtil.showcallkefutel(context,data4.getString("tel"),
                            data4.getString("am"),data4.getString("pm"),iosLoadingDialog);
                    break;
                case 7:
                    // Type 15 sends the location result to locationListener1, which answers the
                    // page with the callback names that getAddr saved.
                    requireSomePermission1("15");
                    break;
            }
        }
    };
    // js交互入口，按eventName分发
    @JavascriptInterface
    public void pipeline(String jsonString){
        // Empty or null input is ignored. Anything else must be a JSON object with an eventName,
        // and each case reads its own keys from params.
        if (TextUtils.isEmpty(jsonString)){
            return;
        }
        JSONObject params = JSON.parseObject(jsonString);
        Log.e("caicai_js",params.toString());
        // Each case is independent. Unknown event names fall through the switch and do nothing.
        switch (params.getString("eventName")) {
            case "homeRefresh":
                // Posted on the default EventBus with no data. Its subscribers decide what to
                // refresh.
                EventBus.getDefault().post(new HomeRefresh());
                break;
            case "setNotice":
                // Without both calendar permissions, this only requests them with request code 100
                // and returns. The page has to send setNotice again once they are granted.
                String [] perms4={"android.permission.READ_CALENDAR","android.permission.WRITE_CALENDAR"};
                if (!EasyPermissions.hasPermissions(((Activity) context), perms4)) {
                    EasyPermissions.requestPermissions(((Activity)context),
                            "设置日期以下权限:\n\n1.访问读取设备文件\n\n2.写入设备文件",100, perms4);
                }else {
                    // noticeTime is epoch milliseconds as a string, and id becomes the event's
                    // _ID, which cancelNotice later deletes by. Example: noticeTime 1000000 gives
                    // an event from 1000000 to 1600000 ms.
                    boolean  addflag= addCalendarEvent(context, params.getString("title"), "", Long.valueOf(params.getString("noticeTime")),params.getString("id"),0);
                    if (addflag){
                        CustomToast.INSTANCE.showToast(context,"添加成功");
                        ((Activity)context).runOnUiThread(new Runnable() {
                            public void run() {
                                // loadUrl is wrapped in runOnUiThread because pipeline does not
                                // run on the UI thread. With callback cb, the page receives
                                // javascript:callh5('cb',true).
                                webview.loadUrl("javascript:callh5('"+params.getString("callback")+"',"+"true"+")");
                            }
                        });
                    }else{
                        CustomToast.INSTANCE.showToast(context,"添加失败");
                    }
                }
                break;
            case "cancelNotice":
                String [] perms5={"android.permission.READ_CALENDAR","android.permission.WRITE_CALENDAR"};
                // Same permission rule as setNotice: missing permissions are requested and the
                // event is dropped.
                if (!EasyPermissions.hasPermissions(((Activity) context), perms5)) {
                    EasyPermissions.requestPermissions(((Activity)context),
                            "设置日期以下权限:\n\n1.访问读取设备文件\n\n2.写入设备文件",100, perms5);
                }else {
                    // Deletes by the id that setNotice used as _ID. A delete that matches no row
                    // still counts as success, because deleteCalendarEvent treats only -1 as
                    // failure.
                    boolean deleteflag = deleteCalendarEvent(context, "0", params.getString("id"));
                    if (deleteflag){
                        CustomToast.INSTANCE.showToast(context,"取消成功");
                        ((Activity)context).runOnUiThread(new Runnable() {
                            public void run() {
                                webview.loadUrl("javascript:callh5('"+params.getString("callback")+"',"+"true"+")");
                            }
                        });
                    }else{
                        CustomToast.INSTANCE.showToast(context,"取消失败");
                    }
                }
                break;
            case "playVideo":
                 // Opens the video route through ARouter, passing the url unchanged as the url
                 // extra.
                 ARouter.getInstance().build("/myservice/video").withString("url",params.getString("url")).navigation();
                break;
            case "activation":
                // user_condition runs only when AppUtil.isFastClick() returns true, which limits
                // repeated taps.
                if(AppUtil.isFastClick()) {
                    user_condition();
                }
                break;
            case "newPage"://链接；
                if(AppUtil.isFastClick()) {
                    // The type extra tells WebviewActivity how it was opened: newPage here, toKeFu
                    // in the next case.
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", params.getString("url"));
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }
                break;
            case "toKeFu"://客服页面
                if(AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", params.getString("url"));
                    intent.putExtra("type", "toKeFu");
                    context.startActivity(intent);
                }
                break;
            case "alert"://dialog 提示；
                // String.valueOf turns a missing onlysure into the text null, so anything other
                // than exactly true opens the two-button dialog. Both dialogs are built on the UI
                // thread.
                if (String.valueOf(params.getString("onlysure")).equals("true")){
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            onlytrue(params.getString("msg"),params.getString("title"),params.getString("confirmname"),params.getString("htmlInfo"),
                                    params.getString("sure"));
                        }
                    });
                }else{
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            onlyfalse(params.getString("msg"),params.getString("title"),params.getString("confirmname"),params.getString("cancelname"),params.getString("htmlInfo"),
                                    params.getString("sure"));
                        }
                    });
                }
                break;
            case "nativeLogin"://未登录；
                // Clears the stored session. Token, user code, both level fields and locationFlag
                // are blanked, the launcher badge is set to 0, and all WebView web storage is
                // deleted, so pages start without the old login.
                CustomToast.INSTANCE.showToast(context,"登录已失效");
                sharedPreferencesHelper.put("token","");
                AppShortCutUtil.setCount(0,context);
                sharedPreferencesHelper.put("token","");
                sharedPreferencesHelper.put("usercode","");
                sharedPreferencesHelper.put("xxmLevel","");
                sharedPreferencesHelper.put("oldJumi","");
                sharedPreferencesHelper.put("locationFlag","");
                WebStorage.getInstance().deleteAllData();
                // Two MsgEvents are posted for other screens. Then the current tracked activity is
                // finished and the Alibc session is logged out, and both logout callbacks ignore
                // the result.
                EventBus.getDefault().post(new MsgEvent(1));
                EventBus.getDefault().post(new MsgEvent("0"));
                AppManager.getInstance().finishActivity();
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                alibcLogin.logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String s2) {
                    }
                    @Override
                    public void onFailure(int code, String msg) {

                    }});
                // Handler case 1 opens login one second later. This path neither checks nor sets
                // istrue.
                mhandler.sendEmptyMessageDelayed(1, 1000);
                break;
            case "returnPage"://返回；
                // A null MainActivity.instant means no main screen is tracked, so one is started
                // before any activities are finished.
                if (MainActivity.instant==null){
                    Intent intent =new Intent();
                    intent.setClass(context,MainActivity.class);
                    context.startActivity(intent);
                }
                // toRoot exactly true finishes all tracked activities. Otherwise returnNum must be
                // an integer string, because Integer.valueOf throws on null or other text.
                // Example: returnNum 2 passes 2 to finishActivitys.
                if(String.valueOf(params.getString("toRoot")).equals("true")){
                    AppManager.getInstance().finishActivitys();
                }else{
                    AppManager.getInstance().finishActivitys(Integer.valueOf(params.getString("returnNum")));
                }

                break;
            case "updateLevel":
                // Copies the page's profile fields into preferences. locationFlag decides later
                // whether shares that need an address can go ahead, and name and avatar are used
                // for coupon posters.
                sharedPreferencesHelper.put("level",params.getString("level"));
                sharedPreferencesHelper.put("name",params.getString("name"));
                sharedPreferencesHelper.put("avatar",params.getString("avatar"));
                sharedPreferencesHelper.put("xxmLevel",params.getString("xxmLevel"));
                sharedPreferencesHelper.put("locationFlag",params.getString("locationFlag"));
                sharedPreferencesHelper.put("address",params.getString("address"));
                sharedPreferencesHelper.put("province",params.getString("province"));
                sharedPreferencesHelper.put("city",params.getString("city"));
                sharedPreferencesHelper.put("area",params.getString("area"));
                break;
            case "toLogin": //登录；
                // Two guards apply: istrue blocks a second request until case 1 clears it, and
                // isFastClick must return true. The handoff itself runs one second later.
                if (!istrue){
                    if (!AppUtil.isFastClick()) {
                        return;
                    }
                    istrue=true;
                    mhandler.sendEmptyMessageDelayed(1, 1000);
                }
                break;
            case "newNativePage": //原生页面跳转；
                try {
                    // status 0 means className is a Java class name loaded with Class.forName. Any
                    // other status means className is an ARouter path. Example: status 0 with
                    // SearchActivity and params holding platformCode 2 starts SearchActivity with
                    // extra type 2.
                    if (String.valueOf(params.getString("status")).equals("0")) {
                        // params must be a JSON string with type and value. value is passed as the
                        // searchcontent extra.
                        if (String.valueOf(params.getString("className")).equals("com.belsavex.groupbuy.Activity.SearchresultActivity")) {
                            Class<?> personCls = Class.forName(String.valueOf(params.getString("className")));
                            JSONObject obj = JSON.parseObject(params.getString("params"));
                            Intent intent = new Intent();
                            intent.setClass(context, personCls);
                            intent.putExtra("type", obj.getString("type"));
                            intent.putExtra("searchcontent", obj.getString("value"));
                            context.startActivity(intent);
                        }else if(String.valueOf(params.getString("className")).equals("com.belsavex.groupbuy.Activity.SearchActivity")) {
                           Class<?> personCls = Class.forName(String.valueOf(params.getString("className")));
                            Intent intent = new Intent();
                            intent.setClass(context, personCls);
                            // params is optional for this screen. Without it, no type extra is
                            // set.
                            if (params.getString("params")!=null){
                                JSONObject obj = JSON.parseObject(params.getString("params"));
                                intent.putExtra("type",obj.getString("platformCode"));
                            }
                            context.startActivity(intent);
                        }else if(String.valueOf(params.getString("className")).equals("com.belsavex.groupbuy.Activity.Poins_orderActivity")){
                            Class<?> personCls = Class.forName(String.valueOf(params.getString("className")));
                            Intent intent = new Intent();
                            intent.setClass(context, personCls);
                            // This screen receives the raw params string and parses it itself.
                            intent.putExtra("params",params.getString("params"));
                            context.startActivity(intent);
                        }else{
                            // Any other class name is started with no extras. A name that does not
                            // resolve raises ClassNotFoundException, which is caught below and
                            // drops the event.
                            Class<?> personCls = Class.forName(String.valueOf(params.getString("className")));
                            Intent intent = new Intent();
                            intent.setClass(context, personCls);
                            context.startActivity(intent);
                        }
                    } else {
                        if(String.valueOf(params.getString("className")).equals("/order/all_order")){
                            // Both calls use the key type. The later withInt replaces the boolean
                            // in the Bundle, so the route receives params.type as an int.
                            ARouter.getInstance().build(String.valueOf(params.getString("className"))).withBoolean("type",false)
                                    .withInt("type", Integer.valueOf(JSON.parseObject(params.getString("params")).getString("type")))
                                    .navigation();
                        }else if(String.valueOf(params.getString("className")).equals("/order/confirm_order")){
                            // params is parsed again for each key. info is a string, while from
                            // and activityType must be integer strings, and from arrives as
                            // iscart.
                            ARouter.getInstance().build(String.valueOf(params.getString("className"))).withString("info", String.valueOf(JSON.parseObject(params.getString("params")).getString("info")))
                                   .withInt("iscart", Integer.valueOf(JSON.parseObject(params.getString("params")).getString("from")))
                                    .withInt("activityType", Integer.valueOf(JSON.parseObject(params.getString("params")).getString("activityType")))
                                    .navigation();
                        }else if (String.valueOf(params.getString("className")).equals("/personal/certify_two")) {
                            ARouter.getInstance().build(String.valueOf(params.getString("className")))
                                    .withInt("type", Integer.valueOf(JSON.parseObject(params.getString("params")).getString("type")))
                                    .navigation();
                        }else if (String.valueOf(params.getString("className")).equals("/order/detail_state")) {
                            ARouter.getInstance().build("/order/detail_state").withString("ordernum", JSON.parseObject(params.getString("params")).getString("orderNo"))
                                    .navigation();
                        }else if (String.valueOf(params.getString("className")).equals("/order/other_order")) {
                            // This route ignores params and always gets platform 1 and type 0.
                            ARouter.getInstance().build("/order/other_order").withInt("platform", 1).withInt("type", 0)
                                    .navigation();
                        }else{
                            // Every other path receives only a boolean type of false.
                            ARouter.getInstance().build(String.valueOf(params.getString("className"))).withBoolean("type",false).navigation();
                        }
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                break;

            case "updateBack":
                // Same MainActivity check as returnPage. AppManager then receives the context,
                // returnNum parsed to int, and toRoot as text.
                if (MainActivity.instant==null){
                    Intent intent =new Intent();
                    intent.setClass(context,MainActivity.class);
                    context.startActivity(intent);
                }
                AppManager.getInstance().addActivity(context,Integer.parseInt(String.valueOf(params.getString("returnNum"))),params.getString("toRoot"));
                break;
            case "goTab":
                // Tab 0 also carries a classId, which is stored in MyApplication.getClassId and
                // sent in the event. Other tabs send only the index. Every branch then finishes
                // the tracked activities so the main tabs show.
                if(String.valueOf(params.getString("index")).equals("0")){
                    MyApplication.getClassId=params.getString("classId");
                    EventBus.getDefault().post(new MsgEvent(params.getString("index"),params.getString("classId")));
                }else{
                    EventBus.getDefault().post(new MsgEvent(params.getString("index")));
                }
                AppManager.getInstance().finishActivitys();
                break;
            case "copyStr": //复制字段；
                // Copies info as plain text under a fixed label and confirms with a toast.
                ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", params.getString("info"));
                cm.setPrimaryClip(mClipData);
                CustomToast.INSTANCE.showToast(context,"复制成功");
                break;
            case "couponGoodList": //全部优惠券列表
                if(AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, CouponCenterActivity.class);
                    // The coupon id is passed through unchanged for CouponCenterActivity to load.
                    intent.putExtra("couponId", params.getString("id"));
                    context.startActivity(intent);
                }
                break;
            case "saveSource": //下载保存原图
                 // The flag is set before the click gate, so even a tap the gate rejects marks it
                 // until saveImage clears it.
                 saveSource="saveSource";
                if (AppUtil.isFastClick()) {
                    String [] perms1={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
                    // Both storage permissions are needed. Without them, a request with code 100
                    // is made and the page must send the event again.
                    if (!EasyPermissions.hasPermissions(context, perms1)) {
                        EasyPermissions.requestPermissions(((Activity)context),
                                "下载图片需要以下权限:\n\n1.访问设备上的照片\n\n2.写入设备文件",100, perms1);
                   }
                    else{
                        // The loading dialog is skipped only when download is also set, meaning
                        // both events arrived before saveImage cleared the flags. Example:
                        // download followed by saveSource within a second shows a single dialog.
                        if(!download.equals("download")||!saveSource.equals("saveSource")) {
                            iosLoadingDialog.show(((Activity) context).getFragmentManager(), "saveSource");
                        }
                        Bundle bundle=new Bundle();
                        bundle.putString("list",params.getString("list"));
                        bundle.putString("info",params.getString("info"));
                        bundle.putString("sourceType",params.getString("sourceType"));
                        Message msg=Message.obtain();
                        msg.setData(bundle);
                        msg.what=5;
                        // Posted as case 5 after one second. That case copies info and then
                        // downloads the list.
                        mhandler.sendMessageDelayed(msg, 1000);
                    }
                }
                break;
            case "download": //下载保存原文件
                download="download";
                // Uses AppUtil.isFastClicks, a separate gate from the isFastClick used by
                // saveSource.
                if (AppUtil.isFastClicks()) {
                    String [] perms1={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
                if (!EasyPermissions.hasPermissions(context, perms1)) {
                    EasyPermissions.requestPermissions(((Activity)context),
                            "下载图片需要以下权限:\n\n1.访问设备上的照片\n\n2.写入设备文件",100, perms1);
                }else{
                    if(!download.equals("download")||!saveSource.equals("saveSource")) {
                        iosLoadingDialog.show(((Activity) context).getFragmentManager(), "download");
                    }
                    Bundle bundle=new Bundle();
                    bundle.putString("list",params.getString("list"));
                    Message msg=Message.obtain();
                    msg.setData(bundle);
                    msg.what=4;
                    // Posted as case 4 after one second. That case saves every URL as a jpg in the
                    // album folder.
                    mhandler.sendMessageDelayed(msg, 1000);
                    }
                }
                 break;
            case "inviteQrCode": //二维码分享
                // The loading dialog shows now. invite_cus closes it on failure, and shareerwema
                // closes it once its sheet opens. Case 0 runs one second later.
                iosLoadingDialog.show(((Activity) context).getFragmentManager(), "iosLoadingDialog");
                mhandler.sendEmptyMessageDelayed(0, 1000);
                break;
            case "refreshAll":
                // MsgEvent(0) goes to the EventBus subscribers, which decide what to reload.
                EventBus.getDefault().post(new MsgEvent(0));
                break;
            case "callShare": //拼团分享
                // useAddr 1 means the share needs a saved location. It goes ahead only when the
                // locationFlag stored by updateLevel is 1. Otherwise the type 10 location flow
                // runs and no share sheet opens.
                if (params.getString("useAddr").equals("1")){
                    if (sharedPreferencesHelper.getSharedPreference("locationFlag", "").toString().equals("1")) {
                        // Returns early when the click gate rejects the tap or the loading dialog
                        // is still showing, so a second share cannot start while one is pending.
                        if (!AppUtil.isFastClick() || iosLoadingDialog.isVisible()) {
                            return;
                        }
                        iosLoadingDialog.show(((Activity) context).getFragmentManager(), "iosLoadingDialog");
                        // Handler case 2 reads these keys back under the same names.
                        Bundle bundle = new Bundle();
                        bundle.putString("shareUrl", params.getString("shareUrl"));
                        bundle.putString("shareXcxUrl", params.getString("shareXcxUrl"));
                        bundle.putString("shareText", params.getString("shareText"));
                        bundle.putString("shareImg", params.getString("shareImg"));
                        bundle.putString("shareTitle", params.getString("shareTitle"));
                        bundle.putString("desc", params.getString("desc"));
                        bundle.putString("gid", params.getString("gid"));
                        bundle.putString("type", params.getString("type"));
                        bundle.putString("verifyModal", params.getString("verifyModal"));
                        bundle.putString("shareFriendType", params.getString("shareFriendType"));
                        bundle.putString("goodPrice", params.getString("goodPrice"));
                        bundle.putString("copyH5Content", params.getString("copyH5Content"));
                        Message msg = Message.obtain();
                        msg.setData(bundle);
                        msg.what = 2;
                        mhandler.sendMessageDelayed(msg, 1000);
                    }else{
                            requireSomePermission1("10");
                    }
                }else {
                    // Same as the location-gated branch above, but with no location requirement.
                    if (!AppUtil.isFastClick() || iosLoadingDialog.isVisible()) {
                        return;
                    }
                    iosLoadingDialog.show(((Activity) context).getFragmentManager(), "iosLoadingDialog");
                    Bundle bundle = new Bundle();
                    bundle.putString("shareUrl", params.getString("shareUrl"));
                    bundle.putString("shareXcxUrl", params.getString("shareXcxUrl"));
                    bundle.putString("shareText", params.getString("shareText"));
                    bundle.putString("shareImg", params.getString("shareImg"));
                    bundle.putString("shareTitle", params.getString("shareTitle"));
                    bundle.putString("desc", params.getString("desc"));
                    bundle.putString("gid", params.getString("gid"));
                    bundle.putString("type", params.getString("type"));
                    bundle.putString("verifyModal", params.getString("verifyModal"));
                    bundle.putString("shareFriendType", params.getString("shareFriendType"));
                    bundle.putString("goodPrice", params.getString("goodPrice"));
                    bundle.putString("copyH5Content", params.getString("copyH5Content"));
                    Message msg = Message.obtain();
                    msg.setData(bundle);
                    msg.what = 2;
                    mhandler.sendMessageDelayed(msg, 1000);
                }
                break;
            case "callKeFuTel": //客服电话
                // The loading dialog is shown now and handed to showcallkefutel in case 6.
                iosLoadingDialog.show(((Activity) context).getFragmentManager(), "iosLoadingDialog");
                Bundle bundle2=new Bundle();
                bundle2.putString("tel",params.getString("tel"));
                bundle2.putString("am",params.getString("am"));
                bundle2.putString("pm",params.getString("pm"));
                Message msg2=Message.obtain();
                msg2.setData(bundle2);
                msg2.what=6;
                mhandler.sendMessageDelayed(msg2, 1000);
                break;
            case "taoKeyShare" ://淘宝口令分享
                // Called directly from pipeline rather than through mhandler.
                taoKeyShare(params.getString("taoKey"));
                break;
            case "getAddr" ://获取定位地址
                // success and faild are names of page callbacks. They stay in MyApplication until
                // locationListener1, or the dismissal of the permission dialog, uses them and
                // clears both to empty.
                MyApplication.success=params.getString("success");
                MyApplication.faild=params.getString("faild");
                Message msg7=Message.obtain();
                msg7.what=7;
                mhandler.sendMessageDelayed(msg7, 1000);
                break;
            case "previewImg"://图片预览
                // cur must be an integer string giving the starting index into list. Example: a
                // list of three URLs with cur 1 opens on the second image. An empty list opens
                // nothing.
                List<String> listdata = JSON.parseArray(params.getString("list"), String.class);
                if (listdata!=null&&listdata.size()>0){
                    Intent intent = new Intent(context, ImageBrowseActivity.class);
                    intent.putExtra("extra_zoomable_index", Integer.valueOf(params.getString("cur")));
                    intent.putStringArrayListExtra("extra_zoomable_paths", (ArrayList<String>)listdata);
                    context.startActivity(intent);
                }
                break;
            case "addCar"://加入购物车改变商品数量
                // Other screens listening on the EventBus update their cart counts when this event
                // arrives.
                EventBus.getDefault().post(new ShopCartRushEvent());
               break;
            case "openH5Url"://第三方的H5页面的跳转
                // Opens the URL in whichever app handles ACTION_VIEW, outside this WebView.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri contentUrl = Uri.parse(params.getString("url"));
                intent.setData(contentUrl);
                context.startActivity(intent);
                break;
            case "couponGoodShare":
                // The same location gate as callShare. shareFriendType is fixed to 2 in the
                // bundle.
                if (params.getString("useAddr").equals("1")){
                    if (sharedPreferencesHelper.getSharedPreference("locationFlag", "").toString().equals("1")) {
                        if (!AppUtil.isFastClick() || iosLoadingDialog.isVisible()) {
                            return;
                        }
                        iosLoadingDialog.show(((Activity) context).getFragmentManager(), "iosLoadingDialog");
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("shareUrl", params.getString("shareUrl"));
                        bundle3.putString("shareImg", params.getString("shareImg"));
                        bundle3.putString("shareTitle", params.getString("shareTitle"));
                        bundle3.putString("price", params.getString("price"));
                        bundle3.putString("oldPrice", params.getString("oldPrice"));
                        bundle3.putString("shareFriendType", "2");
                        bundle3.putString("taoKey", params.getString("taoKey"));
                        bundle3.putString("brandType", params.getString("brandType"));
                        bundle3.putString("shareText", params.getString("shareText"));
                        Message msg3 = Message.obtain();
                        msg3.setData(bundle3);
                        msg3.what = 3;
                        mhandler.sendMessageDelayed(msg3, 1000);
                    }else{
                        requireSomePermission1("10");
                    }
                }else {
                    if (!AppUtil.isFastClick() || iosLoadingDialog.isVisible()) {
                        return;
                    }
                    iosLoadingDialog.show(((Activity) context).getFragmentManager(), "iosLoadingDialog");
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("shareUrl", params.getString("shareUrl"));
                    bundle3.putString("shareImg", params.getString("shareImg"));
                    bundle3.putString("shareTitle", params.getString("shareTitle"));
                    bundle3.putString("price", params.getString("price"));
                    bundle3.putString("oldPrice", params.getString("oldPrice"));
                    bundle3.putString("shareFriendType", "2");
                    bundle3.putString("taoKey", params.getString("taoKey"));
                    bundle3.putString("brandType", params.getString("brandType"));
                    bundle3.putString("shareText", params.getString("shareText"));
                    Message msg3 = Message.obtain();
                    msg3.setData(bundle3);
                    msg3.what = 3;
                    mhandler.sendMessageDelayed(msg3, 1000);
                }

                break;
            case "openTBUrl":
                // checkPackage looks up the Taobao package. When it is installed, status decides
                // whether to open the link directly or ask for authorization first. When it is
                // absent, a tip dialog opens on the UI thread.
                if (checkPackage("com.taobao.taobao")){
                    status(params.getString("url"));
                }else{
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            dialogUtil.tjpialog(context,"请安装淘宝客户端","温馨提示");
                        }
                    });
                }
                break;
            case "openJDUrl":
                // When the checked package is absent, the install tip is shown on the UI thread.
                if (checkPackage("com.jingdong.app.mall")){

                }else {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            dialogUtil.tjpialog(context,"请安装京东客户端","温馨提示");
                        }
                    });
                }
                break;
            case "openSchema":
                // When the checked package is installed, the page's url is passed to ACTION_VIEW.
                // Otherwise the install tip is shown on the UI thread.
                if (checkPackage("com.xunmeng.pinduoduo")){
                    Intent intent1=new Intent(Intent.ACTION_VIEW,Uri.parse(params.getString("url")));
                    context.startActivity(intent1);
                }else {
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            dialogUtil.tjpialog(context,"请安装拼多多客户端","温馨提示");
                        }
                    });
                }
                break;
        }
    }
    /*淘宝的授权及所有操作*/
public void status(String url){
    HashMap<String, Object> data = new HashMap<>();
    HttpRequest.registerpost(context,data, MyApplication.PORT + "coupon-provider/api/taobao/oauth/status",0, new OnHttpResponseListener() {
        @Override
        public void onHttpResponse(int requestType, String json, Exception exception) {
            JSONObject obj = JSON.parseObject(json);
            if (String.valueOf(obj.getString("code")).equals("200")) {
                if(String.valueOf(obj.getString("data")).equals("true")){
                    if (AlibcLogin.getInstance().isLogin()){
                        // OpenType.Native asks Baichuan to open the url in the native app,
                        // together with the back URL and client type. The taoke ids and track
                        // parameters here are the same in all three openByUrl calls in this file.
                        AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
                        showParams.setBackUrl("alisdk://");
                        showParams.setClientType("taobao_scheme");
                        AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                        taokeParams.adzoneid="YOUR_ADZONE_ID";
                        taokeParams.pid = "YOUR_TAOKE_PID";
                        taokeParams.subPid = "YOUR_TAOKE_PID";
                        taokeParams.extraParams = new HashMap<>();
                        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                        Map<String, String> trackParam = new HashMap<>();
                        trackParam.put("isv_code", "appisvcode");
                        AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParam, new AlibcTradeCallback() {
                            @Override
                            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                            }
                            @Override
                            public void onFailure(int code, String msg) {
                            }

                        });
                    }else{
                        Tbshouquan(url);
                    }
                }else{
                    // The logout result is not examined. Only the isLogin check inside onSuccess
                    // decides what happens next.
                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                    alibcLogin.logout(new AlibcLoginCallback() {
                     @Override
                     public void onSuccess(int code, String msg, String s2) {
                         // isLogin is checked again after logout. Tbshouquan runs when it is
                         // false.
                         if (AlibcLogin.getInstance().isLogin()) {
                             AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
                             showParams.setBackUrl("alisdk://");
                             showParams.setClientType("taobao_scheme");
                             AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                             taokeParams.adzoneid="YOUR_ADZONE_ID";
                             taokeParams.pid = "YOUR_TAOKE_PID";
                             taokeParams.subPid = "YOUR_TAOKE_PID";
                             taokeParams.extraParams = new HashMap<>();
                             taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                             Map<String, String> trackParam = new HashMap<>();
                             trackParam.put("isv_code", "appisvcode");
                             AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParam, new AlibcTradeCallback() {
                                 @Override
                                 public void onTradeSuccess(AlibcTradeResult tradeResult) { }

                                 @Override
                                 public void onFailure(int code, String msg) {  }

                             });
                         } else {
                             Tbshouquan(url);
                         }
                     }
                      @Override
                     public void onFailure(int code, String msg) {

                        }
                       });
                   }
                }
            }
        });
    }


/**
 * Copies the whole token text to the clipboard, shows a dialog titled with a slice of that text,
 * and offers a button that launches WeChat so the user can paste the token there.
 */
public  void taoKeyShare(String shareTaokouling){
    final Dialog dialog = new Dialog(context, R.style.Tips);
    View view = LayoutInflater.from(context).inflate(R.layout.dialig_taokouling,null);
    TextView text = ((TextView) view
            .findViewById(R.id.text_taokey));
    ImageView but_false =  view
            .findViewById(R.id.close_dialog);
    AutoLinearLayout autoView=view.findViewById(R.id.autoweixin);
    // brand is the text from AppUtil.getPosition(text, 1) up to one character before
    // AppUtil.getPosition(text, 2). substring throws if those positions are out of order or out of
    // range.
    String brand=shareTaokouling.substring(AppUtil.getPosition(shareTaokouling,1),AppUtil.getPosition(shareTaokouling,2)-1);
    ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
    ClipData mClipData = ClipData.newPlainText("Label", shareTaokouling);
    cm.setPrimaryClip(mClipData);
    // The copy happens before the dialog appears, so the text is on the clipboard even if the user
    // only closes the dialog.
    CustomToast.INSTANCE.showToast(context,"复制成功");
    //淘口令标题布局改变
    text.setText(brand);
    dialog.setContentView(view);
    dialog.show();

    //打开微信
    autoView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (InstallapkUtil.isWeixinAvilible(context)) {
                dialog.dismiss();
                PackageManager packageManager = context.getPackageManager();
                // The launch intent is used only for its component. A fresh MAIN/LAUNCHER intent
                // with NEW_TASK starts WeChat in its own task.
                Intent intent = packageManager.getLaunchIntentForPackage("com.tencent.mm");
                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.setComponent(intent.getComponent());
                context.startActivity(intent1);
            } else {
                CustomToast.INSTANCE.showToast(context, "请安装微信客户端");
            }
        }
    });

    but_false.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
            // Closing only dismisses the dialog. The clipboard keeps the copied token.
            dialog.dismiss();
        }
    });
}

/*第一次授权弹出框*/
   public  void Tbshouquan(String url){
       // Shows the authorization prompt. Confirming starts Alibc login, and after a successful
       // login the session's topAccessToken is posted to the server. Code 200 with data true opens
       // the url through AlibcTrade; 200 with any other data just closes; any other code logs out
       // of Alibc and shows the server message. Every path, login failure included, ends by
       // dismissing the prompt.
       final Dialog dialog = new Dialog(context, R.style.Tips);
       View view1=LayoutInflater.from(context).inflate(R.layout.dialog_tbshouquan,null);
       Button but_true= view1
               .findViewById(R.id.but_true);
       ImageView close_dialog= view1
               .findViewById(R.id.close_tb);
       dialog.setContentView(view1);
       dialog.show();
       close_dialog.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               dialog.dismiss();
           }
       });
       but_true.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v) {
               AlibcLogin alibcLogin = AlibcLogin.getInstance();
               alibcLogin.showLogin(new AlibcLoginCallback() {

                   @Override
                   public void onSuccess(int loginResult, String s, String s2) {
                       Map<String, Object> data = new HashMap<>();
                       // The token comes from the Alibc session that the login just created, so it
                       // is read inside onSuccess.
                       data.put("sessionKey", alibcLogin.getSession().topAccessToken);
                       HttpRequest.registerpost(context,data, MyApplication.PORT + "coupon-provider/api/taobao/oauth",0, new OnHttpResponseListener() {
                           @Override
                           public void onHttpResponse(int requestType, String json, Exception exception) {
                               JSONObject obj = JSON.parseObject(json);
                               if (String.valueOf(obj.getString("code").trim()).equals("200")) {
                                   if (String.valueOf(obj.getString("data").trim()).equals("true")){
                                       AlibcShowParams showParams = new AlibcShowParams(OpenType.Native);
                                       showParams.setBackUrl("alisdk://");
                                       showParams.setClientType("taobao_scheme");
                                       AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                                       taokeParams.adzoneid="YOUR_ADZONE_ID";
                                       taokeParams.pid = "YOUR_TAOKE_PID";
                                       taokeParams.subPid = "YOUR_TAOKE_PID";
                                       taokeParams.extraParams = new HashMap<>();
                                       taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                                       Map<String, String> trackParam = new HashMap<>();
                                       trackParam.put("isv_code", "appisvcode");
                                       AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), showParams, taokeParams, trackParam, new AlibcTradeCallback() {
                                           @Override
                                           public void onTradeSuccess(AlibcTradeResult tradeResult) { }

                                           @Override
                                           public void onFailure(int code, String msg) {  }

                                       });
                                       dialog.dismiss();
                                   }else{
                                       dialog.dismiss();
                                   }

                               }else {
                                   // The logout result is ignored. The server message shows
                                   // whether or not logout succeeds.
                                   alibcLogin.logout(new AlibcLoginCallback() {

                                       @Override
                                        public void onSuccess(int code, String msg, String s2) {

                                            }

                                       @Override
                                        public void onFailure(int code, String msg) {

                                            }
                                          });
                                   dialogUtil.tjpialog(context,obj.getString("message"),"温馨提示");
                                   dialog.dismiss();
                               }
                           }
                       });
                   }

                   @Override
                   public void onFailure(int loginResult, String s) {
                       dialog.dismiss();
                   }
               });
           }
       });

   }

    /**
     * Single-button dialog for the alert event. htmlInfo true renders msg as HTML in the dialog's
     * own WebView; anything else shows it as scrollable text. Confirm sends the sure callback to
     * the page's WebView with true, then closes the dialog.
     */
    public  void onlytrue(String msg,String title,String confirmname,String htmlInfo,String sure){
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View  view= LayoutInflater.from(context).inflate(R.layout.dialog_explain,null);
        TextView text_context =  view
                .findViewById(R.id.text_context);
        TextView text_title =  view
                .findViewById(R.id.text_title);
        ScrollView scrollView=view.findViewById(R.id.scrollview);
        WebView webView= view
                .findViewById(R.id.webview);
        Button but_true =  view
                .findViewById(R.id.but_true);
        text_title.setText(title);
        but_true.setText(confirmname);
        // htmlInfo must not be null, and only the exact text true selects HTML mode.
        if (htmlInfo.equals("true")){
            scrollView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // Overview mode with a wide viewport makes the HTML fit the dialog's width.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            WebSettings webSettings =  webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(false);
            //设置webview 字体大小
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
            // 设置支持缩放
            WebSettings webseting = webView.getSettings();
            webseting.setBuiltInZoomControls(true);
            // The cache mode is set twice in this block. The LOAD_NO_CACHE call further down is
            // the one that stays in force.
            webseting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // textZoom is a percentage of the normal size of 100, so 300 draws the HTML text three
            // times as large.
            webSettings.setTextZoom(300);
            // With a null base URL, relative references in msg resolve against about:blank. msg
            // must therefore be complete HTML with absolute links.
            webView.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null);
        }else{
            scrollView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            //滑动读取文字
            text_context.setMaxHeight(500);
            text_context.setMovementMethod(ScrollingMovementMethod.getInstance());
            text_context.setText(msg);
        }

        dialog.setContentView(view);
        dialog.show();
        but_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Example: sure set to ok loads javascript:callh5('ok',true) into the page's
                // WebView, not into the dialog's own one.
                webview.loadUrl("javascript:callh5('"+sure+"',"+"true"+")");
                dialog.dismiss();
            }
        });
    }

    /**
     * Two-button version of onlytrue. Cancel only closes the dialog, so the page gets no callback
     * for it. Confirm and the HTML or text choice behave as in onlytrue.
     */
    public  void onlyfalse(String msg,String title,String confirmname,String cancelname,String htmlInfo,String sure){
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View  view= LayoutInflater.from(context).inflate(R.layout.dialog_explain_2,null);
        TextView text_title =  view
                .findViewById(R.id.text_title);
        ScrollView scrollView=view.findViewById(R.id.scrollview);
        WebView webView= view
                .findViewById(R.id.webview);
        TextView text_context =  view
                .findViewById(R.id.text_context);
        Button but_true =  view
                .findViewById(R.id.but_true);
        Button but_false =  view
                .findViewById(R.id.but_diss);
        text_title.setText(title);
        but_false.setText(cancelname);
        but_true.setText(confirmname);
        // The same HTML settings as onlytrue: the later LOAD_NO_CACHE call wins, and the text zoom
        // of 300 triples the text size.
        if (htmlInfo.equals("true")){
            scrollView.setVisibility(View.GONE);
           webView.setVisibility(View.VISIBLE);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            WebSettings webSettings =  webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            webSettings.setAllowFileAccess(true);
            webSettings.setSupportZoom(false);
            //设置webview 字体大小
            webSettings.setTextSize(WebSettings.TextSize.LARGEST);
            // 设置支持缩放
            WebSettings webseting = webView.getSettings();
            webseting.setBuiltInZoomControls(true);
            webseting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setTextZoom(300);
            webView.loadDataWithBaseURL(null, msg, "text/html", "UTF-8", null);
        }else{
            scrollView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            //滑动读取文字
            text_context.setMaxHeight(500);
            text_context.setMovementMethod(ScrollingMovementMethod.getInstance());
            text_context.setText(msg);
        }

        dialog.setContentView(view);
        dialog.show();
        but_false.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // No callh5 is sent here. The page only learns about the confirm choice.
                dialog.dismiss();
            }
        });

        but_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                webview.loadUrl("javascript:callh5('"+sure+"',"+"true"+")");
                dialog.dismiss();
            }
        });
    }
    //查看升级结果
    public  void user_condition(){
        // GETs the upgrade result with request type 2 and acts only on responses tagged 2. On code
        // 200, the data object's status decides: 0 opens AuthenticationActivity2 with the data
        // JSON as an extra, and any other status opens AuthenticationActivity4. Other codes show
        // the server message.
        HashMap<String, Object> data = new HashMap<>();
        HttpRequest.translateget(context, data, MyApplication.PORT + "member-provider/api/xxm-level-change/upgrade/view-upgrade-result", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception exception) {
                if (requestType == 2) {
                    JSONObject obj = JSON.parseObject(json);
                    if (String.valueOf(obj.getString("code").trim()).equals("200")) {
                        JSONObject obj1 = JSON.parseObject(obj.getString("data"));
                        if (obj1.getString("status").equals("0")){//不满条件
                            Intent intent = new Intent();
                            intent.setClass(context, AuthenticationActivity2.class);
                            intent.putExtra("data",obj1.toString());
                            context.startActivity(intent);
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(context, AuthenticationActivity4.class);
                            context.startActivity(intent);
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(context,obj.getString("message"));
                    }
                }
            }
        });
    }

    //审核
    public  void auditview(){
        // GETs the audit state with request type 2. On code 200, status 1 posts MsgEvent(4) for
        // another screen to handle, and any other status opens AuthenticationActivity4. Other
        // codes show the server message.
        HashMap<String, Object> data = new HashMap<>();
        HttpRequest.translateget(context, data, MyApplication.PORT + "member-provider/api/xxm/audit/view", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception exception) {
                if (requestType == 2) {
                    JSONObject obj = JSON.parseObject(json);
                    if (String.valueOf(obj.getString("code").trim()).equals("200")) {
                        JSONObject obj1 = JSON.parseObject(obj.getString("data"));
                        if (obj1.getString("status").toString().trim().equals("1")) {//审核
                            EventBus.getDefault().post(new MsgEvent(4));
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(context, AuthenticationActivity4.class);
                            context.startActivity(intent);
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(context,obj.getString("message"));
                    }
                }
            }
        });
    }

    //获取邀请信息
    public  void invite_cus(){
        // On code 200, the data string and the loading dialog go to
        // MainActivity.dialogUtil.showOneDialog. On any other code, the loading dialog is
        // dismissed here and the server message is shown.
        HashMap<String, Object> data = new HashMap<>();
        HttpRequest.registerpost(context,data, MyApplication.PORT + "member-provider/api/xxm/user/invite-cus", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception exception) {
                JSONObject obj = JSON.parseObject(json);
                if (String.valueOf(obj.getString("code").trim()).equals("200")) {
                    MainActivity.dialogUtil.showOneDialog(context,obj.getString("data"),iosLoadingDialog);
                } else {
                    iosLoadingDialog.dismiss();
                    CustomToast.INSTANCE.showToast(context,obj.getString("message"));
                }
            }
        });
    }
    /*
   生成二维码分享到朋友群或者朋友圈
    * */
    private void shareerwema(AutoRelativeLayout autoView, Dialog dilg){
        // Bottom sheet for a QR card shown by another dialog: autoView is that card and dilg is
        // its dialog. Friend and timeline capture the card and send it as an image through
        // shareImg. Save writes the card to the album and closes both dialogs on success.
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_share_erweima,null);
        TextView text=view.findViewById(R.id.text_false);
        AutoLinearLayout share_pyq=view.findViewById(R.id.share_pyq);//朋友圈
        AutoLinearLayout share_hy=view.findViewById(R.id.share_hy);
        AutoLinearLayout share_save=view.findViewById(R.id.share_save);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setContentView(view);
        dialog.show(); //显示对话框
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        // captureView can throw, for example when the card has zero size, so every
                        // action here is wrapped in catch Throwable.
                        shareImg(false,captureView(autoView));
                    }else{
                        CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                       }
                   }catch (Throwable e){
                   e.printStackTrace();
                  }
            }});

        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        shareImg(true,captureView(autoView));
                    }else{
                        CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                     }
                    }catch (Throwable e){
                    e.printStackTrace();
                }
                }});
        share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String [] perms={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
                    // The storage permissions are checked on every tap. If they are missing, they
                    // are requested with code 100 and nothing is saved on this tap.
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        if (saveImageToGallery(context,captureView(autoView))) {
                            CustomToast.INSTANCE.showToast(context, "保存成功");
                            // On success both the QR dialog and this sheet close. On failure both
                            // stay open so the user can retry.
                            dilg.dismiss();
                            dialog.dismiss();
                        } else {
                            CustomToast.INSTANCE.showToast(context, "保存失败");
                        }
                    }else {
                        EasyPermissions.requestPermissions(((Activity)context), "二维码保存需要以下权限:\n\n1.读取设备上的文件\n\n2.写入设备上的文件" ,100, perms);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }

            }
        });
        // Dismissed as soon as the sheet is built. The loading dialog was shown by the click
        // listener that handler case 0 registered.
        iosLoadingDialog.dismiss();
    }

    /*
     保存图片
    * */
    public static boolean saveImageToGallery(Context context, android.graphics.Bitmap bmp) {
        //生成路径
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Writes bmp as a JPEG at quality 60 into an album folder under DCIM, names the file from
        // the current time, and asks FileUtils to register it. Example: at millis 123456 the file
        // is JM123456.jpg. Returns what compress returned; an IOException returns false.
        String dirName = "DCIM/优品相册";
        File appDir = new File(root + File.separator + dirName+"/");
        if (!appDir.exists()) {
            // If the folder cannot be created, opening the stream below throws and the method
            // returns false.
            appDir.mkdirs();
        }
        //文件名为时间
        long timeStamp = System.currentTimeMillis();
        String fileName = "JM"+timeStamp+".jpg";
        //获取文件
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            boolean isSuccess = bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // The file name contains jpg, so updatePhotoMedia takes the image branch. This
            // registration runs whatever compress returned.
            updatePhotoMedia(file,context,fileName);
            //判断是否成功保存
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
    /* 获取bitmap */
    public static android.graphics.Bitmap captureView(View view) throws Throwable {
        //整个view添加到canvas
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Draws the view's current layout into an ARGB_8888 bitmap at its laid-out width and
        // height, 4 bytes per pixel, so a 1080 by 1920 view takes 8,294,400 bytes. A view that has
        // not been laid out has size 0, and createBitmap throws, which is why callers catch
        // Throwable.
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    /*
    分享图片
    * */
    public void shareImg( boolean isGroup,android.graphics.Bitmap img) {
        // Sends the bitmap itself as a WeChat image message through the shared
        // MyApplication.wx_api. isGroup true targets the timeline and false a single chat. The
        // thumbnail bytes come from Bitmap.bmpToByteArray with 32, and the transaction id from
        // buildTransaction with img.
        WXImageObject imageObject =new WXImageObject(img);
        WXMediaMessage msg=new WXMediaMessage();
        msg.mediaObject=imageObject;
        msg.thumbData=Bitmap.bmpToByteArray(img,32);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = isGroup?SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        MyApplication.wx_api.sendReq(req);
    }


    /*生成二维码*/
    private void generateQrcodeAndDisplay(String str, ImageView imageView) {
        // Draws str as a 650 by 650 black-on-white QR bitmap, keeps it in qrcode_bitmap, and shows
        // it in imageView right away.
        qrcode_bitmap = QRCodeUtil.createQRCodeBitmap(str, 650, 650, "UTF-8",
                "H", "1", Color.BLACK, Color.WHITE,
                null, 0.2F, null);
        imageView.setImageBitmap(qrcode_bitmap);
    }


    //优惠券商品分享
    private void share1(String taoKey,String brandType,String shareUrl, String shareImg,String shareTitle,String price,String oldPrice,String shareText){
        // Share sheet for coupon products. brandType 2 turns the poster tile into a copy-token
        // button that calls taoKeyShare, and hides copy link. Other brands keep copy link and
        // build a poster with sharehaibaos from the saved name and avatar. Friend and timeline
        // share the web link through shares with type good.
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_share,null);
        TextView text=view.findViewById(R.id.text_false);
        AutoLinearLayout share_url=view.findViewById(R.id.fuzhilianjie);
        AutoLinearLayout share_pyq=view.findViewById(R.id.share_pyq);//朋友圈
        AutoLinearLayout share_hy=view.findViewById(R.id.share_hy);//好友
        AutoLinearLayout share_haibao=view.findViewById(R.id.share_haibao);
        ImageView img_hb=view.findViewById(R.id.img_hb);
        TextView text_hb=view.findViewById(R.id.text_hb);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.horizontalMargin = 0.0f;
        wl.gravity = Gravity.BOTTOM;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setCanceledOnTouchOutside(true);
        // 设置内容
        dialog.setContentView(view);
        // 显示对话框
        dialog.show();
        // brandType is compared as text, so only the exact string 2 selects token mode.
        if (brandType.equals("2")){
            img_hb.setImageDrawable(context.getResources().getDrawable(R.mipmap.tkl_tu));
            text_hb.setText("复制淘口令");
            share_url.setVisibility(View.GONE);
        }else{
            img_hb.setImageDrawable(context.getResources().getDrawable(R.mipmap.share_haibao));
            text_hb.setText("生成海报");
            share_url.setVisibility(View.VISIBLE);
        }
        //复制连接
        share_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the plain shareUrl. Unlike share(), there is no alternative copy text
                // here.
                ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                cm.setPrimaryClip(mClipData);
                CustomToast.INSTANCE.showToast(context,"复制成功");;
                dialog.dismiss();
            }
        });
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(InstallapkUtil.isWeixinAvilible(context)){
                    // shares runs on its own thread, so the sheet stays open while the thumbnail
                    // downloads.
                    shares(shareTitle,shareUrl,shareText,shareImg,"good",true);
                }
                else{
                    CustomToast.INSTANCE.showToast(context,"请检测微信是否安装");
                }
            }
        });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(InstallapkUtil.isWeixinAvilible(context)){
                    shares(shareTitle,shareUrl, shareText, shareImg,"good", false);
                }else{
                    CustomToast.INSTANCE.showToast(context,"请检测微信是否安装");
                }
            }
        });
        share_haibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandType.equals("2")){
                    taoKeyShare(taoKey);
                    dialog.dismiss();
                }else{
                    // The poster takes the shop owner's name and avatar that updateLevel stored,
                    // or empty text when they were never set.
                    sharehaibaos(shareImg, shareTitle, price, oldPrice, shareUrl,String.valueOf(sharedPreferencesHelper.getSharedPreference("name","")),String.valueOf(sharedPreferencesHelper.getSharedPreference("avatar","")));
             }
            }
        });
    // The loading dialog was shown by couponGoodShare and closes once the sheet is up.
    iosLoadingDialog.dismiss();

    }


   //小程序分享
    private void share(String shareFriendType,String shareXcxUrl,String shareUrl,String shareText, String shareImg,String shareTitle,String gid ,String type,String verifyModal,String goodPrice,String copyH5Content){
        // General share sheet for handler case 2. It shows the product image and price in a card,
        // decides from type and verifyModal which tiles appear, and wires each tile: copy link,
        // timeline through shares, friend through shares or as a mini program when shareFriendType
        // is 1, and poster through poster().
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View  view= LayoutInflater.from(context).inflate(R.layout.dialog_share,null);
        TextView text=view.findViewById(R.id.text_false);
        AutoLinearLayout share_url=view.findViewById(R.id.fuzhilianjie);
        AutoLinearLayout share_pyq=view.findViewById(R.id.share_pyq);//朋友圈
        AutoLinearLayout share_hy=view.findViewById(R.id.share_hy);//好友
        AutoLinearLayout share_haibao=view.findViewById(R.id.share_haibao);
        AutoRelativeLayout autoView=view.findViewById(R.id.autorela);
        ImageView goodimg=view.findViewById(R.id.goodimg);
        TextView text_price=view.findViewById(R.id.text_price);
        // The price is shown as the yuan sign followed by goodPrice as given. A null goodPrice
        // shows as the text null.
        text_price.setText("¥"+goodPrice);
        // The card image is captured later for mini-program shares, so it loads without a
        // placeholder, center-cropped into the card.
        Glide.with(context).load(shareImg).apply( RequestOptions.bitmapTransform(new CenterCrop())).into(goodimg);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.horizontalMargin = 0.0f;
        wl.gravity = Gravity.BOTTOM;
        // 以下这两句是为了保证按钮可以水平满屏
        window.setAttributes(wl);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // 设置点击Dialog外部任意区域关闭Dialog
        dialog.setCanceledOnTouchOutside(true);
        // 设置内容
        dialog.setContentView(view);
        // 显示对话框
        dialog.show();

        // type page hides only the poster tile, activity hides the poster and copy link, and any
        // other type shows the poster. Example: type good keeps all four tiles unless verifyModal
        // is true, which hides friend.
        if (type.equals("page")){
            share_haibao.setVisibility(View.GONE);
        }else if(type.equals("activity")){
            share_haibao.setVisibility(View.GONE);
            share_url.setVisibility(View.GONE);
        }else{
            share_haibao.setVisibility(View.VISIBLE);
        }
        if(verifyModal.equals("true")){
            share_hy.setVisibility(View.GONE);
        }else{
            share_hy.setVisibility(View.VISIBLE);
        }
        share_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-blank copyH5Content is copied in place of shareUrl. Both paths close the
                // sheet.
                if(copyH5Content!=null&&!copyH5Content.trim().equals("")){
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", copyH5Content);
                    cm.setPrimaryClip(mClipData);
                    CustomToast.INSTANCE.showToast(context,"复制成功");;
                }else{
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                    cm.setPrimaryClip(mClipData);
                    CustomToast.INSTANCE.showToast(context,"复制成功");;
                }
                dialog.dismiss();
            }
        });
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(InstallapkUtil.isWeixinAvilible(context)){
                    // For activity shares the host must be a WebviewActivity, because its isaddone
                    // flag is set through a cast.
                    if(type.equals("activity")){
                        ((WebviewActivity)context).isaddone=true;
                    }
                    dialog.dismiss();
                     // The sheet closes before shares starts its background thread.
                     shares(shareTitle,shareUrl,shareText,shareImg,type,true);
                } else{
                    CustomToast.INSTANCE.showToast(context,"请检测微信是否安装");
                }
           }
         });
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InstallapkUtil.isWeixinAvilible(context)) {
                    dialog.dismiss();
                    if(type.equals("activity")){
                        ((WebviewActivity)context).isaddone=true;
                    }
                    //设置为分享小程序
                    if (shareFriendType.equals("1")){
                        try {
                            bitmap = Bitmap.captureView(autoView); //截取商品卡片
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                        dialogUtil.shareXcxUrl(context, shareXcxUrl, "", bitmap,shareTitle);
                    }else{
                        shares(shareTitle, shareUrl, shareText, shareImg,type,false);
                    }
                } else {
                    CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                }
            }
        });
              share_haibao.setOnClickListener(new View.OnClickListener() {
                @Override
               public void onClick(View v) {
                  // The loading dialog shows while poster fetches data. sharehaibao dismisses it
                  // on success, poster itself on failure.
                  iosLoadingDialog.show(((Activity)context).getFragmentManager(), "iosLoadingDialog");
                 poster(gid,dialog,shareUrl,type);
               }
        });
        // The loading dialog was shown by callShare and closes once the sheet is built.
        iosLoadingDialog.dismiss();
    }
    /**
     * Holds the last card captured by share for a mini-program share. It stays set after the sheet
     * closes.
     */
    private android.graphics.Bitmap bitmap=null;

    /*获取海报信息*/
    public  void poster(String gid,Dialog dilg,String shareUrl,String type){
        // GETs the poster data for gid. On code 200, the share sheet dilg is closed and
        // sharehaibao gets the QR image URL, the group-buy flag and times, the product fields, and
        // the owner's nickname and avatar, while type and shareUrl come from the caller. On other
        // codes the loading dialog closes with the server message and the sheet stays open.
        HashMap<String, Object> data = new HashMap<>();
        HttpRequest.translateget(context, data, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/api/poster/"+gid, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String json, Exception exception) {
                JSONObject obj = JSON.parseObject(json);
                if (String.valueOf(obj.getString("code").trim()).equals("200")) {
                    if(dilg!=null){
                        dilg.dismiss();
                    }
                    JSONObject obj1 = JSON.parseObject(obj.getString("data"));
                    sharehaibao(obj1.getString("qrCode"),obj1.getString("isGroupPurchase"),obj1.getString("groupPurchaseBeginTime"),
                            obj1.getString("groupPurchaseEndTime"),type,obj1.getString("goodsImage"), obj1.getString("goodsName"), obj1.getString("goodsPrice"), obj1.getString("goodsMarketprice"),shareUrl,
                            obj1.getString("nickname"),obj1.getString("avatar"));
                } else {
                    iosLoadingDialog.dismiss();
                    CustomToast.INSTANCE.showToast(context,obj.getString("message"));
                }
            }
        });
    }

            /* type==good商品海报分享  其他为店铺海报分享*/
    public void sharehaibao(String qrCode,String isGroupPurchase,String groupBeginTime,String groupEndTime, String type,String goodsImage, String goodsName, String goodsPrice, String goodsMarketPrice, String url,
                            String nickName, String avatar){
        // Builds a poster dialog from server data and lets the user save it or send it to WeChat
        // as an image. type good gives a product poster with group-buy details; any other type
        // gives a shop poster without them.
        final Dialog dialogs = new Dialog(context, R.style.Tips);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_haibao,null);
        AutoLinearLayout autoView=view.findViewById(R.id.auto_img);
        TextView text=view.findViewById(R.id.text_false);
        ImageView goodimg=view.findViewById(R.id.goodsImage);
        ImageView erwema=view.findViewById(R.id.erwema);
        AutoLinearLayout hb_tuan=view.findViewById(R.id.auto_tuan);
        TextView nickname=view.findViewById(R.id.nickname);
        ImageView header=view.findViewById(R.id.header);
        ImageView goodavatar=view.findViewById(R.id.avatar);
        TextView text_price=view.findViewById(R.id.goodsPrice);
        TextView text_timedown=view.findViewById(R.id.text_time);
        ImageView img_tuan=view.findViewById(R.id.img_qwer);
        TextView text_descr=view.findViewById(R.id.text_miaoshu);
        TextView text_tuanjia=view.findViewById(R.id.text_tuandoujia);
        TextView goodsMarketprice=view.findViewById(R.id.goodsMarketprice);
        TextView goodsName1=view.findViewById(R.id.goodsName);
        AutoLinearLayout share_pyq=view.findViewById(R.id.share_pyq);//朋友圈
        AutoLinearLayout share_hy=view.findViewById(R.id.share_hy);//好友
        AutoLinearLayout share_save=view.findViewById(R.id.share_save);//保存图片
        dialogs.getWindow().setGravity(Gravity.BOTTOM);
        // 设置点击Dialog外部任意区域关闭Dialog
        dialogs.setCanceledOnTouchOutside(true);
        // 设置内容
        dialogs.setContentView(view);
        // 显示对话框
        dialogs.show();
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogs.getWindow().getAttributes();
        // The width is set after show, so the dialog spans the full display width.
        lp.width = display.getWidth();
        dialogs.getWindow().setAttributes(lp);
        // setFlags replaces all of the paint's flags rather than adding one, so strike-through is
        // the only flag left on the market price text.
        goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线 ;
        goodsMarketprice.setText("原价:"+goodsMarketPrice);
        text_price.setText(goodsPrice);
        goodsName1.setText(goodsName);
        if (type.equals("good")){//商品海报分享
            nickname.setText(nickName+"的店铺");//
            text_descr.setText("平价好货限时团购，快来抢！");
            // Only the text 1 shows the group-buy row. Example: begin 10:00 and end 12:00 display
            // as 10:00至12:00.
            if (isGroupPurchase.equals("1")){
                hb_tuan.setVisibility(View.VISIBLE);
                text_timedown.setText(groupBeginTime+"至"+groupEndTime);
            }else{
                hb_tuan.setVisibility(View.GONE);
            }
            img_tuan.setVisibility(View.VISIBLE);
            text_tuanjia.setVisibility(View.VISIBLE);
        }else{//店铺海报分享
            hb_tuan.setVisibility(View.GONE);
            text_descr.setText("欢迎光临我的小店");
            nickname.setText(nickName+"的小店");
            img_tuan.setVisibility(View.GONE);
            text_tuanjia.setVisibility(View.GONE);
        }
        // Glide loads finish asynchronously. A capture taken while a load is still pending draws
        // the drawable set in options or hb_option.
        Glide.with(context).load(goodsImage).apply(options).into(goodimg);
        Glide.with(context).load(avatar).apply(options).into(goodavatar);
        Glide.with(context).load("http://img.shopmall.example/clientUse/ossimages/goods/createHbHeader.png").apply(hb_option).into(header);
        Glide.with(context).load(qrCode).apply(options).into(erwema);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String [] perms={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        // Only autoView, the poster area, is captured. The action buttons are
                        // outside it and do not appear in the saved image.
                        if (saveImageToGallery(context,captureView(autoView))) {
                            CustomToast.INSTANCE.showToast(context, "保存成功");
                        } else {
                            CustomToast.INSTANCE.showToast(context, "保存失败");
                        }
                    }else {
                        EasyPermissions.requestPermissions(((Activity)context), "海报保存需要以下权限:\n\n1.访问设备上的文件\n\n2.写入设备上的文件",100, perms);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }

            };});
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        shareImg(true,captureView(autoView));
                    }else{
                        CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }});
        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        shareImg(false,captureView(autoView));
                    }else{
                        CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }});
        // Dismisses the loading dialog that the share sheet's poster tile showed.
        iosLoadingDialog.dismiss();
    }



    /**
     * Poster for coupon products. It uses the same layout as sharehaibao, but always in the
     * shop-name style with a coupon price label and no group-buy row. Its QR code is generated
     * locally from url instead of being loaded from the server. It does not touch the loading
     * dialog, which share1 already dismissed.
     */
    public void sharehaibaos(String goodsImage, String goodsName, String goodsPrice, String goodsMarketPrice, String url, String nickName, String avatar){
        final Dialog dialogs = new Dialog(context, R.style.Tips);
        View view=LayoutInflater.from(context).inflate(R.layout.dialog_haibao,null);
        AutoLinearLayout autoView=view.findViewById(R.id.auto_img);
        TextView text=view.findViewById(R.id.text_false);
        ImageView goodimg=view.findViewById(R.id.goodsImage);
        ImageView erwema=view.findViewById(R.id.erwema);
        AutoLinearLayout hb_tuan=view.findViewById(R.id.auto_tuan);
        TextView nickname=view.findViewById(R.id.nickname);
        ImageView header=view.findViewById(R.id.header);
        CircleImageView goodavatar=view.findViewById(R.id.avatar);
        TextView text_price=view.findViewById(R.id.goodsPrice);
        TextView text_timedown=view.findViewById(R.id.text_time);
        ImageView img_tuan=view.findViewById(R.id.img_qwer);
        TextView text_descr=view.findViewById(R.id.text_miaoshu);
        TextView text_tuanjia=view.findViewById(R.id.text_tuandoujia);
        TextView goodsMarketprice=view.findViewById(R.id.goodsMarketprice);
        TextView goodsName1=view.findViewById(R.id.goodsName);
        AutoLinearLayout share_pyq=view.findViewById(R.id.share_pyq);//朋友圈
        AutoLinearLayout share_hy=view.findViewById(R.id.share_hy);//好友
        AutoLinearLayout share_save=view.findViewById(R.id.share_save);//保存图片
        dialogs.getWindow().setGravity(Gravity.BOTTOM);
        // 设置点击Dialog外部任意区域关闭Dialog
        dialogs.setCanceledOnTouchOutside(true);
        // 设置内容
        dialogs.setContentView(view);
        // 显示对话框
        dialogs.show();
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogs.getWindow().getAttributes();
        lp.width = display.getWidth();
        dialogs.getWindow().setAttributes(lp);
        goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线 ;
        goodsMarketprice.setText("原价:"+goodsMarketPrice);
        text_price.setText(goodsPrice);
        goodsName1.setText(goodsName);
        // Replaces the layout's price label text before the label is made visible below.
        text_tuanjia.setText("券后价");
        nickname.setText(nickName+"的店铺");//
        text_descr.setText("平价好货限时团购，快来抢！");
        hb_tuan.setVisibility(View.GONE);
        img_tuan.setVisibility(View.VISIBLE);
        text_tuanjia.setVisibility(View.VISIBLE);
        Glide.with(context).load(goodsImage).apply(options).into(goodimg);
        Glide.with(context).load(avatar).apply(options).into(goodavatar);
        Glide.with(context).load("http://img.shopmall.example/clientUse/ossimages/goods/createHbHeader.png").apply(hb_option).into(header);
        // Because the QR bitmap is drawn synchronously, it is already in place before any capture,
        // unlike the Glide images.
        generateQrcodeAndDisplay(url, erwema);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogs.dismiss();
            }
        });
        share_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    String [] perms={"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};
                    if (EasyPermissions.hasPermissions(context, perms)) {
                        if (saveImageToGallery(context,captureView(autoView))) {
                            CustomToast.INSTANCE.showToast(context, "保存成功");
                        } else {
                            CustomToast.INSTANCE.showToast(context, "保存失败");
                        }
                    }else {
                        EasyPermissions.requestPermissions(((Activity)context), "保存海报需要以下权限:\n\n1.访问设备上的文件\n\n2.写入设备上的文件",100, perms);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }

            };});
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        shareImg(true,captureView(autoView));
                    }else{
                        CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }});
        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    if (InstallapkUtil.isWeixinAvilible(context)) {
                        shareImg(false,captureView(autoView));
                    }else{
                        CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                }
            }});
    }

   //网页链接分享到微信
    public void shares(String shareTitle,String url,String shareText, String shareImg,String type,boolean isGroup) {
        // Runs on a new thread because the thumbnail is fetched with URL.openStream, and Android
        // forbids network access on the main thread. An empty shareImg uses Bitmap.getThumbData;
        // otherwise the image is downloaded, shrunk with createBitmapThumbnail when
        // Bitmap.isbitmap returns false, and converted with a limit argument of 32768. An
        // IOException leaves thumbData unset, and the message is still sent.
        new Thread(new Runnable() {
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                if (type.equals("page")){
                    // Example: title Sale with text Half price gives the title Sale Half price for
                    // page shares. Other types use the title alone, with the text only in the
                    // description.
                    msg.title=shareTitle+" "+shareText;
                }else{
                    msg.title = shareTitle;
                }
                msg.description = shareText;
                try {
                    if(shareImg.equals("")){
                        msg.thumbData = Bitmap.getThumbData(context);
                    }else{
                        URL shareimg = new URL(shareImg);
                        android.graphics.Bitmap bitmap= BitmapFactory.decodeStream(shareimg.openStream());
                        if (!Bitmap.isbitmap(bitmap)){
                            bitmap = Bitmap.createBitmapThumbnail(bitmap);
                            msg.thumbData = Bitmap.bmpToByteArray(bitmap, 32768);
                        }else{
                            msg.thumbData =
                                    Bitmap.bmpToByteArray(bitmap, 32768);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction is the plain millis string, without the prefix that shareImg
                // adds through buildTransaction.
                req.transaction = String.valueOf(System
                        .currentTimeMillis());
                req.message = msg;
                // isGroup true posts to the timeline and false to a chat, the same mapping as in
                // shareImg.
                req.scene = isGroup?SendMessageToWX.Req.WXSceneTimeline
                        : SendMessageToWX.Req.WXSceneSession;
                MyApplication.wx_api.sendReq(req);
            }

        }).start();
    }

    /**
     * 检查或添加日历账户
     */
    private static int checkAndAddCalendarAccount(Context context) {
        // Returns the id of the first calendar the provider lists. This app's own local calendar
        // is created only when none exist, and the list is queried again after creating it. -1
        // means no calendar could be found or created.
        int oldId = checkCalendarAccount(context);
        if (oldId >= 0) {
            return oldId;
        } else {
            long addId = addCalendarAccount(context);
            if (addId >= 0) {
                return checkCalendarAccount(context);
            } else {
                return -1;
            }
        }
    }
    /**
     * 检查是否已存在日历账户
     */
    private static int checkCalendarAccount(Context context) {
        // Queries every calendar with no filter, so the first row can belong to any account on the
        // device. A null cursor or zero rows gives -1. The cursor is closed in finally on every
        // path.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_URL), null, null, null, null);
        try {
            if (cursor == null) // 查询失败
            {
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) {
                // 存在现有账户，取第一个账户的id返回
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    /**
     * 添加日历账户
     */
    private static long addCalendarAccount(Context context) {
        // Inserts a visible calendar with owner access in the device's default time zone. The
        // insert URI carries CALLER_IS_SYNCADAPTER true along with the account name and type,
        // which the calendar provider requires before it lets an app create calendars. Returns the
        // new row id, or -1 when insert returns null.
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDER_URL);
        calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        return result == null?-1:ContentUris.parseId(result);
    }
    /**
     * 添加日历事件
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long noticeTime, String eventId, int type){
        // Adds a ten-minute event at noticeTime, with an alert at its start, to the calendar from
        // checkAndAddCalendarAccount. Returns false when context is null, when no calendar id is
        // available, or when either insert returns null. If only the reminder insert fails, the
        // event row stays.
        if (context == null) {
            return false;
        }
        int calId = checkAndAddCalendarAccount(context); // 获取日历账户的id
        if (calId < 0) // 获取账户id失败直接返回，添加日历事件失败
        {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        // The round trip through Calendar keeps the same millisecond value, so start equals
        // noticeTime.
        calendar.setTimeInMillis(noticeTime);
        long start = calendar.getTime().getTime();
        // Example: a start of 1000000 gives an end of 1600000, since 600000 ms is ten minutes.
        long end=start+600000;//10分钟
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);

        // 插入账户的id
        event.put("calendar_id", calId);
        event.put(CalendarContract.Events.DTSTART, start);
        event.put(CalendarContract.Events.DTEND, end);
        event.put(CalendarContract.Events.HAS_ALARM, 1);//设置有闹钟提醒
        event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID()); //这个是时区，必须有，
        // The page's id is stored as the row's _ID, so deleteCalendarEvent can find the row later
        // with the same id.
        event.put(CalendarContract.Events._ID,eventId);

        Uri newEvent = context.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event); // 添加事件
        if (newEvent == null) // 添加日历事件失败直接返回
        {
            return false;
        }
        // 事件提醒的设定
        ContentValues values = new ContentValues();
        // The reminder is linked to the row id parsed from the URI that the event insert returned.
        values.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
        // 开始时提醒
        values.put(CalendarContract.Reminders.MINUTES, 0);
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL), values);
        if (uri == null) // 添加事件提醒失败直接返回
        {
            return false;
        }
        return true;
    }
    /**
     * Deletes the event rows whose _ID equals id. The title argument does not affect the query.
     * Returns false only for a null context or a delete result of -1.
     */
    public static boolean deleteCalendarEvent(Context context, String title, String id) {
        if (context == null) {
            return false;
        }
        int eventeNums = context.getContentResolver().delete(Uri.parse(CALENDER_EVENT_URL), CalendarContract.Events._ID + "=?", new String[]{id});
        if (eventeNums != -1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Example: type img at millis 123456 gives img123456. An empty or null type gives just 123456.
     */
    private String buildTransaction(final String type) {
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    /**
     * Name, account name, type and display name of the local calendar that addCalendarAccount
     * creates. The account name is also used as its owner.
     */
    private static String CALENDARS_NAME = "boohee";

    private static String CALENDARS_ACCOUNT_NAME = "BOOHEE@boohee.com";

    private static String CALENDARS_ACCOUNT_TYPE = "com.android.boohee";

    private static String CALENDARS_DISPLAY_NAME = "BOOHEE账户";

    // 获取日历账户的url
    private static String CALENDER_URL = "content://com.android.calendar/calendars";

    // 日历事件url
    private static String CALENDER_EVENT_URL = "content://com.android.calendar/events";

    // 日历事件提醒url
    private static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";

    /*下载图片*/
    private void saveImage(ArrayList<String> listdata, String sourceType) {
        // Downloads every URL through Retrofit on the io scheduler, and saveIo saves each one as
        // it arrives. The streams are merged so that results are handled on the main thread. A
        // counter tracks saved files, and the final toast depends on it once every stream has
        // completed.
        List<Observable<Boolean>> list = new ArrayList<>();
        // 创建Retrofit实例
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://img.shopmall.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Every URL in listdata goes through this one service built on the fixed base URL above.
        ApiService service = retrofit.create(ApiService.class);
        final AtomicInteger aInteger = new AtomicInteger();
        for( String url :listdata){
            // 使用Retrofit进行下载
            Observable<Boolean> booleanObservable = service.downloadImage(url)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, Boolean>() {
                        @Override
                        public Boolean apply(ResponseBody responseBody) throws Exception {
                            // saveIo catches its own exceptions, so this map step returns true
                            // once saveIo returns.
                            saveIo(responseBody.byteStream(),sourceType);
                            return true;
                        }
                    });
            list.add(booleanObservable);}

        // merge stops at the first error: onError runs instead of the completion action, and
        // downloads still running are disposed.
        Observable.merge(list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean check) throws Exception {
                        if (check) {
                            aInteger.addAndGet(1);
                            Log.e("zj", "download is succcess");
                            iosLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("zj", "download error");
                        iosLoadingDialog.dismiss();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e("zj", "download complete");
                        // Example: three URLs that are all saved bring the counter to 3, which
                        // equals the list size, so the finished toast shows.
                        if (listdata.size()==aInteger.get()){
                            CustomToast.INSTANCE.showToast(context,"下载完成");
                            iosLoadingDialog.dismiss();
                        }else if(aInteger.get()==0){
                            CustomToast.INSTANCE.showToast(context,"下载失败");
                            iosLoadingDialog.dismiss();
                        }else{
                            CustomToast.INSTANCE.showToast(context,"下载失败");
                            iosLoadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This onSubscribe consumer runs as soon as the subscription starts, so
                        // the loading dialog is dismissed before the downloads finish.
                        Log.e("zj", "disposable");
                        iosLoadingDialog.dismiss();
                    }
                });
        // Both flags are cleared right after subscribe returns, while downloads may still be
        // running, so the next download or saveSource event shows its loading dialog again.
        saveSource="";
        download="";

    }
    /**
     * Copies one download stream into a new file under external storage, then registers it.
     * sourceType 1 gives a jpg in the album folder, anything else an mp4 in DCIM/Camera. The file
     * name is JM followed by the current millis.
     */
    private void saveIo( InputStream ios,String sourceType) {
        String SAVE_REAL_PATH;
        //保存路径可自定义
        if (sourceType.equals("1")){
            SAVE_REAL_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM/优品相册/" + "JM"+System.currentTimeMillis()+".jpg";//保存的确切位置
        }else{
            SAVE_REAL_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM/Camera/" + "JM"+System.currentTimeMillis()+".mp4";//保存的确切位置
        }


        File file = new File(SAVE_REAL_PATH);
        BufferedInputStream bis  =null;
        FileOutputStream fos = null;

        // Creates the folders and the empty file. If creation fails, the error is only printed,
        // and opening the output stream below decides whether writing can go on.
        if (!file.exists()){
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        try
        {
             fos = new FileOutputStream(file);
             bis = new BufferedInputStream(ios);
            // Copies in 1024-byte chunks. Example: a 2500-byte image is read as 1024, 1024 and 452
            // bytes, and then read returns -1.
            byte[] buff = new byte[1024];
            int len;
            while((len = bis.read(buff)) != -1)
            {
                fos.write(buff, 0, len);
            }
            // Registration runs only after the whole stream is copied without an exception. It is
            // given the full path, so the jpg test looks at the path.
            updatePhotoMedia(file,context,SAVE_REAL_PATH);
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }
            finally
            {
                // Closing the buffered stream also closes the response stream it wraps. Each close
                // is skipped when its stream was never opened.
                try
                {
                    if(bis != null){
                        bis.close();
                    }
                    if(fos != null){
                        fos.close();
                    }

                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
    }
     //修改系统媒体库
    private static void updatePhotoMedia(File file,Context context,String filepath){
        // Picks image or video registration by whether filepath contains jpg anywhere. Example: a
        // name ending in .mp4 goes to saveVideo. saveImageToGallery passes only the file name,
        // while saveIo passes the full path.
        if(filepath.indexOf("jpg")!=-1){
            FileUtils.saveImage(context,file);
        }else{
            FileUtils.saveVideo(context,file);
        }
    }
    public static ContentValues getVideoContentValues(Context paramContext, File paramFile,
                                                      long paramLong) {
        // Builds media columns for a video file: title and display name from the file name, a
        // wildcard MIME type, all three date columns set to paramLong in milliseconds, the
        // absolute path, and the file's current length.
        ContentValues localContentValues = new ContentValues();
        localContentValues.put("title", paramFile.getName());
        localContentValues.put("_display_name", paramFile.getName());
        localContentValues.put("mime_type", "*/*");
        // 以毫秒为单位
        localContentValues.put("datetaken", Long.valueOf(paramLong));
        localContentValues.put("date_modified", Long.valueOf(paramLong));
        localContentValues.put("date_added", Long.valueOf(paramLong));
        localContentValues.put("_data", paramFile.getAbsolutePath());
        localContentValues.put("_size", Long.valueOf(paramFile.length()));
        return localContentValues;
    }
    /**
     * 判断app是否安装
     */
    public boolean checkPackage(String uri) {
        // Null or empty package names return false. The GET_UNINSTALLED_PACKAGES flag also lets
        // the lookup match apps that were removed but kept their data.
        if (uri == null || "".equals(uri))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(uri,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * 定位权限及高德定位
     */
    private  String[] perms={Manifest.permission.ACCESS_FINE_LOCATION};
    // 声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    // 声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    /**
     * Starts a location lookup when fine location is granted. Type 10 reports through
     * locationListener to a native dialog, and any other type through locationListener1 back to
     * the page. Without the permission, type 10 always shows an explanation dialog. Other types
     * show it only when MyApplication.locationdialog is true; a call made while that flag is false
     * shows nothing and just sets it.
     */
    @AfterPermissionGranted(num)
    private void requireSomePermission1(String type) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (type.equals("10")){
                initLocation(context,"10");
            }else{
                initLocation(context,"15");
            }
        } else {
            if (type.equals("10")){
                dialogUtil.Permissiondialog(context,"定位","用来定位您的位置");
                dialogUtil.setPermissionClickListener(new DialogUtil.PermissionClickListener() {
                    @Override
                    public void ondialogClick(View v, Dialog dilg) {
                        // When shouldShowRequestPermissionRationale returns false, which includes
                        // a permanent denial, the app's settings page opens instead of the system
                        // prompt. Both routes use request code 10.
                        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context,Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ActivityCompat.requestPermissions(((Activity)context),perms,10);
                        }else{
                            ((Activity)context).startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + "com.belsavex.groupbuy")),10);
                        }
                        dilg.dismiss();
                    }

                    @Override
                    public void ondissmissClick(View v, Dialog dilg) {
                        dilg.dismiss();
                    }

                });
            }else{
                if (MyApplication.locationdialog){
                    dialogUtil.Permissiondialog(context,"定位","用来定位您的位置");
                    dialogUtil.setPermissionClickListener(new DialogUtil.PermissionClickListener() {
                        @Override
                        public void ondialogClick(View v, Dialog dilg) {
                            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)context,Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // Same routing as the type 10 dialog, with request code 15 so the
                                // result can be told apart from the native-dialog flow.
                                ActivityCompat.requestPermissions(((Activity)context),perms,15);
                            }else{
                                ((Activity)context).startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + "com.belsavex.groupbuy")),15);
                            }
                            dilg.dismiss();
                        }

                        @Override
                        public void ondissmissClick(View v, Dialog dilg) {
                            // Dismissing the dialog replies to the page with an empty value and
                            // clears both names. Example: faild set to locErr loads
                            // javascript:callh5('locErr','').
                            if (!MyApplication.faild.equals("")){
                                JSONObject obj=new JSONObject();
                                webview.loadUrl("javascript:callh5('"+MyApplication.faild+"','"+""+"')");
                                MyApplication.faild="";
                                MyApplication.success="";
                            }
                            dilg.dismiss();
                        }

                    });
                }else{
                    MyApplication.locationdialog=true;
                }

            }

        }
    }
    /**
     * Creates a new AMapLocationClient on every call, using getDefaultOption. id 10 picks
     * locationListener and any other id picks locationListener1. Errors during setup are printed,
     * and that lookup is abandoned.
     */
    private void initLocation(Context applicationContext,String id) {
        try{
            //初始化client
            locationClient = new AMapLocationClient(applicationContext);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            if (id.equals("10")){
                locationClient.setLocationListener(locationListener);
            }else{
                locationClient.setLocationListener(locationListener1);
            }
            //开始定位
            locationClient.startLocation();
        }catch (Exception e) {
            e.printStackTrace();
        }}
    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption(){
        // Battery-saving mode with GPS first, a 30000 ms network timeout, a 2000 ms interval,
        // address lookup on, a single fix, and cached locations allowed. The protocol setter is
        // static, so HTTP applies to every AMap client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//可选，设置定位模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(2000);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }
    /**
     * Native path for type 10. A successful fix opens dialogUtil.locationdialog with the address
     * and ad code, while the sb text only collects the fields. The client is stopped after the
     * first callback whether or not a fix came back.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");

                    sb.append("省 : " + location.getProvince() + "\n");
                    sb.append("市 : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区 : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    dialogUtil.locationdialog(context,location.getAddress(),location.getAdCode());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                String result = sb.toString();
                // Stopping here keeps the client from reporting again after this one result.
                if (locationClient!=null){
                    locationClient.stopLocation();
                }
            } else {
                if (locationClient!=null){
                    locationClient.stopLocation();
                }
                LogUtil.e("caicai","定位失败");
            }
        }
    };
    /*
    * 定位结果回传给H5
    * */
    AMapLocationListener locationListener1 = new AMapLocationListener() {
        // Page path for getAddr. On success, a JSON object built from the fix goes to the success
        // callback; on failure, the sb text goes to the faild callback. Both names are cleared
        // after use, so a later fix with no new getAddr calls callh5 with an empty name.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if(location.getErrorCode() == 0){
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");

                    sb.append("省 : " + location.getProvince() + "\n");
                    sb.append("市 : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区 : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    // provinceId is always empty, cityId carries the city code and areaId the ad
                    // code. The object is appended as its JSON text, which forms a JavaScript
                    // object literal in the call.
                    JSONObject getlocal=new JSONObject();
                    getlocal.put("longitude",location.getLongitude());
                    getlocal.put("latitude",location.getLatitude());
                    getlocal.put("province",location.getProvince());
                    getlocal.put("city",location.getCity());
                    getlocal.put("area",location.getDistrict());
                    getlocal.put("provinceId","");
                    getlocal.put("cityId",location.getCityCode());
                    getlocal.put("areaId",location.getAdCode());
                    getlocal.put("address",location.getAddress());
                    webview.loadUrl("javascript:callh5('"+MyApplication.success+"',"+getlocal+")");
                    MyApplication.faild="";
                    MyApplication.success="";
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                    // JSON.toJSONString wraps the failure text in quotes and escapes its line
                    // breaks, so the multi-line text becomes a valid JavaScript string argument.
                    webview.loadUrl("javascript:callh5('"+MyApplication.faild+"',"+JSON.toJSONString(sb.toString())+")");
                    MyApplication.faild="";
                    MyApplication.success="";
                }
                String result = sb.toString();

            } else {
               LogUtil.e("caicai","定位失败");
            }
        }
    };
}
