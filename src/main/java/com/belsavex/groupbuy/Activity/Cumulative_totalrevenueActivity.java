/*
 * Shows the signed-in member's earnings summary: four overall totals plus today, yesterday,
 * seven-day and thirty-day breakdowns, fetched from two server endpoints when the screen starts.
 * Each response is parsed with fastjson. The values are cached in string fields and then written
 * to the text views through changTVsize, which shrinks the decimal part. Each eye icon masks or
 * restores one group of figures, and the cached fields are what allow a restore without another
 * request. Row clicks open detail, self-purchase or withdrawal screens, and the explain icon opens
 * a dialog whose article is loaded on demand.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Earnings summary screen; its layout comes from getLayoutId, and init starts both data requests.
 */
public class Cumulative_totalrevenueActivity extends BaseActivity {
    /**
     * One close button, one explain trigger and five eye toggles; each toggle's view tag holds its
     * shown or masked state.
     */
    ImageView but_close_cumulative, text_explain, visible_cumulative, img_visible_today, img_visible_yesterday, img_visible_sevenday, img_visible_thirtyday;
    /**
     * Value displays for the four overall totals and for the seven metrics of each of the four
     * periods, plus text_see, which reveals autolin.
     */
    TextView total_revenue, text_noClean, text_amount, text_selfNum, text_today_sum, text_today_tg, text_today_fw, text_today_orderNum, text_today_payPrice, text_today_inviterNum, text_today_lx,
            text_yesterday_sum, text_yesterday_tg, text_yesterday_fw, text_yesterday_orderNum, text_yesterday_payPrice, text_yesterday_inviterNum, text_yesterday_lx,
            text_sevenday_sum, text_sevenday_tg, text_sevenday_fw, text_sevenday_orderNum, text_sevenday_payPrice, text_sevenday_inviterNum, text_sevenday_lx,
            text_thirtyday_sum, text_thirtyday_tg, text_thirtyday_fw, text_thirtyday_orderNum, text_thirtyday_payPrice, text_thirtyday_inviterNum, text_thirtyday_lx,
            text_see;
    /**
     * Clickable rows that open detail screens, the per-period fw rows whose visibility depends on
     * the member level, and autolin, which text_see makes visible.
     */
    AutoLinearLayout auto_cumulative, auto_ddz, auto_self,auto_thirtyday,
            auto_sevenday, auto_yesterday, auto_today, auto_withdrawala,
            auto_today_fw, auto_yesterday_fw, auto_sevenday_fw, auto_thirtyday_fw,autolin;
    /**
     * Hidden together with the text_see press, at the same moment autolin is shown.
     */
    AutoRelativeLayout autorelative;

    /**
     * Cached overall totals, filled by getTotal and read back when visible_cumulative is switched
     * from masked to shown. Starting at "0.00" means a restore before any response arrives shows
     * zeros rather than failing.
     */
    private String sum = "0.00", noClean = "0.00", amount = "0.00", selfNum = "0.00";
    /**
     * Cached per-period values, filled by getAll and read back by the matching eye toggle. Money
     * values start at "0.00" and the two counts at "0", matching how each is displayed.
     */
    private String today_sum = "0.00", today_tg = "0.00", today_fw = "0.00", today_orderNum = "0",
            today_payPrice = "0.00", today_inviterNum = "0", today_lx = "0.00";
    private String yesterday_sum = "0.00", yesterday_tg = "0.00", yesterday_fw = "0.00", yesterday_orderNum = "0",
            yesterday_payPrice = "0.00", yesterday_inviterNum = "0", yesterday_lx = "0.00";
    private String sevenday_sum = "0.00", sevenday_tg = "0.00", sevenday_fw = "0.00", sevenday_orderNum = "0",
            sevenday_payPrice = "0.00", sevenday_inviterNum = "0", sevenday_lx = "0.00";
    private String thirtyday_sum = "0.00", thirtyday_tg = "0.00", thirtyday_fw = "0.00", thirtyday_orderNum = "0",
            thirtyday_payPrice = "0.00", thirtyday_inviterNum = "0", thirtyday_lx = "0.00";
    /**
     * Opened in init on the "jumigroup" store and read in getAll's callback to choose which fw
     * rows to show.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Supplies the layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cumulative_totalrevenue;
    }

    /**
     * Dispatches a click by the view's id: eye icons flip masking, rows start other activities,
     * and the explain and see views change what is on screen. Ids not listed fall through and do
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_close_cumulative:
                finish();
                break;
            // The tag string is the only record of state. The exact value "visible_cumulative"
            // means the figures are shown, and any other tag is treated as masked, so the next tap
            // restores them.
            case R.id.visible_cumulative:
                // Going to masked: the tag, icon and all four totals change together, so the icon
                // and the text never disagree.
                if (visible_cumulative.getTag().equals("visible_cumulative")) {
                    visible_cumulative.setTag("gone_cumulative");
                    visible_cumulative.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    total_revenue.setText("****");
                    text_noClean.setText("****");
                    text_amount.setText("****");
                    text_selfNum.setText("****");
                } else {
                    // Restores from the cached fields, not from the server, so the figures
                    // reappear immediately and match the last successful getTotal.
                    visible_cumulative.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    visible_cumulative.setTag("visible_cumulative");
                    total_revenue.setText(changTVsize(sum));
                    text_noClean.setText(changTVsize(noClean));
                    text_amount.setText(changTVsize(amount));
                    text_selfNum.setText(changTVsize(selfNum));
                }
                break;
            // Opens the income details list with status "未结算", unlike the other detail rows, which
            // pass "已结算". All of them pass sign "-1".
            case R.id.auto_ddz:
                Intent ddz = new Intent();
                ddz.setClass(Cumulative_totalrevenueActivity.this, IncomeDetailsActivity.class);
                ddz.putExtra("status", "未结算");
                ddz.putExtra("sign", "-1");
                startActivity(ddz);
                break;
            case R.id.auto_self:
                Intent self = new Intent();
                self.setClass(Cumulative_totalrevenueActivity.this, Selfpurchase_savedActivity.class);
                startActivity(self);
                break;

            // Same masking pattern as the totals, applied to the seven today views. The tag
            // "img_visible_today" means shown.
            case R.id.img_visible_today:
                if (img_visible_today.getTag().equals("img_visible_today")) {
                    img_visible_today.setTag("img_gone_today");
                    img_visible_today.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    text_today_sum.setText("****");
                    text_today_tg.setText("****");
                    text_today_fw.setText("****");
                    text_today_orderNum.setText("****");
                    text_today_payPrice.setText("****");
                    text_today_inviterNum.setText("****");
                    text_today_lx.setText("****");
                } else {
                    img_visible_today.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    img_visible_today.setTag("img_visible_today");
                    text_today_sum.setText(changTVsize(today_sum));
                    text_today_tg.setText(changTVsize(today_tg));
                    text_today_fw.setText(changTVsize(today_fw));
                    // Order and inviter counts are set as plain text without changTVsize, so they
                    // never gain a ".00" tail or a smaller decimal part.
                    text_today_orderNum.setText(today_orderNum);
                    text_today_payPrice.setText(changTVsize(today_payPrice));
                    text_today_inviterNum.setText(today_inviterNum);
                    text_today_lx.setText(changTVsize(today_lx));
                }
                break;
            // The today, yesterday, seven-day, thirty-day and cumulative rows all open the same
            // details screen with identical extras, so the detail screen receives no period from
            // here.
            case R.id.auto_today:
                Intent today = new Intent();
                today.setClass(Cumulative_totalrevenueActivity.this, IncomeDetailsActivity.class);
                today.putExtra("status", "已结算");
                today.putExtra("sign", "-1");
                startActivity(today);
                break;
            // Yesterday's toggle; the tag "img_visible_yesterday" means shown, and any other tag
            // restores from the yesterday_ fields.
            case R.id.img_visible_yesterday:
                if (img_visible_yesterday.getTag().equals("img_visible_yesterday")) {
                    img_visible_yesterday.setTag("img_gone_yesterday");
                    img_visible_yesterday.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    text_yesterday_sum.setText("****");
                    text_yesterday_tg.setText("****");
                    text_yesterday_fw.setText("****");
                    text_yesterday_orderNum.setText("****");
                    text_yesterday_payPrice.setText("****");
                    text_yesterday_inviterNum.setText("****");
                    text_yesterday_lx.setText("****");
                } else {
                    img_visible_yesterday.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    img_visible_yesterday.setTag("img_visible_yesterday");
                    text_yesterday_sum.setText(changTVsize(yesterday_sum));
                    text_yesterday_tg.setText(changTVsize(yesterday_tg));
                    text_yesterday_fw.setText(changTVsize(yesterday_fw));
                    text_yesterday_orderNum.setText(yesterday_orderNum);
                    text_yesterday_payPrice.setText(changTVsize(yesterday_payPrice));
                    text_yesterday_inviterNum.setText(yesterday_inviterNum);
                    text_yesterday_lx.setText(changTVsize(yesterday_lx));
                }
                break;
            case R.id.auto_yesterday:
                Intent yesterday = new Intent();
                yesterday.setClass(Cumulative_totalrevenueActivity.this, IncomeDetailsActivity.class);
                yesterday.putExtra("status", "已结算");
                yesterday.putExtra("sign", "-1");
                startActivity(yesterday);
                break;
            // Seven-day toggle; the tag "img_visible_sevenday" means shown, and any other tag
            // restores from the sevenday_ fields.
            case R.id.img_visible_sevenday:
                if (img_visible_sevenday.getTag().equals("img_visible_sevenday")) {
                    img_visible_sevenday.setTag("img_gone_sevenday");
                    img_visible_sevenday.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    text_sevenday_sum.setText("****");
                    text_sevenday_tg.setText("****");
                    text_sevenday_fw.setText("****");
                    text_sevenday_orderNum.setText("****");
                    text_sevenday_payPrice.setText("****");
                    text_sevenday_inviterNum.setText("****");
                    text_sevenday_lx.setText("****");
                } else {
                    img_visible_sevenday.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    img_visible_sevenday.setTag("img_visible_sevenday");
                    text_sevenday_sum.setText(changTVsize(sevenday_sum));
                    text_sevenday_tg.setText(changTVsize(sevenday_tg));
                    text_sevenday_fw.setText(changTVsize(sevenday_fw));
                    text_sevenday_orderNum.setText(sevenday_orderNum);
                    text_sevenday_payPrice.setText(changTVsize(sevenday_payPrice));
                    text_sevenday_inviterNum.setText(sevenday_inviterNum);
                    text_sevenday_lx.setText(changTVsize(sevenday_lx));
                }
                break;
            case R.id.auto_sevenday:
                Intent sevenday = new Intent();
                sevenday.setClass(Cumulative_totalrevenueActivity.this, IncomeDetailsActivity.class);
                sevenday.putExtra("status", "已结算");
                sevenday.putExtra("sign", "-1");
                startActivity(sevenday);
                break;
            // Thirty-day toggle; the tag "img_visible_thirtyday" means shown, and any other tag
            // restores from the thirtyday_ fields.
            case R.id.img_visible_thirtyday:
                if (img_visible_thirtyday.getTag().equals("img_visible_thirtyday")) {
                    img_visible_thirtyday.setTag("img_gone_thirtyday");
                    img_visible_thirtyday.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
                    text_thirtyday_sum.setText("****");
                    text_thirtyday_tg.setText("****");
                    text_thirtyday_fw.setText("****");
                    text_thirtyday_orderNum.setText("****");
                    text_thirtyday_payPrice.setText("****");
                    text_thirtyday_inviterNum.setText("****");
                    text_thirtyday_lx.setText("****");
                } else {
                    img_visible_thirtyday.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
                    img_visible_thirtyday.setTag("img_visible_thirtyday");
                    text_thirtyday_sum.setText(changTVsize(thirtyday_sum));
                    text_thirtyday_tg.setText(changTVsize(thirtyday_tg));
                    text_thirtyday_fw.setText(changTVsize(thirtyday_fw));
                    text_thirtyday_orderNum.setText(thirtyday_orderNum);
                    text_thirtyday_payPrice.setText(changTVsize(thirtyday_payPrice));
                    text_thirtyday_inviterNum.setText(thirtyday_inviterNum);
                    text_thirtyday_lx.setText(changTVsize(thirtyday_lx));
                }
                break;
            case R.id.auto_thirtyday:
                Intent thirtyday = new Intent();
                thirtyday.setClass(Cumulative_totalrevenueActivity.this, IncomeDetailsActivity.class);
                thirtyday.putExtra("status", "已结算");
                thirtyday.putExtra("sign", "-1");
                startActivity(thirtyday);
                break;
            // Opens the withdrawal screen with extra type "0".
            case R.id.auto_withdrawala:
                Intent withdrawala = new Intent();
                withdrawala.setClass(Cumulative_totalrevenueActivity.this, WithdrawalamoutActivity.class);
                withdrawala.putExtra("type", "0");
                startActivity(withdrawala);
                break;

            case R.id.auto_cumulative:
                Intent cumulative = new Intent();
                cumulative.setClass(Cumulative_totalrevenueActivity.this, IncomeDetailsActivity.class);
                cumulative.putExtra("status", "已结算");
                cumulative.putExtra("sign", "-1");
                startActivity(cumulative);
                break;
            // Opens the explanation dialog, which fetches its article each time it is opened.
            case R.id.text_explain:
                showOneDialog();
                break;
            // Swaps the two containers: autorelative is hidden and autolin is shown. Nothing in
            // this class swaps them back.
            case R.id.text_see:
                autorelative.setVisibility(View.GONE);
                autolin.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Called by the base activity with the saved state, which is not used here. The preferences
     * helper must exist before the getAll response is handled, because that callback reads it.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // Both requests are started one after the other. Each callback fills only its own fields
        // and views, so neither result depends on the other or on the order in which they come
        // back.
        getAll();
        getTotal();
    }
    /**
     * Builds display text in which everything from the first '.' to the end is drawn at 60% of the
     * normal size. Input without a dot first has ".00" appended. For example, "12.34" keeps its
     * text and gets a span over indexes 2 to 5, while "12" becomes "12.00" with the same span over
     * ".00". Static and free of screen state, so any class can call it.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString spanText ;
        // For "1.2.3" the span starts at the first dot, so ".2.3" is all shrunk.
        if (str.contains(".")) {
             spanText = new SpannableString(str);
            spanText.setSpan(new RelativeSizeSpan(0.60f), str.indexOf("."), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
             // The padded string is rebuilt three times here; all three copies are equal, so
             // indexOf gives the length of the original text.
             spanText = new SpannableString(str + ".00");
            spanText.setSpan(new RelativeSizeSpan(0.60f), (str + ".00").indexOf("."), (str + ".00").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }
    /**
     * Builds and shows a dialog with a WebView for the explanation article, hiding the ScrollView
     * that the same layout also holds. The title and body stay empty until AppArticleDetail's
     * callback fills them.
     */
    public void showOneDialog() {
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_explain, null);
        AutoRelativeLayout autorela = (AutoRelativeLayout) view.findViewById(R.id.autorela);
        final TextView text_title = (TextView) view.findViewById(R.id.text_title);
        final WebView webview = (WebView) view.findViewById(R.id.webview);
        ScrollView scrollview = (ScrollView) view.findViewById(R.id.scrollview);
        // dialog_explain holds both a WebView and a ScrollView, and this screen uses only the web
        // view.
        webview.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);

        WebSettings settings = webview.getSettings();
        // Overview mode and wide viewport together make the page lay out at the full web view
        // width.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // JavaScript and DOM storage are enabled so that the article HTML can use scripts, but
        // pages may not open windows on their own.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setTextSize(WebSettings.TextSize.LARGEST);
        settings.setBuiltInZoomControls(true);
        // This cache mode is overwritten a few lines below by LOAD_NO_CACHE, and the later setting
        // is the one in effect.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Renders text at 300% of normal, on top of the LARGEST text size set above.
        webview.getSettings().setTextZoom(300);
        // Passes the views in so the asynchronous response can fill them after the dialog is
        // already visible.
        AppArticleDetail(text_title,webview);
        dialog.setContentView(view);
        dialog.show();
        // The button is looked up in the inflated view after show, which works because the view
        // was inflated in this method and is already the dialog's content.
        Button but_true = (Button) view.findViewById(R.id.but_true);
        but_true.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //获取说明文章的标题和内容
    public void AppArticleDetail(final TextView text_title,final WebView webview) {
        // Asks for the article with the fixed id "1"; no other id is ever requested from here.
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("id", "1");
        HttpRequest.translateget(Cumulative_totalrevenueActivity.this, maps, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 1,
                new OnHttpResponseListener() {

                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        // The error argument is not read. Only a "code" of "200" (after trimming)
                        // counts as success; any other code shows the server's message as a toast.
                        JSONObject jsonObject = JSON.parseObject(result);
                        String code = String.valueOf(jsonObject.getString("code").trim());

                        if (code.equals("200")) {
                            // "data" is read as a string and parsed again as its own JSON object,
                            // and articleTitle and articleContent are taken from it.
                            JSONObject datas = JSON.parseObject(jsonObject.getString("data"));
                            text_title.setText(datas.getString("articleTitle"));
                            // The article is loaded as inline UTF-8 HTML with no base URL.
                            webview.loadDataWithBaseURL(null, datas.getString("articleContent"), "text/html", "UTF-8", null);
                        }else {
                            CustomToast.INSTANCE.showToast(Cumulative_totalrevenueActivity.this, jsonObject.getString("message"));
                        }
                    }
                });

    }

    //获取各类型金额统计
    public void getAll() {
        // Sends no query parameters, so the server must work out which member's figures to return;
        // it replies with one object per period.
        Map<String, String> maps = new HashMap<String, String>();
        HttpRequest.translateget(Cumulative_totalrevenueActivity.this, maps, MyApplication.PORT + "member-provider/api/fenxiao/getAll", 0,
                new OnHttpResponseListener() {

                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        String code = String.valueOf(jsonObject.getString("code").trim());

                        // On success the fw row visibility is set first, then the four periods are
                        // parsed and displayed in order. A non-200 code leaves every cached field
                        // and view unchanged and shows the message.
                        if (code.equals("200")) {
                            JSONObject datas = JSON.parseObject(jsonObject.getString("data"));

                            // When "oldJumi" is "1", the member level comes from the "level"
                            // preference, which is stored as JSON and whose "value" field is
                            // compared. Otherwise the plain "xxmLevel" preference is compared.
                            if (sharedPreferencesHelper.getSharedPreference("oldJumi", "").equals("1")) {
                                // Only level "3" shows the four fw rows; any other value hides all
                                // four together.
                                if (JSON.parseObject(sharedPreferencesHelper.getSharedPreference("level", "").toString()).getString("value").equals("3")) {
                                    auto_today_fw.setVisibility(View.VISIBLE);
                                    auto_yesterday_fw.setVisibility(View.VISIBLE);
                                    auto_sevenday_fw.setVisibility(View.VISIBLE);
                                    auto_thirtyday_fw.setVisibility(View.VISIBLE);
                                } else {
                                    auto_today_fw.setVisibility(View.GONE);
                                    auto_yesterday_fw.setVisibility(View.GONE);
                                    auto_sevenday_fw.setVisibility(View.GONE);
                                    auto_thirtyday_fw.setVisibility(View.GONE);
                                }
                            } else {
                                if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").equals("3")) {
                                    auto_today_fw.setVisibility(View.VISIBLE);
                                    auto_yesterday_fw.setVisibility(View.VISIBLE);
                                    auto_sevenday_fw.setVisibility(View.VISIBLE);
                                    auto_thirtyday_fw.setVisibility(View.VISIBLE);
                                } else {
                                    auto_today_fw.setVisibility(View.GONE);
                                    auto_yesterday_fw.setVisibility(View.GONE);
                                    auto_sevenday_fw.setVisibility(View.GONE);
                                    auto_thirtyday_fw.setVisibility(View.GONE);
                                }
                            }

                            //今日收益
                            JSONObject today = JSON.parseObject(datas.getString("fenXiaoToday"));
                            // Each period's values are cached before they are displayed, so the
                            // eye toggle can later restore exactly what this response delivered.
                            today_sum = String.valueOf(today.getString("sum"));
                            today_tg = String.valueOf(today.getString("tg"));
                            today_fw = String.valueOf(today.getString("fw"));
                            today_orderNum = String.valueOf(today.getString("orderNum"));
                            today_payPrice = String.valueOf(today.getString("payPrice"));
                            today_inviterNum = String.valueOf(today.getString("inviterNum"));
                            today_lx = String.valueOf(today.getString("lx"));

                            // Money values go through changTVsize; the two counts below are set as
                            // raw text.
                            text_today_sum.setText(changTVsize(today_sum));
                            text_today_tg.setText(changTVsize(today_tg));
                            text_today_fw.setText(changTVsize(today_fw));
                            text_today_orderNum.setText(today_orderNum);
                            text_today_payPrice.setText(changTVsize(today_payPrice));
                            text_today_inviterNum.setText(today_inviterNum);
                            text_today_lx.setText(changTVsize(today_lx));

                            //昨日收益
                            JSONObject yesterday = JSON.parseObject(datas.getString("fenXiaoYesterday"));
                            yesterday_sum = String.valueOf(yesterday.getString("sum"));
                            yesterday_tg = String.valueOf(yesterday.getString("tg"));
                            yesterday_fw = String.valueOf(yesterday.getString("fw"));
                            yesterday_orderNum = String.valueOf(yesterday.getString("orderNum"));
                            yesterday_payPrice = String.valueOf(yesterday.getString("payPrice"));
                            yesterday_inviterNum = String.valueOf(yesterday.getString("inviterNum"));
                            yesterday_lx = String.valueOf(yesterday.getString("lx"));

                            text_yesterday_sum.setText(changTVsize(yesterday_sum));
                            text_yesterday_tg.setText(changTVsize(yesterday_tg));
                            text_yesterday_fw.setText(changTVsize(yesterday_fw));
                            text_yesterday_orderNum.setText(yesterday_orderNum);
                            text_yesterday_payPrice.setText(changTVsize(yesterday_payPrice));
                            text_yesterday_inviterNum.setText(yesterday_inviterNum);
                            text_yesterday_lx.setText(changTVsize(yesterday_lx));

                            //七天收益
                            JSONObject sevenDay = JSON.parseObject(datas.getString("fenXiaoSevenDay"));
                            sevenday_sum = String.valueOf(sevenDay.getString("sum"));
                            sevenday_tg = String.valueOf(sevenDay.getString("tg"));
                            sevenday_fw = String.valueOf(sevenDay.getString("fw"));
                            sevenday_orderNum = String.valueOf(sevenDay.getString("orderNum"));
                            sevenday_payPrice = String.valueOf(sevenDay.getString("payPrice"));
                            sevenday_inviterNum = String.valueOf(sevenDay.getString("inviterNum"));
                            sevenday_lx = String.valueOf(sevenDay.getString("lx"));

                            text_sevenday_sum.setText(changTVsize(sevenday_sum));
                            text_sevenday_tg.setText(changTVsize(sevenday_tg));
                            text_sevenday_fw.setText(changTVsize(sevenday_fw));
                            text_sevenday_orderNum.setText(sevenday_orderNum);
                            text_sevenday_payPrice.setText(changTVsize(sevenday_payPrice));
                            text_sevenday_inviterNum.setText(sevenday_inviterNum);
                            text_sevenday_lx.setText(changTVsize(sevenday_lx));

                            //三十天收益
                            JSONObject thirtyDay = JSON.parseObject(datas.getString("fenXiaoThirtyDay"));
                            thirtyday_sum = String.valueOf(thirtyDay.getString("sum"));
                            thirtyday_tg = String.valueOf(thirtyDay.getString("tg"));
                            thirtyday_fw = String.valueOf(thirtyDay.getString("fw"));
                            thirtyday_orderNum = String.valueOf(thirtyDay.getString("orderNum"));
                            thirtyday_payPrice = String.valueOf(thirtyDay.getString("payPrice"));
                            thirtyday_inviterNum = String.valueOf(thirtyDay.getString("inviterNum"));
                            thirtyday_lx = String.valueOf(thirtyDay.getString("lx"));

                            text_thirtyday_sum.setText(changTVsize(thirtyday_sum));
                            text_thirtyday_tg.setText(changTVsize(thirtyday_tg));
                            text_thirtyday_fw.setText(changTVsize(thirtyday_fw));
                            text_thirtyday_orderNum.setText(thirtyday_orderNum);
                            text_thirtyday_payPrice.setText(changTVsize(thirtyday_payPrice));
                            text_thirtyday_inviterNum.setText(thirtyday_inviterNum);
                            text_thirtyday_lx.setText(changTVsize(thirtyday_lx));

                        }else {
                            // Reached when the code is anything but "200"; the server's message is
                            // shown and no figures change.
                            CustomToast.INSTANCE.showToast(Cumulative_totalrevenueActivity.this, jsonObject.getString("message"));
                        }
                    }

                });

    }

    /**
     * 累计收益的、未领取(未到账)、累计提现、累计自购省
     */
    public void getTotal() {
        // Fetches the four overall totals; its callback runs the switch below and handles only
        // request id 1, the id this call passes in.
        Map<String, String> maps = new HashMap<String, String>();
        HttpRequest.translateget(Cumulative_totalrevenueActivity.this, maps, MyApplication.PORT + "member-provider/api/fenxiao/getTotal", 1,
                new OnHttpResponseListener() {

                    @Override
                    public void onHttpResponse(int requestId, String result, Exception error) {
                        // Only id 1 is handled, and any other id falls to default and does
                        // nothing. Unlike the other two callbacks, a non-200 code here is silent
                        // and shows no toast.
                        switch (requestId) {
                            case 1:
                                JSONObject jsonObject = JSON.parseObject(result);
                                String code = String.valueOf(jsonObject.getString("code").trim());
                                if (code.equals("200")) {
                                    JSONObject datas = JSON.parseObject(jsonObject.getString("data"));
                                    // Fills the cache fields that visible_cumulative reads when it
                                    // restores the four totals.
                                    sum = String.valueOf(datas.getString("sum"));
                                    noClean = String.valueOf(datas.getString("noClean"));
                                    amount = String.valueOf(datas.getString("amount"));
                                    selfNum = String.valueOf(datas.getString("selfNum"));

                                    // The text is written whatever state visible_cumulative's tag
                                    // is in.
                                    total_revenue.setText(changTVsize(sum));
                                    text_noClean.setText(changTVsize(noClean));
                                    text_amount.setText(changTVsize(amount));
                                    text_selfNum.setText(changTVsize(selfNum));
                                }
                                break;
                            default:
                                break;
                        }
                    }

                });

    }

    @Override
    protected void onDestroy() {
        // After the base teardown, any toast from this screen's callbacks is cancelled through the
        // shared CustomToast instance.
        super.onDestroy();
        CustomToast.INSTANCE.cancelToast();
    }
}
