/*
 * Binds Customer_management1Activity's views from a view tree onto its fields and sends taps on
 * three of them to the activity's onClick. The constructor looks up each id under the given root
 * and casts it to the field's class. It fails at once if a required view is absent or of the wrong
 * class, and it keeps the three clickable views in its own fields. unbind() undoes this: it clears
 * the activity's fields, then detaches the three listeners and drops its own references, so it
 * must come after construction and only once.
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

public class Customer_management1Activity_ViewBinding implements Unbinder {
  private Customer_management1Activity target;

  /**
   * The three views below are kept only so unbind() can remove the click listeners set on them;
   * the activity's own fields are cleared separately.
   */
  private View butCloseCustomer1View;

  private View autorealaView;

  private View autoShaixuanView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public Customer_management1Activity_ViewBinding(Customer_management1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Customer_management1Activity_ViewBinding(final Customer_management1Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and castView then
    // throws if it isn't an ImageView, so a layout mismatch fails here rather than later.
    view = Utils.findRequiredView(source, R.id.but_close_customer1, "field 'but_close_customer1' and method 'onClick'");
    target.but_close_customer1 = Utils.castView(view, R.id.but_close_customer1, "field 'but_close_customer1'", ImageView.class);
    butCloseCustomer1View = view;
    // The debouncing base class drops a tap that follows another too quickly and forwards the rest
    // to the shared onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // autorela is only bound, with no listener; the click-handling view is the separate id
    // autoreala on the next line.
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.autoreala, "field 'autoreala' and method 'onClick'");
    target.autoreala = Utils.castView(view, R.id.autoreala, "field 'autoreala'", AutoRelativeLayout.class);
    autorealaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_shaixuan, "field 'auto_shaixuan' and method 'onClick'");
    target.auto_shaixuan = Utils.castView(view, R.id.auto_shaixuan, "field 'auto_shaixuan'", AutoLinearLayout.class);
    autoShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_shaixuan = Utils.findRequiredViewAsType(source, R.id.text_shaixuan, "field 'text_shaixuan'", TextView.class);
    target.img_screen = Utils.findRequiredViewAsType(source, R.id.img_screen, "field 'img_screen'", ImageView.class);
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    target.ptr_customer = Utils.findRequiredViewAsType(source, R.id.ptr_customer, "field 'ptr_customer'", PtrClassicFrameLayout.class);
    target.loadcustomer = Utils.findRequiredViewAsType(source, R.id.loadcustomer, "field 'loadcustomer'", LoadMoreListViewContainer.class);
    target.list_customer = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'list_customer'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    Customer_management1Activity target = this.target;
    // target doubles as the bound flag: a second unbind() finds it null and throws, so callers
    // must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_customer1 = null;
    target.autorela = null;
    target.autoreala = null;
    target.auto_shaixuan = null;
    target.text_shaixuan = null;
    target.img_screen = null;
    target.text_total = null;
    target.ptr_customer = null;
    target.loadcustomer = null;
    target.list_customer = null;
    target.rl_error = null;

    // Each anonymous listener holds the activity, so it is detached before the reference is
    // dropped; otherwise a view outliving the activity would keep it reachable.
    butCloseCustomer1View.setOnClickListener(null);
    butCloseCustomer1View = null;
    autorealaView.setOnClickListener(null);
    autorealaView = null;
    autoShaixuanView.setOnClickListener(null);
    autoShaixuanView = null;
  }
}
