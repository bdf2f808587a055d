/*
 * Connects HelpListActivity's view fields to the views in its layout, forwards taps on the close
 * button to the activity's onClick, and undoes all of it in unbind. The one-argument constructor
 * searches from the window's decor view, so it must run after the activity's content view is set.
 * unbind may run only once per binding.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HelpListActivity_ViewBinding implements Unbinder {
    private HelpListActivity target;

    /**
     * Kept only so unbind can detach the click listener from the close button it was attached to.
     */
    private View view2131297624;

    public HelpListActivity_ViewBinding(HelpListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpListActivity_ViewBinding(final HelpListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, and the message names the field.
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
        target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
        view2131297624 = view;
        // The debouncing listener drops repeat taps that arrive in quick succession, so a burst of
        // taps does not run onClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HelpListActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_error = null;
        target.title_close = null;
        target.title_name = null;
        target.listView = null;
        target.refreshLayout = null;

        view2131297624.setOnClickListener(null);
        view2131297624 = null;
    }
}
