/*
 * Connects ProductviewsFragment's annotated fields to views looked up by id in a root view, and
 * routes clicks on text_liulan to the fragment's onClick. The constructor performs every lookup,
 * and it fails if a required view is missing or has the wrong type. unbind nulls those fields and
 * detaches the click listener, so the fragment must not touch them afterwards.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ProductviewsFragment_ViewBinding implements Unbinder {
  private ProductviewsFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's field is already
   * cleared.
   */
  private View view2131297488;

  public ProductviewsFragment_ViewBinding(final ProductviewsFragment target, View source) {
    this.target = target;

    View view;
    target.ptr_productviews = Utils.findRequiredViewAsType(source, R.id.ptr_productviews, "field 'ptr_productviews'", PtrClassicFrameLayout.class);
    target.load_productviews = Utils.findRequiredViewAsType(source, R.id.load_productviews, "field 'load_productviews'", LoadMoreListViewContainer.class);
    target.list_productviews = Utils.findRequiredViewAsType(source, R.id.list_productviews, "field 'list_productviews'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_liulan, "field 'text_liulan' and method 'onClick'");
    target.text_liulan = Utils.castView(view, R.id.text_liulan, "field 'text_liulan'", AutoLinearLayout.class);
    view2131297488 = view;
    // The debouncing listener filters out repeated clicks that arrive close together, so one tap
    // triggers one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_liu = Utils.findRequiredViewAsType(source, R.id.img_liu, "field 'img_liu'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductviewsFragment target = this.target;
    // Clearing target on the first call means a second unbind throws instead of silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptr_productviews = null;
    target.load_productviews = null;
    target.list_productviews = null;
    target.rl_error = null;
    target.text_liulan = null;
    target.img_liu = null;

    view2131297488.setOnClickListener(null);
    view2131297488 = null;
  }
}
