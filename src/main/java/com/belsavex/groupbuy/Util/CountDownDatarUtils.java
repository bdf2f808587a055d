/*
 * Counts down a span of time and writes the remainder into a TextView as two-digit minutes and
 * seconds on each tick, then shows 00:00 and calls back into the pay-confirmation screen when time
 * runs out.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.belsavex.groupbuy.Activity.order.ConfirmPayActivity;

/**
 * 倒计时：构造时传入总时间 millisInFuture 和更新间隔 countDownInterval，
 * onTick 每个间隔回调一次，onFinish 在计时完成时回调。
 */
public class CountDownDatarUtils extends CountDownTimer {

    private TextView textView;
    private Context context;

    public CountDownDatarUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: 125000 ms left gives 2 minutes and (125000 - 120000) / 1000 = 5 seconds, shown
        // as 02:05; minutes are not capped, so 70 minutes shows as 70.
        long intMinute = millisUntilFinished/(60*1000);
        long intSecond = (millisUntilFinished - intMinute*60*1000)/(1000);

        String mminute = intMinute < 10 ? "0" + intMinute : "" + intMinute;
        String mSecond = intSecond < 10 ? "0" + intSecond : "" + intSecond;

        textView.setText(mminute + ":" + mSecond);
    }

    @Override
    public void onFinish() {
        // The context given to the constructor must be a ConfirmPayActivity, or the cast that
        // follows this line throws.
        textView.setText("00:00");
        ((ConfirmPayActivity) context).setOvertime();
    }
}
