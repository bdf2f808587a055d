package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers for WeChat shares: thumbnails and their bytes, and snapshots of views. The name
 * shadows android.graphics.Bitmap, which is therefore written out in full here.
 */
public class Bitmap {

    /** WeChat's limit for a web page thumbnail. */
    private static final int THUMB_LIMIT = 32 * 1024;
    /** The longer side of a share thumbnail. */
    private static final int THUMB_SIZE = 150;

    /**
     * JPEG bytes of bmp, made smaller (quality, then size) until they fit the limit. Limits up to
     * 1024 are in KB (128 and 32 are the mini program and web thumbnail limits), larger ones in
     * bytes (32768). A null bitmap gives null.
     */
    public static byte[] bmpToByteArray(android.graphics.Bitmap bmp, int maxSize) {
        if (bmp == null) {
            return null;
        }
        // For example, 32 gives 32768 bytes, 1024 gives 1 MB, and 1025 or more is taken as bytes.
        int maxBytes = maxSize <= 1024 ? maxSize * 1024 : maxSize;
        android.graphics.Bitmap current = bmp;
        byte[] result = compress(current, 100);
        int quality = 100;
        // Quality goes 100, 85, 70, 55, 40. After that it stays at 40 and each pass halves the
        // width and height instead.
        while (result.length > maxBytes) {
            if (quality > 40) {
                quality -= 15;
            } else {
                int width = Math.max(1, current.getWidth() / 2);
                int height = Math.max(1, current.getHeight() / 2);
                // A 1×1 bitmap cannot get smaller; stopping here ends the loop, and the result may
                // then still be over the limit.
                if (width == current.getWidth() && height == current.getHeight()) {
                    break;
                }
                current = android.graphics.Bitmap.createScaledBitmap(current, width, height, true);
            }
            result = compress(current, quality);
        }
        return result;
    }

    private static byte[] compress(android.graphics.Bitmap bmp, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, quality, output);
        return output.toByteArray();
    }

    /**
     * A snapshot of the view as it is drawn. A view that was never laid out (in a dialog just
     * shown) is measured and laid out first at its own size, at most the screen width.
     */
    public static android.graphics.Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A width or height of zero means the view was never laid out.
        if (width <= 0 || height <= 0) {
            int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            int widthSpec;
            if (lp != null && lp.width > 0) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY);
            } else if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
            }
            // UNSPECIFIED lets the content take its full height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            width = view.getWidth();
            height = view.getHeight();
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, because JPEG has no transparency and see-through parts would otherwise come
        // out dark.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** Thumbnail bytes of the app icon, for shares that carry no picture of their own. */
    public static byte[] getThumbData(Context context) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager());
        android.graphics.Bitmap bitmap;
        // A bitmap icon is used as it is. Others, such as vector or adaptive icons, are drawn onto
        // a new bitmap.
        if (icon instanceof BitmapDrawable && ((BitmapDrawable) icon).getBitmap() != null) {
            bitmap = ((BitmapDrawable) icon).getBitmap();
        } else {
            // Drawables without a size of their own report -1; 150 px is used for those.
            int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : THUMB_SIZE;
            int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : THUMB_SIZE;
            bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            icon.setBounds(0, 0, width, height);
            icon.draw(canvas);
        }
        // THUMB_LIMIT is above 1024, so it is read as bytes: 32768.
        return bmpToByteArray(createBitmapThumbnail(bitmap), THUMB_LIMIT);
    }

    /** The bitmap scaled so its longer side is 150 px; small bitmaps and null come back as they are. */
    public static android.graphics.Bitmap createBitmapThumbnail(android.graphics.Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= THUMB_SIZE) {
            return bitmap;
        }
        // For example, 600×400 gives a scale of 0.25, so the result is 150×100.
        float scale = (float) THUMB_SIZE / longer;
        // The minimum of 1 keeps a very thin side from rounding to 0: 3000×5 gives 150×1.
        return android.graphics.Bitmap.createScaledBitmap(bitmap,
                Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }

    /** True when the bitmap is already small enough to be a thumbnail as it is. */
    public static boolean isbitmap(android.graphics.Bitmap bitmap) {
        return bitmap != null && bitmap.getWidth() <= THUMB_SIZE && bitmap.getHeight() <= THUMB_SIZE;
    }
}
