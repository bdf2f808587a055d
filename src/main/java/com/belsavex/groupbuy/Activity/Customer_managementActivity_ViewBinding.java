/*
 * Binds views from Customer_managementActivity's layout to that activity's fields and sends their
 * clicks to its onClick, using ButterKnife's binding helpers. The constructor looks up each view
 * by id under a root view, checks its type, and assigns it to the matching activity field. Sixteen
 * of the views also get a debouncing click listener that calls target.onClick, and each of those
 * views is kept in a private field here. unbind later nulls the activity fields and detaches those
 * listeners through the kept views. unbind may run only once per binding; a second call throws.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class Customer_managementActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private Customer_managementActivity target;

  /**
   * This field and the fifteen like it below keep the views that were given click listeners, so
   * unbind can remove the listeners without looking the views up again.
   */
  private View butCloseCustomerView;

  private View autoAllcustomersView;

  private View grouprankingView;

  private View visibleTeamView;

  private View visibleTodayView;

  private View visibleYesterdayView;

  private View visibleSevenDayView;

  private View visibleThirtyDayView;

  private View imgSearchView;

  private View autoTodayView;

  private View autoYesterdayView;

  private View autoSevenDayView;

  private View autoThirtyDayView;

  private View zsdzQwancView;

  private View ljyjQwancView;

  private View zsyxdzQwancView;

  /**
   * Uses the window's decor view as the lookup root, so it only succeeds once the activity's
   * content view has been set; before that the required lookups find nothing and throw.
   */
  public Customer_managementActivity_ViewBinding(Customer_managementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup in a fixed sequence; if any required view is missing or has the wrong
   * type, the helper throws and construction stops. In that case the fields assigned before the
   * failure stay set on the activity, and no binding object exists whose unbind could clear them.
   */
  public Customer_managementActivity_ViewBinding(final Customer_managementActivity target,
                                                 View source) {
    this.target = target;

    // One local is reused for every clickable view; its value is copied into a private field
    // before the next lookup overwrites it.
    View view;
    // The description string is only used in the exception message when the id is absent, naming
    // both the field and the click method that needed it.
    view = Utils.findRequiredView(source, R.id.but_close_customer, "field 'but_close_customer' and method 'onClick'");
    // castView checks that the found view really is an ImageView and throws with the field
    // description if not, instead of failing later with a ClassCastException.
    target.but_close_customer = Utils.castView(view, R.id.but_close_customer, "field 'but_close_customer'", ImageView.class);
    // Kept separately from the activity field because unbind nulls the activity field first but
    // still needs this view to clear its listener.
    butCloseCustomerView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been re-enabled by its posted callback, so quick repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so it holds a reference to
        // the activity until the listener is removed in unbind.
        target.onClick(p0);
      }
    });
    // A layout container bound as AutoLinearLayout and made clickable; its onClick call is the
    // same single method the image views use.
    view = Utils.findRequiredView(source, R.id.auto_allcustomers, "field 'auto_allcustomers' and method 'onClick'");
    target.auto_allcustomers = Utils.castView(view, R.id.auto_allcustomers, "field 'auto_allcustomers'", AutoLinearLayout.class);
    autoAllcustomersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every clickable view forwards to the same onClick with the clicked view as its argument, so
    // the activity must tell the sources apart from that view.
    view = Utils.findRequiredView(source, R.id.groupranking, "field 'groupranking' and method 'onClick'");
    target.groupranking = Utils.castView(view, R.id.groupranking, "field 'groupranking'", ImageView.class);
    grouprankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next four ImageViews are bound exactly like this one: required lookup, type check, kept
    // view, debounced forward to onClick.
    view = Utils.findRequiredView(source, R.id.visible_team, "field 'visible_team' and method 'onClick'");
    target.visible_team = Utils.castView(view, R.id.visible_team, "field 'visible_team'", ImageView.class);
    visibleTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_today, "field 'visible_today' and method 'onClick'");
    target.visible_today = Utils.castView(view, R.id.visible_today, "field 'visible_today'", ImageView.class);
    visibleTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_yesterday, "field 'visible_yesterday' and method 'onClick'");
    target.visible_yesterday = Utils.castView(view, R.id.visible_yesterday, "field 'visible_yesterday'", ImageView.class);
    visibleYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_sevenDay, "field 'visible_sevenDay' and method 'onClick'");
    target.visible_sevenDay = Utils.castView(view, R.id.visible_sevenDay, "field 'visible_sevenDay'", ImageView.class);
    visibleSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.visible_thirtyDay, "field 'visible_thirtyDay' and method 'onClick'");
    target.visible_thirtyDay = Utils.castView(view, R.id.visible_thirtyDay, "field 'visible_thirtyDay'", ImageView.class);
    visibleThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views start here: findRequiredViewAsType does the lookup and the type check in
    // one call, and no listener or kept view is created for them.
    target.text_leijishengyu = Utils.findRequiredViewAsType(source, R.id.text_leijishengyu, "field 'text_leijishengyu'", TextView.class);
    target.text_yeji = Utils.findRequiredViewAsType(source, R.id.text_yeji, "field 'text_yeji'", TextView.class);
    target.text_yejiwancheng = Utils.findRequiredViewAsType(source, R.id.text_yejiwancheng, "field 'text_yejiwancheng'", TextView.class);
    target.text_yiwanc = Utils.findRequiredViewAsType(source, R.id.text_yiwanc, "field 'text_yiwanc'", TextView.class);
    target.text_shengyu = Utils.findRequiredViewAsType(source, R.id.text_shengyu, "field 'text_shengyu'", TextView.class);
    target.childrenNum = Utils.findRequiredViewAsType(source, R.id.childrenNum, "field 'childrenNum'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.text_tg = Utils.findRequiredViewAsType(source, R.id.text_tg, "field 'text_tg'", TextView.class);
    target.text_zc = Utils.findRequiredViewAsType(source, R.id.text_zc, "field 'text_zc'", TextView.class);
    target.text_all = Utils.findRequiredViewAsType(source, R.id.text_all, "field 'text_all'", TextView.class);
    target.text_orderCount = Utils.findRequiredViewAsType(source, R.id.text_orderCount, "field 'text_orderCount'", TextView.class);
    target.text_yongjin = Utils.findRequiredViewAsType(source, R.id.text_yongjin, "field 'text_yongjin'", TextView.class);
    target.text_dl = Utils.findRequiredViewAsType(source, R.id.text_dl, "field 'text_dl'", TextView.class);
    target.text_jiameng = Utils.findRequiredViewAsType(source, R.id.text_jiameng, "field 'text_jiameng'", TextView.class);
    // These two views are bound as ProgressBar, so a layout element of another type under these
    // ids makes construction throw.
    target.firstBar = Utils.findRequiredViewAsType(source, R.id.firstBar, "field 'firstBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // The today, yesterday, sevenDay and thirtyDay groups each bind seven TextViews with the same
    // suffixes. The order differs between groups, for example dl comes first here and last for
    // yesterday, but each lookup is independent, so the order only affects which missing id is
    // reported first.
    target.today_text_dl = Utils.findRequiredViewAsType(source, R.id.today_text_dl, "field 'today_text_dl'", TextView.class);
    target.today_text_tg = Utils.findRequiredViewAsType(source, R.id.today_text_tg, "field 'today_text_tg'", TextView.class);
    target.today_text_zc = Utils.findRequiredViewAsType(source, R.id.today_text_zc, "field 'today_text_zc'", TextView.class);
    target.today_text_all = Utils.findRequiredViewAsType(source, R.id.today_text_all, "field 'today_text_all'", TextView.class);
    target.today_text_orderCount = Utils.findRequiredViewAsType(source, R.id.today_text_orderCount, "field 'today_text_orderCount'", TextView.class);
    target.today_text_yongjin = Utils.findRequiredViewAsType(source, R.id.today_text_yongjin, "field 'today_text_yongjin'", TextView.class);
    target.today_text_sales = Utils.findRequiredViewAsType(source, R.id.today_text_sales, "field 'today_text_sales'", TextView.class);
    target.yesterday_text_tg = Utils.findRequiredViewAsType(source, R.id.yesterday_text_tg, "field 'yesterday_text_tg'", TextView.class);
    target.yesterday_text_zc = Utils.findRequiredViewAsType(source, R.id.yesterday_text_zc, "field 'yesterday_text_zc'", TextView.class);
    target.yesterday_text_all = Utils.findRequiredViewAsType(source, R.id.yesterday_text_all, "field 'yesterday_text_all'", TextView.class);
    target.yesterday_text_orderCount = Utils.findRequiredViewAsType(source, R.id.yesterday_text_orderCount, "field 'yesterday_text_orderCount'", TextView.class);
    target.yesterday_text_yongjin = Utils.findRequiredViewAsType(source, R.id.yesterday_text_yongjin, "field 'yesterday_text_yongjin'", TextView.class);
    target.yesterday_text_sales = Utils.findRequiredViewAsType(source, R.id.yesterday_text_sales, "field 'yesterday_text_sales'", TextView.class);
    target.yesterday_text_dl = Utils.findRequiredViewAsType(source, R.id.yesterday_text_dl, "field 'yesterday_text_dl'", TextView.class);
    target.sevenDay_text_tg = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_tg, "field 'sevenDay_text_tg'", TextView.class);
    target.sevenDay_text_zc = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_zc, "field 'sevenDay_text_zc'", TextView.class);
    target.sevenDay_text_all = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_all, "field 'sevenDay_text_all'", TextView.class);
    target.sevenDay_text_orderCount = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_orderCount, "field 'sevenDay_text_orderCount'", TextView.class);
    target.sevenDay_text_yongjin = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_yongjin, "field 'sevenDay_text_yongjin'", TextView.class);
    target.sevenDay_text_sales = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_sales, "field 'sevenDay_text_sales'", TextView.class);
    target.sevenDay_text_dl = Utils.findRequiredViewAsType(source, R.id.sevenDay_text_dl, "field 'sevenDay_text_dl'", TextView.class);
    target.thirtyDay_text_tg = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_tg, "field 'thirtyDay_text_tg'", TextView.class);
    target.thirtyDay_text_zc = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_zc, "field 'thirtyDay_text_zc'", TextView.class);
    target.thirtyDay_text_all = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_all, "field 'thirtyDay_text_all'", TextView.class);
    target.thirtyDay_text_orderCount = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_orderCount, "field 'thirtyDay_text_orderCount'", TextView.class);
    target.thirtyDay_text_yongjin = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_yongjin, "field 'thirtyDay_text_yongjin'", TextView.class);
    target.thirtyDay_text_sales = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_sales, "field 'thirtyDay_text_sales'", TextView.class);
    target.thirtyDay_text_dl = Utils.findRequiredViewAsType(source, R.id.thirtyDay_text_dl, "field 'thirtyDay_text_dl'", TextView.class);
    // Clickable bindings resume here with the same pattern as above, and their kept views are
    // released in unbind with the others.
    view = Utils.findRequiredView(source, R.id.img_search, "field 'img_search' and method 'onClick'");
    target.img_search = Utils.castView(view, R.id.img_search, "field 'img_search'", ImageView.class);
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four containers are bound as AutoLinearLayout and each forwards clicks to onClick like
    // the image views.
    view = Utils.findRequiredView(source, R.id.auto_today, "field 'auto_today' and method 'onClick'");
    target.auto_today = Utils.castView(view, R.id.auto_today, "field 'auto_today'", AutoLinearLayout.class);
    autoTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_yesterday, "field 'auto_yesterday' and method 'onClick'");
    target.auto_yesterday = Utils.castView(view, R.id.auto_yesterday, "field 'auto_yesterday'", AutoLinearLayout.class);
    autoYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_sevenDay, "field 'auto_sevenDay' and method 'onClick'");
    target.auto_sevenDay = Utils.castView(view, R.id.auto_sevenDay, "field 'auto_sevenDay'", AutoLinearLayout.class);
    autoSevenDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_thirtyDay, "field 'auto_thirtyDay' and method 'onClick'");
    target.auto_thirtyDay = Utils.castView(view, R.id.auto_thirtyDay, "field 'auto_thirtyDay'", AutoLinearLayout.class);
    autoThirtyDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Further display-only bindings: TextViews, a ProgressBar and layout containers with no click
    // handling.
    target.addNum = Utils.findRequiredViewAsType(source, R.id.addNum, "field 'addNum'", TextView.class);
    target.text_finishAddNum = Utils.findRequiredViewAsType(source, R.id.text_finishAddNum, "field 'text_finishAddNum'", TextView.class);
    target.unFinishAddNum = Utils.findRequiredViewAsType(source, R.id.unFinishAddNum, "field 'unFinishAddNum'", TextView.class);
    target.firstBar_un = Utils.findRequiredViewAsType(source, R.id.firstBar_un, "field 'firstBar_un'", ProgressBar.class);
    target.auto_lin = Utils.findRequiredViewAsType(source, R.id.auto_lin, "field 'auto_lin'", AutoLinearLayout.class);
    // These two containers are bound as AutoRelativeLayout, not AutoLinearLayout, so the layout
    // must declare them with that type.
    target.auto_zsyxdz = Utils.findRequiredViewAsType(source, R.id.auto_zsyxdz, "field 'auto_zsyxdz'", AutoRelativeLayout.class);
    target.auto_rela = Utils.findRequiredViewAsType(source, R.id.auto_rela, "field 'auto_rela'", AutoRelativeLayout.class);
    // The last three clickable views are Buttons. The type passed to castView must match the
    // activity field's declared type, or the assignment would not compile.
    view = Utils.findRequiredView(source, R.id.zsdz_qwanc, "field 'zsdz_qwanc' and method 'onClick'");
    target.zsdz_qwanc = Utils.castView(view, R.id.zsdz_qwanc, "field 'zsdz_qwanc'", Button.class);
    zsdzQwancView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ljyj_qwanc, "field 'ljyj_qwanc' and method 'onClick'");
    target.ljyj_qwanc = Utils.castView(view, R.id.ljyj_qwanc, "field 'ljyj_qwanc'", Button.class);
    ljyjQwancView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zsyxdz_qwanc, "field 'zsyxdz_qwanc' and method 'onClick'");
    target.zsyxdz_qwanc = Utils.castView(view, R.id.zsyxdz_qwanc, "field 'zsyxdz_qwanc'", Button.class);
    zsyxdzQwancView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining display-only views are bound at the end of construction; a missing id here
    // still aborts construction after all the click listeners above have been attached.
    target.leftDay = Utils.findRequiredViewAsType(source, R.id.leftDay, "field 'leftDay'", TextView.class);
    target.memberNum = Utils.findRequiredViewAsType(source, R.id.memberNum, "field 'memberNum'", TextView.class);
    target.distributorNum = Utils.findRequiredViewAsType(source, R.id.distributorNum, "field 'distributorNum'", TextView.class);
    // Containers bound only so the activity can reach them; no listener is set. The ids and field
    // names are used exactly as they appear in the layout.
    target.auto_jxx = Utils.findRequiredViewAsType(source, R.id.auto_jxx, "field 'auto_jxx'", AutoLinearLayout.class);
    target.auto_tg = Utils.findRequiredViewAsType(source, R.id.auto_tg, "field 'auto_tg'", AutoLinearLayout.class);
    target.auto_all = Utils.findRequiredViewAsType(source, R.id.auto_all, "field 'auto_all'", AutoLinearLayout.class);
    target.auto_today_tg = Utils.findRequiredViewAsType(source, R.id.auto_today_tg, "field 'auto_today_tg'", AutoLinearLayout.class);
    target.auto_today_all = Utils.findRequiredViewAsType(source, R.id.auto_today_all, "field 'auto_today_all'", AutoLinearLayout.class);
    target.auto_yesterday_tg = Utils.findRequiredViewAsType(source, R.id.auto_yesterday_tg, "field 'auto_yesterday_tg'", AutoLinearLayout.class);
    target.auto_yesterday_all = Utils.findRequiredViewAsType(source, R.id.auto_yesterday_all, "field 'auto_yesterday_all'", AutoLinearLayout.class);
    target.auto_sevenDay_tb = Utils.findRequiredViewAsType(source, R.id.auto_sevenDay_tb, "field 'auto_sevenDay_tb'", AutoLinearLayout.class);
    target.auto_sevenDay_all = Utils.findRequiredViewAsType(source, R.id.auto_sevenDay_all, "field 'auto_sevenDay_all'", AutoLinearLayout.class);
    target.auto_thirtyDay_tg = Utils.findRequiredViewAsType(source, R.id.auto_thirtyDay_tg, "field 'auto_thirtyDay_tg'", AutoLinearLayout.class);
    target.auto_thirtyDay_all = Utils.findRequiredViewAsType(source, R.id.auto_thirtyDay_all, "field 'auto_thirtyDay_all'", AutoLinearLayout.class);
  }

  /**
   * Releases the activity's views and listeners. After this call the activity's bound fields are
   * null, so code that reads them must not run afterwards.
   */
  @Override
  public void unbind() {
    // Reads the activity into a local so the instance field can be cleared before the fields are
    // nulled.
    Customer_managementActivity target = this.target;
    // A second unbind, or an unbind after the target has been cleared, fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, so any nested or repeated unbind call during the
    // clearing also hits the check above.
    this.target = null;

    // Nulls the activity fields in the same order the constructor assigned them, 81 in all, so the
    // activity no longer keeps references to its views.
    target.but_close_customer = null;
    target.auto_allcustomers = null;
    target.groupranking = null;
    target.visible_team = null;
    target.visible_today = null;
    target.visible_yesterday = null;
    target.visible_sevenDay = null;
    target.visible_thirtyDay = null;
    // The display-only fields are nulled too, even though they never had listeners, because the
    // activity still holds references to them.
    target.text_leijishengyu = null;
    target.text_yeji = null;
    target.text_yejiwancheng = null;
    target.text_yiwanc = null;
    target.text_shengyu = null;
    target.childrenNum = null;
    target.desc = null;
    target.text_tg = null;
    target.text_zc = null;
    target.text_all = null;
    target.text_orderCount = null;
    target.text_yongjin = null;
    target.text_dl = null;
    target.text_jiameng = null;
    target.firstBar = null;
    target.progress = null;
    target.today_text_dl = null;
    target.today_text_tg = null;
    target.today_text_zc = null;
    target.today_text_all = null;
    target.today_text_orderCount = null;
    target.today_text_yongjin = null;
    target.today_text_sales = null;
    target.yesterday_text_tg = null;
    target.yesterday_text_zc = null;
    target.yesterday_text_all = null;
    target.yesterday_text_orderCount = null;
    target.yesterday_text_yongjin = null;
    target.yesterday_text_sales = null;
    target.yesterday_text_dl = null;
    target.sevenDay_text_tg = null;
    target.sevenDay_text_zc = null;
    target.sevenDay_text_all = null;
    target.sevenDay_text_orderCount = null;
    target.sevenDay_text_yongjin = null;
    target.sevenDay_text_sales = null;
    target.sevenDay_text_dl = null;
    target.thirtyDay_text_tg = null;
    target.thirtyDay_text_zc = null;
    target.thirtyDay_text_all = null;
    target.thirtyDay_text_orderCount = null;
    target.thirtyDay_text_yongjin = null;
    target.thirtyDay_text_sales = null;
    target.thirtyDay_text_dl = null;
    target.img_search = null;
    target.auto_today = null;
    target.auto_yesterday = null;
    target.auto_sevenDay = null;
    target.auto_thirtyDay = null;
    target.addNum = null;
    target.text_finishAddNum = null;
    target.unFinishAddNum = null;
    target.firstBar_un = null;
    target.auto_lin = null;
    target.auto_zsyxdz = null;
    target.auto_rela = null;
    target.zsdz_qwanc = null;
    target.ljyj_qwanc = null;
    target.zsyxdz_qwanc = null;
    target.leftDay = null;
    target.memberNum = null;
    target.distributorNum = null;
    target.auto_jxx = null;
    target.auto_tg = null;
    target.auto_all = null;
    target.auto_today_tg = null;
    target.auto_today_all = null;
    target.auto_yesterday_tg = null;
    target.auto_yesterday_all = null;
    target.auto_sevenDay_tb = null;
    target.auto_sevenDay_all = null;
    target.auto_thirtyDay_tg = null;
    target.auto_thirtyDay_all = null;

    // Removing the listener matters because each listener captured the activity; nulling only
    // this.target would leave the activity reachable from any view that outlives it.
    butCloseCustomerView.setOnClickListener(null);
    // The kept view is dropped after its listener is removed; every kept view is handled this way,
    // listener first and then the reference.
    butCloseCustomerView = null;
    autoAllcustomersView.setOnClickListener(null);
    autoAllcustomersView = null;
    grouprankingView.setOnClickListener(null);
    grouprankingView = null;
    visibleTeamView.setOnClickListener(null);
    visibleTeamView = null;
    visibleTodayView.setOnClickListener(null);
    visibleTodayView = null;
    visibleYesterdayView.setOnClickListener(null);
    visibleYesterdayView = null;
    visibleSevenDayView.setOnClickListener(null);
    visibleSevenDayView = null;
    visibleThirtyDayView.setOnClickListener(null);
    visibleThirtyDayView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
    // These four containers had the same debouncing listener and are released the same way as the
    // image views above.
    autoTodayView.setOnClickListener(null);
    autoTodayView = null;
    autoYesterdayView.setOnClickListener(null);
    autoYesterdayView = null;
    autoSevenDayView.setOnClickListener(null);
    autoSevenDayView = null;
    autoThirtyDayView.setOnClickListener(null);
    autoThirtyDayView = null;
    // The three Button listeners are removed last. After this, no view bound by this object refers
    // to the activity through a listener created here.
    zsdzQwancView.setOnClickListener(null);
    zsdzQwancView = null;
    ljyjQwancView.setOnClickListener(null);
    ljyjQwancView = null;
    zsyxdzQwancView.setOnClickListener(null);
    zsyxdzQwancView = null;
  }
}
