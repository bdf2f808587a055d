/*
 * Binds the detail screen's views by resource id into the activity's fields and sends clicks on
 * the close icon and the update button to the activity's onClick. unbind clears those fields and
 * detaches both listeners, and it can run only once per binding.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class InvoiceDetailStartActivity_ViewBinding implements Unbinder {
  private InvoiceDetailStartActivity target;

  private View titleCloseView;

  private View tvUpdateView;

  public InvoiceDetailStartActivity_ViewBinding(InvoiceDetailStartActivity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailStartActivity_ViewBinding(final InvoiceDetailStartActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is missing from the layout,
    // so layout ids and bindings must change together.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // Taps go through DebouncingOnClickListener to onClick, where the view id chooses the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.ll_wait = Utils.findRequiredViewAsType(source, R.id.ll_wait, "field 'll_wait'", LinearLayout.class);
    // The listView field is bound to R.id.lv, not to an id that matches the field's name.
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv, "field 'listView'", ListView.class);
    target.tv_tax = Utils.findRequiredViewAsType(source, R.id.tv_tax, "field 'tv_tax'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_content = Utils.findRequiredViewAsType(source, R.id.tv_state_content, "field 'tv_state_content'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rl_tax = Utils.findRequiredViewAsType(source, R.id.rl_tax, "field 'rl_tax'", RelativeLayout.class);
    // tv_update has no field in the activity; the view is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onClick'");
    tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailStartActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.ll_wait = null;
    target.listView = null;
    target.tv_tax = null;
    target.tv_name = null;
    target.tv_date = null;
    target.tv_content = null;
    target.tv_money = null;
    target.iv_state = null;
    target.tv_state = null;
    target.tv_state_content = null;
    target.ll = null;
    target.rl_tax = null;

    // Removing the listeners stops the kept views from calling into the activity after unbind.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
