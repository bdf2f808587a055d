package com.belsavex.groupbuy.Util;

import android.os.Build;

/**
 * Null-safe text helpers for the HTTP layer.
 */
public class StringUtil {

    /** The value's text without surrounding blanks; null gives "". */
    public static String trim(Object value) {
        // Unlike get, this trims and accepts any object through its toString.
        return value == null ? "" : value.toString().trim();
    }

    /** True for null or blank text. */
    public static boolean isEmpty(String value) {
        // Whitespace-only text counts as empty. isEmpty("  ") is true while get("  ") keeps the
        // spaces.
        return value == null || value.trim().isEmpty();
    }

    /** The text itself, or "" for null. */
    public static String get(String value) {
        return value == null ? "" : value;
    }

    /** The phone's model name, as sent in the loginModel header. */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
