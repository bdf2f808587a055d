package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * The round avatar of the personal info screen: a CircleImageView with a thin white ring.
 */
public class CircleImageView1 extends CircleImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView1(Context context) {
        this(context, null);
    }

    public CircleImageView1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super, whose clip is already restored, so the ring lies on top of the image.
        super.onDraw(canvas);
        float stroke = borderPaint.getStrokeWidth();
        // Half the stroke is taken off so the whole ring stays inside the circle: with a radius of
        // 40 and a stroke of 4, it covers 36 to 40.
        canvas.drawCircle(getCenterX(), getCenterY(), getRadius() - stroke / 2, borderPaint);
    }
}
