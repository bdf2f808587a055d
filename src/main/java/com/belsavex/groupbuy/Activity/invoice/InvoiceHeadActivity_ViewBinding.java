/*
 * Connects the invoice-header screen's views to the fields of an InvoiceHeadActivity and sends
 * clicks on three of them to the activity's onClick. The constructor finds each required view by
 * id under the source view, casts it to the field's type and stores it on the target. It also
 * keeps the three clickable views so that unbind can detach their listeners. unbind then nulls
 * every bound field on the target.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class InvoiceHeadActivity_ViewBinding implements Unbinder {
  private InvoiceHeadActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener after the target's title_close
   * field has been nulled.
   */
  private View titleCloseView;

  private View ivDefaultView;

  private View tvSendView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  @UiThread
  public InvoiceHeadActivity_ViewBinding(InvoiceHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHeadActivity_ViewBinding(final InvoiceHeadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener ignores a repeat click that arrives before it resets, so a quick
    // double tap reaches onClick once; onClick tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.iv_personal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'iv_personal'", ImageView.class);
    target.iv_company = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'iv_company'", ImageView.class);
    target.ll_content_company = Utils.findRequiredViewAsType(source, R.id.ll_content_company, "field 'll_content_company'", LinearLayout.class);
    // The layout id iv_isdefault fills the field iv_default, and clicks on it also go to onClick.
    view = Utils.findRequiredView(source, R.id.iv_isdefault, "field 'iv_default' and method 'onClick'");
    target.iv_default = Utils.castView(view, R.id.iv_isdefault, "field 'iv_default'", ImageView.class);
    ivDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tax = Utils.findRequiredViewAsType(source, R.id.et_tax, "field 'et_tax'", EditText.class);
    target.et_bank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'et_bank'", EditText.class);
    target.et_bank_num = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'et_bank_num'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceHeadActivity target = this.target;
    // A second call to unbind throws, because this.target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.iv_personal = null;
    target.iv_company = null;
    target.ll_content_company = null;
    target.iv_default = null;
    target.et_name = null;
    target.et_tax = null;
    target.et_bank = null;
    target.et_bank_num = null;
    target.et_address = null;
    target.et_phone = null;
    target.tv_send = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they
    // captured as the final target.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    ivDefaultView.setOnClickListener(null);
    ivDefaultView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
