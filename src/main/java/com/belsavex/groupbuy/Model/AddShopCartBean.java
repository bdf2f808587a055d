/*
 * Holds one goods id as an int, set by the constructor and changeable later.
 */
package com.belsavex.groupbuy.Model;

public class AddShopCartBean {
    private int goodsIds;

    public AddShopCartBean(int goodsIds) {
        this.goodsIds = goodsIds;
    }

    public int getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(int goodsIds) {
        this.goodsIds = goodsIds;
    }
}
