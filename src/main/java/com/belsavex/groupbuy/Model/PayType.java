package com.belsavex.groupbuy.Model;

/**
 * A payment method of the cashier. payType is the method's code (ALI_PAY, WX_PAY, PURSE_PAY ...).
 * balance, istrue (may be chosen) and select (is chosen) are set by the screen, not the server.
 */
public class PayType {
    /**
     * payId reads as 0 when absent.
     */
    private int payId;
    /**
     * payType is a String code such as ALI_PAY. Compare it with equals, not ==.
     */
    private String payType;
    private String payInfo;
    /**
     * balance, istrue and select are screen state. balance is null and both booleans are false
     * until the screen sets them, so a new list has no method chosen or allowed.
     */
    private String balance;
    private boolean istrue;
    private boolean select;

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isIstrue() {
        return istrue;
    }

    public void setIstrue(boolean istrue) {
        this.istrue = istrue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
