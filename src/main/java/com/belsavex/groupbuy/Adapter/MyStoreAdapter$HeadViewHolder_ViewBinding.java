/*
 * Populates the view fields of a MyStoreAdapter.HeadViewHolder from an inflated item layout and
 * later clears them. The constructor looks up each field by resource id, and unbind nulls them and
 * can run only once per binding.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.RoundImageView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class MyStoreAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the holder. It is set to null by the first unbind, which is how a
   * second call is detected.
   */
  private MyStoreAdapter.HeadViewHolder target;

  public MyStoreAdapter$HeadViewHolder_ViewBinding(MyStoreAdapter.HeadViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not of
    // the given class, and it uses the quoted field name in that error message.
    target.auto_detail = Utils.findRequiredViewAsType(source, R.id.auto_detail, "field 'auto_detail'", AutoLinearLayout.class);
    target.mainImg = Utils.findRequiredViewAsType(source, R.id.mainImg, "field 'mainImg'", RoundImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.text_edit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'text_edit'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    target.text_share = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'text_share'", TextView.class);
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyStoreAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the check above.
    this.target = null;

    target.auto_detail = null;
    target.mainImg = null;
    target.goodsName = null;
    target.price = null;
    target.text_edit = null;
    target.share = null;
    target.text_share = null;
    target.autorela = null;
  }
}
