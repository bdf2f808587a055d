/*
 * Binds the close button, title and WebView of PersonalInformationListActivity from a root view
 * and routes close-button clicks to its onClick(View). unbind() undoes both, and only once. A
 * missing id or a wrong widget type makes construction throw.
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

public class PersonalInformationListActivity_ViewBinding implements Unbinder {
    private PersonalInformationListActivity target;
    /**
     * Holds the close view only so unbind() can remove its listener.
     */
    private View view2131297624;

    public PersonalInformationListActivity_ViewBinding(PersonalInformationListActivity target) {
        // The decor view is the search root, so the activity's content must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    public PersonalInformationListActivity_ViewBinding(final PersonalInformationListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
        target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
        view2131297624 = view;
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
        PersonalInformationListActivity target = this.target;
        // A second unbind() throws because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.webview = null;

        // Detaching the listener drops its hold on the activity.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
    }
}
