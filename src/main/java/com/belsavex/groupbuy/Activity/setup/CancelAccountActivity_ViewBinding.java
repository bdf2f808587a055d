/*
 * Binds a CancelAccountActivity to its layout. It finds and casts the reason field, the close
 * icon, the title and ll_check, and it sends taps on the close icon and tv_submit to the
 * activity's onClick. unbind clears those four fields and removes both listeners, and it throws if
 * it is called a second time.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class CancelAccountActivity_ViewBinding implements Unbinder {
  private CancelAccountActivity target;

  private View view2131297624;

  private View view2131297801;

  /**
   * Searches from the window's decor view, so the layout must already be set before this runs.
   */
  public CancelAccountActivity_ViewBinding(CancelAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CancelAccountActivity_ViewBinding(final CancelAccountActivity target, View source) {
    this.target = target;

    View view;
    // et_content gets no click handler, so the lookup and cast happen in one call.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    // Kept so that unbind can remove the close icon's listener.
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.ll_check = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'll_check'", LinearLayout.class);
    // tv_submit only gets a click listener. The activity has no field for it, so unbind removes
    // just the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelAccountActivity target = this.target;
    // target is set to null first, so repeating the call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.title_close = null;
    target.title_name = null;
    target.ll_check = null;

    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
  }
}
