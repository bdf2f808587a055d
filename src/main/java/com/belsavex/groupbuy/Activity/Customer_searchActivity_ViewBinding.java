/*
 * Connects the search screen's view fields to the views in its layout and sends clicks on the
 * close button, the search text and the clear button to its onClick. The constructor finds each
 * view by id under source, casts it to the field's type and assigns it to the target. The three
 * clickable views are also kept in the view2131296498, view2131297519 and view2131296496 fields so
 * unbind can remove their listeners. unbind nulls every field and may run only once, since a
 * second call finds target already null and throws.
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

public class Customer_searchActivity_ViewBinding implements Unbinder {
  private Customer_searchActivity target;

  private View view2131296498;

  private View view2131297519;

  private View view2131296496;

  public Customer_searchActivity_ViewBinding(Customer_searchActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Customer_searchActivity_ViewBinding(final Customer_searchActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from the layout makes this throw instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.but_close_incomesearch, "field 'but_close_incomesearch' and method 'onClick'");
    target.but_close_incomesearch = Utils.castView(view, R.id.but_close_incomesearch, "field 'but_close_incomesearch'", ImageView.class);
    view2131296498 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get no listener, so they are looked up and cast in one step.
    target.ptr_customer = Utils.findRequiredViewAsType(source, R.id.ptr_customer, "field 'ptr_customer'", PtrClassicFrameLayout.class);
    target.loadcustomer = Utils.findRequiredViewAsType(source, R.id.loadcustomer, "field 'loadcustomer'", LoadMoreListViewContainer.class);
    target.list_customer = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'list_customer'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.edit_searchresult = Utils.findRequiredViewAsType(source, R.id.edit_searchresult, "field 'edit_searchresult'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_close_edit, "field 'but_close_edit' and method 'onClick'");
    target.but_close_edit = Utils.castView(view, R.id.but_close_edit, "field 'but_close_edit'", ImageView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Customer_searchActivity target = this.target;
    // target is cleared on the first call, which is how a second unbind is detected.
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

    // Removing the listeners drops the views' references to the activity through the click
    // callbacks.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
  }
}
