/*
 * Builds a pull-to-refresh header: a small red windmill beside a grey text label. It reacts to the
 * callbacks of a PtrFrameLayout refresh cycle. While the list is pulled in the prepare state, the
 * windmill's angle follows the pull distance, and the label changes when the pull passes the
 * refresh offset. When refreshing begins, a runnable reposts itself to spin the windmill until the
 * refresh completes or the UI is reset. All sizes are given in dp or sp and converted with the
 * display density.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-to-refresh header: a small windmill that turns as the list is pulled and spins while
 * refreshing, beside a line saying what happens next.
 */
public class WindmillHeader extends LinearLayout implements PtrUIHandler {

    private final WindmillView windmill;
    private final TextView textView;

    public WindmillHeader(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 14dp of vertical padding, converted to pixels.
        int padding = (int) (14 * density);
        setPadding(0, padding, 0, padding);

        windmill = new WindmillView(context);
        // The windmill is a 22dp square; its drawing scales to whatever size it is given.
        int size = (int) (22 * density);
        addView(windmill, new LayoutParams(size, size));

        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = (int) (8 * density);
        addView(textView, textParams);
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        windmill.stop();
        // Returning to angle 0 makes the next pull start turning from the upright position.
        windmill.setAngle(0);
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        textView.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        textView.setText("正在刷新...");
        windmill.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        windmill.stop();
        textView.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        // Only the prepare state drives the angle; during a refresh the spin runnable owns it, so
        // the two never fight.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE) {
            return;
        }
        int offsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        // With offsetToRefresh 120 and position 60, the angle is 180°; at 120 it is 360, which
        // setAngle wraps to 0. Math.max keeps an offset of 0 from dividing by zero.
        windmill.setAngle(currentPos * 360f / Math.max(offsetToRefresh, 1));
        // The label only changes while the finger is down, so it tells whether letting go now
        // would start a refresh.
        if (isUnderTouch) {
            textView.setText(currentPos >= offsetToRefresh ? "释放立即刷新" : "下拉刷新");
        }
    }

    /** Four blades drawn around a hub; turned by setAngle or spun by start. */
    private static class WindmillView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path blade = new Path();
        private float angle;
        private boolean spinning;

        /**
         * Adds 12° every 16 ms, about 750° a second, or roughly two turns.
         */
        private final Runnable spin = new Runnable() {
            @Override
            public void run() {
                // A run already queued when stop is called ends here without reposting.
                if (!spinning) {
                    return;
                }
                setAngle(angle + 12);
                postDelayed(this, 16);
            }
        };

        WindmillView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#FF1E1E"));
        }

        void setAngle(float angle) {
            // Reduced modulo 360 so that repeated spinning never makes the value grow without
            // bound.
            this.angle = angle % 360;
            invalidate();
        }

        void start() {
            // The guard stops a second runnable from being posted, which would double the speed.
            if (!spinning) {
                spinning = true;
                post(spin);
            }
        }

        void stop() {
            spinning = false;
            removeCallbacks(spin);
        }

        @Override
        protected void onDetachedFromWindow() {
            // Stopping on detach ends the repost loop for a view that is no longer shown.
            stop();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Half the smaller side, so the blades fit inside a non-square view.
            float r = Math.min(cx, cy);
            canvas.save();
            canvas.rotate(angle, cx, cy);
            for (int i = 0; i < 4; i++) {
                blade.reset();
                blade.moveTo(cx, cy);
                // Each blade is a triangle from the hub to the top tip, with its side point 0.35r
                // right and 0.9r up; rotating 90° four times gives all four blades.
                blade.lineTo(cx + r * 0.35f, cy - r * 0.9f);
                blade.lineTo(cx, cy - r);
                blade.close();
                canvas.drawPath(blade, paint);
                canvas.rotate(90, cx, cy);
            }
            canvas.restore();
            canvas.drawCircle(cx, cy, r * 0.12f, paint);
        }
    }
}
