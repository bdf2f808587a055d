package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the apps that shares and payments hand over to.
 */
public class InstallapkUtil {

    private static final String WEIXIN = "com.tencent.mm";
    private static final String ALIPAY = "com.eg.android.AlipayGphone";

    /** True if WeChat is installed. */
    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WEIXIN);
    }

    /** True if Alipay is installed. */
    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the app is absent. On Android 11 and later a
            // package this app may not see also reads as absent.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
