package com.belsavex.groupbuy.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * The date chosen when the picker's confirm button is tapped; v is the view the picker was shown
 * for (null if none).
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
