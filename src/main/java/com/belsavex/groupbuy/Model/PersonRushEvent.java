package com.belsavex.groupbuy.Model;

/**
 * EventBus event asking the personal info page to reload after a profile change.
 */
public class PersonRushEvent {
}
