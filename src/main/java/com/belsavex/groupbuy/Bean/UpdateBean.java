package com.belsavex.groupbuy.Bean;

/**
 * EventBus event: a newer app version exists. isForced is the server's flag as text.
 */
public class UpdateBean {
    public String description;
    /**
     * This is text, not a boolean, so compare it as the server sends it.
     */
    public String isForced;

    public UpdateBean(String description, String isForced) {
        this.description = description;
        this.isForced = isForced;
    }
}
