/*
 * Binds the views of an AccessusersFragment layout into the fragment's fields and wires one click
 * handler, then undoes both. The constructor looks up each view by id in the given source view,
 * throwing if one is absent or of another type. It sends clicks on the calendar container through
 * a debouncing listener to the fragment's onClick. unbind is meant to run once after construction:
 * it nulls the fragment's view fields and detaches the click listener, and a second call throws.
 */
package com.belsavex.groupbuy.Fragment;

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

public class AccessusersFragment_ViewBinding implements Unbinder {
  private AccessusersFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewAutoAccesCalendar;

  public AccessusersFragment_ViewBinding(final AccessusersFragment target, View source) {
    this.target = target;

    View view;
    target.ptr_accessusers = Utils.findRequiredViewAsType(source, R.id.ptr_accessusers, "field 'ptr_accessusers'", PtrClassicFrameLayout.class);
    target.load_accessusers = Utils.findRequiredViewAsType(source, R.id.load_accessusers, "field 'load_accessusers'", LoadMoreListViewContainer.class);
    target.list_accessusers = Utils.findRequiredViewAsType(source, R.id.list_accessusers, "field 'list_accessusers'", ListView.class);
    // The view is found once and cast separately because the same instance is both stored in the
    // fragment field and given the click listener.
    view = Utils.findRequiredView(source, R.id.auto_acces_calendar, "field 'auto_acces_calendar' and method 'onClick'");
    target.auto_acces_calendar = Utils.castView(view, R.id.auto_acces_calendar, "field 'auto_acces_calendar'", AutoLinearLayout.class);
    viewAutoAccesCalendar = view;
    // Butterknife's debouncing listener ignores further clicks until a re-enable step posted to
    // the main thread has run, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text_acces_calendar = Utils.findRequiredViewAsType(source, R.id.text_acces_calendar, "field 'text_acces_calendar'", TextView.class);
    target.image_acces_calendar = Utils.findRequiredViewAsType(source, R.id.image_acces_calendar, "field 'image_acces_calendar'", ImageView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccessusersFragment target = this.target;
    // Clearing the target first makes a second unbind fail here instead of working on fields
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr_accessusers = null;
    target.load_accessusers = null;
    target.list_accessusers = null;
    target.auto_acces_calendar = null;
    target.text_acces_calendar = null;
    target.image_acces_calendar = null;
    target.rl_error = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so this view no
    // longer keeps it reachable.
    viewAutoAccesCalendar.setOnClickListener(null);
    viewAutoAccesCalendar = null;
  }
}
