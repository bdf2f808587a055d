package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

/**
 * Registers saved files with the media store so they show in the gallery.
 */
public class FileUtils {

    /** A saved picture: the media scanner adds it to the gallery. */
    public static void saveImage(Context context, File file) {
        scan(context, file, "image/jpeg");
    }

    /** A saved video: the media scanner adds it to the gallery's videos. */
    public static void saveVideo(Context context, File file) {
        scan(context, file, "video/mp4");
    }

    /** Any saved file, scanned with the type the scanner finds from its name. */
    public static void scanFile(Context context, File file) {
        scan(context, file, null);
    }

    private static void scan(Context context, File file, String mimeType) {
        // A missing file is skipped, so nothing is scanned or broadcast.
        if (context == null || file == null || !file.exists()) {
            return;
        }
        // The application context, so the scanner connection does not hold on to a screen.
        Context app = context.getApplicationContext();
        MediaScannerConnection.scanFile(app, new String[]{file.getAbsolutePath()},
                mimeType == null ? null : new String[]{mimeType}, null);
        // Older galleries refresh on this broadcast instead.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        app.sendBroadcast(intent);
    }
}
