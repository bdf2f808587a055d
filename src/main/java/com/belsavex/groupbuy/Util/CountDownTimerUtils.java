/*
 * Drives a verification-code button. While counting it blocks clicks and shows the seconds left on
 * one background. On finish it restores the label, re-enables clicks and switches to the other
 * background.
 */
package com.belsavex.groupbuy.Util;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.belsavex.groupbuy.R;

/**
 * 倒计时：构造时传入总时间 millisInFuture 和更新间隔 countDownInterval，
 * onTick 每个间隔回调一次，onFinish 在计时完成时回调。
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView textView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms shows 59.
        textView.setText("重新发送（" + millisUntilFinished / 1000 + "）");
        textView.setBackgroundResource(R.drawable.radius_d8d8d8_43);
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        textView.setClickable(true);
        textView.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
    }
}
