package com.belsavex.groupbuy.Model;

/**
 * EventBus event sent after the e-mail address was saved, so pages showing it can reload.
 */
public class SetRushEvent {
}
