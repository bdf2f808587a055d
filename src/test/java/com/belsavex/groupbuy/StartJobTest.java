/*
 * Drives the launch flow: StartActivity's privacy dialog, the H5 bundle download into the app's
 * files directory, GuideActivity and the jump to MainActivity, plus MainActivity's APK update
 * dialog. Each test reads the "jumigroup" preferences and dist/dist/index.html to see what the app
 * wrote, and the later-start test seeds both first. The update test raises the android version on
 * the stub server, and tearDown puts it back after every test. nextStarted returns whatever
 * activity the given one starts next.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.GuideActivity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StubServer;

/** First and later starts, privacy consent, the H5 bundle, and the APK update dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    private StubServer server;
    private SharedPreferences prefs;
    private File index;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Mode 0 is Context.MODE_PRIVATE. This is the file where the consent, first-start and
        // bundle-version flags checked below are kept.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0);
        // Points at the bundle's entry page; its content shows whether a bundle was written or
        // left alone.
        index = new File(RuntimeEnvironment.getApplication().getFilesDir(), "dist/dist/index.html");
    }

    @After
    public void tearDown() {
        // The version record is a live object on the server, changed in place by
        // newerApkOnServerShowsUpdateDialog. It is restored after every test, whichever one ran.
        server.find("appVersions", "loginClient", "android").put("androidNo", "6.3.9");
    }

    @Test
    public void firstStartShowsPrivacyThenDownloadsBundleAndOpensGuideThenMain() throws Exception {
        // With no "Privacy" entry yet, starting shows the consent dialog.
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView article = dialog.findViewById(R.id.text_context);
        // The policy text reaches the dialog's WebView through loadDataWithBaseURL once it has
        // arrived, so the test waits before reading it.
        AppDriver.waitFor(() -> Shadows.shadowOf(article).getLastLoadDataWithBaseURL() != null);
        assertTrue(Shadows.shadowOf(article).getLastLoadDataWithBaseURL().data.contains("请您阅读并同意"));

        dialog.findViewById(R.id.but_true).performClick();
        // Consent is stored as the string "true", not as a boolean.
        assertEquals("true", prefs.getString("Privacy", ""));
        // Only after agreeing does the app go on: it downloads the bundle, records its version and
        // opens the guide.
        Intent next = nextStarted(start);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The written index.html contains callh5, so it is the downloaded bundle and not an empty
        // file.
        assertTrue(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8).contains("callh5"));
        assertEquals("1.0.0", prefs.getString("h5AndroidNo", ""));

        Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ((ViewGroup) guide.findViewById(R.id.ll)).getChildAt(2).performClick();
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // A 10-pixel fake drag scrolls the pager as a finger would.
        pager.beginFakeDrag();
        pager.fakeDragBy(-10);
        pager.endFakeDrag();
        AppDriver.waitFor(() -> guide.findViewById(R.id.GoLogin).getVisibility() == View.VISIBLE);
        guide.findViewById(R.id.GoLogin).performClick();
        // Leaving the guide sets IS_FIRST_START to true, the value a later start reads to go
        // straight to MainActivity.
        assertTrue(prefs.getBoolean("IS_FIRST_START", false));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterStartSkipsDialogAndKeepsUnchangedBundle() throws Exception {
        // commit() writes synchronously, so StartActivity reads these flags at once. The bundle
        // version equals the 1.0.0 the first-start test received from the server.
        prefs.edit().putString("Privacy", "true").putBoolean("IS_FIRST_START", true).putString("h5AndroidNo", "1.0.0").commit();
        index.getParentFile().mkdirs();
        // The index holds the word "kept". If the app fetched the bundle again, this content would
        // be replaced.
        Files.write(index.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // No dialog was created at all during this test, not merely a hidden one.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted(start).getComponent().getClassName());
        assertEquals("kept", new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void disagreeClosesTheApp() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_diss).performClick();
        // Refusing finishes the start screen and writes no consent entry at all, not even a false
        // one.
        assertTrue(start.isFinishing());
        assertFalse(prefs.contains("Privacy"));
    }

    @Test
    public void newerApkOnServerShowsUpdateDialog() throws Exception {
        JSONObject version = server.find("appVersions", "loginClient", "android");
        // 6.4.0 is higher than the 6.3.9 that tearDown restores, so MainActivity sees a newer APK.
        version.put("androidNo", "6.4.0");
        prefs.edit().putString("Privacy", "true").commit();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Other dialogs may show before it, so the wait looks for the one that holds but_update.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.but_update) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The dialog shows the server's description text for that version.
        assertTrue(AppDriver.texts(update.getWindow().getDecorView()).contains(version.getString("description")));
        // 马上更新: the download finishes and the installer is started on it
        update.findViewById(R.id.but_update).performClick();
        // Once the download completes, the next started activity is the package installer,
        // recognised by the APK MIME type.
        Intent install = nextStarted(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The button's label changes to the install label once the file is there.
        assertEquals("立即安装", ((android.widget.Button) update.findViewById(R.id.but_update)).getText().toString());
    }

    private static Intent nextStarted(Activity a) throws Exception {
        Intent[] started = new Intent[1];
        // Dequeues the next started intent of any class; unlike ShopSearchTest.started, it does
        // not filter by class.
        AppDriver.waitFor(() -> (started[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null);
        assertNotNull(started[0]);
        return started[0];
    }
}
