/*
 * Shows the user's discount quota: the remaining and used totals, plus a paged list of discount
 * records for one chosen month. init builds the month picker and loads page 1 through
 * findDiscountByUser, which fills both totals and the first records. Pull-to-refresh and picking a
 * month reset page to 1 and call it again. Scrolling to the end increments page and calls
 * findDiscountByUsers for further records. Both loaders append to the shared list behind one
 * PreferAdapter, and each tells the load-more container whether another page may follow.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.PreferAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.pickerview.builder.TimePickerBuilder;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectChangeListener;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectListener;
import com.belsavex.groupbuy.pickerview.view.TimePickerView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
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

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠额度
 */
public class PreferentialquotaActivity extends BaseActivity {

    @BindView(R.id.but_close_pre)
    ImageView but_close_pre;
    @BindView(R.id.text_time)
    TextView text_time;


    @BindView(R.id.but_calendar)
    AutoLinearLayout but_calendar;
    /**
     * Built once in initTimePicker; the calendar click only calls show on it, so init must have
     * run before that click can work.
     */
    private TimePickerView pvTime;

    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;//网络不佳弹出布局(显示,隐藏)
    @BindView(R.id.ptr_withdrawal)
    PtrClassicFrameLayout ptr_withdrawal;
    @BindView(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;
    @BindView(R.id.list_withdrawal)
    ListView list_withdrawal;
    private PreferAdapter adapter;

    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.usedDiscount)
    TextView usedDiscount;
    /**
     * Sent as the "month" parameter on every request. It starts empty and is changed only by the
     * picker callback, which sets it to a yyyy-MM string.
     */
    private String createTime = "";
    /**
     * Page counter shared by refresh, load-more and the picker. The loaders take the page as a
     * parameter that shadows this field, so each response handler acts on the page it asked for,
     * even if the field changes meanwhile.
     */
    private int page = 1;

    @OnClick({R.id.but_close_pre,R.id.but_calendar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_pre://关闭

                finish();

                break;
            case R.id.but_calendar://日历


                // Opens the year-month picker; the chosen month is handled in onTimeSelect inside
                // initTimePicker.
                pvTime.show(v);

                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preferentialquota;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initTimePicker();
        // First load: page 1 from the summary endpoint, with whatever month filter createTime
        // holds at this point.
        findDiscountByUser(page);
        ptr_withdrawal.setLoadingMinTime(-1);
        // A pull of 1.2 times the header height is needed before a refresh starts.
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(1.2f);
        // 阻尼效果，这个属性值越大，阻力越大
        ptr_withdrawal.setResistance(2.7f);
        // 使用下拉刷新时的显示时间的 key，其中包括有对时间的格式化显示属性
        ptr_withdrawal.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        // Refresh is allowed only when the list itself can no longer scroll up, so a downward drag
        // in mid-list scrolls instead of refreshing.
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 判断这个列表，当可以往下滑动的时候
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_withdrawal, header);

            }
            /**
             * 下拉刷新时被回调
             */
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Re-arms the load-more footer with hasMore true, so paging works again after an
                // earlier page ended it; page 1 is then reloaded and cleared in the response.
                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                findDiscountByUser(page);
            }
        });
        ptr_withdrawal.setEnabledNextPtrAtOnce(true);

//    加载自定义的头部布局和底部加载更多布局

        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);

        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                /**
                 * 加载更多时被回调
                 */
                page = page + 1;
                // Page 2 onward uses the detail endpoint, which returns records only and leaves
                // the totals as page 1 set them.
                findDiscountByUsers(page);
            }
        });
        load_withdetailed.setAutoLoadMore(true);


    }

    /**
     * Backing data for PreferAdapter, one map of strings per record. Page 1 responses clear it,
     * later pages append, so its order is page order.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();

    public void findDiscountByUser(final int page) {
        // Two fixed decimals: "12.5" is shown as "12.50" and "3" as "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("month", createTime);
        // Page size 10; the "< 10" checks below treat a shorter page as the last one.
        params.put("size", "10");
        params.put("current", page);
        HttpRequest.translateget(PreferentialquotaActivity.this, params, MyApplication.PORT + "member-provider/api/extraDiscount/findDiscountByUser", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int TypeID, String Response, Exception error) {
                // Only TypeID 0 is processed; any other type leaves list, footer and refresh
                // header untouched.
                if (TypeID == 0) {
                    JSONObject jbo = JSON.parseObject(Response);
                    // Success means the trimmed "code" equals "200"; anything else goes to the
                    // error branches below.
                    if (String.valueOf(jbo.getString("code").trim()).equals("200")) {
                        rl_error.setVisibility(View.GONE);
                        // Clearing and notifying before parsing ensures that a month change or
                        // refresh never shows stale rows next to the new ones, even when the new
                        // page is empty.
                        if (page == 1) {
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        JSONObject jsonObject = JSON.parseObject(jbo.getString("data"));
                        // leftDiscount and usedDiscount must parse as numbers, because
                        // Double.valueOf throws on null or non-numeric text.
                        text_total.setText(String.valueOf(df.format(Double.valueOf(jsonObject.getString("leftDiscount")))));
                        usedDiscount.setText("已使用：¥"+df.format(Double.valueOf(jsonObject.getString("usedDiscount"))));
                        // Records sit under data.details; each keeps four string fields, including
                        // discountType, which detail pages do not supply.
                        JSONArray itemsInfos = JSON.parseArray(jsonObject.getString("details"));
                        if (itemsInfos != null && itemsInfos.size() > 0) {
                            for (int i = 0; i < itemsInfos.size(); i++) {
                                HashMap<String, String> temp = new HashMap<String, String>();
                                temp.put("discountDesc", itemsInfos.getJSONObject(i).getString("discountDesc"));
                                temp.put("addTime", itemsInfos.getJSONObject(i).getString("addTime"));
                                temp.put("discount", itemsInfos.getJSONObject(i).getString("discount"));
                                temp.put("discountType", itemsInfos.getJSONObject(i).getString("discountType"));
                                list.add(temp);
                            }
                            // hasMore is true only for a full page: 10 records keeps paging on,
                            // while 7 records, or an empty list, stops it.
                            load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() || itemsInfos.size() < 10 ? false : true);
                            // The adapter is created on the first non-empty result and reused
                            // afterwards, since it holds the same list object.
                            if (adapter == null) {
                                adapter = new PreferAdapter(PreferentialquotaActivity.this, list);
                                list_withdrawal.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (page == 1) {//请求成功,服务器返回data没有数据了
                                // An empty first page shows the "暂无数据" layout; an empty later page
                                // just stops paging.
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jbo.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_withdetailed.loadMoreFinish(false, false);
                        }

                    } else if (page == 1) {
                        // A failed first page replaces the list with the error layout, carrying
                        // the server message and a tap-to-retry.
                        rl_error.setVisibility(View.VISIBLE);

                        showErrorLayout(rl_error, new View.OnClickListener() {
                            public void onClick(View v) {
                                // Retry asks again for the same page number this handler was
                                // called with.
                                findDiscountByUser(page);
                            }

                        }, String.valueOf(jbo.getString("code").trim()), jbo.getString("message"), R.mipmap.nodata_tu);
                        load_withdetailed.loadMoreFinish(false, false);
                    } else {
                        // A failed later page keeps the rows already shown, stops paging and
                        // reports the message as a toast; the page field stays at the incremented
                        // value.
                        load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                        CustomToast.INSTANCE.showToast(PreferentialquotaActivity.this, jbo.getString("message"));
                    }

                    // Runs for every processed response, success or failure, so the
                    // pull-to-refresh header always closes.
                    ptr_withdrawal.refreshComplete();
                }
            }
        });
    }

    /**
     * Loads one further page from the detail endpoint for the same month and size. The records
     * come from a top-level "rows" array, and each map has only three keys, with no discountType.
     * Footer, adapter and error handling follow findDiscountByUser.
     */
    public void findDiscountByUsers(final int page) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("month", createTime);
        params.put("size", "10");
        params.put("current", page);
        HttpRequest.translateget(PreferentialquotaActivity.this, params, MyApplication.PORT + "member-provider/api/extraDiscount/findDiscountDetailByUser", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int TypeID, String Response, Exception error) {
                if (TypeID == 0) {
                    JSONObject jbo = JSON.parseObject(Response);
                    if (String.valueOf(jbo.getString("code").trim()).equals("200")) {
                        if (page == 1) {
                            list.clear();
                        }
                        // Unlike the summary response, records here are read from "rows" directly,
                        // not from a nested data object.
                        JSONArray itemsInfos = JSON.parseArray(jbo.getString("rows"));
                        if (itemsInfos != null && itemsInfos.size() > 0) {
                            for (int i = 0; i < itemsInfos.size(); i++) {
                                HashMap<String, String> temp = new HashMap<String, String>();
                                temp.put("discountDesc", itemsInfos.getJSONObject(i).getString("discountDesc"));
                                temp.put("addTime", itemsInfos.getJSONObject(i).getString("addTime"));
                                temp.put("discount", itemsInfos.getJSONObject(i).getString("discount"));
                                list.add(temp);
                            }
                            load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() || itemsInfos.size() < 10 ? false : true);
                            if (adapter == null) {
                                adapter = new PreferAdapter(PreferentialquotaActivity.this, list);
                                list_withdrawal.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (page == 1) {//请求成功,服务器返回data没有数据了
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jbo.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_withdetailed.loadMoreFinish(false, false);
                        }

                    } else if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);

                        showErrorLayout(rl_error, new View.OnClickListener() {
                            public void onClick(View v) {
                                // The retry goes through findDiscountByUser with this handler's
                                // page number.
                                findDiscountByUser(page);
                            }

                        }, String.valueOf(jbo.getString("code").trim()), jbo.getString("message"), R.mipmap.nodata_tu);
                        load_withdetailed.loadMoreFinish(false, false);
                    } else {
                        load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                        CustomToast.INSTANCE.showToast(PreferentialquotaActivity.this, jbo.getString("message"));
                    }

                    // Closes the refresh header, as in the summary loader.
                    ptr_withdrawal.refreshComplete();

                }
            }
        });
    }

    /**
     * Builds the month-only picker dialog once and docks it to the bottom of the screen.
     * Confirming a month updates the label and createTime, then reloads from page 1.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added before passing it to setRangeEnd as a month.
        int month = selectedDate.get(Calendar.MONTH) + 1;
        int date = selectedDate.get(Calendar.DAY_OF_MONTH);

        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The label gets "yyyy年MM月" while the request gets "yyyy-MM"; a March pick ends in
                // "03月" on screen and in "-03" in createTime.
                text_time.setText(getTime(date));
                createTime = getTimes(date);
                // Setting page to 1 makes the response clear the list, so only the new month's
                // records are shown.
                page = 1;
                findDiscountByUser(page);
                pvTime.dismiss();
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangeStart(1949, 10, 1)
                .setRangeEnd(year, month, date)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();

        // When the picker is a dialog, its container is stretched to full width at the bottom, and
        // the window slides in from below over a 0.3 dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Text for the on-screen label only; the request uses getTimes.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Month string sent to the server as the "month" parameter.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消Toast的显示
        CustomToast.INSTANCE.cancelToast();
    }
}
