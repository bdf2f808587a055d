/*
 * Callback with no arguments, signalling that a verify UI event occurred.
 */
package com.belsavex.groupbuy.Interface;

public interface JVerifyuiListener {
    void onJVerifyuiResponse();

}
