package com.belsavex.groupbuy.Model;

/**
 * EventBus event with a number and a text. For a chosen invoice head the type is its id and the
 * message its title; for a payment result type 0 means success.
 */
public class EventMessage {
    private int type;
    private String message;

    /**
     * type means different things for invoice heads and for payment results, so a receiver must
     * know which kind it expects.
     */
    public EventMessage(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
