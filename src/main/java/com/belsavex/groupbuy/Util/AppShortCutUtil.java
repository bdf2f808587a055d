package com.belsavex.groupbuy.Util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread badge on the launcher icon. The count is kept here and announced with the badge
 * broadcast that launchers supporting badges listen to; other launchers ignore it.
 */
public class AppShortCutUtil {

    private static final String ACTION_BADGE = "android.intent.action.BADGE_COUNT_UPDATE";

    /**
     * Held only in memory: a new process starts again at 0.
     */
    private static int count;

    /** Sets the badge; a negative count shows as 0. */
    public static void setCount(int num, Context context) {
        // Stored even without a context, so getCount still returns it although nothing is
        // broadcast.
        count = Math.max(num, 0);
        if (context == null) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent the broadcast goes out without the class name.
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (component != null) {
            intent.putExtra("badge_count_class_name", component.getClassName());
        }
        context.sendBroadcast(intent);
    }

    public static int getCount() {
        return count;
    }
}
