/*
 * Binds the list, the error container and three tab TextViews of a TeamlistFragment layout into
 * the fragment's fields, and wires each tab's clicks to the fragment's onClick. The tab views are
 * also kept here so unbind can remove their listeners after the fragment's own fields have been
 * cleared. unbind throws if it is called a second time.
 */
package com.belsavex.groupbuy.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

public class TeamlistFragment_ViewBinding implements Unbinder {
    private TeamlistFragment target;

    private View viewZhoubang;
    private View viewYuebang;
    private View viewZongbang;

    public TeamlistFragment_ViewBinding(final TeamlistFragment target, View source) {
        this.target = target;

        target.list_list = Utils.findRequiredViewAsType(source, R.id.list_list, "field 'list_list'", ListView.class);
        // The error container is looked up by the errorContainer id, not by the field's own name.
        target.rl_error = Utils.findRequiredViewAsType(source, R.id.errorContainer, "field 'rl_error'", AutoRelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.zhoubang, "field 'zhoubang' and method 'onClick'");
        target.zhoubang = Utils.castView(view, R.id.zhoubang, "field 'zhoubang'", TextView.class);
        viewZhoubang = view;
        // All three tabs share the fragment's single onClick, which switches on the view id to
        // pick the period. Taps repeated in quick succession are dropped by the debouncing
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yuebang, "field 'yuebang' and method 'onClick'");
        target.yuebang = Utils.castView(view, R.id.yuebang, "field 'yuebang'", TextView.class);
        viewYuebang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.zongbang, "field 'zongbang' and method 'onClick'");
        target.zongbang = Utils.castView(view, R.id.zongbang, "field 'zongbang'", TextView.class);
        viewZongbang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamlistFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so any later unbind fails at once with the exception above.
        this.target = null;

        target.list_list = null;
        target.rl_error = null;
        target.zhoubang = null;
        target.yuebang = null;
        target.zongbang = null;

        // Removing the listeners releases their captured reference to the fragment, since each
        // anonymous listener holds it through target.
        viewZhoubang.setOnClickListener(null);
        viewZhoubang = null;
        viewYuebang.setOnClickListener(null);
        viewYuebang = null;
        viewZongbang.setOnClickListener(null);
        viewZongbang = null;
    }
}
