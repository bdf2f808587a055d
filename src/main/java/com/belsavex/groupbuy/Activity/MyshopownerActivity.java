/*
 * Shows one team member's detail page: a masked name, level badge, join date, masked phone, avatar
 * and a total, above a paged list of order records fetched from the team-detail endpoint for the
 * uid in the launching intent. getData() is the only loader. init() calls it for page 1,
 * pull-to-refresh, date picking and the popup options reset page to 1 before calling it, and
 * load-more increments page first. A page-1 response replaces the shared list and later pages
 * append to it; the same list instance feeds a ShouyiAdapter created on the first non-empty
 * result. The copy button puts the unmasked phone number on the clipboard.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Adapter.MyshopownerAdapter;
import com.belsavex.groupbuy.Adapter.ShouyiAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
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

public class MyshopownerActivity extends BaseActivity {
    /**
     * 当前页
     */
    private int page = 1;
    /**
     * The rows shown by the list, each mapping goodName, createTime, goodsImage, payGoodsPrice,
     * type, yongjin and status. The adapter wraps this same instance, so getData() mutates it in
     * place and notifies the adapter instead of replacing it. The page field above holds the
     * 1-based number of the last requested page.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    ListView list_myshoppwner;
    LoadMoreListViewContainer load_myshoppwner;
    PtrClassicFrameLayout ptr_myshoppwner;
    AutoRelativeLayout rl_error;
    private MyshopownerAdapter adapter;

    TextView text_name;
    TextView text_calendar;
    TextView title;
    ImageView level;
    TextView joinTime;
    TextView memberWeChat;
    TextView inviterUserName;
    TextView sumSales;
    TextView text_yeji_shouyi;
    CircleImageView cir;
    private ShouyiAdapter syadapter;
    AutoLinearLayout auto_calendar;
    Button but_fuzhi;
    AutoRelativeLayout autolin;
    View views;

    private TimePickerView pvTime;
    private PopupWindow popupWindow;
    /**
     * Date filter sent as the request's time parameter in yyyy-MM-dd form; it stays empty until a
     * date is confirmed in the picker.
     */
    private String time = "";
    /**
     * Holds "0" or "1", set by the two popup options; it starts at "0".
     */
    private String yeji_shouyi = "0";
    /**
     * Unmasked phone number from the last successful response. The copy button reads it, while the
     * screen shows only a masked form.
     */
    private String mobile = "";
    /**
     * Inflated once in init() and reused as the content of every PopupWindow that popu() creates.
     */
    private View popupView;
    private RequestOptions options;
    ImageView but_close_myshopowner;

    /**
     * Single click entry for the calendar row, the close button and the copy button; any other id
     * falls through with no effect.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_calendar:
                if (popupWindow != null && popupWindow.isShowing()) {
                    //popupWindow 不为空且显示状态则关闭
                    popupWindow.dismiss();
                }
                // An open popup is closed first so the picker dialog isn't shown over it. pvTime
                // is built in initTimePicker(), which init() calls.
                pvTime.show(v);
                break;
            case R.id.but_close_myshopowner:
                finish();
                break;
            // Copies the full number held in the mobile field, not the masked text on screen;
            // before the first successful load it copies an empty string.
            case R.id.but_fuzhi:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("Label",mobile));
                CustomToast.INSTANCE.showToast(this, "复制成功");
                break;
            default:
                break;
        }
    }


    /**
     * The picker and the popup view are created before the first request, so later listeners can
     * use them. Page 1 is requested next, and pull-to-refresh and load-more are wired afterwards.
     */
    protected void init(Bundle savedInstanceState) {
        // Avatars use the same placeholder while loading and on failure, and are neither written
        // to nor read from Glide's disk cache.
        options = new RequestOptions()
                .placeholder(R.mipmap.yssptb_tu)
                .error(R.mipmap.yssptb_tu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        popupView = LayoutInflater.from(this).inflate(R.layout.pop_yejishouyi, null);
        initTimePicker();
        getData(page, yeji_shouyi);
        // Pull-to-refresh tuning: a pull must reach 1.2 times the header height to trigger, and
        // 2.7 sets the drag resistance. The last-update key is the current time formatted as
        // yyyy-MM-dd HH:mm.
        ptr_myshoppwner.setLoadingMinTime(-1);
        ptr_myshoppwner.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_myshoppwner.setResistance(2.7f);
        ptr_myshoppwner.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_myshoppwner.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // A refresh is allowed only when the list can't scroll further up, that is, when
                // it sits at its top; pulling in mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_myshoppwner, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //列表数据刷新了
                page = 1;
                // Resets the load-more footer with hasMore true before reloading page 1, so a list
                // that earlier reached its end can load further pages after a refresh.
                load_myshoppwner.loadMoreFinish(list.isEmpty(), true);
                getData(page, yeji_shouyi);
            }
        });
        ptr_myshoppwner.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_myshoppwner, load_myshoppwner);
        //上拉加载更多
        load_myshoppwner.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // page is advanced before the request, so getData() skips its page-1 clearing and
                // the new records append to list.
                page++;
                getData(page, yeji_shouyi);
            }
        });
        load_myshoppwner.setAutoLoadMore(true);

    }

    /**
     * Posts time, type "1", the intent's uid, a page size of 10 and the current page to the
     * team-detail endpoint under request code 2. The listener acts only when the callback's what
     * is 2, and refreshComplete() runs only in that branch. The page argument, not the field,
     * decides whether the list is cleared and which error path runs. The retry click re-sends
     * these same arguments.
     */
    public void getData(final int page, final String yeji_shouyi) {
        Map<String, Object> maps = new HashMap();
        maps.put("time", time);
        maps.put("type", "1");
        maps.put("uid", getIntent().getStringExtra("uid"));
        maps.put("size", "10");
        maps.put("current", page);
        HttpRequest.registerpost(this,maps,  MyApplication.PORT + "member-provider/api/team/teamDetail", 2, new OnHttpResponseListener() {

            @Override
            public void onHttpResponse(int what, String string, Exception e) {
                if (what == 2) {
                    rl_error.setVisibility(View.GONE);
                        JSONObject resultObj = JSON.parseObject(string);
                        // Only code "200" fills the screen; the code is trimmed before the
                        // comparison.
                        if (String.valueOf(resultObj.getString("code").trim()).equals("200")) {
                            JSONObject object = JSON.parseObject(resultObj.getString("data"));
                            // Masks the member name by length. An empty name stays empty, one
                            // character gets a trailing *, and two characters keep only the first
                            // plus *. Longer names keep the first and last character around one *,
                            // so "ABCDE" becomes "A*E".
                            switch (object.getString("memberName").length()) {
                                case 0:
                                    text_name.setText(object.getString("memberName"));
                                    break;
                                case 1:
                                    text_name.setText(object.getString("memberName")+"*");
                                    break;
                                case 2:
                                    String s1 = object.getString("memberName").substring(0, 1);
                                    text_name.setText(s1 + "*");
                                    break;
                                default:
                                    String s = object.getString("memberName").substring(0, 1);
                                    String s2 = object.getString("memberName").substring(object.getString("memberName").length() - 1, object.getString("memberName").length());
                                    text_name.setText(s + "*" + s2);
                                    break;
                            }

                            // Levels "3" and "2" choose an active or inactive badge depending on
                            // whether activeFlag is "1". Level "1" always shows the same badge,
                            // and "0" hides it. Any other value changes neither the title nor the
                            // badge.
                            switch (object.getString("xxmLevel")) {
                                case "3":
                                    //代理
                                    title.setText("我的代理商");
                                    //判断是否激活
                                    if (object.getString("activeFlag").equals("1")) {
                                        level.setImageDrawable(getResources().getDrawable(R.mipmap.dls));
                                    } else {
                                        level.setImageDrawable(getResources().getDrawable(R.mipmap.un_dls));
                                    }
                                    level.setVisibility(View.VISIBLE);
                                    break;
                                case "2":
                                    //经销商
                                    title.setText("我的经销商");
                                    if (object.getString("activeFlag").equals("1")) {
                                        level.setImageDrawable(getResources().getDrawable(R.mipmap.jxs));
                                    } else {
                                        level.setImageDrawable(getResources().getDrawable(R.mipmap.un_jxs));
                                    }
                                    level.setVisibility(View.VISIBLE);
                                    break;
                                case "1":
                                    title.setText("我的会员");
                                    level.setImageDrawable(getResources().getDrawable(R.mipmap.vip));
                                    level.setVisibility(View.VISIBLE);
                                    break;
                                case "0":
                                    title.setText("我的用户");
                                    level.setVisibility(View.GONE);
                                    break;
                            }
                            joinTime.setText("注册时间：" + object.getString("joinTime"));
                            text_yeji_shouyi.setText("¥" + object.getString("sumYongJin"));
                            // The field keeps the raw number for copying, while the local variable
                            // below shadows it with a masked copy. Runs of 3, 4 and 4 digits keep
                            // the outer groups, so 12345678901 is shown as 123****8901; text that
                            // doesn't match is shown unchanged.
                            mobile = object.getString("mobile");
                            String mobile = object.getString("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                            memberWeChat.setText("微信号：" + mobile);
                            //头像
                            Glide.with(MyshopownerActivity.this).load(object.getString("memberAvatar")).apply(options).into(cir);
                            // The member header and the record page come in one response, so every
                            // page request also redraws the header.
                            JSONObject object1 = JSON.parseObject(object.getString("page"));
                            // Clearing on page 1 is what makes refresh, date changes and the popup
                            // choices replace the rows rather than append to them.
                            if (page == 1) {
                                list.clear();
                            }
                            JSONArray array = JSON.parseArray(object1.getString("records"));
                            if (array != null && array.size() > 0) {
                                for (int i = 0; i < array.size(); i++) {
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("goodName", array.getJSONObject(i).getString("goodsName"));
                                    hashMap.put("createTime", array.getJSONObject(i).getString("createTime"));
                                    hashMap.put("goodsImage", array.getJSONObject(i).getString("goodsImage"));
                                    hashMap.put("payGoodsPrice", array.getJSONObject(i).getString("payGoodsPrice"));
                                    hashMap.put("type", array.getJSONObject(i).getString("type"));
                                    hashMap.put("yongjin", array.getJSONObject(i).getString("yongjin"));
                                    hashMap.put("status", array.getJSONObject(i).getString("status"));
                                    list.add(hashMap);
                                }
                                // The list is non-empty here, so emptyResult is false. hasMore is
                                // true only when this batch holds at least 10 records, matching
                                // the requested size: 10 records keep auto-load on, while 7 end
                                // it.
                                load_myshoppwner.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : (array.size() >= 10));
                                // The adapter wraps list itself, so after the first non-empty page
                                // only a change notification is needed.
                                if (syadapter == null) {
                                    syadapter = new ShouyiAdapter(MyshopownerActivity.this, list);
                                    list_myshoppwner.setAdapter(syadapter);
                                } else {
                                    syadapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page 1 means there are no records for the current
                                // filter. The rows were already cleared, so the adapter is
                                // notified and the no-data layout is shown without a retry action.
                                // An empty later page just ends loading.
                                if (page == 1) {
                                    if (syadapter != null) {
                                        syadapter.notifyDataSetChanged();
                                    }
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, String.valueOf(resultObj.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                                    load_myshoppwner.loadMoreFinish(false, false);
                                }
                                load_myshoppwner.loadMoreFinish(false, false);
                            }
                        } else {
                            // On a non-200 code, page 1 shows the server message with a retry that
                            // re-requests the same page. A later page keeps the rows already
                            // shown, stops further loading and shows the message as a toast.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        getData(page, yeji_shouyi);
                                    }
                                }, String.valueOf(resultObj.getString("code").trim()), resultObj.getString("message"), R.mipmap.nodata_tu);
                                load_myshoppwner.loadMoreFinish(false, false);
                            } else {
                                load_myshoppwner.loadMoreFinish(list.isEmpty(), false);
                                CustomToast.INSTANCE.showToast(MyshopownerActivity.this, resultObj.getString("message"));
                            }
                        }
                    ptr_myshoppwner.refreshComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myshopowner;
    }

    /**
     * Builds the date picker once. Confirming a date shows it as yyyy年MM月dd日, stores it in time as
     * yyyy-MM-dd, reloads from page 1 and closes the picker.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        final Calendar calendar = Calendar.getInstance();
        int i = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to give a 1 to 12 month for the range end,
        // which is today.
        int i1 = calendar.get(Calendar.MONTH) + 1;
        int i2 = calendar.get(Calendar.DATE);
        // The builder enables only the first three of the six type flags and bounds the selectable
        // dates from the fixed start set in setRangeStart up to today.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                text_calendar.setText(getTime(date));
                text_calendar.setTextColor(getResources().getColor(R.color.color333333));
                time = getTimes(date);
                page = 1;
                getData(page, yeji_shouyi);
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
                .setRangeStart(1949, 10, 1)
                .setRangeEnd(i, i1, i2)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();
        // A dialog exists only in dialog mode. Its container is stretched to full width and pinned
        // to the bottom with no side margins, and the dialog window gets a slide animation and a
        // 0.3 dim behind it.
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
     * Each call builds a new PopupWindow around the shared popupView, anchored below views.
     * Choosing either option restyles both options, writes its label into text_yeji_shouyi and
     * sets yeji_shouyi ("0" for 业绩, "1" for 收益). It then reloads from page 1 and closes the popup.
     */
    public void popu() {
        final TextView text_yeji = popupView.findViewById(R.id.text_yeji);
        final TextView text_shouyi = popupView.findViewById(R.id.text_shouyi);
        //设置焦点获取
        popupView.setFocusable(true);
        // The popup fills the screen below its anchor, so its translucent background dims the rest.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(popupView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(true);
        // The later setOutsideTouchable(false) overrides the earlier true. Because the popup isn't
        // focusable, the back key reaches the activity, and onBackPressed() closes the popup
        // there.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        //setFocusableInTouchMode(true),使其可以侦听到返回事件.
        popupView.setFocusableInTouchMode(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        // On API level 24 the anchor's position on screen is read and the popup is placed at the
        // anchor's bottom edge explicitly; other levels use showAsDropDown.
        if (Build.VERSION.SDK_INT == 24) {

            int[] location = new int[2];
            //此处view即为你想现实在哪个View的下方
            views.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            popupWindow.showAtLocation(views, 0, 0, y + views.getHeight());
        } else {
            popupWindow.showAsDropDown(views);
        }
        text_yeji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_yeji.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                text_yeji.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                text_shouyi.setTextColor(getResources().getColor(R.color.color666666));
                text_shouyi.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                text_yeji_shouyi.setText("业绩");
                yeji_shouyi = "0";
                page = 1;
                getData(page, yeji_shouyi);
                popupWindow.dismiss();
            }
        });
        text_shouyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_yeji.setBackground(getResources().getDrawable(R.drawable.radius_ffffff_29));
                text_shouyi.setBackground(getResources().getDrawable(R.drawable.radius_ffecec_26));
                text_shouyi.setTextColor(getResources().getColor(R.color.colorFF1E1E));
                text_yeji.setTextColor(getResources().getColor(R.color.color666666));
                text_yeji_shouyi.setText("收益");
                yeji_shouyi = "1";
                page = 1;
                getData(page, yeji_shouyi);
                popupWindow.dismiss();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup, and finishes the activity only when no popup is
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            //popupWindow 不为空且显示状态则关闭
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * Display format for the chosen date. It logs the millisecond value and uses the device's
     * default locale and time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        return format.format(date);
    }

    /**
     * Request format stored in time. It formats the same Date as getTime(), so the two strings
     * always name the same day.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomToast.INSTANCE.cancelToast();
    }
}
