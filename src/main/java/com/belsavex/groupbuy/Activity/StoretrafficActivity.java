/*
 * Shows two pages in a ViewPager linked to a SlidingTabLayout, and closes when the close image is
 * tapped. AccessusersFragment reports a count through the CallBackValue interface, and the
 * activity writes it into the first tab's title.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Adapter.StoretrafficAdapter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Fragment.AccessusersFragment;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

public class StoretrafficActivity extends BaseActivity implements AccessusersFragment.CallBackValue{

    /**
     * Package-private so StoretrafficActivity_ViewBinding can assign them.
     */
    SlidingTabLayout tabLayout_store;
    ViewPager view_pager;

    ImageView but_close_store;

    /**
     * Only the close image's id is handled; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.but_close_store:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_traffic;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        // With two pages, a limit of 2 keeps both pages' fragments alive.
        view_pager.setOffscreenPageLimit(2);
        // The first title starts with a count of 0 until SendMessageValue replaces it.
        view_pager.setAdapter(new StoretrafficAdapter(getSupportFragmentManager(), new String[]{"访问用户(0)","商品浏览量"}));
        tabLayout_store.setViewPager(view_pager);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still showing so it does not outlive the activity.
        CustomToast.INSTANCE.cancelToast();
    }

    @Override
    public void SendMessageValue(String strValue) {
        // Index 0 is the first tab. A value of "12" gives the same prefix followed by "(12)".
        TextView textView = tabLayout_store.getTitleView(0);
        textView.setText("访问用户("+strValue+")");

    }
}
