/*
 * Binds the three view fields of a MoneyAdapter row holder from a row view, and clears them on
 * unbind. The constructor looks up each id in the source view and throws if a required view is
 * absent. Unbind may run only once for each binding.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class MoneyAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MoneyAdapter.HeadViewHolder target;

  @UiThread
  public MoneyAdapter$HeadViewHolder_ViewBinding(MoneyAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.autolinear = Utils.findRequiredViewAsType(source, R.id.autolinear, "field 'autolinear'", AutoLinearLayout.class);
    target.text_Y = Utils.findRequiredViewAsType(source, R.id.text_Y, "field 'text_Y'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyAdapter.HeadViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind always reaches this throw rather
    // than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.autolinear = null;
    target.text_Y = null;
  }
}
