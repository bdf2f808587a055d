/*
 * Shows one page-by-page list of wallet records fetched from an endpoint path given in the
 * intent's "url" extra, titled with the "type" extra. init requests page 1, then wires
 * pull-to-refresh to reset `page` to 1 and reload, and wires auto load-more to advance `page` and
 * fetch the next one. getData posts the request, and its callback rebuilds or extends the shared
 * `list`, creates the adapter once and later only notifies it. The callback then tells the
 * load-more container whether another page may exist and ends the refresh animation.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.WithdrawaladetailedAadapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawaladetailedActivity extends BaseActivity {


    /**
     * Created on the first non-empty page; every later page only calls notifyDataSetChanged on it.
     */
    private WithdrawaladetailedAadapter adapter;
    @BindView(R.id.but_close_withdrawalamount_detailed)
    ImageView but_close_withdrawalamount_detailed;
    @BindView(R.id.ptr_withdetailed)
    PtrClassicFrameLayout ptr_withdetailed;
    @BindView(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;
    @BindView(R.id.list_withdetailed)
    ListView list_withdetailed ;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    @BindView(R.id.text_title)
    TextView text_title;

    /**
     * Rows backing the adapter, each map holding "text_money", "time" and "description" from one
     * server row; the adapter receives this same list object, so it is cleared and appended in
     * place, never replaced.
     */
    public  List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    /**
     * Current 1-based page, shared by the refresh and load-more handlers; load-more advances it
     * before the request is sent.
     */
    private int page=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawaladetailed;
    }


    @OnClick({R.id.but_close_withdrawalamount_detailed})
    public void onClick(View view) {
       switch (view.getId()) {
           case R.id.but_close_withdrawalamount_detailed:
               finish();
               break;
       }
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // The caller passes the heading text as "type"; the "url" extra is read later in getData
        // on every request.
        text_title.setText(getIntent().getStringExtra("type"));
        // The first page is requested before the refresh and load-more handlers below are
        // attached.
        getData(page);
        ptr_withdetailed.setLoadingMinTime(-1);
        ptr_withdetailed.setRatioOfHeaderHeightToRefresh((float) 1.2);
        ptr_withdetailed.setResistance((float) 2.7);
        //获取系统时间
        //设置上次刷新时间
        SimpleDateFormat sDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String curTime;
        curTime = sDateFormat.format(new java.util.Date());
        // The formatted current minute becomes the header's last-update-time key.
        ptr_withdetailed.setLastUpdateTimeKey(curTime);
        ptr_withdetailed.setPtrHandler(new PtrHandler()
        {
            @Override
            public boolean checkCanDoRefresh( PtrFrameLayout frame, View content, View header)
            {
                // Refresh may start only when the list itself can no longer scroll up, so the
                // check uses list_withdetailed rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_withdetailed, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // A refresh restarts at page 1; getData clears the old rows only once the new
                // response arrives.
                page = 1;
                getData(page);
            }
        });
        ptr_withdetailed.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_withdetailed,load_withdetailed);
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // After page 1 has loaded, reaching the end requests page 2, then 3, and so on.
                page++;
                getData(page);
            }
        });
        load_withdetailed.setAutoLoadMore(true);


    }
    /**
     * The parameter shadows the field, so the callback below handles the page number it was
     * requested with, even if the field changes meanwhile.
     */
    public void getData(final int page){
        Map<String, Object> params = new HashMap<>();
        params.put("isAsc","desc");
        params.put("pageNum",page);
        // The page size of 10 here must match the 10 used below to decide whether more pages
        // exist.
        params.put("pageSize","10");
        params.put("orderByColumn", "");
        // Request code 1 comes back in the callback; responses with any other code are ignored,
        // including the refreshComplete call.
        HttpRequest.registerpost(this, params, MyApplication.PORT+getIntent().getStringExtra("url"), 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode==1){
                    rl_error.setVisibility(View.GONE);
                    JSONObject json = JSON.parseObject(resultString);
                    if (String.valueOf(json.getString("code").trim()).equals("200")){
                        // On page 1 the old rows are dropped before the new ones are appended, so
                        // a refresh replaces the list instead of extending it.
                        if (page==1){
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        JSONArray m = JSON.parseArray(json.getString("rows"));
                        if (m!=null&&m.size()>0){
                            for (int i = 0; i < m.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("text_money",m.getJSONObject(i).getString("amount"));
                                map.put("time",m.getJSONObject(i).getString("time"));
                                map.put("description",m.getJSONObject(i).getString("description"));
                                list.add(map);
                            }
                            // The arguments are (empty, hasMore): empty is false here because rows
                            // were just added, and hasMore is true only for a full page, so 10
                            // rows allow another load while 7 rows mark the end.
                            load_withdetailed.loadMoreFinish(list.isEmpty(),list.isEmpty() ? false:(m.size()<10? false:true));
                            if (adapter == null) {
                                adapter = new WithdrawaladetailedAadapter(WithdrawaladetailedActivity.this,list);
                                list_withdetailed.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // An empty first page shows the "暂无数据" placeholder with no retry
                            // handler; an empty later page only ends load-more.
                            if (page==1){
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error,null, String.valueOf(json.getString("code").trim()),"暂无数据", R.mipmap.nodata_tu);
                                load_withdetailed.loadMoreFinish(false, false);
                            }
                            load_withdetailed.loadMoreFinish(false, false);
                        }
                    }else {
                        // On a non-200 code, page 1 shows an error layout whose click retries the
                        // same page; a later page toasts the server "message" and keeps hasMore
                        // true so loading can be tried again.
                        if (page==1){
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData(page);
                                }
                            }, String.valueOf(json.getString("code").trim()), "", R.mipmap.nodata_tu);
                            load_withdetailed.loadMoreFinish(false, false);
                        }else {
                            CustomToast.INSTANCE.showToast(WithdrawaladetailedActivity.this, json.getString("message"));
                            load_withdetailed.loadMoreFinish(false, true);
                        }
                    }
                    // Reached for every response with request code 1, whatever its outcome, so the
                    // pull header always collapses.
                    ptr_withdetailed.refreshComplete();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any toast still showing once the screen is gone.
        CustomToast.INSTANCE.cancelToast();
    }
}
