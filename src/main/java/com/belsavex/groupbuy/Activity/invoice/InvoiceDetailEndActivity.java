/*
 * Shows the invoices already issued for one order, under a fixed "已开票" status header. init decides
 * where the order number comes from. If the order extra is present, getList is called with it
 * directly. Otherwise getData first looks up the invoice request by its id and passes the orderNum
 * it returns to getList. getList replaces the adapter's shared list with the returned rows and
 * writes a summary line with the count.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.InvoiceDatailAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.InvoiceBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已开票的发票详情：列出订单已开具的发票。Extras: order (order number) and id (the invoice
 * request id, used to find the order number when order is not given).
 */
public class InvoiceDetailEndActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    ImageView iv_state;
    TextView tv_state;
    TextView tv_state_content;
    ListView listView;

    /**
     * The adapter wraps this list, so getList refills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<InvoiceBean> list = new ArrayList<>();
    private InvoiceDatailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail_end;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        title_close = findViewById(R.id.title_close);
        title_name = findViewById(R.id.title_name);
        iv_state = findViewById(R.id.iv_state);
        tv_state = findViewById(R.id.tv_state);
        tv_state_content = findViewById(R.id.tv_state_content);
        listView = findViewById(R.id.lv);

        title_name.setText("发票详情");
        // The status icon and label are fixed here and never change, because this screen is only
        // for invoices that have already been issued.
        iv_state.setImageResource(R.mipmap.yiwancheng);
        tv_state.setText("已开票");
        title_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new InvoiceDatailAdapter(this, list);
        listView.setAdapter(adapter);

        String order = getIntent().getStringExtra("order");
        // A null or empty order extra both count as absent; only then is the id extra used, and it
        // becomes 0 when missing.
        if (order == null || order.equals("")) {
            getData(getIntent().getIntExtra("id", 0));
        } else {
            getList(order);
        }
    }

    /**
     * Reads the invoice request to learn its order number, then lists that order's invoices.
     */
    private void getData(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderInvoiceId", id);
        HttpRequest.translateget(this, map, MyApplication.PORT + "order-provider/api/invoice/invoiceListDetails", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                JSONObject jsObject = JSON.parseObject(result);
                // The code must be 200 and data must be present before orderNum is read; otherwise
                // the server message is shown as a toast and getList is never called.
                if (jsObject.getString("code").trim().equals("200") && jsObject.getJSONObject("data") != null) {
                    getList(jsObject.getJSONObject("data").getString("orderNum"));
                } else {
                    CustomToast.INSTANCE.showToast(InvoiceDetailEndActivity.this, jsObject.getString("message"));
                }
            }
        });
    }

    private void getList(String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", order);
        HttpRequest.translateget(this, map, MyApplication.PORT + "order-provider/api/invoice/invoiceListOrder", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                JSONObject jsObject = JSON.parseObject(result);
                if (jsObject.getString("code").trim().equals("200")) {
                    // The list is cleared only on a 200 response, so an error leaves the earlier
                    // rows on screen and only a toast appears.
                    list.clear();
                    JSONArray rows = jsObject.getJSONArray("rows");
                    // A missing rows array is treated as no invoices, which gives the empty-state
                    // text below.
                    if (rows != null) {
                        for (int i = 0; i < rows.size(); i++) {
                            list.add(rows.getObject(i, InvoiceBean.class));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The text comes from the list size after the refill; for example, 3 rows give
                    // "该订单已开具3张发票", and 0 rows give the no-invoice text.
                    tv_state_content.setText(list.isEmpty() ? "该订单暂无已开具的发票" : "该订单已开具" + list.size() + "张发票");
                } else {
                    CustomToast.INSTANCE.showToast(InvoiceDetailEndActivity.this, jsObject.getString("message"));
                }
            }
        });
    }
}
