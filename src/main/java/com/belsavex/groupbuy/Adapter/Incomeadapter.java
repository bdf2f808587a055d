/*
 * Supplies the three income tab pages to a pager, taking page count and titles from tabTitle.
 * getItem creates each page's fragment on first request, passing it the sign given at
 * construction, and afterwards returns that same instance for its position. Only positions 0, 1
 * and 2 have pages; any other position gets null.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsavex.groupbuy.Fragment.InvalidFragment;
import com.belsavex.groupbuy.Fragment.ReceivedaccountFragment;
import com.belsavex.groupbuy.Fragment.TobepaidFragment;

public class Incomeadapter extends FragmentStatePagerAdapter {
    private ReceivedaccountFragment Receivedaccount;
    private TobepaidFragment tobepaid;
    private InvalidFragment invalid;
    private String[] tabTitle;
    /**
     * The "-1" default is always replaced by the constructor's argument.
     */
    private String sign="-1";

    public Incomeadapter(FragmentManager fm, String[] tabTitle,String sign) {
        super(fm);
        this.tabTitle = tabTitle;
        this.sign = sign;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            if (Receivedaccount == null) {
                Receivedaccount = new ReceivedaccountFragment(this.sign);
            }
            fragment = Receivedaccount;

        }else if (position == 1) {
            if (tobepaid == null) {
                tobepaid = new TobepaidFragment(this.sign);
            }
            fragment = tobepaid;

        }else if (position == 2) {
            if (invalid == null) {
                invalid = new InvalidFragment(this.sign);
            }
            fragment = invalid;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The count comes from tabTitle, so its length decides how many of the three positions the
        // pager asks for.
        return tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitle[position];
    }

}
