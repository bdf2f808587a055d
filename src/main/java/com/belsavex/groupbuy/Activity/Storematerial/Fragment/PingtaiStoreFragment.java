/*
 * Shows the platform goods for one day, which the user moves back or forward one day at a time
 * with previous/next taps. Each move, the first load in init and every pull-to-refresh fetch that
 * day's goods into lists, which the adapter displays. Tapping an item fetches its SKUs and then
 * either opens a SKU dialog or goes straight to order confirmation. Tapping share loads the goods
 * image into goodimg, captures autorela as a bitmap and hands it to the share dialog. c and sf are
 * set in init before the first request, and every later handler reads them.
 */
package com.belsavex.groupbuy.Activity.Storematerial.Fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belsavex.groupbuy.Adapter.PingtaiStoreAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SelectGoodbean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.sku.bean.Jmsku;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PingtaiStoreFragment extends BaseFragment {
    @BindView(R.id.mMainRefresh)
    SmartRefreshLayout mMainRefresh;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.text_next)
    TextView text_next;
    @BindView(R.id.text_previous)
    TextView text_previous;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.autorela)
    AutoRelativeLayout autorela;
    @BindView(R.id.goodimg)
    ImageView goodimg;
    @BindView(R.id.text_price)
    TextView text_price;
    /**
     * The day currently shown. Previous/next move it, and the refresh reload reads it, so a
     * refresh reloads the day the user moved to.
     */
    private Calendar c;
    /**
     * Formats c both for text_time and for the request's date parameter, so the label and the
     * query always match.
     */
    private SimpleDateFormat sf;
    /**
     * One row per goods item, each a map of string fields filled by listplatformgoods.
     */
    private List<HashMap<String, String>> lists = new ArrayList<>();
    private PingtaiStoreAdapter adapter;
    private DialogUtil dialogUtil;
    /**
     * Runs the delayed reload posted by the refresh listener. The mMainRefresh null check skips
     * the reload when the views were unbound during the delay.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1 && mMainRefresh != null) {
                // Clearing and notifying first empties the list on screen while the reload is in
                // flight.
                lists.clear();
                adapter.notifyDataSetChanged();
                listplatformgoods(sf.format(c.getTime()));
            }
            // Returning false lets the Handler's own handleMessage run as well; it is not
            // overridden here.
            return false;
        }
    });

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pingtaistore;
    }

    @OnClick({ R.id.text_time, R.id.text_previous, R.id.text_next })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_previous:
                // Calendar.add rolls over month and year, so stepping back from the first of a
                // month lands on the last day of the previous month.
                c.add(Calendar.DATE, -1);
                text_time.setText(sf.format(c.getTime()));
                listplatformgoods(sf.format(c.getTime()));
                break;
            case R.id.text_next:
                c.add(Calendar.DATE, 1);
                text_time.setText(sf.format(c.getTime()));
                listplatformgoods(sf.format(c.getTime()));
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        dialogUtil = new DialogUtil(getActivity());
        dialogUtil.view_sharebg(getActivity(), "", "");
        // Each date's list arrives in one response, so the load-more footer is switched off from
        // the start.
        mMainRefresh.finishLoadMoreWithNoMoreData();
        sf = new SimpleDateFormat("yyyy-MM-dd");
        c = Calendar.getInstance();
        text_time.setText(sf.format(c.getTime()));
        // The first load starts before the adapter below is created. The response handler calls
        // adapter, so it relies on init having finished before the response is delivered.
        listplatformgoods(sf.format(c.getTime()));
        // A span count of 1 lays the grid out as a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recycle.setLayoutManager(gridLayoutManager);
        adapter = new PingtaiStoreAdapter(getActivity(), lists);
        recycle.setAdapter(adapter);
        adapter.setPingtaistoreClickListener(new PingtaiStoreAdapter.PingtaistoreClickListener() {
            @Override
            public void onItemClick(View view, String skuId) {
                getSku(skuId);
            }

            @Override
            public void onItemshareClick(View view, String sharexcxurl, String shareimg, String title, String goodsImg, String price) {
                // The price is shown with a leading yen sign. goodimg, text_price and autorela
                // make up the card that gets captured for sharing.
                text_price.setText("¥" + price);
                // The Glide target overrides setResource with an empty body, so Glide never sets
                // the image itself. Both outcome callbacks set goodimg by hand, then capture and
                // share, so the share dialog opens whether or not the image loaded.
                Glide.with(getActivity())
                        .load(goodsImg)
                        .into(new ImageViewTarget<Drawable>(goodimg) {
                            @Override
                            public void onLoadStarted(@Nullable Drawable placeholder) {
                                super.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                LogUtil.e("caicai", "图片加载失败");
                                // On failure a default image fills the card, so the captured
                                // bitmap is never blank.
                                goodimg.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_good_default));
                                // Any error while capturing or opening the dialog is only printed,
                                // and no share dialog appears for that tap.
                                try {
                                    Bitmap qrcodeimg = com.belsavex.groupbuy.Util.Bitmap.captureView(autorela);
                                    dialogUtil.shareXcxUrl(getActivity(), sharexcxurl, shareimg, qrcodeimg, title);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            protected void setResource(@Nullable Drawable resource) {

                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                super.onResourceReady(resource, transition);
                                goodimg.setImageDrawable(resource);
                                try {
                                    Bitmap qrcodeimg = com.belsavex.groupbuy.Util.Bitmap.captureView(autorela);
                                    dialogUtil.shareXcxUrl(getActivity(), sharexcxurl, shareimg, qrcodeimg, title);
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        });
        // A refresh does not reload at once: it posts message 1, which the handler runs 2000 ms
        // later.
        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout mainClass) {
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessageDelayed(message, 2000);
            }
        });
    }

    /**
     * Fetches the goods for one yyyy-MM-dd date with request code 1. On code "200" (after
     * trimming) it rebuilds lists from the data array: each element becomes a map of thirteen
     * string fields. An empty array shows the error layout. On any other code the error layout is
     * shown and lists is not cleared on that path. Both paths end the refresh animation.
     */
    public void listplatformgoods(String time) {
        // Adds two fixed decimals and thousands grouping: "1234.5" becomes "1,234.50", using the
        // default locale's separators.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        Map<String, Object> map = new HashMap<>();
        map.put("date", time);
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "commodity-provider/api/store/my-goods/list-platform-goods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String json, Exception error) {
                JSONObject jsonObject = JSON.parseObject(json);
                if (jsonObject.getString("code").trim().equals("200")) {
                    // Cleared only after a successful response, so rows from the previous date
                    // stay on screen until the new data is parsed.
                    lists.clear();
                    JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                    if (jsonArray.size() > 0) {
                        rl_error.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("myGoodsId", jsonArray.getJSONObject(i).getString("myGoodsId"));
                            map.put("goodsName", jsonArray.getJSONObject(i).getString("goodsName"));
                            map.put("mainImg", jsonArray.getJSONObject(i).getString("mainImg"));
                            map.put("marketPrice", jsonArray.getJSONObject(i).getString("marketPrice"));
                            map.put("price", jsonArray.getJSONObject(i).getString("price"));
                            map.put("descriptions", jsonArray.getJSONObject(i).getString("descriptions"));
                            map.put("topTimestamp", jsonArray.getJSONObject(i).getString("topTimestamp"));
                            map.put("goodsSpuId", jsonArray.getJSONObject(i).getString("goodsSpuId"));
                            map.put("goodsSkuId", jsonArray.getJSONObject(i).getString("goodsSkuId"));
                            map.put("goodsPrice", jsonArray.getJSONObject(i).getString("goodsPrice"));
                            // diffPrice is the only field reformatted; every other field is copied
                            // as the server's string.
                            map.put("diffPrice", df.format(Double.valueOf(jsonArray.getJSONObject(i).getString("diffPrice"))));
                            map.put("orderCount", jsonArray.getJSONObject(i).getString("orderCount"));
                            map.put("canReportOrder", jsonArray.getJSONObject(i).getString("canReportOrder"));
                            lists.add(map);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        // Notifying here redraws the list that was emptied above, so no rows
                        // remain behind the error layout.
                        adapter.notifyDataSetChanged();
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null,
                                jsonObject.getString("code").trim(),
                                "暂无数据", R.mipmap.nodata_tu);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    rl_error.setVisibility(View.VISIBLE);
                    showErrorLayout(rl_error, null,
                            jsonObject.getString("code").trim(),
                            "暂无数据", R.mipmap.nodata_tu);
                }
                // Marking no-more-data again keeps the load-more footer disabled after each load.
                mMainRefresh.finishRefresh();
                mMainRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Looks up every SKU of the goods that owns skuid, sending uid as an empty string, with
     * request code 0. It then chooses between a SKU dialog and direct checkout.
     */
    private void getSku(String skuid) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsSkuId", skuid);
        map.put("uid", "");
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "commodity-provider/commodity/goodsDetail/sku", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String json, Exception error) {
                JSONObject response = JSON.parseObject(json);
                if (response.getString("code").trim().equals("200")) {
                    JSONObject j = response.getJSONObject("data");
                    JSONArray jsonArray = j.getJSONArray("goodsSkus");
                    List<Jmsku> listsku = new ArrayList<>();
                    Jmsku getmsg = null;
                    // Defaults to true, so if no SKU matches skuid the dialog is told that stock
                    // is available.
                    boolean istocks = true;
                    Jmsku pare;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        pare = jsonArray.getObject(i, Jmsku.class);
                        // Appending "" turns the SKU id into a string so it can be compared with
                        // skuid.
                        if (skuid.equals(pare.getSkuId() + "")) {
                            istocks = pare.getSaleStockQuantity() > 0;
                            getmsg = pare;
                        }
                        listsku.add(pare);
                    }
                    // With more than one SKU the user picks one in the dialog. It receives all
                    // SKUs, the tapped one, its stock flag and the total stock string.
                    if (jsonArray.size() > 1) {
                        dialogUtil.dialog_baodan_sku(getActivity(), listsku, getmsg, istocks, j.getString("saleStockQuantity"));
                    } else {
                        // With a single SKU checkout skips the dialog: one SelectGoodbean with
                        // amount 1 and empty remarks.
                        List<SelectGoodbean> bList = new ArrayList<>();
                        SelectGoodbean bean = new SelectGoodbean();
                        bean.setGoodsAmount(1);
                        bean.setGoodsId(Integer.valueOf(getmsg.getSkuId()));
                        bean.setRemarks("");
                        bList.add(bean);
                        // The order info is built by hand as JSON: the serialised goods list plus
                        // invoiceId and receiverId both set to 0.
                        String info = "{\"goodsList\": " + JSON.toJSONString(bList) + ",\"invoiceId\": 0,\"receiverId\": 0}";
                        ARouter.getInstance().build("/order/confirm_order")
                                .withString("info", info)
                                .withInt("iscart", 1)
                                .withInt("activityType", 6)
                                .navigation();
                    }
                } else {
                    // On any non-"200" code the server's message is shown as a toast.
                    CustomToast.INSTANCE.showToast(getContext(), response.getString("message"));
                }
            }
        });
    }
}
