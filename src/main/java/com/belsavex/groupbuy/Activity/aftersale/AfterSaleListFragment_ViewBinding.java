/*
 * Binds AfterSaleListFragment's RecyclerView, refresh layout and error container by resource id
 * under a given root view; unbind() clears them once.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AfterSaleListFragment_ViewBinding implements Unbinder {
    private AfterSaleListFragment target;

    /**
     * The root view to search is passed in. rl_error is read from id errorContainer and listView
     * from listview, so renaming those layout ids requires changes here.
     */
    public AfterSaleListFragment_ViewBinding(AfterSaleListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AfterSaleListFragment target = this.target;
        // A second unbind() throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.refreshLayout = null;
        target.rl_error = null;
    }
}
