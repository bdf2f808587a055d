/*
 * Binds the order-row holder's view fields to views found by resource id in a row view, and clears
 * them again on unbind. The constructor needs every listed id in the row layout, and unbind may
 * run only once per binding, because a second call finds the target already cleared and throws.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class OrderListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private OrderListAdapter.HeadViewHolder target;

  public OrderListAdapter$HeadViewHolder_ViewBinding(OrderListAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type, so a layout change that drops or retypes one of these views breaks the row
    // as soon as it is bound.
    target.childListView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'childListView'", ChildListView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.autolinear = Utils.findRequiredViewAsType(source, R.id.autolinear, "field 'autolinear'", AutoLinearLayout.class);
    target.convertView = Utils.findRequiredViewAsType(source, R.id.convertView, "field 'convertView'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.childListView = null;
    target.tv_state = null;
    target.tv_all_money = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.iv_more = null;
    target.autolinear = null;
    target.convertView = null;
  }
}
