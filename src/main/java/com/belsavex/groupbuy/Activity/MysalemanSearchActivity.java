/*
 * Searches the salesman list by mobile number and shows the matches page by page, with
 * pull-to-refresh and load-more. A search from the button or the keyboard's search action resets
 * page to 1 and calls salesmanlist, which requests one page of ten rows. Pull-to-refresh also
 * resets page, while load-more increments it before calling. On success, the callback clears the
 * shared list only for page 1, appends each row as a string map, creates the adapter once and only
 * notifies it afterwards. A status change made through the adapter updates that row in place and
 * is posted on EventBus as a SalemanBean, which MysalesmanActivity's subscriber applies by
 * employeeId.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MysalemanSearchActivity extends BaseActivity {
    @BindView(R.id.but_close_incomesearch)
    ImageView but_close_incomesearch;
    @BindView(R.id.ptr_customer)
    PtrClassicFrameLayout ptr_customer;
    @BindView(R.id.loadcustomer)
    LoadMoreListViewContainer loadcustomer;
    @BindView(R.id.list_customer)
    ListView list_customer;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    @BindView(R.id.edit_searchresult)
    EditText edit_searchresult;
    @BindView(R.id.text_search)
    TextView text_search;
    @BindView(R.id.but_close_edit)
    ImageView but_close_edit;
    /**
     * 1-based page number sent as pageNum; a new search or a pull-to-refresh sets it back to 1,
     * and only load-more advances it.
     */
    private int page = 1;
    /**
     * Null until the first successful page that has rows, then reused; each notify on it is
     * guarded or comes after it is created.
     */
    private MysalemanAdapter adapter;
    /**
     * Rows of the current search, one map per employee keyed mobile, employeeId, userId,
     * employeeName, qrCode and status; the adapter is built on this same list object, so it is
     * changed in place and never replaced.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomesearch;
    }

    @OnClick({R.id.but_close_incomesearch, R.id.text_search,R.id.but_close_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_search:
                // Empty or whitespace-only input sends no request and leaves page unchanged; only
                // a toast asking for the user's phone number is shown.
                if(!edit_searchresult.getText().toString().trim().equals("")) {
                    hideInput();
                    // Back to the first page so the callback clears the previous results instead
                    // of appending to them.
                    page = 1;
                    salesmanlist();
                }else {
                    CustomToast.INSTANCE.showToast(MysalemanSearchActivity.this,"请输入搜索用户手机号");
                }
                break;
            case R.id.but_close_incomesearch:
                finish();
                break;
            case R.id.but_close_edit:
                // Clearing the text leaves the shown results in place until the next search.
                edit_searchresult.setText("");
                break;
            default:
                break;
        }
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Number keyboard, with the filter field and an 11-character LengthFilter applied
        // together, so anything typed past 11 characters is dropped.
        edit_searchresult.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filters = {filter, new InputFilter.LengthFilter(11)};
        edit_searchresult.setFilters(filters);
        edit_searchresult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches return true, so every editor action is consumed; only the search
                // action with non-empty text starts a request, and any other case shows the prompt
                // toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !edit_searchresult.getText().toString().trim().equals("")) {
                    hideInput();
                    page = 1;
                    salesmanlist();
                    return true;
                }
                CustomToast.INSTANCE.showToast(MysalemanSearchActivity.this,"请输入搜索用户手机号");
                return true;
            }
        });
        //下拉刷新
        ptr_customer.setLoadingMinTime(-1);
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_customer.setResistance(2.7f);
        // The last-update key is the current time formatted as yyyy-MM-dd HH:mm when init runs.
        ptr_customer.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_customer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when list_customer is scrolled to its top; the list is
                // checked rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Re-enables load-more before the request, since an earlier short page may have
                // marked it as having no more; the old rows stay visible until the callback clears
                // them for page 1.
                loadcustomer.loadMoreFinish(list.isEmpty(), true);
                salesmanlist();
            }

        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advanced before the request so salesmanlist sends the next pageNum, e.g. pageNum
                // 2 after the first page.
                page++;
                salesmanlist();
            }
        });
        // load more container
        loadcustomer.setAutoLoadMore(true);

    }
    /**
     * 获取全部业务员
     */
    public void salesmanlist(){
        //请求数据
        Map<String, Object> map = new HashMap<>();
        // The search box is read each time a request is built, so load-more and pull-to-refresh
        // use whatever number the box holds at that moment, not the one originally searched.
        map.put("mobile",edit_searchresult.getText().toString().trim());
        map.put("pageNum", page);
        map.put("pageSize", 10);
        // The callback acts only when what equals the request code 1 passed here.
        HttpRequest.translateget(MysalemanSearchActivity.this, map, MyApplication.PORT + "member-provider/api/xxm/employee/page", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String json, Exception e) {
                if (what == 1) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    // The code is compared as a trimmed string; any value other than 200 goes to
                    // the error branch below.
                    if (jsonObject.getString("code").trim().equals("200")) {
                        // Page 1 replaces the results: the list is cleared, the empty-state layout
                        // hidden and the adapter notified at once, so the old rows disappear even
                        // when the new page turns out empty.
                        if (page == 1) {
                            list.clear();
                            rl_error.setVisibility(View.GONE);
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // A null or empty rows array counts as no data and goes to the else
                        // branch.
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
                            // hasMore is true only for a full page: 10 rows keeps auto load-more
                            // on, 7 rows stops it; emptyResult is false here because at least one
                            // row was just added.
                            loadcustomer.loadMoreFinish(list.isEmpty(), list.isEmpty() || array.size() < 10 ? false : true);
                            if (adapter == null) {
                                adapter = new MysalemanAdapter(MysalemanSearchActivity.this, list);
                                list_customer.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // The listener is set again after each page; it writes the new status
                            // into the row at position, redraws, and posts status, position and
                            // employeeId as a SalemanBean.
                            adapter.setSaleClickListener(new MysalemanAdapter.SaleClickListener() {
                                @Override
                                public void ondialogClick(String status, int position, String employeeId) {
                                    list.get(position).put("status",status);
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new SalemanBean(status,position,employeeId));
                                }
                            });
                        } else {
                            // An empty first page shows the no-data layout; on later pages the
                            // rows already loaded stay and load-more simply stops.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            loadcustomer.loadMoreFinish(false, false);
                        }
                    } else {
                        // A non-200 code on page 1 shows the server message with a retry click
                        // that repeats the request for the current page; on later pages the rows
                        // stay and the message appears as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    salesmanlist();
                                }
                            }, String.valueOf(jsonObject.getString("code").trim()), jsonObject.getString("message"), R.mipmap.nodata_tu);
                            loadcustomer.loadMoreFinish(false, false);
                        } else {
                            loadcustomer.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(MysalemanSearchActivity.this, jsonObject.getString("message"));
                        }
                    }
                    // Ends the pull-to-refresh indicator after every parsed response, whether it
                    // succeeded or failed.
                    ptr_customer.refreshComplete();
                }
            }
        });
    }
    /**
     * Hides the soft keyboard through the decor view's window token; peekDecorView returns null if
     * the window has no decor view yet, and then nothing is done.
     */
    protected void hideInput() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
