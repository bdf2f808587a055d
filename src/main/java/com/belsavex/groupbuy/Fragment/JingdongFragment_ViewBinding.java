/*
 * Attaches a JingdongFragment to its layout. The constructor fills the fragment's view fields from
 * source and gives the three sort and filter headers debounced listeners that call the fragment's
 * onClick; unbind reverses both, once.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JingdongFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private JingdongFragment target;

  /**
   * These three header views are kept here so unbind can detach their listeners after the
   * fragment's fields are already null.
   */
  private View view2131297891;

  private View view2131296445;

  private View view2131296438;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view has
   * another type; mMainRefresh and recyclerview, which the fragment's init uses, are assigned
   * here.
   */
  public JingdongFragment_ViewBinding(final JingdongFragment target, View source) {
    this.target = target;

    View view;
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field rl_error is bound to the errorContainer id.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    // Each header view is cast into the fragment's field, remembered here, and given a listener;
    // all three call the one onClick, which branches on the view id.
    view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
    target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", AutoLinearLayout.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.autojiage, "field 'autojiage' and method 'onClick'");
    target.autojiage = Utils.castView(view, R.id.autojiage, "field 'autojiage'", AutoLinearLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_yhq, "field 'auto_yhq' and method 'onClick'");
    target.auto_yhq = Utils.castView(view, R.id.auto_yhq, "field 'auto_yhq'", AutoLinearLayout.class);
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_xiaoliang = Utils.findRequiredViewAsType(source, R.id.text_xiaoliang, "field 'text_xiaoliang'", TextView.class);
    target.xl_img = Utils.findRequiredViewAsType(source, R.id.xl_img, "field 'xl_img'", ImageView.class);
    target.img_jiege = Utils.findRequiredViewAsType(source, R.id.img_jiege, "field 'img_jiege'", ImageView.class);
    target.text_jiage = Utils.findRequiredViewAsType(source, R.id.text_jiage, "field 'text_jiage'", TextView.class);
    target.img_yhj = Utils.findRequiredViewAsType(source, R.id.img_yhj, "field 'img_yhj'", ImageView.class);
    target.text_yhj = Utils.findRequiredViewAsType(source, R.id.text_yhj, "field 'text_yhj'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. The fragment's handler and response callback check
   * mMainRefresh and rl_error for null to drop work that arrives after the views are gone.
   */
  @Override
  public void unbind() {
    JingdongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainRefresh = null;
    target.recyclerview = null;
    target.rl_error = null;
    target.xiaoliang = null;
    target.autojiage = null;
    target.auto_yhq = null;
    target.text_xiaoliang = null;
    target.xl_img = null;
    target.img_jiege = null;
    target.text_jiage = null;
    target.img_yhj = null;
    target.text_yhj = null;

    // Detached through the views kept here, since the fragment's fields were cleared just above.
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
