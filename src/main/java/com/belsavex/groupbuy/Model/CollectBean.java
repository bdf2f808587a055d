/*
 * Plain holder for one favourites or footprint entry, with getters and setters only and no logic.
 */
package com.belsavex.groupbuy.Model;

import java.math.BigDecimal;

/**
 * A goods entry of the favourites or footprint list. isPointsGoods is "0" for goods sold for
 * money; other goods cost pointsCost points. id is the entry's own id.
 */
public class CollectBean {
    private int id;
    /**
     * The goods itself, distinct from the entry id; both are ints, so an absent value reads as 0.
     */
    private int goodsId;
    private String goodsName;
    private String goodsDescription;
    private String goodsImage;
    /**
     * BigDecimal keeps prices exact to the cent; a price that is absent stays null.
     */
    private BigDecimal goodsPrice;
    private BigDecimal goodsMarketprice;
    /**
     * Kept as text, so it must be compared with the string "0" and not with a number.
     */
    private String isPointsGoods;
    /**
     * Also text; it is stored exactly as the server sends it and is not parsed here.
     */
    private String pointsCost;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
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

    public String getIsPointsGoods() {
        return isPointsGoods;
    }

    public void setIsPointsGoods(String isPointsGoods) {
        this.isPointsGoods = isPointsGoods;
    }

    public String getPointsCost() {
        return pointsCost;
    }

    public void setPointsCost(String pointsCost) {
        this.pointsCost = pointsCost;
    }
}
