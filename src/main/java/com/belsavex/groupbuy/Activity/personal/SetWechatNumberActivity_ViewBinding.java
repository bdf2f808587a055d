/*
 * Binds SetWechatNumberActivity's close icon, title, input field and submit button from the
 * layout. Clicks on the icon and the button go to the activity's onClick, which picks the action
 * by view id. unbind clears the four activity fields and removes both listeners, and a second call
 * throws.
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

public class SetWechatNumberActivity_ViewBinding implements Unbinder {
  private SetWechatNumberActivity target;
  private View viewTitleClose;
  private View viewTvSubmit;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set. A missing
   * required id makes the lookup throw.
   */
  public SetWechatNumberActivity_ViewBinding(SetWechatNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetWechatNumberActivity_ViewBinding(final SetWechatNumberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    viewTitleClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The submit button is looked up once, stored as a TextView and given a listener. This is why
    // both the field and viewTvSubmit reference it.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is nulled before anything else, so a repeated unbind fails at the null check.
    SetWechatNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.et_content = null;
    target.tv_submit = null;

    // Removing the listeners stops the views from holding the activity through the captured
    // target.
    viewTitleClose.setOnClickListener(null);
    viewTitleClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
