/*
 * Connects StartActivity's breakground field to the view with id breakground and clears it again
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class StartActivity_ViewBinding implements Unbinder {
  private StartActivity target;

  public StartActivity_ViewBinding(StartActivity target) {
    // With no source view given, views are looked up from the window's decor view, so this must
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public StartActivity_ViewBinding(StartActivity target, View source) {
    this.target = target;

    target.breakground = Utils.findRequiredViewAsType(source, R.id.breakground, "field 'breakground'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.breakground = null;
  }
}
