package com.belsavex.groupbuy.Util;

import android.content.Context;

/**
 *
 * 超链接监听回调
 *
 */
public interface OnInfoFetchCallback {
    /**
     * TextView超链接点击回调
     * @param position    位置
     * @param mContext    上下文
     * @param url         超链接地址
     */
    void myTextViewClick(int position, Context mContext, String url);
}
