/*
 * Shows the signed-in user's customers in a paged list with pull-to-refresh, loaded from a
 * member-level endpoint. A filter popup narrows the list by a quick day range, by a start and end
 * month picked on a wheel picker, and by level checkboxes. The popup's listeners write the shared
 * filter fields (sign, beginTime, endTime, lists, levels), and getData reads them each time it
 * builds a request. The page field is shared too: refresh, confirm and reset set it to 1,
 * load-more increments it, and the response handler clears the list only for page 1. Picking a
 * quick range clears the month range, and picking a month clears the quick range, so each choice
 * replaces the other. Tapping a row opens the detail screen for that customer's uid.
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
import android.widget.AdapterView;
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

public class Customer_management1Activity extends BaseActivity {

    AutoRelativeLayout autoreala, autorela;
    AutoLinearLayout auto_shaixuan;
    PtrClassicFrameLayout ptr_customer;
    LoadMoreListViewContainer loadcustomer;
    ListView list_customer;
    TextView text_shaixuan, end_time, start_time, text_total;
    ImageView img_screen, but_close_customer1;
    private Customer_management1Adapter adapter;
    /**
     * One-based page number sent as pageNum. Refresh, confirm and reset set it back to 1, and
     * load-more raises it by one before requesting.
     */
    private int page = 1;
    /**
     * Rows shown by the list. The adapter is built with this same instance, so the response
     * handler changes it in place and then calls notifyDataSetChanged. Each map holds the keys
     * filled in getData, such as uid, level and mobile.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private String beginTime = "";      //开始时间//格式2020-05
    private String endTime = "";            //结束时间//格式2020-05
    /**
     * An empty value means no quick range is chosen. The value from the Intent can be null when
     * the extra is absent, which is why popu compares with the constant first.
     */
    private String sign = "";               //时间段 1：昨日，7：近7天，30：本月，0：今日
    /**
     * Comma-joined form of lists, for example "0,2". It is sent as xxmLevels.
     */
    private String levels = "";         //所选等级
    AutoRelativeLayout rl_error;
    private List<Integer> modelList = new ArrayList<>();
    private PopupWindow popupWindow;
    /**
     * Level codes of the checked boxes, kept in the order they were checked. levels is rebuilt
     * from this list on every checkbox change.
     */
    private List<String> lists = new ArrayList<>();
    private String needMobile = "0";  //0不需要手机号
    /**
     * The start and end fields share one picker, and its select callback reads this flag to decide
     * where the chosen month goes: true writes the start, false writes the end.
     */
    private boolean istrue = false;
    /**
     * Lower bound of the picker's range. Picking a start month moves years and months to that
     * month, so the end cannot be earlier. Opening the start field or pressing reset puts the
     * defaults back; days is never changed by a pick.
     */
    private int years = 1949, months = 10, days = 1;
    RadioGroup groupradio;

    /**
     * 筛选数据
     **/
    private View popupView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_management1;
    }


    /**
     * Returning "" drops an input chunk that is exactly one space or one newline, and returning
     * null keeps the input unchanged. A chunk that merely contains spaces, such as pasted text,
     * still passes.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            return null;
        }
    };

    /**
     * Handles the three header controls by view id: the filter toggle, the search entry and the
     * close button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_shaixuan:        //筛选
                // A new PopupWindow is built by popu on each opening, so this guard stops a second
                // one from being stacked on top of the first.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    text_shaixuan.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                    img_screen.setImageDrawable(getResources().getDrawable(R.mipmap.screen_true));
                    popu();
                    hideInput();
                }
                break;
            case R.id.autoreala://搜索
                Intent intent = new Intent();
                intent.setClass(Customer_management1Activity.this, Customer_searchActivity.class);
                startActivity(intent);
                break;
            case R.id.but_close_customer1:
                finish();
                break;

        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sign = getIntent().getStringExtra("sign");
        // Inflated once and reused on every opening, so checkbox states and the date field texts
        // are kept between openings of the filter.
        popupView = LayoutInflater.from(this).inflate(R.layout.popu_kehuguanli, null);
        // Builds pvTime up front so the date fields have a picker before any month has been
        // chosen.
        initTimePicker();
        list_customer.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //条目点击事件
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();//我的店主
                intent.setClass(Customer_management1Activity.this, MyshopownerActivity.class);
                // Position i indexes list directly, and the clicked row's uid is passed as the
                // "uid" extra.
                intent.putExtra("uid", list.get(i).get("uid"));
                startActivity(intent);
            }
        });
        // Loads the first page with whatever filter the Intent supplied through sign.
        getData(page);
        ptr_customer.setLoadingMinTime(-1);
        ptr_customer.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_customer.setResistance(2.7f);
        ptr_customer.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_customer.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {   //下拉刷新
                // Resets paging and calls loadMoreFinish with hasMore set to true, so load-more
                // can fire again once the refreshed first page arrives.
                page = 1;
                loadcustomer.loadMoreFinish(list.isEmpty(), true);
                getData(page);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list cannot scroll further up, which keeps
                // pull-to-refresh from taking over normal scrolling.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_customer, header);
            }
        });
        ptr_customer.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_customer, loadcustomer);
        loadcustomer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // page is raised before the request is made. Any response for a page above 1
                // appends its rows instead of replacing them.
                page++;
                getData(page);
            }
        });
        // Triggers onLoadMore on its own when the list reaches its end, with no tap needed.
        loadcustomer.setAutoLoadMore(true);

    }

    //筛选
    public void popu() {
        // Looks up the controls again in the reused popupView and attaches new listeners each time
        // the popup opens, replacing the ones set on the previous opening.
        CheckBox ra_zc = (CheckBox) popupView.findViewById(R.id.ra_zc);
        CheckBox ra_dz = (CheckBox) popupView.findViewById(R.id.ra_dz);
        CheckBox ra_yxdz = (CheckBox) popupView.findViewById(R.id.ra_yxdz);
        CheckBox ra_jptgs = (CheckBox) popupView.findViewById(R.id.ra_jptgs);
        Button but_chongzhi = (Button) popupView.findViewById(R.id.but_chongzhi);
        groupradio = (RadioGroup) popupView.findViewById(R.id.groupradio);
        RadioButton text_today = (RadioButton) popupView.findViewById(R.id.text_today);
        RadioButton text_yesterday = (RadioButton) popupView.findViewById(R.id.text_yesterday);
        RadioButton text_week = (RadioButton) popupView.findViewById(R.id.text_week);
        RadioButton text_mouth = (RadioButton) popupView.findViewById(R.id.text_mouth);
        start_time = (TextView) popupView.findViewById(R.id.start_time);
        end_time = (TextView) popupView.findViewById(R.id.end_time);
        Button but_true = (Button) popupView.findViewById(R.id.but_true);

        // The popup's initial quick range follows the current sign, which starts from the
        // Intent's "sign" extra; it's read again each time the popup opens.
        if ("0".equals(sign)) {
            text_today.setChecked(true);
        }
        if ("1".equals(sign)) {
            text_yesterday.setChecked(true);
        }
        if ("7".equals(sign)) {
            text_week.setChecked(true);
        }
        if ("30".equals(sign)) {
            text_mouth.setChecked(true);
        }
        popupView.setFocusable(true);
        // The popup fills its parent. Its position comes from anchoring it to autorela below.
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
                popupWindow.dismiss();
            }
        });
        //弹出位置在autorela下方
        if (Build.VERSION.SDK_INT != 24)
        {
            popupWindow.showAsDropDown(autorela);
        } else {
            //7.0上按autorela在屏幕上的位置手动计算弹出位置
            int[] loc = new int[2];
            autorela.getLocationOnScreen(loc);
            int x = loc[0];
            int y = loc[1];
            // The x offset is 0, so the popup starts at the screen's left edge. Its top is set to
            // the bottom of autorela: if autorela's top is at 200 and its height is 120, the popup
            // is shown at y 320.
            popupWindow.showAtLocation(autorela, Gravity.NO_GRAVITY, 0, y + autorela.getHeight());
        }
        // Each quick range clears any chosen month range, resets both date fields to their
        // placeholder look, and sets sign. Nothing is requested until confirm is pressed.
        // clearCheck fires this listener with an id that matches no case, so in that case nothing
        // is changed.
        groupradio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.text_today:   //今日
                        sign = "0";
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        break;
                    case R.id.text_yesterday:   //昨日
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        sign = "1";
                        break;
                    case R.id.text_week:   //近7天
                        beginTime = "";
                        endTime = "";
                        end_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                        start_time.setText("选择日期");
                        end_time.setText("选择日期");
                        sign = "7";
                        break;
                    case R.id.text_mouth:   //本月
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
        // The four checkboxes share one pattern, each owning one level code. For example, checking
        // ra_zc and then ra_yxdz gives lists ["0","2"] and levels "0,2"; unchecking ra_zc then
        // leaves "2". remove deletes only the first matching entry, and each code is only ever
        // added once per check.
        ra_zc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("0");
                    levels = Customer_management1Activity.listToString1(lists);

                } else {
                    lists.remove("0");
                    levels = Customer_management1Activity.listToString1(lists);
                }
            }
        });
        ra_dz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("1");
                    levels = Customer_management1Activity.listToString1(lists);
                } else {
                    lists.remove("1");
                    levels = Customer_management1Activity.listToString1(lists);

                }
            }
        });
        ra_yxdz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("2");
                    levels = Customer_management1Activity.listToString1(lists);
                } else {
                    lists.remove("2");
                    levels = Customer_management1Activity.listToString1(lists);

                }
            }
        });
        ra_jptgs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lists.add("3");
                    levels = Customer_management1Activity.listToString1(lists);
                } else {
                    lists.remove("3");
                    levels = Customer_management1Activity.listToString1(lists);

                }
            }
        });


        // Restores the filter label to its idle look, closes the popup, and reloads from page 1
        // using the filter fields as they stand now.
        but_true.setOnClickListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                text_shaixuan.setTextColor(getResources().getColor(R.color.color666666));
                img_screen.setImageDrawable(getResources().getDrawable(R.mipmap.screen_false));
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
                page = 1;
                getData(page);
            }
        });

        // Opens the existing picker in end mode without rebuilding it. Its lower bound therefore
        // stays at the start month chosen earlier.
        end_time.setOnClickListener(new View.OnClickListener() {//结束时间
            @Override
            public void onClick(View v) {
                end_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                start_time.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_10));
                istrue = false;
                pvTime.show(v);

            }
        });
        // Clears any end month, resets the lower bound to its default and rebuilds the picker so
        // that any start month can be picked. It then opens the picker in start mode. Clearing
        // endTime keeps a new start from being paired with an end that comes before it.
        start_time.setOnClickListener(new View.OnClickListener() {//开始时间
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
        // Clears every filter field, unchecks the boxes (their listeners find lists already empty,
        // so nothing more is removed), rebuilds the picker with its default range, and reloads
        // page 1 right away. Unlike confirm, it does not wait for the user.
        but_chongzhi.setOnClickListener(new View.OnClickListener() {//重置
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


    //日期选择器
    private TimePickerView pvTime;

    /**
     * Builds a new picker each time it is called and replaces pvTime. Its range runs from (years,
     * months, days) up to today, so it must be called again whenever those fields change.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so 1 is added to get the calendar month number that
        // setRangeEnd is given.
        int month = selectedDate.get(Calendar.MONTH) + 1;
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Any picked month clears the quick range and its radio selection, so the request
                // carries either a month range or a day range.
                groupradio.clearCheck();
                sign = "";
                // Start mode stores the month as yyyy-MM in beginTime, shows it as a yyyy年MM月
                // label, and rebuilds the picker with that year and month as its lower bound. For
                // example, picking month 03 sets months to 3.
                if (istrue) {
                    start_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                    start_time.setText(getTime(date));
                    beginTime = getTimes(date);
                    years = Integer.valueOf(getyear(date));
                    months = Integer.valueOf(getmonth(date));
                    initTimePicker();

                } else {
                    end_time.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_fffff_43));
                    end_time.setText(getTime(date));
                    endTime = getTimes(date);
                }

                pvTime.dismiss();
                Log.i("pvTime", "onTimeSelect");

            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangeStart(years, months, days)
                .setRangeEnd(year, month, day)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();


        // Widens the picker's dialog to full width and anchors it at the bottom. This is skipped
        // when the picker was not built as a dialog, in which case getDialog is null.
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
                dialogWindow.setDimAmount(0.3f);//弹出后会使背景变暗
            }
        }
    }

    /**
     * Label for the date fields, in the form yyyy年MM月, using the default locale and time zone.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * Value sent as startTime or endTime, in the form yyyy-MM.
     */
    private String getTimes(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Four-digit year, which the select callback parses with Integer.valueOf to set the picker's
     * lower bound.
     */
    private String getyear(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Two-digit month such as "03", which Integer.valueOf turns into 3.
     */
    private String getmonth(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    //获取我的客户信息
    public void getData(final int page) {
        // Builds the query parameters from the shared filter fields. The page parameter shadows
        // the field and is final so that the retry listener below can reuse it.
        Map<String, Object> map = new HashMap<>();
        map.put("startTime", beginTime);  //开始时间//格式2020-05
        map.put("endTime", endTime); //结束时间//格式2020-05
        map.put("xxmLevels", levels); //所选等级
        map.put("needMobile", "0");//0不需要手机号
        map.put("mobile", ""); //手机号
        map.put("days", sign); //时间段 1：昨日，7：近7天，30：本月，0：今日
        map.put("pageNum", page);  //分页
        // The page size of 10 is also the threshold used below to decide whether more pages exist.
        map.put("pageSize", 10);
        HttpRequest.translateget(this, map, MyApplication.PORT + "member-provider/api/xxm-level-change/user/page-user-info2", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultStr, Exception exception) {
                // The same request code 2 passed to translateget comes back here, and only
                // responses with that code are handled.
                if (requestCode == 2) {
                    rl_error.setVisibility(View.GONE);
                    JSONObject obb = JSON.parseObject(resultStr);
                    // A "200" code means success. data carries count and dataInfo, and dataInfo
                    // carries rows; each level is a JSON string that is parsed again.
                    if (String.valueOf(obb.getString("code").trim()).equals("200")) {
                        JSONObject obb4 = JSON.parseObject(obb.getString("data"));

                        text_total.setText("共有" + obb4.getString("count") + "个客户");
                        JSONObject obb1 = JSON.parseObject(obb4.getString("dataInfo"));
                        // The list is cleared only after a successful first-page response, so the
                        // old rows stay on screen while a refresh is in flight or if it fails.
                        if (page == 1) {
                            list.clear();
                        }
                        JSONArray arr = JSON.parseArray(obb1.getString("rows"));
                        if (arr != null && arr.size() > 0) {
                            HashMap<String, String> map;
                            for (int i = 0; i < arr.size(); i++) {
                                map = new HashMap<>();
                                map.put("uid", arr.getJSONObject(i).getString("userId"));
                                map.put("joinTime", arr.getJSONObject(i).getString("registerTime"));
                                // teamName and trueName are both filled from truename.
                                map.put("teamName", arr.getJSONObject(i).getString("truename"));
                                map.put("trueName", arr.getJSONObject(i).getString("truename"));
                                map.put("level", arr.getJSONObject(i).getString("xxmLevel"));
                                map.put("name", arr.getJSONObject(i).getString("name"));
                                map.put("mobile", arr.getJSONObject(i).getString("mobile"));
                                map.put("avatar", arr.getJSONObject(i).getString("avatar"));
                                map.put("activeFlag", arr.getJSONObject(i).getString("activeFlag"));

                                list.add(map);
                            }
                            // The list cannot be empty here because rows were just added. hasMore
                            // is true only when a full page arrived: 10 rows leaves load-more
                            // active, while 7 rows stops it.
                            loadcustomer.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : !(arr.size() < 10));
                            // The adapter is created on the first non-empty response and bound to
                            // list itself; after that only a change notice is needed.
                            if (adapter == null) {
                                adapter = new Customer_management1Adapter(Customer_management1Activity.this, list);
                                list_customer.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page shows the no-data layout, which has no retry
                            // action. An empty later page only stops load-more and keeps the rows
                            // already shown.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                showErrorLayout(rl_error, null, String.valueOf(obb.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            loadcustomer.loadMoreFinish(false, false);
                        }
                    } else {
                        // On a failed first page the error layout is shown, with a retry that
                        // requests the same page again. On a later page the rows already loaded
                        // are kept and the server message is shown as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getData(page);
                                }
                            }, String.valueOf(obb.getString("code").trim()), obb.getString("message"), R.mipmap.nodata_tu);
                            loadcustomer.loadMoreFinish(false, false);
                        } else {
                            loadcustomer.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(Customer_management1Activity.this, obb.getString("message"));
                        }
                    }
                    // Ends the pull-to-refresh indicator in every branch that handles request code
                    // 2.
                    ptr_customer.refreshComplete();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back closes the filter popup first and restores the filter label's look; only a second
        // back press finishes the screen.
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
        // Cancels the shared toast when this screen is destroyed.
        CustomToast.INSTANCE.cancelToast();

    }

    //隐藏键盘
    protected void hideInput() {
        // peekDecorView returns null before the window's decor view exists, and in that case there
        // is no window token, so the keyboard is left alone.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Joins the entries with commas and no trailing separator, so ["0","2","3"] gives "0,2,3". A
     * null or empty list gives an empty string.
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
}
