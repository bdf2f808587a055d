/*
 * Binds the views of an OtherOrderAnotherActivity layout into the activity's fields and routes
 * taps on three views to the activity's single onClick method, which tells them apart by the view
 * it is passed. The constructor does every lookup at once, so each listed id must exist in the
 * inflated layout or a required-view lookup fails there. unbind reverses this work and may run
 * only once. The view1040, view613 and view212 fields keep the clickable views so their listeners
 * can be removed then.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.belsavex.groupbuy.R;

public class OtherOrderAnotherActivity_ViewBinding implements Unbinder {
  private OtherOrderAnotherActivity target;

  private View view1040;

  private View view613;

  private View view212;

  @UiThread
  public OtherOrderAnotherActivity_ViewBinding(OtherOrderAnotherActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherOrderAnotherActivity_ViewBinding(final OtherOrderAnotherActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view1040 = view;
    // The debouncing listener forwards only one tap within its window to onClick, so a quick
    // double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tab1'", SegmentTabLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_title_head, "field 'll'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.title_raw, "field 'iv'", ImageView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.rl_title_name, "field 'rl_title_name' and method 'onClick'");
    target.rl_title_name = Utils.castView(view, R.id.rl_title_name, "field 'rl_title_name'", RelativeLayout.class);
    view613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.ll_shuoming, "method 'onClick'");
    view212 = view;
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
    OtherOrderAnotherActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.tab1 = null;
    target.ll = null;
    target.iv = null;
    target.vp = null;
    target.line = null;
    target.rl_title_name = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured final target.
    view1040.setOnClickListener(null);
    view1040 = null;
    view613.setOnClickListener(null);
    view613 = null;
    view212.setOnClickListener(null);
    view212 = null;
  }
}
