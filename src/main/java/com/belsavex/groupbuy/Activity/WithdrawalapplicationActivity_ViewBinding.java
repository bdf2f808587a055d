/*
 * Binds twelve views of WithdrawalapplicationActivity, looked up by id under a root view, to the
 * activity's fields. Four of them, but_close_withdrawalapplication, tixianfangshi, but_tixian and
 * text_gxjjhzxy, also get debouncing click listeners that all forward to the activity's single
 * onClick, which must tell them apart by view id. The other eight are bound as fields only. unbind
 * nulls every field and detaches the four listeners, and may run only once per binding.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class WithdrawalapplicationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null state is what makes a repeated unbind throw.
   */
  private WithdrawalapplicationActivity target;

  /**
   * This and the next three fields hold the four clickable views so unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View butCloseWithdrawalapplicationView;

  private View tixianfangshiView;

  private View butTixianView;

  private View textGxjjhzxyView;

  @UiThread
  public WithdrawalapplicationActivity_ViewBinding(WithdrawalapplicationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalapplicationActivity_ViewBinding(final WithdrawalapplicationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.but_close_withdrawalapplication, "field 'but_close_withdrawalapplication' and method 'onClick'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.but_close_withdrawalapplication = Utils.castView(view, R.id.but_close_withdrawalapplication, "field 'but_close_withdrawalapplication'", ImageView.class);
    butCloseWithdrawalapplicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
    // This clickable view is bound as an AutoRelativeLayout, so castView fails if the layout uses
    // another container type.
    view = Utils.findRequiredView(source, R.id.tixianfangshi, "field 'tixianfangshi' and method 'onClick'");
    target.tixianfangshi = Utils.castView(view, R.id.tixianfangshi, "field 'tixianfangshi'", AutoRelativeLayout.class);
    tixianfangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fangshi = Utils.findRequiredViewAsType(source, R.id.fangshi, "field 'fangshi'", TextView.class);
    // The debouncing listener added below forwards but_tixian clicks to the same onClick as the
    // other three clickable views.
    view = Utils.findRequiredView(source, R.id.but_tixian, "field 'but_tixian' and method 'onClick'");
    target.but_tixian = Utils.castView(view, R.id.but_tixian, "field 'but_tixian'", Button.class);
    butTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // checkbox and edit_money get no listeners here; they are bound as fields only.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.edit_money = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'edit_money'", EditText.class);
    target.auto_jinpai = Utils.findRequiredViewAsType(source, R.id.auto_jinpai, "field 'auto_jinpai'", AutoLinearLayout.class);
    // text_gxjjhzxy is a clickable TextView; its listener is kept in textGxjjhzxyView for unbind.
    view = Utils.findRequiredView(source, R.id.text_gxjjhzxy, "field 'text_gxjjhzxy' and method 'onClick'");
    target.text_gxjjhzxy = Utils.castView(view, R.id.text_gxjjhzxy, "field 'text_gxjjhzxy'", TextView.class);
    textGxjjhzxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three text views are bound as fields only and get no listeners.
    target.text_tishi = Utils.findRequiredViewAsType(source, R.id.text_tishi, "field 'text_tishi'", TextView.class);
    target.text_turename = Utils.findRequiredViewAsType(source, R.id.text_turename, "field 'text_turename'", TextView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalapplicationActivity target = this.target;
    // Guards against a second unbind, which would otherwise find every stored view already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call fails at the check above.
    this.target = null;

    target.but_close_withdrawalapplication = null;
    target.text_total = null;
    target.tixianfangshi = null;
    target.fangshi = null;
    target.but_tixian = null;
    target.checkbox = null;
    target.edit_money = null;
    target.auto_jinpai = null;
    target.text_gxjjhzxy = null;
    target.text_tishi = null;
    target.text_turename = null;
    target.text_name = null;

    // Each of the four stored views has its listener removed, dropping that listener's reference
    // to the activity.
    butCloseWithdrawalapplicationView.setOnClickListener(null);
    butCloseWithdrawalapplicationView = null;
    tixianfangshiView.setOnClickListener(null);
    tixianfangshiView = null;
    butTixianView.setOnClickListener(null);
    butTixianView = null;
    textGxjjhzxyView.setOnClickListener(null);
    textGxjjhzxyView = null;
  }
}
