/*
 * Robolectric tests for MainActivity against the StubServer: tab switching, the home page's H5
 * bridge events, goods links found on the clipboard, sharing and customer service. Bridge events
 * are sent by calling JSInterface.pipeline with the JSON a page would post, and the tests then
 * check the screen, dialog or intent that follows. The static helpers are also used by other test
 * classes. drive steps the main looper and the fake clock until a condition holds, next takes the
 * next started activity, and dialogWith waits for a shown dialog holding some text. start builds
 * MainActivity and keeps its controller for later pause and resume.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Fragment.HomeFragment;
import com.belsavex.groupbuy.Fragment.MyFragment;
import com.belsavex.groupbuy.Fragment.SuCaiFragment;
import com.belsavex.groupbuy.Util.JSInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** The main screen: tabs, the H5 home page and its bridge, clipboard goods links, sharing, customer service. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Set by each call to start and used by pasted and by tests that pause and resume the most
     * recent MainActivity. It is static so the static helpers can reach it, and each start
     * replaces it.
     */
    static ActivityController<MainActivity> controller;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Runs before every test, so the home page finds a bundle already in place instead of
        // starting a download.
        installH5Bundle();
    }

    /** The H5 bundle as a finished download leaves it, so the home page loads it at once. */
    static void installH5Bundle() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File index = new File(app.getFilesDir(), "dist/dist/index.html");
        index.getParentFile().mkdirs();
        Files.copy(new File(StubServer.DIR, "h5/index.html").toPath(), index.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Records the bundle's version number in the jumigroup preferences the app reads. commit
        // writes it synchronously before any activity starts.
        app.getSharedPreferences("jumigroup", 0).edit().putString("h5AndroidNo", "1.0.0").commit();
    }

    /** Like AppDriver.waitFor, one task at a time with the clock moving on, so that the pull-to-refresh scroll animation ends. */
    static void drive(BooleanSupplier condition) throws Exception {
        // The 10 s limit is measured in real wall time, not on the fake clock. A condition that
        // never holds therefore fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // At most one queued task runs per pass, and the condition is checked again after it.
            // The loop therefore stops as soon as the condition holds, before later tasks move the
            // screen on. With nothing queued, a short real sleep lets background threads, such as
            // network replies, post their results.
            if (!looper.isIdle()) {
                looper.runOneTask();
            } else {
                Thread.sleep(5);
            }
            // The fake clock moves 5 ms each pass, so a task posted with a delay of d ms comes due
            // after about d/5 passes. This lets delayed posts and animations such as the
            // pull-to-refresh scroll finish.
            ShadowSystemClock.advanceBy(Duration.ofMillis(5));
        }
    }

    /**
     * Keeps stepping the looper and clock for ms of wall time. The condition only turns true once
     * that time is up.
     */
    static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        drive(() -> System.currentTimeMillis() > end);
    }

    static MainActivity start(Intent intent) throws Exception {
        // Robolectric's setup takes the activity through create, start, resume and visible. The
        // following idle(300) gives the first server replies and posted tasks time to run before
        // the activity is returned.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(300);
        return controller.get();
    }

    static void tab(MainActivity main, int index) {
        // The tab titles sit two levels below the magicIndicator view. Indexes count from 0 at the
        // home tab: 2 shows SuCaiFragment and 3 shows MyFragment, and 1 asks for login when nobody
        // is signed in.
        ViewGroup titles = (ViewGroup) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.magicIndicator)).getChildAt(0)).getChildAt(0);
        titles.getChildAt(index).performClick();
    }

    static Fragment shown(MainActivity main) {
        // MainActivity keeps its tab fragments added and hides the ones not in use, so the first
        // fragment that is added and not hidden is the shown tab. Returns null if there is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    static JSInterface bridge(WebView web) {
        // Reads back the object the WebView registered under the name appobj, the same name
        // WebviewActivity uses. This lets a test call the bridge as the page would.
        return (JSInterface) Shadows.shadowOf(web).getJavascriptInterface("appobj");
    }

    static Intent next(Activity a) throws Exception {
        // A one-element array lets the lambda hand out the intent it found. Starts made through
        // the Activity and through the application context are recorded separately, so both are
        // polled. getNextStartedActivity removes what it returns, so each call consumes exactly
        // one start.
        Intent[] i = new Intent[1];
        drive(() -> (i[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null
                || (i[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    static Dialog dialogWith(String text) throws Exception {
        // Only the latest dialog is examined; it must be showing and hold the text somewhere in
        // its view tree. An earlier dialog that is still open is not searched.
        drive(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Moves the fake clock forward 2 s without running any task. The tests call it before a bridge
     * event, so that the event falls at least 2 s after whatever came before.
     */
    static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
    }

    @Test
    public void homePageShowsNoticeAndItsEventsOpenScreens() throws Exception {
        AppDriver.login(1001);
        MainActivity main = start(new Intent());
        HomeFragment home = (HomeFragment) shown(main);
        WebView web = home.getView().findViewById(R.id.webview);
        JSInterface page = bridge(web);

        // refreshAll makes the home screen reload its data. The notice text only appears once the
        // server's reply has been applied.
        page.pipeline("{\"eventName\":\"refreshAll\"}");
        drive(() -> AppDriver.texts(home.getView()).contains("春节期间物流暂停发货"));

        page.pipeline("{\"eventName\":\"newPage\",\"url\":\"/Goods/GoodDetail/2001\"}");
        Intent detail = next(main);
        assertEquals(WebviewActivity.class.getName(), detail.getComponent().getClassName());
        // The intent that newPage started is handed to a real WebviewActivity, so the test can
        // check where that activity loads.
        WebviewActivity webview = Robolectric.buildActivity(WebviewActivity.class, detail).setup().get();
        WebView page2 = webview.findViewById(R.id.webview);
        assertTrue(Shadows.shadowOf(page2).getLastLoadedUrl().endsWith("dist/dist/index.html#/Goods/GoodDetail/2001"));
        assertTrue(bridge(page2) != null);
        // A link to an outside site opens in the browser, not in the page that holds the bridge.
        assertFalse(Shadows.shadowOf(page2).getWebViewClient().shouldOverrideUrlLoading(page2, "file:///index.html#/Mine"));
        // An https link is taken out of the WebView: the call returns true and starts a view
        // intent whose data is that url.
        assertTrue(Shadows.shadowOf(page2).getWebViewClient().shouldOverrideUrlLoading(page2, "https://example.com/"));
        assertEquals(Uri.parse("https://example.com/"), next(webview).getData());

        // params is JSON inside JSON. Its platformCode reaches SearchActivity as the type extra,
        // which is 2 here.
        page.pipeline("{\"eventName\":\"newNativePage\",\"status\":\"0\",\"className\":\"com.belsavex.groupbuy.Activity.SearchActivity\",\"params\":\"{\\\"platformCode\\\":\\\"2\\\"}\"}");
        Intent search = next(main);
        assertEquals("com.belsavex.groupbuy.Activity.SearchActivity", search.getComponent().getClassName());
        assertEquals("2", search.getStringExtra("type"));

        page.pipeline("{\"eventName\":\"alert\",\"onlysure\":\"true\",\"msg\":\"活动已结束\",\"title\":\"提示\",\"confirmname\":\"知道了\",\"htmlInfo\":\"false\",\"sure\":\"ok\"}");
        dialogWith("活动已结束").findViewById(R.id.but_true).performClick();
        // The confirm button answers the page by loading javascript:callh5 on the home WebView,
        // with the event's sure value and true.
        assertEquals("javascript:callh5('ok',true)", Shadows.shadowOf(web).getLastLoadedUrl());

        page.pipeline("{\"eventName\":\"goTab\",\"index\":\"2\"}");
        // goTab with index 2 ends on SuCaiFragment, the same fragment that tab(main, 2) shows.
        drive(() -> shown(main) instanceof SuCaiFragment);
    }

    @Test
    public void tabsSwitchAndTheCartAsksForLogin() throws Exception {
        // No login is done here, so the cart tab meets a signed-out user.
        MainActivity main = start(new Intent());
        assertTrue(shown(main) instanceof HomeFragment);
        tab(main, 3);
        assertTrue(shown(main) instanceof MyFragment);
        tab(main, 2);
        assertTrue(shown(main) instanceof SuCaiFragment);
        tab(main, 1);
        // Signed out, tab 1 only starts LoginActivtity, and the fragment shown before stays in
        // place.
        assertEquals(LoginActivtity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(shown(main) instanceof SuCaiFragment);
    }

    /** Signs in, puts a goods token on the clipboard and starts the main screen; the second resume reads the clipboard. */
    static MainActivity pasted(String token) throws Exception {
        AppDriver.login(1001);
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", token));
        MainActivity main = start(new Intent());
        // The first second or so after start is left to settle before the pause and resume that
        // make the app read the clipboard.
        idle(1200);
        controller.pause().resume();
        return main;
    }

    static void install(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        // Registers a bare PackageInfo with the shadow package manager, so the app's check for an
        // installed client finds this package name.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    @Test
    public void pddLinkOnClipboardGivesCouponDialog() throws Exception {
        MainActivity main = pasted("::\\\\pdd :://E9H2pdd 复制此链接 https://p.example/pK3dQ 打开示例商城搜索");
        Dialog coupon = dialogWith("5.00元券");
        String texts = AppDriver.texts(coupon.getWindow().getDecorView());
        assertTrue(texts, texts.contains("纯棉四件套1.8米床") && texts.contains("¥14.90") && texts.contains("分享赚¥2.98"));

        coupon.findViewById(R.id.coupon_discount1).performClick();
        // Before the client is installed, the buy button only shows an install prompt and starts
        // nothing.
        dialogWith("请先安装拼多多客户端");
        install("com.xunmeng.pinduoduo");
        coupon.findViewById(R.id.coupon_discount1).performClick();
        Intent open = next(main);
        // Once the package is present, the same button starts a view intent whose URI uses the
        // client's scheme and carries the goods id from the token as goods_sign.
        assertTrue(open.getDataString(), open.getDataString().startsWith("pinduoduo://") && open.getDataString().contains("goods_sign=E9H2pdd"));
    }

    @Test
    public void jdLinkOnClipboardGivesCouponDialogAndNeedsTheJdApp() throws Exception {
        pasted("::\\\\jdlm :://100012043978 复制此链接 https://p.example/jD7sX 打开示例商城搜索");
        Dialog coupon = dialogWith("20.00元券");
        String texts = AppDriver.texts(coupon.getWindow().getDecorView());
        assertTrue(texts, texts.contains("京东自营 蓝牙降噪耳机") && texts.contains("¥179.00") && texts.contains("分享赚¥8.95") && texts.contains("购买省¥20.00"));

        coupon.findViewById(R.id.coupon_discount1).performClick();
        dialogWith("请先安装京东客户端");
        install("com.jingdong.app.mall");
        coupon.findViewById(R.id.coupon_discount1).performClick();
        // With the client installed, the tap closes the coupon dialog. What it starts afterwards
        // is not checked here.
        drive(() -> !coupon.isShowing());
    }

    @Test
    public void taobaoLinkOnClipboardGivesCouponDialogAndAsksForTaobaoAuthorisation() throws Exception {
        pasted("::\\\\tblm :://6203398 复制此链接 https://p.example/tB5mW 打开示例商城搜索");
        Dialog coupon = dialogWith("5.00元券");
        String texts = AppDriver.texts(coupon.getWindow().getDecorView());
        assertTrue(texts, texts.contains("夏季冰丝凉席三件套") && texts.contains("¥25.00") && texts.contains("分享赚¥2.50"));

        coupon.findViewById(R.id.coupon_discount1).performClick();
        dialogWith("请先安装淘宝客户端");
        install("com.taobao.taobao");
        coupon.findViewById(R.id.coupon_discount1).performClick();
        Dialog auth = dialogWith("需要先完成淘宝授权");
        // No Taobao app to sign in with: the Baichuan sign-in fails, the dialog closes and nothing is authorised.
        auth.findViewById(R.id.but_true).performClick();
        assertTrue(!auth.isShowing() && coupon.isShowing());
        // The StubServer records an authorisation only when sign-in succeeds, so its list stays
        // empty.
        assertTrue(server.list("taobaoAuth").isEmpty());
    }

    @Test
    public void unknownLinkGivesNoDialogAndSharingTheLinkCopiesIt() throws Exception {
        // This token differs from the working one only in the short link's last part, so the
        // coupon lookup depends on that part. Here no coupon dialog may appear.
        pasted("::\\\\pdd :://E9H2pdd 复制此链接 https://p.example/gone1 打开示例商城搜索");
        // Gives the failed lookup time to finish before checking every dialog shown so far for a
        // coupon amount.
        idle(1500);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!AppDriver.texts(d.getWindow().getDecorView()).contains("元券"));
        }

        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("t", "::\\\\pdd :://E9H2pdd 复制此链接 https://p.example/pK3dQ 打开示例商城搜索"));
        // A pause and resume makes the screen read the clipboard again, now with the known link.
        controller.pause().resume();
        dialogWith("5.00元券").findViewById(R.id.promotion_rate).performClick();
        drive(() -> "复制成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Sharing copies the token with the full short link replaced by its last path part alone;
        // everything else is kept as it was.
        assertEquals("::\\\\pdd :://E9H2pdd 复制此链接 pK3dQ 打开示例商城搜索", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareEventOpensShareDialogPosterAndNeedsWechat() throws Exception {
        AppDriver.login(1001);
        MainActivity main = start(new Intent());
        JSInterface page = bridge(shown(main).getView().findViewById(R.id.webview));
        later();
        page.pipeline("{\"eventName\":\"callShare\",\"useAddr\":\"0\",\"shareUrl\":\"http://h5.example/#/Goods/GoodDetail/2001\",\"shareTitle\":\"五常大米\",\"desc\":\"好米\","
                + "\"shareImg\":\"\",\"gid\":\"2001\",\"type\":\"good\",\"verifyModal\":\"false\",\"shareFriendType\":\"0\",\"goodPrice\":\"49.00\"}");
        // The share dialog shows the event's goodPrice with a currency sign.
        Dialog share = dialogWith("¥49.00");
        share.findViewById(R.id.share_hy).performClick();
        // With no messaging client installed in the test environment, the friend share stops at
        // this toast.
        assertEquals("请检测微信是否安装", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.share_haibao).performClick();
        // The poster button opens a second dialog built from the shop's data on the server.
        Dialog poster = dialogWith("小米的店铺");
        assertTrue(AppDriver.texts(poster.getWindow().getDecorView()).contains("2027-01-01 10:00至2027-01-07 22:00"));

        later();
        page.pipeline("{\"eventName\":\"copyStr\",\"info\":\"邀请码JM1001\"}");
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // copyStr puts the event's info text on the clipboard unchanged.
        assertEquals("邀请码JM1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void customerServiceEventsOpenChatAndPhoneDialog() throws Exception {
        AppDriver.login(1001);
        MainActivity main = start(new Intent());
        JSInterface page = bridge(shown(main).getView().findViewById(R.id.webview));
        later();
        page.pipeline("{\"eventName\":\"toKeFu\",\"url\":\"http://kefu.example/index/message/cwap_chat_datail.html?visiter_id=1001\"}");
        Intent chat = next(main);
        assertEquals("toKeFu", chat.getStringExtra("type"));
        // In toKeFu mode the url is loaded exactly as given, with no bundle path or hash route
        // added.
        WebviewActivity kefu = Robolectric.buildActivity(WebviewActivity.class, chat).setup().get();
        assertEquals("http://kefu.example/index/message/cwap_chat_datail.html?visiter_id=1001",
                Shadows.shadowOf((WebView) kefu.findViewById(R.id.webview)).getLastLoadedUrl());

        page.pipeline("{\"eventName\":\"callKeFuTel\",\"tel\":\"400-800-1234\",\"am\":\"09:00-12:00\",\"pm\":\"13:30-18:00\"}");
        // callKeFuTel shows the service hours. Confirming starts ACTION_DIAL with a tel: URI of
        // the number, which opens the dialer without placing the call.
        dialogWith("上午：09:00-12:00").findViewById(R.id.but_true).performClick();
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
