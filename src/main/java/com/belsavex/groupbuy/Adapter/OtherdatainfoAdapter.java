/*
 * Shows a list of order records, each a string map, as RecyclerView rows built from
 * item_otherdatainfo. onCreateViewHolder inflates a row and wraps it in a HeadViewHolder whose
 * views ButterKnife binds. onBindViewHolder reads the map at the row's position, masks the user
 * name and mobile, fills the text fields, loads the goods image with Glide and picks a level
 * badge. The type string passed to the constructor is shared by every row and only chooses the
 * label of the type field.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OtherdatainfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This empty list is replaced in the constructor by the caller's list, which is kept by
     * reference, so later edits to that list are what getItemCount and onBindViewHolder see.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Compared with "4" in onBindViewHolder; every other value selects the second label.
     */
    private String type;

    public OtherdatainfoAdapter(Context context, List<HashMap<String, String>> l, String type) {
        list = l;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type=type;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the root's layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_otherdatainfo, parent, false);
        return new OtherdatainfoAdapter.HeadViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        HashMap<String, String> entity = list.get(position);
        // Masks the user name by length. An empty name is shown as is, and one character gets a
        // trailing star ("A" becomes "A*").
        switch (((String) entity.get("userName")).length()) {
            case 0:
                ((HeadViewHolder) holder).userName.setText((String) entity.get("userName"));
                break;
            case 1:
                ((HeadViewHolder) holder).userName.setText( entity.get("userName")+"*");
                break;
            // Two characters keep only the first one: "AB" becomes "A*".
            case 2:
                String name2 = entity.get("userName").substring(0, 1) ;
                ((HeadViewHolder) holder).userName.setText(name2+"*");
                break;
            // Three or more characters keep the first and last with one star between, whatever the
            // length: "ABCD" becomes "A*D".
            default:
                String name3 = entity.get("userName").substring(0, 1)  ;
                String name1 = entity.get("userName").substring(entity.get("userName").length()-1, entity.get("userName").length()) ;
                ((HeadViewHolder) holder).userName.setText( name3+"*"+name1);
                break;
        }

        String phone = entity.get("mobile");
        // Replaces digits four to seven of each run of eleven digits, so "12345678901" becomes
        // "123****8901". A value with no eleven-digit run is shown unchanged.
        String Phone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        //账号
        ((HeadViewHolder) holder).mobile.setText("账号：" + Phone);
        ((HeadViewHolder) holder).orderSum.setText(entity.get("orderSum"));
        ((HeadViewHolder) holder).orderSn.setText("订单编号：" + entity.get("orderSn"));
        ((HeadViewHolder) holder).fenxiaoFee.setText(entity.get("fenxiaoFee"));
        ((HeadViewHolder) holder).goodsName.setText(entity.get("goodsName"));
        ((HeadViewHolder) holder).goodsNum.setText(entity.get("goodsNum"));
        ((HeadViewHolder) holder).createDate.setText(entity.get("createDate"));
        // The label depends on the adapter-wide type, not on the row's map, so all rows of one
        // adapter show the same label.
        if(type.equals("4")){
            ((HeadViewHolder) holder).type.setText("差价：");
        }else {
            ((HeadViewHolder) holder).type.setText("服务费：");
        }

        // Glide binds the request to context and center-crops the image into the view. Loading
        // into a reused holder replaces that view's earlier request.
        Glide.with(context)
                .load(entity.get("goodsImage"))
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(((HeadViewHolder) holder).goodsImage);

        // level "0" hides the badge, "1"-"3" show the matching level icon
        switch (String.valueOf(entity.get("level"))) {
            // String.valueOf turns a missing level into the text "null", which matches none of the
            // cases below.
            case "0":
                ((HeadViewHolder) holder).level.setVisibility(View.GONE);
                break;
            case "1":
                ((HeadViewHolder) holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.vip));
                ((HeadViewHolder) holder).level.setVisibility(View.VISIBLE);
                break;
            case "2":
                ((HeadViewHolder) holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jxs));
                ((HeadViewHolder) holder).level.setVisibility(View.VISIBLE);
                break;
            case "3":
                ((HeadViewHolder) holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.dls));
                ((HeadViewHolder) holder).level.setVisibility(View.VISIBLE);
                break;
        }
    }


    public int getItemCount() {
        return list.size();
    }

    /**
     * Inner holder whose fields are package-visible, so the separate binding class can assign and
     * clear them.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goodsImage)
        ImageView goodsImage;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.level)
        ImageView level;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.orderSn)
        TextView orderSn;
        @BindView(R.id.orderSum)
        TextView orderSum;
        @BindView(R.id.createDate)
        TextView createDate;
        @BindView(R.id.fenxiaoFee)
        TextView fenxiaoFee;
        @BindView(R.id.goodsNum)
        TextView goodsNum;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.type)
        TextView type;

        public HeadViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; every listed id must exist in
            // item_otherdatainfo or binding throws.
            ButterKnife.bind(this, view);

        }
    }





}
