/*
 * Connects the six view fields of SelfsaleAdapter.HeadViewHolder to the views of an inflated row,
 * and later releases them. The constructor looks each view up by id in the given source view and
 * casts it to the field's type; unbind clears the same fields.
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

public class SelfsaleAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private SelfsaleAdapter.HeadViewHolder target;

  @UiThread
  public SelfsaleAdapter$HeadViewHolder_ViewBinding(SelfsaleAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name appears in the message.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", RoundImageView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'createDate'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    target.fenxiaoFee = Utils.findRequiredViewAsType(source, R.id.fenxiaoFee, "field 'fenxiaoFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfsaleAdapter.HeadViewHolder target = this.target;
    // unbind may run only once per binding: the target is cleared before the fields, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.orderSn = null;
    target.goodsName = null;
    target.createDate = null;
    target.goodsNum = null;
    target.fenxiaoFee = null;
  }
}
