package com.belsavex.groupbuy.pickerview.listener;

import android.view.View;

/**
 * The positions chosen on the three levels when the picker's confirm button is tapped (0 for a
 * level that is empty or absent).
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
