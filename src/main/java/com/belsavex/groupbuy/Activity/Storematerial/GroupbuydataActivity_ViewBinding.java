/*
 * Binds GroupbuydataActivity to the views under a root: the constructor looks up each required
 * view by id, stores the typed reference in the activity's field, and sends clicks on eleven of
 * them to the single target.onClick(View). That method gets the clicked View as its only clue to
 * which control fired. The eleven clickable views are also kept in this object's own fields, which
 * are the only state shared between the constructor and unbind(). unbind() reverses the binding
 * and may run once, after construction.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class GroupbuydataActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is what marks the bindings as
   * already cleared.
   */
  private GroupbuydataActivity target;

  /**
   * Holds the view whose click listener this object installed, so unbind() can detach it later.
   * Each of the eleven view fields below has the same role for one clickable view.
   */
  private View view2131297551;

  private View view2131297580;

  private View view2131297514;

  private View view2131297617;

  private View view2131296994;

  private View view2131296624;

  private View view2131296846;

  private View view2131296511;

  private View view2131297337;

  private View view2131296623;

  private View view2131297342;

  /**
   * Uses the activity's window decor view as the search root, so every id looked up below must be
   * somewhere in the activity's window hierarchy.
   */
  public GroupbuydataActivity_ViewBinding(GroupbuydataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredView, which fails with an exception naming the
   * field or method in its description string when an id is absent from source. So a layout
   * without any one of these ids fails at bind time instead of leaving a null field.
   */
  public GroupbuydataActivity_ViewBinding(final GroupbuydataActivity target, View source) {
    this.target = target;

    View view;
    // Find, cast and store happen separately for views that both fill a field and take a click,
    // because the same View object is also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.text_today, "field 'text_today' and method 'onClick'");
    target.text_today = Utils.castView(view, R.id.text_today, "field 'text_today'", TextView.class);
    view2131297551 = view;
    // The debouncing listener drops a click that arrives right after an earlier one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_yesterday, "field 'text_yesterday' and method 'onClick'");
    target.text_yesterday = Utils.castView(view, R.id.text_yesterday, "field 'text_yesterday'", TextView.class);
    view2131297580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_qiantian, "field 'text_qiantian' and method 'onClick'");
    target.text_qiantian = Utils.castView(view, R.id.text_qiantian, "field 'text_qiantian'", TextView.class);
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thismonth, "field 'thismonth' and method 'onClick'");
    target.thismonth = Utils.castView(view, R.id.thismonth, "field 'thismonth'", TextView.class);
    view2131297617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lastmonth, "field 'lastmonth' and method 'onClick'");
    target.lastmonth = Utils.castView(view, R.id.lastmonth, "field 'lastmonth'", TextView.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are read or updated by the activity but take no click, so they are found and
    // cast in one step and are not kept in this object.
    target.fenxiaoFee = Utils.findRequiredViewAsType(source, R.id.fenxiaoFee, "field 'fenxiaoFee'", TextView.class);
    target.selfOrderNum = Utils.findRequiredViewAsType(source, R.id.selfOrderNum, "field 'selfOrderNum'", TextView.class);
    target.selfOrderSum = Utils.findRequiredViewAsType(source, R.id.selfOrderSum, "field 'selfOrderSum'", TextView.class);
    target.selfFenxiaoFee = Utils.findRequiredViewAsType(source, R.id.selfFenxiaoFee, "field 'selfFenxiaoFee'", TextView.class);
    target.otherOrderNum = Utils.findRequiredViewAsType(source, R.id.otherOrderNum, "field 'otherOrderNum'", TextView.class);
    target.otherOrderSum = Utils.findRequiredViewAsType(source, R.id.otherOrderSum, "field 'otherOrderSum'", TextView.class);
    target.otherFenxiaoFee = Utils.findRequiredViewAsType(source, R.id.otherFenxiaoFee, "field 'otherFenxiaoFee'", TextView.class);
    target.serviceOrderNum = Utils.findRequiredViewAsType(source, R.id.serviceOrderNum, "field 'serviceOrderNum'", TextView.class);
    target.serviceOrderSum = Utils.findRequiredViewAsType(source, R.id.serviceOrderSum, "field 'serviceOrderSum'", TextView.class);
    target.serviceFenxiaoFee = Utils.findRequiredViewAsType(source, R.id.serviceFenxiaoFee, "field 'serviceFenxiaoFee'", TextView.class);
    target.auto_fuwushuju = Utils.findRequiredViewAsType(source, R.id.auto_fuwushuju, "field 'auto_fuwushuju'", AutoLinearLayout.class);
    target.auto_kehushuju = Utils.findRequiredViewAsType(source, R.id.auto_kehushuju, "field 'auto_kehushuju'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.customernum, "field 'customernum' and method 'onClick'");
    target.customernum = Utils.castView(view, R.id.customernum, "field 'customernum'", AutoRelativeLayout.class);
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_explain, "field 'img_explain' and method 'onClick'");
    target.img_explain = Utils.castView(view, R.id.img_explain, "field 'img_explain'", ImageView.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.autolinear = Utils.findRequiredViewAsType(source, R.id.autolinear, "field 'autolinear'", AutoLinearLayout.class);
    // vv is stored as a plain View, with no type check.
    target.vv = Utils.findRequiredView(source, R.id.vv, "field 'vv'");
    // The next four views exist only to be clicked: the activity gets no field for them, and this
    // object's view field is the only reference kept.
    view = Utils.findRequiredView(source, R.id.but_close_store, "method 'onClick'");
    view2131296511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.selfsaledetailed, "method 'onClick'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customdatadetailed, "method 'onClick'");
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.servicedatadetailed, "method 'onClick'");
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run only once: the second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    GroupbuydataActivity target = this.target;
    // Copying target to a local and nulling the field first means a repeated call fails fast
    // instead of touching an activity it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_today = null;
    target.text_yesterday = null;
    target.text_qiantian = null;
    target.thismonth = null;
    target.lastmonth = null;
    target.fenxiaoFee = null;
    target.selfOrderNum = null;
    target.selfOrderSum = null;
    target.selfFenxiaoFee = null;
    target.otherOrderNum = null;
    target.otherOrderSum = null;
    target.otherFenxiaoFee = null;
    target.serviceOrderNum = null;
    target.serviceOrderSum = null;
    target.serviceFenxiaoFee = null;
    target.auto_fuwushuju = null;
    target.auto_kehushuju = null;
    target.customernum = null;
    target.img_explain = null;
    target.autolinear = null;
    target.vv = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the screen cannot keep it alive. The view fields are then nulled as well.
    view2131297551.setOnClickListener(null);
    view2131297551 = null;
    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131297617.setOnClickListener(null);
    view2131297617 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
  }
}
