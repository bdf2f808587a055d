/*
 * Holds app-wide settings and shared mutable state as static fields, and on process start sets up
 * routing, the WeChat API and push. The backend base URL is read once from a system property when
 * the class loads. The H5, zip, customer-service and agreement addresses are built from it at that
 * moment, so changing PORT later does not update them.
 */
package com.belsavex.groupbuy.Application;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * 全局配置与状态。服务器地址取自系统属性 backend.url（默认本机的服务端），其余地址都以它为基础。
 */
public class MyApplication extends Application {

    /**
     * The other paths are appended directly, so the base must end with "/": a base ending in "/"
     * plus "h5/" gives the H5 root.
     */
    public static String PORT = System.getProperty("backend.url", "http://127.0.0.1:18089/");
    /**
     * Built from PORT, and in turn the base for both agreement paths below.
     */
    public static String H5URL = PORT + "h5/";
    public static String h5zip = PORT + "h5/dist.zip";
    public static String tokefu = PORT + "kefu";
    public static String userxieyipath = H5URL + "#/xieyi?id=2";
    public static String yinsixieyipath = H5URL + "#/xieyi?id=3";
    public static String isformal = "0";
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String WeChatSecret = "YOUR_WECHAT_APP_SECRET";
    public static String appletApi = "YOUR_MINI_PROGRAM_ID";
    public static int miniprogramType = 0;

    /**
     * Created in onCreate and null before it runs.
     */
    public static IWXAPI wx_api;
    public static String success = "";
    public static String faild = "";
    public static String getClassId = "";
    public static boolean findnotice = true;
    public static boolean locationdialog;
    public static int num;

    private static MyApplication instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so code run by the initialisers below can already reach getInstance.
        instance = this;
        initRouter();
        // The same APP_ID is used to create the API and to register the app.
        wx_api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wx_api.registerApp(APP_ID);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }

    /**
     * ARouter 靠扫描 dex 找路由表；这里先把路由表类名写进它的缓存，再初始化。
     */
    private void initRouter() {
        // The installed package's version name and code are stored next to the route class names,
        // so ARouter finds its cache matching the current version. A failure here is only printed
        // and ARouter is still initialised.
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, new HashSet<>(Arrays.asList(
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi",
                            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$app")))
                    .putString(Consts.LAST_VERSION_NAME, pi.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, pi.versionCode).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not writing the cache succeeded.
        ARouter.init(this);
    }
}
