/*
 * Shows a paged after-sale list in a RecyclerView with pull-to-refresh and load-more. The type
 * given to newInstance picks the endpoint: 1 reads refundWaitList, any other value reads
 * refundList, and the same type goes to AfterSaleAdapter. Refresh, load-more, getPage() and an
 * AfterSaleRushEvent all set page and then call getList(). The response handler merges rows into
 * the shared list, ends the matching refresh or load-more animation, and shows the error layout
 * when the first page yields nothing. init() registers with EventBus and onDestroy() unregisters.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.AfterSaleAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AfterSaleBean;
import com.belsavex.groupbuy.Model.AfterSaleRushEvent;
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

public class AfterSaleListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the list type that init() and initList() read
     * back.
     */
    private static final String PARAMETER = "type";

    RecyclerView listView;
    SmartRefreshLayout refreshLayout;
    RelativeLayout rl_error;

    private  String   url;

    private AfterSaleAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared on every first-page response and
     * appended to on later pages, so the adapter must be notified after each change.
     */
    private List<AfterSaleBean> list=new ArrayList<>();
    /**
     * One-based page number sent as pageNum. It rises on load-more and falls back when a later
     * page is empty or fails.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    public static AfterSaleListFragment newInstance(int type) {
        AfterSaleListFragment fragment = new AfterSaleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMETER, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration lasts until onDestroy(), so refresh events are received during that whole
        // span.
        EventBus.getDefault().register(this);

        if(getArguments().getInt(PARAMETER)==1){
            url= MyApplication.PORT+"after-sale-provider/api/refundGoods/refundWaitList" ;
        }else{
            url=MyApplication.PORT+"after-sale-provider/api/refundGoods/refundList" ;
        }

        initList();
    }


    private void initList() {
        adapter=new AfterSaleAdapter(getContext(),list,getArguments().getInt(PARAMETER),this);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    page=1;
                    getList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. The handler undoes this when the page is empty
                // or the call fails, so the next load-more asks for the same page again.
                page=page+1;
                getList();
            }
        });

        getList();
    }


    public void getPage(){
        page=1;
        getList();
    }

    private void getList() {
        Map<String, Object> params = new HashMap<>();
        // This size must match the < 10 check in the handler, which treats a short page as the
        // last one.
        params.put("pageNum", page);
        params.put("pageSize", 10);
        HttpRequest.translateget(getActivity(), params, url, 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObj = JSON.parseObject(resultJson);

                // The list is cleared before the code is checked, so a failed first-page load also
                // empties the list behind the error layout.
                if (page == 1) {
                    list.clear();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                if (String.valueOf(jsonObj.getString("code").trim()).equals("200")) {

                    JSONArray childrenData = JSON.parseArray(jsonObj.getString("rows"));
                    if (childrenData != null && childrenData.size() > 0) {
                        List<AfterSaleBean> mList = new ArrayList<AfterSaleBean>();
                        for (int i = 0; i < childrenData.size(); i++) {
                            JSONObject object = childrenData.getJSONObject(i);
                            AfterSaleBean bean = JSON.parseObject(object.toJSONString(), AfterSaleBean.class);
                            mList.add(bean);
                        }
                        list.addAll(mList);
                        rl_error.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        // Example: 25 items arrive as pages of 10, 10 and 5; the third response
                        // has 5 rows, so load-more is closed with no more data.
                        if (mList.size() < 10)
                        {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                adapter.notifyDataSetChanged();
                                showErrorLayout(rl_error, null, String.valueOf(jsonObj.getString("code").trim()) ,"暂无数据" , R.mipmap.nodata_tu);
                            } else {
                                // Example: page 3 returns no rows, so page goes back to 2 and
                                // load-more is marked as having no more data.
                                page=page-1;
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }

                        }
                } else {
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        showErrorLayout(rl_error,null ,String.valueOf(jsonObj.getString("code").trim()) , "暂无数据", R.mipmap.nodata_tu);
                    } else {
                        page=page-1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                }
            }
        });

    }

    /**
     * Runs on the main thread and reloads from page 1 whenever an AfterSaleRushEvent is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AfterSaleRushEvent event) {
        getPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
