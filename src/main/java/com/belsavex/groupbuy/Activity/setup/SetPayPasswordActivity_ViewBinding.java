/*
 * Binds SetPayPasswordActivity's title, phone, input and button views to its fields. Each view is
 * looked up in a root view and cast, and binding fails if any view is missing or of the wrong
 * type. The close, code and submit views get debounced click listeners that all forward to the
 * single target.onClick, which tells them apart by view id. unbind() nulls every field and
 * detaches the three listeners, and is valid only once.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  private View titleCloseView;

  private View textCodeView;

  private View tvSubmitView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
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
    target.text_phone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'text_phone'", TextView.class);
    target.edit_pasd = Utils.findRequiredViewAsType(source, R.id.edit_pasd, "field 'edit_pasd'", EditText.class);
    target.edit_pasdtrue = Utils.findRequiredViewAsType(source, R.id.edit_pasdtrue, "field 'edit_pasdtrue'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_code, "field 'text_code' and method 'onClick'");
    target.text_code = Utils.castView(view, R.id.text_code, "field 'text_code'", Button.class);
    textCodeView = view;
    // The code button's view is kept in textCodeView so that unbind() can remove this listener
    // later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive in the same frame as one just handled.
    // This applies in addition to the isFastClick check that onClick makes for code and submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // A second unbind() throws here instead of calling setOnClickListener on views the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.text_phone = null;
    target.edit_pasd = null;
    target.edit_pasdtrue = null;
    target.edit_code = null;
    target.text_code = null;
    target.tv_submit = null;

    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    textCodeView.setOnClickListener(null);
    textCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
