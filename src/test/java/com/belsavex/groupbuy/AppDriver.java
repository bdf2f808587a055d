package com.belsavex.groupbuy;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Shadows;

import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.HttpMessage.HttpManager;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Starts the stand-in backend once for the test JVM and drives the main looper while the app's
 *  AsyncTasks talk to it over real HTTP. */
public class AppDriver {
    private static StubServer server;

    /** Each test has a new application: drops HttpManager's singleton, which keeps the first context. */
    public static synchronized StubServer server() throws Exception {
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The next call builds a fresh HttpManager on this test's application.
        instance.set(null, null);
        // More statics outlive a test: ButterKnife's click debounce and the shared toast.
        Field debounce = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        debounce.setAccessible(true);
        // This resets the debounce, so a click from the last test cannot swallow the first click
        // of this one.
        debounce.set(null, true);
        CustomToast.INSTANCE.cancelToast();
        LoginActivtity.instance = null;
        // AppUtil's fast-click guards keep the last tap, while each test's clock starts anew.
        for (String name : new String[]{"lastClickTime", "lastClickTimes"}) {
            Field last = AppUtil.class.getDeclaredField(name);
            last.setAccessible(true);
            // Setting these to 0 keeps the first tap from being judged too fast.
            last.set(null, 0L);
        }
        // ARouter initialises once per JVM and keeps the first test's application.
        for (String c : new String[]{"com.alibaba.android.arouter.launcher._ARouter", "com.alibaba.android.arouter.core.LogisticsCenter"}) {
            Field context = Class.forName(c).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
        }
        Field handler = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mHandler");
        handler.setAccessible(true);
        // ARouter's handler is bound to this test's main looper.
        handler.set(null, new android.os.Handler(Looper.getMainLooper()));
        if (server == null) {
            String url = System.getProperty("backend.url", "http://127.0.0.1:18089/");
            server = new StubServer().start(Integer.parseInt(url.replaceAll(".*:(\\d+)/.*", "$1")));
        }
        return server;
    }

    /** Signs the stand-in's user in as the app's login replies do: token and profile in "jumigroup". */
    public static String login(int uid) throws Exception {
        com.alibaba.fastjson.JSONObject user = server().find("users", "uid", uid);
        String token = server().login(uid);
        // commit() stores the values at once, before any activity reads them.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0).edit()
                .putString("token", token).putString("uid", String.valueOf(uid))
                .putString("name", user.getString("name")).putString("mobile", user.getString("mobile"))
                .putString("level", user.getString("level")).putString("xxmLevel", user.getString("xxmLevel"))
                .putString("Privacy", "true").commit();
        return token;
    }

    /** Runs the main looper (advancing its clock) until the condition holds or 10 s pass. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The limit is wall-clock time. Each pass advances the looper 50 ms and sleeps 20 ms so
        // the HTTP threads can run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Hidden views and everything under them are skipped.
        if (!v.isShown()) {
            return;
        }
        // Empty texts add no line.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
