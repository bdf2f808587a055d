/*
 * Binds a list of string maps, one per earnings record, to rows of a BaseAdapter list, and reuses
 * inflated rows through a ViewHolder kept in each row's tag. getView masks the name and the mobile
 * value. It picks an icon from the type string and a label and colour from the status string, then
 * loads the goods image and avatar with Glide without disk caching. Each row's copy area puts the
 * unmasked mobile value on the system clipboard. The constructor keeps the caller's list by
 * reference, so later changes to that list show up on the next getView.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReceivedAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so a null argument leaves the
     * adapter with a null list.
     */
    private List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    private LayoutInflater inflater;
    public ReceivedAdapter(Context context, List<HashMap<String, String>> list) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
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
        // The position doubles as the item ID, so an ID belongs to a slot and not to a record once
        // the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means there is no recycled row, so the layout is inflated and every child is
        // looked up once and cached in the tag; recycled rows skip the lookups and only rebind.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_received, null);
            holder = new ViewHolder();
            holder.text_name = view.findViewById(R.id.text_name);
            holder.goodName = view.findViewById(R.id.goodName);
            holder.createTime = view.findViewById(R.id.createTime);
            holder.image = view.findViewById(R.id.image);
            holder.image_head = view.findViewById(R.id.image_head);
            holder.type = view.findViewById(R.id.type);
            holder.yongjin = view.findViewById(R.id.yongjin);
            holder.status = view.findViewById(R.id.status);
            holder.wechartNum = view.findViewById(R.id.wechartNum);
            holder.img_sy = view.findViewById(R.id.img_sy);
            holder.level = view.findViewById(R.id.level);
            holder.fuzhi = view.findViewById(R.id.fuzhi);
            holder.autorela = view.findViewById(R.id.autorela);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Placeholder and error show the same image, and DiskCacheStrategy.NONE keeps loaded
        // images out of Glide's disk cache.
        RequestOptions requestOptions=new RequestOptions()
                .placeholder(R.mipmap.kong_shoptu)
                .error(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        final HashMap<String, String> map = list.get(i);

        String name="";
        // Masks the name by its length: "" shows as "", "A" as "A*", "AB" as "A*", and "Lee" as
        // "L*e", keeping only the first and last characters. The map must hold a name, because a
        // null value throws here.
        switch (((String) map.get("name")).length()) {
            case 0:
                name = (String) map.get("name");
                holder.text_name.setText(name);
                break;
            case 1:
                name = (String) map.get("name")+"*";
                holder.text_name.setText(name);
                break;
            case 2:
                name = ((String) map.get("name")).substring(0, 1) +"*";
                holder.text_name.setText(name);
                break;
            default:
                name = ((String) map.get("name")).substring(0, 1) + "*" + ((String) map.get("name")).substring(((String) map.get("name")).length() - 1, ((String) map.get("name")).length());
                holder.text_name.setText(name);
                break;
        }

        // String.valueOf turns a missing isDirect into "null", which is not "0", so only an
        // explicit "0" hides the layout and every other value shows it.
        if(String.valueOf(map.get("isDirect")).equals("0")){
            holder.autorela.setVisibility(View.GONE);
        }else{
            holder.autorela.setVisibility(View.VISIBLE);

        }
        holder.createTime.setText((String) map.get("createTime"));
        holder.type.setText((String) map.get("type"));

        // Only these three type strings set an icon, so the comparisons must match the server text
        // exactly.
        if (((String) map.get("type")).equals("服务收益")){
            holder.img_sy.setImageDrawable(context.getResources().getDrawable(R.mipmap.ptjl_tu));
        }else if (((String) map.get("type")).equals("推广收益")){
            holder.img_sy.setImageDrawable(context.getResources().getDrawable(R.mipmap.tgsy_tu));
        }else if (((String) map.get("type")).equals("拉新收益")){
            holder.img_sy.setImageDrawable(context.getResources().getDrawable(R.mipmap.lxsy_tu));
        }


        // Replaces a run of eleven digits with its first three, four asterisks and its last four,
        // so "13812345678" becomes "138****5678". A value with no such run is left unchanged.
        String mobile = ((String) map.get("mobile")).replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");//手机号加密
        holder.yongjin.setText((String) map.get("yongjin"));
        // Maps three status strings to display text and colours; String.valueOf turns a missing
        // status into "null", which matches no case.
        switch (String.valueOf(map.get("status"))){
            case"已结算":
                holder.status.setTextColor(context.getResources().getColor(R.color.color999999));
                holder.status.setText("已到账");
                break;
            case"未结算":
                holder.status.setTextColor(context.getResources().getColor(R.color.color333333));
                holder.status.setText("待到账");
                break;
            case"失效":
                holder.status.setTextColor(context.getResources().getColor(R.color.color999999));
                holder.status.setText("已失效");
                break;
        }

        holder.wechartNum.setText("微信号：" + mobile);

        // When isPersonal is "1", the row shows a fixed local image and a generic label instead of
        // the record's goods name and image.
        if (String.valueOf(map.get("isPersonal")).equals("1")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.mipmap.yssptb_tu));
            holder.goodName.setText("商品");
        } else {
            holder.goodName.setText((String) map.get("goodsName"));
            Glide.with(context).load((String) map.get("goodsImage")).apply(requestOptions).into(holder.image);
        }

        Glide.with(context).load((String) map.get("avatar")).apply(requestOptions).into(holder.image_head);

        // A new listener is attached on each bind so that it captures this row's map; it copies
        // the unmasked mobile value, not the masked text shown in wechartNum.
        holder.fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", (String) map.get("mobile"));
                mClipboardManager.setPrimaryClip(mClipData);
                CustomToast.INSTANCE.showToast(context,"复制成功");
            }
        });

        return view;
    }

    /**
     * Caches a row's child views so that getView runs findViewById only when a row is first
     * inflated.
     */
    class ViewHolder {
        TextView text_name;
        TextView goodName;
        TextView createTime;
        TextView wechartNum;
        TextView type;
        TextView status;
        TextView yongjin;
        ImageView image;
        ImageView level;
        CircleImageView image_head;
        ImageView img_sy;
        AutoLinearLayout fuzhi;
        AutoRelativeLayout autorela;

    }
}
