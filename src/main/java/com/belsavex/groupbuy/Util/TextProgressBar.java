/*
 * Extends the horizontal progress bar so that, after the bar is drawn, its percentage is painted
 * centred over it in 12sp dark grey.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that writes its percentage in the middle, such as "45%".
 */
public class TextProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw to receive the text's measured box, so onDraw allocates nothing.
     */
    private final Rect bounds = new Rect();

    public TextProgressBar(Context context) {
        this(context, null);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The text drawn over the bar. */
    private String getProgressText() {
        // A max of zero or less is treated as 100, so the division below never divides by zero.
        int max = getMax() <= 0 ? 100 : getMax();
        // Integer division rounds down: progress 45 of max 200 gives 4500 / 200 = 22, so "22%".
        return getProgress() * 100 / max + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = getProgressText();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        float x = (getWidth() - bounds.width()) / 2f - bounds.left;
        // Bounds are relative to the baseline and top is negative: height 40 with bounds top -12,
        // bottom 0 gives y = 14 + 12 = 26.
        float y = (getHeight() - bounds.height()) / 2f - bounds.top;
        canvas.drawText(text, x, y, textPaint);
    }
}
