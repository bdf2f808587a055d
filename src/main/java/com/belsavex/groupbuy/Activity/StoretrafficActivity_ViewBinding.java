/*
 * Binds StoretrafficActivity's tab layout, pager and close image to views under a root, and routes
 * clicks on the close image to the activity's onClick. unbind() nulls those three fields and
 * detaches the listener, and throws if it is called a second time.
 */
package com.belsavex.groupbuy.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;

public class StoretrafficActivity_ViewBinding implements Unbinder {
  private StoretrafficActivity target;

  /**
   * Holds the close image view so its listener can be detached after target.but_close_store is
   * nulled.
   */
  private View view2131296511;

  public StoretrafficActivity_ViewBinding(StoretrafficActivity target) {
    // Searches the window's decor view, so the layout must already contain all three ids or
    // binding throws.
    this(target, target.getWindow().getDecorView());
  }

  public StoretrafficActivity_ViewBinding(final StoretrafficActivity target, View source) {
    this.target = target;

    View view;
    // The tab layout and the pager get no listener; they only need the type check.
    target.tabLayout_store = Utils.findRequiredViewAsType(source, R.id.tabLayout_store, "field 'tabLayout_store'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.but_close_store, "field 'but_close_store' and method 'onClick'");
    target.but_close_store = Utils.castView(view, R.id.but_close_store, "field 'but_close_store'", ImageView.class);
    view2131296511 = view;
    // A debounced listener, so a rapid repeat tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoretrafficActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout_store = null;
    target.view_pager = null;
    target.but_close_store = null;

    // Removes the listener that captured target so the view no longer holds the activity.
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
