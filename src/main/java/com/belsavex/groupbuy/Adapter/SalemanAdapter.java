/*
 * List adapter that shows one row per map, with the name, masked mobile, creation time, commission
 * text, status label and avatar. Rows are recycled through a ViewHolder that ButterKnife fills in
 * its constructor and that is stored in the view's tag. The constructor keeps the caller's list by
 * reference and builds a DialogUtil from the context. A click listener typed by MysalemanAdapter's
 * interface can be stored through setSaleClickListener.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SalemanAdapter extends BaseAdapter {
    private Context context;
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private LayoutInflater inflater;
    private DialogUtil dialogUtil;
    public MysalemanAdapter.SaleClickListener saleClickListener;

    public SalemanAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        dialogUtil = new DialogUtil(context);
    }

    public void setSaleClickListener(MysalemanAdapter.SaleClickListener saleClickListener) {
        this.saleClickListener = saleClickListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // With no recycled view, the row is inflated and bound once, and later calls reuse the
        // holder from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_saleman, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        HashMap<String, String> map = list.get(i);
        holder.text_name.setText((String) map.get("name"));
        // Keeps the first three and last four characters around "****", so "13812345678" shows as
        // "138****5678". The mobile must be non-null and at least four characters long for both
        // substring calls to succeed.
        holder.text_mobile.setText("微信号："+((String) map.get("mobile")).substring(0, 3) + "****" + ((String) map.get("mobile")).substring(((String) map.get("mobile")).length() - 4, ((String) map.get("mobile")).length()));
        holder.createTime.setText((String) map.get("createTime"));
        // The commission string is passed through AppUtil.changTVsize before display instead of
        // being set as plain text.
        holder.yongjin.setText(AppUtil.changTVsize((String) map.get("yongjin")));


        // Placeholder and error both fall back to the launcher icon; these options are rebuilt on
        // every getView call.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher);
        Glide.with(context).load((String) map.get("avatar")).apply(requestOptions).into(holder.avatar);
        // Status "0" shows the pending label, "1" shows the arrived label, and any other non-null
        // value shows the expired label; a missing status throws.
        if(((String) map.get("status")).equals("0")){
            holder.text_status.setText("待到账");
        }else if(((String) map.get("status")).equals("1")){
            holder.text_status.setText("已到账");
        }else{
            holder.text_status.setText("已失效");
        }

        return view;
    }

    class ViewHolder {
        @BindView(R.id.text_name)
        TextView text_name;
        @BindView(R.id.text_mobile)
        TextView text_mobile;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.text_status)
        TextView text_status;
        @BindView(R.id.yongjin)
        TextView yongjin;
        @BindView(R.id.avatar)
        RoundImageView avatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback signature that carries a result string, the position of the dialog and an id
     * string.
     */
    public interface SaleClickListener {
        public void ondialogClick(String result , int dialogPosition , String dialogid);
    }
}
