package com.belsavex.groupbuy.Bean;

/**
 * EventBus event asking the my-store page to reload its platform goods.
 */
public class MystoreBean {
}
