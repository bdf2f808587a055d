/*
 * Feeds a ListView with cart items that can no longer be bought, and lets the user open or delete
 * them. getView fills a recycled row with name, image and a status text in place of the price. It
 * also attaches listeners for opening the detail page and for the swipe-menu delete. Delete goes
 * through a confirm dialog and a server request, after which the hosting activity reloads the
 * cart; there is no selection or quantity handling here.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.order.ShopCartActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.ShopCartBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 失效商品
 */

public class ShopCartInvalidAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy.
     */
    private List<ShopCartBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public ShopCartInvalidAdapter(Context context, List<ShopCartBean> list) {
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
        // Position doubles as id, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;

        // Recycled rows reuse the holder from the tag. Each call resets every shown value and
        // listener so none carries over from the row's earlier position.
        if (view == null) {
            view = inflater.inflate(R.layout.item_cart_invalid, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ShopCartBean bean = list.get(position);

        holder.tv_name.setText(bean.getGoodsName());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Disk caching is off; the default goods image shows while loading and on error.
        Glide.with(context).load(bean.getGoodsPropertyImage()).apply(requestOptions).into(holder.iv_good);


        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog opens and the swipe menu closes immediately, before the user
                // answers.
                showOneDialog(position, bean.getId());
                holder.sml.quickClose();
            }
        });


        // 1：活动商品
        if (bean.getGoodsStatus() == 1) {
            // goodsStatus 1 shows the choose-again text; every other status, including 0, shows
            // the not-purchasable text.
            holder.tv_price.setText("活动商品，请重新选择");
        } else {
            holder.tv_price.setText("该商品不能购买");
        }


        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Always opens the plain detail path, never the reChoose variant used for
                // purchasable rows.
                Intent intent = new Intent();
                intent.setClass(context, WebviewActivity.class);
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId());
                intent.putExtra("type", "newPage");
                context.startActivity(intent);
            }
        });

        return view;
    }


    /**
     * Row views bound by ButterKnife from the item_cart_invalid layout; the fields stay
     * package-visible so the binding can set them.
     */
    public class ViewHolder {
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.sml)
        SwipeMenuLayout sml;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Same confirm dialog as the regular cart: cancel only dismisses, while confirm starts the
     * delete request and dismisses without waiting for the reply.
     */
    public void showOneDialog(final int positon, final int goodid) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(v);
        dialog.show();
        Button bt_true = (Button) v.findViewById(R.id.but_true);
        Button bt_false = (Button) v.findViewById(R.id.but_false);
        bt_true.setText("确定");
        TextView content = (TextView) v.findViewById(R.id.dialog_content);
        content.setText("确定删除该商品吗?");
        bt_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        bt_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteGoods(positon, goodid);
                dialog.dismiss();
            }
        });
    }


    private void deleteGoods(int position, int goodsId) {
        // Sends one id as JSON, e.g. id 7 gives {"goodsIds": [7]}, under an empty key to
        // registerpostJson.
        String ids = "[" + goodsId + "]";
        String rawString = "{\"goodsIds\": " + ids + "}";
        Map<String, Object> map = new HashMap<>();
        map.put("", rawString);
        HttpRequest.registerpostJson(context, map, MyApplication.PORT + "order-provider/api/order/shopping-cart/delete", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject jsonObject = JSON.parseObject(response);
                String status = jsonObject.getString("code");
                // Only code "200" with data true reloads the cart through the hosting
                // ShopCartActivity, so context must be that activity or the cast throws. data
                // false shows the server message, and other codes are ignored.
                if (status.trim().equals("200")) {
                    boolean data = jsonObject.getBoolean("data");
                    if (data) {
                        ((ShopCartActivity) context).getList();
                    } else {
                        CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                    }
                }
            }
        });
    }
}
