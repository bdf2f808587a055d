/*
 * Attaches ShaixuanActivity's close, confirm and reset buttons and its two price fields, found
 * under the given root. Clicks on the three buttons go to the activity's onClick through
 * debouncing listeners. The clickable views are saved so unbind can detach their listeners after
 * nulling the activity's fields. A second unbind throws.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ShaixuanActivity_ViewBinding implements Unbinder {
  private ShaixuanActivity target;

  /**
   * The close button, kept so unbind can remove its listener.
   */
  private View view7f0900fe;

  /**
   * The confirm button, kept for the same purpose.
   */
  private View view7f0900e5;

  /**
   * The reset button, kept for the same purpose.
   */
  private View view7f0900e8;

  @UiThread
  public ShaixuanActivity_ViewBinding(ShaixuanActivity target) {
    // Searches from the window's decor view, so the content view must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShaixuanActivity_ViewBinding(final ShaixuanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_close_shaixuan, "field 'but_close_shaixuan' and method 'onClick'");
    target.but_close_shaixuan = Utils.castView(view, R.id.but_close_shaixuan, "field 'but_close_shaixuan'", ImageView.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The price fields get no click handler; only their references are bound.
    target.edit_di = Utils.findRequiredViewAsType(source, R.id.edit_di, "field 'edit_di'", EditText.class);
    target.edit_gao = Utils.findRequiredViewAsType(source, R.id.edit_gao, "field 'edit_gao'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_true, "field 'btn_true' and method 'onClick'");
    target.btn_true = Utils.castView(view, R.id.btn_true, "field 'btn_true'", Button.class);
    view7f0900e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_chongzhi, "field 'but_chongzhi' and method 'onClick'");
    target.but_chongzhi = Utils.castView(view, R.id.but_chongzhi, "field 'but_chongzhi'", Button.class);
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShaixuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with the exception above.
    this.target = null;

    target.but_close_shaixuan = null;
    target.edit_di = null;
    target.edit_gao = null;
    target.btn_true = null;
    target.but_chongzhi = null;

    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900e5.setOnClickListener(null);
    view7f0900e5 = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
  }
}
