/*
 * Connects the views of LogisticsFragment's inflated layout to its fields and routes clicks on
 * ll_more and tv_copy to the fragment's onClick. Both clickable views are kept so that unbind can
 * detach their listeners after nulling the fields.
 */
package com.belsavex.groupbuy.Activity.logistics;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  private View llMoreView;

  private View tvCopyView;

  /**
   * Has only the two-argument form, where source is the fragment's inflated root view, and every
   * id below must be present under it.
   */
  @UiThread
  public LogisticsFragment_ViewBinding(final LogisticsFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'listView'", ChildListView.class);
    // ll_more and tv_copy share the fragment's onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onClick'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.cgv, "field 'gridView'", GridView.class);
    target.iv_see = Utils.findRequiredViewAsType(source, R.id.iv_see, "field 'iv_see'", ImageView.class);
    target.tv_see = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tv_see'", TextView.class);
    // RefreshLayout is an interface, so the cast succeeds only when the view at this id implements
    // it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsFragment target = this.target;
    // A second call throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.ll_more = null;
    target.gridView = null;
    target.iv_see = null;
    target.tv_see = null;
    target.refreshLayout = null;
    target.tv_name = null;
    target.tv_copy = null;

    // Detaching the listeners drops their captured reference to the fragment.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
