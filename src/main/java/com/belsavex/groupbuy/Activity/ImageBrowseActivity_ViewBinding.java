/*
 * Binds ImageBrowseActivity's pager, index label and close button from a source view, the window's
 * decor view by default. Clicks on the close button go to the activity's onClick through
 * butterknife's DebouncingOnClickListener.
 */
package com.belsavex.groupbuy.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  private View view2131296494;

  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageBrowseActivity_ViewBinding(final ImageBrowseActivity target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.zoomable_index = Utils.findRequiredViewAsType(source, R.id.zoomable_index, "field 'zoomable_index'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.but_close_customer, "field 'but_close_customer' and method 'onClick'");
    target.but_close_customer = Utils.castView(view, R.id.but_close_customer, "field 'but_close_customer'", ImageView.class);
    // The close button is kept in this field so unbind can detach its click listener.
    view2131296494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.zoomable_index = null;
    target.but_close_customer = null;

    // Removing the listener drops the anonymous listener's reference to target; a second unbind
    // throws before reaching here because target is already null.
    view2131296494.setOnClickListener(null);
    view2131296494 = null;
  }
}
