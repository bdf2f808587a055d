/*
 * Wires ConfirmPayActivity's layout into its fields with Butter Knife. The constructor looks up
 * each view by id in the source tree, stores it on the activity, and attaches click handlers that
 * all forward the clicked view to target.onClick. The two clickable views are also kept here so
 * that unbind can detach their listeners. unbind reverses this and may run only once: it clears
 * the activity's view fields and the listeners, so neither side keeps the other reachable.
 */
package com.belsavex.groupbuy.Activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class ConfirmPayActivity_ViewBinding implements Unbinder {
  private ConfirmPayActivity target;

  private View titleCloseView;
  private View tvAddView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's current content.
   */
  public ConfirmPayActivity_ViewBinding(ConfirmPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmPayActivity_ViewBinding(final ConfirmPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent, so
    // a layout missing title_close fails at bind time rather than on first use.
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
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'listView'", ListView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.autorelative = Utils.findRequiredViewAsType(source, R.id.autorelative, "field 'autorelative'", AutoRelativeLayout.class);
    // tv_add has no field on the activity and is looked up only to receive clicks, which is why
    // its view is held in tvAddView.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmPayActivity target = this.target;
    // Guards against a second unbind; target is cleared on the next line, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.tv_money = null;
    target.tv_pay_money = null;
    target.tv_num = null;
    target.listView = null;
    target.tv_time = null;
    target.autorelative = null;

    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
