/*
 * Butter Knife binding for SalemanActivity: the constructor looks up each required view in source,
 * assigns it to the matching activity field, and attaches a DebouncingOnClickListener that
 * forwards to target.onClick for the three clickable ids. The views carrying listeners are kept in
 * private fields so unbind can detach them; unbind then nulls every bound field and may run only
 * once.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

/**
 * Info: 业务员详情
 */
public class SalemanActivity_ViewBinding implements Unbinder {
  private SalemanActivity target;

  /**
   * Held so unbind can remove the listener; the close and calendar views have no activity field,
   * so these private fields are their only references here.
   */
  private View allphotoView;

  private View butCloseSalemanView;

  private View autoLinCalendarView;

  public SalemanActivity_ViewBinding(SalemanActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SalemanActivity_ViewBinding(final SalemanActivity target, View source) {
    this.target = target;

    View view;
    target.text_employeeName = Utils.findRequiredViewAsType(source, R.id.text_employeeName, "field 'text_employeeName'", TextView.class);
    target.nameaddphone = Utils.findRequiredViewAsType(source, R.id.nameaddphone, "field 'nameaddphone'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", TextView.class);
    target.text_tg = Utils.findRequiredViewAsType(source, R.id.text_tg, "field 'text_tg'", TextView.class);
    target.text_zc = Utils.findRequiredViewAsType(source, R.id.text_zc, "field 'text_zc'", TextView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.text_orderCount = Utils.findRequiredViewAsType(source, R.id.text_orderCount, "field 'text_orderCount'", TextView.class);
    target.text_yongjin = Utils.findRequiredViewAsType(source, R.id.text_yongjin, "field 'text_yongjin'", TextView.class);
    target.text_month = Utils.findRequiredViewAsType(source, R.id.text_month, "field 'text_month'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // allphoto is both a field and a click target, so one lookup is cast to AutoLinearLayout for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.allphoto, "field 'allphoto' and method 'onClick'");
    target.allphoto = Utils.castView(view, R.id.allphoto, "field 'allphoto'", AutoLinearLayout.class);
    allphotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field rl_error is bound to the errorContainer id, not to an id of its own name.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    // This id and autoLin_calendar bind only the click method, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.but_close_saleman, "method 'onClick'");
    butCloseSalemanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autoLin_calendar, "method 'onClick'");
    autoLinCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalemanActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling an already released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_employeeName = null;
    target.nameaddphone = null;
    target.totalIncome = null;
    target.text_tg = null;
    target.text_zc = null;
    target.text_all = null;
    target.text_orderCount = null;
    target.text_yongjin = null;
    target.text_month = null;
    target.listview = null;
    target.allphoto = null;
    target.rl_error = null;

    // The listeners are removed because each one holds the activity through target.
    allphotoView.setOnClickListener(null);
    allphotoView = null;
    butCloseSalemanView.setOnClickListener(null);
    butCloseSalemanView = null;
    autoLinCalendarView.setOnClickListener(null);
    autoLinCalendarView = null;
  }
}
