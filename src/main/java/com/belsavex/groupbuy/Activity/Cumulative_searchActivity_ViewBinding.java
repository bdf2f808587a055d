/*
 * Connects the search activity to its layout in the ButterKnife style. It looks up each required
 * view, casts it and stores it in the activity's fields. It also routes taps on the close, search
 * and clear views to the activity's onClick. unbind reverses this by clearing those fields and
 * listeners. It works only once per binding.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class Cumulative_searchActivity_ViewBinding implements Unbinder {
  private Cumulative_searchActivity target;

  private View incomesearchCloseView;

  private View textSearchView;

  private View closeEditView;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public Cumulative_searchActivity_ViewBinding(Cumulative_searchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Cumulative_searchActivity_ViewBinding(final Cumulative_searchActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used in the error thrown when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.but_close_incomesearch, "field 'but_close_incomesearch' and method 'onClick'");
    target.but_close_incomesearch = Utils.castView(view, R.id.but_close_incomesearch, "field 'but_close_incomesearch'", ImageView.class);
    incomesearchCloseView = view;
    // The debouncing listener filters rapid repeated taps before forwarding the view to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptr_customer = Utils.findRequiredViewAsType(source, R.id.ptr_customer, "field 'ptr_customer'", PtrClassicFrameLayout.class);
    target.loadcustomer = Utils.findRequiredViewAsType(source, R.id.loadcustomer, "field 'loadcustomer'", LoadMoreListViewContainer.class);
    target.list_customer = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'list_customer'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.edit_searchresult = Utils.findRequiredViewAsType(source, R.id.edit_searchresult, "field 'edit_searchresult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_close_edit, "field 'but_close_edit' and method 'onClick'");
    target.but_close_edit = Utils.castView(view, R.id.but_close_edit, "field 'but_close_edit'", ImageView.class);
    closeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Cumulative_searchActivity target = this.target;
    // A second call to unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_incomesearch = null;
    target.ptr_customer = null;
    target.loadcustomer = null;
    target.list_customer = null;
    target.rl_error = null;
    target.edit_searchresult = null;
    target.text_search = null;
    target.but_close_edit = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    incomesearchCloseView.setOnClickListener(null);
    incomesearchCloseView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    closeEditView.setOnClickListener(null);
    closeEditView = null;
  }
}
