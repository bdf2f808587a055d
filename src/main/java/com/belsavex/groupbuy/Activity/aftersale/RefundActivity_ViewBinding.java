/*
 * Binds RefundActivity's view fields to the views of its layout and forwards clicks on the close
 * icon, reason arrow and submit button to the activity's onClick. The one-argument constructor
 * binds against the window's decor view, so the activity's content must already be set. unbind
 * clears every field and the three click listeners, and a second call throws.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    /**
     * The three clickable views, kept so unbind can remove their listeners.
     */
    private View view2131297624;
    private View view2131296969;
    private View view2131297801;

    public RefundActivity_ViewBinding(RefundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
        target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
        view2131297624 = view;
        // Debouncing drops a click that arrives too soon after another one, so a quick double tap
        // on submit, for example, triggers one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_raw, "field 'iv_raw' and method 'onClick'");
        target.iv_raw = Utils.castView(view, R.id.iv_raw, "field 'iv_raw'", ImageView.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131297801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RefundActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the state check above catches any later call.
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.rl = null;
        target.iv_raw = null;
        target.tv_reason = null;
        target.tv_money = null;
        target.et_content = null;
        target.tv_submit = null;

        // Removing the listeners stops the views from holding onto the activity through the inner
        // classes.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131297801.setOnClickListener(null);
        view2131297801 = null;
    }
}
