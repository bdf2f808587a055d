/*
 * Fills the eight view fields of a MyCollectAdapter row holder from an inflated row, and nulls
 * them again on unbind. Each lookup goes through ButterKnife's required-view helper, which throws
 * with the quoted field name in the message when the id is absent from the row. The holder must
 * come from a layout that contains all eight ids.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MyCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectAdapter.ViewHolder target;

  @UiThread
  public MyCollectAdapter$ViewHolder_ViewBinding(MyCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    target.sml = Utils.findRequiredViewAsType(source, R.id.sml, "field 'sml'", SwipeMenuLayout.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The field is named tv_ori_price, but it is read from the layout id tv_original_price.
    target.tv_ori_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_ori_price'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAdapter.ViewHolder target = this.target;
    // The target is cleared first, so calling unbind a second time throws here instead of touching
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delete = null;
    target.sml = null;
    target.iv_good = null;
    target.tv_name = null;
    target.tv_content = null;
    target.tv_price = null;
    target.tv_ori_price = null;
    target.ll = null;
  }
}
