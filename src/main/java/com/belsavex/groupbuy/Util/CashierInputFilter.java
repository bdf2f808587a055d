package com.belsavex.groupbuy.Util;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * Money input: digits with at most two decimals, no larger than the maximum. An edit that would
 * break this is refused and the text stays as it was.
 */
public class CashierInputFilter implements InputFilter {

    /**
     * Also matches the empty text and a trailing dot such as "12.", so typing can pass through
     * those states.
     */
    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0,2})?$");

    private final BigDecimal maxValue;

    public CashierInputFilter(int maxValue) {
        this.maxValue = new BigDecimal(maxValue);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String inserted = source.subSequence(start, end).toString();
        if (inserted.isEmpty()) {
            // Deleting is always allowed.
            return null;
        }
        // The whole text after the edit is checked, so a paste in the middle is judged as the
        // result it makes.
        String result = dest.subSequence(0, dstart) + inserted + dest.subSequence(dend, dest.length());
        // A leading dot such as ".5" is refused.
        if (!MONEY.matcher(result).matches() || result.startsWith(".")) {
            // Returning the replaced span keeps the text exactly as it was.
            return dest.subSequence(dstart, dend);
        }
        // The appended 0 turns "12." into a full number. The check compares values, so with a
        // maximum of 100, "100.00" passes and "100.01" is refused.
        if (new BigDecimal(result.endsWith(".") ? result + "0" : result).compareTo(maxValue) > 0) {
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
