/*
 * Connects AfterSaleDetailActivity to its layout with Butter Knife. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. It also attaches
 * debounced click listeners that all forward to the activity's single onClick(View). The clickable
 * views are kept in private fields so that unbind() can later detach their listeners. unbind() may
 * run only once: it nulls the bound fields and releases the listeners, and a second call throws.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    private AfterSaleDetailActivity target;

    /**
     * Views that received click listeners, kept only so unbind() can remove those listeners.
     * title_close and tv_copy have no activity field, so these fields are the only references to
     * them here.
     */
    private View tv1View;
    private View tv2View;
    private View ivEnterView;
    private View titleCloseView;
    private View tvCopyView;

    public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist in the
        // activity's content view.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the quoted description in the message, if the id is
        // missing or the view is not of the requested class. A layout edit that drops or retypes
        // one of these views therefore breaks binding.
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.in_head = Utils.findRequiredViewAsType(source, R.id.in_head, "field 'in_head'", LinearLayout.class);
        target.in_xieyi = Utils.findRequiredViewAsType(source, R.id.in_xieyi, "field 'in_xieyi'", LinearLayout.class);
        target.in_xieyi_address = Utils.findRequiredViewAsType(source, R.id.in_xieyi_address, "field 'in_xieyi_address'", LinearLayout.class);
        target.in_address = Utils.findRequiredViewAsType(source, R.id.in_address, "field 'in_address'", LinearLayout.class);
        target.in_detail = Utils.findRequiredViewAsType(source, R.id.in_detail, "field 'in_detail'", LinearLayout.class);
        target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_aftersale_num = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_num, "field 'tv_aftersale_num'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        // Field and id differ here: tv_type is read from tv_aftersale_type, so a rename on either
        // side needs this line changed.
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_type, "field 'tv_type'", TextView.class);
        target.tv_state_reason = Utils.findRequiredViewAsType(source, R.id.tv_state_reason, "field 'tv_state_reason'", TextView.class);
        target.rl_bt = Utils.findRequiredViewAsType(source, R.id.rl_bt, "field 'rl_bt'", RelativeLayout.class);
        // A view that is both a field and a click target is found once. The same instance is cast
        // for the field, given the listener and remembered for unbind().
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1' and method 'onClick'");
        target.tv_1 = Utils.castView(view, R.id.tv_1, "field 'tv_1'", TextView.class);
        tv1View = view;
        // The debouncing listener drops clicks that arrive before the previous one is dispatched,
        // so a quick double tap reaches onClick once. The activity tells the buttons apart by the
        // id of the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2' and method 'onClick'");
        target.tv_2 = Utils.castView(view, R.id.tv_2, "field 'tv_2'", TextView.class);
        tv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_add_name = Utils.findRequiredViewAsType(source, R.id.tv_add_name, "field 'tv_add_name'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_kuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tv_kuaidi'", TextView.class);
        target.getTv_kuaidi_num = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_num, "field 'getTv_kuaidi_num'", TextView.class);
        // The view with id tv_enter_kuaidi is cast to ImageView for field iv_enter, so it must be
        // an ImageView or castView fails.
        view = Utils.findRequiredView(source, R.id.tv_enter_kuaidi, "field 'iv_enter' and method 'onClick'");
        target.iv_enter = Utils.castView(view, R.id.tv_enter_kuaidi, "field 'iv_enter'", ImageView.class);
        ivEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        // Bound for its click only; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.title_close, "method 'onClick'");
        titleCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onClick'");
        tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleDetailActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the layout views; activity code running after
        // unbind() will see these fields as null.
        target.title_name = null;
        target.in_head = null;
        target.in_xieyi = null;
        target.in_xieyi_address = null;
        target.in_address = null;
        target.in_detail = null;
        target.iv_state = null;
        target.tv_state = null;
        target.tv_aftersale_num = null;
        target.tv_order_num = null;
        target.tv_date = null;
        target.tv_reason = null;
        target.tv_num = null;
        target.tv_name = null;
        target.tv_money = null;
        target.tv_type = null;
        target.tv_state_reason = null;
        target.rl_bt = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_add_name = null;
        target.tv_address = null;
        target.tv_phone = null;
        target.tv_kuaidi = null;
        target.getTv_kuaidi_num = null;
        target.iv_enter = null;
        target.tv_refund = null;
        target.tv_beizhu = null;

        // The anonymous listeners hold the activity, so removing them from the remembered views
        // ends that link.
        tv1View.setOnClickListener(null);
        tv1View = null;
        tv2View.setOnClickListener(null);
        tv2View = null;
        ivEnterView.setOnClickListener(null);
        ivEnterView = null;
        titleCloseView.setOnClickListener(null);
        titleCloseView = null;
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
    }
}
