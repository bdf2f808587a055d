/*
 * Binds the views of Other_profitActivity's layout to the activity's fields and routes clicks from
 * fourteen of them to the activity's one onClick method. The constructor looks up each view by id
 * and fails at once if any view is missing or of the wrong type. The clickable views are also kept
 * in this object's own fields. They are the close button, five period tabs each paired with a text
 * and an image view, qutixian, shuoming, and six auto_* rows; the rest are TextViews for order and
 * yongjin figures. unbind must be called exactly once, and it clears both the activity's fields
 * and the listeners.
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

public class Other_profitActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means unbind has already run and a further
   * call throws.
   */
  private Other_profitActivity target;

  /**
   * One field per clickable view, fourteen in all, declared in binding order. unbind walks them in
   * the same order to detach each listener.
   */
  private View view2131296503;

  private View view2131297636;

  private View view2131297895;

  private View view2131297878;

  private View view2131297119;

  private View view2131296269;

  private View view2131297238;

  private View view2131297370;

  private View view2131296408;

  private View view2131296382;

  private View view2131296390;

  private View view2131296407;

  private View view2131296381;

  private View view2131296389;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup, the close button, throws.
   */
  public Other_profitActivity_ViewBinding(Other_profitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup is required and throws IllegalStateException, quoting the description
   * string, when the id is absent or the view has an unexpected class. A layout change that drops
   * or retypes any bound id therefore breaks this constructor.
   */
  public Other_profitActivity_ViewBinding(final Other_profitActivity target, View source) {
    this.target = target;

    View view;
    // For each clickable view, the raw View is found once, cast into the activity's field, stored
    // here for unbind, and given a debouncing listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.but_close_otherprofit, "field 'but_close_otherprofit' and method 'onClick'");
    target.but_close_otherprofit = Utils.castView(view, R.id.but_close_otherprofit, "field 'but_close_otherprofit'", ImageView.class);
    view2131296503 = view;
    // The debouncing listener drops a second click that arrives before its posted re-enable has
    // run. For example, two taps in one frame on today and week result in only today reaching
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five period tabs today, yesterday, week, mouth and Lastmonth each bind the clickable
    // container first and then its _text and _img views. All five feed the same onClick, which
    // must compare view ids to know which period was chosen.
    view = Utils.findRequiredView(source, R.id.today, "field 'today' and method 'onClick'");
    target.today = Utils.castView(view, R.id.today, "field 'today'", AutoLinearLayout.class);
    view2131297636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text and image views are bound without listeners; only their container gets one.
    target.today_text = Utils.findRequiredViewAsType(source, R.id.today_text, "field 'today_text'", TextView.class);
    target.today_img = Utils.findRequiredViewAsType(source, R.id.today_img, "field 'today_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yesterday, "field 'yesterday' and method 'onClick'");
    target.yesterday = Utils.castView(view, R.id.yesterday, "field 'yesterday'", AutoLinearLayout.class);
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yesterday_text = Utils.findRequiredViewAsType(source, R.id.yesterday_text, "field 'yesterday_text'", TextView.class);
    target.yesterday_img = Utils.findRequiredViewAsType(source, R.id.yesterday_img, "field 'yesterday_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.week, "field 'week' and method 'onClick'");
    target.week = Utils.castView(view, R.id.week, "field 'week'", AutoLinearLayout.class);
    view2131297878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.week_text = Utils.findRequiredViewAsType(source, R.id.week_text, "field 'week_text'", TextView.class);
    target.week_img = Utils.findRequiredViewAsType(source, R.id.week_img, "field 'week_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mouth, "field 'mouth' and method 'onClick'");
    target.mouth = Utils.castView(view, R.id.mouth, "field 'mouth'", AutoLinearLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mouth_text = Utils.findRequiredViewAsType(source, R.id.mouth_text, "field 'mouth_text'", TextView.class);
    target.mouth_img = Utils.findRequiredViewAsType(source, R.id.mouth_img, "field 'mouth_img'", ImageView.class);
    // The id and field names are used exactly as written, including the capital L in Lastmonth, so
    // a renamed id in the layout fails the required lookup.
    view = Utils.findRequiredView(source, R.id.Lastmonth, "field 'Lastmonth' and method 'onClick'");
    target.Lastmonth = Utils.castView(view, R.id.Lastmonth, "field 'Lastmonth'", AutoLinearLayout.class);
    view2131296269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.Lastmonth_text = Utils.findRequiredViewAsType(source, R.id.Lastmonth_text, "field 'Lastmonth_text'", TextView.class);
    target.Lastmonth_img = Utils.findRequiredViewAsType(source, R.id.Lastmonth_img, "field 'Lastmonth_img'", ImageView.class);
    // qutixian and shuoming are clickable containers that have no paired text or image views.
    view = Utils.findRequiredView(source, R.id.qutixian, "field 'qutixian' and method 'onClick'");
    target.qutixian = Utils.castView(view, R.id.qutixian, "field 'qutixian'", AutoLinearLayout.class);
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shuoming, "field 'shuoming' and method 'onClick'");
    target.shuoming = Utils.castView(view, R.id.shuoming, "field 'shuoming'", AutoRelativeLayout.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two sets of plain TextViews follow, one using zg names and one using td names, each with an
    // order and a yongjin view for tb, jd and pdd plus totals. The zg set's totals are the
    // unprefixed order_total and yongjin_total, while the td set's totals are td_order_total and
    // td_yongjin_total.
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.totalFenxiao = Utils.findRequiredViewAsType(source, R.id.totalFenxiao, "field 'totalFenxiao'", TextView.class);
    // The names are used as they stand: the tb entries are zgtb_order and zgtb_yongjin, while the
    // jd and pdd entries are zg_jd_* and zg_pdd_*.
    target.zgtb_order = Utils.findRequiredViewAsType(source, R.id.zgtb_order, "field 'zgtb_order'", TextView.class);
    target.zgtb_yongjin = Utils.findRequiredViewAsType(source, R.id.zgtb_yongjin, "field 'zgtb_yongjin'", TextView.class);
    target.zg_jd_order = Utils.findRequiredViewAsType(source, R.id.zg_jd_order, "field 'zg_jd_order'", TextView.class);
    target.zg_jd_yongjin = Utils.findRequiredViewAsType(source, R.id.zg_jd_yongjin, "field 'zg_jd_yongjin'", TextView.class);
    target.zg_pdd_order = Utils.findRequiredViewAsType(source, R.id.zg_pdd_order, "field 'zg_pdd_order'", TextView.class);
    target.zg_pdd_yongjin = Utils.findRequiredViewAsType(source, R.id.zg_pdd_yongjin, "field 'zg_pdd_yongjin'", TextView.class);
    target.order_total = Utils.findRequiredViewAsType(source, R.id.order_total, "field 'order_total'", TextView.class);
    target.yongjin_total = Utils.findRequiredViewAsType(source, R.id.yongjin_total, "field 'yongjin_total'", TextView.class);
    target.td_tb_order = Utils.findRequiredViewAsType(source, R.id.td_tb_order, "field 'td_tb_order'", TextView.class);
    target.td_tb_yongjin = Utils.findRequiredViewAsType(source, R.id.td_tb_yongjin, "field 'td_tb_yongjin'", TextView.class);
    target.td_jd_order = Utils.findRequiredViewAsType(source, R.id.td_jd_order, "field 'td_jd_order'", TextView.class);
    target.td_jd_yongjin = Utils.findRequiredViewAsType(source, R.id.td_jd_yongjin, "field 'td_jd_yongjin'", TextView.class);
    target.td_pdd_order = Utils.findRequiredViewAsType(source, R.id.td_pdd_order, "field 'td_pdd_order'", TextView.class);
    target.td_pdd_yongjin = Utils.findRequiredViewAsType(source, R.id.td_pdd_yongjin, "field 'td_pdd_yongjin'", TextView.class);
    target.td_order_total = Utils.findRequiredViewAsType(source, R.id.td_order_total, "field 'td_order_total'", TextView.class);
    target.td_yongjin_total = Utils.findRequiredViewAsType(source, R.id.td_yongjin_total, "field 'td_yongjin_total'", TextView.class);
    // The six auto_* rows pair tb, jd and pdd with zg or td. Each is an AutoRelativeLayout whose
    // click goes to the shared onClick, so each row is told apart only by its view id.
    view = Utils.findRequiredView(source, R.id.auto_tb_zg, "field 'auto_tb_zg' and method 'onClick'");
    target.auto_tb_zg = Utils.castView(view, R.id.auto_tb_zg, "field 'auto_tb_zg'", AutoRelativeLayout.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_jd_zg, "field 'auto_jd_zg' and method 'onClick'");
    target.auto_jd_zg = Utils.castView(view, R.id.auto_jd_zg, "field 'auto_jd_zg'", AutoRelativeLayout.class);
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_pdd_zg, "field 'auto_pdd_zg' and method 'onClick'");
    target.auto_pdd_zg = Utils.castView(view, R.id.auto_pdd_zg, "field 'auto_pdd_zg'", AutoRelativeLayout.class);
    view2131296390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_tb_td, "field 'auto_tb_td' and method 'onClick'");
    target.auto_tb_td = Utils.castView(view, R.id.auto_tb_td, "field 'auto_tb_td'", AutoRelativeLayout.class);
    view2131296407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_jd_td, "field 'auto_jd_td' and method 'onClick'");
    target.auto_jd_td = Utils.castView(view, R.id.auto_jd_td, "field 'auto_jd_td'", AutoRelativeLayout.class);
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.auto_pdd_td, "field 'auto_pdd_td' and method 'onClick'");
    target.auto_pdd_td = Utils.castView(view, R.id.auto_pdd_td, "field 'auto_pdd_td'", AutoRelativeLayout.class);
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // autorela is bound without a listener, so this class keeps no field for it and unbind only
    // nulls it on the activity.
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    Other_profitActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so this binding stops holding the activity even
    // if a later step throws.
    this.target = null;

    // Nulls all forty-three view fields on the activity in the order they were bound, releasing
    // the activity's references to the old view tree.
    target.but_close_otherprofit = null;
    target.today = null;
    target.today_text = null;
    target.today_img = null;
    target.yesterday = null;
    target.yesterday_text = null;
    target.yesterday_img = null;
    target.week = null;
    target.week_text = null;
    target.week_img = null;
    target.mouth = null;
    target.mouth_text = null;
    target.mouth_img = null;
    target.Lastmonth = null;
    target.Lastmonth_text = null;
    target.Lastmonth_img = null;
    target.qutixian = null;
    target.shuoming = null;
    target.total = null;
    target.totalFenxiao = null;
    target.zgtb_order = null;
    target.zgtb_yongjin = null;
    target.zg_jd_order = null;
    target.zg_jd_yongjin = null;
    target.zg_pdd_order = null;
    target.zg_pdd_yongjin = null;
    target.order_total = null;
    target.yongjin_total = null;
    target.td_tb_order = null;
    target.td_tb_yongjin = null;
    target.td_jd_order = null;
    target.td_jd_yongjin = null;
    target.td_pdd_order = null;
    target.td_pdd_yongjin = null;
    target.td_order_total = null;
    target.td_yongjin_total = null;
    target.auto_tb_zg = null;
    target.auto_jd_zg = null;
    target.auto_pdd_zg = null;
    target.auto_tb_td = null;
    target.auto_jd_td = null;
    target.auto_pdd_td = null;
    target.autorela = null;

    // Each clickable view loses its listener before its field here is cleared. Skipping this would
    // leave those views holding listeners that capture the activity.
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131297636.setOnClickListener(null);
    view2131297636 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296269.setOnClickListener(null);
    view2131296269 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
