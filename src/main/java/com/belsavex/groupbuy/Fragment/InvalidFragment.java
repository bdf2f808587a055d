/*
 * Shows a paged list of commission records with status "失效", fetched from the fenxiao detail
 * endpoint together with a total, and filtered by income type and an optional date. The type taps
 * in onClick and the date picker write the shared type and time fields, reset page to 1 and call
 * getData. Pull-to-refresh also resets page, and load-more increments it. getData posts those
 * fields with sign and a page number. Its callback clears the list on page 1, appends the parsed
 * records, and updates the adapter, the load-more footer, the error layout and the refresh header.
 */
package com.belsavex.groupbuy.Fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ReceivedAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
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

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getLayoutId and init override BaseFragment methods, and integralUseDefaultHeader and
 * showErrorLayout are inherited from it.
 */
public class InvalidFragment extends BaseFragment {

    AutoLinearLayout auto_calendar;
    AutoRelativeLayout autolin, autorela;
    TextView sumYongJin;
    TextView text_calendar;
    TextView text_quanbu;
    TextView laxin;
    TextView quanbu;
    TextView tuiguang;
    TextView pingtai;
    ImageView image_v;
    ListView list_received;
    PtrClassicFrameLayout ptr_received;
    LoadMoreListViewContainer load_received;

    /**
     * Rows shared with ReceivedAdapter, one map of string fields per record; a page-1 response
     * clears it, and later pages append to it.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();

    private ReceivedAdapter adapter;
    private View popupView;
    private PopupWindow popupWindow;
    View views;

    AutoRelativeLayout rl_error;

    /**
     * Page to request next, counting from 1; every filter change and refresh sets it to 1, and
     * load-more raises it before fetching.
     */
    private int page = 1;
    /**
     * Sent as signType on every request; only the one-argument constructor or a restored state
     * gives it a value, otherwise it stays empty.
     */
    private String sign = "";//标记区分分泣和拉新
    /**
     * Holds the picked date as yyyy-MM-dd from getTimes and is sent as time; it stays empty until
     * a date is chosen.
     */
    private String time = "";//标记拉新分泣时间筛选时间
    /**
     * onClick sets it to one of 拉新收益, 推广收益, 服务收益 or empty, and the same text goes to the
     * text_quanbu label.
     */
    private String type = "";//收益类型筛选，空为全部

    public InvalidFragment(String param1) {
        sign = param1;
    }

    public InvalidFragment() {
    }

    /**
     * The sign is kept here, since the system recreates this page through the no-argument
     * constructor, which leaves it unset.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("sign", sign);
    }

    /**
     * Built in initTimePicker; the auto_calendar case in onClick calls show on it, so that tap
     * depends on init having run.
     */
    private TimePickerView pvTime;

    /**
     * Each income-type case restyles the quanbu, laxin and tuiguang buttons, stores type, starts
     * again at page 1 and hides the autorela panel. The autolin case opens that panel, and the
     * auto_calendar case closes it and opens the date picker.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            //全部
            case R.id.quanbu:
                quanbu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                tuiguang.setTextColor(getResources().getColor(R.color.color666666));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                laxin.setTextColor(getResources().getColor(R.color.color666666));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                type = "";
                text_quanbu.setText("全部");
                page = 1;
                // The old rows stay on screen until the response arrives, because getData clears
                // the list only inside its callback.
                getData(1);
                autorela.setVisibility(View.GONE);
                break;
            //拉新收益
            case R.id.laxin:
                laxin.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                quanbu.setTextColor(getResources().getColor(R.color.color666666));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                tuiguang.setTextColor(getResources().getColor(R.color.color666666));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                type = "拉新收益";
                text_quanbu.setText("拉新收益");
                page = 1;
                getData(1);
                autorela.setVisibility(View.GONE);
                break;
            //推广收益
            case R.id.tuiguang:
                tuiguang.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                quanbu.setTextColor(getResources().getColor(R.color.color666666));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                laxin.setTextColor(getResources().getColor(R.color.color666666));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                type = "推广收益";
                text_quanbu.setText("推广收益");
                page = 1;
                getData(1);
                autorela.setVisibility(View.GONE);
                break;
            //平台收益
            case R.id.pingtai:
                laxin.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                quanbu.setTextColor(getResources().getColor(R.color.color666666));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                tuiguang.setTextColor(getResources().getColor(R.color.color666666));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                type = "服务收益";
                text_quanbu.setText("服务收益");
                page = 1;
                getData(1);
                autorela.setVisibility(View.GONE);

                break;
            case R.id.autolin:
                autorela.setVisibility(View.VISIBLE);
                break;
            case R.id.auto_calendar:
                autorela.setVisibility(View.GONE);
                pvTime.show(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receivedaccount;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // savedInstanceState is non-null only when the page is recreated; Bundle.getString yields
        // null if the key was never stored.
        if (savedInstanceState != null) sign = savedInstanceState.getString("sign");
        // The first request uses the field's starting value of 1, before the picker and the
        // refresh and load-more handlers are set up.
        getData(page);
        initTimePicker();
        ptr_received.setLoadingMinTime(-1);
        // With these values, a refresh starts once the header is pulled to 1.2 times its height,
        // and the content moves 1 pixel for every 2.7 pixels of finger travel.
        ptr_received.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_received.setResistance(2.7f);
        ptr_received.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_received.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when list_received can't scroll further up, so a
                // scrolled list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_received, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh keeps the current type and time filters and only restarts the paging.
                page = 1;
                getData(page);
            }
        });
        ptr_received.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_received, load_received);

        load_received.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The increment comes first, so getData receives the number of the page being
                // loaded.
                page = page + 1;
                getData(page);
            }
        });
        // Load-more fires by itself when the list reaches its end, with no tap on the footer.
        load_received.setAutoLoadMore(true);
    }

    /**
     * The page parameter shadows the field. The callback, including the retry listener, uses this
     * parameter, so a retry repeats the same page. The size of 10 sent here matches the full-page
     * test in the callback.
     */
    public void getData(final int page) {
        Map map = new HashMap();
        map.put("type", type);//和其他页面查询条件不同 为type
        map.put("time", time);
        map.put("status", "失效");
        map.put("mobile", "");
        map.put("signType", sign);
        map.put("size ", "10");
        map.put("current ", page);
        // Request id 2 is the only id the callback acts on; a response with any other id is
        // ignored.
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/fenxiao/getFenXiaoDetailByTypeNew", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception e) {
                if (requestId == 2) {
                    // The error layout is hidden first, so it stays visible only if this response
                    // shows it again.
                    rl_error.setVisibility(View.GONE);
                    final JSONObject js = JSON.parseObject(result);
                    // Only a code that equals "200" after trimming counts as success; every other
                    // code goes to the failure branch.
                    if (String.valueOf(js.getString("code").trim()).equals("200")) {
                        JSONObject data = JSON.parseObject(js.getString("data"));
                        sumYongJin.setText("¥" + data.getString("sumYongJin"));
                        // The total stays hidden while text_calendar still shows its placeholder
                        // "选择日期"; onTimeSelect replaces that text, so the total appears once a
                        // date is picked.
                        if (text_calendar.getText().toString().equals("选择日期")){
                            sumYongJin.setVisibility(View.GONE);
                        }
                        else {
                            sumYongJin.setVisibility(View.VISIBLE);
                        }
                        // Clearing only on page 1 makes a refresh or a filter change replace the
                        // rows, while later pages add to them.
                        if (page == 1) {
                            list.clear();
                        }
                        JSONObject page1 = JSON.parseObject(data.getString("page"));
                        JSONArray records = JSON.parseArray(page1.getString("records"));
                        if (records != null && records.size() > 0) {
                            for (int i = 0; i < records.size(); i++) {
                                // Copies the record's 15 fields as strings; fastjson's getString
                                // gives null for a key the record lacks.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("uid", records.getJSONObject(i).getString("uid"));
                                map.put("name", records.getJSONObject(i).getString("name"));
                                map.put("teamName", records.getJSONObject(i).getString("teamName"));
                                map.put("wechartNum", records.getJSONObject(i).getString("wechartNum"));
                                map.put("mobile", records.getJSONObject(i).getString("mobile"));
                                map.put("goodsName", records.getJSONObject(i).getString("goodsName"));
                                map.put("goodsImage", records.getJSONObject(i).getString("goodsImage"));
                                map.put("createTime", records.getJSONObject(i).getString("createTime"));
                                map.put("avatar", records.getJSONObject(i).getString("avatar"));
                                map.put("type", records.getJSONObject(i).getString("type"));
                                map.put("yongjin", records.getJSONObject(i).getString("yongjin"));
                                map.put("status", records.getJSONObject(i).getString("status"));
                                map.put("level", records.getJSONObject(i).getString("level"));
                                map.put("isPersonal", records.getJSONObject(i).getString("isPersonal"));
                                map.put("isDirect", records.getJSONObject(i).getString("isDirect"));
                                list.add(map);
                            }
                            // The second argument tells the footer whether more pages may exist:
                            // 10 records means yes, while 7 means this was the last page. The list
                            // can't be empty here, so the first argument is false.
                            load_received.loadMoreFinish(list.isEmpty(), list.isEmpty() || records.size() < 10 ? false : true);
                            // The adapter is created on the first non-empty response and wraps
                            // this same list object, so later changes need only
                            // notifyDataSetChanged.
                            if (adapter == null) {
                                adapter = new ReceivedAdapter(getActivity(), list);
                                list_received.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            //没有数据
                            if (page == 1) {
                                // The list was already cleared above, so this notify removes the
                                // old rows before the "暂无数据" layout is shown; an empty later page
                                // only closes load-more.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(js.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_received.loadMoreFinish(false, false);
                        }
                    } else {
                        //失败
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(page);
                                }
                            }, String.valueOf(js.getString("code").trim()), js.getString("message"), R.mipmap.nodata_tu);
                            load_received.loadMoreFinish(false, false);
                        } else {
                            load_received.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(getActivity(), js.getString("message"));
                        }
                    }
                    // Runs after success, an empty page or a failure alike, so the pull header
                    // always closes once a response with id 2 arrives.
                    ptr_received.refreshComplete();
                }
            }
        });
    }

    /**
     * Inflates activity_shouyi into a new PopupWindow on each call, anchored to views, which must
     * be laid out before this runs. The 0x40000000 background is a black of about one quarter
     * opacity.
     */
    public void popu() {
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_shouyi, null);
        popupView.setFocusable(true);
        // The popup fills the screen below its anchor, so its translucent background dims the rest.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        if (Build.VERSION.SDK_INT != 24) {
            popupWindow.showAsDropDown(views);

        } else {
            // 在 API 24 上按屏幕坐标放在 views 正下方
            int[] location = new int[2];
            views.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // x is fixed at 0, so on API 24 the popup starts at the screen's left edge whatever
            // the anchor's horizontal position.
            popupWindow.showAtLocation(views, Gravity.NO_GRAVITY, 0, y + views.getHeight());

        }
    }

    /**
     * Limits the picker's range to the span from its fixed start date to today. Calendar.MONTH
     * counts from 0, so the +1 turns, for example, March's 2 into 3 to match the day-of-month
     * style values passed to the range setters.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        int year = startDate.get(Calendar.YEAR);//当前年
        int month = startDate.get(Calendar.MONTH) + 1;//当前月
        int day = startDate.get(Calendar.DAY_OF_MONTH);

        // Confirming a date updates the label and icon, stores time before calling getData so that
        // the request carries the new date, restarts at page 1, and then closes the picker.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                text_calendar.setText(getTime(date));
                image_v.setVisibility(View.VISIBLE);
                text_calendar.setTextColor(getResources().getColor(R.color.color333333));
                time = getTimes(date);
                page = 1;
                getData(page);
                pvTime.dismiss();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangeStart(1949, 10, 01)
                .setRangeEnd(year, month, day)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();

        // The dialog is checked for null even though isDialog(true) was set. Its content is
        // stretched to full width with no side margins and placed at the bottom, and the window
        // slides up over a 30% dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.belsavex.groupbuy.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats the date for the label as year 年, month 月 and day 号, padded to four, two and two
     * digits, using the device's default time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd号");
        return format.format(date);
    }
    /**
     * Formats the same date as yyyy-MM-dd, the form sent as the time filter in getData.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a popup that is still showing before the fragment goes away; if popu never ran,
        // popupWindow is still null and nothing happens.
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        // Cancels any toast still showing from a failed page load.
        CustomToast.INSTANCE.cancelToast();
    }
}
