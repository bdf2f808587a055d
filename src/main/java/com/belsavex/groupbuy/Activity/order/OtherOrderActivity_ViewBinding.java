/*
 * Binds OtherOrderActivity's views by resource id into its package-private fields. Clicks on the
 * title text, arrow icon and close button are routed to the activity's onClick, each through
 * ButterKnife's DebouncingOnClickListener. unbind reverses all of this and may be called once.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OtherOrderActivity_ViewBinding implements Unbinder {
  private OtherOrderActivity target;

  private View titleNameView;
  private View rawView;
  private View closeView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public OtherOrderActivity_ViewBinding(OtherOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OtherOrderActivity_ViewBinding(final OtherOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field and method description if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.title_name, "field 'title_name' and method 'onClick'");
    target.title_name = Utils.castView(view, R.id.title_name, "field 'title_name'", TextView.class);
    // Views given click listeners are kept so unbind can remove those listeners.
    titleNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Field names differ from ids: listView is R.id.listview, rl_error is errorContainer, tab1 is
    // tl_2 and ll is ll_title_head.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tab1'", SegmentTabLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll_title_head, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_raw, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.title_raw, "field 'iv'", ImageView.class);
    rawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtherOrderActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.refreshLayout = null;
    target.listView = null;
    target.rl_error = null;
    target.tab = null;
    target.tab1 = null;
    target.ll = null;
    target.iv = null;

    titleNameView.setOnClickListener(null);
    titleNameView = null;
    rawView.setOnClickListener(null);
    rawView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
