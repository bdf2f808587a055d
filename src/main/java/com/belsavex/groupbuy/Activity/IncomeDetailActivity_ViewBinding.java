/*
 * Finds IncomeDetailActivity's close button, refresh layout, list and error container in a source
 * view, the window's decor view by default, and stores them in the activity's fields. The close
 * button's clicks go to the activity's onClick through butterknife's DebouncingOnClickListener.
 * unbind nulls every field and removes that listener.
 */
package com.belsavex.groupbuy.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
    private IncomeDetailActivity target;

    /**
     * Holds the close button so unbind can still remove its listener after the target's fields are
     * nulled.
     */
    private View view2131296577;

    public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IncomeDetailActivity_ViewBinding(final IncomeDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.close_incomedetal, "field 'close_incomedetal' and method 'onClick'");
        target.close_incomedetal = Utils.castView(view, R.id.close_incomedetal, "field 'close_incomedetal'", ImageView.class);
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // rl_error is bound to the errorContainer id, not to an id of the same name.
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        IncomeDetailActivity target = this.target;
        // A second unbind throws IllegalStateException because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close_incomedetal = null;
        target.mMainRefresh = null;
        target.recycle = null;
        target.rl_error = null;

        view2131296577.setOnClickListener(null);
        view2131296577 = null;
    }
}
