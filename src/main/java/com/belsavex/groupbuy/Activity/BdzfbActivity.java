/*
 * Takes an account, accepted either as a mobile number by AppUtil.isMobileNO or as an email-shaped
 * string, and posts it as aliCode to the realname bindAli endpoint. init shows the holder's name
 * and masked ID number from the intent extras, or from a getRealName request when the name extra
 * is absent. A 200 response returns the entered account to the caller and finishes; any other
 * response shows the server message. maskIdCard is static and package-private so BdbankActivity
 * masks ID numbers the same way.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * 绑定支付宝：显示实名信息（extra "truename"、"idCard"，缺省时向实名接口取），输入支付宝账号后提交。
 * 成功后以 result code 1 返回 "aliCode"。
 */
public class BdzfbActivity extends BaseActivity {

    ImageView but_close_bdzfb;
    TextView truename;
    TextView idCard;
    EditText edit_card;//支付宝账号
    Button but_true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bdzfb;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("truename");
        if (name == null || name.isEmpty()) {
            getRealName();
        } else {
            truename.setText(name);
            idCard.setText(maskIdCard(getIntent().getStringExtra("idCard")));
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_bdzfb:
                finish();
                break;
            case R.id.but_true:
                // trim removes only leading and trailing whitespace, so a space inside the account
                // makes both format checks fail.
                String account = edit_card.getText().toString().trim();
                if (truename.getText().toString().isEmpty()) {
                    CustomToast.INSTANCE.showToast(this, "请先完成实名认证");
                } else if (account.isEmpty()) {
                    CustomToast.INSTANCE.showToast(this, "请输入支付宝账号");
                } else if (!AppUtil.isMobileNO(account) && !account.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$")) {
                    CustomToast.INSTANCE.showToast(this, "请输入正确的支付宝账号");
                } else if (AppUtil.isFastClick()) {
                    bindAli(account);
                }
                break;
        }
    }

    public void bindAli(final String account) {
        Map<String, String> map = new HashMap<>();
        map.put("aliCode", account);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/realname/bindAli", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception e) {
                // Only the response tagged with request code 2 is handled here.
                if (requestCode == 2) {
                    JSONObject object = JSON.parseObject(result);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        CustomToast.INSTANCE.showToast(BdzfbActivity.this, "绑定成功");
                        Intent intent = new Intent();
                        intent.putExtra("aliCode", account);
                        // Result code 1 with the entered account is set before finish so it
                        // reaches the caller.
                        setResult(1, intent);
                        finish();
                    } else {
                        CustomToast.INSTANCE.showToast(BdzfbActivity.this, object.getString("message"));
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
                // Without a 200 code and a data object the name stays empty, and confirm keeps
                // asking for real-name verification first.
                if (String.valueOf(object.getString("code").trim()).equals("200") && object.getJSONObject("data") != null) {
                    JSONObject data = object.getJSONObject("data");
                    truename.setText(data.getString("truename") == null ? "" : data.getString("truename"));
                    idCard.setText(maskIdCard(data.getString("idcard")));
                } else {
                    CustomToast.INSTANCE.showToast(BdzfbActivity.this, object.getString("message"));
                }
            }
        });
    }

    /**
     * Keeps the first 4 and last 4 characters: "330102199001011234" shows as "3301**********1234".
     */
    static String maskIdCard(String id) {
        // Null gives an empty string, so the view shows blank instead of the text null.
        if (id == null) {
            return "";
        }
        // At 8 characters or fewer nothing is hidden, since keeping 4 at each end would leave
        // nothing to mask: "12345678" comes back as is.
        if (id.length() <= 8) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        // Adds one star per character between the kept ends, length minus 8 in all: a 9-character
        // "123456789" becomes "1234*6789".
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }
}
