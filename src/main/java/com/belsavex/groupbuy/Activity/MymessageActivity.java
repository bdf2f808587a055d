package com.belsavex.groupbuy.Activity;

import android.content.Intent;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 我的消息：收益、物流、活动、系统四类消息及各自的未读数。点一类打开它的列表
 * （物流消息用 WuliuActivity，其余用 SeeMessageActivity），extra "type" 即该类的键。
 */
public class MymessageActivity extends BaseActivity implements View.OnClickListener {

    private TextView num_money, num_logistics, num_activity, num_system;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mymessage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        findViewById(R.id.but_close_mymessage).setOnClickListener(this);
        findViewById(R.id.rl_money).setOnClickListener(this);
        findViewById(R.id.rl_logistics).setOnClickListener(this);
        findViewById(R.id.rl_activity).setOnClickListener(this);
        findViewById(R.id.rl_system).setOnClickListener(this);
        num_money = findViewById(R.id.num_money);
        num_logistics = findViewById(R.id.num_logistics);
        num_activity = findViewById(R.id.num_activity);
        num_system = findViewById(R.id.num_system);
    }

    /**
     * Counts are read again on each return, since reading a list marks its messages read.
     */
    @Override
    protected void onResume() {
        super.onResume();
        unreadMessageNumber();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_mymessage:
                finish();
                break;
            case R.id.rl_money:
                open(SeeMessageActivity.class, "收益消息", "money");
                break;
            case R.id.rl_logistics:
                open(WuliuActivity.class, "物流消息", "logistics");
                break;
            case R.id.rl_activity:
                open(SeeMessageActivity.class, "活动消息", "activity");
                break;
            case R.id.rl_system:
                open(SeeMessageActivity.class, "系统消息", "system");
                break;
        }
    }

    private void open(Class<?> cls, String title, String type) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    public void unreadMessageNumber() {
        Map<String, Object> map = new HashMap<>();
        HttpRequest.translateget(this, map, MyApplication.PORT + "message-provider/api/message/Message/unreadMessageNumber", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jo = JSON.parseObject(resultJson);
                if (String.valueOf(jo.getString("code").trim()).equals("200") && jo.getJSONObject("data") != null) {
                    JSONObject data = jo.getJSONObject("data");
                    showNum(num_money, data.getString("money"));
                    showNum(num_logistics, data.getString("logistics"));
                    showNum(num_activity, data.getString("activity"));
                    showNum(num_system, data.getString("system"));
                }
            }
        });
    }

    /**
     * The badge is hidden at zero and reads "99+" above 99.
     */
    private void showNum(TextView view, String num) {
        int n;
        try {
            n = Integer.parseInt(String.valueOf(num).trim());
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (n <= 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(n > 99 ? "99+" : String.valueOf(n));
        }
    }
}
