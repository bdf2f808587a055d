/*
 * Connects a Cumulative_totalrevenueActivity to its layout. The constructor looks up 54 views by
 * id under a root view and assigns each to a field of the activity. 16 of them also get a listener
 * that forwards clicks to the activity's single onClick, which must branch on the view id. Four
 * blocks for today, yesterday, seven days and thirty days share one shape: a clickable row, a
 * clickable image and eight display fields. unbind clears all 54 fields, then detaches and drops
 * the 16 listeners, and may be called only once.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class Cumulative_totalrevenueActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so its nullness records whether unbind has run.
   */
  private Cumulative_totalrevenueActivity target;

  /**
   * The 16 fields below hold the clickable views only so unbind can detach their listeners; the
   * activity reaches the same views through its own fields.
   */
  private View butCloseCumulativeView;
  private View textExplainView;
  private View autoCumulativeView;
  private View visibleCumulativeView;
  private View autoDdzView;
  private View autoWithdrawalaView;
  private View autoSelfView;
  private View autoTodayView;
  /**
   * Each imgVisible view pairs with the auto row of the same period; both are clickable and both
   * call onClick, so the activity tells them apart by id.
   */
  private View imgVisibleTodayView;
  private View autoYesterdayView;
  private View imgVisibleYesterdayView;
  private View textSeeView;
  private View autoSevendayView;
  private View imgVisibleSevendayView;
  private View autoThirtydayView;
  private View imgVisibleThirtydayView;

  public Cumulative_totalrevenueActivity_ViewBinding(Cumulative_totalrevenueActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set first,
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listeners capture the final target parameter. A missing id throws partway and leaves the
   * fields bound so far assigned on the activity.
   */
  public Cumulative_totalrevenueActivity_ViewBinding(final Cumulative_totalrevenueActivity target, View source) {
    this.target = target;

    // One local holds each clickable view through the lookup, the cast and the listener, so each
    // id is searched only once.
    View view;
    // The text argument only describes the binding in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.but_close_cumulative, "field 'but_close_cumulative' and method 'onClick'");
    // castView checks the view's class, so changing the layout's element type without changing
    // ImageView here makes binding fail.
    target.but_close_cumulative = Utils.castView(view, R.id.but_close_cumulative, "field 'but_close_cumulative'", ImageView.class);
    butCloseCumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_explain, "field 'text_explain' and method 'onClick'");
    target.text_explain = Utils.castView(view, R.id.text_explain, "field 'text_explain'", ImageView.class);
    textExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // auto_cumulative and visible_cumulative are both clickable and both reach the same onClick.
    view = Utils.findRequiredView(source, R.id.auto_cumulative, "field 'auto_cumulative' and method 'onClick'");
    target.auto_cumulative = Utils.castView(view, R.id.auto_cumulative, "field 'auto_cumulative'", AutoLinearLayout.class);
    autoCumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // visible_cumulative is stored as an ImageView, the same type as the period img_visible views.
    view = Utils.findRequiredView(source, R.id.visible_cumulative, "field 'visible_cumulative' and method 'onClick'");
    target.visible_cumulative = Utils.castView(view, R.id.visible_cumulative, "field 'visible_cumulative'", ImageView.class);
    visibleCumulativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // total_revenue, text_noClean, text_amount and text_selfNum are display-only: each is bound as
    // a field with no listener.
    target.total_revenue = Utils.findRequiredViewAsType(source, R.id.total_revenue, "field 'total_revenue'", TextView.class);
    // auto_ddz, auto_withdrawala and auto_self each get their own listener, all forwarding to the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.auto_ddz, "field 'auto_ddz' and method 'onClick'");
    target.auto_ddz = Utils.castView(view, R.id.auto_ddz, "field 'auto_ddz'", AutoLinearLayout.class);
    autoDdzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_noClean = Utils.findRequiredViewAsType(source, R.id.text_noClean, "field 'text_noClean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_withdrawala, "field 'auto_withdrawala' and method 'onClick'");
    target.auto_withdrawala = Utils.castView(view, R.id.auto_withdrawala, "field 'auto_withdrawala'", AutoLinearLayout.class);
    autoWithdrawalaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_amount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'text_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auto_self, "field 'auto_self' and method 'onClick'");
    target.auto_self = Utils.castView(view, R.id.auto_self, "field 'auto_self'", AutoLinearLayout.class);
    autoSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_selfNum = Utils.findRequiredViewAsType(source, R.id.text_selfNum, "field 'text_selfNum'", TextView.class);
    // In the today block, auto_today and img_visible_today get listeners, and the eight views
    // bound after them are display fields.
    view = Utils.findRequiredView(source, R.id.auto_today, "field 'auto_today' and method 'onClick'");
    target.auto_today = Utils.castView(view, R.id.auto_today, "field 'auto_today'", AutoLinearLayout.class);
    autoTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_visible_today is both a field and clickable, so one findRequiredView result is cast and
    // also given a listener.
    view = Utils.findRequiredView(source, R.id.img_visible_today, "field 'img_visible_today' and method 'onClick'");
    target.img_visible_today = Utils.castView(view, R.id.img_visible_today, "field 'img_visible_today'", ImageView.class);
    imgVisibleTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_today_sum = Utils.findRequiredViewAsType(source, R.id.text_today_sum, "field 'text_today_sum'", TextView.class);
    target.text_today_tg = Utils.findRequiredViewAsType(source, R.id.text_today_tg, "field 'text_today_tg'", TextView.class);
    // auto_today_fw is bound as an AutoLinearLayout field but, unlike auto_today, gets no
    // listener; the same holds for the _fw layouts of the other three periods.
    target.auto_today_fw = Utils.findRequiredViewAsType(source, R.id.auto_today_fw, "field 'auto_today_fw'", AutoLinearLayout.class);
    target.text_today_fw = Utils.findRequiredViewAsType(source, R.id.text_today_fw, "field 'text_today_fw'", TextView.class);
    target.text_today_lx = Utils.findRequiredViewAsType(source, R.id.text_today_lx, "field 'text_today_lx'", TextView.class);
    target.text_today_orderNum = Utils.findRequiredViewAsType(source, R.id.text_today_orderNum, "field 'text_today_orderNum'", TextView.class);
    target.text_today_payPrice = Utils.findRequiredViewAsType(source, R.id.text_today_payPrice, "field 'text_today_payPrice'", TextView.class);
    target.text_today_inviterNum = Utils.findRequiredViewAsType(source, R.id.text_today_inviterNum, "field 'text_today_inviterNum'", TextView.class);
    // The yesterday block repeats the today block.
    view = Utils.findRequiredView(source, R.id.auto_yesterday, "field 'auto_yesterday' and method 'onClick'");
    target.auto_yesterday = Utils.castView(view, R.id.auto_yesterday, "field 'auto_yesterday'", AutoLinearLayout.class);
    autoYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_visible_yesterday, "field 'img_visible_yesterday' and method 'onClick'");
    target.img_visible_yesterday = Utils.castView(view, R.id.img_visible_yesterday, "field 'img_visible_yesterday'", ImageView.class);
    imgVisibleYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Yesterday's display fields use the same eight suffixes as today's, in the same order.
    target.text_yesterday_sum = Utils.findRequiredViewAsType(source, R.id.text_yesterday_sum, "field 'text_yesterday_sum'", TextView.class);
    target.text_yesterday_tg = Utils.findRequiredViewAsType(source, R.id.text_yesterday_tg, "field 'text_yesterday_tg'", TextView.class);
    target.auto_yesterday_fw = Utils.findRequiredViewAsType(source, R.id.auto_yesterday_fw, "field 'auto_yesterday_fw'", AutoLinearLayout.class);
    target.text_yesterday_fw = Utils.findRequiredViewAsType(source, R.id.text_yesterday_fw, "field 'text_yesterday_fw'", TextView.class);
    target.text_yesterday_lx = Utils.findRequiredViewAsType(source, R.id.text_yesterday_lx, "field 'text_yesterday_lx'", TextView.class);
    target.text_yesterday_orderNum = Utils.findRequiredViewAsType(source, R.id.text_yesterday_orderNum, "field 'text_yesterday_orderNum'", TextView.class);
    target.text_yesterday_payPrice = Utils.findRequiredViewAsType(source, R.id.text_yesterday_payPrice, "field 'text_yesterday_payPrice'", TextView.class);
    target.text_yesterday_inviterNum = Utils.findRequiredViewAsType(source, R.id.text_yesterday_inviterNum, "field 'text_yesterday_inviterNum'", TextView.class);
    // autorelative and autolin are bound without listeners, while text_see between them is
    // clickable.
    target.autorelative = Utils.findRequiredViewAsType(source, R.id.autorelative, "field 'autorelative'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_see, "field 'text_see' and method 'onClick'");
    target.text_see = Utils.castView(view, R.id.text_see, "field 'text_see'", TextView.class);
    textSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType casts as well, so this layout element must be an AutoLinearLayout.
    target.autolin = Utils.findRequiredViewAsType(source, R.id.autolin, "field 'autolin'", AutoLinearLayout.class);
    // The seven-day block follows the same pattern: a clickable row, a clickable image and eight
    // display fields.
    view = Utils.findRequiredView(source, R.id.auto_sevenday, "field 'auto_sevenday' and method 'onClick'");
    target.auto_sevenday = Utils.castView(view, R.id.auto_sevenday, "field 'auto_sevenday'", AutoLinearLayout.class);
    autoSevendayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_visible_sevenday, "field 'img_visible_sevenday' and method 'onClick'");
    target.img_visible_sevenday = Utils.castView(view, R.id.img_visible_sevenday, "field 'img_visible_sevenday'", ImageView.class);
    imgVisibleSevendayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_sevenday_sum = Utils.findRequiredViewAsType(source, R.id.text_sevenday_sum, "field 'text_sevenday_sum'", TextView.class);
    target.text_sevenday_tg = Utils.findRequiredViewAsType(source, R.id.text_sevenday_tg, "field 'text_sevenday_tg'", TextView.class);
    target.auto_sevenday_fw = Utils.findRequiredViewAsType(source, R.id.auto_sevenday_fw, "field 'auto_sevenday_fw'", AutoLinearLayout.class);
    target.text_sevenday_fw = Utils.findRequiredViewAsType(source, R.id.text_sevenday_fw, "field 'text_sevenday_fw'", TextView.class);
    target.text_sevenday_lx = Utils.findRequiredViewAsType(source, R.id.text_sevenday_lx, "field 'text_sevenday_lx'", TextView.class);
    target.text_sevenday_orderNum = Utils.findRequiredViewAsType(source, R.id.text_sevenday_orderNum, "field 'text_sevenday_orderNum'", TextView.class);
    target.text_sevenday_payPrice = Utils.findRequiredViewAsType(source, R.id.text_sevenday_payPrice, "field 'text_sevenday_payPrice'", TextView.class);
    target.text_sevenday_inviterNum = Utils.findRequiredViewAsType(source, R.id.text_sevenday_inviterNum, "field 'text_sevenday_inviterNum'", TextView.class);
    // The thirty-day block is the last one bound.
    view = Utils.findRequiredView(source, R.id.auto_thirtyday, "field 'auto_thirtyday' and method 'onClick'");
    target.auto_thirtyday = Utils.castView(view, R.id.auto_thirtyday, "field 'auto_thirtyday'", AutoLinearLayout.class);
    autoThirtydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_visible_thirtyday, "field 'img_visible_thirtyday' and method 'onClick'");
    target.img_visible_thirtyday = Utils.castView(view, R.id.img_visible_thirtyday, "field 'img_visible_thirtyday'", ImageView.class);
    imgVisibleThirtydayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display fields are the final lookups; a layout missing any of them fails here after
    // every clickable view already has its listener.
    target.text_thirtyday_sum = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_sum, "field 'text_thirtyday_sum'", TextView.class);
    target.text_thirtyday_tg = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_tg, "field 'text_thirtyday_tg'", TextView.class);
    target.auto_thirtyday_fw = Utils.findRequiredViewAsType(source, R.id.auto_thirtyday_fw, "field 'auto_thirtyday_fw'", AutoLinearLayout.class);
    target.text_thirtyday_fw = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_fw, "field 'text_thirtyday_fw'", TextView.class);
    target.text_thirtyday_lx = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_lx, "field 'text_thirtyday_lx'", TextView.class);
    target.text_thirtyday_orderNum = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_orderNum, "field 'text_thirtyday_orderNum'", TextView.class);
    target.text_thirtyday_payPrice = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_payPrice, "field 'text_thirtyday_payPrice'", TextView.class);
    target.text_thirtyday_inviterNum = Utils.findRequiredViewAsType(source, R.id.text_thirtyday_inviterNum, "field 'text_thirtyday_inviterNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first one nulled target.
    Cumulative_totalrevenueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything else, so the check above rejects any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views; the activity must not use
    // them after unbind.
    target.but_close_cumulative = null;
    target.text_explain = null;
    target.auto_cumulative = null;
    target.visible_cumulative = null;
    target.total_revenue = null;
    target.auto_ddz = null;
    target.text_noClean = null;
    target.auto_withdrawala = null;
    target.text_amount = null;
    target.auto_self = null;
    target.text_selfNum = null;
    // The today, yesterday, seven-day and thirty-day blocks are cleared in the same order they
    // were bound.
    target.auto_today = null;
    target.img_visible_today = null;
    target.text_today_sum = null;
    target.text_today_tg = null;
    target.auto_today_fw = null;
    target.text_today_fw = null;
    target.text_today_lx = null;
    target.text_today_orderNum = null;
    target.text_today_payPrice = null;
    target.text_today_inviterNum = null;
    target.auto_yesterday = null;
    target.img_visible_yesterday = null;
    target.text_yesterday_sum = null;
    target.text_yesterday_tg = null;
    target.auto_yesterday_fw = null;
    target.text_yesterday_fw = null;
    target.text_yesterday_lx = null;
    target.text_yesterday_orderNum = null;
    target.text_yesterday_payPrice = null;
    target.text_yesterday_inviterNum = null;
    target.autorelative = null;
    target.text_see = null;
    target.autolin = null;
    target.auto_sevenday = null;
    target.img_visible_sevenday = null;
    target.text_sevenday_sum = null;
    target.text_sevenday_tg = null;
    target.auto_sevenday_fw = null;
    target.text_sevenday_fw = null;
    target.text_sevenday_lx = null;
    target.text_sevenday_orderNum = null;
    target.text_sevenday_payPrice = null;
    target.text_sevenday_inviterNum = null;
    target.auto_thirtyday = null;
    target.img_visible_thirtyday = null;
    target.text_thirtyday_sum = null;
    target.text_thirtyday_tg = null;
    target.auto_thirtyday_fw = null;
    target.text_thirtyday_fw = null;
    target.text_thirtyday_lx = null;
    target.text_thirtyday_orderNum = null;
    target.text_thirtyday_payPrice = null;
    target.text_thirtyday_inviterNum = null;

    // The listeners captured the constructor's target parameter, so only setOnClickListener(null)
    // stops clicks reaching the activity; clearing this.target does not.
    butCloseCumulativeView.setOnClickListener(null);
    // Each view is detached before its field is nulled, since the field is the only handle this
    // object keeps on it.
    butCloseCumulativeView = null;
    textExplainView.setOnClickListener(null);
    textExplainView = null;
    autoCumulativeView.setOnClickListener(null);
    autoCumulativeView = null;
    visibleCumulativeView.setOnClickListener(null);
    visibleCumulativeView = null;
    autoDdzView.setOnClickListener(null);
    autoDdzView = null;
    autoWithdrawalaView.setOnClickListener(null);
    autoWithdrawalaView = null;
    autoSelfView.setOnClickListener(null);
    autoSelfView = null;
    autoTodayView.setOnClickListener(null);
    autoTodayView = null;
    // The period images are detached next to their rows, in binding order.
    imgVisibleTodayView.setOnClickListener(null);
    imgVisibleTodayView = null;
    autoYesterdayView.setOnClickListener(null);
    autoYesterdayView = null;
    imgVisibleYesterdayView.setOnClickListener(null);
    imgVisibleYesterdayView = null;
    // text_see is detached like the rows; the two plain layouts bound around it had no listener to
    // remove.
    textSeeView.setOnClickListener(null);
    textSeeView = null;
    autoSevendayView.setOnClickListener(null);
    autoSevendayView = null;
    imgVisibleSevendayView.setOnClickListener(null);
    imgVisibleSevendayView = null;
    autoThirtydayView.setOnClickListener(null);
    autoThirtydayView = null;
    // After this pair all 16 listeners are gone and this object holds no view references.
    imgVisibleThirtydayView.setOnClickListener(null);
    imgVisibleThirtydayView = null;
  }
}
