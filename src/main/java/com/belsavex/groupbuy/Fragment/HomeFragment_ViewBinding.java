/*
 * Looks up five views by resource id in the given root view, stores them in the matching fields of
 * a HomeFragment, and sends clicks on the closegonggao view to the fragment's onClick. unbind
 * undoes all of this and may run only once per binding.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ScrollTextView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a null here marks the binding as already cleared.
   */
  private HomeFragment target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View closegonggaoView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", ScrollTextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", AutoLinearLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    // Throws an error mentioning onClick if the layout lacks this id.
    View view = Utils.findRequiredView(source, R.id.closegonggao, "method 'onClick'");
    closegonggaoView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind ends here, because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autorela = null;
    target.marqueeView = null;
    target.mWebView = null;
    target.progressbar = null;
    target.rl_error = null;

    // Removing the listener stops later clicks from reaching the released fragment.
    closegonggaoView.setOnClickListener(null);
    closegonggaoView = null;
  }
}
