/*
 * Shows a wallet top-up screen: it loads the balance, a list of preset amounts and a list of
 * payment methods, lets the user pick or type an amount and pick a method, then creates an order
 * and hands it to Alipay or WeChat. payAmount fills two lists of string maps that back the two
 * adapters, and the "istrue" key in each map marks the highlighted row. The fields money and
 * paytype hold the current choice and are read by onClick and recharge. An Alipay result comes
 * back through mHandler. A WeChat result comes back as an EventBus EventMessage. On success, both
 * paths call payAmount again to refresh the screen.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.AuthTask;
import com.belsavex.groupbuy.Adapter.MoneyAdapter;
import com.belsavex.groupbuy.Adapter.PayAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.EventMessage;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.PayResult;
import com.belsavex.groupbuy.view.ChildListView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额充值
 */
public class Balance_rechargeActivity extends BaseActivity {

    @BindView(R.id.close_balance_recharge)
    ImageView close_balance_recharge;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.incomedetails)
    TextView incomedetails;
    @BindView(R.id.pay_true)
    TextView pay_true;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.editmoney)
    EditText editmoney;
    @BindView(R.id.listview)
    ChildListView listview;

    /**
     * Grid adapter over list; payAmount refills that same list instance and notifies this adapter,
     * so list must never be reassigned.
     */
    private MoneyAdapter adapter;
    private PayAdapter payadapter;
    /**
     * payId of the selected payment method, taken from the first entry on load or from a row tap;
     * recharge only runs when this is non-empty.
     */
    private String paytype = "";
    /**
     * Current amount as text, set by a preset tap, by typing, or by the first preset after
     * loading; onClick parses it with Integer.valueOf.
     */
    private String money = "0";
    /**
     * One map per preset amount, with keys "money" and "istrue".
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    /**
     * One map per payment method, with keys "payId", "payType", "payInfo" and "istrue".
     */
    private List<HashMap<String, String>> list_walletPay = new ArrayList<>();

    /**
     * Message what-code that payAliPay uses to post the Alipay result back to mHandler.
     */
    private static final int SDK_PAY_FLAG = 4;
    /**
     * Fixed packageValue placed in every WeChat PayReq.
     */
    private static final String WX_PACKAGE_VALUE = "Sign=WXPay";

    /**
     * 支付宝回调
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by AuthTask.authV2 in payAliPay, wrapped here in
                    // PayResult to read its status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" counts as success; payAmount then reloads the balance so
                    // the screen shows the new total.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payAmount("1");
                        CustomToast.INSTANCE.showToast(Balance_rechargeActivity.this, "支付成功");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        CustomToast.INSTANCE.showToast(Balance_rechargeActivity.this, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_recharge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registers before any payment starts so onReceiveMsg can get the WeChat result; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // filter drops spaces, newlines and a leading zero, and the length cap allows at most five
        // digits, so the largest typed amount is 99999 and always fits Integer.valueOf.
        editmoney.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(5)});
        // Three columns of preset amounts; the grid itself is not allowed to scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        adapter = new MoneyAdapter(this, list);
        recycleview.setAdapter(adapter);
        payadapter = new PayAdapter(this, list_walletPay);
        listview.setAdapter(payadapter);
        // Initial load of balance, presets and payment methods.
        payAmount("0");
        adapter.setOnItemClickListener(new MoneyAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A preset tap makes that preset's value the amount, then hideInput greys or
                // clears the typed field and select moves the highlight.
                money = list.get(pos).get("money");
                hideInput();
                select(pos);
            }
        });
        editmoney.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field removes every preset highlight and restores the dark text
                // colour that hideInput had greyed. If the field is empty, money becomes "" and
                // confirm shows the prompt.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editmoney.setCursorVisible(true);// 再次点击显示光标
                    editmoney.setTextColor(Color.parseColor("#333333"));
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).put("istrue", "false");
                    }
                    adapter.notifyDataSetChanged();
                    money = editmoney.getText().toString().trim();
                }
                // Returning false lets the EditText still take the touch, so it gains focus and
                // shows the cursor.
                return false;
            }
        });
        payadapter.setOnItemClickListener(new PayAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                paytype = list_walletPay.get(pos).get("payId");
                // Same single-selection rule as select: only the tapped row gets "true".
                for (int i = 0; i < list_walletPay.size(); i++) {
                    if (pos == i) {
                        list_walletPay.get(pos).put("istrue", "true");
                    } else {
                        list_walletPay.get(i).put("istrue", "false");
                    }
                }
                payadapter.notifyDataSetChanged();
            }
        });
        editmoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change overwrites money, so typed text replaces the last preset until
                // another preset is tapped.
                money = editmoney.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.close_balance_recharge, R.id.incomedetails, R.id.pay_true})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_balance_recharge:
                finish();
                break;
            case R.id.incomedetails:
                // isFastClick gates repeat taps so the detail screen is not opened twice.
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, IncomeDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.pay_true:
                hideInput();
                // Checks in order: empty amount, then non-positive amount. Any other amount
                // proceeds only when a payment method is chosen and the amount is not "0".
                if (money.equals("")) {
                    CustomToast.INSTANCE.showToast(this, "请选择或输入充值金额");
                    return;
                } else if (Integer.valueOf(money) <= 0) {
                    CustomToast.INSTANCE.showToast(this, "请选择或输入充值金额");
                    return;
                } else if (!paytype.equals("") && !money.equals("") && !money.equals("0")) {
                    if (AppUtil.isFastClick()) {
                        recharge();
                    }
                }
                break;
        }
    }

    /*
     * 更改选择颜色
     * */
    public void select(int pos) {
        // Marks only pos as selected. For example, pos 1 in a list of 3 gives false, true, false.
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(pos).put("istrue", "true");
            } else {
                list.get(i).put("istrue", "false");
            }
        }
        adapter.notifyDataSetChanged();
    }

    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" discards the typed text and null keeps it. Typing "0" at position 0 is
            // dropped, so "05" cannot be entered but "50" can, because its zero arrives at
            // position 1.
            if (source.equals(" ") || source.toString().contentEquals("\n") || (source.equals("0") && dstart == 0)) {
                return "";
            }

            return null;
        }
    };

    /*
     * 获取余额、充值金额列表和支付方式
     * */
    public void payAmount(String type) {
        // Hides the keyboard first so a typed amount is checked and greyed before the lists
        // reload.
        hideInput();
        Map<String, String> map = new HashMap<String, String>();
        map.put("clientType", "1");
        // Posts clientType "1" with request code 1; the listener below parses the JSON reply.
        HttpRequest.registerpost(Balance_rechargeActivity.this, map, MyApplication.PORT + "wallet-provider/api/purse/payAmount", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = String.valueOf(jsonObject.getString("code").trim());
                if (code.equals("200")) {
                    // Both lists are cleared before refilling so a reload does not append
                    // duplicate rows.
                    list.clear();
                    list_walletPay.clear();
                    JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                    balance.setText(data.getString("balance"));
                    // Clearing the field fires onTextChanged and sets money to "". This must
                    // happen before the first preset is assigned below, or the preset value would
                    // be wiped out.
                    editmoney.setText("");
                    JSONArray jsonArray = JSON.parseArray(data.getString("amountList"));
                    // The first preset starts highlighted and becomes the amount. With an empty
                    // amountList the grid stays empty and money stays "".
                    if (jsonArray.size() > 0) {
                        money = jsonArray.get(0) + "";
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            if (i == 0) {
                                hashMap.put("istrue", "true");
                            } else {
                                hashMap.put("istrue", "false");
                            }
                            hashMap.put("money", jsonArray.get(i) + "");
                            list.add(hashMap);
                        }
                        if (adapter == null) {
                            adapter = new MoneyAdapter(Balance_rechargeActivity.this, list);
                            recycleview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // The first payment method starts highlighted, and its payId becomes paytype.
                    JSONArray array = JSON.parseArray(data.getString("walletPayList"));
                    if (array.size() > 0) {
                        paytype = array.getJSONObject(0).getString("payId");
                        for (int i = 0; i < array.size(); i++) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("payId", array.getJSONObject(i).getString("payId"));
                            hashMap.put("payType", array.getJSONObject(i).getString("payType"));
                            hashMap.put("payInfo", array.getJSONObject(i).getString("payInfo"));
                            if (i == 0) {
                                hashMap.put("istrue", "true");
                            } else {
                                hashMap.put("istrue", "false");
                            }
                            list_walletPay.add(hashMap);
                        }
                        payadapter.notifyDataSetChanged();
                    }
                } else {
                    // On any code other than "200" the server's message is shown and the lists are
                    // left unchanged.
                    CustomToast.INSTANCE.showToast(Balance_rechargeActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /*
     * 下订单
     * */
    public void recharge() {
        Map<String, String> map = new HashMap<String, String>();
        // The order carries the chosen payId and the amount string exactly as held in money.
        map.put("payType", paytype);
        map.put("totalAmount", money);
        HttpRequest.registerpost(Balance_rechargeActivity.this, map, MyApplication.PORT + "wallet-provider/api/purse/createOrder", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {
                JSONObject jsonObject = JSON.parseObject(result);
                String code = String.valueOf(jsonObject.getString("code").trim());
                if (code.equals("200")) {
                    JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                    // payId "1" passes the order's "body" string to Alipay, and "2" passes the
                    // parsed "requestMap" to WeChat. Any other value starts no payment.
                    switch (paytype) {
                        case "1":
                            payAliPay(data.getString("body"));
                            break;
                        case "2":
                            payvxPay(JSON.parseObject(data.getString("requestMap")));
                            break;
                    }
                }
            }
        });
    }

    /*
     * 支付宝支付
     * */
    private void payAliPay(final String appPayRequest) {
        // Without Alipay installed, only a toast is shown.
        if (InstallapkUtil.isAliPayInstalled(context)) {
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    AuthTask alipay = new AuthTask(Balance_rechargeActivity.this);
                    // authV2 blocks until the Alipay flow ends, so it runs on its own thread and
                    // posts its result map to mHandler to get back to the main thread.
                    Map<String, String> result = alipay.authV2(appPayRequest, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            CustomToast.INSTANCE.showToast(context, "请先安装支付宝");
        }
    }

    /*
     * 微信支付
     * */
    private void payvxPay(JSONObject data) {
        if (InstallapkUtil.isWeixinAvilible(context)) {
            // Copies partnerid, prepayid, noncestr, timestamp and sign from the server's
            // requestMap into the request. The result comes back later through onReceiveMsg.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            PayReq request = new PayReq();
            request.appId = "YOUR_WX_APP_ID";
            request.partnerId = data.getString("partnerid");
            request.prepayId = data.getString("prepayid");
            request.nonceStr = data.getString("noncestr");
            // Appending "" turns a missing timestamp into the text "null" rather than leaving a
            // null field.
            request.timeStamp = data.getString("timestamp") + "";
            request.packageValue = WX_PACKAGE_VALUE;
            request.sign = data.getString("sign");
            msgApi.sendReq(request);
        } else {
            CustomToast.INSTANCE.showToast(context, "请先安装微信");
        }
    }

    /**
     * 隐藏键盘
     */
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView can return null before the window is built; in that case nothing is hidden
        // or reset.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // A typed amount of zero or less is cleared. A positive one is greyed to show it is no
            // longer being edited, and a touch on the field makes it dark again.
            if (!editmoney.getText().toString().equals("")) {
                if (Integer.valueOf(editmoney.getText().toString()) <= 0) {
                    editmoney.setText("");
                } else {
                    editmoney.setTextColor(Color.parseColor("#999999"));
                }
            }
            editmoney.setCursorVisible(false);//再次点击不显示光标
            editmoney.clearFocus();
        }
    }

    /*
     * 微信支付回调处理
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        // Event type 0 is treated as success and reloads the screen; every other type is treated
        // as failure.
        if (event.getType() == 0) {
            payAmount("1");
            CustomToast.INSTANCE.showToast(this, "支付成功");
        } else {
            CustomToast.INSTANCE.showToast(this, "支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the finished activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }
}
