/*
 * Binds PreferentialquotaActivity's annotated fields to the views with matching ids under a source
 * view, and routes clicks on the close and calendar views to its onClick. Each lookup goes through
 * Utils, which requires the view to exist and be of the declared type. The two clicked views are
 * kept so that unbind can detach their listeners. unbind nulls every bound field and may run once
 * only.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class PreferentialquotaActivity_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private PreferentialquotaActivity target;

  /**
   * Close view, kept so unbind can remove its listener.
   */
  private View view2131296504;

  /**
   * Calendar view, kept so unbind can remove its listener.
   */
  private View view2131296487;

  public PreferentialquotaActivity_ViewBinding(PreferentialquotaActivity target) {
    // With no explicit source view, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PreferentialquotaActivity_ViewBinding(final PreferentialquotaActivity target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves two bindings: the view is cast into the field, and the same view also gets
    // the click listener.
    view = Utils.findRequiredView(source, R.id.but_close_pre, "field 'but_close_pre' and method 'onClick'");
    target.but_close_pre = Utils.castView(view, R.id.but_close_pre, "field 'but_close_pre'", ImageView.class);
    view2131296504 = view;
    // The debouncing listener forwards to target.onClick, whose switch on the view id picks close
    // or calendar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_time = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'text_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_calendar, "field 'but_calendar' and method 'onClick'");
    target.but_calendar = Utils.castView(view, R.id.but_calendar, "field 'but_calendar'", AutoLinearLayout.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.ptr_withdrawal = Utils.findRequiredViewAsType(source, R.id.ptr_withdrawal, "field 'ptr_withdrawal'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.list_withdrawal = Utils.findRequiredViewAsType(source, R.id.list_withdrawal, "field 'list_withdrawal'", ListView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.usedDiscount = Utils.findRequiredViewAsType(source, R.id.usedDiscount, "field 'usedDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferentialquotaActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_pre = null;
    target.text_time = null;
    target.but_calendar = null;
    target.rl_error = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.list_withdrawal = null;
    target.text_total = null;
    target.usedDiscount = null;

    // Removing the listeners keeps these views from holding on to the cleared target.
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
