/*
 * Connects Selfpurchase_savedActivity's annotated fields to views found under the given root and
 * fails at bind time when a required view is absent. Clicks on the close button and the date row
 * are routed to the activity's onClick. Both clickable views are kept in fields so unbind can
 * detach their listeners. unbind clears every bound field and may run only once.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class Selfpurchase_savedActivity_ViewBinding implements Unbinder {
  private Selfpurchase_savedActivity target;

  /**
   * Holds the close button so unbind can remove its listener after the activity's field has been
   * cleared.
   */
  private View view7f0900fd;

  /**
   * Holds the date row for the same reason.
   */
  private View view7f09006d;

  /**
   * Uses the activity window's decor view as the search root, so the content view must already be
   * set.
   */
  @UiThread
  public Selfpurchase_savedActivity_ViewBinding(Selfpurchase_savedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Selfpurchase_savedActivity_ViewBinding(final Selfpurchase_savedActivity target,
      View source) {
    this.target = target;

    View view;
    // The description text appears in the error raised when the view is missing or has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.but_close_self, "field 'but_close_self' and method 'onClick'");
    target.but_close_self = Utils.castView(view, R.id.but_close_self, "field 'but_close_self'", ImageView.class);
    view7f0900fd = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ptr_self = Utils.findRequiredViewAsType(source, R.id.ptr_self, "field 'ptr_self'", PtrClassicFrameLayout.class);
    target.load_self = Utils.findRequiredViewAsType(source, R.id.load_self, "field 'load_self'", LoadMoreListViewContainer.class);
    target.list_self = Utils.findRequiredViewAsType(source, R.id.list_self, "field 'list_self'", ListView.class);
    view = Utils.findRequiredView(source, R.id.auto_data, "field 'auto_data' and method 'onClick'");
    target.auto_data = Utils.castView(view, R.id.auto_data, "field 'auto_data'", AutoLinearLayout.class);
    view7f09006d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.selfMoney = Utils.findRequiredViewAsType(source, R.id.selfMoney, "field 'selfMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Selfpurchase_savedActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_self = null;
    target.ptr_self = null;
    target.load_self = null;
    target.list_self = null;
    target.auto_data = null;
    target.rl_error = null;
    target.text_time = null;
    target.selfMoney = null;

    // Listeners are removed through the saved references because the activity's fields were
    // already nulled above.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f09006d.setOnClickListener(null);
    view7f09006d = null;
  }
}
