/*
 * Binds XieyiActivity's title, close icon and WebView fields to views found by required ID lookups
 * under a root view, and forwards debounced clicks on the close icon to onClick. unbind nulls all
 * three fields and detaches that listener, and throws if called a second time.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class XieyiActivity_ViewBinding implements Unbinder {
  private XieyiActivity target;

  private View butCloseXieyiView;

  public XieyiActivity_ViewBinding(XieyiActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public XieyiActivity_ViewBinding(final XieyiActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_close_xieyi, "field 'but_close_xieyil' and method 'onClick'");
    target.but_close_xieyil = Utils.castView(view, R.id.but_close_xieyi, "field 'but_close_xieyil'", ImageView.class);
    // Kept so unbind can remove the click listener.
    butCloseXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    XieyiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.but_close_xieyil = null;
    target.webview = null;

    butCloseXieyiView.setOnClickListener(null);
    butCloseXieyiView = null;
  }
}
