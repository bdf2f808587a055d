/*
 * Shows a team statistics screen with five groups of figures (overall, today, yesterday, seven
 * days and thirty days) and, for one user level, progress toward an upgrade. On start, init builds
 * the preferences helper and handleOpenClick reads any push payload from the launching Intent,
 * reports it and then always calls index. index fetches the assessment data once and fills both
 * the text views and the cached string fields. The eye icons mask or restore each group from those
 * cached fields. The upgrade button moves through the states "未完成", "立即升级" and "升级中":
 * upgrade_agent posts the request and index1 re-reads the status.
 */
package com.belsavex.groupbuy.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class Customer_managementActivity extends BaseActivity {
    /**
     * Keys read from the push payload JSON in handleOpenClick; the payload comes from the Intent's
     * data URI or its "JMessageExtra" extra.
     */
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    /**
     * View fields for the layout's widgets; the click cases and the response handlers below refer
     * to them by these names.
     */
    ProgressBar progress;
    TextView leftDay;
    TextView desc;
    TextView text_yejiwancheng;
    Button ljyj_qwanc;
    Button zsdz_qwanc;
    Button zsyxdz_qwanc;
    AutoRelativeLayout auto_zsyxdz;
    AutoLinearLayout auto_tg;
    AutoLinearLayout auto_lin;
    AutoLinearLayout auto_jxx;
    AutoRelativeLayout auto_rela;
    AutoLinearLayout auto_all;
    AutoLinearLayout auto_thirtyDay;
    AutoLinearLayout auto_sevenDay;
    AutoLinearLayout auto_today;
    AutoLinearLayout auto_yesterday;
    AutoLinearLayout auto_allcustomers;
    AutoLinearLayout auto_thirtyDay_tg;
    AutoLinearLayout auto_sevenDay_tb;
    AutoLinearLayout auto_today_tg;
    AutoLinearLayout auto_yesterday_tg;
    AutoLinearLayout auto_thirtyDay_all;
    AutoLinearLayout auto_sevenDay_all;
    AutoLinearLayout auto_today_all;
    AutoLinearLayout auto_yesterday_all;
    ProgressBar firstBar;
    TextView text_finishAddNum;
    TextView addNum;
    TextView text_shengyu;
    TextView text_leijishengyu;
    TextView text_yeji;
    TextView text_yiwanc;
    TextView text_zc;
    TextView text_tg;
    TextView text_all;
    TextView text_orderCount;
    TextView text_yongjin;
    TextView text_dl;
    TextView text_jiameng;
    ProgressBar firstBar_un;
    TextView today_text_tg;
    TextView today_text_zc;
    TextView today_text_all;
    TextView today_text_orderCount;
    TextView today_text_yongjin;
    TextView today_text_sales;
    TextView today_text_dl;
    TextView yesterday_text_tg;
    TextView yesterday_text_zc;
    TextView yesterday_text_all;
    TextView yesterday_text_orderCount;
    TextView yesterday_text_yongjin;
    TextView yesterday_text_sales;
    TextView yesterday_text_dl;
    TextView sevenDay_text_tg;
    TextView sevenDay_text_zc;
    TextView sevenDay_text_all;
    TextView sevenDay_text_orderCount;
    TextView sevenDay_text_yongjin;
    TextView sevenDay_text_sales;
    TextView sevenDay_text_dl;
    TextView thirtyDay_text_tg;
    TextView thirtyDay_text_zc;
    TextView thirtyDay_text_all;
    TextView thirtyDay_text_orderCount;
    TextView thirtyDay_text_yongjin;
    TextView thirtyDay_text_sales;
    TextView thirtyDay_text_dl;
    TextView memberNum;
    TextView distributorNum;
    TextView childrenNum;
    TextView unFinishAddNum;
    ImageView groupranking;
    ImageView but_close_customer;
    ImageView img_search;
    ImageView visible_team;
    ImageView visible_sevenDay;
    ImageView visible_today;
    ImageView visible_yesterday;
    ImageView visible_thirtyDay;
    /**
     * Preferences store named "jumigroup", created in init; index and index1 read "xxmLevel" from
     * it to choose which layout branch to fill.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Cached overall-group values, filled by index from the "myInfo" object. The visible_team
     * toggle restores the texts from these fields, so unmasking needs no new request. Before a
     * response arrives, the defaults "0" and "0.00" are shown.
     */
    private String team_dl = "0";
    private String team_tg = "0";
    private String team_zc = "0";
    private String team_all = "0";
    private String team_orderCount = "0";
    private String team_yongjin = "0.00";
    private String team_sales = "0";

    /**
     * Cached values for today's group, filled from "todayInfo" and restored by the visible_today
     * toggle.
     */
    private String today_team_dl = "0";
    private String today_team_tg = "0";
    private String today_team_zc = "0";
    private String today_team_all = "0";
    private String today_team_orderCount = "0";
    private String today_team_yongjin = "0.00";
    private String today_team_sales = "0";


    /**
     * Cached values for yesterday's group, filled from "yesterdayInfo" and restored by the
     * visible_yesterday toggle.
     */
    private String yesterday_team_dl = "0";
    private String yesterday_team_tg = "0";
    private String yesterday_team_zc = "0";
    private String yesterday_team_all = "0";
    private String yesterday_team_orderCount = "0";
    private String yesterday_team_yongjin = "0.00";
    private String yesterday_team_sales = "0";


    /**
     * Cached values for the seven-day group, filled from "sevenDayInfo" and restored by the
     * visible_sevenDay toggle.
     */
    private String sevenDay_team_dl = "0";
    private String sevenDay_team_tg = "0";
    private String sevenDay_team_zc = "0";
    private String sevenDay_team_all = "0";
    private String sevenDay_team_orderCount = "0";
    private String sevenDay_team_yongjin = "0.00";
    private String sevenDay_team_sales = "0";


    /**
     * Cached values for the thirty-day group, filled from "thirtyDayInfo" and restored by the
     * visible_thirtyDay toggle.
     */
    private String thirtyDay_team_dl = "0";
    private String thirtyDay_team_tg = "0";
    private String thirtyDay_team_zc = "0";
    private String thirtyDay_team_all = "0";
    private String thirtyDay_team_orderCount = "0";
    private String thirtyDay_team_yongjin = "0.00";
    private String thirtyDay_team_sales = "0";

    /**
     * Single click handler that dispatches on the view id. A fresh Intent is built per click, and
     * only the navigation cases give it a target class.
     */
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.groupranking:
                intent.setClass(this, CustomerrankingActivity.class);
                startActivity(intent);
                break;
            // If the static MainActivity.instant is null, a MainActivity is started before
            // finishing, so closing this screen still leaves the main screen behind it.
            // onBackPressed does the same.
            case R.id.but_close_customer:
                if (MainActivity.instant==null) {
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            // Each list entry opens the same customer list screen, differing only in the "sign"
            // extra: "" for all customers, and "30", "7", "0" and "1" for the thirty-day,
            // seven-day, today and yesterday groups.
            case R.id.auto_allcustomers:
                intent.setClass(this, Customer_management1Activity.class);
                intent.putExtra("sign", "");
                startActivity(intent);
                break;
            case R.id.auto_thirtyDay:
                intent.setClass(this, Customer_management1Activity.class);
                intent.putExtra("sign", "30");
                startActivity(intent);
                break;
            case R.id.auto_sevenDay:
                intent.setClass(this, Customer_management1Activity.class);
                intent.putExtra("sign", "7");
                startActivity(intent);
                break;
            case R.id.auto_today:
                intent.setClass(this, Customer_management1Activity.class);
                intent.putExtra("sign", "0");
                startActivity(intent);
                break;
            case R.id.auto_yesterday:
                intent.setClass(this, Customer_management1Activity.class);
                intent.putExtra("sign", "1");
                startActivity(intent);
                break;
            // The ImageView tag holds the group's state: "visible_team" means the figures are
            // shown. A click flips the tag and icon, then writes "****" into every field of the
            // group or restores them from the cached fields. Earnings go through changTVsize so
            // the decimals return in the smaller size.
            case R.id.visible_team:
                if (visible_team.getTag().equals("visible_team")) {
                    visible_team.setTag("gone_team");
                    visible_team.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    text_tg.setText("****");
                    text_zc.setText("****");
                    text_all.setText("****");
                    text_orderCount.setText("****");
                    text_yongjin.setText("****");
                    text_dl.setText("****");
                } else {
                    visible_team.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    visible_team.setTag("visible_team");
                    text_tg.setText(team_tg);
                    text_zc.setText(team_zc);
                    text_all.setText(team_all);
                    text_orderCount.setText(team_orderCount);
                    text_yongjin.setText(changTVsize(team_yongjin));
                    text_dl.setText(team_dl);
                }
                break;
            // Same tag-driven toggle for today's group. Its tag alternates between "visible_today"
            // and "gone_today", and the sales text is masked and restored as well.
            case R.id.visible_today:
                if (visible_today.getTag().equals("visible_today")) {
                    visible_today.setTag("gone_today");
                    visible_today.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    today_text_tg.setText("****");
                    today_text_zc.setText("****");
                    today_text_all.setText("****");
                    today_text_orderCount.setText("****");
                    today_text_yongjin.setText("****");
                    today_text_sales.setText("****");
                    today_text_dl.setText("****");
                } else {
                    visible_today.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    visible_today.setTag("visible_today");
                    today_text_tg.setText(today_team_tg);
                    today_text_zc.setText(today_team_zc);
                    today_text_all.setText(today_team_all);
                    today_text_orderCount.setText(today_team_orderCount);
                    today_text_yongjin.setText(changTVsize(today_team_yongjin));
                    today_text_sales.setText(today_team_sales);
                    today_text_dl.setText(today_team_dl);
                }
                break;
            // Same toggle for yesterday's group, using the tags "visible_yesterday" and
            // "gone_yesterday".
            case R.id.visible_yesterday:
                if (visible_yesterday.getTag().equals("visible_yesterday")) {
                    visible_yesterday.setTag("gone_yesterday");
                    visible_yesterday.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    yesterday_text_tg.setText("****");
                    yesterday_text_zc.setText("****");
                    yesterday_text_all.setText("****");
                    yesterday_text_orderCount.setText("****");
                    yesterday_text_yongjin.setText("****");
                    yesterday_text_sales.setText("****");
                    yesterday_text_dl.setText("****");
                } else {
                    visible_yesterday.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    visible_yesterday.setTag("visible_yesterday");
                    yesterday_text_tg.setText(yesterday_team_tg);
                    yesterday_text_zc.setText(yesterday_team_zc);
                    yesterday_text_all.setText(yesterday_team_all);
                    yesterday_text_orderCount.setText(yesterday_team_orderCount);
                    yesterday_text_yongjin.setText(changTVsize(yesterday_team_yongjin));
                    yesterday_text_sales.setText(yesterday_team_sales);
                    yesterday_text_dl.setText(yesterday_team_dl);
                }
                break;
            // Same toggle for the seven-day group, using the tags "visible_sevenDay" and
            // "gone_sevenDay".
            case R.id.visible_sevenDay:
                if (visible_sevenDay.getTag().equals("visible_sevenDay")) {
                    visible_sevenDay.setTag("gone_sevenDay");
                    visible_sevenDay.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    sevenDay_text_tg.setText("****");
                    sevenDay_text_zc.setText("****");
                    sevenDay_text_all.setText("****");
                    sevenDay_text_orderCount.setText("****");
                    sevenDay_text_yongjin.setText("****");
                    sevenDay_text_sales.setText("****");
                    sevenDay_text_dl.setText("****");
                } else {
                    visible_sevenDay.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    visible_sevenDay.setTag("visible_sevenDay");
                    sevenDay_text_tg.setText(sevenDay_team_tg);
                    sevenDay_text_zc.setText(sevenDay_team_zc);
                    sevenDay_text_all.setText(sevenDay_team_all);
                    sevenDay_text_orderCount.setText(sevenDay_team_orderCount);
                    sevenDay_text_yongjin.setText(changTVsize(sevenDay_team_yongjin));
                    sevenDay_text_sales.setText(sevenDay_team_sales);
                    sevenDay_text_dl.setText(sevenDay_team_dl);
                }
                break;
            // Same toggle for the thirty-day group, using the tags "visible_thirtyDay" and
            // "gone_thirtyDay".
            case R.id.visible_thirtyDay:
                if (visible_thirtyDay.getTag().equals("visible_thirtyDay")) {
                    visible_thirtyDay.setTag("gone_thirtyDay");
                    visible_thirtyDay.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    thirtyDay_text_tg.setText("****");
                    thirtyDay_text_zc.setText("****");
                    thirtyDay_text_all.setText("****");
                    thirtyDay_text_orderCount.setText("****");
                    thirtyDay_text_yongjin.setText("****");
                    thirtyDay_text_sales.setText("****");
                    thirtyDay_text_dl.setText("****");
                } else {
                    visible_thirtyDay.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    visible_thirtyDay.setTag("visible_thirtyDay");
                    thirtyDay_text_tg.setText(thirtyDay_team_tg);
                    thirtyDay_text_zc.setText(thirtyDay_team_zc);
                    thirtyDay_text_all.setText(thirtyDay_team_all);
                    thirtyDay_text_orderCount.setText(thirtyDay_team_orderCount);
                    thirtyDay_text_yongjin.setText(changTVsize(thirtyDay_team_yongjin));
                    thirtyDay_text_sales.setText(thirtyDay_team_sales);
                    thirtyDay_text_dl.setText(thirtyDay_team_dl);
                }
                break;
            case R.id.img_search:
                intent.setClass(this, Customer_searchActivity.class);
                startActivity(intent);
                break;
            // Posts MsgEvent("0") on the default EventBus for any subscriber, then asks
            // AppManager's shared instance to finish an activity. The zsdz_qwanc case below does
            // exactly the same.
            case R.id.ljyj_qwanc:
                EventBus.getDefault().post(new MsgEvent("0"));
                AppManager.getInstance().finishActivity();
                break;
            case R.id.zsdz_qwanc:
                EventBus.getDefault().post(new MsgEvent("0"));
                AppManager.getInstance().finishActivity();
                break;
            // The action depends on the button's current label, which index, index1 and
            // upgrade_agent set. "立即升级" sends the upgrade request, "升级中" re-queries the status,
            // and any other label, such as "未完成", does nothing.
            case R.id.zsyxdz_qwanc:
                if (zsyxdz_qwanc.getText().toString().equals("立即升级")) {
                    upgrade_agent();
                } else if (zsyxdz_qwanc.getText().toString().equals("升级中")) {
                    index1();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_management;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        handleOpenClick();
    }

    /**
     * Loads the assessment data with a GET request that has no parameters and request code 0. The
     * listener ignores any other code, so on a failed request nothing on screen changes. A
     * response counts as successful only when the trimmed "code" is "200"; otherwise its "message"
     * is shown in a toast. The stored "xxmLevel" selects the branch, and for any level other than
     * "3" or "2" the data is parsed but nothing is displayed.
     */
    public void index() {
        HttpRequest.translateget(this, new HashMap<>(), MyApplication.PORT + "member-provider/api/xxm-level-change/user/assess-info2", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception error) {
                if (what == 0) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        com.alibaba.fastjson.JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        // Level "3" hides both the auto_lin and auto_jxx sections and fills all
                        // five groups. For each group it copies distributorNum, memberNum, allNum,
                        // earnings, agentNum and orderNum into the cached fields first, then
                        // writes them to the texts.
                        if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("3")) {
                            auto_lin.setVisibility(View.GONE);
                            auto_jxx.setVisibility(View.GONE);
                            com.alibaba.fastjson.JSONObject myInfo = JSON.parseObject(data.getString("myInfo"));
                            team_tg = myInfo.getString("distributorNum");
                            team_zc = myInfo.getString("memberNum");
                            team_all = myInfo.getString("allNum");
                            team_yongjin = myInfo.getString("earnings");
                            team_dl = myInfo.getString("agentNum");
                            team_orderCount = myInfo.getString("orderNum");
                            text_tg.setText(myInfo.getString("distributorNum"));
                            text_zc.setText(myInfo.getString("memberNum"));
                            text_all.setText(myInfo.getString("allNum"));
                            text_orderCount.setText(myInfo.getString("orderNum"));
                            text_yongjin.setText(changTVsize(myInfo.getString("earnings")));
                            text_dl.setText(myInfo.getString("agentNum"));

                            com.alibaba.fastjson.JSONObject todayInfo = JSON.parseObject(data.getString("todayInfo"));
                            today_team_tg = todayInfo.getString("distributorNum");
                            today_team_zc = todayInfo.getString("memberNum");
                            today_team_all = todayInfo.getString("allNum");
                            today_team_dl = todayInfo.getString("agentNum");
                            today_team_yongjin = todayInfo.getString("earnings");
                            today_team_orderCount = todayInfo.getString("orderNum");
                            today_text_tg.setText(todayInfo.getString("distributorNum"));
                            today_text_zc.setText(todayInfo.getString("memberNum"));
                            today_text_all.setText(todayInfo.getString("allNum"));
                            today_text_orderCount.setText(todayInfo.getString("orderNum"));
                            today_text_yongjin.setText(changTVsize(todayInfo.getString("earnings")));
                            today_text_dl.setText(todayInfo.getString("agentNum"));

                            com.alibaba.fastjson.JSONObject yesterdayInfo = JSON.parseObject(data.getString("yesterdayInfo"));
                            yesterday_team_tg = yesterdayInfo.getString("distributorNum");
                            yesterday_team_zc = yesterdayInfo.getString("memberNum");
                            yesterday_team_all = yesterdayInfo.getString("allNum");
                            yesterday_team_orderCount = yesterdayInfo.getString("orderNum");
                            yesterday_team_yongjin = yesterdayInfo.getString("earnings");
                            yesterday_team_dl = yesterdayInfo.getString("agentNum");
                            yesterday_text_tg.setText(yesterdayInfo.getString("distributorNum"));
                            yesterday_text_zc.setText(yesterdayInfo.getString("memberNum"));
                            yesterday_text_all.setText(yesterdayInfo.getString("allNum"));
                            yesterday_text_orderCount.setText(yesterdayInfo.getString("orderNum"));
                            yesterday_text_yongjin.setText(changTVsize(yesterdayInfo.getString("earnings")));
                            yesterday_text_dl.setText(yesterdayInfo.getString("agentNum"));

                            com.alibaba.fastjson.JSONObject sevenDayInfo = JSON.parseObject(data.getString("sevenDayInfo"));
                            sevenDay_team_tg = sevenDayInfo.getString("distributorNum");
                            sevenDay_team_zc = sevenDayInfo.getString("memberNum");
                            sevenDay_team_all = sevenDayInfo.getString("allNum");
                            sevenDay_team_orderCount = sevenDayInfo.getString("orderNum");
                            sevenDay_team_yongjin = sevenDayInfo.getString("earnings");
                            sevenDay_team_dl = sevenDayInfo.getString("agentNum");
                            sevenDay_text_tg.setText(sevenDayInfo.getString("distributorNum"));
                            sevenDay_text_zc.setText(sevenDayInfo.getString("memberNum"));
                            sevenDay_text_all.setText(sevenDayInfo.getString("allNum"));
                            sevenDay_text_orderCount.setText(sevenDayInfo.getString("orderNum"));
                            sevenDay_text_yongjin.setText(changTVsize(sevenDayInfo.getString("earnings")));
                            sevenDay_text_dl.setText(sevenDayInfo.getString("agentNum"));

                            com.alibaba.fastjson.JSONObject thirtyDayInfo = JSON.parseObject(data.getString("thirtyDayInfo"));
                            thirtyDay_team_tg = thirtyDayInfo.getString("distributorNum");
                            thirtyDay_team_zc = thirtyDayInfo.getString("memberNum");
                            thirtyDay_team_all = thirtyDayInfo.getString("allNum");
                            thirtyDay_team_orderCount = thirtyDayInfo.getString("orderNum");
                            thirtyDay_team_yongjin = thirtyDayInfo.getString("earnings");
                            thirtyDay_team_dl = thirtyDayInfo.getString("agentNum");
                            thirtyDay_text_tg.setText(thirtyDayInfo.getString("distributorNum"));
                            thirtyDay_text_zc.setText(thirtyDayInfo.getString("memberNum"));
                            thirtyDay_text_all.setText(thirtyDayInfo.getString("allNum"));
                            thirtyDay_text_orderCount.setText(thirtyDayInfo.getString("orderNum"));
                            thirtyDay_text_yongjin.setText(changTVsize(thirtyDayInfo.getString("earnings")));
                            thirtyDay_text_dl.setText(thirtyDayInfo.getString("agentNum"));
                        } else if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("2")) {
                            auto_lin.setVisibility(View.VISIBLE);
                            auto_jxx.setVisibility(View.GONE);
                            com.alibaba.fastjson.JSONObject myInfo = JSON.parseObject(data.getString("myInfo"));
                            team_zc = myInfo.getString("memberNum");
                            team_yongjin = myInfo.getString("earnings");
                            team_orderCount = myInfo.getString("orderNum");
                            team_dl = myInfo.getString("agentNum");
                            team_tg=myInfo.getString("distributorNum");
                            text_zc.setText(myInfo.getString("memberNum"));
                            text_orderCount.setText(myInfo.getString("orderNum"));
                            text_yongjin.setText(changTVsize(myInfo.getString("earnings")));
                            text_dl.setText(myInfo.getString("agentNum"));
                            text_tg.setText(myInfo.getString("distributorNum"));

                            // The progress maximum is 8. distributorNum is parsed as a double and
                            // truncated, so "5.0" gives progress 5 and the label "未完成". Any count
                            // of 8 or more reaches the threshold, and the label then depends on
                            // agentApplyStatus: "0" gives "立即升级", "2" gives "升级中", and any other
                            // status leaves the label unchanged.
                            firstBar_un.setMax(8);
                            firstBar_un.setProgress(Double.valueOf(myInfo.getString("distributorNum")).intValue());
                            if (Double.valueOf(myInfo.getString("distributorNum")).intValue() < 8) {
                                zsyxdz_qwanc.setText("未完成");
                            } else {
                                if (data.getString("agentApplyStatus").equals("0")) {
                                    zsyxdz_qwanc.setText("立即升级");
                                } else if (data.getString("agentApplyStatus").equals("2")) {
                                    zsyxdz_qwanc.setText("升级中");
                                }
                            }
                            // Progress caption built from the raw string, for example
                            // "推广8个经销商：5/8".
                            text_jiameng.setText("推广8个经销商：" + myInfo.getString("distributorNum") + "/8");

                            com.alibaba.fastjson.JSONObject todayInfo = JSON.parseObject(data.getString("todayInfo"));
                            today_team_zc = todayInfo.getString("memberNum");
                            today_team_tg = todayInfo.getString("distributorNum");
                            today_team_yongjin = todayInfo.getString("earnings");
                            today_team_orderCount = todayInfo.getString("orderNum");
                            today_team_dl = todayInfo.getString("agentNum");
                            today_text_zc.setText(todayInfo.getString("memberNum"));
                            today_text_orderCount.setText(todayInfo.getString("orderNum"));
                            today_text_yongjin.setText(changTVsize(todayInfo.getString("earnings")));
                            today_text_dl.setText(todayInfo.getString("agentNum"));
                            today_text_tg.setText(todayInfo.getString("distributorNum"));

                            com.alibaba.fastjson.JSONObject yesterdayInfo = JSON.parseObject(data.getString("yesterdayInfo"));
                            yesterday_team_zc = yesterdayInfo.getString("memberNum");
                            yesterday_team_tg = yesterdayInfo.getString("distributorNum");
                            yesterday_team_yongjin = yesterdayInfo.getString("earnings");
                            yesterday_team_orderCount = yesterdayInfo.getString("orderNum");
                            yesterday_team_dl = yesterdayInfo.getString("agentNum");
                            yesterday_text_zc.setText(yesterdayInfo.getString("memberNum"));
                            yesterday_text_orderCount.setText(yesterdayInfo.getString("orderNum"));
                            yesterday_text_yongjin.setText(changTVsize(yesterdayInfo.getString("earnings")));
                            yesterday_text_dl.setText(yesterdayInfo.getString("agentNum"));
                            yesterday_text_tg.setText(yesterdayInfo.getString("distributorNum"));

                            com.alibaba.fastjson.JSONObject sevenDayInfo = JSON.parseObject(data.getString("sevenDayInfo"));
                            sevenDay_team_zc = sevenDayInfo.getString("memberNum");
                            sevenDay_team_tg = sevenDayInfo.getString("distributorNum");
                            sevenDay_team_yongjin = sevenDayInfo.getString("earnings");
                            sevenDay_team_orderCount = sevenDayInfo.getString("orderNum");
                            sevenDay_team_dl = sevenDayInfo.getString("agentNum");
                            sevenDay_text_zc.setText(sevenDayInfo.getString("memberNum"));
                            sevenDay_text_orderCount.setText(sevenDayInfo.getString("orderNum"));
                            sevenDay_text_yongjin.setText(changTVsize(sevenDayInfo.getString("earnings")));
                            sevenDay_text_dl.setText(sevenDayInfo.getString("agentNum"));
                            sevenDay_text_tg.setText(sevenDayInfo.getString("distributorNum"));


                            com.alibaba.fastjson.JSONObject thirtyDayInfo = JSON.parseObject(data.getString("thirtyDayInfo"));
                            thirtyDay_team_zc = thirtyDayInfo.getString("memberNum");
                            thirtyDay_team_yongjin = thirtyDayInfo.getString("earnings");
                            thirtyDay_team_tg = thirtyDayInfo.getString("distributorNum");
                            thirtyDay_team_orderCount = thirtyDayInfo.getString("orderNum");
                            thirtyDay_team_dl = thirtyDayInfo.getString("agentNum");
                            thirtyDay_text_zc.setText(thirtyDayInfo.getString("memberNum"));
                            thirtyDay_text_orderCount.setText(thirtyDayInfo.getString("orderNum"));
                            thirtyDay_text_yongjin.setText(changTVsize(thirtyDayInfo.getString("earnings")));
                            thirtyDay_text_dl.setText(thirtyDayInfo.getString("agentNum"));
                            thirtyDay_text_tg.setText(thirtyDayInfo.getString("distributorNum"));
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(Customer_managementActivity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Makes the same GET request as index but updates only the section visibility and the upgrade
     * bar and button. It is called from the button when the label is "升级中". If the status is still
     * "2", a toast is shown; status "3" finishes the activity.
     */
    public void index1() {
        HttpRequest.translateget(this, new HashMap<>(), MyApplication.PORT + "member-provider/api/xxm-level-change/user/assess-info2", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception error) {
                if (what == 0) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        com.alibaba.fastjson.JSONObject data = JSON.parseObject(jsonObject.getString("data"));
                        // Level "3" only hides the two sections here; the statistics texts are
                        // left as index set them.
                        if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("3")) {
                            auto_lin.setVisibility(View.GONE);
                            auto_jxx.setVisibility(View.GONE);

                        } else if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("2")) {
                            auto_lin.setVisibility(View.VISIBLE);
                            auto_jxx.setVisibility(View.GONE);
                            com.alibaba.fastjson.JSONObject myInfo = JSON.parseObject(data.getString("myInfo"));
                            firstBar_un.setMax(8);
                            firstBar_un.setProgress(Double.valueOf(myInfo.getString("distributorNum")).intValue());
                            if (Double.valueOf(myInfo.getString("distributorNum")).intValue() < 8) {
                                zsyxdz_qwanc.setText("未完成");
                            } else {
                                if (data.getString("agentApplyStatus").equals("0")) {
                                    zsyxdz_qwanc.setText("立即升级");
                                } else if (data.getString("agentApplyStatus").equals("2")) {
                                    zsyxdz_qwanc.setText("升级中");
                                    CustomToast.INSTANCE.showToast(Customer_managementActivity.this, "升级中，请稍等");
                                    } else if (data.getString("agentApplyStatus").equals("3")) {
                                    finish();
                                }
                            }
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(Customer_managementActivity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * POSTs the upgrade request with no parameters and request code 2. The listener acts only on
     * that code. On code "200" with data equal to "true", the label becomes "升级中", so the next tap
     * goes to index1. A non-200 code shows the server message in a toast.
     */
    public void upgrade_agent() {
        HttpRequest.registerpost(this, new HashMap<>(), MyApplication.PORT + "member-provider/api/xxm-level-change/upgrade/upgrade-agent", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception error) {
                if (what == 2) {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(response);
                    if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
                        if (jsonObject.getString("data").equals("true")) {
                            zsyxdz_qwanc.setText("升级中");
                        }
                    } else {
                        CustomToast.INSTANCE.showToast(Customer_managementActivity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Builds a display string for money in which everything from the first "." onward is drawn at
     * 60 percent size. Text without a dot gets ".00" appended first. For example, "12.5" shrinks
     * ".5" (indices 2 to 4), and "12" becomes "12.00" with ".00" shrunk. The span is exclusive at
     * both ends, so text inserted at its edges is not resized.
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spString;
        if (text.contains(".")) {
            spString = new SpannableString(text);
            spString.setSpan(new RelativeSizeSpan(0.6f), text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spString = new SpannableString(text + ".00");
            spString.setSpan(new RelativeSizeSpan(0.6f), (text + ".00").indexOf("."), (text + ".00").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spString;
    }

    /**
     * Reads a push-notification payload, if the activity was opened from one, then always calls
     * index, whether or not a payload was present or parsed.
     */
    private void handleOpenClick() {
        String msgId = "";
        String title = "";
        String content = "";
        String extras = "";
        Uri data = getIntent().getData();
        String scheme = null;
        // The data URI's full string is tried first. When it is absent or empty, the
        // "JMessageExtra" string extra is used instead.
        if (data != null) {
            scheme = data.toString();
        }
        if (TextUtils.isEmpty(scheme) && getIntent().getExtras() != null) {
            scheme = getIntent().getExtras().getString("JMessageExtra");
        }
        if (!TextUtils.isEmpty(scheme)) {
            try {
                // The org.json getString calls throw when a key is missing. Any missing msg_id,
                // n_title, n_content, n_extras or messageId, or invalid JSON, jumps to the catch.
                // That skips the open report and read, but index still runs afterwards.
                org.json.JSONObject pushJson = new org.json.JSONObject(scheme);
                msgId = pushJson.getString(KEY_MSGID);
                // optInt returns 0 when "rom_type" is absent, and 0 maps to "jpush" in
                // getPushSDKName.
                byte pushSDKType = (byte) pushJson.optInt(KEY_WHICH_PUSH_SDK);
                title = pushJson.getString(KEY_TITLE);
                content = pushJson.getString(KEY_CONTENT);
                org.json.JSONObject extrasJson = new org.json.JSONObject(pushJson.getString(KEY_EXTRAS));
                extras = pushJson.getString(KEY_EXTRAS);
                // Human-readable summary of the payload; it is the only place getPushSDKName's
                // result is used.
                String temp = "msgId:" + String.valueOf(msgId) + "\n"
                        + "title:" + String.valueOf(title) + "\n"
                        + "content:" + String.valueOf(content) + "\n"
                        + "extras:" + String.valueOf(extras) + "\n"
                        + "platform:" + getPushSDKName(pushSDKType);
                // Reports the notification open to the push SDK with the message id and the SDK
                // type byte taken from the payload.
                JPushInterface.reportNotificationOpened(this, msgId, pushSDKType);
                // The messageId comes from inside the n_extras JSON. read, from elsewhere in the
                // class hierarchy, is called only when messageId is non-empty.
                if (!String.valueOf(extrasJson.getString("messageId")).equals("")) {
                    read(extrasJson.getString("messageId"), this);
                }
            } catch (JSONException | org.json.JSONException ignored) {

            }
        }
        index();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomToast.INSTANCE.cancelToast();
    }

    @Override
    public void onBackPressed() {
        if (MainActivity.instant==null) {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Maps the push SDK type byte to a label: 1, 2, 3, 4, 5 and 8 have their own names, and any
     * other value, including the default 0, yields "jpush".
     */
    private String getPushSDKName(byte type) {
        String name;
        switch (type) {
            case 1:
                name = "xiaomi";
                break;
            case 2:
                name = "huawei";
                break;
            case 8:
                name = "fcm";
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
            default:
                name = "jpush";
        }

        return name;
    }
}
