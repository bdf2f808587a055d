/*
 * Connects StorematerialActivity's bound fields and its onClick method to views found under a root
 * view; the one-argument constructor uses the window's decor view. Each required lookup fails with
 * the quoted field text if the id is missing or the view's type is wrong. text_share and
 * but_close_store both get debouncing listeners that forward to target.onClick, which branches on
 * the view id.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.belsavex.groupbuy.R;
import com.youth.banner.Banner;

public class StorematerialActivity_ViewBinding implements Unbinder {
  private StorematerialActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners.
   */
  private View textShareView;

  private View closeButtonView;

  public StorematerialActivity_ViewBinding(StorematerialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorematerialActivity_ViewBinding(final StorematerialActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.text_share, "field 'text_share' and method 'onClick'");
    target.text_share = Utils.castView(view, R.id.text_share, "field 'text_share'", TextView.class);
    textShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.but_close_store, "method 'onClick'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StorematerialActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.text_share = null;
    target.title = null;
    target.banner = null;

    textShareView.setOnClickListener(null);
    textShareView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
