/*
 * Binds InvitetojoinActivity's view fields to layout views by id and routes clicks on the close
 * icon and the invite button to its onClick; unbind reverses all of this.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class InvitetojoinActivity_ViewBinding implements Unbinder {
  private InvitetojoinActivity target;

  private View closeInvitetojoinView;
  private View textInviteView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public InvitetojoinActivity_ViewBinding(InvitetojoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InvitetojoinActivity_ViewBinding(final InvitetojoinActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.close_invitetojoin, "field 'close_invitetojoin' and method 'onClick'");
    target.close_invitetojoin = Utils.castView(view, R.id.close_invitetojoin, "field 'close_invitetojoin'", ImageView.class);
    // Kept so that unbind can remove the click listener later.
    closeInvitetojoinView = view;
    // DebouncingOnClickListener ignores a click that comes while a previous one is still being
    // dispatched, then forwards the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_level = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'text_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_invite, "field 'text_invite' and method 'onClick'");
    target.text_invite = Utils.castView(view, R.id.text_invite, "field 'text_invite'", TextView.class);
    textInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editphone = Utils.findRequiredViewAsType(source, R.id.editphone, "field 'editphone'", EditText.class);
    target.invitelevel = Utils.findRequiredViewAsType(source, R.id.invitelevel, "field 'invitelevel'", TextView.class);
    target.explain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'explain'", TextView.class);
    target.text_usercode = Utils.findRequiredViewAsType(source, R.id.text_usercode, "field 'text_usercode'", TextView.class);
  }

  @Override
  public void unbind() {
    InvitetojoinActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listeners breaks the references between the views and the
    // activity in both directions.
    target.close_invitetojoin = null;
    target.text_level = null;
    target.text_invite = null;
    target.editphone = null;
    target.invitelevel = null;
    target.explain = null;
    target.text_usercode = null;

    closeInvitetojoinView.setOnClickListener(null);
    closeInvitetojoinView = null;
    textInviteView.setOnClickListener(null);
    textInviteView = null;
  }
}
