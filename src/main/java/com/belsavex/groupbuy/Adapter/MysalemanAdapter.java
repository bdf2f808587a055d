/*
 * Lists salesmen in a ListView from maps of string fields, reusing row views through a
 * ButterKnife-bound ViewHolder stored as the view tag. Each row shows a name, a phone number and a
 * status toggle. Tapping the toggle calls switch_status, which sends the flipped status to the
 * server; on a success response whose data is true, it reports the new status to the
 * SaleClickListener. The listener must be set before a toggle is tapped, and it is responsible for
 * updating the list. Tapping the QR link opens a dialog, and tapping the row opens
 * SalemanActivity.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.SalemanActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.UnderLineColorSpan;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MysalemanAdapter extends BaseAdapter {
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private DialogUtil dialogUtil;

    public MysalemanAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;

        dialogUtil = new DialogUtil(context);
    }

    public SaleClickListener saleClickListener;

    public void setSaleClickListener(SaleClickListener saleClickListener) {
        this.saleClickListener = saleClickListener;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (view == null) {
            // Inflated without a parent. The new holder is stored as the tag so that later calls
            // reuse it instead of binding again.
            view = inflater.inflate(R.layout.adapter_mysaleman, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final HashMap<String, String> map = list.get(position);
        viewHolder.text_name.setText(map.get("employeeName"));
        viewHolder.text_phone.setText("手机号："+map.get("mobile"));
        // Each map needs a "status" key. Only "1" sets the toggle to one label and shows the QR
        // link; any other value sets the other label and hides the link.
        if (map.get("status").equals("1")){
            viewHolder.text_status.setText("禁用");
            viewHolder.qrCode.setVisibility(View.VISIBLE);
        }else{
            viewHolder.text_status.setText("启用");
            viewHolder.qrCode.setVisibility(View.GONE);
        }
        SpannableString spStr = new SpannableString("查看业务员码");
        int color = Color.parseColor("#388CFB");
        // The span covers indexes 0 to 6, the whole six-character label, and applies
        // UnderLineColorSpan with color #388CFB.
        spStr.setSpan(new UnderLineColorSpan(color), 0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.qrCode.setText(spStr);
        viewHolder.text_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passes the status seen at bind time; switch_status sends its opposite.
               switch_status(map.get("status"), map.get("employeeId"), position);
            }
        });
        viewHolder.qrCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Hands the row's "qrCode" value to DialogUtil for display.
                    dialogUtil.dialog_qrCode(context, map.get("qrCode"));
            }
        });
        viewHolder.autorela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()){
                    Intent intent =new Intent();
                    intent.setClass(context, SalemanActivity.class);
                    intent.putExtra("employeeId", map.get("employeeId"));
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }
    class ViewHolder {
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_phone)
        TextView text_phone;
        @BindView(R.id.text_status)
        TextView text_status;
        @BindView(R.id.qrCode)
        TextView qrCode;
        @BindView(R.id.autorela)
        AutoRelativeLayout autorela;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    public interface SaleClickListener{
        void ondialogClick(String status,int position,String employeeId);
    }
    /**
     * Builds the request body from the employee id and the opposite status: "1" becomes "0", and
     * anything else becomes "1".
     */
    public void switch_status(final String status, final String employeeId, final int position) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap.put("employeeId", employeeId);
        if (status.equals("1")) {
            resultMap.put("status", "0");
        } else {
            resultMap.put("status", "1");
        }
        // Sends the body with HttpRequest.registerput to the switch-status endpoint under
        // MyApplication.PORT. The result arrives in the callback below.
        HttpRequest.registerput(context, resultMap, MyApplication.PORT + "member-provider/api/xxm/employee/switch-status", false, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                // The response must be JSON with a "code" field. resultJson is parsed without
                // checking e, and code is trimmed before the comparison, so " 200 " also counts as
                // success.
                JSONObject object = JSON.parseObject(resultJson);
                String result = object.getString("code");
                if (result.trim().equals("200")) {
                    Boolean data = object.getBoolean("data");
                    // Unboxing needs "data" to be present. Only true notifies the listener; false
                    // does nothing and shows no message.
                    if (data==true) {
                        if (status.equals("1")) {
                            // The listener gets the new status, the opposite of the one passed in,
                            // so "1" in gives "0" out.
                            saleClickListener.ondialogClick("0",position,employeeId);
                        } else {
                            saleClickListener.ondialogClick("1",position,employeeId);
                        }
                    }
                } else {
                    // Any other code shows the server's message as a toast.
                    String message = object.getString("message");
                    CustomToast.INSTANCE.showToast(context,message);
                }
            }
        });
    }

}
