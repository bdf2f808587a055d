/*
 * Connects PlatformprofitFragment to its layout: the constructor finds each required view by id,
 * stores it in the fragment's fields, and routes clicks on but_calendar and auto_tx to the
 * fragment's onClick through debouncing listeners. unbind may run once; it nulls every bound field
 * and detaches both listeners.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.annotation.UiThread;
import android.view.View;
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

public class PlatformprofitFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as released.
   */
  private PlatformprofitFragment target;

  private View butCalendarClickView;

  private View autoTxClickView;

  @UiThread
  public PlatformprofitFragment_ViewBinding(final PlatformprofitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_calendar, "field 'but_calendar' and method 'onClick'");
    target.but_calendar = Utils.castView(view, R.id.but_calendar, "field 'but_calendar'", AutoLinearLayout.class);
    butCalendarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    // The pull-to-refresh frame, the load-more container and the list view are bound as separate
    // fields, so each id must exist in the layout with exactly these types or the lookup fails.
    target.ptr_withdrawal = Utils.findRequiredViewAsType(source, R.id.ptr_withdrawal, "field 'ptr_withdrawal'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.list_withdrawal = Utils.findRequiredViewAsType(source, R.id.list_withdrawal, "field 'list_withdrawal'", ListView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_tx, "field 'auto_tx' and method 'onClick'");
    target.auto_tx = Utils.castView(view, R.id.auto_tx, "field 'auto_tx'", AutoLinearLayout.class);
    autoTxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlatformprofitFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the click views that were
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_calendar = null;
    target.text_time = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.list_withdrawal = null;
    target.text_total = null;
    target.rl_error = null;
    target.auto_tx = null;

    // Removing the listeners stops clicks on retained views from reaching a fragment whose view
    // fields are gone.
    butCalendarClickView.setOnClickListener(null);
    butCalendarClickView = null;
    autoTxClickView.setOnClickListener(null);
    autoTxClickView = null;
  }
}
