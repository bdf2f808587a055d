/*
 * Binds AllOrderActivity's views. The constructor fills tab, viewPager and bt from the layout and
 * puts debouncing click listeners on the close, search and refund views, each forwarding to
 * target.onClick. unbind undoes this by nulling the fields and listeners, and it may run only
 * once.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;

public class AllOrderActivity_ViewBinding implements Unbinder {
  private AllOrderActivity target;

  private View titleCloseView;

  private View llSearchView;

  private View tvRefundView;

  @UiThread
  public AllOrderActivity_ViewBinding(AllOrderActivity target) {
    // With no root given, the window's decor view serves as the whole layout to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllOrderActivity_ViewBinding(final AllOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or wrong view type throws at bind time, naming the
    // field or method.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.bt = Utils.findRequiredViewAsType(source, R.id.circle_button, "field 'bt'", DragFloatActionButton.class);
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
    // Kept so unbind can detach this listener later.
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onClick'");
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.bt = null;

    // Removing the listeners drops their references to the activity.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
  }
}
