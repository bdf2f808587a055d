/*
 * Supplies the profit pages of a ViewPager, with titles from the array given at construction.
 * getItem creates the platform fragment for position 0 and the other fragment for position 1 on
 * first request, and returns the same instance afterwards. Any other position gets null. getCount
 * is the length of the title array, so that length sets how many pages are requested.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsavex.groupbuy.Fragment.OtherprofitFragment;
import com.belsavex.groupbuy.Fragment.PlatformprofitFragment;

public class ProfitAdapter extends FragmentStatePagerAdapter {
    private PlatformprofitFragment Platformprofit;
    private OtherprofitFragment Otherprofit;
    private String[] tabTitle;

    public ProfitAdapter(FragmentManager fm,String[] tabTitle) {
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            if (Platformprofit == null) {
                Platformprofit = new PlatformprofitFragment();
            }
            return Platformprofit;
        }else if (position == 1){
            if (Otherprofit == null){
                Otherprofit = new OtherprofitFragment();
            }
            return Otherprofit;
        }
        return null;
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }
}
