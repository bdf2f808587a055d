/*
 * Lists the user's delivery addresses and offers three actions on each row. Delete asks for
 * confirmation and then sends a delete request. Edit opens the address form with the row's
 * AddressBean. Tapping the select icon of a non-default address re-posts that address with
 * isDefault set to 1. After either server call succeeds, the list is reloaded through the hosting
 * AddAddressListActivity's getlist, so the context must be that activity.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.myservice.AddAddressListActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AddressBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加收货地址列表页适配器
 */
public class AddAddressListAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's argument, so row contents follow whatever the caller keeps in
     * its list.
     */
    private List<AddressBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public AddAddressListAdapter(Context context, List<AddressBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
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
        return position;
    }


    /**
     * Click listeners are set again on every bind, so a recycled row always acts on its current
     * bean and never on an earlier one.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_add_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final AddressBean bean = list.get(position);
        holder.tv_name.setText(bean.getTrueName());
        holder.tv_address.setText(bean.getAreaInfo() + bean.getAddress());
        // The phone number is masked like "12345678901" to "123****8901", and a number without 11
        // consecutive digits is shown as is.
        holder.tv_phone.setText(bean.getMobPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Only isDefault == 1 shows the selected icon. Both branches set an image, so a recycled
        // row never keeps a stale icon.
        if (bean.getIsDefault() == 1) {
            holder.iv_select.setImageResource(R.mipmap.ic_select);
        } else {
            holder.iv_select.setImageResource(R.mipmap.ic_unselect);
        }
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOneDialog(bean.getAddressId(), position);
            }
        });
        holder.ll_editer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean is passed as a Serializable under "add" to the
                // "/myservice/add_address" route, and that screen edits the address.
                ARouter.getInstance().build("/myservice/add_address").withSerializable("add", bean).navigation();
            }
        });
holder.iv_select.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // Tapping the icon of the address that is already default sends nothing.
        if (bean.getIsDefault() == 0)
            submit(bean);
    }
});
        return convertView;
    }

    /**
     * Posts the address id to the deleteById endpoint. A response code of "200" reloads the list
     * through the activity. Any other code shows the server's "message" as a toast.
     */
    private void cancleCollect(int id, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", id);
        HttpRequest.registerdelete(context, map, MyApplication.PORT + "member-provider/api/jm-area/deleteById", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject json = JSON.parseObject(resultString);
                // The response is parsed without a check on mException, so the callback depends on
                // resultString being JSON that contains "code".
                if (json.getString("code").trim().equals("200")) {
                    ((AddAddressListActivity) context).getlist();
                } else {
                    CustomToast.INSTANCE.showToast(context, json.getString("message"));
                }
            }
        });
    }

    /**
     * Builds a confirmation dialog from the shared dialog_realname layout with the title "删除地址".
     * The delete request is sent only from the confirm button.
     */
    public void showOneDialog(final int id, final int position) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();
        Button dialog_button = (Button) view.findViewById(R.id.but_true);
        Button but_false = (Button) view.findViewById(R.id.but_false);
        TextView dialog_title = (TextView) view.findViewById(R.id.tv_titile);
        dialog_button.setText("确定");
        TextView dialog_contents = (TextView) view.findViewById(R.id.dialog_content);
        dialog_title.setText("删除地址");
        dialog_contents.setText("是否删除该收货地址？");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it does not wait for the
                // server.
                dialog.dismiss();
cancleCollect(id,position);
            }
        });
    }

    /**
     * Sends every field of the address again, with isDefault forced to 1, to updateArea, so the
     * server marks this address as the default. The mobile number is sent under both mobPhone and
     * telPhone.
     */
    private void submit(AddressBean addressBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("address", addressBean.getAddress());
        map.put("addressId", addressBean.getAddressId());
        map.put("areaId", addressBean.getAreaId());
        map.put("areaInfo", addressBean.getAreaInfo());
        map.put("cityId", addressBean.getCityId());
        map.put("isDefault", 1);
        map.put("mobPhone", addressBean.getMobPhone());
        map.put("provinceId", addressBean.getProvinceId());
        map.put("telPhone", addressBean.getMobPhone());
        map.put("trueName", addressBean.getTrueName());
        HttpRequest.registerpost(context, map, MyApplication.PORT + "member-provider/api/jm-area/updateArea", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception mException) {
                JSONObject json = JSON.parseObject(resultString);
                if (json.getString("code").trim().equals("200")) {
                    ((AddAddressListActivity) context).getlist();
                } else {
                    CustomToast.INSTANCE.showToast(context, json.getString("message"));
                }
            }
        });
    }

    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_address)

        TextView tv_address;
        @BindView(R.id.ll_delect)
        LinearLayout ll_delete;

        @BindView(R.id.ll_editer)
        LinearLayout ll_editer;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
