/*
 * Connects the activity's layout views by id to its @BindView fields. The close, income-details
 * and confirm views each get a debouncing listener that calls the activity's onClick. unbind
 * undoes both steps and can run only once.
 */
package com.belsavex.groupbuy.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;

public class Balance_rechargeActivity_ViewBinding implements Unbinder {
  private Balance_rechargeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View closeBalanceRechargeView;

  private View incomedetailsClickView;

  private View payTrueView;

  @UiThread
  public Balance_rechargeActivity_ViewBinding(Balance_rechargeActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Balance_rechargeActivity_ViewBinding(final Balance_rechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the message names both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.close_balance_recharge, "field 'close_balance_recharge' and method 'onClick'");
    target.close_balance_recharge = Utils.castView(view, R.id.close_balance_recharge, "field 'close_balance_recharge'", ImageView.class);
    closeBalanceRechargeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.incomedetails, "field 'incomedetails' and method 'onClick'");
    target.incomedetails = Utils.castView(view, R.id.incomedetails, "field 'incomedetails'", TextView.class);
    incomedetailsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_true, "field 'pay_true' and method 'onClick'");
    target.pay_true = Utils.castView(view, R.id.pay_true, "field 'pay_true'", TextView.class);
    payTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.editmoney = Utils.findRequiredViewAsType(source, R.id.editmoney, "field 'editmoney'", EditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ChildListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Balance_rechargeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_balance_recharge = null;
    target.recycleview = null;
    target.incomedetails = null;
    target.pay_true = null;
    target.balance = null;
    target.editmoney = null;
    target.listview = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    closeBalanceRechargeView.setOnClickListener(null);
    closeBalanceRechargeView = null;
    incomedetailsClickView.setOnClickListener(null);
    incomedetailsClickView = null;
    payTrueView.setOnClickListener(null);
    payTrueView = null;
  }
}
