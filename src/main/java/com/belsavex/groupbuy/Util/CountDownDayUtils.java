/*
 * Counts down a span of time and shows the remainder on a TextView as days, hours and minutes,
 * with each number coloured by its own span. When time runs out, it asks the hosting after-sale
 * detail screen to load its data again.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.belsavex.groupbuy.Activity.aftersale.AfterSaleDetailActivity;

/**
 * 倒计时：构造时传入总时间 millisInFuture 和更新间隔 countDownInterval，
 * onTick 每个间隔回调一次，onFinish 在计时完成时回调。
 */
public class CountDownDayUtils extends CountDownTimer {

    private TextView textView;
    private Context context;

    public CountDownDayUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each unit is what remains after the larger units are taken away; for example, 90061000
        // ms gives 1 day, then 1 hour, then 1 minute.
        long intDay = millisUntilFinished/(24*60*60*1000);
        long intHour = (millisUntilFinished-intDay*24*60*60*1000)/(60*60*1000);
        long intMinute = (millisUntilFinished-intDay*24*60*60*1000 - intHour*60*60*1000)/(60*1000);
        long intSecond = (millisUntilFinished-intDay*24*60*60*1000 - intHour*60*60*1000 - intMinute*60*1000)/(1000);

        String date = "剩" +intDay+"天"+intHour+"时"+intMinute+"分";

        SpannableString spanableInfo = new SpannableString(date);
        // Three separate span objects are needed because calling setSpan again with the same
        // instance moves that span rather than adding a second one, so only the last range would
        // be coloured.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF1E1E"));
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#FF1E1E"));
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#FF1E1E"));

        // Spans cover only the digits: from index 1 (after 剩) up to 天, from after 天 up to 时, and
        // from after 时 up to 分. For 剩1天1时1分 the ranges are 1–2, 3–4 and 5–6, one per digit.
        spanableInfo.setSpan(span, 1,date.indexOf("天"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(span1, date.indexOf("天")+1,date.indexOf("时"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(span2, date.indexOf("时")+1,date.indexOf("分"),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spanableInfo);
    }

    /**
     * The context must be an AfterSaleDetailActivity, or the cast in this callback throws.
     */
    @Override
    public void onFinish() {
        ((AfterSaleDetailActivity)context).getData();
    }
}
