package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the device has a working network connection.
 */
public class NetWorkUtil {

    /** True when the active network is connected. */
    public static boolean isNetWorkEnable(Context context) {
        if (context == null) {
            return false;
        }
        // The application context, so no screen is held.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, so the result is false. Connected does not prove the
        // internet can be reached.
        return info != null && info.isConnected();
    }
}
