/*
 * Describes one cart line: ids for the cart row, the sku and the goods, a name, an image, a unit
 * price, a quantity, stock, a status code and the chosen property values, plus a tick set on the
 * client. The three ids are kept apart, so code that edits the cart row, orders the sku or opens
 * the goods page must pick the matching one. The bean computes nothing, and checks neither the
 * quantity against stock nor the status.
 */
package com.belsavex.groupbuy.Model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * One line of the shopping cart. id is the sku id, goodsId the goods shown by the detail page.
 * select is the tick on the page, not sent by the server.
 */
public class ShopCartBean {
    /**
     * The cart row's own id, distinct from both the sku id and the goods id.
     */
    private int shoppingCartId;
    private int id;
    private int goodsId;
    private String goodsName;
    private String goodsPropertyImage;
    /**
     * Unit price only; a line total would be goodsPrice.multiply(BigDecimal.valueOf(amount)), for
     * example 12.50 × 3 = 37.50, and no such total is stored here.
     */
    private BigDecimal goodsPrice;
    private int amount;
    /**
     * Nothing ties amount to stock: a line with amount 5 and saleStockQuantity 3 is kept as it is.
     */
    private int saleStockQuantity;
    /**
     * An int code whose values are not defined in this class; it reads as 0 when missing.
     */
    private int goodsStatus;
    /**
     * Starts empty, so a sku without chosen properties yields an empty list; it becomes null only
     * if the setter is given null.
     */
    private List<GoodsSkuPropertyValueBean> goodsSkuPropertyValue = new ArrayList<>();
    /**
     * A boolean default, so every newly created line starts unticked.
     */
    private boolean select;

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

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

    public String getGoodsPropertyImage() {
        return goodsPropertyImage;
    }

    public void setGoodsPropertyImage(String goodsPropertyImage) {
        this.goodsPropertyImage = goodsPropertyImage;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getSaleStockQuantity() {
        return saleStockQuantity;
    }

    public void setSaleStockQuantity(int saleStockQuantity) {
        this.saleStockQuantity = saleStockQuantity;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public List<GoodsSkuPropertyValueBean> getGoodsSkuPropertyValue() {
        return goodsSkuPropertyValue;
    }

    public void setGoodsSkuPropertyValue(List<GoodsSkuPropertyValueBean> goodsSkuPropertyValue) {
        this.goodsSkuPropertyValue = goodsSkuPropertyValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One chosen property value of the sku, e.g. a colour.
     */
    public static class GoodsSkuPropertyValueBean {
        private String propertyValueName;

        public String getPropertyValueName() {
            return propertyValueName;
        }

        public void setPropertyValueName(String propertyValueName) {
            this.propertyValueName = propertyValueName;
        }
    }
}
