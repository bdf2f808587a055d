/*
 * Holds one invoice heading with bank, tax, address and phone details plus int flags and ids.
 * Being Serializable lets an instance be written as a whole, for example into an Intent extra. No
 * serialVersionUID is declared, so Java derives one from the class shape, and that value changes
 * when fields change.
 */
package com.belsavex.groupbuy.Model;

import java.io.Serializable;

public class InvoiceHead implements Serializable {

    /**
     * bankAccount : 银行账户
     * dutyParagraph : 税号
     * uid : 1
     * isDefault : 1
     * headType : 1，抬头类型
     * bankDeposit : 开户行
     * invoiceTitleId : 1   发票抬头id
     * businessAddress : 单位地址
     * invoiceTitle : 发票抬头
     * enterpriseTel : 电话号码
     */

    private String bankAccount;
    private String dutyParagraph;
    private int uid;
    /**
     * An int, so any value can be stored. Nothing here limits it to 0 or 1.
     */
    private int isDefault;
    /**
     * An int with no range enforced here.
     */
    private int headType;
    private String bankDeposit;
    /**
     * Defaults to 0 when not set, which callers cannot tell apart from a real id of 0.
     */
    private int invoiceTitleId;
    private String businessAddress;
    private String invoiceTitle;
    private String enterpriseTel;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public int getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(int invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getEnterpriseTel() {
        return enterpriseTel;
    }

    public void setEnterpriseTel(String enterpriseTel) {
        this.enterpriseTel = enterpriseTel;
    }
}
