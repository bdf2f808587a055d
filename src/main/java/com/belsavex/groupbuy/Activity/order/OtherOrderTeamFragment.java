/*
 * Builds the same four-tab pager of OtherOrderListFragment pages as the self-order screen, with a
 * different second title. It reuses that screen's layout, which must contain the tab and viewPager
 * ids.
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

public class OtherOrderTeamFragment extends BaseFragment {
    private static final String PARAMETER = "type";
    private static final String PARAMETER_ONE = "source";


    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> list = new ArrayList<>();
    private ViewPagerAdater adater;
    /**
     * Titles pair by index with the pages built in init, whose first arguments are 3, 0, 1 and 2.
     */
    private String[] mtitles = {"全部", "未结算", "已结算", "已失效"};

    /**
     * The two ints are stored under "source" and "type"; init passes type as each page's second
     * argument and source as its third.
     */
    public static OtherOrderTeamFragment newInstance(int source,int type) {
        OtherOrderTeamFragment f = new OtherOrderTeamFragment();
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

        // Recreating the list stops a second init from appending four more pages.
        list = new ArrayList<>();
        list.clear();

        // The tab's status code goes first, and the list fragment sends it to the server as
        // status.
        list.add(OtherOrderListFragment.newInstance(3,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));
        list.add(OtherOrderListFragment.newInstance(0,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));
        list.add(OtherOrderListFragment.newInstance(1,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));
        list.add(OtherOrderListFragment.newInstance(2,getArguments().getInt(PARAMETER),getArguments().getInt(PARAMETER_ONE)));

        //设置ViewPager的适配器
        adater = new ViewPagerAdater(getChildFragmentManager(), list);
        viewPager.setAdapter(adater);
        tab.setViewPager(viewPager, mtitles);
        // Keeps all four pages alive, since at most three neighbours ever lie off-screen.
        viewPager.setOffscreenPageLimit(4);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
