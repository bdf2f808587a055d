/*
 * Fills the six view fields of AddAddressListAdapter.ViewHolder from its row view when
 * ButterKnife.bind(this, view) runs in that holder's constructor. unbind later clears the same
 * fields. Each lookup throws if the layout lacks the id or the view is of another type.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AddAddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddAddressListAdapter.ViewHolder target;

  public AddAddressListAdapter$ViewHolder_ViewBinding(AddAddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The field ll_delete is bound to the layout id ll_delect, so renaming either one means
    // updating this line and the @BindView in the holder.
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delect, "field 'll_delete'", LinearLayout.class);
    target.ll_editer = Utils.findRequiredViewAsType(source, R.id.ll_editer, "field 'll_editer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAddressListAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.iv_select = null;
    target.tv_address = null;
    target.ll_delete = null;
    target.ll_editer = null;
  }
}
