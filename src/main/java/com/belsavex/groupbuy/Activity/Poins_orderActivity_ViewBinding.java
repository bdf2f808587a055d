/*
 * Binds Poins_orderActivity's view fields to views found under a layout root. Clicks on three of
 * those views are sent to the activity's onClick through debouncing listeners. The constructor
 * looks up each id and fails if a view is missing or has the wrong type. unbind later clears every
 * field and listener so the activity no longer holds the views, and a second unbind call throws.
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

public class Poins_orderActivity_ViewBinding implements Unbinder {
    private Poins_orderActivity target;

    /**
     * These hold the three clickable views so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    private View view2131296580;
    private View view2131297040;
    private View view2131297203;

    public Poins_orderActivity_ViewBinding(Poins_orderActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Poins_orderActivity_ViewBinding(final Poins_orderActivity target, View source) {
        this.target = target;

        View view;
        // The description text goes into the exception that is thrown if the view is missing or
        // has a different type.
        view = Utils.findRequiredView(source, R.id.close_points_order, "field 'close_points_order' and method 'onClick'");
        target.close_points_order = Utils.castView(view, R.id.close_points_order, "field 'close_points_order'", ImageView.class);
        view2131296580 = view;
        // Forwards each click the debouncing listener accepts to target.onClick, which tells the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_exist_address, "field 'll_exist_address' and method 'onClick'");
        target.ll_exist_address = Utils.castView(view, R.id.ll_exist_address, "field 'll_exist_address'", AutoLinearLayout.class);
        view2131297040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are found and cast in a single step and get no listener.
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", AutoLinearLayout.class);
        target.goods_name = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goods_name'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.text_pointsCost = Utils.findRequiredViewAsType(source, R.id.text_pointsCost, "field 'text_pointsCost'", TextView.class);
        target.text_mypoints = Utils.findRequiredViewAsType(source, R.id.text_mypoints, "field 'text_mypoints'", TextView.class);
        view = Utils.findRequiredView(source, R.id.points_true, "field 'points_true' and method 'onClick'");
        target.points_true = Utils.castView(view, R.id.points_true, "field 'points_true'", TextView.class);
        view2131297203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.autorelative = Utils.findRequiredViewAsType(source, R.id.autorelative, "field 'autorelative'", AutoRelativeLayout.class);
        target.iv_good = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'iv_good'", ImageView.class);
        target.text_num = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'text_num'", TextView.class);
    }

    @Override
    public void unbind() {
        Poins_orderActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.close_points_order = null;
        target.ll_exist_address = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.ll_no_address = null;
        target.goods_name = null;
        target.tv_value = null;
        target.tv_money = null;
        target.text_pointsCost = null;
        target.text_mypoints = null;
        target.points_true = null;
        target.autorelative = null;
        target.iv_good = null;
        target.text_num = null;

        // Detaching the listeners releases the anonymous classes, which still refer to target.
        view2131296580.setOnClickListener(null);
        view2131296580 = null;
        view2131297040.setOnClickListener(null);
        view2131297040 = null;
        view2131297203.setOnClickListener(null);
        view2131297203 = null;
    }
}
