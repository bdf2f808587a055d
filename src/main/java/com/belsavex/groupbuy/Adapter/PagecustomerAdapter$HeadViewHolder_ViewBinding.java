/*
 * Connects the five views of a PagecustomerAdapter row holder to their layout ids, and clears them
 * again. The constructor finds each required id in source and casts it to the field's type. unbind
 * nulls those fields and the target, and a second call throws.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;

public class PagecustomerAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind relies on this.
   */
  private PagecustomerAdapter.HeadViewHolder target;

  @UiThread
  public PagecustomerAdapter$HeadViewHolder_ViewBinding(PagecustomerAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in the message if the id is missing or the view is not a
    // CircleImageView. The same holds for the lookups below with their own types.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.xxmLevel = Utils.findRequiredViewAsType(source, R.id.xxmLevel, "field 'xxmLevel'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.registTime = Utils.findRequiredViewAsType(source, R.id.registTime, "field 'registTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagecustomerAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is reset first so a repeated unbind fails fast instead of clearing fields twice.
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.xxmLevel = null;
    target.mobile = null;
    target.registTime = null;
  }
}
