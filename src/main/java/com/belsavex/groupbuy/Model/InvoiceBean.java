/*
 * Plain holder for one order invoice with getters and setters only. The amount is a BigDecimal,
 * and the head type and status are ints that read as 0 when absent.
 */
package com.belsavex.groupbuy.Model;

import java.math.BigDecimal;

/**
 * One invoice issued for an order (order-provider/api/invoice/invoiceListOrder rows), with the
 * keys of the invoice detail. headType 0 is a personal head, which has no tax number.
 */
public class InvoiceBean {
    private int orderInvoiceId;
    /**
     * Text, unlike the int orderInvoiceId, and kept exactly as the server sends it.
     */
    private String orderNum;
    /**
     * An absent value reads as 0, the personal head, and that head has no tax number to show.
     */
    private int headType;
    private String invoiceTitle;
    private String dutyParagraph;
    /**
     * BigDecimal keeps the amount exact to the cent; it stays null when absent.
     */
    private BigDecimal invoiceAmount;
    private String applicationTime;
    private int invoiceStatus;

    public int getOrderInvoiceId() {
        return orderInvoiceId;
    }

    public void setOrderInvoiceId(int orderInvoiceId) {
        this.orderInvoiceId = orderInvoiceId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getHeadType() {
        return headType;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public void setDutyParagraph(String dutyParagraph) {
        this.dutyParagraph = dutyParagraph;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getApplicationTime() {
        return applicationTime;
    }

    public void setApplicationTime(String applicationTime) {
        this.applicationTime = applicationTime;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }
}
