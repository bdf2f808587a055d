// Stand-in for the chinaums pppay SDK (UnifyPayPlugin), written for this project.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

/**
 * Hands a payment to the payment app. There is no payment app here, so nothing is paid; the
 * last request is kept so that it can be inspected.
 */
public class UnifyPayPlugin {

    private static UnifyPayPlugin sInstance;

    private volatile UnifyPayRequest mLastRequest;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UnifyPayPlugin();
        }
        return sInstance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        mLastRequest = request;
        Log.w("UnifyPayPlugin", "no payment app: channel " + (request == null ? null : request.payChannel) + " not paid");
    }

    public UnifyPayRequest getLastRequest() {
        return mLastRequest;
    }
}
