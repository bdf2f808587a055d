/*
 * Wires the fragment's layout to the fragment by finding 31 views under a root view and giving
 * each a click listener that forwards to the fragment's one onClick method. Ten of them are
 * Buttons that are also stored in fields on the fragment. Each view is kept in a field of this
 * binder, so unbind can later clear the fragment's fields and detach every listener. Construct
 * once with the inflated root, then call unbind exactly once when the views go away.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

/**
 * Implements butterknife's Unbinder, so whoever creates it can hold it as an Unbinder and release
 * every binding with one unbind call.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind treats null as the "already cleared"
   * state, so a second call fails instead of silently doing nothing.
   */
  private MyFragment target;

  /**
   * Each view field holds a view that got a click listener. They are read only in unbind, to
   * detach that listener, so every view that gets a listener in the constructor needs one.
   */
  private View view2131296477;

  private View view2131296478;

  private View view2131296485;

  private View view2131296499;

  private View view2131296462;

  private View view2131296488;

  private View view2131296464;

  private View view2131296489;

  private View view2131296483;

  private View view2131296497;

  private View view2131296480;

  private View view2131296486;

  private View view2131296482;

  private View view2131296479;

  private View view2131296461;

  private View view2131296422;

  private View view2131296472;

  private View view2131296425;

  private View view2131296501;

  private View view2131296502;

  private View view2131296468;

  private View view2131296467;

  private View view2131296487;

  private View view2131296470;

  private View view2131296473;

  private View view2131296475;

  private View view2131296474;

  private View view2131296493;

  private View view2131296494;

  private View view2131296500;

  private View view2131296426;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each found view is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws if the id is missing under source, so a layout without this button
    // fails at bind time rather than later with a null. The quoted text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.but_login, "field 'but_login' and method 'onClick'");
    // castView checks the found view against Button.class and throws if it is another widget, so
    // the fragment's field can be typed as Button.
    target.but_login = Utils.castView(view, R.id.but_login, "field 'but_login'", Button.class);
    // Kept so unbind can reach this view even after the fragment's but_login field has been set to
    // null.
    view2131296477 = view;
    // The debouncing listener drops a repeat click that comes before it re-arms. This stops a
    // double tap from running the fragment's handler twice, for example opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick is the hook the debouncing base class calls once a click passes its filter.
      // Override it, not onClick, or the debounce is lost.
      @Override
      public void doClick(View clicked) {
        // Every listener in this constructor calls the same method, so the fragment must tell the
        // buttons apart by the View passed in, typically by its id. The anonymous class also
        // captures the target parameter, so while the listener is set, the view keeps the fragment
        // reachable.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_mymessage, "field 'but_mymessage' and method 'onClick'");
    target.but_mymessage = Utils.castView(view, R.id.but_mymessage, "field 'but_mymessage'", Button.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_search, "field 'but_search' and method 'onClick'");
    target.but_search = Utils.castView(view, R.id.but_search, "field 'but_search'", Button.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The id and the fragment field share the same spelling, withdrawalamout. Renaming either side
    // means changing the id, the field and this binding together.
    view = Utils.findRequiredView(source, R.id.but_withdrawalamout, "field 'but_withdrawalamout' and method 'onClick'");
    target.but_withdrawalamout = Utils.castView(view, R.id.but_withdrawalamout, "field 'but_withdrawalamout'", Button.class);
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_cumulative, "field 'but_cumulative' and method 'onClick'");
    target.but_cumulative = Utils.castView(view, R.id.but_cumulative, "field 'but_cumulative'", Button.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_store, "field 'but_store' and method 'onClick'");
    target.but_store = Utils.castView(view, R.id.but_store, "field 'but_store'", Button.class);
    view2131296488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_customer, "field 'but_customer' and method 'onClick'");
    target.but_customer = Utils.castView(view, R.id.but_customer, "field 'but_customer'", Button.class);
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_storeperformance, "field 'but_storeperformance' and method 'onClick'");
    target.but_storeperformance = Utils.castView(view, R.id.but_storeperformance, "field 'but_storeperformance'", Button.class);
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_preferentialquota, "field 'but_preferentialquota' and method 'onClick'");
    target.but_preferentialquota = Utils.castView(view, R.id.but_preferentialquota, "field 'but_preferentialquota'", Button.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_withdrawal, "field 'but_withdrawal' and method 'onClick'");
    target.but_withdrawal = Utils.castView(view, R.id.but_withdrawal, "field 'but_withdrawal'", Button.class);
    view2131296497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // From here on, the views get only a click listener and are not stored on the fragment. That
    // is why the message names only the method, and why unbind has no fragment field to clear for
    // them.
    view = Utils.findRequiredView(source, R.id.but_otherprofit, "method 'onClick'");
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_setting, "method 'onClick'");
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_person, "method 'onClick'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_order, "method 'onClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_collect, "method 'onClick'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_address, "method 'onClick'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_footprint, "method 'onClick'");
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_bug, "method 'onClick'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // wuliu1 and wuliu2 are two separate views with separate fields here, though both go to the
    // same handler. The fragment has to check which id arrived.
    view = Utils.findRequiredView(source, R.id.but_wuliu1, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_wuliu2, "method 'onClick'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_end_order_pay, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_end_order, "method 'onClick'");
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_shouhou, "method 'onClick'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_fapiao, "method 'onClick'");
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three fp_ views follow the same pattern. Adding another clickable view means adding a
    // field, a lookup and listener here, and a matching detach in unbind, or that view keeps its
    // listener after unbinding.
    view = Utils.findRequiredView(source, R.id.but_fp_end, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_fp_start, "method 'onClick'");
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_fp_head, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_tuihuo, "method 'onClick'");
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_tuikuan, "method 'onClick'");
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_write, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last binding. No line after it depends on the shared local view, so it is left holding
    // but_bug_share, but only the field copy is used later.
    view = Utils.findRequiredView(source, R.id.but_bug_share, "method 'onClick'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, because the field is set to null before the
    // fragment's fields are cleared.
    MyFragment target = this.target;
    // A second unbind, or one after a failed constructor left target null, throws here before
    // touching any view field. Those fields may already be null, and calling setOnClickListener on
    // them would throw a less clear NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binder as spent even if a later step throws.
    this.target = null;

    // Only the ten Button fields assigned in the constructor are cleared. The other 21 views were
    // never stored on the fragment, so there is nothing of theirs to reset there.
    target.but_login = null;
    target.but_mymessage = null;
    target.but_search = null;
    target.but_withdrawalamout = null;
    target.but_cumulative = null;
    target.but_store = null;
    target.but_customer = null;
    target.but_storeperformance = null;
    target.but_preferentialquota = null;
    target.but_withdrawal = null;

    // Detaching the listener comes before dropping the reference, because the field is the only
    // path this binder has to the view. If it stayed attached, the view would keep the fragment
    // alive through the captured target and could still call onClick after unbinding.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296497.setOnClickListener(null);
    view2131296497 = null;
    // The listener-only views are detached the same way. Their fields are the binder's only hold
    // on them.
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    // After this, the binder holds no views and no fragment. Only the thrown exception on a second
    // call remains as behaviour.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
