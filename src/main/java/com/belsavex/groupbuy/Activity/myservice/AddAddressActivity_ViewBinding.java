/*
 * Connects AddAddressActivity's fields to its layout and routes clicks to its single onClick
 * method. Each required view is found by id under the source view. Each clickable view is also
 * kept in a private field so that unbind can later remove its listener. Six views get a debounced
 * click listener, and five of them are also stored on the activity; rl only gets the listener.
 * unbind clears all eleven activity fields and all six listeners.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131297624;

  private View view2131296971;

  private View view2131297789;

  private View view2131297457;

  private View view2131297532;

  private View view2131297262;

  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // This constructor binds against the whole window, which holds the activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // absent, so a layout missing any of these ids fails at bind time instead of later with a
    // null.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    // castView checks the found view's type, and a mismatch fails with the same descriptive
    // message.
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view2131297624 = view;
    // Every listener here forwards to the same onClick, which must branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The field et_conent is bound to id et_content, and et_address (next line) to id et_addres.
    // Field names and ids differ, so rename them together.
    target.et_conent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_conent'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_addres, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'onClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131297789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'edit_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_clean, "field 'text_clean' and method 'onClick'");
    target.text_clean = Utils.castView(view, R.id.text_clean, "field 'text_clean'", TextView.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shibie, "field 'text_shibie' and method 'onClick'");
    target.text_shibie = Utils.castView(view, R.id.text_shibie, "field 'text_shibie'", TextView.class);
    view2131297532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl has a click handler but no matching activity field, so only the listener field holds it.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    view2131297262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.et_name = null;
    target.et_phone = null;
    target.et_conent = null;
    target.et_address = null;
    target.iv_select = null;
    target.tv_send = null;
    target.edit_address = null;
    target.text_clean = null;
    target.text_shibie = null;

    // Listeners are removed after the fields are cleared; each held view is non-null here because
    // the constructor assigned all six.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131297789.setOnClickListener(null);
    view2131297789 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297532.setOnClickListener(null);
    view2131297532 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;
  }
}
