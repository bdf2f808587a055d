/*
 * Shows a RecyclerView list of image URLs and loads each one into a center-cropped ImageView with
 * Glide. onCreateViewHolder inflates a row, whose HeadViewHolder binds detailImg through
 * ButterKnife; onBindViewHolder then loads the URL at that position. The adapter keeps the
 * caller's list, so item count and contents follow it.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

public class StoredetailsimgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<String> list = new ArrayList<>();


    public StoredetailsimgAdapter(Context context, List<String> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//相当于以前的BaseAdapter中getView里面创建view和防止viewHolder
        // Inflates with the parent so layout params apply, but with attachToRoot false because
        // RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_storedetails_img, parent, false);
        HeadViewHolder myViewHolder = new HeadViewHolder(itemView);
        return myViewHolder;//填充数据的方法，返回viewHolder被onBindViewHolder接收到
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {//绑定ViewHolder到对应postion下的View上的
        // CenterCrop scales the image to fill the view and crops the overflow. The cast holds
        // because onCreateViewHolder only ever creates HeadViewHolder.
        Glide.with(context).load(list.get(position))
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(((HeadViewHolder) holder).detailImg);
    }

    @Override
    public int getItemCount() {
        return list.size();//返回要显示的条目的个数
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.detailImg)
        ImageView detailImg;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // Fills detailImg through the generated binding; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
