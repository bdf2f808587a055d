/*
 * Binds RefundGoodActivity's view fields to views found by id under a given root, and sends clicks
 * on the close button, the reason arrow and submit to the activity's onClick. unbind reverses this
 * a single time: it clears every field and listener and throws if called again.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.belsavex.groupbuy.R;

public class RefundGoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private RefundGoodActivity target;

  /**
   * The three clickable views are kept so unbind can take their listeners off.
   */
  private View view2131297624;

  private View view2131296969;

  private View view2131297801;

  public RefundGoodActivity_ViewBinding(RefundGoodActivity target) {
    // Binds against the activity's whole window, so every id must exist in the activity's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RefundGoodActivity_ViewBinding(final RefundGoodActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, using the quoted text to say which field and method needed it.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    view2131297624 = view;
    // A debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_raw, "field 'iv_raw' and method 'onClick'");
    target.iv_raw = Utils.castView(view, R.id.iv_raw, "field 'iv_raw'", ImageView.class);
    view2131296969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view2131297801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
    target.tv_att = Utils.findRequiredViewAsType(source, R.id.tv_att, "field 'tv_att'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The photo grid that RefundGoodActivity reads at submit and fills from the picker.
    target.mPhotosSnpl = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    RefundGoodActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_close = null;
    target.title_name = null;
    target.iv_raw = null;
    target.tv_reason = null;
    target.rl = null;
    target.tv_money = null;
    target.et_content = null;
    target.tv_submit = null;
    target.tv_name = null;
    target.iv_good = null;
    target.tv_att = null;
    target.tv_num = null;
    target.tv_type = null;
    target.mPhotosSnpl = null;

    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131296969.setOnClickListener(null);
    view2131296969 = null;
    view2131297801.setOnClickListener(null);
    view2131297801 = null;
  }
}
