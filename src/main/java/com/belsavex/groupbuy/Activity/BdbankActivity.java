/*
 * Lets the user pick a bank from a fixed list and enter a card number, then posts both to the
 * realname bindBank endpoint. init wires the close button, the bank label and the confirm button
 * to onClick. It fills the holder's name and masked ID number either from the intent extras or
 * from a getRealName request. onClick checks the inputs in order and calls bindBank, whose
 * response either returns the entered values and finishes or shows the server message. ID masking
 * is shared with BdzfbActivity.maskIdCard.
 */
package com.belsavex.groupbuy.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定银行卡：显示持卡人实名信息（extra "truename"、"idCard"，缺省时向实名接口取），选择开户银行、输入卡号后提交。
 * 成功后以 result code 1 返回 "bankCard" 和 "bankType"，与 YinhangkaActivity 解绑时的返回一致。
 */
public class BdbankActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each entry is both the dialog row text and the bankType value sent to the server, so
     * renaming one changes what is submitted; the dialog's which index maps straight back into
     * this array.
     */
    private static final String[] BANKS = {"中国工商银行", "中国建设银行", "中国农业银行", "中国银行",
            "交通银行", "中国邮政储蓄银行", "招商银行"};

    /**
     * The truename view's text also gates submission: while it is empty, confirm only shows a
     * prompt.
     */
    private TextView truename, idCard, text_banktype;
    private EditText edit_bankcard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bdbank;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        truename = findViewById(R.id.truename);
        idCard = findViewById(R.id.idCard);
        text_banktype = findViewById(R.id.text_banktype);
        edit_bankcard = findViewById(R.id.edit_bankcard);
        findViewById(R.id.but_close_bdbank).setOnClickListener(this);
        text_banktype.setOnClickListener(this);
        findViewById(R.id.but_true).setOnClickListener(this);

        // A non-empty truename extra skips the lookup; a missing idCard extra becomes an empty
        // string through maskIdCard.
        String name = getIntent().getStringExtra("truename");
        if (name == null || name.isEmpty()) {
            getRealName();
        } else {
            truename.setText(name);
            idCard.setText(BdzfbActivity.maskIdCard(getIntent().getStringExtra("idCard")));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_bdbank:
                finish();
                break;
            case R.id.text_banktype:
                new AlertDialog.Builder(this)
                        .setTitle("选择开户银行")
                        .setItems(BANKS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                text_banktype.setText(BANKS[which]);
                            }
                        })
                        .show();
                break;
            case R.id.but_true:
                // Only spaces are removed, so "1234 5678 9012 3456" becomes 16 digits and passes,
                // while dashes would make the pattern below fail.
                String card = edit_bankcard.getText().toString().replace(" ", "");
                // The checks run in this order and only the first failing one is reported.
                if (truename.getText().toString().isEmpty()) {
                    CustomToast.INSTANCE.showToast(this, "请先完成实名认证");
                } else if (text_banktype.getText().toString().isEmpty()) {
                    CustomToast.INSTANCE.showToast(this, "请选择开户银行");
                } else if (card.isEmpty()) {
                    CustomToast.INSTANCE.showToast(this, "请输入银行卡号");
                } else if (!card.matches("\\d{16,19}")) {
                    CustomToast.INSTANCE.showToast(this, "请输入正确的银行卡号");
                } else if (AppUtil.isFastClick()) {
                    bindBank(card, text_banktype.getText().toString());
                }
                break;
        }
    }

    public void bindBank(final String card, final String bankType) {
        Map<String, String> map = new HashMap<>();
        map.put("bankCard", card);
        map.put("bankType", bankType);
        // Request code 2 tags this call, and the callback ignores any other code.
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/realname/bindBank", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception e) {
                if (requestCode == 2) {
                    JSONObject object = JSON.parseObject(result);
                    // The code is compared as trimmed text, so " 200" counts as success; any other
                    // code shows the server message and keeps the screen open for another try.
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        CustomToast.INSTANCE.showToast(BdbankActivity.this, "绑定成功");
                        Intent intent = new Intent();
                        // The result carries the values the user entered, not values read back
                        // from the response.
                        intent.putExtra("bankCard", card);
                        intent.putExtra("bankType", bankType);
                        setResult(1, intent);
                        finish();
                    } else {
                        CustomToast.INSTANCE.showToast(BdbankActivity.this, object.getString("message"));
                    }
                }
            }
        });
    }

    //实名信息
    public void getRealName() {
        HttpRequest.registerpost(this, new HashMap<String, String>(), MyApplication.PORT + "member-provider/api/realname/getRealName", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception e) {
                JSONObject object = JSON.parseObject(result);
                // Both a 200 code and a non-null data object are needed; otherwise the name stays
                // empty, which keeps confirm blocked.
                if (String.valueOf(object.getString("code").trim()).equals("200") && object.getJSONObject("data") != null) {
                    JSONObject data = object.getJSONObject("data");
                    truename.setText(data.getString("truename") == null ? "" : data.getString("truename"));
                    idCard.setText(BdzfbActivity.maskIdCard(data.getString("idcard")));
                } else {
                    CustomToast.INSTANCE.showToast(BdbankActivity.this, object.getString("message"));
                }
            }
        });
    }
}
