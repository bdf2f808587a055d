/*
 * Shows the user's withdrawal records and pending balance, and starts a withdrawal. On setup it
 * loads the balance and the first page of records. After that, pull-to-refresh, auto load-more, a
 * year-month picker and EventBus event type 4 each reset or advance the page number and call
 * userCashList again, which fills the list that the adapter shows. The withdraw button first asks
 * the server for a withdrawal status, then uses the stored level to call one of two verification
 * requests. A verification request either opens the application screen with the account details
 * and the shown balance, or, on code 500, shows a dialog that routes the user to a verification
 * page.
 */
package com.belsavex.groupbuy.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import butterknife.BindView;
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

/**
 * Relies on its base class for the layout id hook, init, click dispatch, the error-layout helper
 * and the refresh-header helper used below.
 */
public class OtherprofitFragment extends BaseFragment {
    @BindView(R.id.list_withdrawal)
    ListView list_withdrawal;
    @BindView(R.id.ptr_withdrawal)
    PtrClassicFrameLayout ptr_withdrawal;
    @BindView(R.id.load_withdetailed)
    LoadMoreListViewContainer load_withdetailed;
    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.text_time)
    TextView text_time;
    @BindView(R.id.auto_tx)
    AutoLinearLayout auto_tx;
    @BindView(R.id.but_calendar)
    AutoLinearLayout but_calendar;
    @BindView(R.id.rl_error)
    AutoRelativeLayout rl_error;

    /**
     * Created on the first non-empty page and kept afterwards, so later loads only call
     * notifyDataSetChanged over the same list object.
     */
    private WithdrawalamoutAdapter adapter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Month filter sent with every list request. It starts empty, becomes a yyyy-MM string when a
     * month is picked, and keeps that value until another month is chosen.
     */
    private String createTime = "";
    /**
     * 1-based page number for userCashList. Refresh, a month change and event type 4 reset it to
     * 1; load-more increments it.
     */
    private int page = 1;
    private TimePickerView pvTime;  //时间选择器
    private DialogUtil dialogUtil;
    /**
     * Rows backing the adapter, one map of string fields per record. Its positions match the list
     * rows, which the item click relies on.
     */
    public List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    /**
     * Checked before a withdrawal starts and dismissed whenever either verification request
     * answers.
     */
    private LoadingDialog loadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_platformprofit;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Pairs with the unregister in onDestroy; onEvent receives MsgEvent posts only while this
        // registration holds.
        EventBus.getDefault().register(this);
        // Preferences file that supplies "uid" for the balance request and "level" for choosing
        // the verification request.
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "jumigroup");
        dialogUtil = new DialogUtil(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        // Must run before the calendar button can be tapped, because onClick calls pvTime.show
        // without a null check.
        initTimePicker();
        // The balance request and the first-page request run independently; each callback updates
        // only its own views.
        waitCash();
        userCashList(page, createTime);
        list_withdrawal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), WithdrawaladetailActivity.class);
                // The position indexes the same list the adapter was built on, so the tapped row's
                // userCashId is sent along with the endpoint path the detail screen requests.
                intent.putExtra("userCashId", list.get(position).get("userCashId"));
                intent.putExtra("url", "coupon-provider/api/cps/userCash/userCashDetail");
                startActivity(intent);
            }
        });
        ptr_withdrawal.setLoadingMinTime(-1);
        // A refresh starts only once the pull reaches 1.2 times the header height; the resistance
        // of 2.7 makes the header move slower than the finger.
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr_withdrawal.setResistance(2.7f);
        SimpleDateFormat sDateFormat = new   SimpleDateFormat("yyyy-MM-dd HH:mm");
        ptr_withdrawal.setLastUpdateTimeKey(sDateFormat.format(new java.util.Date()));
        ptr_withdrawal.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a refresh only when the list is already scrolled to its top, so pulling
                // down mid-list scrolls the list instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, list_withdrawal, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                // Passing hasMore as true re-enables load-more in case an earlier short page had
                // ended it, before page 1 is requested again.
                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                userCashList(page, createTime);
            }
        });
        // Lets a new pull start immediately after the previous refresh completes.
        ptr_withdrawal.setEnabledNextPtrAtOnce(true);
        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The field is advanced before the request. Because the page is no longer 1, the
                // response appends to the list instead of clearing it.
                page++;
                userCashList(page, createTime);
            }
        });
        // Triggers onLoadMore automatically when the list scrolls to its last row, while load-more
        // is still enabled.
        load_withdetailed.setAutoLoadMore(true);
    }
    @Override
    public void onClick(View v) {
        // The withdraw area starts the status check; the calendar area opens the month picker
        // anchored to the tapped view.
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
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty body. Each request passes its own listener, which acts only when it
        // receives the request code it was given, here 1.
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/xxm/xxmUserWithdrawStatus", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 1) {
                    // The stored level is a JSON string; its "value" field decides which
                    // verification request runs.
                    JSONObject jsonObjectLevel = JSON.parseObject(String.valueOf((Object) sharedPreferencesHelper.getSharedPreference("level", "")));
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        // When isJumi is "1", the request proceeds only if the loading dialog is
                        // hidden and AppUtil.isFastClick returns true; the isActive branch below
                        // has no such check.
                        if (data.getString("isJumi").equals("1")) {
                            if (!loadingDialog.isShowing() && AppUtil.isFastClick()) {
                                // A level value of "4" calls goldGetWithdraw; any other value
                                // calls getWithdraw.
                                if (String.valueOf(jsonObjectLevel.getString("value")).equals("4")) {
                                    goldGetWithdraw();
                                } else {
                                    getWithdraw();
                                }
                            }
                        } else {
                            if (data.getString("isActive").equals("1")) {
                                if (String.valueOf(jsonObjectLevel.getString("value")).equals("4")) {
                                    goldGetWithdraw();
                                } else {
                                    getWithdraw();
                                }
                            } else {
                                // When neither isJumi nor isActive is "1", the request is not
                                // made; DialogUtil shows its dialog using the server's isSubmit
                                // value.
                                dialogUtil.dialog_jihuo(getActivity(), data.getString("isSubmit"));
                            }
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                    }
                }
            }
        });
    }
    /**
     * 查询用户余额
     */
    public void waitCash() {
        Map<String, Object> map = new HashMap<>();
        // The user id comes from preferences; the response's data field is the balance string.
        map.put("userId", sharedPreferencesHelper.getSharedPreference("uid", ""));
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "coupon-provider/api/cps/userWallet/waitCash", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 1) {
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        // This text is later read back and passed to the application screen as
                        // availablePredeposit.
                        text_total.setText(String.valueOf(jsonObject.getString("data")));
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                    }
                }
            }
        });
    }
    /**
     * Requests one page of ten records in descending order, filtered by the given month. The
     * parameters shadow the fields, so the callback below sees the values passed to this call, not
     * later changes to the fields.
     */
    public void userCashList(int page, String createTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("createTime", createTime);
        map.put("isAsc", "desc");
        map.put("pageNum", page);  // 页码
        map.put("pageSize", "10"); // 单页记录数
        map.put("orderByColumn", "");
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "coupon-provider/api/cps/userCash/userCashList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 0) {
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    // Hides any error layout left by an earlier response before this one is
                    // handled.
                    rl_error.setVisibility(View.GONE);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        // Page 1 clears the rows first, so a refresh or a new month replaces the
                        // list instead of adding to it.
                        if (page == 1) {
                            list.clear();
                        }
                        // A missing or empty rows array goes to the else branch below.
                        final JSONArray jsonArray = JSON.parseArray(jsonObject.getString("rows"));
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("amount", jsonArray.getJSONObject(i).getString("amount"));
                                map.put("createTime", jsonArray.getJSONObject(i).getString("createTime"));
                                map.put("poundage", jsonArray.getJSONObject(i).getString("poundage"));
                                map.put("userCashId", jsonArray.getJSONObject(i).getString("userCashId"));
                                map.put("orderNo", jsonArray.getJSONObject(i).getString("orderNo"));
                                map.put("status", jsonArray.getJSONObject(i).getString("status"));
                                map.put("statusStr", jsonArray.getJSONObject(i).getString("statusStr"));
                                list.add(map);
                            }
                            // hasMore is true only when the list has rows and this page returned a
                            // full ten. For example, ten rows keeps load-more on, while seven rows
                            // ends it.
                            load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : jsonArray.size() < 10 ? false : true);
                            // The first non-empty page creates the adapter over the shared list;
                            // later pages only notify it.
                            if (adapter == null) {
                                adapter = new WithdrawalamoutAdapter(getActivity(), list);
                                list_withdrawal.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // An empty later page only ends load-more. An empty first page shows
                            // the no-data layout instead. The adapter is told that the rows were
                            // cleared.
                            if (page == 1) {
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                rl_error.setVisibility(View.VISIBLE);
                                showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                            }
                            load_withdetailed.loadMoreFinish(false, false);
                        }
                    } else {
                        // A failed first page replaces the list with an error layout and ends
                        // load-more. A failed later page keeps the loaded rows and shows the
                        // server message as a toast.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry uses the page and month captured from this call, and
                                    // reloads the balance as well.
                                    userCashList(page, createTime);
                                    waitCash();
                                }
                            }, String.valueOf(jsonObject.getString("code").trim()), jsonObject.getString("message"), R.mipmap.nodata_tu);
                            load_withdetailed.loadMoreFinish(false, false);
                        } else {
                            // Load-more stops here, but the rows already shown stay in place.
                            load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                            CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                        }
                    }
                    // Ends the pull-to-refresh indicator on every outcome of request code 0,
                    // including the error branches.
                    ptr_withdrawal.refreshComplete();
                }
            }
        });
    }

    /**
     * 申请提现
     */
    public void getWithdraw() {
        // Sends an empty body with request code 3. On code 200, data holds the account fields
        // forwarded to the application screen.
        HashMap<String, Object> map = new HashMap<>();
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/realname/getWithdraw", 3, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                if (requestCode == 3) {
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WithdrawalapplicationActivity.class);
                        intent.putExtra("aliCode", data.getString("aliCode"));
                        intent.putExtra("bankCard", data.getString("bankCard"));
                        intent.putExtra("idCard", data.getString("idCard"));
                        intent.putExtra("truename", data.getString("truename"));
                        intent.putExtra("bankType", data.getString("bankType"));
                        // Forwards whatever balance text is on screen at this moment, as set by
                        // waitCash.
                        intent.putExtra("availablePredeposit", text_total.getText().toString().trim());
                        // Endpoint paths that the application screen uses for its limit and submit
                        // requests.
                        intent.putExtra("amountLimit", "coupon-provider/api/cps/userCash/amountLimit");
                        intent.putExtra("addUserCash", "coupon-provider/api/cps/userCash/addCpsUserCash");
                        // Started for a result with request code 0, and the loading dialog is
                        // closed after the screen opens.
                        startActivityForResult(intent, 0);
                        loadingDialog.dismiss();
                    } else {
                        // On code 500, data carries a state code that showOneDialog turns into a
                        // message and a confirm action; other failure codes only show a toast.
                        if (String.valueOf(jsonObject.getString("code").trim()).equals("500")) {
                            showOneDialog(jsonObject.getString("data"), jsonObject.getString("message"));
                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                        }
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }
    //用户查询是否认证
    public void goldGetWithdraw() {
        HashMap<String, Object> map = new HashMap<>();
        // Same flow as getWithdraw with request code 2, except that the account fields are nested
        // under data.realData.
        HttpRequest.registerpost(getActivity(), map, MyApplication.PORT + "member-provider/api/realname/goldGetWithdraw", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int matchId, String resultJson, Exception e) {
                if (matchId == 2) {
                    JSONObject jsonObject = JSON.parseObject(resultJson);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        JSONObject json = JSON.parseObject(jsonObject.getString("data"));
                        JSONObject data = JSON.parseObject(json.getString("realData"));
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), WithdrawalapplicationActivity.class);
                        intent.putExtra("aliCode", data.getString("aliCode"));
                        intent.putExtra("bankCard", data.getString("bankCard"));
                        intent.putExtra("idCard", data.getString("idCard"));
                        intent.putExtra("truename", data.getString("truename"));
                        intent.putExtra("bankType", data.getString("bankType"));
                        intent.putExtra("availablePredeposit", text_total.getText().toString().trim());
                        intent.putExtra("amountLimit", "coupon-provider/api/cps/userCash/amountLimit");
                        intent.putExtra("addUserCash", "coupon-provider/api/cps/userCash/addCpsUserCash");
                        startActivityForResult(intent, 0);
                        loadingDialog.dismiss();
                    } else {
                        if (String.valueOf(jsonObject.getString("code").trim()).equals("500")) {
                            showOneDialog(jsonObject.getString("data"), jsonObject.getString("message"));
                        } else {
                            CustomToast.INSTANCE.showToast(getActivity(), jsonObject.getString("message"));
                        }
                        loadingDialog.dismiss();
                    }
                }
            }
        });
    }
    //单按钮dialog判断跳转
    public void showOneDialog(final String data, String message) {
        // Built fresh on each call from the dialog_realname layout with the Tips style, and shown
        // before its text and buttons are set.
        final Dialog dialog = new Dialog(getActivity(), R.style.Tips);
        final View viewDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(viewDialog);
        dialog.show();
        TextView text_context = viewDialog.findViewById(R.id.dialog_content);
        Button but_true = viewDialog.findViewById(R.id.but_true);
        Button but_false = viewDialog.findViewById(R.id.but_false);
        // The state code sets the message and the confirm label. Codes 3 to 5 share one message,
        // and so do 6 and 7. Any other value leaves the layout's default text.
        switch (data) {
            case "0":
                text_context.setText("实名认证后方可提现，您还未申请实名认证，请先申请实名认证。");
                but_true.setText("申请认证");
                break;
            case "1":
                text_context.setText("实名认证后方可提现，您的认证申请已提交，请等待后台审核。");
                but_true.setText("我知道了");
                break;
            case "2":
                text_context.setText("实名认证后方可提现，您的认证申请审核未通过,请重新申请认证。");
                but_true.setText("重新申请认证");
                break;
            case "3":
                text_context.setText("检测到您当前身份未完成店长认证，为保证您的个人权益，请尽快完成店长认证。");
                but_true.setText("去认证");
                break;
            case "4":
                text_context.setText("检测到您当前身份未完成店长认证，为保证您的个人权益，请尽快完成店长认证。");
                but_true.setText("去认证");
                break;
            case "5":
                text_context.setText("检测到您当前身份未完成店长认证，为保证您的个人权益，请尽快完成店长认证。");
                but_true.setText("去认证");
                break;
            case "6":
                text_context.setText("因您提交的金牌推广商资质问题，提现功能受到限制，请尽快重新提交申请，申请通过后将恢复提现。");
                but_true.setText("立即查看");
                break;
            case "7":
                text_context.setText("因您提交的金牌推广商资质问题，提现功能受到限制，请尽快重新提交申请，申请通过后将恢复提现。");
                but_true.setText("立即查看");
                break;
        }
        // Cancel only closes the dialog.
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 0 and 2 navigate through ARouter paths, with code 2 adding type 2. Codes 3
                // to 7 open WebviewActivity with an in-app path and type newPage. Code 1 navigates
                // nowhere.
                switch (data) {
                    case "0":
                        ARouter.getInstance().build("/personal/certify_one").navigation();
                        break;
                    case "1":
                        break;
                    case "2":
                        ARouter.getInstance().build("/personal/certify_two").withInt("type", 2).navigation();
                        break;
                    case "3":
                        Intent intent3 = new Intent();
                        intent3.setClass(getActivity(), WebviewActivity.class);
                        intent3.putExtra("url", "/level/settled/店长认证/0");
                        intent3.putExtra("type", "newPage");
                        startActivity(intent3);
                        break;
                    case "4":
                        Intent intent4 = new Intent();
                        intent4.setClass(getActivity(), WebviewActivity.class);
                        intent4.putExtra("url", "/level/settled_progress/认证申请进度/0");
                        intent4.putExtra("type", "newPage");
                        startActivity(intent4);

                        break;
                    case "5":
                        Intent intent5 = new Intent();
                        intent5.setClass(getActivity(), WebviewActivity.class);
                        intent5.putExtra("url", "/level/settled_progress/店长认证/0");
                        intent5.putExtra("type", "newPage");
                        startActivity(intent5);

                        break;
                    case "6":
                        Intent intent6 = new Intent();
                        intent6.setClass(getActivity(), WebviewActivity.class);
                        intent6.putExtra("url", "/level/promoter_progress");
                        intent6.putExtra("type", "newPage");
                        startActivity(intent6);
                        break;
                    case "7":
                        Intent intent7 = new Intent();
                        intent7.setClass(getActivity(), WebviewActivity.class);
                        intent7.putExtra("url", "/level/promoter_progress");
                        intent7.putExtra("type", "newPage");
                        startActivity(intent7);
                        break;
                }
                // Runs after the navigation for every code, including code 1 and unlisted codes.
                dialog.dismiss();
            }
        });
    }
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        //控制时间范围
        Calendar instance = Calendar.getInstance();
        int nowyear = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get the calendar month for the range
        // end.
        int nowmoth = instance.get(Calendar.MONTH) + 1;
        int nowday = instance.get(Calendar.DAY_OF_MONTH);
        // Builds a year-month picker shown as a bottom dialog. Picking a month updates the label,
        // stores the filter and reloads page 1.
        pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label uses the display pattern from getTime; the request uses the yyyy-MM
                // pattern from getTimes.
                text_time.setText(getTime(date));
                text_time.setTextColor(getActivity().getResources().getColor(R.color.color333333));
                // Resetting the page and calling userCashList clears the old rows, because page 1
                // clears the list before adding the filtered records.
                createTime = getTimes(date);
                page = 1;
                userCashList(page, createTime);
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
                .setRangeEnd(nowyear, nowmoth, nowday)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();
        // The dialog exists only in dialog mode. Its container is stretched to full width and
        // pinned to the bottom, with a slide animation and a light dim.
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
                dialogWindow.setGravity(Gravity.BOTTOM);//底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    private String getTime(Date date) {
        // Display pattern for the text_time label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    private String getTimes(Date date) {
        // Request pattern stored in createTime and sent as the list filter.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
    /**
     * EventBus处理事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent event) {
        // Event type 4 reloads the balance and the first page under the current month filter;
        // other event types are ignored.
        switch (event.type) {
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
        // Matches the register call in init, so no events are delivered after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
