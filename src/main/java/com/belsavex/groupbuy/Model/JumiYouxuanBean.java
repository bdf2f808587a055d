/*
 * Holds one row of a recommended-goods list in plain fields, written through its setters and read
 * back through its getters, with no logic or shared state.
 */
package com.belsavex.groupbuy.Model;

import java.math.BigDecimal;

/**
 * A recommended goods entry (activity-provider/api-youxuan-goods/getPageNew rows).
 */
public class JumiYouxuanBean {
    /**
     * An int, so a row without an id reads as 0 rather than null.
     */
    private int goodsId;
    private String goodsName;
    private String goodsImage;
    /**
     * Prices are BigDecimal, so an amount such as 19.90 keeps its exact decimal digits, and a
     * price missing from the row stays null.
     */
    private BigDecimal goodsPrice;
    /**
     * Kept apart from goodsPrice; nothing here compares the two or checks which one is higher.
     */
    private BigDecimal goodsMarketprice;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getGoodsMarketprice() {
        return goodsMarketprice;
    }

    public void setGoodsMarketprice(BigDecimal goodsMarketprice) {
        this.goodsMarketprice = goodsMarketprice;
    }
}
