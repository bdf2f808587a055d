/*
 * Shows product search results with a keyword box, store tabs, and a sort and filter bar, and
 * loads pages of matches from the commodity search endpoint into a RecyclerView. init wires up the
 * view pager, the keyword box and the sort popup. onClick turns each bar tap into new values of
 * the shared query state (page, price range, isAsc, orderByColumn) and calls getData, which
 * rebuilds list and then creates or notifies SearchResultAdapter. A new keyword is not fetched
 * here: it is saved through RecordsDao and posted as a MsgEvent on EventBus. The price filter
 * comes back from ShaixuanActivity through onActivityResult, which queries again with the returned
 * range.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Adapter.SearchAdapter;
import com.belsavex.groupbuy.Adapter.SearchResultAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Fragment.JumiFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.RecordsDao;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Query state lives in fields, so each sort or filter change sends the other current settings
 * unchanged along with what it alters.
 */
public class SearchresultActivity extends BaseActivity {
    View views;
    private PopupWindow popupWindow;
    EditText edit_searchresult;
    ImageView but_close_edit;
    ImageView close_sourchresult;
    TextView but_search;
    RecyclerView recyclerview;
    ViewPager view_pager;
    AutoLinearLayout autolinzonghe;
    AutoLinearLayout xiaoliang;
    SlidingTabLayout tabLayout_store;
    AutoLinearLayout autolinshaixuan;
    AutoLinearLayout autojiage;
    AutoLinearLayout autolin;
    TextView text_zonghe;
    ImageView img_shaixuan;
    ImageView img_single_double;
    TextView zonghe;
    TextView text_xiaoliang;
    ImageView img_xia;
    TextView gao_di;
    TextView di_gao;
    TextView text_jiage;
    TextView text_shaixuan;
    ImageView img_jiege;
    SmartRefreshLayout mMainRefresh;
    /**
     * Passed to RecordsDao when init builds it; no other use in this class.
     */
    private String username = "jumituan";
    private View popupView;
    /**
     * Tracks the layout that autolin shows: true pairs with LIST_COLUMN_SINGLE and a
     * LinearLayoutManager, false with LIST_COLUMN_DOUBLE and a two-column grid.
     */
    private boolean isSingle = true;
    /**
     * Rows shown by the adapter, one map per product, keyed by the names getData writes. The
     * adapter is given this same list, so getData changes it in place and then notifies.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Column mode given to the adapter only when getData first creates it; later switches go
     * through setType.
     */
    private int type = LIST_COLUMN_SINGLE;
    private SearchResultAdapter mAdapterSearchResult;
    /**
     * Page number sent as pageNum. Every sort and filter change resets it to 1, so getData clears
     * list before filling it.
     */
    private int page = 1;
    /**
     * Price bounds sent with every query; they stay empty until ShaixuanActivity returns a range.
     */
    private String goodsPriceFrom = "";
    private String goodsPriceTo = "";
    /**
     * Sort direction and column. When both are empty, the popup's first option has chosen the
     * default order.
     */
    private String isAsc = "";
    private String orderByColumn = "";
    AutoRelativeLayout autore;
    AutoRelativeLayout autorela;
    AutoRelativeLayout rl_error;
    private boolean isScolled = false;
    /**
     * Restore point passed to scrollToPositionWithOffset whenever the layout manager is swapped.
     */
    private int lastPosition = 0;
    private int lastOffset = 0;
    private RecordsDao mRecordsDao;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchresult;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        // Must be inflated before popu() runs, because popu looks up its three options inside this
        // view.
        popupView = LayoutInflater.from(this).inflate(R.layout.popu_zonghe, null);
        popu();
        // There are four pages, so a limit of 4 keeps every tab's fragment alive while swiping
        // between them.
        view_pager.setOffscreenPageLimit(4);
        // SearchAdapter receives the four tab titles and the intent's search keyword.
        view_pager.setAdapter(new SearchAdapter(getSupportFragmentManager(), new String[]{"自营", "淘宝", "京东", "拼多多"}, getIntent().getStringExtra("searchcontent")));
        tabLayout_store.setViewPager(view_pager);
        // Maps the intent's type extra to a tab index: jumiziying 0, taobao 1, jingdong 2,
        // pinduoduo 3. An unknown value leaves the tab unchanged.
        if (getIntent().getStringExtra("type").equals("taobao")) {
            tabLayout_store.setCurrentTab(1);
        } else if (getIntent().getStringExtra("type").equals("jumiziying")) {
            tabLayout_store.setCurrentTab(0);
        } else if (getIntent().getStringExtra("type").equals("jingdong")) {
            tabLayout_store.setCurrentTab(2);
        } else if (getIntent().getStringExtra("type").equals("pinduoduo")) {
            tabLayout_store.setCurrentTab(3);
        }
        tabLayout_store.setVisibility(View.GONE);
        tabLayout_store.setCurrentTab(0);
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {
                // Selecting any page except index 1 calls JumiFragment.onBackPressed() and ignores
                // its result.
                if (i != 1) {
                    JumiFragment.onBackPressed();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

        // Applies the filter field inherited from BaseActivity to everything typed into the
        // keyword box.
        InputFilter[] filters = {filter};
        edit_searchresult.setFilters(filters);
        // Opens the search-history store used by both search triggers below.
        mRecordsDao = new RecordsDao(this, username);
        // A non-empty keyword from the caller is shown in the box. The text watcher is attached
        // later, so the clear button has to be shown by hand here. An empty keyword leaves the box
        // blank.
        if (!getIntent().getStringExtra("searchcontent").equals("")) {
            edit_searchresult.setText(getIntent().getStringExtra("searchcontent"));
            but_close_edit.setVisibility(View.VISIBLE);
        }

        // Gaining or losing focus and tapping the box each call JumiFragment.onBackPressed().
        edit_searchresult.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                JumiFragment.onBackPressed();
            }
        });
        edit_searchresult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JumiFragment.onBackPressed();

            }
        });

        /**
         * 搜索框的监听
         */
        edit_searchresult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed before it is measured, so whitespace-only text hides the
                // clear button just as empty text does.
                if (edit_searchresult.getText().toString().trim().length() > 0) {//当EditText中有文字时
                    but_close_edit.setVisibility(View.VISIBLE);//显示清除按钮
                } else {//当EditText没有文字时
                    but_close_edit.setVisibility(View.GONE);//隐藏清除按钮
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edit_searchresult.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key; it runs
                // the same steps as the but_search button.
                if (actionId == 3) {
                    // A non-blank trimmed keyword is stored in history and posted as a MsgEvent
                    // with code 1, and nothing is fetched here. Blank input only shows a toast.
                    if (!edit_searchresult.getText().toString().trim().equals("")) {
                        final String text = edit_searchresult.getText().toString().trim();
                        mRecordsDao.addRecords(text);
                        //发送关键字，切换界面
                        EventBus.getDefault().post(new MsgEvent(text, 1));
                    } else {
                        CustomToast.INSTANCE.showToast(SearchresultActivity.this, "请输入搜索内容");
                    }

                    // The keyboard is hidden whether or not the search went through.
                    hideInput();

                }

                // Returns true for every action id, so other editor actions are consumed as well.
                return true;
            }

        });
    }


    /**
     * 接口的调用
     *
     * @param page            页数
     * @param goodsPriceFrom  最低
     * @param goodsPriceTo    最高
     * @param isAsc           升序asc 降序desc
     * @param orderByColumn   排序类型
     */
    public void getData(final int page, final String goodsPriceFrom, final String goodsPriceTo, final String isAsc, final String orderByColumn) {
        // Query parameters for the GET. The keyword is read live from the box, so text edited
        // without searching still changes what a later sort sends. Page size is fixed at 10, and
        // the short-page check below depends on that.
        Map map = new HashMap<>();
        map.put("goodsPriceFrom", goodsPriceFrom);
        map.put("goodsPriceTo", goodsPriceTo);
        map.put("isAsc", isAsc);
        map.put("keyWord", edit_searchresult.getText().toString().trim());
        map.put("orderByColumn", orderByColumn);
        map.put("pageNum", page);
        map.put("pageSize", "10");
        // Uses request code 0. The listener receives the raw body as message and parses it as
        // JSON.
        HttpRequest.translateget(this, map, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/search", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String message, Exception e) {
                JSONObject jsonObject = JSON.parseObject(message);
                // The error layout is hidden first and shown again only by the page-1 empty branch
                // or the page-1 failure branch.
                rl_error.setVisibility(View.GONE);
                // Only code 200 counts as success; any other code goes to the failure branch.
                if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {


                    // A first page replaces the results; later pages append to what list already
                    // holds.
                    if (page == 1) {
                        list.clear();
                    }

                    // Each row becomes a HashMap. goodsName is stored under product_name, and
                    // activityType is added only when present, so otherwise the key is absent.
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("rows"));
                    if (jsonArray != null && jsonArray.size() > 0) {

                        for (int i = 0; i < jsonArray.size(); i++) {

                            HashMap<String, String> map = new HashMap<>();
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
                            map.put("spuId", jsonArray.getJSONObject(i).getString("spuId"));
                            list.add(map);
                        }

                        if (list.isEmpty()) {
                            mMainRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Fewer than 10 rows means the results have run out. For example, 7
                            // rows on page 3 stops further load-more, while exactly 10 leaves it
                            // open.
                            if (jsonArray.size() < 10) {
                                mMainRefresh.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The adapter is created once, on the first response that has rows, using
                        // the current type. After that the shared list changes and the adapter is
                        // only notified.
                        if (mAdapterSearchResult == null) {
                            mAdapterSearchResult = new SearchResultAdapter(list, SearchresultActivity.this, type);

                            recyclerview.setAdapter(mAdapterSearchResult);


                        } else {

                            mAdapterSearchResult.notifyDataSetChanged();

                        }


                    } else {
                        // No rows on page 1: list was just cleared, so the adapter is notified to
                        // show nothing, and the 暂无数据 layout appears without a retry action.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            if (mAdapterSearchResult != null) {
                                mAdapterSearchResult.notifyDataSetChanged();
                            }
                            showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                        }
                        // Empty rows stop load-more on any page.
                        mMainRefresh.finishLoadMoreWithNoMoreData();
                    }


                } else {
                    // A failed first page shows the error layout with a retry click. Retry resets
                    // load-more and repeats this call with the same captured arguments, not the
                    // fields' current values. Failures on later pages only toast the server's
                    // message.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mMainRefresh.resetNoMoreData();
                                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                            }
                        }, String.valueOf(jsonObject.getString("code").trim()), "", R.mipmap.nodata_tu);
                    } else {


                        CustomToast.INSTANCE.showToast(SearchresultActivity.this, jsonObject.getString("message"));
                    }


                }
                // Both the refresh and load-more indicators are finished on every response path.
                mMainRefresh.finishRefresh();
                mMainRefresh.finishLoadMore();
            }
        });

    }


    /**
     * Dispatches taps by view id. Each sort choice resets load-more, recolors the bar, sets
     * orderByColumn and isAsc, and fetches page 1 again.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiaoliang:
                mMainRefresh.resetNoMoreData();
                hideInput();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Resetting the price tag here means the next price tap sorts descending.
                img_jiege.setTag("jiageshang");
                text_xiaoliang.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_tu));
                text_zonghe.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_shaixuan.setTextColor(getResources().getColor(R.color.color333333));
                img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                if (gao_di != null && di_gao != null && zonghe != null) {
                    gao_di.setTextColor(getResources().getColor(R.color.color333333));
                    di_gao.setTextColor(getResources().getColor(R.color.color333333));
                    zonghe.setTextColor(getResources().getColor(R.color.color333333));
                }

                // The sales sort is always descending.
                orderByColumn = "saled";
                isAsc = "desc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);

                break;
            case R.id.autolinzonghe:
                hideInput();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // On API 24 the popup is placed by hand just below the anchor; with views at
                    // screen y 200 and height 88, it opens at y 288. Other versions use
                    // showAsDropDown.
                    if (Build.VERSION.SDK_INT != 24) {
                        popupWindow.showAsDropDown(views);
                    } else {
                        int[] location = new int[2];
                        views.getLocationOnScreen(location);
                        popupWindow.showAtLocation(views, Gravity.NO_GRAVITY, 0, location[1] + views.getHeight());

                    }
                    // Opening the popup also resets the price tag, so the next price tap starts
                    // from descending.
                    img_jiege.setTag("jiageshang");
                }
                break;
            case R.id.autojiage:
                mMainRefresh.resetNoMoreData();
                hideInput();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_tu));
                text_zonghe.setTextColor(getResources().getColor(R.color.color333333));
                text_jiage.setTextColor(getResources().getColor(R.color.colorFF1804));
                text_shaixuan.setTextColor(getResources().getColor(R.color.color333333));
                img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                if (gao_di != null && di_gao != null && zonghe != null) {
                    gao_di.setTextColor(getResources().getColor(R.color.color333333));
                    di_gao.setTextColor(getResources().getColor(R.color.color333333));
                    zonghe.setTextColor(getResources().getColor(R.color.color333333));
                }


                // The tag flips between jiageshang and jiagexia. From jiageshang the sort becomes
                // goods_price desc, otherwise goods_price asc, and the icon shows the new
                // direction.
                if (img_jiege.getTag().equals("jiageshang")) {
                    img_jiege.setTag("jiagexia");
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    orderByColumn = "goods_price";
                    isAsc = "desc";
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                } else {
                    img_jiege.setTag("jiageshang");
                    img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    orderByColumn = "goods_price";
                    isAsc = "asc";
                    page = 1;
                    getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                }
                break;
//            筛选
            case R.id.autolinshaixuan:
                hideInput();
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Opens the filter screen with the current range under request code 0, which
                // onActivityResult checks.
                Intent intent = new Intent();
                intent.setClass(SearchresultActivity.this, ShaixuanActivity.class);
                intent.putExtra("goodsPriceFrom", goodsPriceFrom);
                intent.putExtra("goodsPriceTo", goodsPriceTo);
                startActivityForResult(intent, 0);
                break;

            case R.id.autolin:
                // Does nothing until getData has created the adapter.
                if (mAdapterSearchResult == null) {
                    break;
                }
                if (isSingle) {
                    img_single_double.setImageDrawable(getResources().getDrawable(R.mipmap.double_row_tu));
                    isSingle = false;
                    mAdapterSearchResult.setType(LIST_COLUMN_DOUBLE);
                    // Two-column grid. GridLayoutManager extends LinearLayoutManager, so the one
                    // manager field holds both kinds.
                    manager = new GridLayoutManager(this, 2);
                    // The saved position is applied before the manager is attached, so the list
                    // reopens near where it was.
                    manager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    recyclerview.setLayoutManager(manager);
                    mAdapterSearchResult.notifyDataSetChanged();
                } else {
                    img_single_double.setImageDrawable(getResources().getDrawable(R.mipmap.single_row_tu));
                    isSingle = true;
                    mAdapterSearchResult.setType(LIST_COLUMN_SINGLE);
                    manager = new LinearLayoutManager(this);
                    manager.scrollToPositionWithOffset(lastPosition, lastOffset);
                    recyclerview.setLayoutManager(manager);
                    // 刷新布局


                    mAdapterSearchResult.notifyDataSetChanged();

                }
                break;
//            清空搜索框
            case R.id.but_close_edit:
                // Emptying the box fires the text watcher, which hides this button.
                edit_searchresult.setText("");
                break;
//            关闭搜索结果页面
            case R.id.close_sourchresult:
                finish();
                break;

            /**
             * 搜索按钮
             */
            case R.id.but_search:
                // Same path as the keyboard's search action: store and post the trimmed keyword,
                // or toast when it is blank, then hide the keyboard.
                if (!edit_searchresult.getText().toString().trim().equals("")) {
                    final String text = edit_searchresult.getText().toString().trim();
                    mRecordsDao.addRecords(text);
                    //发送关键字，切换界面
                    EventBus.getDefault().post(new MsgEvent(text, 1));
                } else {
                    CustomToast.INSTANCE.showToast(this, "请输入搜索内容");
                }

                hideInput();
                break;

            default:
                break;
        }
    }



    /**
     * Builds the sort popup from popupView, which init must inflate first, and wires its three
     * options. Each option resets load-more, resets the price and filter icons, highlights itself
     * and the header text, sets the sort fields, fetches page 1 and dismisses the popup.
     */
    public void popu() {
        zonghe = popupView.findViewById(R.id.zonghe);
        gao_di = popupView.findViewById(R.id.gao_di);
        di_gao = popupView.findViewById(R.id.di_gao);
        popupView.setFocusable(true); // 这个很重要
        // MATCH_PARENT in both directions lets the popup cover the screen below the anchor, with
        // the translucent background drawable dimming it.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        // ColorDrawable 可以使contentView 填充整个PopupWindow
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        // 点击外部关闭。该属性需要setBackgroundDrawable 属性一起使用。
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // The popup does not take focus from the window, so the activity keeps receiving input
        // while the popup is shown.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
//        界面可以响应
        popupView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        zonghe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));

                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_shaixuan.setTextColor(getResources().getColor(R.color.color333333));
                img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                gao_di.setTextColor(getResources().getColor(R.color.color333333));
                di_gao.setTextColor(getResources().getColor(R.color.color333333));
                zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                // An empty column and direction select the server's default order.
                orderByColumn = "";
                isAsc = "";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
                popupWindow.dismiss();
            }
        });
        /**
         * 高低排序
         */
        gao_di.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));

                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_shaixuan.setTextColor(getResources().getColor(R.color.color333333));
                img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                gao_di.setTextColor(getResources().getColor(R.color.colorFF1804));
                di_gao.setTextColor(getResources().getColor(R.color.color333333));
                zonghe.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                // High-to-low sorts by the view column in descending order.
                orderByColumn = "view";
                isAsc = "desc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);

                popupWindow.dismiss();
            }
        });
        /**
         * 低高排序
         */
        di_gao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMainRefresh.resetNoMoreData();
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));

                text_jiage.setTextColor(getResources().getColor(R.color.color333333));
                img_jiege.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_shaixuan.setTextColor(getResources().getColor(R.color.color333333));
                img_shaixuan.setImageDrawable(getResources().getDrawable(R.mipmap.shaixuan_tu));
                gao_di.setTextColor(getResources().getColor(R.color.color333333));
                di_gao.setTextColor(getResources().getColor(R.color.colorFF1804));
                zonghe.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                // Low-to-high uses the same view column in ascending order.
                orderByColumn = "view";
                isAsc = "asc";
                page = 1;
                getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);

                popupWindow.dismiss();
            }
        });


    }


    /**
     * 隐藏软键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null before the window has a decor view; in that case there is no
        // token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {

        // Back finishes the activity only when JumiFragment.onBackPressed() returns true. Because
        // super is not called, any other press is absorbed.
        if (JumiFragment.onBackPressed()) {

            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The filter screen hands back the chosen range; a null intent (closed with back) keeps
        // the current one.
        if (requestCode == 0 && data != null) {
            // The returned bounds replace both price fields while the current sort is kept, and
            // page 1 is loaded again.
            mMainRefresh.resetNoMoreData();
            goodsPriceFrom = data.getStringExtra("edit_di");
            goodsPriceTo = data.getStringExtra("edit_gao");
            page = 1;
            getData(page, goodsPriceFrom, goodsPriceTo, isAsc, orderByColumn);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard and cancels any pending toast, so neither outlives the screen.
        hideInput();
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * Column modes passed to SearchResultAdapter.setType; 1 is also the initial type.
     */
    public static final int LIST_COLUMN_DOUBLE = 2;
    public static final int LIST_COLUMN_SINGLE = 1;
}
