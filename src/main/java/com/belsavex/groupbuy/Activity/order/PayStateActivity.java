/*
 * Shows the outcome of a payment or points exchange from the intent extras. init reads state,
 * type, money and payNo, picks the title, colour, icon and amount format, hides the rows that have
 * no value, and sends all three buttons to onClick. onClick closes the screen, opens the order
 * list at the matching tab, or clears the stack back to the home tab. state is kept in a field
 * because onClick needs it again.
 */
package com.belsavex.groupbuy.Activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果：ConfirmPayActivity 支付成功/失败后、Poins_orderActivity 兑换成功后打开，
 * 显示结果、金额和支付单号，可查看订单或返回首页。
 * Extras: state ("支付成功" / "支付失败" / "兑换成功"), money, payNo, type (5 = 积分兑换, money is
 * then points), activityType.
 */
@Route(path = "/order/pay_state")
public class PayStateActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    ImageView iv_state;
    TextView tv_state;
    TextView tv_money;
    TextView tv_pay_no;
    TextView tv_look_order;
    TextView tv_go_home;

    /**
     * Never null after init, so the equals calls in onClick are safe to make.
     */
    private String state;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_state;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_close = findViewById(R.id.title_close);
        title_name = findViewById(R.id.title_name);
        iv_state = findViewById(R.id.iv_state);
        tv_state = findViewById(R.id.tv_state);
        tv_money = findViewById(R.id.tv_money);
        tv_pay_no = findViewById(R.id.tv_pay_no);
        tv_look_order = findViewById(R.id.tv_look_order);
        tv_go_home = findViewById(R.id.tv_go_home);

        state = getIntent().getStringExtra("state");
        // A missing extra becomes empty text and is then treated as a non-failure.
        if (state == null) {
            state = "";
        }
        // 0 when absent, which means a normal payment.
        type = getIntent().getIntExtra("type", 0);
        String money = getIntent().getStringExtra("money");
        String payNo = getIntent().getStringExtra("payNo");

        title_name.setText(type == 5 ? "兑换结果" : "支付结果");
        tv_state.setText(state);
        // Only the exact text 支付失败 counts as a failure. Any other state, including empty, gets the
        // dark colour and the completed icon.
        boolean fail = state.equals("支付失败");
        tv_state.setTextColor(Color.parseColor(fail ? "#FF1E1E" : "#333333"));
        iv_state.setImageResource(fail ? R.mipmap.yijujue : R.mipmap.yiwancheng);
        // A missing or empty amount hides the row. Example: money "300" shows as 300积分 when type
        // is 5, and as ¥300 otherwise.
        if (money == null || money.equals("")) {
            tv_money.setVisibility(View.GONE);
        } else {
            tv_money.setText(type == 5 ? money + "积分" : "¥" + money);
        }
        // No pay number, no row. For example, an exchange opened without payNo shows only the
        // state and the points.
        if (payNo == null || payNo.equals("")) {
            tv_pay_no.setVisibility(View.GONE);
        } else {
            tv_pay_no.setText("支付单号：" + payNo);
        }

        // A single listener forwards every tap to onClick, so all three buttons are handled by one
        // switch.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayStateActivity.this.onClick(v);
            }
        };
        title_close.setOnClickListener(click);
        tv_look_order.setOnClickListener(click);
        tv_go_home.setOnClickListener(click);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_look_order:
                // AllOrderActivity's "type" is a tab index: an unpaid order is under 待付款 (1), a
                // paid or redeemed one under 待发货 (2).
                ARouter.getInstance().build("/order/all_order").withInt("type", state.equals("支付失败") ? 1 : 2).navigation();
                // The result screen is closed after navigating, so Back from the order list skips
                // it.
                finish();
                break;
            case R.id.tv_go_home:
                // Closes every screen above MainActivity, then MainActivity switches to its home tab.
                AppManager.getInstance().finishActivitys();
                EventBus.getDefault().post(new MsgEvent("0"));
                break;
        }
    }
}
