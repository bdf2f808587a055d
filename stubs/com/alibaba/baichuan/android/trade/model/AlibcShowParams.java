// Stand-in for the Alibaba Baichuan SDK (AlibcShowParams), written for this project.
package com.alibaba.baichuan.android.trade.model;

/** How a trade page is shown: in the Taobao app (Native) or otherwise. */
public class AlibcShowParams {
    private OpenType openType;
    private String backUrl;
    private String clientType;

    public AlibcShowParams(OpenType openType) {
        this.openType = openType;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientType() {
        return clientType;
    }
}
