/*
 * Finds the tab strip and view pager in OtherOrderTeamFragment's view by id and stores them in
 * that fragment's fields. unbind sets both fields back to null and drops the target, so it may be
 * called at most once.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OtherOrderTeamFragment_ViewBinding implements Unbinder {
  private OtherOrderTeamFragment target;

  public OtherOrderTeamFragment_ViewBinding(OtherOrderTeamFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The quoted field name is used in
    // that message.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OtherOrderTeamFragment target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
  }
}
