package com.belsavex.groupbuy.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.belsavex.groupbuy.pickerview.listener.OnOptionsSelectListener;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectChangeListener;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Everything a builder collects for its picker view.
 */
public class PickerOptions {

    public Context context;

    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public View.OnClickListener cancelListener;

    /** Which of year, month, day, hours, minutes, seconds the date picker shows. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;

    /** The layout the picker's title bar and wheels are placed in; 0 for none. */
    public int layoutRes;
    public boolean isDialog;
    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public int textColorConfirm = Color.parseColor("#057DFF");
    public int textColorCancel = Color.parseColor("#057DFF");
    public int textColorTitle = Color.BLACK;
    public int textColorCenter = Color.parseColor("#2A2A2A");
    /** Wheel text size in sp. */
    public int textSizeContent = 18;
    public int dividerColor = Color.parseColor("#D5D5D5");
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
