/*
 * Backs a ListView of payment options, each a string map. getView reuses a row view and its
 * ViewHolder through the view tag, shows the payInfo text, picks a selection icon from istrue and
 * a payment icon from payId. It forwards taps on the pay area to a listener set by the caller.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayAdapter extends BaseAdapter {
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

        /**
         * Keeps the caller's list by reference; count, items and ids are all read from it.
         */
        public PayAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    // 1构造一个接口
    public interface onItemClickListener {
        /**
         * Receives the tapped view and the row position captured when that row was last bound.
         */
        void onItemClick(View view, int postion);
    }

    // 2声明接口变量
    private onItemClickListener onItemClickListener;

    // 3根据接口定义方法
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        // Must be called before any row is tapped, because the click handler calls the listener
        // without checking it.
        this.onItemClickListener = onItemClickListener;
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
        // The id is the position itself, so ids move when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag only when no view is recycled;
        // otherwise the tag gives back the holder made earlier.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_pay, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HashMap<String, String> data = list.get(position);
        holder.payInfo.setText(data.get("payInfo"));
        // Only the exact text "true" selects the first icon; any other value gets the second.
        if (data.get("istrue").equals("true")) {
            holder.select_alipay.setImageDrawable(context.getResources().getDrawable(R.mipmap.true_tu));
        } else {
            holder.select_alipay.setImageDrawable(context.getResources().getDrawable(R.mipmap.false_tu));
        }


       // payId "10" or "1" selects the zhifubaozhifu icon, and every other id selects weixinzhifu.
       if(!data.get("payId").equals("10")&&!data.get("payId").equals("1")){
           holder.img_alipay.setImageDrawable(context.getResources().getDrawable(R.mipmap.weixinzhifu));
       }else {
           holder.img_alipay.setImageDrawable(context.getResources().getDrawable(R.mipmap.zhifubaozhifu));
       }
        // A fresh listener is set on every bind, so a recycled row reports its current position,
        // not the one it was built for.
        holder.pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view, position);
            }
        });

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.select_alipay)
        ImageView select_alipay;
        @BindView(R.id.payInfo)
        TextView payInfo;
        @BindView(R.id.img_alipay)
        ImageView img_alipay;
        @BindView(R.id.pay)
        AutoRelativeLayout pay;
        ViewHolder(View v) {
            ButterKnife.bind(this,v);
        }

    }

}
