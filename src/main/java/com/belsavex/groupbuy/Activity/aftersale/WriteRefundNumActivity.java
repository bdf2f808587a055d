/*
 * Lets the user enter the tracking number and carrier of a returned parcel for a refund, then
 * sends them to the after-sale service. On start, ARouter injection supplies the refund id and any
 * existing number and company. A non-empty company pre-fills both fields and enables submit.
 * Typing more than ten characters into the number field enables submit and asks the server to
 * identify the carrier, which fills the company field. A successful submit posts an
 * EventAfterSaleRush on EventBus and then closes the screen.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.EventAfterSaleRush;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class WriteRefundNumActivity extends BaseActivity {

    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.et_num)
    EditText et_num;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.tv_submit)
    TextView tv_submit;

    /**
     * Sent as refundId. It stays 0 when the launch Intent carries no "id" extra.
     */
    @Autowired(name = "id")
    int id;

    @Autowired(name = "num")
    String num;

    @Autowired(name = "company")
    String company;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_refund_num;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before company and num are read below, because it is what fills them from the
        // Intent.
        ARouter.getInstance().inject(this);
        title_name.setText("填写退货单号");

        // Submit is enabled by hand here because the text watcher is not attached yet, so setting
        // et_num does not pass through the length check.
        if (!company.isEmpty()) {
            et_name.setText(company);

            et_num.setText(num);
            tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
            tv_submit.setEnabled(true);
        }


        // The watcher is attached after the pre-fill, so a pre-filled number does not trigger a
        // carrier lookup.
        initEdit();
    }

    @OnClick({R.id.title_close, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {

        // Values are read from the edit fields at click time, so the user's edits are sent, not
        // the injected num and company.
        Map<String, Object> params = new HashMap<>();
        params.put("logisticsNo", et_num.getText().toString());
        params.put("logisticsCompany", et_name.getText().toString());
        params.put("refundId", id);



        // The screen closes only when the response code is "200" and data is true. Any other reply
        // leaves the screen open with no message.
        HttpRequest.registerpost(this, params, MyApplication.PORT + "after-sale-provider/api/refundGoods/addRefundGoodsLogistics", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception error) {

                com.alibaba.fastjson.JSONObject js = JSON.parseObject(result);

                // The code is compared as trimmed text, so a value such as " 200" also counts as
                // success.
                if (js.getString("code").trim().equals("200") && js.getBoolean("data")) {
                    CustomToast.INSTANCE.showToast(WriteRefundNumActivity.this, "提交快递单号成功！");
                    EventBus.getDefault().post(new EventAfterSaleRush());
                    finish();
                }
            }
        });


    }

    private void getLogistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("logisticsNo", et_num.getText().toString());

        // The returned expressName replaces whatever is in the company field, including text the
        // user typed.
        HttpRequest.registerpost(this, params, MyApplication.PORT + "order-provider/api/logistics/autoIdentify", 1, new OnHttpResponseListener() {
            @Override

            public void onHttpResponse(int requestCode, String result, Exception error) {

                com.alibaba.fastjson.JSONObject js = JSON.parseObject(result);
                if (js.getString("code").trim().equals("200")) {
                    com.alibaba.fastjson.JSONObject dt = js.getJSONObject("data");
                    if (!dt.getString("expressName").isEmpty())
                        et_name.setText(dt.getString("expressName"));
                }
            }
        });
    }

    private void initEdit() {
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Numbers longer than 10 characters enable submitting and look up the carrier
                if (charSequence.length() > 10) {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    // A lookup is sent on every change while the length stays above 10. Typing an
                    // 11th and then a 12th character sends two requests, and each reply overwrites
                    // the company field.
                    getLogistics();
                    tv_submit.setEnabled(true);
                } else {
                    // Shortening the number to ten characters or fewer disables submit, even when
                    // it was pre-filled.
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }
}
