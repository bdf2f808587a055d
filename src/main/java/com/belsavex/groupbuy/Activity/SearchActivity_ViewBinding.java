/*
 * Connects SearchActivity's fields to the views of its layout and routes their clicks back to the
 * activity. The constructor finds each view by id under a root view, casts it to the field's type
 * and stores it on the activity. Nine of these views also get a click listener that calls
 * target.onClick(v), and this object keeps its own reference to each of those nine. unbind()
 * reverses both steps: it nulls all 23 bound fields on the activity and detaches the nine
 * listeners, and it can succeed only once per binding.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.MyGridView;
import com.belsavex.groupbuy.Util.flowlayout.TagFlowLayout;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private SearchActivity target;
  /**
   * These nine hold only the views that got a click listener, so that unbind() can still remove
   * the listeners after the activity's own fields have been cleared.
   */
  private View viewBut_close_search;
  private View viewBut_search;
  private View viewBut_finsh_history;
  private View viewBut_close_edit;
  private View viewToday;
  private View viewYesterday;
  private View viewWeek;
  private View viewMouth;
  private View viewLastmonth;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    // The content view must already be set when this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. The same view is then cast to the field's type, stored
    // on the activity and kept here for unbind().
    view = Utils.findRequiredView(source, R.id.but_close_search, "field 'but_close_search' and method 'onClick'");
    target.but_close_search = Utils.castView(view, R.id.but_close_search, "field 'but_close_search'", ImageView.class);
    viewBut_close_search = view;
    // Every clickable view shares one handler, target.onClick(v), so that method has to tell the
    // views apart by v.getId(). The debouncing wrapper filters rapid repeat clicks before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_search, "field 'but_search' and method 'onClick'");
    target.but_search = Utils.castView(view, R.id.but_search, "field 'but_search'", TextView.class);
    viewBut_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_finsh_history, "field 'but_finsh_history' and method 'onClick'");
    target.but_finsh_history = Utils.castView(view, R.id.but_finsh_history, "field 'but_finsh_history'", ImageView.class);
    viewBut_finsh_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_close_edit, "field 'but_close_edit' and method 'onClick'");
    target.but_close_edit = Utils.castView(view, R.id.but_close_edit, "field 'but_close_edit'", ImageView.class);
    viewBut_close_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", AutoLinearLayout.class);
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", AutoLinearLayout.class);
    viewYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onClick'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", AutoLinearLayout.class);
    viewWeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mouth, "field 'mouth' and method 'onClick'");
    target.mouth = Utils.castView(view, R.id.mouth, "field 'mouth'", AutoLinearLayout.class);
    viewMouth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Lastmonth, "field 'Lastmonth' and method 'onClick'");
    target.Lastmonth = Utils.castView(view, R.id.Lastmonth, "field 'Lastmonth'", AutoLinearLayout.class);
    viewLastmonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fourteen views are only bound, with no listener, so unbind() just nulls them.
    // findRequiredViewAsType does the lookup and the type check in one call and throws if either
    // fails.
    target.mouth_img = Utils.findRequiredViewAsType(source, R.id.mouth_img, "field 'mouth_img'", ImageView.class);
    target.mouth_text = Utils.findRequiredViewAsType(source, R.id.mouth_text, "field 'mouth_text'", TextView.class);
    target.Tagflow_search = Utils.findRequiredViewAsType(source, R.id.Tagflow_search, "field 'Tagflow_search'", TagFlowLayout.class);
    target.auto_historysearch = Utils.findRequiredViewAsType(source, R.id.auto_historysearch, "field 'auto_historysearch'", AutoLinearLayout.class);
    target.gridview_search = Utils.findRequiredViewAsType(source, R.id.gridview_search, "field 'gridview_search'", MyGridView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    target.today_img = Utils.findRequiredViewAsType(source, R.id.today_img, "field 'today_img'", ImageView.class);
    target.today_text = Utils.findRequiredViewAsType(source, R.id.today_text, "field 'today_text'", TextView.class);
    target.yesterday_text = Utils.findRequiredViewAsType(source, R.id.yesterday_text, "field 'yesterday_text'", TextView.class);
    target.yesterday_img = Utils.findRequiredViewAsType(source, R.id.yesterday_img, "field 'yesterday_img'", ImageView.class);
    target.week_img = Utils.findRequiredViewAsType(source, R.id.week_img, "field 'week_img'", ImageView.class);
    target.week_text = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'week_text'", TextView.class);
    target.Lastmonth_img = Utils.findRequiredViewAsType(source, R.id.Lastmonth_img, "field 'Lastmonth_img'", ImageView.class);
    target.Lastmonth_text = Utils.findRequiredViewAsType(source, R.id.Lastmonth_text, "field 'Lastmonth_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as spent even if a later step throws.
    this.target = null;

    // Once this runs, the activity sees null in every bound field, so code that touches these
    // views after unbind() has to expect null.
    target.but_close_search = null;
    target.but_search = null;
    target.but_finsh_history = null;
    target.but_close_edit = null;
    target.today = null;
    target.yesterday = null;
    target.week = null;
    target.mouth = null;
    target.Lastmonth = null;
    target.mouth_img = null;
    target.mouth_text = null;
    target.Tagflow_search = null;
    target.auto_historysearch = null;
    target.gridview_search = null;
    target.edit_search = null;
    target.today_img = null;
    target.today_text = null;
    target.yesterday_text = null;
    target.yesterday_img = null;
    target.week_img = null;
    target.week_text = null;
    target.Lastmonth_img = null;
    target.Lastmonth_text = null;

    // Each anonymous listener captured target, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewBut_close_search.setOnClickListener(null);
    viewBut_close_search = null;
    viewBut_search.setOnClickListener(null);
    viewBut_search = null;
    viewBut_finsh_history.setOnClickListener(null);
    viewBut_finsh_history = null;
    viewBut_close_edit.setOnClickListener(null);
    viewBut_close_edit = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewYesterday.setOnClickListener(null);
    viewYesterday = null;
    viewWeek.setOnClickListener(null);
    viewWeek = null;
    viewMouth.setOnClickListener(null);
    viewMouth = null;
    viewLastmonth.setOnClickListener(null);
    viewLastmonth = null;
  }
}
