/*
 * Binds HelpClassListActivity's title, list, refresh layout and error container fields to their
 * views by id, and sends title_close clicks to onClick. The one-argument constructor searches the
 * window's decor view. Missing or mistyped views raise an exception that names the field. unbind
 * clears each field and detaches the click listener.
 */
package com.belsavex.groupbuy.Activity.setup;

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

public class HelpClassListActivity_ViewBinding implements Unbinder {
  private HelpClassListActivity target;

  /**
   * Holds the close view so that its listener can be removed in unbind.
   */
  private View view7f090558;

  @UiThread
  public HelpClassListActivity_ViewBinding(HelpClassListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpClassListActivity_ViewBinding(final HelpClassListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view7f090558 = view;
    // Clicks go through DebouncingOnClickListener, which suppresses repeated taps in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpClassListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.listView = null;
    target.refreshLayout = null;
    target.rl_error = null;

    // Detaching the listener releases its reference to the activity.
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}
