/*
 * Binds InvitevipActivity to its views: it stores six typed references plus the EditText in the
 * activity's fields and routes clicks on the close icon and the invite text to
 * target.onClick(View). The two clickable views are also kept here so unbind() can detach their
 * listeners. unbind() then clears every field and may run only once.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class InvitevipActivity_ViewBinding implements Unbinder {
  private InvitevipActivity target;

  /**
   * This field and the next keep the two views given listeners, for removal in unbind().
   */
  private View view2131296578;

  private View view2131297481;

  public InvitevipActivity_ViewBinding(InvitevipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must exist under source, or Utils.findRequiredView throws at bind time; castView also
   * checks each view's type.
   */
  public InvitevipActivity_ViewBinding(final InvitevipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_invitetojoin, "field 'close_invitetojoin' and method 'onClick'");
    target.close_invitetojoin = Utils.castView(view, R.id.close_invitetojoin, "field 'close_invitetojoin'", ImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_invite, "field 'text_invite' and method 'onClick'");
    target.text_invite = Utils.castView(view, R.id.text_invite, "field 'text_invite'", TextView.class);
    view2131297481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editphone = Utils.findRequiredViewAsType(source, R.id.editphone, "field 'editphone'", EditText.class);
    target.invitelevel = Utils.findRequiredViewAsType(source, R.id.invitelevel, "field 'invitelevel'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.text_usercode = Utils.findRequiredViewAsType(source, R.id.text_usercode, "field 'text_usercode'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitevipActivity target = this.target;
    // A second unbind() finds target already null and throws. Clearing the listeners afterwards
    // stops the views from holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_invitetojoin = null;
    target.text_level = null;
    target.text_invite = null;
    target.editphone = null;
    target.invitelevel = null;
    target.explain = null;
    target.text_usercode = null;

    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131297481.setOnClickListener(null);
    view2131297481 = null;
  }
}
