/*
 * Binds SeeMessageActivity's seven view fields to views found under a root view, and sends taps on
 * the close button and the clear-all row to the activity's onClick. The constructor looks up each
 * required view and attaches debouncing listeners to the two clickable ones, keeping them in their
 * own fields. unbind clears the activity's fields and those listeners, and it may run only once.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SeeMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private SeeMessageActivity target;

  /**
   * This and the next field keep the two clickable views so their listeners can be removed after
   * the activity's fields are cleared.
   */
  private View view2131296508;

  private View view2131297358;

  /**
   * Searches the whole window's decor view, so the content view must already be set.
   */
  public SeeMessageActivity_ViewBinding(SeeMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any required view that is missing or of the wrong type makes this throw IllegalStateException,
   * which stops binding partway.
   */
  public SeeMessageActivity_ViewBinding(final SeeMessageActivity target, View source) {
    this.target = target;

    View view;
    target.but_close_seemessage = Utils.castView(view = Utils.findRequiredView(source, R.id.but_close_seemessage, "field 'but_close_seemessage' and method 'onClick'"), R.id.but_close_seemessage, "field 'but_close_seemessage'", ImageView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ptr_seemessage = Utils.findRequiredViewAsType(source, R.id.ptr_seemessage, "field 'ptr_seemessage'", PtrClassicFrameLayout.class);
    target.load_seemessage = Utils.findRequiredViewAsType(source, R.id.load_seemessage, "field 'load_seemessage'", LoadMoreListViewContainer.class);
    target.list_seemessage = Utils.findRequiredViewAsType(source, R.id.list_seemessage, "field 'list_seemessage'", ListView.class);
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    // The activity's rl_error field gets the view whose id is errorContainer.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.sh_message = Utils.castView(view = Utils.findRequiredView(source, R.id.sh_message, "field 'sh_message' and method 'onClick'"), R.id.sh_message, "field 'sh_message'", AutoLinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, clears the activity's fields, then detaches
   * both listeners, which capture the activity.
   */
  @Override
  public void unbind() {
    SeeMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.but_close_seemessage = null;
    target.ptr_seemessage = null;
    target.load_seemessage = null;
    target.list_seemessage = null;
    target.text_title = null;
    target.rl_error = null;
    target.sh_message = null;

    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
  }
}
