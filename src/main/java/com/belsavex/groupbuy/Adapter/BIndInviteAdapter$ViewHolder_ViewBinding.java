/*
 * Wires the invite row holder to its layout. The constructor finds the bind button, name, ID text
 * and avatar by id and stores them in the holder, and unbind clears them again. A missing id or a
 * wrong view type makes the lookup throw, with the field named in its message.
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

public class BIndInviteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BIndInviteAdapter.ViewHolder target;

  @UiThread
  public BIndInviteAdapter$ViewHolder_ViewBinding(BIndInviteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BIndInviteAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_bind = null;
    target.tv_name = null;
    target.tv_id = null;
    target.iv_head = null;
  }
}
