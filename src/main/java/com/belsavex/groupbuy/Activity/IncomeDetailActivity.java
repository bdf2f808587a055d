/*
 * Shows a paged wallet transaction list with pull-to-refresh and load-more, fetching ten rows per
 * page from the wallet-provider purse list endpoint. Both gestures post a message to mHandler with
 * a two-second delay. The handler sets pageNum to 1 or increments it and calls purselist, whose
 * response callback appends rows to the shared list and either builds the adapter on first data or
 * notifies it. pageNum is shared between the handler and the callback, which steps it back when a
 * later page is empty or fails, so the next load-more asks for that page again.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.IncomeDetailAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomeDetailActivity extends BaseActivity {
    ImageView close_incomedetal;
    SmartRefreshLayout mMainRefresh;
    RecyclerView recycle;
    AutoRelativeLayout rl_error;
    private IncomeDetailAdapter adapter;
    /**
     * Each row is a map of the amount, remark, createTime and type strings copied from the
     * response; the adapter is built over this same list, so the list is cleared and appended in
     * place, never replaced.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * The 1-based page number sent with each request.
     */
    private int pageNum = 1;

    public void onClick(View v) {
        if (v.getId() == R.id.close_incomedetal) {
            finish();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        LinearLayoutManager i = new LinearLayoutManager(this);
        i.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(i);
        //刷新
        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Message message = new Message();
                message.what = 1;
                // what 1 means refresh from page 1; the load-more listener below posts what 2 to
                // fetch the next page.
                mHandler.sendMessageDelayed(message, 2000);
            }
        });

        //加载
        mMainRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                Message message = new Message();
                message.what = 2;
                mHandler.sendMessageDelayed(message, 2000);
            }
        });

        purselist();
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null checks skip the reload once the bound views have been cleared, as
                    // IncomeDetailActivity_ViewBinding.unbind does.
                    if (mMainRefresh != null) {
                        pageNum = 1;
                        purselist();

                    }
                    break;
                case 2:
                    if (mMainRefresh != null) {
                        pageNum++;
                        purselist();
                    }
                    break;
            }

            return false;
        }

    });

    /**
     * 钱包明细列表
     */

    public void purselist() {


        Map<String, Object> param = new HashMap<>();

        param.put("pageNum", pageNum);
        // This page size must match the 10 that the response handler uses to detect the last page.
        param.put("pageSize", "10");
        HttpRequest.registerpost(this, param, MyApplication.PORT + "wallet-provider/api/purse/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception exception) {
                JSONObject jsonObject = JSON.parseObject(resultJson);

                // All response handling is skipped when rl_error has been cleared, including
                // ending the refresh and load-more indicators at the bottom.
                if (rl_error != null) {
                    rl_error.setVisibility(View.GONE);

                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        // A first-page success replaces the list: the no-more-data flag is reset,
                        // old rows are dropped and the adapter is notified before new rows are
                        // added.
                        if (pageNum == 1) {
                            mMainRefresh.resetNoMoreData();
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }

                        JSONArray array = JSON.parseArray(jsonObject.getString("rows"));


                        if (array != null) {

                            if (array.size() > 0) {

                                for (int i = 0; i < array.size(); i++) {

                                    HashMap<String, String> map = new HashMap<>();

                                    map.put("amount", array.getJSONObject(i).getString("amount"));
                                    map.put("remark", array.getJSONObject(i).getString("remark"));
                                    map.put("createTime", array.getJSONObject(i).getString("createTime"));
                                    map.put("type", array.getJSONObject(i).getString("type"));
                                    list.add(map);
                                }

                                // A short page ends paging: page 3 returning 4 rows appends them
                                // and marks no more data, while a full page of 10 leaves load-more
                                // enabled.
                                if (list.isEmpty() || array.size() < 10) {
                                    mMainRefresh.finishLoadMoreWithNoMoreData();
                                }

                                if (adapter == null) {
                                    adapter = new IncomeDetailAdapter(IncomeDetailActivity.this, list);


                                    recycle.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }


                            } else if (pageNum == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                                mMainRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                // An empty page 3 sets pageNum back to 2, so the next load-more
                                // increments it to 3 and asks again.
                                pageNum--;
                            }
                        } else if (pageNum == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            mMainRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            pageNum--;
                        }


                    } else {

                        // On a code other than 200, the first page shows the failure layout, whose
                        // click resets the no-more-data flag and repeats the request with the
                        // current pageNum. Later pages step pageNum back and show the server's
                        // message as a toast.
                        if (pageNum == 1) {

                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainRefresh.resetNoMoreData();
                                    purselist();
                                }
                            }, String.valueOf(jsonObject.getString("code").trim()), "", R.mipmap.networkfailed_tu);
                        } else {
                            pageNum--;
                            CustomToast.INSTANCE.showToast(IncomeDetailActivity.this, jsonObject.getString("message"));
                        }


                    }
                    // Both indicators are ended after every handled response, whichever branch
                    // ran.
                    mMainRefresh.finishRefresh();
                    mMainRefresh.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomedetail;
    }
}
