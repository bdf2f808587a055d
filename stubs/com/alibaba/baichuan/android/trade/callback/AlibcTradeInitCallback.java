// Stand-in for the Alibaba Baichuan SDK (AlibcTradeInitCallback), written for this project.
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
