/*
 * Shows the goods of one order that have an after-sale case. A tap on a row opens that good's
 * after-sale detail by its refund id. init binds the views and attaches the adapter to the shared
 * list, then calls getData. getData posts the order id, keeps only the first returned order, and
 * copies its qualifying goods into that list before refreshing. When the result is empty or the
 * server reports an error, the list is replaced by an error layout, and only the error case offers
 * a retry.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.OrderGoodAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 售后详情（按订单）：列出订单里已申请售后的商品（商品售后状态 1–4），点一件打开它的售后详情。
 * Opened by the "售后详情" buttons of the order lists and the order detail with extra orderid.
 */
@Route(path = "/aftersale/see_refund_good")
public class SeeRefundGoodActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    ListView listView;
    RelativeLayout rl_error;

    /**
     * The adapter is built over this same list object, so getData fills it in place and calls
     * notifyDataSetChanged; replacing the list would disconnect it from the adapter.
     */
    private List<OrderBean.GoodsListBean> list = new ArrayList<>();
    private OrderGoodAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_refund_good;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_close = findViewById(R.id.title_close);
        title_name = findViewById(R.id.title_name);
        listView = findViewById(R.id.listview);
        rl_error = findViewById(R.id.errorContainer);

        title_name.setText("售后详情");
        title_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new OrderGoodAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list directly, which only holds because the adapter draws from
                // the same list.
                ARouter.getInstance().build("/aftersale/after_sale_detail").withInt("id", list.get(position).getRefundId()).navigation();
            }
        });
        getData();
    }

    /**
     * Loads the order by id and keeps the goods that have an after-sale case.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // If the orderid extra is missing, 0 is sent as the orderId.
        map.put("orderId", getIntent().getIntExtra("orderid", 0));
        HttpRequest.registerpost(this, map, MyApplication.PORT + "order-provider/api/order/info/list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int status, String result, Exception e) {
                JSONObject res = JSON.parseObject(result);
                String code = res.getString("code").trim();
                // The list is cleared before the code is checked, so a failed response also
                // empties any rows shown earlier.
                list.clear();
                if (code.equals("200")) {
                    JSONArray rows = res.getJSONArray("rows");
                    if (rows != null && rows.size() > 0) {
                        // Only the first row is used, because the request is for a single order.
                        OrderBean order = rows.getObject(0, OrderBean.class);
                        if (order.getGoodsList() != null) {
                            for (OrderBean.GoodsListBean good : order.getGoodsList()) {
                                // Any status above 0 counts as an after-sale case; goods with 0 or
                                // a negative status are left out.
                                if (good.getAfterSealStatus() > 0) {
                                    list.add(good);
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    if (list.isEmpty()) {
                        rl_error.setVisibility(View.VISIBLE);
                        // A null listener means the empty state has no retry, since an empty
                        // result is not treated as an error.
                        showErrorLayout(rl_error, null, code, "暂无售后商品", R.mipmap.nodata_tu);
                    } else {
                        rl_error.setVisibility(View.GONE);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                    rl_error.setVisibility(View.VISIBLE);
                    // On a non-200 code the retry listener calls getData again, which clears and
                    // refills the same list.
                    showErrorLayout(rl_error, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    }, code, res.getString("message"), R.mipmap.nodata_tu);
                }
            }
        });
    }
}
