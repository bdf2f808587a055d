package com.belsavex.groupbuy.pickerview.view;

import android.widget.NumberPicker;

import com.belsavex.groupbuy.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * Date (and time) picker: one wheel for each field the type array turns on, limited to the range
 * start..end. Confirm hands the chosen Date to OnTimeSelectListener; fields without a wheel take
 * their lowest value (day 1, 00:00:00).
 */
public class TimePickerView extends BasePickerView {

    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** The wheel of each field, or null when the field is not shown. */
    private final NumberPicker[] wheels = new NumberPicker[6];
    /** The value each field's wheel starts at (a year, month 1-12, day 1-31, 0 for time). */
    private final int[] firstValue = new int[6];
    private final Calendar start;
    private final Calendar end;
    /** The date shown now, always within the range. */
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        // Without given bounds the range is 1900-01-01 00:00:00 to 2100-12-31 23:59:59.
        start = options.startDate != null ? options.startDate : rangeOf(1900, 1, 1, false);
        end = options.endDate != null ? options.endDate : rangeOf(2100, 12, 31, true);
        // A start after end is moved onto end, so the range is never empty and holds at least that
        // one instant.
        if (start.after(end)) {
            start.setTimeInMillis(end.getTimeInMillis());
        }
        // Only entries that exist and are true get a wheel; a type array shorter than six leaves
        // the rest of the fields off.
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                // The listener keeps its own copy of the index, because i changes as the loop goes
                // on.
                final int field = i;
                wheels[i] = addWheel();
                // A wheel's value is an index counted from firstValue: a year wheel starting at
                // 2010 has value 5 for 2015.
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        set(field, firstValue[field] + newVal);
                        if (mPickerOptions.timeSelectChangeListener != null) {
                            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getTime());
                        }
                    }
                });
            }
        }
        // This runs after every wheel exists, because setDate fills them; the date starts at now,
        // clamped into the range.
        setDate(Calendar.getInstance());
    }

    /** A range bound from a 1-based month: the start of that day, or its last second. */
    public static Calendar rangeOf(int year, int month, int day, boolean endOfDay) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time and milliseconds, so a start bound falls at 00:00:00.000.
        calendar.clear();
        // Calendar months are 0-based, hence month - 1.
        calendar.set(year, month - 1, 1);
        // The day is kept inside the month: rangeOf(2023, 2, 31, ...) gives 28 February, and a day
        // of 0 or less gives the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, Math.max(1, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
        if (endOfDay) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
        }
        return calendar;
    }

    /** Shows date (kept within the range) on the wheels. */
    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        // The wheels show no milliseconds, so getTime always returns a whole second.
        current.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                // A field without a wheel takes its lowest value.
                current.set(FIELDS[i], i == 2 ? 1 : 0);
            }
        }
        // Clamping comes first so the limits and wheel positions are worked out from an in-range
        // date.
        clamp();
        refreshWheels();
    }

    /** Changes one field (month 1-12) and keeps the lower fields valid for the new date. */
    private void set(int field, int value) {
        if (field == 1) {
            // The month wheel gives 1-12, but Calendar takes 0-11.
            value = value - 1;
        }
        if (field == 1 || field == 0) {
            // A day past the new month's end (31 in February) becomes its last day.
            int day = current.get(Calendar.DAY_OF_MONTH);
            // Moving to day 1 first stops a lenient Calendar from rolling over: 31 January set to
            // February would become 2 or 3 March.
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[field], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[field], value);
        }
        // A change can leave the range, for example a later month in the end year. Clamping then
        // snaps to the bound, which can change other fields too.
        clamp();
        refreshWheels();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** Whether the fields above index all equal those of bound. */
    private boolean sameAbove(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (current.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    /** The lowest and highest value field i may take, given the fields above it. */
    private int[] limits(int i) {
        int low;
        int high;
        switch (i) {
            case 0:
                return new int[]{start.get(Calendar.YEAR), end.get(Calendar.YEAR)};
            case 1:
                low = 1;
                high = 12;
                break;
            case 2:
                low = 1;
                // This depends on the month and year already in current.
                high = current.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case 3:
                low = 0;
                high = 23;
                break;
            default:
                low = 0;
                high = 59;
                break;
        }
        // The month is compared and returned 1-based.
        int offset = i == 1 ? 1 : 0;
        // A bound narrows a field only while every higher field equals it. With start 2020-03-15,
        // days start at 15 in March 2020 and at 1 in April.
        if (sameAbove(start, i)) {
            low = start.get(FIELDS[i]) + offset;
        }
        if (sameAbove(end, i)) {
            high = end.get(FIELDS[i]) + offset;
        }
        return new int[]{low, high};
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int[] limit = limits(i);
            String[] labels = new String[limit[1] - limit[0] + 1];
            for (int v = limit[0]; v <= limit[1]; v++) {
                // Time fields are padded to two digits, so 5 minutes reads "05分".
                labels[v - limit[0]] = (i >= 3 && v < 10 ? "0" + v : String.valueOf(v)) + SUFFIX[i];
            }
            // This is kept so the listener and getTime can turn a wheel index back into a value.
            firstValue[i] = limit[0];
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            setLabels(wheels[i], labels, value - limit[0]);
        }
    }

    /** The date the wheels show now. */
    public Date getTime() {
        // The wheels are read again, so a value set on a wheel directly also counts.
        for (int i = 0; i < 6; i++) {
            // Only a wheel that differs from current calls set, because each set rebuilds every
            // wheel.
            if (wheels[i] != null) {
                int value = firstValue[i] + wheels[i].getValue();
                int shown = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                if (value != shown) {
                    set(i, value);
                }
            }
        }
        return current.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), getClickView());
        }
    }
}
