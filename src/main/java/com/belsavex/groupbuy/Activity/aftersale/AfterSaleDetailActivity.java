/*
 * Shows one after-sale refund request and lets the user act on it. getData posts the routed id as
 * refundId to the detail endpoint, stores the parsed AfterSaleDeatil in bean and builds orbean
 * from it. It then fills the fixed header fields and switches on status to decide which sections,
 * buttons and countdown appear. Cancelling runs showOneDialog, then cancleAfterSale, which reloads
 * through getData and posts an AfterSaleRushEvent on success. An EventAfterSaleRush received over
 * EventBus also reloads the page; registration happens in init and removal in onDestroy. The click
 * handlers read bean and orbean, so they depend on at least one successful getData.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AfterSale;
import com.belsavex.groupbuy.Model.AfterSaleDeatil;
import com.belsavex.groupbuy.Model.AfterSaleRushEvent;
import com.belsavex.groupbuy.Model.EventAfterSaleRush;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CountDownDayUtils;
import com.belsavex.groupbuy.Util.CustomToast;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * ARouter opens this screen by this path. The generated injector fills id from an int extra named
 * "id".
 */
@Route(path = "/aftersale/detail")
public class AfterSaleDetailActivity extends BaseActivity {


    /**
     * Refund id sent as refundId by getData. If the launching Intent has no "id" extra, it stays
     * at the int default of 0.
     */
    @Autowired(name = "id")
    int id;


    //title
    @BindView(R.id.title_name)
    TextView title_name;
    /**
     * Dispatches by view id. For tv_1 and tv_2 the action comes from the label text that getData
     * last set, so the strings matched here must equal those set there character for character.
     */
    @OnClick({R.id.title_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_1:
                switch (tv_1.getText().toString()) {
                    case "再次申请"://再次申请
                        // The reapply path passes the original order number, the orbean goods
                        // entry built in getData, and type "2" to the refund form.
                        ARouter.getInstance().build("/aftersale/refund_good").withString("order", bean.getOriginalOrderNo()).withSerializable("good", orbean).withString("type", "2").navigation();
                        break;
                    case "撤销申请"://撤销申请
                        showOneDialog(bean.getRefundId());
                        break;
                    case "填写退货单号"://填物流单号
                        // Empty company and number open the tracking form blank. The
                        // tv_enter_kuaidi case opens the same form pre-filled with the stored
                        // logistics values.
                        ARouter.getInstance().build("/aftersale/writ_refund_num").withInt("id", bean.getRefundId()).withString("company", "").withString("num", "").navigation();
                        break;
                }
                break;
            case R.id.tv_2:
                switch (tv_2.getText().toString()) {
                    case "撤销申请"://撤销申请
                        showOneDialog(bean.getRefundId());
                        break;
                }
                break;
            case R.id.tv_copy://复制单号
                // Copies the after-sale order number from the loaded bean and then shows a
                // confirmation toast.
                copy(bean.getRefundOrderNo());
                CustomToast.INSTANCE.showToast(this, "复制到剪切板");
                break;
            case R.id.tv_enter_kuaidi://修改填写物流
                ARouter.getInstance().build("/aftersale/writ_refund_num").withInt("id", bean.getRefundId()).withString("company", bean.getLogisticsCompany()).withString("num", bean.getLogisticsNo()).navigation();
                break;
        }
    }


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_date)//申请时间（所有状态）
    TextView tv_date;

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;

    @BindView(R.id.tv_aftersale_num)
    TextView tv_aftersale_num;//复制 ，不会变，所有状态


    //底部按钮
    @BindView(R.id.rl_bt)
    RelativeLayout rl_bt;


    //状态
    @BindView(R.id.in_address)
    LinearLayout in_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_add_name)
    TextView tv_add_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.in_xieyi_address)
    LinearLayout in_xieyi_address;
    @BindView(R.id.tv_kuaidi)
    TextView tv_kuaidi;//如果有，才展示，本地填写物流方式

    @BindView(R.id.tv_state_reason)
    TextView tv_state_reason;//状态文字


    @BindView(R.id.tv_kuaidi_num)
    TextView getTv_kuaidi_num;//本地填写的快递单号
    /**
     * Bound to R.id.tv_enter_kuaidi, the same id onClick handles to edit the submitted logistics
     * details.
     */
    @BindView(R.id.tv_enter_kuaidi)
    ImageView iv_enter;


    @BindView(R.id.in_xieyi)
    LinearLayout in_xieyi;//协议布局

    @BindView(R.id.tv_beizhu)//备注
            TextView tv_beizhu;

    @BindView(R.id.tv_refund)//拒绝理由
            TextView tv_refund;
    @BindView(R.id.in_head)
    LinearLayout in_head;
    @BindView(R.id.in_detail)
    LinearLayout in_detail;

    @BindView(R.id.iv_state)
    ImageView iv_state;

    @BindView(R.id.tv_service_type)
    TextView tv_type;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }


    /**
     * Injection must come before getData, because getData reads id. Registering with EventBus lets
     * onReceive reload this page when another screen posts an EventAfterSaleRush.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        //注册广播
        EventBus.getDefault().register(this);
        getData();
    }

    /**
     * Builds a confirmation from dialog_common. Confirm calls cancleAfterSale with the given
     * refund id and then dismisses; cancel only dismisses. The id parameter is the value passed in
     * (bean's refundId at the call sites), not the routed id field.
     */
    public void showOneDialog(int id) {
        final Dialog dialog = new Dialog(AfterSaleDetailActivity.this, R.style.Tips);
        View dView = LayoutInflater.from(this).inflate(R.layout.dialog_common, null);
        dialog.setContentView(dView);
        dialog.show();
        TextView tv_cancle = (TextView) dView.findViewById(R.id.tv_cancle);
        TextView tv_enter = (TextView) dView.findViewById(R.id.tv_enter);
        TextView content_text = (TextView) dView.findViewById(R.id.tv_content);
        TextView tv_title = (TextView) dView.findViewById(R.id.tv_title);
        content_text.setText("确人撤销本次退货退款申请吗？");
        tv_title.setText("确认撤销");

        tv_cancle.setText("暂不撤销");
        tv_enter.setText("确认撤销");
        tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                cancleAfterSale(id);
                dialog.dismiss();

            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }

    /**
     * Posts refundId to the cancel endpoint. Success requires both code "200" and a boolean data
     * of true. On success the page reloads and an AfterSaleRushEvent is posted for other
     * subscribers. Any other result shows the server's message as a toast.
     */
    private void cancleAfterSale(int id) {
        Map<String, Object> temp = new HashMap<String, Object>();
        //id
        temp.put("refundId", id);

        HttpRequest.registerpost(this, temp, MyApplication.PORT + "after-sale-provider/api/refundGoods/cancelRefundGoods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(final int requestCode, String resultStr, Exception err) {
                JSONObject str = JSON.parseObject(resultStr);
                if (str.getString("code").trim().equals("200")) {
                    if (str.getBoolean("data")) {
                        getData();
                        EventBus.getDefault().post(new AfterSaleRushEvent());
                    } else {
                        CustomToast.INSTANCE.showToast(AfterSaleDetailActivity.this, str.getString("message"));
                    }
                } else {
                    CustomToast.INSTANCE.showToast(AfterSaleDetailActivity.this, str.getString("message"));
                }
            }
        });
    }

    /**
     * Countdown that writes into tv_state_reason. getData cancels it before each re-render and
     * onDestroy cancels it, so at most one timer this field references keeps updating that view.
     */
    private CountDownDayUtils utils;
    /**
     * Last detail loaded by getData. It is null until the first response with code "200", and the
     * click handlers read it.
     */
    AfterSaleDeatil bean;

    public void getData() {

        Map<String, Object> temp = new HashMap<String, Object>();
        //id
        temp.put("refundId", id);
        // Response handling: code "200" renders the page, "600" shows a closing tip, and any other
        // code leaves the screen as it was.
        HttpRequest.registerpost(this, temp, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundGoodsDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(final int requestCode, String resultStr, Exception err) {
                JSONObject str = JSON.parseObject(resultStr);
                if (str.getString("code").trim().equals("200")) {
                    // Stops the previous timer before the status switch may start a new one;
                    // otherwise an old countdown would keep overwriting tv_state_reason.
                    if (utils != null)
                        utils.cancel();
                    bean = str.getObject("data", AfterSaleDeatil.class);

                    // Pattern "0.00" always prints two decimals, for example 12.5 becomes "12.50"
                    // and 3 becomes "3.00".
                    DecimalFormat df = new DecimalFormat("0.00");
                    //头部动态展示
                    tv_money.setText("退款金额：¥" + df.format(bean.getRefundTotalPrice()));
                    tv_date.setText("申请时间：" + bean.getCreateTime());


                    tv_aftersale_num.setText("售后编号：" + bean.getRefundOrderNo());

                    tv_order_num.setText("订单编号：" + bean.getOriginalOrderNo());

                    tv_num.setText("售后数量：" + bean.getRefundNum());


                    tv_reason.setText("申请原因：" + bean.getRefundReasonStr());
                    tv_name.setText("商品名称：" + bean.getGoodsName());
                    tv_state.setText(bean.getStatusStr());
                    // refundType 0 selects the return-and-refund title and type text. Any other
                    // value selects the refund-only text.
                    if (bean.getRefundType() == 0) {
                        title_name.setText("退货退款详情");
                        tv_type.setText("售后类型：退货退款");
                    } else {
                        title_name.setText("退款详情");
                        tv_type.setText("售后类型：退款");
                    }
                    //以上是头部不用状态改变的


                    //订单
                    orbean = new OrderBean.GoodsListBean();
                    // orbean mirrors the refund as a goods line: refund goods id, refund quantity
                    // as amount, spec, name and picture. It uses the total refund price as the
                    // price and the original order id, and the reapply button forwards it.
                    orbean.setGoodsId(bean.getRefundGoodsId());
                    orbean.setGoodsAmount(bean.getRefundNum());
                    orbean.setGoodsSpec(bean.getGoodsSpec());
                    orbean.setGoodsName(bean.getGoodsName());
                    orbean.setGoodsCoverImg(bean.getGoodsPic());
                    orbean.setGoodsPrice(bean.getRefundTotalPrice());
                    orbean.setOrderId(bean.getOriginalOrderId());


                    //各种状态的中间不同的布局分情况展示

                    switch (bean.getStatus()) {

                        // Pending state: the address and remark sections are hidden and the
                        // protocol layout is shown. A countdown of getCountDownTime ticking every
                        // 1000 ms runs in tv_state_reason, and tv_1 is the only button, labelled
                        // for cancelling.
                        case 0:

                            tv_beizhu.setVisibility(View.GONE);
                            tv_refund.setVisibility(View.GONE);
                            in_address.setVisibility(View.GONE);
                            in_xieyi_address.setVisibility(View.GONE);
                            utils = new CountDownDayUtils(tv_state_reason, bean.getCountDownTime(), 1000, AfterSaleDetailActivity.this);
                            utils.start();

                            in_xieyi.setVisibility(View.VISIBLE);
                            iv_state.setImageResource(AfterSale.TYPE0.getImage());
                            tv_1.setText("撤销申请");
                            tv_2.setVisibility(View.GONE);


                            break;
                        case 1:
                            tv_refund.setVisibility(View.GONE);
                            in_xieyi.setVisibility(View.GONE);

                            rl_bt.setVisibility(View.VISIBLE);

                            iv_state.setImageResource(AfterSale.TYPE1.getImage());

                            // The remark line appears only when dealWithRemark is non-empty.
                            if (bean.getDealWithRemark().isEmpty()) {
                                tv_beizhu.setVisibility(View.GONE);
                            } else {
                                tv_beizhu.setVisibility(View.VISIBLE);
                                tv_beizhu.setText("备注:" + bean.getDealWithRemark());
                            }

                            //是否填物流单号。


                            if (bean.getLogisticsNo().isEmpty()) {
                                //未填物流单号，展示退货地址
                                in_address.setVisibility(View.VISIBLE);
                                // No tracking number yet: the store's return address, name and
                                // phone are shown. tv_1 becomes the white-on-red fill-tracking
                                // button and tv_2 offers cancelling, so both actions are
                                // available.
                                in_xieyi_address.setVisibility(View.GONE);
                                utils = new CountDownDayUtils(tv_state_reason, bean.getCountDownTime(), 1000, AfterSaleDetailActivity.this);
                                utils.start();
                                tv_address.setText(bean.getStoreReceivedAddress());
                                tv_add_name.setText(bean.getStoreReceivedName());
                                tv_phone.setText(bean.getStoreReceivedPhone());

                                tv_1.setText("填写退货单号");
                                tv_1.setTextColor(Color.parseColor("#ffffff"));
                                tv_1.setBackgroundResource(R.drawable.bt_all_red_ff1e1e_43);

                                tv_2.setText("撤销申请");
                                tv_2.setVisibility(View.VISIBLE);


                            } else {
                                //有物流单号，展示物流单号和公司
                                in_address.setVisibility(View.GONE);
                                // Tracking already submitted: the company and number are shown
                                // instead of the address. Only the grey cancel button remains on
                                // tv_1, and editing goes through tv_enter_kuaidi.
                                in_xieyi_address.setVisibility(View.VISIBLE);
                                utils = new CountDownDayUtils(tv_state_reason,bean.getCountDownTime(), 1000, AfterSaleDetailActivity.this);
                                utils.start();
                                tv_kuaidi.setText(bean.getLogisticsCompany());
                                getTv_kuaidi_num.setText(bean.getLogisticsNo());


                                tv_1.setText("撤销申请");
                                tv_1.setTextColor(Color.parseColor("#333333"));
                                tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                                tv_2.setVisibility(View.GONE);


                            }
                            break;
                        // Renders the same as case 0, including the TYPE0 icon and the countdown.
                        case 2:

                            tv_beizhu.setVisibility(View.GONE);

                            tv_refund.setVisibility(View.GONE);
                            in_address.setVisibility(View.GONE);
                            in_xieyi_address.setVisibility(View.GONE);
                            utils = new CountDownDayUtils(tv_state_reason, bean.getCountDownTime(), 1000, AfterSaleDetailActivity.this);
                            utils.start();

                            in_xieyi.setVisibility(View.VISIBLE);
                            iv_state.setImageResource(AfterSale.TYPE0.getImage());
                            tv_1.setText("撤销申请");
                            tv_2.setVisibility(View.GONE);
                            break;
                        // The remark appears only for refundType 1 and takes its text from
                        // refundDesc. No countdown is started here, so tv_state_reason is left as
                        // it was.
                        case 3:
                            if (bean.getRefundType() == 1) {
                                tv_beizhu.setVisibility(View.VISIBLE);
                                tv_beizhu.setText("备注：" + bean.getRefundDesc());
                            } else {
                                tv_beizhu.setVisibility(View.GONE);
                            }

                            tv_refund.setVisibility(View.GONE);
                            in_xieyi.setVisibility(View.GONE);
                            in_address.setVisibility(View.GONE);
                            in_xieyi_address.setVisibility(View.GONE);
                            rl_bt.setVisibility(View.GONE);
                            iv_state.setImageResource(AfterSale.TYPE3.getImage());

                            break;
                        // Rejected state: the rejection reason line is shown, the countdown text
                        // is hidden, and the bottom bar stays hidden unless reapplying is allowed.
                        case 4: //拒绝
                            tv_beizhu.setVisibility(View.GONE);
                            tv_refund.setVisibility(View.VISIBLE);
                            in_xieyi.setVisibility(View.GONE);
                            in_address.setVisibility(View.GONE);
                            in_xieyi_address.setVisibility(View.GONE);
                            rl_bt.setVisibility(View.GONE);
                            iv_state.setImageResource(AfterSale.TYPE4.getImage());
                            tv_state_reason.setVisibility(View.GONE);
                            // renounceFlag picks the reason source: 0 uses dealWithRemark, 1 uses
                            // receivedRemark, and any other value uses checkRemark.
                            if (bean.getRenounceFlag() == 0) {
                                tv_refund.setText("拒绝理由：" + bean.getDealWithRemark());
                            } else if (bean.getRenounceFlag() == 1) {
                                tv_refund.setText("拒绝理由：" + bean.getReceivedRemark());
                            } else {
                                tv_refund.setText("拒绝理由：" + bean.getCheckRemark());
                            }
                            // buttonFlag 1 shows the bar with a single grey reapply button on
                            // tv_1. Any other value hides the bar.
                            if (bean.getButtonFlag() == 1) {
                                //再次申请
                                rl_bt.setVisibility(View.VISIBLE);

                                tv_1.setText("再次申请");
                                tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                                tv_1.setTextColor(Color.parseColor("#333333"));
                                tv_2.setVisibility(View.GONE);
                            } else {
                                rl_bt.setVisibility(View.GONE);
                            }
                            break;
                        // Cancelled state: a fixed message replaces the countdown, and the reapply
                        // rule on buttonFlag matches case 4.
                        case 5: //撤销

                            tv_beizhu.setVisibility(View.GONE);

                            tv_refund.setVisibility(View.GONE);
                            in_xieyi.setVisibility(View.GONE);
                            in_address.setVisibility(View.GONE);
                            in_xieyi_address.setVisibility(View.GONE);
                            iv_state.setImageResource(AfterSale.TYPE5.getImage());
                            tv_state_reason.setVisibility(View.VISIBLE);
                            tv_state_reason.setText("您已撤销此次退货退款申请，若您的问题未解决，可以在有效期内再次申请");
                            if (bean.getButtonFlag() == 1) {
                                //再次申请
                                rl_bt.setVisibility(View.VISIBLE);
                                tv_1.setText("再次申请");
                                tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                                tv_1.setTextColor(Color.parseColor("#333333"));
                                tv_2.setVisibility(View.GONE);
                            } else {
                                rl_bt.setVisibility(View.GONE);
                            }
                            break;
                    }
                } else if (str.getString("code").trim().equals("600")) {
                    // Code "600" shows the server message in a tip whose only button closes this
                    // screen.
                    showOneTip(str.getString("message"));
                }
            }
        });
    }

    /**
     * 提示弹框，确认后关闭页面
     */
    public void showOneTip(String content) {
        // Built from dialog_tip_three with the given text. Its single button finishes the activity
        // and then dismisses the dialog.
        final Dialog dialog = new Dialog(AfterSaleDetailActivity.this, R.style.Tips);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_tip_three, null);

        TextView tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setText(content);

        dialog.setContentView(v);
        dialog.show();

        Button but_true = (Button) v.findViewById(R.id.but_true);

        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });


    }


    /**
     * Goods entry rebuilt on each successful getData and passed along when reapplying.
     */
    private OrderBean.GoodsListBean orbean;


    /**
     * Runs on the main thread because getData's response handler updates views; it reloads the
     * detail when another screen signals a change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventAfterSaleRush event) {
        getData();
    }
    /**
     * Cancelling the countdown stops it from updating tv_state_reason after the activity is gone.
     * Unregistering balances the register call in init.
     */
    @Override
    protected void onDestroy() {
        if (utils != null)
            utils.cancel();
        super.onDestroy();
        //接收完广播注销

        EventBus.getDefault().unregister(this);
    }


}
