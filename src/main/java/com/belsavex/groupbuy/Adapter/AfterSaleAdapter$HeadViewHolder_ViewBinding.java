/*
 * Fills the five view fields of AfterSaleAdapter.HeadViewHolder from its row view when that
 * holder's constructor calls ButterKnife.bind, and unbind clears them again. A missing id or a
 * view of the wrong type throws during binding.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AfterSaleAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private AfterSaleAdapter.HeadViewHolder target;

  public AfterSaleAdapter$HeadViewHolder_ViewBinding(AfterSaleAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // The generic ids tv_1 and tv_2 bind to tv_detail and tv_delete, so the layout ids and these
    // field names must change together.
    target.tv_detail = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_detail'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_delete'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterSaleAdapter.HeadViewHolder target = this.target;
    // Once unbind has run, target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detail = null;
    target.tv_delete = null;
    target.tv_name = null;
    target.iv_good = null;
    target.tv_state = null;
  }
}
