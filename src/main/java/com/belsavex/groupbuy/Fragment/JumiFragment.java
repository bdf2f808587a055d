/*
 * Shows a paged, sortable list of search results for a keyword held in `content`, fetched from the
 * `commodity/goodsDetail/search` endpoint. Every control changes the shared query fields (`page`,
 * `goodsPriceFrom`, `goodsPriceTo`, `isAsc`, `orderByColumn`, `content`) and then calls `getData`,
 * whose callback refills `list`, the same list the `SearchResultAdapter` displays. Pull-to-refresh
 * and load-more go through `mHandler`, where message 1 resets to page 1 and message 2 advances one
 * page; the sort popup, the two toggle sorts, a price-range screen and EventBus search events each
 * restart from page 1. `init` must run after the view fields are bound, and its EventBus
 * registration is undone in `onDestroy`.
 */
package com.belsavex.groupbuy.Fragment;

import android.content.Context;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.ShaixuanActivity;
import com.belsavex.groupbuy.Adapter.SearchResultAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JumiFragment extends BaseFragment {
    /**
     * Column modes passed to the adapter through `setType`; the double mode also matches the span
     * count of 2 used for the grid layout manager.
     */
    public static final int LIST_COLUMN_DOUBLE = 2;
    public static final int LIST_COLUMN_SINGLE = 1;
    TextView         text_zonghe;
    ImageView        img_xia;
    AutoRelativeLayout     autorela;
    AutoRelativeLayout rl_error;
    TextView         text_xiaoliang;
    TextView         text_jiage;
    ImageView        image_xl;
    ImageView        img_jiege;
    TextView         text_shaixuan;
    ImageView        img_shaixuan;
    AutoLinearLayout       autolinzonghe;
    AutoLinearLayout       autojiage;
    AutoLinearLayout       autolinshaixuan;
    private View             popupView;
    /**
     * Static, so one popup is shared by every instance and can be read by the static
     * `onBackPressed`; `onDestroy` clears it only when it still shows this instance's `popupView`.
     */
    private static PopupWindow popupWindow;
    TextView         gao_di;
    TextView         di_gao;
    TextView         zonghe;
    AutoLinearLayout       xiaoliang;
    ImageView        img_single_double;
    SmartRefreshLayout mMainRefresh;
    RecyclerView       recyclerview;
    AutoLinearLayout       autolin;
    private Typeface                      font;
    private Typeface                      font1;
    private String                        username           = "jumituan";
    private SearchResultAdapter           mAdapterSearchResult;
    /**
     * Tracks which layout the list currently uses, and is flipped by each tap on `autolin`.
     */
    private boolean                       isSingle           = true;//默认单列表
    /**
     * The adapter holds this same list object, so `getData` must clear and add to it in place
     * rather than replace it, or the adapter would keep showing the old list.
     */
    public  List<HashMap<String, String>> list               = new ArrayList<>();
    /**
     * Read only when an adapter is built; later layout switches reach the adapter through
     * `setType` and leave this field at single.
     */
    private int                           type               = LIST_COLUMN_SINGLE;//默认t是单列表
    /**
     * One-based page number sent as `pageNum`; every sort, filter or keyword change sets it back
     * to 1, and load-more raises it.
     */
    private int                           page               = 1;
    /**
     * The four query values below are sent to the server unchanged on every request; an empty
     * string is sent as-is when nothing is chosen.
     */
    private String                        goodsPriceFrom     = "";
    private String                        goodsPriceTo       = "";
    private String                        isAsc              = "";
    private String                        orderByColumn      = "";
    private boolean                       isScolled          = false;
    /**
     * The top visible item and its pixel offset, saved by the scroll listener so a column switch
     * can reopen the list at the same place.
     */
    private int                           lastPosition       = 0;
    private int                           lastOffset         = 0;
    /**
     * The search keyword, sent as `keyWord`; it is replaced by search events and saved across
     * recreation.
     */
    private String                        content            = "";
    /**
     * Receives the delayed refresh and load-more messages posted from the `SmartRefreshLayout`
     * listeners, and runs them on the thread that created this fragment.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // `what` 1 comes from pull-to-refresh and `what` 2 from load-more; other values are
            // ignored.
            switch (msg.what) {
                case 1:
                    // No request is sent if the refresh layout is not bound.
                    if (mMainRefresh != null) {
                        page = 1;
                        getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                    }
                    break;

                case 2:
                    if (mMainRefresh != null) {
                        // For example, once page 1 has loaded, a load-more makes `page` 2 and asks
                        // for items 11 to 20 at the fixed page size of 10.
                        page++;
                        getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                    }
                    break;
            }
            // Returning false lets the Handler's own `handleMessage` run after this callback as
            // well.
            return false;
        }
    });


    /**
     * Keeps the keyword given by the caller; the no-argument constructor below leaves it empty
     * until `init` reads it back from saved state.
     */
    public JumiFragment(String search) {
        content = search;
    }

    public JumiFragment() {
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
        return R.layout.fragment_jumi;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // On recreation the keyword saved in `onSaveInstanceState` replaces the empty default
        // before the first request is sent.
        if (savedInstanceState != null) content = savedInstanceState.getString("content");
        // Must be matched by the `unregister` call in `onDestroy`, so that `onEvent` stops
        // receiving search events once the fragment is gone.
        EventBus.getDefault().register(this);
        // `font` marks the selected sort label and `font1` the unselected ones; every sort branch
        // swaps them among the three labels.
        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        font1 = Typeface.create("sans-serif", Typeface.NORMAL);
        text_zonghe.setTypeface(font);
        // The adapter is created over the still-empty `list`; the first `getData` callback fills
        // that list and notifies it.
        mAdapterSearchResult = new SearchResultAdapter(list, getActivity(), type);
        recyclerview.setAdapter(mAdapterSearchResult);
        mMainRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Inflated with no parent, then wired by `popu()`, which needs `popupView` and the bound
        // sort views to exist already.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.popu_zonghe, null);
        popu();
        // Kept in a field because both the scroll listener and the column switch read it, and the
        // switch replaces it.
        manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        // The first page loads at once, with empty filters and the server's default order.
        getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
        mMainRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshlayout)
            {
                // The request is sent 2000 ms later, and the refresh spinner stays up until
                // `getData`'s callback calls `finishRefresh`.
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
        // Each scroll records the first attached child and its top edge; for example, item 7 with
        // 30 px scrolled out of view gives `lastPosition` 7 and `lastOffset` -30.
        recyclerview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                final View topView = manager.getChildAt(0);
                if (topView != null) {
                    lastOffset = topView.getTop();
                    lastPosition = manager.getPosition(topView);
                }
            }
        });
    }

    private LinearLayoutManager manager;

    /**
     * Every sort branch sets `page` to 1 and sends a new request; the filter branch waits for
     * `onActivityResult` instead, and the layout branch sends no request.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.autolinzonghe://综合
                hideInput();
                // A tap on this control opens the popup when it is closed and closes it when it is
                // open.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // On API level 24 the popup is placed by absolute screen position instead of
                    // as a drop-down; for example, if `autorela` starts at screen y 200 and is 120
                    // px tall, the popup's top goes to y 320 at x 0.
                    if (Build.VERSION.SDK_INT == 24) {
                        //判断 Android 7.0

                        int[] location = new int[2];
                        autorela.getLocationOnScreen(location);
                        int x = location[0];
                        int y = location[1];
                        popupWindow.showAtLocation(autorela, Gravity.NO_GRAVITY, 0, y + autorela.getHeight());

                    } else {
                        popupWindow.showAsDropDown(autorela);
                    }
                    // With the price tag reset, the next price tap takes the descending branch.
                    img_jiege.setTag("jiageshang");
                }
                break;
            case R.id.autolinshaixuan://筛选
                hideInput();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                Intent cheng = new Intent();
                cheng.setClass(getActivity(), ShaixuanActivity.class);
                // The current bounds are sent so the filter screen can show them; its answer comes
                // back to `onActivityResult` under request code 0.
                cheng.putExtra("goodsPriceFrom", goodsPriceFrom);//把之前的价格也传过去
                cheng.putExtra("goodsPriceTo", goodsPriceTo);
                startActivityForResult(cheng, 0);
                break;


            case R.id.xiaoliang://销量
                // Clears any earlier end-of-data state so load-more works again for the new order.
                mMainRefresh.resetNoMoreData();
                hideInput();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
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
                // The tag must already be a string, set in the layout, since `getTag()` is
                // compared directly; each tap flips it, so the sort alternates between descending
                // and ascending on the `saled` column.
                if (image_xl.getTag().equals("xlxia")) {
                    //表示下降
                    image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    image_xl.setTag("xlshang");
                    orderByColumn = "saled";
                    isAsc = "desc";//desc降序
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                } else {
                    image_xl.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    image_xl.setTag("xlxia");
                    orderByColumn = "saled";
                    isAsc = "asc";//asc升序
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                }
                break;


            case R.id.autojiage://价格
                mMainRefresh.resetNoMoreData();
                hideInput();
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
                // Same toggle as for sales, on `goods_price`: the `jiageshang` tag gives
                // descending and `jiagexia`, so after the reset at 234 or 212 the next price tap
                // always sorts descending first.
                if (img_jiege.getTag().equals("jiageshang")) {
                    img_jiege.setTag("jiagexia");
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    orderByColumn = "goods_price";
                    isAsc = "desc";//desc降序
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                } else {
                    img_jiege.setTag("jiageshang");
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    orderByColumn = "goods_price";
                    isAsc = "asc";//asc升序
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                }

                break;


            // A new layout manager is built on each switch; `scrollToPositionWithOffset` only
            // stores a pending position, and the manager applies it on its first layout after
            // being attached to the RecyclerView.
            case R.id.autolin://单双列表
                if (isSingle) {//双列表
                    img_single_double.setImageDrawable(getResources().getDrawable(R.mipmap.single_row_tu));
                    isSingle = false;


                    mAdapterSearchResult.setType(LIST_COLUMN_DOUBLE);
                    // The span count 2 gives the two-column grid that matches
                    // `LIST_COLUMN_DOUBLE`.
                    manager = new GridLayoutManager(getActivity(), 2);
                    manager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    recyclerview.setLayoutManager(manager);
                    // Rebinds every item, so each row is drawn in the adapter's new column mode.
                    mAdapterSearchResult.notifyDataSetChanged();
                } else {//单列表
                    img_single_double.setImageDrawable(getResources().getDrawable(R.mipmap.double_row_tu));
                    isSingle = true;
                    mAdapterSearchResult.setType(LIST_COLUMN_SINGLE);
                    manager = new LinearLayoutManager(getActivity());
                    manager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    recyclerview.setLayoutManager(manager);
                    mAdapterSearchResult.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * The arguments map to `goodsPriceFrom`, `goodsPriceTo`, `isAsc` and `orderByColumn` in that
     * order, and the callback captures them; `pageSize` is fixed at 10, and that limit also
     * decides when there are no more pages.
     */
    public void getData(final int page, final String islow, final String ishei, final String sort, final String sell) {
        Map<String, Object> map = new HashMap<>();
        map.put("goodsPriceFrom", islow);
        map.put("goodsPriceTo", ishei);
        map.put("isAsc", sort);
        map.put("keyWord", content);
        map.put("orderByColumn", sell);
        map.put("pageNum", page);
        map.put("pageSize", "10");
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/search", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                // The reply is parsed before the view check, so a reply that is not JSON fails
                // here even when the view is already gone.
                JSONObject jsonObject = JSON.parseObject(result);
                // When `rl_error` is not bound, the reply is dropped without touching any view.
                if (rl_error == null) {
                    return;
                }
                rl_error.setVisibility(View.GONE);
                // Only a trimmed `code` of exactly "200" counts as success.
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                    // Page 1 replaces the list and clears the end-of-data state; later pages
                    // append to it.
                    if (page == 1) {
                        mMainRefresh.resetNoMoreData();
                        list.clear();
                    }
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("rows"));
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // Each row becomes a flat map of strings for the adapter, with `quan`
                            // and `zhuan` always "0" and `type` always `jumiziying`.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("product_name", jsonArray.getJSONObject(i).getString("goodsName"));
                            map.put("goodsImage", jsonArray.getJSONObject(i).getString("goodsImage"));
                            map.put("goodsDescription", jsonArray.getJSONObject(i).getString("goodsDescription"));
                            map.put("goodsPrice", jsonArray.getJSONObject(i).getString("goodsPrice"));
                            map.put("goodsMarketprice", jsonArray.getJSONObject(i).getString("goodsMarketprice"));
                            map.put("saledStorage", jsonArray.getJSONObject(i).getString("saledStorage"));
                            map.put("saleStorage", jsonArray.getJSONObject(i).getString("saleStorage"));
                            // `activityType` is stored only when the row has one, so the adapter
                            // can see a missing key for that field.
                            if (jsonArray.getJSONObject(i).getString("activityType") != null) {
                                map.put("activityType", jsonArray.getJSONObject(i).getString("activityType"));
                            }
                            map.put("quan", "0");
                            map.put("zhuan", "0");
                            map.put("spuId", jsonArray.getJSONObject(i).getString("spuId"));
                            map.put("type", "jumiziying");
                            list.add(map);
                        }
                        // A short page ends load-more; for example, 7 rows stop further loads,
                        // while exactly 10 allow one more request, and if that one comes back
                        // empty the branch at 391 stops loading.
                        if (list.isEmpty() || jsonArray.size() < 10) {
                            mMainRefresh.finishLoadMoreWithNoMoreData();
                        }
                        // An adapter is built here only if none exists; otherwise the existing one
                        // is notified about the changed list.
                        if (mAdapterSearchResult == null) {
                            mAdapterSearchResult = new SearchResultAdapter(list, getActivity(), type);
                            recyclerview.setAdapter(mAdapterSearchResult);
                        } else {
                            mAdapterSearchResult.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the no-data view, after notifying so the
                        // cleared list is drawn empty.
                        if (page == 1) {
                            mAdapterSearchResult.notifyDataSetChanged();
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                        }

                        mMainRefresh.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    // A failed first page shows a retry view; a failed later page only shows the
                    // server's `message` as a toast and keeps the rows already loaded.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMainRefresh.resetNoMoreData();
                                // The retry sends the captured arguments again, so it repeats this
                                // exact request even if the fields have changed since.
                                getData(page, islow, ishei, sort, sell);

                            }
                        }, String.valueOf(jsonObject.getString("code").trim()), "", R.mipmap.networkfailed_tu);
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                    }

                }
                // Both finish calls run on every path past the `rl_error` check, so whichever
                // spinner started the request is stopped.
                mMainRefresh.finishRefresh();
                mMainRefresh.finishLoadMore();
            }
        });


    }


    /**
     * Each of the three options resets the price and sales icons, marks `text_zonghe` as selected,
     * sets the sort fields, reloads page 1 and closes the popup. `zonghe` clears the sort,
     * `gao_di` sorts the `view` column descending and `di_gao` sorts it ascending.
     */
    public void popu() {
        zonghe = popupView.findViewById(R.id.zonghe);
        gao_di = popupView.findViewById(R.id.gao_di);
        di_gao = popupView.findViewById(R.id.di_gao);
        popupView.setFocusable(true);
        // -1 (MATCH_PARENT) is both the width and the height passed to PopupWindow(int, int).
        popupWindow = new PopupWindow(-1, -1);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));      //参数为颜色值
        popupWindow.setOutsideTouchable(true); //设置可以外部点击
        popupWindow.setClippingEnabled(true);
        // The later `setOutsideTouchable(false)` call overrides the earlier `true`, so touches
        // outside the popup do not close it; because the popup is not focusable, back presses
        // reach the host, which can call `onBackPressed`.
        popupWindow.setFocusable(false); //设置弹窗不获取焦点
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);//设置PopupWindow中的View设置获取焦点
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                popupWindow.dismiss();
            }
        });

        zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                // Only the icons are reset here; the tags of the price and sales toggles keep
                // their last values.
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
                // Empty strings are sent as the sort column and direction, which restores the
                // server's default order.
                orderByColumn = "";
                isAsc = "";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();

            }
        });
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
                orderByColumn = "view";
                isAsc = "desc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();


            }
        });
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
                orderByColumn = "view";
                isAsc = "asc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Needs the fragment to be attached, since it calls `getActivity()`; if the window has no
     * decor view yet, nothing is done.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the filter screen started in `onClick`; a null `data`, when nothing is
        // returned, leaves the filters and the list unchanged.
        if (requestCode == 0) {
            if (data != null) {
                mMainRefresh.resetNoMoreData();
                goodsPriceFrom = data.getStringExtra("edit_di");
                goodsPriceTo = data.getStringExtra("edit_gao");
                page = 1;
                // Both extras must be present, because `equals` is called on each; the filter
                // label is highlighted only when both bounds are non-empty, so for example
                // `edit_di` "50" with an empty `edit_gao` stays unhighlighted, yet 50 is still
                // sent as the lower bound.
                if (!data.getStringExtra("edit_di").equals("") && !data.getStringExtra("edit_gao").equals("")) {
                    text_shaixuan.setTypeface(font);
                    text_shaixuan.setTextColor(getActivity().getResources().getColor(R.color.colorFF1804));
                    img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuanred_tu));
                } else {
                    text_shaixuan.setTypeface(font1);
                    text_shaixuan.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                    img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                }
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideInput();
        CustomToast.INSTANCE.cancelToast();
        EventBus.getDefault().unregister(this);
        // The popup is cleared only if it still holds this instance's view, so a newer instance
        // that rebuilt the static popup keeps it.
        if (popupWindow != null && popupWindow.getContentView() == popupView) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Returns false when a back press was used to close the open popup, and true when the caller
     * should handle back itself.
     */
    public static boolean onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        } else {
            return true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // Only type 1 events are handled: the new keyword replaces `content` and page 1 is fetched
        // with the current price range and sort.
        if (msgEvent.type == 1) {//这个是搜索发送的事件
            //重新搜索下数据
            content = msgEvent.msg;
            page = 1;
            getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
        }
    }

    /**
     * Returning an empty string drops input that is a single newline or contains emoji, as judged
     * by `AppUtil.containsEmoji`; returning null keeps the typed text unchanged.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.toString().contentEquals("\n") || AppUtil.containsEmoji(source.toString())) {
                return "";
            } else {
                return null;
            }

        }
    };

}
