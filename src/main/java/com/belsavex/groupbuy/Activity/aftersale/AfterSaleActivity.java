/*
 * Shows the after-sale screen, which has a title, a sliding tab strip and a ViewPager holding one
 * AfterSaleListFragment per entry in mtitles. When the screen is opened from a push notification,
 * it reads the payload from the intent data or the JMessageExtra extra, reports the open to JPush
 * and passes any messageId to read. init handles the payload first, then fills the views that
 * AfterSaleActivity_ViewBinding binds and builds the pager. The close button and the back key both
 * start MainActivity when MainActivity.instant is null, then finish.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONException;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AfterSaleActivity extends BaseActivity {

    SlidingTabLayout tab;
    ViewPager viewPager;
    TextView title_name;
    private SharedPreferencesHelper sharedPreferencesHelper;
    // 对应的消息实体
    /**
     * 推送唯一消息ID
     */
    private static final String KEY_MSGID = "msg_id";
    /**
     * 推送标题
     */
    private static final String KEY_TITLE = "n_title";
    /**
     * 推送内容
     */
    private static final String KEY_CONTENT = "n_content";
    /**
     * 推送内容extra字段
     */
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * 推出平台名称
     */
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }


    /**
     * Only the title_close view is routed here by the view binding. If MainActivity.instant is
     * null, a new MainActivity is started before finishing, so closing this screen still lands on
     * the main screen.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_close:
                //获取主Acticity
                if (MainActivity.instant == null){
                    Intent i = new Intent();
                    i.setClass(this, MainActivity.class);
                    startActivity(i);
                }
                finish();
                break;
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");

        handleOpenClick();
        // title_name, tab and viewPager must already be bound when init runs, or these calls throw
        // a NullPointerException.
        title_name.setText("售后服务");

        // Builds one fragment per title, each given its index (0 for 全部, 1 for 待处理). This keeps
        // the adapter count and the tab titles equal, at two.
        fragments = new ArrayList<>();
        for(int i = 0 ; i < mtitles.length; i++){
            fragments.add(AfterSaleListFragment.newInstance( i ));
        }

        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        tab.setViewPager(viewPager,mtitles);

    }

    /**
     * Field initializers run at construction, so mtitles is set before init reads it even though
     * it is declared further down.
     */
    private String[] mtitles = {"全部","待处理"};



    /**
     * 打开消息跳转
     */
    private void handleOpenClick() {
        // The intent's data URI is used first; the JMessageExtra string extra is read only when
        // that is empty.
        String data = null;

        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        }
        //获取华为平台附带的jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }


        if (!TextUtils.isEmpty(data)) {
            try {
                // getString throws for any missing key, and the n_extras value must itself parse
                // as JSON. Any such failure goes to the empty catch, so the open is neither
                // reported nor passed to read. A missing rom_type does not throw: optInt gives 0.
                JSONObject json = new JSONObject(data);
                String msgId = json.getString(KEY_MSGID);
                byte rom_type = (byte) json.optInt(KEY_WHICH_PUSH_SDK);
                String title = json.getString(KEY_TITLE);
                String content = json.getString(KEY_CONTENT);
                JSONObject json1 = new JSONObject(json.getString(KEY_EXTRAS));
                String extras = json.getString(KEY_EXTRAS);
                new StringBuilder()
                        .append("msgId:").append(String.valueOf(msgId)).append("\n")
                        .append("title:").append(String.valueOf(title)).append("\n")
                        .append("content:").append(String.valueOf(content)).append("\n")
                        .append("extras:").append(String.valueOf(extras)).append("\n")
                        .append("platform:").append(getPushSDKName(rom_type));
                JPushInterface.reportNotificationOpened(this, msgId, rom_type);

                // read runs only when the extras hold a non-empty messageId. A missing messageId
                // throws and is swallowed below.
                if (!String.valueOf(json1.getString("messageId")).equals("")) {
                    read(json1.getString("messageId"), this);
                }


            } catch (JSONException | org.json.JSONException e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        //获取主Acticity
        if (MainActivity.instant == null){
            Intent i = new Intent();
            i.setClass(this, MainActivity.class);
            startActivity(i);
        }
        finish();
    }

    /**
     * Maps the rom_type code to a platform name. Codes 6, 7 and any other unlisted code fall to
     * the default, which matches 0. The caller casts to byte, so a payload value of 300 becomes 44
     * and also yields jpush.
     */
    private String getPushSDKName(byte which) {
        String name;
        switch (which) {
            case 0:
                name = "jpush";
                break;
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 3:
                name = "meizu";
                break;
            case 8:
                name = "fcm";
                break;
            case 4:
                name = "oppo";
                break;
            case 5:
                name = "vivo";
                break;
            default:
                name = "jpush";
        }
        return name;
    }



    /**
     * The same list is handed to MyFragmentAdapter, so the pager serves exactly the fragments init
     * created.
     */
    private List<Fragment> fragments;

    /**
     * Keeps the list it was given rather than a copy. getCount is that list's size, and getItem
     * returns the entry at the pager position.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> items) {
            super(fm);
            this.fragments = items;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

    }
}
