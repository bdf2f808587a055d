/*
 * Connects the fragment's list and error container fields to views found by id in the inflated
 * layout. `unbind` nulls both fields.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class TopsellinglistFragment_ViewBinding implements Unbinder {
  private TopsellinglistFragment target;

  public TopsellinglistFragment_ViewBinding(TopsellinglistFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no view with this id, or if that view is not the
    // requested type.
    target.list_list = Utils.findRequiredViewAsType(source, R.id.list_list, "field 'list_list'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    TopsellinglistFragment target = this.target;
    // A second `unbind` call throws, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_list = null;
    target.rl_error = null;
  }
}
