/*
 * Feeds a tabbed ViewPager with two fragments: position 0 is AccessusersFragment and position 1 is
 * ProductviewsFragment. Each is created on first request and then reused from its field; tab count
 * and titles come from tabTitle.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsavex.groupbuy.Fragment.AccessusersFragment;
import com.belsavex.groupbuy.Fragment.ProductviewsFragment;

public class StoretrafficAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    private ProductviewsFragment Productviews;
    private AccessusersFragment Accessusers;


    public StoretrafficAdapter(FragmentManager fm, String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (Accessusers == null) {
                Accessusers = new AccessusersFragment();
            }
            return Accessusers;
        } else if (position == 1) {
            if (Productviews == null) {
                Productviews = new ProductviewsFragment();
            }
            return Productviews;
        }
        // Any position other than 0 or 1 gets null, so fragments exist for two tabs at most.
        return null;
    }

    @Override
    public int getCount() {
        // Page count follows the array length, not the number of fragments.
        return tabTitle.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
