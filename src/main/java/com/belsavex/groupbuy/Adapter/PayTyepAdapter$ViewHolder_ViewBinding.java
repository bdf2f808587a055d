/*
 * Binds the four views of a PayTyepAdapter row holder to layout ids and clears them again. The
 * constructor fetches each required id from source, cast to the field's type. unbind resets the
 * target and each field, and throws if called a second time.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class PayTyepAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayTyepAdapter.ViewHolder target;

  @UiThread
  public PayTyepAdapter$ViewHolder_ViewBinding(PayTyepAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the requested class.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.text_balance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'text_balance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayTyepAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so the null check above catches repeated calls.
    this.target = null;

    target.iv_type = null;
    target.tv_name = null;
    target.iv_1 = null;
    target.text_balance = null;
  }
}
