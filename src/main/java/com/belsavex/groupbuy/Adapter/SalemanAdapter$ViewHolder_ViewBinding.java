/*
 * Binds the six view fields of SalemanAdapter.ViewHolder to views found by id under a source view,
 * and clears them in unbind. A missing id or a view of the wrong class makes the constructor
 * throw. A second call to unbind throws IllegalStateException, because the first call sets target
 * to null.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.RoundImageView;

public class SalemanAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to detect that the bindings
   * were already cleared.
   */
  private SalemanAdapter.ViewHolder target;

  @UiThread
  public SalemanAdapter$ViewHolder_ViewBinding(SalemanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    target.text_mobile = Utils.findRequiredViewAsType(source, R.id.text_mobile, "field 'text_mobile'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.yongjin = Utils.findRequiredViewAsType(source, R.id.yongjin, "field 'yongjin'", TextView.class);
    // The avatar must be a RoundImageView in the layout, or the type check in
    // findRequiredViewAsType fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalemanAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind rather than silently nulling the fields of an already released
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_name = null;
    target.text_mobile = null;
    target.createTime = null;
    target.text_status = null;
    target.yongjin = null;
    target.avatar = null;
  }
}
