/*
 * Shows a paged list of goods from a remote coupon search for one keyword, with a coupon-only
 * toggle and three sort buttons above it. Every change of keyword, filter or sort sets page back
 * to 1 and calls search(). search() posts the current content, page, with_coupon and sort_type,
 * and its callback either replaces list (page 1) or appends to it before refreshing the adapter.
 * Pull-to-refresh and load-more do not query at once: they post delayed messages to mHandler,
 * which sets page and then calls search(). The keyword comes from the constructor, the saved
 * bundle or a MsgEvent of type 1, and the view fields are filled by PinduoduoFragment_ViewBinding.
 */
package com.belsavex.groupbuy.Fragment;

import android.annotation.SuppressLint;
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

public class PinduoduoFragment extends BaseFragment {

    RecyclerView recyclerview;
    SmartRefreshLayout mMainRefresh;//下拉刷新
    AutoRelativeLayout rl_error;

    ImageView img_yhjn;//优惠券图标
    TextView text_yhj;//优惠券文字
    TextView text_zonghe;//综合文字
    ImageView img_xia;//综合向下图标
    ImageView img_qhj;//券后价图标
    TextView text_qhj;//券后价文字
    TextView text_xiaoliang;//销量文字
    ImageView img_xiaoliang;//销量图标

    AutoLinearLayout autolinyhj;//领取优惠券布局

    AutoLinearLayout autolinzonghe;//综合布局

    AutoLinearLayout xiaoliang;//销量布局

    AutoLinearLayout autoqhj;//券后价布局

    private SearchResultAdapter mAdapterSearchResult;
    /**
     * Search keyword sent as "keyword"; set by the constructor, copied from the bundle in init, or
     * replaced by onEvent.
     */
    private String content = "";
    /**
     * A value of 1 marks a fresh list: the response callback clears list and resets the
     * no-more-data state only when page is 1.
     */
    private int page = 1;//接口页数

    private LinearLayoutManager manager;
    /**
     * font is the medium weight used for the selected label and font1 the plain one for unselected
     * labels; both are created in init, so onClick relies on init having run.
     */
    private Typeface font;//字体
    private Typeface font1;//字体

    /**
     * Sent as with_coupon; only the coupon button flips it, so it stays in force across every sort
     * change.
     */
    private boolean with_coupon = false;//是否有优惠券:true表示有优惠券false表示没有优惠券
    /**
     * Sent as sort_type; it stays empty until a sort button is tapped, then holds "0", "5", "6",
     * "9" or "10" as chosen in onClick.
     */
    private String sort_type = "";//排序规则




    /**
     * Handles the four filter and sort layouts wired by PinduoduoFragment_ViewBinding. Each branch
     * restyles labels and icons, updates with_coupon or sort_type, resets page to 1 and searches
     * again, so results always restart from the first page.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autolinyhj://有优惠券
                // The image tag, not with_coupon, picks the branch, so img_yhjn must already carry
                // a tag from the layout; tapping while it is "yhj_false" turns the filter on, and
                // any other tag turns it off.
                if (img_yhjn.getTag().equals("yhj_false")) {//判断是否有优惠券
                    img_yhjn.setTag("yhj_true");
                    with_coupon = true;
                    text_yhj.setTypeface(font);
                    text_yhj.setTextColor(getResources().getColor(R.color.colorFF1804));
                    img_yhjn.setImageDrawable(getResources().getDrawable(R.mipmap.youhuiquan_true));
                    page = 1;
                    search();
                } else {
                    with_coupon = false;
                    img_yhjn.setTag("yhj_false");
                    text_yhj.setTypeface(font1);
                    text_yhj.setTextColor(getResources().getColor(R.color.color333333));
                    img_yhjn.setImageDrawable(getResources().getDrawable(R.mipmap.youhuiquan_false));
                    page = 1;
                    search();
                }
                break;
            case R.id.autolinzonghe://综合
                // Only this label and its icon are highlighted; the tags of the sales and price
                // icons are left unchanged, so their next tap continues their alternation from
                // where it stopped.
                sort_type = "0";
                text_zonghe.setTypeface(font);
                text_xiaoliang.setTypeface(font1);
                text_qhj.setTypeface(font1);
                text_zonghe.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_redtu));
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                img_xiaoliang.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                img_qhj.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_qhj.setTextColor(getResources().getColor(R.color.color333333));
                page = 1;
                search();
                break;
            case R.id.xiaoliang://销量
                text_zonghe.setTypeface(font1);
                text_xiaoliang.setTypeface(font);
                text_qhj.setTypeface(font1);
                text_zonghe.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_tu));
                text_xiaoliang.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_qhj.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_qhj.setTextColor(getResources().getColor(R.color.color333333));
                // Repeated taps alternate. With tag "xlxia" the request uses sort_type "6" and the
                // tag becomes "xlshang"; the next tap (any other tag) uses "5" and restores
                // "xlxia", giving 6, 5, 6, … when the tag starts as "xlxia".
                if (img_xiaoliang.getTag().equals("xlxia")) {
                    sort_type = "6";
                    img_xiaoliang.setTag("xlshang");
                    img_xiaoliang.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    page = 1;
                    search();
                } else {
                    sort_type = "5";
                    img_xiaoliang.setTag("xlxia");
                    img_xiaoliang.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    page = 1;
                    search();
                }
                break;
            case R.id.autoqhj://券后价
                text_zonghe.setTypeface(font1);
                text_xiaoliang.setTypeface(font1);
                text_qhj.setTypeface(font);
                text_zonghe.setTextColor(getResources().getColor(R.color.color333333));
                img_xia.setImageDrawable(getResources().getDrawable(R.mipmap.xia_tu));
                text_qhj.setTextColor(getResources().getColor(R.color.colorFF1804));
                img_xiaoliang.setImageDrawable(getResources().getDrawable(R.mipmap.jiage_tu));
                text_xiaoliang.setTextColor(getResources().getColor(R.color.color333333));
                // Same alternation as the sales button but with its own tag: "qhjxia" gives
                // sort_type "10" and tag "qhjshang", and any other tag gives "9" and tag "qhjxia".
                if (img_qhj.getTag().equals("qhjxia")) {
                    sort_type = "10";
                    img_qhj.setTag("qhjshang");
                    img_qhj.setImageDrawable(getResources().getDrawable(R.mipmap.jiagexia_tu));
                    page = 1;
                    search();
                } else {
                    sort_type = "9";
                    img_qhj.setImageDrawable(getResources().getDrawable(R.mipmap.jiageshang_tu));
                    img_qhj.setTag("qhjxia");
                    page = 1;
                    search();
                }
                break;
        }
    }





    /**
     * Content goes in through the constructor, not arguments; onSaveInstanceState keeps it for a
     * fragment that the system recreates through the no-arg constructor below.
     */
    @SuppressLint("ValidFragment")
    public PinduoduoFragment(String content) {
        this.content = content;
    }

    public PinduoduoFragment() {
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
        return R.layout.fragment_pinduoduo;
    }

    @Override
    protected void init(Bundle mBundle) {
        // A passed bundle overrides whatever the constructor set; a bundle without the key leaves
        // content null.
        if (mBundle != null) content = mBundle.getString("content");
        // Registered for onEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        font = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        font1 = Typeface.create("sans-serif", Typeface.NORMAL);
        manager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(manager);
        //数据加载
        search();

        //下拉刷新
        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // No request is sent here: message 1 reaches mHandler two seconds later, which
                // resets page and searches. The indicator keeps spinning until the response
                // callback calls finishRefresh.
                Message msg = new Message();
                msg.what = 1;
                mHandler.sendMessageDelayed(msg, 2000);//延迟2秒
            }
        });

        //上拉加载
        mMainRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Message 2 makes mHandler advance page before searching, so each load-more asks
                // for the next page of 10.
                Message msg = new Message();
                msg.what = 2;
                mHandler.sendMessageDelayed(msg, 2000);//延迟2秒


            }
        });
    }


    /**
     * Rows for the adapter, one map of display strings per goods item; a page 1 response clears it
     * and later pages append to it.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();

    /**
     * Builds the request from the current fields and posts it; the response then updates list, the
     * adapter, the error layout and the refresh indicator. Callers set page beforehand, and
     * search() itself never changes it.
     */
    public void search() {
        JSONObject o = new JSONObject();
        o.put("keyword", content);
        o.put("type", "pdd.ddk.goods.search");
        o.put("pid", "YOUR_PDD_PID");
        o.put("page", page);
        o.put("page_size", 10);
        o.put("with_coupon", with_coupon);
        o.put("sort_type", sort_type);
        Map<String, Object> map = new HashMap<>();
        map.put("jsonStr", o);
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT
                + "coupon-provider/api/pdd/cpsPddInfo", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestID, String result, Exception error) {
                com.alibaba.fastjson.JSONObject json3 = JSON.parseObject(result);
                // unbind sets rl_error to null, so a response that arrives after the views are
                // released is dropped without touching any view.
                if (rl_error != null) {
                    rl_error.setVisibility(View.GONE);
                    // Success depends only on the top-level code string being "200"; any other
                    // code goes to the else branch further down.
                    if (String.valueOf(json3.getString("code").trim()).equals("200")) {
                        // A first-page response replaces the list: it drops old rows and
                        // re-enables load-more, which an earlier empty page may have switched off.
                        if (page == 1) {
                            mMainRefresh.resetNoMoreData();
                            list.clear();
                            if (mAdapterSearchResult != null) {
                                mAdapterSearchResult.notifyDataSetChanged();
                            }
                        }
                        JSONObject jsondata = JSON.parseObject(json3.getString("data"));
                        // data holds either goods_search_response with the goods or, when that is
                        // missing, error_response, whose error_msg is shown below.
                        if (jsondata.getString("goods_search_response") != null) {
                            String json0 = JSON.parseObject(jsondata.getString("goods_search_response")).getString("goods_list");
                            JSONArray arraygoodList = JSON.parseArray(json0);
                            if (arraygoodList != null && arraygoodList.size() > 0) {
                                for (int i = 0; i < arraygoodList.size(); i++) {
                                    HashMap<String, String> map1 = new HashMap<>();
                                    map1.put("product_name", arraygoodList.getJSONObject(i).getString("goods_name"));
                                    map1.put("goodsImage", arraygoodList.getJSONObject(i).getString("goods_image_url"));
                                    map1.put("goodsDescription", arraygoodList.getJSONObject(i).getString("goods_desc"));
                                    // Prices are divided by 100. With min_group_price 1990 and
                                    // coupon_discount 500, goodsPrice becomes "14.9",
                                    // goodsMarketprice "19.9" and quan "5.0".
                                    map1.put("goodsPrice", "" + (Double.valueOf(arraygoodList.getJSONObject(i).getString("min_group_price"))
                                            - Double.valueOf(arraygoodList.getJSONObject(i).getString("coupon_discount"))) / (double) 100);
                                    map1.put("goodsMarketprice", "" + Double.valueOf(arraygoodList.getJSONObject(i).getString("min_group_price"))
                                            / (double) 100);
                                    // An empty sales_tip is shown as "0"; saleStorage below is
                                    // always "1".
                                    if (arraygoodList.getJSONObject(i).getString("sales_tip").equals("")) {
                                        map1.put("saledStorage", "0");
                                    } else {
                                        map1.put("saledStorage", arraygoodList.getJSONObject(i).getString("sales_tip"));
                                    }
                                    map1.put("saleStorage", "1");
                                    map1.put("quan", "" + Double.valueOf(arraygoodList.getJSONObject(i).getString("coupon_discount"))/(double)100);
                                    // This double-based value is replaced at once by the
                                    // BigDecimal computation that follows, so only that second
                                    // result is kept.
                                    map1.put("zhuan", "" + (Double.valueOf(arraygoodList.getJSONObject(i).getString("min_group_price"))
                                            - Double.valueOf(arraygoodList.getJSONObject(i).getString("coupon_discount")))/(double)100
                                            * (Double.valueOf(arraygoodList.getJSONObject(i).getString("promotion_rate"))
                                            /(double)1000));
                                    // zhuan is (min_group_price − coupon_discount) / 100 ×
                                    // promotion_rate / 1000; with 1990, 500 and 200 that is 14.9 ×
                                    // 0.2, about 2.98. Dividing by 100 and by 1000 always yields a
                                    // terminating decimal, so the exact BigDecimal divide cannot
                                    // throw.
                                    map1.put("zhuan", "" + (new BigDecimal(new BigDecimal(
                                            new BigDecimal(Double.toString(Double.valueOf(arraygoodList.getJSONObject(i).getString("min_group_price"))
                                                    .doubleValue())).subtract(new BigDecimal(Double.toString(Double.valueOf(arraygoodList.getJSONObject(i).getString("coupon_discount"))
                                            .doubleValue())))
                                            .doubleValue())
                                            .divide
                                                    (new BigDecimal(Double.toString(Double.valueOf("100")
                                                            .doubleValue())))
                                            .doubleValue())
                                            .multiply
                                                    (new BigDecimal(new BigDecimal(Double.toString(Double.valueOf(arraygoodList.getJSONObject(i).getString("promotion_rate"))
                                                            .doubleValue()))
                                                            .divide
                                                                    (new BigDecimal(Double.toString(Double.valueOf("1000").doubleValue())))
                                                            .doubleValue()))
                                            .doubleValue()));
                                    // goods_sign, search_id and a fixed type string are copied
                                    // into each row unchanged.
                                    map1.put("spuId", arraygoodList.getJSONObject(i).getString("goods_sign"));
                                    map1.put("type", "pinduoduo");
                                    map1.put("search_id", arraygoodList.getJSONObject(i).getString("search_id"));
                                    list.add(map1);

                                }

                                // The adapter is created once, on the first non-empty response,
                                // around list; after that, new rows are shown only by notifying
                                // it.
                                if (mAdapterSearchResult == null) {
                                    mAdapterSearchResult = new SearchResultAdapter(list, getActivity(), 1);
                                    recyclerview.setAdapter(mAdapterSearchResult);
                                } else {
                                    mAdapterSearchResult.notifyDataSetChanged();//刷新数据
                                }
                            } else {
                                // An empty goods list on page 1 shows the no-data layout and stops
                                // further load-more; on a later page no rows are added and only
                                // the finish calls below run.
                                if (page == 1) {
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, String.valueOf(json3.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                                    mMainRefresh.finishLoadMoreWithNoMoreData();
                                }

                            }
                        } else {
                            // The service reported an error inside a 200 response: its error_msg
                            // is shown both as a toast and in the error layout, whatever the page.
                            rl_error.setVisibility(View.VISIBLE);
                            com.alibaba.fastjson.JSONObject json5 = JSON.parseObject(jsondata.getString("error_response"));
                            CustomToast.INSTANCE.showToast(getActivity(), json5.getString("error_msg"));
                            showErrorLayout(rl_error, null, String.valueOf(json3.getString("code").trim()), json5.getString("error_msg"), R.mipmap.nodata_tu);
                        }

                    } else {
                        // For a failed first page the error layout offers a retry, which clears
                        // the no-more-data state and repeats search() with the current page. A
                        // failed later page only shows the server message as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mMainRefresh.resetNoMoreData();
                                    search();
                                }
                            }, String.valueOf(json3.getString("code").trim()), "", R.mipmap.networkfailed_tu);
                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), json3.getString("message"));
                        }
                    }

                    // Both finish calls run after every handled response, so whichever of refresh
                    // or load-more started the request gets its indicator stopped.
                    mMainRefresh.finishRefresh();
                    mMainRefresh.finishLoadMore();
                }
            }
        });
    }

    // 处理下拉刷新与上拉加载的延迟消息
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Message 1 restarts from page 1 and message 2 moves to the next page. Both are
            // skipped when unbind has set mMainRefresh to null during the two-second delay.
            switch (msg.what) {
                case 1:
                    if (mMainRefresh != null) {
                        page = 1;
                        search();
                    }
                    break;
                case 2:
                    if (mMainRefresh != null) {
                        page++;
                        search();
                    }
                    break;
            }
            return false;
        }
    });

    /**
     * Delivered on the main thread. A type 1 event replaces the keyword and searches again from
     * page 1, keeping the current filter and sort; all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        switch (event.type) {
            case 1:
                content = event.msg;
                page = 1;
                search();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep the destroyed fragment registered and go on calling
        // onEvent for later posts.
        EventBus.getDefault().unregister(this);
    }
}
