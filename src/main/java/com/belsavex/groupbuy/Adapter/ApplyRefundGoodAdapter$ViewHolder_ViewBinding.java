/*
 * Wires the refund-goods row holder to its layout. The constructor looks up seven views in the
 * inflated row by id and stores each one, cast to its widget type, in the holder's fields; unbind
 * later sets those same fields back to null. ButterKnife.bind in the holder's constructor runs
 * this constructor, so the fields are filled before getView first touches them.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ApplyRefundGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ApplyRefundGoodAdapter.ViewHolder target;

  @UiThread
  public ApplyRefundGoodAdapter$ViewHolder_ViewBinding(ApplyRefundGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view has a different type.
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_cut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundGoodAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select = null;
    target.iv_good = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_cut = null;
    target.tv_add = null;
    target.et_num = null;
  }
}
