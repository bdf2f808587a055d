/*
 * Binds eleven fields of ReportlistAdapter.HeadViewHolder to views found by id under a source
 * view, and clears them again in unbind. Because the constructor uses findRequiredViewAsType, it
 * throws if any id is absent or has another view type. unbind may run only once for each binding,
 * since it nulls target before it clears the fields.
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

public class ReportlistAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where null then marks the bindings as cleared.
   */
  private ReportlistAdapter.HeadViewHolder target;

  @UiThread
  public ReportlistAdapter$HeadViewHolder_ViewBinding(ReportlistAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error that is thrown when the id is missing or the view
    // is not the requested class.
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.goodsAmount = Utils.findRequiredViewAsType(source, R.id.goodsAmount, "field 'goodsAmount'", TextView.class);
    target.orderPromotionAmount = Utils.findRequiredViewAsType(source, R.id.orderPromotionAmount, "field 'orderPromotionAmount'", TextView.class);
    target.payAmount = Utils.findRequiredViewAsType(source, R.id.payAmount, "field 'payAmount'", TextView.class);
    target.receiverName = Utils.findRequiredViewAsType(source, R.id.receiverName, "field 'receiverName'", TextView.class);
    target.receiverPhone = Utils.findRequiredViewAsType(source, R.id.receiverPhone, "field 'receiverPhone'", TextView.class);
    target.receiverAddress = Utils.findRequiredViewAsType(source, R.id.receiverAddress, "field 'receiverAddress'", TextView.class);
    target.goodsCoverImg = Utils.findRequiredViewAsType(source, R.id.goodsCoverImg, "field 'goodsCoverImg'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsSpec = Utils.findRequiredViewAsType(source, R.id.goodsSpec, "field 'goodsSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportlistAdapter.HeadViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, so the holder no longer keeps
    // them reachable.
    target.orderNo = null;
    target.createTime = null;
    target.goodsAmount = null;
    target.orderPromotionAmount = null;
    target.payAmount = null;
    target.receiverName = null;
    target.receiverPhone = null;
    target.receiverAddress = null;
    target.goodsCoverImg = null;
    target.goodsName = null;
    target.goodsSpec = null;
  }
}
