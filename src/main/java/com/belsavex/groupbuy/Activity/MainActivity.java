/*
 * Hosts the app's four bottom tabs and most of its cross-screen glue: it swaps fragments behind a
 * MagicIndicator bar and answers EventBus messages that ask for a tab, an update prompt or a
 * location fix. It also routes notification taps to the last tab. After the version check and on
 * each resume it reads the clipboard one second later. When the text matches the share format that
 * shortToLang builds, it resolves the short link and fetches product details per platform tag, so
 * showlianjDialog can show prices with buy and share buttons. The buy path checks that the target
 * app is installed, then opens a server-generated link for "pdd" or goes through the Baichuan
 * trade SDK for "tmlm" and "tblm", with login and server authorization in front of the latter.
 * Version checking, APK download progress and a one-shot AMap location request with its permission
 * prompt share the dialog fields and flags declared below.
 */
package com.belsavex.groupbuy.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Bean.LocationBean;
import com.belsavex.groupbuy.Bean.UpdateBean;
import com.belsavex.groupbuy.Fragment.ExcellentFragment;
import com.belsavex.groupbuy.Fragment.HomeFragment;
import com.belsavex.groupbuy.Fragment.MyFragment;
import com.belsavex.groupbuy.Fragment.SuCaiFragment;
import com.belsavex.groupbuy.Fragment.ShoppingCartFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Interface.JVerifyuiListener;
import com.belsavex.groupbuy.Model.SwitchEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.Base64Utils;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.JVerifyUIUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.TextProgressBar;
import com.belsavex.groupbuy.kongzueupdatesdk.v3.UpdateUtil;
import com.belsavex.groupbuy.view.RoundImageView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Extends BaseActivity, filling in its init and getLayoutId hooks and overriding its
 * locationdialog and upload_location; the read, copy and downloading methods and the context field
 * used below are inherited from it.
 */
public class MainActivity extends BaseActivity {
    /**
     * Keys of the JSON that a notification tap carries in the intent; handleOpenClick reads
     * msg_id, n_title, n_content and n_extras with getString, so a payload missing any of them
     * ends in the silent catch, while rom_type is read with optInt and falls back to 0.
     */
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    /**
     * Static so other classes reach the same DialogUtil; onResume reads its dialog_code and
     * dialog_kefutime dialogs to hold back the clipboard dialog while either is on screen. Each
     * run of init replaces it.
     */
    public static DialogUtil dialogUtil;
    MagicIndicator magicIndicator;
    AutoLinearLayout progressbar;
    /**
     * Set in init to the latest created instance so other code can reach it statically.
     */
    public static MainActivity instant;
    /**
     * Keeps the bottom bar's highlight in step with the visible fragment; every caller of
     * switchPages here also calls handlePageSelected with the same index, and the variant with
     * false moves the highlight without animation.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Tab labels; their order fixes the tab indexes 0 to 3 and must match the order in which
     * initFragments fills mFragments, because a click on tab i shows mFragments.get(i).
     */
    private String buttonName[] = {"首页", "购物车", "素材圈", "我的"};
    /**
     * Icons indexed by tab; getTitleView starts every title with this array, then onSelected picks
     * from here and onDeselected from buttonImgGray whenever the helper reports a change.
     */
    private int buttonImg[] = {R.mipmap.home_hui, R.mipmap.shopping_red, R.mipmap.shoppingcart_red, R.mipmap.my_red};
    private int buttonImgGray[] = {R.mipmap.home_red, R.mipmap.shopping_hui, R.mipmap.shoppingcart_hui, R.mipmap.my_hui};
    /**
     * Fragments in tab order; switchPages indexes into it, so initFragments has to fill it before
     * the first page switch.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private HomeFragment homefragment;
    private ExcellentFragment excellentfragment;
    private ShoppingCartFragment shoppingcartfragment;
    private MyFragment myfragments;
    /**
     * Scratch reference reused by switchPages; after a switch it holds the fragment just shown.
     */
    private Fragment fragment;
    /**
     * Tab shown by handleOpenClick when no push payload is present; the event handlers write it
     * whenever they switch tabs, while plain tab clicks do not.
     */
    private int Page = 0;
    /**
     * Entry page of the downloaded H5 bundle inside the app's private files directory;
     * findLatestVersionNo builds the same path to test whether the bundle is on disk.
     */
    private String path = "";
    /**
     * dialog_lijie is the product dialog that showlianjDialog fills; its isShowing state, together
     * with dialog_chuang's, decides whether the delayed clipboard checks may open it again.
     */
    private Dialog dialog, dialog_chuang, dialog_lijie;
    private Button but_update;
    private TextProgressBar progressBar;
    private AutoLinearLayout autolin;
    /**
     * Download helper for the update APK, configured in init; onUpdateStatusChangeListener
     * receives its progress and completion callbacks.
     */
    private UpdateUtil updateUtil;
    private static final int num = 123;
    /**
     * Re-entry guard for the login flow started from tab 1: set before the progress bar shows,
     * cleared when LoginActivtity is launched or when the verification listener reports back, so
     * taps in between do nothing.
     */
    private boolean istrue = false;
    /**
     * Gate for the clipboard check in onResume: false on creation, so the first resume only arms
     * it; set to true whenever the check is skipped.
     */
    private boolean istrues = false;
    /**
     * Helper over the "jumigroup" preferences; this class reads uid, token and h5AndroidNo from it
     * and writes isdialoglocation, locationFlag and the address fields.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void init(Bundle savedInstanceState) {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Set first so the static handle is valid for everything init starts below.
        instant = this;
        path = getFilesDir().getPath() + "/dist/dist/index.html";
        dialogUtil = new DialogUtil(this);
        // All three Tips-styled dialogs exist from init on, so the delayed clipboard checks can
        // call isShowing on dialog_chuang and dialog_lijie without null checks even before either
        // has been shown.
        dialog = new Dialog(this, R.style.Tips);
        dialog_chuang = new Dialog(this, R.style.Tips);
        dialog_lijie = new Dialog(this, R.style.Tips);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        LogUtil.e("uid", sharedPreferencesHelper.getSharedPreference("uid", "").toString());
        updateUtil = new UpdateUtil(this);
        updateUtil.setInstallWhenDownloadFinish(true);
        if (savedInstanceState == null) {
            //首次启动app
            initFragments();
            initMagicIndicator1();
        }
        // Runs after the fragments exist because both of its branches call switchPages, which
        // reads mFragments by index; it shows tab Page, or tab 3 when the launch intent carries a
        // push payload.
        handleOpenClick();
        // Starts the version request; its callback may open the update dialog, call downloading
        // for the H5 bundle and, on some branches, schedule the first clipboard check.
        findLatestVersionNo();
    }

    /**
     * Returns the first clip item's text, or "" when anything in the chain fails: a missing
     * clipboard service, no primary clip, an empty clip or an item whose getText is null all throw
     * inside the try and end in the catch. The delayed checks use it only to test for empty before
     * calling getClipboardContent.
     */
    public static String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String string = "";
        try {
            string = cm.getPrimaryClip().getItemAt(0).getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return string;
    }

    /**
     * Asks the server for the APK download URL and, on code 200, opens the update dialog with the
     * description and forced flag carried over from the version check; the URL comes back in the
     * message field, not in data. Any other code leaves the user without a prompt.
     */
    public void findAndroidDownloadUrl(final String description, final String isForced) {
        Map<String, Object> params1 = new HashMap<>();
        HttpRequest.translateget(this, params1, MyApplication.PORT + "member-provider/api/appLogin/findAndroidDownloadUrl", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    updateapp(description, isForced, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 检查升级包是否有更新
     */
    public void findLatestVersionNo() {
        // Compares the server's Android version with the installed one and decides what follows. A
        // newer server version fetches the download URL for the update dialog. In both branches,
        // when the stored h5AndroidNo differs from the server's or the bundle's entry page is
        // missing, downloading is called with the server's number. The clipboard check is
        // scheduled only when no app update is due or the request returns a code other than 200.
        String path = getFilesDir().getPath() + "/dist/dist/index.html";
        // The File is created before the request, but exists is only called in the callback, so it
        // reflects the disk state when the response arrives.
        File file = new File(path);
        Map<String, Object> params1 = new HashMap<>();
        // Tells the server which client's version record to return.
        params1.put("loginClient", "android");
        HttpRequest.translateget(this, params1, MyApplication.PORT + "auth-provider/api/appVersion/findLatestVersionNo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    //服务器版本
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                    // Versions are compared as integers after removing the dots: "2.1.0" becomes
                    // 210 and an installed "2.0.9" becomes 209, so 210 > 209 offers the update.
                    // Any character other than digits and dots makes Integer.valueOf throw
                    // NumberFormatException inside the callback.
                    int version = Integer.valueOf(jsonObject2.getString("androidNo").replace(".", "").trim());
                    //本地版本
                    int version1 = Integer.valueOf(AppUtil.getVersionName(MainActivity.this).replace(".", "").trim());
                    if (version > version1) {
                        // description and isForced pass unchanged through findAndroidDownloadUrl
                        // to updateapp, where "1" makes the dialog non-cancelable.
                        findAndroidDownloadUrl(jsonObject2.getString("description"), jsonObject2.getString("isForced"));
                        // The stored h5AndroidNo is compared as a string, so any difference, not
                        // only a higher number, calls downloading; the missing-file test also
                        // calls it when the entry page is gone even though the numbers match.
                        if (!jsonObject2.getString("h5AndroidNo").equals(String.valueOf(sharedPreferencesHelper.getSharedPreference("h5AndroidNo", "")))
                                || !file.exists()) {
                            downloading(jsonObject2.getString("h5AndroidNo"));
                        }
                    } else {
                        // Same bundle test as in the update branch, so the H5 bundle is checked
                        // whether or not an app update is due.
                        if (!jsonObject2.getString("h5AndroidNo").equals(String.valueOf(sharedPreferencesHelper.getSharedPreference("h5AndroidNo", "")))
                                || !file.exists()) {
                            downloading(jsonObject2.getString("h5AndroidNo"));
                        }
                        // The clipboard check runs one second after the response; at that point it
                        // needs non-empty clipboard text, dialog_chuang showing and dialog_lijie
                        // not showing.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                if (!paste(MainActivity.this).isEmpty() && getClipboardContent(MainActivity.this) != null &&
                                        getClipboardContent(MainActivity.this).length() > 0 &&
                                        !dialog_lijie.isShowing() && dialog_chuang.isShowing()) {
                                    //判断是否唤醒转链弹窗
                                    if (getClipboardContent(MainActivity.this).indexOf("::\\\\pdd") != -1
                                            || getClipboardContent(MainActivity.this).indexOf("::\\\\tmlm") != -1
                                            || getClipboardContent(MainActivity.this).indexOf("::\\\\jdlm") != -1
                                            || getClipboardContent(MainActivity.this).indexOf("::\\\\tblm") != -1) {
                                        // Share text is parsed only when all four markers are
                                        // present, because the platform tag, item id and link are
                                        // cut from between them; text with a tag but a missing
                                        // marker goes to showTidDialog instead.
                                        if (getClipboardContent(MainActivity.this).indexOf("::\\\\") != -1
                                                && getClipboardContent(MainActivity.this).indexOf(" :://") != -1
                                                && getClipboardContent(MainActivity.this).indexOf(" 复制此链接 ") != -1
                                                && getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索") != -1) {
                                            // The Java literal "::\\\\" is the four characters ::
                                            // and two backslashes. For "::\\pdd :://123 复制此链接
                                            // host/s/abc 打开示例商城搜索" the tag runs from just after
                                            // that marker (+4) up to " :://", giving "pdd".
                                            if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                    + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("pdd")) {
                                                // The link sits between "复制此链接 " (six characters,
                                                // hence +6) and " 打开示例商城搜索"; splitting it on "/" and
                                                // taking the last piece yields the short code, "abc"
                                                // in the example, which shortToLang sends to the
                                                // server.
                                                List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                                // The item id is the text after " :://" (five
                                                // characters, hence +5) up to " 复制此链接", "123" in the
                                                // example; type "0" selects the parse path in
                                                // shortToLang, which then looks up details for this
                                                // tag.
                                                shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "pdd", "0");
                                            } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                    + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("jdlm")) {
                                                List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                                shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "jdlm", "0");
                                            } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                    + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("tmlm")) {
                                                List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                                shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "tmlm", "0");
                                            } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                    + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("tblm")) {
                                                // The four branches differ only in the tag passed
                                                // on; an extracted tag outside these four matches no
                                                // branch and nothing is shown.
                                                List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                                shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "tblm", "0");
                                            }
                                        } else {
                                            // Text with a known tag but one of the other markers
                                            // missing goes to showTidDialog with the whole trimmed
                                            // clipboard text.
                                            showTidDialog(getClipboardContent(MainActivity.this));
                                        }
                                    } else {
                                        // Any other non-empty clipboard text also goes to
                                        // showTidDialog.
                                        showTidDialog(getClipboardContent(MainActivity.this));
                                    }
                                }
                            }
                        }, 1000);
                    }
                } else {
                    // A response with a code other than 200 still schedules the same one-second
                    // clipboard check, so the share-text flow does not wait on a successful
                    // version answer.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //执行的代码
                            if (!paste(MainActivity.this).isEmpty() && getClipboardContent(MainActivity.this) != null &&
                                    getClipboardContent(MainActivity.this).length() > 0 &&
                                    !dialog_lijie.isShowing() && dialog_chuang.isShowing()) {
                                //判断是否唤醒转链弹窗
                                if (getClipboardContent(MainActivity.this).indexOf("::\\\\pdd") != -1
                                        || getClipboardContent(MainActivity.this).indexOf("::\\\\tmlm") != -1
                                        || getClipboardContent(MainActivity.this).indexOf("::\\\\jdlm") != -1
                                        || getClipboardContent(MainActivity.this).indexOf("::\\\\tblm") != -1) {
                                    if (getClipboardContent(MainActivity.this).indexOf("::\\\\") != -1
                                            && getClipboardContent(MainActivity.this).indexOf(" :://") != -1
                                            && getClipboardContent(MainActivity.this).indexOf(" 复制此链接 ") != -1
                                            && getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索") != -1) {
                                        if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("pdd")) {
                                            List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                            shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "pdd", "0");
                                        } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("jdlm")) {
                                            List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                            shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "jdlm", "0");
                                        } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("tmlm")) {
                                            List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                            shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "tmlm", "0");
                                        } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                                + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("tblm")) {
                                            List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                            shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "tblm", "0");
                                        }
                                    } else {
                                        showTidDialog(getClipboardContent(MainActivity.this));
                                    }
                                } else {
                                    showTidDialog(getClipboardContent(MainActivity.this));
                                }
                            }
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * 提示升级dialog
     */
    public void updateapp(final String description, final String isforced, final String url) {
        // Builds a fresh update dialog per call and points the but_update, progressBar and autolin
        // fields at its views, so onUpdateStatusChangeListener always drives the most recently
        // shown dialog.
        final Dialog dialog = new Dialog(this, R.style.Tips);
        final View inflate = LayoutInflater.from(this).inflate(R.layout.updateapp, null);
        but_update = inflate.findViewById(R.id.but_update);
        TextView tv_description = inflate.findViewById(R.id.description);
        progressBar = inflate.findViewById(R.id.progressBar);
        autolin = inflate.findViewById(R.id.autolin);
        tv_description.setText(description);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
        lp.horizontalMargin = (float) 0; // 硕控制对话框的宽度的关键
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Only "1" makes the dialog non-cancelable; any other value leaves back-press and
        // outside-touch dismissal on.
        if (isforced.equals("1")) {
            dialog.setCancelable(false);
        }
        dialog.setContentView(inflate);
        dialog.show();
        // The button's label doubles as its state: onDownloadCompleted sets 立即安装, and this handler
        // reads that label to choose between installing and downloading, so the two strings must
        // stay identical.
        but_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (but_update.getText().toString().equals("立即安装")) {
                    // When installApk returns false, the label is reset and the same URL is
                    // downloaded again, with the button hidden and the progress row shown as for a
                    // first download.
                    if (!updateUtil.installApk()) {
                        but_update.setText("马上更新");
                        but_update.setVisibility(View.GONE);
                        autolin.setVisibility(View.VISIBLE);
                        updateUtil.setOnUpdateStatusChangeListener(onUpdateStatusChangeListener)
                                .hideDownloadProgressDialog()
                                .start(url);
                    }
                } else {
                    // First tap hides the button, shows the progress row and starts the download
                    // with hideDownloadProgressDialog chained in, so progress appears in this
                    // dialog's TextProgressBar through onDownloading.
                    but_update.setVisibility(View.GONE);
                    autolin.setVisibility(View.VISIBLE);
                    updateUtil.setOnUpdateStatusChangeListener(onUpdateStatusChangeListener)
                            .hideDownloadProgressDialog()
                            .start(url);
                }

            }
        });
    }

    /**
     * 初始化各页面
     */
    private void initFragments() {
        // Creates the tab fragments and lists them in tab order: HomeFragment,
        // ShoppingCartFragment, a SuCaiFragment and MyFragment, matching buttonName.
        homefragment = new HomeFragment();
        excellentfragment = new ExcellentFragment();
        shoppingcartfragment = new ShoppingCartFragment();
        myfragments = new MyFragment();
        mFragments.add(homefragment);
        mFragments.add(shoppingcartfragment);
        mFragments.add(new SuCaiFragment());
        mFragments.add(myfragments);
    }

    /**
     * Shows the fragment at index and hides every other fragment that is already added, so
     * fragments keep their state between tabs instead of being replaced. index must lie within
     * mFragments, 0 to 3 once initFragments has run.
     */
    private void switchPages(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        int size = mFragments.size();
        for (int i = 0; i < size; i++) {
            if (i == index) {
                continue;
            }
            fragment = mFragments.get(i);
            if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // After the loop, fragment holds the target; it is added to fragment_container on its
        // first visit, so each fragment builds its views only when its tab is first shown.
        fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        // commitAllowingStateLoss lets a switch requested after onSaveInstanceState go through
        // instead of throwing IllegalStateException, at the price of the transaction not being
        // restored if the activity is recreated.
        transaction.commitAllowingStateLoss();
        // Applies the transaction at once so isAdded is already true for this fragment when the
        // next switch runs; without it two quick switches could both try to add the same fragment.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * 利用MagicIndicator实现主页底部导航
     */

    private void initMagicIndicator1() {
        // Builds the bottom bar with one CommonPagerTitleView per entry in buttonName and binds it
        // to mFragmentContainerHelper; title clicks drive the page changes, as no ViewPager is
        // involved.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //是否自动调整title的大小，为true会根据选中关系，动态调整title大小。详情请看attr属性说明
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from buttonName, so buttonImg, buttonImgGray and mFragments
                // need at least that many entries.
                return buttonName.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                //加载自定义的布局，并且为之后的效果提供了可能。
                View custom_layout = LayoutInflater.from(context).inflate(R.layout.main_bottom_layout, null);
                final ImageView title_img = (ImageView) custom_layout.findViewById(R.id.title_img);
                final TextView title_text = (TextView) custom_layout.findViewById(R.id.title_text);
                // Each title starts with the icon from buttonImg and its label; the change
                // listener below swaps icon and color once the helper reports selection.
                title_img.setImageResource(buttonImg[index]);
                title_text.setText(buttonName[index]);
                commonPagerTitleView.setContentView(custom_layout);
                // Tab 1 is login-gated: without a stored token a tap starts login instead of
                // switching, and the bar stays on the old page. Every other index switches at
                // once.
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换到index页面时，当用户点击的为第几个index
                        if (index == 1) {
                            if (sharedPreferencesHelper.getSharedPreference("token", "").equals("")) {
                                //进入登录界面
                                if (!istrue && AppUtil.isFastClick()) {
                                    // istrue together with AppUtil.isFastClick keeps a double tap
                                    // from opening two login screens; istrue is reset on both
                                    // exits below.
                                    istrue = true;
                                    progressbar.setVisibility(View.VISIBLE);
                                    // The JVerification SDK reports whether one-tap verification
                                    // is available on this device; when it is not, the plain
                                    // LoginActivtity opens and the guard is released right away.
                                    boolean verifyEnable = JVerificationInterface.checkVerifyEnable(MainActivity.this);
                                    if (!verifyEnable) {
                                        Intent intent = new Intent();
                                        intent.setClass(MainActivity.this, LoginActivtity.class);
                                        startActivity(intent);
                                        istrue = false;
                                        progressbar.setVisibility(View.GONE);
                                        return;
                                    } else {
                                        // JVerifyUIUtil receives the progress bar and a listener;
                                        // the listener is where the bar is hidden and istrue
                                        // cleared for this branch.
                                        JVerifyUIUtil jVerifyUIUtil = new JVerifyUIUtil();
                                        jVerifyUIUtil.JVerifyUIEnable(MainActivity.this, progressbar, new JVerifyuiListener() {
                                            @Override
                                            public void onJVerifyuiResponse() {
                                                progressbar.setVisibility(View.GONE);
                                                istrue = false;
                                            }
                                        });
                                    }
                                }
                            } else {
                                // With a token, tab 1 behaves like any other tab.
                                switchPages(1);
                                mFragmentContainerHelper.handlePageSelected(index);
                            }
                        } else {
                            switchPages(index);
                            mFragmentContainerHelper.handlePageSelected(index);
                        }
                    }
                });
                // The callbacks' index parameter shadows the outer one, so each picks its icon by
                // the index the navigator reports.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        //选中
                        title_text.setTextColor(Color.parseColor("#EF050B"));
                        title_img.setImageResource(buttonImg[index]);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        //未选中
                        title_text.setTextColor(getResources().getColor(R.color.color666666));
                        title_img.setImageResource(buttonImgGray[index]);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;

            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn under the titles; the selected tab shows only through
                // the red text and icon swap.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected move the bar's selection without a ViewPager.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * 观察者页面跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // Maps message strings to tabs: "0" to "3" select that tab, "4" also selects tab 3, and
        // "6" starts the location request with code "10"; any other msg is ignored. Each tab
        // switch also records Page.
        switch (msgEvent.msg) {
            case "0":
                mFragmentContainerHelper.handlePageSelected(0, false);
                switchPages(0);
                Page = 0;
                // After showing tab 0, the incoming id is posted on in a new MsgEvent built with
                // 5, for subscribers of that kind.
                EventBus.getDefault().post(new MsgEvent(5, msgEvent.id, ""));
                break;
            case "1":
                mFragmentContainerHelper.handlePageSelected(1, false);
                switchPages(1);
                Page = 1;
                break;
            case "2":
                mFragmentContainerHelper.handlePageSelected(2, false);
                switchPages(2);
                Page = 2;
                break;
            case "3":
                mFragmentContainerHelper.handlePageSelected(3, false);
                switchPages(3);
                Page = 3;
                break;
            case "4":
                mFragmentContainerHelper.handlePageSelected(3, false);
                switchPages(3);
                Page = 3;
                break;
            case "6"://登录获取地址
                // Code "10" selects locationListener, whose success path shows the confirmation
                // dialog and uploads the address, rather than the EventBus-posting
                // locationListener1.
                requireSomePermission1("10");
                break;
        }
    }

    /**
     * 观察者页面跳转
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchEvent switchEvent) {
        // Any SwitchEvent, whatever it carries, selects tab 3.
        mFragmentContainerHelper.handlePageSelected(3, false);
        switchPages(3);
        Page = 3;
    }

    //提示升级
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateBean updatebean) {
        // Lets other screens trigger the same download-URL request and update dialog as the
        // version check by posting an UpdateBean.
        findAndroidDownloadUrl(updatebean.description, updatebean.isForced);
    }

    /**
     * 物理返回键监听
     */
    private static boolean mBackKeyPressed;// 记录是否有首次按键

    @Override
    public void onBackPressed() {
        // Two presses within two seconds finish the activity; the first only shows a toast and
        // sets the flag.
        if (!mBackKeyPressed) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackKeyPressed = true;
            // The Timer thread clears the flag after 2000 ms; since the flag is static, every
            // instance of this activity shares it.
            new Timer().schedule(new TimerTask() {//延时两秒，如果超出则擦错第一次按键记录
                @Override
                public void run() {
                    mBackKeyPressed = false;
                }
            }, 2000);
        } else {//退出程序
            finish();
        }
    }

    /**
     * Detects whether the activity was opened from a JPush notification: one channel puts the
     * payload in the intent's data URI, others in the JMessageExtra extra, and the data URI wins
     * when both are present. Without a payload the tab in Page is shown; with one, tab 3 is shown
     * and the open is reported.
     */
    private void handleOpenClick() {
        String data = null;
        //获取华为平台附带的jpush信息
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        //获取fcm、oppo、vivo、魅族平台附带的jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            //正常启动app
            switchPages(Page);
            mFragmentContainerHelper.handlePageSelected(Page);
        } else {
            try {
                // The payload is parsed with org.json, not fastjson; getString throws
                // org.json.JSONException for a missing key and the catch swallows it, so a partial
                // payload leaves no tab switched and nothing reported.
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                String msgId = jsonObject.getString(KEY_MSGID);
                // rom_type is narrowed to byte for reportNotificationOpened and getPushSDKName;
                // optInt yields 0 when the key is absent.
                byte rom_type = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                String title = jsonObject.getString(KEY_TITLE);
                String content = jsonObject.getString(KEY_CONTENT);
                // n_extras holds a JSON string nested inside the payload, so it is parsed a second
                // time.
                org.json.JSONObject extras = new org.json.JSONObject(jsonObject.getString(KEY_EXTRAS));
                String extrasJsonstring = jsonObject.getString(KEY_EXTRAS);
                StringBuilder sb = new StringBuilder();
                sb.append("msgId:").append(String.valueOf(msgId))
                        .append("\n").append("title:").append(String.valueOf(title))
                        .append("\n").append("content:").append(String.valueOf(content))
                        .append("\n").append("extras:").append(String.valueOf(extrasJsonstring))
                        .append("\n").append("platform:").append(getPushSDKName(rom_type));
                //点击通知后数据上报
                JPushInterface.reportNotificationOpened(MainActivity.this, msgId, rom_type);
                // A notification tap always lands on tab 3, whatever the payload says.
                mFragmentContainerHelper.handlePageSelected(3, false);
                switchPages(3);
                Page = 3;
                // read is called only when extras has a non-empty messageId; a missing messageId
                // makes getString throw, which ends in the catch.
                if (!String.valueOf(extras.getString("messageId")).equals(""))
                    read(extras.getString("messageId"), MainActivity.this);
            } catch (JSONException | org.json.JSONException e) {
            }
        }
    }

    @Override
    protected int getLayoutId() {
        //注意: 此处应返回主页布局的layout_id
        return R.layout.activity_main;
    }

    /**
     * 安装包下载状态监听
     */
    UpdateUtil.OnUpdateStatusChangeListener onUpdateStatusChangeListener = new UpdateUtil.OnUpdateStatusChangeListener() {
        // Callbacks from UpdateUtil while the APK downloads; they reach the latest updateapp
        // dialog through the shared view fields, so updateapp must have run before a download
        // starts.
        @Override
        public void onDownloading(int progress) {
            progressBar.setProgress(progress);
        }//正在下载时触发，会返回百分比的int值。

        @Override
        public void onDownloadCompleted() {
            // View.post queues both updates on the UI thread, so these callbacks work even when
            // they arrive on a download thread; the 立即安装 label set here is what the click handler
            // in updateapp tests.
            but_update.post(new Runnable() {
                @Override
                public void run() {
                    but_update.setVisibility(View.VISIBLE);
                    but_update.setText("立即安装");
                }
            });
            autolin.post(new Runnable() {
                @Override
                public void run() {
                    autolin.setVisibility(View.GONE);
                }
            });

        }//下载完成时触发。

        @Override
        public void onDownloadCancel() {

        }//取消下载时触发（含在下载途中取消和构建Apk不完整时取消）

        @Override
        public void onDownloadStart() {

        }//下载开始时触发。

        @Override
        public void onInstallStart() {

        }//安装开始前的准备阶段时触发。
    };

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in init; EventBus holds subscribers by strong
        // reference, so a destroyed activity left registered would keep receiving events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 读取剪贴板的内容
     */
    public static String getClipboardContent(Context context) {
        // Null-safe read of the first clip item, where every step that yields null or nothing ends
        // with "". coerceToText turns non-text items such as URIs or intents into text, and the
        // result is trimmed, so the marker checks never see leading or trailing spaces.
        String result = "";
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // 从数据集中获取（粘贴）第一条文本数据
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.coerceToText(context);
                    if (text != null) {
                        result = text.toString();
                        result = result.trim();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 申请单个权限
     */
    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        // Both codes start a location fix whatever the user answered, since the grant results in
        // ints are not consulted; other request codes go only to the superclass.
        super.onRequestPermissionsResult(i, strings, ints);
        switch (i) {
            case 10://从登录界面跳转过来
                initLocation("10");
                break;
            case 15://定位的权限申请
                initLocation("15");
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each resume schedules a clipboard check one second later. While dialogUtil's dialog_code
        // or dialog_kefutime is showing, the check is skipped but armed; otherwise it runs only
        // when istrues is already true and neither dialog_chuang nor dialog_lijie is up.
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //执行的代码
                if ((dialogUtil.dialog_code != null && dialogUtil.dialog_code.isShowing())
                        || (dialogUtil.dialog_kefutime != null && dialogUtil.dialog_kefutime.isShowing())) {
                    // Arms the next resume so the share text is picked up once those dialogs are
                    // gone.
                    istrues = true;
                } else {
                    // Unlike the checks scheduled from findLatestVersionNo, dialog_chuang must not
                    // be showing here; istrues must already be true, so the first resume after
                    // creation only arms it.
                    if (!paste(MainActivity.this).isEmpty() && getClipboardContent(MainActivity.this) != null &&
                            getClipboardContent(MainActivity.this).length() > 0 && !dialog_chuang.isShowing() && !dialog_lijie.isShowing()
                            && istrues) {
                        //风控弹窗关闭，则激活粘贴口令弹窗
                        //判断是否唤醒转链弹窗
                        if (getClipboardContent(MainActivity.this).indexOf("::\\\\pdd") != -1
                                || getClipboardContent(MainActivity.this).indexOf("::\\\\tmlm") != -1
                                || getClipboardContent(MainActivity.this).indexOf("::\\\\jdlm") != -1
                                || getClipboardContent(MainActivity.this).indexOf("::\\\\tblm") != -1) {
                            if (getClipboardContent(MainActivity.this).indexOf("::\\\\") != -1
                                    && getClipboardContent(MainActivity.this).indexOf(" :://") != -1
                                    && getClipboardContent(MainActivity.this).indexOf(" 复制此链接 ") != -1
                                    && getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索") != -1) {
                                if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                        + 4, getClipboardContent(MainActivity.this).indexOf(" :://")).equals("pdd")) {
                                    List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                    shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "pdd", "0");
                                } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                        + 4, getClipboardContent(MainActivity.this).indexOf(" ::/")).equals("jdlm")) {
                                    List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                    shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "jdlm", "0");
                                } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                        + 4, getClipboardContent(MainActivity.this).indexOf(" ::/")).equals("tmlm")) {
                                    List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                    shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "tmlm", "0");
                                } else if (getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("::\\\\")
                                        + 4, getClipboardContent(MainActivity.this).indexOf(" ::/")).equals("tblm")) {
                                    List<String> cc = Arrays.asList(getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf("复制此链接 ") + 6, getClipboardContent(MainActivity.this).indexOf(" 打开示例商城搜索")).split("/"));
                                    shortToLang(cc.get(cc.size() - 1), getClipboardContent(MainActivity.this).substring(getClipboardContent(MainActivity.this).indexOf(" :://") + 5, getClipboardContent(MainActivity.this).indexOf(" 复制此链接")), "tblm", "0");
                                }
                            } else {
                                showTidDialog(getClipboardContent(MainActivity.this));
                            }
                        } else {
                            showTidDialog(getClipboardContent(MainActivity.this));
                        }
                    } else {
                        // A skipped check arms istrues, so the following resume runs the parse.
                        istrues = true;
                    }
                }
            }
        }, 1000);
    }

    /**
     * 显示连接口令dialog,领券
     */
    public void showlianjDialog(final JSONObject detail, final String goods_sign) {
        //获取剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Fills dialog_lijie with one product. detail must carry coupon, goods_name,
        // goods_thumbnail_url, promotion_rate, min_group_price, coupon_discount and
        // coupon_discount1, plus per-tag fields for the buy button (materialId and couponUrl for
        // "jdlm", couponShareUrl for "tmlm" and "tblm") and short and itemId for the share button.
        // goods_sign is used only on the "pdd" buy path.
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_lianjieikouling, null);
        TextView coupon_discount = inflate.findViewById(R.id.coupon_discount);
        TextView min_group_price = inflate.findViewById(R.id.min_group_price);
        TextView coupon_discount1 = inflate.findViewById(R.id.coupon_discount1);
        TextView promotion_rate = inflate.findViewById(R.id.promotion_rate);
        ImageView close_lianj = inflate.findViewById(R.id.iv_close);
        RoundImageView picurl = inflate.findViewById(R.id.picurl);
        TextView product_name = inflate.findViewById(R.id.product_name);
        // dialog_lijie is reused for every product, so its content view is replaced on each call.
        dialog_lijie.setContentView(inflate);
        dialog_lijie.show();
        //商品图标
        if (detail.getString("coupon").equals("pdd")) {
            // 获取dialog名称，覆盖字体，改成带图标的text
            String text = " " + detail.getString("goods_name");
            // The name is prefixed with one space, and an ImageSpan over characters 0 to 1 draws
            // the platform icon in place of that space, so icon and name lay out as one text; a
            // tag outside the four leaves the name unset.
            SpannableString spannableString = new SpannableString(text);
            Drawable drawable = getResources().getDrawable(R.mipmap.pdd_tu);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            product_name.setText(spannableString);
        } else if (detail.getString("coupon").equals("jdlm")) {
            // 获取dialog名称，覆盖字体，改成带图标的text
            String text = " " + detail.getString("goods_name");
            SpannableString spannableString = new SpannableString(text);
            Drawable drawable = getResources().getDrawable(R.mipmap.jingdong_tu);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            product_name.setText(spannableString);
        } else if (detail.getString("coupon").equals("tmlm")) {
            // 获取dialog名称，覆盖字体，改成带图标的text
            String text = " " + detail.getString("goods_name");
            SpannableString spannableString = new SpannableString(text);
            Drawable drawable = getResources().getDrawable(R.mipmap.tianmao_tu);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            product_name.setText(spannableString);
        } else if (detail.getString("coupon").equals("tblm")) {
            // 获取dialog名称，覆盖字体，改成带图标的text
            String text = " " + detail.getString("goods_name");
            SpannableString spannableString = new SpannableString(text);
            Drawable drawable = getResources().getDrawable(R.mipmap.taobao_tu);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            product_name.setText(spannableString);
        }
        //分享赚钱
        BigDecimal promo = BigDecimal.valueOf(Double.valueOf(detail.getString("promotion_rate")))
                .setScale(2, BigDecimal.ROUND_DOWN);
        //券前价
        BigDecimal min_group_prices = BigDecimal.valueOf(Double.valueOf(detail.getString("min_group_price")))
                .setScale(2, BigDecimal.ROUND_DOWN);
        //购买省钱
        BigDecimal couponDiscount1 = BigDecimal.valueOf(Double.valueOf(detail.getString("coupon_discount1")))
                .setScale(2, BigDecimal.ROUND_DOWN);
        //商品优惠券
        BigDecimal couponDiscount = BigDecimal.valueOf(Double.valueOf(detail.getString("coupon_discount")))
                .setScale(2, BigDecimal.ROUND_DOWN);
        // Each figure goes through Double and BigDecimal.valueOf and is cut to two decimals with
        // ROUND_DOWN, so 2.987 shows as 2.98 and 40 as 40.00; a value that is not a number throws
        // NumberFormatException before the texts are set.
        coupon_discount.setText(couponDiscount + "元券");
        promotion_rate.setText("分享赚¥" + promo);
        coupon_discount1.setText("购买省¥" + couponDiscount1);
        min_group_price.setText("¥" + min_group_prices);
        // DiskCacheStrategy.NONE makes Glide fetch the thumbnail again each time the dialog opens;
        // the default image covers both loading and failure.
        Glide.with(this).load(detail.getString("goods_thumbnail_url"))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_good_default)
                        .error(R.mipmap.ic_good_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).into(picurl);
        close_lianj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_lijie.dismiss();
            }
        });
        // Buy button: the login check comes first, then the target app must be installed, then
        // each tag takes its own route.
        coupon_discount1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPreferencesHelper.getSharedPreference("token", "").equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivtity.class);
                    startActivity(intent);
                } else {
                    if (detail.getString("coupon").equals("pdd")) {
                        if (checkPackage("com.xunmeng.pinduoduo")) {
                            // pddsq first asks whether this user's authority is bound and picks
                            // the kind of link from the answer.
                            pddsq(goods_sign);
                        } else {
                            dialogUtil.tjpialog(MainActivity.this, "请先安装拼多多客户端", "温馨提示");
                        }
                    } else if (detail.getString("coupon").equals("jdlm")) {
                        if (checkPackage("com.jingdong.app.mall")) {
                            // jdcps receives the materialUrl stored as materialId and the best
                            // coupon's link chosen in jd.
                            jdcps(detail.getString("materialId"), detail.getString("couponUrl"));
                        } else {
                            dialogUtil.tjpialog(MainActivity.this, "请先安装京东客户端", "温馨提示");
                        }
                    } else if (detail.getString("coupon").equals("tmlm")) {
                        if (checkPackage("com.taobao.taobao")) {
                            // Only "https:" is prefixed, so couponShareUrl is expected in
                            // scheme-relative form; status then decides between opening and asking
                            // for authorization.
                            status("https:" + detail.getString("couponShareUrl"));
                        } else {
                            dialogUtil.tjpialog(MainActivity.this, "请先安装淘宝客户端", "温馨提示");
                        }
                    } else if (detail.getString("coupon").equals("tblm")) {
                        if (checkPackage("com.taobao.taobao")) {
                            status("https:" + detail.getString("couponShareUrl"));
                        } else {
                            dialogUtil.tjpialog(MainActivity.this, "请先安装淘宝客户端", "温馨提示");
                        }
                    }
                }

            }
        });
        // Share button: calls shortToLang with type "1", which copies rebuilt share text for this
        // item rather than parsing anything.
        promotion_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sharedPreferencesHelper.getSharedPreference("token", "").equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(MainActivity.this, LoginActivtity.class);
                    startActivity(intent);
                } else {
                    shortToLang(detail.getString("short"), detail.getString("itemId"), detail.getString("coupon"), "1");
                }
            }
        });
        // Resetting the primary clip and then setting its text to null clears the text that opened
        // this dialog, so the same share text does not match again on the next delayed check;
        // clipboard exceptions are ignored.
        if (cmb != null) {
            try {
                ClipData clipData = cmb.getPrimaryClip();
                cmb.setPrimaryClip(clipData);
                cmb.setText(null);//清除剪切板内容
            } catch (Exception e) {
            }
        }
    }

    /**
     * 拼多多阿呆兔接口
     */
    public void pdd(final String goods_sign, final String zhuanurl) {
        // Fetches one goods record for goods_sign and turns it into the detail map showlianjDialog
        // expects; zhuanurl is kept as short so the share button can reuse it. A code other than
        // 200 hands the clipboard text to showTidDialog.
        JSONObject jsonobject = new JSONObject();
        //订单ID
        jsonobject.put("goods_sign", goods_sign);
        //搜索ID
        jsonobject.put("search_id", "");
        jsonobject.put("type", "pdd.ddk.goods.detail");
        jsonobject.put("pid", "YOUR_PDD_PID");
        jsonobject.put("p_id", "YOUR_PDD_PID");
        // The request JSON travels as the single jsonStr parameter; pddsq, pddcps and pddsqcps
        // post to the same endpoint the same way, with type choosing the operation.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("jsonStr", jsonobject);
        HttpRequest.registerpost(this, params1, MyApplication.PORT + "coupon-provider/api/pdd/cpsPddInfo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                    JSONObject goods_detail_response = JSON.parseObject(jsonObject2.getString("goods_detail_response"));
                    JSONArray goods_details = JSON.parseArray(goods_detail_response.getString("goods_details"));
                    JSONObject detail = new JSONObject();
                    detail.put("coupon", "pdd");
                    // Only the first record of goods_details is used.
                    detail.put("goods_thumbnail_url", goods_details.getJSONObject(0).getString("goods_thumbnail_url"));
                    detail.put("goods_name", goods_details.getJSONObject(0).getString("goods_name"));
                    // Amounts from this source are divided by 100: coupon_discount 500 becomes
                    // 5.0, and min_group_price 1990 minus 500 becomes 14.9 as the price after the
                    // coupon.
                    detail.put("coupon_discount", "" + ((Double.valueOf(goods_details.getJSONObject(0).getString("coupon_discount"))) / 100));
                    detail.put("min_group_price", "" + (((Double.valueOf(goods_details.getJSONObject(0).getString("min_group_price"))) - (Double.valueOf(goods_details.getJSONObject(0).getString("coupon_discount")))) / 100));
                    BigDecimal sub = new BigDecimal(Double.toString(Double.valueOf(goods_details.getJSONObject(0).getString("min_group_price"))));
                    BigDecimal sub1 = new BigDecimal(Double.toString(Double.valueOf(goods_details.getJSONObject(0).getString("coupon_discount"))));
                    BigDecimal sub2 = new BigDecimal(Double.toString(Double.valueOf("100")));
                    BigDecimal sub3 = new BigDecimal(Double.toString(Double.valueOf(goods_details.getJSONObject(0).getString("promotion_rate"))));
                    BigDecimal sub4 = new BigDecimal(Double.toString(Double.valueOf("1000")));
                    // Share earnings are (price minus coupon) / 100 times promotion_rate / 1000:
                    // with 1990, 500 and 200 that is 14.9 × 0.2, about 2.98, shown as 2.98. Both
                    // divisors are powers of ten, so BigDecimal.divide without a scale always
                    // terminates.
                    detail.put("promotion_rate", "" + new BigDecimal(new BigDecimal(sub.subtract(sub1).doubleValue()).divide(sub2).doubleValue())
                            .multiply(new BigDecimal(sub3.divide(sub4).doubleValue())).doubleValue());
                    // coupon_discount1 repeats the coupon amount; the dialog shows it on the buy
                    // button as the saving.
                    detail.put("coupon_discount1", "" + ((Double.valueOf(goods_details.getJSONObject(0).getString("coupon_discount"))) / 100));
                    detail.put("short", zhuanurl);
                    detail.put("itemId", goods_sign);
                    showlianjDialog(detail, goods_sign);
                } else {
                    showTidDialog(getClipboardContent(MainActivity.this));
                }
            }
        });
    }

    /**
     * 拼多多获取是否授权
     */
    public void pddsq(final String goods_sign) {
        // Asks the server whether the current uid's authority is bound: bound users get a goods
        // promotion link through pddcps, others an authority link through pddsqcps. A code other
        // than 200 shows the server message.
        JSONObject jsonobject1 = new JSONObject();
        jsonobject1.put("type", "pdd.ddk.member.authority.query");
        jsonobject1.put("pid", "YOUR_PDD_PID");
        jsonobject1.put("p_id", "YOUR_PDD_PID");
        // custom_parameters carries the stored uid, here and in both follow-up requests.
        jsonobject1.put("custom_parameters", sharedPreferencesHelper.getSharedPreference("uid", ""));
        Map<String, Object> params11 = new HashMap<>();
        params11.put("jsonStr", jsonobject1);
        HttpRequest.registerpost(this, params11, MyApplication.PORT + "coupon-provider/api/pdd/cpsPddInfo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject3 = JSON.parseObject(jsonObject.getString("data"));
                    JSONObject authority_query_response = JSON.parseObject(jsonObject3.getString("authority_query_response"));
                    //1：已经绑定
                    if (authority_query_response.getString("bind").equals("1")) {
                        JSONObject jsonobject = new JSONObject();
                        //订单ID
                        jsonobject.put("goods_sign", goods_sign);
                        //搜索ID
                        jsonobject.put("search_id", "");
                        // generate_schema_url asks for the schema_url field that pddcps opens.
                        jsonobject.put("generate_schema_url", "true");
                        jsonobject.put("type", "pdd.ddk.goods.promotion.url.generate");
                        jsonobject.put("pid", "YOUR_PDD_PID");
                        jsonobject.put("p_id", "YOUR_PDD_PID");
                        jsonobject.put("custom_parameters", sharedPreferencesHelper.getSharedPreference("uid", ""));
                        pddcps(jsonobject);
                    } else {
                        JSONObject jsonobject = new JSONObject();
                        // p_id_list is sent as a string holding a bracketed list, not as a JSON
                        // array.
                        jsonobject.put("p_id_list", "['YOUR_PDD_PID']");
                        jsonobject.put("channel_type", "10");
                        jsonobject.put("generate_schema_url", "true");
                        jsonobject.put("type", "pdd.ddk.rp.prom.url.generate");
                        jsonobject.put("pid", "YOUR_PDD_PID");
                        jsonobject.put("p_id", "YOUR_PDD_PID");
                        jsonobject.put("custom_parameters", sharedPreferencesHelper.getSharedPreference("uid", ""));
                        pddsqcps(jsonobject);
                    }
                } else {
                    CustomToast.INSTANCE.showToast(MainActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 拼多多正式授权转链
     */
    public void pddcps(JSONObject jsonobject) {
        // Opens the first generated link's schema_url with ACTION_VIEW and closes the product
        // dialog; startActivity throws ActivityNotFoundException when no installed app handles
        // that scheme.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("jsonStr", jsonobject);
        HttpRequest.registerpost(this, params1, MyApplication.PORT + "coupon-provider/api/pdd/cpsPddInfo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                    JSONObject goods_promotion_url_generate_response = JSON.parseObject(jsonObject2.getString("goods_promotion_url_generate_response"));
                    JSONArray goods_promotion_url_list = JSON.parseArray(goods_promotion_url_generate_response.getString("goods_promotion_url_list"));
                    Uri uri = Uri.parse(goods_promotion_url_list.getJSONObject(0).getString("schema_url"));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                    if (dialog_lijie != null) {
                        dialog_lijie.dismiss();
                    }
                } else {
                    CustomToast.INSTANCE.showToast(MainActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 拼多多引导转链
     */
    public void pddsqcps(JSONObject jsonobject) {
        // Opens the first link's schema_url with ACTION_VIEW; unlike pddcps it leaves the product
        // dialog open.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("jsonStr", jsonobject);
        HttpRequest.registerpost(this, params1, MyApplication.PORT + "coupon-provider/api/pdd/cpsPddInfo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                    JSONObject rp_promotion_url_generate_response = JSON.parseObject(jsonObject2.getString("rp_promotion_url_generate_response"));
                    JSONArray url_list = JSON.parseArray(rp_promotion_url_generate_response.getString("url_list"));
                    Uri uri = Uri.parse(url_list.getJSONObject(0).getString("schema_url"));
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    startActivity(intent);
                } else {
                    CustomToast.INSTANCE.showToast(MainActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 根据SKUIDS来查询京东商品信息
     */
    public void jd(final String goods_sign, final String zhuanurl) {
        // Looks up one item by skuIds and maps the first row's nested objects to the detail map;
        // unlike the "pdd" source, prices and commission are used as returned, without dividing by
        // 100.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("skuIds", goods_sign);
        HttpRequest.translateget(this, params1, MyApplication.PORT + "coupon-provider/api/jd/keyWord", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONArray jsonarray = JSON.parseArray(jsonObject.getString("rows"));
                    JSONObject jsonObject2 = JSON.parseObject(jsonarray.getJSONObject(0).getString("categoryInfo"));
                    JSONObject jsonObject3 = JSON.parseObject(jsonarray.getJSONObject(0).getString("imageInfo"));
                    JSONArray jsonarray2 = JSON.parseArray(jsonObject3.getString("urlInfos"));
                    JSONArray jsonarray3 = JSON.parseArray(jsonarray.getJSONObject(0).getString("couponInfo"));
                    JSONObject jsonObject4 = JSON.parseObject(jsonarray.getJSONObject(0).getString("priceInfo"));
                    JSONObject jsonObject5 = JSON.parseObject(jsonarray.getJSONObject(0).getString("commissionInfo"));
                    JSONObject detail = new JSONObject();
                    detail.put("coupon", "jdlm");
                    detail.put("goods_thumbnail_url", jsonarray2.getJSONObject(0).getString("url"));
                    detail.put("goods_name", jsonarray.getJSONObject(0).getString("skuName"));
                    //优惠券
                    if (jsonarray3.size() > 0) {
                        // Among the item's coupons, the one flagged isBest "1" supplies the
                        // discount and link; when several are flagged, the last wins because each
                        // match overwrites the keys.
                        for (int i = 0; i < jsonarray3.size(); i++) {
                            if (jsonarray3.getJSONObject(i).getString("isBest").equals("1")) {
                                detail.put("coupon_discount", jsonarray3.getJSONObject(i).getString("discount"));
                                detail.put("coupon_discount1", jsonarray3.getJSONObject(i).getString("discount"));
                                detail.put("couponUrl", jsonarray3.getJSONObject(i).getString("link"));
                            }
                        }
                    } else {
                        // With no coupons, zero discounts and an empty couponUrl are stored so the
                        // dialog still shows 0.00.
                        detail.put("coupon_discount", "0");
                        detail.put("coupon_discount1", "0");
                        detail.put("couponUrl", "");
                    }
                    //券后价格
                    detail.put("min_group_price", jsonObject4.getString("lowestCouponPrice"));
                    //分享赚钱
                    detail.put("promotion_rate", new BigDecimal("" + Double.toString(Double.valueOf(jsonObject5.getString("couponCommission")))));
                    // materialUrl is stored under materialId, the key jdcps is called with.
                    detail.put("materialId", jsonarray.getJSONObject(0).getString("materialUrl"));
                    detail.put("short", zhuanurl);
                    detail.put("itemId", goods_sign);
                    // goods_sign is "" because only the "pdd" buy path reads it.
                    showlianjDialog(detail, "");
                } else {
                    showTidDialog(getClipboardContent(MainActivity.this));
                }
            }
        });
    }

    /**
     * 京东推广，转链
     */
    public void jdcps(final String materialId, String couponUrl) {
        // Sends the material URL and coupon link to the promotion endpoint and, on 200, only
        // closes the product dialog; other codes show the server message.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("materialId", materialId);
        params1.put("couponUrl", couponUrl);
        HttpRequest.registerpost(this, params1, MyApplication.PORT + "coupon-provider/api/jd/promoteNew", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                    if (dialog_lijie != null) {
                        dialog_lijie.dismiss();
                    }
                } else {
                    CustomToast.INSTANCE.showToast(MainActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * 短链生成长链
     */
    public void shortToLang(final String shorturl, final String itemid, final String coupon, final String type) {
        // Resolves shorturl through the server, then branches on type. Type "0" (clipboard parse)
        // looks up details by tag: "pdd" and "jdlm" go straight to their lookups with itemid, and
        // any other tag extracts data from the long link for taobaoinfo. Type "1" (share button)
        // copies fresh share text. Failures go to showTidDialog for "0" and to a toast for "1".
        Map<String, Object> params1 = new HashMap<>();
        params1.put("shortUrl", shorturl);
        HttpRequest.translateget(this, params1, MyApplication.PORT + "coupon-provider/api/shortUrl/shortToLang", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                // data is parsed before the code check; its long link is needed only for the other
                // tags and its short link only for type "1".
                JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    if (type.equals("0")) {
                        if (coupon.equals("pdd")) {
                            //拼多多订单ID
                            pdd(itemid, shorturl);
                        } else if (coupon.equals("jdlm")) {
                            //京东
                            jd(itemid, shorturl);
                        } else {
                            // For tags other than "pdd" and "jdlm": take the long link's last path
                            // segment, drop everything from its last "?", URL-decode, split on
                            // "/", URL-decode the last piece again and pass it through
                            // Base64Utils.getFromBase64 into taobaoinfo, which parses it as JSON.
                            // A segment "a%2FTOKEN?k=v" gives "a/TOKEN", then "TOKEN". A segment
                            // without "?" makes substring(0, -1) throw
                            // StringIndexOutOfBoundsException inside the callback.
                            List<String> cc = Arrays.asList(jsonObject1.getString("long").split("/"));
                            try {
                                //解析长链的扩展信息
                                List<String> cc1 = Arrays.asList((URLDecoder.decode(cc.get(cc.size() - 1).substring(0, cc.get(cc.size() - 1).lastIndexOf("?")), "UTF-8")).split("/"));
                                taobaoinfo(itemid, coupon, Base64Utils.getFromBase64((URLDecoder.decode(cc1.get(cc1.size() - 1), "UTF-8"))), shorturl);
                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        ((BaseActivity) context).copy("::\\\\" + coupon + " :://" + itemid + " 复制此链接 " + jsonObject1.getString("short") + " 打开示例商城搜索");
                        // The copied text uses the same markers the clipboard parser looks for, so
                        // pasting it back into this app opens the product dialog again; its short
                        // link comes from the server response, not from shorturl.
                        CustomToast.INSTANCE.showToast(context, "复制成功！");
                        if (dialog_lijie != null) {
                            dialog_lijie.dismiss();
                        }
                    }
                } else {
                    if (type.equals("0")) {
                        showTidDialog(getClipboardContent(MainActivity.this));
                    } else {
                        CustomToast.INSTANCE.showToast(MainActivity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * 获取淘宝商品信息（基本信息、优惠券）
     */
    public void taobaoinfo(final String itemid, final String coupon, final String extension, final String zhuanurl) {
        // Fetches item info by itemId and merges it with the decoded extension JSON: the extension
        // supplies couponAmount, commissionRate and couponShareUrl, the item info supplies title,
        // smallImages and zkFinalPrice.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("itemId", itemid);
        HttpRequest.registerpost(this, params1, MyApplication.PORT + "coupon-provider/api/taobao/item/info", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject3 = JSON.parseObject(extension);
                    JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                    JSONArray jsonArray2 = JSON.parseArray(jsonObject1.getString("smallImages"));
                    JSONObject detail = new JSONObject();
                    detail.put("coupon", coupon);
                    detail.put("goods_name", jsonObject1.getString("title"));
                    // The first small image becomes the thumbnail.
                    detail.put("goods_thumbnail_url", jsonArray2.get(0));
                    detail.put("coupon_discount", jsonObject3.getString("couponAmount"));
                    detail.put("coupon_discount1", jsonObject3.getString("couponAmount"));
                    // Price after the coupon is zkFinalPrice minus couponAmount, e.g. 50 − 10
                    // gives 40.0, shown as ¥40.00.
                    detail.put("min_group_price", "" + ((Double.valueOf(jsonObject1.getString("zkFinalPrice"))) - (Double.valueOf(jsonObject3.getString("couponAmount")))));
                    BigDecimal sub = new BigDecimal(Double.toString(Double.valueOf(jsonObject1.getString("zkFinalPrice"))));
                    BigDecimal sub1 = new BigDecimal(Double.toString(Double.valueOf(jsonObject3.getString("couponAmount"))));
                    BigDecimal sub3 = new BigDecimal(Double.toString(Double.valueOf(jsonObject3.getString("commissionRate"))));
                    // Share earnings are that difference times commissionRate as given, with no
                    // /100 or /1000 scaling: if commissionRate were 0.1, 40 × 0.1 gives 4.0, shown
                    // as 4.00.
                    detail.put("promotion_rate", "" + new BigDecimal(sub.subtract(sub1).doubleValue()).multiply(sub3).doubleValue());
                    detail.put("couponShareUrl", jsonObject3.getString("couponShareUrl"));
                    detail.put("short", zhuanurl);
                    detail.put("itemId", itemid);
                    showlianjDialog(detail, "");
                } else {
                    showTidDialog(getClipboardContent(MainActivity.this));
                }
            }
        });
    }

    /**
     * 检查是否安装app
     */
    public boolean checkPackage(String packageName) {
        // A null or empty name counts as not installed without a lookup.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also finds apps uninstalled with their data kept, so such a
            // package counts as installed; only NameNotFoundException means not installed.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 阿呆兔接口返回授权状态
     */
    public void status(final String url) {
        // Asks the server whether the account authorization is on record, then opens url through
        // the Baichuan SDK. data "true" with an SDK login opens at once; "true" without login
        // shows the authorization dialog; anything else logs the SDK out and repeats the login
        // test inside the logout callback. A code other than 200 does nothing.
        Map<String, Object> params1 = new HashMap<>();
        HttpRequest.registerpost(this, params1, MyApplication.PORT + "coupon-provider/api/taobao/oauth/status", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (String.valueOf(jsonObject.getString("code")).equals("200")) {
                    if (String.valueOf(jsonObject.getString("data")).equals("true")) {
                        //此处为百川sdk,判断是否登录(可以主动请求登录)
                        if (AlibcLogin.getInstance().isLogin()) {
                            // OpenType.Native with the taobao_scheme client type has the SDK open
                            // the link in the installed client; the same parameter block is built
                            // in three places in this class, so a change to any identifier has to
                            // be made in all three.
                            AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native);
                            alibcShowParams.setBackUrl("alisdk://");
                            alibcShowParams.setClientType("taobao_scheme");
                            // 指定taokeParams 对象
                            AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                            alibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
                            //pid就是mm打头的几组数字组合
                            alibcTaokeParams.pid = "YOUR_TAOKE_PID";
                            alibcTaokeParams.subPid = "YOUR_TAOKE_PID";
                            //扩展字段taokeAppkey，值为"自己申请的taokeAppkey"，详见@AlibcTaokeParams类中
                            alibcTaokeParams.extraParams = new HashMap<>();
                            alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                            Map<String, String> exParams = new HashMap<>();
                            exParams.put("isv_code", "appisvcode");
                            // The trade callbacks are empty, so the result of the opened page is
                            // not acted on; the product dialog is closed right after the call.
                            AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                                @Override
                                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                    //处理交易成功逻辑
                                }

                                @Override
                                public void onFailure(int i, String s) {
                                    //处理交易失败逻辑
                                }
                            });
                            if (dialog_lijie != null) {
                                dialog_lijie.dismiss();
                            }
                        } else {
                            //提示dialog授权
                            Tbshouquan(url);
                        }
                    } else {
                        //解绑定
                        AlibcLogin alibcLogin = AlibcLogin.getInstance();
                        // The open-or-authorize decision is made again in onSuccess once the SDK
                        // has logged out; a failed logout leaves the user without either.
                        alibcLogin.logout(new AlibcLoginCallback() {
                            @Override
                            public void onSuccess(int i, String s, String s1) {
                                if (AlibcLogin.getInstance().isLogin()) {
                                    AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native);
                                    alibcShowParams.setBackUrl("alisdk://");
                                    alibcShowParams.setClientType("taobao_scheme");
                                    // 指定taokeParams 对象
                                    AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                                    alibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
                                    //pid就是mm打头的几组数字组合
                                    alibcTaokeParams.pid = "YOUR_TAOKE_PID";
                                    alibcTaokeParams.subPid = "YOUR_TAOKE_PID";
                                    //扩展字段taokeAppkey，值为"自己申请的taokeAppkey"，详见@AlibcTaokeParams类中
                                    alibcTaokeParams.extraParams = new HashMap<>();
                                    alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                                    Map<String, String> exParams = new HashMap<>();
                                    exParams.put("isv_code", "appisvcode");
                                    AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                                        @Override
                                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                            //处理交易成功逻辑
                                        }

                                        @Override
                                        public void onFailure(int i, String s) {
                                            //处理交易失败逻辑
                                        }
                                    });
                                    if (dialog_lijie != null) {
                                        dialog_lijie.dismiss();
                                    }
                                } else {
                                    //提示dialog授权
                                    Tbshouquan(url);
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 淘宝授权弹窗
     */
    public void Tbshouquan(String url) {
        // Shows the authorization prompt for url. Confirming runs the SDK login, sends its
        // topAccessToken to the server as sessionKey and, when the server answers data "true",
        // opens url as status does. A login failure or data other than "true" just closes the
        // prompt; a code other than 200 logs the SDK out and replaces the prompt with tbdialog's
        // message.
        Dialog dialog = new Dialog(this, R.style.Tips);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tbshouquan, null);
        Button but_true = inflate.findViewById(R.id.but_true);
        ImageView close_tb = inflate.findViewById(R.id.close_tb);
        dialog.setContentView(inflate);
        dialog.show();
        close_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlibcLogin alibcLogin = AlibcLogin.getInstance();
                alibcLogin.showLogin(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {
                        Map<String, Object> params1 = new HashMap<>();
                        // getSession is read inside onSuccess, after the login has completed, so
                        // the token belongs to the account just signed in.
                        params1.put("sessionKey", AlibcLogin.getInstance().getSession().topAccessToken);
                        HttpRequest.registerpost(context, params1, MyApplication.PORT + "coupon-provider/api/taobao/oauth", 0, new OnHttpResponseListener() {
                            @Override
                            public void onHttpResponse(int what, String results, Exception e) {
                                JSONObject jsonObject = JSON.parseObject(results);
                                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                                    if (String.valueOf(jsonObject.getString("data").trim()).equals("true")) {
                                        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native);
                                        alibcShowParams.setBackUrl("alisdk://");
                                        alibcShowParams.setClientType("taobao_scheme");
                                        // 指定taokeParams 对象
                                        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
                                        alibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
                                        //pid就是mm打头的几组数字组合
                                        alibcTaokeParams.pid = "YOUR_TAOKE_PID";
                                        alibcTaokeParams.subPid = "YOUR_TAOKE_PID";
                                        //扩展字段taokeAppkey，值为"自己申请的taokeAppkey"，详见@AlibcTaokeParams类中
                                        alibcTaokeParams.extraParams = new HashMap<>();
                                        alibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
                                        Map<String, String> exParams = new HashMap<>();
                                        exParams.put("isv_code", "appisvcode");
                                        AlibcTrade.openByUrl((Activity) context, "", url, null, new WebViewClient(), new WebChromeClient(), alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
                                            @Override
                                            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                                                //处理交易成功逻辑
                                            }

                                            @Override
                                            public void onFailure(int i, String s) {
                                                //处理交易失败逻辑
                                            }
                                        });
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                    }
                                } else {
                                    AlibcLogin alibcLogin = AlibcLogin.getInstance();
                                    alibcLogin.logout(new AlibcLoginCallback() {
                                        @Override
                                        public void onSuccess(int i, String s, String s1) {
                                        }

                                        @Override
                                        public void onFailure(int i, String s) {
                                        }
                                    });
                                    // tbdialog dismisses this prompt before showing the server's
                                    // reason, so only one dialog remains on screen.
                                    tbdialog(jsonObject.getString("message"), dialog);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int i, String s) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * 授权失败
     */
    public void tbdialog(String message, Dialog beforedialog) {
        // Closes beforedialog when one is given and shows message in dialog_explain's text view
        // with its WebView hidden; a null beforedialog is allowed.
        if (beforedialog != null) {
            beforedialog.dismiss();
        }
        Dialog dialog = new Dialog(this, R.style.Tips);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_explain, null);
        TextView text_context = inflate.findViewById(R.id.text_context);
        TextView text_title = inflate.findViewById(R.id.text_title);
        ScrollView scrollview = inflate.findViewById(R.id.scrollview);
        WebView webview = inflate.findViewById(R.id.webview);
        Button but_true = inflate.findViewById(R.id.but_true);
        text_context.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);
        text_context.setText(message);
        text_title.setText("温馨提示");
        dialog.setContentView(inflate);
        dialog.show();
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 定位相关
     */
    private AMapLocationClient locationClient = null;
    /**
     * Replaced on each initLocation call along with locationClient; only the latest client and
     * option are referenced.
     */
    private AMapLocationClientOption locationOption = null;
    /**
     * Listener for request code "10": a successful fix shows locationdialog with the address and
     * adcode; a failed fix shows nothing to the user, and a null result is only logged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");
                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省 : " + aMapLocation.getProvince() + "\n");
                    sb.append("市 : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区 : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                    // getAdCode is passed on as areaId and ends up in the upload request.
                    locationdialog(aMapLocation.getAddress(), aMapLocation.getAdCode());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }
                sb.toString();
            } else {
                LogUtil.e("location", "定位失败");
            }
        }
    };
    /*****
     * 定位后通过EventBus发送地址的监听
     ******/
    AMapLocationListener locationListener1 = new AMapLocationListener() {
        // Listener for every other request code: a success posts a LocationBean with status "1"
        // and the location fields, a failure posts status "2" with the error text under key sb, so
        // subscribers tell the two apart by the first argument.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");
                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省 : " + aMapLocation.getProvince() + "\n");
                    sb.append("市 : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区 : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("longitude", aMapLocation.getLongitude());
                    jsonObject.put("latitude", aMapLocation.getLatitude());
                    jsonObject.put("province", aMapLocation.getProvince());
                    jsonObject.put("city", aMapLocation.getCity());
                    jsonObject.put("area", aMapLocation.getDistrict());
                    // No province code is filled in; cityId takes the city code and areaId the
                    // adcode.
                    jsonObject.put("provinceId", "");
                    jsonObject.put("cityId", aMapLocation.getCityCode());
                    jsonObject.put("areaId", aMapLocation.getAdCode());
                    jsonObject.put("address", aMapLocation.getAddress());
                    EventBus.getDefault().post(new LocationBean("1", jsonObject));
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("sb", sb.toString());
                    EventBus.getDefault().post(new LocationBean("2", jsonObject));
                }
                sb.toString();
            } else {
                LogUtil.e("location", "定位失败");
            }
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation(String requestcode) {
        //初始化定位
        try {
            // Creates a new client per call and starts a single fix with getDefaultOption; the
            // request code only selects the listener. An exception from construction or start is
            // printed and swallowed, leaving no fix and no callback.
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //设置定位回调监听
            if (requestcode.equals("10")) {
                locationClient.setLocationListener(locationListener);
            } else {
                locationClient.setLocationListener(locationListener1);
            }
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Options for a single fix in battery-saving mode with GPS preferred, an address lookup,
        // Wi-Fi scanning, a 30-second network timeout and cached results allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setGpsFirst(true);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(2000);
        mOption.setNeedAddress(true);
        mOption.setOnceLocation(true);
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is static, so HTTP applies to every AMapLocationClientOption in the
        // process, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(false);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        return mOption;
    }


    /**
     * Only fine location is requested; Permissiondialog tests the rationale against perms[0].
     */
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
    @AfterPermissionGranted(num)
    private void requireSomePermission1(String requestcode) {
        // With the permission already granted the fix starts at once; otherwise the explanation
        // dialog comes first and the fix starts only after the request or settings round trip.
        boolean has = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (!has) {
            Permissiondialog(requestcode);
        } else {
            initLocation(requestcode);
        }
    }

    /**
     * 提示弹窗
     */
    public void Permissiondialog(String requestcode) {
        // Explains why location is needed and, on 去开启, either requests the permission or opens
        // this app's settings page, passing 10 or 15 as the request code so the result routes back
        // to initLocation with the same code. The other button just closes.
        Dialog dialog = new Dialog(this, R.style.Tips);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
        lp.horizontalMargin = (float) 0; // 硕控制对话框的宽度的关键
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(inflate);
        dialog.show();
        Button but_true = inflate.findViewById(R.id.but_true);
        Button but_false = inflate.findViewById(R.id.but_false);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tv_content.setText("为了更好的服务您,需要您的地理位置");
        but_true.setText("去开启");
        // Records that the location prompt has been shown before the user answers; locationdialog
        // writes the same flag.
        sharedPreferencesHelper.put("isdialoglocation", "true");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // shouldShowRequestPermissionRationale is false both before the first request and
                // after a denial with "don't ask again", so in both states the settings page opens
                // instead of the system prompt.
                if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this, perms[0])) {
                    //请求定位相关权限
                    if (requestcode.equals("10")) {
                        ActivityCompat.requestPermissions(MainActivity.this, perms, 10);
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this, perms, 15);
                    }
                } else {
                    //没有获得授权，这里进入设置界面让用户手动授权
                    if (requestcode.equals("10")) {
                        // The package name is written out here, so it must equal the applicationId
                        // for the settings page to show this app.
                        Uri packageURI = Uri.parse("package:" + "com.belsavex.groupbuy");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivityForResult(intent, 10);
                    } else {
                        Uri packageURI = Uri.parse("package:" + "com.belsavex.groupbuy");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivityForResult(intent, 15);
                    }
                }
                dialog.dismiss();
            }
        });
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {
        // Returning from the settings page with code 10 or 15 starts a fix without checking the
        // permission or the result code.
        super.onActivityResult(i, i1, intent);
        switch (i) {
            case 10://从登录界面过来，被拒绝了
                initLocation("10");
                break;
            case 15://权限申请
                initLocation("15");
                break;
        }
    }

    /**
     * 首页地址弹框
     */
    @Override
    public void locationdialog(String address, String areaId) {
        // Shows the detected address in a non-cancelable dialog, so 确认 is the only way out; it
        // uploads address and areaId and then closes. isdialoglocation is written before the user
        // confirms.
        sharedPreferencesHelper.put("isdialoglocation", "true");
        Dialog dialog = new Dialog(this, R.style.Tips);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        Button but_true = inflate.findViewById(R.id.but_true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
        lp.horizontalMargin = (float) 0; // 硕控制对话框的宽度的关键
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
        tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_content.setText("获取到您的经营位置为：" + address + "如有问题请咨询客服");
        but_true.setText("确认");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload_location(address, areaId);
                dialog.dismiss();
            }
        });
    }

    /**
     * 上传地址
     */
    @Override
    public void upload_location(final String address, String areaId) {
        // Sends the address and adcode through HttpRequest.registerput; on 200 it saves the
        // address, province, city and area from the response with locationFlag "1" and posts a
        // MsgEvent built from 0 so subscribers can refresh. Other codes show the server message.
        Map<String, Object> params1 = new HashMap<>();
        params1.put("address", address);
        params1.put("areaId", areaId);
        HttpRequest.registerput(this, params1, MyApplication.PORT + "member-provider/api/xxm/user/upload-location", true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String results, Exception e) {
                JSONObject jsonObject = JSON.parseObject(results);
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONObject jsonObject2 = JSON.parseObject(jsonObject.getString("data"));
                    sharedPreferencesHelper.put("locationFlag", "1");
                    sharedPreferencesHelper.put("address", jsonObject2.getString("address"));
                    sharedPreferencesHelper.put("province", jsonObject2.getString("province"));
                    sharedPreferencesHelper.put("city", jsonObject2.getString("city"));
                    sharedPreferencesHelper.put("area", jsonObject2.getString("area"));
                    EventBus.getDefault().post(new MsgEvent(0));
                } else {
                    CustomToast.INSTANCE.showToast(MainActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * Maps the rom_type from the push payload to a channel name: 8 gives "fcm", and any unlisted
     * value, including 0 from a missing field, gives "jpush".
     */
    private String getPushSDKName(byte rom_type) {
        String name;
        switch (rom_type) {
            case 1://	通过小米通道打开
                name = "xiaomi";
                break;
            case 2://	通过华为通道打开
                name = "huawei";
                break;
            case 3://	通过魅族通道打开
                name = "meizu";
                break;
            case 4://	通过oppo通道打开
                name = "oppo";
                break;
            case 5://	通过vivo通道打开
                name = "vivo";
                break;
            case 8://	通过fcm通道打开
                name = "fcm";
                break;
            default:
                name = "jpush";
                break;
        }
        return name;
    }

    public void showTidDialog(String content) {
    }
}
