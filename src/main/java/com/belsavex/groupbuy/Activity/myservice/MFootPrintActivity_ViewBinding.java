/*
 * Connects MFootPrintActivity's layout views to its fields and sends clicks on the close icon to
 * the activity's onClick, then undoes all of it in unbind. The constructor looks up each required
 * view by id under a source root, which defaults to the window's decor view. A view that is
 * missing or has the wrong type makes the lookup fail at once. The close view is kept in its own
 * field so unbind can still detach its listener after the target's fields are cleared.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MFootPrintActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in; it is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private MFootPrintActivity target;

  /**
   * Held here because unbind nulls target.title_close before it removes the click listener from
   * this same view.
   */
  private View titleCloseView;

  @UiThread
  public MFootPrintActivity_ViewBinding(MFootPrintActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MFootPrintActivity_ViewBinding(final MFootPrintActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener drops taps that arrive before its reset runs, so a quick double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.ptr_withdrawal = Utils.findRequiredViewAsType(source, R.id.ptr_withdrawal, "field 'ptr_withdrawal'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MFootPrintActivity target = this.target;
    // Unbinding twice is a programming error, so it fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.listView = null;
    target.rl_error = null;

    // Removing the listener here drops its reference to the activity, so the view can no longer
    // call into it after unbind.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
