/*
 * Shows the group-buy earnings summary for one date range and opens detail screens for that same
 * range. init selects 今日. Each date tap goes through selectDate, which recolours the five options,
 * stores startDate and endDate, and then calls dataInfo. dataInfo posts that range and fills the
 * summary fields from the reply. The stored range and the last customer count are the state shared
 * with onClick, which passes them to the detail and customer screens. The explain icon opens a
 * dialog whose text is fetched from the server as an article after the dialog is shown.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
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
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 名称：团购数据
 * 今日/昨日/前天/本月/上月的收益汇总：自营销售、客户订单、服务数据与客户数，各块可进入明细页。
 */
public class GroupbuydataActivity extends BaseActivity {

    TextView text_today, text_yesterday, text_qiantian, thismonth, lastmonth;//日期选项
    TextView fenxiaoFee;//总收益
    TextView selfOrderNum, selfOrderSum, selfFenxiaoFee;//自营销售
    TextView otherOrderNum, otherOrderSum, otherFenxiaoFee;//客户订单
    TextView serviceOrderNum, serviceOrderSum, serviceFenxiaoFee;//服务数据
    AutoLinearLayout auto_fuwushuju, auto_kehushuju;
    AutoRelativeLayout customernum;//客户数
    ImageView img_explain;//说明
    AutoLinearLayout autolinear;//日期选项栏
    View vv;

    /**
     * The range now shown, "yyyy-MM-dd"; the detail screens get the same range.
     */
    private String startDate = "", endDate = "";
    /**
     * Last customer count from the summary reply, passed as "num" to the customer list; it stays
     * "0" until a reply with code 200 arrives.
     */
    private String customerCount = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_groupbuydata;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Runs the first load, so the screen opens with today's figures and 今日 highlighted.
        selectDate(text_today);
    }

    /**
     * Dispatches taps by view id; all five date options share one path, and the detail screens get
     * the range already stored, not a freshly computed one.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.but_close_store:
                finish();
                break;
            case R.id.text_today:
            case R.id.text_yesterday:
            case R.id.text_qiantian:
            case R.id.thismonth:
            case R.id.lastmonth:
                selectDate((TextView) v);
                break;
            case R.id.selfsaledetailed://销售账单
                intent = new Intent(this, SelfsaledataActivity.class);
                // The sales and service detail screens read the range under "starttime"/"endtime",
                // while OtherDataInfoActivity below expects "startDate"/"endDate".
                intent.putExtra("starttime", startDate);
                intent.putExtra("endtime", endDate);
                startActivity(intent);
                break;
            case R.id.servicedatadetailed://服务数据
                intent = new Intent(this, ServicedataActivity.class);
                intent.putExtra("starttime", startDate);
                intent.putExtra("endtime", endDate);
                startActivity(intent);
                break;
            case R.id.customdatadetailed://客户订单明细，type 4 为差价
                intent = new Intent(this, OtherDataInfoActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("title", "客户订单明细");
                intent.putExtra("uid", "");
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);
                break;
            case R.id.customernum://全部客户
                intent = new Intent(this, PageCustomerActivity.class);
                intent.putExtra("xxmlever", "");
                intent.putExtra("title", "我的客户");
                intent.putExtra("num", customerCount);
                startActivity(intent);
                break;
            case R.id.img_explain:
                showExplainDialog();
                break;
        }
    }

    /**
     * Marks the tapped date option and loads its range: a single day for 今日/昨日/前天, the 1st to
     * today for 本月, the whole previous month for 上月.
     */
    private void selectDate(TextView selected) {
        TextView[] options = {text_today, text_yesterday, text_qiantian, thismonth, lastmonth};
        for (TextView option : options) {
            // Only the tapped option turns red (0xFFFF1E1E) and the other four go back to grey, so
            // exactly one option stays marked.
            option.setTextColor(option == selected ? 0xFFFF1E1E : 0xFF666666);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        if (selected == text_today || selected == text_yesterday || selected == text_qiantian) {
            // Calendar.add rolls across month boundaries, so 昨日 on the 1st of a month gives the
            // last day of the month before.
            c.add(Calendar.DAY_OF_MONTH, selected == text_today ? 0 : selected == text_yesterday ? -1 : -2);
            startDate = format.format(c.getTime());
            endDate = startDate;
        } else if (selected == thismonth) {
            // The end is taken before the day is reset, so 本月 runs from the 1st to today and is a
            // single day on the 1st.
            endDate = format.format(c.getTime());
            c.set(Calendar.DAY_OF_MONTH, 1);
            startDate = format.format(c.getTime());
        } else {
            // Moving to the 1st and back one day lands on the last day of the previous month,
            // whatever its length; setting day 1 again gives that month's first day, so 上月 covers
            // the whole previous month.
            c.set(Calendar.DAY_OF_MONTH, 1);
            c.add(Calendar.DAY_OF_MONTH, -1);
            endDate = format.format(c.getTime());
            c.set(Calendar.DAY_OF_MONTH, 1);
            startDate = format.format(c.getTime());
        }
        dataInfo();
    }

    //团购数据汇总
    public void dataInfo() {
        // Both keys always hold a "yyyy-MM-dd" string here, because selectDate sets them before
        // calling this.
        Map<String, String> map = new HashMap<>();
        map.put("startDate", startDate);
        map.put("endDate", endDate);
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/reportOrderData/dataInfo", 2, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception exception) {
                // Only the request code 2 passed above is handled; any other code leaves the views
                // untouched.
                if (what == 2) {
                    JSONObject object = JSON.parseObject(result);
                    if (String.valueOf(object.getString("code").trim()).equals("200")) {
                        JSONObject data = JSON.parseObject(object.getString("data"));
                        // Money fields go through AppUtil.changTVsize, while order counts are set
                        // as plain text; value() turns a missing or empty field into "0", so no
                        // TextView shows "null".
                        fenxiaoFee.setText(AppUtil.changTVsize(value(data, "fenxiaoFee")));
                        selfOrderNum.setText(value(data, "selfOrderNum"));
                        selfOrderSum.setText(AppUtil.changTVsize(value(data, "selfOrderSum")));
                        selfFenxiaoFee.setText(AppUtil.changTVsize(value(data, "selfFenxiaoFee")));
                        otherOrderNum.setText(value(data, "otherOrderNum"));
                        otherOrderSum.setText(AppUtil.changTVsize(value(data, "otherOrderSum")));
                        otherFenxiaoFee.setText(AppUtil.changTVsize(value(data, "otherFenxiaoFee")));
                        serviceOrderNum.setText(value(data, "serviceOrderNum"));
                        serviceOrderSum.setText(AppUtil.changTVsize(value(data, "serviceOrderSum")));
                        serviceFenxiaoFee.setText(AppUtil.changTVsize(value(data, "serviceFenxiaoFee")));
                        // Kept for the customer-list tap as well as being shown here.
                        customerCount = value(data, "customerNum");
                        ((TextView) findViewById(R.id.text_customernum)).setText(customerCount);
                    } else {
                        // Any code other than "200" leaves the previous figures on screen and
                        // shows the server message.
                        CustomToast.INSTANCE.showToast(GroupbuydataActivity.this, object.getString("message"));
                    }
                }
            }
        });
    }

    /**
     * Reads a field as text and falls back to "0" when data is null or the field is absent or
     * empty; for example, a reply without "selfOrderNum" shows 0.
     */
    private static String value(JSONObject data, String key) {
        String s = data == null ? null : data.getString(key);
        return s == null || s.isEmpty() ? "0" : s;
    }

    //团购数据说明
    public void showExplainDialog() {
        // The dialog is shown at once with empty text and is filled when the article reply
        // arrives.
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_explain, null);
        final TextView text_title = view.findViewById(R.id.text_title);
        final TextView text_context = view.findViewById(R.id.text_context);
        // The explain layout holds both a WebView and a scroll view; this dialog uses the scroll
        // view, with the text converted by Html.fromHtml.
        view.findViewById(R.id.webview).setVisibility(View.GONE);
        view.findViewById(R.id.scrollview).setVisibility(View.VISIBLE);
        Button but_true = view.findViewById(R.id.but_true);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", "35");
        HttpRequest.translateget(this, map, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception exception) {
                JSONObject object = JSON.parseObject(result);
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    JSONObject data = JSON.parseObject(object.getString("data"));
                    text_title.setText(data.getString("articleTitle"));
                    text_context.setText(Html.fromHtml(String.valueOf(data.getString("articleContent"))));
                } else {
                    // On a non-200 reply the empty dialog is closed before the message toast, so
                    // it never stays open blank.
                    dialog.dismiss();
                    CustomToast.INSTANCE.showToast(GroupbuydataActivity.this, object.getString("message"));
                }
            }
        });
    }
}
