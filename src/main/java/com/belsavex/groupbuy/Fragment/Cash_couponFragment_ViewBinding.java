/*
 * Fills the three view fields of a Cash_couponFragment from a layout by id, throwing if any view
 * is missing or of another type. unbind nulls those fields again. No listeners are attached, so
 * there is nothing else to detach. unbind works once; a second call throws because the target
 * reference was already cleared.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Cash_couponFragment_ViewBinding implements Unbinder {
  private Cash_couponFragment target;

  public Cash_couponFragment_ViewBinding(Cash_couponFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Cash_couponFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.rl_error = null;
  }
}
