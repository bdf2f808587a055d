package com.belsavex.groupbuy.Model;

/**
 * One goods line of an order request, sent as JSON: the sku id, the amount and the buyer's remarks.
 */
public class SelectGoodbean {
    /**
     * goodsId is the sku id. From a cart line, take ShopCartBean.id, not ShopCartBean.goodsId.
     */
    private int goodsId;
    /**
     * goodsAmount is 0 until set.
     */
    private int goodsAmount;
    /**
     * remarks may stay null.
     */
    private String remarks;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
