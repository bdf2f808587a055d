/*
 * Binds PerformancelistFragment's list, error container and three tab text views from a layout
 * root, and sends taps on the tabs to the fragment's onClick. unbind may run once; it clears those
 * fields and removes the three listeners.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class PerformancelistFragment_ViewBinding implements Unbinder{
  private PerformancelistFragment target;

  /**
   * Held only so unbind can detach the tab listeners.
   */
  private View view2131297922;
  private View view2131297914;
  private View view2131297925;

  public PerformancelistFragment_ViewBinding(final PerformancelistFragment target, View source) {
    this.target = target;

    View view;
    // Both lookups fail with the quoted description when the id is missing; rl_error comes from
    // the errorContainer id.
    target.list_list = Utils.findRequiredViewAsType(source, R.id.list_list, "field 'list_list'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zhoubang, "field 'zhoubang' and method 'onClick'");
    target.zhoubang = Utils.castView(view, R.id.zhoubang, "field 'zhoubang'", TextView.class);
    view2131297922 = view;
    // Each tab's debouncing listener ignores a repeat tap while one is pending and forwards the
    // view, whose id onClick switches on to pick the period.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuebang, "field 'yuebang' and method 'onClick'");
    target.yuebang = Utils.castView(view, R.id.yuebang, "field 'yuebang'", TextView.class);
    view2131297914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zongbang, "field 'zongbang' and method 'onClick'");
    target.zongbang = Utils.castView(view, R.id.zongbang, "field 'zongbang'", TextView.class);
    view2131297925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

  }

  @Override
  public void unbind() {
    PerformancelistFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.list_list = null;
    target.rl_error = null;
    target.zhoubang = null;
    target.yuebang = null;
    target.zongbang = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297914.setOnClickListener(null);
    view2131297914 = null;
    view2131297925.setOnClickListener(null);
    view2131297925 = null;

  }
}
