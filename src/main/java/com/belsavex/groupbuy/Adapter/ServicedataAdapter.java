/*
 * Lists service data rows in a RecyclerView, one string map per row. Each user name and mobile
 * number is masked before it is shown, alongside the fenxiaoFee value, an avatar and an optional
 * level badge. Binding a row also sets a click handler on its layout that passes the row's uid to
 * the listener registered through setServiceClickListener, which must be set before any row is
 * clicked.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServicedataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<HashMap<String, String>> list=new ArrayList<HashMap<String, String>>();
    public ServicedataAdapter(Context context,
                              List<HashMap<String, String>> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context=context;
    }
    /**
     * Receives row clicks. Each click handler reads this field when the click happens, so setting
     * it after rows are bound still takes effect.
     */
    private ServiceClickListener serviceClickListener;
    // 创建一个回调接口
    public interface ServiceClickListener {
        /**
         * Called with the clicked view, a group code, a button label and the row's uid; this
         * adapter always sends the group "5" and one fixed label.
         */
        void onItemClick(View v, String group, String button, String id);
    }

    public void setServiceClickListener(ServiceClickListener serviceClickListener){
        this.serviceClickListener=serviceClickListener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_servicedata, parent, false);
        RecyclerView.ViewHolder holder = new HeadViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HashMap<String, String> map=list.get(position);
        // Name masking keeps the first character and, for three or more characters, the last: "A"
        // becomes "A*", "AB" becomes "A*", "ABCD" becomes "A*D", and an empty name is shown as is.
        switch (map.get("userName").length()){
            case 1:
                ((HeadViewHolder)holder).userName.setText(map.get("userName")+"*");
                break;
            case 2:
                String name = map.get("userName").substring(0, 1);
                ((HeadViewHolder)holder).userName.setText(name+"*");
                break;
            case 0:
                ((HeadViewHolder)holder).userName.setText(map.get("userName"));
                break;
            // However long the name, its middle collapses to a single star.
            default:
                String name1 = map.get("userName").substring(0, 1);
                String name2 = map.get("userName").substring(map.get("userName").length()-1, map.get("userName").length());
                ((HeadViewHolder)holder).userName.setText(name1+"*"+name2);
                break;
        }
        // Each group of eleven consecutive digits keeps its first three and last four, so
        // "12345678901" shows as "123****8901". A value with no such group is shown unchanged.
        String mobile = map.get("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        ((HeadViewHolder)holder).mobile.setText(mobile);
        ((HeadViewHolder)holder).fenxiaoFee.setText(map.get("fenxiaoFee"));
        Glide.with(context).load(map.get("avatar")).apply(RequestOptions.bitmapTransform(new CenterCrop())).into(((HeadViewHolder)holder).avatar);
        // String.valueOf turns a missing level into "null". Only "0" to "3" are handled: "0" hides
        // the badge, and 1 to 3 each show a different image.
        switch (String.valueOf(map.get("level"))) {
            case "0":
                ((HeadViewHolder)holder).level.setVisibility(View.GONE);
                break;
            case "1":
                ((HeadViewHolder)holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.vip));
                ((HeadViewHolder)holder).level.setVisibility(View.VISIBLE);
                break;
            case "2":
                ((HeadViewHolder)holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jxs));
                ((HeadViewHolder)holder).level.setVisibility(View.VISIBLE);
                break;
            case "3":
                ((HeadViewHolder)holder).level.setImageDrawable(context.getResources().getDrawable(R.mipmap.dls));
                ((HeadViewHolder)holder).level.setVisibility(View.VISIBLE);
                break;
        }
        ((HeadViewHolder)holder).autorela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // map is the one captured for this bind, so the click reports the uid of the row
                // as it was when bound.
                serviceClickListener.onItemClick(v,"5", "服务数据明细", map.get("uid").toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.userName)
        TextView userName;
        @BindView(R.id.level)
        ImageView level;
        @BindView(R.id.mobile)
        TextView mobile;
        @BindView(R.id.fenxiaoFee)
        TextView fenxiaoFee;
        @BindView(R.id.autorela)
        AutoRelativeLayout autorela;
        public HeadViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
