/*
 * Shows a RecyclerView of money amounts, each row backed by a map whose "money" text is displayed
 * and whose "istrue" flag picks one of two styles. In the "true" style the text is white on one
 * background, and otherwise it is red on the other. Every position uses the same row layout and
 * holder. A tap on a row's container goes to the listener given to setOnItemClickListener with the
 * row's index.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavex.groupbuy.R;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HashMap<String, String>> list = new ArrayList<>();
    private Context context;
    private final int HEAD_VIEW = 0x0001;
    private final int COMMON_VIEW = 0x0002;
    /**
     * Must be set before any row is tapped, because the row click handler calls it without a
     * check.
     */
    private MoneyAdapter.onItemClickListener onItemClickListener;
    public void setOnItemClickListener(MoneyAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * The caller's list is kept by reference, so changes the caller makes to it appear once the
     * adapter is notified.
     */
    public MoneyAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }
    private LayoutInflater inflater;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Inflating against the parent without attaching lets the parent's layout params apply
        // while RecyclerView adds the view itself.
        view = LayoutInflater.from(context).inflate(R.layout.item_money, parent, false);
        // The same holder type is returned for every viewType, which the cast in onBindViewHolder
        // depends on.
        return new MoneyAdapter.HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HashMap<String, String> hashMap = list.get(position);

        final HeadViewHolder headholder = (HeadViewHolder) holder;

        headholder.autolinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position from the most recent bind of this row.
                onItemClickListener.onItemClick(view, position);
            }
        });
        headholder.text_money.setText(hashMap.get("money"));
        // Each map needs an "istrue" entry, because a missing key makes get return null and equals
        // then throws. For example, {"money":"50","istrue":"true"} shows 50 in white on the first
        // drawable, and "false" shows it in red on the second.
        if (hashMap.get("istrue").equals("true")) {
            headholder.text_money.setTextColor(Color.parseColor("#FFFFFF"));
            headholder.text_Y.setTextColor(Color.parseColor("#FFFFFF"));
            headholder.autolinear.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.radius_e71217_11));
        } else {
            headholder.text_Y.setTextColor(Color.parseColor("#F6112C"));
            headholder.text_money.setTextColor(Color.parseColor("#F6112C"));
            headholder.autolinear.setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.radius_dfdfdf_21));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are filled by ButterKnife in the constructor through the generated binding class.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_money)
        TextView text_money;
        @BindView(R.id.autolinear)
        AutoLinearLayout autolinear;

        @BindView(R.id.text_Y)
        TextView text_Y;
        public HeadViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
