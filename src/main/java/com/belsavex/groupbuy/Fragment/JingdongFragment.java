/*
 * Shows a paged product list from a keyword search endpoint, with toggles for a coupon-only filter
 * and for sorting by price or by 30-day order count. A header tap, pull-to-refresh, load-more, a
 * type-1 MsgEvent or the retry button each adjusts the shared query state (content, page,
 * isCoupon, sortName, sort) and calls optional, which sends the request and merges the rows into
 * list. The adapter is created on the first non-empty page and afterwards only notified, since it
 * wraps that same list. The EventBus registration made in init is released in onDestroy.
 */
package com.belsavex.groupbuy.Fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * 京东
 */
public class JingdongFragment extends BaseFragment {
    TextView text_xiaoliang, text_jiage, text_yhj;
    ImageView img_jiege, img_yhj, xl_img;
    AutoLinearLayout xiaoliang, autojiage, auto_yhq;
    /**
     * Search keyword, sent as keyword; it is replaced by the constructor, by saved state in init,
     * or by a type-1 MsgEvent.
     */
    private String content = "";
    RecyclerView recyclerview;
    private SearchResultAdapter mAdapterSearchResult;
    private LinearLayoutManager manager;
    /**
     * One-based page index sent as pageIndex; every new query resets it to 1 and only load-more
     * increments it.
     */
    private int page = 1;
    SmartRefreshLayout mMainRefresh;
    AutoRelativeLayout rl_error;
    /**
     * Rows given to the adapter, one map of strings per product; a page-1 response clears it and
     * later pages append.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    private Typeface font, font1;
    /**
     * isCoupon is "1" while the coupon filter is on and "0" otherwise; sortName and sort stay
     * empty until a sort header is tapped.
     */
    private String isCoupon = "0", sortName = "", sort = "";//sort：value：{asc,desc} 对应名字：{升序，降序}

    public JingdongFragment(String content) {
        this.content = content;
    }

    public JingdongFragment() {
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

    /**
     * Each branch updates the header visuals and query state, resets page to 1 and reloads. The
     * toggle state lives in the icons' tags, so the next tap reads the tag and not a field.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_yhq:
                // Tag "yhj_false" means the filter is off, and the tap turns it on with isCoupon
                // "1"; any other tag turns it off.
                if (img_yhj.getTag().equals("yhj_false")) {
                    isCoupon = "1";
                    img_yhj.setImageDrawable(getResources().getDrawable(R.mipmap.youhuiquan_true));
                    text_yhj.setTextColor(getResources().getColor(R.color.colorFF1804));
                    text_yhj.setTypeface(font);
                    img_yhj.setTag("yhj_true");
                    page = 1;
                    optional();
                } else {
                    isCoupon = "0";
                    img_yhj.setImageDrawable(getResources().getDrawable(R.mipmap.youhuiquan_false));
                    text_yhj.setTextColor(getResources().getColor(R.color.color333333));
                    text_yhj.setTypeface(font1);
                    img_yhj.setTag("yhj_false");
                    page = 1;
                    optional();
                }
                break;
            // Only the order-count icon is reset to neutral here; its tag keeps its last value, so
            // a later tap on that header resumes its own asc/desc cycle.
            case R.id.autojiage:
                text_xiaoliang.setTypeface(font1);
                text_jiage.setTypeface(font);
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.colorFF1804));
                xl_img.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                // Tag "jgshang" becomes "jgxia" with sort desc, and any other tag becomes
                // "jgshang" with sort asc; for example, repeated taps starting from "jgshang" give
                // desc, asc, desc.
                if (img_jiege.getTag().equals("jgshang")) {
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    img_jiege.setTag("jgxia");
                    sort = "desc";
                    sortName = "price";
                    page = 1;
                    optional();
                } else {
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    img_jiege.setTag("jgshang");
                    sortName = "price";
                    sort = "asc";
                    page = 1;
                    optional();
                }
                break;
            // Same scheme as the price header, with sortName inOrderCount30Days and xl_img's tags
            // "xlshang" and "xlxia".
            case R.id.xiaoliang:
                text_xiaoliang.setTypeface(font);
                text_jiage.setTypeface(font1);
                text_xiaoliang.setTextColor(getResources().getColor(R.color.colorFF1804));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                if (xl_img.getTag().equals("xlshang")) {
                    xl_img.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    xl_img.setTag("xlxia");
                    sort = "desc";
                    sortName = "inOrderCount30Days";
                    page = 1;
                    optional();
                } else {
                    xl_img.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    xl_img.setTag("xlshang");
                    sortName = "inOrderCount30Days";
                    sort = "asc";
                    page = 1;
                    optional();
                }
                break;
        }
    }

    /**
     * Runs the delayed requests posted in init: what 1 reloads page 1 (refresh) and what 2 loads
     * the next page. The mMainRefresh null check skips the request once the views have been
     * unbound.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (null != mMainRefresh) {
                        page = 1;
                        optional();
                    }
                    break;
                case 2:
                    if (null != mMainRefresh) {
                        page++;
                        optional();
                    }
                    break;
            }
            return false;
        }
    });

    @Override
    protected void init(Bundle savedInstanceState) {
        // Restores the keyword before the first request below uses it.
        if (savedInstanceState != null) content = savedInstanceState.getString("content");
        // Needed for onEvent to receive anything; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        font1 = Typeface.create("sans-serif", Typeface.NORMAL);
        manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        optional();
        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both gestures post a message with a 2000 ms delay instead of requesting at once;
                // the indicator keeps running until the response calls finishRefresh or
                // finishLoadMore.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessageDelayed(message, 2000);
            }
        });
        mMainRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessageDelayed(message, 2000);
            }
        });
    }

    /**
     * 京东联盟搜索查询
     */
    public void optional() {
        // pageSize is fixed at "10" and pageIndex is the int page; for example, a refresh followed
        // by three load-mores sends pageIndex 1, 2, 3, 4.
        Map<String, Object> head = new HashMap<>();
        head.put("isCoupon",isCoupon);
        head.put("keyword", content);
        head.put("pageSize", "10");
        head.put("pageIndex", page);
        head.put("sort", sort);
        head.put("sortName", sortName);
        HttpRequest.translateget(getActivity(), head, MyApplication.PORT+"coupon-provider/api/jd/keyWord", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int id, String result, Exception exception) {
                JSONObject jsonObject = JSON.parseObject(result);
                // A null rl_error means the views have been unbound, so the whole result is
                // dropped, including the finish calls.
                if (null != rl_error) {
                    rl_error.setVisibility(View.GONE);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        // A page-1 result replaces the list and re-enables load-more, which an
                        // earlier empty page may have turned off.
                        if (page == 1) {
                            mMainRefresh.resetNoMoreData();
                            list.clear();
                        }
                        JSONArray array = JSON.parseArray(jsonObject.getString("rows"));
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("product_name", array.getJSONObject(i).getString("skuName"));
                                JSONArray arr = JSON.parseArray(JSON.parseObject(array.getJSONObject(i).getString("imageInfo")).getString("urlInfos"));
                                // Only the first image URL from imageInfo.urlInfos is kept.
                                map.put("goodsImage", arr.getJSONObject(0).getString("url"));
                                map.put("goodsDescription", array.getJSONObject(i).getString("brandName"));
                                Double price = Double.valueOf(JSON.parseObject(array.getJSONObject(i).getString("priceInfo")).getString("lowestCouponPrice"));
                                // Prices get two decimals in the default locale's format; a
                                // lowestCouponPrice of 12.5 gives 12.50.
                                map.put("goodsPrice", String.format("%.2f",price));
                                Double old = Double.valueOf(JSON.parseObject(array.getJSONObject(i).getString("priceInfo")).getString("price"));
                                map.put("goodsMarketprice", String.format("%.2f",old));
                                map.put("saledStorage", array.getJSONObject(i).getString("inOrderCount30Days"));
                                map.put("saleStorage", "1");
                                // quan is the discount of the coupon flagged isBest "1", and the
                                // last one wins if several are flagged. It is printed from a
                                // Double, so "5" becomes "5.0"; an empty or missing couponInfo
                                // gives "0".
                                JSONArray arr1 = JSON.parseArray(array.getJSONObject(i).getString("couponInfo"));
                                if (arr1 != null && arr1.size() > 0) {
                                    for (int j = 0; j < arr1.size(); j++) {
                                        if (String.valueOf(arr1.getJSONObject(j).getString("isBest")).equals("1"))
                                            map.put("quan", Double.valueOf(arr1.getJSONObject(j).getString("discount")) + "");
                                    }
                                }else{
                                    map.put("quan", "0");
                                }
                                // Passing the commission through Double.toString before BigDecimal
                                // keeps "0.1" printing as 0.1, not the long binary expansion that
                                // new BigDecimal(double) would give.
                                BigDecimal iv1 = new BigDecimal(Double.toString(Double.valueOf(JSON.parseObject(array.getJSONObject(i).getString("commissionInfo")).getString("couponCommission")).doubleValue()));
                                map.put("zhuan", iv1+"");
                                map.put("spuId", array.getJSONObject(i).getString("skuId"));
                                map.put("type", "jingdong");
                                list.add(map);
                            }
                            // Built once around list itself, so later pages only need a notify.
                            if (mAdapterSearchResult == null) {
                                mAdapterSearchResult = new SearchResultAdapter(list, getActivity(), 1);
                                recyclerview.setAdapter(mAdapterSearchResult);
                            } else {
                                mAdapterSearchResult.notifyDataSetChanged();
                            }
                        } else if (page == 1) {
                            if (mAdapterSearchResult != null) {
                                mAdapterSearchResult.notifyDataSetChanged();
                            }
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            mMainRefresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // A failed first page shows a retry layout whose button reloads with the
                        // unchanged state; later pages only show the server's message as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainRefresh.resetNoMoreData();
                                    optional();
                                }
                            }, String.valueOf(jsonObject.getString("code").trim()), "", R.mipmap.networkfailed_tu);
                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                        }
                    }
                    // Both are called whatever the result, so whichever indicator started this
                    // request stops.
                    mMainRefresh.finishRefresh();
                    mMainRefresh.finishLoadMore();
                }
            }
        });
    }

    /**
     * A type-1 event carries a new keyword; the search restarts at page 1 and keeps the current
     * filter and sort.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEvent(MsgEvent event){
        if (event.type==1){
            content = event.msg;
            page = 1;
            optional();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
