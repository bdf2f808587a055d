/*
 * Runs the order confirmation screen. The intent's info string is posted to the order-confirm
 * endpoint, and the reply fills in the address, goods groups, discount rows and points option. A
 * pricing pass then computes the shown total and, on a refresh, loads the usable cash coupons.
 * getData rebuilds that request from requestlist plus the current address, invoice, coupon and
 * points fields, which every refresh reads as shared state. Dialog callbacks and EventBus address
 * and cart events all lead back to getData. submit posts the final order built from list and opens
 * the payment screen with the pay numbers the server returns.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

public class ConfirmOrderAnotherActivity extends BaseActivity {
    @BindView(R.id.autopointDeduct)
    AutoLinearLayout autopointDeduct;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_update_address)
    ImageView iv_update_address;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.text_daijinquan)
    TextView text_daijinquan;
    @BindView(R.id.cash_coupon)
    AutoLinearLayout cash_coupon;
    @BindView(R.id.ll_certify)
    RelativeLayout ll_certify;
    @BindView(R.id.ll_exit_address)
    LinearLayout ll_exit_address;
    @BindView(R.id.ll_no_address)
    LinearLayout ll_no_address;
    @BindView(R.id.tv_taitou)
    TextView tv_taitou;
    @BindView(R.id.ll_overseas)
    LinearLayout ll_overseas;
    @BindView(R.id.et_true_name)
    EditText et_true_name;
    @BindView(R.id.et_true_num)
    EditText et_true_num;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.vv) View vv;

    @BindView(R.id.auto_fullReduceAmount) AutoLinearLayout auto_fullReduceAmount;
    @BindView(R.id.text_fullReduceAmount) TextView text_fullReduceAmount;
    @BindView(R.id.auto_halfPriceDiscountAmount) AutoLinearLayout auto_halfPriceDiscountAmount;
    @BindView(R.id.text_halfPriceDiscountAmount) TextView text_halfPriceDiscountAmount;
    @BindView(R.id.text_pointDeduct) TextView text_pointDeduct;
    @BindView(R.id.iv_pointDeduct) ImageView iv_pointDeduct;

    /**
     * Parsed in init from the "xxmLevel" preference. It picks the price column for VIP goods in
     * initall and is handed to the adapter.
     */
    int level = 0;
    /**
     * Taken from the "value" key of the JSON stored under the "level" preference. It picks the
     * price column for goods that are not VIP goods.
     */
    int oldlevel = 0;
    private boolean isFaHuo = false;//是否含不发货商品
    /**
     * JSON text that the first confirm request sends unchanged as its body. init reads the
     * group-buy fields from it.
     */
    @Autowired (name = "info") String info = "";
    /**
     * Sent as shoppingCartFlag on submit and passed as "type" to the payment screen.
     */
    @Autowired (name = "iscart") int iscart = 0;//1是购物
    /**
     * A value of 6 turns on isReportOrder. A value of 4 makes submit send the group-buy payload.
     */
    @Autowired (name = "activityType") int activityType = 0;
    /**
     * Both stay "" unless info carries a spellGroupBuy key. getData adds the group fields only
     * when spellGroupBuy is "1".
     */
    private String spellGroupOrderNo = "";
    private String spellGroupBuy = "";
    private ConfirmOrderRecycleAdapter adapter;
    private boolean isOverSeas = false;//判断是否是跨境商品
    int invoicesId = 0;
    private int addressid = 0;
    /**
     * Both lists are refilled with the same response beans. list feeds pricing and submit, and
     * requestlist feeds refresh requests. A failed confirm copies list back into requestlist.
     */
    private List<ConfirmOrderBean> list = new ArrayList<>();
    private List<ConfirmOrderBean> requestlist = new ArrayList<>();
    /**
     * Coupon rows split by usableFlag in listusercoupon and handed to the coupon dialog.
     */
    private List<HashMap<String, String>> notYetlist = new ArrayList<>();
    private List<HashMap<String, String>> efflist = new ArrayList<>();
    private String[] coupon = {"平台补贴","首单奖励","拉新奖励","活动奖励","中秋抽奖活动","平台赠送","礼包活动"};

    /**
     * 优惠券id
     */
    private int cashCouponId = 0;
    /**
     * 代金券显示文字
     */
    private String efflistcontext = "";
    /**
     * "1" only when activityType is 6. It is sent only in the plain order payload.
     */
    private String isReportOrder = "0";

    /**
     * Parsed with Double.valueOf in initall and subtracted only while cashCouponId is nonzero.
     */
    private String parValuemoney = "0";//代金券面值
    private String fullReduceAmount = "0";//满减金额
    private String halfPriceDiscountAmount = "0";//半价商品优惠金额

    /**
     * "0" means no points. Any other value makes initall subtract pointDeductedAmount, but only in
     * the no-coupon branch. Choosing a coupon resets it to "0".
     */
    private String isPointDeducted = "0";//是否使用积分抵扣
    private String pointDeduct = "0";//需要抵扣多少积分
    private String pointDeductedAmount = "0";//抵扣的积分金额

    private SharedPreferencesHelper sharedPreferencesHelper;
    private LoadingDialog loadingDialog;
    private DialogUtil dialogUtil;
    /**
     * Overwritten by each confirm reply. While it is "0", discount rows and coupon fetching are
     * active.
     */
    private String assembleFlag = "0";//0=支付普通订单，1=支付拼团订单
    /**
     * Set in initall from the first item of each group, so after the loop the last group's first
     * item wins. Both are passed to the payment screen.
     */
    private String goodsPropertyImage = "";
    private int goodsId = 0;
    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before the first request so address and cart events reach this instance.
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // Must run before info, iscart and activityType are read below.
        ARouter.getInstance().inject(this);
        dialogUtil = new DialogUtil(this);
        loadingDialog = new LoadingDialog(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        String result = sharedPreferencesHelper.getSharedPreference("xxmLevel","").toString();
        // An empty preference leaves level at 0. Any other value must be a numeric string, or
        // Integer.valueOf throws.
        if (!result.equals("")){
            level = Integer.valueOf(sharedPreferencesHelper.getSharedPreference("xxmLevel","").toString());
        }
        String result1 = sharedPreferencesHelper.getSharedPreference("level","").toString();
        // Requires the stored "level" text to be a JSON object whose "value" is an integer,
        // because that value is unboxed into an int.
        JSONObject jsonObject = JSON.parseObject(result1);
        oldlevel = jsonObject.getInteger("value");
        // Without a spellGroupBuy key both group fields stay "", so getData sends the plain
        // request shape.
        if (info != null && !info.equals("")){
            JSONObject object = JSON.parseObject(info);
            if (object.getString("spellGroupBuy") != null){
                spellGroupOrderNo = object.getString("spellGroupOrderNo");//拼团号
                spellGroupBuy = object.getString("spellGroupBuy");//1-拼团订单；0-非拼团订单
            }
        }
        if (activityType == 6){
            isReportOrder = "1";
        }else{
            isReportOrder = "0";
        }
        title_name.setText("确认订单");
        // The adapter must exist before update, because the response callback calls setLevel and
        // notifyDataSetChanged on it.
        initList();
        // The first request sends the raw info string as its body. isUpdate true lets the pricing
        // pass load coupons.
        update(info,true);//处理数据
        // Coupon and points are kept exclusive. Choosing points clears cashCouponId and refreshes
        // with getData(true), which also refetches coupons. Declining points refreshes with
        // getData(false), which keeps the chosen coupon.
        dialogUtil.setPointClickListener(new DialogUtil.PointClickListener() {
            @Override
            public void onPointClick(View view, String isPointDeducte) {
                isPointDeducted = isPointDeducte;
                if (isPointDeducte.equals("0")) {//不使用积分
                    text_pointDeduct.setText("不使用积分");
                    text_pointDeduct.setTextColor(Color.parseColor("#999999"));
                    getData(false);
                } else {//使用积分
                    cashCouponId = 0;
                    text_pointDeduct.setText(pointDeduct + "积分抵" + "" + pointDeductedAmount + "元");
                    text_pointDeduct.setTextColor(Color.parseColor("#FF1E1E"));
                    getData(true);
                }
            }

        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order_another;
    }

    @OnClick({R.id.iv_update,R.id.ll_no_address,R.id.tv_confirm,
            R.id.title_close,R.id.ll_certify,R.id.cash_coupon,R.id.autopointDeduct})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_update:
            case R.id.ll_no_address:
                // The chosen address comes back as an EventAddress, handled by onReceive.
                ARouter.getInstance().build("/myservice/add_address_list").withBoolean("type", true).navigation();
                break;
            case R.id.title_close:
                finish();
                break;
            case R.id.ll_certify:
                // The invoice screen reports its result as an EventMessage, which sets invoicesId
                // and the title text.
                ARouter.getInstance().build("/invoice/applyd_invoice")
                        .withString("order","")
                        .withString("money","")
                        .withString("url","")
                        .withInt("intype",0)
                        .withInt("invoceid",0)
                        .withInt("headid",0).navigation();
                break;
            case R.id.cash_coupon:
                // The selection returns through the DaijinquanClickListener that initall installs
                // on every pricing pass.
                dialogUtil.dialog_cash_coupon(this,efflist,notYetlist);
                break;
            case R.id.autopointDeduct://积分抵扣
                // update writes "不可用" (unavailable) when the server offers no positive points or
                // amount, so the dialog opens only when points can be used.
                if (!text_pointDeduct.getText().toString().equals("不可用")){
                    dialogUtil.dialog_point(this,pointDeduct + "积分抵" + "" + pointDeductedAmount + "元",isPointDeducted);
                }
                break;
            case R.id.tv_confirm:
                // The button is made unclickable until the create response arrives. Orders whose
                // region has goods that cannot ship are blocked with a tip instead.
                if (AppUtil.isFastClick()) {
                    if(isFaHuo){
                        dialogUtil.showOneTip(ConfirmOrderAnotherActivity.this,"亲，该地区含不发货商品，请换个收货地址");
                    } else {
                        tv_confirm.setClickable(false);
                        submit();
                    }
                }
                break;
        }
    }

    /**
     * Each item becomes a SelectGoodbean with its amount, its id and its group's content as
     * remarks. isUpdate true also drops the chosen coupon before the request is sent.
     */
    public void getData(boolean isUpdate){
        List<SelectGoodbean> selectLists = new ArrayList<>();//选中的商品列
        for (int i = 0; i < requestlist.size(); i++) {
            List<ConfirmOrderBean.GoodsListBean> beanList = requestlist.get(i).getGoodsList();
            for (int y = 0; y < beanList.size(); y++) {
                SelectGoodbean goodbean = new SelectGoodbean();
                goodbean.setGoodsAmount(beanList.get(y).getGoodsAmount());
                goodbean.setGoodsId(beanList.get(y).getId());
                goodbean.setRemarks(requestlist.get(i).getContent());
                selectLists.add(goodbean);
            }
        }
        String goodlist = JSON.toJSONString(selectLists);
        if (isUpdate){
            cashCouponId = 0;
        }
        String confirmorder;
        // invoiceId and receiverId go out as bare numbers, while cashCouponId and isPointDeducted
        // go out as quoted strings. For example, with address 5 and no coupon the tail is
        // "receiverId": 5,"cashCouponId":"0","isPointDeducted":"0".
        if (spellGroupBuy.equals("1")) {
            confirmorder = "{\"goodsList\": " + goodlist + "" +
                    ",\"invoiceId\": " + invoicesId + "" +
                    ",\"receiverId\": " + addressid + "" +
                    ",\"spellGroupBuy\":" + spellGroupBuy + "" +
                    ",\"spellGroupOrderNo\":\"" + spellGroupOrderNo +"\"" +
                    ",\"cashCouponId\":\"" + cashCouponId +"\"" +
                    ",\"isPointDeducted\":\"" + isPointDeducted +"\"}";
        } else {
            confirmorder = "{\"goodsList\": " + goodlist + "" +
                    ",\"invoiceId\": " + invoicesId + "" +
                    ",\"receiverId\": " + addressid + "" +
                    ",\"cashCouponId\":\"" + cashCouponId +"\"" +
                    ",\"isPointDeducted\":\"" + isPointDeducted +"\"}";
        }
        // The reply replaces list and requestlist and then reruns initall.
        update(confirmorder,isUpdate);
    }
    /**
     * For each item, a is the line total and b is the unit price at the chosen price tier. Each
     * group's s sums line totals plus per-item freight, and all sums the groups. payParam collects
     * the items for the coupon lookup.
     */
    public void initall(boolean isUpdate,String assembleFlag){
        JSONArray payParam = new JSONArray();
        BigDecimal all = BigDecimal.valueOf(0);
        BigDecimal InvoiceCertifyCharge =  BigDecimal.valueOf(0);
        BigDecimal deductPoints = BigDecimal.valueOf(0);
        for (int y = 0; y < list.size(); y++) {
            BigDecimal s = BigDecimal.valueOf(0);
            List<ConfirmOrderBean.GoodsListBean> beanList = list.get(y).getGoodsList();
            // Reads index 0, so every group must hold at least one item.
            goodsPropertyImage = beanList.get(0).getGoodsPropertyImage();
            goodsId = beanList.get(0).getGoodsId();
            for (int i = 0; i < beanList.size(); i++) {
                BigDecimal a = new BigDecimal(0);
                BigDecimal b = new BigDecimal(0);
                // VIP goods ("1") are priced by level: 0 uses goodsPrice, 1 goodsVipPrice, 2
                // platinumPrice, 3 diamondsPrice, and any other value kingPrice.
                if (beanList.get(i).getIsVipGoods() != null && beanList.get(i).getIsVipGoods().equals("1")) {
                    if (level == 0) {
                        a = beanList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        b = beanList.get(i).getGoodsPrice();
                        // Cash-coupon goods add their line total to InvoiceCertifyCharge, or to
                        // deductPoints when goodsType is 2. Both sums are only logged below.
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else if (level == 1) {
                        b = beanList.get(i).getGoodsVipPrice();
                        a = beanList.get(i).getGoodsVipPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getGoodsVipPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getGoodsVipPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else if (level == 2) {
                        b = beanList.get(i).getPlatinumPrice();
                        a = beanList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else if (level == 3) {
                        b = beanList.get(i).getDiamondsPrice();
                        a = beanList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else {
                        b = beanList.get(i).getKingPrice();
                        a = beanList.get(i).getKingPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getKingPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getKingPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    }
                } else {
                    // Goods that are not VIP are priced by oldlevel: 0 or 1 uses goodsPrice, 2
                    // platinumPrice, 3 diamondsPrice, and anything else kingPrice. This branch
                    // never uses goodsVipPrice.
                    if (oldlevel == 1 || oldlevel == 0) {
                        b = beanList.get(i).getGoodsPrice();
                        a = beanList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else if (oldlevel == 2) {
                        b = beanList.get(i).getPlatinumPrice();
                        a = beanList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else if (oldlevel == 3) {
                        b = beanList.get(i).getDiamondsPrice();
                        a = beanList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }
                    } else {
                        b = beanList.get(i).getKingPrice();
                        a = beanList.get(i).getKingPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount()));
                        if(beanList.get(i).getIsCashCouponGoods() != null && beanList.get(i).getIsCashCouponGoods().equals("1")){
                            if(beanList.get(i).getGoodsType() != 2) {
                                InvoiceCertifyCharge = InvoiceCertifyCharge.add(beanList.get(i).getKingPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                                ll_certify.setVisibility(View.VISIBLE);
                                vv.setVisibility(View.VISIBLE);
                            } else {
                                deductPoints = deductPoints.add(beanList.get(i).getKingPrice().multiply(BigDecimal.valueOf(beanList.get(i).getGoodsAmount())));
                            }
                        }

                    }
                }
                // Any item whose goodsType is not 2 shows the invoice row. Nothing in this method
                // hides it again.
                if(beanList.get(i).getGoodsType() != 2){
                    ll_certify.setVisibility(View.VISIBLE);
                    vv.setVisibility(View.VISIBLE);
                }
                // Freight is added per item, not per unit. For example, price 10.00, amount 3 and
                // freight 5 add 35.00 to s.
                s = s.add(a.add(beanList.get(i).getFreightFee()));//总价
                JSONObject shop = new JSONObject();
                shop.put("goodsId", beanList.get(i).getGoodsId());
                shop.put("goodsNum", beanList.get(i).getGoodsAmount());
                // The unit price goes out as the BigDecimal's string form.
                shop.put("goodsPrice", b + "");
                shop.put("goodsType", beanList.get(i).getGoodsType());
                payParam.add(shop);
            }
            all = all.add(s);
        }
        LogUtil.e("caicai", InvoiceCertifyCharge.add(deductPoints) + "====" + InvoiceCertifyCharge + "===" + deductPoints);
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // With no coupon, the total is all minus the full-reduction and half-price amounts, minus
        // pointDeductedAmount when points are on. For example, 100 − 10 − 5 − 3 gives "¥82.00".
        if (cashCouponId == 0) {
            /**
             * 计算扣减后的总价
             */
            BigDecimal b3 = new BigDecimal(0);
            BigDecimal b4 = new BigDecimal(0);
            // valueOf is the static BigDecimal.valueOf(double), so b3 and b4 only serve as
            // receivers. Double.valueOf throws on non-numeric text.
            BigDecimal b1 = b3.valueOf(Double.valueOf(fullReduceAmount));
            BigDecimal b2 = b4.valueOf(Double.valueOf(halfPriceDiscountAmount));
            if(!isPointDeducted.equals("0")) {
                BigDecimal b5 = new BigDecimal(0);
                BigDecimal b6 = b5.valueOf(Double.valueOf(pointDeductedAmount));
                tv_all_money.setText("¥" + decimalFormat.format(all.subtract(b1).subtract(b2).subtract(b6)));
            } else {
                tv_all_money.setText("¥" + decimalFormat.format(all.subtract(b1).subtract(b2)));
            }
            // On a refresh the label is left for listusercoupon to set. Otherwise the last coupon
            // summary is restored.
            if (!isUpdate) {
                text_daijinquan.setText(efflistcontext);
            }
            if (efflistcontext.equals("暂无可用")){
                text_daijinquan.setTextColor(Color.parseColor("#999999"));
            }else{
                text_daijinquan.setTextColor(Color.parseColor("#FF1E1E"));
            }
        } else {
            BigDecimal b1 = new BigDecimal(0);
            BigDecimal b3  = new BigDecimal(0);//满减
            BigDecimal b4 = new BigDecimal(0);//半价
            BigDecimal b5 = b1.valueOf(Double.valueOf(parValuemoney));//优惠券
            BigDecimal b6 = b3.valueOf(Double.valueOf(fullReduceAmount));
            BigDecimal b7 = b4.valueOf(Double.valueOf(halfPriceDiscountAmount));
            text_daijinquan.setTextColor(Color.parseColor("#FF1E1E"));
            text_daijinquan.setText(parValuemoney + "元代金券");
            tv_all_money.setText("¥" + decimalFormat.format(all.subtract(b5).subtract(b6).subtract(b7)));
        }
        // The listener is replaced on every pass. An id of "0" means no coupon, and any other id
        // also turns points off. The id must parse as an integer. getData(false) keeps the chosen
        // id through the refresh.
        dialogUtil.setDaijinquanClickListener(new DialogUtil.DaijinquanClickListener() {

            @Override
            public void onItemClick(View view, String getcashcoupontype, Dialog dialog,String cashCouponIds) {
                cashCouponId = Integer.valueOf(cashCouponIds);//id
                if (cashCouponIds.equals("0")){
                    parValuemoney = "0";
                }else{
                    parValuemoney = getcashcoupontype;
                    isPointDeducted = "0";//不使用积分
                }
                getData(false);
                dialog.dismiss();
            }
        });
        // Coupons are fetched only on refreshes of non-group-buy orders, so picking a coupon with
        // getData(false) keeps the loaded lists.
        if (isUpdate && assembleFlag.equals("0")){//拼团不请求
            listusercoupon(payParam);
        }
    }

    /**
     * Posts confirmorder under an empty key. A code of 200 applies the reply to the screen. Any
     * other code shows the server message and rolls back requestlist.
     */
    public void update(String confirmorder, final boolean isUpdate) {
        LogUtil.e("caicai",confirmorder);
        loadingDialog.loading();
        Map params = new HashMap<>();
        params.put("", confirmorder);
        HttpRequest.registerpostJson(this, params, MyApplication.PORT+"order-provider/api/order/confirm/goods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")){
                    loadingDialog.cancel();
                    JSONObject object = jsonObject.getJSONObject("data");
                    // A flag of "0" shows the discount and points rows. Any other flag hides all
                    // three.
                    assembleFlag = object.getString("assembleFlag");
                    if (object.getString("assembleFlag").equals("0")) {
                        fullReduceAmount = object.getString("fullReduceAmount");//满减
                        // The shown amount is truncated to two decimals, so 12.345 is displayed as
                        // "-¥12.34". The stored string keeps its full value.
                        if (Double.valueOf(object.getString("fullReduceAmount")) > 0) {
                            BigDecimal b1 = new BigDecimal(0);
                            b1 = b1.valueOf(Double.valueOf(object.getString("fullReduceAmount"))).setScale(2, BigDecimal.ROUND_DOWN);
                            auto_fullReduceAmount.setVisibility(View.VISIBLE);
                            text_fullReduceAmount.setText("-¥" + b1);
                            text_fullReduceAmount.setTextColor(Color.parseColor("#FF1E1E"));
                        } else {
                            text_fullReduceAmount.setText("不满足条件");
                            text_fullReduceAmount.setTextColor(Color.parseColor("#999999"));
                            auto_fullReduceAmount.setVisibility(View.GONE);
                        }
                        // An empty string or "0" resets the amount to "0" and hides the row. Any
                        // other text is stored and shown truncated.
                        if (!object.getString("halfPriceDiscountAmount").equals("") && !object.getString("halfPriceDiscountAmount").equals("0")) {
                            text_halfPriceDiscountAmount.setTextColor(Color.parseColor("#FF1E1E"));
                            halfPriceDiscountAmount = object.getString("halfPriceDiscountAmount");//半价金额
                            BigDecimal b1 = new BigDecimal(0);
                            b1 = b1.valueOf(Double.valueOf(halfPriceDiscountAmount)).setScale(2, BigDecimal.ROUND_DOWN);
                            text_halfPriceDiscountAmount.setText("-¥" + b1);
                            auto_halfPriceDiscountAmount.setVisibility(View.VISIBLE);
                        } else {
                            halfPriceDiscountAmount = "0";
                            auto_halfPriceDiscountAmount.setVisibility(View.GONE);
                        }
                        // Both values are stored on every reply. The label is reset only when
                        // points are off, so a label set by the points dialog stays in place.
                        pointDeduct = object.getString("pointDeduct");
                        pointDeductedAmount = object.getString("pointDeductedAmount");
                        autopointDeduct.setVisibility(View.VISIBLE);
                        if (isPointDeducted.equals("0")) {
                            // Points can be chosen only when both values are positive. Otherwise
                            // the label becomes "不可用" (unavailable), which onClick checks.
                            if (Double.valueOf(object.getString("pointDeduct")) > 0 && Double.valueOf(object.getString("pointDeductedAmount")) > 0) {
                                iv_pointDeduct.setVisibility(View.VISIBLE);
                                text_pointDeduct.setText("不使用积分");
                                text_pointDeduct.setTextColor(Color.parseColor("#999999"));
                            } else {
                                text_pointDeduct.setText("不可用");
                                iv_pointDeduct.setVisibility(View.GONE);
                                text_pointDeduct.setTextColor(Color.parseColor("#999999"));
                            }
                        }
                    }else{
                        auto_halfPriceDiscountAmount.setVisibility(View.GONE);
                        auto_fullReduceAmount.setVisibility(View.GONE);
                        autopointDeduct.setVisibility(View.GONE);
                    }
                    // The server's addressId replaces any locally chosen id, and it is unboxed
                    // into an int.
                    addressid = object.getInteger("addressId");
                    // The stored flag blocks submit until a later reply clears it.
                    isFaHuo = object.getBoolean("noDeliveryRegion");//是否含不发货商品
                    if(isFaHuo){
                        dialogUtil.showOneTip(ConfirmOrderAnotherActivity.this,"亲，该地区含不发货商品，请换个收货地址");
                    }
                    JSONArray jsonArray = object.getJSONArray("goodsGroups");
                    // An empty address switches to the no-address layout, whose click opens the
                    // address list.
                    if (object.getString("address").isEmpty()) {
                        ll_exit_address.setVisibility(View.GONE);
                        ll_no_address.setVisibility(View.VISIBLE);
                    } else {
                        ll_exit_address.setVisibility(View.VISIBLE);
                        ll_no_address.setVisibility(View.GONE);
                        tv_name.setText(object.getString("trueName"));
                        tv_phone.setText(object.getString("mobPhone"));
                        tv_address.setText(object.getString("address"));
                    }
                    // A missing or empty goodsGroups array leaves both lists empty and skips the
                    // adapter refresh and the pricing pass.
                    list.clear();
                    requestlist.clear();
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int j = 0; j < jsonArray.size(); j++) {
                            ConfirmOrderBean vo = jsonArray.getObject(j, ConfirmOrderBean.class);
                            list.add(vo);
                            requestlist.add(vo);
                        }
                        adapter.setLevel(level);
                        adapter.setAssembleFlag(object.getString("assembleFlag"));
                        adapter.notifyDataSetChanged();
                        // Runs after the lists are refilled, because initall prices from list.
                        initall(isUpdate,object.getString("assembleFlag"));
                        // An order is treated as cross-border only when there is exactly one group
                        // and its first item has isImport 1. In that case the identity fields are
                        // shown and prefilled from the reply.
                        if (list.size() == 1 && list.get(0).getGoodsList().get(0).getIsImport() == 1)//判断是否是跨境
                            isOverSeas = true;
                        else
                            isOverSeas = false;
                        if (isOverSeas) {
                            ll_overseas.setVisibility(View.VISIBLE);
                            et_true_name.setText(object.getString("impRealName"));
                            et_true_num.setText(object.getString("impCardNo"));
                        } else {
                            ll_overseas.setVisibility(View.GONE);
                        }
                    }
                }else{
                    CustomToast.INSTANCE.showToast(ConfirmOrderAnotherActivity.this,jsonObject.getString("message"));
                    loadingDialog.cancel();
                    // Resets requestlist to the last good goods, so the next refresh does not
                    // resend rejected changes.
                    requestlist.clear();//更新失败恢复列表
                    requestlist.addAll(list);
                }
            }
        });
    }

    /**
     * 获取代金券列表
     */
    public void listusercoupon(JSONArray paramsa) {
        notYetlist.clear();
        efflist.clear();
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("goodsInfos", paramsa);
        Map params = new HashMap<>();
        params.put("", paramsJson);
        HttpRequest.registerpostJson(this, params, MyApplication.PORT+"wallet-provider/api/userCashCoupon/list-user-coupon", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONArray object = JSON.parseArray(jsonObject.getString("data"));
                    // Rows with usableFlag "0" go to notYetlist with istrue "false". All other
                    // rows go to efflist with istrue "true" and isselect "false".
                    if (object.size() > 0) {
                        cash_coupon.setVisibility(View.VISIBLE);
                        for (int i = 0; i < object.size(); i++) {
                            if (object.getJSONObject(i).getString("usableFlag").equals("0")) {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("effective", object.getJSONObject(i).getString("effective"));
                                map.put("istrue", "false");
                                map.put("couponType", object.getJSONObject(i).getString("cashCouponName"));//优惠券名称
                                map.put("isUsed", object.getJSONObject(i).getString("isUsed"));
                                map.put("parValue", object.getJSONObject(i).getString("parValue"));
                                map.put("expire", object.getJSONObject(i).getString("expire"));
                                map.put("cashCouponId", object.getJSONObject(i).getString("cashCouponId"));//id
                                map.put("couponTypeName", object.getJSONObject(i).getString("couponTypeName"));
                                map.put("useCondition", object.getJSONObject(i).getString("useCondition"));
                                notYetlist.add(map);
                            } else {
                                HashMap<String, String> map = new HashMap<>();
                                map.put("effective", object.getJSONObject(i).getString("effective"));
                                map.put("istrue", "true");
                                map.put("couponType", object.getJSONObject(i).getString("cashCouponName"));//优惠券名称
                                map.put("isUsed", object.getJSONObject(i).getString("isUsed"));
                                map.put("parValue", object.getJSONObject(i).getString("parValue"));
                                map.put("expire", object.getJSONObject(i).getString("expire"));
                                map.put("couponTypeName", object.getJSONObject(i).getString("couponTypeName"));
                                map.put("cashCouponId", object.getJSONObject(i).getString("cashCouponId"));//id
                                map.put("useCondition", object.getJSONObject(i).getString("useCondition"));
                                map.put("isselect", "false");
                                efflist.add(map);
                            }

                        }
                        // The summary is kept in efflistcontext so later passes without a coupon
                        // can restore it. For example, 3 usable coupons give "3张可用" (3 available).
                        if(efflist.size()>0) {
                            text_daijinquan.setTextColor(Color.parseColor("#FF1E1E"));
                            text_daijinquan.setText(efflist.size() + "张可用");
                            efflistcontext = efflist.size() + "张可用";
                        }else{
                            text_daijinquan.setTextColor(Color.parseColor("#999999"));
                            text_daijinquan.setText("暂无可用");
                            efflistcontext = "暂无可用";
                        }
                    } else {
                        // An empty list hides the coupon row and leaves efflistcontext unchanged.
                        // A reply whose code is not 200 changes nothing.
                        cash_coupon.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initList() {
        // The adapter receives the same list objects that update refills, so notifyDataSetChanged
        // shows the new rows. It starts with assembleFlag "0", and update later replaces that
        // value through setAssembleFlag.
        adapter = new ConfirmOrderRecycleAdapter(this, list,requestlist,level,oldlevel,activityType,assembleFlag);
        listView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        // Turns off the RecyclerView's nested scrolling.
        listView.setNestedScrollingEnabled(false);
    }

    /**
     * 提交订单
     */
    private void submit() {
        // Builds the order from list, the last confirmed goods, in one of three shapes. The
        // cross-border check comes first, then activityType 4 for group buys, then the plain order
        // with isReportOrder.
        loadingDialog.loading();
        List<SelectGoodbean> selectLists = new ArrayList<>();//选中的商品列
        for (int i = 0; i < list.size(); i++) {
            List<ConfirmOrderBean.GoodsListBean> beanList = list.get(i).getGoodsList();
            for (int y = 0; y < beanList.size(); y++) {
                SelectGoodbean goodbean = new SelectGoodbean();
                goodbean.setGoodsAmount(beanList.get(y).getGoodsAmount());
                goodbean.setGoodsId(beanList.get(y).getId());
                goodbean.setRemarks(list.get(i).getContent());
                selectLists.add(goodbean);
            }
        }
        String goodlist = JSON.toJSONString(selectLists);
        String confirmorder;
        if (isOverSeas) {
            confirmorder = "{\"goodsList\": " + goodlist + "" +
                    ",\"invoiceId\": " + invoicesId + "" +
                    ",\"receiverId\": " + addressid + "" +
                    ",\"impCardNo\": " + JSON.toJSONString(et_true_num.getText().toString().trim()) +
                    ",\"impRealName\":" + JSON.toJSONString(et_true_name.getText().toString().trim()) +
                    ",\"inviteId\": 0"  +  //不需要填0
                    ",\"shoppingCartFlag\":" + iscart + "" +
                    ",\"isPointDeducted\":\"" + isPointDeducted +
                    "\"}";
        } else if(activityType == 4){
            confirmorder = "{\"goodsList\": " + goodlist + "" +
                    ",\"invoiceId\": " + invoicesId + "" +
                    ",\"receiverId\": " + addressid + "" +
                    ",\"impCardNo\": \"\"" +
                    ",\"impRealName\": \"\"" +
                    ",\"inviteId\": 0" + //不需要填0
                    ",\"shoppingCartFlag\":" + iscart + "" +
                    ",\"spellGroupBuy\": 1" +
                    ",\"spellGroupOrderNo\":\"" + spellGroupOrderNo +"\"" +
                    ",\"cashCouponId\":\"" + cashCouponId +"\"" +
                    ",\"isPointDeducted\":\"" + isPointDeducted +"\"}";
        } else {
            confirmorder = "{\"goodsList\": " + goodlist + "" +
                    ",\"invoiceId\": " + invoicesId + "" +
                    ",\"receiverId\": " + addressid + "" +
                    ",\"impCardNo\": \"\"" +
                    ",\"impRealName\": \"\"" +
                    ",\"inviteId\": 0"  + //不需要填0
                    ",\"shoppingCartFlag\":" + iscart + "" +
                    ",\"spellGroupBuy\": 0" +
                    ",\"cashCouponId\":\"" + cashCouponId +"\"" +
                    ",\"isReportOrder\":\"" + isReportOrder +"\"" +
                    ",\"isPointDeducted\":\"" + isPointDeducted +"\"}";
        }
        Map params = new HashMap<>();
        params.put("", confirmorder);
        HttpRequest.registerpostJson(this, params, MyApplication.PORT+"order-provider/api/order/create", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                // Success opens the payment screen and closes this one. Both outcomes make the
                // confirm button clickable again.
                if (jsonObject.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONObject object = jsonObject.getJSONObject("data");
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    ARouter.getInstance().build("/order/confirm_pay")
                            .withString("order", object.getString("payNo"))
                            .withString("orderNo", object.getString("orderNo"))
                            .withInt("type", iscart)
                            .withString("goodsPropertyImage", goodsPropertyImage)
                            .withInt("activityType", activityType)
                            .withInt("goodsId", goodsId)
                            .withString("money", decimalFormat.format(object.getBigDecimal("payAmount")) + "")
                            .withString("allmoney", decimalFormat.format(object.getBigDecimal("amount")) + "")    //总价
                            .navigation();
                    finish();
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(ConfirmOrderAnotherActivity.this,jsonObject.getString("message"));
                }
                tv_confirm.setClickable(true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMsg(EventMessage eventMessage) {
        // The event's type is used as the invoice id for the next request.
        invoicesId = eventMessage.getType();
        tv_taitou.setText(eventMessage.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventAddress message) {
        // Only type 1 is handled. The new address turns points off and triggers a full refresh,
        // which also clears the coupon.
        if (message.getType() == 1) {
            addressid = message.getId();
            isPointDeducted = "0";//不使用积分
            getData(true);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(ConfirmorderAnotherBean message) {
        // Any such event turns points off and refreshes with coupons reloaded.
        isPointDeducted = "0";//不使用积分
        getData(true);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in init, so no events reach the activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
