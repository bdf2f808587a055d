/*
 * Copies the required views of a PingtaiStoreFragment layout into the fragment's fields. Clicks on
 * text_time, text_next and text_previous all go to the fragment's single onClick, which tells them
 * apart by view id. unbind nulls every field and detaches the three listeners. It may run only
 * once: target is cleared first, so a second call throws.
 */
package com.belsavex.groupbuy.Activity.Storematerial.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PingtaiStoreFragment_ViewBinding implements Unbinder {
  private PingtaiStoreFragment target;

  /**
   * Each clickable view is held in its own field, so unbind can still remove its listener after
   * the matching fragment field is nulled.
   */
  private View textTimeView;

  private View textPreviousView;

  private View textNextView;

  public PingtaiStoreFragment_ViewBinding(final PingtaiStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    // A single lookup feeds both the field and the click handler. If the view is missing or is not
    // a TextView, binding fails with a message naming both.
    view = Utils.findRequiredView(source, R.id.text_time, "field 'text_time' and method 'onClick'");
    target.text_time = Utils.castView(view, R.id.text_time, "field 'text_time'", TextView.class);
    textTimeView = view;
    // All three listeners call the same onClick. ButterKnife's debouncing drops rapid repeat taps,
    // so one tap moves the date only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next, "field 'text_next' and method 'onClick'");
    target.text_next = Utils.castView(view, R.id.text_next, "field 'text_next'", TextView.class);
    textNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_previous, "field 'text_previous' and method 'onClick'");
    target.text_previous = Utils.castView(view, R.id.text_previous, "field 'text_previous'", TextView.class);
    textPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are fields only. They are looked up and cast in one step, and any
    // missing view or wrong type fails binding.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", ImageView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
  }

  @Override
  public void unbind() {
    PingtaiStoreFragment target = this.target;
    // A null target is the marker that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRefresh = null;
    target.text_time = null;
    target.text_next = null;
    target.text_previous = null;
    target.rl_error = null;
    target.recycle = null;
    target.autorela = null;
    target.goodimg = null;
    target.text_price = null;

    // Detaching the listeners stops taps after unbind from reaching a fragment whose views are
    // null.
    textTimeView.setOnClickListener(null);
    textTimeView = null;
    textNextView.setOnClickListener(null);
    textNextView = null;
    textPreviousView.setOnClickListener(null);
    textPreviousView = null;
  }
}
