/*
 * Wires a CustomerdataAdapter.HeadViewHolder to the views of one inflated customer row: the
 * constructor looks up each required view by id in source and assigns it to the matching holder
 * field, and unbind sets those fields back to null. ButterKnife.bind(this, itemView) in the holder
 * reaches this class through its name.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class CustomerdataAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private CustomerdataAdapter.HeadViewHolder target;

  public CustomerdataAdapter$HeadViewHolder_ViewBinding(CustomerdataAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is absent or the view has
    // another type, so the row layout must contain all eight ids with these view classes.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.orderSum = Utils.findRequiredViewAsType(source, R.id.orderSum, "field 'orderSum'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
    target.fenxiaoFee = Utils.findRequiredViewAsType(source, R.id.fenxiaoFee, "field 'fenxiaoFee'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    CustomerdataAdapter.HeadViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind call throw instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.level = null;
    target.mobile = null;
    target.orderSum = null;
    target.orderNum = null;
    target.fenxiaoFee = null;
    target.autorela = null;
  }
}
