/*
 * Renders text as a QR code bitmap with ZXing by turning the encoded module matrix into an ARGB
 * pixel array. Dark modules take either a fixed color or the matching pixel of a background image,
 * and light modules take a fixed color. addLogo then scales an optional logo and draws it at the
 * center.
 */
package com.belsavex.groupbuy.Util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QRCodeUtil {
    //生成二维码
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white,
                                            Bitmap logo, float logoPercent, Bitmap background) {
        //string转化为bitmap

        //字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        //宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }

        try {

            // Hints are added only for non-empty strings, so a null or empty charset, error level
            // or margin leaves ZXing's own default in place.
            Hashtable<EncodeHintType, String> hst = new Hashtable();

            //设置字符集编码类型

            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }


            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            if (background != null) {
                // Scaled to exactly the QR size so that getPixel(x, y) below stays within bounds
                // for every pixel.
                background = Bitmap.createScaledBitmap(background, widthPix, heightPix, false);
            }
            int[] pixels = new int[widthPix * heightPix];

            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {

                for (int x = 0; x < widthPix; x++) {

                    if (matrix.get(x, y)) {
                        if (background != null) {
                            // Pixels are stored row by row: with widthPix 200, the pixel at x 5, y
                            // 2 goes to index 2 * 200 + 5 = 405.
                            pixels[y * widthPix + x] = background.getPixel(x, y);
                        } else {
                            pixels[y * widthPix + x] = color_black;
                        }


                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }

                }

            }

            //生成二维码图片的格式
            Bitmap qrbitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);

            qrbitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (logo != null) {
                qrbitmap = addLogo(qrbitmap, logo, logoPercent);
            }

            return qrbitmap;
        } catch (WriterException e) {
            // An encoding failure is printed, and the method falls through to return null.
            e.printStackTrace();
        }

        return null;

    }

    /**

     * logo 居中摆放

     */

    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logo, float logoPercent) {

        if (qrBitmap == null) {

            return null;

        }

        if (logo == null) {

            return qrBitmap;

        }

        //比例无效时，logo大小默认为二维码整体大小的1/5

        float scaleFactor = logoPercent;

        // Any fraction outside 0 to 1 falls back to one fifth; a fraction of exactly 0 is kept.
        if (scaleFactor < 0 || scaleFactor > 1) {
            scaleFactor = 1 / 5F;
        }

        int qrBitmapWidth = qrBitmap.getWidth();

        int qrBitmapHeight = qrBitmap.getHeight();

        int logoWidth = logo.getWidth();

        int logoHeight = logo.getHeight();

        Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(blankBitmap);

        // The QR code is drawn first and unscaled; the scale set next pivots on the center and
        // affects only the logo.
        canvas.drawBitmap(qrBitmap, 0, 0, null);

        // logo放大缩小处理

        canvas.scale(qrBitmapWidth * scaleFactor / logoWidth, qrBitmapHeight * scaleFactor / logoHeight, qrBitmapWidth / 2, qrBitmapHeight / 2);

        // The logo is drawn centered at its natural size and scaled around the center, so it stays
        // centered. A 500 px code with a 100 px logo and factor 0.2 gives scale 500 * 0.2 / 100 =
        // 1, so the logo spans 200 to 300. For odd sizes the integer halves can shift it by a
        // pixel.
        canvas.drawBitmap(logo, qrBitmapWidth / 2 - logoWidth / 2, qrBitmapHeight / 2 - logoHeight / 2, null);

        return blankBitmap;

    }
}
