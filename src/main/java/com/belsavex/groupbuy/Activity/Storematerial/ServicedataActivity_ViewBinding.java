/*
 * Binds ServicedataActivity's views from its layout and routes clicks to its onClick. The
 * constructor looks up each required view, assigns it to the activity's fields, and attaches
 * debouncing listeners to text_time and but_close_store. unbind clears those fields and listeners
 * and may be called only once.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ServicedataActivity_ViewBinding implements Unbinder {
  private ServicedataActivity target;

  private View view2131297546;

  private View view2131296511;

  @UiThread
  public ServicedataActivity_ViewBinding(ServicedataActivity target) {
    // Binds against the activity window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicedataActivity_ViewBinding(final ServicedataActivity target, View source) {
    this.target = target;

    View view;
    // text_time is both a field and a click target, so it is fetched once and used for both.
    view = Utils.findRequiredView(source, R.id.text_time, "field 'text_time' and method 'onClick'");
    target.text_time = Utils.castView(view, R.id.text_time, "field 'text_time'", TextView.class);
    view2131297546 = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The rl_error field is bound to the R.id.errorContainer view.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // but_close_store gets only a click listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.but_close_store, "method 'onClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicedataActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_time = null;
    target.vv = null;
    target.recycle = null;
    target.rl_error = null;
    target.text_title = null;

    // Both stored views are kept only so their listeners can be removed here.
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
