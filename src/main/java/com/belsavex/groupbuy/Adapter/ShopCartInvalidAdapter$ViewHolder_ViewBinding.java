/*
 * Binds and releases the six view fields of the invalid-item row holder. The constructor finds
 * each id under the source view and stores it with the field's widget type; unbind nulls the
 * holder reference and every field. Unbind is allowed once per binding, and a second call throws
 * because the target is already cleared.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class ShopCartInvalidAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartInvalidAdapter.ViewHolder target;

  public ShopCartInvalidAdapter$ViewHolder_ViewBinding(ShopCartInvalidAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // As with the regular cart row, a missing id or a wrong view type makes the lookup throw,
    // naming the field.
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeMenuLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCartInvalidAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_good = null;
    target.tv_name = null;
    target.tv_delete = null;
    target.sml = null;
    target.tv_price = null;
    target.ll = null;
  }
}
