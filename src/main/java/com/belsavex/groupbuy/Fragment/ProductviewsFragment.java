/*
 * Shows a paged list of the user's browsed goods, with pull-to-refresh, automatic load-more, and a
 * toggle between ascending and descending order. init makes the first request and wires three
 * handlers: refresh resets page to 1, load-more increments it, and an item click opens the goods
 * detail in WebviewActivity. The sort toggle also resets page and reloads, so every route ends in
 * getData. Its response handler turns the returned rows into string maps inside the shared list
 * that the adapter displays. A page-1 response replaces the list contents, while later pages
 * append to them.
 */
package com.belsavex.groupbuy.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Adapter.ProductviewsAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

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

public class ProductviewsFragment extends BaseFragment {

    @BindView(R.id.ptr_productviews)
    PtrClassicFrameLayout ptr_productviews;       //下拉刷新
    @BindView(R.id.load_productviews)
    LoadMoreListViewContainer load_productviews;  //上拉加载
    @BindView(R.id.list_productviews)
    ListView list_productviews;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    @BindView(R.id.text_liulan)
    AutoLinearLayout text_liulan;  //浏览
    @BindView(R.id.img_liu)
    ImageView img_liu;
    private ProductviewsAdapter adapter;
    /**
     * Holds the rows shown on screen. The adapter is built on this same instance, so responses
     * only mutate it and call notifyDataSetChanged. Item clicks index it by list position.
     */
    public List<HashMap<String,String>>list=new ArrayList<>();
    /**
     * The 1-based page most recently requested; refresh and the sort toggle set it back to 1.
     */
    private int page=1;
    /**
     * Either "desc" or "asc"; it is sent to the server with every page request, so all pages share
     * one order.
     */
    private String orderByType="desc";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_productviews;
    }

    @OnClick(R.id.text_liulan)
    public void onClick(final View v) {
        // The view's tag records the current direction. "liulanxia" switches to ascending, and any
        // other tag switches back to descending. Resetting page to 1 makes the response clear the
        // list, so rows in the old order are not mixed with the new ones.
        if(v.getId() == R.id.text_liulan) { //浏览

            if(text_liulan.getTag().equals("liulanxia")){//下
                text_liulan.setTag("liulanshang");

                img_liu.setImageDrawable(getResources().getDrawable(R.mipmap.shopshengsu_tu));//小到大
                orderByType="asc";
                page=1;
                getData(page);
            }else{//上
                text_liulan.setTag("liulanxia");

                img_liu.setImageDrawable(getResources().getDrawable(R.mipmap.shopjiangxu_tu));//大到小

                orderByType="desc";
                page=1;
                getData(page);
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        getData(page);
        ptr_productviews.setLoadingMinTime(-1);
        ptr_productviews.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_productviews.setResistance(2.7f);
        ptr_productviews.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_productviews.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Refresh may start only when the list itself can no longer scroll up, so pulling
                // down mid-list scrolls instead of reloading.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_productviews, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=1;
                getData(page);
            }
        });
        ptr_productviews.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_productviews,load_productviews);
        load_productviews.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                page++;
                getData(page);
            }
        });
        load_productviews.setAutoLoadMore(true);
        list_productviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WebviewActivity.class);
                // The detail path ends with the goodsId from the clicked row's map, for example
                // "/Goods/GoodDetail/" followed by that id.
                intent.putExtra("url","/Goods/GoodDetail/"+list.get(position).get("goodsId"));
                intent.putExtra("type","newPage");
                startActivity(intent);

            }
        });

    }


    /**
     * request one page of the browsed goods list from the server
     *
     */
    public void  getData(final int page){
        // The parameter page shadows the field of the same name. The callback below tests this
        // captured value, so it always sees the page this request was made for.
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        // The page size of 10 is also the threshold used below to decide whether more pages exist,
        // so the two must change together.
        params.put("size", "10");
        params.put("orderByType", orderByType);
        HttpRequest.registerpost(getActivity(), params, MyApplication.PORT + "member-provider/api/team/goodFlow", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String resultJson, Exception error) {
                // Hides any earlier error page on each response so it cannot cover fresh rows.
                rl_error.setVisibility(View.GONE);
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if(String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    // A first page replaces the list instead of appending, which is how refresh
                    // and sort changes discard old rows.
                    if(page == 1) {
                        list.clear();
                    }
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("rows"));
                    //将商品数据生成键值对，存到list中
                    if (null != jsonArray  && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HashMap<String,String>map=new HashMap<>();
                            map.put("name",jsonArray.getJSONObject(i).getString("name"));
                            map.put("classifyName",jsonArray.getJSONObject(i).getString("classifyName"));
                            map.put("goodsPrice",jsonArray.getJSONObject(i).getString("goodsPrice"));
                            map.put("goodsMarketprice",jsonArray.getJSONObject(i).getString("goodsMarketprice"));
                            map.put("goodsId",jsonArray.getJSONObject(i).getString("goodsId"));
                            map.put("browseNum",jsonArray.getJSONObject(i).getString("browseNum"));
                            map.put("img",jsonArray.getJSONObject(i).getString("img"));
                            map.put("isPersonal",jsonArray.getJSONObject(i).getString("isPersonal"));
                            list.add(map);
                        }
                        // The second argument tells the container whether to keep offering
                        // load-more. For example, 10 rows gives true and another page can load,
                        // while 7 rows gives false because the server ran out.
                        load_productviews.loadMoreFinish(list.isEmpty(), list.isEmpty()||jsonArray.size()<10?false:true);
                        // The adapter is created lazily on the first non-empty response and is
                        // reused afterwards.
                        if (adapter == null) {
                            adapter = new ProductviewsAdapter(getActivity(), list);
                            list_productviews.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }else {
                        // An empty first page means no data at all. The list has already been
                        // cleared, so notifying drops the stale rows before the no-data layout is
                        // shown. An empty later page only stops load-more.
                        if(page==1) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            rl_error.setVisibility(View.VISIBLE);  //没有数据时的页面显示
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "\u6682\u65e0\u6570\u636e", R.mipmap.nodata_tu);
                        }
                        load_productviews.loadMoreFinish(false, false);
                    }
                } else {  //非200状态码时显示错误页面
                    // A failed first page shows the error layout with a retry that requests page 1
                    // again. A failed later page keeps the rows already shown and reports the
                    // server's message in a toast.
                    if(page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData(page);
                            }
                        }, String.valueOf(jsonObject.getString("code").trim()), "", R.mipmap.nodata_tu);
                        load_productviews.loadMoreFinish(false, false);
                    }
                    else {
                        load_productviews.loadMoreFinish(list.isEmpty(), false);
                        CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                    }
                }
                // Runs on every response path so the pull-to-refresh header always stops spinning.
                ptr_productviews.refreshComplete();
            }
        });
    }
}
