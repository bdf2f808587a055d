// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), written for this project.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A segmented control: a framed row of text tabs, the current one filled with the accent colour.
 */
public class SegmentTabLayout extends BaseTabRow {

    public SegmentTabLayout(Context context) {
        this(context, null, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Frame colour, stroke and corner radius are fixed here; FlycoTabLayout takes them from
        // tl_ attributes.
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke((int) Math.max(1, density), COLOR_SELECTED);
        frame.setCornerRadius(4 * density);
        setBackground(frame);
        int stroke = (int) Math.max(1, density);
        setPadding(stroke, stroke, stroke, stroke);
    }

    /** Replaces the tabs with one per title. */
    public void setTabData(String[] titles) {
        tabsContainer.removeAllViews();
        // Null or empty titles leave an empty row here, where FlycoTabLayout throws
        // IllegalStateException.
        if (titles != null) {
            for (String title : titles) {
                TextView tv = new TextView(getContext());
                tv.setText(title);
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int pad = (int) (6 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, pad, pad, pad);
                addTab(tv);
            }
        }
        updateTabs();
    }

    @Override
    protected void updateTab(View tab, int position, boolean selected) {
        TextView tv = (TextView) tab;
        tv.setTextColor(selected ? Color.WHITE : COLOR_SELECTED);
        tv.setBackgroundColor(selected ? COLOR_SELECTED : Color.TRANSPARENT);
        tv.setSelected(selected);
    }
}
