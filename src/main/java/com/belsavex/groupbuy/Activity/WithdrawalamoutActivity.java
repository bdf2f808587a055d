/*
 * Hosts two earnings pages in a ViewPager under a sliding tab strip, plus a title text that names
 * the selected page and, when clicked, opens WithdrawaladetailedActivity for it. The starting page
 * comes from a JPush notification payload, found in the intent data or the "JMessageExtra" extra,
 * or otherwise from a "type" extra of "0" or "1". The title text is shared state: onPageSelected
 * and handleOpenClick write it, and onClick reads it to choose the detail screen's endpoint.
 * Positions 0 and 1 match the "0" and "1" values of both "type" and the payload's "status".
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Adapter.ProfitAdapter;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;

import org.json.JSONObject;

public class WithdrawalamoutActivity extends BaseActivity {
    /**
     * These keys name fields of the JPush open payload parsed in handleOpenClick.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    @BindView(R.id.tabLayout_store)
    SlidingTabLayout tabLayout_store;
    @BindView(R.id.but_close_withdrawal)
    ImageView but_close_withdrawal;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.text_tit)
    TextView text_tit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 关联ViewPage
        view_pager.setOffscreenPageLimit(2);
        // Position 0 is the platform earnings page and position 1 the other earnings page,
        // matching the titles set below.
        view_pager.setAdapter(new ProfitAdapter(getSupportFragmentManager(), new String[]{"平台收益余额", "其他收益余额"}));
        // Attached after the adapter is set, since the tab strip builds its tabs from the pager's
        // adapter.
        tabLayout_store.setViewPager(view_pager);
        // Runs before the page listener is added, so it sets the title text itself instead of
        // relying on onPageSelected.
        handleOpenClick();
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 gives the platform title; every other position gives the
                // other-earnings title.
                if (position == 0) {
                    text_tit.setText("平台收益金额明细");
                } else {
                    text_tit.setText("其他收益金额明细");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick({R.id.but_close_withdrawal, R.id.text_tit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_withdrawal:
                finish();
                break;
            case R.id.text_tit:
                // The detail screen is chosen by exact title text: the title travels as "type" to
                // become that screen's heading, and "url" is the endpoint path appended to
                // MyApplication.PORT; if the title matches neither string, the click does nothing.
                if (text_tit.getText().toString().trim().equals("平台收益金额明细")) {
                    Intent intent = new Intent();
                    intent.setClass(WithdrawalamoutActivity.this, WithdrawaladetailedActivity.class);
                    intent.putExtra("type", text_tit.getText().toString());
                    intent.putExtra("url", "wallet-provider/api/wallet/inOrOutList");
                    startActivity(intent);
                } else if (text_tit.getText().toString().trim().equals("其他收益金额明细")) {
                    Intent intent = new Intent();
                    intent.setClass(WithdrawalamoutActivity.this, WithdrawaladetailedActivity.class);
                    intent.putExtra("type", text_tit.getText().toString());
                    intent.putExtra("url", "coupon-provider/api/cps/userWallet");
                    startActivity(intent);
                }
                break;


        }
    }

    private void handleOpenClick() {
        String data = null;
        //从Intent的data获取jpush信息
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        //从Intent的extras获取jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)) {
            // Without a push payload, "type" of "0" or "1" picks the starting page; a missing or
            // other value leaves the pager and title as they are.
            if (getIntent().getStringExtra("type") != null) {
                if (getIntent().getStringExtra("type").equals("0")) {
                    view_pager.setCurrentItem(0);
                    text_tit.setText("平台收益金额明细");
                } else if (getIntent().getStringExtra("type").equals("1")) {
                    view_pager.setCurrentItem(1);
                    text_tit.setText("其他收益金额明细");
                }
            }
        } else {
            String msgId = null;
            String title = null;
            String content = null;
            String extras = null;
            byte notificationType = 0;

            try {
                JSONObject jsonObject = new JSONObject(data);
                //获取jpush平台附带信息里的"msg_id"值
                msgId = jsonObject.getString(KEY_MSGID);
                //获取jpush平台附带信息里的"rom_type"值
                notificationType = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
                title = jsonObject.getString(KEY_TITLE);
                content = jsonObject.getString(KEY_CONTENT);
                // "n_extras" holds a JSON string, parsed into its own object for the "status" and
                // "messageId" lookups.
                JSONObject extrasObject = new JSONObject(jsonObject.getString(KEY_EXTRAS));
                extras = jsonObject.getString(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                showMsg.append("msgId:" + String.valueOf(msgId)).append("\n");
                showMsg.append("title:" + String.valueOf(title)).append("\n");
                showMsg.append("content:" + String.valueOf(content)).append("\n");
                showMsg.append("extras:" + String.valueOf(extras)).append("\n");
                showMsg.append("platform:" + getPushSDKName(notificationType));

                // Reports the open to JPush with the message id and channel type read above.
                JPushInterface.reportNotificationOpened(this, msgId, notificationType);

                //根据附加信息里的status切换页面
                if (extrasObject.getString("status") != null && extrasObject.getString("status").equals("0")) {
                    view_pager.setCurrentItem(0);
                    text_tit.setText("平台收益金额明细");
                } else if (extrasObject.getString("status") != null && extrasObject.getString("status").equals("1")) {
                    view_pager.setCurrentItem(1);
                    text_tit.setText("其他收益金额明细");
                }
                // A non-empty "messageId" is passed to the inherited read method.
                if (!String.valueOf(extrasObject.getString("messageId")).equals("")) {
                    read(extrasObject.getString("messageId"), this);
                }
            } catch (JSONException e) {

            } catch (org.json.JSONException e) {

            }
        }
    }


    /**
     * Maps the payload's numeric channel type to a lowercase name; values not listed, including 0,
     * give "jpush".
     */
    private String getPushSDKName(byte type) {
        String name = "jpush";
        switch (type) {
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
                break;
        }
        return name;
    }
}
