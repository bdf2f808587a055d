/*
 * Binds the twelve views of a confirm-order row into the fields of
 * ConfirmOrderRecycleAdapter.MyViewHolder, and can clear them again. The constructor finds each
 * view by id inside the given root view and assigns it to the holder's matching field. unbind
 * nulls those same fields and drops the holder reference, so it can succeed only once.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;

public class ConfirmOrderRecycleAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and a null value marks the
   * binding as cleared.
   */
  private ConfirmOrderRecycleAdapter.MyViewHolder target;

  public ConfirmOrderRecycleAdapter$MyViewHolder_ViewBinding(ConfirmOrderRecycleAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has a different type. The item layout must therefore contain all twelve ids with
    // these view types.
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
  public void unbind() {
    ConfirmOrderRecycleAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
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
