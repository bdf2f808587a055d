/*
 * Binds the view fields of StoreperformanceActivity to views found under a root view, and sends
 * clicks on 18 of those views to the activity's single onClick(View). The constructor finds each
 * view by id, checks its type and stores it on the target. For each clickable view it also keeps a
 * reference in a private field and attaches a debouncing listener. unbind() undoes this: it nulls
 * every bound field on the target and detaches each stored listener. It may run only once, and
 * after it returns the target's view fields are null.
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

public class StoreperformanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null in unbind(), and that null is how a second
   * unbind() call is detected.
   */
  private StoreperformanceActivity target;

  /**
   * These 18 private fields each hold one view that got a click listener, so unbind() can detach
   * the listeners after the target's own fields have been nulled. The numeric names are used as
   * they stand.
   */
  private View view2131296512;

  private View view2131297468;

  private View view2131297859;

  private View view2131297865;

  private View view2131297866;

  private View view2131297860;

  private View view2131297863;

  private View view2131296379;

  private View view2131296442;

  private View view2131296441;

  private View view2131296425;

  private View view2131297931;

  private View view2131297025;

  private View view2131297930;

  private View view2131296418;

  private View view2131296433;

  private View view2131296397;

  private View view2131296410;

  /**
   * Uses the window's decor view as the search root, so every id must already be in the activity's
   * inflated content. If one is missing, findRequiredView throws instead of leaving the field
   * null.
   */
  public StoreperformanceActivity_ViewBinding(StoreperformanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id. The target is final because each anonymous
   * listener below captures it.
   */
  public StoreperformanceActivity_ViewBinding(final StoreperformanceActivity target,
      View source) {
    // Stored first so unbind() can find the activity to clear later.
    this.target = target;

    // One scratch variable is reused for every clickable view: find it, cast it, store it, then
    // attach the listener.
    View view;
    // The description string is only used in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.but_close_storeper, "field 'but_close_storeper' and method 'onClick'");
    // castView fails with an exception naming this field if the view is not an ImageView, so a
    // layout type change shows up at bind time rather than as a later ClassCastException.
    target.but_close_storeper = Utils.castView(view, R.id.but_close_storeper, "field 'but_close_storeper'", ImageView.class);
    // Kept separately because unbind() nulls target.but_close_storeper before it detaches
    // listeners.
    view2131296512 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has been posted back through the main thread. A fast double tap, even across two different
    // bound views, therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view below calls this same method, so the activity must switch on
        // p0.getId() to tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_explain, "field 'text_explain' and method 'onClick'");
    target.text_explain = Utils.castView(view, R.id.text_explain, "field 'text_explain'", ImageView.class);
    view2131297468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call. Nothing is kept in a private field for them.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.text_leijishengyu = Utils.findRequiredViewAsType(source, R.id.text_leijishengyu, "field 'text_leijishengyu'", TextView.class);
    target.text_yeji = Utils.findRequiredViewAsType(source, R.id.text_yeji, "field 'text_yeji'", TextView.class);
    target.text_yejiwancheng = Utils.findRequiredViewAsType(source, R.id.text_yejiwancheng, "field 'text_yejiwancheng'", TextView.class);
    target.text_yiwanc = Utils.findRequiredViewAsType(source, R.id.text_yiwanc, "field 'text_yiwanc'", TextView.class);
    target.text_shengyu = Utils.findRequiredViewAsType(source, R.id.text_shengyu, "field 'text_shengyu'", TextView.class);
    target.childrenNum = Utils.findRequiredViewAsType(source, R.id.childrenNum, "field 'childrenNum'", TextView.class);
    // firstBar and progress are the only ProgressBar fields in this first group; castView rejects
    // any other view type at these ids.
    target.firstBar = Utils.findRequiredViewAsType(source, R.id.firstBar, "field 'firstBar'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // visible_item starts the five clickable ImageViews (item, today, yesterday, seven, thirty).
    // Each follows the same find, cast, store, attach pattern as the close button.
    view = Utils.findRequiredView(source, R.id.visible_item, "field 'visible_item' and method 'onClick'");
    target.visible_item = Utils.castView(view, R.id.visible_item, "field 'visible_item'", ImageView.class);
    view2131297859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // visible_today gets its own debounced listener and its own stored reference, like
    // visible_item.
    view = Utils.findRequiredView(source, R.id.visible_today, "field 'visible_today' and method 'onClick'");
    target.visible_today = Utils.castView(view, R.id.visible_today, "field 'visible_today'", ImageView.class);
    view2131297865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for visible_yesterday.
    view = Utils.findRequiredView(source, R.id.visible_yesterday, "field 'visible_yesterday' and method 'onClick'");
    target.visible_yesterday = Utils.castView(view, R.id.visible_yesterday, "field 'visible_yesterday'", ImageView.class);
    view2131297866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for visible_seven.
    view = Utils.findRequiredView(source, R.id.visible_seven, "field 'visible_seven' and method 'onClick'");
    target.visible_seven = Utils.castView(view, R.id.visible_seven, "field 'visible_seven'", ImageView.class);
    view2131297860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for visible_thirty, the last of the five clickable ImageViews.
    view = Utils.findRequiredView(source, R.id.visible_thirty, "field 'visible_thirty' and method 'onClick'");
    target.visible_thirty = Utils.castView(view, R.id.visible_thirty, "field 'visible_thirty'", ImageView.class);
    view2131297863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // auto_item is an AutoLinearLayout, so a tap anywhere inside the container reaches onClick
    // with the container's id.
    view = Utils.findRequiredView(source, R.id.auto_item, "field 'auto_item' and method 'onClick'");
    target.auto_item = Utils.castView(view, R.id.auto_item, "field 'auto_item'", AutoLinearLayout.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // 28 TextViews in four parallel groups of seven (today, yesterday, seven, thirty). Each group
    // uses the same seven suffixes, from sumConsume to inviteNum. None of them gets a listener.
    target.today_text_sumConsume = Utils.findRequiredViewAsType(source, R.id.today_text_sumConsume, "field 'today_text_sumConsume'", TextView.class);
    target.today_text_selfConsume = Utils.findRequiredViewAsType(source, R.id.today_text_selfConsume, "field 'today_text_selfConsume'", TextView.class);
    target.today_text_directConsume = Utils.findRequiredViewAsType(source, R.id.today_text_directConsume, "field 'today_text_directConsume'", TextView.class);
    target.today_text_inDirectConsume = Utils.findRequiredViewAsType(source, R.id.today_text_inDirectConsume, "field 'today_text_inDirectConsume'", TextView.class);
    target.today_text_orderNum = Utils.findRequiredViewAsType(source, R.id.today_text_orderNum, "field 'today_text_orderNum'", TextView.class);
    target.today_text_yongjin = Utils.findRequiredViewAsType(source, R.id.today_text_yongjin, "field 'today_text_yongjin'", TextView.class);
    target.today_text_inviteNum = Utils.findRequiredViewAsType(source, R.id.today_text_inviteNum, "field 'today_text_inviteNum'", TextView.class);
    // Yesterday group; same seven suffixes as the today group.
    target.yesterday_text_sumConsume = Utils.findRequiredViewAsType(source, R.id.yesterday_text_sumConsume, "field 'yesterday_text_sumConsume'", TextView.class);
    target.yesterday_text_selfConsume = Utils.findRequiredViewAsType(source, R.id.yesterday_text_selfConsume, "field 'yesterday_text_selfConsume'", TextView.class);
    target.yesterday_text_directConsume = Utils.findRequiredViewAsType(source, R.id.yesterday_text_directConsume, "field 'yesterday_text_directConsume'", TextView.class);
    target.yesterday_text_inDirectConsume = Utils.findRequiredViewAsType(source, R.id.yesterday_text_inDirectConsume, "field 'yesterday_text_inDirectConsume'", TextView.class);
    target.yesterday_text_orderNum = Utils.findRequiredViewAsType(source, R.id.yesterday_text_orderNum, "field 'yesterday_text_orderNum'", TextView.class);
    target.yesterday_text_yongjin = Utils.findRequiredViewAsType(source, R.id.yesterday_text_yongjin, "field 'yesterday_text_yongjin'", TextView.class);
    target.yesterday_text_inviteNum = Utils.findRequiredViewAsType(source, R.id.yesterday_text_inviteNum, "field 'yesterday_text_inviteNum'", TextView.class);
    // Seven group; same seven suffixes.
    target.seven_text_sumConsume = Utils.findRequiredViewAsType(source, R.id.seven_text_sumConsume, "field 'seven_text_sumConsume'", TextView.class);
    target.seven_text_selfConsume = Utils.findRequiredViewAsType(source, R.id.seven_text_selfConsume, "field 'seven_text_selfConsume'", TextView.class);
    target.seven_text_directConsume = Utils.findRequiredViewAsType(source, R.id.seven_text_directConsume, "field 'seven_text_directConsume'", TextView.class);
    target.seven_text_inDirectConsume = Utils.findRequiredViewAsType(source, R.id.seven_text_inDirectConsume, "field 'seven_text_inDirectConsume'", TextView.class);
    target.seven_text_orderNum = Utils.findRequiredViewAsType(source, R.id.seven_text_orderNum, "field 'seven_text_orderNum'", TextView.class);
    target.seven_text_yongjin = Utils.findRequiredViewAsType(source, R.id.seven_text_yongjin, "field 'seven_text_yongjin'", TextView.class);
    target.seven_text_inviteNum = Utils.findRequiredViewAsType(source, R.id.seven_text_inviteNum, "field 'seven_text_inviteNum'", TextView.class);
    // Thirty group; the last of the four.
    target.thirty_text_sumConsume = Utils.findRequiredViewAsType(source, R.id.thirty_text_sumConsume, "field 'thirty_text_sumConsume'", TextView.class);
    target.thirty_text_selfConsume = Utils.findRequiredViewAsType(source, R.id.thirty_text_selfConsume, "field 'thirty_text_selfConsume'", TextView.class);
    target.thirty_text_directConsume = Utils.findRequiredViewAsType(source, R.id.thirty_text_directConsume, "field 'thirty_text_directConsume'", TextView.class);
    target.thirty_text_inDirectConsume = Utils.findRequiredViewAsType(source, R.id.thirty_text_inDirectConsume, "field 'thirty_text_inDirectConsume'", TextView.class);
    target.thirty_text_orderNum = Utils.findRequiredViewAsType(source, R.id.thirty_text_orderNum, "field 'thirty_text_orderNum'", TextView.class);
    target.thirty_text_yongjin = Utils.findRequiredViewAsType(source, R.id.thirty_text_yongjin, "field 'thirty_text_yongjin'", TextView.class);
    target.thirty_text_inviteNum = Utils.findRequiredViewAsType(source, R.id.thirty_text_inviteNum, "field 'thirty_text_inviteNum'", TextView.class);
    // auto_zigou, auto_zhishu and auto_tuandui are clickable AutoLinearLayout containers, bound
    // with the same pattern as auto_item.
    view = Utils.findRequiredView(source, R.id.auto_zigou, "field 'auto_zigou' and method 'onClick'");
    target.auto_zigou = Utils.castView(view, R.id.auto_zigou, "field 'auto_zigou'", AutoLinearLayout.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for auto_zhishu.
    view = Utils.findRequiredView(source, R.id.auto_zhishu, "field 'auto_zhishu' and method 'onClick'");
    target.auto_zhishu = Utils.castView(view, R.id.auto_zhishu, "field 'auto_zhishu'", AutoLinearLayout.class);
    view2131296441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for auto_tuandui.
    view = Utils.findRequiredView(source, R.id.auto_tuandui, "field 'auto_tuandui' and method 'onClick'");
    target.auto_tuandui = Utils.castView(view, R.id.auto_tuandui, "field 'auto_tuandui'", AutoLinearLayout.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // TextViews plus one ProgressBar (firstBar_un), bound without listeners.
    target.addNum = Utils.findRequiredViewAsType(source, R.id.addNum, "field 'addNum'", TextView.class);
    target.text_finishAddNum = Utils.findRequiredViewAsType(source, R.id.text_finishAddNum, "field 'text_finishAddNum'", TextView.class);
    target.unFinishAddNum = Utils.findRequiredViewAsType(source, R.id.unFinishAddNum, "field 'unFinishAddNum'", TextView.class);
    target.firstBar_un = Utils.findRequiredViewAsType(source, R.id.firstBar_un, "field 'firstBar_un'", ProgressBar.class);
    // These three layout containers are bound as fields only. Clicks on them are not routed to
    // onClick.
    target.autolin = Utils.findRequiredViewAsType(source, R.id.autolin, "field 'autolin'", AutoLinearLayout.class);
    target.auto_zsyxdz = Utils.findRequiredViewAsType(source, R.id.auto_zsyxdz, "field 'auto_zsyxdz'", AutoRelativeLayout.class);
    target.auto_rela = Utils.findRequiredViewAsType(source, R.id.auto_rela, "field 'auto_rela'", AutoRelativeLayout.class);
    // zsyxdz_qwanc, ljyj_qwanc and zsdz_qwanc are the three Button fields, each given the shared
    // debounced handler.
    view = Utils.findRequiredView(source, R.id.zsyxdz_qwanc, "field 'zsyxdz_qwanc' and method 'onClick'");
    target.zsyxdz_qwanc = Utils.castView(view, R.id.zsyxdz_qwanc, "field 'zsyxdz_qwanc'", Button.class);
    view2131297931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for ljyj_qwanc.
    view = Utils.findRequiredView(source, R.id.ljyj_qwanc, "field 'ljyj_qwanc' and method 'onClick'");
    target.ljyj_qwanc = Utils.castView(view, R.id.ljyj_qwanc, "field 'ljyj_qwanc'", Button.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for zsdz_qwanc.
    view = Utils.findRequiredView(source, R.id.zsdz_qwanc, "field 'zsdz_qwanc' and method 'onClick'");
    target.zsdz_qwanc = Utils.castView(view, R.id.zsdz_qwanc, "field 'zsdz_qwanc'", Button.class);
    view2131297930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // auto_today, auto_yesterday, auto_seven and auto_thirty are four clickable containers. They
    // all reach the same onClick, where only their ids distinguish them.
    view = Utils.findRequiredView(source, R.id.auto_today, "field 'auto_today' and method 'onClick'");
    target.auto_today = Utils.castView(view, R.id.auto_today, "field 'auto_today'", AutoLinearLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for auto_yesterday.
    view = Utils.findRequiredView(source, R.id.auto_yesterday, "field 'auto_yesterday' and method 'onClick'");
    target.auto_yesterday = Utils.castView(view, R.id.auto_yesterday, "field 'auto_yesterday'", AutoLinearLayout.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for auto_seven.
    view = Utils.findRequiredView(source, R.id.auto_seven, "field 'auto_seven' and method 'onClick'");
    target.auto_seven = Utils.castView(view, R.id.auto_seven, "field 'auto_seven'", AutoLinearLayout.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for auto_thirty, the last clickable view bound.
    view = Utils.findRequiredView(source, R.id.auto_thirty, "field 'auto_thirty' and method 'onClick'");
    target.auto_thirty = Utils.castView(view, R.id.auto_thirty, "field 'auto_thirty'", AutoLinearLayout.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after construction. It clears the target's fields first, then the
   * listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local because the field is nulled next, yet the rest of the method still needs
    // the activity.
    StoreperformanceActivity target = this.target;
    // A second call finds target already null and throws, so double unbinding surfaces at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled so the activity no longer holds the views. Any later access to
    // these fields from the activity gets null.
    target.but_close_storeper = null;
    target.text_explain = null;
    target.desc = null;
    target.text_leijishengyu = null;
    target.text_yeji = null;
    target.text_yejiwancheng = null;
    target.text_yiwanc = null;
    target.text_shengyu = null;
    target.childrenNum = null;
    target.firstBar = null;
    target.progress = null;
    target.visible_item = null;
    target.visible_today = null;
    target.visible_yesterday = null;
    target.visible_seven = null;
    target.visible_thirty = null;
    target.auto_item = null;
    target.today_text_sumConsume = null;
    target.today_text_selfConsume = null;
    target.today_text_directConsume = null;
    target.today_text_inDirectConsume = null;
    target.today_text_orderNum = null;
    target.today_text_yongjin = null;
    target.today_text_inviteNum = null;
    target.yesterday_text_sumConsume = null;
    target.yesterday_text_selfConsume = null;
    target.yesterday_text_directConsume = null;
    target.yesterday_text_inDirectConsume = null;
    target.yesterday_text_orderNum = null;
    target.yesterday_text_yongjin = null;
    target.yesterday_text_inviteNum = null;
    target.seven_text_sumConsume = null;
    target.seven_text_selfConsume = null;
    target.seven_text_directConsume = null;
    target.seven_text_inDirectConsume = null;
    target.seven_text_orderNum = null;
    target.seven_text_yongjin = null;
    target.seven_text_inviteNum = null;
    target.thirty_text_sumConsume = null;
    target.thirty_text_selfConsume = null;
    target.thirty_text_directConsume = null;
    target.thirty_text_inDirectConsume = null;
    target.thirty_text_orderNum = null;
    target.thirty_text_yongjin = null;
    target.thirty_text_inviteNum = null;
    target.auto_zigou = null;
    target.auto_zhishu = null;
    target.auto_tuandui = null;
    target.addNum = null;
    target.text_finishAddNum = null;
    target.unFinishAddNum = null;
    target.firstBar_un = null;
    target.autolin = null;
    target.auto_zsyxdz = null;
    target.auto_rela = null;
    target.zsyxdz_qwanc = null;
    target.ljyj_qwanc = null;
    target.zsdz_qwanc = null;
    target.auto_today = null;
    target.auto_yesterday = null;
    target.auto_seven = null;
    target.auto_thirty = null;

    // Setting the listener to null drops the anonymous listener that captured target, so the view
    // no longer holds the activity. Each stored reference is then nulled as well.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131297468.setOnClickListener(null);
    view2131297468 = null;
    view2131297859.setOnClickListener(null);
    view2131297859 = null;
    view2131297865.setOnClickListener(null);
    view2131297865 = null;
    view2131297866.setOnClickListener(null);
    view2131297866 = null;
    view2131297860.setOnClickListener(null);
    view2131297860 = null;
    view2131297863.setOnClickListener(null);
    view2131297863 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296441.setOnClickListener(null);
    view2131296441 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131297931.setOnClickListener(null);
    view2131297931 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297930.setOnClickListener(null);
    view2131297930 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    // auto_thirty's view is the last of the 18 clickable views detached.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
  }
}
