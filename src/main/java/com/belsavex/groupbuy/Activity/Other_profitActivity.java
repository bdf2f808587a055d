/*
 * Shows a member's estimated earnings from self-purchase and team orders on three order platforms,
 * for five time ranges: today, yesterday, this week, this month and last month. init starts two
 * POST requests. The today request stores its values in String fields and writes them straight
 * into the text views. The other request only stores the four remaining ranges in fields, and they
 * reach the screen when a tab is tapped. onClick highlights the tapped range tab and copies that
 * range's fields into one shared set of views, and it also opens order lists through ARouter, the
 * withdrawal screen, or a settlement dialog whose HTML comes from an article request.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Every time range is drawn into the same set of summary views declared below. What changes
 * between ranges is only which group of String fields onClick copies into them, so each range
 * needs its own sixteen fields but no views of its own.
 */
public class Other_profitActivity extends BaseActivity {

    /**
     * Top container whose layout params init replaces, adding a top margin taken from
     * getNavigationBarHeight.
     */
    AutoRelativeLayout autorela;
    //自购订单 总订单量
    TextView order_total;
    //自购订单 总预估奖励
     TextView yongjin_total;
    //团队订单 团队总订单量
     TextView td_order_total;
    //团队订单 团队总预估奖励
     TextView td_yongjin_total;
    //总的预估收益
     TextView total;
  //天猫自购订单
    TextView zgtb_order;
    //天猫自购订单，预估收益；
    TextView zgtb_yongjin;
//京东自购订单
    TextView zg_jd_order;
    //京东自购订单，预估收益；
    TextView zg_jd_yongjin;
  //拼多多自购订单
    TextView zg_pdd_order;
    //拼多多自购订单，预估收益；
    TextView zg_pdd_yongjin;
    //天猫团队订单
    TextView td_tb_order;
    //天猫团队订单，预估收益；
    TextView td_tb_yongjin;
        //京东团队订单
    TextView td_jd_order;
    //京东团队订单，预估收益；
    TextView td_jd_yongjin;
    //拼多多团队订单
    TextView td_pdd_order;
    //拼多多团队订单，预估收益；
    TextView td_pdd_yongjin;
    /**
     * Both earnings responses set this view from their own totalFenxiao key, and the two callbacks
     * can run in either order, so the one that runs last decides the text. It is not touched by
     * the range tabs, so it stays the same whichever range is selected.
     */
    TextView totalFenxiao;
    //今日
    AutoLinearLayout today;
    /**
     * Each range tab has a label and an indicator image. onClick restyles all five pairs on every
     * range tap, so the pairs must stay in step with the five range cases there.
     */
    TextView today_text;
    ImageView today_img;
    //昨日
    AutoLinearLayout yesterday;
    TextView yesterday_text;
    ImageView yesterday_img;
    //本周
    AutoLinearLayout week;
    TextView week_text;
    ImageView week_img;
     //本月
    AutoLinearLayout mouth;
    TextView mouth_text;
    ImageView mouth_img;
    //上个月
    AutoLinearLayout Lastmonth;
    TextView Lastmonth_text;
    ImageView Lastmonth_img;
    /**
     * Tapping this opens WithdrawalamoutActivity through the qutixian case in onClick.
     */
    AutoLinearLayout qutixian;
    /**
     * Tapping this finishes the activity.
     */
    ImageView but_close_otherprofit;
    /**
     * Tapping this opens the settlement explanation dialog built in showOneDialog.
     */
    AutoRelativeLayout shuoming;
    /**
     * Six order rows, tb, jd and pdd crossed with td and zg. Each one maps in onClick to a
     * platform code 1, 2 or 3 and a type of 0 for zg or 1 for td, which are sent to the
     * /order/other_order route.
     */
    AutoRelativeLayout auto_tb_td;
    AutoRelativeLayout auto_jd_td;
    AutoRelativeLayout auto_pdd_td;
    AutoRelativeLayout auto_tb_zg;
    AutoRelativeLayout auto_jd_zg;
    AutoRelativeLayout auto_pdd_zg;

    /**
     * Returns the layout resource that holds the tab, row and summary views this class works with.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_otherprofit;
    }

    /**
     * Adjusts the top container, then starts both earnings requests. The requests run
     * asynchronously, so init returns before any numbers arrive and the views keep their layout
     * values until the today callback runs.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        // Fresh params are built instead of editing the existing ones, so any margins set in XML
        // for autorela are replaced. Width fills the parent and height wraps the content.
        AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set, using the height that getNavigationBarHeight reports for
        // this activity. Left, right and bottom stay at zero.
        layoutParams.setMargins(0,getNavigationBarHeight(Other_profitActivity.this),0,0);
        autorela.setLayoutParams(layoutParams);
        // The pattern #.00 keeps exactly two decimals and drops a leading zero. For example, 3.456
        // formats as 3.46 and 0.5 formats as .50.
        df = new DecimalFormat("#.00");
        // The today request writes to the views directly, matching what onClick's today case
        // shows, so today's figures appear without a tap.
        getOtherEarningstoday();
        // This request fills the yesterday, week, month and last-month fields only. Nothing on
        // screen except totalFenxiao changes until one of those tabs is tapped.
        getOtherEarnings();

    }

    //今日订单预估收益初始化，直接显示
     //今日天猫自购订单
    private String tbSelfOrderToday="0";
    //今日天猫自购订单，预估收益；
    private String tbSelfYongjinToday="0";
    //今日京东自购订单
    private String jdSelfOrderToday="0";
    //今日京东自购订单，预估收益；
    private String jdSelfYongjinToday="0";
   //今日拼多多自购订单
    private String pddSelfOrderToday="0";
     //今日拼多多自购订单，预估收益；
    private String pddSelfYongjinToday="0";
    //今日自购订单总计
    private String todaySelfOrderTotal="0";
    //今日自购预估收益总计
    private String todaySelfYongjinTotal="0";
    //今日天猫团队订单
    private String tbOrderToday="0";
     //今日天猫团队订单，预估收益；
    private String tbYongjinToday="0";
    //今日京东团队订单
    private String jdOrderToday="0";
    //今日京东团队订单，预估收益；
    private String jdYongjinToday="0";
     //今日拼多多团队订单
    private String pddOrderToday="0";
//今日拼多多团队订单，预估收益；
    private String pddYongjinToday="0";
    //今日团队订单总计
    private String todayOrderTotal="0";
    //今日团队预估收益总计
    private String todayYongjinTotal="0";
    //昨日订单预估收益到时显示，不是直接显示，显示方式如下
     //昨日天猫自购订单
    private String tbSelfOrderYesterday="0";
    //昨日天猫自购订单，预估收益；
    private String tbSelfYongjinYesterday="0";
    //昨日京东自购订单
    private String jdSelfOrderYesterday="0";
    //昨日京东自购订单，预估收益；
    private String jdSelfYongjinYesterday="0";
   //昨日拼多多自购订单
    private String pddSelfOrderYesterday="0";
     //昨日拼多多自购订单，预估收益；
    private String pddSelfYongjinYesterday="0";
    //昨日自购订单总计
    private String yesterdaySelfOrderTotal="0";
    //昨日自购预估收益总计
    private String yesterdaySelfYongjinTotal="0";
    //昨日天猫团队订单
    private String tbOrderYesterday="0";
     //昨日天猫团队订单，预估收益；
    private String tbYongjinYesterday="0";
    //昨日京东团队订单
    private String jdOrderYesterday="0";
    //昨日京东团队订单，预估收益；
    private String jdYongjinYesterday="0";
     //昨日拼多多团队订单
    private String pddOrderYesterday="0";
//昨日拼多多团队订单，预估收益；
    private String pddYongjinYesterday="0";
    //昨日团队订单总计
    private String yesterdayOrderTotal="0";
    //昨日团队预估收益总计
    private String yesterdayYongjinTotal="0";
   //本周订单预估收益到时显示，不是直接显示，显示方式如下
     //本周天猫自购订单
    private String tbSelfOrderWeek="0";
    //本周天猫自购订单，预估收益；
    private String tbSelfYongjinWeek="0";
    //本周京东自购订单
    private String jdSelfOrderWeek="0";
    //本周京东自购订单，预估收益；
    private String jdSelfYongjinWeek="0";
   //本周拼多多自购订单
    private String pddSelfOrderWeek="0";
     //本周拼多多自购订单，预估收益；
    private String pddSelfYongjinWeek="0";
    //本周自购订单总计
    private String weekSelfOrderTotal="0";
    //本周自购预估收益总计
    private String weekSelfYongjinTotal="0";
    //本周天猫团队订单
    private String tbOrderWeek="0";
     //本周天猫团队订单，预估收益；
    private String tbYongjinWeek="0";
    //本周京东团队订单
    private String jdOrderWeek="0";
    //本周京东团队订单，预估收益；
    private String jdYongjinWeek="0";
     //本周拼多多团队订单
    private String pddOrderWeek="0";
//本周拼多多团队订单，预估收益；
    private String pddYongjinWeek="0";
    //本周团队订单总计
    private String weekOrderTotal="0";
    //本周团队预估收益总计
    private String weekYongjinTotal="0";
     //本月订单预估收益到时显示，不是直接显示，显示方式如下
     //本月天猫自购订单
    private String tbSelfOrderMonth="0";
    //本月天猫自购订单，预估收益；
    private String tbSelfYongjinMonth="0";
    //本月京东自购订单
    private String jdSelfOrderMonth="0";
    //本月京东自购订单，预估收益；
    private String jdSelfYongjinMonth="0";
   //本月拼多多自购订单
    private String pddSelfOrderMonth="0";
     //本月拼多多自购订单，预估收益；
    private String pddSelfYongjinMonth="0";
    //本月自购订单总计
    private String monthSelfOrderTotal="0";
    //本月自购预估收益总计
    private String monthSelfYongjinTotal="0";
    //本月天猫团队订单
    private String tbOrderMonth="0";
     //本月天猫团队订单，预估收益；
    private String tbYongjinMonth="0";
    //本月京东团队订单
    private String jdOrderMonth="0";
    //本月京东团队订单，预估收益；
    private String jdYongjinMonth="0";
     //本月拼多多团队订单
    private String pddOrderMonth="0";
//本月拼多多团队订单，预估收益；
    private String pddYongjinMonth="0";
    //本月团队订单总计
    private String monthOrderTotal="0";
    //本月团队预估收益总计
    private String monthYongjinTotal="0";
      //上月订单预估收益到时显示，不是直接显示，显示方式如下
     //上月天猫自购订单
    private String tbSelfOrderLastMonth="0";
    //上月天猫自购订单，预估收益；
    private String tbSelfYongjinLastMonth="0";
    //上月京东自购订单
    private String jdSelfOrderLastMonth="0";
    //上月京东自购订单，预估收益；
    private String jdSelfYongjinLastMonth="0";
   //上月拼多多自购订单
    private String pddSelfOrderLastMonth="0";
     //上月拼多多自购订单，预估收益；
    private String pddSelfYongjinLastMonth="0";
    //上月自购订单总计
    private String lastMonthSelfOrderTotal="0";
    //上月自购预估收益总计
    private String lastMonthSelfYongjinTotal="0";
    //上月天猫团队订单
    private String tbOrderLastMonth="0";
     //上月天猫团队订单，预估收益；
    private String tbYongjinLastMonth="0";
    //上月京东团队订单
    private String jdOrderLastMonth="0";
    //上月京东团队订单，预估收益；
    private String jdYongjinLastMonth="0";
     //上月拼多多团队订单
    private String pddOrderLastMonth="0";
//上月拼多多团队订单，预估收益；
    private String pddYongjinLastMonth="0";
    //上月团队订单总计
    private String lastMonthOrderTotal="0";
    //上月团队预估收益总计
    private String lastMonthYongjinTotal="0";

 private DecimalFormat df;

    /**
     * Dispatches on the clicked view's id. The five range cases restyle every tab and then copy
     * one range's sixteen String fields into the shared views. The row cases only navigate and
     * leave the screen state as it is. An id with no matching case does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shuoming:
                showOneDialog();
                break;
            case R.id.qutixian:
                // The extra type is put as the String "1", not as an int, so the receiving screen
                // has to read it with getStringExtra to see it.
                Intent  intent_withdarwal=new Intent();
                intent_withdarwal.setClass(this,WithdrawalamoutActivity.class);
                intent_withdarwal.putExtra("type","1");
                startActivity(intent_withdarwal);
                break;
            case R.id.but_close_otherprofit:
                finish();
                break;
            // The selected tab gets colorF10812 text and the radius_ff1e1e_72 drawable, and the
            // other four are reset to color000000 and colorFFFFFF. Because each range case sets
            // all five pairs, exactly one tab looks selected after any range tap.
            case R.id.today://今日
                today_text.setTextColor(getResources().getColor(R.color.colorF10812));
                today_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                yesterday_text.setTextColor(getResources().getColor(R.color.color000000));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color000000));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color000000));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color000000));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                // These are the values getOtherEarningstoday last stored. Before its response they
                // are the "0" defaults, so the rows show 0 and the headline shows 0.00.
                zgtb_order.setText(tbSelfOrderToday);
                zgtb_yongjin.setText(tbSelfYongjinToday);
                zg_jd_order.setText(jdSelfOrderToday);
                zg_jd_yongjin.setText(jdSelfYongjinToday);
                zg_pdd_order.setText(pddSelfOrderToday);
                zg_pdd_yongjin.setText(pddSelfYongjinToday);
                order_total.setText(todaySelfOrderTotal);
                yongjin_total.setText(todaySelfYongjinTotal);
                td_tb_order.setText(tbOrderToday);
                td_tb_yongjin.setText(tbYongjinToday);
                td_jd_order.setText(jdOrderToday);
                td_jd_yongjin.setText(jdYongjinToday);
                td_pdd_order.setText(pddOrderToday);
                td_pdd_yongjin.setText(pddYongjinToday);
                td_order_total.setText(todayOrderTotal);
                td_yongjin_total.setText(todayYongjinTotal);
                // The headline adds the self and team estimate totals as doubles and prints two
                // decimals. For example, "12.5" plus "3.456" gives 15.956, shown as 15.96. Both
                // strings must parse as numbers: a null or non-numeric value makes Double.valueOf
                // throw. String.format uses the default locale, so the decimal separator follows
                // the device setting.
                total.setText("预估收益（元）："+String.format("%.2f",Double.valueOf(todaySelfYongjinTotal)+Double.valueOf(todayYongjinTotal)));
                break;
            // Same steps as the today case, using the yesterday fields that getOtherEarnings
            // fills. A tap made before that response arrives shows the "0" defaults, and the views
            // are not refreshed when the response comes in later; tapping again picks up the new
            // values.
            case R.id.yesterday://昨日
                yesterday_text.setTextColor(getResources().getColor(R.color.colorF10812));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color000000));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color000000));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color000000));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color000000));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));

                zgtb_order.setText(tbSelfOrderYesterday);
                zgtb_yongjin.setText(tbSelfYongjinYesterday);
                zg_jd_order.setText(jdSelfOrderYesterday);
                zg_jd_yongjin.setText(jdSelfYongjinYesterday);
                zg_pdd_order.setText(pddSelfOrderYesterday);
                zg_pdd_yongjin.setText(pddSelfYongjinYesterday);
                order_total.setText(yesterdaySelfOrderTotal);
                yongjin_total.setText(yesterdaySelfYongjinTotal);
                td_tb_order.setText(tbOrderYesterday);
                td_tb_yongjin.setText(tbYongjinYesterday);
                td_jd_order.setText(jdOrderYesterday);
                td_jd_yongjin.setText(jdYongjinYesterday);
                td_pdd_order.setText(pddOrderYesterday);
                td_pdd_yongjin.setText(pddYongjinYesterday);
                td_order_total.setText(yesterdayOrderTotal);
                td_yongjin_total.setText(yesterdayYongjinTotal);
                total.setText("预估收益（元）："+String.format("%.2f",Double.valueOf(yesterdaySelfYongjinTotal)+Double.valueOf(yesterdayYongjinTotal)));
                break;
            // The week case repeats the same restyle, copy and sum steps with the Week fields.
            case R.id.week://本周
                week_text.setTextColor(getResources().getColor(R.color.colorF10812));
                week_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color000000));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color000000));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color000000));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color000000));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));

                zgtb_order.setText(tbSelfOrderWeek);
                zgtb_yongjin.setText(tbSelfYongjinWeek);
                zg_jd_order.setText(jdSelfOrderWeek);
                zg_jd_yongjin.setText(jdSelfYongjinWeek);
                zg_pdd_order.setText(pddSelfOrderWeek);
                zg_pdd_yongjin.setText(pddSelfYongjinWeek);
                order_total.setText(weekSelfOrderTotal);
                yongjin_total.setText(weekSelfYongjinTotal);
                td_tb_order.setText(tbOrderWeek);
                td_tb_yongjin.setText(tbYongjinWeek);
                td_jd_order.setText(jdOrderWeek);
                td_jd_yongjin.setText(jdYongjinWeek);
                td_pdd_order.setText(pddOrderWeek);
                td_pdd_yongjin.setText(pddYongjinWeek);
                td_order_total.setText(weekOrderTotal);
                td_yongjin_total.setText(weekYongjinTotal);
                total.setText("预估收益（元）："+String.format("%.2f",Double.valueOf(weekSelfYongjinTotal)+Double.valueOf(weekYongjinTotal)));
                break;
            // The mouth tab reads the Month fields. Its restyle resets the other four tabs exactly
            // as in the cases above.
            case R.id.mouth://本月
                mouth_text.setTextColor(getResources().getColor(R.color.colorF10812));
                mouth_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color000000));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color000000));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color000000));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                Lastmonth_text.setTextColor(getResources().getColor(R.color.color000000));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));

                zgtb_order.setText(tbSelfOrderMonth);
                zgtb_yongjin.setText(tbSelfYongjinMonth);
                zg_jd_order.setText(jdSelfOrderMonth);
                zg_jd_yongjin.setText(jdSelfYongjinMonth);
                zg_pdd_order.setText(pddSelfOrderMonth);
                zg_pdd_yongjin.setText(pddSelfYongjinMonth);
                order_total.setText(monthSelfOrderTotal);
                yongjin_total.setText(monthSelfYongjinTotal);
                td_tb_order.setText(tbOrderMonth);
                td_tb_yongjin.setText(tbYongjinMonth);
                td_jd_order.setText(jdOrderMonth);
                td_jd_yongjin.setText(jdYongjinMonth);
                td_pdd_order.setText(pddOrderMonth);
                td_pdd_yongjin.setText(pddYongjinMonth);
                td_order_total.setText(monthOrderTotal);
                td_yongjin_total.setText(monthYongjinTotal);
                total.setText("预估收益（元）："+String.format("%.2f",Double.valueOf(monthSelfYongjinTotal)+Double.valueOf(monthYongjinTotal)));
                break;
            // The Lastmonth tab reads the LastMonth fields, which come from the same
            // getOtherEarnings response as yesterday, week and month.
            case R.id.Lastmonth://前一个月
                Lastmonth_text.setTextColor(getResources().getColor(R.color.colorF10812));
                Lastmonth_img.setImageDrawable(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                today_text.setTextColor(getResources().getColor(R.color.color000000));
                today_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                yesterday_text.setTextColor(getResources().getColor(R.color.color000000));
                yesterday_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                week_text.setTextColor(getResources().getColor(R.color.color000000));
                week_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));
                mouth_text.setTextColor(getResources().getColor(R.color.color000000));
                mouth_img.setImageDrawable(getResources().getDrawable(R.color.colorFFFFFF));

                zgtb_order.setText(tbSelfOrderLastMonth);
                zgtb_yongjin.setText(tbSelfYongjinLastMonth);
                zg_jd_order.setText(jdSelfOrderLastMonth);
                zg_jd_yongjin.setText(jdSelfYongjinLastMonth);
                zg_pdd_order.setText(pddSelfOrderLastMonth);
                zg_pdd_yongjin.setText(pddSelfYongjinLastMonth);
                order_total.setText(lastMonthSelfOrderTotal);
                yongjin_total.setText(lastMonthSelfYongjinTotal);
                td_tb_order.setText(tbOrderLastMonth);
                td_tb_yongjin.setText(tbYongjinLastMonth);
                td_jd_order.setText(jdOrderLastMonth);
                td_jd_yongjin.setText(jdYongjinLastMonth);
                td_pdd_order.setText(pddOrderLastMonth);
                td_pdd_yongjin.setText(pddYongjinLastMonth);
                td_order_total.setText(lastMonthOrderTotal);
                td_yongjin_total.setText(lastMonthYongjinTotal);
                // As in every range case, the headline is the self total plus the team total for
                // this range, printed with two decimals.
                total.setText("预估收益（元）："+String.format("%.2f",Double.valueOf(lastMonthSelfYongjinTotal)+Double.valueOf(lastMonthYongjinTotal)));
                break;
            // Row taps build the /order/other_order route with two int extras. The platform is 1,
            // 2 or 3 for the tb, jd and pdd rows, and type 0 marks the zg rows.
            case R.id.auto_tb_zg:
                ARouter.getInstance().build("/order/other_order").withInt("platform", 1).withInt("type", 0).navigation();
                break;
            case R.id.auto_jd_zg:
                ARouter.getInstance().build("/order/other_order").withInt("platform", 2).withInt("type", 0).navigation();
                break;
            case R.id.auto_pdd_zg:
                ARouter.getInstance().build("/order/other_order").withInt("platform", 3).withInt("type", 0).navigation();
                break;
            // The td rows reuse the same platform codes as the zg rows above but send type 1.
            case R.id.auto_tb_td:
                ARouter.getInstance().build("/order/other_order").withInt("platform", 1).withInt("type", 1).navigation();
                break;
            case R.id.auto_jd_td:
                ARouter.getInstance().build("/order/other_order").withInt("platform", 2).withInt("type", 1).navigation();
                break;
            case R.id.auto_pdd_td:
                ARouter.getInstance().build("/order/other_order").withInt("platform", 3).withInt("type", 1).navigation();
                break;

        }
    }
    /**
     * POSTs an empty parameter map to getOtherEarnings. On code 200 it copies the flat keys of
     * data into the range fields, where each key has exactly the name of the field it fills. Only
     * totalFenxiao is written to a view here, and the rest waits for a tab tap.
     */
    public void getOtherEarnings() {

        HttpRequest.registerpost(
                this,
                new HashMap<>(),
                MyApplication.PORT + "member-provider/api/jm-user-statistics-fenxiao50/getOtherEarnings",
                0,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int what, String response, Exception e) {

                        // String.valueOf turns a missing code into the text "null", so the check
                        // fails instead of throwing. fastjson's getString converts any value to
                        // text, so a numeric 200 and the string "200" both pass. Any other code
                        // leaves every field unchanged and shows no message.
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (String.valueOf(jsonObject.getString("code")).equals("200")) {
                            // data is read back as text and parsed into its own JSONObject, so the
                            // keys below are looked up directly inside it.
                            JSONObject object = JSON.parseObject(jsonObject.getString("data"));
                            totalFenxiao.setText(object.getString("totalFenxiao"));
                            // A key missing from data gives null, which replaces the "0" default.
                            // The matching text view then shows no text when its tab is tapped,
                            // and a null total makes that range's headline sum throw.
                            tbSelfOrderYesterday = object.getString("tbSelfOrderYesterday");
                            tbSelfYongjinYesterday = object.getString("tbSelfYongjinYesterday");
                            jdSelfOrderYesterday = object.getString("jdSelfOrderYesterday");
                            jdSelfYongjinYesterday = object.getString("jdSelfYongjinYesterday");
                            pddSelfOrderYesterday = object.getString("pddSelfOrderYesterday");
                            pddSelfYongjinYesterday = object.getString("pddSelfYongjinYesterday");
                            yesterdaySelfOrderTotal = object.getString("yesterdaySelfOrderTotal");
                            yesterdaySelfYongjinTotal = object.getString("yesterdaySelfYongjinTotal");
                            tbOrderYesterday = object.getString("tbOrderYesterday");
                            tbYongjinYesterday = object.getString("tbYongjinYesterday");
                            jdOrderYesterday = object.getString("jdOrderYesterday");
                            jdYongjinYesterday = object.getString("jdYongjinYesterday");
                            pddOrderYesterday = object.getString("pddOrderYesterday");
                            pddYongjinYesterday = object.getString("pddYongjinYesterday");
                            yesterdayOrderTotal = object.getString("yesterdayOrderTotal");
                            yesterdayYongjinTotal = object.getString("yesterdayYongjinTotal");
                            // Week block: eight self values, which are three platforms with order
                            // and estimate each plus two totals, followed by the same eight for
                            // the team.
                            tbSelfOrderWeek = object.getString("tbSelfOrderWeek");
                            tbSelfYongjinWeek = object.getString("tbSelfYongjinWeek");
                            jdSelfOrderWeek = object.getString("jdSelfOrderWeek");
                            jdSelfYongjinWeek = object.getString("jdSelfYongjinWeek");
                            pddSelfOrderWeek = object.getString("pddSelfOrderWeek");
                            pddSelfYongjinWeek = object.getString("pddSelfYongjinWeek");
                            weekSelfOrderTotal = object.getString("weekSelfOrderTotal");
                            weekSelfYongjinTotal = object.getString("weekSelfYongjinTotal");
                            tbOrderWeek = object.getString("tbOrderWeek");
                            tbYongjinWeek = object.getString("tbYongjinWeek");
                            jdOrderWeek = object.getString("jdOrderWeek");
                            jdYongjinWeek = object.getString("jdYongjinWeek");
                            pddOrderWeek = object.getString("pddOrderWeek");
                            pddYongjinWeek = object.getString("pddYongjinWeek");
                            weekOrderTotal = object.getString("weekOrderTotal");
                            weekYongjinTotal = object.getString("weekYongjinTotal");
                            // Month block, laid out the same way as the week block and read by
                            // onClick's mouth case.
                            tbSelfOrderMonth = object.getString("tbSelfOrderMonth");
                            tbSelfYongjinMonth = object.getString("tbSelfYongjinMonth");
                            jdSelfOrderMonth = object.getString("jdSelfOrderMonth");
                            jdSelfYongjinMonth = object.getString("jdSelfYongjinMonth");
                            pddSelfOrderMonth = object.getString("pddSelfOrderMonth");
                            pddSelfYongjinMonth = object.getString("pddSelfYongjinMonth");
                            monthSelfOrderTotal = object.getString("monthSelfOrderTotal");
                            monthSelfYongjinTotal = object.getString("monthSelfYongjinTotal");
                            tbOrderMonth = object.getString("tbOrderMonth");
                            tbYongjinMonth = object.getString("tbYongjinMonth");
                            jdOrderMonth = object.getString("jdOrderMonth");
                            jdYongjinMonth = object.getString("jdYongjinMonth");
                            pddOrderMonth = object.getString("pddOrderMonth");
                            pddYongjinMonth = object.getString("pddYongjinMonth");
                            monthOrderTotal = object.getString("monthOrderTotal");
                            monthYongjinTotal = object.getString("monthYongjinTotal");
                            // Last-month block, the last group. The key names keep the LastMonth
                            // spelling so they match the fields exactly.
                            tbSelfOrderLastMonth = object.getString("tbSelfOrderLastMonth");
                            tbSelfYongjinLastMonth = object.getString("tbSelfYongjinLastMonth");
                            jdSelfOrderLastMonth = object.getString("jdSelfOrderLastMonth");
                            jdSelfYongjinLastMonth = object.getString("jdSelfYongjinLastMonth");
                            pddSelfOrderLastMonth = object.getString("pddSelfOrderLastMonth");
                            pddSelfYongjinLastMonth = object.getString("pddSelfYongjinLastMonth");
                            lastMonthSelfOrderTotal = object.getString("lastMonthSelfOrderTotal");
                            lastMonthSelfYongjinTotal = object.getString("lastMonthSelfYongjinTotal");
                            tbOrderLastMonth = object.getString("tbOrderLastMonth");
                            tbYongjinLastMonth = object.getString("tbYongjinLastMonth");
                            jdOrderLastMonth = object.getString("jdOrderLastMonth");
                            jdYongjinLastMonth = object.getString("jdYongjinLastMonth");
                            pddOrderLastMonth = object.getString("pddOrderLastMonth");
                            pddYongjinLastMonth = object.getString("pddYongjinLastMonth");
                            lastMonthOrderTotal = object.getString("lastMonthOrderTotal");
                            lastMonthYongjinTotal = object.getString("lastMonthYongjinTotal");
                        }

                    }

                }
        );
    }

    /**
     * Requests today's earnings from getTodayEarnings. Unlike getOtherEarnings, data nests the
     * figures under self and team objects. The values are stored, written to the views at once,
     * and the headline is recomputed, so the screen shows today without any tap.
     */
    public void getOtherEarningstoday() {

        HttpRequest.registerpost(
                this,
                new HashMap<>(),
                MyApplication.PORT + "member-provider/api/jm-user-statistics-fenxiao50/getTodayEarnings",
                0,
                new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int what, String response, Exception e) {

                        // Uses the same code check as getOtherEarnings: a missing code becomes
                        // "null" and fails, and a non-200 response changes nothing.
                        JSONObject jsonObject = JSON.parseObject(response);
                        if (String.valueOf(jsonObject.getString("code")).equals("200")) {
                            JSONObject object = JSON.parseObject(jsonObject.getString("data"));
                            JSONObject jsonSelf=JSON.parseObject(object.getString("self"));
                            // This writes the same view as getOtherEarnings does, from this
                            // response's own totalFenxiao key.
                            totalFenxiao.setText(object.getString("totalFenxiao"));
                            tbSelfOrderToday=jsonSelf.getString("tbSelfOrderToday");
                            tbSelfYongjinToday=jsonSelf.getString("tbSelfYongjinToday");
                            jdSelfOrderToday=jsonSelf.getString("jdSelfOrderToday");
                            jdSelfYongjinToday=jsonSelf.getString("jdSelfYongjinToday");
                            pddSelfOrderToday=jsonSelf.getString("pddSelfOrderToday");
                            pddSelfYongjinToday=jsonSelf.getString("pddSelfYongjinToday");
                            todaySelfOrderTotal=jsonSelf.getString("todaySelfOrderTotal");
                            todaySelfYongjinTotal=jsonSelf.getString("todaySelfYongjinTotal");
                            // team is parsed the same way as self, and its keys drop the Self
                            // infix, matching the team field names.
                            JSONObject jsonTeam=JSON.parseObject(object.getString("team"));
                            tbOrderToday=jsonTeam.getString("tbOrderToday");
                            tbYongjinToday=jsonTeam.getString("tbYongjinToday");
                            jdOrderToday=jsonTeam.getString("jdOrderToday");
                            jdYongjinToday=jsonTeam.getString("jdYongjinToday");
                            pddOrderToday=jsonTeam.getString("pddOrderToday");
                            pddYongjinToday=jsonTeam.getString("pddYongjinToday");
                            todayOrderTotal=jsonTeam.getString("todayOrderTotal");
                            todayYongjinTotal=jsonTeam.getString("todayYongjinTotal");
                            // The views are written whatever tab is highlighted when the response
                            // lands. If another range tab was tapped first, the rows switch to
                            // today's figures while that tab stays styled as selected.
                            zgtb_order.setText(tbSelfOrderToday);
                            zgtb_yongjin.setText(tbSelfYongjinToday);
                            zg_jd_order.setText(jdSelfOrderToday);
                            zg_jd_yongjin.setText(jdSelfYongjinToday);
                            zg_pdd_order.setText(pddSelfOrderToday);
                            zg_pdd_yongjin.setText(pddSelfYongjinToday);
                            order_total.setText(todaySelfOrderTotal);
                            yongjin_total.setText(todaySelfYongjinTotal);
                            td_tb_order.setText(tbOrderToday);
                            td_tb_yongjin.setText(tbYongjinToday);
                            td_jd_order.setText(jdOrderToday);
                            td_jd_yongjin.setText(jdYongjinToday);
                            td_pdd_order.setText(pddOrderToday);
                            td_pdd_yongjin.setText(pddYongjinToday);
                            td_order_total.setText(todayOrderTotal);
                            td_yongjin_total.setText(todayYongjinTotal);
                            // Same sum and format as onClick's today case, so both paths print the
                            // same headline for the same data.
                            total.setText("预估收益（元）："+String.format("%.2f",Double.valueOf(todaySelfYongjinTotal)+Double.valueOf(todayYongjinTotal)));
                        }
                    }


                });

    }
    //结算说明
    public void showOneDialog(){
        // A new dialog with the Tips style and a new article request are created on every tap of
        // shuoming.
        final Dialog dialog = new Dialog(Other_profitActivity.this,R.style.Tips);
        LayoutInflater inflater = LayoutInflater.from(Other_profitActivity.this);
        View views = inflater.inflate(R.layout.dialog_explain, null);
        AutoRelativeLayout autorela=(AutoRelativeLayout) views.findViewById(R.id.autorela);
        TextView text_title=(TextView) views.findViewById(R.id.text_title);
        WebView webview=(WebView) views.findViewById(R.id.webview);
        ScrollView scrollview=(ScrollView) views.findViewById(R.id.scrollview);
        Button but_true=(Button) views.findViewById(R.id.but_true);
        // dialog_explain holds both a WebView and a ScrollView. This dialog shows the article in
        // the WebView and hides the ScrollView.
        webview.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
        text_title.setText("结算说明");
        but_true.setText("我知道了");
        WebSettings webSettings = webview.getSettings();
        // A wide viewport combined with overview mode zooms the page out so its full width fits
        // the dialog.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //设置支持javascript
        webSettings.setJavaScriptEnabled(true);
        // Scripts run, but they cannot open new windows by themselves.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setBuiltInZoomControls(true);
        // The LOAD_NO_CACHE call below comes later and replaces this value, so that is the mode in
        // effect.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Text zoom is a percentage, so 300 draws text at three times its normal size. It is the
        // last text setting made, so it decides the final size.
        webSettings.setTextZoom(300);
        // The article loads asynchronously. The dialog is shown right after this call and stays
        // blank until the response fills the WebView.
        AppArticleDetail(text_title,webview);
        dialog.setContentView(views);
        dialog.show();
        // The button is wired after show. A tap only dismisses this dialog instance, and the next
        // shuoming tap builds a new one.
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    //获取结算说明
    public void AppArticleDetail(final TextView text_title,final WebView webview) {
        // The article id is fixed at "31" and sent as a GET parameter through translateget, which
        // passes 1 where both earnings calls pass 0.
        Map<String, String> params = new HashMap<>();
        params.put("id", "31");
        HttpRequest.translateget(
                this,
                params,
                MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail",
                1,
                new OnHttpResponseListener() {

                    @Override
                    public void onHttpResponse(int what, String response, Exception e) {
                   JSONObject jsonObject=JSON.parseObject(response);
                   // trim lets a code with spaces around it, such as " 200 ", still match.
                   if (String.valueOf(jsonObject.getString("code").trim()).equals("200")){
                       JSONObject jsonData = JSON.parseObject(jsonObject.getString("data"));
                       // articleContent is loaded as UTF-8 HTML. With a null base URL, any
                       // relative links in the page resolve against about:blank.
                       webview.loadDataWithBaseURL(null, jsonData.getString("articleContent"), "text/html", "UTF-8", null);
                   }else{
                       // On failure, the server's message field is shown as a toast, and the
                       // dialog stays open with an empty page.
                       CustomToast.INSTANCE.showToast(Other_profitActivity.this,jsonObject.getString("message"));
                   }

                    }

                });
    }
}
