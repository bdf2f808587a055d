/*
 * Lists customers of a given level, ten per page, with pull-to-refresh and load-more. init fills
 * the header from Intent extras, attaches the adapter to the shared list and requests page 1.
 * Refresh and load-more gestures post delayed messages to mHandler, which resets or advances
 * pageNum before calling Customerpage again. The response callback appends rows and decides
 * whether more pages remain. It shows the error container when the first page is empty or fails,
 * and ends the refresh or load animation.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.PagecustomerAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PageCustomerActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.mMainRefresh)
    SmartRefreshLayout mMainRefresh;
    private PagecustomerAdapter adapter;
    /**
     * This is the 1-based page index sent to the server. Load-more increments it, refresh resets
     * it to 1, and it steps back when a later page returns nothing or fails.
     */
    private int pageNum = 1;
    private List<HashMap<String, String>> list = new ArrayList<>();

    @OnClick({R.id.but_close_store})
    public void onClick(View view) {
        if (view.getId() == R.id.but_close_store) {
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        text_title.setText(getIntent().getStringExtra("title"));
        // The header count comes from the "num" extra, not from the rows loaded; a missing extra
        // prints "null".
        num.setText("共有" + getIntent().getStringExtra("num") + "个客户");
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recycle.setLayoutManager(layoutManager);
        adapter = new PagecustomerAdapter(this, list);
        recycle.setAdapter(adapter);
        Customerpage();
        mMainRefresh.setOnRefreshListener(refreshLayout -> {
            // Both gestures wait 2000 ms before the handler reacts.
            Message m = new Message();
            m.what = 1;
            mHandler.sendMessageDelayed(m, 2000);
        });
        mMainRefresh.setOnLoadMoreListener(refreshLayout -> {
            Message m = new Message();
            m.what = 2;
            mHandler.sendMessageDelayed(m, 2000);
        });
    }
    /**
     * The Handler is created while the activity is constructed, on its thread, and its messages
     * run there, so list and adapter changes stay on the UI thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 刷新操作要放在主线程中
                    if (mMainRefresh != null) {
                        // Clearing before the reload empties the screen at once; the callback
                        // clears again when pageNum is 1.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        pageNum = 1;
                        Customerpage();
                    }
                    break;
                case 2:
                    // 刷新操作要放在主线程中
                    if (mMainRefresh != null) {
                        pageNum++;
                        Customerpage();
                    }
                    break;
            }
            return false;
        }
    });
    public void Customerpage() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The level comes from the "xxmlever" extra and is sent as "xxmLevel". The pageSize "10"
        // must stay in step with the size check in the callback.
        map.put("xxmLevel", getIntent().getStringExtra("xxmlever"));
        map.put("pageNum", pageNum);
        map.put("pageSize", "10");
        HttpRequest.translateget(this, map, MyApplication.PORT + "member-provider/api/xxm/store/page-customer", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String s, Exception e) {
                if (i == 2) {
                    JSONObject object = JSON.parseObject(s);
                    boolean isSuccess = String.valueOf(object.getString("code").trim()).equals("200");
                    if (isSuccess) {
                        JSONArray jsonArray = JSON.parseArray(object.getString("rows"));
                        // On page 1 the no-more-data flag is reset and old rows are dropped, so a
                        // refresh restarts both the footer and the list.
                        if (pageNum == 1){
                            mMainRefresh.resetNoMoreData();
                            list.clear();
                        }
                        if (jsonArray.size() > 0) {
                            for (int index = 0; index < jsonArray.size(); index++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("nickname", jsonArray.getJSONObject(index).getString("nickname"));
                                map.put("avatar", jsonArray.getJSONObject(index).getString("avatar"));
                                map.put("xxmLevel", jsonArray.getJSONObject(index).getString("xxmLevel"));
                                map.put("mobile", jsonArray.getJSONObject(index).getString("mobile"));
                                map.put("registTime", jsonArray.getJSONObject(index).getString("registTime"));
                                list.add(map);
                            }
                            // A short page ends paging. For example, 7 rows returned for page 3 is
                            // fewer than 10, so load-more stays disabled until a later page-1
                            // response resets it.
                            if (list.isEmpty() || jsonArray.size() < 10){
                                mMainRefresh.finishLoadMoreWithNoMoreData();
                            }
                            rl_error.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                        else {
                            if (pageNum == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, object.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                            }else {
                                // An empty later page undoes the increment. If page 4 returns no
                                // rows, pageNum goes back to 3, and the next load-more asks for
                                // page 4 again.
                                pageNum--;
                            }
                        }
                    } else {
                        if (pageNum == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, object.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                        }else {
                            // A rejected later page also steps pageNum back so the same page is
                            // retried; on page 1 the error container is shown instead.
                            pageNum--;
                        }
                        CustomToast.INSTANCE.showToast(PageCustomerActivity.this, object.getString("message"));
                    }
                    // Both finish calls run on every handled response, ending whichever of refresh
                    // or load-more is in progress.
                    mMainRefresh.finishRefresh();
                    mMainRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pagecustomer;
    }
}
