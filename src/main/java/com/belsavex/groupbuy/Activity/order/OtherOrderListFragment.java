/*
 * Shows one paged list of order records fetched from the server, filtered by the three ints given
 * to newInstance, inside a pull-to-refresh layout. init calls setPage, which loads page 1, and
 * then wires the RecyclerView and the refresh and load-more gestures. Both gestures change the
 * shared page counter and then call getList. getList posts a request for ten rows per page. Its
 * callback either replaces the list (page 1) or appends to it, toggles the empty-state container
 * and tells the refresh layout whether more data exists.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.OtherOrderRVAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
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

public class OtherOrderListFragment extends BaseFragment {
    private static final String PARAMETER_ONE = "type";
    private static final String PARAMETER_TWO = "status";
    private static final String PARAMETER_THREE = "source";


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    RecyclerView listView;

    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;

    /**
     * The adapter holds this same list by reference; it is changed in place and the adapter
     * notified, and it is never reassigned.
     */
    private List<OtherBean> list = new ArrayList<>();
    private OtherOrderRVAdapter adapter;

    /**
     * One-based number of the page last requested; it is moved back by one when a later page
     * brings nothing or fails, so the next load-more asks for that page again.
     */
    private int page=1;

    /**
     * The three ints go into the arguments Bundle, so they survive fragment re-creation and are
     * read again on every request.
     */
    public static OtherOrderListFragment newInstance(int type,int status,int source) {
        OtherOrderListFragment f = new OtherOrderListFragment();
        Bundle args = new Bundle();
        args.putInt(PARAMETER_ONE,type);
        args.putInt(PARAMETER_TWO,status);
        args.putInt(PARAMETER_THREE,source);
        f.setArguments(args);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        // setPage is public, so other code can trigger the same reset-and-reload.
        setPage();
        initRecycleView();

    }

    private void initRecycleView(){
        adapter = new OtherOrderRVAdapter(getContext(),list);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Pull-down always restarts from page 1, which makes the callback clear the old
                // rows before adding new ones.
                page=1;
                getList();

            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Advances before requesting; the callback undoes this if the page comes back
                // empty or fails.
                page++;
                getList();
            }
        });

    }

    public void setPage(){
        page=1;
        getList();
    }

    private void getList(){
        // Example: after two load-mores from a fresh list, current is 3 and size is 10, asking for
        // rows 21 to 30.
        Map<String, Object> map = new HashMap<>();//params
        map.put("current", page);
        map.put("size", 10);
        map.put("source", getArguments().getInt(PARAMETER_THREE));
        // The request's status is the int stored under "type" (the first newInstance parameter),
        // and its type is the int stored under "status" (the second).
        map.put("status", getArguments().getInt(PARAMETER_ONE));
        map.put("type", getArguments().getInt(PARAMETER_TWO));
        HttpRequest.registerpost(getContext(),
                map,
                MyApplication.PORT +
                        "member-provider/api/jm-user-fenxiao50/getListBySource", 1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                        // The whole response is parsed once; its code and rows fields drive the
                        // branches below.
                        JSONObject jsonObj = JSON.parseObject(resultJson);

                        // Page 1 clears the old rows here, before the result is checked, so a
                        // failed refresh leaves an empty list behind the error view; later pages
                        // only end the load-more spinner.
                        if (page==1){
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (refreshLayout!=null){
                                refreshLayout.finishRefresh();
                            }
                        }else {
                            if (refreshLayout!=null){
                                refreshLayout.finishLoadMore();
                            }
                        }

                        // Only the string "200", after trimming, counts as success; any other code
                        // goes to the failure branch.
                        if (jsonObj.getString("code").trim().equals("200")) {

                            JSONArray jsonArray =jsonObj.getJSONArray("rows");

                            if (jsonArray!=null&&jsonArray.size()>0){
                                rl_error.setVisibility(View.GONE);
                                //数据 列表
                                List<OtherBean> mlist = new ArrayList<>();
                                for(int i=0;i<jsonArray.size();i++){
                                    OtherBean bean = jsonArray.getObject(i, OtherBean.class);
                                    mlist.add(bean);
                                }
                                list.addAll(mlist);
                                adapter.notifyDataSetChanged();
                                // A page shorter than the page size of 10 is taken as the last
                                // one, so load-more is turned off; for example, 7 rows on page 2
                                // stop paging.
                                if (mlist.size()<10){
                                    if (refreshLayout!=null){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }else {

                                // An empty first page shows the no-orders placeholder; an empty
                                // later page steps page back and marks no more data.
                                if (page == 1) {
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error,null,jsonObj.getString("code"),"您还没有订单哟~",R.mipmap.nodata_tu);
                                } else {
                                    page--;
                                    if (refreshLayout!=null){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }

                        } else {
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error,null,jsonObj.getString("code"),"您还没有订单哟~",R.mipmap.nodata_tu);
                            } else {
                                // A failed later page steps page back and ends load-more as
                                // unsuccessful, without marking no more data, so load-more can be
                                // tried again.
                                page--;
                                if (refreshLayout!=null){
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        }

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
