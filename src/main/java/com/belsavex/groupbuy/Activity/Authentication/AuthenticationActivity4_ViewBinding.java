/*
 * Binds AuthenticationActivity4's views with ButterKnife, finding each by id in the given root and
 * storing it in the activity's field. Four of these views get a debouncing listener that forwards
 * to the activity's onClick, and they are remembered here so unbind can detach them. unbind nulls
 * all eight view fields and may run only once; a second call throws.
 */
package com.belsavex.groupbuy.Activity.Authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AuthenticationActivity4_ViewBinding implements Unbinder {
  private AuthenticationActivity4 target;

  /**
   * Views with listeners, tracked only so unbind can remove them.
   */
  private View close_authentication4Click;
  private View imageUrlClick;
  private View text_cxsqClick;
  private View kefuImageUrlClick;

  /**
   * Searches the activity window's decor view, which must already contain the inflated layout.
   */
  public AuthenticationActivity4_ViewBinding(AuthenticationActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity4_ViewBinding(final AuthenticationActivity4 target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_authentication4, "field 'close_authentication4' and method 'onClick'");
    target.close_authentication4 = Utils.castView(view, R.id.close_authentication4, "field 'close_authentication4'", ImageView.class);
    close_authentication4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call and get no listener.
    target.applyTime = Utils.findRequiredViewAsType(source, R.id.applyTime, "field 'applyTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageUrl, "field 'imageUrl' and method 'onClick'");
    target.imageUrl = Utils.castView(view, R.id.imageUrl, "field 'imageUrl'", ImageView.class);
    imageUrlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_cxsq, "field 'text_cxsq' and method 'onClick'");
    target.text_cxsq = Utils.castView(view, R.id.text_cxsq, "field 'text_cxsq'", TextView.class);
    text_cxsqClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_status = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'text_status'", TextView.class);
    target.refuseReason = Utils.findRequiredViewAsType(source, R.id.refuseReason, "field 'refuseReason'", TextView.class);
    target.img_shtu = Utils.findRequiredViewAsType(source, R.id.img_shtu, "field 'img_shtu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.kefuImageUrl, "field 'kefuImageUrl' and method 'onClick'");
    target.kefuImageUrl = Utils.castView(view, R.id.kefuImageUrl, "field 'kefuImageUrl'", ImageView.class);
    kefuImageUrlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Setting target to null first makes a repeat call fail fast instead of touching cleared fields.
   */
  @Override
  public void unbind() {
    AuthenticationActivity4 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_authentication4 = null;
    target.applyTime = null;
    target.imageUrl = null;
    target.text_cxsq = null;
    target.text_status = null;
    target.refuseReason = null;
    target.img_shtu = null;
    target.kefuImageUrl = null;

    // Each listener is detached so a later tap on these views cannot call onClick on an activity
    // whose view fields are now null.
    close_authentication4Click.setOnClickListener(null);
    close_authentication4Click = null;
    imageUrlClick.setOnClickListener(null);
    imageUrlClick = null;
    text_cxsqClick.setOnClickListener(null);
    text_cxsqClick = null;
    kefuImageUrlClick.setOnClickListener(null);
    kefuImageUrlClick = null;
  }
}
