package com.belsavex.groupbuy.Model;

/**
 * EventBus event about addresses. type 0: the address list changed; type 1: an address was
 * picked, id is its addressId.
 */
public class EventAddress {
    private int type;
    private int id;

    /**
     * id only carries meaning for type 1.
     */
    public EventAddress(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
