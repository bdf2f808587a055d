/*
 * Shows a paged list of the user's self-purchase savings records and a total amount, loaded from
 * the member-provider getSelfRecord endpoint. init starts the first load and sets up
 * pull-to-refresh, which resets page to 1, and load-more, which advances it; both call getData,
 * whose callback merges the results into the shared list and adapter. Picking a date in the
 * bottom-dialog picker stores it in time, which every later request sends, and then reloads from
 * page 1. The page and time fields are shared by these callbacks, so each reload path sets page
 * before it calls getData.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.SelfpurchasesavedAdapter;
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

public class Selfpurchase_savedActivity extends BaseActivity {

    @BindView(R.id.but_close_self)
    ImageView but_close_self;
    @BindView(R.id.ptr_self)
    PtrClassicFrameLayout ptr_self;
    @BindView(R.id.load_self)
    LoadMoreListViewContainer load_self;
    @BindView(R.id.list_self)
    ListView list_self;
    @BindView(R.id.auto_data)
    AutoLinearLayout auto_data;
    @BindView(R.id.errorContainer)
    AutoRelativeLayout rl_error;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.selfMoney)
    TextView selfMoney;

    /**
     * Backing rows for the adapter. Each map holds selfMoney, gid, goodName, createTime and
     * goodsImage as strings. The same list instance is handed to the adapter, so it is cleared and
     * appended in place and never replaced.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();

    /**
     * Created on the first non-empty response and null until then, which is why getData checks it
     * before notifying.
     */
    private SelfpurchasesavedAdapter adapter;
    /**
     * Number of the last requested page, starting at 1. Refresh and date selection reset it, and
     * load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * Date filter in yyyy-MM-dd form, sent as the time parameter. It starts empty and changes only
     * in the picker's select callback.
     */
    private String time = "";

    /**
     * Built once in initTimePicker and shown when auto_data is tapped.
     */
    private TimePickerView pvTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selfpurchasesaved;
    }

    /**
     * Starts the first load, builds the date picker, then sets up the refresh header and the
     * load-more footer around the list.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        getData(page);
        initTimePicker();
        ptr_self.setLoadingMinTime(-1);
        ptr_self.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_self.setResistance(2.7f);
        // The key is the current time formatted to the minute, so each launch of the screen uses a
        // fresh key.
        ptr_self.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_self.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when list_self is scrolled to the top; the list is
                // checked rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_self, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page to 1 makes getData clear the list before adding the new first
                // page.
                page = 1;
                getData(page);
            }
        });
        ptr_self.setEnabledNextPtrAtOnce(true);

        integralUseDefaultHeader(ptr_self, load_self);
        load_self.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advances to the next page. Responses for any page above 1 are appended to the
                // existing rows.
                page++;
                getData(page);
            }
        });
        load_self.setAutoLoadMore(true);

    }

    // 自购省
    public void getData(final int page) {
        // Builds a descending query of 10 rows per page for the given page and the current date
        // filter. The page size must match the 10 used below to decide whether more pages exist.
        Map<String, Object> params = new HashMap<>();
        params.put("isAsc", "desc");
        params.put("current", page);
        params.put("size", 10);
        params.put("time", time);
        HttpRequest.registerpost(this, params, MyApplication.PORT + "member-provider/api/fenxiao/getSelfRecord", 1, new OnHttpResponseListener() {

            @Override
            public void onHttpResponse(int id, String resultString, Exception e) {
                // Hides any earlier error view first; it is shown again only for an empty or
                // failed first page.
                rl_error.setVisibility(View.GONE);
                JSONObject jobj = JSON.parseObject(resultString);
                // Only code "200" counts as success; any other code goes to the error branch
                // below.
                if (String.valueOf(jobj.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject = JSON.parseObject(jobj.getString("data"));

                    // The header total is replaced on every successful response, whatever page was
                    // requested.
                    selfMoney.setText("¥" + jsonObject.getString("selfMoney"));

                    // A first-page response clears the old rows before the new ones are added.
                    // This covers init, pull-to-refresh, a date pick and a retry.
                    if (page == 1) {
                        list.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Records sit under data.page.records, next to the selfMoney total read above.
                    JSONArray group_data = JSON.parseArray(JSON.parseObject(jsonObject.getString("page")).getString("records"));
                    if (group_data != null && group_data.size() > 0) {
                        for (int i = 0; i < group_data.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            // The server key goodsName is stored under goodName in each row map.
                            map.put("selfMoney", group_data.getJSONObject(i).getString("selfMoney"));
                            map.put("gid", group_data.getJSONObject(i).getString("gid"));
                            map.put("goodName", group_data.getJSONObject(i).getString("goodsName"));
                            map.put("createTime", group_data.getJSONObject(i).getString("createTime"));
                            map.put("goodsImage", group_data.getJSONObject(i).getString("goodsImage"));
                            list.add(map);
                        }
                        // The second argument says whether more pages may follow. A full page of
                        // 10 records gives true, and a short page such as 7 gives false, which
                        // stops further auto-loading. The first argument is false here because
                        // rows were just added.
                        load_self.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : group_data.size() < 10 ? false : true);
                        // The adapter is created once with the shared list and afterwards only
                        // notified.
                        if (adapter == null) {
                            adapter = new SelfpurchasesavedAdapter(Selfpurchase_savedActivity.this, list);
                            list_self.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty first page shows the no-data view with no retry handler. An
                        // empty later page just ends loading.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, String.valueOf(jobj.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                        }
                        load_self.loadMoreFinish(false, false);
                    }
                } else {
                    // A failing code on page 1 shows the error view with a retry that reloads page
                    // 1. On later pages the existing rows stay and the server message is shown as
                    // a toast.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the method's page argument, which is 1 in this branch, not
                                // the page field.
                                getData(page);
                            }
                        }, String.valueOf(jobj.getString("code").trim()), "", R.mipmap.nodata_tu);
                        load_self.loadMoreFinish(false, false);
                    } else {
                        // hasMore is false, so automatic loading stops after a failed later page.
                        load_self.loadMoreFinish(list.isEmpty(), false);
                        CustomToast.INSTANCE.showToast(Selfpurchase_savedActivity.this, jobj.getString("message"));
                    }
                }
                // Ends the pull-to-refresh animation after each handled response, whether it
                // succeeded or failed.
                ptr_self.refreshComplete();
            }
        });
    }

    @OnClick({R.id.but_close_self, R.id.auto_data})
    public void onClick(View view) {
        // The close button finishes the screen; the date row opens the picker anchored to the
        // tapped view.
        switch (view.getId()) {
            case R.id.but_close_self:
                finish();
                break;
            case R.id.auto_data:
                //时间选择器
                pvTime.show(view);
                break;
        }
    }

    //弹出日期
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        // Calendar months are zero-based, so one is added before the values are used as the range
        // end, which caps selection at the current day.
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        // Of the six flags passed to setType, only the first three are on. Choosing a date submits
        // immediately and the dialog is dismissed afterwards.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Keeps the yyyy-MM-dd form for the request and shows the labelled year-month-day
                // form on screen, then reloads from page 1 with the new filter.
                time = getTime(date);
                text_time.setText(getTimes(date));
                text_time.setTextColor(getResources().getColor(R.color.color333333));

                page = 1;
                getData(page);

                pvTime.dismiss();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }

        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f).setRangeStart(1949, 10, 1).setRangeEnd(year, month, dayOfMonth)
                .setLayout(R.layout.pickerview_time).setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999)).setTitleText("选择日期").isAlphaGradient(true).build();
        // A dialog exists only in dialog mode. When it does, its container is stretched to full
        // width with no side margins, and the window slides in at the bottom over a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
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
     * Formats the picked date as a four-digit year and two-digit month and day joined by hyphens,
     * the form sent as the time parameter. The log line records the raw millisecond value.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * The same date as a display string with year, month and day labels, used only for text_time.
     */
    private String getTimes(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    // activity销毁时执行此方法
    @Override
    protected void onDestroy() {
        // Cancels the shared CustomToast after the base teardown has run.
        super.onDestroy();
        CustomToast.INSTANCE.cancelToast();
    }
}
