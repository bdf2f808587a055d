/*
 * Assigns an IncomeDetailAdapter.HeadViewHolder's three text fields from the views with matching
 * ids in one income row, and clears them on unbind. Each lookup throws if its id is absent or has
 * another view type, and a second unbind throws because the target is cleared first.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class IncomeDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private IncomeDetailAdapter.HeadViewHolder target;

  public IncomeDetailAdapter$HeadViewHolder_ViewBinding(IncomeDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.text_money = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'text_money'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
  }

  @Override
  public void unbind() {
    IncomeDetailAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_money = null;
    target.remark = null;
    target.createTime = null;
  }
}
