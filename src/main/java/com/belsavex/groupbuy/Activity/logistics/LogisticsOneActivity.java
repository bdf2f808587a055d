/*
 * Shows tracking for every package of an order, one page per package. init fills order through
 * ARouter, then handleOpenClick checks whether the screen was opened from a push notification. If
 * it was, order is taken from the notification extras, the open is reported and the message may be
 * marked read. getLogisticsInfo then requests the order's packages and builds one
 * LogisticsFragment per package in a ViewPager with tab titles. Both closing and back start
 * MainActivity first when MainActivity.instant is null.
 */
package com.belsavex.groupbuy.Activity.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.LogisticsBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.wega.library.loadingDialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogisticsOneActivity extends BaseActivity {
    /**
     * When MainActivity.instant is null, MainActivity is started before this screen finishes, so
     * finishing lands on it.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_close:
                if (MainActivity.instant == null) {
                    Intent intent = new Intent().setClass(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * Serves the fragments list by position, and getCount follows the list's size at the time the
     * pager asks.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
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

    @Override
    protected int getLayoutId() {
        // The layout must contain the title_name, tab, vp, errorContainer and title_close ids that
        // the binding requires.
        return R.layout.activity_after_sale;
    }

    @BindView(R.id.title_name)
    TextView title_name;

    @BindView(R.id.tab)
    SlidingTabLayout tab;

    @BindView(R.id.vp)
    ViewPager viewPager;

    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;

    /**
     * Filled by ARouter inject from the intent extra, and a notification's extras can then
     * overwrite it in handleOpenClick.
     */
    @Autowired()
    String order;

    /**
     * Filled only in getLogisticsInfo's success path, one LogisticsFragment per package.
     */
    private List<Fragment> fragments;

    private String[] mtitles;

    private LoadingDialog loadingDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before handleOpenClick, which reads and may replace order.
        ARouter.getInstance().inject(this);
        loadingDialog = new LoadingDialog(this);
        handleOpenClick();
        title_name.setText("查看物流");
        fragments = new ArrayList<>();
    }

    /**
     * Posts orderNo=order. A "200" reply builds the pages from the data array, and any other code
     * closes the dialog and shows the server's message.
     */
    private void getLogisticsInfo(){
        loadingDialog.loading();
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", order);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/logistics/expressSearch", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resulte, Exception e) {
                JSONObject jsonObjects = JSON.parseObject(resulte);
                if (jsonObjects.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONArray jsonArray = jsonObjects.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        mtitles = new String[jsonArray.size()];
                        // A single package hides the tab strip, leaving only its page.
                        if (jsonArray.size() == 1) {
                            tab.setVisibility(View.GONE);
                        }
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonobject = jsonArray.getJSONObject(i);
                            LogisticsBean bean = JSON.parseObject(jsonobject.toJSONString(), LogisticsBean.class);
                            fragments.add(LogisticsFragment.newInstance(bean));
                            // Titles are numbered from 1, so three packages give "包裹1" to "包裹3"
                            // and three fragments.
                            mtitles[i] = "包裹"+(i+1);
                        }
                        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
                        viewPager.setAdapter(adapter);
                        // The tab strip is attached after the pager has its adapter, and it gets
                        // one title per fragment.
                        tab.setViewPager(viewPager, mtitles);
                    } else {
                        // A success reply with no packages shows the shared error layout with
                        // "暂无数据" instead of pages.
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, jsonObjects.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                    }
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(LogisticsOneActivity.this, jsonObjects.getString("message"));
                }
            }
        });
    }

    /**
     * Keys read from the push notification's JSON payload.
     */
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_MSGID = "msg_id";

    /**
     * The payload is taken first from the intent's data URI and otherwise from the "JMessageExtra"
     * extra. When both are empty, the logistics request is made with the order already injected.
     */
    private void handleOpenClick() {
        String data;
//获取华为平台附带的jpush信息
        if (getIntent().getData() != null) {
            data = getIntent().getData().toString();
        } else {
            data = null;
        }
        //获取fcm、oppo、vivo、魅族、小米平台附带的jpush信息
        if (TextUtils.isEmpty(data) && getIntent().getExtras() != null) {
            data = getIntent().getExtras().getString("JMessageExtra");
        }
        if (TextUtils.isEmpty(data)){
            getLogisticsInfo();
        }else{
            try {
                // getString throws when a key is missing, and any parse error skips the rest of
                // this block.
                org.json.JSONObject json = new org.json.JSONObject(data);
                String msgId = json.getString(KEY_MSGID);
                //获取推送平台的类型
                byte pushType = (byte)json.optInt(KEY_WHICH_PUSH_SDK);
                //获取通知标题
                String title = json.getString(KEY_TITLE);
                //获取通知内容
                String content = json.getString(KEY_CONTENT);
                //获取通知栏的扩展字段，他是一个jsonObject对象。
                org.json.JSONObject extras = new org.json.JSONObject(json.getString(KEY_EXTRAS));
                order = extras.getString("order");
                String extrasString = json.getString(KEY_EXTRAS);
                StringBuilder sb = new StringBuilder();
                sb.append("msgId:").append(String.valueOf(msgId)).append("\n");
                sb.append("title:").append(String.valueOf(title)).append("\n");
                sb.append("content:").append(String.valueOf(content)).append("\n");
                sb.append("extras:").append(String.valueOf(extrasString)).append("\n");
                sb.append("platform:").append(getPushSDKName(pushType));
                // Reports the open with the message id and the platform code taken from the
                // payload.
                JPushInterface.reportNotificationOpened(this, msgId, pushType);
                // Only a non-empty messageId is passed to read.
                if (!String.valueOf(extras.optString("messageId")).equals("")){
                    read(extras.getString("messageId"),this);
                }
                // Reached only when every step above parsed; on a JSON error the catch runs
                // instead and no request is made.
                getLogisticsInfo();
            } catch (JSONException | org.json.JSONException e) {
                //自己解析jpush信息异常
            }
        }
    }

    /**
     * Behaves the same as the close button, so back also lands on MainActivity when none is
     * running.
     */
    @Override
    public void onBackPressed() {
        if (MainActivity.instant == null) {
            Intent intent = new Intent().setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Maps the codes 0 to 5 and 8 to names, and every other value becomes "jpush". For example, 8
     * gives "fcm" and 6 gives "jpush"; a missing rom_type reads as 0 through optInt and also gives
     * "jpush".
     */
    private String getPushSDKName(byte pushType){
        String name;
        switch (pushType) {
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

}
