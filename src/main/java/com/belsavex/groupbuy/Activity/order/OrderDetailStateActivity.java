/*
 * Shows one order's details and runs the actions a user can take on it. getDetail posts the order
 * number to the order-info endpoint, keeps the first returned row in bean, and fills the price
 * rows, the group-buy panel and the three action buttons tv_1, tv_2 and tv_3, whose labels depend
 * on order status, the points flag and per-goods flags. onClick and the popup menu choose what to
 * do by reading those labels, so the text set in getDetail is what links rendering to actions.
 * Cancel, delete and confirm requests post OrdeListRushEvent, which this activity also subscribes
 * to and answers by reloading. A separate location flow asks for permission, locates once and
 * uploads the address.
 */
package com.belsavex.groupbuy.Activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.barnettwong.dragfloatactionbuttonlibrary.view.DragFloatActionButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.aftersale.ApplyRefundGoodActivity;
import com.belsavex.groupbuy.Adapter.OrderGoodDetailAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrdeListRushEvent;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.Model.OrderState;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.MyCountDownTimerlefttime;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.view.ChildListView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Click handlers and the popup read the order from bean, so they assume at least one getDetail
 * response with rows has already arrived; each later response replaces bean and rewrites the views
 * it touches.
 */
public class OrderDetailStateActivity extends BaseActivity {
    AutoRelativeLayout autorelative, autorela;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.bt)
    DragFloatActionButton bt;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.clv)
    ChildListView clv;
    @BindView(R.id.rl_good_price)
    RelativeLayout rl_good_price;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_yunfei)
    TextView tv_yunfei;
    @BindView(R.id.tv_yunfei_content)
    TextView tv_yunfei_content;
    @BindView(R.id.tv_sheng)
    TextView tv_sheng;
    @BindView(R.id.tv_sheng_content)
    TextView tv_sheng_content;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;
    @BindView(R.id.tv_pay_content)
    TextView tv_pay_content;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_order_creat)
    TextView tv_order_creat;
    @BindView(R.id.tv_order_pay)
    TextView tv_order_pay;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    @BindView(R.id.autolinear)
    AutoLinearLayout autolinear;
    @BindView(R.id.view)
    View vv;
    @BindView(R.id.tv_remake)
    TextView tv_remake;

    @BindView(R.id.auto_context)
    AutoRelativeLayout auto_context;

    @BindView(R.id.auto_useFullReduceAmount)
    AutoRelativeLayout auto_useFullReduceAmount;
    @BindView(R.id.text_useFullReduceAmount)
    TextView text_useFullReduceAmount;
    @BindView(R.id.view_useFullReduceAmount)
    View vv_useFullReduceAmount;


    @BindView(R.id.autouseCashCouponAmount)
    AutoRelativeLayout autouseCashCouponAmount;
    @BindView(R.id.text_useCashCouponAmount)
    TextView text_useCashCouponAmount;
    @BindView(R.id.view_useCashCouponAmount)
    View vv_useCashCouponAmount;

    @BindView(R.id.auto_halfPriceDiscountAmount)
    AutoLinearLayout auto_halfPriceDiscountAmount;
    @BindView(R.id.text_halfPriceDiscountAmount)
    TextView text_halfPriceDiscountAmount;

    @BindView(R.id.auto_pointDeductedAmount)
    AutoLinearLayout auto_pointDeductedAmount;
    @BindView(R.id.text_pointDeductedAmount)
    TextView text_pointDeductedAmount;

    @BindView(R.id.spellgroup)
    AutoLinearLayout spellgroup;
    @BindView(R.id.img_1)
    CircleImageView img_1;
    @BindView(R.id.img_2)
    CircleImageView img_2;
    @BindView(R.id.img_3)
    CircleImageView img_3;
    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.text_unPaidCount)
    TextView text_unPaidCount;
    @BindView(R.id.text_invite)
    TextView text_invite;

    /**
     * Goods of the last loaded order, replaced on every getDetail; the pay branches read it to
     * tell whether the order is a single free-goods item.
     */
    private List<OrderBean.GoodsListBean> list = new ArrayList<>();
    private OrderGoodDetailAdapter adapter;

    /**
     * Last order row parsed from the info response; the source of every amount, status and flag
     * the buttons and popup use.
     */
    private OrderBean bean;

    /**
     * Order number sent as orderSn by getDetail; first injected from the "ordernum" extra, then
     * replaced by the push payload's "order" field when the screen is opened from a notification.
     */
    @Autowired
    String ordernum;

    /**
     * Starts as the "isSpellGroupOrder" extra, but each getDetail overwrites it with the
     * response's isXcxSpellGroupOrder; a value of "1" makes both pay buttons send activityType 4.
     */
    @Autowired(name = "isSpellGroupOrder")
    String isSpellGroupOrder1;

    /**
     * Countdown started only for a group still in status "1" with positive leftTime; it writes
     * into text_unPaidCount.
     */
    private MyCountDownTimerlefttime myCountDownTimerleft;

    /**
     * Three avatar slots, so at most three group members are ever drawn whatever the member count.
     */
    private CircleImageView[] cirimg;
    private JSONObject spellGroup;
    /**
     * Group order number from the last response; used only to build the invite share path.
     */
    private String spellGroupOrderNo = "";

    /**
     * goodsId, spuId and goodsPropertyImage come from the first goods item of the last loaded
     * order and are passed on to the pay screen, the share path and the goods detail page.
     */
    private int goodsId = 0;
    private int spuId = 0;
    private String goodsPropertyImage = "";
    private String orderNo = "";

    /**
     * Helper for the one-button tip, the split-order chooser and the share sheet.
     */
    private DialogUtil dialogUtil;
    /**
     * Preferences file "jumigroup"; read here for uid and written with location results and the
     * location-dialog flag.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    @BindView(R.id.autore)
    AutoRelativeLayout autore;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_state;
    }

    /**
     * Order matters: EventBus registers first, ARouter injects ordernum and isSpellGroupOrder1,
     * and only then handleOpenClick runs, which may override ordernum from a push payload before
     * making the first getDetail call.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        EventBus.getDefault().register(this);
        AutoLinearLayout.LayoutParams gl = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gl.setMargins(0, getNavigationBarHeight(OrderDetailStateActivity.this), 0, 0);
        autorelative.setLayoutParams(gl);


        // Pushes autore down by getNavigationBarHeight so the header starts below that offset; the
        // params are built fresh rather than edited in place.
        AutoLinearLayout.LayoutParams gl1 = new AutoLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        gl1.setMargins(0, getNavigationBarHeight(OrderDetailStateActivity.this), 0, 0);
        autore.setLayoutParams(gl1);

        // Must run before handleOpenClick, otherwise a notification's order number would be
        // overwritten by the intent extra instead of the other way round.
        ARouter.getInstance().inject(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        dialogUtil = new DialogUtil(this);
        // Built here and not at field declaration because field initializers run at construction,
        // before any view is bound, and would store nulls.
        cirimg = new CircleImageView[]{img_1, img_2, img_3};
        // Reads any notification payload and triggers the first detail load in either branch.
        handleOpenClick();
        clv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        // The floating cart button is shown only after a successful add-to-cart; tapping it closes
        // the activity AppManager treats as current and opens the cart route.
        bt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AppManager.getInstance().finishActivity();
                ARouter.getInstance().build("/order/shop_cart").navigation();

            }
        });
    }

    //取消订单
    private void cancleOrder(String ordernum1) {
        // Posts orderSn to the cancel endpoint. A 200 code with data true toasts, posts
        // OrdeListRushEvent and reloads; since this activity subscribes to that event as well,
        // getDetail runs once directly and once more through onEvent.
        Map map = new HashMap();
        map.put("orderSn", ordernum1);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/order/cancel", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject jsonbean = JSON.parseObject(resultString);
                // The code string is trimmed before comparing, so " 200" still counts as success;
                // any other code shows the server's message.
                if (jsonbean.getString("code").trim().equals("200")) {
                    if (jsonbean.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, "取消订单成功！");
                        EventBus.getDefault().post(new OrdeListRushEvent());
                        getDetail();
                    } else {
                        CustomToast.INSTANCE.showToast(BaseActivity.context, "取消订单失败！");
                    }
                } else {
                    CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, jsonbean.getString("message"));
                }
            }
        });
    }

    //删除订单
    private void deleteOrder(String ordernum1) {
        // Deletes the order. Only a 200 code with data true closes the screen, notifies order
        // lists and toasts; a 200 with false data does nothing visible.
        Map map = new HashMap();
        map.put("orderSn", ordernum1);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/order/delete", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject jsonbean = JSON.parseObject(resultString);
                if (jsonbean.getString("code").trim().equals("200")) {
                    if (jsonbean.getBoolean("data")) {
                        finish();
                        EventBus.getDefault().post(new OrdeListRushEvent());
                        CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, "删除成功！");
                    }
                } else {
                    CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, jsonbean.getString("message"));
                }
            }
        });
    }

    /**
     * Asks for a pay number for order, then opens the confirm-pay route with that number as
     * "order". Every other extra is copied from jsonbean, which must hold orderNo,
     * goodsPropertyImage, goodsId, activityType, money and allmoney; the two getInteger values are
     * unboxed for withInt, so they must be present.
     */
    public void getPayNo(String order, JSONObject jsonbean) {
        Map map = new HashMap();
        map.put("orderNo", order);
        HttpRequest.translateget(this, map, MyApplication.PORT + "order-provider/api/order/getPayNo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject result = JSON.parseObject(resultString);
                if (result.getString("code").trim().equals("200")) {
                    ARouter.getInstance().build("/order/confirm_pay")
                            .withString("order", result.getString("data"))
                            .withString("orderNo", jsonbean.getString("orderNo"))
                            .withInt("type", 4)
                            .withString("goodsPropertyImage", jsonbean.getString("goodsPropertyImage"))
                            .withInt("goodsId", jsonbean.getInteger("goodsId"))
                            .withInt("activityType", jsonbean.getInteger("activityType"))
                            .withString("money", jsonbean.getString("money"))
                            .withString("allmoney", jsonbean.getString("allmoney"))
                            .navigation();
                } else {
                    CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, result.getString("message"));
                }
            }
        }
        );
    }

    private void addShopCart(final List<OrderBean.GoodsListBean> list) {
        // Collects goods ids in list order, keeping duplicates; for goods ids 11 and 12 the body
        // becomes {"goodsIds": [11,12]}.
        int[] intarr = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            intarr[i] = list.get(i).getGoodsId();
        }
        String json = "{\"goodsIds\": " + new Gson().toJson(intarr) + "}";
        Map map = new HashMap();
        // The whole JSON body goes in as the single map entry for registerpostJson to send.
        map.put("", json);
        HttpRequest.registerpostJson(this, map, MyApplication.PORT + "order-provider/api/order/shopping-cart/add-list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject jsonbean = JSON.parseObject(resultString);
                // Success with data true reveals bt, the floating button that leads to the cart;
                // code 600 shows a one-button tip dialog instead of a toast.
                if (jsonbean.getString("code").trim().equals("200")) {
                    if (jsonbean.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, "购物车添加成功");
                        bt.setVisibility(View.VISIBLE);
                    } else {
                        CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, jsonbean.getString("message"));
                    }
                } else if (jsonbean.getString("code").trim().equals("600")) {
                    dialogUtil.showOneTip(OrderDetailStateActivity.this, jsonbean.getString("message"));
                } else {
                    CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, jsonbean.getString("message"));
                }
            }
        });
    }

    /**
     * Loads the order named by ordernum and redraws the whole screen from the first row. It runs
     * on open, after cancel and confirm, on every OrdeListRushEvent and on a "lefttime" MsgEvent,
     * so each step below must be safe to repeat on an already filled screen.
     */
    public void getDetail() {
            Map map = new HashMap();
            map.put("orderSn", ordernum);
            HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/order/info/list", 1, new OnHttpResponseListener() {
                @Override
                public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                    JSONObject jsonbean = JSON.parseObject(resultString);
                    // Any code other than 200 leaves the screen unchanged; a missing or empty rows
                    // array shows the deleted-order error layout instead.
                    if (jsonbean.getString("code").trim().equals("200")) {
                        JSONArray js = jsonbean.getJSONArray("rows");
                        if (js!=null&&js.size() > 0) {
                            // Only the first row is used even if the response holds more.
                            bean = js.getObject(0, OrderBean.class);
                            tv_name.setText(bean.getReceiverName());
                            tv_phone.setText(bean.getReceiverPhone());
                            tv_address.setText(bean.getReceiverAddress());
                            // Two fixed decimals for BigDecimal amounts: 8 becomes "8.00", 12.5
                            // becomes "12.50".
                            DecimalFormat df = new DecimalFormat("0.00");
                            tv_remake.setText(bean.getRemarks());
                            tv_order_num.setText("订单编号：" + bean.getOrderNo());
                            tv_order_creat.setText("创建时间：" + bean.getCreateTime());
                            // These amounts arrive as strings and are parsed with Double.valueOf;
                            // a row and its divider appear only above zero, so "5.00" shows
                            // "-¥5.00" and "0" hides both.
                            if (Double.valueOf(bean.getUseFullReduceAmount()) > 0) {
                                auto_useFullReduceAmount.setVisibility(View.VISIBLE);
                                vv_useFullReduceAmount.setVisibility(View.VISIBLE);
                                text_useFullReduceAmount.setText("-¥" + bean.getUseFullReduceAmount());
                            } else {
                                vv_useFullReduceAmount.setVisibility(View.GONE);
                                auto_useFullReduceAmount.setVisibility(View.GONE);
                            }
                            if (Double.valueOf(bean.getHalfPriceDiscountAmount()) > 0) {
                                auto_halfPriceDiscountAmount.setVisibility(View.VISIBLE);

                                text_halfPriceDiscountAmount.setText("-¥" + bean.getHalfPriceDiscountAmount());
                            } else {
                                auto_halfPriceDiscountAmount.setVisibility(View.GONE);
                            }
                            // Needs both a positive deducted amount and a positive points count.
                            // For pointDeduct "150.0" and amount "1.50" the text reads
                            // "150积分抵¥1.50", since intValue drops the fraction; otherwise the row
                            // says no points were used and keeps its visibility.
                            if (Double.valueOf(bean.getPointDeductedAmount()) > 0 && Double.valueOf(bean.getPointDeduct()) > 0) {
                                auto_pointDeductedAmount.setVisibility(View.VISIBLE);
                                text_pointDeductedAmount.setText(Double.valueOf(bean.getPointDeduct()).intValue() + "积分抵" + "¥" + bean.getPointDeductedAmount());
                            } else {
                                text_pointDeductedAmount.setText("未使用积分");
                            }
                            // The first goods item supplies goodsId, spuId and the cover image, so
                            // the order must have at least one goods item.
                            orderNo = bean.getOrderNo();
                            goodsId = bean.getGoodsList().get(0).getGoodsId();
                            spuId = bean.getGoodsList().get(0).getSpuId();
                            goodsPropertyImage = bean.getGoodsList().get(0).getGoodsCoverImg();
                            if (Double.valueOf(bean.getUseCashCouponAmount()) > 0) {
                                autouseCashCouponAmount.setVisibility(View.VISIBLE);
                                vv_useCashCouponAmount.setVisibility(View.VISIBLE);
                                text_useCashCouponAmount.setText("-¥" + bean.getUseCashCouponAmount());
                            } else {
                                vv_useCashCouponAmount.setVisibility(View.GONE);
                                autouseCashCouponAmount.setVisibility(View.GONE);
                            }
                            // The server value replaces the injected flag here, so later pay taps
                            // follow the response, not the launching intent.
                            isSpellGroupOrder1 = js.getJSONObject(0).getString("isXcxSpellGroupOrder");
                            if (js.getJSONObject(0).getString("isXcxSpellGroupOrder").equals("0")) {
                                spellgroup.setVisibility(View.GONE);
                            } else {
                                // The group data is a JSON string nested in the row and is parsed
                                // twice: first the group object, then its member list.
                                spellGroup = JSON.parseObject(js.getJSONObject(0).getString("xcxSpellGroup"));
                                JSONArray jsonArray = JSON.parseArray(spellGroup.getString("spellGroupMembers"));
                                if (jsonArray.size() == 0) {
                                    spellgroup.setVisibility(View.GONE);
                                } else {
                                    // With more than three members only the first three avatars
                                    // load; with one to three, each member fills its slot in
                                    // order. A failed or pending load shows the group-buy
                                    // placeholder image.
                                    if (jsonArray.size() > 3) {
                                        for (int i = 0; i < 3; i++) {
                                            Glide.with(OrderDetailStateActivity.this).load(jsonArray.getJSONObject(i).getString("userAvatar")).apply(new RequestOptions().placeholder(R.mipmap.pintuan).error(R.mipmap.pintuan)).into(cirimg[i]);
                                        }
                                    } else {
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            Glide.with(OrderDetailStateActivity.this).load(jsonArray.getJSONObject(i).getString("userAvatar")).apply(new RequestOptions().placeholder(R.mipmap.pintuan).error(R.mipmap.pintuan)).into(cirimg[i]);
                                        }
                                    }
                                    spellGroupOrderNo = spellGroup.getString("spellGroupOrderNo");

                                    // Group status "0" shows success and an invite button for
                                    // starting another group; "1" shows an invite-friends button
                                    // and the countdown; any other value shows failure and hides
                                    // the invite button.
                                    if (spellGroup.getString("status").equals("0")) {
                                        text_invite.setText("再开一团");
                                        text_1.setText("拼团成功");
                                        text_1.setVisibility(View.VISIBLE);
                                        text_2.setVisibility(View.GONE);
                                        text_unPaidCount.setVisibility(View.GONE);
                                    } else if (spellGroup.getString("status").equals("1")) {
                                        text_invite.setText("邀请好友");
                                        text_2.setVisibility(View.VISIBLE);
                                        text_1.setVisibility(View.VISIBLE);
                                        // leftTime is in seconds and the timer takes milliseconds:
                                        // 90 becomes 90000 ms with a 1000 ms tick. For zero or
                                        // less no timer starts.
                                        if (Long.parseLong(spellGroup.getString("leftTime")) > 0) {
                                            myCountDownTimerleft = new MyCountDownTimerlefttime(text_unPaidCount, Long.parseLong(spellGroup.getString("leftTime")) * 1000, 1000);
                                            myCountDownTimerleft.start();
                                        }
                                    } else {
                                        text_1.setText("拼团失败");
                                        text_invite.setVisibility(View.GONE);
                                        text_1.setVisibility(View.VISIBLE);
                                        text_2.setVisibility(View.GONE);
                                        text_unPaidCount.setVisibility(View.GONE);
                                    }
                                    spellgroup.setVisibility(View.VISIBLE);
                                }
                            }
                            // No pay time row for status 0 or 1; every other status shows the pay
                            // time.
                            if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 0) {
                                tv_order_pay.setVisibility(View.GONE);
                            } else {
                                tv_order_pay.setVisibility(View.VISIBLE);
                                tv_order_pay.setText("支付时间：" + bean.getPayTime());
                            }
                            // For a points order the cash section is hidden and the goods price
                            // shows the total points.
                            if (bean.getIsPoints().equals("1")) {
                                auto_context.setVisibility(View.GONE);
                                tv_good_price.setText(bean.getTotalPoints() + "积分");
                            } else {
                                auto_context.setVisibility(View.VISIBLE);
                            }
                            // A lone free-goods item hides the goods price row and reuses the
                            // savings and freight rows: the pay amount goes in the savings row,
                            // labelled as postage, and the freight row becomes a surcharge note.
                            if (bean.getGoodsList().size() == 1 && bean.getGoodsList().get(0).getFreeGoods() == 1) {
                                rl_good_price.setVisibility(View.GONE);
                                tv_sheng_content.setText("付邮");
                                tv_pay_content.setText("实付款");
                                tv_sheng.setText("¥" + df.format(bean.getPayAmount()));
                                tv_yunfei_content.setText("特殊地区加收运费 (发货后不退）");
                                tv_yunfei.setText("¥" + df.format(bean.getFreightFee()));
                            } else {
                                // compareTo rather than equals, so 0 and 0.00 both read as free
                                // shipping despite their different BigDecimal scales.
                                if (bean.getFreightFee().compareTo(new BigDecimal(0)) == 0) {
                                    tv_yunfei.setText("包邮");
                                } else {
                                    tv_yunfei.setText("¥" + df.format(bean.getFreightFee()));
                                }
                                tv_good_price.setText("¥" + df.format(bean.getOrderPromotionAmount()));
                                // Savings are the promotion amount minus the order amount: 120.00
                                // and 100.00 give "-¥20.00".
                                tv_sheng.setText("-¥" + df.format(bean.getOrderPromotionAmount().subtract(bean.getOrderAmount())));
                                rl_good_price.setVisibility(View.VISIBLE);
                            }
                            tv_pay_price.setText("¥" + df.format(bean.getPayAmount()));
                            list = bean.getGoodsList();
                            // The adapter takes the whole order, not list, and is rebuilt on every
                            // load.
                            adapter = new OrderGoodDetailAdapter(OrderDetailStateActivity.this, bean);
                            clv.setAdapter(adapter);
                            // Status picks the header text and icon and relabels tv_1..tv_3; the
                            // labels chosen here are the keys onClick matches on. Status 1 offers
                            // cancel and pay, 3 offers logistics and confirm receipt, and 0, 2 and
                            // 4 offer delete, invoice or review actions. Other values keep
                            // whatever labels were shown before.
                            switch (bean.getOrderStatus()) {
                                case 0:
                                    tv_state.setText(OrderState.STATFIVE.getContent());
                                    iv_state.setImageResource(OrderState.STATFIVE.getImage());
                                    iv_more.setVisibility(View.GONE);
                                    // After-sale status 2 adds a delete button on tv_3 and turns
                                    // tv_2 into after-sale details.
                                    if (bean.getAfterSealStatus() == 2) {
                                        tv_3.setVisibility(View.VISIBLE);
                                        tv_3.setText("删除订单");
                                        tv_2.setText("售后详情");
                                        // Group-buy or activity goods (flag "1" on the first item)
                                        // never get an add-to-cart button.
                                        if (bean.getGoodsList().get(0).getIsSpellGroupGoods().equals("1") || bean.getGoodsList().get(0).getIsActiveGoods().equals("1")) {
                                            tv_1.setVisibility(View.GONE);
                                        } else {
                                            tv_2.setVisibility(View.VISIBLE);
                                            tv_1.setText("加入购物车");
                                        }
                                    } else {
                                        tv_3.setVisibility(View.GONE);
                                        tv_2.setText("删除订单");
                                        if (bean.getGoodsList().get(0).getIsSpellGroupGoods().equals("1") || bean.getGoodsList().get(0).getIsActiveGoods().equals("1")) {
                                            tv_1.setVisibility(View.GONE);
                                        } else {
                                            tv_1.setText("加入购物车");
                                        }
                                    }
                                    break;
                                case 1:
                                    tv_state.setText(OrderState.STATEONE.getContent());
                                    iv_state.setImageResource(OrderState.STATEONE.getImage());
                                    iv_more.setVisibility(View.GONE);
                                    tv_3.setVisibility(View.GONE);
                                    tv_2.setText("取消订单");
                                    tv_1.setText("去支付");
                                    break;
                                // Invoice actions appear only for self-sale goods: apply when
                                // invoiceId is 0, view otherwise. Points orders hide the whole
                                // button bar; other orders also get a refund button on tv_3.
                                case 2:
                                    tv_state.setText(OrderState.STATTWO.getContent());
                                    iv_state.setImageResource(OrderState.STATTWO.getImage());
                                    iv_more.setVisibility(View.GONE);
                                    tv_3.setVisibility(View.VISIBLE);
                                    if (bean.getGoodsList().get(0).getSelfSale() == 1) {
                                        tv_2.setVisibility(View.VISIBLE);
                                        if (bean.getInvoiceId() == 0) {
                                            tv_2.setText("申请开票");
                                        } else {
                                            tv_2.setText("查看发票");
                                        }
                                    } else {
                                        tv_2.setVisibility(View.GONE);
                                    }
                                    if (bean.getGoodsList().get(0).getIsSpellGroupGoods().equals("1") || bean.getGoodsList().get(0).getIsActiveGoods().equals("1")) {
                                        tv_1.setVisibility(View.GONE);
                                    } else {
                                        tv_1.setText("加入购物车");
                                    }
                                    if (bean.getIsPoints().equals("1")) {
                                        autolinear.setVisibility(View.GONE);
                                    } else {
                                        autolinear.setVisibility(View.VISIBLE);
                                        tv_3.setVisibility(View.VISIBLE);
                                        tv_3.setText("申请退款");
                                    }
                                    break;
                                case 3:
                                    tv_state.setText(OrderState.STATTHREE.getContent());
                                    iv_state.setImageResource(OrderState.STATTHREE.getImage());
                                    iv_more.setVisibility(View.VISIBLE);
                                    // Points orders lose both the extra button and the more menu;
                                    // group-buy or activity goods lose only the extra button.
                                    if (bean.getIsPoints().equals("1")) {
                                        tv_3.setVisibility(View.GONE);
                                        iv_more.setVisibility(View.GONE);
                                    } else if (bean.getGoodsList().get(0).getIsSpellGroupGoods().equals("1") || bean.getGoodsList().get(0).getIsActiveGoods().equals("1")) {
                                        tv_3.setVisibility(View.GONE);
                                    } else {
                                        tv_3.setVisibility(View.VISIBLE);
                                        tv_3.setText("加入购物车");
                                    }
                                    tv_2.setText("查看物流");
                                    tv_1.setText("确认收货");
                                    break;
                                case 4:
                                    tv_state.setText(OrderState.STATFOUR.getContent());
                                    iv_state.setImageResource(OrderState.STATFOUR.getImage());
                                    // commentFlag 1 means no review button. Points orders keep
                                    // logistics and delete and hide the more menu; other orders
                                    // show the more menu and place add-to-cart on tv_1 or tv_3
                                    // depending on whether a review button takes tv_1.
                                    if (bean.getIsPoints().equals("1")) {
                                        tv_2.setText("查看物流");
                                        tv_3.setText("删除订单");
                                        iv_more.setVisibility(View.GONE);
                                        if (bean.getCommentFlag() == 1) {
                                            tv_1.setVisibility(View.GONE);
                                        } else {
                                            tv_1.setVisibility(View.VISIBLE);
                                            tv_1.setText("评价");
                                        }
                                    } else {
                                        iv_more.setVisibility(View.VISIBLE);
                                        if (bean.getCommentFlag() == 1) {
                                            tv_2.setText("查看物流");
                                            if (bean.getGoodsList().get(0).getIsSpellGroupGoods().equals("1") || bean.getGoodsList().get(0).getIsActiveGoods().equals("1")) {
                                                tv_1.setVisibility(View.GONE);
                                            } else {
                                                tv_1.setText("加入购物车");
                                            }
                                            tv_3.setVisibility(View.GONE);
                                        } else {
                                            tv_2.setText("查看物流");
                                            tv_1.setText("评价");
                                            if (bean.getGoodsList().get(0).getIsSpellGroupGoods().equals("1") || bean.getGoodsList().get(0).getIsActiveGoods().equals("1")) {
                                                tv_3.setVisibility(View.GONE);
                                            } else {
                                                tv_3.setVisibility(View.VISIBLE);
                                                tv_3.setText("加入购物车");
                                            }
                                        }
                                    }
                                    break;
                            }
                        } else {
                            // Reached when the rows array is empty or missing: a placeholder
                            // layout with the trimmed code and a deleted-order message replaces
                            // the content.
                            ll_null.setVisibility(View.VISIBLE);
                            rl_error.setVisibility(View.VISIBLE);
                            tv_title.setText("订单详情");
                            showErrorLayout(rl_error, null, String.valueOf(jsonbean.getString("code").trim()), "当前订单已被删除", R.mipmap.delete_null);
                        }
                    }
                }
            });
    }

    /**
     * Builds a fresh dropdown under view on each tap. Item 1 handles invoices, item 2 handles
     * after-sale and item 3 deletes, and the vertical offset y shrinks as items are hidden so the
     * menu sits next to its anchor.
     */
    private void initPopwindow(View view) {

        View contentView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pop_menu_one, null);
        TextView item1 = (TextView) contentView.findViewById(R.id.tv_pop_1);
        TextView item2 = (TextView) contentView.findViewById(R.id.tv_pop_2);
        TextView item3 = (TextView) contentView.findViewById(R.id.tv_pop_3);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // Worked example: after-sale status 1 sets y to 0, then a status 4 non-points self-sale
        // order subtracts 400 to give -400; a status 3 order with no after-sale entry gives 100 -
        // 300 = -200.
        int y = 100;
        if (bean.getGoodsList().get(0).getSelfSale() == 1) {
            if (bean.getInvoiceId() == 0) {
                item1.setText("申请开票");
            } else {
                item1.setText("查看发票");
            }
        } else {
            item1.setVisibility(View.GONE);
        }

        if (bean.getAfterSealStatus() == 2) {
            item2.setVisibility(View.VISIBLE);
            item2.setText("售后详情");
            y = 0;
        } else if (bean.getAfterSealStatus() == 1) {
            item2.setVisibility(View.VISIBLE);
            item2.setText("申请售后");
            y = 0;
        } else {
            item2.setVisibility(View.GONE);
        }
        if (bean.getOrderStatus() == 4) {
            if (bean.getIsPoints().equals("1")) {
                item1.setVisibility(View.GONE);
                y = y - 300;
            } else {
                if (bean.getGoodsList().get(0).getSelfSale() == 0) {
                    item1.setVisibility(View.GONE);
                    y = y - 300;
                } else {
                    item1.setVisibility(View.VISIBLE);
                    y = y - 400;
                }
            }
            item3.setVisibility(View.VISIBLE);
            item3.setText("删除订单");
        } else {
            item3.setVisibility(View.GONE);
            y = y - 300;
        }
        // The content view is focusable so that it receives the back key, which closes only the
        // popup and is consumed.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        item2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on the label set above; for any other text it only dismisses.
                switch (((TextView) v).getText().toString()) {
                    case "售后详情":
                        ARouter.getInstance().build("/aftersale/see_refund_good").withInt("orderid", bean.getOrderId()).navigation();
                        break;
                    case "申请售后":
                        // Each goods id is followed by a comma, so ids 11 and 12 give "11,12,".
                        String skuIds = "";
                        for (int i = 0; i < bean.getGoodsList().size(); i++) {
                            skuIds = skuIds + bean.getGoodsList().get(i).getGoodsId() + ",";
                        }
                        checkAftersale(bean.getOrderId(), skuIds, bean);
                        break;
                }
                popupWindow.dismiss();
            }
        });
        item1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((TextView) v).getText().toString()) {
                    case "申请开票":
                        ARouter.getInstance().build("/invoice/applyd_invoice").withString("order", bean.getOrderNo())
                                .withString("money", bean.getOrderAmount() + "").withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .withInt("intype", 0).withInt("invoceid", 0).withInt("headid", 0).navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance().build("/invoice/invoice_detail_start").withInt("id", bean.getInvoiceId())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg()).navigation();
                        break;
                }
                popupWindow.dismiss();
            }
        });
        item3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showDeleteDialog(bean.getOrderNo());

            }
        });

        // Shifted 160 px left of the anchor, with the y computed above.
        popupWindow.showAsDropDown(view, -160, y);

    }

    /**
     * Popup from the latest iv_more tap; replaced on every tap and dismissed by its item handlers
     * and the back key.
     */
    private PopupWindow popupWindow;

    /**
     * True when every item's after-sale status is 0 or 4; an empty list also returns true because
     * the count 0 equals the size 0.
     */
    public boolean isAfterSaleAnd(List<OrderBean.GoodsListBean> list) {
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getAfterSealStatus() == 0 || list.get(j).getAfterSealStatus() == 4) {
                i = i + 1;
            }
        }
        if (i == list.size()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the items with after-sale status 0 and, as a side effect, sets each one's max
     * after-sale amount to its goods amount on the shared objects.
     */
    public List<OrderBean.GoodsListBean> getGoodlist(List<OrderBean.GoodsListBean> list) {
        List<OrderBean.GoodsListBean> over_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAfterSealStatus() == 0) {
                list.get(i).setMaxAfterAmount(list.get(i).getGoodsAmount());
                over_list.add(list.get(i));
            }
        }
        return over_list;
    }

    /**
     * One-button dialog showing content; the button only dismisses it.
     */
    public void showTidDialog(String content) {
        final Dialog dl = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        dl.setContentView(view);
        dl.show();
        Button butt = (Button) view.findViewById(R.id.but_true);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);

        butt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
    }

    /**
     * Asks the server whether a return can be started for these sku ids. An empty data string
     * opens the refund form with the order's goods list and number; any other data is shown as a
     * tip. Non-200 codes are ignored.
     */
    private void checkAftersale(int orderid, String ids, final OrderBean orderBean) {
        Map map = new HashMap();
        map.put("orderId", orderid);
        map.put("skuIdStr", ids);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundDelivery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject jsonbean = JSON.parseObject(resultString);
                if (jsonbean.getString("code").trim().equals("200")) {
                    if (jsonbean.getString("data").equals("")) {
                        Intent intent = new Intent(OrderDetailStateActivity.this, ApplyRefundGoodActivity.class);
                        intent.putExtra("list", ((Serializable) orderBean.getGoodsList())); // 商品信息
                        intent.putExtra("order", orderBean.getOrderNo());
                        startActivity(intent);
                    } else {
                        showTidDialog(jsonbean.getString("data"));
                    }
                }
            }
        });
    }

    /**
     * Confirm dialog for deletion; the request starts before the dialog closes, and cancelling
     * only dismisses it.
     */
    public void showDeleteDialog(final String ordernum1) {
        final Dialog dl = new Dialog(this, R.style.Tips);
        View vi = LayoutInflater.from(this).inflate(R.layout.dialog_realname, null);
        dl.setContentView(vi);
        dl.show();
        Button but_true = (Button) vi.findViewById(R.id.but_true);
        Button but_false = (Button) vi.findViewById(R.id.but_false);
        TextView tv_title = (TextView) vi.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) vi.findViewById(R.id.dialog_content);
        tv_title.setText("确认删除订单？");
        tv_content.setText("删除之后订单无法恢复 无处处理您的售后问题，请慎重考虑");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(ordernum1);
                dl.dismiss();
            }
        });
    }

    /**
     * Same dialog layout as deletion, worded for cancelling payment; confirming calls cancleOrder
     * with the chosen order number, which may be a sibling order from the split-order chooser.
     */
    public void showCancelDialog(final String ordernum1) {
        final Dialog dl = new Dialog(this, R.style.Tips);
        View vi = LayoutInflater.from(this).inflate(R.layout.dialog_realname, null);
        dl.setContentView(vi);
        dl.show();
        Button but_true = (Button) vi.findViewById(R.id.but_true);
        Button but_false = (Button) vi.findViewById(R.id.but_false);
        TextView tv_title = (TextView) vi.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) vi.findViewById(R.id.dialog_content);
        tv_title.setText("确认取消支付？");
        tv_content.setText("取消支付后订单无法恢复");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder(ordernum1);
                dl.dismiss();
            }
        });
    }

    /**
     * Asks for confirmation before marking the package received; confirming calls confirmOrder.
     */
    public void showConfirmDialog(final String ordernum1) {
        final Dialog dl = new Dialog(this, R.style.Tips);
        View vi = LayoutInflater.from(this).inflate(R.layout.dialog_realname, null);
        dl.setContentView(vi);
        dl.show();
        Button but_true = (Button) vi.findViewById(R.id.but_true);
        Button but_false = (Button) vi.findViewById(R.id.but_false);
        TextView tv_title = (TextView) vi.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) vi.findViewById(R.id.dialog_content);
        tv_title.setText("您的包裹好像还未签收哦～");
        tv_content.setText("为了保证您的售后权益 请收到商品检查无误后再确认收货");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(ordernum1);
                dl.dismiss();
            }
        });
    }

    /**
     * On a 200 code with data true it reloads, opens the review web page for this order and
     * notifies order lists; code 600 shows a tip; other responses are silent.
     */
    private void confirmOrder(String ordernum1) {
        Map map = new HashMap();
        map.put("orderSn", ordernum1);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/order/confirm", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject jsonbean = JSON.parseObject(resultString);
                if (jsonbean.getString("code").trim().equals("200")) {
                    if (jsonbean.getBoolean("data")) {
                        getDetail();
                        Intent intent = new Intent();
                        intent.setClass(OrderDetailStateActivity.this, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + ordernum1);
                        intent.putExtra("type", "newPage");
                        startActivity(intent);
                        EventBus.getDefault().post(new OrdeListRushEvent());
                    }
                } else if (jsonbean.getString("code").trim().equals("600")) {
                    dialogUtil.showOneTip(OrderDetailStateActivity.this, jsonbean.getString("message"));
                }
            }
        });
    }

    /**
     * Views are told apart by id, and the three action buttons then by their current label, so
     * renaming a label in getDetail without changing it here disables that action.
     */
    @OnClick({R.id.tv_copy, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.title_close,R.id.title_close1,R.id.text_invite, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                initPopwindow(iv_more);
                break;
            case R.id.title_close1:
            case R.id.title_close:
                // When no MainActivity instance is recorded, one is started first so closing this
                // screen does not leave the app with no home screen.
                if (MainActivity.instant == null) {
                    Intent intent = new Intent();
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.text_invite:
                // The invite button acts only when AppUtil.isFastClick returns true, which rejects
                // rapid repeat taps.
                if (AppUtil.isFastClick()) {
                    if (text_invite.getText().toString().equals("邀请好友")) {
                        if (InstallapkUtil.isWeixinAvilible(OrderDetailStateActivity.this)) {
                            // Requires a numeric uid in preferences: Long.valueOf fails on the
                            // empty default. The share id is that uid multiplied by 999999999.
                            String shareUrl = MyApplication.H5URL+"#/active_module/group/waitGroup?groupOrderNo=" + spellGroupOrderNo + "&spuId=" + spuId + "&shareOpenId=" + (Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid", "").toString()) * 999999999);
                            String xcxPath = "xxmPack/pages/orders/waitGroup?groupOrderNo=" + spellGroupOrderNo + "&spuId=" + spuId + "&shareOpenId=" + (Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid", "").toString()) * 999999999);
                            String imgUrl = goodsPropertyImage;
                            String title = "超划算！快来和我一起拼团";
                            // Shares the group path with the first goods cover image and a fixed
                            // title; the web URL built just above is not passed.
                            dialogUtil.shareXcxUrl(OrderDetailStateActivity.this, xcxPath, imgUrl, null, title);
                        } else {
                            CustomToast.INSTANCE.showToast(context, "请先安装微信");
                        }
                    } else {
                        // For the start-another-group label, opens the goods detail web page for
                        // spuId marked as a group good.
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/Goods/GoodDetail/" + spuId);
                        intent.putExtra("type", "newPage");
                        intent.putExtra("isXxmGroupGood", "1");
                        context.startActivity(intent);
                    }
                }
                break;
            case R.id.tv_1:
                switch (((TextView) view).getText().toString()) {
                    case "加入购物车":
                        // Only orders whose assembleFlag is "0" may be added back to the cart.
                        if (bean.getAssembleFlag().equals("0")) {
                            addShopCart(bean.getGoodsList());
                        } else {
                            CustomToast.INSTANCE.showToast(context, "此商品不可加入购物车");
                        }
                        break;
                    case "去支付":
                        DecimalFormat df = new DecimalFormat("0.00");
                        int typeActivity;
                        // activityType is 4 for a group order, 1 for a single free-goods item and
                        // 0 otherwise; type is always 4.
                        if (isSpellGroupOrder1.equals("1")) {
                            typeActivity = 4;
                        } else if (list.size() == 1 && list.get(0).getFreeGoods() == 1) {
                            typeActivity = 1;
                        } else {
                            typeActivity = 0;
                        }
                        // allmoney is promotion amount plus freight: 120.00 and 8.00 give
                        // "128.00"; money is the pay amount to two decimals.
                        ARouter.getInstance().build("/order/confirm_pay")
                                .withString("order", bean.getOrderNo())
                                .withString("orderNo", bean.getOrderNo())
                                .withInt("type", 4)
                                .withString("goodsPropertyImage", goodsPropertyImage)
                                .withInt("goodsId", goodsId)
                                .withInt("activityType", typeActivity)
                                .withString("money", df.format(bean.getPayAmount()) + "")
                                .withString("allmoney", (df.format((bean.getOrderPromotionAmount().add(bean.getFreightFee()))) + ""))
                                .navigation();
                        break;
                    case "评价":
                        Intent intent = new Intent();
                        intent.setClass(this, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + bean.getOrderNo());
                        intent.putExtra("type", "newPage");
                        startActivity(intent);
                        break;
                    case "确认收货":
                        showConfirmDialog(bean.getOrderNo());
                        break;
                }
                break;
            case R.id.tv_2:
                switch (((TextView) view).getText().toString()) {
                    case "售后详情":
                        ARouter.getInstance().build("/aftersale/see_refund_good").withInt("orderid", bean.getOrderId()).navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance().build("/invoice/invoice_detail_start").withInt("id", bean.getInvoiceId())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg()).navigation();
                        break;
                    case "申请开票":
                        ARouter.getInstance().build("/invoice/applyd_invoice").withString("order", bean.getOrderNo())
                                .withString("money", bean.getOrderAmount() + "").withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .withInt("intype", 0).withInt("invoceid", 0).withInt("headid", 0).navigation();
                        break;
                    case "查看物流":
                        ARouter.getInstance().build("/logistics/one").withString("order", bean.getOrderNo()).navigation();
                        break;
                    case "取消订单":
                        // When several orders share one pay number, a chooser lists them and the
                        // picked order number goes to the cancel dialog; otherwise this order is
                        // cancelled.
                        if (JSON.parseArray(bean.getSamePayNoOrders()).size() > 1) {
                            dialogUtil.dialog_chaidan(this, JSON.parseArray(bean.getSamePayNoOrders()));
                            dialogUtil.setChaidanClickListener(new DialogUtil.ChaidanClickListener() {
                                @Override
                                public void ondialogClick(View v, String sn) {
                                    showCancelDialog(sn);
                                }
                            });
                        } else {
                            showCancelDialog(bean.getOrderNo());
                        }
                        break;
                    case "删除订单":
                        showDeleteDialog(bean.getOrderNo());
                        break;
                }
                break;
            case R.id.tv_3:
                // tv_3 carries add-to-cart, delete, pay or refund depending on status; it mirrors
                // the tv_1 pay logic, including activityType.
                switch (((TextView) view).getText().toString()) {
                    case "加入购物车":
                        if (bean.getAssembleFlag().equals("0")) {
                            addShopCart(bean.getGoodsList());
                        } else {
                            CustomToast.INSTANCE.showToast(context, "此商品不可加入购物车");
                        }
                        break;
                    case "删除订单":
                        showDeleteDialog(bean.getOrderNo());
                        break;
                    case "去支付":
                        DecimalFormat df1 = new DecimalFormat("0.00");
                        int typeActivity1;
                        if (isSpellGroupOrder1.equals("1")) {
                            typeActivity1 = 4;
                        } else if (list.size() == 1 && list.get(0).getFreeGoods() == 1) {
                            typeActivity1 = 1;
                        } else {
                            typeActivity1 = 0;
                        }
                        LogUtil.e("order", bean.getOrderNo() + "==" + bean.getOrderNo());
                        ARouter.getInstance().build("/order/confirm_pay")
                                .withString("order", bean.getOrderNo())
                                .withString("orderNo", bean.getOrderNo())
                                .withInt("type", 4)
                                .withString("goodsPropertyImage", goodsPropertyImage)
                                .withInt("goodsId", goodsId)
                                .withInt("activityType", typeActivity1)
                                .withString("money", df1.format(bean.getPayAmount()) + "")
                                .withString("allmoney", (df1.format((bean.getOrderPromotionAmount().add(bean.getFreightFee()))) + ""))
                                .navigation();
                        break;

                    case "申请退款":
                        // The refund route gets the numeric order id, not the order number, with
                        // the pay amount as plain text.
                        ARouter.getInstance().build("/aftersale/refund").withInt("order", bean.getOrderId())
                                .withString("money", bean.getPayAmount() + "")
                                .navigation();
                        break;
                }
                break;
            case R.id.tv_copy:
                // copy comes from the base class; the toast appears whatever it does.
                copy(bean.getOrderNo());
                CustomToast.INSTANCE.showToast(this, "复制成功");
                break;

        }
    }

    //处理打开点击事件
    private void handleOpenClick() {
        // A notification open can bring its payload as the intent data URI or, failing that, as
        // the "JMessageExtra" extra; with neither, the order from the intent extra is loaded
        // directly.
        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        if (TextUtils.isEmpty(data)) {
            //获取从notification启动时的intent中的extra
            if (getIntent().getExtras() != null) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }
        if (TextUtils.isEmpty(data)) {
            getDetail();
        } else {
            // Both fastjson and org.json exceptions are caught and ignored; on a parse failure
            // getDetail is not called.
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(data);
                // getString throws when a key is missing, so msg_id, n_title, n_content and
                // n_extras must all be present; optInt falls back to 0.
                String msgId = jsonObject.getString(KEY_MSGID);
                byte whichPushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                String title = jsonObject.getString(KEY_TITLE);
                final String content = jsonObject.getString(KEY_CONTENT);
                final org.json.JSONObject jsonObject2 = new org.json.JSONObject(jsonObject.getString(KEY_EXTRAS));
                // The payload's order number replaces the injected one before the load below.
                ordernum = jsonObject2.getString("order");
                String extras = jsonObject.getString(KEY_EXTRAS);
                StringBuilder showData = new StringBuilder();
                showData.append("msgId:").append(String.valueOf(msgId)).append("\n");
                showData.append("title:").append(String.valueOf(title)).append("\n");
                showData.append("content:").append(String.valueOf(content)).append("\n");
                showData.append("extras:").append(String.valueOf(extras)).append("\n");
                showData.append("platform:").append(getPushSDKName(whichPushSDK));
                // Reports the open to JPush with the message id and the source code from rom_type.
                JPushInterface.reportNotificationOpened(this, msgId, whichPushSDK);
                // The message is marked read only when the extras carry a non-empty messageId; a
                // missing messageId throws into the catch instead.
                if (!String.valueOf(jsonObject2.getString("messageId")).equals("")) {
                    read(jsonObject2.getString("messageId"),this);
                }
                getDetail();
            } catch (JSONException e) {
            } catch (org.json.JSONException e) {
            }
        }
    }

    /**
     * Turns the numeric source code into a name string for the debug text; codes 6, 7 and any
     * unknown value fall through to the default "jpush".
     */
    private String getPushSDKName(byte whichPushSDK) {
        String name = "jpush";
        switch (whichPushSDK) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                break;
        }
        return name;
    }

    /**
     * Field names read from the notification payload.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";

    /**
     * Back behaves like the close buttons: it starts MainActivity first when no instance is
     * recorded.
     */
    @Override
    public void onBackPressed() {
        if (MainActivity.instant == null) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Shows the floating cart button; the same effect as a successful add-to-cart.
     */
    public void setBt() {
        bt.setVisibility(View.VISIBLE);
    }

    /**
     * ----------------------------
     * 定位 start
     */

    private final static int LOCATION_PERMISSION_REQUEST = 123;
    /**
     * A new client is created on each initLocation call, and the field holds the latest one.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * On success it shows the address dialog with address and area code; on failure it only builds
     * an error text, and a null location is logged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省 : " + location.getProvince() + "\n");
                    sb.append("市 : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区 : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    locationdialog(location.getAddress(), location.getAdCode());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
                sb.toString();
            } else {
                LogUtil.e("caicai", "定位失败");
            }
        }
    };


    /**
     * Creates, configures and starts a client; any exception is printed and swallowed, so the flow
     * ends without a dialog.
     */
    private void initLocation() {
        try {
            //初始化client
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // setLocationProtocol is static, so it sets the protocol for every client in the process,
        // not just this option.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * Runs locating when fine location is granted, else shows the explanation dialog; the
     * annotation lets the permission library call it again once request 123 is granted.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST)
    private void requireSomePermission1() {

        if (ContextCompat.checkSelfPermission(this,"android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)
        {
            Permissiondialog();
        } else {
            initLocation();
        }
    }

    /**
     * Explains why location is needed. Its confirm button either requests the permission directly
     * or opens this app's settings page; both use code 10, which leads back to initLocation.
     */
    @Override
    public void Permissiondialog() {
        final Dialog dl = new Dialog(this, R.style.Tips);
        View vi = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        Window window = dl.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dl.setContentView(vi);
        dl.show();

        Button but_true = (Button) vi.findViewById(R.id.but_true);
        Button but_false = (Button) vi.findViewById(R.id.but_false);
        TextView tv_title = (TextView) vi.findViewById(R.id.tv_content);
        tv_title.setText("为了更好的服务您,需要您的地理位置");
        but_true.setText("去开启");
        // The flag is stored as soon as the dialog shows, whichever button the user picks.
        sharedPreferencesHelper.put("isdialoglocation", "true");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the system says a rationale should be shown, the permission can still be
                // requested in-app; otherwise the app settings page is opened for result.
                if (ActivityCompat.shouldShowRequestPermissionRationale(OrderDetailStateActivity.this,
                       "android.permission.ACCESS_FINE_LOCATION")) {
                    ActivityCompat.requestPermissions(OrderDetailStateActivity.this, perms, 10);
                } else {
                    Uri packageURI = Uri.parse("package:com.belsavex.groupbuy");
                    Intent it = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivityForResult(it, 10);
                }
                dl.dismiss();
            }
        });
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
    }

    /**
     * Permissions requested from the dialog with code 10.
     */
    private String[] perms = {
            "android.permission.ACCESS_FINE_LOCATION"
    };

    /**
     * Non-cancelable dialog showing the located address; the only way out is confirm, which
     * uploads address and adCode.
     */
    @Override
    public void locationdialog(String address, String adCode) {
        sharedPreferencesHelper.put("isdialoglocation", "true");
        final Dialog dl = new Dialog(this, R.style.Tips);
        View vi = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView content = (TextView) vi.findViewById(R.id.tv_content);
        Button btn = (Button) vi.findViewById(R.id.but_true);
        Window window = dl.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        dl.setCancelable(false);
        dl.setContentView(vi);
        dl.show();
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setText("获取到您的经营位置为：" + address + "如有问题请咨询客服");
        btn.setText("确认");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //上传位置
                upload_location(address, adCode);
                dl.dismiss();
            }
        });
    }

    @Override
    public void upload_location(final String address, final String adCode) {
        Map map = new HashMap();
        map.put("address", address);
        map.put("areaId", adCode);
        // Sends a PUT with address and areaId. On 200 it records locationFlag "1" and the server's
        // normalized address, province, city and area; otherwise it toasts the message.
        HttpRequest.registerput(this, map, MyApplication.PORT + "member-provider/api/xxm/user/upload-location", true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject jsonbean = JSON.parseObject(resultString);
                if (jsonbean.getString("code").trim().equals("200")) {
                    JSONObject jsonbean1 = JSON.parseObject(jsonbean.getString("data"));
                    sharedPreferencesHelper.put("locationFlag", "1");
                    sharedPreferencesHelper.put("address", jsonbean1.getString("address"));
                    sharedPreferencesHelper.put("province", jsonbean1.getString("province"));
                    sharedPreferencesHelper.put("city", jsonbean1.getString("city"));
                    sharedPreferencesHelper.put("area", jsonbean1.getString("area"));
                } else {
                    CustomToast.INSTANCE.showToast(OrderDetailStateActivity.this, jsonbean.getString("message"));
                }
            }
        });
    }

    /**
     * Code 10 restarts locating whatever grantResults holds; other codes only reach the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10:
                initLocation();
                break;
        }
    }

    /**
     * Returning from the settings page with code 10 retries locating regardless of resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                initLocation();
                break;
        }
    }

    /**
     * -------------------------
     * 定位 end
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent) {
        // Only the "lefttime" message triggers a reload; other MsgEvents are ignored.
        if (msgEvent.msg.equals("lefttime")) {
            getDetail();
        }
    }
    /**
     * Any order-list refresh event reloads this order, including the ones this activity posts
     * itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrdeListRushEvent msgEvent) {
        getDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
