/*
 * Binds ModifyLoginPasswordActivity's eight view fields to their layout views and sends taps on
 * the close, send-code, submit and clear views to its one onClick method; unbind clears them all.
 * When only the activity is given, lookups start at its decor view, so binding must come after
 * setContentView. A missing id or wrong view type throws at bind time, and the message names the
 * field.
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

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
    private ModifyLoginPasswordActivity target;

    /**
     * The four clickable views are held here so unbind can detach exactly the listeners it
     * attached.
     */
    private View view2131297624;
    private View view2131297790;
    private View view2131297801;
    private View view2131296941;

    public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyLoginPasswordActivity_ViewBinding(final ModifyLoginPasswordActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, checked against the
        // field's type, stored for unbinding, and given a debouncing listener that passes taps to
        // onClick.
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
        view = Utils.findRequiredView(source, R.id.tv_send_num, "field 'tv_send_num' and method 'onClick'");
        target.tv_send_num = Utils.castView(view, R.id.tv_send_num, "field 'tv_send_num'", TextView.class);
        view2131297790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fields with no click handling are found and type-checked in one call.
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
        // et_new_password is bound as a TextView to match the field's declared type; an EditText
        // also passes this cast.
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_password'", TextView.class);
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
        ModifyLoginPasswordActivity target = this.target;
        // Calling unbind twice fails here rather than clearing fields on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_close = null;
        target.title_name = null;
        target.tv_send_num = null;
        target.et_phone = null;
        target.et_number = null;
        target.tv_submit = null;
        target.et_password = null;
        target.iv_clear = null;

        // The listeners are removed after the fields are cleared, so the views no longer hold a
        // reference to the activity.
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
