/*
 * Supplies the four ranking pages to a ViewPager, building a new fragment per position and taking
 * the page count and titles from the caller's array.
 */
package com.belsavex.groupbuy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.belsavex.groupbuy.Fragment.IncomelistFragment;
import com.belsavex.groupbuy.Fragment.PerformancelistFragment;
import com.belsavex.groupbuy.Fragment.TeamlistFragment;
import com.belsavex.groupbuy.Fragment.TopsellinglistFragment;

/**
 * 客户排名的四个榜单页：0 业绩榜、1 团队榜、2 收益榜、3 热销榜，标题由调用方给出。
 */
public class Listadapter extends FragmentStatePagerAdapter {

    private String[] tabTitle;

    /**
     * tabTitle.length sets the page count; the four pages above are the most there are.
     */
    public Listadapter(FragmentManager fm, String[] tabTitle) {
        // FragmentStatePagerAdapter may destroy off-screen fragments and call getItem again later,
        // which is why getItem builds a new instance each time.
        super(fm);
        this.tabTitle = tabTitle;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map one to one. Any other position, including 3, falls through to the
        // hot-selling page, so a titles array longer than four would repeat that page.
        switch (position) {
            case 0:
                return new PerformancelistFragment();
            case 1:
                return new TeamlistFragment();
            case 2:
                return new IncomelistFragment();
            default:
                return new TopsellinglistFragment();
        }
    }

    @Override
    public int getCount() {
        return tabTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title array must be at least as long as the count, which it is by construction since
        // getCount returns its length.
        return tabTitle[position];
    }
}
