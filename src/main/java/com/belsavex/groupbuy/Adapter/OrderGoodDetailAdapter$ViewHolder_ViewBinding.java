/*
 * Looks up each view of an OrderGoodDetailAdapter.ViewHolder by its resource id inside the given
 * row view and stores it in the holder's matching field, then clears all those fields again when
 * unbind is called.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class OrderGoodDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodDetailAdapter.ViewHolder target;

  public OrderGoodDetailAdapter$ViewHolder_ViewBinding(OrderGoodDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has a
    // different class, and the quoted text names the field in that error, so layout ids and field
    // types must stay in step.
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.rl_but = Utils.findRequiredViewAsType(source, R.id.rl_but, "field 'rl_but'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderGoodDetailAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_good = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tv_num = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.rl_but = null;
  }
}
