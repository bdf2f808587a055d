/*
 * Provides a search screen that looks up sales detail records by a mobile number typed by the user
 * and shows them in a list that pages 10 records at a time. A search button tap or the keyboard's
 * search action resets paging and calls getData with page 1. Pull-to-refresh reloads page 1, and
 * scrolling to the end requests the next page. The page counter and the row list are shared by all
 * three paths. The adapter wraps that same list, so each response edits the list in place and then
 * refreshes the adapter.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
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
import com.belsavex.groupbuy.Adapter.CumulativedetailsAdapter;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Cumulative_searchActivity extends BaseActivity {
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
     * One-based page number for the next request. It is set to 1 by a new search or a refresh and
     * increased by load-more before each request.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomesearch;
    }
    /**
     * Created the first time a response brings records, and reused after that, so the ListView is
     * attached only once.
     */
    private CumulativedetailsAdapter adapter;
    /**
     * Holds one map of string fields per record and is handed to the adapter as is. Clearing or
     * appending here changes what the adapter shows once it is notified.
     */
    public List<HashMap<String, String>> list =new ArrayList<HashMap<String, String>>();
    @OnClick({R.id.but_close_incomesearch,R.id.text_search,R.id.but_close_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_incomesearch:
                finish();
                break;
            case R.id.but_close_edit:
                edit_searchresult.setText("");
                break;
            case R.id.text_search:
                // Blank or all-space input only shows a toast and sends no request.
                if(!edit_searchresult.getText().toString().trim().equals("")) {
                    hideInput();
                    // Resetting to page 1 makes the response clear the previous results instead of
                    // appending to them.
                    page = 1;
                    getData(page);
                }else{
                    CustomToast.INSTANCE.showToast(this, "请输入搜索用户手机号");
                }
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Brings up a numeric keyboard. The filters below drop typed spaces and newlines and cap
        // the text at 11 characters.
        edit_searchresult.setInputType(InputType.TYPE_CLASS_NUMBER);
        edit_searchresult.setFilters(new InputFilter[]{filter,
                new InputFilter.LengthFilter(11)
        });
        //键盘的点击监听
        edit_searchresult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action triggers a query, and it uses the same blank check as
                // the search button. Every branch returns true, so the editor action is always
                // consumed.
                if(actionId==EditorInfo.IME_ACTION_SEARCH){
                    if(!edit_searchresult.getText().toString().trim().equals("")) {
                        hideInput();
                        page = 1;
                        getData(page);
                    }else{
                        CustomToast.INSTANCE.showToast(Cumulative_searchActivity.this, "请输入搜索用户手机号");
                    }
                    return true;
                }else{
                    CustomToast.INSTANCE.showToast(Cumulative_searchActivity.this, "请输入搜索用户手机号");
                }
                return true;
            }
        });
        ptr_customer.setLoadingMinTime(-0x0001);
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_customer.setResistance(2.7f);
        ptr_customer.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_customer.setPtrHandler(new PtrHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Before reloading, tells the load-more footer that the list is not empty and has
                // more data. This re-arms load-more if an earlier page had marked the end.
                loadcustomer.loadMoreFinish(list.isEmpty(), true);
                getData(page);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only while the list is scrolled to its top and can be pulled
                // down.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }
        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //增加页数
                page++;
                getData(page);
            }
        });
        loadcustomer.setAutoLoadMore(true);
    }

    /**
     * Posts the search with the given page and fills the list from the callback. The page is final
     * so the callbacks, including the retry listener, use the value this call was made with.
     */
    public void getData(final int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("time", "");
        map.put("type", "");
        // The page size of 10 pairs with the ">= 10" has-more test applied to each response.
        map.put("size ", "10");
        map.put("mobile ", edit_searchresult.getText().toString().trim());
        map.put("current ", page);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/team/salesDetail", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String result, Exception paramAnonymousException) {
                // Matches the request type 2 passed to registerpost above, so only this request's
                // responses are handled.
                if (requestType == 2) {
                    rl_error.setVisibility(View.GONE);
                    JSONObject object = JSON.parseObject(result);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        // The records sit under data, then page, then records. Each level is a
                        // string that is parsed again into JSON.
                        JSONObject object2 = JSON.parseObject(JSON.parseObject(object.getString("data")).getString("page"));
                        // Page 1 replaces the old rows. Any later page appends to them.
                        if (page == 1) {
                            list.clear();
                        }
                        JSONArray object3 = JSON.parseArray(object2.getString("records"));
                        if (object3 != null && object3.size() > 0) {
                            for (int i = 0; i < object3.size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("goodName", object3.getJSONObject(i).getString("goodsName"));
                                map.put("name", object3.getJSONObject(i).getString("name"));
                                map.put("level", object3.getJSONObject(i).getString("level"));
                                map.put("avatar", object3.getJSONObject(i).getString("avatar"));
                                map.put("gid", object3.getJSONObject(i).getString("gid"));
                                map.put("mobile", object3.getJSONObject(i).getString("mobile"));
                                map.put("goodsImage", object3.getJSONObject(i).getString("goodsImage"));
                                map.put("payGoodsPrice", object3.getJSONObject(i).getString("payGoodsPrice"));
                                map.put("originGoodsPrice", object3.getJSONObject(i).getString("originGoodsPrice"));
                                map.put("yongjin", object3.getJSONObject(i).getString("yongjin"));
                                map.put("createTime", object3.getJSONObject(i).getString("createTime"));
                                map.put("type", object3.getJSONObject(i).getString("type"));
                                map.put("isPersonal", object3.getJSONObject(i).getString("isPersonal"));
                                map.put("isDirect", object3.getJSONObject(i).getString("isDirect"));
                                list.add(map);
                            }
                            // Arguments are (empty result, has more). For example, 10 records
                            // returned means there may be another page, but 7 records means the
                            // end was reached. Appending always leaves the list non-empty here, so
                            // the first argument is false.
                            loadcustomer.loadMoreFinish(list.isEmpty(), list.isEmpty()?false:(object3.size() >= 10));
                            if (adapter == null) {
                                adapter = new CumulativedetailsAdapter(Cumulative_searchActivity.this, list);
                                list_customer.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page 1 shows the no-data layout without a retry action. An
                            // empty later page only stops load-more, and the rows already shown
                            // stay as they are.
                            if (page == 1) {
                                // Page 1 already cleared the list above, so notifying the adapter
                                // empties the visible rows.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(object.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                            }
                            loadcustomer.loadMoreFinish(false, false);
                        }

                    } else {
                        // A code other than 200 on page 1 shows the error layout with a retry
                        // action and the server message. On a later page it only shows the message
                        // and stops load-more.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retries the same page this failed call asked for.
                                    getData(page);
                                }
                            }, String.valueOf(object.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                            loadcustomer.loadMoreFinish(false, false);
                            CustomToast.INSTANCE.showToast(Cumulative_searchActivity.this, object.getString("message"));
                        } else {
                            loadcustomer.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(Cumulative_searchActivity.this, object.getString("message"));
                        }
                    }
                    // Runs after every handled response so the pull-to-refresh header always
                    // closes.
                    ptr_customer.refreshComplete();
                }
            }
        });
    }


    //禁止edittext输入空格和换行
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Rejects an insertion that is exactly one space or one newline by replacing it with
            // nothing. Returning null keeps any other input unchanged.
            if (source.equals(" ") || source.toString().contentEquals("\n")){
                return "";
            }
            return null;
        }
    };

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and the null check skips
        // hiding the keyboard in that case.
        View view = getWindow().peekDecorView();
        if (null != view) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the toast through CustomToast's shared instance when the screen is destroyed.
        CustomToast.INSTANCE.cancelToast();
    }
}
