/*
 * Shows a paged list of the customers tied to one employee, whose id arrives as the launching
 * intent's "employeeId" extra, loaded ten at a time from the employee-team-page endpoint with
 * pull-to-refresh and automatic load-more. A filter popup edits shared fields: a preset day span
 * in sign, a year-month range in beginTime and endTime, and comma-joined level codes in levels.
 * getData reads all of these into every request. The time picker and the popup listeners write
 * those fields, and nothing is sent until the confirm or reset button calls getData, which then
 * restarts at page 1. Responses replace the list on page 1 and append on later pages, feeding one
 * lazily created adapter.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.Customer_management1Adapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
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
 * 业务员全部照片
 */
public class SalemanAllphotoActivity extends BaseActivity {

    AutoRelativeLayout rl_error;
    LoadMoreListViewContainer loadcustomer;
    PtrClassicFrameLayout ptr_customer;
    ListView list_customer;
    ImageView but_close_customer1;
    /**
     * Created on the first non-empty response and kept afterwards; later pages only notify it,
     * since it wraps the same list instance that getData mutates.
     */
    private Customer_management1Adapter adapter;
    /**
     * Page number of the newest request; refresh, confirm and reset set it back to 1, and
     * load-more increments it.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter, each a map with keys uid, joinTime, teamName, trueName, level,
     * name, mobile, avatar and activeFlag; cleared only when a page-1 response succeeds.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    AutoRelativeLayout autorela;
    private PopupWindow popupWindow;
    private TimePickerView pvTime;
    private View popupView;
    RadioGroup groupradio;
    AutoLinearLayout auto_shaixuan;
    TextView end_time, start_time;
    TextView text_total;
    /**
     * Filter values sent with every request, empty strings included: beginTime and endTime hold
     * hyphenated year-month text, sign holds a day count and levels holds the joined level codes.
     */
    private String beginTime = "";
    private String endTime = "";
    private String sign = "";
    private String levels = "";
    ImageView img_screen;
    TextView text_shaixuan;
    AutoRelativeLayout autoreala;
    private List<Integer> modelList = new ArrayList<>();
    /**
     * Level codes of the currently checked level boxes, in the order they were checked; levels is
     * rebuilt from it after every change.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * Tells the picker's selection callback which date field is being edited: true for the start,
     * false for the end.
     */
    private boolean istrue = false;
    /**
     * Lower bound of the picker's selectable range. Picking a start month moves years and months
     * to it so the end cannot be earlier; clicking the start field or resetting restores these
     * initial values and rebuilds the picker.
     */
    private int years = 1949, months = 10, days = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_management1;
    }

    /**
     * Click handler for the views that close the screen, open the search screen and toggle the
     * filter popup; tapping the filter bar while the popup is already showing does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_customer1:
                finish();
                break;
            case R.id.autoreala:
                // The search screen opens only when AppUtil.isFastClick() returns true, and it
                // receives the same employeeId extra this screen was started with.
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, SalemanAllphotosearchActivity.class);
                    intent.putExtra("employeeId", getIntent().getStringExtra("employeeId"));
                    startActivity(intent);
                }
                break;
            case R.id.auto_shaixuan:
                if (popupWindow != null && popupWindow.isShowing()) {

                } else {
                    // The filter label and icon switch to their highlighted look while the popup
                    // is open; confirm, reset and back restore the normal look.
                    text_shaixuan.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                    img_screen.setImageDrawable(getResources().getDrawable(R.mipmap.screen_true));
                    // popu() builds and shows a fresh PopupWindow each time but reuses the single
                    // popupView inflated in init, so the checkbox and radio states survive between
                    // openings.
                    popu();
                    hideInput();
                }
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The popup content is inflated once here and reused by every popu() call, so the filter
        // widgets keep their state for the life of the activity.
        popupView = LayoutInflater.from(SalemanAllphotoActivity.this).inflate(R.layout.popu_kehuguanli, null);
        // The picker is built before the popup exists because the date fields later call
        // pvTime.show.
        initTimePicker();
        // The first request runs with all filter fields still empty, so it loads page 1
        // unfiltered.
        getData(page);
        ptr_customer.setLoadingMinTime(-1);//设置ptrFrameLayout刷新时间
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);  //设置下拉刷新的高度与图片高度的比例
        ptr_customer.setResistance(2.7f);  //设置下拉的幅度与手指滑动的距离之间的比例
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        // Because the key is the current minute, launches in different minutes do not share a
        // stored last-update time.
        ptr_customer.setLastUpdateTimeKey(format.format(date));//设置最后刷新更新时间的key（key相同，会共享更新时间）
        ptr_customer.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The field is reset, not a local, so later load-more calls continue from page 2.
                page = 1;
                // Resets the load-more footer to say more data may follow, so load-more works
                // again after the reload.
                loadcustomer.loadMoreFinish(list.isEmpty(), true);
                getData(page);
            }
        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advances the shared page before requesting; the response callback compares the
                // requested page, not this field, with 1.
                page++;
                getData(page);
            }
        });
        loadcustomer.setAutoLoadMore(true);
    }


    /**
     * Looks up the popup widgets, shows the popup under autorela and attaches the filter
     * listeners. These listeners only edit the shared filter fields and widget looks; only confirm
     * and reset trigger a reload.
     */
    public void popu() {
        CheckBox ra_zc = popupView.findViewById(R.id.ra_zc);
        CheckBox ra_dz = popupView.findViewById(R.id.ra_dz);
        CheckBox ra_yxdz = popupView.findViewById(R.id.ra_yxdz);
        CheckBox ra_jptgs = popupView.findViewById(R.id.ra_jptgs);
        Button but_chongzhi = popupView.findViewById(R.id.but_chongzhi);
        // Kept in a field because the picker's selection callback clears its choice when a date is
        // picked.
        groupradio = popupView.findViewById(R.id.groupradio);
        RadioButton text_today = popupView.findViewById(R.id.text_today);
        RadioButton text_yesterday = popupView.findViewById(R.id.text_yesterday);
        RadioButton text_week = popupView.findViewById(R.id.text_week);
        RadioButton text_mouth = popupView.findViewById(R.id.text_mouth);
        // Kept in fields so the picker's selection callback can write the chosen month into them.
        start_time = popupView.findViewById(R.id.start_time);
        end_time = popupView.findViewById(R.id.end_time);
        Button but_true = popupView.findViewById(R.id.but_true);

        popupView.setFocusable(true);
        // The popup matches the parent in width and height, so its translucent background dims the
        // rest of the screen.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        // 设置好参数之后再show
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);
        // 设置PopupWindow消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        // Android 7.0 上单独计算弹出位置，显示在 autorela 下方
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            autorela.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // The popup is placed at the anchor's bottom edge in screen coordinates: an anchor
            // whose top is at 300 px with a height of 120 px gives a y of 420.
            int anchorLoc = y;
            popupWindow.showAtLocation(autorela, Gravity.NO_GRAVITY, 0, anchorLoc + autorela.getHeight());
        } else {
            popupWindow.showAsDropDown(autorela);
        }
        groupradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset writes a day count into sign and clears any custom range, so a
                // preset and a date range are not both sent: today 0, yesterday 1, week 7, month
                // 30.
                switch (checkedId) {
                    case R.id.text_today:
                        sign = "0";
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        break;
                    case R.id.text_yesterday:
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        sign = "1";
                        break;
                    case R.id.text_week:
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        sign = "7";
                        break;
                    case R.id.text_mouth:
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        sign = "30";
                        break;
                }
            }
        });
        // Level boxes add or remove their code in lists and rebuild levels; checking the first and
        // third boxes gives "0,2". Removing an absent code leaves lists unchanged, which is what
        // happens when reset clears lists before unchecking the boxes.
        ra_zc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("0");
                    levels = listToString1(lists);
                } else {
                    lists.remove("0");
                    levels = listToString1(lists);
                }
            }
        });
        ra_dz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("1");
                    levels = listToString1(lists);
                } else {
                    lists.remove("1");
                    levels = listToString1(lists);
                }
            }
        });
        ra_yxdz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("2");
                    levels = listToString1(lists);
                } else {
                    lists.remove("2");
                    levels = listToString1(lists);
                }
            }
        });
        // Confirm applies whatever filter fields are set now and restarts at page 1, so the
        // response replaces the list instead of appending.
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_shaixuan.setTextColor(getResources().getColor(R.color.color666666));
                img_screen.setImageDrawable(getResources().getDrawable(R.mipmap.screen_false));
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                page = 1;
                getData(page);
            }
        });
        // For the end date the picker keeps its current lower bound, which is the chosen start
        // month if one was picked.
        end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                istrue = false;
                pvTime.show(v);
            }
        });
        // Choosing a start again discards the end month and widens the lower bound back. It then
        // rebuilds pvTime so the new bound takes effect before the picker is shown.
        start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                end_time.setText("选择日期");
                endTime = "";
                end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                years = 1949;
                months = 10;
                days = 1;
                initTimePicker();
                start_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                istrue = true;
                pvTime.show(v);
            }
        });
        // Reset clears every filter field and widget, restores the picker bound, reloads page 1
        // and closes the popup. clearCheck fires the radio listener with -1, which matches no
        // case, so sign stays cleared.
        but_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupradio.clearCheck();
                sign = "";
                lists.clear();
                levels = "";
                ra_zc.setChecked(false);
                ra_dz.setChecked(false);
                ra_yxdz.setChecked(false);
                ra_jptgs.setChecked(false);
                beginTime = "";
                endTime = "";
                end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                start_time.setText("选择日期");
                end_time.setText("选择日期");
                years = 1949;
                months = 10;
                days = 1;
                initTimePicker();
                page = 1;
                getData(page);
                popupWindow.dismiss();
                text_shaixuan.setTextColor(getResources().getColor(R.color.color666666));
                img_screen.setImageDrawable(getResources().getDrawable(R.mipmap.screen_false));
            }
        });
    }


    /**
     * Builds a new year-and-month picker whose range runs from years/months/days up to today, and
     * makes its dialog slide in full width from the bottom. It is rebuilt whenever the lower bound
     * changes, replacing pvTime.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        // 定义时间选择后的监听器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the 1 to 12 month used for the range
        // end.
        int month = selectedDate.get(Calendar.MONTH)+1;
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Picking any date clears the preset radio and sign, so a day preset and a custom
                // range are not sent together.
                groupradio.clearCheck();
                sign = "";
                if (istrue) {
                    start_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                    start_time.setText(getTime(date));
                    beginTime = getTimes(date);
                    // The start's year and month become the new lower bound, and the picker is
                    // rebuilt so the end choice cannot come before it; days is left unchanged. A
                    // start month of "03" parses to 3.
                    years = Integer.valueOf(getyear(date));
                    months = Integer.valueOf(getmonth(date));
                    initTimePicker();
                } else {
                    end_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                    end_time.setText(getTime(date));
                    // Only the hyphenated form goes into the request; the field label shows the
                    // Chinese year-month form.
                    endTime = getTimes(date);
                }
                pvTime.dismiss();
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangeStart(years, months, days)//开始日期
                .setRangeEnd(year, month, day)//结束日期
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();
        // Dialog styling is applied only when the picker provides a dialog; it stretches the
        // content across the full width at the bottom edge with no side margins.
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
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//弹窗外部阴影展示程度
            }
        }
    }

    /**
     * Label text for the date fields: a four-digit year and a two-digit month, each followed by
     * its Chinese character, formatted in the default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Value sent as startTime or endTime: the year, a hyphen and the two-digit month, with no day.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Year and month as digit strings, parsed into the picker's lower bound after a start is
     * picked.
     */
    private String getyear(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    private String getmonth(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }


    //解析客户管理列表数据
    public void getData(int page) {
        // Sends every filter field plus the page and a fixed page size of 10; mobile is always
        // sent empty.
        Map<String, Object> params = new HashMap<>();
        params.put("startTime", beginTime);
        params.put("endTime", endTime);
        params.put("xxmLevels", levels);
        params.put("employeeId", getIntent().getStringExtra("employeeId"));
        params.put("mobile", "");
        params.put("days", sign);
        params.put("pageNum", page);
        params.put("pageSize", 10);
        // Request id 2 is passed here and checked in the callback, so the response handling runs
        // only for that id.
        HttpRequest.registerpost(SalemanAllphotoActivity.this, params, MyApplication.PORT + "member-provider/api/jm-xxm-user-employee/employee-team-page", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int TaskID, String Result, Exception e) {
                if (TaskID == 2) {
                    rl_error.setVisibility(View.GONE);
                    JSONObject s = JSON.parseObject(Result);
                    // Only code 200 counts as success, and the code text is trimmed before the
                    // comparison.
                    if (String.valueOf(s.getString("code").trim()).equals("200")) {
                        JSONObject result = JSON.parseObject(s.getString("data"));
                        text_total.setText("共有" + result.getString("count") + "个客户");
                        JSONObject dataInfo = JSON.parseObject(result.getString("dataInfo"));
                        // page here is the getData parameter, so a page-1 response clears old rows
                        // even if the field has moved on; later pages append.
                        if (page == 1) {
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        JSONArray rows = JSON.parseArray(dataInfo.getString("rows"));
                        if (rows != null && rows.size() > 0) {
                            for (int i = 0; i < rows.size(); i++) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("uid", rows.getJSONObject(i).getString("userId"));
                                hashMap.put("joinTime", rows.getJSONObject(i).getString("registerTime"));
                                hashMap.put("teamName", rows.getJSONObject(i).getString("truename"));
                                // teamName and trueName both take the row's truename value.
                                hashMap.put("trueName", rows.getJSONObject(i).getString("truename"));
                                hashMap.put("level", rows.getJSONObject(i).getString("xxmLevel"));
                                hashMap.put("name", rows.getJSONObject(i).getString("name"));
                                hashMap.put("mobile", rows.getJSONObject(i).getString("mobile"));
                                hashMap.put("avatar", rows.getJSONObject(i).getString("avatar"));
                                hashMap.put("activeFlag", rows.getJSONObject(i).getString("activeFlag"));
                                list.add(hashMap);
                            }
                            // Tells the load-more container whether the list is empty and whether
                            // more may follow: a full page of 10 rows means more may follow, while
                            // 7 rows means the end was reached.
                            loadcustomer.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : (rows.size() < 10 ? false : true));
                            // The adapter is created once around the same list object, and after
                            // that only a change notification is needed.
                            if (adapter == null) {
                                adapter = new Customer_management1Adapter(SalemanAllphotoActivity.this, list);
                                list_customer.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page shows the no-data layout; an empty later page
                            // only ends load-more.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(s.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            loadcustomer.loadMoreFinish(false, false);
                        }

                    } else {
                        // A failed first page shows the error layout with the server message and a
                        // retry; a failed later page keeps the loaded rows and shows the message
                        // as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // page is the captured getData parameter, so the retry
                                    // requests page 1 again.
                                    getData(page);
                                }
                            }, String.valueOf(s.getString("code").trim()), s.getString("message"), R.mipmap.nodata_tu);
                            loadcustomer.loadMoreFinish(false, false);
                        } else {
                            loadcustomer.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(SalemanAllphotoActivity.this, s.getString("message"));
                        }
                    }

                    // Ends any running pull-to-refresh animation for every id-2 response, whether
                    // it succeeded or failed.
                    ptr_customer.refreshComplete();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            text_shaixuan.setTextColor(getResources().getColor(R.color.color666666));
            img_screen.setImageDrawable(getResources().getDrawable(R.mipmap.screen_false));
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the CustomToast toast when the activity is destroyed.
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * Hides the soft keyboard using the decor view's window token; if the window has no decor view
     * yet, nothing happens.
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Joins the entries with commas and no trailing comma: ["0","2"] gives "0,2", one entry gives
     * just that entry, and a null or empty list gives an empty string.
     */
    public static String listToString1(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    sb.append(list.get(i) + ",");
                } else {
                    sb.append(list.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 限制输入空格和换行
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int arg1, int arg2, Spanned arg3, int arg4, int arg5) {
            // Drops an inserted chunk that is exactly one space or one newline by returning an
            // empty replacement; returning null keeps any other input as typed.
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            return null;
        }
    };


}
