/*
 * Searches the user's orders by a keyword and lists them in pages of 10 with pull-to-refresh and
 * load-more. search() checks the box, stores the keyword and enables both gestures, then setPage()
 * restarts at page 1. getList posts the page and keyword and merges the returned rows into the
 * list shared with OrderSearchAdapter. page goes up before a load-more and steps back when that
 * page is empty or fails. The EventBus registration made in init is undone in onDestroy, and
 * OrdeListRushEvent reloads a search already on screen.
 */
package com.belsavex.groupbuy.Activity.order;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.belsavex.groupbuy.Adapter.OrderSearchAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrdeListRushEvent;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索订单：按关键字（商品名称或订单号）查我的全部订单，行操作由 OrderSearchAdapter 处理，
 * 它在取消、删除、确认收货后回调 setPage，加入购物车后回调 setbt。
 */
@Route(path = "/order/search_order")
public class SerachOrderActivity extends BaseActivity {
    ImageView title_close;
    EditText et_search;
    TextView tv_search;
    SmartRefreshLayout refreshLayout;
    ListView listView;
    RelativeLayout rl_error;
    DragFloatActionButton bt;

    private List<OrderBean> list = new ArrayList<>();
    private OrderSearchAdapter adapter;
    /**
     * 1-based. It goes up before a load-more request.
     */
    private int page = 1;
    /**
     * The keyword of the last search; paging and refresh reuse it even if the box was edited since.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serach_order;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_close = findViewById(R.id.title_close);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        refreshLayout = findViewById(R.id.refreshLayout);
        listView = findViewById(R.id.listview);
        rl_error = findViewById(R.id.errorContainer);
        bt = findViewById(R.id.circle_button);
        // Registered here and unregistered in onDestroy, so events arrive only while this screen
        // exists.
        EventBus.getDefault().register(this);

        // A single listener forwards all three taps to onClick.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SerachOrderActivity.this.onClick(v);
            }
        };
        title_close.setOnClickListener(click);
        tv_search.setOnClickListener(click);
        bt.setOnClickListener(click);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key does the same as tapping tv_search. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        adapter = new OrderSearchAdapter(this, list);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads the first page of the stored keyword, not of whatever is now in the box.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised first because getList reads it when it builds the request.
                page++;
                getList();
            }
        });
        // Nothing to list until a keyword is entered.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
            case R.id.circle_button:
                // The search screen closes before the cart opens, so Back from the cart does not
                // return here.
                finish();
                ARouter.getInstance().build("/order/shop_cart").navigation();
                break;
        }
    }

    private void search() {
        String text = et_search.getText().toString().trim();
        // Blank input shows a toast and leaves the previous keyword and results untouched.
        if (text.equals("")) {
            CustomToast.INSTANCE.showToast(this, "请输入商品名称或订单号");
            return;
        }
        hideKeyboard(this);
        keyword = text;
        // The gestures are enabled only once a valid keyword exists. They stay enabled for later
        // searches.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        setPage();
    }

    /**
     * Called by OrderSearchAdapter after an order was cancelled, deleted or confirmed.
     */
    public void setPage() {
        page = 1;
        // Clears the no-more-data state left by a short or empty page, so load-more works again
        // for the new result set.
        refreshLayout.resetNoMoreData();
        getList();
    }

    /**
     * Called by OrderSearchAdapter after goods were added to the cart: shows the cart button.
     */
    public void setbt() {
        // Shown after an add to the cart; tapping it closes this screen and opens the cart.
        bt.setVisibility(View.VISIBLE);
    }

    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("pageSize", 10);
        // No status is sent. Only pageNum and keyword change between calls.
        map.put("orderStatus", "");
        map.put("keyword", keyword);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/order/info/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int status, String result, Exception e) {
                JSONObject res = JSON.parseObject(result);
                // page 1 clears the list before the code is checked, so a failed first page
                // empties the list and the error layout replaces it.
                if (page == 1) {
                    list.clear();
                    // Ends whichever indicator this request was started from: the refresh header
                    // for page 1, the load-more footer for later pages.
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                String code = res.getString("code").trim();
                if (code.equals("200")) {
                    // Hides an error or empty layout left by an earlier search.
                    rl_error.setVisibility(View.GONE);
                    JSONArray jsonArray = res.getJSONArray("rows");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each row is mapped straight onto OrderBean.
                            list.add(jsonArray.getObject(i, OrderBean.class));
                        }
                        adapter.notifyDataSetChanged();
                        // A short page is the last one; 10 must match pageSize above.
                        if (jsonArray.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else if (page == 1) {
                        // The list was already cleared, so this redraws it empty before the
                        // no-data layout is shown.
                        adapter.notifyDataSetChanged();
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, code, "没有找到相关订单", R.mipmap.nodata_tu);
                    } else {
                        // Example: page 4 comes back empty. page returns to 3 and load-more is
                        // switched off until setPage resets it.
                        page -= 1;
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else if (page == 1) {
                    // A failed first page shows the server's message in the error layout instead
                    // of a toast.
                    adapter.notifyDataSetChanged();
                    rl_error.setVisibility(View.VISIBLE);
                    showErrorLayout(rl_error, null, code, res.getString("message"), R.mipmap.nodata_tu);
                } else {
                    // Steps back so the next load-more asks for the same page again. The rows
                    // already shown are kept.
                    page -= 1;
                    CustomToast.INSTANCE.showToast(SerachOrderActivity.this, res.getString("message"));
                }
            }
        });
    }

    /**
     * Pay, refund and after-sale screens post this when an order changed; a search already shown
     * is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrdeListRushEvent event) {
        // Before the first search keyword is empty, so these events are ignored.
        if (!keyword.equals("")) {
            setPage();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super, pairing the register call made in init.
        EventBus.getDefault().unregister(this);
    }
}
