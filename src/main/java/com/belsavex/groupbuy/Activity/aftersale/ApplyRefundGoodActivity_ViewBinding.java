/*
 * Binds ApplyRefundGoodActivity's close button, title, list and submit view by resource id. Clicks
 * on the close and submit views go through debounced listeners to the activity's onClick. unbind()
 * clears the fields and those listeners, and it may run only once.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ApplyRefundGoodActivity_ViewBinding implements Unbinder {
    private ApplyRefundGoodActivity target;

    private View titleCloseView;
    private View tvSubmitView;

    public ApplyRefundGoodActivity_ViewBinding(ApplyRefundGoodActivity target) {
        // Searches from the window's decor view, so all four ids must be in the activity's content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyRefundGoodActivity_ViewBinding(final ApplyRefundGoodActivity target, View source) {
        this.target = target;

        // The view found here is cast for the field, given the listener and kept in titleCloseView
        // so unbind() can remove the listener.
        View view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
        target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
        titleCloseView = view;
        // Debounced, so a quick double tap calls onClick once; onClick tells close from submit by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        // Field listView is read from id listview, so a rename of either needs this line changed.
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ApplyRefundGoodActivity target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.listView = null;
        target.tv_submit = null;

        // Removing the listeners ends the link from these views to the activity that the anonymous
        // listeners hold.
        titleCloseView.setOnClickListener(null);
        titleCloseView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
