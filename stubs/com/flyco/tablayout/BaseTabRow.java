// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), written for this project.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * The part SegmentTabLayout and CommonTabLayout share: a row of equally wide tabs, the current
 * index, and the tap handling that calls the OnTabSelectListener.
 */
abstract class BaseTabRow extends FrameLayout {

    /**
     * Fixed colours; the library reads them from tl_* attributes, which are ignored here.
     */
    static final int COLOR_SELECTED = Color.parseColor("#EF050B");
    static final int COLOR_UNSELECTED = Color.parseColor("#666666");

    protected final LinearLayout tabsContainer;
    private int currentTab;
    private OnTabSelectListener listener;

    BaseTabRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Adds one tab view at the end of the row and makes it clickable. */
    protected void addTab(View tab) {
        final int position = tabsContainer.getChildCount();
        tab.setClickable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTab != position) {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    /** Restyles every tab after the current index changed or the tabs were rebuilt. */
    protected abstract void updateTab(View tab, int position, boolean selected);

    protected void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            updateTab(tabsContainer.getChildAt(i), i, i == currentTab);
        }
    }

    /** Selects a tab without telling the listener, as the library does. */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
