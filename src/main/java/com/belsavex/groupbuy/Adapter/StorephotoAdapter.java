/*
 * Drives a photo-picker grid: one tile per picked image (map key imagepath), plus a trailing add
 * tile while there are fewer than nine photos. getItemCount and getItemViewType decide whether the
 * add tile exists, onCreateViewHolder picks the holder class from the type, and onBindViewHolder
 * routes each holder to setgrouppeople or setadd. Taps go to the listener interfaces the host
 * sets.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Holder.ViewHolderstore;
import com.belsavex.groupbuy.Holder.ViewHolderstore_1;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StorephotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * These values match the literals returned by getItemViewType: -1 for a photo tile and 0 for
     * the add tile.
     */
    private final int VIEW_LAYOUT_BANNERs = -1;//数组数据
    private final int VIEW_LAYOUT = 0;//添加按钮
    private onClickMyTextViewstatus onClickMyTextViewstatus;
    private onClickMyTextViewclose onClickMyTextViewclose;
    private SharedPreferencesHelper shared;
    private List<HashMap<String, String>> lists = new ArrayList<>();


    //点击添加图片
    public void setOnClickMyTextView(StorephotoAdapter.onClickMyTextView onClickMyTextView) {
        // Must be set before the add tile is tapped, since setadd calls it without a null check.
        this.onClickMyTextView = onClickMyTextView;
    }


    public void setOnClickMyTextViewclose(StorephotoAdapter.onClickMyTextViewclose onClickMyTextViewclose) {
        // Needed before any close button on a photo tile is tapped.
        this.onClickMyTextViewclose = onClickMyTextViewclose;
    }

    public void setOnClickMyTextViewstatus(StorephotoAdapter.onClickMyTextViewstatus onClickMyTextViewstatus) {
        this.onClickMyTextViewstatus = onClickMyTextViewstatus;
    }

    private StorephotoAdapter.onClickMyTextView onClickMyTextView;

    public StorephotoAdapter(Context context, List<HashMap<String, String>> lists) {
        this.context = context;
        this.lists = lists;
        shared = new SharedPreferencesHelper(context, "jumigroup");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//相当于以前的BaseAdapter中getView里面创建view和防止viewHolder
        // Both holder types inflate the same item_storephoto layout. Only the holder class
        // differs, and onBindViewHolder branches on that class.
        if (viewType == VIEW_LAYOUT_BANNERs) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_storephoto, parent, false);
            ViewHolderstore viewHolderOne = new ViewHolderstore(itemView);
            return viewHolderOne;//填充数据的方法，返回viewHolder被onBindViewHolder接收到
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_storephoto, parent, false);
        ViewHolderstore_1 viewHolderOne = new ViewHolderstore_1(itemView);
        return viewHolderOne;//填充数据的方法，返回viewHolder被onBindViewHolder接收到
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {//绑定ViewHolder到对应postion下的View上的

        if (holder instanceof ViewHolderstore) {
            //根据类型适配到正确的adapter中
            setgrouppeople((ViewHolderstore) holder, position);//判断是图片还是添加按钮
        } else {
            //根据类型适配到正确的adapter中
            setadd((ViewHolderstore_1) holder, position);//判断是图片还是添加按钮
        }

    }

    private void setadd(final ViewHolderstore_1 holder, int position) {

        holder.closephoto.setVisibility(View.GONE);

        holder.imgphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the tapped image view to the host; this adapter does not add a photo
                // itself.
                onClickMyTextView.myTextViewClick(holder.imgphoto);
            }
        });

    }


    private void setgrouppeople(final ViewHolderstore holder, final int position) {

        // Shown explicitly because the layout shared by both tile types carries the close button.
        holder.closephoto.setVisibility(View.VISIBLE);

        //方法一:使用RequestOption   Glide中所有的构建方法都是使用新值改变该对象,然后return本身来实现的,这意味着设计师对象可以一次性构建复杂的
        Glide.with(context)
                .load(lists.get(position).get("imagepath"))
                .apply(RequestOptions.bitmapTransform(new CenterCrop()))
                .into(holder.imgphoto);

        //删除图片
        holder.closephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time. After removing a photo, the host
                // has to rebind the tiles, for example with notifyDataSetChanged, so later taps
                // report current positions.
                onClickMyTextViewclose.myTextViewClickclose(holder.closephoto, position);
            }
        });
    }


    //判断是当前布局是添加按钮还是数据
    @Override
    public int getItemViewType(int position) {
        // With nine photos, every position is a photo tile. Otherwise the slot just past the last
        // photo is the add tile: with 3 photos, position 3 returns 0 and positions 0 to 2 return
        // -1.
        if (lists.size() == 9) {
            return -1;
        } else if (position == lists.size()) { //位置等于数据的长度时候,就说明是最后一个添加应该显示的布局
            return VIEW_LAYOUT;
        } else {
            return -1;
        }

    }

    //返回要显示的条目的个数
    @Override
    public int getItemCount() {
        // With 3 photos this gives 4 items and with 9 it gives 9. An empty list gives one item,
        // the add tile alone.
        if (lists.size() == 9) {
            return 9;
        } else {
            return lists.size() + 1;//因为循环的另外添加了按钮的类型，所以ItemCout需要添加一格
        }

    }


    public interface onClickMyTextView {
        void myTextViewClick(View v);
    }

    public interface onClickMyTextViewclose {
        void myTextViewClickclose(View v, int position);
    }

    public interface onClickMyTextViewstatus {
        void myTextViewClickstatus(View v, int postion);
    }

}
