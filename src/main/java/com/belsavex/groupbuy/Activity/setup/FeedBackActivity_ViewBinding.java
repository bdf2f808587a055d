/*
 * Binds a FeedBackActivity to its layout. It fills four view fields and sends taps on the close
 * icon, the right-hand title view and tv_submit to the activity's onClick through debouncing
 * listeners. unbind clears the fields and removes all three listeners, and it must be called only
 * once.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view2131297624;

  private View view2131297631;

  private View view2131297801;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this
   * constructor runs.
   */
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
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
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    // The title_right view is stored in the tv_right field and also gets a click listener, so
    // unbind clears the field and removes the listener.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.title_right, "field 'tv_right'", TextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_submit is bound for taps only and has no matching field on the activity.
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
    FeedBackActivity target = this.target;
    // target is cleared first, so a second call throws instead of removing the listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.et_content = null;
    target.tv_right = null;

    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
  }
}
