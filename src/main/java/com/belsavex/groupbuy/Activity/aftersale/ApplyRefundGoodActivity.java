/*
 * Lets the user pick one goods item of an order for a return-and-refund request and checks it with
 * the server before moving on. init() fills the list from the intent's list extra and sets each
 * item's maximum after-sale amount to its goods amount. A tap records the selected position plus
 * that item's after-sale status and half-price flag. Submitting validates these and calls
 * checkAftersale, which either opens the refund page or shows the server's message in
 * showTidDialog.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ApplyRefundGoodAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyRefundGoodActivity extends BaseActivity {
    ImageView title_close;
    TextView title_name;
    ListView listView;
    TextView tv_submit;

    private ApplyRefundGoodAdapter adapter;
    /**
     * Selected row, 0 until the user taps one; passed to the adapter through setPosition.
     */
    private int position =0;
    /**
     * While true, submission is refused; it becomes false only when the chosen item's
     * getAfterSealStatus() is 0.
     */
    private boolean isAfter=true;
    private String order;

    private List<OrderBean.GoodsListBean> list=new ArrayList<>();

    /**
     * The value "1" refuses submission; it is copied from the chosen item on each tap.
     */
    private String isHalfPriceGoods="0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund_goodt;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        list.addAll((List<OrderBean.GoodsListBean>)getIntent().getSerializableExtra("list"));
        for (int i = 0; i <list.size() ; i++) {
            list.get(i).setMaxAfterAmount(list.get(i).getGoodsAmount());
        }

        order=getIntent().getStringExtra("order");

        title_name.setText("申请退货退款");

        adapter=new ApplyRefundGoodAdapter(this,list,position);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApplyRefundGoodActivity.this.position=position;
                adapter.setPosition(ApplyRefundGoodActivity.this.position);
                isHalfPriceGoods=list.get(position).getIsHalfPriceGoods();
                if(list.get(position).getAfterSealStatus()==0){
                    isAfter=false;
                }else{
                    isAfter=true;
                }
            }
        });

    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_submit:

                // With no tap yet, the flags still hold defaults that would refuse submission, so
                // at position 0 they are recomputed from the first row. A tap on row 0 gives the
                // same values.
                if(position==0){
                    if(list.get(0).getAfterSealStatus()==0){
                        isAfter=false;
                    }else {
                        isAfter=true;
                    }
                    isHalfPriceGoods=list.get(0).getIsHalfPriceGoods();
                }

                // Checks run in order: a non-zero after-sale status is refused first, then a
                // half-price item, and only otherwise is the server asked.
                if(isAfter){
                    CustomToast.INSTANCE.showToast(this,"请选择售后商品");
                }else if(isHalfPriceGoods.equals("1")){
                    CustomToast.INSTANCE.showToast(this,"包含活动商品不能售后");
                }else{
                    checkAftersale(list.get(position).getOrderId(),list.get(position).getGoodsId()+"");
                }
                break;
        }
    }



    private void checkAftersale(int orderId,String skuId) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("skuIdStr", skuId);
        HttpRequest.registerpost(this, params, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundDelivery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObj = JSON.parseObject(resultJson);
                // Only a 200 code is handled; any other code leaves the screen unchanged. An empty
                // data string lets the request go ahead: the order, the selected item and type 1
                // are passed to the refund_good route. Any other text is shown to the user.
                if (jsonObj.getString("code").trim().equals("200")) {
                    if(jsonObj.getString("data").equals("")){
                        ARouter.getInstance().build("/aftersale/refund_good").withString("order",order).withSerializable("good", (Serializable) list.get(position)).withString("type","1").navigation();
                    }else{
                        showTidDialog(jsonObj.getString("data"));
                    }
                }
            }
        });

    }


    public void showTidDialog(String msg) {
        // Dialog with one confirm button that only dismisses it.
        final Dialog dialog = new Dialog(this, R.style.Tips);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_tip, null);
        dialog.setContentView(view);
        dialog.show();
        Button but_true = (Button) view.findViewById(R.id.but_true);
        TextView tv_content=(TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(msg);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

}
