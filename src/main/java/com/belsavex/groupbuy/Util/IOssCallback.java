package com.belsavex.groupbuy.Util;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Receives upload progress, a success with its result and URL, or a failure.
 */
public interface IOssCallback {
    //上传进度回调
    void progress(int progress);

    //成功回调
    void success(PutObjectResult result, String url);

    //失败回调
    void failure();
}
