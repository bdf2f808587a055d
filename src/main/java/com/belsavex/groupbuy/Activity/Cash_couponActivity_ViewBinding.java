/*
 * Binds Cash_couponActivity's tab strip, pager and two image buttons from its layout, and sends
 * clicks on the back and explain images to the activity's onClick. unbind clears those four fields
 * and both listeners, and may run only once.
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

public class Cash_couponActivity_ViewBinding implements Unbinder {
  private Cash_couponActivity target;

  private View view2131296573;

  private View view2131296724;

  /**
   * Searches from the decor view, so the activity's layout must be set before this constructor
   * runs.
   */
  public Cash_couponActivity_ViewBinding(Cash_couponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Cash_couponActivity_ViewBinding(final Cash_couponActivity target, View source) {
    this.target = target;

    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    // The pager is looked up under the id vp, so the layout's pager must carry that id for the
    // field viewPager to be filled.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.close_cash_coupon, "field 'close_cash_coupon' and method 'onClick'");
    target.close_cash_coupon = Utils.castView(view, R.id.close_cash_coupon, "field 'close_cash_coupon'", ImageView.class);
    view2131296573 = view;
    // A second tap that arrives before the main thread re-enables clicks is dropped, so a quick
    // double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.explain, "field 'explain' and method 'onClick'");
    target.explain = Utils.castView(view, R.id.explain, "field 'explain'", ImageView.class);
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Cash_couponActivity target = this.target;
    // Throws on a second call because the first call has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.close_cash_coupon = null;
    target.explain = null;

    // Only the two clickable images have listeners to remove; tab and viewPager were only
    // assigned.
    view2131296573.setOnClickListener(null);
    view2131296573 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
  }
}
