/*
 * Connects WuliuActivity's annotated view fields to views found by ID under a root view, and
 * routes clicks on the close icon and the clear-all row to its onClick; unbind reverses this.
 * Every lookup is required, so a missing view or one of the wrong type fails during construction
 * rather than later. The two clickable views are kept in fields so unbind can detach their
 * listeners.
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

public class WuliuActivity_ViewBinding implements Unbinder {
  private WuliuActivity target;

  private View butCloseSeemessageView;

  private View shMessageView;

  public WuliuActivity_ViewBinding(WuliuActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WuliuActivity_ViewBinding(final WuliuActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_close_seemessage, "field 'but_close_seemessage' and method 'onClick'");
    target.but_close_seemessage = Utils.castView(view, R.id.but_close_seemessage, "field 'but_close_seemessage'", ImageView.class);
    butCloseSeemessageView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, which
    // branches on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptr_seemessage = Utils.findRequiredViewAsType(source, R.id.ptr_seemessage, "field 'ptr_seemessage'", PtrClassicFrameLayout.class);
    target.load_seemessage = Utils.findRequiredViewAsType(source, R.id.load_seemessage, "field 'load_seemessage'", LoadMoreListViewContainer.class);
    target.list_seemessage = Utils.findRequiredViewAsType(source, R.id.list_seemessage, "field 'list_seemessage'", ListView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sh_message, "field 'sh_message' and method 'onClick'");
    target.sh_message = Utils.castView(view, R.id.sh_message, "field 'sh_message'", AutoLinearLayout.class);
    shMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WuliuActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_seemessage = null;
    target.ptr_seemessage = null;
    target.load_seemessage = null;
    target.list_seemessage = null;
    target.text_title = null;
    target.rl_error = null;
    target.sh_message = null;

    // Detaching the listeners removes the views' references to the activity through the forwarding
    // click handlers.
    butCloseSeemessageView.setOnClickListener(null);
    butCloseSeemessageView = null;
    shMessageView.setOnClickListener(null);
    shMessageView = null;
  }
}
