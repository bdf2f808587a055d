/*
 * Binds the six views of a coupon-center list item into CouponcenterAdapter.ViewHolder, and can
 * clear them again. The constructor finds each view by id in the row root; unbind nulls the fields
 * and the holder reference.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class CouponcenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. Any further unbind call then throws IllegalStateException.
   */
  private CouponcenterAdapter.ViewHolder target;

  public CouponcenterAdapter$ViewHolder_ViewBinding(CouponcenterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if an id is missing from source or its view is not of the requested type, so the item
    // layout must declare all six ids.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.goodsDescription = Utils.findRequiredViewAsType(source, R.id.goodsDescription, "field 'goodsDescription'", TextView.class);
    target.saledStorage = Utils.findRequiredViewAsType(source, R.id.saledStorage, "field 'saledStorage'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
    target.goodsMarketprice = Utils.findRequiredViewAsType(source, R.id.goodsMarketprice, "field 'goodsMarketprice'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponcenterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.goodsName = null;
    target.goodsDescription = null;
    target.saledStorage = null;
    target.goodsPrice = null;
    target.goodsMarketprice = null;
  }
}
