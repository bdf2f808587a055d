/*
 * Shows the report orders for one spuId in a single-column RecyclerView. init() attaches an
 * adapter over a shared list and then calls reportlist(), which posts the spuId and turns each
 * returned order into a string map appended to that list. An empty or failed reply shows the error
 * layout instead.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ReportlistAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyreportlistActivity extends BaseActivity {
	@BindView(R.id.recycle)
	RecyclerView recycle;
	@BindView(R.id.rl_error) RelativeLayout rl_error;//无数据或者服务器无响应页面

	/**
	 * The adapter receives this same list object, so rows appended here show after
	 * notifyDataSetChanged(). reportlist() appends and never clears, so rows accumulate if it runs
	 * more than once.
	 */
	private List<HashMap<String, String>> list = new ArrayList<>();

	private ReportlistAdapter adapter;

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
			case R.id.but_close_store:
				finish();
				break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_reportlist;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		// A GridLayoutManager with span count 1 lays rows out one per line, like a vertical list.
		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
		recycle.setLayoutManager(gridLayoutManager);
		adapter = new ReportlistAdapter(this, list);
		recycle.setAdapter(adapter);
		reportlist();
	}
	public void reportlist()
	{
		Map para = new HashMap();
		// The spuId comes from the launching intent. If that extra is absent, getStringExtra
		// returns null and null is what goes into the request map.
		para.put("spuId", getIntent().getStringExtra("spuId"));
		// Request code 2 is echoed back to the listener and matched by case 2; any other code is
		// ignored.
		HttpRequest.registerpost(this, para, MyApplication.PORT + "order-provider/api/order/report/list", 2, new OnHttpResponseListener()
		{
			@Override
			public void onHttpResponse(int requestCode, String result, Exception exception)
			{
				switch (requestCode)
				{
					case 2:
						JSONObject jsonObject = JSON.parseObject(result);
						String code = String.valueOf(jsonObject.getString("code").trim());
						if (code.equals("200"))
						{
							JSONArray jsoncodemsg = JSON.parseArray(jsonObject.getString("data"));
							// A "200" reply with an empty array shows the no-data layout. A
							// non-empty one copies ten fields per order as strings and refreshes
							// the adapter once after the loop.
							if (jsoncodemsg.size()>0)
							{
								for (int i = 0; i < jsoncodemsg.size(); i++)
								{
									HashMap<String, String> map = new HashMap<String, String>();
									map.put("orderId", jsoncodemsg.getJSONObject(i).getString("orderId"));//订单表id
									map.put("orderNo", jsoncodemsg.getJSONObject(i).getString("orderNo"));//订单编号
									map.put("goodsList", jsoncodemsg.getJSONObject(i).getString("goodsList"));//产品
									map.put("orderPromotionAmount", jsoncodemsg.getJSONObject(i).getString("orderPromotionAmount"));//优惠金额
									map.put("payAmount", jsoncodemsg.getJSONObject(i).getString("payAmount"));//支付总价
									map.put("payTime", jsoncodemsg.getJSONObject(i).getString("payTime"));//支付时间
									map.put("receiverName", jsoncodemsg.getJSONObject(i).getString("receiverName"));//收货人姓名
									map.put("receiverPhone", jsoncodemsg.getJSONObject(i).getString("receiverPhone"));//收货人电话
									map.put("receiverAddress", jsoncodemsg.getJSONObject(i).getString("receiverAddress"));//收货人地址
									map.put("createTime", jsoncodemsg.getJSONObject(i).getString("createTime"));//下单时间
									list.add(map);
								}
								adapter.notifyDataSetChanged();
							}else
							{
								rl_error.setVisibility(View.VISIBLE);
								showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code")).trim(), "暂无数据", R.mipmap.nodata_tu);
							}
						}
						else
						{
							// A non-"200" code gets the same no-data layout plus a toast carrying
							// the server's message.
							rl_error.setVisibility(View.VISIBLE);
							showErrorLayout(rl_error, null, String.valueOf(jsonObject.getString("code")).trim(), "暂无数据", R.mipmap.nodata_tu);
							CustomToast.INSTANCE.showToast(MyreportlistActivity.this, jsonObject.getString("message"));
						}
						break;
					default:
						break;
				}
			}
		});
	}
}
