/*
 * Pager adapter that supplies one search-result fragment per tab, each built with the same search
 * content string. The number of pages and their titles come from tabTitle. Positions 0 to 3 each
 * map to their own fragment type. getItem creates each of those fragments on first request and
 * returns the cached instance after that.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsavex.groupbuy.Fragment.JingdongFragment;
import com.belsavex.groupbuy.Fragment.JumiFragment;
import com.belsavex.groupbuy.Fragment.PinduoduoFragment;
import com.belsavex.groupbuy.Fragment.TaobaoFragment;
import com.belsavex.groupbuy.Fragment.WeipinhuiFragment;

public class SearchAdapter extends FragmentStatePagerAdapter {
    /**
     * getCount and getPageTitle both read this array, so its length sets the number of pages and
     * each index gives that page's title.
     */
    private String[] tabTitle;
    private JumiFragment jumi;
    private TaobaoFragment taobao;
    private JingdongFragment jingdong;
    private PinduoduoFragment pinduoduo;
    private WeipinhuiFragment weipinhhui;
    /**
     * Fixed at construction and handed to each fragment's constructor when that fragment is first
     * created.
     */
    private String content = "";

    public SearchAdapter(FragmentManager fm, String[] tabTitle, String content) {
        super(fm);
        this.tabTitle = tabTitle;
        this.content = content;

    }

    @Override
    public Fragment getItem(int position) {
        // The cached fields make repeated getItem calls for a position return the same fragment,
        // even though FragmentStatePagerAdapter may call getItem again after it destroys a page's
        // fragment.
        if (position == 0) {
            if (jumi == null) jumi = new JumiFragment(content);
            return jumi;
        } else if (position == 1) {
            if (taobao == null) taobao = new TaobaoFragment(content);
            return taobao;
        } else if (position == 2) {
            if (jingdong == null) jingdong = new JingdongFragment(content);
            return jingdong;
        } else if (position == 3) {
            if (pinduoduo == null) pinduoduo = new PinduoduoFragment(content);
            return pinduoduo;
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
