/*
 * Lists customer records, each a string map, as RecyclerView rows from item_pagecustomer. Each row
 * is bound through a HeadViewHolder filled by ButterKnife. onBindViewHolder masks the nickname and
 * mobile, prefixes the mobile and register time with labels, loads the avatar with Glide, and
 * shows or hides a level badge from xxmLevel. No state is shared between rows except the context
 * and the list.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PagecustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Overwritten by the constructor with the caller's list itself, so that list's size and order
     * drive the rows.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public PagecustomerAdapter(Context context, List<HashMap<String, String>> l) {
        list = l;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against parent without attaching, leaving RecyclerView to add the row while the
        // root's layout params still apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_pagecustomer, parent, false);
        return new HeadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        HashMap<String, String> entity = list.get(position);
        // Masks the nickname by length. Empty is shown unchanged, and one character becomes that
        // character plus "*".
        switch (((String) entity.get("nickname")).length()) {
            case 0:
                ((HeadViewHolder) holder).nickname.setText((String) entity.get("nickname"));
                break;
            case 1:
                ((HeadViewHolder) holder).nickname.setText( entity.get("nickname")+"*");
                break;
            // Two characters keep only the first: "AB" becomes "A*".
            case 2:
                String name2 = entity.get("nickname").substring(0, 1) ;
                ((HeadViewHolder) holder).nickname.setText(name2+"*");
                break;
            // Three or more keep the first and last characters around a single star, so "ABCDE"
            // becomes "A*E".
            default:
                String name3 = entity.get("nickname").substring(0, 1)  ;
                String name1 = entity.get("nickname").substring(entity.get("nickname").length()-1, entity.get("nickname").length()) ;
                ((HeadViewHolder) holder).nickname.setText( name3+"*"+name1);
                break;
        }


        String phone = entity.get("mobile");
        // Masks digits four to seven of each eleven-digit run: "12345678901" becomes
        // "123****8901". Shorter digit strings pass through unchanged.
        String Phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        //微信号
        ((HeadViewHolder) holder).mobile.setText("微信号：" + Phone);
        //时间
        ((HeadViewHolder) holder).registTime.setText("时间："+entity.get("registTime"));
        //用户头像
        Glide.with(context)
                .load(entity.get("avatar"))
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(((HeadViewHolder) holder).avatar);

        // xxmLevel "0" hides the badge, "1"-"3" show the matching level icon
        switch (String.valueOf(entity.get("xxmLevel"))) {
            // A missing xxmLevel becomes "null" through String.valueOf and matches no case.
            case "0":
                ((HeadViewHolder) holder).xxmLevel.setVisibility(View.GONE);
                break;
            case "1":
                ((HeadViewHolder) holder).xxmLevel.setImageDrawable(context.getResources().getDrawable(R.mipmap.vip));
                ((HeadViewHolder) holder).xxmLevel.setVisibility(View.VISIBLE);
                break;
            case "2":
                ((HeadViewHolder) holder).xxmLevel.setImageDrawable(context.getResources().getDrawable(R.mipmap.jxs));
                ((HeadViewHolder) holder).xxmLevel.setVisibility(View.VISIBLE);
                break;
            case "3":
                ((HeadViewHolder) holder).xxmLevel.setImageDrawable(context.getResources().getDrawable(R.mipmap.dls));
                ((HeadViewHolder) holder).xxmLevel.setVisibility(View.VISIBLE);
                break;
        }
    }


    public int getItemCount() {
        return list.size();
    }

    /**
     * Non-static inner holder; its fields stay package-visible so the binding class can write
     * them.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.xxmLevel)
        ImageView xxmLevel;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.registTime)
        TextView registTime;

        public HeadViewHolder(View view) {
            super(view);
            // Binds the annotated fields from view; a missing id in item_pagecustomer makes this
            // throw.
            ButterKnife.bind(this, view);

        }
    }





}
