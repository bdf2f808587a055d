/*
 * Connects MysalesmanActivity to its layout. The constructor looks up each required view under a
 * root view and stores the typed views into the activity's fields. It routes clicks on three of
 * those views to the activity's single onClick(View) through debouncing listeners. unbind()
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MysalesmanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the binding as already released, which makes a
   * second unbind() throw.
   */
  private MysalesmanActivity target;

  /**
   * The views that carry click listeners are kept so unbind() can detach them. butCloseClick is
   * the only handle on the close button, because the activity has no field for it.
   */
  private View invitersalemanClick;
  private View autorealaClick;
  private View butCloseClick;

  public MysalesmanActivity_ViewBinding(MysalesmanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MysalesmanActivity_ViewBinding(final MysalesmanActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.ptr_withdrawal = Utils.findRequiredViewAsType(source, R.id.ptr_withdrawal, "field 'ptr_withdrawal'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    // Each required lookup throws an exception naming the field when the id is absent. A layout
    // missing any of these ids therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.invitersaleman, "field 'invitersaleman' and method 'onClick'");
    target.invitersaleman = Utils.castView(view, R.id.invitersaleman, "field 'invitersaleman'", TextView.class);
    invitersalemanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoreala, "field 'autoreala' and method 'onClick'");
    target.autoreala = Utils.castView(view, R.id.autoreala, "field 'autoreala'", AutoRelativeLayout.class);
    autorealaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_close_mysaleman, "method 'onClick'");
    butCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MysalesmanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.rl_error = null;
    target.invitersaleman = null;
    target.autoreala = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so these
    // views no longer keep it reachable.
    invitersalemanClick.setOnClickListener(null);
    invitersalemanClick = null;
    autorealaClick.setOnClickListener(null);
    autorealaClick = null;
    butCloseClick.setOnClickListener(null);
    butCloseClick = null;
  }
}
