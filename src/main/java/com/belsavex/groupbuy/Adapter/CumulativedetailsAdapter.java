/*
 * Lists customer purchase records, one string map per row, masking the phone number and name. Each
 * row shows an optional earnings line and level badge and lets the user copy the full number.
 * getView reuses rows through a ViewHolder filled by hand and stored as the tag, then reads fixed
 * keys from the map at that position. The mobile, name, yongjin and level values are used
 * directly, so each map must hold them. A click listener is attached on every bind and captures
 * that row's map.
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

import com.alibaba.fastjson.JSON;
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

public class CumulativedetailsAdapter extends BaseAdapter {
private List<HashMap<String,String>> list=new ArrayList<>();
private Context context;
private LayoutInflater inflater;


    public CumulativedetailsAdapter(Context context,List<HashMap<String,String>> list) {
       this.list=list;
       inflater=LayoutInflater.from(context);
       this.context=context;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // First use inflates the row, looks up fifteen views into a new holder and tags the view
        // with it. Recycled views reuse that holder.
        if (view==null) {
            view=inflater.inflate(R.layout.adapter_customer,null);
            holder=new ViewHolder();
            holder.text_name=(TextView)view.findViewById(R.id.text_name);
            holder.goodName=(TextView)view.findViewById(R.id.goodName);
            holder.createTime=(TextView)view.findViewById(R.id.createTime);
            holder.wechartNum=(TextView)view.findViewById(R.id.wechartNum);
            holder.payGoodsPrice=(TextView)view.findViewById(R.id.payGoodsPrice);
            holder.image_head=(CircleImageView)view.findViewById(R.id.image_head);
            holder.image=(ImageView)view.findViewById(R.id.image);
            holder.level=(ImageView)view.findViewById(R.id.level);
            holder.autolin=(AutoLinearLayout)view.findViewById(R.id.autolin);
            holder.type=(TextView)view.findViewById(R.id.type);
            holder.img_sy=(ImageView)view.findViewById(R.id.img_sy);
            holder.yougjin=(TextView)view.findViewById(R.id.yougjin);
            holder.fuzhi=(AutoLinearLayout)view.findViewById(R.id.fuzhi);
            holder.auto_gid=(AutoRelativeLayout)view.findViewById(R.id.auto_gid);
            holder.autorela=(AutoRelativeLayout)view.findViewById(R.id.autorela);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }

        // Options shared by the avatar and goods image loads: the same placeholder and error
        // image, and no disk cache.
        RequestOptions options=new RequestOptions().placeholder(R.mipmap.kong_shoptu).error(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        HashMap<String,String> map=list.get(i);
        // Hide the middle four digits of an 11-digit number
        String mobile=map.get("mobile").replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        // Example: 12345678901 is shown as 123****8901. Text with no run of eleven digits passes
        // through unchanged.
        holder.wechartNum.setText("微信号："+mobile);
        // Name masking by length: an empty name stays empty, one character gets a star appended,
        // two keep only the first plus a star, and longer names keep the first and last with one
        // star between, so abcde becomes a*e.
        switch (map.get("name").length()){
            case 0:
                holder.text_name.setText(map.get("name"));
                break;
            case 1:
                holder.text_name.setText(map.get("name")+"*");
                break;
            case 2:
                String text=map.get("name").substring(0,1);
                holder.text_name.setText(text+"*");
                break;
            default:
                String text1=map.get("name").substring(0,1);
                String textion=map.get("name").substring(map.get("name").length()-1,Integer.valueOf(map.get("name").length()));
                holder.text_name.setText(text1+"*"+textion);
                break;

        }


                // String.valueOf turns a missing isDirect into the text null, which is not 0, so
                // autorela is then shown.
                if (String.valueOf(map.get("isDirect")).equals("0")) {
                    holder.autorela.setVisibility(View.GONE);
                } else {
                    holder.autorela.setVisibility(View.VISIBLE);
                }
        holder.createTime.setText(map.get("createTime"));
        holder.payGoodsPrice.setText(map.get("payGoodsPrice"));
        // Double.valueOf throws on missing or non-numeric yongjin. Only a positive amount shows
        // the earnings line, with a plus sign and an icon chosen by whether type equals one fixed
        // label.
        if (Double.valueOf(map.get("yongjin"))>0){
            holder.autolin.setVisibility(View.VISIBLE);
                holder.yougjin.setText("+"+map.get("yongjin"));
            holder.type.setText(map.get("type"));
            if (map.get("type").equals("推广收益")){
                holder.img_sy.setImageDrawable(context.getResources().getDrawable(R.mipmap.tgsy_tu));
            }else{
                holder.img_sy.setImageDrawable(context.getResources().getDrawable(R.mipmap.fuwushouyi_tu));
            }
        }else{
            holder.autolin.setVisibility(View.GONE);
        }
        // An empty level hides the badge. Otherwise level is parsed as a JSON object whose value
        // field picks the badge: 1 hides it, and 2 to 4 each show one icon. Any other value falls
        // through the switch without touching the badge.
        if (map.get("level").equals("")){
            holder.level.setVisibility(View.GONE);
        }else{
            String value= JSON.parseObject(map.get("level")).getString("value");
            switch (value){
                case "1":
                    holder.level.setVisibility(View.GONE);
                    break;
                case "2":
                    holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.shopowner_tu));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.yxdz_tu));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    holder.level.setImageDrawable(context.getResources().getDrawable(R.mipmap.jptgs_tu));
                    holder.level.setVisibility(View.VISIBLE);
                    break;
            }
        }

        Glide.with(context).load(map.get("avatar")).apply(options).into(holder.image_head);

        // isPersonal equal to 1 shows a fixed image and fixed goods text. Any other value,
        // including a missing one, shows goodName and loads goodsImage.
        if (String.valueOf(map.get("isPersonal")).equals("1")){
            holder.image.setImageDrawable(context.getResources().getDrawable(R.mipmap.yssptb_tu));
            holder.goodName.setText("商品");
        }else{
            holder.goodName.setText(map.get("goodName"));
            Glide.with(context).load(map.get("goodsImage")).apply(options).into(holder.image);
        }
        // A new listener replaces the old one on each bind, so a recycled row copies its current
        // number. It copies the unmasked mobile as a plain-text clip and then shows a toast.
        holder.fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager manager=(ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data=ClipData.newPlainText("Label",map.get("mobile"));
                manager.setPrimaryClip(data);
                CustomToast.INSTANCE.showToast(context,"复制成功");
            }
        });

        return view;
    }
    /**
     * Filled once per inflated row and kept as that view's tag.
     */
    class ViewHolder {
        TextView text_name;
        TextView goodName;
        TextView createTime;
        TextView wechartNum;
        TextView payGoodsPrice;
        CircleImageView image_head;
        ImageView image;
        ImageView level;
        AutoLinearLayout autolin;
        TextView type;
        TextView yougjin;
        ImageView img_sy;
        AutoRelativeLayout auto_gid;
        AutoRelativeLayout autorela;
        AutoLinearLayout fuzhi;
    }
}
