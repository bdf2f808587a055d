/*
 * Shows product search results for one keyword, loaded ten at a time from the material/optional
 * endpoint and turned into string maps for SearchResultAdapter. The keyword comes from the
 * constructor, from saved state, or from a type-1 MsgEvent on EventBus. The keyword, page number,
 * sort key and coupon flag are fields that optional() reads on every call. Clicking the coupon,
 * price or sales toggle changes one of these fields, resets page to 1 and reloads. Pull-to-refresh
 * and load-more post messages that a Handler runs two seconds later, setting page before calling
 * optional().
 */
package com.belsavex.groupbuy.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.SearchResultAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaobaoFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mMainRefresh;

    private LinearLayoutManager manager;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    private SearchResultAdapter mAdapterSearchResult;

    /**
     * Search keyword sent as "keyword". It stays empty until the constructor, saved state or an
     * event sets it.
     */
    private String content = "";
    /**
     * 1-based page number sent as "pageNum".
     */
    private int page = 1;
    /**
     * The adapter shares this list by reference; each map holds one product's display fields as
     * strings.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * Sort key sent as it stands, and empty until a price or sales toggle is clicked.
     */
    private String sort = "";
    @BindView(R.id.auto_yhq)
    AutoLinearLayout auto_yhq;
    @BindView(R.id.text_yhj)
    TextView text_yhj;
    @BindView(R.id.img_yhj)
    ImageView img_yhj;
    @BindView(R.id.autojiage)
    AutoLinearLayout autojiage;
    @BindView(R.id.text_jiage)
    TextView text_jiage;
    @BindView(R.id.img_jiege)
    ImageView img_jiege;
    @BindView(R.id.xiaoliang)
    AutoLinearLayout xiaoliang;
    @BindView(R.id.text_xiaoliang)
    TextView text_xiaoliang;
    @BindView(R.id.xl_img)
    ImageView xl_img;


    /**
     * The medium typeface marks the selected toggle label, and font1 (regular) marks an unselected
     * one.
     */
    private Typeface font;
    private Typeface font1;
    /**
     * Sent as "hasCoupon" and flipped by the coupon toggle.
     */
    private boolean hasCoupon = false;

    /**
     * Takes the search keyword directly rather than through fragment arguments.
     */
    public TaobaoFragment(String key) {
        content = key;
    }

    public TaobaoFragment() {
    }

    /**
     * The keyword is kept here, since the system recreates this page through the no-argument
     * constructor, which leaves it unset.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("content", content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taobao;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Restores the keyword written by onSaveInstanceState before the first request uses it.
        if (savedInstanceState != null) content = savedInstanceState.getString("content");
        // Paired with the unregister in onDestroy(); onEvent receives keyword changes only while
        // registered.
        EventBus.getDefault().register(this);
        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        font1 = Typeface.create("sans-serif", Typeface.NORMAL);
        manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        // First load, with page 1 and the default empty sort.
        optional();
        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh is deferred by 2000 ms, and the Handler sets page to 1 only when the
                // message arrives.
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessageDelayed(msg, 2000);
            }
        });
        mMainRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more is deferred the same way, and the Handler raises page only when it
                // runs.
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessageDelayed(msg, 2000);
            }
        });

    }

    @OnClick({R.id.auto_yhq, R.id.autojiage, R.id.xiaoliang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.auto_yhq:
                // The image tag holds the toggle state. "yhj_false" turns the coupon filter on,
                // and any other tag turns it off.
                if (img_yhj.getTag().equals("yhj_false")) {
                    hasCoupon = true;
                    img_yhj.setImageDrawable(getResources().getDrawable(R.mipmap.youhuiquan_true));
                    text_yhj.setTextColor(getResources().getColor(R.color.colorFF1804));
                    text_yhj.setTypeface(font);
                    img_yhj.setTag("yhj_true");
                    page = 1;
                    optional();
                } else {
                    hasCoupon = false;
                    img_yhj.setImageDrawable(getResources().getDrawable(R.mipmap.youhuiquan_false));
                    text_yhj.setTextColor(getResources().getColor(R.color.color333333));
                    img_yhj.setTag("yhj_false");
                    text_yhj.setTypeface(font1);
                    page = 1;
                    optional();
                }
                break;
            case R.id.autojiage:
                // Choosing price highlights its label and resets the sales icon to the neutral
                // image, but the sales tag keeps its value. The next sales click therefore
                // continues from its earlier direction.
                text_xiaoliang.setTypeface(font1);
                text_jiage.setTypeface(font);
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.colorFF1804));
                xl_img.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));

                // Tag "jgshang" switches to descending "price_des", and any other tag gives
                // ascending "price_asc", so successive clicks alternate between the two.
                if (img_jiege.getTag().equals("jgshang")) {
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    img_jiege.setTag("jgxia");
                    sort = "price_des";
                    page = 1;
                    optional();
                } else {
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    img_jiege.setTag("jgshang");
                    sort = "price_asc";
                    page = 1;
                    optional();
                }
                break;
            case R.id.xiaoliang:
                // Mirrors the price branch: it highlights sales and resets the price icon without
                // touching the price tag.
                text_xiaoliang.setTypeface(font);
                text_jiage.setTypeface(font1);
                text_xiaoliang.setTextColor(getResources().getColor(R.color.colorFF1804));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));

                // Tag "xlshang" switches to descending total sales, and any other tag gives
                // ascending.
                if (xl_img.getTag().equals("xlshang")) {
                    xl_img.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    xl_img.setTag("xlxia");
                    sort = "total_sales_des";
                    page = 1;
                    optional();
                } else {
                    xl_img.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    xl_img.setTag("xlshang");
                    sort = "total_sales_asc";
                    page = 1;
                    optional();
                }
                break;
        }
    }

    /**
     * 好券
     */
    public void optional() {
        // Request body: coupon flag, keyword, a fixed page size of ten sent as a string, page
        // number and sort key.
        Map<String, Object> map = new HashMap<>();
        map.put("hasCoupon", hasCoupon);
        map.put("keyword", content);
        map.put("pageSize", "10");
        map.put("pageNum", page);
        map.put("sort", sort);

        // Posted with request code 0. The listener parses the reply and updates the list, the
        // adapter and the refresh layout.
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "coupon-provider/api/taobao/material/optional", 0,
                new OnHttpResponseListener() {

                    @Override
                    public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                        JSONObject json = JSON.parseObject(resultJson);
                        // When rl_error is null, for instance after the views are unbound, the
                        // whole reply is dropped, including ending the animations.
                        if (rl_error != null) {
                            rl_error.setVisibility(View.GONE);
                            // Only the trimmed "code" text decides success.
                            String code = String.valueOf(json.getString("code").trim());
                            if (code.equals("200")) {
                                // Page 1 clears earlier rows and turns load-more back on after an
                                // earlier empty result turned it off.
                                if (page == 1) {
                                    mMainRefresh.resetNoMoreData();
                                    list.clear();
                                }
                                // "rows" is read as a string and parsed again into an array; a
                                // null or empty array counts as no results.
                                JSONArray jsonArray = JSON.parseArray(json.getString("rows"));
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        HashMap<String, String> hashMap = new HashMap<>();
                                        hashMap.put("product_name", jsonArray.getJSONObject(i).getString("title"));
                                        hashMap.put("goodsImage", jsonArray.getJSONObject(i).getString("pictUrl"));
                                        hashMap.put("goodsDescription", jsonArray.getJSONObject(i).getString("itemDescription"));
                                        // The shown price is the final price minus the coupon
                                        // amount, with two decimals. Example: zkFinalPrice 60.5
                                        // and couponAmount 10 give "50.50", while goodsMarketprice
                                        // below gives "60.50".
                                        hashMap.put("goodsPrice", String.format("%.2f", Double.valueOf(jsonArray.getJSONObject(i).getString("zkFinalPrice")) - Double.valueOf(jsonArray.getJSONObject(i).getString("couponAmount"))));
                                        hashMap.put("goodsMarketprice", String.format("%.2f", Double.valueOf(jsonArray.getJSONObject(i).getString("zkFinalPrice"))));
                                        hashMap.put("saledStorage", jsonArray.getJSONObject(i).getString("volume"));
                                        hashMap.put("quan", jsonArray.getJSONObject(i).getString("couponAmount"));
                                        // Computed as (zkFinalPrice − couponAmount) ×
                                        // commissionRate in BigDecimal from each double's string
                                        // form, then stored as a double string. Example: 60.5, 10
                                        // and 0.2 give 50.5 × 0.2 = "10.1".
                                        hashMap.put("zhuan", new BigDecimal(new BigDecimal(Double.toString(Double.valueOf(jsonArray.getJSONObject(i).getString("zkFinalPrice")))).subtract(new BigDecimal(Double.toString(Double.valueOf(jsonArray.getJSONObject(i).getString("couponAmount"))))).doubleValue()).multiply(new BigDecimal(Double.toString(Double.valueOf(jsonArray.getJSONObject(i).getString("commissionRate"))))).doubleValue() + "");
                                        hashMap.put("saleStorage", "1");
                                        hashMap.put("spuId", jsonArray.getJSONObject(i).getString("itemId"));
                                        hashMap.put("userType", jsonArray.getJSONObject(i).getString("userType"));
                                        // Fixed source tag on every row this fragment builds.
                                        hashMap.put("type", "taobao");
                                        hashMap.put("couponStartTime", jsonArray.getJSONObject(i).getString("couponStartTime"));
                                        hashMap.put("couponEndTime", jsonArray.getJSONObject(i).getString("couponEndTime"));
                                        hashMap.put("couponAmount", jsonArray.getJSONObject(i).getString("couponAmount"));
                                        hashMap.put("couponShareUrl", jsonArray.getJSONObject(i).getString("couponShareUrl"));
                                        hashMap.put("clickUrl", jsonArray.getJSONObject(i).getString("clickUrl"));
                                        hashMap.put("url", jsonArray.getJSONObject(i).getString("url"));
                                        hashMap.put("commissionRate", jsonArray.getJSONObject(i).getString("commissionRate"));
                                        list.add(hashMap);
                                    }
                                    // The adapter is created on the first non-empty result and
                                    // bound to this same list; later results only notify it.
                                    if (mAdapterSearchResult == null) {
                                        mAdapterSearchResult = new SearchResultAdapter(list, getActivity(), 1);
                                        recyclerview.setAdapter(mAdapterSearchResult);
                                    } else {
                                        mAdapterSearchResult.notifyDataSetChanged();
                                    }
                                } else if (page == 1) {
                                    // On an empty first page, the cleared list is redrawn if an
                                    // adapter exists, the no-data layout shows, and further
                                    // load-more stops. An empty later page does nothing beyond
                                    // ending the animations.
                                    if (mAdapterSearchResult != null) {
                                        mAdapterSearchResult.notifyDataSetChanged();
                                    }
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, String.valueOf(json.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                                    mMainRefresh.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // A failure on page 1 shows a network-failure layout. Clicking it
                                // resets no-more-data and retries with the current page.
                                if (page == 1) {
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            mMainRefresh.resetNoMoreData();
                                            optional();
                                        }
                                    }, String.valueOf(json.getString("code").trim()), "", R.mipmap.networkfailed_tu);
                                } else {
                                    // A failure on a later page keeps the rows and shows the
                                    // server's "message" as a toast.
                                    CustomToast.INSTANCE.showToast(getActivity(), json.getString("message"));
                                }
                            }
                            // Both animations end on every handled reply, whichever one started
                            // the request.
                            mMainRefresh.finishRefresh();
                            mMainRefresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Runs the deferred refresh (what 1) and load-more (what 2) messages. The null check skips the
     * request while the refresh layout is not bound.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mMainRefresh != null) {
                        page = 1;
                        optional();
                    }
                    break;
                case 2:
                    if (mMainRefresh != null) {
                        page++;
                        optional();
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Delivered on the main thread. Type 1 carries a new keyword in msg.msg and restarts the
     * search at page 1; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msg) {
        switch (msg.type) {
            case 1:
                content = msg.msg;
                page = 1;
                optional();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery, so keyword events no longer trigger reloads after destruction.
        EventBus.getDefault().unregister(this);
    }
}
