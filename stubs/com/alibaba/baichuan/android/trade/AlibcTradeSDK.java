// Stand-in for the Alibaba Baichuan SDK (AlibcTradeSDK), written for this project.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

/** SDK start-up. There is nothing to load here, so init succeeds at once. */
public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        if (callback != null) {
            // onSuccess runs before asyncInit returns; onFailure is never called.
            callback.onSuccess();
        }
    }
}
