/*
 * Shows one invoice application, fetched by its id, as either an issued-invoice list or the
 * pending application's details, depending on its status. init injects the routed id and url,
 * registers on EventBus and calls getData. getData reads the detail record and stores the head
 * type, order number, amount and the two ids in fields; for issued statuses it calls getList,
 * which appends rows from a second request to the list the adapter shows. An InvoiceRushEvent
 * reruns getData, and the update button forwards the fields stored by the last response to the
 * apply screen.
 */
package com.belsavex.groupbuy.Activity.invoice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.belsavex.groupbuy.Adapter.InvoiceDatailAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.InvoiceBean;
import com.belsavex.groupbuy.Model.InvoiceRushEvent;
import com.belsavex.groupbuy.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvoiceDetailStartActivity extends BaseActivity {


    ImageView title_close;
    TextView title_name;
    ListView listView;
    LinearLayout ll_wait;

    TextView tv_name;
    TextView tv_tax;
    TextView tv_date;
    TextView tv_content;
    TextView tv_money;
    ImageView iv_state;
    TextView tv_state;
    TextView tv_state_content;
    LinearLayout ll;
    RelativeLayout rl_tax;
    /**
     * Set from the "id" extra by injection and sent as orderInvoiceId by getData and getCancle.
     */
    int id;
    /**
     * Taken from the "url" extra and only passed on to the apply screen.
     */
    String headurl;
    private InvoiceDatailAdapter adapter;
    /**
     * invoiceStatus of the last response; values 1 to 5 select the issued layout and any other
     * value selects the pending layout.
     */
    private int status ;
    /**
     * Shared with the adapter: getData clears it and getList appends to it, so both must keep
     * working on this same instance.
     */
    private List<InvoiceBean> list=new ArrayList<>();
    private DecimalFormat df;
    /**
     * Holds the response's orderInvoiceId and is forwarded as "invoceid".
     */
    private int   invoiceId;
    private int headType;
    private String orderNum;
    private BigDecimal money;
    /**
     * Holds the response's invoiceId key, which is a different value from the invoiceId field
     * above, and is forwarded as "headid".
     */
    private int headid;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_detail_start;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Injection has to run before getData so that id holds the routed value rather than 0.
        ARouter.getInstance().inject(this);
        // Registered here and unregistered in onDestroy so that onReceive can reload the screen
        // while it exists.
        EventBus.getDefault().register(this);
        title_name.setText("发票详情");
        // Always two decimals, so an amount of 12.5 shows as 12.50 and 8 shows as 8.00.
        df = new DecimalFormat("0.00");
        getData();

    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_update:

                // Forwards the values stored by the last getData response, with money formatted
                // through df, for example 8 as "8.00".
                ARouter.getInstance().build("/invoice/applyd_invoice")
                        .withString("order", orderNum)
                        .withString("money", df.format(money)+"")
                        .withString("url", headurl)
                        .withInt("intype", headType)
                        .withInt("invoceid", invoiceId)
                        .withInt("headid", headid)
                        .navigation();
                break;

        }
    }
    /**
     * Asks the user to confirm withdrawing the application; only the confirm button calls
     * getCancle, and it dismisses the dialog first.
     */
    public void showOneDialog() {
        final Dialog dialog = new Dialog(InvoiceDetailStartActivity.this, R.style.Tips);
        View content = LayoutInflater.from(InvoiceDetailStartActivity.this).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(content);
        dialog.show();
        Button but_true = (Button) content.findViewById(R.id.but_true);
        Button but_false = (Button) content.findViewById(R.id.but_false);
        TextView tv_content = (TextView) content.findViewById(R.id.dialog_content);
        but_true.setText("确定");
        tv_content.setText("是否确认撤销该发票申请？");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                getCancle();

            }
        });
    }
    /**
     * Requests the detail record by orderInvoiceId and updates the screen only when the trimmed
     * response code equals "200"; any other code leaves the screen as it was.
     */
    public void getData() {

        Map<String, Object> map = new HashMap<>();
        map.put("orderInvoiceId", id);

        HttpRequest.translateget(this, map, MyApplication.PORT + "order-provider/api/invoice/invoiceListDetails", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsObject = JSON.parseObject(result);

                if (String.valueOf(jsObject.getString("code").trim()).equals("200")) {
                    com.alibaba.fastjson.JSONObject object = jsObject.getJSONObject("data");
                    headType = object.getInteger("headType");
                    status = object.getInteger("invoiceStatus");
                    orderNum = object.getString("orderNum");
                    money = object.getBigDecimal("invoiceAmount");
                    invoiceId=object.getInteger("orderInvoiceId");
                    headid=object.getInteger("invoiceId");

                    // A head type of 0 hides the tax-number row; any other value shows it.
                    if (headType == 0) {
                        rl_tax.setVisibility(View.GONE);
                    } else {
                        rl_tax.setVisibility(View.VISIBLE);
                    }
                    // Statuses 1 through 5 show the issued-invoice list and hide the waiting
                    // panel; status 0, for example, falls through to the pending branch.
                    if (status == 1 || status == 2|| status == 3|| status == 4|| status == 5){
                         iv_state.setImageResource(R.mipmap.yiwancheng);
                        tv_state.setText("已开票");
                        tv_state_content.setText("该订单已开具一张发票");
                        listView.setVisibility(View.VISIBLE);
                        ll_wait.setVisibility(View.GONE);
                        list.clear();
                        adapter = new InvoiceDatailAdapter(InvoiceDetailStartActivity.this, list);
                        listView.setAdapter(adapter);
                        // Each reload clears the shared list and adds a new adapter over it before
                        // getList appends the fetched rows.
                        getList(object.getString("orderNum"));
                        ll.setVisibility(View.GONE);

                    }else {
                        tv_state.setText("申请已提交，商家处理中");
                        tv_state_content.setText("当订单状态变更为已签收并无售后时， 平台会在1—3个工作日内开具您申请的发票");
                        iv_state.setImageResource(R.mipmap.shenhezhong);
                        ll_wait.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        // The pending branch fills the text fields directly from this response
                        // instead of loading a list.
                        tv_name.setText(object.getString("invoiceTitle"));
                        tv_date.setText(object.getString("applicationTime"));
                        tv_tax.setText(object.getString("dutyParagraph"));
                        tv_money.setText(df.format(object.getBigDecimal("invoiceAmount")));
                        ll.setVisibility(View.VISIBLE);
                    }


                }

            }
        });
    }

    /**
     * Appends each element of the response's "rows" array to the shared list as an InvoiceBean; a
     * missing or empty array leaves the list as it is.
     */
    public void getList(String order) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNum", order);
        HttpRequest.translateget(this, map, MyApplication.PORT + "order-provider/api/invoice/invoiceListOrder", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsObject = JSON.parseObject(result);
                if (jsObject.getString("code").trim().equals("200")) {
                    JSONArray rows = jsObject.getJSONArray("rows");
                    if (rows != null && rows.size() > 0) {
                        for (int i = 0; i < rows.size(); i++) {
                            InvoiceBean bean = rows.getObject(i, InvoiceBean.class);
                            list.add(bean);
                        }
                        // Relies on the adapter that getData attached just before it called this
                        // method.
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        });
    }

    /**
     * Sends a PUT with orderInvoiceId to the invoiceRed endpoint; the screen takes no further
     * action on any response code.
     */
    public void getCancle() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderInvoiceId", id);

        HttpRequest.registerput(this, map, MyApplication.PORT + "order-provider/api/invoice/invoiceRed", false, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestId, String result, Exception error) {
                com.alibaba.fastjson.JSONObject jsObject = JSON.parseObject(result);
                if (jsObject.getString("code").trim().equals("200")) {
                }
            }
        });

    }

    /**
     * Delivered on the main thread, so the reload and the view updates that follow it start from
     * the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(InvoiceRushEvent event) {
        getData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
