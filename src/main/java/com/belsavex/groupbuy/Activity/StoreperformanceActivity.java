/*
 * Shows a member's store performance screen: on start it fetches a team sales summary, keeps four
 * periods of figures (today, yesterday, seven days, thirty days) as strings in fields, renders
 * them, and then shows or hides the upgrade-progress sections according to the returned level
 * value. Each period's eye icon swaps between the stored figures and a mask by flipping a string
 * tag on the icon, so the raw strings must stay in fields to be shown again. Row taps open
 * Cumulative_detailsActivity with a type extra. The finish buttons post an EventBus MsgEvent and
 * close the screen, and the explanation icon opens a dialog whose WebView is filled by a second
 * request. changTVsize shrinks the fractional part of each figure it renders.
 */
package com.belsavex.groupbuy.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*================================================================
		店铺业绩
================================================================*/
public class StoreperformanceActivity extends BaseActivity {
	/**
	 * Gets a title only for level values 3 and 2; any other level leaves the text from the layout.
	 */
	TextView desc;//页面描述
	ImageView but_close_storeper;//关闭当前页
	/**
	 * Container for the upgrade-progress sections; index hides it for level value 4 and shows it
	 * for 3 and 2.
	 */
	AutoLinearLayout autolin;//累计升级布局

	/**
	 * text_yiwanc and text_shengyu show different keys by level: finishAddNum and unFinishAddNum
	 * for 3, sumChiNum and remainderNum for 2.
	 */
	TextView text_yeji, text_yejiwancheng, text_leijishengyu, text_yiwanc, text_shengyu,childrenNum;//累计升级
	/**
	 * progress tracks sumSales against sales; firstBar tracks the direct count, and its source
	 * keys also differ by level.
	 */
	ProgressBar progress, firstBar;
	/**
	 * Relabelled and disabled once sumSales reaches sales; nothing in this class enables it again.
	 */
	Button ljyj_qwanc;//累积一键跑去完成

	/**
	 * Filled only for level value 3, from the childrenNum, sumChiNum and remainderNum keys; the
	 * addNum text field shows the childrenNum key, not the addNum key.
	 */
	TextView text_finishAddNum,unFinishAddNum,addNum;//增加动智布局
	/**
	 * Shown for level 3 and hidden for level 2.
	 */
	AutoRelativeLayout auto_rela;//增加动智布局
	ProgressBar firstBar_un;
	/**
	 * Disabled once finishAddNum (level 3) or sumChiNum (level 2) reaches its target.
	 */
	Button zsdz_qwanc;//增加动智一键跑去完成

	ImageView text_explain;

	//累积明细
	AutoLinearLayout auto_item;
	/**
	 * Its tag holds "visible_item" or "gone_item", and onClick compares against it, so the tag
	 * must be set before the first click.
	 */
	ImageView visible_item;//是否可见

	//今日数据
	AutoLinearLayout auto_today;
	/**
	 * The tag on this icon, "visible_today" or "gone_today", is the only record of whether today's
	 * figures are masked; it must be non-null before the first click or getTag().equals throws.
	 */
	ImageView visible_today;//是否可见
	TextView today_text_sumConsume, today_text_selfConsume, today_text_directConsume, today_text_inDirectConsume, today_text_orderNum, today_text_yongjin, today_text_inviteNum;
	/**
	 * Raw strings kept so the figures can be drawn again after unmasking; the "0" defaults are
	 * what unmasking shows before the summary response overwrites them.
	 */
	private String today_sumConsume = "0";
	private String today_selfConsume = "0";
	private String today_directConsume = "0";
	private String today_inDirectConsume = "0";
	private String today_orderNum = "0";
	private String today_yongjin = "0";
	private String today_inviteNum = "0";

	//昨日数据
	AutoLinearLayout auto_yesterday;
	/**
	 * Tag holds "visible_yesterday" or "gone_yesterday" and must be set before the first click.
	 */
	ImageView visible_yesterday;//是否可见
	TextView yesterday_text_sumConsume, yesterday_text_selfConsume, yesterday_text_directConsume, yesterday_text_inDirectConsume, yesterday_text_orderNum, yesterday_text_yongjin, yesterday_text_inviteNum;
	/**
	 * Stored copies of yesterday's figures, used when the mask is removed.
	 */
	private String yesterday_sumConsume = "0";
	private String yesterday_selfConsume = "0";
	private String yesterday_directConsume = "0";
	private String yesterday_inDirectConsume = "0";
	private String yesterday_orderNum = "0";
	private String yesterday_yongjin = "0";
	private String yesterday_inviteNum = "0";

	//七日数据
	AutoLinearLayout auto_seven;
	/**
	 * Tag holds "visible_seven" or "gone_seven" and must be set before the first click.
	 */
	ImageView visible_seven;//是否可见
	TextView seven_text_sumConsume, seven_text_selfConsume, seven_text_directConsume, seven_text_inDirectConsume, seven_text_orderNum, seven_text_yongjin, seven_text_inviteNum;
	/**
	 * Stored copies of the seven-day figures, used when the mask is removed.
	 */
	private String seven_sumConsume = "0";
	private String seven_selfConsume = "0";
	private String seven_directConsume = "0";
	private String seven_inDirectConsume = "0";
	private String seven_orderNum = "0";
	private String seven_yongjin = "0";
	private String seven_inviteNum = "0";

	//三十日数据
	AutoLinearLayout auto_thirty;
	/**
	 * Tag holds "visible_thirty" or "gone_thirty" and must be set before the first click.
	 */
	ImageView visible_thirty;//是否可见
	TextView thirty_text_sumConsume, thirty_text_selfConsume, thirty_text_directConsume, thirty_text_inDirectConsume, thirty_text_orderNum, thirty_text_yongjin, thirty_text_inviteNum;
	/**
	 * Stored copies of the thirty-day figures, used when the mask is removed.
	 */
	private String thirty_sumConsume = "0";
	private String thirty_selfConsume = "0";
	private String thirty_directConsume = "0";
	private String thirty_inDirectConsume = "0";
	private String thirty_orderNum = "0";
	private String thirty_yongjin = "0";
	private String thirty_inviteNum = "0";

	//个人底智数据
	AutoRelativeLayout auto_zsyxdz;///直属有效店铺布局
	/**
	 * Rows that open the details list with type 0, 2 and 1 respectively.
	 */
	AutoLinearLayout auto_tuandui,auto_zigou,auto_zhishu;
	/**
	 * Finish button of the level-3-only third section; disabled once sumChiNum reaches
	 * childrenNum.
	 */
	Button zsyxdz_qwanc;
	//==============================================================================
	@Override
	protected void init(Bundle savedInstanceState) {
		// Starts the summary request; its callback writes to the view fields, so they must be
		// bound before a response can arrive.
		index();
	}

	//=====================================================================================
	@Override
	protected int getLayoutId() {
		return R.layout.activity_storeperformance;
	}

	/**
	 * Dispatches taps by view id; ids not listed fall out of the switch and do nothing.
	 */
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {

			// The five summary rows all pass an empty type, so the details screen gets the same
			// input whichever of them was tapped.
			case R.id.auto_item://查看累积明细
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "");
				startActivity(intent);
				break;
			case R.id.auto_thirty://查看30日人数明细
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "");
				startActivity(intent);
				break;
			case R.id.auto_seven://查看7日人数明细
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "");
				startActivity(intent);
				break;
			case R.id.auto_yesterday://查看昨日人数明细
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "");
				startActivity(intent);
				break;
			case R.id.auto_today://查看今日人数明细
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "");
				startActivity(intent);
				break;
			// The three breakdown rows differ from the summary rows only in the type they pass: 0
			// here, then 2 and 1.
			case R.id.auto_tuandui:
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "0");
				startActivity(intent);
				break;
			case R.id.auto_zigou://个人底智查看自购
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "2");
				startActivity(intent);
				break;
			case R.id.auto_zhishu://个人底智查看直属
				intent = new Intent(StoreperformanceActivity.this, Cumulative_detailsActivity.class);
				intent.putExtra("type", "1");
				startActivity(intent);
				break;
			case R.id.visible_seven://七日人数是否可见
				// Mask branch: the tag moves to the gone state, then each of the seven figures
				// becomes four asterisks; the seven_* strings are left alone so the else branch
				// can restore them.
				if (visible_seven.getTag().equals("visible_seven")) {
					visible_seven.setTag("gone_seven");
					visible_seven.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
					seven_text_sumConsume.setText("****");
					seven_text_selfConsume.setText("****");
					seven_text_directConsume.setText("****");
					seven_text_inDirectConsume.setText("****");
					seven_text_orderNum.setText("****");
					seven_text_yongjin.setText("****");
					seven_text_inviteNum.setText("****");
				} else {
					// Unmask branch: the figures are drawn again from the stored strings through
					// changTVsize, so they keep the smaller decimal part.
					visible_seven.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
					visible_seven.setTag("visible_seven");
					seven_text_sumConsume.setText(changTVsize(seven_sumConsume));
					seven_text_selfConsume.setText(changTVsize(seven_selfConsume));
					seven_text_directConsume.setText(changTVsize(seven_directConsume));
					seven_text_inDirectConsume.setText(changTVsize(seven_inDirectConsume));
					seven_text_orderNum.setText(changTVsize(seven_orderNum));
					seven_text_yongjin.setText(changTVsize(seven_yongjin));
					seven_text_inviteNum.setText(changTVsize(seven_inviteNum));

				}
				break;

			// Same tag-flip masking as the seven-day case, applied to yesterday's figures.
			case R.id.visible_yesterday://是否显示昨日人数
				if (visible_yesterday.getTag().equals("visible_yesterday")) {
					visible_yesterday.setTag("gone_yesterday");
					visible_yesterday.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
					yesterday_text_sumConsume.setText("****");
					yesterday_text_selfConsume.setText("****");
					yesterday_text_directConsume.setText("****");
					yesterday_text_inDirectConsume.setText("****");
					yesterday_text_orderNum.setText("****");
					yesterday_text_yongjin.setText("****");
					yesterday_text_inviteNum.setText("****");
				} else {
					visible_yesterday.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
					visible_yesterday.setTag("visible_yesterday");
					yesterday_text_sumConsume.setText(changTVsize(yesterday_sumConsume));
					yesterday_text_selfConsume.setText(changTVsize(yesterday_selfConsume));
					yesterday_text_directConsume.setText(changTVsize(yesterday_directConsume));
					yesterday_text_inDirectConsume.setText(changTVsize(yesterday_inDirectConsume));
					yesterday_text_orderNum.setText(changTVsize(yesterday_orderNum));
					yesterday_text_yongjin.setText(changTVsize(yesterday_yongjin));
					yesterday_text_inviteNum.setText(changTVsize(yesterday_inviteNum));

				}
				break;
			// Same tag-flip masking, applied to the thirty-day figures.
			case R.id.visible_thirty://三十日人数是否可见
				if (visible_thirty.getTag().equals("visible_thirty")) {
					visible_thirty.setTag("gone_thirty");
					visible_thirty.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
					thirty_text_sumConsume.setText("****");
					thirty_text_selfConsume.setText("****");
					thirty_text_directConsume.setText("****");
					thirty_text_inDirectConsume.setText("****");
					thirty_text_orderNum.setText("****");
					thirty_text_yongjin.setText("****");
					thirty_text_inviteNum.setText("****");
				} else {
					visible_thirty.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
					visible_thirty.setTag("visible_thirty");
					thirty_text_sumConsume.setText(changTVsize(thirty_sumConsume));
					thirty_text_selfConsume.setText(changTVsize(thirty_selfConsume));
					thirty_text_directConsume.setText(changTVsize(thirty_directConsume));
					thirty_text_inDirectConsume.setText(changTVsize(thirty_inDirectConsume));
					thirty_text_orderNum.setText(changTVsize(thirty_orderNum));
					thirty_text_yongjin.setText(changTVsize(thirty_yongjin));
					thirty_text_inviteNum.setText(changTVsize(thirty_inviteNum));

				}
				break;
			// Same tag-flip masking, applied to today's figures.
			case R.id.visible_today://是否显示今日人数
				if (visible_today.getTag().equals("visible_today")) {
					visible_today.setTag("gone_today");
					visible_today.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
					today_text_sumConsume.setText("****");
					today_text_selfConsume.setText("****");
					today_text_directConsume.setText("****");
					today_text_inDirectConsume.setText("****");
					today_text_orderNum.setText("****");
					today_text_yongjin.setText("****");
					today_text_inviteNum.setText("****");
				} else {
					visible_today.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
					visible_today.setTag("visible_today");
					today_text_sumConsume.setText(changTVsize(today_sumConsume));
					today_text_selfConsume.setText(changTVsize(today_selfConsume));
					today_text_directConsume.setText(changTVsize(today_directConsume));
					today_text_inDirectConsume.setText(changTVsize(today_inDirectConsume));
					today_text_orderNum.setText(changTVsize(today_orderNum));
					today_text_yongjin.setText(changTVsize(today_yongjin));
					today_text_inviteNum.setText(changTVsize(today_inviteNum));
				}
				break;
			case R.id.visible_item://累积底智可见
				// Only the icon and the tag change here; no figures are masked for this section.
				if (visible_item.getTag().equals("visible_item")) {
					visible_item.setTag("gone_item");
					visible_item.setImageDrawable(getResources().getDrawable(R.mipmap.gone_tu));
				} else {
					visible_item.setImageDrawable(getResources().getDrawable(R.mipmap.visible_tu));
					visible_item.setTag("visible_item");
				}
				break;
			case R.id.text_explain://底智说明
				showOneDialog();
				break;
			// Both direct-count finish buttons fall through to the same action as the
			// cumulative-sales button below.
			case R.id.zsdz_qwanc://直属店智一键去完成
			case R.id.zsyxdz_qwanc://直属有效店智一键去完成
				//请求一键升级/回到主页面
				EventBus.getDefault().post(new MsgEvent("0"));
				// The event is posted before the screen is closed, so subscribers are told first
				// and the screen closes afterwards.
				AppManager.getInstance().finishActivity();
				break;
			case R.id.ljyj_qwanc://累计业绩一键飞往
				//请求一键升级/回到主页面
				EventBus.getDefault().post(new MsgEvent("0"));
				AppManager.getInstance().finishActivity();
				break;

			case R.id.but_close_storeper:
				// A plain close with no event posted, unlike the finish buttons.
				finish();
				break;
		}
	}
	/*=============================================================================
                                            说明弹框
    ===============================================================================*/
	public void showOneDialog() {
		// Builds a new dialog on each call; in the shared explain layout the WebView is shown in
		// place of the ScrollView, and the content arrives later from AppArticleDetail.
		final Dialog dialog = new Dialog(this, R.style.Tips);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_explain, null);
		TextView text_title = (TextView) view.findViewById(R.id.text_title);
		ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollview);
		WebView webview = (WebView) view.findViewById(R.id.webview);
		webview.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		WebSettings settings = webview.getSettings();
		// A wide viewport with overview mode fits the page to the dialog width; JavaScript runs
		// but may not open windows by itself.
		settings.setLoadWithOverviewMode(true);
		settings.setUseWideViewPort(true);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setAllowFileAccess(true);
		settings.setSupportZoom(false);
		// Text size is set twice, first with this LARGEST preset and then with setTextZoom(300)
		// further down; the later call sets the zoom the WebView uses.
		settings.setTextSize(WebSettings.TextSize.LARGEST);
		// 支持缩放
		settings.setBuiltInZoomControls(true);
		//优先使用缓存:
		webview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setTextZoom(300);
		// Most callbacks only call the default behaviour; the ones that add logic are
		// onPageFinished and shouldOverrideUrlLoading.
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request,
										WebResourceError error) {
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// A zero size with UNSPECIFIED mode lets the view measure itself to its content,
				// so the dialog can size to the loaded article.
				int w = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED);
				//按内容重新测量宽高
				view.measure(w, h);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler,
										   SslError error) {
				// 证书无效时取消加载
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String str) {
				// Returning false keeps link navigation inside this WebView.
				return false;
			}

		});
		// Called before show(), but the request is asynchronous, so the dialog can appear with an
		// empty title and page until the response arrives.
		AppArticleDetail(text_title, webview);
		dialog.setContentView(view);
		dialog.show();
		// The button is looked up in the inflated view, and its listener captures the final dialog
		// so it can dismiss it.
		Button but_true = (Button) view.findViewById(R.id.but_true);
		but_true.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

	}

	/*
	 *  APP说明
	 *    AppArticleDetail()
	 * */
	public void AppArticleDetail(final TextView text_title, final WebView webview) {
		// Asks for the article with id "10" using request code 1; the callback does not check the
		// code or the exception and parses result directly.
		Map<String, String> map = new HashMap<>();
		map.put("id", "10");
		String url = MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail";
		HttpRequest.translateget(this, map, url, 1, new OnHttpResponseListener() {
			@Override
			public void onHttpResponse(int what, String result, Exception exception) {
				JSONObject object = JSON.parseObject(result);
				// Only a trimmed code of "200" counts as success; any other code shows the server
				// message as a toast.
				if (String.valueOf(object.getString("code").trim()).equals("200")) {
					JSONObject data = JSON.parseObject(object.getString("data"));

					text_title.setText(data.getString("articleTitle"));
					// The article markup is wrapped in a minimal html and body with a null base
					// URL, so relative links in the content have no base to resolve against.
					webview.loadDataWithBaseURL(null, "<html><body>" + data.getString("articleContent") + "</body></html>", "text/html", "UTF-8", null);

				} else {
					CustomToast.INSTANCE.showToast(StoreperformanceActivity.this, object.getString("message"));
				}
			}
		});
	}

	/*============================================================================
                                       店铺业绩
      ============================================================================*/
	public void index() {
		// Sends an empty parameter map; 0 is the only request code the callback handles.
		Map<String, String> map = new HashMap<>();
		String url = MyApplication.PORT + "member-provider/api/team/teamSalesIndex";
		HttpRequest.translateget(this, map, url, 0,
				new OnHttpResponseListener() {

					@Override
					public void onHttpResponse(int what, String json, Exception exception) {
						// Any other what value matches no case, and nothing is updated.
						switch (what) {
							case 0:
								JSONObject object = JSON.parseObject(json);
								if (String.valueOf(object.getString("code").trim()).equals("200")) {
									// data holds level, the four period objects and the progress
									// counters read below; level is parsed here because the
									// section layout at the end depends on it.
									JSONObject data = JSON.parseObject(object.getString("data"));
									JSONObject level = JSON.parseObject(data.getString("level"));

									//今日数据
									JSONObject itemToday = JSON.parseObject(data.getString("itemToday"));
									today_sumConsume = itemToday.getString("sumConsume");
									today_selfConsume = itemToday.getString("selfConsume");
									today_directConsume = itemToday.getString("directConsume");
									today_inDirectConsume = itemToday.getString("inDirectConsume");
									today_orderNum = itemToday.getString("orderNum");
									today_yongjin = itemToday.getString("yongjin");
									today_inviteNum = itemToday.getString("inviteNum");

									today_text_sumConsume.setText(changTVsize(today_sumConsume));
									today_text_selfConsume.setText(changTVsize(today_selfConsume));
									today_text_directConsume.setText(changTVsize(today_directConsume));
									today_text_inDirectConsume.setText(changTVsize(today_inDirectConsume));
									today_text_orderNum.setText(changTVsize(today_orderNum));
									today_text_yongjin.setText(changTVsize(today_yongjin));
									today_text_inviteNum.setText(changTVsize(today_inviteNum));

									//昨日数据
									JSONObject itemYesterday = JSON.parseObject(data.getString("itemYesterday"));
									yesterday_sumConsume = itemYesterday.getString("sumConsume");
									yesterday_selfConsume = itemYesterday.getString("selfConsume");
									yesterday_directConsume = itemYesterday.getString("directConsume");
									yesterday_inDirectConsume = itemYesterday.getString("inDirectConsume");
									yesterday_orderNum = itemYesterday.getString("orderNum");
									yesterday_yongjin = itemYesterday.getString("yongjin");
									yesterday_inviteNum = itemYesterday.getString("inviteNum");

									yesterday_text_sumConsume.setText(changTVsize(yesterday_sumConsume));
									yesterday_text_selfConsume.setText(changTVsize(yesterday_selfConsume));
									yesterday_text_directConsume.setText(changTVsize(yesterday_directConsume));
									yesterday_text_inDirectConsume.setText(changTVsize(yesterday_inDirectConsume));
									yesterday_text_orderNum.setText(changTVsize(yesterday_orderNum));
									yesterday_text_yongjin.setText(changTVsize(yesterday_yongjin));
									yesterday_text_inviteNum.setText(changTVsize(yesterday_inviteNum));


									//七日数据
									JSONObject itemSeven = JSON.parseObject(data.getString("itemSeven"));
									seven_sumConsume = itemSeven.getString("sumConsume");
									seven_selfConsume = itemSeven.getString("selfConsume");
									seven_directConsume = itemSeven.getString("directConsume");
									seven_inDirectConsume = itemSeven.getString("inDirectConsume");
									seven_orderNum = itemSeven.getString("orderNum");
									seven_yongjin = itemSeven.getString("yongjin");
									seven_inviteNum = itemSeven.getString("inviteNum");

									seven_text_sumConsume.setText(changTVsize(seven_sumConsume));
									seven_text_selfConsume.setText(changTVsize(seven_selfConsume));
									seven_text_directConsume.setText(changTVsize(seven_directConsume));
									seven_text_inDirectConsume.setText(changTVsize(seven_inDirectConsume));
									seven_text_orderNum.setText(changTVsize(seven_orderNum));
									seven_text_yongjin.setText(changTVsize(seven_yongjin));
									seven_text_inviteNum.setText(changTVsize(seven_inviteNum));

									//三十日数据
									JSONObject itemThirty = JSON.parseObject(data.getString("itemThirty"));
									thirty_sumConsume = itemThirty.getString("sumConsume");
									thirty_selfConsume = itemThirty.getString("selfConsume");
									thirty_directConsume = itemThirty.getString("directConsume");
									thirty_inDirectConsume = itemThirty.getString("inDirectConsume");
									thirty_orderNum = itemThirty.getString("orderNum");
									thirty_yongjin = itemThirty.getString("yongjin");
									thirty_inviteNum = itemThirty.getString("inviteNum");

									thirty_text_sumConsume.setText(changTVsize(thirty_sumConsume));
									thirty_text_selfConsume.setText(changTVsize(thirty_selfConsume));
									thirty_text_directConsume.setText(changTVsize(thirty_directConsume));
									thirty_text_inDirectConsume.setText(changTVsize(thirty_inDirectConsume));
									thirty_text_orderNum.setText(changTVsize(thirty_orderNum));
									thirty_text_yongjin.setText(changTVsize(thirty_yongjin));
									thirty_text_inviteNum.setText(changTVsize(thirty_inviteNum));

									//===============================================================================
									if (String.valueOf(level.getString("value")).equals("4")) {
										autolin.setVisibility(View.GONE);
									} else if (String.valueOf(level.getString("value")).equals("3")) {
										desc.setText("金牌推广商");
										autolin.setVisibility(View.VISIBLE);
										auto_zsyxdz.setVisibility(View.VISIBLE);
										auto_rela.setVisibility(View.VISIBLE);
										firstBar_un.setVisibility(View.VISIBLE);

										//累积底智
										text_yeji.setText("累计业绩达到" + data.getString("sales"));
										text_yejiwancheng.setText("已完成：" + data.getString("sumSales"));
										text_leijishengyu.setText("还剩：" + data.getString("remainderSales"));
										// Sales amounts can be decimals, so they are parsed as
										// Double and cut to int for the bar: sales "1000.5" and
										// sumSales "999.9" give max 1000 and progress 999.
										progress.setMax(Double.valueOf(data.getString("sales")).intValue());
										progress.setProgress(Double.valueOf(data.getString("sumSales")).intValue());
										// The same cut values decide completion: sales "1000.5"
										// and sumSales "1000.2" both become 1000, so the button is
										// disabled.
										if (Double.valueOf(data.getString("sumSales")).intValue() >= Double.valueOf(data.getString("sales")).intValue()) {
											ljyj_qwanc.setText("已完成");
											ljyj_qwanc.setEnabled(false);
										}

										//增加动智
										childrenNum.setText("直属店长达到" + data.getString("addNum") + "人");
										text_yiwanc.setText("已完成：" + data.getString("finishAddNum"));
										text_shengyu.setText("还剩：" + data.getString("unFinishAddNum"));
										// Counts are parsed with Integer.valueOf, so these keys
										// must hold whole-number strings; "3.0" would throw
										// NumberFormatException.
										firstBar.setMax(Integer.valueOf(data.getString("addNum")));
										firstBar.setProgress(Integer.valueOf(data.getString("finishAddNum")));
										// Reaching or passing the target, for example finishAddNum
										// 5 of addNum 5, relabels the button and disables it.
										if (Integer.valueOf(data.getString("finishAddNum")) >= Integer.valueOf(data.getString("addNum"))) {
											zsdz_qwanc.setText("已完成");
											zsdz_qwanc.setEnabled(false);
										}

										//有效店长动智
										addNum.setText("直属优秀店长达到" + data.getString("childrenNum") + "人");
										text_finishAddNum.setText("已完成：" + data.getString("sumChiNum"));
										unFinishAddNum.setText("还剩：" + data.getString("remainderNum"));
										// Third bar: sumChiNum against childrenNum, parsed as
										// whole numbers like the bar above.
										firstBar_un.setMax(Integer.valueOf(data.getString("childrenNum")));
										firstBar_un.setProgress(Integer.valueOf(data.getString("sumChiNum")));
										if (Integer.valueOf(data.getString("sumChiNum")) >= Integer.valueOf(data.getString("childrenNum"))) {
											zsyxdz_qwanc.setText("已完成");
											zsyxdz_qwanc.setEnabled(false);
										}

									} else if (String.valueOf(level.getString("value")).equals("2")) {
										// Level 2 hides the third section and reuses firstBar and
										// the shared done and remaining texts for sumChiNum
										// against childrenNum.
										desc.setText("优秀店长");
										auto_zsyxdz.setVisibility(View.GONE);
										auto_rela.setVisibility(View.GONE);
										firstBar_un.setVisibility(View.GONE);
										autolin.setVisibility(View.VISIBLE);

										text_yiwanc.setText("已完成：" + data.getString("sumChiNum"));
										text_shengyu.setText("还剩：" + data.getString("remainderNum"));

										text_yeji.setText("累计业绩达到" + data.getString("sales"));
										text_yejiwancheng.setText("已完成：" + data.getString("sumSales"));
										text_leijishengyu.setText("还剩：" + data.getString("remainderSales"));
										childrenNum.setText("直属店长达到" + data.getString("childrenNum") + "人");

										firstBar.setMax(Integer.valueOf(data.getString("childrenNum")));
										firstBar.setProgress(Integer.valueOf(data.getString("sumChiNum")));

										progress.setMax(Double.valueOf(data.getString("sales")).intValue());
										progress.setProgress(Double.valueOf(data.getString("sumSales")).intValue());

										// The completion checks follow level 3, but here only
										// ljyj_qwanc and zsdz_qwanc can be disabled.
										if (Double.valueOf(data.getString("sumSales")).intValue() >= Double.valueOf(data.getString("sales")).intValue()) {
											ljyj_qwanc.setText("已完成");
											ljyj_qwanc.setEnabled(false);
										}
										if (Integer.valueOf(data.getString("sumChiNum")) >= Integer.valueOf(data.getString("childrenNum"))) {
											zsdz_qwanc.setText("已完成");
											zsdz_qwanc.setEnabled(false);
										}

								}


							} else {
								// A code other than "200" shows the server message and leaves the
								// defaults and the layout unchanged.
								CustomToast.INSTANCE.showToast(StoreperformanceActivity.this, object.getString("message"));
							}


						}
					}
				});
	}



	/*
	 * 修改字体大小
	 * */
	public static SpannableString changTVsize(String str) {
		// Works on the raw string: the span runs from the first dot to the end, so "123.45" shows
		// "123" at normal size and ".45" at 60 percent. A string without a dot comes back
		// unstyled, and str must be non-null because contains is called on it.
		SpannableString mSpannableString = new SpannableString(str);
		if (str.contains(".")) {
			mSpannableString.setSpan(new RelativeSizeSpan(0.6f), str.indexOf("."), str.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return mSpannableString;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the shared CustomToast so a message raised by this screen's callbacks does not
		// stay up after the activity is destroyed.
		CustomToast.INSTANCE.cancelToast();
	}
}
