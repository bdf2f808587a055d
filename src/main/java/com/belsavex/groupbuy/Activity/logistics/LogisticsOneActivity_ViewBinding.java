/*
 * Connects LogisticsOneActivity's title, tab strip, pager and error container to its fields and
 * sends clicks on title_close to its onClick. The close view is kept only so that unbind can
 * detach its listener.
 */
package com.belsavex.groupbuy.Activity.logistics;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;

public class LogisticsOneActivity_ViewBinding implements Unbinder {
  private LogisticsOneActivity target;

  private View titleCloseView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public LogisticsOneActivity_ViewBinding(LogisticsOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsOneActivity_ViewBinding(final LogisticsOneActivity target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    // title_close has a click binding but no field, so it is kept here alone and is not nulled on
    // the target.
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsOneActivity target = this.target;
    // A repeated unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.tab = null;
    target.viewPager = null;
    target.rl_error = null;

    // Removing the listener drops its captured reference to the activity.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
