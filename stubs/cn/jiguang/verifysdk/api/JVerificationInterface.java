// Stand-in for the JVerification SDK (JVerificationInterface), written for this project.
package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * One-click sign-in through the SIM operator. There is no SIM operator here: verification is
 * never available and loginAuth answers with code 6001 (no login token), which the app treats
 * as "use the normal login screen".
 */
public class JVerificationInterface {

    public static final int CODE_GET_TOKEN_FAILED = 6001;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Sets the look of the auth page, which is never shown here. */
    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    /**
     * The listener is called before loginAuth returns; the SDK calls it later, once its auth flow
     * ends.
     */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_GET_TOKEN_FAILED, "获取loginToken失败：当前环境不支持认证", "", null);
        }
    }

    /** Closes the operator's auth page; none is ever opened here. */
    public static void dismissLoginAuthActivity() {
    }
}
