/*
 * Binds an IncomeDetailsActivity's close image, search image, sliding tab layout and view pager
 * into its fields, and sends clicks on both images to the activity's onClick. The constructor does
 * all the lookups and listener setup, and unbind reverses it by clearing the fields and detaching
 * both listeners. unbind may be called only once per binding.
 */
package com.belsavex.groupbuy.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;

public class IncomeDetailsActivity_ViewBinding implements Unbinder {
    private IncomeDetailsActivity target;

    private View view2131296497;
    private View view2131296853;

    public IncomeDetailsActivity_ViewBinding(IncomeDetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view has to be set
        // before this constructor runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeDetailsActivity_ViewBinding(final IncomeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.but_close_income, "field 'but_close_income' and method 'onClick'");
        target.but_close_income = Utils.castView(view, R.id.but_close_income, "field 'but_close_income'", ImageView.class);
        // The view is kept only so that unbind can remove its click listener later.
        view2131296497 = view;
        // The debouncing listener ignores rapid repeat clicks before it forwards the click to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_incomesearch, "field 'img_incomesearch' and method 'onClick'");
        target.img_incomesearch = Utils.castView(view, R.id.img_incomesearch, "field 'img_incomesearch'", ImageView.class);
        view2131296853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        IncomeDetailsActivity target = this.target;
        // target is nulled on the first call, so a second unbind fails here instead of silently
        // clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.but_close_income = null;
        target.img_incomesearch = null;
        target.tabLayout = null;
        target.view_pager = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with the views.
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
        view2131296853.setOnClickListener(null);
        view2131296853 = null;
    }
}
