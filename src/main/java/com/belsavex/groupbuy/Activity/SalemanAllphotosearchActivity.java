/*
 * Searches one salesperson's customers by mobile number and shows the matches as a paged list with
 * pull-to-refresh and load-more. init() looks up the views and wires the search box, the three
 * buttons and the two list gestures. search(), a pull and a load-more all end in getData(), which
 * posts a page request; its callback fills or extends the shared list and adapter. A new search or
 * a pull resets the shared page field to 1, so the response replaces the list, while load-more
 * raises page by one before fetching.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.Customer_management1Adapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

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

/**
 * 业务员客户搜索：按手机号在某业务员（extra "employeeId"）的客户中搜索，接口与 SalemanAllphotoActivity 相同。
 */
public class SalemanAllphotosearchActivity extends BaseActivity implements View.OnClickListener {

    private PtrClassicFrameLayout ptr_customer;
    private LoadMoreListViewContainer loadcustomer;
    private ListView list_customer;
    private View rl_error;
    private EditText edit_searchresult;
    private Customer_management1Adapter adapter;
    /**
     * Page of the latest request; getData() receives it as a parameter, so a later change doesn't
     * affect a response already in flight.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, one map per customer, with the keys filled in getData().
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomesearch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ptr_customer = findViewById(R.id.ptr_customer);
        loadcustomer = findViewById(R.id.loadcustomer);
        list_customer = findViewById(R.id.list_customer);
        rl_error = findViewById(R.id.errorContainer);
        edit_searchresult = findViewById(R.id.edit_searchresult);
        findViewById(R.id.but_close_incomesearch).setOnClickListener(this);
        findViewById(R.id.text_search).setOnClickListener(this);
        findViewById(R.id.but_close_edit).setOnClickListener(this);

        edit_searchresult.setHint("请输入客户手机号");
        edit_searchresult.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input is numbers only, passed through filter and then capped at 11 characters.
        edit_searchresult.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        edit_searchresult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returns true for every editor action, so the keyboard's action key is consumed
                // even when it isn't search.
                return true;
            }
        });
        ptr_customer.setLoadingMinTime(-1);
        // The header must be pulled to 1.2 times its height to start a refresh, and the finger
        // travels 2.7 times as far as the header moves.
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_customer.setResistance(2.7f);
        ptr_customer.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_customer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull only starts a refresh when the list itself is scrolled to its top;
                // otherwise the gesture scrolls the list.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Resets the load-more footer to "more available" before page 1 is fetched again,
                // so loading can resume after an earlier last page.
                loadcustomer.loadMoreFinish(list.isEmpty(), true);
                getData(page);
            }
        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // page advances before the request, so getData() receives the next page number,
                // for example 2 after the first page.
                page++;
                getData(page);
            }
        });
        // The next page is requested when the list scrolls to its end, through onLoadMore above.
        loadcustomer.setAutoLoadMore(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_incomesearch:
                finish();
                break;
            case R.id.text_search:
                search();
                break;
            case R.id.but_close_edit:
                edit_searchresult.setText("");
                break;
        }
    }

    private void search() {
        // Whitespace-only input counts as empty: only a toast is shown and no request is made.
        if (edit_searchresult.getText().toString().trim().equals("")) {
            CustomToast.INSTANCE.showToast(this, "请输入搜索用户手机号");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView() returns null if the window has no decor yet, and then there is no window
        // token to hide the keyboard with.
        View v = getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // A new search starts at page 1, so its response clears the previous results.
        page = 1;
        getData(page);
    }

    //业务员的客户（按手机号）
    public void getData(final int page) {
        // The date, level and days filters are sent empty; only employeeId from the Intent, the
        // trimmed mobile text and the paging fields carry values.
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("xxmLevels", "");
        params.put("employeeId", getIntent().getStringExtra("employeeId"));
        params.put("mobile", edit_searchresult.getText().toString().trim());
        params.put("days", "");
        params.put("pageNum", page);
        params.put("pageSize", 10);
        // Task id 2 is passed here and checked in the callback, so a response under any other id
        // is ignored.
        HttpRequest.registerpost(this, params, MyApplication.PORT + "member-provider/api/jm-xxm-user-employee/employee-team-page", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int TaskID, String Result, Exception e) {
                if (TaskID == 2) {
                    // The error layout is hidden on every response and shown again only for an
                    // empty or failed first page.
                    rl_error.setVisibility(View.GONE);
                    JSONObject s = JSON.parseObject(Result);
                    if (String.valueOf(s.getString("code").trim()).equals("200")) {
                        JSONObject result = JSON.parseObject(s.getString("data"));
                        JSONObject dataInfo = JSON.parseObject(result.getString("dataInfo"));
                        // Only a first-page response clears the list; later pages are appended to
                        // it.
                        if (page == 1) {
                            list.clear();
                        }
                        JSONArray rows = JSON.parseArray(dataInfo.getString("rows"));
                        if (rows != null && rows.size() > 0) {
                            for (int i = 0; i < rows.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("uid", rows.getJSONObject(i).getString("userId"));
                                hashMap.put("joinTime", rows.getJSONObject(i).getString("registerTime"));
                                // truename fills both teamName and trueName.
                                hashMap.put("teamName", rows.getJSONObject(i).getString("truename"));
                                hashMap.put("trueName", rows.getJSONObject(i).getString("truename"));
                                hashMap.put("level", rows.getJSONObject(i).getString("xxmLevel"));
                                hashMap.put("name", rows.getJSONObject(i).getString("name"));
                                hashMap.put("mobile", rows.getJSONObject(i).getString("mobile"));
                                hashMap.put("avatar", rows.getJSONObject(i).getString("avatar"));
                                hashMap.put("activeFlag", rows.getJSONObject(i).getString("activeFlag"));
                                list.add(hashMap);
                            }
                            // A full page of 10 rows means more may follow: 10 rows keeps
                            // load-more on, while 7 rows marks the last page. The first argument
                            // tells the footer whether the whole list is empty.
                            loadcustomer.loadMoreFinish(list.isEmpty(), rows.size() >= 10);
                            // The adapter is built once, on the first non-empty response, and is
                            // only notified after that.
                            if (adapter == null) {
                                adapter = new Customer_management1Adapter(SalemanAllphotosearchActivity.this, list);
                                list_customer.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page shows "no results" with no click handler passed;
                            // the list was already cleared above, so the notify empties the view.
                            // An empty later page only ends load-more.
                            if (page == 1) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(s.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                            }
                            loadcustomer.loadMoreFinish(list.isEmpty(), false);
                        }
                    } else {
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            // Retry requests the same page number this response was for.
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData(page);
                                }
                            }, String.valueOf(s.getString("code").trim()), s.getString("message"), R.mipmap.nodata_tu);
                            // The first page failed, so load-more is stopped and no further pages
                            // are offered.
                            loadcustomer.loadMoreFinish(false, false);
                        } else {
                            // On a later page the rows already shown stay, and the server's
                            // message appears as a toast.
                            loadcustomer.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(SalemanAllphotosearchActivity.this, s.getString("message"));
                        }
                    }
                    // Runs for every task-2 response, success or failure, so the pull header
                    // closes after a search or a load-more too.
                    ptr_customer.refreshComplete();
                }
            }
        });
    }
}
