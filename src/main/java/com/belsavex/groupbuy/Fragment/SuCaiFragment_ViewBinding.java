/*
 * Binds SuCaiFragment's views into its fields and sends clicks on three of them, the close button,
 * the search field and the category bar, to the fragment's onClick(View). Each clickable view is
 * kept in a private field so unbind() can detach its listener after nulling the fragment's fields.
 * A second unbind() throws because the target is already null.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SuCaiFragment_ViewBinding implements Unbinder {
  private SuCaiFragment target;

  private View view2131689634;

  private View view2131689742;

  private View view2131689877;

  public SuCaiFragment_ViewBinding(final SuCaiFragment target, View source) {
    this.target = target;

    View view;
    // The close button gets a click listener here, but the fragment hides it and its onClick
    // ignores this id.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view2131689634 = view;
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
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The search field is bound for clicks as well as text. Its clicks reach onClick without
    // effect, because searching is driven by the keyboard action set up in the fragment.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onClick'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", EditText.class);
    view2131689742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The category bar has no field and exists only to open the popup through onClick; the stored
    // reference is what lets unbind() remove that listener.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuCaiFragment target = this.target;
    // The target is taken into a local and nulled first, so a second call fails before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.ptr_withdrawal = null;
    target.load_withdetailed = null;
    target.listView = null;
    target.tv_type = null;
    target.et_search = null;
    target.ll_search = null;
    target.rl_error = null;
    target.ll = null;

    view2131689634.setOnClickListener(null);
    view2131689634 = null;
    view2131689742.setOnClickListener(null);
    view2131689742 = null;
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
  }
}
