/*
 * Attaches the four views of a PayAdapter row holder to their layout ids and releases them. The
 * constructor looks up each required id in source and casts it to the field's declared type.
 * unbind nulls those fields after clearing the target, so only the first call succeeds.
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
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class PayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PayAdapter.ViewHolder target;

  @UiThread
  public PayAdapter$ViewHolder_ViewBinding(PayAdapter.ViewHolder target, View source) {
    this.target = target;

    // A lookup throws, naming the field, when the id is absent or has another view type.
    target.select_alipay = Utils.findRequiredViewAsType(source, R.id.select_alipay, "field 'select_alipay'", ImageView.class);
    target.payInfo = Utils.findRequiredViewAsType(source, R.id.payInfo, "field 'payInfo'", TextView.class);
    target.img_alipay = Utils.findRequiredViewAsType(source, R.id.img_alipay, "field 'img_alipay'", ImageView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a later unbind hit the null check and throw.
    this.target = null;

    target.select_alipay = null;
    target.payInfo = null;
    target.img_alipay = null;
    target.pay = null;
  }
}
