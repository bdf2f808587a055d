/*
 * Binds WithdrawalamoutActivity's tab strip, pager, close button and title text to views under a
 * root view. Clicks on both the close button and the title text go through debouncing listeners to
 * the same onClick, which tells them apart by view id. unbind nulls the fields and detaches both
 * listeners, and throws if called a second time.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;

public class WithdrawalamoutActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, making a repeated unbind throw.
   */
  private WithdrawalamoutActivity target;

  /**
   * This view and textTitView are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View butCloseWithdrawalView;

  private View textTitView;

  @UiThread
  public WithdrawalamoutActivity_ViewBinding(WithdrawalamoutActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalamoutActivity_ViewBinding(final WithdrawalamoutActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a SlidingTabLayout.
    target.tabLayout_store = Utils.findRequiredViewAsType(source, R.id.tabLayout_store, "field 'tabLayout_store'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.but_close_withdrawal, "field 'but_close_withdrawal' and method 'onClick'");
    target.but_close_withdrawal = Utils.castView(view, R.id.but_close_withdrawal, "field 'but_close_withdrawal'", ImageView.class);
    butCloseWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The title text gets a click listener here; that click is what opens the detail list in the
    // activity's onClick.
    view = Utils.findRequiredView(source, R.id.text_tit, "field 'text_tit' and method 'onClick'");
    target.text_tit = Utils.castView(view, R.id.text_tit, "field 'text_tit'", TextView.class);
    textTitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalamoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a second call hits the check above.
    this.target = null;

    target.tabLayout_store = null;
    target.but_close_withdrawal = null;
    target.view_pager = null;
    target.text_tit = null;

    // Removing the listeners drops their references to the activity.
    butCloseWithdrawalView.setOnClickListener(null);
    butCloseWithdrawalView = null;
    textTitView.setOnClickListener(null);
    textTitView = null;
  }
}
