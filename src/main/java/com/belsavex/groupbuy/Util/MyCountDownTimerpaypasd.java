/*
 * Resend countdown for a button that also swaps its background. Each tick blocks clicks, shows
 * "重新发送(Ns)" with the whole seconds left and sets the radius_d8d8d8_72 drawable. onFinish restores
 * the "重新发送" label, clickability and the radius_ff1e1e_72 drawable.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Button;

import com.belsavex.groupbuy.R;

/**
 * 获取验证码倒计时timerbutton类
 */

public class MyCountDownTimerpaypasd extends CountDownTimer {

    private Button timeButton;
    /**
     * Used only to load the two background drawables from resources. It is held for the timer's
     * whole lifetime.
     */
    private Context context;

    public MyCountDownTimerpaypasd(Button timeButton, long millisInFuture, long countDownInterval, Context context) {

        super(millisInFuture, countDownInterval);

        this.timeButton = timeButton;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        timeButton.setClickable(false);  //设置不可点击
        timeButton.setText("重新发送("+millisUntilFinished / 1000 + "s)");  //设置倒计时时间
        timeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_d8d8d8_72));
    }

    @Override
    public void onFinish() {

        timeButton.setText("重新发送");
        timeButton.setClickable(true);//重新获得点击
        timeButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_ff1e1e_72));
    }
}
