package com.belsavex.groupbuy.Model;

/**
 * EventBus event sent after a payment: the main screen switches to its last tab (index 4).
 */
public class SwitchEvent {
}
