/*
 * Binds a ZiyingGoodsActivity's layout to its fields and sends clicks to the activity's onClick.
 * The clickable views are the close button and five AutoLinearLayout rows: autolinzonghe,
 * xiaoliang, autojiage, autolinshaixuan and autolin. The single-argument constructor takes the
 * window's decor view as the search root. The two-argument constructor resolves every id as a
 * required view, so a layout that lacks any of them fails at construction. unbind nulls every
 * bound field, then removes the six listeners through the views kept in this object, and it may
 * run only once.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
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

public class ZiyingGoodsActivity_ViewBinding implements Unbinder {
  private ZiyingGoodsActivity target;
  /**
   * Each of these six fields holds a view that got a click listener; unbind uses them to set that
   * listener back to null.
   */
  private View viewBut_close_zfb;
  private View viewAutolinzonghe;
  private View viewXiaoliang;
  private View viewAutojiage;
  private View viewAutolinshaixuan;
  private View viewAutolin;

  @UiThread
  public ZiyingGoodsActivity_ViewBinding(ZiyingGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiyingGoodsActivity_ViewBinding(final ZiyingGoodsActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the lookup and the cast are separate steps, so the raw View can be
    // stored for unbind and given a listener even though the field is typed as ImageView or
    // AutoLinearLayout.
    view = Utils.findRequiredView(source, R.id.but_close_zfb, "field 'but_close_zfb' and method 'onClick'");
    target.but_close_zfb = Utils.castView(view, R.id.but_close_zfb, "field 'but_close_zfb'", ImageView.class);
    viewBut_close_zfb = view;
    // Every listener here forwards the clicked View unchanged, so the activity's onClick has to
    // tell the six sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.autolinzonghe, "field 'autolinzonghe' and method 'onClick'");
    target.autolinzonghe = Utils.castView(view, R.id.autolinzonghe, "field 'autolinzonghe'", AutoLinearLayout.class);
    viewAutolinzonghe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", AutoLinearLayout.class);
    viewXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.autojiage, "field 'autojiage' and method 'onClick'");
    target.autojiage = Utils.castView(view, R.id.autojiage, "field 'autojiage'", AutoLinearLayout.class);
    viewAutojiage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.autolinshaixuan, "field 'autolinshaixuan' and method 'onClick'");
    target.autolinshaixuan = Utils.castView(view, R.id.autolinshaixuan, "field 'autolinshaixuan'", AutoLinearLayout.class);
    viewAutolinshaixuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.autolin, "field 'autolin' and method 'onClick'");
    target.autolin = Utils.castView(view, R.id.autolin, "field 'autolin'", AutoLinearLayout.class);
    viewAutolin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here on are bound for display only and get no listener, so unbind just nulls
    // them.
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field rl_error is filled from the id errorContainer, not from an id of the same name;
    // renaming either one needs a matching change here.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.text_zonghe = Utils.findRequiredViewAsType(source, R.id.text_zonghe, "field 'text_zonghe'", TextView.class);
    target.text_jiage = Utils.findRequiredViewAsType(source, R.id.text_jiage, "field 'text_jiage'", TextView.class);
    target.text_xiaoliang = Utils.findRequiredViewAsType(source, R.id.text_xiaoliang, "field 'text_xiaoliang'", TextView.class);
    target.text_shaixuan = Utils.findRequiredViewAsType(source, R.id.text_shaixuan, "field 'text_shaixuan'", TextView.class);
    target.img_jiege = Utils.findRequiredViewAsType(source, R.id.img_jiege, "field 'img_jiege'", ImageView.class);
    target.image_xl = Utils.findRequiredViewAsType(source, R.id.image_xl, "field 'image_xl'", ImageView.class);
    target.img_xia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'img_xia'", ImageView.class);
    target.img_shaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'img_shaixuan'", ImageView.class);
    target.img_single_double = Utils.findRequiredViewAsType(source, R.id.img_single_double, "field 'img_single_double'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZiyingGoodsActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind throws here and never reaches
    // the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_zfb = null;
    target.autolinzonghe = null;
    target.xiaoliang = null;
    target.autojiage = null;
    target.autolinshaixuan = null;
    target.autolin = null;
    target.mMainRefresh = null;
    target.recyclerview = null;
    target.rl_error = null;
    target.autorela = null;
    target.text_zonghe = null;
    target.text_jiage = null;
    target.text_xiaoliang = null;
    target.text_shaixuan = null;
    target.img_jiege = null;
    target.image_xl = null;
    target.img_xia = null;
    target.img_shaixuan = null;
    target.img_single_double = null;

    // Each listener is removed before its reference is dropped; nulling the field alone would
    // leave the view holding a listener that still refers to the activity.
    viewBut_close_zfb.setOnClickListener(null);
    viewBut_close_zfb = null;
    viewAutolinzonghe.setOnClickListener(null);
    viewAutolinzonghe = null;
    viewXiaoliang.setOnClickListener(null);
    viewXiaoliang = null;
    viewAutojiage.setOnClickListener(null);
    viewAutojiage = null;
    viewAutolinshaixuan.setOnClickListener(null);
    viewAutolinshaixuan = null;
    viewAutolin.setOnClickListener(null);
    viewAutolin = null;
  }
}
