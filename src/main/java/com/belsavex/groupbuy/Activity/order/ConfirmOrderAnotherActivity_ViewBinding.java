/*
 * Wires ConfirmOrderAnotherActivity to the same view IDs and field names as ConfirmOrderActivity's
 * binding, so both activities' layouts must contain every one of these IDs with matching view
 * types. The constructor assigns each field in order and attaches seven debounced listeners that
 * all forward to onClick; title_close is the only click view with no field. unbind releases
 * everything once: it nulls the activity's fields, then removes the listeners from the saved
 * views.
 */
package com.belsavex.groupbuy.Activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class ConfirmOrderAnotherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind checks it to reject a repeat call.
   */
  private ConfirmOrderAnotherActivity target;

  /**
   * The seven saved click views exist only so unbind can reach them after the activity's fields
   * are gone.
   */
  private View viewNoAddress;

  private View viewUpdateAddress;

  private View viewCertify;

  private View viewCashCoupon;

  private View viewConfirm;

  private View viewPointDeduct;

  private View viewTitleClose;

  /**
   * Uses the decor view as the lookup root, so the content layout must be inflated first.
   */
  public ConfirmOrderAnotherActivity_ViewBinding(ConfirmOrderAnotherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains the whole layout, not only the decor view.
   */
  public ConfirmOrderAnotherActivity_ViewBinding(final ConfirmOrderAnotherActivity target,
      View source) {
    this.target = target;

    View view;
    // Each quoted string becomes part of the IllegalStateException message when the view is
    // missing or of another type.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    // The layout ID is ll_exist_address; only the field uses the shorter spelling ll_exit_address.
    target.ll_exit_address = Utils.findRequiredViewAsType(source, R.id.ll_exist_address, "field 'll_exit_address'", LinearLayout.class);
    // Clickable views that have fields are first found as plain Views and then cast, because the
    // raw reference is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'll_no_address' and method 'onClick'");
    target.ll_no_address = Utils.castView(view, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
    viewNoAddress = view;
    // This listener captures target; v tells onClick which of the seven views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_overseas = Utils.findRequiredViewAsType(source, R.id.ll_overseas, "field 'll_overseas'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    // Here the ID (iv_update) and the field (iv_update_address) have different names.
    view = Utils.findRequiredView(source, R.id.iv_update, "field 'iv_update_address' and method 'onClick'");
    target.iv_update_address = Utils.castView(view, R.id.iv_update, "field 'iv_update_address'", ImageView.class);
    viewUpdateAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certify, "field 'll_certify' and method 'onClick'");
    // Cast to RelativeLayout, not to LinearLayout like the neighbouring ll_ fields.
    target.ll_certify = Utils.castView(view, R.id.ll_certify, "field 'll_certify'", RelativeLayout.class);
    viewCertify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_taitou = Utils.findRequiredViewAsType(source, R.id.tv_taitou, "field 'tv_taitou'", TextView.class);
    target.et_true_name = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'et_true_name'", EditText.class);
    target.et_true_num = Utils.findRequiredViewAsType(source, R.id.et_true_num, "field 'et_true_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_coupon, "field 'cash_coupon' and method 'onClick'");
    target.cash_coupon = Utils.castView(view, R.id.cash_coupon, "field 'cash_coupon'", AutoLinearLayout.class);
    viewCashCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_daijinquan = Utils.findRequiredViewAsType(source, R.id.text_daijinquan, "field 'text_daijinquan'", TextView.class);
    // There is no type check: vv is stored as a bare View.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.text_fullReduceAmount = Utils.findRequiredViewAsType(source, R.id.text_fullReduceAmount, "field 'text_fullReduceAmount'", TextView.class);
    target.auto_fullReduceAmount = Utils.findRequiredViewAsType(source, R.id.auto_fullReduceAmount, "field 'auto_fullReduceAmount'", AutoLinearLayout.class);
    target.auto_halfPriceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.auto_halfPriceDiscountAmount, "field 'auto_halfPriceDiscountAmount'", AutoLinearLayout.class);
    target.text_halfPriceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.text_halfPriceDiscountAmount, "field 'text_halfPriceDiscountAmount'", TextView.class);
    target.text_pointDeduct = Utils.findRequiredViewAsType(source, R.id.text_pointDeduct, "field 'text_pointDeduct'", TextView.class);
    target.iv_pointDeduct = Utils.findRequiredViewAsType(source, R.id.iv_pointDeduct, "field 'iv_pointDeduct'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.autopointDeduct, "field 'autopointDeduct' and method 'onClick'");
    target.autopointDeduct = Utils.castView(view, R.id.autopointDeduct, "field 'autopointDeduct'", AutoLinearLayout.class);
    viewPointDeduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click is bound for title_close; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
    viewTitleClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local because this.target is cleared on the next line, but the fields still need
    // nulling.
    ConfirmOrderAnotherActivity target = this.target;
    // Makes a repeated unbind fail with a clear message instead of a NullPointerException on the
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.listView = null;
    target.ll_exit_address = null;
    target.ll_no_address = null;
    target.ll_overseas = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_all_money = null;
    target.iv_update_address = null;
    target.ll_certify = null;
    target.tv_taitou = null;
    target.et_true_name = null;
    target.et_true_num = null;
    target.cash_coupon = null;
    target.tv_confirm = null;
    target.text_daijinquan = null;
    target.vv = null;
    target.text_fullReduceAmount = null;
    target.auto_fullReduceAmount = null;
    target.auto_halfPriceDiscountAmount = null;
    target.text_halfPriceDiscountAmount = null;
    target.text_pointDeduct = null;
    target.iv_pointDeduct = null;
    target.autopointDeduct = null;

    // Detaching each listener breaks the captured link from these views back to the activity; the
    // saved references are then dropped too.
    viewNoAddress.setOnClickListener(null);
    viewNoAddress = null;
    viewUpdateAddress.setOnClickListener(null);
    viewUpdateAddress = null;
    viewCertify.setOnClickListener(null);
    viewCertify = null;
    viewCashCoupon.setOnClickListener(null);
    viewCashCoupon = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewPointDeduct.setOnClickListener(null);
    viewPointDeduct = null;
    viewTitleClose.setOnClickListener(null);
    viewTitleClose = null;
  }
}
