package com.belsavex.groupbuy.Bean;

/**
 * EventBus event: the status of a salesman changed on the search screen. position is the row in
 * the search list; the receiver matches rows by employeeId.
 */
public class SalemanBean {
    public String status;
    public int position;
    /**
     * Rows are matched by this id, because position refers to the sender's list.
     */
    public String employeeId;

    public SalemanBean(String status, int position, String employeeId) {
        this.status = status;
        this.position = position;
        this.employeeId = employeeId;
    }
}
