/*
 * Looks up the refresh layout, list, error container, search field and three buttons of a
 * SuCaiSearchActivity layout and stores them in the activity's fields. The close-search,
 * clear-text and search buttons all forward their clicks to the activity's single onClick, which
 * tells them apart by view id. Each of these three views is also kept in its own field so unbind
 * can detach its listener.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SuCaiSearchActivity_ViewBinding implements Unbinder {
  private SuCaiSearchActivity target;

  private View closeSearchView;

  private View closeEditView;

  private View searchView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups fail.
   */
  public SuCaiSearchActivity_ViewBinding(SuCaiSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuCaiSearchActivity_ViewBinding(final SuCaiSearchActivity target, View source) {
    this.target = target;

    View view;
    // The list is bound under the listview id as a RecyclerView, and the error container under
    // errorContainer, so the layout must use these types for the casts to succeed.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.but_close_search, "field 'but_close_search' and method 'onClick'");
    target.but_close_search = Utils.castView(view, R.id.but_close_search, "field 'but_close_search'", ImageView.class);
    closeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each debounced listener ignores a click that comes too soon after the previous one
        // before calling onClick.
        target.onClick(p0);
      }
    });
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_close_edit, "field 'but_close_edit' and method 'onClick'");
    target.but_close_edit = Utils.castView(view, R.id.but_close_edit, "field 'but_close_edit'", ImageView.class);
    closeEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_search, "field 'but_search' and method 'onClick'");
    target.but_search = Utils.castView(view, R.id.but_search, "field 'but_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuCaiSearchActivity target = this.target;
    // A second call fails here, so fields and listeners are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.rl_error = null;
    target.but_close_search = null;
    target.edit_search = null;
    target.but_close_edit = null;
    target.but_search = null;

    // The listeners are removed through the saved views because the activity's own fields were
    // nulled just above.
    closeSearchView.setOnClickListener(null);
    closeSearchView = null;
    closeEditView.setOnClickListener(null);
    closeEditView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
