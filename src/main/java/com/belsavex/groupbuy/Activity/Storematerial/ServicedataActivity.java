/*
 * Shows a one-column list of service-data rows for a date range and lets the user choose a new
 * range. init reads the starting range from the launching Intent's starttime and endtime extras,
 * attaches the adapter to the shared list, and calls otherDataInfo, which posts the range to the
 * server and refills list from the response. Tapping text_time opens a popup whose start and end
 * fields are filled through a bottom date-picker dialog. Confirming copies those fields into
 * startdata and enddata and runs the fetch again. Tapping a row opens OtherDataInfoActivity with
 * that row's values and the confirmed range.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ServicedataAdapter;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务数据
 */
public class ServicedataActivity extends BaseActivity {

    /**
     * recycle, text_time, rl_error, vv and text_title are assigned directly by
     * ServicedataActivity_ViewBinding, so they cannot be private and stay null until binding has
     * run.
     */
    RecyclerView recycle;
    TextView text_time;
    RelativeLayout rl_error;
    private ServicedataAdapter adapter;
    /**
     * The adapter is built over this same list instance, so rows are changed in place and followed
     * by notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private View popupView;
    private PopupWindow popupWindow;
    private AutoLinearLayout autostarttime, autoendtime;
    private Button but_true, but_chongzhi;
    View vv;
    private TextView start_time, end_time;
    TextView text_title;
    /**
     * Holds the last confirmed range; it is forwarded as startDate and endDate when a row is
     * tapped, independent of what the popup fields currently show.
     */
    private String startdata = "", enddata = "";
    private TimePickerView pvTime;
    /**
     * Tells the shared picker callback which popup field to fill: true writes start_time, false
     * writes end_time.
     */
    private boolean istrue = false;
    /**
     * years, months and days are the lower bound passed to setRangeStart; choosing a start date
     * overwrites them so the end picker cannot go earlier, and opening the start picker puts them
     * back to these initial values.
     */
    private int years = 1949;
    private int months = 10;
    private int days = 1;
    private View view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfsaledata;
    }

    @Override
    protected void init(Bundle savadInstanceState) {
        text_title.setText("服务数据");
        // Builds pvTime up front because the end field's click handler shows the existing picker
        // without rebuilding it.
        initTimePicker();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        startdata = getIntent().getStringExtra("starttime");
        enddata = getIntent().getStringExtra("endtime");
        text_time.setText("日期：" + getIntent().getStringExtra("starttime")
                + "至" + getIntent().getStringExtra("endtime"));
        // A grid with a span count of 1 lays the rows out as a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recycle.setLayoutManager(gridLayoutManager);
        adapter = new ServicedataAdapter(this, list);
        recycle.setAdapter(adapter);
        // The first load uses the Intent's range, so the list matches the header text set just
        // above.
        otherDataInfo(getIntent().getStringExtra("starttime"), getIntent().getStringExtra("endtime"));
        adapter.setServiceClickListener(new ServicedataAdapter.ServiceClickListener() {
            @Override
            public void onItemClick(View view, String type, String title,
                                    String uid) {
                Intent intent = new Intent();
                intent.setClass(ServicedataActivity.this, OtherDataInfoActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("title", title);
                intent.putExtra("uid", uid);
                // Passes the confirmed range, not the popup fields, so unconfirmed edits in the
                // popup do not reach the detail screen.
                intent.putExtra("startDate", startdata);
                intent.putExtra("endDate", enddata);
                startActivity(intent);
            }
        });
    }

    /**
     * 服务数据
     */
    public void otherDataInfo(String str, String end) {
        // Empties the list before the request so rows from the previous range are not shown while
        // waiting.
        list.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> requestparams = new HashMap<>();
        requestparams.put("startDate", str);
        requestparams.put("endDate", end);
        // The request type is always "5" here; only the two dates vary between calls.
        requestparams.put("type", "5");
        HttpRequest.registerpost(this, requestparams, MyApplication.PORT + "member-provider/api/reportOrderData/otherDataInfo", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception exp) {
                // The callback acts only when what equals the 2 passed to registerpost; other
                // values, and the exp argument, are ignored.
                if (what == 2) {
                    JSONObject jsonob = JSON.parseObject(response);
                    if (String.valueOf(jsonob.getString("code").trim()).equals("200")) {
                        JSONArray array = JSON.parseArray(jsonob.getString("data"));
                        // Clears again on arrival, so this response replaces whatever the list
                        // holds instead of being appended to it.
                        list.clear();
                        adapter.notifyDataSetChanged();
                        // With an empty array, the adapter shows no rows and the empty layout is
                        // displayed.
                        if (array.size() > 0) {
                            rl_error.setVisibility(View.GONE);
                            for (int i = 0; i < array.size(); i++) {
                                HashMap<String, String> map1 = new HashMap<>();
                                // Each row map copies six keys from the array element; fastjson's
                                // getString returns null for a key that is absent.
                                map1.put("userName", array.getJSONObject(i).getString("userName"));
                                map1.put("uid", array.getJSONObject(i).getString("uid"));
                                map1.put("mobile", array.getJSONObject(i).getString("mobile"));
                                map1.put("level", array.getJSONObject(i).getString("level"));
                                map1.put("fenxiaoFee", array.getJSONObject(i).getString("fenxiaoFee"));
                                map1.put("avatar", array.getJSONObject(i).getString("avatar"));
                                list.add(map1);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, jsonob.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                        }
                    } else {
                        // Any code other than "200" shows the empty layout and also toasts the
                        // server's message.
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, jsonob.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                        CustomToast.INSTANCE.showToast(ServicedataActivity.this, jsonob.getString("message"));
                    }

                }
            }

        });

    }

    public void onClick(View view) {
        // Called by the binding for taps on text_time and but_close_store.
        switch (view.getId()) {
            case R.id.text_time:
                setPopupView();
                break;
            case R.id.but_close_store:
                finish();
                break;
        }
    }

    /**
     * 选择日期
     */
    public void setPopupView() {
        // The popup is inflated and configured only on the first call; later calls reuse the same
        // PopupWindow and the fields cached from it.
        if (popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popu_selfsaletime, null);
            autostarttime = popupView.findViewById(R.id.autostarttime);
            autoendtime = popupView.findViewById(R.id.autoendtime);
            but_true = popupView.findViewById(R.id.but_true);
            // This stores the popup's own R.id.vv view in the field view, separate from the
            // activity's bound vv; tapping it dismisses the popup.
            view = popupView.findViewById(R.id.vv);
            but_chongzhi = popupView.findViewById(R.id.but_chongzhi);
            start_time = popupView.findViewById(R.id.start_time);
            end_time = popupView.findViewById(R.id.end_time);
            popupView.setFocusable(true);
            popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setContentView(popupView);
            // A translucent ARGB backdrop fills the match-parent window behind the popup content.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupView.setFocusableInTouchMode(true);
        }
        // The listeners are reattached on every call, replacing the previous ones on the same
        // views.
        autostarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the lower bound and rebuilds the picker, so the start date can be
                // anything from the initial bound up to today.
                istrue = true;
                years = 1949;
                months = 10;
                days = 1;
                initTimePicker();
                pvTime.show(view);
            }
        });
        autoendtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the picker built after the last start selection, whose range begins at
                // that start date.
                istrue = false;
                pvTime.show(v);
            }
        });
        //重置
        but_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both fields, which blocks confirmation until dates are picked again.
                start_time.setText("");
                end_time.setText("");
            }
        });
        //完成
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields must be non-empty; otherwise a toast asks for a date and the popup
                // stays open.
                if (start_time.getText().toString().equals("") || end_time.getText().toString().equals("")) {
                    CustomToast.INSTANCE.showToast(ServicedataActivity.this, "请选择日期");
                } else {
                    startdata = start_time.getText().toString();
                    enddata = end_time.getText().toString();
                    text_time.setText("日期：" + start_time.getText().toString() + "至" + end_time.getText().toString());
                    // Refetches with the confirmed range before closing the popup.
                    otherDataInfo(start_time.getText().toString(), end_time.getText().toString());
                    popupWindow.dismiss();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });


        //7.0版本问题
        if (Build.VERSION.SDK_INT != 24) {
            //非7.0不需要适配，原弹出方式
            popupWindow.showAsDropDown(vv);
        } else {
            // On API level 24 the popup is placed by computing the screen y just below vv's bottom
            // edge instead of anchoring it with showAsDropDown.
            int[] location = new int[2];
            vv.getLocationOnScreen(location);
            PopupWindow popupWindows = popupWindow;
            popupWindows.showAtLocation(vv, Gravity.NO_GRAVITY, 0, location[1] + vv.getHeight());
        }
    }

    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //时间选择器
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1 to 12 month that setRangeEnd
        // receives with the day and year.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // In start mode the chosen date becomes the new lower bound for the end picker.
                if (istrue) {
                    start_time.setText(getTimes(date));
                    // For example, a "MM" result of "05" passes through Integer.valueOf to become
                    // 5, the same form as the initial bound values.
                    years = Integer.valueOf(getyear(date));
                    months = Integer.valueOf(getmonth(date));
                    days = Integer.valueOf(getday(date));
                    // Rebuilding assigns a new pvTime with the updated range start; the dismiss
                    // call below then acts on that new instance.
                    initTimePicker();
                    // Clears any earlier end date, which could now fall before the new start.
                    end_time.setText("");
                } else {
                    end_time.setText(getTimes(date));
                }

                pvTime.dismiss();
            }
        }).
                setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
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
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setTitleText("选择日期")//标题
                .isAlphaGradient(true)//透明度
                .build();
        // The picker is built with isDialog(true); the null checks still guard against a missing
        // dialog or window before its layout is changed.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to full width with no side margins and pins it to the
            // bottom of the dialog.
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
                dialogWindow.setDimAmount(0.3f);
            }
        }

    }


    @Override
    public void onBackPressed() {
        //点返回键，判断popupWindow是否显示，如果显示，关闭它
        if (popupWindow != null && popupWindow.isShowing()) {
            // Back closes an open date popup first; it finishes the activity only when no popup is
            // showing.
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // Builds the yyyy-MM-dd text shown in the popup fields and sent as startDate and endDate.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getyear(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // getyear, getmonth and getday each format one date part with a new SimpleDateFormat;
        // their digit strings are parsed into the range-bound ints.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    private String getmonth(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM");
        return format.format(date);
    }

    private String getday(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("dd");
        return format.format(date);
    }
}
