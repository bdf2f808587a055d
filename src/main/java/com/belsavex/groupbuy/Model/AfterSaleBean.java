/*
 * Plain holder for one after-sale row: the refund id, the goods name and picture, and a status
 * that is already text, with getters and setters only.
 */
package com.belsavex.groupbuy.Model;

/**
 * One row of the after-sale list.
 */
public class AfterSaleBean {
    /**
     * An int, so an absent id reads as 0.
     */
    private int refundId;
    private String goodsName;
    private String goodsPic;
    private String statusStr;

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
