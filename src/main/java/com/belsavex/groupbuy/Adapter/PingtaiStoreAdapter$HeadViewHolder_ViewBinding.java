/*
 * Connects the fields of a PingtaiStoreAdapter.HeadViewHolder to the child views of its row, and
 * later releases them. The constructor looks up each view by id with Butter Knife's
 * Utils.findRequiredViewAsType, which throws if a view is missing or has another type. unbind sets
 * every one of those fields back to null.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.RoundImageView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

public class PingtaiStoreAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that is how a second unbind call is detected.
     */
    private PingtaiStoreAdapter.HeadViewHolder target;

    /**
     * Must receive the row's inflated view as source, because every field is required and a
     * missing id throws here.
     */
    @UiThread
    public PingtaiStoreAdapter$HeadViewHolder_ViewBinding(PingtaiStoreAdapter.HeadViewHolder target, View source) {
        this.target = target;

        target.mainImg = Utils.findRequiredViewAsType(source, R.id.mainImg, "field 'mainImg'", RoundImageView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.orderCount = Utils.findRequiredViewAsType(source, R.id.orderCount, "field 'orderCount'", TextView.class);
        target.diffPrice = Utils.findRequiredViewAsType(source, R.id.diffPrice, "field 'diffPrice'", TextView.class);
        target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goodsPrice, "field 'goodsPrice'", TextView.class);
        target.text_edit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'text_edit'", TextView.class);
        target.auto_detail = Utils.findRequiredViewAsType(source, R.id.auto_detail, "field 'auto_detail'", AutoLinearLayout.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    }

    @Override
    public void unbind() {
        PingtaiStoreAdapter.HeadViewHolder target = this.target;
        // A second call to unbind throws IllegalStateException instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before the holder's fields are released.
        this.target = null;

        target.mainImg = null;
        target.goodsName = null;
        target.price = null;
        target.orderCount = null;
        target.diffPrice = null;
        target.goodsPrice = null;
        target.text_edit = null;
        target.auto_detail = null;
        target.share = null;
        target.report = null;
    }
}
