/*
 * Butter Knife binding for SalemanAllphotoActivity: each required view in source is assigned to
 * its activity field, and three of them, but_close_customer1, auto_shaixuan and autoreala, also
 * get a DebouncingOnClickListener that calls target.onClick. Those three views are kept here so
 * unbind can clear their listeners after nulling all eleven bound fields; a second unbind throws.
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

/**
 * Info:业务员全部头像界面
 */
public class SalemanAllphotoActivity_ViewBinding implements Unbinder {
  private SalemanAllphotoActivity target;

  private View butCloseCustomer1View;

  private View autoShaixuanView;

  private View autorealaView;

  public SalemanAllphotoActivity_ViewBinding(SalemanAllphotoActivity target) {
    // Searches the window's decor view, so the activity's layout must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  public SalemanAllphotoActivity_ViewBinding(final SalemanAllphotoActivity target, View source) {
    this.target = target;

    View view;
    // The PtrClassicFrameLayout, the LoadMoreListViewContainer and the list view inside them are
    // bound as three separate fields.
    target.ptr_customer = Utils.findRequiredViewAsType(source, R.id.ptr_customer, "field 'ptr_customer'", PtrClassicFrameLayout.class);
    target.loadcustomer = Utils.findRequiredViewAsType(source, R.id.loadcustomer, "field 'loadcustomer'", LoadMoreListViewContainer.class);
    target.list_customer = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'list_customer'", ListView.class);
    // This view is both a field and a click target, so the single lookup is cast to ImageView for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.but_close_customer1, "field 'but_close_customer1' and method 'onClick'");
    target.but_close_customer1 = Utils.castView(view, R.id.but_close_customer1, "field 'but_close_customer1'", ImageView.class);
    butCloseCustomer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // autorela is a plain field, separate from the clickable autoreala bound further down; the two
    // ids differ by one letter.
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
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
    // rl_error is bound to the errorContainer id, the same id SalemanActivity binds for its own
    // rl_error.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.autoreala, "field 'autoreala' and method 'onClick'");
    target.autoreala = Utils.castView(view, R.id.autoreala, "field 'autoreala'", AutoRelativeLayout.class);
    autorealaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalemanAllphotoActivity target = this.target;
    // Nulling target before clearing the fields makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr_customer = null;
    target.loadcustomer = null;
    target.list_customer = null;
    target.but_close_customer1 = null;
    target.autorela = null;
    target.auto_shaixuan = null;
    target.text_shaixuan = null;
    target.img_screen = null;
    target.text_total = null;
    target.rl_error = null;
    target.autoreala = null;

    // Listeners are detached because each one refers to the activity through target.
    butCloseCustomer1View.setOnClickListener(null);
    butCloseCustomer1View = null;
    autoShaixuanView.setOnClickListener(null);
    autoShaixuanView = null;
    autorealaView.setOnClickListener(null);
    autorealaView = null;
  }
}
