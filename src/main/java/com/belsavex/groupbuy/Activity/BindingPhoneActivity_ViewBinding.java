/*
 * Wires BindingPhoneActivity to its layout. The constructor finds the back area, both input fields
 * and both buttons by id and assigns them to the activity. It attaches debounced click listeners
 * to the back area, the code button and the login button, and all three call the same onClick,
 * which switches on the view id. unbind clears the five activity fields and those three listeners,
 * and may run once per binding.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  private View view2131296257;

  private View view2131296521;

  private View view2131297080;

  /**
   * Searches from the decor view, so the activity's layout must be set before this constructor
   * runs.
   */
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The clickable view is looked up once and then cast. A layout widget of the wrong type fails
    // with an error that names the field, not silently.
    view = Utils.findRequiredView(source, R.id.Auto_close_binding, "field 'Auto_close_binding' and method 'onClick'");
    target.Auto_close_binding = Utils.castView(view, R.id.Auto_close_binding, "field 'Auto_close_binding'", AutoRelativeLayout.class);
    view2131296257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input fields only get assigned and have no listener here; their text watchers are added
    // in the activity's init.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_code, "field 'but_code' and method 'onClick'");
    target.but_code = Utils.castView(view, R.id.but_code, "field 'but_code'", Button.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view2131297080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // Guards against a second unbind, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Auto_close_binding = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.but_code = null;
    target.login = null;

    // Removing the listeners drops their reference to the activity, which they capture through the
    // final target parameter.
    view2131296257.setOnClickListener(null);
    view2131296257 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131297080.setOnClickListener(null);
    view2131297080 = null;
  }
}
