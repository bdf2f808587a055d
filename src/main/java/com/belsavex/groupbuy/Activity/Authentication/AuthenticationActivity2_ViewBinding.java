/*
 * Connects AuthenticationActivity2's view fields and its onClick to the inflated layout. The
 * constructor looks up each view by id under a root view, casts it to the field's type and assigns
 * it to the activity. For each clickable view it also installs a DebouncingOnClickListener that
 * forwards to target.onClick, and it keeps that view so the listener can be removed later. unbind
 * undoes all of this: it nulls the activity's view fields and detaches every listener. The layout
 * must already be set before construction, and unbind may be called only once.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class AuthenticationActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how a second unbind is detected.
   */
  private AuthenticationActivity2 target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   * close_authentication2, copy_1 and copy_2 live only in these fields; the activity has no fields
   * for them.
   */
  private View autoXianxiaClick;
  private View autoGerenClick;
  private View grouptuClick;
  private View closeimgClick;
  private View textNextClick;
  private View seeshiliClick;
  private View textKefuClick;
  private View seeshilikefuClick;
  private View grouptukefuClick;
  private View closeimgkefuClick;
  private View closeAuthentication2Click;
  private View copy1Click;
  private View copy2Click;

  @UiThread
  public AuthenticationActivity2_ViewBinding(AuthenticationActivity2 target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity2_ViewBinding(final AuthenticationActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class. The quoted
    // description goes into the error that ButterKnife throws if the id is missing or the type
    // does not match.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.img_xianxia = Utils.findRequiredViewAsType(source, R.id.img_xianxia, "field 'img_xianxia'", ImageView.class);
    target.img_geren = Utils.findRequiredViewAsType(source, R.id.img_geren, "field 'img_geren'", ImageView.class);
    // For views that are both fields and click targets, the view is found once, cast for the field
    // and then used as the listener holder, so the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.auto_xianxia, "field 'auto_xianxia' and method 'onClick'");
    target.auto_xianxia = Utils.castView(view, R.id.auto_xianxia, "field 'auto_xianxia'", AutoLinearLayout.class);
    autoXianxiaClick = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks on bound views. doClick then
    // forwards the view to onClick, which chooses its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_geren, "field 'auto_geren' and method 'onClick'");
    target.auto_geren = Utils.castView(view, R.id.auto_geren, "field 'auto_geren'", AutoLinearLayout.class);
    autoGerenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grouptu, "field 'grouptu' and method 'onClick'");
    target.grouptu = Utils.castView(view, R.id.grouptu, "field 'grouptu'", ImageView.class);
    grouptuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeimg, "field 'closeimg' and method 'onClick'");
    target.closeimg = Utils.castView(view, R.id.closeimg, "field 'closeimg'", ImageView.class);
    closeimgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next, "field 'text_next' and method 'onClick'");
    target.text_next = Utils.castView(view, R.id.text_next, "field 'text_next'", TextView.class);
    textNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeshili, "field 'seeshili' and method 'onClick'");
    target.seeshili = Utils.castView(view, R.id.seeshili, "field 'seeshili'", TextView.class);
    seeshiliClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // text_1 is only assigned; no click handler is attached to it.
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_kefu, "field 'text_kefu' and method 'onClick'");
    target.text_kefu = Utils.castView(view, R.id.text_kefu, "field 'text_kefu'", TextView.class);
    textKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeshilikefu, "field 'seeshilikefu' and method 'onClick'");
    target.seeshilikefu = Utils.castView(view, R.id.seeshilikefu, "field 'seeshilikefu'", TextView.class);
    seeshilikefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grouptukefu, "field 'grouptukefu' and method 'onClick'");
    target.grouptukefu = Utils.castView(view, R.id.grouptukefu, "field 'grouptukefu'", ImageView.class);
    grouptukefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.closeimgkefu, "field 'closeimgkefu' and method 'onClick'");
    target.closeimgkefu = Utils.castView(view, R.id.closeimgkefu, "field 'closeimgkefu'", ImageView.class);
    closeimgkefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two copy texts are plain fields. Their own views get no listeners; copying is started by
    // the separate copy_1 and copy_2 views.
    target.text_copy1 = Utils.findRequiredViewAsType(source, R.id.text_copy1, "field 'text_copy1'", TextView.class);
    target.text_copy2 = Utils.findRequiredViewAsType(source, R.id.text_copy2, "field 'text_copy2'", TextView.class);
    // This view gets a listener but is not stored in the activity, so the description names only
    // the method.
    view = Utils.findRequiredView(source, R.id.close_authentication2, "method 'onClick'");
    closeAuthentication2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_1, "method 'onClick'");
    copy1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_2, "method 'onClick'");
    copy2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity2 target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field on the activity is set to null, so the activity no longer holds the views
    // after unbinding.
    target.text_title = null;
    target.img_xianxia = null;
    target.img_geren = null;
    target.auto_xianxia = null;
    target.auto_geren = null;
    target.grouptu = null;
    target.closeimg = null;
    target.text_next = null;
    target.seeshili = null;
    target.text_1 = null;
    target.text_kefu = null;
    target.seeshilikefu = null;
    target.grouptukefu = null;
    target.closeimgkefu = null;
    target.text_copy1 = null;
    target.text_copy2 = null;

    // Each listener is removed before its view is dropped. Once the views are detached, clicks no
    // longer reach the activity.
    autoXianxiaClick.setOnClickListener(null);
    autoXianxiaClick = null;
    autoGerenClick.setOnClickListener(null);
    autoGerenClick = null;
    grouptuClick.setOnClickListener(null);
    grouptuClick = null;
    closeimgClick.setOnClickListener(null);
    closeimgClick = null;
    textNextClick.setOnClickListener(null);
    textNextClick = null;
    seeshiliClick.setOnClickListener(null);
    seeshiliClick = null;
    textKefuClick.setOnClickListener(null);
    textKefuClick = null;
    seeshilikefuClick.setOnClickListener(null);
    seeshilikefuClick = null;
    grouptukefuClick.setOnClickListener(null);
    grouptukefuClick = null;
    closeimgkefuClick.setOnClickListener(null);
    closeimgkefuClick = null;
    closeAuthentication2Click.setOnClickListener(null);
    closeAuthentication2Click = null;
    copy1Click.setOnClickListener(null);
    copy1Click = null;
    copy2Click.setOnClickListener(null);
    copy2Click = null;
  }
}
