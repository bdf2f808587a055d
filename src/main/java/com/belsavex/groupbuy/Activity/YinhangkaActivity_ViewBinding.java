/*
 * Wires a YinhangkaActivity's views to its fields through ButterKnife and sends clicks on
 * but_close_yhk and img_dian to the activity's onClick. The one-argument constructor searches from
 * the window's decor view. The two-argument constructor looks up each id as a required view, which
 * throws if the id is missing from the layout. The two clickable views are also kept in this
 * object's fields, so that unbind can detach their listeners after nulling the activity's
 * references.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;

public class YinhangkaActivity_ViewBinding implements Unbinder {
  private YinhangkaActivity target;

  /**
   * Held only so unbind can remove the click listener; img_dian's view is kept in the next field
   * for the same reason.
   */
  private View butCloseYhkView;
  private View imgDianView;

  public YinhangkaActivity_ViewBinding(YinhangkaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinhangkaActivity_ViewBinding(final YinhangkaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.but_close_yhk, "field 'but_close_yhk' and method 'onClick'");
    target.but_close_yhk = Utils.castView(view, R.id.but_close_yhk, "field 'but_close_yhk'", ImageView.class);
    butCloseYhkView = view;
    // DebouncingOnClickListener passes the click on through doClick, so a rapid repeat tap may be
    // dropped rather than reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dian, "field 'img_dian' and method 'onClick'");
    target.img_dian = Utils.castView(view, R.id.img_dian, "field 'img_dian'", ImageView.class);
    imgDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so each is found and cast in one step and nothing about
    // them is stored here.
    target.bank_img = Utils.findRequiredViewAsType(source, R.id.bank_img, "field 'bank_img'", CircleImageView.class);
    target.bankCard = Utils.findRequiredViewAsType(source, R.id.bank_card, "field 'bankCard'", TextView.class);
    target.bankType = Utils.findRequiredViewAsType(source, R.id.bank_type, "field 'bankType'", TextView.class);
  }

  @Override
  public void unbind() {
    YinhangkaActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of calling setOnClickListener
    // on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_yhk = null;
    target.img_dian = null;
    target.bank_img = null;
    target.bankCard = null;
    target.bankType = null;

    butCloseYhkView.setOnClickListener(null);
    butCloseYhkView = null;
    imgDianView.setOnClickListener(null);
    imgDianView = null;
  }
}
