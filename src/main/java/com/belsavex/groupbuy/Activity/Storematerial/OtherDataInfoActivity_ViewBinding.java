/*
 * Connects OtherDataInfoActivity to its layout. The constructor assigns the list, error container
 * and title views by id, and forwards close-button taps to onClick through a debouncing listener.
 * unbind reverses each of those steps, so the activity keeps no view references.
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

public class OtherDataInfoActivity_ViewBinding implements Unbinder {
  private OtherDataInfoActivity target;

  private View butCloseStoreView;

  @UiThread
  public OtherDataInfoActivity_ViewBinding(OtherDataInfoActivity target) {
    // The decor view is the search root, covering the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherDataInfoActivity_ViewBinding(final OtherDataInfoActivity target, View source) {
    this.target = target;

    View view;
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // The close button is kept in a field only so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.but_close_store, "method 'onClick'");
    butCloseStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherDataInfoActivity target = this.target;
    // Guards against unbinding twice; the target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;
    target.rl_error = null;
    target.text_title = null;

    butCloseStoreView.setOnClickListener(null);
    butCloseStoreView = null;
  }
}
