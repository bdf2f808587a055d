/*
 * Static entry points for HTTP calls. Each method fetches the `HttpManager` instance for the given
 * context and forwards its arguments unchanged, so `requestCode` and `listener` go straight to
 * that manager. Callers pass a distinct request code and check it in `onHttpResponse`.
 */
package com.belsavex.groupbuy.HttpMessage;

import android.content.Context;

import java.util.Map;

public class HttpRequest {
    /**
     * Form-style POST, as opposed to the JSON-body POST in `registerpostJson`.
     */
    public static void registerpost(Context context, Map params, String url, int requestCode, OnHttpResponseListener listener) {
        HttpManager.getInstance(context).post(context, params, url, requestCode, listener);
    }

    public static void registerpostJson(Context context, Map params, String url, int requestCode, OnHttpResponseListener listener) {
        HttpManager.getInstance(context).postJson(context, params, url, requestCode, listener);
    }

    public static void registerdelete(Context context, Map params, String url, int requestCode, OnHttpResponseListener listener) {
        HttpManager.getInstance(context).delete(context, params, url, requestCode, listener);
    }

    /**
     * Only PUT takes `isJson`, which lets the caller choose the body format per call.
     */
    public static void registerput(Context context, Map params, String url, boolean isJson, int requestCode, OnHttpResponseListener listener) {
        HttpManager.getInstance(context).put(context, params, url, isJson, requestCode, listener);
    }

    public static void translateget(Context context, Map params, String url, int requestCode, OnHttpResponseListener listener) {
        HttpManager.getInstance(context).get(context, params, url, requestCode, listener);
    }
}
