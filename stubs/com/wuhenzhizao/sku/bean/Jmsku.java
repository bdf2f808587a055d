// Stand-in for the android-sku library fork (com.wuhenzhizao.sku), written for this project.
package com.wuhenzhizao.sku.bean;

import java.util.List;

/**
 * One SKU of a goods item, as the server's goodsSkus entries carry it (fastjson bean).
 */
public class Jmsku {

    private int skuId;
    private String skuName;
    private String specName;
    private String goodsPrice;
    private String goodsPropertyImage;
    private int saleStockQuantity;
    private List<GoodsSkuPropertyValueBean> goodsSkuPropertyValue;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsPropertyImage() {
        return goodsPropertyImage;
    }

    public void setGoodsPropertyImage(String goodsPropertyImage) {
        this.goodsPropertyImage = goodsPropertyImage;
    }

    public int getSaleStockQuantity() {
        return saleStockQuantity;
    }

    public void setSaleStockQuantity(int saleStockQuantity) {
        this.saleStockQuantity = saleStockQuantity;
    }

    public List<GoodsSkuPropertyValueBean> getGoodsSkuPropertyValue() {
        return goodsSkuPropertyValue;
    }

    public void setGoodsSkuPropertyValue(List<GoodsSkuPropertyValueBean> goodsSkuPropertyValue) {
        this.goodsSkuPropertyValue = goodsSkuPropertyValue;
    }

    /** One property value of the SKU, e.g. propertyName "颜色" and propertyValueName "红色". */
    public static class GoodsSkuPropertyValueBean {

        private String propertyName;
        private String propertyValueName;

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyValueName() {
            return propertyValueName;
        }

        public void setPropertyValueName(String propertyValueName) {
            this.propertyValueName = propertyValueName;
        }
    }
}
