package com.belsavex.groupbuy.Bean;

/**
 * EventBus event posted when a goods amount changed on the confirm-order page, so the page asks
 * the server for a new quote.
 */
public class ConfirmorderAnotherBean {
}
