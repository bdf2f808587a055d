/*
 * Shows the footprint list as paged rows with pull-to-refresh and automatic load-more; tapping a
 * row opens a goods detail page in WebviewActivity. The page field drives paging: a refresh resets
 * it to 1, load-more increments it, and getList requests that page with a page size of 10. The
 * response handler clears the list on page 1, appends new rows and uses the row count to decide
 * whether more pages exist. The error layout appears only on the first page. A refresh starts by
 * itself shortly after the screen is built.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Adapter.MyFootAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.CollectBean;
import com.belsavex.groupbuy.R;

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

public class MFootPrintActivity extends BaseActivity {

    /**
     * Shared with the adapter and changed in place; every change is followed by
     * notifyDataSetChanged.
     */
    private List<CollectBean> list = new ArrayList<>();

    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.ptr_withdrawal)
    PtrClassicFrameLayout ptr_withdrawal;
    @BindView(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;


    private MyFootAdapter adapter;
    /**
     * Current page number: 0 until the first refresh sets it to 1.
     */
    private int page;

    @OnClick({R.id.title_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        title_name.setText("我的足迹");
        initList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_foot;
    }

    private void initList() {
        adapter = new MyFootAdapter(this, list);
        listView.setAdapter(adapter);
        ptr_withdrawal.setLoadingMinTime(-1);
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(1.0f);
        ptr_withdrawal.setResistance(2.7f);
        ptr_withdrawal.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list view is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the load-more footer to allow loading, so an earlier end-of-list state
                // does not block paging after the refresh.
                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                // page must be set before getList, because the response handler uses page == 1 to
                // clear old rows and end the refresh animation.
                page = 1;
                getList();
            }
        });
        ptr_withdrawal.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);
        //加载更多时请求下一页
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page is incremented before the request; a failed reply rolls it back.
                page++;
                getList();
            }
        });
        load_withdetailed.setAutoLoadMore(true);
        // The delayed post runs the same onRefreshBegin path, so the first page loads through
        // refresh after the layout is built.
        ptr_withdrawal.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_withdrawal.autoRefresh(true, 200);
            }
        }, 100);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(MFootPrintActivity.this, WebviewActivity.class);
                // Builds a relative goods path: goodsId 42 gives /Goods/GoodDetail/42.
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId());
                intent.putExtra("type", "newPage");
                startActivity(intent);
            }
        });
    }

    private void getList() {

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        // Page size 10 must match the threshold used below to decide whether another page exists.
        map.put("size", 10);
        HttpRequest.translateget(this, map, MyApplication.PORT + "commodity-provider/api/commodity/goods/serve/footprint/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                JSONObject object = JSON.parseObject(result);
                // On page 1, old rows are dropped and the refresh indicator stopped before the
                // code is checked, so a failed refresh still ends with an empty list.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    ptr_withdrawal.refreshComplete();
                }
                if (object.getString("code").trim().equals("200")) {

                    // Rows are read from the top-level rows array, not from a data field.
                    JSONArray jsonArray = object.getJSONArray("rows");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        rl_error.setVisibility(View.GONE);
                        List<CollectBean> list1 = new ArrayList<>();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            CollectBean bean = jsonArray.getObject(i, CollectBean.class);
                            list1.add(bean);
                        }
                        list.addAll(list1);

                        // More pages are assumed only when this page was full. For example, 10
                        // rows keep load-more on, while 7 rows, or an empty list, turn it off.
                        load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : list1.size() < 10 ? false : true);

                        adapter.notifyDataSetChanged();

                    } else {
                        // With no rows, the empty-state message and image appear only for the
                        // first page; a later empty page just ends paging.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, object.getString("code"), "您还没有浏览商品哟~", R.mipmap.nodata_tu);
                            load_withdetailed.loadMoreFinish(false, false);
                        } else {
                            load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                        }
                    }
                } else {
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        // For a non-200 reply on page 1, the server's message field is shown in
                        // the error layout and paging stops.
                        showErrorLayout(rl_error, null, object.getString("code"), object.getString("message"), R.mipmap.nodata_tu);
                        load_withdetailed.loadMoreFinish(false, false);
                    } else {
                        // Rolling page back makes the next load-more request the same page again.
                        // hasMore stays true so the retry can happen.
                        page--;
                        load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                    }
                }
            }
        });
    }
}
