/*
 * Exercises the login screens under Robolectric against the StubServer: SMS-code login, password
 * login, the one-click button's failure path, WeChat login that routes an unbound account to phone
 * binding, and the refusal to bind a phone already tied to another WeChat account. Codes are read
 * straight from the server's smsCodes list, so no message is ever delivered. Success is judged by
 * toasts, view state and the values the app writes into the jumigroup shared preferences. setUp
 * clears the codes and stores Privacy; tearDown resets LoginActivtity.instance and undoes the user
 * records the tests create or change. The static helpers at the end are also imported by other
 * test classes.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.BindingPhoneActivity;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.WXUserInfo;
import com.belsavex.groupbuy.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** SMS code login, password login, the one-click fallback, WeChat login and phone binding. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Not among the seeded users, so the SMS and bind flows register it; tearDown deletes whatever
     * user ends up with this mobile, so each test starts without it.
     */
    private static final String NEW_PHONE = "13912345678";
    private StubServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // With the list empty, each find("smsCodes", …) can only match a code sent during the
        // current test, never one left from an earlier test.
        server.list("smsCodes").clear();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0);
        // jumigroup is the preferences file whose token, name and uid the assertions read back;
        // Privacy is set to "true" there before any activity is built.
        prefs.edit().putString("Privacy", "true").commit();
    }

    @After
    public void tearDown() {
        // instance is static, so without this reset it would still hold a finished login activity
        // in the next test.
        LoginActivtity.instance = null;
        // These are the only two changes the tests make to users: a registered NEW_PHONE account
        // and a unionid put on uid 1001.
        server.list("users").removeIf(u -> NEW_PHONE.equals(((JSONObject) u).getString("mobile")));
        server.find("users", "uid", 1001).put("unionid", "");
    }

    @Test
    public void smsCodeLoginFromCartTabSignsInAndRefreshesHome() throws Exception {
        // No token is saved yet, so tapping the cart tab starts the login screen instead of
        // switching tabs; the second tap at the end proves the opposite once logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(labelled(main, "购物车"));
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivtity.class.getName(), open.getComponent().getClassName());

        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class, open).setup().get();
        type(login, R.id.edit_phone, "13800000001");
        // but_code asks the server for a code; the toast appears at once, and after the reply the
        // button shows a countdown made of digits followed by s.
        tap(login.findViewById(R.id.but_code));
        assertEquals("验证码已发送，请稍后！", latestToast());
        AppDriver.waitFor(() -> server.find("smsCodes", "mobile", "13800000001") != null);
        assertTrue(((TextView) login.findViewById(R.id.but_code)).getText().toString().matches("\\d+s"));
        String code = server.find("smsCodes", "mobile", "13800000001").getString("code");
        type(login, R.id.edit_code, code);
        // autorela ticks the agreement box; without it, login is refused with a toast, as the
        // rules test shows.
        tap(login.findViewById(R.id.autorela));
        tap(login.findViewById(R.id.login));
        // Login succeeds once the activity finishes; the app has then stored the server-issued
        // token and profile, the server has consumed the code, and the token has been injected
        // into the home WebView's localStorage.
        AppDriver.waitFor(login::isFinishing);

        String token = prefs.getString("token", "");
        assertEquals(Integer.valueOf(1001), server.tokens.get(token));
        assertEquals("小米", prefs.getString("name", ""));
        assertEquals("JM1001", prefs.getString("usercode", ""));
        assertEquals("东城区", prefs.getString("area", ""));
        assertNull(server.find("smsCodes", "mobile", "13800000001"));
        WebView home = first(main.getWindow().getDecorView(), WebView.class);
        assertEquals("localStorage.setItem('token','" + token + "');", Shadows.shadowOf(home).getLastEvaluatedJavascript());

        // Lets 2 s of looper time pass, the CustomToast window that toastAndWait also waits out,
        // before the cart tab is tapped again.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(labelled(main, "购物车"));
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void smsLoginRulesGiveTheCodesMessages() throws Exception {
        // The checks run in order: empty phone, bad format, agreement unticked, empty code, short
        // code. toastAndWait between them lets each next toast show.
        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class).setup().get();
        tap(login.findViewById(R.id.but_code));
        assertEquals("请输入您的手机号码", toastAndWait());
        type(login, R.id.edit_phone, "12345");
        tap(login.findViewById(R.id.but_code));
        assertEquals("手机号格式不正确", toastAndWait());

        type(login, R.id.edit_phone, "13800000002");
        type(login, R.id.edit_code, "123456");
        tap(login.findViewById(R.id.login));
        assertEquals("同意用户协议及隐私政策后，才可注册登录哦~", toastAndWait());
        tap(login.findViewById(R.id.autorela));
        type(login, R.id.edit_code, "");
        tap(login.findViewById(R.id.login));
        assertEquals("请输入验证码", toastAndWait());
        // Three digits give the incomplete-code toast, unlike the empty field above, which gives
        // 请输入验证码.
        type(login, R.id.edit_code, "123");
        tap(login.findViewById(R.id.login));
        assertEquals("请输入完整验证码", toastAndWait());

        tap(login.findViewById(R.id.but_code));
        AppDriver.waitFor(() -> server.find("smsCodes", "mobile", "13800000002") != null);
        // settle waits out the send-code reply and its toast, so the wait below can only match the
        // wrong-code toast.
        settle();
        String code = server.find("smsCodes", "mobile", "13800000002").getString("code");
        // Types a six-digit code that cannot be the real one: 111111 when the server sent 000000,
        // otherwise 000000.
        type(login, R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        tap(login.findViewById(R.id.login));
        AppDriver.waitFor(() -> "验证码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", prefs.getString("token", ""));
        // The countdown from the earlier send still runs after a wrong code, so but_code stays
        // unclickable until 60 s of looper time pass, when its label resets.
        assertFalse(login.findViewById(R.id.but_code).isClickable());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.but_code)).getText().toString());
        assertTrue(login.findViewById(R.id.but_code).isClickable());
    }

    /**
     * An unknown number is registered on its first SMS login, and the name becomes 用户 plus the
     * last four digits, so 13912345678 gives 用户5678.
     */
    @Test
    public void firstSmsLoginRegistersTheNumber() throws Exception {
        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class).setup().get();
        type(login, R.id.edit_phone, NEW_PHONE);
        tap(login.findViewById(R.id.but_code));
        AppDriver.waitFor(() -> server.find("smsCodes", "mobile", NEW_PHONE) != null);
        type(login, R.id.edit_code, server.find("smsCodes", "mobile", NEW_PHONE).getString("code"));
        tap(login.findViewById(R.id.autorela));
        tap(login.findViewById(R.id.login));
        AppDriver.waitFor(login::isFinishing);
        JSONObject user = server.find("users", "mobile", NEW_PHONE);
        assertEquals(user.getString("uid"), prefs.getString("uid", ""));
        assertEquals("用户5678", prefs.getString("name", ""));
    }

    @Test
    public void passwordLoginAndItsRules() throws Exception {
        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class).setup().get();
        tap(login.findViewById(R.id.but_psdorcode_login));
        // but_psdorcode_login swaps the code row (Auto_code) for the password field.
        assertEquals(View.VISIBLE, login.findViewById(R.id.edit_pasd).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.Auto_code).getVisibility());
        tap(login.findViewById(R.id.autorela));
        type(login, R.id.edit_phone, "13800000002");
        tap(login.findViewById(R.id.login));
        assertEquals("请输入登录密码", toastAndWait());
        type(login, R.id.edit_pasd, "wrong123");
        tap(login.findViewById(R.id.login));
        AppDriver.waitFor(() -> "账号或密码错误".equals(latestToast()));
        // Waits out the wrong-password toast's 2 s so the next attempt starts clear.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        type(login, R.id.edit_pasd, "xyz98765");
        tap(login.findViewById(R.id.login));
        AppDriver.waitFor(login::isFinishing);
        assertEquals(Integer.valueOf(1002), server.tokens.get(prefs.getString("token", "")));
        assertEquals("大禾", prefs.getString("name", ""));
        assertEquals("13800000002", prefs.getString("mobile", ""));
        // A password login as uid 1002 also stores isdialoglocation as "false".
        assertEquals("false", prefs.getString("isdialoglocation", ""));
    }

    @Test
    public void oneClickLoginIsUnavailableAndFallsBackToThisScreen() throws Exception {
        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class).setup().get();
        // One-click login cannot start here: the toast shows, the progress bar is hidden again and
        // the screen stays open, on the first tap and the second alike.
        tap(login.findViewById(R.id.oneclicklogin));
        assertEquals("一键登录跳转失败，请用其他方式登陆", toastAndWait());
        assertEquals(View.GONE, login.findViewById(R.id.progressbar).getVisibility());
        tap(login.findViewById(R.id.oneclicklogin));
        assertEquals("一键登录跳转失败，请用其他方式登陆", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatLoginChecksTheAppThenBindsAPhoneAndSignsIn() throws Exception {
        LoginActivtity login = Robolectric.buildActivity(LoginActivtity.class).setup().get();
        // With no WeChat app present the button only toasts, so the rest of the flow is entered by
        // calling checkWeChatBound with hand-built user info.
        tap(login.findViewById(R.id.but_wechat));
        assertEquals("请检测微信是否安装", toastAndWait());

        // What WeChat's sns/userinfo hands WXEntryActivity for an account that is not bound yet.
        WXUserInfo wx = new WXUserInfo();
        wx.setUnionid("oUnion_wx_new_5678");
        wx.setOpenid("oOpen_5678");
        wx.setNickname("微信新用户");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An unbound unionid toasts, finishes WXEntryActivity and starts BindingPhoneActivity;
        // that started intent is reused as-is to build the binding screen.
        entry.checkWeChatBound(wx);
        AppDriver.waitFor(entry::isFinishing);
        assertEquals("该微信尚未绑定手机号，请先绑定", toastAndWait());
        Intent bind = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(BindingPhoneActivity.class.getName(), bind.getComponent().getClassName());

        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class, bind).setup().get();
        // With an empty phone field the binding screen gives the same phone-missing toast as the
        // login screen.
        tap(binding.findViewById(R.id.login));
        assertEquals("请输入您的手机号码", toastAndWait());
        type(binding, R.id.edit_phone, NEW_PHONE);
        tap(binding.findViewById(R.id.but_code));
        AppDriver.waitFor(() -> server.find("smsCodes", "mobile", NEW_PHONE) != null);
        type(binding, R.id.edit_code, server.find("smsCodes", "mobile", NEW_PHONE).getString("code"));
        tap(binding.findViewById(R.id.login));
        AppDriver.waitFor(binding::isFinishing);
        JSONObject user = server.find("users", "mobile", NEW_PHONE);
        assertEquals("oUnion_wx_new_5678", user.getString("unionid"));
        assertEquals("微信新用户", prefs.getString("name", ""));
        // Binding a new number creates a user carrying the WeChat unionid, and the WeChat nickname
        // becomes the stored name.
        assertEquals(user.getString("uid"), prefs.getString("uid", ""));
    }

    @Test
    public void bindingAPhoneThatHasAnotherWeChatIsRefused() throws Exception {
        // uid 1001 owns 13800000001, as the first test's login shows; giving it another unionid
        // must make this bind fail and leave that unionid and the empty token unchanged.
        server.find("users", "uid", 1001).put("unionid", "oUnion_wx_other");
        WXUserInfo wx = new WXUserInfo();
        wx.setUnionid("oUnion_wx_new_5678");
        BindingPhoneActivity binding = Robolectric.buildActivity(BindingPhoneActivity.class,
                new Intent().putExtra("wxResponse", wx)).setup().get();
        type(binding, R.id.edit_phone, "13800000001");
        tap(binding.findViewById(R.id.but_code));
        AppDriver.waitFor(() -> server.find("smsCodes", "mobile", "13800000001") != null);
        type(binding, R.id.edit_code, server.find("smsCodes", "mobile", "13800000001").getString("code"));
        // settle lets the send-code reply and its toast finish, so the wait below matches only the
        // bind refusal.
        settle();
        tap(binding.findViewById(R.id.login));
        AppDriver.waitFor(() -> "该手机号已绑定其他微信".equals(latestToast()));
        assertEquals("oUnion_wx_other", server.find("users", "uid", 1001).getString("unionid"));
        assertEquals("", prefs.getString("token", ""));
    }

    /**
     * After the click, runs the due main-looper tasks, so the toasts and activity starts it posts
     * exist before asserting; a null view fails at once instead of throwing later.
     */
    static void tap(View v) {
        assertNotNull(v);
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The latest toast; then lets CustomToast's 2 s pass so the next one shows. */
    static String toastAndWait() {
        String text = ShadowToast.getTextOfLatestToast();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return text;
    }

    /** Lets a reply that is on its way arrive (its toast may show), then lets that toast's 2 s pass. */
    static void settle() throws InterruptedException {
        // The deadline is wall-clock time, because replies arrive outside the looper; the 2 s idle
        // that follows is looper time for the toast.
        long end = System.currentTimeMillis() + 1000;
        AppDriver.waitFor(() -> System.currentTimeMillis() > end);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The clickable view (a tab) that holds the text. */
    static View labelled(Activity a, String text) {
        // Climbs from the matching label to the nearest ancestor with a click listener, the label
        // itself included; returns null if the text is absent or nothing above it is clickable.
        TextView label = find(a.getWindow().getDecorView(), text);
        View v = label;
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth-first in child order, so when a text appears twice the earlier view in the tree wins;
     * contentEquals compares the characters whatever CharSequence type the view holds.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The same depth-first walk, matched by type; the root is tested first, so the result is the
     * first matching view in pre-order.
     */
    static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
