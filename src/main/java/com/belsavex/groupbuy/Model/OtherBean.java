/*
 * Holds one order from an external platform so it can be shown: order number, goods name and
 * image, total, commission and buyer name as text, plus integer status and source codes and a
 * creation time string. It only stores values; codes outside the documented ranges pass through
 * unchecked.
 */
package com.belsavex.groupbuy.Model;

/**
 * An order from another platform. status 0 paid, 1 settled, 2 invalid; source 1 Taobao, 2 JD,
 * 3 Pinduoduo. yongjin is the commission.
 */
public class OtherBean {
    private String orderSn;
    private String goodsName;
    private String goodsImage;
    /**
     * Total and commission are strings, so summing them needs parsing; new BigDecimal("12.50")
     * works, but null throws NullPointerException and "" throws NumberFormatException.
     */
    private String orderTotal;
    private String yongjin;
    private String buyerName;
    /**
     * An int defaults to 0, so a row parsed without a status reads as the paid state.
     */
    private int status;
    /**
     * Defaults to 0 when missing, which matches none of the documented source codes.
     */
    private int source;
    private String createTime;

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getYongjin() {
        return yongjin;
    }

    public void setYongjin(String yongjin) {
        this.yongjin = yongjin;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
