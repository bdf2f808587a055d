/*
 * Covers how a session ends and what surrounds it: a token the server no longer accepts, the H5
 * page's nativeLogin event, agreement and policy articles reached from the login screen and from
 * ARouter paths, an unknown article id, and the location prompt after login. setUp clones user
 * 1002 and tearDown writes the clone back with putAll, so address and areaId changes stay within
 * one test; LoginActivtity.instance is reset as in LoginJobTest. Articles are checked by comparing
 * the HTML a WebView loaded with the server's articleContent for that id.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.LoginJobTest.first;
import static com.belsavex.groupbuy.LoginJobTest.tap;
import static com.belsavex.groupbuy.LoginJobTest.toastAndWait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.XieyiActivity;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.JSInterface;
import com.belsavex.groupbuy.Util.MsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import server.StubServer;

/** Session expiry and the H5 sign-out, agreements, the location report. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionJobTest {
    private StubServer server;
    private SharedPreferences prefs;
    private JSONObject wang;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0);
        wang = (JSONObject) server.find("users", "uid", 1002).clone();
    }

    @After
    public void tearDown() {
        LoginActivtity.instance = null;
        server.find("users", "uid", 1002).putAll(wang);
    }

    @Test
    public void expiredTokenBringsLoginBackAndClearsHomeToken() throws Exception {
        String token = AppDriver.login(1002);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Dropping the token on the server only, while the app still holds it, makes the next
        // request signed with it fail as expired.
        server.tokens.remove(token);
        // locationdialog is called directly, and confirming sends the address upload that runs
        // into the dead token.
        main.locationdialog("上海市浦东新区世纪大道100号", "310115");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.but_true));
        // The rejected upload clears the token in preferences and in the home page's localStorage,
        // finishes MainActivity and starts login, and the user's address stays empty.
        AppDriver.waitFor(main::isFinishing);
        assertEquals("", prefs.getString("token", null));
        assertEquals(LoginActivtity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        WebView home = first(main.getWindow().getDecorView(), WebView.class);
        assertTrue(Shadows.shadowOf(home).getLastEvaluatedJavascript().contains("setItem('token','')"));
        assertEquals("", server.find("users", "uid", 1002).getString("address"));
    }

    @Test
    public void h5NativeLoginEventSignsOutAndOpensLogin() throws Exception {
        AppDriver.login(1001);
        prefs.edit().putString("usercode", "JM1001").putString("locationFlag", "1").commit();
        MainScreenTest.installH5Bundle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView home = first(main.getWindow().getDecorView(), WebView.class);
        // The test waits until the appobj interface is registered on the WebView before calling
        // into it.
        AppDriver.waitFor(() -> Shadows.shadowOf(home).getJavascriptInterface("appobj") != null);
        JSInterface bridge = (JSInterface) Shadows.shadowOf(home).getJavascriptInterface("appobj");
        // The same call the page's JavaScript makes; nativeLogin clears token, usercode and
        // locationFlag, toasts 登录已失效 and finishes the activity.
        bridge.pipeline("{\"eventName\":\"nativeLogin\"}");
        assertEquals("登录已失效", toastAndWait());
        assertEquals("", prefs.getString("token", null));
        assertEquals("", prefs.getString("usercode", null));
        assertEquals("", prefs.getString("locationFlag", null));
        assertTrue(main.isFinishing());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The login intent is read after another second of looper time.
        assertEquals(LoginActivtity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachAgreementOpensWithItsArticle() throws Exception {
        // Each link starts XieyiActivity with a title and an article id: user agreement 2, privacy
        // 3, licences 33.
        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class).setup().get();
        tap(login.findViewById(R.id.useragreement));
        assertArticle(Shadows.shadowOf(login).getNextStartedActivity(), "用户服务协议", 2);
        tap(login.findViewById(R.id.privacypolicy));
        assertArticle(Shadows.shadowOf(login).getNextStartedActivity(), "隐私政策", 3);

        Activity policies = routed("/setup/set_agreements_policies");
        // routed opens whatever activity the ARouter path started; the version label must read v
        // followed by AppUtil.getVersionName.
        assertEquals("v" + AppUtil.getVersionName(policies), ((TextView) policies.findViewById(R.id.tv_version_number)).getText().toString());
        tap(policies.findViewById(R.id.zzxx));
        assertArticle(Shadows.shadowOf(policies).getNextStartedActivity(), "证照信息", 33);
        tap(policies.findViewById(R.id.useragreement));
        assertArticle(Shadows.shadowOf(policies).getNextStartedActivity(), "用户服务协议", 2);
        tap(policies.findViewById(R.id.title_close));
        assertTrue(policies.isFinishing());

        // These two paths show their article in their own screen, so the title is read from
        // title_name instead of going through XieyiActivity.
        assertWebArticle(routed("/setup/PersonalInformationList"), "个人信息清单", 247);
        assertWebArticle(routed("/setup/SDKSharingList"), "SDK共享清单", 248);
    }

    @Test
    public void unknownArticleGetsTheServersMessage() throws Exception {
        // The server has no article 99999 and answers with 文章不存在, which the screen toasts; the
        // close button still finishes it.
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class,
                new Intent().putExtra("title", "代金券规则").putExtra("id", "99999")).setup().get();
        AppDriver.waitFor(() -> "文章不存在".equals(LoginJobTest.latestToast()));
        tap(xieyi.findViewById(R.id.but_close_xieyi));
        assertTrue(xieyi.isFinishing());
    }

    @Test
    public void locationAskedAfterLoginIsUploadedWhenConfirmed() throws Exception {
        AppDriver.login(1002);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MsgEvent "6" asks for the location; without the permission, the question dialog shows
        // and isdialoglocation becomes "true".
        EventBus.getDefault().post(new MsgEvent("6"));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(ask.getWindow().getDecorView()).contains("为了更好的服务您,需要您的地理位置"));
        assertEquals("true", prefs.getString("isdialoglocation", ""));
        ask.findViewById(R.id.but_false).performClick();

        // With the permission, AMap starts but has no fix here: its error path shows no dialog.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EventBus.getDefault().post(new MsgEvent("6"));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(ask, ShadowDialog.getLatestDialog());

        // A fix goes to the confirm dialog, as the location listener hands it on.
        main.locationdialog("上海市浦东新区世纪大道100号", "310115");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(confirm.getWindow().getDecorView()).contains("获取到您的经营位置为：上海市浦东新区世纪大道100号"));
        // Confirming uploads address and areaId for uid 1002, saves the address and locationFlag
        // "1" in preferences, and dismisses the dialog.
        tap(confirm.findViewById(R.id.but_true));
        AppDriver.waitFor(() -> "1".equals(prefs.getString("locationFlag", "")));
        JSONObject user = server.find("users", "uid", 1002);
        assertEquals("上海市浦东新区世纪大道100号", user.getString("address"));
        assertEquals("310115", user.getString("areaId"));
        assertEquals("上海市浦东新区世纪大道100号", prefs.getString("address", ""));
        assertFalse(confirm.isShowing());
    }

    private static Activity routed(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        // A one-element array, because the lambda may only capture effectively final locals; it
        // carries the intent out of the poll.
        Intent[] started = new Intent[1];
        // Polls the application shadow, because navigation() with no context starts the activity
        // from the application, not from a visible activity.
        AppDriver.waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return OrderJobTest.open(started[0]);
    }


    /**
     * Checks the intent targets XieyiActivity, builds it and compares its title view, then passes
     * null so assertWebArticle skips its own title check.
     */
    private void assertArticle(Intent intent, String title, int id) throws Exception {
        assertEquals(XieyiActivity.class.getName(), intent.getComponent().getClassName());
        XieyiActivity xieyi = Robolectric.buildActivity(XieyiActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) xieyi.findViewById(R.id.title)).getText().toString());
        assertWebArticle(xieyi, null, id);
    }

    /**
     * A null title skips the title_name check; the body must equal articleContent exactly as it
     * was passed to loadDataWithBaseURL.
     */
    private void assertWebArticle(Activity a, String title, int id) throws Exception {
        if (title != null) {
            assertEquals(title, ((TextView) a.findViewById(R.id.title_name)).getText().toString());
        }
        WebView web = a.findViewById(R.id.webview);
        AppDriver.waitFor(() -> Shadows.shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.find("articles", "id", id).getString("articleContent"), Shadows.shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
