/*
 * Binds IncomesearchActivity's views into its fields and connects the close image and the search
 * text to the activity's onClick. The pull-to-refresh frame, load-more container, list, error
 * container and edit text are looked up only by type. unbind nulls every field and removes both
 * click listeners, and it may run once.
 */
package com.belsavex.groupbuy.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class IncomesearchActivity_ViewBinding implements Unbinder {
    private IncomesearchActivity target;

    private View view2131296498;
    private View view2131297519;

    public IncomesearchActivity_ViewBinding(IncomesearchActivity target) {
        // Searches from the decor view, so the activity's layout has to be inflated before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public IncomesearchActivity_ViewBinding(final IncomesearchActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws with this description if the id is not in the layout.
        view = Utils.findRequiredView(source, R.id.but_close_incomesearch, "field 'but_close_incomesearch' and method 'onClick'");
        target.but_close_incomesearch = Utils.castView(view, R.id.but_close_incomesearch, "field 'but_close_incomesearch'", ImageView.class);
        // Kept so that unbind can remove this view's listener.
        view2131296498 = view;
        // The debouncing listener drops rapid repeat clicks before forwarding them to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ptr_customer = Utils.findRequiredViewAsType(source, R.id.ptr_customer, "field 'ptr_customer'", PtrClassicFrameLayout.class);
        target.loadcustomer = Utils.findRequiredViewAsType(source, R.id.loadcustomer, "field 'loadcustomer'", LoadMoreListViewContainer.class);
        target.list_customer = Utils.findRequiredViewAsType(source, R.id.list_customer, "field 'list_customer'", ListView.class);
        // The field rl_error is filled from the layout id errorContainer, so renaming either one
        // means updating this line.
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'onClick'");
        target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
        // Kept so that unbind can detach the search text's listener.
        view2131297519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edit_searchresult = Utils.findRequiredViewAsType(source, R.id.edit_searchresult, "field 'edit_searchresult'", EditText.class);
    }

    @Override
    public void unbind() {
        IncomesearchActivity target = this.target;
        // A repeated unbind throws because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.but_close_incomesearch = null;
        target.ptr_customer = null;
        target.loadcustomer = null;
        target.list_customer = null;
        target.rl_error = null;
        target.text_search = null;
        target.edit_searchresult = null;

        // Detaching both listeners releases their references to the activity.
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131297519.setOnClickListener(null);
        view2131297519 = null;
    }
}
