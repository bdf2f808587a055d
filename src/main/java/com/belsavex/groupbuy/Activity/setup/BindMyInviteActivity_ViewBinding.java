/*
 * Connects a BindMyInviteActivity to its inflated layout: the constructor finds six views by id,
 * stores them in the activity's fields, and sends taps on the close icon and the search label to
 * the activity's onClick. unbind undoes this by clearing those fields and removing both click
 * listeners, so it can run only once, after construction.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class BindMyInviteActivity_ViewBinding implements Unbinder {
  private BindMyInviteActivity target;

  private View view2131297624;

  private View view2131297786;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set before
   * this constructor runs.
   */
  public BindMyInviteActivity_ViewBinding(BindMyInviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindMyInviteActivity_ViewBinding(final BindMyInviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in its message when the id is missing, and
    // castView throws in the same way when the view has another type.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    // Kept so that unbind can remove this listener again.
    view2131297624 = view;
    // The debouncing listener drops further taps until it re-enables itself on a later pass of the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindMyInviteActivity target = this.target;
    // target is cleared first, so a second call finds null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.listView = null;
    target.tv_search = null;
    target.et_search = null;
    target.rl_error = null;

    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
  }
}
