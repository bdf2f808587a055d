/*
 * Lists the user's orders for one shopping platform in a pull-to-refresh RecyclerView, fetched ten
 * at a time from a paged POST endpoint. Every request sends three filter fields: source is the
 * platform, picked from a dropdown popup under the title bar; type is own or team orders, from the
 * segment tab; status comes from the four-entry tab. Each filter change goes through setPage,
 * which resets to page 1 and calls getList. A pull-down refresh does the same, while a pull-up
 * first increments page. The response callback either replaces or appends to the shared list that
 * OtherOrderRVAdapter displays.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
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
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belsavex.groupbuy.Adapter.OtherOrderRVAdapter;
import com.belsavex.groupbuy.Adapter.PlatformAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OtherBean;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View fields are assigned by OtherOrderActivity_ViewBinding, so they stay package-private and are
 * set only while that binding is in place.
 */
public class OtherOrderActivity extends BaseActivity {

    TextView title_name;
    SmartRefreshLayout refreshLayout;
    RecyclerView listView;
    RelativeLayout rl_error;

    CommonTabLayout tab;
    SegmentTabLayout tab1;
    LinearLayout ll;
    ImageView iv;

    private OtherOrderRVAdapter adapter;
    private PlatformAdapter platformAdapter;
    private PopupWindow popupWindow;
    /**
     * Platform code sent as "source": 1, 2 or 3 for the first, second and third entry of platList.
     * The default 1 matches the initial platName.
     */
    private int source = 1;
    /**
     * Server status code. The default 3 is what the first tab maps to, so the first load matches
     * the tab shown.
     */
    private int status = 3;
    private int type = 0;// 0个人 1团队

    private String[] mtitles = {"全部", "已付款", "已结算", "已失效"};
    private String[] cat = {"我的订单", "团队订单"};
    private ArrayList<CustomTabEntity> titles = new ArrayList<>();
    private List<OtherBean> list = new ArrayList<>();
    private List<String> platList = new ArrayList<>();
    /**
     * 1-based page number sent as "current". The callback reads it again to decide between
     * replacing and appending rows.
     */
    private int page = 1;
    private String platName = "淘宝/天猫";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_order;
    }

    /**
     * Click entry point wired by the binding class. The title text and the arrow icon beside it
     * both open the platform popup, and the close button ends the activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_name:
                initPopwindow();
                break;
            case R.id.title_raw:
                initPopwindow();
                break;
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        iv.setVisibility(View.VISIBLE);
        title_name.setText(platName);
        // The order of these entries must match the source codes chosen in the popup's switch.
        platList.add("淘宝/天猫");
        platList.add("京东");
        platList.add("拼多多");
        initRecycleView();
        // Initial load with the default filters: platform 1, own orders, all statuses.
        setPage();

    }

    /**
     * Builds a new popup on each call, listing platList with the current platName passed to
     * PlatformAdapter, and shows it under the title bar ll.
     */
    private void initPopwindow() {
        // 一个自定义的布局，作为显示的内容
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.pop_other_order, null);

        ListView popupListView = contentView.findViewById(R.id.clv);
        // Focus on the content view lets the key listener below receive the back key while the
        // popup is open.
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

                // Choosing a row updates the title and source, reloads from page 1, then closes
                // the popup. For example, tapping the second row sets source 2 and requests page 1
                // again.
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
                setPage();
                popupWindow.dismiss();
            }
        });

        contentView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back dismisses only the popup and consumes the event, so the activity stays
                // open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        // On API 24 the popup is instead placed at absolute screen coordinates: x 0, and y equal
        // to the bar's top on screen plus its height. This keeps it just below ll.
        if (Build.VERSION.SDK_INT != 24) {
            popupWindow.showAsDropDown(ll);
        } else {
            /**适配7.0*/
            int[] pos=new int[2];
            ll.getLocationOnScreen(pos);

            int xoff=pos[0];
            int yoff=pos[1];

            popupWindow.showAtLocation(ll, Gravity.NO_GRAVITY,
                    0, yoff+ll.getHeight());
        }
    }

    private void initRecycleView() {


        // tab1 switches between own orders (position 0) and team orders (position 1), and that
        // position is sent directly as type.
        tab1.setTabData(cat);

        for (String s : mtitles) {
            titles.add(new TItleBean(s));
        }
        tab.setTabData(titles);

        tab1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                type = position;
                setPage();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Tab positions do not equal server status codes: positions 0, 1, 2 and 3 send status 3,
        // 0, 1 and 2. For example, tapping the third tab sends status 1.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        status = 3;
                        break;
                    case 1:
                        status = 0;
                        break;
                    case 2:
                        status = 1;
                        break;
                    case 3:
                        status = 2;
                        break;
                }
                setPage();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        adapter = new OtherOrderRVAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);  //设置为纵向布局
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down refresh resets paging exactly as setPage does.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. The callback steps it back if that page
                // turns out empty or fails.
                page++;
                getList();
            }
        });

    }

    /**
     * Shared by every filter change. Restarting at page 1 makes the callback clear the old rows
     * before adding the new ones.
     */
    public void setPage() {
        page = 1;
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        // This page size of 10 must match the size check in the callback that detects the last
        // page.
        params.put("size", 10);
        params.put("source", source);
        params.put("status", status);
        params.put("type", type);

        HttpRequest.registerpost(this, params, MyApplication.PORT + "member-provider/api/jm-user-fenxiao50/getListBySource",
                1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String response, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(response);

                        // Page 1 replaces the list, but only once the response arrives, so old
                        // rows stay visible until then. finishRefresh is called here even for
                        // loads started by setPage rather than by a pull.
                        if (page == 1) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }

                        // The code is compared as a trimmed string, so "200" with surrounding
                        // spaces still counts as success.
                        if (jsonObject.getString("code").trim().equals("200")) {
                            JSONArray array = jsonObject.getJSONArray("rows");

                            if (array != null && array.size() > 0) {
                                rl_error.setVisibility(View.GONE);
                                List<OtherBean> bbList = new ArrayList<>();
                                for (int i = 0; i < array.size(); i++) {
                                    OtherBean listBean = array.getObject(i, OtherBean.class);
                                    bbList.add(listBean);
                                }
                                list.addAll(bbList);
                                adapter.notifyDataSetChanged();
                                // A short page marks the end. With 23 orders, pages 1 and 2 bring
                                // 10 each and page 3 brings 3, which stops further load-more.
                                if (bbList.size() < 10) {//已经加载了全部消息
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty page 1 shows the empty-state layout. An empty later
                                // page undoes the increment, so page again points at the last page
                                // that had rows.
                                if (page == 1) {
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, jsonObject.getString("code"), "您还没有订单哟~", R.mipmap.nodata_tu);
                                } else {
                                    page--;
                                    refreshLayout.finishLoadMoreWithNoMoreData();//已经加载了全部消息
                                }
                            }
                        } else {
                            // A non-200 code is handled like an empty result, except that a failed
                            // load-more is reported with finishLoadMore(false).
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, jsonObject.getString("code"), "您还没有订单哟~", R.mipmap.nodata_tu);
                            } else {
                                page--;
                                refreshLayout.finishLoadMore(false);
                            }
                        }

                    }
                });
    }


}
