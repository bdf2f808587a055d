/*
 * Shows the user's favorited goods in a RecyclerView inside a SmartRefreshLayout, fetching pages
 * of ten from the commodity service. init attaches the adapter, sets a refresh listener that
 * resets page to 1 and a load-more listener that increments it, then loads the first page at once
 * through setPage. getList's response handler closes whichever refresh or load-more indicator is
 * active, and on the first page it clears the list. It then appends the rows or, when there are
 * none, shows the error layout on page 1 and rolls back page on later pages.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.CommonRecycleAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.CollectBean;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectRecycleViewActivity extends BaseActivity {
    @BindView(R.id.title_close)
    ImageView title_close;//返回
    @BindView(R.id.title_name)
    TextView title_name;//标题
    @BindView(R.id.listview)
    RecyclerView listView;//列表
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;//错误

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the same list object that getList edits, so notifyDataSetChanged is needed after each
     * change.
     */
    private CommonRecycleAdapter adapter;

    private List<CollectBean> list=new ArrayList<>();

    /**
     * Page numbers start at 1; the handler rolls page back when a later page is empty or fails, so
     * the next load-more asks for it again.
     */
    private int page = 1;//页码

    @OnClick({R.id.title_close})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_close:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_one;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("我的收藏");
        initList();//初始化列表
        // The first page is fetched directly here, and no pull gesture is needed to fill the list
        // on open.
        setPage();
    }

    private void initList() {
        adapter=new CommonRecycleAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A vertical linear layout makes the RecyclerView act as a simple scrolling list.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }
        });
    }

    //获取数据
    public void setPage(){
        page=1;
        getList();
    }

    //获取数据
    public void getList(){
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", 10);
        HttpRequest.translateget(this, map, MyApplication.PORT+"commodity-provider/api/commodity/goods/serve/favorites/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String json, Exception e) {
                JSONObject jsonObject = JSON.parseObject(json);
                // Page 1 means a refresh, so old rows are cleared and the refresh header is
                // closed. Any later page closes the load-more footer instead.
                if(page == 1){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }

                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONArray array = jsonObject.getJSONArray("rows");//获取到
                    if(array!=null&&array.size()>0){
                        rl_error.setVisibility(View.GONE);
                        List<CollectBean> mlist = new ArrayList<>();
                        for(int i=0; i<array.size(); i++){
                            CollectBean bean = array.getObject(i, CollectBean.class);
                            mlist.add(bean);
                        }
                        list.addAll(mlist);
                        adapter.notifyDataSetChanged();

                        // A short page ends paging. For example, 10 rows keeps load-more enabled,
                        // while 4 rows stops further loads.
                        if(mlist.size() < 10){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else {
                        if(page == 1){
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error,null,jsonObject.getString("code"),"您还没有收藏商品哟~",R.mipmap.nodata_tu);
                        }else{
                            // An empty later page marks the end. Example: page 4 is empty, so page
                            // goes back to 3 and no more data is shown.
                            page--;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    if(page == 1){
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error,null,jsonObject.getString("code"),"您还没有收藏商品哟~",R.mipmap.nodata_tu);
                    }else{
                        // On a failed later page the footer is closed with a failure result, and
                        // page is rolled back so the next load-more retries the same page.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });

    }
}
