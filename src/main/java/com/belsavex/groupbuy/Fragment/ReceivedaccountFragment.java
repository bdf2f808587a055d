/*
 * Shows a paged, pull-to-refresh list of settled earnings records that can be filtered by earnings
 * type and by a single day. init restores the sign, sends the first request and wires the refresh
 * header and the auto load-more footer. Each filter click, date pick, pull or scroll to the end
 * changes the shared page, type and time fields and then calls getData. getData posts those
 * fields, fills the shared list of string maps from the response's page records, and either
 * creates the ReceivedAdapter or notifies it. Page 1 replaces the list and drives the empty or
 * error layout, while later pages append and report failures by toast.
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

import butterknife.BindView;
import butterknife.OnClick;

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

public class ReceivedaccountFragment extends BaseFragment {
    @BindView(R.id.ptr_received)
    PtrClassicFrameLayout ptr_received;
    @BindView(R.id.load_received)
    LoadMoreListViewContainer load_received;
    @BindView(R.id.list_received)
    ListView list_received;
    /**
     * Rows shown by the adapter, one map per record keyed by the response field names. The adapter
     * is built on this same list object, so it is cleared and appended in place and never
     * replaced.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private ReceivedAdapter adapter;
    /**
     * Page number of the next request, starting at 1. It is reset to 1 by every filter change,
     * date pick and pull, and incremented by the load-more handler.
     */
    private int page = 1;
    /**
     * Sent as signType with each request; it stays empty when the no-argument constructor is used
     * and nothing was saved.
     */
    private String sign = "";
    private TimePickerView pvTime;
    @BindView(R.id.auto_calendar)
    AutoLinearLayout auto_calendar;
    /**
     * Selected day in yyyy-MM-dd form, sent as time. It is empty until the user picks a date, and
     * no code here clears it afterwards.
     */
    private String time = "";
    @BindView(R.id.text_calendar)
    TextView text_calendar;
    private View popupView;
    private PopupWindow popupWindow;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.autolin)
    AutoRelativeLayout autolin;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    @BindView(R.id.sumYongJin)
    TextView sumYongJin;
    @BindView(R.id.autorela)
    AutoRelativeLayout autorela;
    @BindView(R.id.quanbu)
    TextView quanbu;
    @BindView(R.id.tuiguang)
    TextView tuiguang;
    @BindView(R.id.pingtai)
    TextView pingtai;
    @BindView(R.id.image_v)
    ImageView image_v;
    @BindView(R.id.text_quanbu)
    TextView text_quanbu;
    @BindView(R.id.laxin)
    TextView laxin;
    /**
     * Earnings filter sent as type; the empty string is the all-types choice that the quanbu
     * button sets.
     */
    private String type = "";

    /**
     * Stores the sign that every request sends as signType.
     */
    public ReceivedaccountFragment(String sign) {
        this.sign = sign;
    }

    /**
     * Used when the system recreates the fragment; the sign then comes back from the saved state
     * in init.
     */
    public ReceivedaccountFragment() {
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
     * Each type filter styles one of quanbu, tuiguang and laxin as highlighted and the other two
     * as plain, sets type and the header label, restarts from page 1 and hides the filter panel.
     * auto_calendar hides the panel and opens the date picker, and autolin only shows the panel.
     */
    @OnClick({R.id.auto_calendar, R.id.autolin, R.id.quanbu,R.id.tuiguang,R.id.pingtai,R.id.laxin})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_calendar:
                // The filter panel is hidden first so it is not left open under the date dialog.
                autorela.setVisibility(View.GONE);
                pvTime.show(v);
                break;
            case R.id.autolin:
                autorela.setVisibility(View.VISIBLE);
                break;
            case R.id.pingtai:
                laxin.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                quanbu.setTextColor(getResources().getColor(R.color.color666666));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                tuiguang.setTextColor(getResources().getColor(R.color.color666666));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                type="服务收益";
                text_quanbu.setText("服务收益");
                // page is reset before the request so getData(1) clears the list instead of
                // appending to the rows of the previous filter.
                page=1;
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
                type="推广收益";
                text_quanbu.setText("推广收益");
                page=1;
                getData(page);
                autorela.setVisibility(View.GONE);
                break;
            case R.id.quanbu:
                quanbu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                tuiguang.setTextColor(getResources().getColor(R.color.color666666));
                tuiguang.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                laxin.setTextColor(getResources().getColor(R.color.color666666));
                laxin.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                type="";
                text_quanbu.setText("全部");
                page=1;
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
                type="拉新收益";
                text_quanbu.setText("拉新收益");
                page=1;
                getData(page);
                autorela.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receivedaccount;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This runs before the first getData so that a restored sign is already in the first
        // request.
        if (savedInstanceState != null) sign = savedInstanceState.getString("sign");
        // Inflated once here and reused as the content of every popup that popu builds.
        popupView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_shouyi, null);
        getData(page);
        initTimePicker();
        ptr_received.setLoadingMinTime(-1);
        // A release refreshes only after the header is pulled to 1.2 times its own height, and the
        // content moves by the finger distance divided by 2.7.
        ptr_received.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_received.setResistance(2.7f);
        // The key is the current time at minute precision, so inits in different minutes get
        // different keys.
        ptr_received.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_received.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when list_received is scrolled to its top; the check uses
                // the list and not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_received, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reset to page 1 so the response replaces the list; the response handler's
                // refreshComplete ends the pull.
                page = 1;
                getData(page);
            }
        });
        // Lets a new pull start right away once the previous refresh completes.
        ptr_received.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_received, load_received);

        load_received.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advanced before the call so that getData appends the next page instead of
                // replacing the list.
                page++;
                getData(page);
            }
        });
        // With auto load-more, the handler runs when the list reaches its end, as long as the last
        // loadMoreFinish reported that more data may follow.
        load_received.setAutoLoadMore(true);
    }

    /**
     * Posts the current type, time, sign and page with a fixed status and a page size of 10, and
     * handles the answer under request code 2. The page parameter shadows the field, so the
     * listener, including the retry button, works on the page number this call was made with.
     */
    public void getData(final int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("time", time);
        params.put("status", "已结算");
        params.put("mobile", "");
        params.put("signType", sign);
        params.put("size ", "10");
        params.put("current ", page);
        HttpRequest.registerpost(getActivity(), params, MyApplication.PORT + "member-provider/api/fenxiao/getFenXiaoDetailByTypeNew", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                // Only request code 2, the code passed above, is handled; any other code leaves
                // the header and footer as they are.
                if (requestCode == 2) {
                    rl_error.setVisibility(View.GONE);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The code is compared as a trimmed string, so 200 matches whether the server
                    // sends it as a number or as text.
                    String codes = String.valueOf(jsonObject.getString("code").trim());
                    if (codes.equals("200")) {
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        // The total is always written but shown only when text_calendar no longer
                        // holds the picker title text, which onTimeSelect replaces with the picked
                        // date.
                        sumYongJin.setText("¥" + data.getString("sumYongJin"));
                        if (text_calendar.getText().toString().equals("选择日期")) {
                            sumYongJin.setVisibility(View.GONE);
                        } else {
                            sumYongJin.setVisibility(View.VISIBLE);
                        }
                        // Page 1 drops the old rows before appending, so a refresh or filter
                        // change replaces the list; later pages append.
                        if (page == 1) {
                            list.clear();
                        }
                        // Records sit at data.page.records. Each one is copied into a string map
                        // under the same 15 field names.
                        JSONArray records = JSON.parseArray(JSON.parseObject(data.getString("page")).getString("records"));
                        if (null != records && records.size() > 0) {
                            for (int j = 0; j < records.size(); j++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("uid", records.getJSONObject(j).getString("uid"));
                                map.put("name", records.getJSONObject(j).getString("name"));
                                map.put("teamName", records.getJSONObject(j).getString("teamName"));
                                map.put("wechartNum", records.getJSONObject(j).getString("wechartNum"));
                                map.put("mobile", records.getJSONObject(j).getString("mobile"));
                                map.put("goodsName", records.getJSONObject(j).getString("goodsName"));
                                map.put("goodsImage", records.getJSONObject(j).getString("goodsImage"));
                                map.put("createTime", records.getJSONObject(j).getString("createTime"));
                                map.put("avatar", records.getJSONObject(j).getString("avatar"));
                                map.put("type", records.getJSONObject(j).getString("type"));
                                map.put("yongjin", records.getJSONObject(j).getString("yongjin"));
                                map.put("status", records.getJSONObject(j).getString("status"));
                                map.put("level", records.getJSONObject(j).getString("level"));
                                map.put("isPersonal", records.getJSONObject(j).getString("isPersonal"));
                                map.put("isDirect", records.getJSONObject(j).getString("isDirect"));
                                list.add(map);
                            }
                            // The first argument tells the footer whether the whole list is empty.
                            // The second says whether more may follow: it is false when the list
                            // is empty or this page brought fewer than 10 records. For example, 10
                            // records gives true and load-more stays on, while 7 gives false and
                            // paging stops.
                            load_received.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false :records.size() < 10 ? false : true);
                            // list.isEmpty() || records.size() < 10这个设置true是上拉加载数据
                            if (null == adapter) {
                                adapter = new ReceivedAdapter(getActivity(), list);
                                list_received.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty first page notifies the adapter so the rows cleared above
                            // disappear, then shows the no-data layout with no retry listener. An
                            // empty later page only ends paging.
                            if (page == 1) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_received.loadMoreFinish(false, false);
                        }
                    } else {
                        // A non-200 first page shows the server message in the error layout with a
                        // retry that requests page 1 again. A failed later page keeps the rows
                        // already shown and shows the message as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getData(page);
                                        }
                                    },
                                    String.valueOf(jsonObject.getString("code").trim()), jsonObject.getString("message"), R.mipmap.nodata_tu);
                            load_received.loadMoreFinish(false, false);
                        } else {
                            load_received.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                        }
                    }
                    // Ends the pull-to-refresh state after every handled response, whether it
                    // succeeded or not.
                    ptr_received.refreshComplete();
                }
            }
        });
    }


    /**
     * Builds a new popup each call, full width and height (-1 is MATCH_PARENT), with a
     * translucent black backdrop.
     */
    public void popu() {
        popupView.setFocusable(true);
        popupWindow = new PopupWindow(-1, -1);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        popupWindow.setFocusable(false);
        // Of the two setOutsideTouchable calls the second one wins, leaving the popup not
        // outside-touchable and not focusable.
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        // On API 24 the popup is placed explicitly below the anchor view
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            views.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // The popup's top is placed at the bottom edge of views on screen, at x 0 with no
            // gravity. For example, views at y 300 with a height of 48 puts it at 348.
            popupWindow.showAtLocation(views, 0, 0, y + views.getHeight());
        } else {
            popupWindow.showAsDropDown(views);
        }
    }

    private void initTimePicker() {
        // Read once when the picker is built, so the last selectable day is the day of the build.
        Calendar endDate = Calendar.getInstance();

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label shows the date in the display pattern, image_v is made visible, and
                // time gets the yyyy-MM-dd form for the server; the picker is dismissed after the
                // request is sent.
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
                .setType(new boolean[]{true, true, true, false, false, false})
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
                .setRangeEnd(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH) + 1, endDate.get(Calendar.DAY_OF_MONTH))
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")//标题文字
                .isAlphaGradient(true) // 透明度
                .build();

        // The null checks skip the layout and window changes when the picker has no dialog or the
        // dialog has no window.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Full width, content height and bottom gravity with zero side margins, so the picker
            // spans the screen edge to edge at the bottom.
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

    /**
     * Builds the label text for text_calendar; a new formatter is made on each call, using the
     * default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd号");
        return format.format(date);
    }

    /**
     * Builds the yyyy-MM-dd value that is stored in time and sent as the request's time parameter.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still showing so its window does not outlive the fragment,
        // then cancels any toast that is still shown.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        CustomToast.INSTANCE.cancelToast();
    }
}
