/*
 * Shows a pull-to-refresh, auto-loading list of the goods a coupon can be used on, fetched page by
 * page from the couponGoodsList endpoint. init calls getData for page 1, then sets a refresh
 * handler that resets the page field to 1 and a load-more handler that advances it before each
 * request. getData fills the shared list and either creates the adapter or notifies it. It also
 * tells the load-more container whether another page may exist, shows the error layout for empty
 * or failed first pages, and ends with refreshComplete. Tapping a row opens WebviewActivity on
 * that item's detail path.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.CouponcenterAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代金券可用商品：extra "couponId" 这张券能用的商品，每页 10 条；点商品打开 H5 商品详情。
 */
public class CouponCenterActivity extends BaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout ptr_couponcenter;
    private LoadMoreListViewContainer load_couponcenter;
    private ListView list_couponcenter;
    private View rl_error;
    /**
     * Created on the first non-empty page and then reused, so later pages only need
     * notifyDataSetChanged.
     */
    private CouponcenterAdapter adapter;
    /**
     * Shared with the adapter: changed in place and followed by notifyDataSetChanged.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * The handlers change this field; getData works on its own parameter, which its callback
     * captures.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_couponcenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_couponcenter:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.but_close_couponcenter).setOnClickListener(this);
        ptr_couponcenter = findViewById(R.id.ptr_couponcenter);
        load_couponcenter = findViewById(R.id.load_couponcenter);
        list_couponcenter = findViewById(R.id.list_couponcenter);
        rl_error = findViewById(R.id.errorContainer);
        getData(page);
        // 1.2 means a pull has to go past 1.2 times the header's height before release starts a
        // refresh.
        ptr_couponcenter.setLoadingMinTime(-1);
        ptr_couponcenter.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_couponcenter.setResistance(2.7f);
        ptr_couponcenter.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_couponcenter.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list cannot scroll further up, so a pull in the
                // middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_couponcenter, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the callback clear the list before adding the fresh rows.
                page = 1;
                getData(page);
            }
        });
        ptr_couponcenter.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_couponcenter, load_couponcenter);
        load_couponcenter.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page number is advanced before the request, so getData receives the page
                // being asked for, e.g. 2 after the first page.
                page++;
                getData(page);
            }
        });
        load_couponcenter.setAutoLoadMore(true);
        list_couponcenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(CouponCenterActivity.this, WebviewActivity.class);
                // position indexes the same list the adapter shows, so each row maps to its own
                // goodsId.
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).get("goodsId"));
                intent.putExtra("type", "newPage");
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one page; page 1 replaces the list and later pages append to it.
     */
    public void getData(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("couponId", getIntent().getStringExtra("couponId"));
        params.put("pageNum", page);
        // Page size 10 must match the 10 used below to decide whether more pages exist.
        params.put("pageSize", "10");
        HttpRequest.translateget(this, params, MyApplication.PORT + "wallet-provider/api/userCashCoupon/couponGoodsList", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception e) {
                // Each response first hides the error layout; only the empty-first-page and
                // failure branches show it again.
                rl_error.setVisibility(View.GONE);
                JSONObject json = JSON.parseObject(resultString);
                if (String.valueOf(json.getString("code").trim()).equals("200")) {
                    // Clearing only on a 200 code keeps the old rows when a refresh fails.
                    if (page == 1) {
                        list.clear();
                    }
                    JSONArray rows = JSON.parseArray(json.getString("rows"));
                    if (rows != null && rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            JSONObject row = rows.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("goodsId", row.getString("goodsId"));
                            map.put("goodsName", row.getString("goodsName"));
                            map.put("goodsImage", row.getString("goodsImage"));
                            map.put("goodsDescription", row.getString("goodsDescription"));
                            map.put("saledStorage", row.getString("saledStorage"));
                            map.put("goodsPrice", row.getString("goodsPrice"));
                            map.put("goodsMarketprice", row.getString("goodsMarketprice"));
                            list.add(map);
                        }
                        // hasMore is true only for a full page: 10 rows allow another load-more,
                        // while 7 rows end it.
                        load_couponcenter.loadMoreFinish(list.isEmpty(), rows.size() >= 10);
                        if (adapter == null) {
                            adapter = new CouponcenterAdapter(CouponCenterActivity.this, list);
                            list_couponcenter.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the no-goods layout with no retry action, and
                        // the adapter is notified so the rows cleared above disappear; an empty
                        // later page only stops loading more.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(json.getString("code").trim()), "暂无可用商品", R.mipmap.nodata_tu);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        load_couponcenter.loadMoreFinish(false, false);
                    }
                } else {
                    // On a failed first page the error layout gets a retry that calls getData(1)
                    // again; on a later page the rows stay and the server message is toasted.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(page);
                            }
                        }, String.valueOf(json.getString("code").trim()), json.getString("message"), R.mipmap.nodata_tu);
                        load_couponcenter.loadMoreFinish(false, false);
                    } else {
                        load_couponcenter.loadMoreFinish(list.isEmpty(), false);
                        CustomToast.INSTANCE.showToast(CouponCenterActivity.this, json.getString("message"));
                    }
                }
                // Runs after every response, including load-more ones, so the refresh indicator
                // closes once the response is handled.
                ptr_couponcenter.refreshComplete();
            }
        });
    }
}
