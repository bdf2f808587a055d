/*
 * Connects a row holder's view fields to the views in its inflated layout. The constructor looks
 * up each id inside the row's root view, casts the result to the field's declared type and assigns
 * it to the holder. unbind later drops the holder reference and nulls every field the constructor
 * set, so a binding can be released exactly once.
 */
package com.belsavex.groupbuy.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.belsavex.groupbuy.R;

public class SucaiSearchRVAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind clears it, so a null value marks a
   * binding that has already been released.
   */
  private SucaiSearchRVAdapter.MyViewHolder target;

  /**
   * source is the root view of one row, and every id looked up below must be inside it.
   */
  public SucaiSearchRVAdapter$MyViewHolder_ViewBinding(SucaiSearchRVAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has another type, the helper fails,
    // and the quoted text names the field in its message. A layout edit that drops one of these
    // ids therefore breaks at row creation rather than at first use.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.nine_photo = Utils.findRequiredViewAsType(source, R.id.nine_photo, "field 'nine_photo'", BGANinePhotoLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.ll_good = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'll_good'", LinearLayout.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.rl_download = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rl_download'", RelativeLayout.class);
    target.rl_copy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rl_copy'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    target.ll_url = Utils.findRequiredViewAsType(source, R.id.ll_url, "field 'll_url'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    SucaiSearchRVAdapter.MyViewHolder target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so this object stops keeping the holder
    // reachable.
    this.target = null;

    target.iv_head = null;
    target.tv_user_name = null;
    target.tv_date = null;
    target.tv_buy = null;
    target.tv_content = null;
    target.tv_more = null;
    target.nine_photo = null;
    target.tv_name = null;
    target.iv_good = null;
    target.ll_good = null;
    target.rl_video = null;
    target.iv_video = null;
    target.rl_download = null;
    target.rl_copy = null;
    target.rl_share = null;
    target.ll_url = null;
    target.iv_share = null;
    target.tv_share = null;
  }
}
