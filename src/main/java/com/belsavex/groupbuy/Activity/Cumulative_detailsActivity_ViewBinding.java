/*
 * Connects a Cumulative_detailsActivity to its layout. The constructor looks up twelve views by id
 * under a root view and assigns them to the activity's fields. Four of them (but_close_cumulative,
 * text_explain, autolin, auto_calendar) also forward clicks to the activity's single onClick,
 * which has to tell them apart by view id. unbind clears the fields and the four listeners and may
 * be called only once.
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

public class Cumulative_detailsActivity_ViewBinding implements Unbinder {
  private Cumulative_detailsActivity target;

  /**
   * These four fields keep the clickable views only so unbind can detach their listeners.
   */
  private View butCloseCumulativeView;

  private View textExplainView;

  private View autolinView;

  private View autoCalendarView;

  public Cumulative_detailsActivity_ViewBinding(Cumulative_detailsActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Cumulative_detailsActivity_ViewBinding(final Cumulative_detailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only labels the error raised when the id is absent; if that happens
    // partway, the views bound so far stay assigned on the activity.
    view = Utils.findRequiredView(source, R.id.but_close_cumulative, "field 'but_close_cumulative' and method 'onClick'");
    target.but_close_cumulative = Utils.castView(view, R.id.but_close_cumulative, "field 'but_close_cumulative'", ImageView.class);
    butCloseCumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_explain, "field 'text_explain' and method 'onClick'");
    target.text_explain = Utils.castView(view, R.id.text_explain, "field 'text_explain'", ImageView.class);
    textExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autolin, "field 'autolin' and method 'onClick'");
    // autolin is cast to AutoRelativeLayout here; castView fails if the layout declares another
    // class.
    target.autolin = Utils.castView(view, R.id.autolin, "field 'autolin'", AutoRelativeLayout.class);
    autolinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_yeji_shouyi = Utils.findRequiredViewAsType(source, R.id.text_yeji_shouyi, "field 'text_yeji_shouyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_calendar, "field 'auto_calendar' and method 'onClick'");
    target.auto_calendar = Utils.castView(view, R.id.auto_calendar, "field 'auto_calendar'", AutoLinearLayout.class);
    autoCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_calendar = Utils.findRequiredViewAsType(source, R.id.text_calendar, "field 'text_calendar'", TextView.class);
    target.sumSales = Utils.findRequiredViewAsType(source, R.id.sumSales, "field 'sumSales'", TextView.class);
    // views is bound as a plain View, so any view type with this id fits.
    target.views = Utils.findRequiredViewAsType(source, R.id.views, "field 'views'", View.class);
    target.ptr_myshoppwner = Utils.findRequiredViewAsType(source, R.id.ptr_myshoppwner, "field 'ptr_myshoppwner'", PtrClassicFrameLayout.class);
    target.load_myshoppwner = Utils.findRequiredViewAsType(source, R.id.load_myshoppwner, "field 'load_myshoppwner'", LoadMoreListViewContainer.class);
    target.list_myshoppwner = Utils.findRequiredViewAsType(source, R.id.list_myshoppwner, "field 'list_myshoppwner'", ListView.class);
    // The rl_error field is filled from the errorContainer id; the field name and the id differ.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    Cumulative_detailsActivity target = this.target;
    // Clearing target first makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_cumulative = null;
    target.text_explain = null;
    target.autolin = null;
    target.text_yeji_shouyi = null;
    target.auto_calendar = null;
    target.text_calendar = null;
    target.sumSales = null;
    target.views = null;
    target.ptr_myshoppwner = null;
    target.load_myshoppwner = null;
    target.list_myshoppwner = null;
    target.rl_error = null;

    // Each listener captured the constructor's target, so detaching them is what stops clicks
    // reaching the activity after unbind.
    butCloseCumulativeView.setOnClickListener(null);
    butCloseCumulativeView = null;
    textExplainView.setOnClickListener(null);
    textExplainView = null;
    autolinView.setOnClickListener(null);
    autolinView = null;
    autoCalendarView.setOnClickListener(null);
    autoCalendarView = null;
  }
}
