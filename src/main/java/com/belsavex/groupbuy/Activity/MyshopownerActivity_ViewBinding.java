/*
 * Looks up the views of MyshopownerActivity's layout by id, stores each one in a field of the
 * activity, and attaches click handlers to four of them. All four handlers call the activity's
 * single onClick method. The constructor fills the fields and needs the activity's content view to
 * already be in place. unbind later clears both the activity's fields and the listeners, and may
 * run only once.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MyshopownerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as already released.
   */
  private MyshopownerActivity target;

  /**
   * The four clickable views are kept in fields like this one so that unbind can detach their
   * listeners after the activity's own fields are nulled.
   */
  private View view2131296502;

  private View view2131296361;

  private View view2131296446;

  private View view2131296527;

  /**
   * Uses the window's decor view as the search root, so every id below must be found somewhere in
   * the window's view tree. Calling this before the layout is set makes the first required lookup
   * throw.
   */
  public MyshopownerActivity_ViewBinding(MyshopownerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, quoting the
   * description string, when an id is absent or when the found view is not of the requested type.
   */
  public MyshopownerActivity_ViewBinding(final MyshopownerActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the raw View is fetched once, cast for the activity's field, kept for
    // unbind and then given a listener, so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.but_close_myshopowner, "field 'but_close_myshopowner' and method 'onClick'");
    target.but_close_myshopowner = Utils.castView(view, R.id.but_close_myshopowner, "field 'but_close_myshopowner'", ImageView.class);
    view2131296502 = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable has run, so
    // two taps in the same frame reach onClick once. onClick receives the tapped view and has to
    // tell the four sources apart by itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptr_myshoppwner = Utils.findRequiredViewAsType(source, R.id.ptr_myshoppwner, "field 'ptr_myshoppwner'", PtrClassicFrameLayout.class);
    target.load_myshoppwner = Utils.findRequiredViewAsType(source, R.id.load_myshoppwner, "field 'load_myshoppwner'", LoadMoreListViewContainer.class);
    target.list_myshoppwner = Utils.findRequiredViewAsType(source, R.id.list_myshoppwner, "field 'list_myshoppwner'", ListView.class);
    target.text_name = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'text_name'", TextView.class);
    // The field and id names differ here: rl_error is filled from errorContainer.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.joinTime = Utils.findRequiredViewAsType(source, R.id.joinTime, "field 'joinTime'", TextView.class);
    target.inviterUserName = Utils.findRequiredViewAsType(source, R.id.inviterUserName, "field 'inviterUserName'", TextView.class);
    target.sumSales = Utils.findRequiredViewAsType(source, R.id.sumSales, "field 'sumSales'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_calendar, "field 'auto_calendar' and method 'onClick'");
    target.auto_calendar = Utils.castView(view, R.id.auto_calendar, "field 'auto_calendar'", AutoLinearLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_calendar = Utils.findRequiredViewAsType(source, R.id.text_calendar, "field 'text_calendar'", TextView.class);
    // views is fetched as a plain View with no cast, so any view type under that id is accepted.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.autolin, "field 'autolin' and method 'onClick'");
    target.autolin = Utils.castView(view, R.id.autolin, "field 'autolin'", AutoRelativeLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_yeji_shouyi = Utils.findRequiredViewAsType(source, R.id.text_yeji_shouyi, "field 'text_yeji_shouyi'", TextView.class);
    target.cir = Utils.findRequiredViewAsType(source, R.id.cir, "field 'cir'", CircleImageView.class);
    target.memberWeChat = Utils.findRequiredViewAsType(source, R.id.memberWeChat, "field 'memberWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_fuzhi, "field 'but_fuzhi' and method 'onClick'");
    target.but_fuzhi = Utils.castView(view, R.id.but_fuzhi, "field 'but_fuzhi'", Button.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyshopownerActivity target = this.target;
    // A second unbind fails at once instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means this binding no longer holds the activity even if a later
    // step throws.
    this.target = null;

    target.but_close_myshopowner = null;
    target.ptr_myshoppwner = null;
    target.load_myshoppwner = null;
    target.list_myshoppwner = null;
    target.text_name = null;
    target.rl_error = null;
    target.joinTime = null;
    target.inviterUserName = null;
    target.sumSales = null;
    target.auto_calendar = null;
    target.text_calendar = null;
    target.views = null;
    target.autolin = null;
    target.text_yeji_shouyi = null;
    target.cir = null;
    target.memberWeChat = null;
    target.but_fuzhi = null;
    target.title = null;
    target.level = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which would otherwise stay reachable through these views.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
