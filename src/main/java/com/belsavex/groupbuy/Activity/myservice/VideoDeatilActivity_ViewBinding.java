/*
 * Looks up the video player in a VideoDeatilActivity layout, stores it in detailPlayer, and clears
 * that field again on unbind. No click listeners are wired, so no extra view fields are kept.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDeatilActivity_ViewBinding implements Unbinder {
  private VideoDeatilActivity target;

  public VideoDeatilActivity_ViewBinding(VideoDeatilActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDeatilActivity_ViewBinding(VideoDeatilActivity target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  public void unbind() {
    VideoDeatilActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
  }
}
