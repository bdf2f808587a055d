/*
 * Shows a paged, pull-to-refresh list of the user's cash coupons for one tab type. newInstance
 * stores the tab type in the arguments. init connects a RecyclerView to an adapter that shares the
 * list field, hooks refresh and load-more to reset or advance page, and loads page 1.
 * userCashCoupon requests a page of 10 for that tab. On a 200 code it copies each row into a
 * string map in the shared list; otherwise, or when the first page is empty, it shows the error
 * layout. page is the shared cursor and is rolled back when a later page is empty or fails.
 */
package com.belsavex.groupbuy.Fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.Cash_couponAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cash_couponFragment extends BaseFragment {

    /**
     * The same instance is handed to the adapter, so rows are changed in place and each change is
     * followed by notifyDataSetChanged.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private Cash_couponAdapter adapter;
    /**
     * 1-based number of the page last requested; refresh sets it to 1 and load-more increments it
     * before the call.
     */
    private int page = 1;
    private String[] coupon={"平台补贴","首单奖励","拉新奖励","活动奖励","中秋抽奖活动","平台赠送","礼包活动"};

    @BindView(R.id.listview)
    RecyclerView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;

    /**
     * userCashCoupon reads "type" from the arguments on every request, so fragments should be
     * created here to carry it.
     */
    public static Cash_couponFragment newInstance(int type) {

        /**
         * 传递数据到fragment
         */
        Cash_couponFragment fragment = new Cash_couponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void init(Bundle bundle) {
        adapter = new Cash_couponAdapter(getActivity(),list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With page at 1 the response handler clears the list and finishes the refresh
                // rather than the load-more.
                page = 1;
                userCashCoupon();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; the handler lowers it again if this page comes back
                // empty or with an error, so the next load-more asks for the same number.
                page++;
                userCashCoupon();
            }
        });
        //加载刚开始界面
        userCashCoupon();
    }
    public void userCashCoupon(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        // Sent as text, e.g. type 2 becomes "2".
        map.put("tabType",getArguments().getInt("type")+"");
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "wallet-provider/api/userCashCoupon/list",1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String res, Exception exception) {
                JSONObject jsonObject = JSON.parseObject(res);
                // The code is compared as trimmed text, so " 200" also counts as success.
                if (jsonObject.getString("code").trim().equals("200")) {
                    // Old rows are dropped only after a successful first-page response, so a
                    // refresh that fails keeps the previous rows.
                    if(page==1){
                        list.clear();
                        refreshLayout.finishRefresh();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                    JSONArray jsonArray=JSON.parseArray(jsonObject.getString("rows"));
                    if(jsonArray.size()>0){
                        rl_error.setVisibility(View.GONE);

                        for (int i=0;i<jsonArray.size();i++){
                            HashMap<String,String> hashMap=new HashMap<>();

                            hashMap.put("couponId",jsonArray.getJSONObject(i).getString("couponId"));
                            hashMap.put("cashCouponId",jsonArray.getJSONObject(i).getString("cashCouponId"));
                            // Row keys differ from the JSON names: couponType holds
                            // cashCouponName, couponType1 holds the server's couponType, and
                            // couponTypeName holds cashCouponDesc.
                            hashMap.put("couponType",jsonArray.getJSONObject(i).getString("cashCouponName"));
                            hashMap.put("parValue",jsonArray.getJSONObject(i).getString("parValue"));
                            hashMap.put("couponType1",jsonArray.getJSONObject(i).getString("couponType"));
                            hashMap.put("isUsed",jsonArray.getJSONObject(i).getString("isUsed"));
                            hashMap.put("effective", jsonArray.getJSONObject(i).getString("effective"));
                            hashMap.put("expire", jsonArray.getJSONObject(i).getString("expire"));
                            // Each row also carries the tab type as text, so it can be read per
                            // row.
                            hashMap.put("type",Cash_couponFragment.this.getArguments().getInt("type")+"");
                            hashMap.put("couponTypeName",jsonArray.getJSONObject(i).getString("cashCouponDesc"));
                            hashMap.put("isActive",jsonArray.getJSONObject(i).getString("isActive"));


                            list.add(hashMap);
                        }
                        adapter.notifyDataSetChanged();
                        // A page shorter than pageSize 10 is taken as the last one; e.g. 7 rows on
                        // page 3 stops load-more. Exactly 10 rows allows another request, which
                        // may then come back empty.
                        if(jsonArray.size()<10){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                        if(page==1){
                            rl_error.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                            showErrorLayout(rl_error, null, (((jsonObject.getString("code").trim())) +
                                    ""), "暂无数据", R.mipmap.nodata_tu);
                        }else {
                            // Undoes the load-more increment so that page again names the last
                            // page that had rows.
                            page--;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }


                } else {
                    // A non-200 code on the first page ends the refresh and shows the error layout
                    // with the code and the server's message; the list is not cleared.
                    if (page == 1) {
                        refreshLayout.finishRefresh();
                        rl_error.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        showErrorLayout(rl_error, null, (((jsonObject.getString("code").trim())) +
                                ""), jsonObject.getString("message"), R.mipmap.nodata_tu);
                    } else {
                        // A failed later page is rolled back and load-more is stopped as if no
                        // more data existed.
                        page--;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
}
