package com.belsavex.groupbuy.Bean;

/**
 * EventBus event from the H5 page asking the home tab to reload its notices.
 */
public class HomeRefresh {
}
