/*
 * Binds WithdrawaladetailedActivity's annotated view fields to views found under a root view. It
 * routes the close button's clicks to the activity's onClick through Butter Knife's debouncing
 * listener. unbind nulls those fields and detaches that listener, and it may succeed only once per
 * binding.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class WithdrawaladetailedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private WithdrawaladetailedActivity target;

  /**
   * Kept here so unbind can detach the click listener after the activity's own field has been
   * nulled.
   */
  private View butCloseWithdrawalamountDetailedView;

  @UiThread
  public WithdrawaladetailedActivity_ViewBinding(WithdrawaladetailedActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawaladetailedActivity_ViewBinding(final WithdrawaladetailedActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so every listed view
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.but_close_withdrawalamount_detailed, "field 'but_close_withdrawalamount_detailed' and method 'onClick'");
    target.but_close_withdrawalamount_detailed = Utils.castView(view, R.id.but_close_withdrawalamount_detailed, "field 'but_close_withdrawalamount_detailed'", ImageView.class);
    butCloseWithdrawalamountDetailedView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class, failing if the layout uses a different
    // widget type.
    target.ptr_withdetailed = Utils.findRequiredViewAsType(source, R.id.ptr_withdetailed, "field 'ptr_withdetailed'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.list_withdetailed = Utils.findRequiredViewAsType(source, R.id.list_withdetailed, "field 'list_withdetailed'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawaladetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails fast instead of nulling twice.
    this.target = null;

    target.but_close_withdrawalamount_detailed = null;
    target.ptr_withdetailed = null;
    target.load_withdetailed = null;
    target.list_withdetailed = null;
    target.rl_error = null;
    target.text_title = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    butCloseWithdrawalamountDetailedView.setOnClickListener(null);
    butCloseWithdrawalamountDetailedView = null;
  }
}
