/*
 * Connects StoredetailsActivity's view fields to the views inside a root view, and sends taps on
 * the back arrow, main image and share label to the activity's onClick. Every lookup is required,
 * so construction fails if an id is missing from the layout. unbind then clears the fields and
 * listeners and may run only once.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class StoredetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StoredetailsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View imgGobackView;

  private View mainImgView;

  private View sharefriendView;

  public StoredetailsActivity_ViewBinding(StoredetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StoredetailsActivity_ViewBinding(final StoredetailsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the field when the
    // id is absent or the view has another type.
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.goodimg = Utils.findRequiredViewAsType(source, R.id.goodimg, "field 'goodimg'", ImageView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_goback, "field 'img_goback' and method 'onClick'");
    target.img_goback = Utils.castView(view, R.id.img_goback, "field 'img_goback'", ImageView.class);
    imgGobackView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick; each of the
    // three listeners forwards the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainImg, "field 'mainImg' and method 'onClick'");
    target.mainImg = Utils.castView(view, R.id.mainImg, "field 'mainImg'", ImageView.class);
    mainImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.marketPrice = Utils.findRequiredViewAsType(source, R.id.marketPrice, "field 'marketPrice'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.descriptions = Utils.findRequiredViewAsType(source, R.id.descriptions, "field 'descriptions'", TextView.class);
    target.autolinear = Utils.findRequiredViewAsType(source, R.id.autolinear, "field 'autolinear'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sharefriend, "field 'sharefriend' and method 'onClick'");
    target.sharefriend = Utils.castView(view, R.id.sharefriend, "field 'sharefriend'", TextView.class);
    sharefriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoredetailsActivity target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.autorela = null;
    target.goodimg = null;
    target.text_price = null;
    target.img_goback = null;
    target.mainImg = null;
    target.price = null;
    target.marketPrice = null;
    target.goodsName = null;
    target.descriptions = null;
    target.autolinear = null;
    target.sharefriend = null;

    // Removing the listeners ends the link from these views back to the target activity.
    imgGobackView.setOnClickListener(null);
    imgGobackView = null;
    mainImgView.setOnClickListener(null);
    mainImgView = null;
    sharefriendView.setOnClickListener(null);
    sharefriendView = null;
  }
}
