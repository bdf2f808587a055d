/*
 * A GridView that measures itself at the full height of all its rows instead of a scrolling
 * viewport, so it can sit inside another scrolling container.
 */
package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 重写后的gridview，高度展开以显示全部条目
 */

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // AT_MOST with Integer.MAX_VALUE >> 2 lets the grid grow to fit its content. The shift
        // keeps the size clear of the two high bits that MeasureSpec uses for the mode. The width
        // spec is passed through unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
