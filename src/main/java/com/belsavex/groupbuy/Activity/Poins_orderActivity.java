/*
 * Runs a points-redemption checkout. init reads the launch params, balance fetches the user's
 * points, and its success callback passes the balance to update. update posts the order preview,
 * fills in the address, goods and totals, and sets the confirm button's state. addressid, money,
 * goodsList and invoiceId are filled along this chain and read later by createRedeem, so redeeming
 * depends on a preview that has already succeeded. An address picked through the event bus
 * rebuilds the request and reruns the same balance-then-preview chain.
 */
package com.belsavex.groupbuy.Activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.EventAddress;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Points-redemption order screen: loads the user's points balance, then the order preview, and
 * only enables the confirm button when the balance covers the order's total points.
 */
public class Poins_orderActivity extends BaseActivity {

    /**
     * These view fields are assigned from the layout by Poins_orderActivity_ViewBinding and set
     * back to null by its unbind.
     */
    TextView text_num;
    ImageView close_points_order;
    AutoLinearLayout ll_exist_address;
    TextView tv_name;
    TextView tv_phone;
    TextView tv_address;
    AutoLinearLayout ll_no_address;
    TextView goods_name;
    TextView tv_value;
    TextView tv_money;
    TextView text_pointsCost;
    TextView text_mypoints;
    TextView points_true;
    AutoRelativeLayout autorelative;
    ImageView iv_good;

    /**
     * goodsList and invoiceId hold raw JSON text from the launch params and are spliced unchanged
     * into later request bodies. info holds the most recent preview request body.
     */
    private String goodsList = "";
    private String info = "";
    private LoadingDialog loadingDialog;
    private DialogUtil dialogUtil;

    /**
     * addressid comes from the preview response or from an address event and is sent as
     * receiverId. money is the order's points total computed in update; after redeeming it is
     * forwarded as a string.
     */
    private String invoiceId = "";
    private int addressid = 0;
    private int activityType = 0;
    private int money = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_order;
    }


    /**
     * Click handler that the view binding attaches to the close icon, the address block and the
     * confirm button.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_points_order:
                finish();
                break;
            case R.id.ll_exist_address:
                ARouter.getInstance().build("/myservice/add_address_list")
                        .withBoolean("type", true)
                        .navigation();
                break;
            case R.id.points_true:
                if (AppUtil.isFastClick()) {
                    // Redeems only when update last set the sufficient-balance label, compared as
                    // the same literal. When there are too few points the label differs, so a tap
                    // that reaches here does nothing.
                    if (points_true.getText().toString().equals("确认兑换")) {
                        createRedeem();
                    }
                }
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered so onReceive gets address picks; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        dialogUtil = new DialogUtil(this);
        // params must be JSON whose info field is itself JSON text holding goodsList and
        // invoiceId. Its activityType must parse as an integer, otherwise Integer.valueOf throws
        // NumberFormatException.
        String ss = getIntent().getStringExtra("params");

        JSONObject jsonObject = JSON.parseObject(ss);
        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("info"));

        info = jsonObject.getString("info");
        goodsList = jsonObject1.getString("goodsList");
        invoiceId = jsonObject1.getString("invoiceId");
        activityType = Integer.valueOf(jsonObject.getString("activityType"));

        // Starts the balance-then-preview chain, using the info text exactly as it was received as
        // the first preview body.
        balance(info);

    }


    /**
     * 创建积分订单
     */
    public void createRedeem() {
        // Rebuilds the body from the stored goodsList and invoiceId text plus addressid, so it
        // uses the address from the last preview or event. For example, addressid 12 gives
        // receiverId 12.
        info = "{\"goodsList\": " + goodsList + ",\"invoiceId\": " + invoiceId + ",\"receiverId\": " + addressid + "}";
        loadingDialog.loading();
        Map map = new HashMap<>();
        map.put("", info);
        HttpRequest.registerpostJson(this, map, MyApplication.PORT + "order-provider/api/order/createRedeem", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String s, Exception e) {
                JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONObject js = JSON.parseObject(jsonObject.getString("data"));
                    // Only a true result opens the result screen. A 200 response with a false
                    // result just closes the loading dialog and leaves this screen as it is.
                    if (js.getBoolean("result")) {
                        ARouter.getInstance().build("/order/pay_state")
                                .withInt("activityType", activityType)
                                .withString("money", money + "")
                                .withInt("type", 5)
                                .withString("state", "兑换成功")
                                .navigation();
                        // MsgEvent(0) is posted to other subscribers before this screen finishes.
                        EventBus.getDefault().post(new MsgEvent(0));
                        finish();
                    }
                } else {
                    CustomToast.INSTANCE.showToast(Poins_orderActivity.this, jsonObject.getString("message"));
                }
                loadingDialog.cancel();
            }
        });
    }

    /**
     * 我的积分余额
     */
    public void balance(final String info) {
        // The dialog opened here is closed either in the error branch below or at the end of
        // update's callback.
        loadingDialog.loading();
        Map map = new HashMap<>();
        HttpRequest.translateget(this, map, MyApplication.PORT + "wallet-provider/api/points/userBalance", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String s, Exception e) {
                // Ignores any callback whose code is not the 2 passed to the request.
                if (what == 2) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getString("code").trim().equals("200")) {
                        // The balance text goes to update, which parses it with Integer.valueOf,
                        // so it must be an integer string.
                        update(info, jsonObject.getString("data"));
                    } else {
                        loadingDialog.cancel();
                        CustomToast.INSTANCE.showToast(Poins_orderActivity.this, jsonObject.getString("message"));
                    }
                }
            }
        });

    }


    /**
     * 兑换商品确认接口
     */
    public void update(final String info, final String poins) {
        Map map = new HashMap<>();
        map.put("", info);
        HttpRequest.registerpostJson(this, map, MyApplication.PORT + "order-provider/api/order/confirm/goods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String s, Exception e) {
                if (what == 1) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject.getString("code").trim().equals("200")) {

                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));


                        // Stores the server-chosen address id for createRedeem. An address event
                        // replaces it, and the preview that the event reruns replaces it again.
                        addressid = jsonObject1.getInteger("addressId");
                        // Only shows a warning: rendering continues, and the confirm button can
                        // still be enabled.
                        if (jsonObject1.getBoolean("noDeliveryRegion")) {
                            dialogUtil.showOneTip(Poins_orderActivity.this, "亲，该地区含不发货商品，请换个收货地址");
                        }


                        if (jsonObject1.getString("address").isEmpty()) {
                            ll_exist_address.setVisibility(View.GONE);
                            ll_no_address.setVisibility(View.VISIBLE);
                        } else {
                            ll_exist_address.setVisibility(View.VISIBLE);
                            ll_no_address.setVisibility(View.GONE);
                            tv_name.setText(jsonObject1.getString("trueName"));
                            tv_phone.setText(jsonObject1.getString("mobPhone"));
                            tv_address.setText(jsonObject1.getString("address"));
                        }

                        // Only the first goods group and that group's first item are shown and
                        // priced; other groups or items do not affect money.
                        JSONObject jsonObject2 = JSON.parseArray(jsonObject1.getString("goodsGroups")).getJSONObject(0);

                        JSONArray jsonArray1 = JSON.parseArray(jsonObject2.getString("goodsList"));

                        goods_name.setText(jsonArray1.getJSONObject(0).getString("goodsName"));
                        tv_value.setText(jsonArray1.getJSONObject(0).getString("goodsSpec"));

                        // Total points for the first item: pointsCost 80 with goodsAmount 3 gives
                        // money 240. tv_money then shows the unit price 80 and text_pointsCost
                        // shows 240.
                        money = Integer.valueOf(jsonArray1.getJSONObject(0).getString("pointsCost")) * Integer.valueOf(jsonArray1.getJSONObject(0).getString("goodsAmount"));

                        tv_money.setText(jsonArray1.getJSONObject(0).getString("pointsCost") + "积分");
                        text_pointsCost.setText(money + "积分");
                        text_num.setText("x" + Integer.valueOf(jsonArray1.getJSONObject(0).getString("goodsAmount")));

                        // Loads the item image, showing the launcher icon both while loading and
                        // on error.
                        Glide.with(Poins_orderActivity.this)
                                .load(jsonArray1.getJSONObject(0).getString("goodsPropertyImage"))
                                .apply(new RequestOptions()
                                        .error(R.mipmap.ic_launcher)
                                        .placeholder(R.mipmap.ic_launcher))
                                .into(iv_good);

                        text_mypoints.setText(poins + "积分");

                        // Compares the balance against the order total in money, so with amount 2
                        // at 150 each, a balance of 200 does not enable the button.
                        if (Integer.valueOf(poins) >= money) {
                            points_true.setText("确认兑换");
                            // The clickable state and the label together decide whether onClick
                            // will redeem.
                            points_true.setClickable(true);
                            points_true.setBackgroundColor(Color.parseColor("#FF1E1E"));
                            autorelative.setVisibility(View.VISIBLE);
                        } else {
                            points_true.setText("积分不足");
                            points_true.setClickable(false);
                            points_true.setBackgroundColor(Color.parseColor("#CCCCCC"));
                            autorelative.setVisibility(View.GONE);
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(Poins_orderActivity.this, jsonObject.getString("message"));
                    }
                    // Closes the dialog that balance opened, for both success and error responses.
                    loadingDialog.cancel();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onReceive(EventAddress eventAddress) {
        // Only type 1 events change the address. The new id is used both in the rebuilt preview
        // body and as addressid.
        if (eventAddress.getType() == 1) {
            addressid = eventAddress.getId();
            info = "{\"goodsList\": " + goodsList + ",\"invoiceId\": " + invoiceId + ",\"receiverId\": " + eventAddress.getId() + "}";
            // Reruns the balance fetch as well, so the balance and the button state refresh
            // together with the address.
            balance(info);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
