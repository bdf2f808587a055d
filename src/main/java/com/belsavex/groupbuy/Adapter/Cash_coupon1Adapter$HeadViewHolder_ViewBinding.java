/*
 * Wires the selectable-coupon row holder to its layout. The constructor finds the value, the check
 * icon, two background containers, the validity text, the type name and the type views by id, and
 * stores each in the holder with its widget type. unbind sets those same seven fields back to
 * null.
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
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class Cash_coupon1Adapter$HeadViewHolder_ViewBinding implements Unbinder {
  private Cash_coupon1Adapter.HeadViewHolder target;

  @UiThread
  public Cash_coupon1Adapter$HeadViewHolder_ViewBinding(
      Cash_coupon1Adapter.HeadViewHolder target, View source) {
    this.target = target;

    target.parValue = Utils.findRequiredViewAsType(source, R.id.parValue, "field 'parValue'", TextView.class);
    // text_type is bound as an ImageView here, matching the holder's field; the layout's view
    // under that id must be an image view or the lookup throws.
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", ImageView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.autolin = Utils.findRequiredViewAsType(source, R.id.autolin, "field 'autolin'", AutoLinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.couponTypeName = Utils.findRequiredViewAsType(source, R.id.couponTypeName, "field 'couponTypeName'", TextView.class);
    target.couponType = Utils.findRequiredViewAsType(source, R.id.couponType, "field 'couponType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Cash_coupon1Adapter.HeadViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parValue = null;
    target.text_type = null;
    target.autorela = null;
    target.autolin = null;
    target.time = null;
    target.couponTypeName = null;
    target.couponType = null;
  }
}
