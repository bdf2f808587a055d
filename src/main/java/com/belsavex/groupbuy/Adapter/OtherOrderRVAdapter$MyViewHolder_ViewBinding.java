/*
 * Looks up each view of an OtherOrderRVAdapter.MyViewHolder by resource id inside the given item
 * view and stores it in the holder, then clears every field again on unbind. Several field names
 * differ from their ids: tv_state comes from tv_status, tv_order from tv_order_num, tv_good from
 * tv_good_name, tv_pay from tv_pay_money and tv_income from tv_income_money.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class OtherOrderRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OtherOrderRVAdapter.MyViewHolder target;

  public OtherOrderRVAdapter$MyViewHolder_ViewBinding(OtherOrderRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the item layout or the view has
    // another class; the quoted text names the field, not the id, in that error.
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_state'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_good = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tv_income'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherOrderRVAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_type = null;
    target.tv_state = null;
    target.tv_order = null;
    target.iv_good = null;
    target.tv_good = null;
    target.tv_pay = null;
    target.tv_income = null;
    target.tv_source = null;
    target.tv_date = null;
  }
}
