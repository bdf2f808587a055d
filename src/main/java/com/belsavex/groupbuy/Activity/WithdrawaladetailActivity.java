/*
 * Shows one withdrawal record, fetched by the "userCashId" extra from the path in the "url" extra
 * appended to MyApplication.PORT. init binds the views and calls getData. A reply with code 200
 * and a data object fills the amounts, status, order number, time, method, account and optional
 * remark, and hides the error view. Any other reply shows the error layout with a retry that calls
 * getData again.
 */
package com.belsavex.groupbuy.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现详情：一条提现记录（extra "userCashId"），接口路径由 extra "url" 给出（平台收益或其他收益）。
 */
public class WithdrawaladetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView text_amount, text_status, text_orderNo, text_createTime, text_poundage,
            text_actual, text_cashType, text_cashAccount, text_remark;
    /**
     * auto_remark wraps the remark row; rl_error is the errorContainer view used for the failure
     * state.
     */
    private View auto_remark, rl_error;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawaladetail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_withdrawaladetail:
                finish();
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.but_close_withdrawaladetail).setOnClickListener(this);
        text_amount = findViewById(R.id.text_amount);
        text_status = findViewById(R.id.text_status);
        text_orderNo = findViewById(R.id.text_orderNo);
        text_createTime = findViewById(R.id.text_createTime);
        text_poundage = findViewById(R.id.text_poundage);
        text_actual = findViewById(R.id.text_actual);
        text_cashType = findViewById(R.id.text_cashType);
        text_cashAccount = findViewById(R.id.text_cashAccount);
        text_remark = findViewById(R.id.text_remark);
        auto_remark = findViewById(R.id.auto_remark);
        rl_error = findViewById(R.id.errorContainer);
        getData();
    }

    public void getData() {
        Map<String, Object> params = new HashMap<>();
        // The record id is passed on unchanged from the extra.
        params.put("userCashId", getIntent().getStringExtra("userCashId"));
        HttpRequest.translateget(this, params, MyApplication.PORT + getIntent().getStringExtra("url"), 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception e) {
                JSONObject json = JSON.parseObject(resultString);
                // Both a "200" code and a non-null data object are required; a 200 reply without
                // data takes the error path.
                if (String.valueOf(json.getString("code").trim()).equals("200") && json.getJSONObject("data") != null) {
                    rl_error.setVisibility(View.GONE);
                    JSONObject data = json.getJSONObject("data");
                    // Amounts are shown as the server sends them, prefixed with ¥.
                    text_amount.setText("¥" + data.getString("amount"));
                    text_status.setText(data.getString("statusStr"));
                    text_orderNo.setText(data.getString("orderNo"));
                    text_createTime.setText(data.getString("createTime"));
                    text_poundage.setText("¥" + data.getString("poundage"));
                    // What reaches the account is the amount less the fee.
                    try {
                        // For amount "100" and poundage "0.605" this gives 99.395, shown as ¥99.40
                        // after half-up rounding to two places.
                        BigDecimal actual = new BigDecimal(data.getString("amount")).subtract(new BigDecimal(data.getString("poundage")));
                        text_actual.setText("¥" + actual.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
                    } catch (RuntimeException ex) {
                        text_actual.setText("");
                    }
                    text_cashType.setText(data.getString("cashType"));
                    text_cashAccount.setText(data.getString("cashAccount"));
                    String remark = data.getString("remark");
                    // The remark row is shown only for a non-empty remark.
                    if (remark == null || remark.isEmpty()) {
                        auto_remark.setVisibility(View.GONE);
                    } else {
                        auto_remark.setVisibility(View.VISIBLE);
                        text_remark.setText(remark);
                    }
                } else {
                    rl_error.setVisibility(View.VISIBLE);
                    // The retry listener re-runs the whole request; the code and message from this
                    // reply go to showErrorLayout together with the no-data image.
                    showErrorLayout(rl_error, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    }, String.valueOf(json.getString("code").trim()), json.getString("message"), R.mipmap.nodata_tu);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any toast still showing, so it does not outlast the screen.
        CustomToast.INSTANCE.cancelToast();
    }
}
