/*
 * Callback receiving the request code, the raw result string and any exception.
 */
package com.belsavex.groupbuy.HttpMessage;

public interface OnHttpResponseListener {
    void onHttpResponse(int requestCode, String resultStr, Exception e);
}
