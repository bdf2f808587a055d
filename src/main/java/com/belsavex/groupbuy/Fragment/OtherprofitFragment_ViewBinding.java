/*
 * Binds OtherprofitFragment's view fields to the views in a layout root and sends taps on two
 * container layouts to the fragment's onClick. The constructor looks up each view by resource id
 * and casts it to the field's type. unbind reverses every assignment, drops both click listeners,
 * and may run only once per binding.
 */
package com.belsavex.groupbuy.Fragment;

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

public class OtherprofitFragment_ViewBinding implements Unbinder {
  private OtherprofitFragment target;

  /**
   * Holds the two clickable views so unbind can remove their listeners after the fragment's fields
   * have been cleared.
   */
  private View view2131296487;
  private View view2131296427;

  public OtherprofitFragment_ViewBinding(final OtherprofitFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // missing or renamed view fails at bind time rather than surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.but_calendar, "field 'but_calendar' and method 'onClick'");
    target.but_calendar = Utils.castView(view, R.id.but_calendar, "field 'but_calendar'", AutoLinearLayout.class);
    view2131296487 = view;
    // The debouncing listener ignores a repeat tap that arrives before the first is handled, then
    // hands the tapped view to the fragment's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    target.ptr_withdrawal = Utils.findRequiredViewAsType(source, R.id.ptr_withdrawal, "field 'ptr_withdrawal'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.list_withdrawal = Utils.findRequiredViewAsType(source, R.id.list_withdrawal, "field 'list_withdrawal'", ListView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    // The rl_error field is filled from the errorContainer id, not from an id of the same name.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.auto_tx, "field 'auto_tx' and method 'onClick'");
    target.auto_tx = Utils.castView(view, R.id.auto_tx, "field 'auto_tx'", AutoLinearLayout.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  public void unbind() {
    OtherprofitFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind hits the exception above.
    this.target = null;

    target.but_calendar = null;
    target.text_time = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.list_withdrawal = null;
    target.text_total = null;
    target.rl_error = null;
    target.auto_tx = null;

    // The anonymous listeners capture the final target, so removing them stops the views from
    // keeping the fragment reachable.
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;

  }
}
