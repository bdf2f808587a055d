package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.alibaba.fastjson.JSON;
import com.belsavex.groupbuy.BuildConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * Small static helpers shared by the screens.
 */
public class AppUtil {

    /** Taps closer together than this count as one. */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Two separate clocks, so a tap accepted by one guard never blocks the other.
     */
    private static long lastClickTime;
    private static long lastClickTimes;

    /**
     * Whole-string match: 11 digits, a leading 1, then 3 to 9. Spaces or a +86 prefix fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The app's versionName from the package manager, such as "6.3.9". */
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Used when the package info is missing or has no versionName.
        return BuildConfig.VERSION_NAME;
    }

    /**
     * True when the tap may go ahead: the first tap, or one at least a second after the last
     * accepted tap. A clock that went back (a new run) also lets the tap through.
     */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A refused tap does not move the clock. For example, with the last accepted tap at 5000
        // ms, a tap at 5600 is refused and one at 6000 goes ahead.
        if (lastClickTime == 0 || now <= lastClickTime || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** The same guard as isFastClick with its own clock, for the H5 download event. */
    public static boolean isFastClicks() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTimes == 0 || now <= lastClickTimes || now - lastClickTimes >= MIN_CLICK_DELAY_TIME) {
            lastClickTimes = now;
            return true;
        }
        return false;
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isMobileNO(String mobiles) {
        return mobiles != null && MOBILE.matcher(mobiles).matches();
    }

    /** True if the text holds an emoji or another pictograph. */
    public static boolean containsEmoji(String source) {
        if (source == null) {
            return false;
        }
        // Steps by code point so that a character above U+FFFF (a surrogate pair, as most emoji
        // are) is read as one value.
        for (int i = 0; i < source.length(); ) {
            int codePoint = source.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        // Also counts the variation selectors, the zero-width joiner, the keycap mark and the tag
        // characters that take part in emoji sequences, so a text holding only one of these counts
        // as well.
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D || codePoint == 0x20E3
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel for positive values: 10 dp at density 2.75 is
        // 27.5, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /** An amount with its decimal part drawn smaller, as in "12.50". */
    public static SpannableString changTVsize(String value) {
        SpannableString spannableString = new SpannableString(value == null ? "" : value);
        // Only the first dot counts. The span runs from the dot to the end, so in "12.50" the
        // ".50" is drawn at 70%.
        int dot = spannableString.toString().indexOf(".");
        if (dot >= 0) {
            spannableString.setSpan(new RelativeSizeSpan(0.7f), dot, spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * The index just after the n-th bracket (【 or 】) in a Taobao token, so that
     * substring(getPosition(s, 1), getPosition(s, 2) - 1) is the title inside 【】. Without such a
     * bracket the first position is 0 and the others the end of the text plus one.
     */
    public static int getPosition(String str, int n) {
        int found = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '【' || c == '】') {
                found++;
                if (found == n) {
                    return i + 1;
                }
            }
        }
        // The end plus one makes substring(getPosition(s, 1), getPosition(s, 2) - 1) the whole
        // text when there are no brackets. For "【Title】x" the positions are 1 and 7, which gives
        // "Title". An n of 0 or less always returns 0.
        return n <= 1 ? 0 : str.length() + 1;
    }

    /**
     * A timestamp as "yyyy-MM-dd HH:mm": 10 digits are seconds, longer ones milliseconds. Text that
     * is not a number (already a date) is returned as it is.
     */
    public static String timet(String time) {
        if (time == null) {
            return "";
        }
        String text = time.trim();
        if (!text.matches("\\d+")) {
            return text;
        }
        long value = Long.parseLong(text);
        // A 10-digit value is in seconds and is multiplied by 1000; shorter values are treated the
        // same way.
        if (text.length() <= 10) {
            value = value * 1000L;
        }
        // A new formatter on each call, because SimpleDateFormat is not safe to share between
        // threads. The result is in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(value));
    }

    /** A row as JSON text, for an Intent extra; JSON.parseObject reads it back. */
    public static String transMapToString(HashMap<String, String> map) {
        // A null map gives "{}".
        return JSON.toJSONString(map == null ? new HashMap<String, String>() : map);
    }

    /** Brings the given app to the front through its launcher intent; false if it has none. */
    public static boolean openPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets a context that is not a screen start it. RESET_TASK_IF_NEEDED brings the
        // app back the way its launcher icon would.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
        return true;
    }
}
