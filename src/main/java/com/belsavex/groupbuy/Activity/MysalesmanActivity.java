/*
 * Lists the current user's salesmen ten at a time, with pull-to-refresh, load-more, an entry to
 * the search screen and an invite action. init registers on EventBus, creates the dialog and
 * preference helpers and schedules an automatic refresh. The refresh clears the list and resets
 * page before salesmanlist requests the first page with an empty mobile value. Successful pages
 * are appended to the shared list and shown through a single adapter. Status changes come from the
 * adapter's click listener or as SalemanBean events from the search screen, and both update rows
 * in place. The EventBus registration made in init is released in onDestroy.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.MysalemanAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Bean.SalemanBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MysalesmanActivity extends BaseActivity {
    /**
     * Null until the first successful page that has rows; created once and then only notified.
     */
    private MysalemanAdapter adapter;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.autoreala)
    AutoRelativeLayout autoreala;
    @BindView(R.id.ptr_withdrawal)
    PtrClassicFrameLayout ptr_withdrawal;
    @BindView(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    @BindView(R.id.invitersaleman)
    TextView invitersaleman;
    /**
     * Rows shown in the list, one map per employee; the adapter holds this same object, so it is
     * changed in place.
     */
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    /**
     * 1-based pageNum; refresh sets it to 1 and load-more advances it.
     */
    private int page = 1;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private DialogUtil dialogUtil;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysaleman;
    }

    @OnClick({R.id.but_close_mysaleman, R.id.autoreala,R.id.invitersaleman})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoreala:
                // The search screen opens only when AppUtil.isFastClick returns true.
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, MysalemanSearchActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.but_close_mysaleman:
               finish();
                break;
            case R.id.invitersaleman:
                // Invites only when WeChat is detected; otherwise a toast asks the user to check
                // that WeChat is installed.
                if (InstallapkUtil.isWeixinAvilible(this)) {
                    // The share path carries the stored uid and name as query parameters; each
                    // falls back to an empty string when not stored.
                    String url = "pages/salesMan/sharePage?userId=" + sharedPreferencesHelper.getSharedPreference("uid", "")+"&userName="+sharedPreferencesHelper.getSharedPreference("name", "");
                    // Share text is the stored name followed by a fixed invitation phrase.
                    String text = sharedPreferencesHelper.getSharedPreference("name", "")+"邀请你成为他的业务员";

                    dialogUtil.shareXcxUrl(MysalesmanActivity.this,url,"",null,text);
                } else {
                    CustomToast.INSTANCE.showToast(this, "请检测微信是否安装");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before anything else in init so SalemanBean events from the search screen
        // reach onEvent until onDestroy unregisters.
        EventBus.getDefault().register(this);
        dialogUtil = new DialogUtil(this);
        // The jumigroup preferences supply the uid and name used by the invite.
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        ptr_withdrawal.setLoadingMinTime(-1);
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(-4.0f);
        ptr_withdrawal.setResistance(2.7f);
        ptr_withdrawal.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Unlike the search screen, refresh empties the list and redraws before the
                // request, so the old rows vanish immediately.
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                page = 1;
                // Re-enables load-more, since a previous short page may have turned it off.
                load_withdetailed.loadMoreFinish(list.isEmpty(),true);
               salesmanlist();
            }

        });
        integralUseDefaultHeader(ptr_withdrawal,load_withdetailed);
        ptr_withdrawal.setEnabledNextPtrAtOnce(true);
        // After 100 ms, autoRefresh(true, 200) runs onRefreshBegin, which loads the first page;
        // init issues no other initial request.
        ptr_withdrawal.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptr_withdrawal.autoRefresh(true, 200);
            }
        }, 100);
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
               // Advanced before the request, e.g. pageNum 2 after the first page.
               page++;
               salesmanlist();
            }
        });
        // load more container
        load_withdetailed.setAutoLoadMore(true);

    }
    /**
     * 获取全部业务员
     */
    public void salesmanlist(){
        //请求数据
        Map<String, Object> map = new HashMap<>();
        // Sent as an empty string, whereas the search screen sends the typed number.
        map.put("mobile","");
        map.put("pageNum", page);
        map.put("pageSize", 10);
        HttpRequest.translateget(MysalesmanActivity.this, map, MyApplication.PORT + "member-provider/api/xxm/employee/page", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String json, Exception e) {
                if (what == 1) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    if (jsonObject.getString("code").trim().equals("200")) {
                        // Cleared again on page 1, so a retry from the error layout also replaces
                        // the rows instead of appending to them.
                        if (page == 1) {
                            list.clear();
                        }
                       JSONArray array = JSON.parseArray(jsonObject.getString("rows"));
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("mobile", array.getJSONObject(i).getString("mobile"));
                                    map.put("employeeId", array.getJSONObject(i).getString("employeeId"));
                                    map.put("userId", array.getJSONObject(i).getString("userId"));
                                    map.put("employeeName", array.getJSONObject(i).getString("employeeName"));
                                    map.put("qrCode", array.getJSONObject(i).getString("qrCode"));
                                    map.put("status", array.getJSONObject(i).getString("status"));
                                list.add(map);
                            }
                            // The error layout is hidden only once rows arrive.
                            rl_error.setVisibility(View.GONE);
                            // hasMore is true only for a full page: 10 rows keeps auto load-more
                            // on, 7 rows stops it.
                            load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() || array.size() < 10 ? false : true);
                                if (adapter == null) {
                                    adapter = new MysalemanAdapter(MysalesmanActivity.this, list);
                                    listview.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                // Updates only the local row's status and redraws; unlike the
                                // search screen, no event is posted.
                                adapter.setSaleClickListener(new MysalemanAdapter.SaleClickListener() {
                                    @Override
                                    public void ondialogClick(String status, int position, String employeeId) {
                                        list.get(position).put("status",status);
                                        adapter.notifyDataSetChanged();

                                    }
                                });
                        } else {
                            // An empty first page shows the no-data layout; on later pages the
                            // loaded rows stay and load-more stops.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_withdetailed.loadMoreFinish(false, false);
                        }
                    } else {
                        // A non-200 code on page 1 shows the message with a retry that repeats the
                        // current page; on later pages the message appears as a toast and the rows
                        // stay.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    salesmanlist();
                                }
                            }, String.valueOf(jsonObject.getString("code").trim()), jsonObject.getString("message"), R.mipmap.nodata_tu);
                            load_withdetailed.loadMoreFinish(false, false);
                        } else {
                            load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(MysalesmanActivity.this, jsonObject.getString("message"));
                        }
                    }
                    // Ends the refresh indicator after every parsed response, on success and on
                    // error alike.
                    ptr_withdrawal.refreshComplete();

                }
            }
        });
    }
    /**
     * Delivered on the main thread, so the list and adapter are touched on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalemanBean salemanBean) {
        // Matches by employeeId rather than by the event's position, because positions in the
        // search results need not match positions here; every row with that id is updated.
        for(int i = 0;i < list.size();i++){
            if(list.get(i).get("employeeId").equals(salemanBean.employeeId)){
                list.get(i).put("status",salemanBean.status);
            }
        }
        // adapter is still null until the first page has loaded successfully, so the notify is
        // skipped for an event that arrives before then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Unregisters from EventBus so no further SalemanBean events reach this screen once it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
