/*
 * Shows the user's pending cash total and a paged list of cash withdrawal records, with
 * pull-to-refresh, automatic load-more and a year-month filter picker. init wires the screen: it
 * registers on EventBus, builds the picker, then fetches the total through waitCash and page one
 * through userCashList. The fields page and createTime hold the current list query and are shared
 * by refresh, load-more, the picker and the event handler; list holds the loaded rows and backs
 * both the adapter and item clicks. The withdraw button calls xxmUserWithdrawStatus, which chains
 * into getWithdraw or goldGetWithdraw; each then opens the application screen or a verification
 * dialog.
 */
package com.belsavex.groupbuy.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.WithdrawaladetailActivity;
import com.belsavex.groupbuy.Activity.WithdrawalapplicationActivity;
import com.belsavex.groupbuy.Adapter.WithdrawalamoutAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.pickerview.builder.TimePickerBuilder;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectChangeListener;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectListener;
import com.belsavex.groupbuy.pickerview.view.TimePickerView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.wega.library.loadingDialog.LoadingDialog;

import butterknife.Bind;
import butterknife.OnClick;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlatformprofitFragment extends BaseFragment {
    @Bind(R.id.auto_tx)
    AutoLinearLayout auto_tx;
    @Bind(R.id.list)
    ListView list_withdrawal;
    @Bind(R.id.rl_error_item)
    AutoRelativeLayout rl_error;
    @Bind(R.id.text_total)
    TextView text_total;
    @Bind(R.id.text_time)
    TextView text_time;
    @Bind(R.id.but_calendar)
    AutoLinearLayout but_calendar;
    @Bind(R.id.ptr_withdrawal)
    PtrClassicFrameLayout ptr_withdrawal;
    @Bind(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;

    /**
     * Created lazily on the first non-empty page; later pages only notify it, so it must not be
     * rebuilt while list is being appended to.
     */
    private WithdrawalamoutAdapter adapter;
    private DialogUtil dialogUtil;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private TimePickerView pvTime;
    /**
     * Month filter in "yyyy-MM" form; empty until a month is picked, and sent as-is with every
     * list request.
     */
    private String createTime = "";
    /**
     * One-based page number for userCashList; reset to 1 by refresh, month selection and the
     * reload event, and incremented by load-more.
     */
    private int page = 1;
    /**
     * Rows parsed from the list response, one map per record with string values; positions match
     * ListView positions because the adapter is built from this list and notified after each
     * change.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    private LoadingDialog loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformprofit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy so onEvent receives MsgEvent posts only while
        // the fragment exists.
        EventBus.getDefault().register(this);
        dialogUtil = new DialogUtil(getActivity());
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "jumigroup");
        loadingDialog = new LoadingDialog(getActivity());
        // Must run before any click on but_calendar, since onClick calls pvTime.show without a
        // null check.
        initTimePicker();
        waitCash();
        userCashList(page, createTime);
        list_withdrawal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WithdrawaladetailActivity.class);
                // Reads the clicked row's userCashId from list by position, so list and adapter
                // contents must stay in step.
                intent.putExtra("userCashId", list.get(i).get("userCashId"));
                // The detail screen receives its endpoint path as an extra instead of a fixed
                // address.
                intent.putExtra("url", "wallet-provider/api/userCash/userCashDetail");
                startActivity(intent);
            }
        });
        ptr_withdrawal.setLoadingMinTime(-1);
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_withdrawal.setResistance(2.7f);
        ptr_withdrawal.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list cannot scroll further up, so a downward drag in
                // the middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_withdrawal, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Resets the load-more footer with hasMore set to true before the reload, so
                // paging works again after an earlier page ended it.
                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                userCashList(page, createTime);
            }
        });
        ptr_withdrawal.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The field is advanced before the request, so the response handler sees the new
                // number and appends rather than clears.
                page++;
                userCashList(page, createTime);
            }
        });
        load_withdetailed.setAutoLoadMore(true);
    }

    @OnClick({R.id.auto_tx, R.id.but_calendar})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auto_tx:
                xxmUserWithdrawStatus();
                break;
            case R.id.but_calendar:
                pvTime.show(v);
                break;
        }
    }

    public void xxmUserWithdrawStatus() {
        // The status request carries an empty body.
        HashMap map = new HashMap<>();
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/xxm/xxmUserWithdrawStatus", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 1) {
                    // The stored "level" preference is parsed as JSON; its "value" field decides
                    // the route, with "4" going to goldGetWithdraw and anything else to
                    // getWithdraw.
                    JSONObject object = JSON.parseObject(String.valueOf(sharedPreferencesHelper.getSharedPreference("level", "")));
                    JSONObject object2 = JSON.parseObject(resultString);
                    if (String.valueOf(object2.getString("code").trim()).equals("200")) {
                        JSONObject object1 = JSON.parseObject(object2.getString("data"));
                        // When isJumi is "1", the request proceeds only if loadingDialog is not
                        // showing and AppUtil.isFastClick() returns true; otherwise the same
                        // routing runs with no such checks.
                        if (object1.getString("isJumi").equals("1")) {
                            if (!loadingDialog.isShowing()) {
                                if (AppUtil.isFastClick()) {
                                    if (String.valueOf(object.getString("value")).equals("4")) {
                                        goldGetWithdraw();
                                    } else {
                                        getWithdraw();
                                    }
                                }
                            }
                        } else {
                            if (String.valueOf(object.getString("value")).equals("4")) {
                                goldGetWithdraw();
                            } else {
                                getWithdraw();
                            }
                        }
                    } else {
                        // Any code other than "200" shows the server message and opens nothing.
                        CustomToast.INSTANCE.showToast(getActivity(), object2.getString("message"));
                    }
                }
            }
        });
    }

    public void waitCash() {
        Map map = new HashMap<>();
        // The stored user id is sent with the total request; its "data" value is shown as text
        // without any number formatting.
        map.put("userId", sharedPreferencesHelper.getSharedPreference("uid", ""));
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "wallet-provider/api/wallet/waitCash", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 1) {
                    JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultString);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        text_total.setText(String.valueOf(object.getString("data")));
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), object.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Loads one page of ten records, descending, for the given month filter; the parameters shadow
     * the fields, so the callback and the retry listener use the values captured at call time.
     */
    public void userCashList(final int page, final String createTime) {
        Map map = new HashMap<>();
        map.put("createTime", createTime);
        map.put("isAsc", "desc");
        map.put("pageNum", page);
        map.put("pageSize", "10");
        map.put("orderByColumn", "");
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "wallet-provider/api/userCash/userCashList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 0) {
                    JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultString);
                    // The error layout is hidden first and shown again only for an empty or failed
                    // first page, so a stale error view does not sit over new rows.
                    rl_error.setVisibility(View.GONE);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        // A first-page result replaces the list, whether it came from refresh,
                        // month change or the event, so old rows are dropped before new ones are
                        // added.
                        if (page == 1) {
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Rows are read from "rows", not "data", and each record keeps only the
                        // seven fields the adapter and item click need.
                        JSONArray array = JSON.parseArray(object.getString("rows"));
                        if (array != null && array.size() > 0) {
                            for (int i = 0; i < array.size(); i++) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("amount", array.getJSONObject(i).getString("amount"));
                                map.put("createTime", array.getJSONObject(i).getString("createTime"));
                                map.put("poundage", array.getJSONObject(i).getString("poundage"));
                                map.put("userCashId", array.getJSONObject(i).getString("userCashId"));
                                map.put("orderNo", array.getJSONObject(i).getString("orderNo"));
                                map.put("status", array.getJSONObject(i).getString("status"));
                                map.put("statusStr", array.getJSONObject(i).getString("statusStr"));
                                list.add(map);
                            }
                            // Fewer than 10 rows means the last page, because pageSize is "10";
                            // for example page 3 returning 4 rows sets hasMore to false and
                            // load-more stops, while exactly 10 rows keeps it on.
                            load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() || array.size() < 10 ? false : true);
                            if (adapter == null) {
                                adapter = new WithdrawalamoutAdapter(getActivity(), list);
                                list_withdrawal.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty page shows the no-data view only when it is the first page;
                            // an empty later page only ends load-more.
                            if (page == 1) {
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, object.getString("code").trim() + "", "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_withdetailed.loadMoreFinish(false, false);
                        }
                    } else {
                        // A failed first page shows an error view whose tap retries both the list
                        // and the total; a failed later page keeps the loaded rows and shows a
                        // toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retries with the captured page and createTime, which on this
                                    // branch is always page 1.
                                    userCashList(page, createTime);
                                    waitCash();
                                }
                            }, object.getString("code").trim() + "", object.getString("message"), R.mipmap.nodata_tu);
                            load_withdetailed.loadMoreFinish(false, false);
                        } else {
                            load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(getActivity(), object.getString("message"));
                        }
                    }
                    // Runs after every list response, success or failure, so the pull header is
                    // released in each case.
                    ptr_withdrawal.refreshComplete();
                }
            }
        });
    }

    /**
     * Fetches the user's payout details and opens WithdrawalapplicationActivity with them, or
     * shows the verification dialog when the server answers "500".
     */
    public void getWithdraw() {
        HashMap map = new HashMap<>();
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/realname/getWithdraw", 3, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 3) {
                    JSONObject object = com.alibaba.fastjson.JSON.parseObject(resultString);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        // Here the details are the "data" object itself; goldGetWithdraw reads
                        // them one level deeper.
                        JSONObject object1 = JSON.parseObject(object.getString("data"));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WithdrawalapplicationActivity.class);
                        intent.putExtra("aliCode", object1.getString("aliCode"));
                        intent.putExtra("bankCard", object1.getString("bankCard"));
                        intent.putExtra("idCard", object1.getString("idCard"));
                        intent.putExtra("truename", object1.getString("truename"));
                        intent.putExtra("bankType", object1.getString("bankType"));
                        intent.putExtra("availablePredeposit", object1.getString("availablePredeposit"));
                        // The application screen receives the limit and submit endpoint paths as
                        // extras.
                        intent.putExtra("amountLimit", "wallet-provider/api/userCash/amountLimit");
                        intent.putExtra("addUserCash", "wallet-provider/api/userCash/addUserCash");
                        // Request code 0 marks the result returned from the application screen.
                        startActivityForResult(intent, 0);
                        loadingDialog.dismiss();
                    } else {
                        // For "500" the server's "data" string is the dialog case id; other
                        // failure codes only show the message.
                        if (String.valueOf(object.getString("code").trim()).equals("500")) {
                            showOneDialog(object.getString("data"), object.getString("message"));
                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), object.getString("message"));
                        }
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Same flow as getWithdraw but with its own endpoint and request code 2, and the payout
     * details are nested under data.realData.
     */
    public void goldGetWithdraw() {
        HashMap map = new HashMap<>();
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/realname/goldGetWithdraw", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                if (requestCode == 2) {
                    JSONObject object = JSON.parseObject(resultString);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        // Parses twice: "data" as an object, then its "realData" string as the
                        // details object.
                        JSONObject object1 = JSON.parseObject(JSON.parseObject(object.getString("data")).getString("realData"));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WithdrawalapplicationActivity.class);
                        intent.putExtra("aliCode", object1.getString("aliCode"));
                        intent.putExtra("bankCard", object1.getString("bankCard"));
                        intent.putExtra("idCard", object1.getString("idCard"));
                        intent.putExtra("truename", object1.getString("truename"));
                        intent.putExtra("bankType", object1.getString("bankType"));
                        intent.putExtra("availablePredeposit", object1.getString("availablePredeposit"));
                        intent.putExtra("amountLimit", "wallet-provider/api/userCash/amountLimit");
                        intent.putExtra("addUserCash", "wallet-provider/api/userCash/addUserCash");
                        startActivityForResult(intent, 0);
                        loadingDialog.dismiss();
                    } else {
                        if (String.valueOf(object.getString("code").trim()).equals("500")) {
                            showOneDialog(object.getString("data"), object.getString("message"));
                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), object.getString("message"));
                        }
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Builds a dialog whose text and confirm label depend on id, and whose confirm action routes
     * by the same id.
     */
    public void showOneDialog(String id, String title) {//实名认证的dialog
        final Dialog dialog = new Dialog(getActivity(), R.style.Tips);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();
        final TextView contentText = view.findViewById(R.id.dialog_content);
        Button but_true = view.findViewById(R.id.but_true);
        Button but_false = view.findViewById(R.id.but_false);
        // id must be non-null, since switching on a null String throws NullPointerException; an id
        // outside "0" to "7" leaves the layout's text unchanged and confirm only closes the
        // dialog.
        switch (id) {
            case "0":
                contentText.setText("实名认证后方可提现，您还未申请实名认证，请先申请实名认证。");
                but_true.setText("申请认证");
                break;
            case "1":
                contentText.setText("实名认证后方可提现，您的认证申请已提交，请等待后台审核。");
                but_true.setText("我知道了");
                break;
            case "2":
                contentText.setText("实名认证后方可提现，您的认证申请审核未通过,请重新申请认证。");
                but_true.setText("重新申请认证");
                break;
            // Cases "3", "4" and "5" share the same text and label but open different pages on
            // confirm.
            case "3":
                contentText.setText("检测到您当前身份未完成店长认证，为保证您的个人权益，请尽快完成店长认证。");
                but_true.setText("去认证");
                break;
            case "4":
                contentText.setText("检测到您当前身份未完成店长认证，为保证您的个人权益，请尽快完成店长认证。");
                but_true.setText("去认证");
                break;
            case "5":
                contentText.setText("检测到您当前身份未完成店长认证，为保证您的个人权益，请尽快完成店长认证。");
                but_true.setText("去认证");
                break;
            case "6":
                contentText.setText("因您提交的金牌推广商资质问题，提现功能受到限制，请尽快重新提交申请，申请通过后将恢复提现。");
                but_true.setText("立即查看");
                break;
            case "7":
                contentText.setText("因您提交的金牌推广商资质问题，提现功能受到限制，请尽快重新提交申请，申请通过后将恢复提现。");
                but_true.setText("立即查看");
                break;
        }
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" and "2" navigate through ARouter paths, "3" to "7" open WebviewActivity with
                // a relative url and type "newPage", and "1" opens nothing.
                switch (id) {
                    case "0":
                        ARouter.getInstance().build("/personal/certify_one").navigation();
                        break;
                    case "1":
                        break;
                    case "2":
                        ARouter.getInstance().build("/personal/certify_two").withInt("type", 2).navigation();
                        break;
                    case "3":
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WebviewActivity.class);
                        intent.putExtra("url", "/level/settled/店长认证/0");
                        intent.putExtra("type", "newPage");
                        startActivity(intent);
                        break;
                    case "4":
                        Intent intent1 = new Intent();
                        intent1.setClass(getActivity(), WebviewActivity.class);
                        intent1.putExtra("url", "/level/settled_progress/认证申请进度/0");
                        intent1.putExtra("type", "newPage");
                        startActivity(intent1);
                        break;
                    case "5":
                        Intent intent2 = new Intent();
                        intent2.setClass(getActivity(), WebviewActivity.class);
                        intent2.putExtra("url", "/level/settled_progress/店长认证/0");
                        intent2.putExtra("type", "newPage");
                        startActivity(intent2);
                        break;
                    case "6":
                        Intent intent3 = new Intent();
                        intent3.setClass(getActivity(), WebviewActivity.class);
                        intent3.putExtra("url", "/level/promoter_progress");
                        intent3.putExtra("type", "newPage");
                        startActivity(intent3);
                        break;
                    case "7":
                        Intent intent4 = new Intent();
                        intent4.setClass(getActivity(), WebviewActivity.class);
                        intent4.putExtra("url", "/level/promoter_progress");
                        intent4.putExtra("type", "newPage");
                        startActivity(intent4);
                        break;
                }
                // Runs after every case, so confirm always closes the dialog, even when nothing
                // was opened.
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the month picker once; selection updates the label, sets the filter and reloads from
     * page one.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding one gives the ordinary month number; March, for
        // example, yields 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label uses the "yyyy年MM月" form while the query uses "yyyy-MM", so the shown
                // text and the sent filter come from the same date in two formats.
                text_time.setText(getTime(date));
                text_time.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                createTime = getTimes(date);
                // Resets paging so a new month replaces the list instead of appending to it.
                page = 1;
                userCashList(page, createTime);
                pvTime.dismiss();
                Log.i("pvTime", "onTimeSelect");
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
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
                .setRangeEnd(year, month, day)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker's container is stretched to full width and anchored at the
        // bottom; both steps are skipped if the picker has no dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0; //left和right同时设置0，水平占满宽度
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
     * Used only for the label text; a new formatter per call avoids sharing a non-thread-safe
     * SimpleDateFormat.
     */
    private String getTime(Date date) {//yyyy年MM月格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    /**
     * The month filter string sent as createTime.
     */
    private String getTimes(Date date) {//yyyy-MM格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Delivered on the main thread, so the UI updates in waitCash and userCashList run where views
     * may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        switch (event.type) {
            // Only type 4 is handled: it refreshes the total and reloads page one with the current
            // month filter; other types are ignored.
            case 4:
                page = 1;
                waitCash();
                userCashList(page, createTime);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration from init; EventBus keeps a reference to registered
        // subscribers, so without this the destroyed fragment would still receive events.
        EventBus.getDefault().unregister(this);
    }
}
