/*
 * Connects an AuthenticationActivity to views looked up by id under a root view. Four display
 * views go into the activity's fields. Three views (the close control, text_gobuy and text_next)
 * forward their clicks to the activity's single onClick, which has to tell them apart by view id.
 * unbind undoes both steps and may run only once.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * Kept only so unbind can remove the close control's listener; unlike the other two clickable
   * views, it is not stored on the activity.
   */
  private View closeAuthenticationView;

  private View textGobuyView;

  private View textNextView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_authentication, "method 'onClick'");
    closeAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.text_limitAmount = Utils.findRequiredViewAsType(source, R.id.text_limitAmount, "field 'text_limitAmount'", TextView.class);
    target.img_activeorder = Utils.findRequiredViewAsType(source, R.id.img_activeorder, "field 'img_activeorder'", ImageView.class);
    target.text_ydb = Utils.findRequiredViewAsType(source, R.id.text_ydb, "field 'text_ydb'", TextView.class);
    // One lookup serves both the field and the click listener; castView fails if the layout's view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.text_gobuy, "field 'text_gobuy' and method 'onClick'");
    target.text_gobuy = Utils.castView(view, R.id.text_gobuy, "field 'text_gobuy'", TextView.class);
    textGobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next, "field 'text_next' and method 'onClick'");
    target.text_next = Utils.castView(view, R.id.text_next, "field 'text_next'", TextView.class);
    textNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // A second call throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.text_limitAmount = null;
    target.img_activeorder = null;
    target.text_ydb = null;
    target.text_gobuy = null;
    target.text_next = null;

    // Removing the listeners is needed because each one captured the constructor's target
    // parameter, so clearing this.target alone would not stop clicks reaching the activity.
    closeAuthenticationView.setOnClickListener(null);
    closeAuthenticationView = null;
    textGobuyView.setOnClickListener(null);
    textGobuyView = null;
    textNextView.setOnClickListener(null);
    textNextView = null;
  }
}
