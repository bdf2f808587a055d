/*
 * Connects an InvalidFragment to the views inside a layout root and later disconnects it, through
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id and stores it
 * in the fragment's fields. For six clickable views it also installs a debounced listener that
 * forwards to the fragment's onClick, and it keeps those views in its own fields. unbind runs
 * once, after the constructor, and undoes both the field assignments and the listeners.
 */
package com.belsavex.groupbuy.Fragment;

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

public class InvalidFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InvalidFragment target;

  /**
   * Each of these six fields keeps one click-bound view, so unbind can remove its listener after
   * the fragment's own reference is gone.
   */
  private View view2131296361;

  private View view2131296446;

  private View view2131297237;

  private View view2131297674;

  private View view2131297201;

  private View view2131296995;

  /**
   * Every lookup is a required one. ButterKnife's Utils throws IllegalStateException naming the
   * field when the id is absent from source or the view is not of the requested class, so a layout
   * lacking any of these ids fails here.
   */
  public InvalidFragment_ViewBinding(final InvalidFragment target, View source) {
    this.target = target;

    View view;
    target.ptr_received = Utils.findRequiredViewAsType(source, R.id.ptr_received, "field 'ptr_received'", PtrClassicFrameLayout.class);
    target.load_received = Utils.findRequiredViewAsType(source, R.id.load_received, "field 'load_received'", LoadMoreListViewContainer.class);
    target.list_received = Utils.findRequiredViewAsType(source, R.id.list_received, "field 'list_received'", ListView.class);
    // A view that is both a field and a click target is found once, then cast for the field,
    // remembered for unbind, and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.auto_calendar, "field 'auto_calendar' and method 'onClick'");
    target.auto_calendar = Utils.castView(view, R.id.auto_calendar, "field 'auto_calendar'", AutoLinearLayout.class);
    view2131296361 = view;
    // Every listener passes the tapped view to the same onClick, so the fragment tells them apart
    // by id; the debouncing base class ignores a further click until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_calendar = Utils.findRequiredViewAsType(source, R.id.text_calendar, "field 'text_calendar'", TextView.class);
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.autolin, "field 'autolin' and method 'onClick'");
    target.autolin = Utils.castView(view, R.id.autolin, "field 'autolin'", AutoRelativeLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field rl_error is bound to the errorContainer id, not to an id of its own name.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.sumYongJin = Utils.findRequiredViewAsType(source, R.id.sumYongJin, "field 'sumYongJin'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.quanbu, "field 'quanbu' and method 'onClick'");
    target.quanbu = Utils.castView(view, R.id.quanbu, "field 'quanbu'", TextView.class);
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "field 'tuiguang' and method 'onClick'");
    target.tuiguang = Utils.castView(view, R.id.tuiguang, "field 'tuiguang'", TextView.class);
    view2131297674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingtai, "field 'pingtai' and method 'onClick'");
    target.pingtai = Utils.castView(view, R.id.pingtai, "field 'pingtai'", TextView.class);
    view2131297201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.image_v = Utils.findRequiredViewAsType(source, R.id.image_v, "field 'image_v'", ImageView.class);
    target.text_quanbu = Utils.findRequiredViewAsType(source, R.id.text_quanbu, "field 'text_quanbu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.laxin, "field 'laxin' and method 'onClick'");
    target.laxin = Utils.castView(view, R.id.laxin, "field 'laxin'", TextView.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvalidFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the null check above rejects any later call.
    this.target = null;

    target.ptr_received = null;
    target.load_received = null;
    target.list_received = null;
    target.auto_calendar = null;
    target.text_calendar = null;
    target.views = null;
    target.autolin = null;
    target.rl_error = null;
    target.sumYongJin = null;
    target.autorela = null;
    target.quanbu = null;
    target.tuiguang = null;
    target.pingtai = null;
    target.image_v = null;
    target.text_quanbu = null;
    target.laxin = null;

    // Listeners are removed through the views held here, because the fragment's copies were nulled
    // above; after this the views no longer call back into the fragment.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297674.setOnClickListener(null);
    view2131297674 = null;
    view2131297201.setOnClickListener(null);
    view2131297201 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
  }
}
