/*
 * Shows a ListView of inviter candidates, each row with a name, an "ID:"-prefixed code, an avatar
 * loaded by Glide and a bind button. getView fills the row from the InviterBean at its position.
 * Taps on the bind button go to the one OnItemClickListener held by the adapter, which receives
 * the tapped view and the row index.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Model.InviterBean;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.List;

public class BIndInviteAdapter extends BaseAdapter {

    private static String UID="uid";
    private List<InviterBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int level;
    private int uid;
    private Dialog dialog;
    private OnItemClickListener clickListener;


    /**
     * Stores a single listener; a later call replaces the earlier one. It has to be set before a
     * bind button is tapped, because the click handler calls it directly.
     */
    public void addOnItemCLickListener(OnItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }



    public BIndInviteAdapter(Context context, List<InviterBean> list, int level, int uid) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.level = level;
        this.uid = uid;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView==null){
            convertView=inflater.inflate(R.layout.item_bind_invite,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // A new handler is set on every bind so that a recycled row reports its current position,
        // not the one it was first created for.
        holder.tv_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onItemClick(view,position);
            }
        });
        holder.tv_name.setText(list.get(position).getName());
        holder.tv_id.setText("ID:"+list.get(position).getCode());
        // No disk caching: the avatar is fetched anew unless Glide still holds it in memory, and
        // the default goods image shows while it loads or if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(list.get(position).getAvatar())
                .apply(options)
                .into(holder.iv_head);



        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.tv_bind) TextView tv_bind;
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_id) TextView tv_id;
        @BindView(R.id.iv_head) ImageView iv_head;

        ViewHolder(View convertView){
            ButterKnife.bind(this,convertView);
        }
    }
}
