/*
 * Wires SetEmailActivity's views to its fields. Each required view is looked up in the given root
 * view, cast to its field type and stored on the target. The close and submit views get debounced
 * click listeners that forward to target.onClick. unbind() reverses this by nulling the fields and
 * detaching both listeners, and may be called only once.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class SetEmailActivity_ViewBinding implements Unbinder {
  private SetEmailActivity target;

  private View titleCloseView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity when this runs.
   */
  public SetEmailActivity_ViewBinding(SetEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetEmailActivity_ViewBinding(final SetEmailActivity target, View source) {
    this.target = target;

    View view;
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
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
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
    SetEmailActivity target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on listener views that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.et_email = null;
    target.tv_submit = null;

    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
