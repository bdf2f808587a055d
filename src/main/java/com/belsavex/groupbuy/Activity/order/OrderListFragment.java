/*
 * Shows one tab of paged orders in a RecyclerView with pull-to-refresh and load-more. The order
 * status comes from the int argument set by newInstance. getList posts that status and the current
 * page to the order list endpoint; in the callback it replaces the list on page 1 or appends on
 * later pages, then notifies the adapter. Reloads from page 1 go through setPage, which runs when
 * the tab becomes visible after init, when the adapter calls back, and when an OrdeListRushEvent
 * arrives. The fragment stays registered on the default EventBus from onCreate to onDestroy.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.OrderListAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrdeListRushEvent;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListFragment extends BaseFragment{
    /**
     * Filled by OrderListFragment_ViewBinding; null until that binding has run and again after its
     * unbind.
     */
    RecyclerView listView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rl_error;
    /**
     * Bundle key for the status argument, despite its name; newInstance writes it and getList
     * reads it on every request.
     */
    private static final String PARAMETER = "title";
    private int type;
    private List<OrderBean> list = new ArrayList<>();
    private OrderListAdapter adapter;
    /**
     * 1-based page to request next: reset to 1 for refresh, incremented for load-more, and stepped
     * back when a later page comes back empty or fails.
     */
    private int page = 1;
    /**
     * Set in init so that setUserVisibleHint does not call getList before the views and adapter
     * exist.
     */
    private boolean isViewInitFinished;

    public static OrderListFragment newInstance(int title) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMETER, title);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        isViewInitFinished = true;
        initList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the tab becomes visible once init has run; hints that arrive
        // earlier are ignored, because initList makes the first load itself.
        if (isVisibleToUser && isViewInitFinished) {
            setPage();
        }
    }

    private void initList() {
        // The adapter wraps the same list instance that getList clears and fills, so changes
        // appear after notifyDataSetChanged.
        adapter = new OrderListAdapter(getActivity(), list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request; the callback undoes this with page -= 1 when the
                // new page is empty or errors.
                page++;
                getList();

            }
        });
        getList();
        adapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
            @Override
            public void SetPage() {
                setPage();
            }
        });
    }

    public void setPage() {
        page = 1;
        getList();
    }

    // Loads the current page of orders; status 5 requests all statuses
    public void getList() {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",page);
        // Page size 10 must match the < 10 check in the callback, which treats a short page as the
        // last one.
        map.put("pageSize",10);
        map.put("orderStatus",getArguments().getInt(PARAMETER)==5?"":getArguments().getInt(PARAMETER));

        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT +
                "order-provider/api/order/info/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int status, String result, Exception e) {
                JSONObject res = JSON.parseObject(result);
                // Page 1 clears the list before the status is checked, so a failed refresh leaves
                // the list empty and shows the error layout instead.
                if (page == 1) {
                    list.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                String state = res.getString("code").trim();
                if (state.equals("200")) {
                    rl_error.setVisibility(View.GONE);
                    JSONArray jsonArray = res.getJSONArray("rows");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        List<OrderBean> pageList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            pageList.add(jsonArray.getObject(i, OrderBean.class));
                        }
                        list.addAll(pageList);
                        adapter.notifyDataSetChanged();
                        // A short page ends paging: for example, 23 orders arrive as pages of 10,
                        // 10 and 3, and the 3-row page switches load-more to no-more-data.
                        if (pageList.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // An empty first page means no orders at all; it is shown through the
                        // error layout with the response code, and notifyDataSetChanged reflects
                        // the list cleared above.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            showErrorLayout(rl_error, null, String.valueOf(res.getString("code").trim()), "\u6682\u65e0\u6570\u636e",
                                    R.mipmap.nodata_tu);
                        } else {
                            // An empty later page does not count as loaded: page drops back, e.g.
                            // from 4 to 3, so page again names the last page that held rows.
                            page -= 1;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // Non-200 codes follow the same split: page 1 shows the server message in the
                    // error layout, while later pages step page back and stop load-more.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        showErrorLayout(rl_error, null, String.valueOf(res.getString("code").trim()), res.getString("message"),
                                R.mipmap.nodata_tu);
                    } else {
                        page -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    // Reloads the first page when an order list refresh event is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrdeListRushEvent event) {
        setPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
