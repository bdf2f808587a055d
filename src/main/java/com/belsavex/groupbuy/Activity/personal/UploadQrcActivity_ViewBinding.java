/*
 * Connects UploadQrcActivity's eight view fields to the views in its layout and sends taps on the
 * five clickable ones to its onClick through debounced listeners. unbind reverses this: it nulls
 * the activity's fields, removes the stored listeners, and throws IllegalStateException if called
 * a second time.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class UploadQrcActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a repeated unbind is detected.
   */
  private UploadQrcActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener after the activity's fields
   * are cleared.
   */
  private View view7f090179;

  private View view7f090094;

  private View view7f09017b;

  private View view7f090256;

  private View view7f090157;

  public UploadQrcActivity_ViewBinding(UploadQrcActivity target) {
    // For an activity, the window's decor view is the root searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public UploadQrcActivity_ViewBinding(final UploadQrcActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view7f090179 = view;
    // DebouncingOnClickListener drops a tap that comes right after another, so a quick double tap
    // does not run onClick twice, for example starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_name, tv_content and tv_tip are only looked up and get no click handler.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qrc, "field 'iv_qrc' and method 'onClick'");
    target.iv_qrc = Utils.castView(view, R.id.iv_qrc, "field 'iv_qrc'", ImageView.class);
    view7f09017b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f090256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_state, "field 'iv_state' and method 'onClick'");
    target.iv_state = Utils.castView(view, R.id.iv_state, "field 'iv_state'", ImageView.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadQrcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.iv_qrc = null;
    target.iv_close = null;
    target.tv_content = null;
    target.tv_tip = null;
    target.tv_submit = null;
    target.iv_state = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    view7f090179.setOnClickListener(null);
    view7f090179 = null;
    view7f09017b.setOnClickListener(null);
    view7f09017b = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
  }
}
