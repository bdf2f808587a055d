/*
 * Searches members by mobile number and shows the matches as a paged list, opening a member detail
 * screen when a row is tapped. A search starts from the keyboard's search action or the search
 * text view; both reset page to 1 before calling getData. Pull-to-refresh also reloads page 1,
 * while the load-more footer increments page first. getData sends a GET with the trimmed input as
 * the mobile parameter and 10 rows per page, then appends the parsed rows to the shared list that
 * the adapter reads, which is why page 1 clears the list first. Each response sets the footer
 * state and the empty-result layout, then ends any running pull-to-refresh.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

//客户管理
public class Customer_searchActivity extends BaseActivity {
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
     * Created on the first response that has rows and reused afterwards; later changes to list
     * only need notifyDataSetChanged.
     */
    private Customer_management1Adapter adapter;
    /**
     * Current page, starting at 1; getData's parameter shadows it, so each callback uses the page
     * its request was sent with.
     */
    private int page = 1;//页面，用于分页
    /**
     * One map per member with string values under uid, joinTime, teamName, trueName, level, name,
     * mobile, avatar and activeFlag. The adapter is built over this same list object, so every
     * change to it must be followed by a notify.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomesearch;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // position indexes list directly, which matches the rows because the adapter shows this
        // same list; only the member's uid is passed on.
        list_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(Customer_searchActivity.this, MyshopownerActivity.class);
                intent.putExtra("uid", list.get(position).get("uid"));
                startActivity(intent);
            }
        });

        //手机号只支持数字
        edit_searchresult.setInputType(InputType.TYPE_CLASS_NUMBER);
        //过滤空格和换行，并限制最多输入11位
        edit_searchresult.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        // Returns true on both paths, so every editor action is consumed here; any other action,
        // or a search with blank input, shows the prompt toast instead of searching.
        edit_searchresult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !edit_searchresult.getText().toString().trim().equals("")) {
                    hideInput();

                    // Resetting to 1 makes the response handler clear the old results before
                    // adding the new ones.
                    page = 1;
                    getData(page);
                    return true;
                }
                CustomToast.INSTANCE.showToast(Customer_searchActivity.this,"请输入搜索用户手机号");
                return true;
            }
        });
        ptr_customer.setLoadingMinTime(-1);
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_customer.setResistance(2.7f);
        // The key is the current time to the minute, so each creation of this screen uses a new
        // key.
        ptr_customer.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_customer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only while the list itself is scrolled to its top, checked
                // against list_customer rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout view) {
                page = 1;
                // Marks the footer as having more data before the reload, so load-more works again
                // after a refresh that follows a short last page.
                loadcustomer.loadMoreFinish(list.isEmpty(), true);
                getData(page);
            }
        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);
        /** list view 加载更多 **/
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // page is advanced before the request; the callback receives this value and so
                // appends rather than clears.
                page++;
                getData(page);
            }
        });

        // With auto load, onLoadMore fires when the list is scrolled to the footer, without a tap.
        loadcustomer.setAutoLoadMore(true);
    }

    @OnClick({R.id.but_close_incomesearch, R.id.text_search, R.id.but_close_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_incomesearch:
                finish();
                break;
            case R.id.text_search:
                // Same blank-input rule as the keyboard search: only whitespace-trimmed, non-empty
                // text starts a request.
                if (!edit_searchresult.getText().toString().trim().equals("")) {
                    hideInput();

                    page = 1;
                    // Passes 1 directly, the same value just stored in page.
                    getData(1);
                } else {
                    CustomToast.INSTANCE.showToast(Customer_searchActivity.this, "请输入搜索用户手机号");
                }
                break;
            case R.id.but_close_edit:
                // Only clears the input; the current results and page stay as they are.
                edit_searchresult.setText("");
                break;
        }
    }

    //获取数据
    public void getData(final int page) {
        // Date, level and day filters are sent as empty strings, so only the mobile value narrows
        // the search. pageSize 10 must match the "fewer than 10 rows" test in the callback that
        // ends paging.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("xxmLevels", "");
        params.put("needMobile", "0");
        params.put("days", "");
        params.put("pageNum", page);
        params.put("pageSize", 10);
        params.put("mobile", edit_searchresult.getText().toString().trim());
        // Request id 2 is what the callback's switch handles; the error argument is not examined,
        // so the result string is parsed as it comes.
        HttpRequest.translateget(Customer_searchActivity.this, params, MyApplication.PORT + "member-provider/api/xxm-level-change/user/page-user-info2", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                switch (requestId) {
                    case 2:
                        rl_error.setVisibility(View.GONE);
                        JSONObject parseObject3 = JSON.parseObject(result);
                        // Success is the code string "200" after trimming; the rows sit three
                        // levels down, at data.dataInfo.rows, each level a JSON string parsed
                        // again.
                        if (String.valueOf(parseObject3.getString("code").trim()).equals("200")) {
                            JSONObject parseObject5 = JSON.parseObject(parseObject3.getString("data"));
                            // Clearing and notifying here removes old results even when the new
                            // page turns out empty and the adapter is not touched again below.
                            if (page == 1) {
                                list.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            JSONObject parseObject = JSON.parseObject(parseObject5.getString("dataInfo"));
                            JSONArray parseArray = JSON.parseArray(parseObject.getString("rows"));
                            if (parseArray != null && parseArray.size() > 0) {
                                for (int i = 0; i < parseArray.size(); i++) {
                                    HashMap<String, String> map = new HashMap<String, String>();
                                    map.put("uid", parseArray.getJSONObject(i).getString("userId"));
                                    map.put("joinTime", parseArray.getJSONObject(i).getString("registerTime"));//加入时间
                                    // teamName and trueName are both filled from the same truename
                                    // field.
                                    map.put("teamName", parseArray.getJSONObject(i).getString("truename"));//用户姓名
                                    map.put("trueName", parseArray.getJSONObject(i).getString("truename"));//姓名
                                    map.put("level", parseArray.getJSONObject(i).getString("xxmLevel"));//等级
                                    map.put("name", parseArray.getJSONObject(i).getString("name"));//用户名称
                                    map.put("mobile", parseArray.getJSONObject(i).getString("mobile"));//用户手机号
                                    map.put("avatar", parseArray.getJSONObject(i).getString("avatar"));
                                    map.put("activeFlag", parseArray.getJSONObject(i).getString("activeFlag"));
                                    list.add(map);
                                }
                                // hasMore is true only when the list has rows and this page
                                // returned a full 10. Example: a page of 10 rows keeps load-more
                                // on; a page of 7 rows turns it off.
                                loadcustomer.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : parseArray.size() < 10 ? false : true);
                                if (adapter == null) {
                                    adapter = new Customer_management1Adapter(Customer_searchActivity.this, list);
                                    list_customer.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty first page shows the no-data layout without a retry
                                // action and stops the footer.
                                if (page == 1) {
                                    //空页面
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, String.valueOf(parseObject3.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                                    loadcustomer.loadMoreFinish(false, false);
                                }
                            }
                        } else {
                            //空页面
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                // The retry listener repeats the request for the same page number
                                // that failed.
                                showErrorLayout(rl_error, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getData(page);
                                    }
                                }, String.valueOf(parseObject3.getString("code").trim()), "抱歉没有搜到相关信息~", R.mipmap.nodata_tu);
                                loadcustomer.loadMoreFinish(false, false);
                            } else {
                                // A failed later page keeps the rows already shown, stops
                                // load-more and shows the server's message.
                                loadcustomer.loadMoreFinish(list.isEmpty(), false);
                                CustomToast.INSTANCE.showToast(Customer_searchActivity.this, parseObject3.getString("message"));
                            }
                        }
                        // Runs after every parsed response, success or not, so the pull-to-refresh
                        // header is always closed.
                        ptr_customer.refreshComplete();
                        break;
                }

            }
        });
    }

    //过滤空格和换行
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Drops the insert only when the whole inserted text is exactly one space or one
            // newline; returning null keeps the source as typed. Example: typing " " is removed,
            // but pasting "1 2" passes through.
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    //关闭软键盘
    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, in which case nothing is
        // hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared CustomToast instance is told to cancel when this screen goes away.
        CustomToast.INSTANCE.cancelToast();
    }
}
