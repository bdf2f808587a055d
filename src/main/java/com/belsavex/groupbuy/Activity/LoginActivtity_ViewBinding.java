/*
 * Binds LoginActivtity's fifteen view fields from a view tree and routes taps on nine of them to
 * the activity's single onClick. The constructor resolves each id in turn and casts it to the
 * field's class. For every clickable view it also records that view in one of its own holder
 * fields and attaches a debouncing listener. unbind() may run once after construction: it nulls
 * every bound field on the activity, then detaches and forgets the nine listeners.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class LoginActivtity_ViewBinding implements Unbinder {
  private LoginActivtity target;
  /**
   * Each of these nine fields holds one clickable view from construction until unbind(), only so
   * that its click listener can be removed there.
   */
  private View view7f0900d7;
  private View view7f0900b2;
  private View view7f0901ff;
  private View view7f090085;
  private View view7f0903a8;
  private View view7f09022a;
  private View view7f090213;
  private View view7f0900b8;
  private View view7f0900bc;

  /**
   * Takes the decor view as the lookup root, so it must run after the activity's content view is
   * set.
   */
  public LoginActivtity_ViewBinding(LoginActivtity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivtity_ViewBinding(final LoginActivtity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView or findRequiredViewAsType call throws if the id is missing from the
    // tree, and castView throws if the view has another class. A layout change that drops or
    // retypes one of these ids therefore fails on construction.
    view = Utils.findRequiredView(source, R.id.close_login, "field 'close_login' and method 'onClick'");
    target.close_login = Utils.castView(view, R.id.close_login, "field 'close_login'", AutoLinearLayout.class);
    view7f0900d7 = view;
    // All nine listeners forward to the same target.onClick, which has to branch on the view id;
    // the debouncing base class drops a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields with no click handler, like this one, are only looked up and cast; nothing is stored
    // for them in this class.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.Auto_code = Utils.findRequiredViewAsType(source, R.id.Auto_code, "field 'Auto_code'", AutoRelativeLayout.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_code, "field 'but_code' and method 'onClick'");
    target.but_code = Utils.castView(view, R.id.but_code, "field 'but_code'", Button.class);
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edit_pasd = Utils.findRequiredViewAsType(source, R.id.edit_pasd, "field 'edit_pasd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.autorela, "field 'autorela' and method 'onClick'");
    // Here autorela is cast to ImageView, so the view with this id in the login layout has to be
    // of that class.
    target.autorela = Utils.castView(view, R.id.autorela, "field 'autorela'", ImageView.class);
    view7f090085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.useragreement, "field 'useragreement' and method 'onClick'");
    target.useragreement = Utils.castView(view, R.id.useragreement, "field 'useragreement'", TextView.class);
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'onClick'");
    target.privacypolicy = Utils.castView(view, R.id.privacypolicy, "field 'privacypolicy'", TextView.class);
    view7f09022a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneclicklogin, "field 'oneclicklogin' and method 'onClick'");
    target.oneclicklogin = Utils.castView(view, R.id.oneclicklogin, "field 'oneclicklogin'", TextView.class);
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_psdorcode_login, "field 'but_psdorcode_login' and method 'onClick'");
    target.but_psdorcode_login = Utils.castView(view, R.id.but_psdorcode_login, "field 'but_psdorcode_login'", ImageView.class);
    view7f0900b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_wechat, "field 'but_wechat' and method 'onClick'");
    target.but_wechat = Utils.castView(view, R.id.but_wechat, "field 'but_wechat'", ImageView.class);
    view7f0900bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // progressbar is bound last and without a listener, so unbind() only nulls it.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivtity target = this.target;
    // target doubles as the bound flag: a second call sees null and throws instead of repeating
    // the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the instance already counts as unbound even if a later step
    // throws.
    this.target = null;

    target.close_login = null;
    target.edit_phone = null;
    target.Auto_code = null;
    target.edit_code = null;
    target.but_code = null;
    target.edit_pasd = null;
    target.login = null;
    target.checkbox = null;
    target.autorela = null;
    target.useragreement = null;
    target.privacypolicy = null;
    target.oneclicklogin = null;
    target.but_psdorcode_login = null;
    target.but_wechat = null;
    target.progressbar = null;

    // Each listener holds the activity, so it is detached before the reference is dropped;
    // otherwise a view outliving the activity would keep it reachable.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f090085.setOnClickListener(null);
    view7f090085 = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
    view7f0900bc.setOnClickListener(null);
    view7f0900bc = null;
  }
}
