package com.belsavex.groupbuy.Model;

/**
 * EventBus event sent after a payment: the all-orders page goes to its first tab and reloads.
 */
public class OrderAllEvent {
}
