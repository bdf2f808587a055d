// Stand-in for the chinaums pppay SDK (UnifyPayRequest), written for this project.
package com.chinaums.pppay.unify;

/** A payment order: payChannel "01" WeChat, "02" Alipay; payData is the server's order data. */
public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
