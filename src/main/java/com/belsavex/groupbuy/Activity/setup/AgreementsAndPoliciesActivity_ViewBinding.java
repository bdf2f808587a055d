/*
 * Connects AgreementsAndPoliciesActivity to its layout. The constructor looks up each view by id
 * and stores it in the activity's fields, and it gives the four clickable views a debounced
 * listener that forwards to the activity's onClick. unbind reverses this by clearing those fields
 * and detaching the listeners, and it may run only once for each binding.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AgreementsAndPoliciesActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks this binding as cleared.
   */
  private AgreementsAndPoliciesActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View titleCloseView;

  private View useragreementView;

  private View privacypolicyView;

  private View zzxxView;

  @UiThread
  public AgreementsAndPoliciesActivity_ViewBinding(
      AgreementsAndPoliciesActivity target) {
    // Binds against the window's decor view, so each id is searched for across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementsAndPoliciesActivity_ViewBinding(
      final AgreementsAndPoliciesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree, and it puts the description string
    // into the error message. castView then checks the view's type before it is assigned to the
    // field.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener ignores further clicks until the current one has been handled and
    // the main thread has run again, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.useragreement, "field 'useragreement' and method 'onClick'");
    target.useragreement = Utils.castView(view, R.id.useragreement, "field 'useragreement'", TextView.class);
    useragreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacypolicy, "field 'privacypolicy' and method 'onClick'");
    target.privacypolicy = Utils.castView(view, R.id.privacypolicy, "field 'privacypolicy'", TextView.class);
    privacypolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field tv_num is looked up through the tv_version_number id, so renaming either the field
    // or the id means changing this lookup.
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zzxx, "field 'zzxx' and method 'onClick'");
    target.zzxx = Utils.castView(view, R.id.zzxx, "field 'zzxx'", TextView.class);
    zzxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementsAndPoliciesActivity target = this.target;
    // A second call throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.useragreement = null;
    target.privacypolicy = null;
    target.tv_num = null;
    target.zzxx = null;

    // Removing the listeners stops these views from holding anonymous listeners that reference the
    // activity.
    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
    useragreementView.setOnClickListener(null);
    useragreementView = null;
    privacypolicyView.setOnClickListener(null);
    privacypolicyView = null;
    zzxxView.setOnClickListener(null);
    zzxxView = null;
  }
}
