/*
 * Binds the four views of SuCaiListFragment by resource id and clears them on unbind.
 * findRequiredViewAsType throws when a view is missing or has another type, naming the field in
 * its message.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SuCaiListFragment_ViewBinding implements Unbinder {
  private SuCaiListFragment target;

  public SuCaiListFragment_ViewBinding(SuCaiListFragment target, View source) {
    // Kept so that unbind() knows which fragment's fields to clear.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuCaiListFragment target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.rl_error = null;
    target.iv_top = null;
  }
}
