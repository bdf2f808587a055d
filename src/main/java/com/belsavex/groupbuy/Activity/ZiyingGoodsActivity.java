/*
 * Shows a paged list of goods fetched from the server's selfGoodsByPage endpoint, with a single or
 * double column toggle, pull-to-refresh and load-more. The fields page, goodsPriceFrom,
 * goodsPriceTo, isAsc and orderByColumn hold the current query. Every sort tap, popup option or
 * filter result updates them, resets page to 1 and calls getData. Refresh and load-more reach
 * getData through mHandler after a two-second delay. getData fills the shared list, which the
 * adapter renders. A page-1 response replaces the list, and a page of fewer than 10 rows stops
 * further load-more.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.SearchResultAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZiyingGoodsActivity extends BaseActivity {
    private String username = "sampletenant";
    SmartRefreshLayout mMainRefresh;
    RecyclerView recyclerview;
    AutoRelativeLayout rl_error;
    AutoRelativeLayout autorela;

    //列表默认单列，false是双列
    private boolean isSingle = true;
    ImageView but_close_zfb;
    /**
     * Same list instance the adapter was built with, so adding or clearing rows here plus
     * notifyDataSetChanged updates the screen; each map is one product keyed by the names filled
     * in getData.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private SearchResultAdapter mAdapterSearchResult;
    /**
     * Initial adapter type passed to the constructor; 1 equals LIST_COLUMN_SINGLE, matching the
     * LinearLayoutManager set in init.
     */
    private int type = 1;
    //当前页数
    private int page = 1;
    /**
     * Price range bounds, empty until the filter screen returns a result; sent to the server
     * unchanged, empty strings included.
     */
    private String goodsPriceFrom = "";
    private String goodsPriceTo = "";
    //价格是否排序，升序或降
    private String isAsc =  "";
    /**
     * Server sort column: "" for the default order, "saled" for sales, "goods_price" for price,
     * "view" for the popup's popularity options; always paired with isAsc ("", "asc" or "desc").
     */
    private String orderByColumn = "";
    /**
     * Values handed to mAdapterSearchResult.setType when the column toggle switches layouts.
     */
    public static final int LIST_COLUMN_SINGLE = 1;
    public static final int LIST_COLUMN_DOUBLE = 2;
    //引入字体
    private Typeface font;
    /**
     * font (medium weight) marks the active header and font1 (regular) the inactive ones; both are
     * set in init.
     */
    private Typeface font1;
    TextView text_zonghe;
    TextView text_jiage;
    TextView text_xiaoliang;
    TextView text_shaixuan;
    AutoLinearLayout autojiage;
    AutoLinearLayout xiaoliang;
    AutoLinearLayout autolin;
    AutoLinearLayout autolinshaixuan;
    AutoLinearLayout autolinzonghe;
    /**
     * Its tag holds the next price direction: "jiageshang" means the next price tap sorts
     * descending, "jiagexia" means ascending.
     */
    ImageView img_jiege;
    /**
     * Its tag works the same way for sales: "xlxia" makes the next sales tap sort descending,
     * anything else ascending.
     */
    ImageView image_xl;
    ImageView img_xia;
    ImageView img_shaixuan;
    ImageView img_single_double;
    private boolean isScolled = false;
    /**
     * Written by the scroll listener in init and read when the layout manager is swapped, so the
     * list reopens at the same item and pixel offset.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    /**
     * Static, so every instance of this activity shares it; popu() replaces it each time init
     * runs.
     */
    private static PopupWindow popupWindow;
    private View popupView;
    TextView zonghe;
    TextView gao_di;
    TextView di_gao;
    private String content = "";
    /**
     * Declared as LinearLayoutManager so it can also hold a GridLayoutManager, which extends it;
     * the scroll listener reads whichever one is current.
     */
    private LinearLayoutManager manager;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ziyinggoods ;
    }

    /**
     * Each sort branch does the same steps: dismiss the popup, restyle the headers, set
     * orderByColumn and isAsc, reset page to 1 and refetch, so the list always matches the
     * highlighted header.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_zfb:
                finish();
                break;
            case R.id.autolin:
                // Toggles the layout: single becomes a two-column grid, and double goes back to
                // one column; the icon then shows the layout the next tap will switch to.
                if (isSingle == true) {
                    img_single_double.setImageDrawable(getResources().getDrawable(R.mipmap.single_row_tu));
                    isSingle = false;
                    mAdapterSearchResult.setType(LIST_COLUMN_DOUBLE);
                    manager = new GridLayoutManager(this, 2);
                    // The target position is set before the manager is attached, so the first
                    // layout after setLayoutManager lands on the item that was at the top, e.g.
                    // item 14 at offset -30.
                    manager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    recyclerview.setLayoutManager(manager);
                    // The adapter's type changed, so every visible item must be rebound in the new
                    // layout.
                    mAdapterSearchResult.notifyDataSetChanged();
                } else {
                    img_single_double.setImageDrawable(getResources().getDrawable(R.mipmap.double_row_tu));
                    isSingle = true;
                    mAdapterSearchResult.setType(LIST_COLUMN_SINGLE);
                    manager =  new LinearLayoutManager(this);
                    manager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    recyclerview.setLayoutManager(manager);
                    mAdapterSearchResult.notifyDataSetChanged();
                }
                break;
            case R.id.xiaoliang:
                // Clears an earlier "no more data" state, so load-more works again for the new
                // sort order.
                mMainRefresh.resetNoMoreData();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Resets the price toggle, so the next price tap after a sales sort starts with
                // descending.
                img_jiege.setTag("jiageshang");
                text_xiaoliang.setTypeface(font);
                text_jiage.setTypeface(font1);
                text_zonghe.setTypeface(font1);
                text_xiaoliang.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_tu));
                text_zonghe.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                if (gao_di != null && di_gao != null && zonghe != null) {
                    gao_di.setTextColor(getResources().getColor(R.color.color333333));
                    di_gao.setTextColor(getResources().getColor(R.color.color333333));
                    zonghe.setTextColor(getResources().getColor(R.color.color333333));
                }
                // The tag must already be set on the first tap, otherwise equals throws. A price
                // tap resets this icon but not its tag, so sales keeps alternating from its last
                // direction.
                if (image_xl.getTag().equals("xlxia")) {
                    image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    image_xl.setTag("xlshang");
                    //销量降序排序
                    orderByColumn = "saled";
                    isAsc = "desc";
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                } else {
                    image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    image_xl.setTag("xlxia");
                    //销量升序排序
                    orderByColumn = "saled";
                    isAsc = "asc";
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                }
                break;
            case R.id.autojiage:
                mMainRefresh.resetNoMoreData();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                text_xiaoliang.setTypeface(font1);
                text_jiage.setTypeface(font);
                text_zonghe.setTypeface(font1);
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_tu));
                image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_zonghe.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.colorFF1804));
                if (gao_di != null && di_gao != null && zonghe != null) {
                    gao_di.setTextColor(getResources().getColor(R.color.color333333));
                    di_gao.setTextColor(getResources().getColor(R.color.color333333));
                    zonghe.setTextColor(getResources().getColor(R.color.color333333));
                }
                // Tag "jiageshang" leads to descending and flips the tag to "jiagexia"; the next
                // tap then sorts ascending and flips it back.
                if (img_jiege.getTag().equals("jiageshang")) {
                    img_jiege.setTag("jiagexia");
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    //价格降序排序
                    orderByColumn = "goods_price";
                    isAsc = "desc";
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                } else {
                    img_jiege.setTag("jiageshang");
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    //价格升序排序
                    orderByColumn = "goods_price";
                    isAsc = "asc";
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                }
                break;
            case R.id.autolinshaixuan:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Passes the current range so the filter screen can prefill it. Request code 0 is
                // the one onActivityResult checks for.
                Intent intent = new Intent();
                intent.setClass(ZiyingGoodsActivity.this, ShaixuanActivity.class);
                intent.putExtra("goodsPriceFrom", goodsPriceFrom);
                intent.putExtra("goodsPriceTo", goodsPriceTo);
                startActivityForResult(intent, 0);
                break;
            case R.id.autolinzonghe:
                // A second tap on the header closes the open popup instead of reopening it.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    //Android 7.0 按屏幕坐标显示在 autorela 下方
                    if (Build.VERSION.SDK_INT != 24) {
                        popupWindow.showAsDropDown(autorela);
                    } else {
                        int[] location = new int[2];
                        autorela.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        // On API 24 the popup is placed by screen coordinates: gravity 0, x 0, and
                        // y at the bottom edge of autorela. For example, top 200 plus height 88
                        // places the popup at y 288.
                        popupWindow.showAtLocation(autorela, 0, 0, y + autorela.getHeight());
                    }
                    // Opening the popup resets the price toggle, so the next price tap sorts
                    // descending.
                    img_jiege.setTag("jiageshang");
                }
                break;
        }
    }

    /**
     * Order matters: the adapter is attached before data arrives, popupView is inflated before
     * popu() reads its children, and manager is set before the scroll listener reads it. The first
     * getData uses page 1 with empty range and sort, so the server's default order is used.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //引入字体
        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        font1 = Typeface.create("sans-serif", Typeface.NORMAL);
        text_zonghe.setTypeface(font);
        mAdapterSearchResult = new SearchResultAdapter(list, this, type);

        recyclerview.setAdapter(mAdapterSearchResult);
        //上拉加载的底部样式
        mMainRefresh.setRefreshFooter(new ClassicsFooter(this));
        // Inflated with no parent because the PopupWindow hosts it; popu() looks up the three
        // option views inside it.
        popupView = LayoutInflater.from(this).inflate(R.layout.popu_zonghe, null);
        popu();
        manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
        //刷新
        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // what 1 makes mHandler reset page to 1 and refetch after 2000 ms; getData's
                // callback ends the refresh animation.
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessageDelayed(msg, 2000);
            }
        });
        //加载
        mMainRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // what 2 makes mHandler increment page and fetch the next page after 2000 ms.
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessageDelayed(msg, 2000);

            }
        });
        recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The first attached child is the topmost visible item; its top is zero or
                // negative when partly scrolled off, and that value becomes the offset used to
                // restore the position later.
                View topView = manager.getChildAt(0);
                lastOffset = topView.getTop();
                lastPosition = manager.getPosition(topView);
            }
        });

    }

    /**
     * 获取数据
     */
    public void getData(final int page, final String goodsPriceFrom, String goodsPriceTo, String isAsc, final String orderByColumn) {
        Map<String, Object> listParams = new HashMap();
        listParams.put("goodsPriceFrom", goodsPriceFrom);
        listParams.put("goodsPriceTo", goodsPriceTo);
        listParams.put("isAsc", isAsc);
        listParams.put("orderByColumn", orderByColumn);
        listParams.put("pageNum", page);
        listParams.put("pageSize", "10");
        HttpRequest.translateget(this, listParams, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/selfGoodsByPage", 0, new OnHttpResponseListener() {

            @Override
            public void onHttpResponse(int what, String response, Exception exception) {
                JSONObject json = JSON.parseObject(response);
                // When rl_error is null the response is dropped without touching any view.
                if (rl_error == null) {
                    return;
                }
                rl_error.setVisibility(View.GONE);
                // Success is only the trimmed code string "200"; any other code takes the error
                // branch.
                if (String.valueOf(json.getString("code").trim()).equals("200")) {
                    // The list is cleared only when the page-1 response arrives, so the old rows
                    // stay visible while a new sort or filter is loading.
                    if (page == 1) {
                        mMainRefresh.resetNoMoreData();
                        list.clear();
                        mAdapterSearchResult.notifyDataSetChanged();
                    }
                    JSONArray jsonArray = JSON.parseArray(json.getString("rows"));
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HashMap<String, String> map = new HashMap<String, String>();
                            // Copies each row into the keys the adapter reads. activityType is
                            // added only when present, quan and zhuan are always "0", and type is
                            // fixed to "jumiziying".
                            map.put("product_name", jsonArray.getJSONObject(i).getString("goodsName"));
                            map.put("goodsImage", jsonArray.getJSONObject(i).getString("goodsImage"));
                            map.put("goodsDescription", jsonArray.getJSONObject(i).getString("goodsDescription"));
                            map.put("goodsPrice", jsonArray.getJSONObject(i).getString("goodsPrice"));
                            map.put("goodsMarketprice", jsonArray.getJSONObject(i).getString("goodsMarketprice"));
                            map.put("saledStorage", jsonArray.getJSONObject(i).getString("saledStorage"));
                            map.put("saleStorage", jsonArray.getJSONObject(i).getString("saleStorage"));
                            if (jsonArray.getJSONObject(i).getString("activityType") != null) {
                                map.put("activityType", jsonArray.getJSONObject(i).getString("activityType"));
                            }
                            map.put("quan", "0");
                            map.put("zhuan", "0");
                            //商品信息的id
                            map.put("spuId", jsonArray.getJSONObject(i).getString("spuId"));
                            map.put("type", "jumiziying");
                            list.add(map);
                        }

                        // A short page means the server has no more rows. With 23 products, pages
                        // return 10, 10 and 3 rows, and the third page stops load-more. With
                        // exactly 20, page 3 comes back empty and the else branch below stops it
                        // instead.
                        if (list.isEmpty() || jsonArray.size() < 10) {
                            mMainRefresh.finishLoadMoreWithNoMoreData();
                        }
                        if (mAdapterSearchResult == null) {
                            mAdapterSearchResult = new SearchResultAdapter(list, ZiyingGoodsActivity.this, type);
                            recyclerview.setAdapter(mAdapterSearchResult);
                        } else {
                            mAdapterSearchResult.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the "暂无数据" layout; an empty later page only
                        // stops load-more and keeps the rows already shown.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(json.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                        }
                        mMainRefresh.finishLoadMoreWithNoMoreData();
                    }

                } else {
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        // The retry handler repeats the exact failed request with the captured
                        // arguments, after clearing the no-more-data state.
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMainRefresh.resetNoMoreData();
                                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                            }
                        }, String.valueOf(json.getString("code").trim()), "", R.mipmap.networkfailed_tu);
                    } else {
                        //显示服务端返回的错误提示
                        CustomToast.INSTANCE.showToast(ZiyingGoodsActivity.this, json.getString("message"));
                    }
                }
                // Both indicators are closed on every handled response, because the same callback
                // serves refresh, load-more and sort changes.
                mMainRefresh.finishRefresh();
                mMainRefresh.finishLoadMore();
            }
        });
    }

    /**
     * Built when the activity is constructed, so its messages run on that thread's looper. Delayed
     * messages still arrive after the refresh layout is gone, so each case checks mMainRefresh
     * first.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(final Message msg) {
            switch (msg.what) {
                //下拉刷新
                case 1:
                    if (mMainRefresh != null) {
                        page = 1;
                        getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                    }
                    break;
                //上拉加载
                case 2:
                    if (mMainRefresh != null) {
                        // Incremented before the request, so getData's page is the one being
                        // requested.
                        page++;
                        getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                    }
                    break;
            }
            return false;
        }
    });

    //popupWindow的弹出框
    public void popu() {
        zonghe = (TextView) popupView.findViewById(R.id.zonghe);
        gao_di = (TextView) popupView.findViewById(R.id.gao_di);
        di_gao = (TextView) popupView.findViewById(R.id.di_gao);
        popupView.setFocusable(true);
        // -1 is MATCH_PARENT, so the popup spans the full width and height.
        popupWindow = new PopupWindow(-1, -1);
        popupWindow.setContentView(popupView);
        // ARGB colour: black at 0x40 of 0xFF alpha, a translucent backdrop behind the options.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // Not focusable, so key events such as back go to the activity, where onBackPressed closes
        // the popup first.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // PopupWindow消失监听
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        // Empty column and direction fall back to the server's default ordering. text_zonghe stays
        // highlighted because all three options belong to that header.
        zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                gao_di.setTextColor(getResources().getColor(R.color.color333333));
                di_gao.setTextColor(getResources().getColor(R.color.color333333));
                zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                text_xiaoliang.setTypeface(font1);
                text_jiage.setTypeface(font1);
                text_zonghe.setTypeface(font);
                //默认综合排序
                orderByColumn = "";
                isAsc = "";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();
            }
        });
        // Sorts by the "view" column, descending.
        gao_di.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                gao_di.setTextColor(getResources().getColor(R.color.colorFF1804));
                di_gao.setTextColor(getResources().getColor(R.color.color333333));
                zonghe.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                text_xiaoliang.setTypeface(font1);
                text_jiage.setTypeface(font1);
                text_zonghe.setTypeface(font);
                //人气最高
                orderByColumn = "view";
                isAsc = "desc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();
            }
        });
        // Sorts by the "view" column, ascending; otherwise the same restyling as the other two
        // options.
        di_gao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                gao_di.setTextColor(getResources().getColor(R.color.color333333));
                di_gao.setTextColor(getResources().getColor(R.color.colorFF1804));
                zonghe.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                text_xiaoliang.setTypeface(font1);
                text_jiage.setTypeface(font1);
                text_zonghe.setTypeface(font);
                //人气最低
                orderByColumn = "view";
                isAsc = "asc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * In the InputFilter contract, returning "" drops the inserted text and returning null accepts
     * it unchanged. Here a lone newline or any text containing emoji is dropped.
     */
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().contentEquals("\n") || AppUtil.containsEmoji(source.toString()))
                return "";
            return null;
        }

    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (data != null) {
                mMainRefresh.resetNoMoreData();
                goodsPriceFrom = data.getStringExtra("edit_di");
                goodsPriceTo = data.getStringExtra("edit_gao");
                page = 1;
                // The filter header is highlighted only when both bounds are non-empty. For
                // example, "10" and "" still sends goodsPriceFrom "10" but shows the header as
                // inactive.
                if (data.getStringExtra("edit_di").equals("") || data.getStringExtra("edit_gao").equals("")) {
                    text_shaixuan.setTypeface(font1);
                    text_shaixuan.setTextColor(getResources().getColor(R.color.color333333));
                    img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                } else {
                    text_shaixuan.setTypeface(font);
                    text_shaixuan.setTextColor(getResources().getColor(R.color.colorFF1804));
                    img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuanred_tu));
                }
                // Refetches from page 1 with the new range, keeping the current sort column and
                // direction.
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the shared toast so no message from this screen stays on screen after it closes.
        CustomToast.INSTANCE.cancelToast();
    }

    @Override
    public void onBackPressed() {
        if(onBackPressed1()){
            finish();
        }
    }

    /**
     * Returns false after dismissing a showing popup, telling the caller not to finish yet.
     */
    private boolean onBackPressed1() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        return true;
    }
}
