/*
 * Runs the app once under Robolectric to look at by hand. launch resolves the package's launch
 * Intent and shows that activity; with -Dnext=N it follows up to N activities that each screen
 * starts, stopping when one starts nothing. show builds an activity, lets 3 s of real time pass
 * through AppDriver.waitFor, then prints the visible view tree and any showing dialog with dump.
 * With -Dscreenshot the last screen is drawn to a PNG.
 */
package com.belsavex.groupbuy;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: not a *Test, so `mvn test` skips it. Starts the stand-in backend, launches the
 * manifest's LAUNCHER activity, lets it talk to the backend and prints the screen (and any dialog).
 * Run: mvn -q test -Dtest=RunApp [-Dscreenshot=target/screen.png] [-Dnext=N to follow N screens on]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        // The exit code is 0 only when the launch test passed, so a script can check it.
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        AppDriver.server();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        int next = Integer.getInteger("next", 0);
        Activity a = show(intent);
        for (int i = 0; i < next; i++) {
            // Only the current activity's queue is read, so starts made from the application are
            // not followed.
            Intent started = Shadows.shadowOf(a).getNextStartedActivity();
            if (started == null) {
                break;
            }
            a = show(started);
        }
        String png = System.getProperty("screenshot");
        if (png != null) {
            View root = a.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a showing dialog is drawn over the
            // same canvas from its top-left corner.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing()) {
                d.getWindow().getDecorView().draw(new Canvas(b));
            }
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static Activity show(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(c, intent).setup().get();
        long end = System.currentTimeMillis() + 3000;
        // The condition only turns true after the 3 s deadline, so waitFor spends that whole time
        // letting the activity exchange with the server.
        AppDriver.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("=== " + c.getName());
        dump(a.getWindow().getDecorView(), "");
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("=== dialog");
            dump(d.getWindow().getDecorView(), "");
        }
        return a;
    }

    static void dump(View v, String indent) {
        Rect r = new Rect();
        // Views that are not shown or have no visible rectangle are skipped together with their
        // children.
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) {
            return;
        }
        // Views with no positive id get no id label, and text is printed only for TextView and its
        // subclasses such as buttons and edit fields.
        String id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + r.toShortString() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
