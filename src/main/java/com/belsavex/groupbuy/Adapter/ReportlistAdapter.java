/*
 * RecyclerView adapter that shows one order card per map in the list, using a single view type
 * whose holder fields are bound by ButterKnife. onBindViewHolder parses the map's goodsList string
 * as a JSON array with fastjson. The first element of that array supplies the goods name, spec,
 * count and cover image. The order number, time, amounts and receiver details come straight from
 * the map, and the promotion and paid amounts get a "¥" prefix.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportlistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private LayoutInflater inflater;
    public ReportlistAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to add the view itself.
        View foodCaptureView = LayoutInflater.from(context).inflate(R.layout.item_reportlist, parent,false);
        return new HeadViewHolder(foodCaptureView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // goodsList must be a JSON array string that holds at least one object, since only index 0
        // is read and an empty array fails at getJSONObject(0).
        final HashMap<String, String> map = list.get(position);
        //填充数据
        JSONArray goodsList = JSON.parseArray((String)map.get("goodsList"));

        ((HeadViewHolder)holder).goodsName.setText(goodsList.getJSONObject(0).getString("goodsName"));
        ((HeadViewHolder)holder).goodsSpec.setText(goodsList.getJSONObject(0).getString("goodsSpec"));
        ((HeadViewHolder)holder).goodsAmount.setText(goodsList.getJSONObject(0).getString("goodsAmount"));

        ((HeadViewHolder)holder).orderNo.setText("订单编号：" + (String) map.get("orderNo"));
        ((HeadViewHolder)holder).createTime.setText((String) map.get("createTime"));
        ((HeadViewHolder)holder).orderNo.setText("订单编号：" + (String) map.get("orderNo"));
        ((HeadViewHolder)holder).orderPromotionAmount.setText("¥"+(String) map.get("orderPromotionAmount"));
        ((HeadViewHolder)holder).payAmount.setText("¥" + (String) map.get("payAmount"));
        ((HeadViewHolder)holder).receiverName.setText((String) map.get("receiverName"));
        ((HeadViewHolder)holder).receiverPhone.setText((String) map.get("receiverPhone"));
        ((HeadViewHolder)holder).receiverAddress.setText((String) map.get("receiverAddress"));
        // CenterCrop scales the cover image to fill goodsCoverImg and crops whatever overflows.
        Glide.with(context).load(goodsList.getJSONObject(0).getString("goodsCoverImg")).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(((HeadViewHolder)holder).goodsCoverImg);
    }

    @Override
    public int getItemCount() {
        // One card per map, so the item count follows the backing list directly.
        return list.size();
    }
    /**
     * Holds the views of one order card; every field is filled by ButterKnife when the holder is
     * constructed.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder{
        //订单编号
        @BindView(R.id.orderNo)
        TextView orderNo;
        //创建时间
        @BindView(R.id.createTime)
        TextView createTime;
        //购买数量
        @BindView(R.id.goodsAmount)
        TextView goodsAmount;
        //优惠券
        @BindView(R.id.orderPromotionAmount)
        TextView orderPromotionAmount;
        //实付款
        @BindView(R.id.payAmount)
        TextView payAmount;
        //收货人
        @BindView(R.id.receiverName)
        TextView receiverName;
        //手机号
        @BindView(R.id.receiverPhone)
        TextView receiverPhone;
        //收货地址
        @BindView(R.id.receiverAddress)
        TextView receiverAddress;
        //商品名称
        @BindView(R.id.goodsName)
        TextView goodsName;
        //商品规格
        @BindView(R.id.goodsSpec)
        TextView goodsSpec;
        //商品图片
        @BindView(R.id.goodsCoverImg)
        ImageView goodsCoverImg;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Binding here, before the holder is returned, makes every annotated field non-null by
            // the time onBindViewHolder casts the holder and writes to it.
            ButterKnife.bind(this,itemView);
        }
    }
}
