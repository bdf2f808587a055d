/*
 * Connects the six view fields of ServicedataAdapter.HeadViewHolder, including the avatar, the
 * level image and the clickable layout, to the views of an inflated row, and releases them again
 * in unbind.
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
import com.belsavex.groupbuy.Util.CircleImageView;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class ServicedataAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private ServicedataAdapter.HeadViewHolder target;

  @UiThread
  public ServicedataAdapter$HeadViewHolder_ViewBinding(ServicedataAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, naming the field in
    // the message, so a change to the row layout must keep every id and type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", ImageView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.fenxiaoFee = Utils.findRequiredViewAsType(source, R.id.fenxiaoFee, "field 'fenxiaoFee'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicedataAdapter.HeadViewHolder target = this.target;
    // The target reference is cleared before the fields, so a second unbind sees null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.level = null;
    target.mobile = null;
    target.fenxiaoFee = null;
    target.autorela = null;
  }
}
