/*
 * Searches one member's income records by the mobile number typed in, and shows the results in a
 * list with pull-to-refresh and automatic load-more. The page field is shared by all triggers:
 * search and refresh reset it to 1, and load-more increments it. Each trigger then calls getData,
 * which posts the query and handles the reply. The reply either replaces the list (page 1) or
 * appends to it, then updates the adapter and tells the load-more container whether more data
 * exists. An empty or failed first page shows the error layout.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Context;
import android.os.Bundle;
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
import com.belsavex.groupbuy.Adapter.ReceivedAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IncomesearchActivity extends BaseActivity {
    ImageView but_close_incomesearch;//关闭
    PtrClassicFrameLayout ptr_customer;//下拉刷新
    LoadMoreListViewContainer loadcustomer;//加载更多
    ListView list_customer;//列表
    AutoRelativeLayout rl_error;//空页面
    /**
     * The adapter is built on this same list object, so rows are changed in place and then
     * followed by notifyDataSetChanged rather than a new list.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();//客户列表集合
    /**
     * Page numbers start at 1. A failed load-more does not step this back, so the next load-more
     * asks for the following page.
     */
    private int page = 1;//页数
    TextView text_search;//搜索
    EditText edit_searchresult;//搜索客户内容
    private ReceivedAdapter adapter;//适配器

    @Override
    protected void init(Bundle savedInstanceState) {
        ptr_customer.setLoadingMinTime(-1);//加载最小时间间隔
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);//设置下拉刷新的高度
        ptr_customer.setResistance(2.7f);//设置阻尼系数
        // The key is the current time to the minute, so each launch within a different minute uses
        // a different last-update key.
        ptr_customer.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_customer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list itself is scrolled to its top, because the
                // check uses list_customer instead of the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to 1 makes the reply clear the old rows instead of appending to them.
                page = 1;
                getData(page);
            }
        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);//集分宝刷新头部
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {//上拉加载监听
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page is advanced before the request is sent, and the new value is captured
                // by getData's final parameter.
                page++;
                getData(page);
            }
        });
        loadcustomer.setAutoLoadMore(true);
        edit_searchresult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query, and it uses the same checks as
                // the search text's click.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input made only of spaces counts as empty after trim and gets the prompt
                    // toast instead of a request.
                    if (!edit_searchresult.getText().toString().trim().equals("")) {
                        hideInput();
                        page = 1;
                        getData(page);
                    } else {
                        CustomToast.INSTANCE.showToast(IncomesearchActivity.this, "请输入搜索用户手机号");
                    }
                }
                // Returning true consumes every editor action, including non-search ones, so the
                // default IME handling never runs.
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomesearch;
    }

    /**
     * Called through the click listeners that the view binding attaches to the close image and the
     * search text.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_incomesearch://关闭
                finish();
                break;
            case R.id.text_search://搜索
                if (!edit_searchresult.getText().toString().trim().equals("")) {
                    hideInput();
                    page = 1;
                    getData(page);
                } else {
                    CustomToast.INSTANCE.showToast(IncomesearchActivity.this, "请输入搜索用户手机号");
                }
                break;
        }
    }

    /**
     * 搜索客户
     *
     * @param page
     */
    public void getData(final int page) {
        // Type, time and status are sent empty and signType is "-1", so only the mobile number
        // narrows the search. The page size of 10 matches the check below that decides whether
        // more pages exist.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "");
        map.put("time", "");
        map.put("status", "");
        map.put("mobile", edit_searchresult.getText().toString().trim());
        map.put("signType", "-1");
        map.put("size ", "10");
        map.put("current ", page);
        // Request type 2 comes back in the callback and is the only type the callback handles.
        HttpRequest.registerpost(this,
                map,
                MyApplication.PORT + "member-provider/api/fenxiao/getFenXiaoDetailByTypeNew", 2,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(final int requestType, String jsonString, Exception error) {
                        // Replies of any other type are ignored entirely, and the pull-to-refresh
                        // indicator is not completed for them.
                        if (requestType == 2) {
                            rl_error.setVisibility(View.GONE);
                            JSONObject jsonobject = JSON.parseObject(jsonString);
                            if (String.valueOf(jsonobject.getString("code").trim()).equals("200")) {
                                JSONObject dataobject = JSON.parseObject(jsonobject.getString("data"));
                                // This tests the page captured for this request, not the shared
                                // field, so a late reply still clears only when it was for page 1.
                                if (page == 1) {
                                    list.clear();
                                }
                                // Records sit at data.page.records in the response.
                                JSONArray array_customlist = JSON.parseArray(JSON.parseObject(dataobject.getString("page")).getString("records"));
                                if (array_customlist != null && array_customlist.size() > 0) {
                                    for (int i = 0; i < array_customlist.size(); i++) {
                                        HashMap<String, String> customMap = new HashMap<>();
                                        customMap.put("uid", array_customlist.getJSONObject(i).getString("uid"));
                                        customMap.put("name", array_customlist.getJSONObject(i).getString("name"));
                                        customMap.put("teamName", array_customlist.getJSONObject(i).getString("teamName"));
                                        customMap.put("wechartNum", array_customlist.getJSONObject(i).getString("wechartNum"));
                                        customMap.put("mobile", array_customlist.getJSONObject(i).getString("mobile"));
                                        customMap.put("goodsName", array_customlist.getJSONObject(i).getString("goodsName"));
                                        customMap.put("goodsImage", array_customlist.getJSONObject(i).getString("goodsImage"));
                                        customMap.put("createTime", array_customlist.getJSONObject(i).getString("createTime"));
                                        customMap.put("avatar", array_customlist.getJSONObject(i).getString("avatar"));
                                        customMap.put("type", array_customlist.getJSONObject(i).getString("type"));
                                        customMap.put("yongjin", array_customlist.getJSONObject(i).getString("yongjin"));
                                        customMap.put("status", array_customlist.getJSONObject(i).getString("status"));
                                        customMap.put("level", array_customlist.getJSONObject(i).getString("level"));
                                        customMap.put("isPersonal", array_customlist.getJSONObject(i).getString("isPersonal"));
                                        customMap.put("isDirect", array_customlist.getJSONObject(i).getString("isDirect"));
                                        list.add(customMap);
                                    }
                                    // The first argument is false here because records were just
                                    // added. More data is requested only when this batch held at
                                    // least 10: for example, 10 records keeps load-more on, while
                                    // 7 records ends it.
                                    loadcustomer.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : array_customlist.size() < 10 ? false : true);
                                    // The adapter is created on the first non-empty result and
                                    // reused after that.
                                    if (adapter == null) {
                                        adapter = new ReceivedAdapter(IncomesearchActivity.this, list);
                                        list_customer.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty first page has already cleared the list. Notifying
                                    // the adapter removes the old rows, and the no-data layout is
                                    // shown without a retry action. An empty later page just stops
                                    // load-more.
                                    if (page == 1) {
                                        rl_error.setVisibility(View.VISIBLE);
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        showErrorLayout(rl_error, null, String.valueOf(jsonobject.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                                    }
                                    loadcustomer.loadMoreFinish(false, false);
                                }
                            } else {
                                // For a non-200 code, a first-page failure shows the error layout
                                // with a retry. A later-page failure keeps the loaded rows and
                                // toasts the server's message instead.
                                if (page == 1) {
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Retry re-requests the same captured page, which is
                                            // always 1 in this branch.
                                            getData(page);
                                        }
                                    }, String.valueOf(jsonobject.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                                    loadcustomer.loadMoreFinish(false, false);
                                } else {
                                    // Passing false for more data stops further automatic
                                    // load-more after a failed page.
                                    loadcustomer.loadMoreFinish(list.isEmpty(), false);
                                    CustomToast.INSTANCE.showToast(IncomesearchActivity.this, jsonobject.getString("message"));
                                }
                            }
                            // Ends the refresh animation after every type-2 reply, whichever
                            // branch ran.
                            ptr_customer.refreshComplete();
                        }
                    }
                });
    }

    /**
     * Hides the soft keyboard from the decor view's window. peekDecorView returns null before the
     * decor exists, and that case is skipped.
     */
    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(
                    v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared toast when the screen is destroyed so it does not stay on screen
        // afterwards.
        CustomToast.INSTANCE.cancelToast();
    }
}
