/*
 * Binds the views of a TaobaoFragment layout into the fragment's fields and sends taps on three
 * sort-option containers to the fragment's onClick; unbind undoes all of it. The constructor looks
 * up each view by id in the given root and fails with the library's exception if a required view
 * is missing or has the wrong type. The three clickable views are also kept in this object so
 * their listeners can be detached later. unbind is meant to be called once per binding, and
 * afterwards the fragment holds none of these views.
 */
package com.belsavex.groupbuy.Fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TaobaoFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private TaobaoFragment target;

    /**
     * Kept apart from the fragment's fields so unbind can still clear the click listener after the
     * fragment field has been nulled.
     */
    private View viewXiaoliang;
    private View viewAutojiage;
    private View viewAutoYhq;

    public TaobaoFragment_ViewBinding(final TaobaoFragment target, View source) {
        this.target = target;

        target.mMainRefresh = Utils.findRequiredViewAsType(source, R.id.mMainRefresh, "field 'mMainRefresh'", SmartRefreshLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        // The error container is looked up by the errorContainer id, not by the field's own name.
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
        // Reused for each clickable view. Each view is found as a plain View, cast into the
        // fragment field, remembered here and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.xiaoliang, "field 'xiaoliang' and method 'onClick'");
        target.xiaoliang = Utils.castView(view, R.id.xiaoliang, "field 'xiaoliang'", AutoLinearLayout.class);
        viewXiaoliang = view;
        // All three listeners call the same fragment onClick, which has to tell them apart by the
        // clicked view's id. The debouncing base class drops taps repeated in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.autojiage, "field 'autojiage' and method 'onClick'");
        target.autojiage = Utils.castView(view, R.id.autojiage, "field 'autojiage'", AutoLinearLayout.class);
        viewAutojiage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.auto_yhq, "field 'auto_yhq' and method 'onClick'");
        target.auto_yhq = Utils.castView(view, R.id.auto_yhq, "field 'auto_yhq'", AutoLinearLayout.class);
        viewAutoYhq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.text_xiaoliang = Utils.findRequiredViewAsType(source, R.id.text_xiaoliang, "field 'text_xiaoliang'", TextView.class);
        target.xl_img = Utils.findRequiredViewAsType(source, R.id.xl_img, "field 'xl_img'", ImageView.class);
        target.img_jiege = Utils.findRequiredViewAsType(source, R.id.img_jiege, "field 'img_jiege'", ImageView.class);
        target.text_jiage = Utils.findRequiredViewAsType(source, R.id.text_jiage, "field 'text_jiage'", TextView.class);
        target.img_yhj = Utils.findRequiredViewAsType(source, R.id.img_yhj, "field 'img_yhj'", ImageView.class);
        target.text_yhj = Utils.findRequiredViewAsType(source, R.id.text_yhj, "field 'text_yhj'", TextView.class);
    }

    @Override
    public void unbind() {
        TaobaoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so a repeated call hits the exception above instead of
        // nulling the fields again.
        this.target = null;

        target.mMainRefresh = null;
        target.recyclerview = null;
        target.rl_error = null;
        target.xiaoliang = null;
        target.autojiage = null;
        target.auto_yhq = null;
        target.text_xiaoliang = null;
        target.xl_img = null;
        target.img_jiege = null;
        target.text_jiage = null;
        target.img_yhj = null;
        target.text_yhj = null;

        // Detaching the listeners drops the anonymous listener objects, each of which holds the
        // fragment through the captured target.
        viewXiaoliang.setOnClickListener(null);
        viewXiaoliang = null;
        viewAutojiage.setOnClickListener(null);
        viewAutojiage = null;
        viewAutoYhq.setOnClickListener(null);
        viewAutoYhq = null;
    }
}
