/*
 * Shows a paged, pull-to-refresh list of sales detail records fetched from a team sales endpoint.
 * The list can be filtered by a type chosen in a dropdown popup and by a single day chosen in a
 * bottom date picker. Every refresh or filter change sets page to 1 and calls getData. On page 1
 * the response clears the shared list; it then appends the parsed records and either creates the
 * adapter on that list or notifies it. The type and time fields hold the filter state that each
 * request reads, and type may arrive as an intent extra. On start, init handles any
 * push-notification payload in the intent and then triggers the first load; the date picker and
 * the filter popup close each other when either is opened.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.CumulativedetailsAdapter;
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

public class Cumulative_detailsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cumulative_details;
    }

    /**
     * Date filter trigger; tapping it opens the day picker and closes the filter popup if it is
     * showing.
     */
    AutoLinearLayout auto_calendar;


    /**
     * Close button; it takes the same exit path as a back press when no popup is open.
     */
    ImageView but_close_cumulative;


    /**
     * Pull-to-refresh frame around the list; each refresh restarts from page 1.
     */
    PtrClassicFrameLayout ptr_myshoppwner;
    /**
     * Load-more wrapper around the list. Its loadMoreFinish(emptyResult, hasMore) calls in getData
     * decide whether the footer keeps offering further pages.
     */
    LoadMoreListViewContainer load_myshoppwner;

    /**
     * Page number to request next, counted from 1. Refresh and every filter change reset it to 1;
     * only onLoadMore increments it.
     */
    private int page = 1;
    ListView list_myshoppwner;
    /**
     * Rows shown by the adapter, each a map of string fields copied from one record. The adapter
     * is built on this same list object, so rows must be cleared and appended in place rather than
     * replaced by a new list.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    private CumulativedetailsAdapter adapter;
    /**
     * Placeholder for empty or failed results. It is shown only when page 1 returns no records or
     * a non-200 code, and it is hidden again at the start of every response.
     */
    AutoRelativeLayout rl_error;
    /**
     * Keys read from the notification JSON in handleOpenClick.
     */
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    ImageView text_explain;

/**
 * Day picker built once in initTimePicker; onClick shows and dismisses it, so it must exist before
 * any click is handled.
 */
private  TimePickerView pvTime;

    /**
     * Shows the picked day. Its text stays equal to the picker title placeholder until a day is
     * chosen, and getData compares against that text to decide whether to show the total.
     */
    TextView text_calendar;
  /**
   * Day filter in yyyy-MM-dd form, sent with every request; it stays empty until a day is picked.
   */
  private String  time="";

/**
 * Type filter sent with every request: empty for all, or one of the codes "2", "1" and "0". It is
 * set from the intent extra in init and by the popup entries.
 */
private String  type="";
    /**
     * Total sales for the filters, shown with a currency prefix, and visible only once a day has
     * been picked.
     */
    TextView sumSales;
    /**
     * Tapping this row opens the type filter popup.
     */
    AutoRelativeLayout autolin;
    /**
     * Inflated once in init and reused as the content of each new popup window that popu creates.
     */
    private View popupView;
    /**
     * Recreated on every popu call; it stays null until the first one.
     */
    private PopupWindow popupWindow;
/**
 * Label for the current type filter.
 */
TextView text_yeji_shouyi;
    /**
     * Click handler for the screen's buttons, switched on view id. The date trigger and the filter
     * row each close the other overlay, so only one is visible at a time.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.auto_calendar:
                pvTime.show(v);
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();//隐藏
                    }
                }
                break;

            case R.id.but_close_cumulative:
                // Starts MainActivity first only when MainActivity.instant is null, then finishes
                // in either case.
                if (MainActivity.instant == null) {
                    Intent intent = new Intent();
                    intent.setClass(Cumulative_detailsActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;

            case R.id.autolin:

                // popu builds a new PopupWindow on every call, so this early return keeps a second
                // window from being created over one that is already showing.
                if (popupWindow != null) {


                    if (popupWindow.isShowing()) {
                        return;//不做操作
                    }

                }
                popu();
                pvTime.dismiss();



                break;
            case R.id.text_explain:

                // Opens the search screen without finishing this one.
                Intent intent = new Intent();

                intent.setClass(Cumulative_detailsActivity.this, Cumulative_searchActivity.class);

                startActivity(intent);


                break;

            default:
                break;

        }
    }


    /**
     * Anchor view below which popu places the filter popup.
     */
    View views;

    /**
     * Reads the type filter, sets its label, prepares the popup content and the day picker, and
     * wires up refresh and load-more. The popup view must be inflated here before any popu call
     * can use it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        // A missing extra keeps the default empty type, meaning all. A value other than the four
        // known codes leaves the label unchanged but is still sent with each request.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }

        if (type.equals("")){
            text_yeji_shouyi.setText("全部");
        }else if (type.equals("2")){
            text_yeji_shouyi.setText("自购消费");
        }else if (type.equals("1")){
            text_yeji_shouyi.setText("直属消费");
        }else if (type.equals("0")){
            text_yeji_shouyi.setText("团队消费");
        }



        // Inflated with no parent; popu looks up its four entries and attaches it to each new
        // window.
        popupView =LayoutInflater.from(this).inflate(R.layout.popu_yejimingxi, null);
        initTimePicker();

          // Besides reporting a tapped notification, this call ends with the initial getData(page)
          // request for page 1, whether or not the intent carries a notification.
          handleOpenClick();

        ptr_myshoppwner.setLoadingMinTime(-1);
        ptr_myshoppwner.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_myshoppwner.setResistance(2.7f);
        ptr_myshoppwner.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_myshoppwner.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list itself is scrolled to its top; the check uses
                // list_myshoppwner instead of the content view that is passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_myshoppwner, header);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to the first page makes the response clear the list. loadMoreFinish
                // with hasMore true re-enables the footer that an earlier short or failed page may
                // have switched off.
                page = 1;
                load_myshoppwner.loadMoreFinish(list.isEmpty(), true);
                getData(page);
            }


        });


        ptr_myshoppwner.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_myshoppwner, load_myshoppwner);
        load_myshoppwner.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advances the shared page before requesting. For example, once pages 1 and 2 are
                // shown, the next scroll to the end asks for page 3.
                page++;
                getData(page);
            }
        });
        // Fires onLoadMore automatically when the end of the list is reached, with no tap needed.
        load_myshoppwner.setAutoLoadMore(true);


    }


    /**
     * Posts the current type and time filters with a page size of 10 and the given page, then
     * applies the response to the list. Inside the callback, page refers to this parameter, not
     * the field, so the page-1 checks concern the page this request asked for.
     */
    public void getData(int page) {
        Map<String, Object> map = new HashMap<>();

        map.put("time", time);
        map.put("type", type);
        // Page size; the response handling treats fewer than 10 returned records as the last page.
        map.put("size ", "10");
        map.put("mobile ", "");
        map.put("current ", page);
        // Request code 2 is passed back to the listener, which ignores responses with any other
        // code.
        HttpRequest.registerpost(Cumulative_detailsActivity.this, map, MyApplication.PORT + "member-provider/api/team/salesDetail", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String response, Exception exception) {

                if (requestCode == 2) {
                    rl_error.setVisibility(View.GONE);
                    JSONObject jsonObject = JSON.parseObject(response);
                    // A response counts as a success only when its trimmed code is "200"; any
                    // other value takes the error branch with the server's message.
                    final boolean OK = String.valueOf(jsonObject.getString("code").trim()).equals("200");
                    if (OK) {
                        // While the date label still holds the placeholder, no day is chosen and
                        // the total stays hidden.
                        if (text_calendar.getText().toString().equals("选择日期")) {
                            sumSales.setVisibility(View.GONE);
                        } else {
                            sumSales.setVisibility(View.VISIBLE);
                        }
                        // The total sits directly under data, while the records are nested under
                        // data.page.records.
                        JSONObject datas = JSON.parseObject(jsonObject.getString("data"));
                        sumSales.setText("¥" + datas.getString("sumSales"));

                        JSONObject datass = JSON.parseObject(datas.getString("page"));
                        // A first-page response replaces the rows; later pages append to them.
                        if (page == 1) {
                            Cumulative_detailsActivity.this.list.clear();
                        }
                        JSONArray jsonArray = JSON.parseArray(datass.getString("records"));
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                // Copies a fixed set of fields from each record; the record's
                                // goodsName is stored under the key goodName, not goodsName.
                                HashMap<String, String> map = new HashMap<>();
                                map.put("goodName", jsonArray.getJSONObject(i).getString("goodsName"));
                                map.put("name", jsonArray.getJSONObject(i).getString("name"));
                                map.put("level", jsonArray.getJSONObject(i).getString("level"));
                                map.put("avatar", jsonArray.getJSONObject(i).getString("avatar"));
                                map.put("gid", jsonArray.getJSONObject(i).getString("gid"));
                                map.put("mobile", jsonArray.getJSONObject(i).getString("mobile"));
                                map.put("goodsImage", jsonArray.getJSONObject(i).getString("goodsImage"));
                                map.put("payGoodsPrice", jsonArray.getJSONObject(i).getString("payGoodsPrice"));
                                map.put("originGoodsPrice", jsonArray.getJSONObject(i).getString("originGoodsPrice"));
                                map.put("yongjin", jsonArray.getJSONObject(i).getString("yongjin"));
                                map.put("createTime", jsonArray.getJSONObject(i).getString("createTime"));
                                map.put("type", jsonArray.getJSONObject(i).getString("type"));
                                map.put("isPersonal", jsonArray.getJSONObject(i).getString("isPersonal"));
                                map.put("isDirect", jsonArray.getJSONObject(i).getString("isDirect"));
                                Cumulative_detailsActivity.this.list.add(map);
                            }


                            // emptyResult is false here because the list has just received rows. A
                            // full page of 10 records gives hasMore true so loading continues; 7
                            // records gives false and the footer stops.
                            load_myshoppwner.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : jsonArray.size() < 10 ? false : true);
                            // The adapter is created once, on the first non-empty response, over
                            // the same list; after that it is only notified.
                            if (adapter == null) {
                                adapter = new CumulativedetailsAdapter(Cumulative_detailsActivity.this, list);
                                list_myshoppwner.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On an empty first page the rows were already cleared above, so
                            // notifying the adapter empties the list before the placeholder shows.
                            // An empty later page only ends loading and keeps the existing rows.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                                load_myshoppwner.loadMoreFinish(false, false);
                            }

                            load_myshoppwner.loadMoreFinish(false, false);
                        }
                    } else {
                        // A failed first page shows the placeholder with a retry that requests the
                        // same page again. A failed later page keeps its rows, shows the server
                        // message as a toast and stops further loading.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData(page);
                                }
                            }, String.valueOf(jsonObject.getString("code").trim()), jsonObject.getString("message"), R.mipmap.nodata_tu);
                            load_myshoppwner.loadMoreFinish(false, false);
                        } else {
                            load_myshoppwner.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(Cumulative_detailsActivity.this, jsonObject.getString("message"));
                        }
                    }

                    // Ends the refresh indicator for every response with code 2, whether it
                    // succeeded or not.
                    ptr_myshoppwner.refreshComplete();

                }

            }
        });


    }
    /**
     * Highlights the entry that matches the current type and builds a fresh PopupWindow around the
     * shared popupView. Each entry is wired to set the type, restyle all four entries, reload from
     * page 1 and dismiss; the window is then shown below views.
     */
    public void popu() {
         TextView text_quanbu=popupView.findViewById(R.id.text_quanbu);
          TextView text_zigou=popupView.findViewById(R.id.text_zigou);
          TextView text_zhishu=popupView.findViewById(R.id.text_zhishu);
          TextView text_tuandui=popupView.findViewById(R.id.text_tuandui);

        // Uses the same code-to-label mapping as init. The selected entry gets the highlight text
        // color and background, and the other three get the plain ones.
        if (type.equals("")){
            text_yeji_shouyi.setText("全部");
            text_quanbu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));

            text_zigou.setTextColor(getResources().getColor(R.color.color666666));
            text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_zhishu.setTextColor(getResources().getColor(R.color.color666666));
            text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_tuandui.setTextColor(getResources().getColor(R.color.color666666));
            text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        }else if (type.equals("2")){
            text_yeji_shouyi.setText("自购消费");

            text_quanbu.setTextColor(getResources().getColor(R.color.color666666));
            text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_zigou.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));

            text_zhishu.setTextColor(getResources().getColor(R.color.color666666));
            text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_tuandui.setTextColor(getResources().getColor(R.color.color666666));
            text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        }else if (type.equals("1")){
            text_yeji_shouyi.setText("直属消费");


            text_quanbu.setTextColor(getResources().getColor(R.color.color666666));
            text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_zigou.setTextColor(getResources().getColor(R.color.color666666));
            text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_zhishu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));

            text_tuandui.setTextColor(getResources().getColor(R.color.color666666));
            text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
        }else if (type.equals("0")){
            text_yeji_shouyi.setText("团队消费");



            text_quanbu.setTextColor(getResources().getColor(R.color.color666666));
            text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_zigou.setTextColor(getResources().getColor(R.color.color666666));
            text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_zhishu.setTextColor(getResources().getColor(R.color.color666666));
            text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

            text_tuandui.setTextColor(getResources().getColor(R.color.colorFF1E1E));
            text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
        }

        popupView.setFocusable(true);
        // The popup fills the screen below its anchor, so its translucent background dims the rest.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // Because the window is not focusable, key events such as back still reach the activity,
        // where onBackPressed dismisses it.
        popupWindow.setFocusable(false);


        // This call overrides the setOutsideTouchable(true) above; the last value set is the one
        // that applies.
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

                                /*给顶部试图设置点击事件*/
        text_quanbu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty type requests all records; resetting to page 1 makes the response
                // replace the current rows.
                type="";
                text_yeji_shouyi.setText("全部");

                text_quanbu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));

                text_zigou.setTextColor(getResources().getColor(R.color.color666666));
                text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_zhishu.setTextColor(getResources().getColor(R.color.color666666));
                text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_tuandui.setTextColor(getResources().getColor(R.color.color666666));
                text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                page = 1;
                getData(page);

                popupWindow.dismiss();
            }
        });

        text_zigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "2" becomes the type filter; the list reloads from page 1.
                type="2";
                text_yeji_shouyi.setText("自购消费");

                text_quanbu.setTextColor(getResources().getColor(R.color.color666666));
                text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_zigou.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));

                text_zhishu.setTextColor(getResources().getColor(R.color.color666666));
                text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_tuandui.setTextColor(getResources().getColor(R.color.color666666));
                text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                 page = 1;
                getData(page);

                popupWindow.dismiss();//选择之后隐藏
            }
        });

        text_zhishu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "1" becomes the type filter; the list reloads from page 1.
                type="1";
                text_yeji_shouyi.setText("直属消费");



                text_quanbu.setTextColor(getResources().getColor(R.color.color666666));
                text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_zigou.setTextColor(getResources().getColor(R.color.color666666));
                text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_zhishu.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));

                text_tuandui.setTextColor(getResources().getColor(R.color.color666666));
                text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                page = 1;
                getData(page);

                popupWindow.dismiss();//选择之后隐藏
            }
        });


        text_tuandui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "0" becomes the type filter; the list reloads from page 1.
                type="0";
                 text_yeji_shouyi.setText("团队消费");

                text_quanbu.setTextColor(getResources().getColor(R.color.color666666));
                text_quanbu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_zigou.setTextColor(getResources().getColor(R.color.color666666));
                text_zigou.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_zhishu.setTextColor(getResources().getColor(R.color.color666666));
                text_zhishu.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));

                text_tuandui.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                text_tuandui.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                 page = 1;
                getData(page);

                popupWindow.dismiss();//选择之后隐藏
            }
        });


        // On every API level except 24 the popup is anchored with showAsDropDown. On 24 its top is
        // set from the anchor's screen y plus its height; for example, an anchor at y 300 that is
        // 120 tall puts the popup at 420.
        if(Build.VERSION.SDK_INT!=Build.VERSION_CODES.N){
            popupWindow.showAsDropDown(views);
        }else{
            //7.0 上手动定位到 views 下方
            int []location=new int[2];
            views.getLocationOnScreen(location);
            int x=location[0];
            int y=location[1];
            popupWindow.showAtLocation(views, Gravity.NO_GRAVITY,0,y+views.getHeight());
        }



    }


    /**
     * Builds the day picker as a bottom dialog whose range runs from a fixed start date to today.
     * Only the first three of the six column flags are enabled, and the chosen Date is formatted
     * by day only.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        int year = selectedDate.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives the calendar month number; for example,
        // 2 becomes 3 for March. This lets the range end exactly at today.
        int month = selectedDate.get(Calendar.MONTH)+1;
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);




        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The label uses the display format, while the request uses yyyy-MM-dd. Changing
                // the label away from the placeholder also makes getData show the total.
                text_calendar.setText(getTime(date));
                text_calendar.setTextColor(getResources().getColor(R.color.color333333));
                time=getTimes(date);
                page = 1;
                // Picking a day restarts from page 1 so the new day's records replace the old
                // rows.
                getData(page);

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

                .setRangeStart(1949,10,1)
                .setRangeEnd(year,month,day)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color999999))//取消按钮文字颜色
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();

        // When the picker has a dialog, its container is set to full width at the bottom with no
        // side margins. The window is set to slide in at the bottom and to dim what lies behind
        // it.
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
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    /**
     * Display form: four-digit year, two-digit month and two-digit day, each followed by its unit
     * character.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }
    /**
     * Form sent as the time parameter, for example with both month and day padded to two digits.
     */
    private String getTimes(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * If the popup is showing, a back press only closes it. Otherwise it takes the same exit path
     * as the close button.
     */
    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            if (MainActivity.instant == null) {
                Intent intent = new Intent();
                intent.setClass(Cumulative_detailsActivity.this, MainActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still on screen, such as a load-more failure message, when the screen
        // is destroyed.
        CustomToast.INSTANCE.cancelToast();
    }

    /**
     * Takes the notification payload from the intent's data URI, or else from the JMessageExtra
     * extra. It parses the message id, channel, title, content and extras, reports the open to
     * JPush, and passes a non-empty messageId from the extras to read. Because org.json getString
     * throws on a missing key, any parse failure skips the rest of the block; the final getData
     * still runs.
     */
    private void handleOpenClick() {
        String data = null;

        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }

        if (!TextUtils.isEmpty(data)) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);

                String msg_id = jsonObject.getString(KEY_MSGID);
                // optInt returns 0 when the key is missing, so unlike the getString calls it never
                // throws.
                byte push_type = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                String n_title = jsonObject.getString(KEY_TITLE);
                String n_content = jsonObject.getString(KEY_CONTENT);
                org.json.JSONObject n_extras = new org.json.JSONObject(jsonObject.getString(KEY_EXTRAS));
                String n_extras2 = jsonObject.getString(KEY_EXTRAS);

                StringBuilder sb = new StringBuilder();
                sb.append("msgId:" + String.valueOf(msg_id) + "\n");
                sb.append("title:" + String.valueOf(n_title) + "\n");
                sb.append("content:" + String.valueOf(n_content) + "\n");
                sb.append("extras:" + String.valueOf(n_extras2) + "\n");
                sb.append("platform:" + getPushSDKName(push_type));

                JPushInterface.reportNotificationOpened(this, msg_id, push_type);
                // A missing messageId throws and is caught; an empty one only skips read.
                if (!String.valueOf(n_extras.getString("messageId")).equals("")) {
                    read(n_extras.getString("messageId"), this);
                }
            } catch (JSONException | org.json.JSONException e) {

            }
        }
                // Runs unconditionally, so every start issues the first request with page 1.
                getData(page);

    }

    /**
     * Maps the channel code to a short name for the summary text; 0 and any code without a case
     * keep the default.
     */
    private String getPushSDKName(byte push_type) {
        String result = "jpush";
        switch (push_type) {
            case 0:
                break;
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 8:
                result = "fcm";
            default:
                break;
        }
        return result;
    }
}
