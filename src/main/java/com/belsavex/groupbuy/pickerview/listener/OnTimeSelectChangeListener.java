package com.belsavex.groupbuy.pickerview.listener;

import java.util.Date;

/**
 * Told each time a wheel of the date picker turns, with the date now shown.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
