/*
 * Binds ModifyPhoneActivity's views from a root view: each field is looked up by resource id, cast
 * to its widget type and written into the activity. Four of the views get click listeners, and all
 * of them forward to the activity's single onClick(View). The view fields kept here exist only so
 * unbind() can detach those listeners later. Every lookup is required, so the layout must already
 * hold each id with the expected widget type. unbind() reverses the work, and it can do so only
 * once.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
    private ModifyPhoneActivity target;
    /**
     * Holds the title_close view so unbind() can clear its listener; the next three fields do the
     * same for tv_send_num, tv_submit and iv_clear.
     */
    private View view2131297624;
    private View view2131297790;
    private View view2131297801;
    private View view2131296941;

    public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
        // Searches from the window's decor view, so the activity's content must already be in
        // place.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
        target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
        view2131297624 = view;
        // The debouncing listener ignores further clicks until the main thread has moved past the
        // current one. Each bound view passes itself, and onClick tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_send_num, "field 'tv_send_num' and method 'onClick'");
        target.tv_send_num = Utils.castView(view, R.id.tv_send_num, "field 'tv_send_num'", TextView.class);
        view2131297790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name and the id differ here: et_phone is looked up under et_phone_number.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view2131297801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClick'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        view2131296941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneActivity target = this.target;
        // A second call throws at once, because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.tv_send_num = null;
        target.et_phone = null;
        target.et_number = null;
        target.tv_submit = null;
        target.iv_clear = null;

        // Removing each listener drops the anonymous class's reference to the activity, so a view
        // that outlives the activity no longer calls into it.
        view2131297624.setOnClickListener(null);
        view2131297624 = null;
        view2131297790.setOnClickListener(null);
        view2131297790 = null;
        view2131297801.setOnClickListener(null);
        view2131297801 = null;
        view2131296941.setOnClickListener(null);
        view2131296941 = null;
    }
}
