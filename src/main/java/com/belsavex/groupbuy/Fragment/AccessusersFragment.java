/*
 * Shows the store's visitors in a list with pull-to-refresh and automatic load-more, optionally
 * narrowed to one day picked in a date dialog. init builds the picker, asks for page 1 and wires
 * the handlers. Refresh and a newly picked day reset to page 1, and load-more advances the page.
 * Every request goes through getData, whose callback replaces or extends the list shared with the
 * adapter and tells the load-more footer whether more may follow. On page 1 it also shows an empty
 * or error layout and reports the total. Each response ends the refresh.
 */
package com.belsavex.groupbuy.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.AccessusersAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.pickerview.builder.TimePickerBuilder;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectListener;
import com.belsavex.groupbuy.pickerview.view.TimePickerView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺流量的“访问用户”页：访问过店铺的用户，每页 10 条，可按日期筛选。总人数通过
 * CallBackValue 交给所在的 Activity，写进第一个 tab 的标题。
 */
public class AccessusersFragment extends BaseFragment {

    PtrClassicFrameLayout ptr_accessusers;       //下拉刷新
    LoadMoreListViewContainer load_accessusers;  //上拉加载
    ListView list_accessusers;
    AutoLinearLayout auto_acces_calendar;        //日期筛选
    TextView text_acces_calendar;
    ImageView image_acces_calendar;
    AutoRelativeLayout rl_error;

    /**
     * Implemented by the hosting activity (StoretrafficActivity) to receive the visitor total.
     */
    public interface CallBackValue {
        void SendMessageValue(String strValue);
    }

    /**
     * Null when the host does not implement CallBackValue; the total is then not reported at all.
     */
    private CallBackValue callBackValue;
    /**
     * Created on the first page that brings rows; afterwards only notified, since it keeps using
     * the same list object.
     */
    private AccessusersAdapter adapter;
    /**
     * Shared with the adapter: changed in place and followed by notifyDataSetChanged.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Page of the latest request: load-more raises it, while refresh and a new date set it back to
     * 1. getData's parameter of the same name shadows it inside the callback.
     */
    private int page = 1;
    /**
     * The chosen day as yyyy-MM-dd; empty asks for every day.
     */
    private String time = "";
    /**
     * Built once in init, before anything can show it.
     */
    private TimePickerView pvTime;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host implementing the interface is kept; any other host leaves callBackValue
        // null.
        if (context instanceof CallBackValue) {
            callBackValue = (CallBackValue) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_accessusers;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_acces_calendar:
                // pvTime already exists here, because init builds it while the view is created.
                pvTime.show(v);
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The picker is built before any data is requested, so a click on the date row finds it
        // ready.
        initTimePicker();
        getData(page);
        ptr_accessusers.setLoadingMinTime(-1);
        ptr_accessusers.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_accessusers.setResistance(2.7f);
        ptr_accessusers.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_accessusers.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_accessusers, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Back to page 1, so the callback clears the list and reports the total again.
                page = 1;
                getData(page);
            }
        });
        ptr_accessusers.setEnabledNextPtrAtOnce(true);
        // Passed through BaseFragment to the host BaseActivity, which sets up this frame and
        // load-more container together.
        integralUseDefaultHeader(ptr_accessusers, load_accessusers);
        load_accessusers.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page is raised before the request is sent.
                page++;
                getData(page);
            }
        });
        load_accessusers.setAutoLoadMore(true);
    }

    private void initTimePicker() {
        // Visits can only lie in the past, so the wheels end at today.
        Calendar calendar = Calendar.getInstance();
        // Only the year, month and day wheels are shown, in a dialog, and the range ends today.
        // Calendar months are 0-based, so today's month is passed with +1.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the day parts are formatted; the hidden time wheels do not matter.
                time = new SimpleDateFormat("yyyy-MM-dd").format(date);
                text_acces_calendar.setText(time);
                // A new day restarts from page 1, so rows of the old filter are cleared.
                page = 1;
                getData(page);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setRangeEnd(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                .setTitleText("选择日期")
                .build();
    }

    /**
     * Requests one page of visitors; page 1 replaces the list and later pages append to it.
     */
    public void getData(final int page) {
        Map<String, Object> params = new HashMap<>();
        // current and size are the paging fields sent to the server. size stays 10, which the
        // hasMore test below relies on.
        params.put("current", page);
        params.put("size", "10");
        params.put("time", time);
        HttpRequest.registerpost(getActivity(), params, MyApplication.PORT + "member-provider/api/team/userFlow", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String resultJson, Exception error) {
                // Any error layout shown earlier is hidden first; it comes back below only for
                // page 1.
                rl_error.setVisibility(View.GONE);
                JSONObject jsonObject = JSON.parseObject(resultJson);
                // The code is trimmed and only "200" counts as success.
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    // On page 1 the list is cleared before rows are added, so a refresh replaces
                    // the rows rather than doubling them. The total is sent to the host only here,
                    // as "0" when the server gives none.
                    if (page == 1) {
                        list.clear();
                        if (callBackValue != null) {
                            callBackValue.SendMessageValue(jsonObject.getString("total") == null ? "0" : jsonObject.getString("total"));
                        }
                    }
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("rows"));
                    // A missing or empty rows array is treated as no rows.
                    if (null != jsonArray && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject row = jsonArray.getJSONObject(i);
                            HashMap<String, String> map = new HashMap<>();
                            // The adapter measures the name, masks the WeChat id and parses the
                            // level as JSON, so none of these may be null.
                            map.put("truename", nonNull(row.getString("truename")));
                            map.put("avatar", nonNull(row.getString("avatar")));
                            map.put("createTime", nonNull(row.getString("createTime")));
                            map.put("flowNum", nonNull(row.getString("flowNum")));
                            map.put("wechatNum", nonNull(row.getString("wechatNum")));
                            // A missing level becomes an empty JSON object rather than empty text,
                            // so the adapter can still parse it.
                            map.put("level", row.getString("level") == null ? "{}" : row.getString("level"));
                            list.add(map);
                        }
                        // The first argument tells whether the list is empty; the second allows
                        // more pages when this one came back full. For example, 10 rows keep
                        // load-more on, while 7 rows stop it.
                        load_accessusers.loadMoreFinish(list.isEmpty(), jsonArray.size() >= 10);
                        if (adapter == null) {
                            adapter = new AccessusersAdapter(getActivity(), list);
                            list_accessusers.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // No rows on page 1: the list was just cleared, so the adapter is
                        // refreshed to show nothing and the empty layout appears. On later pages
                        // only the footer stops.
                        if (page == 1) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                        }
                        load_accessusers.loadMoreFinish(false, false);
                    }
                } else {
                    // A server error on page 1 shows a layout whose click requests the page again.
                    // On later pages the rows stay and a toast shows the server's message.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This page is the callback's final parameter, 1 in this branch.
                                getData(page);
                            }
                        }, String.valueOf(jsonObject.getString("code").trim()), "", R.mipmap.nodata_tu);
                        load_accessusers.loadMoreFinish(false, false);
                    } else {
                        load_accessusers.loadMoreFinish(list.isEmpty(), false);
                        CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                    }
                }
                // Reached on every path of the callback, so the pull-to-refresh header always
                // closes.
                ptr_accessusers.refreshComplete();
            }
        });
    }

    /**
     * Null becomes empty text; any other value is returned unchanged.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
