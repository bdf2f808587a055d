/*
 * Shows centred short toasts through one shared enum instance, reusing a single Toast object. New
 * requests are ignored while one is still treated as on screen. A delayed handler message clears
 * that busy flag, and cancelToast drops pending messages and discards the Toast.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.Toast;

public enum  CustomToast {
    INSTANCE;
    private Toast mToast = null;
    private String txt = "";
    private boolean isShowingToast = false;
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1)
            {
                isShowingToast = false;
            }
        }
    };

    public void showToast(Context context, String text)
    {
        // A call made inside the busy window is dropped, not queued, so its text never appears.
        if(isShowingToast)
            return;
        if(mToast == null) {
            mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER,0,0);
        }
        else
        {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
        if(isShowingToast == false)
        {
            isShowingToast = true;
            // 2000 ms and 3500 ms are the assumed display times for short and long toasts. The
            // duration here is always short, so the flag clears after 2000 ms.
            int showingTime = mToast.getDuration() == Toast.LENGTH_SHORT ? 2000 : 3500;
            mHandler.sendEmptyMessageDelayed(1,showingTime);
        }
    }

    public void showToast(Context context, int stringID)
    {
        showToast(context,context.getString(stringID));
    }

    public void cancelToast(){
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if(mToast != null)
        {
            mToast.cancel();
            mToast = null;
            isShowingToast = false;
        }
    }

}
