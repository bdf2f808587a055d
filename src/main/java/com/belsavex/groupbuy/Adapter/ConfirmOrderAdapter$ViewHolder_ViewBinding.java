/*
 * Connects each view field of a ConfirmOrderAdapter.ViewHolder to the child view with the same
 * resource id inside a row view, and clears those fields again in unbind. The constructor looks up
 * all twelve views at once. Each view must be present and of the declared class. unbind may be
 * called only once, because a second call finds the target already cleared and throws.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;

public class ConfirmOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ConfirmOrderAdapter.ViewHolder target;

  @UiThread
  public ConfirmOrderAdapter$ViewHolder_ViewBinding(ConfirmOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required: if the id is absent or the view has another class,
    // findRequiredViewAsType throws, and the quoted field name appears in the message. The row
    // layout must therefore contain all of these ids.
    target.childListView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'childListView'", ChildListView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
    target.tv_cut_money = Utils.findRequiredViewAsType(source, R.id.tv_cut_money, "field 'tv_cut_money'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.rl_zigousheng = Utils.findRequiredViewAsType(source, R.id.rl_zigousheng, "field 'rl_zigousheng'", RelativeLayout.class);
    target.tv_money_content = Utils.findRequiredViewAsType(source, R.id.tv_money_content, "field 'tv_money_content'", TextView.class);
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.rl_yunfei = Utils.findRequiredViewAsType(source, R.id.rl_yunfei, "field 'rl_yunfei'", RelativeLayout.class);
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    target.tv_postage_content = Utils.findRequiredViewAsType(source, R.id.tv_postage_content, "field 'tv_postage_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderAdapter.ViewHolder target = this.target;
    // The reference is cleared before the views are nulled, so a second call stops here instead of
    // working on a holder whose bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childListView = null;
    target.tv_money = null;
    target.tv_postage = null;
    target.tv_cut_money = null;
    target.tv_all_money = null;
    target.et_content = null;
    target.rl_zigousheng = null;
    target.tv_money_content = null;
    target.tv_heji = null;
    target.rl_yunfei = null;
    target.rl_money = null;
    target.tv_postage_content = null;
  }
}
