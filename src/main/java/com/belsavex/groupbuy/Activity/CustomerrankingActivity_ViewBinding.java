/*
 * Connects the ranking screen's four view fields to its layout and sends clicks on the close and
 * detail views to its onClick. The constructor looks each view up by id under source and casts it
 * to the field's type. The two clickable views are kept in view2131296505 and view2131296522 so
 * unbind can remove their listeners. unbind nulls every field and throws if it is called a second
 * time.
 */
package com.belsavex.groupbuy.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;

public class CustomerrankingActivity_ViewBinding implements Unbinder {
  private CustomerrankingActivity target;

  private View view2131296505;

  private View view2131296522;

  public CustomerrankingActivity_ViewBinding(CustomerrankingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerrankingActivity_ViewBinding(final CustomerrankingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_close_ranking, "field 'but_close_ranking' and method 'onClick'");
    target.but_close_ranking = Utils.castView(view, R.id.but_close_ranking, "field 'but_close_ranking'", ImageView.class);
    view2131296505 = view;
    // Clicks go through a debouncing listener, so a second click before the first is handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab layout and pager only need lookup and cast; they have no click handling here.
    target.tabLayout_ranking = Utils.findRequiredViewAsType(source, R.id.tabLayout_ranking, "field 'tabLayout_ranking'", SlidingTabLayout.class);
    target.viewpager_ranking = Utils.findRequiredViewAsType(source, R.id.viewpager_ranking, "field 'viewpager_ranking'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.but_custimer_detailed, "field 'but_custimer_detailed' and method 'onClick'");
    target.but_custimer_detailed = Utils.castView(view, R.id.but_custimer_detailed, "field 'but_custimer_detailed'", TextView.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerrankingActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_ranking = null;
    target.tabLayout_ranking = null;
    target.viewpager_ranking = null;
    target.but_custimer_detailed = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
  }
}
