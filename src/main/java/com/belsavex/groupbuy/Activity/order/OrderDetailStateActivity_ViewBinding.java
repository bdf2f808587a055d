/*
 * Binds OrderDetailStateActivity's layout in one pass. Plain fields are looked up and cast to
 * their declared types, while eight views also get a debounced click listener that forwards the
 * clicked view to target.onClick. Three of those eight (title_close1, tv_copy, title_close) have
 * no activity field and serve only as click sources. Each clickable view is kept in a private
 * field here, because unbind needs the same instances to remove their listeners after it has
 * nulled every field on the activity. Construction must finish before the activity reads any bound
 * field, and unbind may be called only once.
 */
package com.belsavex.groupbuy.Activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.view.ChildListView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class OrderDetailStateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, then set to null, which also serves as the marker that the binding is
   * already cleared.
   */
  private OrderDetailStateActivity target;

  /**
   * The eight click-source views, kept only so unbind can detach their listeners; three of them
   * have no matching field on the activity.
   */
  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View ivMoreView;
  private View textInviteView;
  private View titleClose1View;
  private View tvCopyView;
  private View titleCloseView;

  /**
   * Convenience form for activities: it searches the whole decor view, so ids anywhere in the
   * window's content resolve.
   */
  public OrderDetailStateActivity_ViewBinding(OrderDetailStateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it; they keep calling onClick on this
   * activity even after unbind clears this.target, which is why unbind also removes the listeners.
   */
  public OrderDetailStateActivity_ViewBinding(final OrderDetailStateActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, between lookup, cast and listener setup.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing or the
    // view is not of the given class, so a layout change that drops or retypes any of these ids
    // makes binding fail when the screen opens.
    target.bt = Utils.findRequiredViewAsType(source, R.id.circle_button, "field 'bt'", DragFloatActionButton.class);
    target.ll_null = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'll_null'", LinearLayout.class);
    // Field names and ids differ here: tv_title reads from title_name and rl_error from
    // errorContainer, so renaming either side must keep this mapping.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'tv_title'", TextView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    // clv is cast to the project's ChildListView, so the layout element must be that class or a
    // subclass.
    target.clv = Utils.findRequiredViewAsType(source, R.id.clv, "field 'clv'", ChildListView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_yunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tv_yunfei'", TextView.class);
    target.tv_remake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tv_remake'", TextView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_creat = Utils.findRequiredViewAsType(source, R.id.tv_order_creat, "field 'tv_order_creat'", TextView.class);
    target.tv_order_pay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tv_order_pay'", TextView.class);
    // Clickable fields use findRequiredView then castView, so the same View instance both fills
    // the field and is stored in tv1View for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
    target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
    tv1View = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run the
    // re-enable it posts after a handled click; the flag is shared by all such listeners, so a
    // near-simultaneous tap on another bound view is also ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as tv_1; the tv_ buttons, iv_more and the remaining click sources all share the
    // single onClick entry point, which gets the clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
    target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3' and method 'onClick'");
    target.tv_3 = Utils.castView(view, R.id.tv_3, "field 'tv_3'", TextView.class);
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here to text_pointDeductedAmount, apart from text_invite, are bound without
    // listeners, so unbind only nulls them.
    target.tv_sheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tv_sheng'", TextView.class);
    target.tv_sheng_content = Utils.findRequiredViewAsType(source, R.id.tv_sheng_content, "field 'tv_sheng_content'", TextView.class);
    target.rl_good_price = Utils.findRequiredViewAsType(source, R.id.rl_good_price, "field 'rl_good_price'", RelativeLayout.class);
    target.tv_yunfei_content = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_content, "field 'tv_yunfei_content'", TextView.class);
    target.tv_pay_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tv_pay_content'", TextView.class);
    target.spellgroup = Utils.findRequiredViewAsType(source, R.id.spellgroup, "field 'spellgroup'", AutoLinearLayout.class);
    target.text_unPaidCount = Utils.findRequiredViewAsType(source, R.id.text_unPaidCount, "field 'text_unPaidCount'", TextView.class);
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", CircleImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", CircleImageView.class);
    target.img_3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img_3'", CircleImageView.class);
    // text_invite is the one clickable view in this block; it follows the field-plus-listener
    // pattern and is tracked in textInviteView.
    view = Utils.findRequiredView(source, R.id.text_invite, "field 'text_invite' and method 'onClick'");
    target.text_invite = Utils.castView(view, R.id.text_invite, "field 'text_invite'", TextView.class);
    textInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    // vv is looked up without a cast, so any View type satisfies it and only its presence is
    // required; the same holds for vv_useCashCouponAmount and vv_useFullReduceAmount.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    target.autolinear = Utils.findRequiredViewAsType(source, R.id.autolinear, "field 'autolinear'", AutoLinearLayout.class);
    target.auto_context = Utils.findRequiredViewAsType(source, R.id.auto_context, "field 'auto_context'", AutoRelativeLayout.class);
    // These rows mix AutoRelativeLayout and AutoLinearLayout; each cast must match the element
    // type in the layout or binding throws.
    target.autouseCashCouponAmount = Utils.findRequiredViewAsType(source, R.id.autouseCashCouponAmount, "field 'autouseCashCouponAmount'", AutoRelativeLayout.class);
    target.vv_useCashCouponAmount = Utils.findRequiredView(source, R.id.vv_useCashCouponAmount, "field 'vv_useCashCouponAmount'");
    target.text_useCashCouponAmount = Utils.findRequiredViewAsType(source, R.id.text_useCashCouponAmount, "field 'text_useCashCouponAmount'", TextView.class);
    target.autorelative = Utils.findRequiredViewAsType(source, R.id.autorelative, "field 'autorelative'", AutoRelativeLayout.class);
    target.autore = Utils.findRequiredViewAsType(source, R.id.autore, "field 'autore'", AutoRelativeLayout.class);
    target.text_useFullReduceAmount = Utils.findRequiredViewAsType(source, R.id.text_useFullReduceAmount, "field 'text_useFullReduceAmount'", TextView.class);
    target.auto_useFullReduceAmount = Utils.findRequiredViewAsType(source, R.id.auto_useFullReduceAmount, "field 'auto_useFullReduceAmount'", AutoRelativeLayout.class);
    target.vv_useFullReduceAmount = Utils.findRequiredView(source, R.id.vv_useFullReduceAmount, "field 'vv_useFullReduceAmount'");
    target.auto_halfPriceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.auto_halfPriceDiscountAmount, "field 'auto_halfPriceDiscountAmount'", AutoLinearLayout.class);
    target.text_halfPriceDiscountAmount = Utils.findRequiredViewAsType(source, R.id.text_halfPriceDiscountAmount, "field 'text_halfPriceDiscountAmount'", TextView.class);
    target.auto_pointDeductedAmount = Utils.findRequiredViewAsType(source, R.id.auto_pointDeductedAmount, "field 'auto_pointDeductedAmount'", AutoLinearLayout.class);
    target.text_pointDeductedAmount = Utils.findRequiredViewAsType(source, R.id.text_pointDeductedAmount, "field 'text_pointDeductedAmount'", TextView.class);
    // title_close1, tv_copy and title_close are required under the description "method 'onClick'"
    // only: no activity field receives them, so the error for a missing id names just the method.
    view = Utils.findRequiredView(source, R.id.title_close1, "method 'onClick'");
    titleClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both title_close and title_close1 must exist in the layout; if either is absent,
    // construction throws.
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor by clearing the activity's fields first and then detaching the
   * listeners; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    OrderDetailStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call fail the check above.
    this.target = null;

    // After this block the activity holds no references to these views, and code that touches them
    // after unbind gets null.
    target.bt = null;
    target.ll_null = null;
    target.tv_title = null;
    target.rl_error = null;
    target.clv = null;
    target.tv_state = null;
    target.iv_state = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_pay_price = null;
    target.tv_yunfei = null;
    target.tv_remake = null;
    target.tv_good_price = null;
    target.tv_order_num = null;
    target.tv_order_creat = null;
    target.tv_order_pay = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.iv_more = null;
    target.tv_sheng = null;
    target.tv_sheng_content = null;
    target.rl_good_price = null;
    target.tv_yunfei_content = null;
    target.tv_pay_content = null;
    target.spellgroup = null;
    target.text_unPaidCount = null;
    target.text_1 = null;
    target.text_2 = null;
    target.img_1 = null;
    target.img_2 = null;
    target.img_3 = null;
    target.text_invite = null;
    target.autorela = null;
    target.vv = null;
    target.autolinear = null;
    target.auto_context = null;
    target.autouseCashCouponAmount = null;
    target.vv_useCashCouponAmount = null;
    target.text_useCashCouponAmount = null;
    target.autorelative = null;
    target.autore = null;
    target.text_useFullReduceAmount = null;
    target.auto_useFullReduceAmount = null;
    target.vv_useFullReduceAmount = null;
    target.auto_halfPriceDiscountAmount = null;
    target.text_halfPriceDiscountAmount = null;
    target.auto_pointDeductedAmount = null;
    target.text_pointDeductedAmount = null;

    // Listeners are removed through the stored views rather than the activity fields, which were
    // just nulled and do not exist at all for the last three views.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    textInviteView.setOnClickListener(null);
    textInviteView = null;
    titleClose1View.setOnClickListener(null);
    titleClose1View = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
