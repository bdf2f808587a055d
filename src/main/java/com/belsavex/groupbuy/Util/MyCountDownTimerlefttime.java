/*
 * Shows the time left on a TextView as hours:minutes:seconds on every tick, and announces the end
 * by posting MsgEvent("lefttime") over EventBus. The event is posted from a tick whose display
 * reads 00:00:00 and again from onFinish, so subscribers can receive it twice.
 */
package com.belsavex.groupbuy.Util;

import android.os.CountDownTimer;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 剩余时间倒计时，以 时:分:秒 显示
 */

public class MyCountDownTimerlefttime extends CountDownTimer {

    private TextView timeButton;

    public MyCountDownTimerlefttime(TextView timeButton, long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);

        this.timeButton = timeButton;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        timeButton.setText(getTime(millisUntilFinished / 1000));
        // A tick with under one second left formats as "00:00:00", because the seconds are
        // floored, and posts the end event before onFinish does.
        if (getTime(millisUntilFinished / 1000).equals("00:00:00")) {
            EventBus.getDefault().post(new MsgEvent("lefttime"));
        }

    }

    @Override
    public void onFinish() {
        EventBus.getDefault().post(new MsgEvent("lefttime"));
    }

    /**
     * Formats whole seconds with two-digit minutes and seconds and at least two hour digits. For
     * example, 7 gives "00:00:07", 125 gives "00:02:05" and 3725 gives "01:02:05". Hours are not
     * capped, so 360000 gives "100:00:00".
     */
    private String getTime(long timedelay) {
        if (timedelay < 10) {
            return  "00:00" + ":" + "0" + timedelay;
        } else if (timedelay < 60) {
            return  "00:00" + ":" + timedelay;
        } else if (timedelay < 3600) {
            // For times under an hour, 125 s splits into min 2 and s 125 - 120 = 5.
            int min = (int) (timedelay / 60);
            long s = timedelay - min * 60;

            if (min < 10) {
                if (s < 10) {
                    return  "00" + ":" + "0" + min + ":" + "0" + s;
                } else {
                    return "00" + ":" + "0" + min + ":" + "" + s;
                }
            }else {
                if (s < 10) {
                    return  "00" + ":" + "" + min + ":" + "0" + s;
                } else {
                    return "00" + ":" + "" + min + ":" + "" + s;
                }

            }


        } else {
            int h = (int) (timedelay / 3600);

            // Seconds left after the whole hours, e.g. 3725 - 3600 = 125, which then splits into 2
            // minutes and 5 seconds.
            long lastl = timedelay - h * 3600;
            int min = (int) (lastl / 60);
            long s = lastl - min * 60;
            if (h < 10) {
                if (min < 10) {
                    if (s < 10) {
                         return "0"+h+ ":"+"0"+min+ ":"+"0"+s;
                    } else {
                        return "0"+h+ ":"+"0"+min+ ":"+s;
                    }
                } else {
                    if (s < 10) {
                        return "0"+h+ ":"+min+ ":"+"0"+s;
                    } else {
                        return "0"+h+ ":"+min+ ":"+s;
                    }
                }
            } else {
                if (min < 10) {
                    if (s < 10) {
                        return h+ ":"+"0"+min+ ":"+"0"+s;
                    } else {
                        return h+ ":"+"0"+min+ ":"+s;
                    }
                } else {
                    if (s < 10) {
                        return h+ ":"+min+ ":"+"0"+s;
                    } else {
                        return h+ ":"+min+ ":"+s;
                    }
                }
            }
        }
    }
}
