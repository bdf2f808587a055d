/*
 * Shows one employee's detail page: the employee id comes from the launching intent's "employeeId"
 * extra, and employee_info posts it with the chosen month to the server, then fills the header
 * texts, the customer counts and the income list from the JSON reply. initTimePicker builds a
 * bottom year-month picker whose selection updates the month label and createTime and then fetches
 * again, so createTime is the state shared between the picker and the request. The list field is
 * reused across every fetch and backs the adapter created on the first non-empty reply. Clicks on
 * close, calendar and the photo area are all routed through onClick.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.SalemanAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

//业务员详情
public class SalemanActivity extends BaseActivity {
    @BindView(R.id.text_employeeName)
    TextView text_employeeName;
    @BindView(R.id.nameaddphone)
    TextView nameaddphone;
    @BindView(R.id.totalIncome)
    TextView totalIncome;
    @BindView(R.id.text_tg)
    TextView text_tg;
    @BindView(R.id.text_zc)
    TextView text_zc;
    @BindView(R.id.text_all)
    TextView text_all;
    @BindView(R.id.text_orderCount)
    TextView text_orderCount;
    @BindView(R.id.text_yongjin)
    TextView text_yongjin;
    @BindView(R.id.text_month)
    TextView text_month;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.allphoto)
    AutoLinearLayout allphoto;
    /**
     * Built in initTimePicker, which init runs before any request; the calendar branch of onClick
     * relies on this field being set.
     */
    private TimePickerView pvTime;
    private SalemanAdapter adapter;
    /**
     * Value sent as the "month" parameter: empty until the picker is used, then a "yyyy-MM" string
     * from getTimes, so the first fetch goes out with an empty month and later ones with the
     * picked month.
     */
    private String createTime="";
    /**
     * Rows for the income list, one map per incomeInfos entry with the keys buyerId, avatar, name,
     * mobile, createTime, status and yongjin; the list is cleared and refilled in place on each
     * successful reply and never replaced, since the adapter is built from this instance.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    @BindView(R.id.errorContainer)//错误返回布局
            AutoRelativeLayout rl_error;

    /**
     * The photo branch opens SalemanAllphotoActivity only when AppUtil.isFastClick() returns true,
     * passing on the same employeeId extra this screen received; the calendar branch shows the
     * picker anchored on the clicked view.
     */
    @OnClick({R.id.but_close_saleman, R.id.autoLin_calendar,R.id.allphoto})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_saleman:
                finish();
                break;
            case R.id.autoLin_calendar:
                pvTime.show(view);
                break;
            case R.id.allphoto:
                if(AppUtil.isFastClick()){
                    Intent intent=new Intent();
                    intent.setClass(SalemanActivity.this,SalemanAllphotoActivity.class);
                    intent.putExtra("employeeId",getIntent().getStringExtra("employeeId"));
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salesman;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The picker is built first so pvTime and the initial month label exist before any click;
        // the first fetch then runs with createTime still empty.
        initTimePicker();
        employee_info();
    }

    /**
     * Runs from init, after each picker selection and from the error layout's retry listener; each
     * run reads employeeId from the intent and createTime from the field, with bossFlag fixed to
     * "1".
     */
    public void employee_info() {
        Map<String, String> param = new HashMap<>();
        param.put("employeeId", getIntent().getStringExtra("employeeId"));
        param.put("month",createTime);
        param.put("bossFlag", "1");
        HttpRequest.registerpost(this, param, MyApplication.PORT + "member-provider/api/jm-xxm-user-employee/employee-info", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String jStr, Exception e) {
                // Only request code 1, the one passed to registerpost above, is handled; any other
                // value leaves the screen unchanged.
                if (what == 1) {
                    JSONObject jsonObject = JSON.parseObject(jStr);// 请求服务端返回的json数据
                    // Success means the code string is "200" after trimming; anything else goes to
                    // the toast-and-retry branch below.
                    if (jsonObject.getString("code").trim().equals("200")) {
                        // Clearing here, before the rows are rebuilt, keeps a month change or a
                        // retry from appending to the previous rows.
                        list.clear();
                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                        text_employeeName.setText("业务员-"+jsonObject1.getString("employeeName"));
                        totalIncome.setText("¥"+jsonObject1.getString("totalIncome"));
                        nameaddphone.setText(jsonObject1.getString("employeeName")+" "+ jsonObject1.getString("mobile"));
                        // customerInfo and incomeInfos are read as strings and parsed again, so
                        // they are handled as nested JSON text inside data.
                        JSONObject jsonObject2 = JSON.parseObject(jsonObject1.getString("customerInfo"));
                        text_tg.setText(jsonObject2.getString("distributorNum"));
                        text_zc.setText(jsonObject2.getString("memberNum"));
                        text_all.setText(jsonObject2.getString("allNum"));
                        text_orderCount.setText(jsonObject2.getString("orderNum"));
                        text_yongjin.setText(AppUtil.changTVsize(jsonObject2.getString("earnings")));
                        JSONArray jsonArray = JSON.parseArray(jsonObject1.getString("incomeInfos"));
                        if (jsonArray.size() > 0) {
                            rl_error.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("buyerId", jsonArray.getJSONObject(i).getString("buyerId"));
                                map.put("avatar", jsonArray.getJSONObject(i).getString("avatar"));
                                map.put("name", jsonArray.getJSONObject(i).getString("name"));
                                map.put("mobile", jsonArray.getJSONObject(i).getString("mobile"));
                                map.put("createTime", jsonArray.getJSONObject(i).getString("createTime"));
                                map.put("status", jsonArray.getJSONObject(i).getString("status"));
                                map.put("yongjin", jsonArray.getJSONObject(i).getString("yongjin"));
                                list.add(map);
                            }
                            // The adapter is created only on the first non-empty reply; later
                            // replies just notify it, because list is the same instance it was
                            // given.
                            if (adapter == null) {
                                adapter = new SalemanAdapter(SalemanActivity.this, list);
                                listview.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The list was already cleared above, so notifying an existing adapter
                            // drops the previous month's rows before the no-data layout is shown;
                            // no retry listener is passed in this case.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, jsonObject.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);

                        }
                    } else {
                        // A non-200 reply shows the server message both as a toast and in the
                        // error layout, whose listener calls employee_info again with the current
                        // month.
                        CustomToast.INSTANCE.showToast(SalemanActivity.this, jsonObject.getString("message"));
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                employee_info();
                            }
                        }, jsonObject.getString("code").trim(), jsonObject.getString("message"), R.mipmap.nodata_tu);
                    }
                }
            }
        });
    }
    /**
     * Sets the label to the current year and unpadded month, then builds a dialog-style picker
     * bounded by the fixed setRangeStart values and today's year, month and day. A selection is
     * formatted twice, getTime for the label and getTimes for createTime, after which the page is
     * fetched again and the picker dismissed.
     */
    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH) + 1;// 因为 月的值是 0--11
        int day = selectedDate.get(Calendar.DATE);
        text_month.setText(year+"年"+month+"月");
        pvTime = new TimePickerBuilder(SalemanActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                 text_month.setText(getTime(date));
                 createTime=getTimes(date);
                 employee_info();
                 pvTime.dismiss();
                 Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true).addOnCancelClickListener(new View.OnClickListener() {// 添加取消按钮点击事件
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5).setLineSpacingMultiplier(2.0f).setRangeStart(1949,10,1)// 起始年月日
                .setRangeEnd(year, month, day)// 终止年月日
                .setLayout(R.layout.pickerview_time).setSubmitColor(getResources().getColor(R.color.colorFF1E1E)).setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期").isAlphaGradient(true).build();

        // The dialog may be absent, hence the check; when present, its content container is
        // stretched to full width with no side margins and aligned to the bottom, and its window
        // slides in with a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);// 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);// 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    // 时间选择格式
    private String getTime(Date date) {
        // Label form with Chinese year and month characters and a two-digit month, so month 3
        // shows as "03", unlike the unpadded label set in initTimePicker.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
    /**
     * Request form "yyyy-MM", stored in createTime and sent as the month parameter.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
