/*
 * Wires the coupon-list row holder to its layout. The constructor finds the value text, two
 * background containers, the action label, the validity text, the type and the type name by id,
 * and stores each in the holder cast to its widget type. unbind nulls the same seven fields.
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
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class Cash_couponAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private Cash_couponAdapter.HeadViewHolder target;

  @UiThread
  public Cash_couponAdapter$HeadViewHolder_ViewBinding(
      Cash_couponAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.parValue = Utils.findRequiredViewAsType(source, R.id.parValue, "field 'parValue'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.autolin = Utils.findRequiredViewAsType(source, R.id.autolin, "field 'autolin'", AutoLinearLayout.class);
    // Here text_type is a TextView, unlike the image view in the selectable coupon row, so this
    // holder must be paired with a layout whose text_type is a text view.
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.couponType, "field 'couponType'", TextView.class);
    target.couponTypeName = Utils.findRequiredViewAsType(source, R.id.couponTypeName, "field 'couponTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cash_couponAdapter.HeadViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parValue = null;
    target.autorela = null;
    target.autolin = null;
    target.text_type = null;
    target.time = null;
    target.couponType = null;
    target.couponTypeName = null;
  }
}
