/*
 * Binds SetSignActivity's close icon, title, input field and submit button from the layout. It
 * sends clicks on the close icon and the submit button to the activity's onClick, and unbind
 * undoes all of it. The order matters: bind after the content view is set, and unbind at most
 * once.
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

public class SetSignActivity_ViewBinding implements Unbinder {
  private SetSignActivity target;
  private View viewTitleClose;
  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the search root. A required id absent from the layout makes
   * the lookup throw.
   */
  public SetSignActivity_ViewBinding(SetSignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target stays captured by both listeners until
   * unbind.
   */
  public SetSignActivity_ViewBinding(final SetSignActivity target, View source) {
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
    // tv_submit is both stored in an activity field and given a listener, so it is looked up once
    // and then cast.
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
    // Nulling this.target before the clean-up makes a second unbind throw "Bindings already
    // cleared."
    SetSignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.et_content = null;
    target.tv_submit = null;

    // Detaching the listeners releases the captured activity from the views.
    viewTitleClose.setOnClickListener(null);
    viewTitleClose = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
