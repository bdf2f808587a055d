/*
 * Binds the row views of an order list item into OrderAdapter.ViewHolder and releases them again.
 * The constructor finds each view by id in the inflated row and assigns it to the matching holder
 * field. unbind clears those fields and may run only once per binding.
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

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private OrderAdapter.ViewHolder target;

    @UiThread
    public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view is not of the given
        // class; the quoted field text goes into that error message.
        target.childListView = Utils.findRequiredViewAsType(source, R.id.clv, "field 'childListView'", ChildListView.class);
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
        target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
        target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
        target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAdapter.ViewHolder target = this.target;
        // A second unbind call finds the target already null and throws, so each binding must be
        // unbound exactly once.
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
