/*
 * Finds the activity's views by id and routes clicks on the close and submit views to its onClick,
 * through listeners that ignore rapid repeat taps. The one-argument constructor searches the
 * window's decor view, so the layout must already be set. unbind clears the view fields and both
 * click listeners, and it may be called only once.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class WriteRefundNumActivity_ViewBinding implements Unbinder {
  private WriteRefundNumActivity target;

  /**
   * Kept so unbind can remove the close view's click listener.
   */
  private View view2131297624;

  /**
   * Kept so unbind can remove the submit view's click listener.
   */
  private View view2131297801;

  public WriteRefundNumActivity_ViewBinding(WriteRefundNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteRefundNumActivity_ViewBinding(final WriteRefundNumActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the failure message if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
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
    WriteRefundNumActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.et_num = null;
    target.et_name = null;
    target.tv_submit = null;

    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
  }
}
