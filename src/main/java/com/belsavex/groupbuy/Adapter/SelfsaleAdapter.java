/*
 * Shows sales orders in a RecyclerView, one string map per row, with an order number, goods name,
 * date, quantity, the fenxiaoFee value and an image. onCreateViewHolder inflates a row and wraps
 * it in HeadViewHolder, whose constructor has ButterKnife fill the annotated fields.
 * onBindViewHolder then copies the map's values into those fields and has Glide load the image
 * center-cropped.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelfsaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

    public SelfsaleAdapter(Context context,
                           List<HashMap<String, String>> list) {
        // Holds the caller's list itself, so getItemCount and each bind see later changes to it.
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // and leaves attaching the view to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.item_selfsale,
                parent, false);
        RecyclerView.ViewHolder holder = new HeadViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one view type exists, so every holder here is a HeadViewHolder and the casts below
        // hold.
        HashMap<String, String> map = list.get(position);
        ((HeadViewHolder) holder).orderSn.setText("订单编号：" + map.get("orderSn"));
        ((HeadViewHolder) holder).goodsName.setText(map.get("goodsName"));
        ((HeadViewHolder) holder).createDate.setText(map.get("createDate"));
        ((HeadViewHolder) holder).goodsNum.setText(map.get("goodsNum"));
        ((HeadViewHolder) holder).fenxiaoFee.setText(map.get("fenxiaoFee"));
        // CenterCrop scales the image to fill the view and trims the overflow.
        Glide.with(context).load(map.get("goodsImage")).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(((HeadViewHolder) holder).goodsImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;
        @BindView(R.id.orderSn)
        TextView orderSn;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.createDate)
        TextView createDate;
        @BindView(R.id.goodsNum)
        TextView goodsNum;
        @BindView(R.id.fenxiaoFee)
        TextView fenxiaoFee;

        public HeadViewHolder(View inflate) {
            super(inflate);
            // Binding fills the @BindView fields through
            // SelfsaleAdapter$HeadViewHolder_ViewBinding, so the row layout must contain each of
            // those ids.
            ButterKnife.bind(this, inflate);
        }
    }
}
