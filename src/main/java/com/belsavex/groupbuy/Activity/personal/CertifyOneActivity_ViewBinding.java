/*
 * Binds the certification-entry activity's views from its layout into the activity's own fields,
 * and routes clicks on six of them to the activity's single onClick handler. The one-argument
 * constructor uses the window's decor view as the lookup root and hands off to the two-argument
 * constructor. That constructor finds each required view, casts it to its widget type, keeps each
 * clickable view in a private field and attaches a ButterKnife debouncing listener, which drops
 * clicks that arrive in quick succession. unbind reverses all of this, and it may run only once.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class CertifyOneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private CertifyOneActivity target;

  /**
   * These views are kept here, and not read back from the activity, so unbind can still detach
   * their listeners after it has nulled the activity's fields.
   */
  private View titleCloseView;
  private View ivCloseView;
  private View ivCloseBackView;
  private View ivCardView;
  private View ivCardBackView;
  private View tvSubmitView;

  public CertifyOneActivity_ViewBinding(CertifyOneActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set;
    // findRequiredView throws when an id is not found.
    this(target, target.getWindow().getDecorView());
  }

  public CertifyOneActivity_ViewBinding(final CertifyOneActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has the wrong type.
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
    target.et_id = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'et_id'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    // The layout id is iv_close but the activity field it fills is iv_clese; the cast and the
    // assignment must use the field name the activity declares.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_clese' and method 'onClick'");
    target.iv_clese = Utils.castView(view, R.id.iv_close, "field 'iv_clese'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_back, "field 'iv_close_back' and method 'onClick'");
    target.iv_close_back = Utils.castView(view, R.id.iv_close_back, "field 'iv_close_back'", ImageView.class);
    ivCloseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both card images and both close icons share one onClick, so the activity must tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'iv_card' and method 'onClick'");
    target.iv_card = Utils.castView(view, R.id.iv_card, "field 'iv_card'", ImageView.class);
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_back, "field 'iv_card_back' and method 'onClick'");
    target.iv_card_back = Utils.castView(view, R.id.iv_card_back, "field 'iv_card_back'", ImageView.class);
    ivCardBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyOneActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's references first lets the views be released together with the
    // activity.
    target.title_close = null;
    target.title_name = null;
    target.et_id = null;
    target.et_name = null;
    target.iv_clese = null;
    target.iv_close_back = null;
    target.iv_card = null;
    target.iv_card_back = null;
    target.tv_submit = null;

    // Each listener's anonymous class holds the activity, so removing it keeps the view from
    // retaining the activity.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivCloseBackView.setOnClickListener(null);
    ivCloseBackView = null;
    ivCardView.setOnClickListener(null);
    ivCardView = null;
    ivCardBackView.setOnClickListener(null);
    ivCardBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
