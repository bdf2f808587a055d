/*
 * Binds the invoice-application screen of ApplydInvoiceActivity to its fields and routes clicks to
 * the activity's onClick. The clickable views are tv_send, iv_isdefault, ll_company, ll_personal,
 * title_close, iv_select and tv_cancle. The one-argument constructor searches from the window's
 * decor view. The two-argument constructor resolves each id as a required view, so a missing id
 * throws during binding. Every view that gets a listener is also stored in one of the seven View
 * fields, and unbind uses those fields to detach the listeners after nulling the activity's
 * fields. unbind may be called once only.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.support.annotation.UiThread;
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

public class ApplydInvoiceActivity_ViewBinding implements Unbinder {
  private ApplydInvoiceActivity target;
  /**
   * The seven view fields exist only for unbind; the activity's own fields are nulled there first,
   * so the listeners cannot be reached through them.
   */
  private View llPersonalView;
  private View llCompanyView;
  private View titleCloseView;
  private View ivSelectView;
  private View tvSendView;
  private View tvCancleView;
  private View ivIsdefaultView;

  /**
   * Binding starts from the decor view, so any id anywhere in the activity's window can be found.
   */
  @UiThread
  public ApplydInvoiceActivity_ViewBinding(ApplydInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplydInvoiceActivity_ViewBinding(final ApplydInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    // tv_send is looked up once as a plain View: the same object is cast into the field, stored
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_good_info = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'll_good_info'", LinearLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // The id here is iv_isdefault but the field is iv_default; the error text names the field, so
    // a failed lookup reports iv_default.
    view = Utils.findRequiredView(source, R.id.iv_isdefault, "field 'iv_default' and method 'onClick'");
    target.iv_default = Utils.castView(view, R.id.iv_isdefault, "field 'iv_default'", ImageView.class);
    ivIsdefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_personal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    target.ll_content_company = Utils.findRequiredViewAsType(source, R.id.ll_content_company, "field 'll_content_company'", LinearLayout.class);
    // ll_company and ll_personal both send their clicks to the same onClick, which must use the
    // view's id to tell the two choices apart.
    view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onClick'");
    target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    llCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal, "field 'll_personal' and method 'onClick'");
    target.ll_personal = Utils.castView(view, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    llPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_close is only given a listener that calls onClick, so closing the screen depends on
    // onClick handling this id.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six EditText fields are bound for input only and get no listener.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'et_tax'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // tv_cancle has no field in the activity; it is looked up only to attach the click listener,
    // and tvCancleView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplydInvoiceActivity target = this.target;
    // A second unbind throws here, before any null view field could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_order_num = null;
    target.tv_send = null;
    target.ll_good_info = null;
    target.tv_money = null;
    target.iv_default = null;
    target.iv_personal = null;
    target.iv_company = null;
    target.ll_content_company = null;
    target.ll_company = null;
    target.ll_personal = null;
    target.title_close = null;
    target.title_name = null;
    target.rl = null;
    target.iv_select = null;
    target.et_name = null;
    target.et_tax = null;
    target.et_address = null;
    target.et_bank = null;
    target.et_bank_num = null;
    target.et_phone = null;

    // Listeners are detached in a different order from the one they were attached in; each removal
    // stands alone, so the order has no effect.
    llPersonalView.setOnClickListener(null);
    llPersonalView = null;
    llCompanyView.setOnClickListener(null);
    llCompanyView = null;
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    ivIsdefaultView.setOnClickListener(null);
    ivIsdefaultView = null;
  }
}
