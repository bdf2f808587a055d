/*
 * Binds MyInviteActivity's eight view fields from a root view and wires the close button to the
 * activity's onClick(View). unbind() later nulls the fields and detaches that listener. Every
 * lookup is required, so construction throws if an id is missing or has the wrong widget type.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class MyInviteActivity_ViewBinding implements Unbinder {
    private MyInviteActivity target;
    /**
     * Kept only so unbind() can remove the close button's listener.
     */
    private View view2131297624;

    public MyInviteActivity_ViewBinding(MyInviteActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyInviteActivity_ViewBinding(final MyInviteActivity target, View source) {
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
        // Views with no click handling are found and cast in one call each; a mismatched widget
        // type throws instead of binding the wrong view.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.iv_qrc = Utils.findRequiredViewAsType(source, R.id.iv_qrc, "field 'iv_qrc'", ImageView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.autorelative = Utils.findRequiredViewAsType(source, R.id.autorelative, "field 'autorelative'", AutoRelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyInviteActivity target = this.target;
        // Unbinding twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.tv_name = null;
        target.tv_data = null;
        target.iv_head = null;
        target.iv_qrc = null;
        target.tv_id = null;
        target.autorelative = null;

        // Clearing the listener stops the close view from calling into the activity after
        // unbinding.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
    }
}
