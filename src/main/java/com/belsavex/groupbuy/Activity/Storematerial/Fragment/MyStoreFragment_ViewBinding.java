/*
 * Copies the required views of a MyStoreFragment layout into the fragment's fields and sends
 * clicks on add_store to the fragment's onClick. unbind undoes both. The constructor looks up each
 * view by id and fails if a view is missing or has the wrong type. unbind may run only once: it
 * nulls target, so a second call throws.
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

public class MyStoreFragment_ViewBinding implements Unbinder {
  private MyStoreFragment target;

  /**
   * Held so that unbind can still detach the click listener after the fragment's add_store field
   * has been nulled.
   */
  private View addStoreView;

  public MyStoreFragment_ViewBinding(final MyStoreFragment target, View source) {
    this.target = target;

    View view;
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    // A single lookup feeds both the field and the click handler, and the description names both
    // so a failure message points at each.
    view = Utils.findRequiredView(source, R.id.add_store, "field 'add_store' and method 'onClick'");
    target.add_store = Utils.castView(view, R.id.add_store, "field 'add_store'", TextView.class);
    addStoreView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", ImageView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
  }

  @Override
  public void unbind() {
    MyStoreFragment target = this.target;
    // The cleared target doubles as the "already unbound" marker.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRefresh = null;
    target.rl_error = null;
    target.add_store = null;
    target.recycle = null;
    target.autorela = null;
    target.goodimg = null;
    target.text_price = null;

    // Without this the view would keep its listener, which holds a reference to the fragment.
    addStoreView.setOnClickListener(null);
    addStoreView = null;
  }
}
