/*
 * Form for adding or editing an invoice head. Type 0 shows a one-field form; any other type shows
 * the company block with tax and bank fields. init reads the injected bean and type, fills the
 * fields from the bean when one is present, and then adds text watchers that enable the send
 * button only while the required fields hold text. The send button posts a new head when bean is
 * null, or an edit carrying the bean's title id otherwise; a successful response posts
 * InvoceListRush and closes the screen.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.InvoceListRush;
import com.belsavex.groupbuy.Model.InvoiceHead;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InvoiceHeadActivity extends BaseActivity {
    /**
     * Null for a new head; when non-null it fills the form and routes tv_send to submitupdate.
     */
    InvoiceHead bean;
    /**
     * 0 shows only the name field and other values show the company block, but submit and
     * submitupdate send the company fields only when type is 1.
     */
    int type;
    ImageView title_close;
    TextView title_name;

    ImageView iv_company;
    ImageView iv_personal;
    ImageView iv_default;
    EditText et_name;
    EditText et_bank;
    EditText et_address;
    EditText et_phone;
    EditText et_bank_num;
    EditText et_tax;
    TextView tv_send;
    LinearLayout ll_content_company;
    // 0 false 1true
    private int isDefault = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_head;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs first so that bean and type hold the routed extras before any branch reads them.
        ARouter.getInstance().inject(this);
        title_name.setText("发票抬头");
        // An edited bean fills the fields and isDefault; it never changes type.
        if (bean != null) {
            isDefault = bean.getIsDefault();
        }
        // Only 0 takes the single-field branch; a type of 2, for example, still takes the company
        // branch.
        if (type == 0) {
            ll_content_company.setVisibility(View.GONE);
            iv_personal.setImageResource(R.mipmap.ic_select);
            if (bean != null) {
                et_name.setText(bean.getInvoiceTitle());
//               0 false 1true
                if (bean.getIsDefault()==0) {
                    iv_default.setImageResource(R.mipmap.ic_unselect);
                }else {
                    iv_default.setImageResource(R.mipmap.ic_select);
                }
            }

        } else {
            ll_content_company.setVisibility(View.VISIBLE);
            iv_company.setImageResource(R.mipmap.ic_select);
            if (bean != null) {
                et_name.setText(bean.getInvoiceTitle());
                if (bean.getIsDefault()==0) {
                    iv_default.setImageResource(R.mipmap.ic_unselect);
                }else {
                    iv_default.setImageResource(R.mipmap.ic_select);
                }
                et_tax.setText(bean.getDutyParagraph());
                et_bank.setText(bean.getBankDeposit());
                et_bank_num.setText(bean.getBankAccount());
                et_address.setText(bean.getBusinessAddress());
                et_phone.setText(bean.getEnterpriseTel());
            }

        }
        // The watchers are added after the prefill setText calls, so prefilling does not fire them
        // and tv_send keeps its layout state until the user types.
        if (type == 0) {
            initOneEditText();
        } else {
            initEditText();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_send:
                // A null bean means the form creates a head; otherwise it edits the passed head.
                if (bean == null) {
                    submit();
                } else {
                    submitupdate();
                }
                break;
            // Toggles isDefault between 0 and 1 and swaps the icon to match; the value reaches the
            // server only when the form is submitted.
            case R.id.iv_isdefault:
                if (isDefault==0) {
                    isDefault=1;
                    iv_default.setImageResource(R.mipmap.ic_select);
                }else {
                    isDefault =0;
                    iv_default.setImageResource(R.mipmap.ic_unselect);
                }

                break;
        }
    }

    /**
     * Single-field rule: a non-empty name enables sending, and clearing the name disables it
     * again.
     */
    private void initOneEditText() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                if (len > 0) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Company rule: each watcher checks its own new text together with the other field, so sending
     * is enabled only while both name and tax number are non-empty; a name with an empty tax
     * number, for example, keeps the button disabled.
     */
    private void initEditText() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                if (len > 0 && !et_tax.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_tax.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                if (len > 0 && !et_name.getText().toString().isEmpty()) {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_send.setEnabled(true);
                } else {
                    tv_send.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_send.setEnabled(false);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Builds the add request: headType, invoiceTitle and isDefault are always sent, and the five
     * company fields only when type is 1.
     */
    private void submit() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1 ) {
            map.put("bankDeposit", et_bank.getText().toString());
            map.put("bankAccount", et_bank_num.getText().toString());
            map.put("businessAddress", et_address.getText().toString());
            map.put("dutyParagraph", et_tax.getText().toString());
            map.put("enterpriseTel", et_phone.getText().toString());
        }
        map.put("headType", type);
        map.put("invoiceTitle", et_name.getText().toString());
//        InvoiceHead    0 false 1true
        map.put("isDefault", isDefault);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/invoice/addInvoiceUserList", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsObject = JSON.parseObject(result);

                // On code "200" the list screens are told to refresh through InvoceListRush before
                // this screen finishes; other codes show the server's message and keep the form
                // open.
                if (jsObject.getString("code").trim().equals("200")) {
                    com.alibaba.fastjson.JSONObject object = jsObject.getJSONObject("data");
                    CustomToast.INSTANCE.showToast(InvoiceHeadActivity.this,"发票抬头添加成功！");
                    EventBus.getDefault().post(new InvoceListRush());
                    finish();

                } else {

                    CustomToast.INSTANCE.showToast(InvoiceHeadActivity.this,jsObject.getString("message"));
                }

            }
        });
    }

    /**
     * Sends the same body as submit plus the bean's invoiceTitleId, posted to the edit endpoint;
     * it is reached only when bean is non-null.
     */
    private void submitupdate() {
        Map<String, Object> map = new HashMap<>();
        if (type == 1 ) {
            map.put("bankDeposit", et_bank.getText().toString());
            map.put("bankAccount", et_bank_num.getText().toString());
            map.put("businessAddress", et_address.getText().toString());
            map.put("dutyParagraph", et_tax.getText().toString());
            map.put("enterpriseTel", et_phone.getText().toString());

        }
        map.put("headType", type);
        map.put("invoiceTitle", et_name.getText().toString());
        map.put("isDefault", isDefault);
        map.put("invoiceTitleId",bean.getInvoiceTitleId());
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/invoice/invoiceEditListUser", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsObject = JSON.parseObject(result);

                if (jsObject.getString("code").trim().equals("200")) {
                   // Success also requires data to be true; a 200 response with false shows
                   // nothing and leaves the form open.
                   boolean is = jsObject.getBoolean("data");
                    if (is){
                        CustomToast.INSTANCE.showToast(InvoiceHeadActivity.this,"发票抬头添加成功！");
                        EventBus.getDefault().post(new InvoceListRush());
                        finish();
                    }

                } else {

                    CustomToast.INSTANCE.showToast(InvoiceHeadActivity.this, jsObject.getString("message"));
                }

            }
        });
    }
}
