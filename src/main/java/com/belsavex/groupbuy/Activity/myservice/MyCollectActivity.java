/*
 * Shows the user's favorited goods from the commodity service in a pull-to-refresh list that loads
 * further pages of ten as the user scrolls. init sets the title and calls initList, which attaches
 * the adapter to the shared list and wires three triggers. A pull sets page to 1, a load-more
 * increments page, and a delayed auto refresh starts the first load. Each trigger then calls
 * getList, whose response handler replaces or extends the list and updates the footer and error
 * view. Tapping a row opens the item's detail page in WebviewActivity.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Adapter.MyCollectAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.CollectBean;
import com.belsavex.groupbuy.R;

import butterknife.BindView;
import butterknife.OnClick;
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

public class MyCollectActivity extends BaseActivity{
    @BindView(R.id.title_close)
    ImageView title_close;//返回
    @BindView(R.id.title_name)
    TextView title_name;//标题
    @BindView(R.id.ptr_withdrawal)
    PtrClassicFrameLayout ptr_withdrawal;//列表
    @BindView(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;//列表加载更多
    @BindView(R.id.listview)
    ListView listView;//收藏列表
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;//错误

    /**
     * The adapter reads the same list object that getList edits in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    private MyCollectAdapter adapter;
    private List<CollectBean> list=new ArrayList<>();
    /**
     * Page numbers start at 1. Load-more increments page before the request, and the handler rolls
     * it back when that page comes back empty or fails, so the next attempt asks for the same page
     * again.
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
        return R.layout.activity_my_collect;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_name.setText("我的收藏");
        initList();//初始化列表
    }

    private void initList() {

        adapter=new MyCollectAdapter(this,list);
        listView.setAdapter(adapter);
        // 设置最小加载时间
        ptr_withdrawal.setLoadingMinTime(-1);
        // 设置下拉刷新的触发点
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(1f);
        // 下拉阻力
        ptr_withdrawal.setResistance(2.7f);
        // 简单了更新时间的显示local
        ptr_withdrawal.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resets the load-more footer before reloading, with hasMore true, so scrolling
                // can load pages again even after an earlier load hit the end of the data.
                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                page = 1;
                getList();//获取数据
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Allows a pull only when the list is scrolled to its very top; otherwise the
                // gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listView, view1);
            }

        });

        ptr_withdrawal.setEnabledNextPtrAtOnce(true);

        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                page++;
                getList();
            }
        });
        // Starts the next page on its own when the user scrolls to the bottom, with no tap on the
        // footer needed.
        load_withdetailed.setAutoLoadMore(true);
        // 首次自动刷新
        ptr_withdrawal.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_withdrawal.autoRefresh(true, 200);
            }
        }, 100);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // The tapped position i indexes list directly, and the detail URL is a relative path
        // ending in that item's goodsId.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent();
                intent.setClass(MyCollectActivity.this, WebviewActivity.class);
                intent.putExtra("url", "/Goods/GoodDetail/"+list.get(i).getGoodsId());
                intent.putExtra("type","newPage");
                startActivity(intent);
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
        // Asks for 10 rows per page; the hasMore checks below compare against this same 10.
        map.put("page", page);
        map.put("size", 10);
        HttpRequest.translateget(this, map, MyApplication.PORT+"commodity-provider/api/commodity/goods/serve/favorites/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String json, Exception e) {
                JSONObject jsonObject = JSON.parseObject(json);
                // On the first page the old rows are dropped before parsing, so a refresh replaces
                // the list instead of appending to it. The pull header is also closed here,
                // whatever the response says.
                if(page == 1){
                    list.clear();
                    adapter.notifyDataSetChanged();
                    ptr_withdrawal.refreshComplete();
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
                        // More pages are expected only when a full page came back. For example, 10
                        // rows keeps load-more enabled, while 7 rows marks the end of the data.
                        load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : mlist.size() >= 10);
                        adapter.notifyDataSetChanged();
                    }else {
                        if(page == 1){
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error,null,jsonObject.getString("code"),"您还没有收藏商品哟~",R.mipmap.nodata_tu);
                            load_withdetailed.loadMoreFinish(false,false);
                        }else{
                            // An empty later page means the end of the data. Example: page 3 is
                            // empty, so page goes back to 2 and the footer shows no more.
                            page--;
                            load_withdetailed.loadMoreFinish(list.isEmpty(),false);
                        }
                    }
                }else{
                    if(page == 1){
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error,null,jsonObject.getString("code"),jsonObject.getString("message"),R.mipmap.nodata_tu);
                        load_withdetailed.loadMoreFinish(false,false);
                    }else{
                        page--;
                        // A failed later page leaves hasMore true, so scrolling down again retries
                        // the same page.
                        load_withdetailed.loadMoreFinish(list.isEmpty(),true);
                    }
                }
            }
        });

    }


}
