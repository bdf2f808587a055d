package com.belsavex.groupbuy.Model;

/**
 * EventBus event asking the shopping cart to reload.
 */
public class ShopCartRushEvent {
}
