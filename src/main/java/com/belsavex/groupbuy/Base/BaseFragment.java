/*
 * Base for the app's fragments. onCreateView inflates the layout that the subclass names, binds
 * its views with ButterKnife and only then calls init, so init can already use bound fields.
 * onDestroyView releases that binding again. The public helpers pass straight through to the
 * hosting BaseActivity.
 */
package com.belsavex.groupbuy.Base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 碎片基类：加载布局、绑定控件后调用 init；公共方法交给所在的 BaseActivity。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; it is null before the first view is
     * created.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs after bind, so subclasses may use their bound fields here; savedInstanceState is
        // passed on as is and may be null.
        init(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields must not be used until onCreateView binds them
        // again.
        unbinder.unbind();
    }

    /**
     * Does nothing here; subclasses override it and switch on the view id.
     */
    public void onClick(View v) {
    }

    /**
     * Every helper below needs the fragment to be attached to an activity that is a BaseActivity.
     */
    private BaseActivity base() {
        return (BaseActivity) getActivity();
    }

    public void showErrorLayout(View view, View.OnClickListener listener, String result, String tip, int id) {
        base().showErrorLayout(view, listener, result, tip, id);
    }

    public void integralUseDefaultHeader(PtrFrameLayout with, LoadMoreListViewContainer loadMoreContainer) {
        base().integralUseDefaultHeader(with, loadMoreContainer);
    }

    public void backgroundAlpha(float bgAlpha) {
        base().backgroundAlpha(bgAlpha);
    }

    public int getNavigationBarHeight(Context context) {
        return base().getNavigationBarHeight(context);
    }
}
