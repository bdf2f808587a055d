/*
 * Binds SDKSharingListActivity's close button, title and WebView from a root view and sends close
 * clicks to the activity's onClick(View). unbind() then nulls the fields and detaches the
 * listener, and it can do so only once.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class SDKSharingListActivity_ViewBinding implements Unbinder {
    private SDKSharingListActivity target;
    /**
     * Kept for unbind() to clear the close button's click listener.
     */
    private View view2131297624;

    public SDKSharingListActivity_ViewBinding(SDKSharingListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SDKSharingListActivity_ViewBinding(final SDKSharingListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
        target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
        view2131297624 = view;
        // Repeat clicks that arrive before the main thread re-enables clicking are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        SDKSharingListActivity target = this.target;
        // Throws on a repeated unbind instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.webview = null;

        // After the listener is removed, the view no longer reaches the activity.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
    }
}
