/*
 * Shows a paged materials list with pull-to-refresh and auto load-more. init binds
 * ShareSuCaiAdapter to the shared list, wires both gestures to getList and requests the first
 * page. getList asks for pages of 10 and merges the rows into list. page goes up before a
 * load-more and back down when that page comes back empty or failed. A response carrying page 1
 * replaces the list; later pages append to it.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ShareSuCaiAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SucaiBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 素材：素材列表，下拉刷新、上拉加载，每页 10 条。
 */
public class SuCaiActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    //下拉刷新
    PtrClassicFrameLayout ptr_withdrawal;
    //上拉加载更多
    LoadMoreListViewContainer load_withdetailed;
    ListView listView;

    /**
     * The same instance is handed to the adapter, so it is refilled in place and then
     * notifyDataSetChanged is called.
     */
    private List<SucaiBean> list = new ArrayList<>();
    private ShareSuCaiAdapter adapter;
    /**
     * 1-based; raised before a load-more request and stepped back when that page is empty or
     * fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sucai;
    }

    /**
     * Only title_close is handled; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("素材");
        // No SuCaiFragment hosts this list, so a tap on a picture opens no preview.
        adapter = new ShareSuCaiAdapter(this, list, null);
        listView.setAdapter(adapter);
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when listView is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // page is reset before getList so the response takes the page-1 branches, clearing
                // the list and ending the pull header.
                page = 1;
                // Passing true for hasMore re-enables load-more in case an earlier short or empty
                // page had switched it off.
                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                getList();
            }
        });
        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer container) {
                // page is raised first because getList reads it when it builds the request.
                page += 1;
                getList();
            }
        });
        // With auto load-more, reaching the end of the list calls onLoadMore with no tap needed.
        load_withdetailed.setAutoLoadMore(true);
        // First load at page 1. The pull header is not showing yet, so its refreshComplete call
        // has nothing to end.
        getList();
    }

    private void getList() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        // The page size of 10 must match the dataArray.size() >= 10 test below.
        paramsMap.put("size", "10");
        HttpRequest.translateget(this, paramsMap, MyApplication.PORT + "commodity-provider/api/commodity/goods/serve/sourcePage", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception e) {
                JSONObject object = JSON.parseObject(result);
                // Only a first page or a refresh shows the pull header, so only page 1 ends it.
                // This runs before the code check, so a failed refresh also stops spinning.
                if (page == 1) {
                    ptr_withdrawal.refreshComplete();
                }
                if (object.getString("code").trim().equals("200")) {
                    // The list is cleared only on success, so a failed refresh leaves the old rows
                    // in place.
                    if (page == 1) {
                        list.clear();
                    }
                    JSONArray dataArray = JSON.parseArray(object.getString("data"));
                    // Example: page 3 returns 7 rows. They are appended and hasMore is false, so
                    // auto-loading stops. If it returns 10, another load-more can follow.
                    if (dataArray != null && dataArray.size() > 0) {
                        for (int i = 0; i < dataArray.size(); i++) {
                            // Each element is serialized back to JSON and mapped onto SucaiBean.
                            list.add(JSON.parseObject(dataArray.getJSONObject(i).toJSONString(), SucaiBean.class));
                        }
                        // A full page of 10 means there may be more.
                        load_withdetailed.loadMoreFinish(false, dataArray.size() >= 10);
                    } else if (page == 1) {
                        // The list was just cleared, so the screen shows no rows and load-more is
                        // turned off.
                        load_withdetailed.loadMoreFinish(true, false);
                        CustomToast.INSTANCE.showToast(SuCaiActivity.this, "暂无数据");
                    } else {
                        // An empty later page is not kept as a position. page steps back, so a new
                        // load-more asks for the same page again.
                        page--;
                        load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                    }
                    // Runs in every success branch, including the empty first page, so the cleared
                    // list is drawn too.
                    adapter.notifyDataSetChanged();
                } else {
                    // Only a load-more is undone. A failed page 1 keeps page at 1 and leaves
                    // hasMore alone.
                    if (page > 1) {
                        page--;
                        load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                    }
                    // The server's message is shown for every failure, whichever page was asked
                    // for.
                    CustomToast.INSTANCE.showToast(SuCaiActivity.this, object.getString("message"));
                }
            }
        });
    }
}
