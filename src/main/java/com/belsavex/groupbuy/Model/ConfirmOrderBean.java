/*
 * Plain holders for an order quote. A group holds its goods lines plus the buyer's note, and each
 * line carries ids, amount, limit, flags and price fields. There is only get and set access and no
 * computation, so any totals must be worked out elsewhere. The ints read as 0 when absent, while
 * the strings, lists and BigDecimals stay null.
 */
package com.belsavex.groupbuy.Model;

import java.math.BigDecimal;
import java.util.List;

/**
 * One goods group of an order quote (data.goodsGroups[]). content is the buyer's note for the
 * group, typed on the page. Prices are per piece: goodsPrice for everybody, goodsVipPrice,
 * platinumPrice, diamondsPrice and kingPrice for the member levels.
 */
public class ConfirmOrderBean {
    /**
     * Null when the group arrives without a goods list.
     */
    private List<GoodsListBean> goodsList;
    /**
     * Null until set, since the server quote does not fill it.
     */
    private String content;

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * One goods line: id is the sku id sent back when ordering; maxLimitAmount 0 means no limit;
     * isImport 1 marks a cross-border goods.
     */
    public static class GoodsListBean {
        /**
         * id names the sku line and goodsId the goods it belongs to; ordering sends id back.
         */
        private int id;
        private int goodsId;
        private String goodsName;
        private String goodsSpec;
        private String goodsPropertyImage;
        /**
         * The number of pieces. When it is changed on the page, ConfirmorderAnotherBean asks the
         * server for a new quote.
         */
        private int goodsAmount;
        /**
         * Since 0 stands for no limit, any check against goodsAmount has to handle 0 first. For
         * example, a limit of 0 with 5 pieces is allowed, while a limit of 3 with 5 pieces is over
         * the limit.
         */
        private int maxLimitAmount;
        private int goodsType;
        /**
         * These flags are kept as text, so they must be compared as strings.
         */
        private String isVipGoods;
        private String isCashCouponGoods;
        /**
         * Per-piece prices as BigDecimal, which keeps cents exact; any level price that the quote
         * leaves out stays null.
         */
        private BigDecimal goodsPrice;
        private BigDecimal goodsVipPrice;
        private BigDecimal platinumPrice;
        private BigDecimal diamondsPrice;
        private BigDecimal kingPrice;
        /**
         * Freight for this line, exact to the cent; null when the quote leaves it out.
         */
        private BigDecimal freightFee;
        /**
         * Absent reads as 0, which counts as not cross-border.
         */
        private int isImport;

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

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getGoodsPropertyImage() {
            return goodsPropertyImage;
        }

        public void setGoodsPropertyImage(String goodsPropertyImage) {
            this.goodsPropertyImage = goodsPropertyImage;
        }

        public int getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(int goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public int getMaxLimitAmount() {
            return maxLimitAmount;
        }

        public void setMaxLimitAmount(int maxLimitAmount) {
            this.maxLimitAmount = maxLimitAmount;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getIsVipGoods() {
            return isVipGoods;
        }

        public void setIsVipGoods(String isVipGoods) {
            this.isVipGoods = isVipGoods;
        }

        public String getIsCashCouponGoods() {
            return isCashCouponGoods;
        }

        public void setIsCashCouponGoods(String isCashCouponGoods) {
            this.isCashCouponGoods = isCashCouponGoods;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public BigDecimal getGoodsVipPrice() {
            return goodsVipPrice;
        }

        public void setGoodsVipPrice(BigDecimal goodsVipPrice) {
            this.goodsVipPrice = goodsVipPrice;
        }

        public BigDecimal getPlatinumPrice() {
            return platinumPrice;
        }

        public void setPlatinumPrice(BigDecimal platinumPrice) {
            this.platinumPrice = platinumPrice;
        }

        public BigDecimal getDiamondsPrice() {
            return diamondsPrice;
        }

        public void setDiamondsPrice(BigDecimal diamondsPrice) {
            this.diamondsPrice = diamondsPrice;
        }

        public BigDecimal getKingPrice() {
            return kingPrice;
        }

        public void setKingPrice(BigDecimal kingPrice) {
            this.kingPrice = kingPrice;
        }

        public BigDecimal getFreightFee() {
            return freightFee;
        }

        public void setFreightFee(BigDecimal freightFee) {
            this.freightFee = freightFee;
        }

        public int getIsImport() {
            return isImport;
        }

        public void setIsImport(int isImport) {
            this.isImport = isImport;
        }
    }
}
