package com.belsavex.groupbuy.Bean;

/**
 * EventBus event with the payment result that the WeChat mini program returns ("success" when
 * paid).
 */
public class PayBean {
    private String status;

    /**
     * status is stored as given, without checks.
     */
    public PayBean(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
