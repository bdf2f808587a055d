/*
 * Draws its own text while scrolling, sliding it leftwards from the right edge by one step every
 * 16ms and starting over once it has fully left the view. The frame runnable and onDraw share
 * offset: the runnable advances it and requests a redraw, and onDraw places the text at width
 * minus offset. While not scrolling, TextView's normal drawing is used.
 */
package com.belsavex.groupbuy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line notice that runs from right to left over and over, like a marquee, once
 * startScroll is called; stopScroll halts it and shows the text still again.
 */
public class ScrollTextView extends TextView {

    /** Pixels moved per frame, at about 60 frames a second. */
    private static final float STEP_DP = 1.2f;

    private boolean scrolling;
    private float offset;
    private final float step;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // A frame still queued when scrolling stops ends here without posting another.
            if (!scrolling) {
                return;
            }
            TextPaint paint = getPaint();
            float textWidth = paint.measureText(getText().toString());
            offset += step;
            // A cycle is view width plus text width. With a 300px view, 200px text and a 2.4px
            // step, offset passes 500 after 209 frames, about 3.3s, and the text re-enters from
            // the right.
            if (offset > getWidth() + textWidth) {
                offset = 0;
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        step = STEP_DP * getResources().getDisplayMetrics().density;
    }

    public void setText(String text) {
        super.setText(text);
        // Only calls typed as String reach this overload and restart the text from the right edge.
        offset = 0;
    }

    public void startScroll() {
        if (!scrolling) {
            scrolling = true;
            offset = 0;
            removeCallbacks(frame);
            post(frame);
        }
    }

    public void stopScroll() {
        scrolling = false;
        removeCallbacks(frame);
        offset = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // scrolling stays true while detached, so onAttachedToWindow can resume the frames from
        // the kept offset.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            removeCallbacks(frame);
            post(frame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!scrolling) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Baseline that centres the glyphs vertically: height 40 with top -20 and bottom 5 gives
        // 27.5.
        float y = (getHeight() - fm.bottom - fm.top) / 2f;
        canvas.drawText(getText().toString(), getWidth() - offset, y, paint);
    }
}
