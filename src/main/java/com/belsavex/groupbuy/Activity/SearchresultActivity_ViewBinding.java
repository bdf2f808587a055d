/*
 * Binds SearchresultActivity's view fields to the views inside a root view and sends taps on nine
 * of them to the activity's single onClick. The constructor looks up each view by id and stores it
 * in the activity. For each clickable view it also keeps its own reference and attaches a
 * debouncing listener. unbind later clears the activity's fields and removes those listeners, and
 * it may run only once per binding.
 */
package com.belsavex.groupbuy.Activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchresultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private SearchresultActivity target;

  /**
   * This and the other viewNNN fields keep the clickable views so unbind can remove their
   * listeners after the activity's own fields have been cleared.
   */
  private View view2131296581;

  private View view2131296496;

  private View view2131296446;

  private View view2131296450;

  private View view2131296448;

  private View view2131297891;

  private View view2131296445;

  private View view2131296453;

  private View view2131296530;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public SearchresultActivity_ViewBinding(SearchresultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView, findRequiredViewAsType or castView call throws IllegalStateException if
   * the id is missing or the view has the wrong type. A failure stops binding partway, leaving
   * earlier fields set and no Unbinder returned.
   */
  public SearchresultActivity_ViewBinding(final SearchresultActivity target, View source) {
    this.target = target;

    View view;
    // The assignment inside the call keeps the uncast View in the local so it can be stored in a
    // field and given the listener.
    target.close_sourchresult = Utils.castView(view = Utils.findRequiredView(source, R.id.close_sourchresult, "field 'close_sourchresult' and method 'onClick'"), R.id.close_sourchresult, "field 'close_sourchresult'", ImageView.class);
    view2131296581 = view;
    // ButterKnife's debouncing listener ignores further clicks until the re-enable step it posts
    // to the main thread has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same target.onClick, so the activity has to tell the sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    // Views with no listener, such as this EditText, are only looked up and cast and have no field
    // of their own here.
    target.edit_searchresult = Utils.findRequiredViewAsType(source, R.id.edit_searchresult, "field 'edit_searchresult'", EditText.class);
    target.but_close_edit = Utils.castView(view = Utils.findRequiredView(source, R.id.but_close_edit, "field 'but_close_edit' and method 'onClick'"), R.id.but_close_edit, "field 'but_close_edit'", ImageView.class);
    view2131296496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.autolin = Utils.castView(view = Utils.findRequiredView(source, R.id.autolin, "field 'autolin' and method 'onClick'"), R.id.autolin, "field 'autolin'", AutoLinearLayout.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.autolinzonghe = Utils.castView(view = Utils.findRequiredView(source, R.id.autolinzonghe, "field 'autolinzonghe' and method 'onClick'"), R.id.autolinzonghe, "field 'autolinzonghe'", AutoLinearLayout.class);
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.autolinshaixuan = Utils.castView(view = Utils.findRequiredView(source, R.id.autolinshaixuan, "field 'autolinshaixuan' and method 'onClick'"), R.id.autolinshaixuan, "field 'autolinshaixuan'", AutoLinearLayout.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.autorela = Utils.findRequiredViewAsType(source, R.id.autorela, "field 'autorela'", AutoRelativeLayout.class);
    target.xiaoliang = Utils.castView(view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'"), R.id.xiaoliang, "field 'xiaoliang'", AutoLinearLayout.class);
    view2131297891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_xiaoliang = Utils.findRequiredViewAsType(source, R.id.text_xiaoliang, "field 'text_xiaoliang'", TextView.class);
    target.img_xia = Utils.findRequiredViewAsType(source, R.id.img_xia, "field 'img_xia'", ImageView.class);
    target.text_zonghe = Utils.findRequiredViewAsType(source, R.id.text_zonghe, "field 'text_zonghe'", TextView.class);
    // Looked up without a type, so the activity's views field is a plain View.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    target.autojiage = Utils.castView(view = Utils.findRequiredView(source, R.id.autojiage, "field 'autojiage' and method 'onClick'"), R.id.autojiage, "field 'autojiage'", AutoLinearLayout.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_jiage = Utils.findRequiredViewAsType(source, R.id.text_jiage, "field 'text_jiage'", TextView.class);
    target.img_jiege = Utils.findRequiredViewAsType(source, R.id.img_jiege, "field 'img_jiege'", ImageView.class);
    target.text_shaixuan = Utils.findRequiredViewAsType(source, R.id.text_shaixuan, "field 'text_shaixuan'", TextView.class);
    target.img_shaixuan = Utils.findRequiredViewAsType(source, R.id.img_shaixuan, "field 'img_shaixuan'", ImageView.class);
    target.img_single_double = Utils.findRequiredViewAsType(source, R.id.img_single_double, "field 'img_single_double'", ImageView.class);
    target.autore = Utils.castView(view = Utils.findRequiredView(source, R.id.autore, "field 'autore' and method 'onClick'"), R.id.autore, "field 'autore'", AutoRelativeLayout.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
    // The field name differs from its id: rl_error is the view with id errorContainer.
    target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
    target.tabLayout_store = Utils.findRequiredViewAsType(source, R.id.tabLayout_store, "field 'tabLayout_store'", SlidingTabLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.but_search = Utils.castView(view = Utils.findRequiredView(source, R.id.but_search, "field 'but_search' and method 'onClick'"), R.id.but_search, "field 'but_search'", TextView.class);
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bindings, and throws IllegalStateException if called again on the same binding.
   */
  @Override
  public void unbind() {
    SearchresultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a repeated call fails at the check above
    // instead of touching views a second time.
    this.target = null;

    // From here on the activity's bound fields read null, so activity code that runs after unbind
    // must not use them.
    target.close_sourchresult = null;
    target.edit_searchresult = null;
    target.but_close_edit = null;
    target.recyclerview = null;
    target.autolin = null;
    target.autolinzonghe = null;
    target.autolinshaixuan = null;
    target.autorela = null;
    target.xiaoliang = null;
    target.text_xiaoliang = null;
    target.img_xia = null;
    target.text_zonghe = null;
    target.views = null;
    target.autojiage = null;
    target.text_jiage = null;
    target.img_jiege = null;
    target.text_shaixuan = null;
    target.img_shaixuan = null;
    target.img_single_double = null;
    target.autore = null;
    target.mMainRefresh = null;
    target.rl_error = null;
    target.tabLayout_store = null;
    target.view_pager = null;
    target.but_search = null;

    // Removing each listener drops the anonymous listeners that capture target, so these views
    // stop calling into the activity.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296496.setOnClickListener(null);
    view2131296496 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131297891.setOnClickListener(null);
    view2131297891 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
