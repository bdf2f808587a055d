/*
 * Binds the shopping cart fragment's views into its fields and routes clicks on six of those views
 * to the fragment's single onClick(View) method. The constructor looks up each view in the given
 * source view, assigns typed views to the fragment's fields, and keeps every clickable view in a
 * private field of this binding so its listener can be removed later. unbind() reverses this by
 * nulling the fragment's fields and detaching each listener. The binding is single-use: after
 * unbind() the target is null and a second call throws.
 */
package com.belsavex.groupbuy.Fragment;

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

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set by the constructor and cleared by unbind(), which is how a repeated
   * unbind() is detected.
   */
  private ShoppingCartFragment target;

  /**
   * Each view field below holds a clickable view found in the constructor, kept only so unbind()
   * can remove its click listener.
   */
  private View view2131689639;

  private View view2131690502;

  private View view2131690503;

  private View view2131690505;

  private View view2131690506;

  private View view2131690510;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the layout lacks
    // the id, so a layout change that drops any of these views breaks binding at creation time.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'listView'", ListView.class);
    target.invalidListView = Utils.findRequiredViewAsType(source, R.id.clv_1, "field 'invalidListView'", ListView.class);
    // For views with both a field and a click handler, the view is looked up once, cast into the
    // field and then given the listener, so the field and the listener share the same view object.
    view = Utils.findRequiredView(source, R.id.title_manger, "field 'tv_manger' and method 'onClick'");
    target.tv_manger = Utils.castView(view, R.id.title_manger, "field 'tv_manger'", TextView.class);
    view2131689639 = view;
    // Each click listener debounces rapid repeat taps and passes the tapped view on, so the
    // fragment's onClick must tell sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_unediter = Utils.findRequiredViewAsType(source, R.id.ll_unediter, "field 'll_unediter'", LinearLayout.class);
    target.ll_editer = Utils.findRequiredViewAsType(source, R.id.ll_editer, "field 'll_editer'", LinearLayout.class);
    // Ids and field names do not pair up by name here: R.id.rl_all fills the field rl and R.id.rl
    // fills rl_end.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl'", RelativeLayout.class);
    target.rl_end = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl_end'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view2131690502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_num, "field 'tv_all_num' and method 'onClick'");
    target.tv_all_num = Utils.castView(view, R.id.tv_all_num, "field 'tv_all_num'", TextView.class);
    view2131690503 = view;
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
    view2131690505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131690506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_invalid_num, "field 'tv_num'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.rl_invalid = Utils.findRequiredViewAsType(source, R.id.rl_invalid, "field 'rl_invalid'", RelativeLayout.class);
    // This view is only wired for clicks; it is never assigned to a fragment field, so only the
    // stored reference lets unbind() reach it.
    view = Utils.findRequiredView(source, R.id.tv_delete_invalid, "method 'onClick'");
    view2131690510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // Reading target into a local and nulling the field first makes any second unbind() fail here,
    // before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached after the fields are cleared; this uses the binding's own view
    // references because the fragment fields are already null.
    view2131689639.setOnClickListener(null);
    view2131689639 = null;
    view2131690502.setOnClickListener(null);
    view2131690502 = null;
    view2131690503.setOnClickListener(null);
    view2131690503 = null;
    view2131690505.setOnClickListener(null);
    view2131690505 = null;
    view2131690506.setOnClickListener(null);
    view2131690506 = null;
    view2131690510.setOnClickListener(null);
    view2131690510 = null;
  }
}
