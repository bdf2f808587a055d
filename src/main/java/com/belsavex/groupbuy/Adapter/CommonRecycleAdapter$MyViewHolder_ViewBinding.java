/*
 * Binds the views of one collected-goods row to the fields of a CommonRecycleAdapter.MyViewHolder
 * and clears them again. The constructor looks up every id in the row view and stores the holder.
 * unbind may run only once per binding: it clears the stored target first, so a second call finds
 * null and throws.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class CommonRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CommonRecycleAdapter.MyViewHolder target;

  @UiThread
  public CommonRecycleAdapter$MyViewHolder_ViewBinding(CommonRecycleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has a different
    // type, and the quoted field name is used in that error message.
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeMenuLayout.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The field name differs from its id here: tv_ori_price is filled from R.id.tv_original_price.
    target.tv_ori_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_ori_price'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonRecycleAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of running twice.
    this.target = null;

    target.tv_delete = null;
    target.sml = null;
    target.iv_good = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tv_ori_price = null;
    target.ll = null;
  }
}
