/*
 * Connects the fields of one OrderSearchAdapter.ViewHolder to the views inside a single inflated
 * order row, and lets the binding be released later. The constructor fills every field and unbind
 * clears each one again, so a holder is only usable between those two calls.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;

public class OrderSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderSearchAdapter.ViewHolder target;

    /**
     * Looks up each required child of source by id and stores it on target. A missing or wrongly
     * typed view makes the lookup throw, and the quoted field name is what appears in that error
     * message.
     */
    @UiThread
    public OrderSearchAdapter$ViewHolder_ViewBinding(OrderSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.childListView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'childListView'", ChildListView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    }

    /**
     * Clears the stored target first, so a second call finds null and throws instead of silently
     * unbinding twice; then drops every view reference the constructor set.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderSearchAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.childListView = null;
        target.tv_state = null;
        target.tv_all_money = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.iv_more = null;
    }
}
