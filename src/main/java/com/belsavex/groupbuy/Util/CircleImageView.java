package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;
import android.util.AttributeSet;

/**
 * An ImageView drawn as a circle: whatever image it holds (set directly or by Glide) is clipped
 * to the largest circle that fits the view.
 */
public class CircleImageView extends ImageView {

    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // CENTER_CROP fills the circle without stretching the image. A scaleType given in the
        // layout is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "scaleType") == null) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    protected float getRadius() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Measured inside the padding: a 100×80 content area gives a radius of 40.
        return Math.min(width, height) / 2f;
    }

    protected float getCenterX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    protected float getCenterY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw, since the size or padding may have changed since the last one.
        clipPath.reset();
        clipPath.addCircle(getCenterX(), getCenterY(), getRadius(), Path.Direction.CW);
        // Saved and restored so the clip covers only the image and not anything drawn after it.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
