/*
 * Wires the views of one OtherdatainfoAdapter row holder to the ids in its layout, and later
 * releases them. The constructor looks up each required id in source and stores it, cast to its
 * declared widget type, in the matching holder field. unbind then drops those references and the
 * target, so it can succeed only once per binding.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class OtherdatainfoAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private OtherdatainfoAdapter.HeadViewHolder target;

  @UiThread
  public OtherdatainfoAdapter$HeadViewHolder_ViewBinding(OtherdatainfoAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type. The
    // layout must therefore hold all eleven ids.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.goodsImage, "field 'goodsImage'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.orderSum = Utils.findRequiredViewAsType(source, R.id.orderSum, "field 'orderSum'", TextView.class);
    target.createDate = Utils.findRequiredViewAsType(source, R.id.createDate, "field 'createDate'", TextView.class);
    target.fenxiaoFee = Utils.findRequiredViewAsType(source, R.id.fenxiaoFee, "field 'fenxiaoFee'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goodsNum, "field 'goodsNum'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherdatainfoAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind stops at the null check above.
    this.target = null;

    target.goodsImage = null;
    target.userName = null;
    target.level = null;
    target.mobile = null;
    target.orderSn = null;
    target.orderSum = null;
    target.createDate = null;
    target.fenxiaoFee = null;
    target.goodsNum = null;
    target.goodsName = null;
    target.type = null;
  }
}
