/*
 * Fills the web view, progress container and error container fields of an ExcellentFragment from a
 * layout by id, throwing if any view is missing or of another type. unbind nulls the same fields
 * and clears the target. A second unbind call throws, since no target is left.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class ExcellentFragment_ViewBinding implements Unbinder {
  private ExcellentFragment target;

  public ExcellentFragment_ViewBinding(ExcellentFragment target, View source) {
    this.target = target;

    target.webview_excellent = Utils.findRequiredViewAsType(source, R.id.webview_excellent, "field 'webview_excellent'", WebView.class);
    // The progressbar field is a layout container rather than a ProgressBar, so the cast is to
    // AutoLinearLayout.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", AutoLinearLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExcellentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_excellent = null;
    target.progressbar = null;
    target.rl_error = null;
  }
}
