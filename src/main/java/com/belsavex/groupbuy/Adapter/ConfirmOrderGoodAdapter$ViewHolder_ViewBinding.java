/*
 * Connects the views of one order-confirmation goods row to the fields of a
 * ConfirmOrderGoodAdapter.ViewHolder, and later releases them. The constructor finds each required
 * id in the row view and assigns it to the matching field. unbind clears the stored target before
 * it nulls the fields, so calling it a second time throws.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ConfirmOrderGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConfirmOrderGoodAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderGoodAdapter$ViewHolder_ViewBinding(ConfirmOrderGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Several field names do not match their ids. tv_vale comes from R.id.tv_value and tv_price
    // from R.id.tv_money, and et_num is bound as a TextView.
    target.tv_vale = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_vale'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_price'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_cut = Utils.findRequiredViewAsType(source, R.id.tv_cut, "field 'tv_cut'", TextView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // If any of these lookups fails because the id is absent or the view type differs, the whole
    // binding fails and the quoted field name appears in the error.
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first, and this is what turns a second unbind into the
    // IllegalStateException above.
    this.target = null;

    target.tv_name = null;
    target.tv_vale = null;
    target.et_num = null;
    target.tv_price = null;
    target.iv_good = null;
    target.tv_cut = null;
    target.tv_add = null;
    target.tv_num = null;
    target.ll_num = null;
  }
}
