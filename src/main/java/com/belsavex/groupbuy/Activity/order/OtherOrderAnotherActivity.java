/*
 * Shows own and team orders for one platform as two OtherOrderSelfFragment pages in a ViewPager
 * kept in step with a two-segment tab. The platform and starting page arrive as extras injected
 * into platfrom and type. The title popup can switch platform later, which rebuilds both fragments
 * with the new source while keeping the selected page. A help row opens XieyiActivity.
 */
package com.belsavex.groupbuy.Activity.order;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belsavex.groupbuy.Activity.XieyiActivity;
import com.belsavex.groupbuy.Adapter.PlatformAdapter;
import com.belsavex.groupbuy.Adapter.ViewPagerAdater;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

public class OtherOrderAnotherActivity extends BaseActivity {

    /**
     * Platform code from the "platform" extra, or 0 if the extra is absent. It is only read in
     * init.
     */
    int platfrom;

    /**
     * Index of the page and tab shown first: 0 for own orders, 1 for team orders.
     */
    int type;

    TextView title_name;

    RelativeLayout rl_title_name;



    SegmentTabLayout tab1;
    LinearLayout ll;
    ImageView iv;
    ViewPager vp;
    ImageView title_close;

    View line;

    private ViewPagerAdater adater;
    private PlatformAdapter platformAdapter;
    private PopupWindow popupWindow;
    private int source = 1;
    private String[] cat = {"我的订单", "团队订单"};
    private List<Fragment> list = new ArrayList<>();
    private List<String> platList = new ArrayList<>();
    private String platName = "淘宝/天猫";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_order_another;
    }

    /**
     * Click entry point. rl_title_name opens the platform popup, title_close finishes, and
     * ll_shuoming opens XieyiActivity with a title and the id string "32" as extras.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_title_name:
                initPopwindow();
                break;
            case R.id.title_close:
                finish();
                break;
            case R.id.ll_shuoming:
                Intent intent = new Intent();
                intent.setClass(this, XieyiActivity.class);
                intent.putExtra("title", "订单助手解答");
                intent.putExtra("id", "32");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before platfrom and type are read below, since the injection is what sets them
        // from the intent.
        ARouter.getInstance().inject(this);
        iv.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
        platList.add("淘宝/天猫");
        platList.add("京东");
        platList.add("拼多多");

        list = new ArrayList<>();

        // source copies the code unchanged. The title maps 1 and 2 to the first two names, and
        // every other value, including 0, to the third.
        source = platfrom;
        if (platfrom == 1) {
            platName = "淘宝/天猫";
        } else if (platfrom == 2) {
            platName = "京东";
        } else {
            platName = "拼多多";
        }
        title_name.setText(platName);

        initViewpager();
    }


    private void initViewpager() {
        list.clear();
        // The second argument is the fragment's order kind: 0 for the own-orders page and 1 for
        // team orders, matching the order of cat.
        list.add(OtherOrderSelfFragment.newInstance(source, 0));
        list.add(OtherOrderSelfFragment.newInstance(source, 1));
        tab1.setTabData(cat);


        adater = new ViewPagerAdater(getSupportFragmentManager(), list);
        vp.setAdapter(adater);
        // The tab and the pager are both set to the same index. Tab clicks drive the pager, and a
        // swipe moves the tab.
        tab1.setCurrentTab(type);
        vp.setCurrentItem(type);
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab1.setCurrentTab(position);
            }
        });
        tab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Replaces both fragments with ones built for the new source and installs a new adapter, then
     * reopens the page the tab currently shows. The page change listener added in initViewpager
     * stays on vp. The tab listener set here replaces the earlier one and behaves the same way.
     */
    private void seletSource() {
        list.clear();
        list.add(OtherOrderSelfFragment.newInstance(source, 0));
        list.add(OtherOrderSelfFragment.newInstance(source, 1));


        adater = new ViewPagerAdater(getSupportFragmentManager(), list);
        vp.setAdapter(adater);
        vp.setCurrentItem(tab1.getCurrentTab());
        tab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    /**
     * Same dropdown as the order list screen, but a selection calls seletSource to rebuild the
     * pages instead of refetching a list.
     */
    private void initPopwindow() {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_other_order, null);

        ListView popupListView = contentView.findViewById(R.id.clv);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, -3, true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        platformAdapter = new PlatformAdapter(this, platList, platName);
        popupListView.setAdapter(platformAdapter);

        popupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row position sets source in platList order: first row 1, second 2, third 3.
                platName = platList.get(position);
                title_name.setText(platName);

                switch (platName) {
                    case "淘宝/天猫":
                        source = 1;
                        break;
                    case "京东":
                        source = 2;
                        break;
                    case "拼多多":
                        source = 3;
                        break;
                }
                seletSource();
                popupWindow.dismiss();
            }
        });

        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back closes only the popup and consumes the key.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // API 24 uses absolute placement instead: x 0, and y at ll's screen top plus its height,
        // just below the bar.
        if (Build.VERSION.SDK_INT != 24) {
            popupWindow.showAsDropDown(ll);
        } else {
            /**适配7.0*/
            int[] pos = new int[2];
            ll.getLocationOnScreen(pos);

            int xoff = pos[0];
            int yoff = pos[1];

            popupWindow.showAtLocation(ll, Gravity.NO_GRAVITY,
                    0, yoff + ll.getHeight());
        }
    }


}
