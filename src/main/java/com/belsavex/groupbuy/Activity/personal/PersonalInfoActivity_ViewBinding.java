/*
 * Connects a PersonalInfoActivity to its inflated layout using ButterKnife. The constructor looks
 * up each view by resource id and stores the typed ones in the activity's fields. It gives the
 * close icon and eleven rows a click listener, and every listener forwards to the activity's
 * single onClick. unbind reverses this: it clears the activity's fields and removes every listener
 * it set. It must be called at most once per binding.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView1;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first thing in unbind. A null here marks the binding as finished, so a second unbind
   * throws.
   */
  private PersonalInfoActivity target;
  /**
   * These View fields exist only so unbind can detach the listener from each clickable view. There
   * is one per listener, and some, like viewLlHead, have no matching field on the activity.
   */
  private View viewTitleClose;
  private View viewLlDian;
  private View viewLlHead;
  private View viewLlNick;
  private View viewLlWechat;
  private View viewLlQrc;
  private View viewLlUploadQrc;
  private View viewLlSex;
  private View viewLlBirth;
  private View viewLlCity;
  private View viewLlSign;
  private View viewLlCertify;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise each required lookup throws for a missing id.
   */
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the exception message if the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'title_close' and method 'onClick'");
    target.title_close = Utils.castView(view, R.id.title_close, "field 'title_close'", ImageView.class);
    viewTitleClose = view;
    // The debouncing listener lets one click through and ignores clicks that arrive before it
    // re-arms. A fast double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick, which has to tell the views
        // apart by view id.
        target.onClick(v);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.tv_birth = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birth'", TextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView1.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // The field iv_arow receives the view whose id is iv_arow9, not one named iv_arow.
    target.iv_arow = Utils.findRequiredViewAsType(source, R.id.iv_arow9, "field 'iv_arow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dian, "field 'll_dian' and method 'onClick'");
    target.ll_dian = Utils.castView(view, R.id.ll_dian, "field 'll_dian'", RelativeLayout.class);
    viewLlDian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_arow7 = Utils.findRequiredViewAsType(source, R.id.iv_arow7, "field 'iv_arow7'", ImageView.class);
    // From here on, the rows get a click handler but no activity field. The activity can only
    // identify them by id inside onClick.
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    viewLlHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'onClick'");
    viewLlNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Uses the id as spelled in the layout, ll_wehcat.
    view = Utils.findRequiredView(source, R.id.ll_wehcat, "method 'onClick'");
    viewLlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrc, "method 'onClick'");
    viewLlQrc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_qrc, "method 'onClick'");
    viewLlUploadQrc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The view with id ll_brid is kept in viewLlBirth.
    view = Utils.findRequiredView(source, R.id.ll_brid, "method 'onClick'");
    viewLlBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_city, "method 'onClick'");
    viewLlCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign, "method 'onClick'");
    viewLlSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_certify, "method 'onClick'");
    viewLlCertify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any other work means a repeated
    // call fails at the null check.
    PersonalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity no longer holds views after unbinding.
    target.title_close = null;
    target.title_name = null;
    target.rl = null;
    target.tv_sex = null;
    target.tv_wechat = null;
    target.tv_birth = null;
    target.tv_city = null;
    target.tv_sign = null;
    target.tv_nick = null;
    target.iv_head = null;
    target.tv_state = null;
    target.iv_arow = null;
    target.ll_dian = null;
    target.iv_arow7 = null;

    // Removing the listeners drops the anonymous classes that capture target.
    viewTitleClose.setOnClickListener(null);
    viewTitleClose = null;
    viewLlDian.setOnClickListener(null);
    viewLlDian = null;
    viewLlHead.setOnClickListener(null);
    viewLlHead = null;
    viewLlNick.setOnClickListener(null);
    viewLlNick = null;
    viewLlWechat.setOnClickListener(null);
    viewLlWechat = null;
    viewLlQrc.setOnClickListener(null);
    viewLlQrc = null;
    viewLlUploadQrc.setOnClickListener(null);
    viewLlUploadQrc = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlBirth.setOnClickListener(null);
    viewLlBirth = null;
    viewLlCity.setOnClickListener(null);
    viewLlCity = null;
    viewLlSign.setOnClickListener(null);
    viewLlSign = null;
    viewLlCertify.setOnClickListener(null);
    viewLlCertify = null;
  }
}
