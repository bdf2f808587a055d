/*
 * Looks up the views of a CollageActivity's layout, stores them in the activity's fields, and
 * sends clicks on three of them (close_collage, text_invat, gohome) to the activity's single
 * onClick method. The constructor does every lookup at once, in the order shown, and throws on the
 * first view that is missing or of the wrong type. The three clickable views are also kept here so
 * that unbind can detach their listeners. unbind clears everything once and refuses a second call.
 */
package com.belsavex.groupbuy.Activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.Util.MyGridView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CollageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as proof that it already ran.
   */
  private CollageActivity target;

  /**
   * Held only so unbind can remove this view's click listener after the activity field has been
   * nulled.
   */
  private View viewCloseCollage;

  private View viewTextInvat;

  private View viewGohome;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the first lookup throws.
   */
  public CollageActivity_ViewBinding(CollageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollageActivity_ViewBinding(final CollageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown when the ID is absent or the view is
    // not a MyGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.cgv, "field 'gridView'", MyGridView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // Looked up as a plain View first because the same object is used twice: it is cast into the
    // field and it gets the click listener.
    view = Utils.findRequiredView(source, R.id.close_collage, "field 'close_collage' and method 'onClick'");
    target.close_collage = Utils.castView(view, R.id.close_collage, "field 'close_collage'", ImageView.class);
    viewCloseCollage = view;
    // The listener captures target, so until unbind this view keeps the activity reachable; v lets
    // onClick tell which of the three views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", CircleImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", CircleImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", CircleImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.text_4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text_4'", TextView.class);
    target.auto_time = Utils.findRequiredViewAsType(source, R.id.auto_time, "field 'auto_time'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_invat, "field 'text_invat' and method 'onClick'");
    target.text_invat = Utils.castView(view, R.id.text_invat, "field 'text_invat'", TextView.class);
    viewTextInvat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lefttime = Utils.findRequiredViewAsType(source, R.id.lefttime, "field 'lefttime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gohome, "field 'gohome' and method 'onClick'");
    target.gohome = Utils.castView(view, R.id.gohome, "field 'gohome'", TextView.class);
    viewGohome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollageActivity target = this.target;
    // Makes a repeated unbind fail with a clear message rather than a NullPointerException on the
    // first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.refreshLayout = null;
    target.close_collage = null;
    target.text_title = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.text2 = null;
    target.text1 = null;
    target.text3 = null;
    target.text_4 = null;
    target.auto_time = null;
    target.text_invat = null;
    target.lefttime = null;
    target.gohome = null;

    // Removing each listener drops the activity reference that its anonymous listener captured.
    viewCloseCollage.setOnClickListener(null);
    viewCloseCollage = null;
    viewTextInvat.setOnClickListener(null);
    viewTextInvat = null;
    viewGohome.setOnClickListener(null);
    viewGohome = null;
  }
}
