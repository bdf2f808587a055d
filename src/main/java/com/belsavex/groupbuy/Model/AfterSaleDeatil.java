/*
 * Holds the fields of one after-sale refund as plain getters and setters, with no logic and no
 * checks. Numeric fields default to 0 and object fields to null until they are set. Each int code
 * field (`status`, `refundReason`, `receivedStatus`) has a matching String field kept separately.
 * Nothing here derives one from the other, so a code and its text can disagree. Some field
 * declarations sit below their accessors, which Java allows.
 */
package com.belsavex.groupbuy.Model;

import java.math.BigDecimal;

public class AfterSaleDeatil {

    /**
     * The three ids are ints, so an absent value reads as 0 rather than null.
     */
    private int refundId;
    private int refundGoodsId;
    private int originalOrderId;
    private String refundOrderNo;
    private String originalOrderNo;
    /**
     * The creation time is kept as a string exactly as received. No parsing or time-zone handling
     * is done here.
     */
    private String createTime;
    private int refundType;
    private int status;
    private int refundNum;
    private int refundReason;
    /**
     * The money amounts are BigDecimal, which keeps decimal values exact. Both stay null until
     * set, so callers must handle null before any arithmetic.
     */
    private BigDecimal refundPrice;
    private BigDecimal refundTotalPrice;
    private String refundDesc;
    private String goodsName;
    private String goodsSpec;
    private String goodsPic;
    private String logisticsNo;
    private String logisticsCompany;
    private String dealWithRemark;
    private String receivedRemark;
    private int receivedStatus;


    /**
     * Returns the stored reference itself.
     */
    public BigDecimal getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(BigDecimal refundPrice) {
        this.refundPrice = refundPrice;
    }

    public BigDecimal getRefundTotalPrice() {
        return refundTotalPrice;
    }

    public void setRefundTotalPrice(BigDecimal refundTotalPrice) {
        this.refundTotalPrice = refundTotalPrice;
    }

    /**
     * Set independently of `getStatus`. Changing `status` does not update this string.
     */
    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    /**
     * Unrelated in code to the int `refundReason`, so each must be set on its own.
     */
    public String getRefundReasonStr() {
        return refundReasonStr;
    }

    public void setRefundReasonStr(String refundReasonStr) {
        this.refundReasonStr = refundReasonStr;
    }

    /**
     * Same pairing with the int `receivedStatus`, which is likewise kept separately.
     */
    public String getReceivedStatusStr() {
        return receivedStatusStr;
    }

    public void setReceivedStatusStr(String receivedStatusStr) {
        this.receivedStatusStr = receivedStatusStr;
    }

    private String statusStr;
    private String refundReasonStr;
    private String receivedStatusStr;




    /**
     * The store's receiving address, name and phone are three separate nullable strings, with no
     * checks on format.
     */
    public String getStoreReceivedAddress() {
        return storeReceivedAddress;
    }

    public void setStoreReceivedAddress(String storeReceivedAddress) {
        this.storeReceivedAddress = storeReceivedAddress;
    }

    private String storeReceivedAddress;
    private String storeReceivedName;

    public String getStoreReceivedName() {
        return storeReceivedName;
    }

    public void setStoreReceivedName(String storeReceivedName) {
        this.storeReceivedName = storeReceivedName;
    }

    public String getStoreReceivedPhone() {
        return storeReceivedPhone;
    }

    public void setStoreReceivedPhone(String storeReceivedPhone) {
        this.storeReceivedPhone = storeReceivedPhone;
    }

    private String storeReceivedPhone;
    /**
     * A plain int with no unit given here and no ticking logic. Whatever counts it down must call
     * `setCountDownTime` itself.
     */
    private int countDownTime;

    public int getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    /**
     * These flags are ints, not booleans, so any value can be stored. No range is enforced.
     */
    private int renounceFlag;
    private int checkFlag;
    /**
     * The only free-text remark among the check fields. It is null until set.
     */
    private String checkRemark;
    private int buttonFlag;

    public int getRenounceFlag() {
        return renounceFlag;
    }

    public void setRenounceFlag(int renounceFlag) {
        this.renounceFlag = renounceFlag;
    }

    public int getCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(int checkFlag) {
        this.checkFlag = checkFlag;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public int getButtonFlag() {
        return buttonFlag;
    }

    public void setButtonFlag(int buttonFlag) {
        this.buttonFlag = buttonFlag;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public int getRefundGoodsId() {
        return refundGoodsId;
    }

    public void setRefundGoodsId(int refundGoodsId) {
        this.refundGoodsId = refundGoodsId;
    }

    public int getOriginalOrderId() {
        return originalOrderId;
    }

    public void setOriginalOrderId(int originalOrderId) {
        this.originalOrderId = originalOrderId;
    }

    public String getRefundOrderNo() {
        return refundOrderNo;
    }

    public void setRefundOrderNo(String refundOrderNo) {
        this.refundOrderNo = refundOrderNo;
    }

    public String getOriginalOrderNo() {
        return originalOrderNo;
    }

    public void setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    /**
     * An int count with no lower bound enforced.
     */
    public int getRefundNum() {
        return refundNum;
    }

    public void setRefundNum(int refundNum) {
        this.refundNum = refundNum;
    }

    /**
     * An int code that pairs with `refundReasonStr`.
     */
    public int getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(int refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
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

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * An int code that pairs with `statusStr`.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDealWithRemark() {
        return dealWithRemark;
    }

    public void setDealWithRemark(String dealWithRemark) {
        this.dealWithRemark = dealWithRemark;
    }

    public String getReceivedRemark() {
        return receivedRemark;
    }

    public void setReceivedRemark(String receivedRemark) {
        this.receivedRemark = receivedRemark;
    }

    /**
     * An int code that pairs with `receivedStatusStr`.
     */
    public int getReceivedStatus() {
        return receivedStatus;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }
}
