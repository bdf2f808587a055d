/*
 * ButterKnife binding for StoredetailsimgAdapter.HeadViewHolder: the constructor fills detailImg
 * from the row view, and unbind clears it.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class StoredetailsimgAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private StoredetailsimgAdapter.HeadViewHolder target;

  public StoredetailsimgAdapter$HeadViewHolder_ViewBinding(StoredetailsimgAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row view has no detailImg of type ImageView.
    target.detailImg = Utils.findRequiredViewAsType(source, R.id.detailImg, "field 'detailImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    StoredetailsimgAdapter.HeadViewHolder target = this.target;
    // Clearing target before the field makes the binding single-use, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailImg = null;
  }
}
