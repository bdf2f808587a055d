/*
 * Binds CollageListActivity. Three views go into the activity's package-private fields, and the
 * close view only gets a click listener that forwards to onClick, which finishes the activity.
 * unbind nulls the fields, detaches that listener and throws if it is called twice.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollageListActivity_ViewBinding implements Unbinder {
  private CollageListActivity target;

  private View viewClose;

  public CollageListActivity_ViewBinding(CollageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollageListActivity_ViewBinding(final CollageListActivity target, View source) {
    this.target = target;

    View view;
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field name differs from the ID: rl_error is filled from R.id.errorContainer.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    // Bound for its click alone, so no activity field is set; the view is kept in viewClose so
    // that unbind can reach it.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read before this.target is cleared so the activity's fields can still be nulled below.
    CollageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRefresh = null;
    target.recyclerview = null;
    target.rl_error = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
