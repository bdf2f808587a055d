/*
 * Shows a paged, pull-to-refresh list of commission records whose request status is fixed,
 * filtered by an income type and an optional date. init restores sign, loads page 1, builds the
 * date picker and wires the refresh handler (resets page to 1) and the load-more handler (advances
 * page), and both call getData. getData posts the shared filter fields type, time and sign with
 * the page, and its callback clears list on page 1, appends parsed records, and drives the
 * adapter, the empty or error layout and the load-more footer. onClick and the date picker change
 * type or time and restart at page 1. The view fields are assigned by TobepaidFragment_ViewBinding
 * and nulled again by its unbind.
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

public class TobepaidFragment extends BaseFragment {

    /**
     * Fields without an access modifier are package-private, which lets the binding class in this
     * package assign them directly.
     */
    PtrClassicFrameLayout ptr_received;
    LoadMoreListViewContainer load_received;
    ListView list_received;
    AutoLinearLayout auto_calendar;
    TextView text_calendar;
    View views;
    AutoRelativeLayout autolin;
    private ReceivedAdapter adapter;
    /**
     * This one list instance is handed to ReceivedAdapter on the first non-empty reply. Later
     * pages change it in place and only notify the adapter, so the field must not be reassigned.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * A 1-based page index. Refresh, a filter choice and a date pick set it to 1, and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private String sign = "";
    /**
     * Empty until a date is picked, then the yyyy-MM-dd form from getTimes, sent as the time
     * filter. Nothing in this class sets it back to empty.
     */
    private String time = "";


    @Override
    protected int getLayoutId() {
        // The layout must contain every id that TobepaidFragment_ViewBinding looks up, because
        // those lookups are required and fail when an id is absent.
        return R.layout.fragment_receivedaccount;
    }

    /**
     * 服务收益  拉新收益 推广收益
     */
    private String type = "";


    /**
     * sign is sent unchanged as "signType" on every request. It is only set through this
     * constructor; onSaveInstanceState keeps it for the no-argument one that the framework uses
     * on recreation.
     */
    public TobepaidFragment(String sign) {
        this.sign = sign;

    }

    /**
     * Leaves sign as the empty string until init reads it back from the saved bundle.
     */
    public TobepaidFragment() {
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

    @Override
    protected void init(Bundle savedInstanceState) {
        // Only a recreated fragment gets a bundle. A fresh one keeps the sign passed to its
        // constructor.
        if (savedInstanceState != null) sign = savedInstanceState.getString("sign");


        // The first request goes out with the initial filters: type and time are both empty and
        // page is 1.
        getData(page);
        //初始化时间选择器
        initTimePicker();
        // 若请求的时间小于等于0，则立即完成刷新
        ptr_received.setLoadingMinTime(-1);

        // 头部的高度（相对于下拉刷新控件的高度）达到多少时触发刷新
        ptr_received.setRatioOfHeaderHeightToRefresh(1.2f);

        // 移动速度的比例
        ptr_received.setResistance(2.7f);

        // 以当前时间作为最后更新时间的键
        ptr_received.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));

        // 发出刷新时执行的Handler
        ptr_received.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Setting page to 1 first makes the response clear list, so a pull replaces the
                // rows instead of appending to them.
                page = 1;
                getData(page);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Checks list_received rather than the passed content view, so a pull starts a
                // refresh only when the list itself can scroll no further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame,
                        list_received, header);
            }
        });

        // 刷新完成后可立即开始下一次下拉刷新
        ptr_received.setEnabledNextPtrAtOnce(true);

        // 使用默认的头
        integralUseDefaultHeader(ptr_received, load_received);

        // 上拉加载更多
        load_received.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The field is advanced before the call, so getData receives the next index, e.g.
                // 2 after the first screen.
                page++;
                getData(page);
            }

        });

        // 自动加载更多
        load_received.setAutoLoadMore(true);
    }

    /**
     * Called from the binding's debounced listeners. auto_calendar hides the filter panel autorela
     * and opens the picker, and autolin shows the panel. Each type option recolors the chips, sets
     * type and the header label, reloads from page 1 and hides the panel.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_calendar:
                autorela.setVisibility(View.GONE);
                pvTime.show(v);
                break;
            case R.id.autolin:
                autorela.setVisibility(View.VISIBLE);
                break;
            case R.id.quanbu:
                quanbu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                tuiguang.setTextColor(getResources().getColor(R.color.color666666));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                laxin.setTextColor(getResources().getColor(R.color.color666666));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                // Returns type to the empty value that init starts with.
                type = "";
                text_quanbu.setText("全部");
                // Page 1 makes the reply clear the rows loaded under the previous filter.
                page = 1;
                getData(page);
                autorela.setVisibility(View.GONE);
                break;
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
                getData(page);
                autorela.setVisibility(View.GONE);
                break;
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
                getData(page);
                autorela.setVisibility(View.GONE);
                break;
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
                getData(page);
                autorela.setVisibility(View.GONE);
                break;

        }
    }

    TextView sumYongJin;
    AutoRelativeLayout autorela;
    TextView quanbu;
    TextView tuiguang;
    TextView pingtai;
    ImageView image_v;
    TextView text_quanbu;
    TextView laxin;

    AutoRelativeLayout rl_error;

    /**
     * Sends one page request and handles the reply in the listener. The listener uses the page
     * parameter, not the field, for its page-1 checks and for the retry.
     */
    public void getData(final int page) {

        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("time", time);
        // Status is fixed here, while type, time and the page vary between calls.
        map.put("status", "未结算");
        map.put("mobile", "");
        map.put("signType", sign);
        map.put("size ", "10");
        map.put("current ", page);
        // Request code 2 is passed here, and the callback acts only when it receives that same
        // code.
        HttpRequest.registerpost(
                getActivity(),
                map,
                MyApplication.PORT
                        + "member-provider/api/fenxiao/getFenXiaoDetailByTypeNew", 2,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultJson,
                                               Exception e) {
                        if (requestCode == 2) {
                            // Hides any earlier empty or error layout before this reply decides
                            // whether to show it again.
                            rl_error.setVisibility(View.GONE);
                            JSONObject obj = JSON.parseObject(resultJson);
                            // Treats resultJson as a JSON object with a code field. The code is
                            // compared as trimmed text, so a numeric 200 and the string "200" both
                            // match.
                            String code = String.valueOf(obj.getString("code")
                                    .trim());
                            // 列表内数据
                            if (code.equals("200")) {
                                JSONObject jsonObject = JSON.parseObject(obj.getString("data"));
                                // The total is set from data.sumYongJin on every successful reply.
                                // It is shown only once a date has been picked, which is detected
                                // by text_calendar no longer holding its placeholder text.
                                sumYongJin.setText("¥"+jsonObject.getString("sumYongJin"));
                                if (text_calendar.getText().toString().equals("选择日期")) {
                                    sumYongJin.setVisibility(View.GONE);
                                } else {
                                    sumYongJin.setVisibility(View.VISIBLE);
                                }
                                // Clearing only on page 1 means refresh and filter changes replace
                                // the rows, while load-more appends to them.
                                if (page == 1) {
                                    list.clear();
                                }
                                // Records sit at data.page.records, which is parsed from nested
                                // JSON strings in two steps. A null or empty array takes the else
                                // branch.
                                JSONArray array = JSON.parseArray(JSON.parseObject(jsonObject.getString("page")).getString("records"));
                                if (null != array && array.size() > 0) {
                                    HashMap<String, String> map;
                                    for (int i = 0; i < array.size(); i++) {
                                        // A new map is built for each record, and every value is
                                        // stored as text, numeric fields included.
                                        map = new HashMap<>();
                                        map.put("uid", array.getJSONObject(i).getString("uid")); //商家id  用户id
                                        map.put("name", array.getJSONObject(i).getString("name")); //商名
                                        map.put("teamName", array.getJSONObject(i).getString("teamName")); //群名
                                        map.put("wechartNum", array.getJSONObject(i).getString("wechartNum")); //微信
                                        map.put("mobile", array.getJSONObject(i).getString("mobile")); //电话
                                        map.put("goodsName", array.getJSONObject(i).getString("goodsName"));//内容
                                        map.put("goodsImage", array.getJSONObject(i).getString("goodsImage")); //图片
                                        map.put("createTime", array.getJSONObject(i).getString("createTime"));
                                        map.put("avatar", array.getJSONObject(i).getString("avatar")); //头像
                                        map.put("type", array.getJSONObject(i).getString("type")); //类型
                                        map.put("yongjin", array.getJSONObject(i).getString("yongjin")); //佣金
                                        map.put("status",array.getJSONObject(i).getString("status"));//结算状态
                                        map.put("level", array.getJSONObject(i).getString("level"));         //几级服务
                                        map.put("isPersonal", array.getJSONObject(i).getString("isPersonal"));//是否是个人
                                        map.put("isDirect", array.getJSONObject(i).getString("isDirect"));//是否是直推
                                        list.add(map);
                                    }//for

                                    // The first argument reports whether the list is empty. The
                                    // second allows more pages only when this page returned a full
                                    // 10 rows. For example, 10 records leave load-more enabled for
                                    // page+1, while 7 records end it.
                                    load_received.loadMoreFinish(list.isEmpty(),
                                            list.isEmpty() || array.size() < 10 ? false : true);

                                    // The adapter is created on the first non-empty reply and
                                    // bound to the shared list. After that a notification is
                                    // enough, because the list object never changes.
                                    if (adapter == null) {
                                        adapter = new ReceivedAdapter(
                                                getActivity(), list);
                                        list_received.setAdapter(adapter);
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    // An empty first page means there is no data. The cleared list
                                    // is redrawn if an adapter exists, and the empty layout is
                                    // shown. An empty later page only ends loading.
                                    if (page == 1) {
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        rl_error.setVisibility(View.VISIBLE);
                                        showErrorLayout(rl_error, null,
                                                String.valueOf(obj.getString(
                                                        "code").trim()),
                                                "暂无数据", R.mipmap.nodata_tu);

                                    }
                                    // Reports no more pages, so the footer stops requesting until
                                    // something resets page to 1.
                                    load_received.loadMoreFinish(false, false);
                                }

                            } else {
                                // A non-200 code on page 1 shows the error layout with a retry
                                // action. On later pages the loaded rows stay and the server
                                // message appears as a toast.
                                if (page == 1) {
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error,
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // page is the captured parameter, so the retry
                                                    // repeats exactly the page that failed.
                                                    getData(page);
                                                }
                                            },
                                            String.valueOf(obj.getString("code").trim()),
                                            obj.getString("message"), R.mipmap.nodata_tu);
                                    load_received.loadMoreFinish(false, false);
                                } else {
                                    load_received.loadMoreFinish(list.isEmpty(),
                                            false);
                                    CustomToast.INSTANCE.showToast(getActivity(), obj.getString("message"));

                                }
                            }
                            // Runs for every reply with request code 2, success or error, so the
                            // pull header is released whether the load came from a pull, load-more
                            // or a filter change.
                            ptr_received.refreshComplete();
                        }
                    }
                });
    }

    //点击出现popUpWindow
    private View popupView;
    private PopupWindow popupWindow;

    public void popu() {
        popupView = LayoutInflater.from(getActivity()).inflate(
                R.layout.activity_shouyi, null);
        popupView.setFocusable(true);

        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                -3);// 设置宽高
        popupWindow.setContentView(popupView);// 设置PopupWindow显示的内容
        // 设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        popupWindow.setOutsideTouchable(true);// 点击外部关闭
        popupWindow.setClippingEnabled(true);// 设置是否允许控件超过屏幕之外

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
            int[] a = new int[2];
            views.getLocationOnScreen(a);
            int x = a[0];
            int y = a[1];
            popupWindow.showAtLocation(views, Gravity.NO_GRAVITY, 0, y + views.getHeight());
        }
    }

    // 选择时间
    private TimePickerView pvTime;

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {

        // Today's date becomes the picker's upper bound. Calendar.MONTH is 0-based, hence the +1.
        Calendar selectedDate = Calendar.getInstance(); //系统当前时间
        int i = selectedDate.get(Calendar.YEAR);// 获取当前年份
        int i1 = selectedDate.get(Calendar.MONTH) + 1;// 获取当前月份
        int i2 = selectedDate.get(Calendar.DATE);// 获取当前日
        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The same date is formatted twice. The label form goes into text_calendar, and
                // the dashed form in time is what gets sent. Replacing the placeholder label is
                // also what lets getData show the total.
                String times = getTime(date);
                text_calendar.setText(times);
                image_v.setVisibility(View.VISIBLE);
                text_calendar.setTextColor(getResources().getColor(R.color.color333333));
                time = getTimes(date);
                page = 1;
                getData(page);
                pvTime.dismiss();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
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
                .setRangeStart(1949, 10, 1) //起始时间
                .setRangeEnd(i, i1, i2) //结束时间
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setTitleText("选择日期")
                .isAlphaGradient(true) //半透明
                .build();
        //获取dialog布局
        Dialog mDialog = pvTime.getDialog();
        // The dialog and its window are null-checked before restyling. When they exist, the picker
        // is pinned full-width to the bottom with a slide animation and a light dim.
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
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    //时间转换
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // This pattern is used only for the label shown in text_calendar.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd号");
        return format.format(date);
    }

    //时间转换
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // This pattern produces the value stored in time and sent as the request's time parameter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing and cancels the shared toast, so neither
        // outlives the fragment.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        CustomToast.INSTANCE.cancelToast();
    }
}
