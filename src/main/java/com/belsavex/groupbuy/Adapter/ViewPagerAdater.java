package com.belsavex.groupbuy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以一组现成 Fragment 为页的 ViewPager 适配器（标题由各页面自己的 tab 控件给出）。
 */
public class ViewPagerAdater extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ViewPagerAdater(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the given instances. The pager adapter detaches and reattaches them rather than
        // building new ones, so each fragment must be unique in the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * One id per fragment object rather than per position: OtherOrderAnotherActivity sets a new
     * adapter with new fragments on the same pager when the platform changes, and the fragment
     * manager must not hand back the old page saved under the same position.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(fragments.get(position));
    }
}
