/*
 * Finds SelfsaledataActivity's views by id and stores them in its fields, and routes taps on
 * text_time and but_close_store to its onClick. unbind clears those fields and listeners, and it
 * may run only once.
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

public class SelfsaledataActivity_ViewBinding implements Unbinder {
  private SelfsaledataActivity target;

  private View view2131297546;

  private View view2131296511;

  @UiThread
  public SelfsaledataActivity_ViewBinding(SelfsaledataActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfsaledataActivity_ViewBinding(final SelfsaledataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the given text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.text_time, "field 'text_time' and method 'onClick'");
    target.text_time = Utils.castView(view, R.id.text_time, "field 'text_time'", TextView.class);
    view2131297546 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The errorContainer id is bound to the field rl_error.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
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
    SelfsaledataActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_time = null;
    target.vv = null;
    target.recycle = null;
    target.rl_error = null;

    // Removes the click listeners so the views no longer refer to the activity.
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
