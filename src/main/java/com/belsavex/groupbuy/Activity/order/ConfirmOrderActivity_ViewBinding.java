/*
 * Connects ConfirmOrderActivity to its layout. The constructor looks up each view by ID, casts it
 * to the field's type and assigns it, and seven views get a debounced listener that forwards to
 * the activity's one onClick. Six of those seven also fill activity fields; title_close is bound
 * for its click only. Each clickable view is kept in a private field here so unbind can remove its
 * listener after the activity's fields are nulled. Lookups run top to bottom, and the first
 * missing ID or wrong type throws, leaving later fields unset.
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

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private ConfirmOrderActivity target;

  /**
   * One saved view per click binding, seven in all, used only by unbind to clear the listeners.
   */
  private View viewNoAddress;

  private View viewUpdateAddress;

  private View viewCertify;

  private View viewCashCoupon;

  private View viewConfirm;

  private View viewPointDeduct;

  private View viewTitleClose;

  /**
   * Searches from the window's decor view, so call it after the activity's content view has been
   * set.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // The ID is listview in lower case while the field is listView, so a rename on either side has
    // to be mirrored on this line.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    // The field and ID are spelled differently (ll_exit_address versus ll_exist_address); it is
    // the ID that must exist in the layout.
    target.ll_exit_address = Utils.findRequiredViewAsType(source, R.id.ll_exist_address, "field 'll_exit_address'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'll_no_address' and method 'onClick'");
    target.ll_no_address = Utils.castView(view, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
    viewNoAddress = view;
    // Every listener here calls the same onClick, which has to branch on v's ID. The debouncing
    // base class ignores a further tap that arrives before it has re-enabled itself.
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
    // The ID iv_update fills the field iv_update_address.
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
    // ll_certify is cast to RelativeLayout, unlike the other ll_ fields, which are LinearLayouts,
    // so the layout must match or castView throws.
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
    // vv is taken as a plain View, so any view type under that ID is accepted.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.text_fullReduceAmount = Utils.findRequiredViewAsType(source, R.id.text_fullReduceAmount, "field 'text_fullReduceAmount'", TextView.class);
    target.auto_fullReduceAmount = Utils.findRequiredViewAsType(source, R.id.auto_fullReduceAmount, "field 'auto_fullReduceAmount'", AutoLinearLayout.class);
    target.auto_halfPriceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.auto_halfPriceDiscountAmount, "field 'auto_halfPriceDiscountAmount'", AutoLinearLayout.class);
    target.text_halfPriceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.text_halfPriceDiscountAmount, "field 'text_halfPriceDiscountAmount'", TextView.class);
    target.text_pointDeduct = Utils.findRequiredViewAsType(source, R.id.text_pointDeduct, "field 'text_pointDeduct'", TextView.class);
    target.iv_pointDeduct = Utils.findRequiredViewAsType(source, R.id.iv_pointDeduct, "field 'iv_pointDeduct'", ImageView.class);
    // Among the three pointDeduct views, only autopointDeduct gets a listener; text_pointDeduct
    // and iv_pointDeduct are bound as fields only.
    view = Utils.findRequiredView(source, R.id.autopointDeduct, "field 'autopointDeduct' and method 'onClick'");
    target.autopointDeduct = Utils.castView(view, R.id.autopointDeduct, "field 'autopointDeduct'", AutoLinearLayout.class);
    viewPointDeduct = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // title_close has no field; the view is bound for its click only.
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
    // Copied to a local before this.target is set to null so the activity's fields can still be
    // cleared below.
    ConfirmOrderActivity target = this.target;
    // A second unbind throws here instead of failing with a NullPointerException on the null
    // target.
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

    // The listeners are removed after the fields are cleared. Each anonymous listener holds
    // target, so removing them releases the activity from these views.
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
