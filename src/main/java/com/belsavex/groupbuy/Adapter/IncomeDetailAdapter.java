/*
 * Shows income entries in a RecyclerView, one row per map, with amount, creation time and remark
 * text taken as given. Every row uses the same layout and holder, whose views ButterKnife fills
 * in, and the amount's color is reset on each bind from the entry's "type".
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HashMap<String, String>> list =new ArrayList<HashMap<String, String>>();
    private Context context;
    private LayoutInflater inflater;
    private final int HEAD_VIEW = 1;
    private final int COMMON_VIEW = 2;

    public IncomeDetailAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // viewType is not consulted, and getItemViewType is not overridden, so every row gets this
        // layout.
        itemView = LayoutInflater.from(context).inflate(R.layout.item_incomedetail, parent, false);
        return new HeadViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both color branches are needed because holders are reused: without the else, a row that
        // was once red would stay red for a later entry of another type.
        final HashMap<String, String> map = list.get(position);
        ((HeadViewHolder) holder).text_money.setText(map.get("amount"));
        ((HeadViewHolder) holder).createTime.setText(map.get("createTime"));
        ((HeadViewHolder) holder).remark.setText(map.get("remark"));
        // type "1" is shown in red
        if(map.get("type").equals("1")){
            ((HeadViewHolder) holder).text_money.setTextColor(Color.parseColor("#FF1E1E"));
        }else{
            ((HeadViewHolder) holder).text_money.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    // fields are bound by IncomeDetailAdapter$HeadViewHolder_ViewBinding
    class HeadViewHolder extends RecyclerView.ViewHolder {
        TextView text_money;
        TextView remark;
        TextView createTime;
        public HeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
