/*
 * Binds an IncomelistFragment's views from a source view: the list, the error container and three
 * TextViews are looked up by id and stored in the target's fields. Taps on the three TextViews all
 * go to target.onClick. unbind reverses every step. It may run only once, since the cleared target
 * marks the bindings as gone.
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

public class IncomelistFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private IncomelistFragment target;

  /**
   * These keep the clicked views themselves, so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View zhoubangClickView;
  private View yuebangClickView;
  private View zongbangClickView;

  public IncomelistFragment_ViewBinding(final IncomelistFragment target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error that names the quoted field when the id is absent or
    // the view has the wrong type.
    target.list_list = Utils.findRequiredViewAsType(source, R.id.list_list, "field 'list_list'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zhoubang, "field 'zhoubang' and method 'onClick'");
    target.zhoubang = Utils.castView(view, R.id.zhoubang, "field 'zhoubang'", TextView.class);
    zhoubangClickView = view;
    // Each anonymous listener holds the target, so it stays reachable until unbind clears these
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuebang, "field 'yuebang' and method 'onClick'");
    target.yuebang = Utils.castView(view, R.id.yuebang, "field 'yuebang'", TextView.class);
    yuebangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.zongbang, "field 'zongbang' and method 'onClick'");
    target.zongbang = Utils.castView(view, R.id.zongbang, "field 'zongbang'", TextView.class);
    zongbangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IncomelistFragment target = this.target;
    // A second unbind call ends here with an exception and changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_list = null;
    target.rl_error = null;
    target.zhoubang = null;
    target.yuebang = null;
    target.zongbang = null;

    // Removing the listeners drops the only references these views hold to the target through the
    // anonymous classes.
    zhoubangClickView.setOnClickListener(null);
    zhoubangClickView = null;
    yuebangClickView.setOnClickListener(null);
    yuebangClickView = null;
    zongbangClickView.setOnClickListener(null);
    zongbangClickView = null;
  }
}
