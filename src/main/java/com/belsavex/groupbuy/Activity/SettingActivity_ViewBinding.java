/*
 * Binds SettingActivity's list, title close button and title text from the given root. Clicks on
 * the close button and on the exit text go to the activity's onClick. unbind clears the three
 * fields, detaches both listeners and throws if it is called again.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f090558;

  private View view7f0905b7;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required, so a layout without one of these ids fails at bind time with
    // the given description.
    target.setting_rv = Utils.findRequiredViewAsType(source, R.id.setting_rv, "field 'setting_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // tv_exit is wired only for clicks and has no field, so the saved view reference is the only
    // way unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
    view7f0905b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target also serves as the bound flag; null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting_rv = null;
    target.title_close = null;
    target.title_name = null;

    view7f090558.setOnClickListener(null);
    view7f090558 = null;
    view7f0905b7.setOnClickListener(null);
    view7f0905b7 = null;
  }
}
