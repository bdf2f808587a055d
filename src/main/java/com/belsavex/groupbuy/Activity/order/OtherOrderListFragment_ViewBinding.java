/*
 * Copies the three views that OtherOrderListFragment declares with @BindView from the fragment's
 * inflated root into its fields, and clears those fields again on unbind.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherOrderListFragment_ViewBinding implements Unbinder {
  private OtherOrderListFragment target;

  @UiThread
  public OtherOrderListFragment_ViewBinding(OtherOrderListFragment target, View source) {
    // Each lookup is required, so a layout without refreshLayout, listview or errorContainer fails
    // here rather than later through a null field.
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherOrderListFragment target = this.target;
    // Unbind may run once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.rl_error = null;
  }
}
