/*
 * Shows the voucher list as three tabs (unused, used, expired) in a ViewPager, with one
 * Cash_couponFragment per tab indexed 0 to 2. When opened from a push notification, init first
 * reads the payload from the intent data or from the "JMessageExtra" extra. It reports the open to
 * JPush and passes the payload's messageId to read. The pager is built afterwards whether or not a
 * payload was present or parsed. The back image finishes the screen, and the explain image opens
 * XieyiActivity with id "41" and a rules title.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Fragment.Cash_couponFragment;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Cash_couponActivity extends BaseActivity {
    /****************************************极光******************************************************/
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * Keys of the JSON payload that handleOpenClick reads from a notification.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    /*************************************end*****************************************************************/


    SlidingTabLayout tab;
    ViewPager viewPager;
    ImageView close_cash_coupon;//返回
    ImageView explain;//说明

    /**
     * The titles set how many fragments Addfragmet creates, and their order matches the index each
     * fragment receives.
     */
    private String[] mtitles = {"未使用", "已使用", "已失效"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        handleOpenClick();//极光推送
    }

    /**
     * Appends to fragments without clearing it, so it must run once per activity instance or the
     * pager would see six pages.
     */
    private void Addfragmet() {
        for (int i = 0; i < mtitles.length; i++) {
            fragments.add(Cash_couponFragment.newInstance(i));
        }
        // With three pages, a limit of 3 keeps every fragment alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        MyFragmentAdapter myFragmentAdapter=new MyFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(myFragmentAdapter);
        // The titles are passed explicitly, so the tab labels come from mtitles rather than from
        // the adapter.
        tab.setViewPager(viewPager, mtitles);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_cash_coupon://关闭
                finish();
                break;
            case R.id.explain://代金券说明
                if(AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, XieyiActivity.class);
                    intent.putExtra("id", "41");
                    intent.putExtra("title", "代金券规则");
                    startActivity(intent);
                }
                break;

        }
    }


    /*********************************************极光推送********************************************************/
    /**
     * 处理点击事件
     */
    private void handleOpenClick() {
        // The intent's data URI takes precedence. The "JMessageExtra" extra is read only when the
        // data is missing or empty.
        String data = null;
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }

        if (TextUtils.isEmpty(data)) {
            if (null != getIntent().getExtras()) {
                data = getIntent().getExtras().getString("JMessageExtra");
            }
        }

        if (!TextUtils.isEmpty(data)) {
            try {
                // getString throws when msg_id, n_title, n_content or n_extras is missing, which
                // skips the report and read. rom_type instead falls back to 0 through optInt.
                JSONObject json = new JSONObject(data);
                String messageID = json.getString(KEY_MSGID);
                byte rom_type = (byte) json.optInt(KEY_WHICH_PUSH_SDK);
                String title = json.getString(KEY_TITLE);
                String content = json.getString(KEY_CONTENT);
                JSONObject extrasJO = new JSONObject(json.getString(KEY_EXTRAS));
                String extras = json.getString(KEY_EXTRAS);

                StringBuilder showData = new StringBuilder();
                showData.append("msgId:").append(String.valueOf(messageID)).append("\n")
                        .append("title:").append(String.valueOf(title)).append("\n")
                        .append("content:").append(String.valueOf(content)).append("\n")
                        .append("extras:").append(String.valueOf(extras)).append("\n")
                        .append("platform:").append(String.valueOf(getPushSDKName(rom_type)));
                // Reports the open with the channel byte read above, so JPush attributes it to the
                // right push channel.
                JPushInterface.reportNotificationOpened(this, messageID, rom_type);

                // An empty messageId skips read. A missing messageId key throws and is caught
                // below, so the screen still opens.
                if (!String.valueOf(extrasJO.getString("messageId")).equals("")) {
                    read(extrasJO.getString("messageId"), this);
                }
            } catch (JSONException e) {
            } catch (org.json.JSONException e) {

            }
        }
        // Runs after either JSON failure as well, so a malformed payload never stops the tabs from
        // being built.
        Addfragmet();
    }

    /*********************************************end********************************************************/

    private String getPushSDKName(byte rom_type) {
        String result = "jpush";
        switch (rom_type) {
            case 0:
                result = "jpush";
                break;
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 8:
                result = "fcm";
                break;
            default:
                break;
        }
        return result;
    }


    /**
     * Serves the list it was given by position: getItem(i) returns fragment i, and getCount
     * follows the list size.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter{
        private List<Fragment> fragments;
        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;

        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
