// Stand-in for the FlycoTabLayout library (com.flyco.tablayout), written for this project.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * A row of tabs built from CustomTabEntity items: an icon (when the entity has one) above the
 * title. The current tab shows its selected icon and the accent colour.
 */
public class CommonTabLayout extends BaseTabRow {

    private final ArrayList<CustomTabEntity> tabEntitys = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs reach FrameLayout only; unlike FlycoTabLayout, this stub reads none of the tl_
     * styling attributes, so the colours and the 14sp text are fixed and no indicator is drawn.
     */
    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the tabs with one per entity. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.size() == 0) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        this.tabEntitys.clear();
        this.tabEntitys.addAll(tabEntitys);
        tabsContainer.removeAllViews();
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        for (CustomTabEntity entity : this.tabEntitys) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            addTab(tab);
        }
        updateTabs();
    }

    @Override
    protected void updateTab(View tab, int position, boolean selected) {
        LinearLayout box = (LinearLayout) tab;
        ImageView icon = (ImageView) box.getChildAt(0);
        TextView title = (TextView) box.getChildAt(1);
        CustomTabEntity entity = tabEntitys.get(position);
        int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setImageDrawable(null);
            icon.setVisibility(View.GONE);
        }
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        title.setSelected(selected);
    }
}
