/*
 * Connects MyCollectRecycleViewActivity's title views, SmartRefreshLayout, RecyclerView and error
 * container to its fields, and routes close-icon clicks to its onClick. Each view is looked up by
 * id under a source root, which defaults to the window's decor view, and a missing or wrongly
 * typed view makes construction fail. unbind reverses this and rejects a second call.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectRecycleViewActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private MyCollectRecycleViewActivity target;

  /**
   * Stored on its own so unbind can still detach the listener after the target's title_close has
   * been cleared.
   */
  private View titleCloseView;

  @UiThread
  public MyCollectRecycleViewActivity_ViewBinding(MyCollectRecycleViewActivity target) {
    // The content view must already be set, because the lookup searches the window's whole decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectRecycleViewActivity_ViewBinding(final MyCollectRecycleViewActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener drops taps that arrive before its reset runs, so a double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectRecycleViewActivity target = this.target;
    // Unbinding twice is a programming error and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.refreshLayout = null;
    target.listView = null;
    target.rl_error = null;

    // Removing the listener drops the close view's reference back to the unbound activity.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
