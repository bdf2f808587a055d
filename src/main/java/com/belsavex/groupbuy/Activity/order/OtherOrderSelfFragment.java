/*
 * Hosts four tabs of OtherOrderListFragment in a ViewPager with a SlidingTabLayout, one tab per
 * order status, and all four share the source and type given to newInstance. init builds the pages
 * in the same order as mtitles, so page i of the list appears under title i.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Adapter.ViewPagerAdater;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

public class OtherOrderSelfFragment extends BaseFragment {
    private static final String PARAMETER = "type";
    private static final String PARAMETER_ONE = "source";


    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> list = new ArrayList<>();
    private ViewPagerAdater adater;
    private String[] mtitles = {"全部", "已付款", "已结算", "已失效"};

    /**
     * The parameter order here is (source, type), unlike OtherOrderListFragment.newInstance.
     */
    public static OtherOrderSelfFragment newInstance(int source,int type) {
        OtherOrderSelfFragment f = new OtherOrderSelfFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMETER_ONE,source);
        args.putInt(PARAMETER,type);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_order_self;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // A fresh list on each init stops a repeated init from adding a second set of four pages.
        list = new ArrayList<>();
        list.clear();

        // The first argument, 3, 0, 1 and 2 for the four tabs, becomes the list request's status;
        // this fragment's type fills the second slot and its source the third.
        list.add(OtherOrderListFragment.newInstance(3,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));
        list.add(OtherOrderListFragment.newInstance(0,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));
        list.add(OtherOrderListFragment.newInstance(1,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));
        list.add(OtherOrderListFragment.newInstance(2,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));

        //设置ViewPager的适配器
        adater = new ViewPagerAdater(getChildFragmentManager(), list);
        viewPager.setAdapter(adater);
        tab.setViewPager(viewPager, mtitles);
        // A limit of 4 covers all three neighbours of any tab, so no page is destroyed and
        // reloaded when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
