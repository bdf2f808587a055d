/*
 * Shows a list of sales records for a date range, fetched from a server report endpoint and drawn
 * by SelfsaleAdapter in a one-column RecyclerView. The first range comes from the launching
 * Intent. Tapping the date label opens a full-screen popup where a start date and an end date are
 * chosen with a bottom wheel picker, and confirming queries the server again with the new range.
 * The fields years/months/days hold the picker's lower bound and istrue tells the picker which
 * field to fill, so picking a start date rebuilds the picker so that the end date cannot come
 * before it.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.app.Dialog;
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
import com.belsavex.groupbuy.Adapter.SelfsaleAdapter;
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

import butterknife.OnClick;

/**
 * 名称：销售账单
 */
public class SelfsaledataActivity extends BaseActivity {

    /**
     * Shows the current range as "日期：start至end"; SelfsaledataActivity_ViewBinding binds it and
     * routes its taps to onClick, which opens the date popup.
     */
    TextView text_time;

    RecyclerView recycle;

    /**
     * Anchor below which the date popup is placed.
     */
    View vv;

    RelativeLayout rl_error;

    //POPUPWINDOW用
    private PopupWindow popupWindow;
    /**
     * popupView and the child views below are inflated once, on the first setPopupView call, and
     * reused afterwards.
     */
    private View popupView;
    private AutoLinearLayout autostarttime,autoendtime;
    private Button but_true,but_chongzhi;
    private TextView start_time,end_time;
    //时间选择器
    private TimePickerView pvTime;

    private SelfsaleAdapter adapter;

    /**
     * Shared with the adapter by reference; rows are cleared and refilled in place, then the
     * adapter is notified.
     */
    private List<HashMap<String,String>> list = new ArrayList<>();

    /**
     * The last range used for a query; set in init and again when the popup is confirmed.
     */
    private String startdata = "",enddata = "";
    /**
     * True while the picker is filling the start date, false while it fills the end date.
     */
    private boolean istrue = false;

    /**
     * Earliest date the picker allows; reset to these values before a start date is picked, and
     * set to the chosen start date afterwards.
     */
    private int years = 1949,months = 10,days = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfsaledata;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Builds the picker with the initial lower bound in years/months/days.
        initTimePicker();

        startdata = getIntent().getStringExtra("starttime");
        enddata = getIntent().getStringExtra("endtime");

        text_time.setText("日期："+ getIntent().getStringExtra("starttime") + "至" + getIntent().getStringExtra("endtime"));

        // A span count of 1 lays the rows out as a single column.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        recycle.setLayoutManager(manager);

        adapter = new SelfsaleAdapter(SelfsaledataActivity.this,list);
        recycle.setAdapter(adapter);

        // The first load uses the same range that the label shows.
        selfDataInfoInfo(getIntent().getStringExtra("starttime"),getIntent().getStringExtra("endtime"));
    }

    @OnClick({R.id.but_close_store,R.id.text_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_store://返回
                finish();
                break;
            case R.id.text_time:
                setPopupView();
                break;
        }
    }


    //销售账单
    public void selfDataInfoInfo(String stime,String etime) {
        // The list is cleared here and again on success. The adapter is told at once, so rows
        // from an earlier range do not stay visible under the error layout.
        list.clear();
        adapter.notifyDataSetChanged();
        // Request body with the two date strings in yyyy-MM-dd form when they come from the
        // picker.
        Map<String, String> jsonObject = new HashMap();
        jsonObject.put("startDate", stime);
        jsonObject.put("endDate", etime);
        // Request code 2 is passed to registerpost, and the callback acts only when what is 2.
        HttpRequest.registerpost(SelfsaledataActivity.this, jsonObject, MyApplication.PORT + "member-provider/api/reportOrderData/selfDataInfoInfo", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception exception) {
                if (what == 2) {
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The code field is compared as the string "200" after trimming; any other
                    // code shows the no-data layout and toasts the server's message.
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        JSONArray jsonarray = JSON.parseArray(jsonObject.getString("data"));
                        list.clear();
                        adapter.notifyDataSetChanged();
                        // An empty data array shows the no-data layout.
                        if(jsonarray.size() > 0) {
                            rl_error.setVisibility(View.GONE);
                            // Each element becomes one string map with six keys; a key missing
                            // from an element is stored with a null value.
                            for (int index = 0; index < jsonarray.size(); index ++) {
                                HashMap<String,String> mp = new HashMap<>();
                                mp.put("orderSn",jsonarray.getJSONObject(index).getString("orderSn"));
                                mp.put("goodsName",jsonarray.getJSONObject(index).getString("goodsName"));
                                mp.put("goodsImage",jsonarray.getJSONObject(index).getString("goodsImage"));
                                mp.put("goodsNum",jsonarray.getJSONObject(index).getString("goodsNum"));
                                mp.put("fenxiaoFee",jsonarray.getJSONObject(index).getString("fenxiaoFee"));
                                mp.put("createDate",jsonarray.getJSONObject(index).getString("createDate"));
                                list.add(mp);
                            }

                            adapter.notifyDataSetChanged();
                        } else {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error,null,jsonObject.getString("code").trim(),"暂无数据",R.mipmap.nodata_tu);
                        }
                    } else {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error,null,jsonObject.getString("code").trim(),"暂无数据",R.mipmap.nodata_tu);
                        CustomToast.INSTANCE.showToast(SelfsaledataActivity.this,jsonObject.getString("message"));
                    }
                }
            }
        });
    }


    //打开选时间页面
    public void setPopupView() {
        // Lazy setup: the popup and its views are built only on the first call.
        if(popupView == null) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popu_selfsaletime,null);
            autostarttime = (AutoLinearLayout) popupView.findViewById(R.id.autostarttime);
            autoendtime = (AutoLinearLayout) popupView.findViewById(R.id.autoendtime);
            but_true = (Button) popupView.findViewById(R.id.but_true);
            // Stores the popup's own vv view in the field view, not in the activity's vv; tapping
            // it dismisses the popup.
            view = popupView.findViewById(R.id.vv);
            but_chongzhi = (Button) popupView.findViewById(R.id.but_chongzhi);
            start_time = (TextView) popupView.findViewById(R.id.start_time);
            end_time = (TextView) popupView.findViewById(R.id.end_time);

            popupView.setFocusable(true);
            // A width and a height of -1 mean MATCH_PARENT in the PopupWindow constructor, so the
            // dimmed background and vv cover the screen below the anchor.
            popupWindow = new PopupWindow(-1, -1);
            popupWindow.setContentView(popupView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000)); // 设置背景颜色
            popupWindow.setOutsideTouchable(true);// 触摸popupwindow外部，popupwindow消失
            popupWindow.setClippingEnabled(true);//弹框限制在屏幕范围内
            popupWindow.setFocusable(true);//获取焦点
            popupWindow.setOutsideTouchable(true);//点击外部窗口关闭
            popupView.setFocusableInTouchMode(true);//设置触摸聚焦
        }


        // The listeners are set on every call, replacing the ones from earlier calls.
        autostarttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the lower bound and rebuilds the picker, so that a new start date may be
                // earlier than a start date chosen before.
                istrue = true;
                years = 1949;months = 10;days = 1;
                initTimePicker();
                pvTime.show(v);


            }
        });

        autoendtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end picker keeps the lower bound set by the last start date chosen.
                istrue = false;
                pvTime.show(v);
            }
        });

        but_chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a reset, confirming is refused until both dates are picked again.
                start_time.setText("");
                end_time.setText("");

            }
        });

        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both dates are required; if either is empty, a toast is shown and the popup
                // stays open.
                if (start_time.getText().toString().equals("") || end_time.getText().toString().equals("")) {
                    CustomToast.INSTANCE.showToast(SelfsaledataActivity.this,"请选择日期");
                }else {
                    startdata = start_time.getText().toString();
                    enddata = end_time.getText().toString();

                    text_time.setText("日期："+start_time.getText().toString() + "至" + end_time.getText().toString());

                    // Queries with the new range; the popup closes before the response arrives.
                    selfDataInfoInfo(start_time.getText().toString(),end_time.getText().toString());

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

        // On API level 24 the popup is placed at an explicit screen position instead of with
        // showAsDropDown: x is 0 and y is vv's top plus its height, so a vv at y 300 with height 2
        // puts the popup at y 302.
        if (Build.VERSION.SDK_INT == 24) {  //7.0 需要进行处理
            int[] location = new int[2];
            vv.getLocationOnScreen(location);
            int xPos = location[0];//获取横坐标
            int yPos = location[1];//获取纵坐标
            popupWindow.showAtLocation(vv, Gravity.NO_GRAVITY, 0, yPos + vv.getHeight());
        } else {
            popupWindow.showAsDropDown(vv);
        }
    }


    /**
     * Builds a new TimePickerView on each call, with a range from years/months/days up to today,
     * so a change of lower bound only takes effect through this method.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12, the same form that
        // months holds.
        int month = selectedDate.get(Calendar.MONTH) + 1;
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A start pick stores the chosen date as the new lower bound, rebuilds the picker,
                // and clears the end date so that it must be picked again; for a month of "05",
                // Integer.valueOf gives 5.
                if (istrue) {
                    start_time.setText(getTimes(date));
                    years = Integer.valueOf(getyear(date));
                    months = Integer.valueOf(getmonth(date));
                    days = Integer.valueOf(getday(date));

                    initTimePicker();

                    end_time.setText("");
                }else {
                    end_time.setText(getTimes(date));
                }

                pvTime.dismiss();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}) //显示类型==>true显示，false隐藏。年月日、时分秒
                .isDialog(true) //是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5) //设置滚轮默认状态下可见的item个数
                .setLineSpacingMultiplier(2.0f)
                .setRangeStart(years, months, days) //开始时间，年、月、日
                .setRangeEnd(year, month, day) //结束时间，当前年、月、日
                .setLayout(R.layout.pickerview_time)//自定了布局
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true) //滚轮透明渐变
                .build();

        // The dialog is set up only when there is one; isDialog(true) above requests dialog mode.
        Dialog mDialog = pvTime.getDialog();//获取TimePickerDialog
        if (mDialog != null) {
            // Makes the picker's container full width and pins it to the bottom.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置背景昏暗的程度
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; only a second press closes the activity.
        if(popupWindow != null&& popupWindow.isShowing()){
            popupWindow.dismiss();
        }else{
            finish();
        }
    }

    private String getTimes(Date date) {//可根据需要自行截取数据显示
        // yyyy-MM-dd zero-pads month and day, so the text is also the form sent to the server.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * getyear, getmonth and getday return zero-padded parts of the date, which the picker callback
     * turns into ints for the lower bound.
     */
    private String getyear(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        return simpleDateFormat.format(date);
    }

    private String getmonth(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
        return simpleDateFormat.format(date);
    }

    private String getday(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd");
        return simpleDateFormat.format(date);
    }


    /**
     * Holds the popup's dismiss area, assigned in setPopupView.
     */
    private View view;

}
