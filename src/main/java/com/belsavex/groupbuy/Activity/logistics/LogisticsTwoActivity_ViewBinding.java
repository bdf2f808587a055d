/*
 * Attaches LogisticsTwoActivity's views: it looks up the title text and the fragment_content frame
 * by id, and wires the title_close view to the activity's onClick. The close view is kept in a
 * field so that unbind can later detach its listener.
 */
package com.belsavex.groupbuy.Activity.logistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class LogisticsTwoActivity_ViewBinding implements Unbinder {
  private LogisticsTwoActivity target;

  private View view2131297624;

  public LogisticsTwoActivity_ViewBinding(LogisticsTwoActivity target) {
    // Binding against the window's decor view means the activity's content must already be set, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsTwoActivity_ViewBinding(final LogisticsTwoActivity target, View source) {
    this.target = target;

    View view;
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsTwoActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_name = null;
    target.fl = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the
    // activity can be collected.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
  }
}
