package com.belsavex.groupbuy.Util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 of UTF-8 text, used in the coupon links.
 */
public class Base64Utils {

    /** The text's UTF-8 bytes in Base64, on one line. */
    public static String getBase64(String str) {
        if (str == null) {
            return "";
        }
        // NO_WRAP because DEFAULT adds a line break every 76 characters, and a line break would
        // break the link.
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Decodes Base64 back to UTF-8 text; text that is not Base64 gives "". */
    public static String getFromBase64(String str) {
        if (str == null) {
            return "";
        }
        try {
            // DEFAULT decoding also accepts input that has line breaks.
            return new String(Base64.decode(str, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
