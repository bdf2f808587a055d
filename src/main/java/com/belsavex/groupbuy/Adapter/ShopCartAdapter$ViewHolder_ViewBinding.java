/*
 * Wires the cart row holder's fields to the views of an inflated row, and later releases them. The
 * constructor looks up each view id under the given source view and stores it, cast to the field's
 * widget type, into the holder. unbind then clears the holder reference and sets every field back
 * to null. One binding instance serves one holder, and unbind may run only once.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ShopCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShopCartAdapter.ViewHolder target;

  public ShopCartAdapter$ViewHolder_ViewBinding(ShopCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing under source or the view
    // is not of the expected type. A layout change therefore fails on the first bind rather than
    // showing up later as a null.
    target.ll_good_type = Utils.findRequiredViewAsType(source, R.id.ll_good_type, "field 'll_good_type'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The field tv_value is filled from the id tv_valu; the two names differ, so renaming either
    // side must keep this pairing.
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_valu, "field 'tv_value'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_cut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeMenuLayout.class);
    target.rl_value = Utils.findRequiredViewAsType(source, R.id.rl_value, "field 'rl_value'", RelativeLayout.class);
    target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references keeps the views from staying reachable through the holder after
    // unbinding.
    target.ll_good_type = null;
    target.tv_name = null;
    target.tv_value = null;
    target.et_num = null;
    target.tv_price = null;
    target.iv_good = null;
    target.iv_select = null;
    target.tv_cut = null;
    target.tv_add = null;
    target.tv_delete = null;
    target.sml = null;
    target.rl_value = null;
    target.rl_select = null;
    target.ll = null;
    target.tv_tip = null;
  }
}
