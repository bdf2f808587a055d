/*
 * Connects a BdzfbActivity to the views of its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields, and routes clicks on the close image and the confirm
 * button to the activity's single onClick. The two clickable views are also kept here so that
 * unbind can later clear the activity's fields and remove both listeners. unbind may run only
 * once, after construction.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class BdzfbActivity_ViewBinding implements Unbinder {
  private BdzfbActivity target;

  private View view2131296491;

  private View view2131296533;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups throw.
   */
  public BdzfbActivity_ViewBinding(BdzfbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BdzfbActivity_ViewBinding(final BdzfbActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_close_bdzfb, "field 'but_close_bdzfb' and method 'onClick'");
    target.but_close_bdzfb = Utils.castView(view, R.id.but_close_bdzfb, "field 'but_close_bdzfb'", ImageView.class);
    view2131296491 = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread re-enables
    // clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.truename = Utils.findRequiredViewAsType(source, R.id.truename, "field 'truename'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", TextView.class);
    target.edit_card = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'edit_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_true, "field 'but_true' and method 'onClick'");
    target.but_true = Utils.castView(view, R.id.but_true, "field 'but_true'", Button.class);
    view2131296533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BdzfbActivity target = this.target;
    // A second call throws because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_bdzfb = null;
    target.truename = null;
    target.idCard = null;
    target.edit_card = null;
    target.but_true = null;

    // Clearing the listeners drops their hold on the activity, which they capture through the
    // final target parameter.
    view2131296491.setOnClickListener(null);
    view2131296491 = null;
    view2131296533.setOnClickListener(null);
    view2131296533 = null;
  }
}
