/*
 * Connects ReceivedaccountFragment to its layout. The constructor looks up each @BindView id in
 * source, casts the view to the field's type and assigns it, and gives the six clickable views a
 * DebouncingOnClickListener that forwards to target.onClick. Those clickable views are also kept
 * in this object's own fields so that unbind can remove their listeners. unbind may run once only:
 * it nulls target and every bound field, then clears each listener.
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

public class ReceivedaccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ReceivedaccountFragment target;

  /**
   * The six clickable views are kept here only so that unbind can remove their listeners.
   */
  private View autoCalendarView;

  private View autolinView;

  private View tuiguangView;

  private View quanbuView;

  private View pingtaiView;

  private View laxinView;

  public ReceivedaccountFragment_ViewBinding(final ReceivedaccountFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into its field, then kept and
    // given the click listener.
    View view;
    // Throws if the id is missing from source or the view has another type; the quoted text names
    // the field in that error.
    target.ptr_received = Utils.findRequiredViewAsType(source, R.id.ptr_received, "field 'ptr_received'", PtrClassicFrameLayout.class);
    target.load_received = Utils.findRequiredViewAsType(source, R.id.load_received, "field 'load_received'", LoadMoreListViewContainer.class);
    target.list_received = Utils.findRequiredViewAsType(source, R.id.list_received, "field 'list_received'", ListView.class);
    view = Utils.findRequiredView(source, R.id.auto_calendar, "field 'auto_calendar' and method 'onClick'");
    target.auto_calendar = Utils.castView(view, R.id.auto_calendar, "field 'auto_calendar'", AutoLinearLayout.class);
    autoCalendarView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on a filter does not
    // send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_calendar = Utils.findRequiredViewAsType(source, R.id.text_calendar, "field 'text_calendar'", TextView.class);
    // No cast is needed because the views field is a plain View.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.autolin, "field 'autolin' and method 'onClick'");
    target.autolin = Utils.castView(view, R.id.autolin, "field 'autolin'", AutoRelativeLayout.class);
    autolinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.sumYongJin = Utils.findRequiredViewAsType(source, R.id.sumYongJin, "field 'sumYongJin'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.quanbu, "field 'quanbu' and method 'onClick'");
    target.quanbu = Utils.castView(view, R.id.quanbu, "field 'quanbu'", TextView.class);
    quanbuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuiguang, "field 'tuiguang' and method 'onClick'");
    target.tuiguang = Utils.castView(view, R.id.tuiguang, "field 'tuiguang'", TextView.class);
    tuiguangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingtai, "field 'pingtai' and method 'onClick'");
    target.pingtai = Utils.castView(view, R.id.pingtai, "field 'pingtai'", TextView.class);
    pingtaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.image_v = Utils.findRequiredViewAsType(source, R.id.image_v, "field 'image_v'", ImageView.class);
    target.text_quanbu = Utils.findRequiredViewAsType(source, R.id.text_quanbu, "field 'text_quanbu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.laxin, "field 'laxin' and method 'onClick'");
    target.laxin = Utils.castView(view, R.id.laxin, "field 'laxin'", TextView.class);
    laxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReceivedaccountFragment target = this.target;
    // A second unbind throws here, because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing each listener drops the reference it holds to the fragment through the captured
    // target.
    autoCalendarView.setOnClickListener(null);
    autoCalendarView = null;
    autolinView.setOnClickListener(null);
    autolinView = null;
    quanbuView.setOnClickListener(null);
    quanbuView = null;
    tuiguangView.setOnClickListener(null);
    tuiguangView = null;
    pingtaiView.setOnClickListener(null);
    pingtaiView = null;
    laxinView.setOnClickListener(null);
    laxinView = null;
  }
}
