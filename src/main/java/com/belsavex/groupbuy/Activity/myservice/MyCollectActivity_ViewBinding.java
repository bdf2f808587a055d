/*
 * Connects MyCollectActivity's title bar, pull-to-refresh frame, load-more container, list and
 * error container to the activity's fields, and routes close-icon clicks to its onClick. Lookups
 * search under a source root, which defaults to the window's decor view. Any missing or wrongly
 * typed view makes construction fail. unbind clears those fields and the click listener, and may
 * run only once per binding.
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

public class MyCollectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what lets a repeated unbind be detected and rejected.
   */
  private MyCollectActivity target;

  /**
   * Kept separately so unbind can still reach the close view after the target's title_close field
   * has been nulled.
   */
  private View titleCloseView;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Needs the activity's content view to be set already, because lookups search the whole decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener drops taps that arrive before its reset runs, so one double tap
    // cannot call onClick, and so finish, twice.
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
    MyCollectActivity target = this.target;
    // A second unbind is a programming error and throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.listView = null;
    target.rl_error = null;

    // Detaching the listener drops the view's reference back to the activity through the anonymous
    // listener.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
