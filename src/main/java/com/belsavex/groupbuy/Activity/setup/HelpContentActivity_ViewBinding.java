/*
 * Binds HelpContentActivity's close button, title and WebView fields by id under a root view,
 * which is the decor view when no root is given. Close clicks are forwarded to onClick. A missing
 * view makes construction throw, and unbind reverses every assignment.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class HelpContentActivity_ViewBinding implements Unbinder {
  private HelpContentActivity target;

  /**
   * Kept so that unbind can clear the listener it set.
   */
  private View view7f090558;

  @UiThread
  public HelpContentActivity_ViewBinding(HelpContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpContentActivity_ViewBinding(final HelpContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view7f090558 = view;
    // The debouncing listener suppresses rapid repeat taps on close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpContentActivity target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.webView = null;

    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}
