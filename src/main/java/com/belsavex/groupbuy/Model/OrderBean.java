/*
 * Holds one order: status codes, receiver details, amounts and a nested list of goods lines, each
 * line its own Serializable bean. Four amounts are BigDecimal while the discount and points
 * figures stay strings, so readers convert those themselves and must handle null or empty text.
 * GoodsListBean also carries maxAfterAmount, a value set on the client, so an order object passed
 * between screens mixes server data with screen data. The bean only stores values and checks no
 * status code, amount or list.
 */
package com.belsavex.groupbuy.Model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * An order of the user. orderStatus 0 cancelled, 1 unpaid, 2 to ship, 3 shipped, 4 done.
 * Amounts that are only shown or parsed with Double.valueOf are kept as text.
 * samePayNoOrders is the JSON list of the orders paid together with this one.
 * Serializable because it is passed between screens.
 */
public class OrderBean implements Serializable {
    /**
     * A primitive int, so an order parsed without an id reads as 0; orderNo below is the separate
     * textual number.
     */
    private int orderId;
    private String orderNo;
    /**
     * Stored as given, so an unexpected value such as 5 is kept without error and matches none of
     * the listed statuses.
     */
    private int orderStatus;
    /**
     * Order-level code; each goods line has its own afterSealStatus, and nothing here keeps the
     * two in step.
     */
    private int afterSealStatus;
    private int commentFlag;
    /**
     * An int, so a missing invoice id reads as 0 and cannot be told apart from an id that really
     * is 0.
     */
    private int invoiceId;
    /**
     * These flags are strings, so a test should read "1".equals(flag): that form gives false on
     * null, whereas flag.equals("1") throws NullPointerException.
     */
    private String assembleFlag;
    private String isPoints;
    private String isXcxSpellGroupOrder;
    /**
     * Kept as unparsed JSON text, so a malformed list fails only where a reader parses it, not
     * when the order is loaded.
     */
    private String samePayNoOrders;
    /**
     * Both times stay as the received strings; nothing here parses them or applies a time zone.
     */
    private String createTime;
    private String payTime;
    private String receiverName;
    private String receiverPhone;
    private String receiverAddress;
    private String remarks;
    /**
     * BigDecimal amounts should be compared with compareTo, because equals also compares scale:
     * new BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     */
    private BigDecimal orderAmount;
    private BigDecimal payAmount;
    private BigDecimal freightFee;
    private BigDecimal orderPromotionAmount;
    /**
     * Text amounts fail when parsed if they are absent or blank: Double.valueOf(null) throws
     * NullPointerException and Double.valueOf("") throws NumberFormatException, so callers have to
     * guard both cases.
     */
    private String totalPoints;
    private String useFullReduceAmount;
    private String halfPriceDiscountAmount;
    private String pointDeduct;
    private String pointDeductedAmount;
    private String useCashCouponAmount;
    /**
     * Null when no goods were set; serializing the order also writes this list and every
     * GoodsListBean in it.
     */
    private List<GoodsListBean> goodsList;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getAfterSealStatus() {
        return afterSealStatus;
    }

    public void setAfterSealStatus(int afterSealStatus) {
        this.afterSealStatus = afterSealStatus;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getAssembleFlag() {
        return assembleFlag;
    }

    public void setAssembleFlag(String assembleFlag) {
        this.assembleFlag = assembleFlag;
    }

    public String getIsPoints() {
        return isPoints;
    }

    public void setIsPoints(String isPoints) {
        this.isPoints = isPoints;
    }

    public String getIsXcxSpellGroupOrder() {
        return isXcxSpellGroupOrder;
    }

    public void setIsXcxSpellGroupOrder(String isXcxSpellGroupOrder) {
        this.isXcxSpellGroupOrder = isXcxSpellGroupOrder;
    }

    public String getSamePayNoOrders() {
        return samePayNoOrders;
    }

    public void setSamePayNoOrders(String samePayNoOrders) {
        this.samePayNoOrders = samePayNoOrders;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getFreightFee() {
        return freightFee;
    }

    public void setFreightFee(BigDecimal freightFee) {
        this.freightFee = freightFee;
    }

    public BigDecimal getOrderPromotionAmount() {
        return orderPromotionAmount;
    }

    public void setOrderPromotionAmount(BigDecimal orderPromotionAmount) {
        this.orderPromotionAmount = orderPromotionAmount;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getUseFullReduceAmount() {
        return useFullReduceAmount;
    }

    public void setUseFullReduceAmount(String useFullReduceAmount) {
        this.useFullReduceAmount = useFullReduceAmount;
    }

    public String getHalfPriceDiscountAmount() {
        return halfPriceDiscountAmount;
    }

    public void setHalfPriceDiscountAmount(String halfPriceDiscountAmount) {
        this.halfPriceDiscountAmount = halfPriceDiscountAmount;
    }

    public String getPointDeduct() {
        return pointDeduct;
    }

    public void setPointDeduct(String pointDeduct) {
        this.pointDeduct = pointDeduct;
    }

    public String getPointDeductedAmount() {
        return pointDeductedAmount;
    }

    public void setPointDeductedAmount(String pointDeductedAmount) {
        this.pointDeductedAmount = pointDeductedAmount;
    }

    public String getUseCashCouponAmount() {
        return useCashCouponAmount;
    }

    public void setUseCashCouponAmount(String useCashCouponAmount) {
        this.useCashCouponAmount = useCashCouponAmount;
    }

    /**
     * Returns the stored list itself, so changing it changes the order's goods.
     */
    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Keeps the caller's list without copying it, so later edits to that list show up in this
     * order.
     */
    public void setGoodsList(List<GoodsListBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * One goods line of an order; goodsId is the sku id. maxAfterAmount is set by the after-sale
     * screens, not the server.
     */
    public static class GoodsListBean implements Serializable {
        /**
         * Each line repeats its order's id, so a single line handed to another screen still names
         * its order.
         */
        private int orderId;
        private int goodsId;
        /**
         * The goods-level id, distinct from the sku id in goodsId; this class never relates the
         * two.
         */
        private int spuId;
        /**
         * An int, so a line with no refund reads as 0.
         */
        private int refundId;
        private String goodsName;
        private String goodsSpec;
        private String goodsCoverImg;
        private int goodsAmount;
        /**
         * Nothing here limits it to goodsAmount; a value of 3 on a line with goodsAmount 2 is
         * stored as is.
         */
        private int maxAfterAmount;
        /**
         * Unit price and promotion price are kept separately, and none of the four amounts is
         * derived from another here.
         */
        private BigDecimal goodsPrice;
        private BigDecimal goodsPromotionPrice;
        private BigDecimal discountAmount;
        /**
         * Stored as sent, not computed; for example, a line of 2 items with discountAmount 1.50
         * gets a discountTotalAmount of 3.00 only if the data says so.
         */
        private BigDecimal discountTotalAmount;
        private int afterSealStatus;
        /**
         * These int flags read as 0 when missing.
         */
        private int freeGoods;
        private int isGroup;
        private int selfSale;
        /**
         * Like the order-level flags, these strings may be null, so compare them with the constant
         * on the left.
         */
        private String isActiveGoods;
        private String isSpellGroupGoods;
        private String isHalfPriceGoods;
        /**
         * Points cost is text, so arithmetic on it needs the same null and empty checks as the
         * order's point amounts.
         */
        private String pointsCost;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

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

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public void setGoodsSpec(String goodsSpec) {
            this.goodsSpec = goodsSpec;
        }

        public String getGoodsCoverImg() {
            return goodsCoverImg;
        }

        public void setGoodsCoverImg(String goodsCoverImg) {
            this.goodsCoverImg = goodsCoverImg;
        }

        public int getGoodsAmount() {
            return goodsAmount;
        }

        public void setGoodsAmount(int goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public int getMaxAfterAmount() {
            return maxAfterAmount;
        }

        public void setMaxAfterAmount(int maxAfterAmount) {
            this.maxAfterAmount = maxAfterAmount;
        }

        public BigDecimal getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(BigDecimal goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public BigDecimal getGoodsPromotionPrice() {
            return goodsPromotionPrice;
        }

        public void setGoodsPromotionPrice(BigDecimal goodsPromotionPrice) {
            this.goodsPromotionPrice = goodsPromotionPrice;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(BigDecimal discountAmount) {
            this.discountAmount = discountAmount;
        }

        public BigDecimal getDiscountTotalAmount() {
            return discountTotalAmount;
        }

        public void setDiscountTotalAmount(BigDecimal discountTotalAmount) {
            this.discountTotalAmount = discountTotalAmount;
        }

        public int getAfterSealStatus() {
            return afterSealStatus;
        }

        public void setAfterSealStatus(int afterSealStatus) {
            this.afterSealStatus = afterSealStatus;
        }

        public int getFreeGoods() {
            return freeGoods;
        }

        public void setFreeGoods(int freeGoods) {
            this.freeGoods = freeGoods;
        }

        public int getIsGroup() {
            return isGroup;
        }

        public void setIsGroup(int isGroup) {
            this.isGroup = isGroup;
        }

        public int getSelfSale() {
            return selfSale;
        }

        public void setSelfSale(int selfSale) {
            this.selfSale = selfSale;
        }

        public String getIsActiveGoods() {
            return isActiveGoods;
        }

        public void setIsActiveGoods(String isActiveGoods) {
            this.isActiveGoods = isActiveGoods;
        }

        public String getIsSpellGroupGoods() {
            return isSpellGroupGoods;
        }

        public void setIsSpellGroupGoods(String isSpellGroupGoods) {
            this.isSpellGroupGoods = isSpellGroupGoods;
        }

        public String getIsHalfPriceGoods() {
            return isHalfPriceGoods;
        }

        public void setIsHalfPriceGoods(String isHalfPriceGoods) {
            this.isHalfPriceGoods = isHalfPriceGoods;
        }

        public String getPointsCost() {
            return pointsCost;
        }

        public void setPointsCost(String pointsCost) {
            this.pointsCost = pointsCost;
        }
    }
}
