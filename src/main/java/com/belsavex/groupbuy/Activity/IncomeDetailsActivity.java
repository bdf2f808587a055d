/*
 * Shows income records in three tabs on a pager and picks the starting tab from how the activity
 * was opened. handleOpenClick first looks for a push payload in the intent data or the
 * JMessageExtra extra. Without one, a status extra chooses the tab; with one, the payload is
 * parsed, the open is reported through JPushInterface, the last tab is selected and a message id
 * from the extras is passed to read. Closing or going back starts MainActivity first when
 * MainActivity.instant is null.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Adapter.Incomeadapter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import org.json.JSONObject;

public class IncomeDetailsActivity extends BaseActivity {
    SlidingTabLayout tabLayout;
    ViewPager view_pager;
    ImageView but_close_income;
    ImageView img_incomesearch;
    private String status = "已到账";

    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * platform type
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    /**
     * The Message_id.
     */
    private static final String KEY_MSGID = "msg_id";

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_income:
                // When MainActivity.instant is null, MainActivity is started before this activity
                // finishes; onBackPressed follows the same rule.
                if (MainActivity.instant == null) {
                    Intent intent = new Intent();
                    intent.setClass(IncomeDetailsActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.img_incomesearch:
                Intent intent = new Intent();
                intent.setClass(this, IncomesearchActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // With three pages and a limit of 3, every tab page stays created once loaded.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(new Incomeadapter(getSupportFragmentManager(), new String[]{"已到账", "待到账", "已失效"}, "-1"));
        tabLayout.setViewPager(view_pager);
        handleOpenClick();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomToast.INSTANCE.cancelToast();
    }

    @Override
    public void onBackPressed() {
        if (MainActivity.instant == null) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        String route = null;
        // 获取点击事件参数

        if (getIntent().getData() != null) {
            route = getIntent().getData().toString();

        }

        // The data URI string comes first; the JMessageExtra extra is read only when the intent
        // has no data or its text is empty.
        if (TextUtils.isEmpty(route)) {
            if (getIntent().getExtras() != null) {
                route = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        if (TextUtils.isEmpty(route)) {
            // A status of 未结算 selects tab 1, 已失效 selects tab 2, and anything else, including no
            // status, selects tab 0.
            if (getIntent().getStringExtra("status") != null && getIntent().getStringExtra("status").equals("未结算")) {
                tabLayout.setCurrentTab(1);
            } else if (getIntent().getStringExtra("status") != null && getIntent().getStringExtra("status").equals("已失效")) {
                tabLayout.setCurrentTab(2);
            } else {
                tabLayout.setCurrentTab(0);
            }
        } else {
            try {
                // getString throws org.json.JSONException when msg_id, n_title, n_content or
                // n_extras is absent, and so does parsing n_extras text that is not a JSON object.
                // Either ends the handling before the report and tab switch; optInt lets a missing
                // rom_type become 0.
                JSONObject dataJson = new JSONObject(route);
                String msgId = dataJson.getString(KEY_MSGID);
                byte rom_type = (byte) dataJson.optInt(KEY_WHICH_PUSH_SDK);

                String title = dataJson.getString(KEY_TITLE);
                String content = dataJson.getString(KEY_CONTENT);
                JSONObject extrasJson = new JSONObject(dataJson.getString(KEY_EXTRAS));
                String extras = dataJson.getString(KEY_EXTRAS);
                StringBuilder toastMsg = new StringBuilder();
                toastMsg.append("msgId:").append(String.valueOf(msgId)).append("\n");
                toastMsg.append("title:").append(String.valueOf(title)).append("\n");
                toastMsg.append("content:").append(String.valueOf(content)).append("\n");
                toastMsg.append("extras:").append(String.valueOf(extras)).append("\n");
                toastMsg.append("platform:").append(getPushSDKName(rom_type));
                // 上报点击事件（可选）
                JPushInterface.reportNotificationOpened(IncomeDetailsActivity.this, msgId, rom_type);
                tabLayout.setCurrentTab(2);

                // read is called only for a non-empty messageId; a missing one makes getString
                // throw, after the tab switch above has already happened.
                if (!String.valueOf(extrasJson.getString("messageId")).equals("")) {

                    read(extrasJson.getString("messageId"), IncomeDetailsActivity.this);

                }


            } catch (JSONException e) {
            } catch (org.json.JSONException e) {
            }
        }
    }

    /**
     * Maps the rom_type byte to a name: codes 1 to 5 and 8 get fixed names, and any other value,
     * including the default 0, gets jpush.
     */
    private String getPushSDKName(byte rom_type) {
        String name;
        switch (rom_type) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            case 8:
                name = "fcm";
                break;
            default:
                name = "jpush";
        }
        return name;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incomedetails;
    }

}
