/*
 * Looks up the views of a SuCaiActivity layout and stores them in the activity's fields. It also
 * routes clicks on the close image to the activity's onClick, and unbind later clears those fields
 * and that listener. Every lookup is required, and the one-argument constructor searches the
 * window's decor view, so the layout must already be set when a binding is created.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SuCaiActivity_ViewBinding implements Unbinder {
  private SuCaiActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view after the activity
   * field is nulled.
   */
  private View titleCloseView;

  public SuCaiActivity_ViewBinding(SuCaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuCaiActivity_ViewBinding(final SuCaiActivity target, View source) {
    this.target = target;

    View view;
    // The close image is fetched untyped first because the same view serves as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    titleCloseView = view;
    // The debouncing listener drops clicks fired in quick succession, so a double tap does not run
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.ptr_withdrawal = Utils.findRequiredViewAsType(source, R.id.ptr_withdrawal, "field 'ptr_withdrawal'", PtrClassicFrameLayout.class);
    target.load_withdetailed = Utils.findRequiredViewAsType(source, R.id.load_withdetailed, "field 'load_withdetailed'", LoadMoreListViewContainer.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SuCaiActivity target = this.target;
    // A second call fails here, so the fields are cleared exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.listView = null;

    titleCloseView.setOnClickListener(null);
    titleCloseView = null;
  }
}
