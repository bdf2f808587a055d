/*
 * Binds PageCustomerActivity's five view fields, including the SmartRefreshLayout, by id. It
 * routes close-button taps to the activity's onClick through a debouncing listener. unbind nulls
 * every field and removes the listener, so the activity holds no views after teardown.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PageCustomerActivity_ViewBinding implements Unbinder {
  private PageCustomerActivity target;

  private View butCloseStoreView;

  @UiThread
  public PageCustomerActivity_ViewBinding(PageCustomerActivity target) {
    // Searches from the window's decor view, so every id in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PageCustomerActivity_ViewBinding(final PageCustomerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when an id is missing or belongs to another view type, and the
    // quoted text names the field in that error.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    // Only the close button's View is stored, because unbind needs it to clear the listener; the
    // other views live in the activity's fields.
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
    PageCustomerActivity target = this.target;
    // Throws on a second unbind, since target is set to null right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.recycle = null;
    target.rl_error = null;
    target.mMainRefresh = null;
    target.num = null;

    butCloseStoreView.setOnClickListener(null);
    butCloseStoreView = null;
  }
}
