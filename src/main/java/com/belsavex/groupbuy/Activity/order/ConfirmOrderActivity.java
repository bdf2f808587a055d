/*
 * Runs the order confirmation screen: it posts the chosen goods to the order-confirm endpoint,
 * shows address, discounts, points and goods groups, works out the payable total for the user's
 * price tier, and creates the order on confirm. init reads route extras and stored levels, builds
 * the adapter over list and requestlist, then calls update with the raw info string. Each
 * successful update refills both lists and calls initall, which totals prices and, on a full
 * refresh of a non-group order, loads coupons via listusercoupon. getData rebuilds a request from
 * requestlist plus invoice, address, coupon and points state; EventBus events and dialog choices
 * call it.
 */
package com.belsavex.groupbuy.Activity.order;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ConfirmOrderRecycleAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Bean.ConfirmorderAnotherBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.ConfirmOrderBean;
import com.belsavex.groupbuy.Model.EventAddress;
import com.belsavex.groupbuy.Model.EventMessage;
import com.belsavex.groupbuy.Model.SelectGoodbean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.wega.library.loadingDialog.LoadingDialog;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单确认页面
 */
@Route(path = "/order/confirm_order")
public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Invoice row; initall makes it visible whenever any item's goodsType is not 2 and never hides
     * it again, and tapping it opens the invoice route.
     */
    @BindView(R.id.ll_certify)
    RelativeLayout ll_certify;
    /**
     * Bound to the tv_isactivity id and always toggled together with ll_certify.
     */
    @BindView(R.id.tv_isactivity)
    View vv;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_update_address)
    ImageView iv_update_address;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.text_halfPriceDiscountAmount)
    TextView text_halfPriceDiscountAmount;
    @BindView(R.id.text_fullReduceAmount)
    TextView text_fullReduceAmount;
    @BindView(R.id.iv_pointDeduct)
    ImageView iv_pointDeduct;
    @BindView(R.id.text_pointDeduct)
    TextView text_pointDeduct;
    @BindView(R.id.auto_fullReduceAmount)
    AutoLinearLayout auto_fullReduceAmount;
    @BindView(R.id.auto_halfPriceDiscountAmount)
    AutoLinearLayout auto_halfPriceDiscountAmount;
    @BindView(R.id.autopointDeduct)                     //积分抵扣
            AutoLinearLayout autopointDeduct;
    /**
     * Shows the text carried by the last EventMessage received in onReceiveMsg.
     */
    @BindView(R.id.tv_taitou)
    TextView tv_taitou;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.text_daijinquan)
    TextView text_daijinquan;
    @BindView(R.id.cash_coupon)
    AutoLinearLayout cash_coupon;
    /**
     * Exactly one of this and ll_exit_address is visible after a successful update, chosen by
     * whether the reply's address is empty.
     */
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    @BindView(R.id.ll_exit_address)
    LinearLayout ll_exit_address;
    /**
     * Visible only when isOverSeas is set; the two inputs below are prefilled from the reply and
     * their trimmed text goes into the create-order body.
     */
    @BindView(R.id.ll_overseas)
    LinearLayout ll_overseas;
    @BindView(R.id.et_true_name)
    EditText et_true_name;
    @BindView(R.id.et_true_num)
    EditText et_true_num;
    /**
     * Price tier for goods flagged as VIP, parsed from the "xxmLevel" preference; stays 0 when
     * that preference is an empty string.
     */
    int level = 0;
    /**
     * Price tier for goods not flagged as VIP, taken from the "value" key of the JSON stored under
     * the "level" preference.
     */
    int oldlevel = 0;
    /**
     * Copied from the reply's noDeliveryRegion; while true, the confirm button shows a tip instead
     * of submitting.
     */
    private boolean isFaHuo = false;
    /**
     * Route extra; it is posted as-is as the first confirm request body and also parsed for the
     * group-buy fields.
     */
    @Autowired(name = "info")
    String info = "";
    /**
     * Sent as shoppingCartFlag on submit and passed as "type" to the payment page.
     */
    @Autowired(name = "iscart")
    int iscart;
    /**
     * Value 6 sets isReportOrder to "1"; value 4 makes submit send spellGroupBuy 1 with the group
     * order number.
     */
    @Autowired(name = "activityType")
    int activityType;
    //拼团相关参数
    private String spellGroupOrderNo = "";
    /**
     * getData adds the group-buy fields to its request only when this equals "1"; it stays "" when
     * info has no spellGroupBuy.
     */
    private String spellGroupBuy = "";
    /**
     * Overwritten for every group in initall, so the first item of the last group wins; passed to
     * the payment page along with goodsId.
     */
    private String goodsPropertyImage = "";
    private int goodsId = 0;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private boolean isOverSeas = false;
    int invoicesId = 0; //发票ID
    /**
     * Sent as receiverId; set from an EventAddress and then replaced by the addressId of each
     * successful confirm reply.
     */
    private int addressid = 0;
    /**
     * list and requestlist are refilled with the same bean objects on each successful reply and
     * both are handed to the adapter; getData reads requestlist, submit reads list, and a failed
     * reply copies list back into requestlist.
     */
    private List<ConfirmOrderBean> list = new ArrayList<>();
    private List<ConfirmOrderBean> requestlist = new ArrayList<>();
    /**
     * Coupons whose usableFlag is "0"; shown by the coupon dialog next to efflist, which holds the
     * usable ones.
     */
    private List<HashMap<String, String>> notYetlist = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private List<HashMap<String, String>> efflist = new ArrayList<>();
    private String[] coupon = new String[]{"平台补贴", "首单奖励", "拉新奖励", "活动奖励", "中秋抽奖活动", "平台赠送", "礼包活动"};
    /**
     * 0 means no coupon; set from the coupon dialog, and reset to 0 by getData(true) and when
     * points are turned on, so coupon and points are not both sent.
     */
    private int cashCouponId = 0;    //优惠券id
    /**
     * Last coupon summary text from listusercoupon; initall puts it back on the coupon label when
     * a partial refresh leaves no coupon chosen.
     */
    private String efflistcontext = "";
    private String isReportOrder = "0";
    /**
     * Face value of the chosen coupon as a string, parsed through Double and subtracted from the
     * total in initall.
     */
    private String parValuemoney = "0";
    /**
     * Both discount amounts are kept as strings from the reply and parsed through Double in
     * initall; they start as "0".
     */
    private String fullReduceAmount = "0";
    private String halfPriceDiscountAmount = "0";
    private String isPointDeducted = "0";    //是否使用积分
    private String pointDeduct = "0";        //多少积分
    private String pointDeductedAmount = "0";    //积分折合金额
    /**
     * Passed to the adapter when it is built, so the adapter first sees "0"; later replies update
     * both this field and the adapter.
     */
    private String assembleFlag = "0";    //优惠项显示标识
    private ConfirmOrderRecycleAdapter adapter;
    private DialogUtil dialogUtil;

    @OnClick({R.id.title_close, R.id.tv_confirm, R.id.ll_certify,
            R.id.iv_update, R.id.ll_no_address, R.id.cash_coupon, R.id.autopointDeduct})
    public void onClick(View view) {

        // Single handler for all views listed in @OnClick; each case either closes, navigates or
        // opens a dialog.
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.ll_certify:
                // Opens the invoice page with blank and zero extras; an invoice choice reaches
                // this screen only through onReceiveMsg.
                ARouter.getInstance()
                        .build("/invoice/applyd_invoice")
                        .withString("order", "")
                        .withString("money", "")
                        .withString("url", "")
                        .withInt("intype", 0)
                        .withInt("invoceid", 0)
                        .withInt("headid", 0)
                        .navigation();
                break;
            case R.id.iv_update:
                // Both address cases open the address list in selection mode; a chosen address
                // reaches this screen through onReceive(EventAddress).
                ARouter.getInstance()
                        .build("/myservice/add_address_list")
                        .withBoolean("type", true)
                        .navigation();
                break;
            case R.id.ll_no_address:
                ARouter.getInstance()
                        .build("/myservice/add_address_list")
                        .withBoolean("type", true)
                        .navigation();
                break;
            case R.id.tv_confirm:
                // isFastClick filters repeated taps; the button is then disabled until submit's
                // response handler turns it back on.
                if (AppUtil.isFastClick()) {
                    if (isFaHuo) {
                        dialogUtil.showOneTip(ConfirmOrderActivity.this, "亲，该地区含不发货商品，请换个收货地址");
                    } else {
                        tv_confirm.setClickable(false);
                        submit();
                    }
                }
                break;
            case R.id.cash_coupon:
                // The dialog reports the picked coupon through the listener that initall
                // registers.
                dialogUtil.dialog_cash_coupon(this, efflist, notYetlist);
                break;
            case R.id.autopointDeduct:
                // update sets this label to the unavailable text when points or their amount is
                // not above zero, so the dialog only opens when points can be used; its message
                // joins pointDeduct and pointDeductedAmount.
                if (!text_pointDeduct.getText().toString().equals("不可用")) {
                    String mycontext = pointDeduct + "积分抵" + pointDeductedAmount + "元";
                    dialogUtil.dialog_point(this, mycontext, isPointDeducted);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_another;
    }


    /**
     * Uses the event's type as the invoice id and its message as the header text; nothing is
     * refetched, the id is only sent with the next getData or submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {

        invoicesId = eventMessage.getType();
        tv_taitou.setText(eventMessage.getMessage());

    }

    /**
     * Only type 1 events are handled; points are reset to off and getData(true) clears the coupon,
     * refetches and reloads coupons for the new address.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventAddress eventAddress) {
        if (eventAddress.getType() == 1) {
            addressid = eventAddress.getId();
            isPointDeducted = "0";
            getData(true);
        }
    }
    /**
     * 更新 接收请求
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ConfirmorderAnotherBean eventMessage) {
        // Any posted ConfirmorderAnotherBean triggers the same full refresh with points turned
        // off.
        isPointDeducted = "0";
        getData(true);
    }
    @Override
    protected void init(Bundle savedInstanceState) {
        // Registration here is paired with unregister in onDestroy; inject must run before info
        // and activityType are read below.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        dialogUtil = new DialogUtil(this);
        loadingDialog = new LoadingDialog(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // Integer.valueOf throws on a stored value that is not a whole number, so only numeric
        // strings may be saved under this key.
        if (!sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("")) {
            level = Integer.valueOf(sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString());
        }
        String member = sharedPreferencesHelper.getSharedPreference("level", "").toString();
        JSONObject memberobject = JSON.parseObject(member);
        oldlevel = memberobject.getInteger("value");
        // info is null when the extra was absent, since getStringExtra returns null;
        // spellGroupOrderNo is read only when spellGroupBuy is present.
        if (info != null && !info.equals("")) {
            JSONObject json = JSON.parseObject(info);
            if (json.getString("spellGroupBuy") != null) {
                spellGroupOrderNo = json.getString("spellGroupOrderNo");
                spellGroupBuy = json.getString("spellGroupBuy");
            }
        }
        if (activityType == 6) {
            isReportOrder = "1";
        } else {
            isReportOrder = "0";
        }
        title_name.setText("确认订单");
        // initList must follow the level reads because the adapter is built with level and
        // oldlevel, and must precede update, whose callback uses the adapter.
        initList();
        // The first request posts the raw route info and uses istrue true, so the coupon list is
        // loaded when the reply's assembleFlag is "0".
        update(info, true);
        // A choice of "0" turns points off and refetches without clearing the coupon; any other
        // value clears the coupon id and does a full refresh, which also reloads coupons.
        dialogUtil.setPointClickListener(new DialogUtil.PointClickListener() {
            @Override
            public void onPointClick(View v, String pointDeduct) {
                isPointDeducted = pointDeduct;
                if (pointDeduct.equals("0")) {
                    text_pointDeduct.setText("不使用积分");
                    text_pointDeduct.setTextColor(Color.parseColor("#999999"));
                    getData(false);
                } else {
                    cashCouponId = 0;
                    text_pointDeduct.setText(ConfirmOrderActivity.this.pointDeduct + "积分抵" +
                            ConfirmOrderActivity.this.pointDeductedAmount + "元");
                    text_pointDeduct.setTextColor(Color.parseColor("#FF1E1E"));
                    getData(true);
                }
            }
        });
    }

    /**
     * Rebuilds the confirm request from requestlist rather than the original info and sends it
     * through update. istrue clears the chosen coupon before the body is built. A plain body looks
     * like {"goodsList": [...],"invoiceId": 0,"receiverId":
     * 12,"cashCouponId":"0","isPointDeducted":"0"}: the ids are bare numbers while the coupon id
     * and points flag are quoted strings.
     */
    public void getData(boolean istrue) {
        ArrayList<SelectGoodbean> selectlist = new ArrayList<>();
        for (int i = 0; i < requestlist.size(); i++) {
            List<ConfirmOrderBean.GoodsListBean> goodsListBeans = requestlist.get(i).getGoodsList();
            for (int j = 0; j < goodsListBeans.size(); j++) {
                SelectGoodbean bean = new SelectGoodbean();
                bean.setGoodsAmount(goodsListBeans.get(j).getGoodsAmount());
                // The item's id, not its goodsId, is what goes into the request, and each item
                // carries its group's remark text.
                bean.setGoodsId(goodsListBeans.get(j).getId());
                bean.setRemarks(requestlist.get(i).getContent());//发货要求
                selectlist.add(bean);
            }
        }
        String info = JSON.toJSONString(selectlist);
        if (istrue) {
            cashCouponId = 0;
        }
        String  sss = "";
                // spellGroupBuy starts as "", so this check does not hit null unless info held a
                // non-string value; the group order number is quoted, spellGroupBuy is not.
                if( spellGroupBuy.equals("1")){
                    //包含拼团信息
                    sss = "{\"goodsList\": " + info + ",\"invoiceId\": " + invoicesId+ ",\"receiverId\": " + addressid +
                            ",\"spellGroupBuy\":" +spellGroupBuy+ ",\"spellGroupOrderNo\":\""+spellGroupOrderNo+"\",\"cashCouponId\":\""+cashCouponId+"\"," +
                    "\"isPointDeducted\":\""+isPointDeducted+"\"}";
                }else {
                    //不包含拼团
                    sss = "{\"goodsList\": " + info + ",\"invoiceId\": " + invoicesId+ ",\"receiverId\": " + addressid +
                            ",\"cashCouponId\":\""+cashCouponId+"\"," +
                    "\"isPointDeducted\":\""+isPointDeducted+"\"}";
                }
        update(sss, istrue);
    }

    /**
     * Sums the payable total over list and collects per-item price data for the coupon request.
     * VIP goods (isVipGoods "1") are priced by level: 0 goodsPrice, 1 goodsVipPrice, 2
     * platinumPrice, 3 diamondsPrice, anything else kingPrice. Other goods are priced by oldlevel:
     * 0 or 1 goodsPrice, 2 platinumPrice, 3 diamondsPrice, else kingPrice. Each item adds unit
     * price times amount plus freight, e.g. 19.90 × 2 + 5 = 44.80.
     */
    public void initall(boolean istrue, String assemble) {
        JSONArray goodsInfos = new JSONArray();
        BigDecimal allgoodsAmount = BigDecimal.valueOf(0);   //商品总价（含运费）
        // xianjin and yinpiao split coupon-eligible goods by goodsType and are only written to the
        // log below.
        BigDecimal xianjin = BigDecimal.valueOf(0);   //代金券商品金额（goodsType不为2）
        BigDecimal yinpiao = BigDecimal.valueOf(0);   //代金券商品金额（goodsType为2）
        for (int i = 0; i < list.size(); i++) {
            BigDecimal goodsAmount = BigDecimal.valueOf(0);   //本组商品总价（含运费）
            List<ConfirmOrderBean.GoodsListBean> goodsListBeans = list.get(i).getGoodsList();
            // Reading index 0 assumes every group holds at least one item; an empty group throws
            // here.
            goodsPropertyImage = goodsListBeans.get(0).getGoodsPropertyImage();
            goodsId = goodsListBeans.get(0).getGoodsId();
            for (int j = 0; j < goodsListBeans.size(); j++) {
                BigDecimal zongjia = new BigDecimal(0);
                BigDecimal vipjia = new BigDecimal(0);
                if (goodsListBeans.get(j).getIsVipGoods() != null &&
                        goodsListBeans.get(j).getIsVipGoods().equals("1")) {
                    if (level == 0) {
                        //非vip用户
                        zongjia = goodsListBeans.get(j).getGoodsPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        vipjia = goodsListBeans.get(j).getGoodsPrice();
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getGoodsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getGoodsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else if (level == 1) {
                        //创客用户
                        vipjia = goodsListBeans.get(j).getGoodsVipPrice();
                        zongjia = goodsListBeans.get(j).getGoodsVipPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));

                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getGoodsVipPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getGoodsVipPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else if (level == 2) {
                        //白金用户
                        vipjia = goodsListBeans.get(j).getPlatinumPrice();
                        zongjia = goodsListBeans.get(j).getPlatinumPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getPlatinumPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getPlatinumPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else if (level == 3) {
                        //钻石用户
                        vipjia = goodsListBeans.get(j).getDiamondsPrice();
                        zongjia = goodsListBeans.get(j).getDiamondsPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getDiamondsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getDiamondsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else {
                        //金牌用户
                        vipjia = goodsListBeans.get(j).getKingPrice();
                        zongjia = goodsListBeans.get(j).getKingPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getKingPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getKingPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    }
                } else {
                    if (oldlevel == 1 || oldlevel == 0) {
                        vipjia = goodsListBeans.get(j).getGoodsPrice();
                        zongjia = goodsListBeans.get(j).getGoodsPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getGoodsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getGoodsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else if (oldlevel == 2) {
                        //白金用户
                        vipjia = goodsListBeans.get(j).getPlatinumPrice();
                        zongjia = goodsListBeans.get(j).getPlatinumPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getPlatinumPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getPlatinumPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else if (oldlevel == 3) {
                        //钻石用户
                        vipjia = goodsListBeans.get(j).getDiamondsPrice();
                        zongjia = goodsListBeans.get(j).getDiamondsPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getDiamondsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getDiamondsPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    } else {
                        //金牌用户
                        vipjia = goodsListBeans.get(j).getKingPrice();
                        zongjia = goodsListBeans.get(j).getKingPrice().multiply(
                                BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount()));
                        if (goodsListBeans.get(j).getIsCashCouponGoods() != null &&
                                goodsListBeans.get(j).getIsCashCouponGoods().equals("1")) {
                            if (goodsListBeans.get(j).getGoodsType() != 2) {
                                xianjin = xianjin.add(goodsListBeans.get(j).getKingPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else
                                yinpiao = yinpiao.add(goodsListBeans.get(j).getKingPrice()
                                        .multiply(BigDecimal.valueOf(goodsListBeans.get(j).getGoodsAmount())));
                        }
                    }
                }
                // Any item that is not goodsType 2 shows the invoice row, whether or not it is
                // coupon-eligible.
                if (goodsListBeans.get(j).getGoodsType() != 2) {
                    ll_certify.setVisibility(View.VISIBLE);
                    vv.setVisibility(View.VISIBLE);
                }
                // Freight is added per item, so a group's total carries the freight of each of its
                // items.
                goodsAmount = goodsAmount.add(zongjia.add(goodsListBeans.get(j).getFreightFee()));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId", goodsListBeans.get(j).getGoodsId());
                jsonObject.put("goodsNum", goodsListBeans.get(j).getGoodsAmount());
                // The unit price is sent as its BigDecimal string, e.g. "19.90".
                jsonObject.put("goodsPrice", vipjia + "");
                jsonObject.put("goodsType", goodsListBeans.get(j).getGoodsType());
                goodsInfos.add(jsonObject);
            }
            allgoodsAmount = allgoodsAmount.add(goodsAmount);
        }
        LogUtil.e("caicai", xianjin.add(yinpiao) + "====" + xianjin + "===" + yinpiao);
        DecimalFormat df = new DecimalFormat("0.00");
        // With no coupon, the total is goods plus freight minus full reduction and half-price
        // discount, minus the points amount when points are on; e.g. 100 − 10 − 5 − 2.50 shows
        // "¥82.50".
        if (cashCouponId == 0) {
            BigDecimal bgfull = BigDecimal.valueOf(Double.valueOf(fullReduceAmount).doubleValue());
            BigDecimal bghalf = BigDecimal.valueOf(Double.valueOf(halfPriceDiscountAmount).doubleValue());
            if (!isPointDeducted.equals("0")) {
                BigDecimal bgpoint = BigDecimal.valueOf(Double.valueOf(pointDeductedAmount).doubleValue());
                tv_all_money.setText("¥" + df.format(allgoodsAmount.subtract(bgfull).subtract(bghalf).subtract(bgpoint)));
            } else
                tv_all_money.setText("¥" + df.format(allgoodsAmount.subtract(bgfull).subtract(bghalf)));
            // On a full refresh the label is left for listusercoupon to set; on a partial one the
            // stored summary is put back.
            if (!istrue) {
                text_daijinquan.setText(efflistcontext);
            }
            // The colour follows the stored summary even when the label text was not changed
            // above.
            if (efflistcontext.equals("暂无可用")) {
                text_daijinquan.setTextColor(Color.parseColor("#999999"));
            } else {
                text_daijinquan.setTextColor(Color.parseColor("#FF1E1E"));
            }
        } else {

            // With a coupon chosen, its face value replaces the points amount in the subtraction;
            // choosing a coupon already turned points off in the listener.
            BigDecimal bg = BigDecimal.valueOf(Double.valueOf(parValuemoney).doubleValue());
            BigDecimal bgfull = BigDecimal.valueOf(Double.valueOf(fullReduceAmount).doubleValue());
            BigDecimal bghalf = BigDecimal.valueOf(Double.valueOf(halfPriceDiscountAmount).doubleValue());
            text_daijinquan.setTextColor(Color.parseColor("#FF1E1E"));
            text_daijinquan.setText(parValuemoney + "元代金券");
            tv_all_money.setText("¥" + df.format(allgoodsAmount.subtract(bg).subtract(bgfull).subtract(bghalf)));


        }
        // Registered again on every initall call, replacing the previous listener; vIp is the
        // coupon id string, "0" meaning no coupon.
        dialogUtil.setDaijinquanClickListener(new DialogUtil.DaijinquanClickListener() {
            @Override
            public void onItemClick(View v, String value, Dialog dialog, String vIp) {
                cashCouponId = Integer.valueOf(vIp);
                if (vIp.equals("0")) {
                    parValuemoney = "0";
                } else {
                    parValuemoney = value;
                    // Picking a real coupon turns points off; getData(false) keeps cashCouponId so
                    // the choice is sent.
                    isPointDeducted = "0";
                }
                getData(false);
                dialog.dismiss();
            }
        });
        // Coupons are reloaded only on a full refresh of a non-group order, priced with the tier
        // prices just collected.
        if (istrue) {
            if (assemble.equals("0"))
                listusercoupon(goodsInfos);
        }
    }


    /**
     * Posts data as the only map entry, under an empty key, to the order-confirm endpoint and
     * rebuilds the screen from the reply. istrue is passed on to initall. On a reply code other
     * than 200 it shows the message and copies list back into requestlist, so the next getData
     * resends the last confirmed goods.
     */
    public void update(final String data, final boolean istrue) {
        LogUtil.e("caicai", data);
        loadingDialog.loading();
        Map<String, String> MSMCode = new HashMap<>();
        MSMCode.put("", data);
        HttpRequest.registerpostJson(this, MSMCode, MyApplication.PORT
                + "order-provider/api/order/confirm/goods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int resultCode, String result, Exception exception) {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONObject json = jsonObject.getJSONObject("data");
                    //默认不是拼团
                    assembleFlag = json.getString("assembleFlag");
                    // For "0" the discount and points rows are filled; otherwise they are hidden
                    // and fullReduceAmount and halfPriceDiscountAmount keep their earlier values,
                    // starting at "0".
                    if (json.getString("assembleFlag").equals("0")) {
                        //默认不是拼团
                        fullReduceAmount = json.getString("fullReduceAmount");
                        if (Double.valueOf(json.getString("fullReduceAmount")) > 0) {
                            // Only the label is cut to two decimals, rounding down, e.g. 12.345
                            // shows "-¥12.34"; the stored string keeps full precision for initall.
                            BigDecimal bgfull = BigDecimal.valueOf(Double.valueOf(json.getString("fullReduceAmount")).doubleValue()).setScale(2, BigDecimal.ROUND_DOWN);
                            auto_fullReduceAmount.setVisibility(View.VISIBLE);
                            text_fullReduceAmount.setText("-¥" + bgfull);
                            text_fullReduceAmount.setTextColor(Color.parseColor("#FF1E1E"));
                        } else {
                            text_fullReduceAmount.setText("不满足条件");
                            text_fullReduceAmount.setTextColor(Color.parseColor("#999999"));
                            auto_fullReduceAmount.setVisibility(View.GONE);
                        }
                        // An empty or "0" value hides the row and resets the stored amount to "0",
                        // so initall subtracts nothing for it.
                        if (!json.getString("halfPriceDiscountAmount").equals("") && !json.getString("halfPriceDiscountAmount").equals("0")) {
                            text_halfPriceDiscountAmount.setTextColor(Color.parseColor("#FF1E1E"));
                            halfPriceDiscountAmount = json.getString("halfPriceDiscountAmount");
                            BigDecimal bghalf = BigDecimal.valueOf(Double.valueOf(halfPriceDiscountAmount).doubleValue()).setScale(2, BigDecimal.ROUND_DOWN);
                            text_halfPriceDiscountAmount.setText("-¥" + bghalf);
                            auto_halfPriceDiscountAmount.setVisibility(View.VISIBLE);
                        } else {
                            halfPriceDiscountAmount = "0";
                            auto_halfPriceDiscountAmount.setVisibility(View.GONE);
                        }
                        // Stored on every non-group reply, even while points are on, so the dialog
                        // message and label use the latest values.
                        pointDeduct = json.getString("pointDeduct");
                        pointDeductedAmount = json.getString("pointDeductedAmount");
                        autopointDeduct.setVisibility(View.VISIBLE);
                        // The label is reset only while points are off; when points are on, the
                        // text set by the point listener stays.
                        if (isPointDeducted.equals("0")) {
                            if (Double.valueOf(json.getString("pointDeduct")) > 0 &&
                                    Double.valueOf(json.getString("pointDeductedAmount")) > 0) {
                                iv_pointDeduct.setVisibility(View.VISIBLE);
                                text_pointDeduct.setText("不使用积分");
                                text_pointDeduct.setTextColor(Color.parseColor("#999999"));
                            } else {
                                text_pointDeduct.setText("不可用");
                                iv_pointDeduct.setVisibility(View.GONE);
                                text_pointDeduct.setTextColor(Color.parseColor("#999999"));
                            }
                        }
                    } else {
                        //拼团没有优惠
                        auto_halfPriceDiscountAmount.setVisibility(View.GONE);
                        auto_fullReduceAmount.setVisibility(View.GONE);
                        autopointDeduct.setVisibility(View.GONE);
                    }
                    // The reply's addressId replaces the local one, so later requests send
                    // whatever address the reply reported.
                    addressid = json.getInteger("addressId");
                    isFaHuo = json.getBoolean("noDeliveryRegion");
                    // The tip is shown on every reply that flags the region, as well as on each
                    // confirm tap while the flag holds.
                    if (isFaHuo) {
                        dialogUtil.showOneTip(ConfirmOrderActivity.this, "亲，该地区含不发货商品，请换个收货地址");
                    }
                    JSONArray jsonArray = json.getJSONArray("goodsGroups");
                    if (json.getString("address").isEmpty()) {
                        ll_exit_address.setVisibility(View.GONE);
                        ll_no_address.setVisibility(View.VISIBLE);
                    } else {
                        ll_exit_address.setVisibility(View.VISIBLE);
                        ll_no_address.setVisibility(View.GONE);
                        tv_name.setText(json.getString("trueName"));
                        tv_phone.setText(json.getString("mobPhone"));
                        tv_address.setText(json.getString("address"));
                    }
                    // Both lists are cleared even if goodsGroups is empty; then initall is not
                    // called and the shown total is not refreshed.
                    list.clear();
                    requestlist.clear();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            ConfirmOrderBean bean = jsonArray.getObject(i, ConfirmOrderBean.class);
                            list.add(bean);
                            requestlist.add(bean);
                        }
                        // The adapter gets the current level and flag before it redraws, since it
                        // shares list and requestlist by reference.
                        adapter.setLevel(level);
                        adapter.setAssembleFlag(json.getString("assembleFlag"));
                        adapter.notifyDataSetChanged();
                        initall(istrue, json.getString("assembleFlag"));
                        // Overseas mode needs exactly one group whose first item has isImport 1;
                        // it decides which body submit sends.
                        if (list.size() == 1 && list.get(0).getGoodsList().get(0).getIsImport() == 1) {
                            isOverSeas = true;
                        } else {
                            isOverSeas = false;
                        }
                        if (isOverSeas) {
                            ll_overseas.setVisibility(View.VISIBLE);
                            et_true_name.setText(json.getString("impRealName"));
                            et_true_num.setText(json.getString("impCardNo"));
                        } else {
                            ll_overseas.setVisibility(View.GONE);
                        }
                    }
                } else {
                    CustomToast.INSTANCE.showToast(ConfirmOrderActivity.this, jsonObject.getString("message"));
                    loadingDialog.cancel();
                    // Restores requestlist from list so both match the last successful reply
                    // again.
                    requestlist.clear();
                    requestlist.addAll(list);
                }
            }
        });
    }

    /**
     * Posts goodsInfos to the user-coupon endpoint and splits the reply into unusable (notYetlist)
     * and usable (efflist) coupons for the coupon dialog. Both lists are cleared before the
     * request, so a reply with a code other than 200 leaves them empty. An empty coupon array
     * hides the coupon row. Otherwise the label and efflistcontext show the usable count, e.g. 3
     * usable coupons give "3张可用".
     */
    public void listusercoupon(JSONArray goodsInfos) {
        notYetlist.clear();
        efflist.clear();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("goodsInfos", goodsInfos);
        Map<String, Object> MSMCode = new HashMap<>();
        MSMCode.put("", jsonObject);
        HttpRequest.registerpostJson(this, MSMCode,
                MyApplication.PORT + "wallet-provider/api/userCashCoupon/list-user-coupon",
                1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int resultCode, String result, Exception exception) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject.getString("code").trim().equals("200")) {
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("data"));
                            if (jsonArray.size() > 0) {
                                cash_coupon.setVisibility(View.VISIBLE);
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    // Only "0" counts as unusable; any other usableFlag value goes
                                    // to efflist.
                                    if (jsonArray.getJSONObject(j).getString("usableFlag").equals("0")) {
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("effective", jsonArray.getJSONObject(j).getString("effective"));
                                        map.put("istrue", "false");
                                        map.put("couponType", jsonArray.getJSONObject(j).getString("cashCouponName"));
                                        map.put("isUsed", jsonArray.getJSONObject(j).getString("isUsed"));
                                        map.put("parValue", jsonArray.getJSONObject(j).getString("parValue"));
                                        map.put("expire", jsonArray.getJSONObject(j).getString("expire"));
                                        map.put("cashCouponId", jsonArray.getJSONObject(j).getString("cashCouponId"));
                                        map.put("couponTypeName", jsonArray.getJSONObject(j).getString("couponTypeName"));
                                        map.put("useCondition", jsonArray.getJSONObject(j).getString("useCondition"));
                                        notYetlist.add(map);
                                    } else {
                                        //可使用
                                        HashMap<String, String> map = new HashMap<>();
                                        map.put("effective", jsonArray.getJSONObject(j).getString("effective"));
                                        map.put("istrue", "true"); //可用
                                        map.put("couponType", jsonArray.getJSONObject(j).getString("cashCouponName"));
                                        map.put("isUsed", jsonArray.getJSONObject(j).getString("isUsed"));
                                        map.put("parValue", jsonArray.getJSONObject(j).getString("parValue"));
                                        map.put("expire", jsonArray.getJSONObject(j).getString("expire"));
                                        map.put("couponTypeName", jsonArray.getJSONObject(j).getString("couponTypeName"));
                                        map.put("cashCouponId", jsonArray.getJSONObject(j).getString("cashCouponId"));
                                        map.put("useCondition", jsonArray.getJSONObject(j).getString("useCondition"));
                                        // Only usable entries carry isselect, starting at "false".
                                        map.put("isselect", "false");
                                        efflist.add(map);
                                    }
                                }
                                if (efflist.size() > 0) {
                                    text_daijinquan.setTextColor(Color.parseColor("#FF1E1E"));
                                    text_daijinquan.setText(efflist.size() + "张可用");
                                    efflistcontext = efflist.size() + "张可用";
                                } else {
                                    text_daijinquan.setTextColor(Color.parseColor("#999999"));
                                    text_daijinquan.setText("暂无可用");
                                    efflistcontext = "暂无可用";
                                }
                            } else {
                                cash_coupon.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void initList() {
        // The adapter holds the same list and requestlist objects that update clears and refills,
        // so notifyDataSetChanged is enough to show new data.
        adapter = new ConfirmOrderRecycleAdapter(this, list, requestlist, level, oldlevel, activityType, assembleFlag);
        listView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setNestedScrollingEnabled(false);
    }

    /**
     * Builds the create-order body from list and posts it; on success it opens the payment page
     * and finishes this screen. Overseas orders send the trimmed ID number and real name but no
     * coupon, group or report fields; activityType 4 sends spellGroupBuy 1 with the group order
     * number and coupon; all others send spellGroupBuy 0, the coupon and isReportOrder. inviteId
     * is always 0.
     */
    private void submit() {
        loadingDialog.loading();
        String data;
        ArrayList<SelectGoodbean> selectlist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            List<ConfirmOrderBean.GoodsListBean> goodsListBeans = list.get(i).getGoodsList();
            for (int j = 0; j < goodsListBeans.size(); j++) {
                SelectGoodbean bean = new SelectGoodbean();
                bean.setGoodsAmount(goodsListBeans.get(j).getGoodsAmount());
                bean.setGoodsId(goodsListBeans.get(j).getId());
                bean.setRemarks(list.get(i).getContent());//发货要求
                selectlist.add(bean);
            }
        }
        String info = JSON.toJSONString(selectlist);
        if (isOverSeas) {
            data = "{\"goodsList\": " + info + ",\"invoiceId\": " + invoicesId + ",\"receiverId\": " + addressid + ",\"impCardNo\": \"" + et_true_num.getText().toString().trim() + "\",\"impRealName\":\"" + et_true_name.getText().toString().trim() + "\",\"inviteId\": 0,\"shoppingCartFlag\":" + iscart + "," +
            "\"isPointDeducted\":\""+isPointDeducted+"\"}";
        } else {
            if (activityType == 4) {
                data = "{\"goodsList\": " + info + ",\"invoiceId\": " + invoicesId + ",\"receiverId\": " + addressid +
                        ",\"impCardNo\": \"\",\"impRealName\": \"\",\"inviteId\": 0,\"shoppingCartFlag\":" + iscart
                        + ",\"spellGroupBuy\": 1,\"spellGroupOrderNo\":\"" + spellGroupOrderNo + "\",\"cashCouponId\":" + "\"" + cashCouponId + "\"," +
                        "\"isPointDeducted\":\""+isPointDeducted+"\"}";
            } else {
                data = "{\"goodsList\": " + info + ",\"invoiceId\": " + invoicesId + ",\"receiverId\": " + addressid +
                        ",\"impCardNo\": \"\",\"impRealName\": \"\",\"inviteId\": 0,\"shoppingCartFlag\":" + iscart
                        + ",\"spellGroupBuy\": 0,\"cashCouponId\":\"" + cashCouponId + "\",\"isReportOrder\":\"" + isReportOrder + "\"," +
                        "\"isPointDeducted\":\""+isPointDeducted+"\"}";
            }
        }
        final Map<String, String> MSMCode = new HashMap<>();
        MSMCode.put("", data);
        HttpRequest.registerpostJson(this, MSMCode, MyApplication.PORT
                + "order-provider/api/order/create", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int resultCode, String result, Exception exception) {
                JSONObject jsonObject = JSON.parseObject(result);
                // Amounts from the reply are formatted to two decimals, e.g. 82.5 becomes "82.50",
                // before being passed to the payment page.
                if (jsonObject.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONObject json = jsonObject.getJSONObject("data");
                    DecimalFormat df = new DecimalFormat("0.00");
                    ARouter.getInstance()
                            .build("/order/confirm_pay")
                            .withString("order", json.getString("payNo"))
                            .withString("orderNo", json.getString("orderNo"))
                            .withInt("type", iscart)
                            .withString("goodsPropertyImage", goodsPropertyImage)
                            .withInt("activityType", activityType)
                            .withInt("goodsId", goodsId)
                            .withString("money", df.format(json.getBigDecimal("payAmount")))
                            .withString("allmoney", df.format(json.getBigDecimal("amount")))
                            .navigation();
                    // Finishing here removes this screen, so going back from payment does not
                    // return to it.
                    ConfirmOrderActivity.this.finish();
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(ConfirmOrderActivity.this, jsonObject.getString("message"));
                }
                // Runs after both branches, undoing the disable done in onClick.
                tv_confirm.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register in init so events are no longer delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
