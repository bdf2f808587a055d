/*
 * Connects PinduoduoFragment to its inflated layout: the constructor looks up each required view
 * by id, casts it into the fragment's fields, and wires the four filter and sort layouts to the
 * fragment's onClick. unbind reverses this by nulling every field and removing the four listeners,
 * and it may run only once per binding. The fragment's response callback and mHandler test
 * rl_error and mMainRefresh for null, which is how they notice that unbind has run.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PinduoduoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks a binding that has already been
   * released.
   */
  private PinduoduoFragment target;

  /**
   * Each clickable view is kept here so unbind can remove the listener set on it.
   */
  private View autolinyhjClickView;

  private View autolinzongheClickView;

  private View xiaoliangClickView;

  private View autoqhjClickView;

  @UiThread
  public PinduoduoFragment_ViewBinding(final PinduoduoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is absent from source or
    // the view has another type, so layout ids and field types must stay in step.
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    // Clickable views are looked up once, cast into their field and remembered, then given a
    // debouncing listener. That listener passes the clicked view to target.onClick, which switches
    // on its id.
    view = Utils.findRequiredView(source, R.id.autolinyhj, "field 'autolinyhj' and method 'onClick'");
    target.autolinyhj = Utils.castView(view, R.id.autolinyhj, "field 'autolinyhj'", AutoLinearLayout.class);
    autolinyhjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_yhjn = Utils.findRequiredViewAsType(source, R.id.img_yhjn, "field 'img_yhjn'", ImageView.class);
    target.text_yhj = Utils.findRequiredViewAsType(source, R.id.text_yhj, "field 'text_yhj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.autolinzonghe, "field 'autolinzonghe' and method 'onClick'");
    target.autolinzonghe = Utils.castView(view, R.id.autolinzonghe, "field 'autolinzonghe'", AutoLinearLayout.class);
    autolinzongheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_zonghe = Utils.findRequiredViewAsType(source, R.id.text_zonghe, "field 'text_zonghe'", TextView.class);
    target.img_xia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'img_xia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", AutoLinearLayout.class);
    xiaoliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_xiaoliang = Utils.findRequiredViewAsType(source, R.id.text_xiaoliang, "field 'text_xiaoliang'", TextView.class);
    target.img_xiaoliang = Utils.findRequiredViewAsType(source, R.id.img_xiaoliang, "field 'img_xiaoliang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.autoqhj, "field 'autoqhj' and method 'onClick'");
    target.autoqhj = Utils.castView(view, R.id.autoqhj, "field 'autoqhj'", AutoLinearLayout.class);
    autoqhjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_qhj = Utils.findRequiredViewAsType(source, R.id.text_qhj, "field 'text_qhj'", TextView.class);
    target.img_qhj = Utils.findRequiredViewAsType(source, R.id.img_qhj, "field 'img_qhj'", ImageView.class);
  }

  @Override
  public void unbind() {
    PinduoduoFragment target = this.target;
    // A second unbind throws at once instead of failing on the already cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's callbacks detect released views, and stops the
    // fragment from holding views it no longer shows.
    target.mMainRefresh = null;
    target.recyclerview = null;
    target.rl_error = null;
    target.autolinyhj = null;
    target.img_yhjn = null;
    target.text_yhj = null;
    target.autolinzonghe = null;
    target.text_zonghe = null;
    target.img_xia = null;
    target.xiaoliang = null;
    target.text_xiaoliang = null;
    target.img_xiaoliang = null;
    target.autoqhj = null;
    target.text_qhj = null;
    target.img_qhj = null;

    // Listeners are removed so the retained views no longer call into the fragment.
    autolinyhjClickView.setOnClickListener(null);
    autolinyhjClickView = null;
    autolinzongheClickView.setOnClickListener(null);
    autolinzongheClickView = null;
    xiaoliangClickView.setOnClickListener(null);
    xiaoliangClickView = null;
    autoqhjClickView.setOnClickListener(null);
    autoqhjClickView = null;
  }
}
