/*
 * Wires MyreportlistActivity's views to its layout. The constructor looks up the list and the
 * empty-state container by id, and sends taps on the close button to the activity's onClick
 * through a debouncing listener. unbind later drops those references and detaches the listener.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class MyreportlistActivity_ViewBinding implements Unbinder {
  private MyreportlistActivity target;

  private View butCloseStoreView;

  @UiThread
  public MyreportlistActivity_ViewBinding(MyreportlistActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyreportlistActivity_ViewBinding(final MyreportlistActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.but_close_store, "method 'onClick'");
    butCloseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyreportlistActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.rl_error = null;

    butCloseStoreView.setOnClickListener(null);
    butCloseStoreView = null;
  }
}
