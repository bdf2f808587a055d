/*
 * Runs the checkout screen for an order that already exists. ARouter supplies the order number,
 * amounts and origin flags. init starts a chain of requests: remaining time, then wallet balance,
 * then payment channels, each started only from the previous request's success callback. The
 * channel picked in the list decides what the confirm button does: ask for the wallet password,
 * open the WeChat mini program, or send a server payment request whose reply opens WeChat, Alipay
 * or the unified pay plugin. Results come back through mHandler, EventBus events, or a server
 * query in onResume, and each one ends in paysuccess or payfail.
 */
package com.belsavex.groupbuy.Activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.AuthTask;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.belsavex.groupbuy.Adapter.PayTyepAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Bean.PayBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.EventMessage;
import com.belsavex.groupbuy.Model.OrderAllEvent;
import com.belsavex.groupbuy.Model.PayType;
import com.belsavex.groupbuy.Model.SwitchEvent;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CountDownDatarUtils;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.PayResult;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wega.library.loadingDialog.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

@Route(path = "/order/confirm_pay")
public class ConfirmPayActivity extends BaseActivity {

    /**
     * Payment number for the order. It is shown in tv_num and sent to the server as payNo,
     * paymentSn or paySn depending on the request.
     */
    @Autowired(name = "order")
    String payorder;
    /**
     * Amount to pay. getData compares it against the wallet balance, and it is passed on to the
     * result screen and the mini-program path.
     */
    @Autowired(name = "money")
    String money;

    /**
     * Origin flag. getDate sends payNo for 1 or 2 and orderNo for anything else. endRout,
     * payOverTime and endfinish branch on 1, 3 and 4.
     */
    @Autowired(name = "type")
    int type;

    @Autowired(name = "goodsId")
    int goodsId;

    /**
     * Shown as the order total in tv_money whenever activityType is not 1.
     */
    @Autowired(name = "allmoney")
    String allMoney;

    @Autowired(name = "orderNo")
    String orderNo;

    /**
     * A value of 1 shows money in both amount labels. A value of 4 sends a successful payment to
     * CollageActivity instead of the result route.
     */
    @Autowired(name="activityType")
    int activityType ;

    @Autowired(name="goodsPropertyImage")
    String goodsPropertyImage;

    @BindView(R.id.autorelative) AutoRelativeLayout autorelative;
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;


    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_money) TextView tv_money;
    @BindView(R.id.tv_pay_money) TextView tv_pay_money;
    @BindView(R.id.tv_num) TextView tv_num;
    @BindView(R.id.listView) ListView listView;

    /**
     * Renders list by reference, so each change to list needs notifyDataSetChanged before the rows
     * update.
     */
    private PayTyepAdapter adapter;

    /**
     * The what code that the Alipay thread uses when posting its result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Source of the login token that is appended to the mini-program path.
     */
    private SharedPreferencesHelper shared ;

    private DialogUtil dialogUtil ;

    private LoadingDialog loadingDialog;

    /**
     * Set only through setOvertime. Once true, the pay button shows a timeout dialog instead of
     * starting any payment.
     */
    private boolean overtime = false ;




    /**
     * Payment channels from getData. The list is cleared and refilled on each successful load and
     * shared with the adapter and the click listener.
     */
    private List<PayType> list = new ArrayList<>();

    @Override
    protected void init(Bundle savedInstanceState) {

        // The token that onClick puts in the mini-program path is read from this preference file.
        shared = new SharedPreferencesHelper(this, "jumigroup");

        //顶部栏上边距设为导航栏高度
        AutoLinearLayout.LayoutParams p1 = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the title bar down by the navigation bar height.
        p1.setMargins(0, getNavigationBarHeight(this), 0, 0);
        autorelative.setLayoutParams(p1);

        // 注入参数
        ARouter.getInstance().inject(this);

        // 给事件订阅者(一定要加入 注册)
        EventBus.getDefault().register(this);

        // The payment request shows this loading dialog, and it is cancelled in both branches of
        // the reply.
        loadingDialog = new LoadingDialog(this);

        dialogUtil = new DialogUtil(this);

        title_name.setText("剩余支付时间");

        // For activityType 1 both labels show money. Otherwise tv_money shows allMoney and
        // tv_pay_money shows money, for example a total of 100.00 with 30.00 payable.
        if(activityType==1)
        {
            tv_money.setText("¥" + money) ;
            tv_pay_money.setText("¥" + money);
        }else {
            tv_money.setText("¥" + allMoney) ;
            tv_pay_money.setText("¥" + money);
        }

        tv_num.setText(payorder);


        adapter = new PayTyepAdapter(this, list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with istrue false are the wallet row when the balance is short. Taps on
                // them are ignored, so the selection and pay never point at them.
                if (list.get(position).isIstrue()) {
                    for (int i = 0; i < list.size(); i++) {
                        if (position == i) {
                            list.get(i).setSelect(true);
                        } else {
                            list.get(i).setSelect(false);
                        }
                    }
                    // pay keeps the channel code string that onClick and onResume read. payType
                    // keeps the numeric id.
                    pay = list.get(position).getPayType();
                    payType = list.get(position).getPayId();
                    adapter.notifyDataSetChanged();
                }
            }
        });

        // Runs after ARouter injection, because it reads type, payorder and orderNo.
        getDate();

        // The password entered in the wallet dialog goes straight to pay with the selected
        // channel. The dialog is passed along so it is closed once the server replies.
        dialogUtil.setPaypasswordClickListener(new DialogUtil.PaypasswordClickListener() {
            @Override
            public void onItemClick(View view, String paypsd, Dialog dialogone) {
                pay(pay, payorder, "示例商城购", paypsd, dialogone);
            }
        });
        // Confirming this dialog leaves the screen by way of payOverTime.
        dialogUtil.setBangdingClickListener(new DialogUtil.BangdingClickListener() {
            @Override
            public void ondialogClick(View v, Dialog dialog) {
                payOverTime() ;
                dialog.dismiss();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_pay;
    }


    public void getDate()
    {
        Map<String, Object> param = new HashMap<>();
        // For type 1 or 2 the time is looked up by payment number. Any other type uses orderNo.
        if(type ==1 || type ==2 ) {
            param.put("payNo", payorder);
        }else {
            param.put("orderNo", orderNo);

        }
        HttpRequest.translateget(this, param, MyApplication.PORT + "order-provider/api/order/remainSeconds", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultJson);

                switch (jsonObject.getString("code").trim()) {
                    case "200":
                        com.alibaba.fastjson.JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // The server returns seconds and the timer needs milliseconds, so 900 s
                        // becomes 900000 ms.
                        long time = jsonObject1.getLong("remainSeconds")*1000L;
                        initTimer(time);
                        // The balance request runs only after a 200 reply. Any other code leaves
                        // the timer unstarted and the channel list empty.
                        balance();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void balance()
    {
        Map<String, Object> param = new HashMap<>();
        HttpRequest.registerpost(this, param, MyApplication.PORT + "wallet-provider/api/purse/balance", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultJson);

                switch (jsonObject.getString("code").trim()) {
                    case "200":
                        // The balance arrives as a string and is parsed to Double before it is
                        // compared with money.
                        Double data = Double.valueOf(jsonObject.getString("data"));
                        getData(data);

                        break;
                    default:
                        CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, jsonObject.getString("message"));
                        break;
                }
            }
        });
    }

    public void getData(Double data) {

        DecimalFormat df = new DecimalFormat("#.00");


        Map<String, Object> param = new HashMap<>();
        // Sent as the client type for the channel list request.
        param.put("clientType", 1);

        HttpRequest.registerpost(this, param, MyApplication.PORT + "order-provider/api/order/getPayType", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultJson);

                switch (jsonObject.getString("code").trim()) {
                    case "200":
                        // Clearing first keeps a repeated load from adding the same channels
                        // twice.
                        list.clear();
                        com.alibaba.fastjson.JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                        if (jsonArray != null && jsonArray.size() > 0) {

                            for (int i = 0; i < jsonArray.size(); i++) {
                                PayType payType = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(), PayType.class);
                                // The wallet row is enabled only when the balance covers money.
                                // With a balance of 50.129 and money of 60, its text reads
                                // 余额不足，可用余额 ¥50.12 and it cannot be selected.
                                if (jsonArray.getJSONObject(i).getString("payType").equals("PURSE_PAY")) {
                                    if (data >= Double.valueOf(money)) {
                                        // The balance is shown truncated to two decimals
                                        // (ROUND_DOWN), so 50.129 is shown as 50.12.
                                        payType.setBalance("可用余额 ¥" + new BigDecimal(data).setScale(2,BigDecimal.ROUND_DOWN));
                                        payType.setIstrue(true);
                                    } else {
                                        payType.setBalance("余额不足，可用余额 ¥" + new BigDecimal(data).setScale(2,BigDecimal.ROUND_DOWN));
                                        payType.setIstrue(false);
                                    }
                                } else {
                                    // Every channel other than the wallet is selectable and has no
                                    // balance text.
                                    payType.setBalance("");
                                    payType.setIstrue(true);
                                }

                                list.add(payType);
                            }
                            adapter.notifyDataSetChanged();


                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button, so type 1 also reopens the order list.
        super.onBackPressed();
        endfinish();
    }

    @OnClick({R.id.title_close,R.id.tv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                endfinish();
                break;
           case R.id.tv_add:
                // The timeout check comes first, so a timed-out order cannot reach any payment
                // path.
                if (overtime) {
                    dialogUtil.showOneDialog(ConfirmPayActivity.this, "提示", "当前订单已超时，无法支付，请重新下单", "确定");
                } else {
                    // pay starts as "". With nothing selected the click falls through to pay(""),
                    // which shows the choose-a-method toast and returns.
                    if (pay.equals("PURSE_PAY"))
                    {
                        existPayPwd();
                    }else {
                        if(pay.equals("NET_WX_PAY"))
                        {
                            // Builds a mini-program page path with the payment number, order
                            // number, amount, channel, subject and token as query parameters.
                            String mApplet = "subPack/public/pages/pay/pay?payNo="+payorder+"&orderNo="+orderNo+"&hadPayMoney="+money+"&payChannel="+"NET_WX_PAY&subject="+"示例商城购"+"&token="+shared.getSharedPreference("token","").toString();

                            // This channel makes no server payment request from the app. The
                            // result is checked later by orderQuery in onResume.
                            newpayvxPay(mApplet);

                        }else {
                            // Every other channel, including an empty one, goes through the server
                            // payment request with no password and no dialog.
                            pay(pay,payorder,"示例商城购","",null);
                        }

                    }
                }

                break;
        }
    }
    public void setOvertime()
    {
        overtime =true;
    }
    /**
     * Closes the screens that led here. Type 1 closes the cart, type 3 the order list, and type 4
     * both the order list and the order detail. Any other type only finishes this screen.
     */
    public void endRout()
    {
        if(type==1)
        {
            AppManager.getInstance().finishActivity(ShopCartActivity.class);

        }else  if(type==3)
        {
            AppManager.getInstance().finishActivity(AllOrderActivity.class);

        }else  if(type==4)
        {
            AppManager.getInstance().finishActivity(AllOrderActivity.class);
            AppManager.getInstance().finishActivity(OrderDetailStateActivity.class);

        }
        finish();
    }


    /**
     * The timeout exit. Type 1 swaps the cart for the order list, type 3 posts OrderAllEvent, and
     * type 4 closes the detail screen and posts OrderAllEvent.
     */
    public void payOverTime()
    {
        if(type==1)
        {
            AppManager.getInstance().finishActivity(ShopCartActivity.class);
            ARouter.getInstance().build("/order/all_order").navigation();

        }else  if(type==3)
        {
            EventBus.getDefault().post(new OrderAllEvent());


        }else  if(type==4)
        {
            AppManager.getInstance().finishActivity(OrderDetailStateActivity.class);

            EventBus.getDefault().post(new OrderAllEvent());

        }
        finish();



    }
    /**
     * Only type 1 does extra work here: it closes the cart, opens the order list and posts
     * SwitchEvent.
     */
    public void endfinish()
    {
        if(type==1)
        {
            AppManager.getInstance().finishActivity(ShopCartActivity.class);
            ARouter.getInstance().build("/order/all_order").navigation();

            EventBus.getDefault().post(new SwitchEvent());

        }
        finish();

    }

    public void initTimer(long time) {
        // Counts down from the server's remaining time in 1000 ms ticks and writes the result into
        // tv_time.
        CountDownDatarUtils countDownDatarUtils = new CountDownDatarUtils(tv_time, time, 1000,ConfirmPayActivity.this);
        countDownDatarUtils.start();
    }

    public void existPayPwd() {
        Map<String, Object> param = new HashMap<>();

        HttpRequest.translateget(this, param, MyApplication.PORT + "member-provider/api/userinfo/existPayPwd", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")) {

                    // A data value of "0" opens the set-password dialog. Anything else opens the
                    // password entry dialog, whose listener in init calls pay.
                    if (jsonObject.getString("data").equals("0")) {
                        dialogUtil.dialog_setpaypasd(ConfirmPayActivity.this);
                    } else {
                        dialogUtil.dialogpaypsd(ConfirmPayActivity.this);
                    }

                } else {
                    CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, jsonObject.getString("message"));

                }

            }
        });
    }

    public void pay(String payChannel, String order, String subject, String payPwd, Dialog dialogone) {
        // An empty channel stops here, before the loading dialog and before any request is sent.
        if (payChannel.isEmpty()) {
            CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, "请选择支付方式");
            return;

        }
        loadingDialog.loading();
        Map<String, Object> param = new HashMap<>();
        param.put("payChannel", payChannel);
        param.put("paymentSn", order);
        param.put("orderNo", orderNo);
        param.put("subject", subject);
        param.put("payPwd", payPwd);
        HttpRequest.registerpost(this, param, MyApplication.PORT + "order-provider/api/order/payment", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {


                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultJson);

                if (jsonObject.getString("code").trim().equals("200")) {

                    loadingDialog.cancel();
                    com.alibaba.fastjson.JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                    // The reply field used depends on the channel: requestMap for WX_PAY, body for
                    // ALI_PAY, appPayRequest for NET_ALI_PAY. The two wallet channels finish on
                    // the server, so success is shown at once. Unknown channels do nothing.
                    switch (payChannel) {
                        case "WX_PAY":
                            payvxPay(JSON.parseObject(jsonObject1.getString("requestMap")));
                            break;
                        case "ALI_PAY":
                            String aliPay = jsonObject1.getString("body");
                            payAliPay(aliPay);

                            break;
                        case "PURSE_PAY":
                            paysuccess();
                            break;
                        case "BALANCE_PAY":
                            paysuccess();

                            break;
                        case "NET_ALI_PAY":
                            String newAliPay = jsonObject1.getString("appPayRequest");

                            newpayAliPay(newAliPay);
                            break;

                        default:
                            break;
                    }


                } else {
                    loadingDialog.cancel();
                    // Only a BALANCE_PAY failure opens the result screen. Other failures show the
                    // server message and keep this screen open so the user can retry.
                    if(payChannel.equals("BALANCE_PAY"))
                    {
                        payfail();
                    }else {
                        CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, jsonObject.getString("message"));
                    }



                }
                // Closes the password dialog whatever the outcome. Non-password paths pass null,
                // so nothing happens for them.
                if (dialogone != null) {
                    dialogone.dismiss();
                }

            }
        });
    }


    public void paysuccess() {
        // For activityType 4, success opens CollageActivity with orderNo, goodsId as a string and
        // the image. Every other value opens the result route marked 支付成功.
        if (activityType == 4) {

            Intent itent = new Intent();
            itent.setClass(this, CollageActivity.class);
            itent.putExtra("orderNo", orderNo);
            itent.putExtra("goodsId", "" + goodsId);
            itent.putExtra("goodsPropertyImage", goodsPropertyImage);
            startActivity(itent);
        } else {
            ARouter.getInstance().build("/order/pay_state").withString("money", money).withInt("activityType", activityType).withInt("type", type).withString("payNo", payorder).withString("state",  "支付成功").navigation();


        }
        // Runs on both branches, so this screen and its origin screens close after success.
        endRout();
    }

    public void payfail() {
        // Same route and extras as success, but with the state 支付失败.
        ARouter.getInstance().build("/order/pay_state").withString("money", money).withInt("activityType", activityType).withInt("type", type).withString("payNo", payorder).withString("state",  "支付失败").navigation();
        endRout();

    }

    /**
     * Written by the list click. orderQuery's String parameter of the same name hides it inside
     * that method.
     */
    private int payType;
    /**
     * Channel code of the selected row. An empty string means no row is selected.
     */
    private String pay = "";
    /**
     * Set after the mini program or the unified pay plugin is launched, so that coming back to
     * this screen triggers a server check.
     */
    private boolean payStarted = false;

    @Override
    protected void onResume() {
        super.onResume();
        // On return from the external app, NET_ALI_PAY is checked with code "10" and NET_WX_PAY
        // with code "11". Other channels and a false payStarted skip the query.
        if (payStarted && pay.equals("NET_ALI_PAY")) {
            String payType = "10";
            orderQuery(payType, true);
        } else if (payStarted && pay.equals("NET_WX_PAY")) {
            String payType = "11";
            orderQuery(payType, true);
        }
    }

    public void orderQuery(String payType, boolean istrue) {
        Map<String, Object> param = new HashMap<>();
        param.put("paySn", payorder);
        param.put("payType", payType);
        HttpRequest.translateget(this, param, MyApplication.PORT + "order-provider/api/order/orderQuery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {

                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")) {
                    com.alibaba.fastjson.JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    // A true result is treated as paid. Otherwise, on the first check (istrue),
                    // the user is asked whether they paid.
                    if (jsonObject1.getBoolean("result")) {
                        paysuccess();
                    } else {
                        if (istrue) {
                            dialogUtil.paystatusdialog(ConfirmPayActivity.this, "提示", "您确定已经完成了支付操作？", "确定", "取消", "false", Gravity.CENTER, false);
                            dialogUtil.setPaystatusClickListener(new DialogUtil.PaystatusClickListener() {
                                @Override
                                public void onbuttrueClick(View view, Dialog dialog) {
                                    // Both buttons run the check again with istrue false, so a
                                    // second unpaid answer goes to payfail instead of showing the
                                    // dialog again.
                                    orderQuery(payType, false);
                                    dialog.dismiss();

                                }

                                @Override
                                public void onbutfalseClick(View view, Dialog dialog) {
                                    orderQuery(payType, false);
                                    dialog.dismiss();

                                }
                            });
                        } else {
                            payfail();
                        }
                    }
                } else {
                    // A non-200 reply follows the same two-step path as an unpaid result: the
                    // dialog on the first check, payfail on the second.
                    if (istrue) {
                        dialogUtil.paystatusdialog(ConfirmPayActivity.this, "提示", "您确定已经完成了支付操作？", "确定", "取消", "false", Gravity.CENTER, false);
                        dialogUtil.setPaystatusClickListener(new DialogUtil.PaystatusClickListener() {
                            @Override
                            public void onbuttrueClick(View view, Dialog dialog) {
                                orderQuery(payType, false);
                                dialog.dismiss();

                            }

                            @Override
                            public void onbutfalseClick(View view, Dialog dialog) {
                                orderQuery(payType, false);
                                dialog.dismiss();

                            }
                        });
                    } else {
                        payfail();
                    }
                }


            }
        });
        // Reset as soon as the request is sent, before the reply arrives. A later onResume will
        // not query again, and the user must pick a channel again to pay.
        pay = "";
        payStarted = false;

    }


    /***微信支付****/
    private void payvxPay(com.alibaba.fastjson.JSONObject data) {

        // Without WeChat installed, only a toast is shown and nothing is sent.
        if (InstallapkUtil.isWeixinAvilible(ConfirmPayActivity.this)) {

            IWXAPI api = WXAPIFactory.createWXAPI(ConfirmPayActivity.this, "YOUR_WECHAT_APP_ID"); //第二个参数是appId 填写签名的信息
            PayReq request = new PayReq();

            // Must match the app id given to createWXAPI above.
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = data.getString("partnerid");
            request.prepayId = data.getString("prepayid");
            request.nonceStr = data.getString("noncestr");
            // timeStamp is a String field, so the value is taken as text.
            request.timeStamp = data.getString("timestamp") + "";
            // Fixed package value for an app payment request. The other fields are copied from the
            // server's requestMap.
            request.packageValue = "Sign=WXPay";
            request.sign = data.getString("sign");
            api.sendReq(request);

        } else {
            CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, "请先安装微信");
        }


    }

    /***微信支付****/

    /***新微信小程序支付****/

    private void newpayvxPay(String path) {

        if (InstallapkUtil.isWeixinAvilible(ConfirmPayActivity.this)) {
            IWXAPI api = WXAPIFactory.createWXAPI(ConfirmPayActivity.this, "YOUR_WECHAT_APP_ID"); //第二个参数是appId 填写签名的信息

            // Opens the mini program at the given path. userName and miniprogramType come from
            // MyApplication.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = MyApplication.appletApi; // 填小程序原始id
            req.path = path;                           //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = MyApplication.miniprogramType;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
            // Set only after sendReq. If WeChat is missing, payStarted stays false and onResume
            // runs no query.
            payStarted = true;


        } else {
            CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, "请先安装微信");
        }


    }

    /***新微信小程序支付****/


    /**
     * 支付宝支付业务
     *
     * @param appinfo
     */
    private void payAliPay(final String appinfo) {
        // Without Alipay installed, only a toast is shown.
        if (InstallapkUtil.isAliPayInstalled(ConfirmPayActivity.this)) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    AuthTask aliPay = new AuthTask(ConfirmPayActivity.this);
                    // authV2 is called on a worker thread, and its result map reaches the UI
                    // through mHandler with SDK_PAY_FLAG.
                    Map<String, String> result = aliPay.authV2(appinfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            // The worker thread cannot touch views itself, so everything after authV2 goes through
            // mHandler.
            payThread.start();
        } else {
            CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, "请先安装支付宝");
        }
    }
    /**
     * 支付宝支付业务
     * @param appinfo
     */
    public void newpayAliPay(final String appinfo) {
        if (InstallapkUtil.isAliPayInstalled(ConfirmPayActivity.this)) {

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // The server's appPayRequest string is forwarded unchanged as payData.
                    UnifyPayRequest msg = new UnifyPayRequest();
                    msg.payChannel="02";//02-支付宝支付
                    msg.payData = appinfo;
                    UnifyPayPlugin.getInstance(ConfirmPayActivity.this).sendPayRequest(msg);
                }
            };
            // Set before the thread starts, so returning to the screen triggers orderQuery
            // whatever the plugin reports.
            payStarted = true;

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            CustomToast.INSTANCE.showToast(ConfirmPayActivity.this, "请先安装支付宝");
        }
    }


    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * call paysuccess and payfail.
     */
    private android.os.Handler mHandler = new android.os.Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only the status "9000" counts as success. Any other status, including null
                    // (TextUtils.equals accepts null), goes to payfail.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paysuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。

                        payfail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    //支付结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage event) {
        // Type 0 is treated as success and every other type as failure.
        switch (event.getType()) {
            case 0:
                paysuccess();
                break;
            default:
                payfail();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(PayBean event) {
        String status =event.getStatus() ;
        // Only the exact status "success" counts. Any other string goes to payfail.
        if(status.equals("success"))
        {
            paysuccess();
        }else {
            payfail();
        }

    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in init, so this activity stops receiving payment events
        // once it is destroyed.
        super.onDestroy();
        // 取消EventBus的注册
        EventBus.getDefault().unregister(this);
    }

}
