/*
 * Shows orders as six tabbed OrderListFragment pages and opens at the tab chosen by the injected
 * type. init injects type, registers with EventBus, builds the pages, links the ViewPager to the
 * tab strip and selects the starting tab; onDestroy unregisters. An OrderAllEvent returns to the
 * first tab. Header clicks and the floating button route to other screens or close this one.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Model.OrdeListRushEvent;
import com.belsavex.groupbuy.Model.OrderAllEvent;
import com.belsavex.groupbuy.R;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderActivity extends BaseActivity {
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.circle_button)
    DragFloatActionButton bt;


    @Autowired()
    int type;

    private List<Fragment> fragments;

    /**
     * Tab labels in page order are all, awaiting payment, awaiting shipment, awaiting receipt,
     * completed and cancelled; their positions must match the fragments added in init.
     */
    private String[] mtitles = {"全部", "待付款", "待发货", "待收货", "已完成","已取消"};

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_refund:
                ARouter.getInstance().build("/aftersale/after_sale").navigation();
                break;
            case R.id.ll_search:
                ARouter.getInstance().build("/order/search_order").navigation();
                break;
        }

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection has to run before setCurrentTab(type) below, or type would still be 0.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        fragments =new ArrayList<>();
        // The argument is not the tab index: tab 0 gets 5, tabs 1 to 4 get 1 to 4, and tab 5 gets
        // 0. So type 2 opens the third tab, whose fragment was built with 2.
        fragments.add(OrderListFragment.newInstance(5));
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));
        fragments.add(OrderListFragment.newInstance(0));


        MyFragmentAdapter myFragmentAdapter = new  MyFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(myFragmentAdapter);
        tab.setViewPager(viewPager,mtitles);
        tab.setCurrentTab(type);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ARouter.getInstance().build("/order/shop_cart").navigation();
            }
        });
        // With six pages, a limit of five keeps every other page alive from any position, so
        // switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(5);//缓存fragment的数量
    }

    public void setbt(){
        bt.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_order;
    }


    @Override
    public long StringToTimestamp(String time) {
        long currentTime = 0;
        try {
            Timestamp timestamps = Timestamp.valueOf(time);
           currentTime = timestamps.getTime() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentTime == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return currentTime;
    }

    /**
     * Serves pages straight from the activity's own list, so page count and order follow that
     * list.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderAllEvent event) {
        // Selects the first tab before posting OrdeListRushEvent to other subscribers.
        tab.setCurrentTab(0);
        EventBus.getDefault().post(new OrdeListRushEvent());
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

}
