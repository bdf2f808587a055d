/*
 * Binds ShopCartActivity's layout views to its fields and sends taps on seven of those views to
 * its single onClick(View) method. unbind() undoes this. Each view is looked up by id under the
 * given root with ButterKnife's required lookups, so a missing id fails at bind time, not on first
 * use. Views that carry a listener are also kept in this object's own fields, because unbind()
 * needs them to detach the listeners after the activity's fields have been cleared. The binder
 * must be bound once and unbound at most once.
 */
package com.belsavex.groupbuy.Activity.order;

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
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind(), and that null value is what makes a
   * second unbind() call fail.
   */
  private ShopCartActivity target;

  /**
   * References to the clickable views, kept separately from the activity's fields.
   * tvDeleteInvalidView has no matching activity field, so this is the only place that view is
   * held.
   */
  private View titleMangerView;
  private View ivSelectView;
  private View tvAllNumView;
  private View tvCollectView;
  private View tvDeleteView;
  private View titleCloseView;
  private View tvDeleteInvalidView;

  /**
   * Uses the window's decor view as the lookup root, so the content layout must already be set.
   * Otherwise the required lookups below fail.
   */
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // Several field names differ from their ids: listView is clv, invalidListView is clv_1, rl is
    // rl_all, rl_end is rl, rl_error is errorContainer and tv_num is tv_invalid_num. Check the id,
    // not the field name, when editing the layout.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'listView'", ListView.class);
    target.invalidListView = Utils.findRequiredViewAsType(source, R.id.clv_1, "field 'invalidListView'", ListView.class);
    // Clickable views follow one pattern: find the view once, cast it into the field, remember it,
    // then attach the listener. The quoted text is used only in the error message when the lookup
    // or cast fails.
    view = Utils.findRequiredView(source, R.id.title_manger, "field 'tv_manger' and method 'onClick'");
    target.tv_manger = Utils.castView(view, R.id.title_manger, "field 'tv_manger'", TextView.class);
    titleMangerView = view;
    // Every listener forwards to the same target.onClick. That method has to tell the sources
    // apart by view id, so adding a clickable view here also needs a case there. The debouncing
    // listener drops a rapid repeat tap instead of delivering it twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_unediter = Utils.findRequiredViewAsType(source, R.id.ll_unediter, "field 'll_unediter'", LinearLayout.class);
    target.ll_editer = Utils.findRequiredViewAsType(source, R.id.ll_editer, "field 'll_editer'", LinearLayout.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl'", RelativeLayout.class);
    target.rl_end = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_end'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_num, "field 'tv_all_num' and method 'onClick'");
    target.tv_all_num = Utils.castView(view, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    tvAllNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'onClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_invalid_num, "field 'tv_num'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rl_invalid = Utils.findRequiredViewAsType(source, R.id.rl_invalid, "field 'rl_invalid'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_delete_invalid, "method 'onClick'");
    tvDeleteInvalidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated unbind() hits the
    // null check and throws, rather than clearing things twice.
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields stops it from holding views after unbinding. Any code
    // that reads these fields afterwards will see null.
    target.title_name = null;
    target.listView = null;
    target.invalidListView = null;
    target.tv_manger = null;
    target.ll_unediter = null;
    target.ll_editer = null;
    target.rl = null;
    target.rl_end = null;
    target.iv_select = null;
    target.tv_all_money = null;
    target.tv_all_num = null;
    target.rl_error = null;
    target.ll_title = null;
    target.tv_collect = null;
    target.tv_delete = null;
    target.tv_num = null;
    target.tv_tip = null;
    target.rl_invalid = null;
    target.title_close = null;

    // The listeners capture the activity, so each one is removed before its view reference is
    // dropped. These fields must still be set at this point, which the earlier null check ensures.
    titleMangerView.setOnClickListener(null);
    titleMangerView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAllNumView.setOnClickListener(null);
    tvAllNumView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    tvDeleteInvalidView.setOnClickListener(null);
    tvDeleteInvalidView = null;
  }
}
