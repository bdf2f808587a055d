/*
 * Turns a button into a verification-code countdown. Each tick blocks clicks and shows the whole
 * seconds left, and onFinish restores the label and clickability.
 */
package com.belsavex.groupbuy.Util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 获取验证码倒计时timerbutton类
 */

public class MyCountDownTimer extends CountDownTimer {

    private Button timeButton; //定义Button控件（也可以是其他控件）

    public MyCountDownTimer(Button timeButton, long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);

        this.timeButton = timeButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        timeButton.setClickable(false);  //设置不可点击
        // Integer division floors the value, so 59,400 ms shows "59s".
        timeButton.setText(millisUntilFinished / 1000 + "s");  //设置倒计时时间

    }

    @Override
    public void onFinish() {

        timeButton.setText("获取验证码");
        timeButton.setClickable(true);//重新获得点击

    }
}
