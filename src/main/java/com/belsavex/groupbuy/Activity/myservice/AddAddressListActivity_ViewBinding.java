/*
 * Binds AddAddressListActivity's close icon, title, list view and error container by id. It wires
 * the close icon and the tv_add view to onClick through debounced listeners. Both clickable views
 * are held so that unbind can detach their listeners after clearing the four activity fields.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AddAddressListActivity_ViewBinding implements Unbinder {
  private AddAddressListActivity target;

  private View view2131297624;

  private View view2131297685;

  public AddAddressListActivity_ViewBinding(AddAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressListActivity_ViewBinding(final AddAddressListActivity target, View source) {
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    // tv_add is bound for clicks only and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131297685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressListActivity target = this.target;
    // Calling unbind a second time throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.listView = null;
    target.rl_error = null;

    // Removing the listeners drops their references to the activity.
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131297685.setOnClickListener(null);
    view2131297685 = null;
  }
}
