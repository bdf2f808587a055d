/*
 * Image view that draws its picture as a circle inside a thin ring instead of a rectangle. onDraw
 * turns the drawable into a bitmap, either directly from a BitmapDrawable or by filling a new
 * bitmap with a ColorDrawable's colour. The bitmap is wrapped in a cached shader scaled to the
 * inner circle, then the ring and the shader-filled circle are drawn on the square of the view's
 * shorter side. Other drawable types fall back to normal ImageView drawing.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class ImageViewPlus extends AppCompatImageView {

    private BitmapShader mShader;
    private Bitmap mRawBitmap;
    private Paint mPaintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPaintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix mMatrix = new Matrix();
    /**
     * 15 dp in pixels, converted during construction. It is the gap between the view edge and the
     * image circle, and a fifth of it is used as the ring's stroke width.
     */
    private float mBorderWidth = dip2px(15);//最大显示边框
    private int mBorderColor = Color.WHITE;

    public ImageViewPlus(Context context,AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap != null) {
            float canvasSize = Math.min(getWidth(), getHeight());
            // The shader is rebuilt only when the bitmap changes, so repeated draws of one image
            // reuse it while the scale matrix is still refreshed each time.
            if (mShader == null || !bitmap.equals(mRawBitmap)) {
                mRawBitmap = bitmap;
                //边缘都填充为边缘像素的颜色
                mShader = new BitmapShader(mRawBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            }
            if (mShader != null) {
                // Scaling is per axis, so a non-square bitmap is stretched to fill the inner
                // square. For example, a 200 px view with a 30 px border and a 100×50 bitmap
                // scales by 140/100 = 1.4 and 140/50 = 2.8.
                mMatrix.setScale((canvasSize - mBorderWidth*2) / bitmap.getWidth(), (canvasSize - mBorderWidth*2) / bitmap.getHeight());
                mShader.setLocalMatrix(mMatrix);
            }
            mPaintBitmap.setShader(mShader);
            mPaintBorder.setStyle(Paint.Style.STROKE);
            mPaintBorder.setStrokeWidth(mBorderWidth/5);
            mPaintBorder.setColor(mBorderColor);
            // The ring's centre line lies mBorderWidth/6 inside the edge. With a stroke of
            // mBorderWidth/5, it spans from 1/15 to 4/15 of the border width, leaving the rest as
            // a gap before the image.
            canvas.drawCircle(canvasSize / 2, canvasSize / 2, canvasSize / 2 - mBorderWidth/6, mPaintBorder);
            // Shifts the canvas by the border so that the image circle, with radius
            // canvasSize/2 - mBorderWidth, is drawn through the shader offset.
            canvas.translate(mBorderWidth, mBorderWidth);
            canvas.drawCircle(canvasSize / 2 - mBorderWidth, canvasSize / 2 - mBorderWidth, canvasSize / 2 - mBorderWidth, mPaintBitmap);
        } else {
            super.onDraw(canvas);
        }
    }
    private Bitmap getBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        if (drawable instanceof ColorDrawable) {
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;

            int color = ((ColorDrawable) drawable).getColor();
            // The bounds must be non-empty, because createBitmap throws IllegalArgumentException
            // for a zero width or height.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            return bitmap;
        }
        return null;
    }

    //屏幕密度
    private int dip2px(int dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 15 dp at
        // density 2.75 gives 41.25 + 0.5, which becomes 41.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
