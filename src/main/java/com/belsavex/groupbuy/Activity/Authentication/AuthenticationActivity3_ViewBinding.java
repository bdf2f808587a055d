/*
 * Connects AuthenticationActivity3 to its layout using ButterKnife. The constructor looks up each
 * view by id, stores it in the activity's fields and attaches a debouncing click listener that
 * forwards to the activity's onClick. Views given a listener are also kept in this object's own
 * fields, so unbind can later detach the listeners and null the activity's view fields. Lookups
 * use the required-view helpers, which throw if an id is missing from the layout or the view has
 * the wrong type.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class AuthenticationActivity3_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private AuthenticationActivity3 target;

  /**
   * Views holding a listener, kept only so unbind can remove it. close_authentication3 has no
   * field on the activity and is reachable only through here.
   */
  private View auto1Click;
  private View auto2Click;
  private View auto3Click;
  private View auto4Click;
  private View auto5Click;
  private View text_nextClick;
  private View jxsxyClick;
  private View close_authentication3Click;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the window must already hold the inflated layout.
   */
  public AuthenticationActivity3_ViewBinding(AuthenticationActivity3 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity3_ViewBinding(final AuthenticationActivity3 target,
      View source) {
    this.target = target;

    View view;
    // text_title is looked up and typed in one step because it needs no listener.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto1, "field 'auto1' and method 'onClick'");
    target.auto1 = Utils.castView(view, R.id.auto1, "field 'auto1'", AutoRelativeLayout.class);
    auto1Click = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, then hands
    // the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto2, "field 'auto2' and method 'onClick'");
    target.auto2 = Utils.castView(view, R.id.auto2, "field 'auto2'", AutoRelativeLayout.class);
    auto2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto3, "field 'auto3' and method 'onClick'");
    target.auto3 = Utils.castView(view, R.id.auto3, "field 'auto3'", AutoRelativeLayout.class);
    auto3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto4, "field 'auto4' and method 'onClick'");
    target.auto4 = Utils.castView(view, R.id.auto4, "field 'auto4'", AutoRelativeLayout.class);
    auto4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto5, "field 'auto5' and method 'onClick'");
    target.auto5 = Utils.castView(view, R.id.auto5, "field 'auto5'", AutoRelativeLayout.class);
    auto5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isselect1 = Utils.findRequiredViewAsType(source, R.id.isselect1, "field 'isselect1'", ImageView.class);
    target.isselect2 = Utils.findRequiredViewAsType(source, R.id.isselect2, "field 'isselect2'", ImageView.class);
    target.isselect3 = Utils.findRequiredViewAsType(source, R.id.isselect3, "field 'isselect3'", ImageView.class);
    target.isselect4 = Utils.findRequiredViewAsType(source, R.id.isselect4, "field 'isselect4'", ImageView.class);
    target.isselect5 = Utils.findRequiredViewAsType(source, R.id.isselect5, "field 'isselect5'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_next, "field 'text_next' and method 'onClick'");
    target.text_next = Utils.castView(view, R.id.text_next, "field 'text_next'", TextView.class);
    text_nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jxsxy, "field 'jxsxy' and method 'onClick'");
    target.jxsxy = Utils.castView(view, R.id.jxsxy, "field 'jxsxy'", TextView.class);
    jxsxyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is bound here; the description names no field because the activity declares
    // none for this id.
    view = Utils.findRequiredView(source, R.id.close_authentication3, "method 'onClick'");
    close_authentication3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears in a fixed order: first the target reference, so a repeat call throws, then the
   * activity's view fields, then each listener. After this the activity's view fields are null, so
   * code running later must not touch them.
   */
  @Override
  public void unbind() {
    AuthenticationActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.auto1 = null;
    target.auto2 = null;
    target.auto3 = null;
    target.auto4 = null;
    target.auto5 = null;
    target.isselect1 = null;
    target.isselect2 = null;
    target.isselect3 = null;
    target.isselect4 = null;
    target.isselect5 = null;
    target.text_next = null;
    target.jxsxy = null;

    // Removing the listeners stops taps on views that outlive the binding from reaching the
    // activity.
    auto1Click.setOnClickListener(null);
    auto1Click = null;
    auto2Click.setOnClickListener(null);
    auto2Click = null;
    auto3Click.setOnClickListener(null);
    auto3Click = null;
    auto4Click.setOnClickListener(null);
    auto4Click = null;
    auto5Click.setOnClickListener(null);
    auto5Click = null;
    text_nextClick.setOnClickListener(null);
    text_nextClick = null;
    jxsxyClick.setOnClickListener(null);
    jxsxyClick = null;
    close_authentication3Click.setOnClickListener(null);
    close_authentication3Click = null;
  }
}
