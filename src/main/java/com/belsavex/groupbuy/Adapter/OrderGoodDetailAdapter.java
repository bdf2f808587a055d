/*
 * Fills a list with the goods of one order, one row per entry of the OrderBean passed to the
 * constructor. getView reuses rows through a holder kept in the view tag, writes name, quantity,
 * spec, price and image, then uses the order status and per-goods flags to decide which of two
 * buttons show and what they say. The second button's click handler branches on that displayed
 * text, so the labels set in the status switch and the cases in the handler must match exactly.
 * Clicks start network calls (add to cart, after-sale check) or open screens through ARouter or
 * WebviewActivity, and JSON replies end in toasts, dialogs or new activities.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.aftersale.ApplyRefundGoodActivity;
import com.belsavex.groupbuy.Activity.order.OrderDetailStateActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderGoodDetailAdapter extends BaseAdapter {
    /**
     * The empty list is only a starting value; the constructor replaces it with the order's goods
     * list, which must not be null because getCount calls size on it.
     */
    private List<OrderBean.GoodsListBean> list=new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Order-level flags such as isPoints, assembleFlag and orderStatus are read from this bean on
     * every bind and every click, so one adapter serves exactly one order.
     */
    private OrderBean orderbean;

    public OrderGoodDetailAdapter(Context context, OrderBean orderbean) {
        this.list = orderbean.getGoodsList();
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.orderbean = orderbean;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable if the goods list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; the holder is stored as the tag
        // so later reuses skip the view lookups.
        if (convertView == null) {
            convertView=inflater.inflate(R.layout.item_order_good_detail,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners below can capture the goods entry of this row.
        final OrderBean.GoodsListBean bean=list.get(position);

        /***
         * 数据处理
         */
        holder.tv_name.setText(bean.getGoodsName());
        holder.tv_num.setText("x"+bean.getGoodsAmount());
        // The pattern always gives two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        holder.tv_content.setVisibility(View.VISIBLE);
        holder.tv_content.setText(bean.getGoodsSpec());
        // Points orders show the points cost with a points suffix, free goods hide the price, and
        // everything else shows a yuan price; getIsPoints must not return null since equals is
        // called on it.
        if (orderbean.getIsPoints().equals("1")){
            holder.tv_price.setText(bean.getPointsCost()+"积分");
        }else if (bean.getFreeGoods()==1){
            holder.tv_price.setVisibility(View.GONE);
        }else {
            holder.tv_price.setVisibility(View.VISIBLE);
            holder.tv_price.setText("¥"+df.format(bean.getGoodsPromotionPrice()));
        }

        //加载图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)   //加载过程中图片
                .error(R.mipmap.ic_good_default)      //加载失败图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Disk caching is off, so an image not held in memory is fetched again; the default goods
        // image shows while loading and on failure.
        Glide.with(context).load(bean.getGoodsCoverImg()).apply(options).into(holder.iv_good);

        // A new listener replaces the old one on every bind, so a recycled row always acts on its
        // current goods entry.
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an assembleFlag of "0" allows adding to the cart; any other value shows the
                // not-allowed toast.
                if (orderbean.getAssembleFlag().equals("0")){
                    addShopCart(bean.getGoodsId());
                }else {
                    CustomToast.INSTANCE.showToast(context, "此商品不可加入购物车");
                }
            }
        });

        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (((TextView) v).getText().toString()){
                    case "申请退款":
                        // The refund screen gets the goods entry's order id and the whole order's
                        // pay amount as a string.
                        ARouter
                                .getInstance()
                                .build("/aftersale/refund")
                                .withInt("order",bean.getOrderId())
                                .withString("money",orderbean.getPayAmount()+"")
                                .navigation();
                        break;
                    case "申请售后":
                        // The goods id is turned into a string and sent as the sku id of the
                        // after-sale check.
                        checkAftersale(bean.getOrderId(),bean.getGoodsId()+"");
                        break;
                    case "售后详情":
                        ARouter
                                .getInstance()
                                .build("/aftersale/after_sale_detail")
                                .withInt("id",bean.getRefundId())
                                .navigation();
                        break;
                }
            }
        });

        // Status 1 hides the whole button bar; 0 and 2 show only the cart button; 3 and 4 may also
        // show the second button. In 0, 2, 3 and 4 a points order hides the bar.
        switch (orderbean.getOrderStatus()){
            case 0:
                if (orderbean.getIsPoints().equals("1")){
                    holder.rl_but.setVisibility(View.GONE);
                }else {
                    holder.rl_but.setVisibility(View.VISIBLE);
                }
                holder.tv_2.setVisibility(View.GONE);
                // Group-buy and activity goods cannot be re-added to the cart, so their first
                // button is hidden; the else branch shows it again and sets its text.
                if (bean.getIsSpellGroupGoods().equals("1")||bean.getIsActiveGoods().equals("1")){
                    holder.tv_1.setVisibility(View.GONE);
                }else {
                    holder.tv_1.setVisibility(View.VISIBLE);
                    holder.tv_1.setText("加入购物车");
                }
                break;
            case 1:
                holder.rl_but.setVisibility(View.GONE);
                holder.tv_2.setVisibility(View.GONE);
                break;
            case 2:
                if (orderbean.getIsPoints().equals("1")){
                    holder.rl_but.setVisibility(View.GONE);
                }else {
                    holder.rl_but.setVisibility(View.VISIBLE);
                }
                if (bean.getIsSpellGroupGoods().equals("1")||bean.getIsActiveGoods().equals("1")){
                    holder.tv_1.setVisibility(View.GONE);
                }else {
                    holder.tv_1.setVisibility(View.VISIBLE);
                    holder.tv_1.setText("加入购物车");
                }
                holder.tv_2.setVisibility(View.GONE);
                break;
            case 3:
                if (orderbean.getIsPoints().equals("1")){
                    holder.rl_but.setVisibility(View.GONE);
                }else {
                    holder.rl_but.setVisibility(View.VISIBLE);
                }
                holder.tv_2.setVisibility(View.VISIBLE);
                if (bean.getIsSpellGroupGoods().equals("1")||bean.getIsActiveGoods().equals("1")){
                    holder.tv_1.setVisibility(View.GONE);
                }else {
                    holder.tv_1.setVisibility(View.VISIBLE);
                    holder.tv_1.setText("加入购物车");
                }
                holder.tv_2.setVisibility(View.VISIBLE);
                // A goods after-sale status of 1, 2, 3 or 4 sets the label that routes to the
                // detail screen by refundId; any other value offers a new after-sale request.
                if (bean.getAfterSealStatus()==1||bean.getAfterSealStatus()==2||bean.getAfterSealStatus()==3||bean.getAfterSealStatus()==4){
                    holder.tv_2.setText("售后详情");
                }else {
                    holder.tv_2.setText("申请售后");
                }
                break;
            case 4:
                if (orderbean.getIsPoints().equals("1")){
                    holder.rl_but.setVisibility(View.GONE);
                }else {
                    holder.rl_but.setVisibility(View.VISIBLE);
                }
                holder.tv_2.setVisibility(View.VISIBLE);
                if (bean.getIsSpellGroupGoods().equals("1")||bean.getIsActiveGoods().equals("1")){
                    holder.tv_1.setVisibility(View.GONE);
                }else {
                    holder.tv_1.setVisibility(View.VISIBLE);
                    holder.tv_1.setText("加入购物车");
                }
                if (bean.getAfterSealStatus()==1||bean.getAfterSealStatus()==2||bean.getAfterSealStatus()==3||bean.getAfterSealStatus()==4){
                    holder.tv_2.setVisibility(View.VISIBLE);
                    holder.tv_2.setText("售后详情");
                }else {
                    // In status 4, goods without their own after-sale status 1 to 4 get the
                    // request button only when the order-level after-sale status is 1; otherwise
                    // the second button is hidden.
                    if (orderbean.getAfterSealStatus()==1){
                        holder.tv_2.setVisibility(View.VISIBLE);
                        holder.tv_2.setText("申请售后");
                    }else {
                        holder.tv_2.setVisibility(View.GONE);
                    }
                }
                break;
        }

        // Tapping the row opens the goods page in WebviewActivity, with assembleFlag checked
        // before isXcxSpellGroupOrder; e.g. spuId 57 with both flags "0" opens
        // "/Goods/GoodDetail/57" without the extra group flag.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderbean.getAssembleFlag().equals("1")){
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", "/active_module/dragonHeadRaisingDay/goodsDetails_simple/" + bean.getSpuId());
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }else if (orderbean.getIsXcxSpellGroupOrder().equals("1")){
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", "/Goods/GoodDetail/" + bean.getSpuId());
                    intent.putExtra("type", "newPage");
                    intent.putExtra("isXxmGroupGood","1");
                    context.startActivity(intent);
                }else {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", "/Goods/GoodDetail/" + bean.getSpuId());
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }
            }
        });

        return convertView;
    }

    /**
     * The goods id is wrapped as JSON text, e.g. id 88 gives {"goodsIds": [88]}, and stored under
     * an empty key of the map passed to registerpostJson.
     */
    private void addShopCart(int i){
        String userInfo="{\"goodsIds\": ["+i+"]}";
        Map map = new HashMap();
        map.put("", userInfo);
        HttpRequest.registerpostJson(context, map, MyApplication.PORT + "order-provider/api/order/shopping-cart/add-list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String json, Exception e) {
                // The reply code is compared as trimmed text: "200" with data true is success,
                // "200" with data false shows the server message, "600" shows it in a dialog, and
                // any other code shows it as a toast.
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                if (jsonObject.getString("code").trim().equals("200")){
                    if (jsonObject.getBoolean("data")==true){
                        // After success the context is cast to OrderDetailStateActivity to call
                        // setBt, so this adapter must be created with that activity or the cast
                        // throws.
                        CustomToast.INSTANCE.showToast(context, "购物车添加成功");
                        ((OrderDetailStateActivity)context).setBt();
                    }else {
                        CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                    }
                }else  if (jsonObject.getString("code").trim().equals("600")){
                    showOneTip(jsonObject.getString("message"));
                }else {
                    CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * Shows the message in the dialog_tip_three layout with one button that only dismisses the
     * dialog.
     */
    public void showOneTip(String content) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tip_three, null);
        TextView tv_content =contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        dialog.setContentView(contentView);
        dialog.show();

        Button but_true = contentView.findViewById(R.id.but_true);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same single-button tip as showOneTip but built from the dialog_tip layout; the text is set
     * after the dialog is already shown.
     */
    public void showTidDialog(String content){
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        dialog.setContentView(contentView);
        dialog.show();

        Button but_true=contentView.findViewById(R.id.but_true);
        TextView tv_content=contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the order id and sku id to the after-sale check before any after-sale screen opens;
     * replies with a code other than "200" produce no visible result.
     */
    private void checkAftersale(int order,String sku){
        Map map = new HashMap();
        map.put("orderId", order);
        map.put("skuIdStr", sku);
        HttpRequest.registerpost(context, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundDelivery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String json, Exception e) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(json);
                if (jsonObject.getString("code").trim().equals("200")) {
                    // A missing or empty data field means the goods may proceed; any non-empty
                    // data is treated as a message to show.
                    if (jsonObject.getString("data") == null || jsonObject.getString("data").equals("")){
                        Intent intent = new Intent(context, ApplyRefundGoodActivity.class);
                        // The whole goods list of the order is sent, not just the tapped entry;
                        // the cast throws if the list's class is not Serializable.
                        intent.putExtra("list", (Serializable) list);
                        intent.putExtra("order",orderbean.getOrderNo());
                        context.startActivity(intent);
                    }else {
                        showTidDialog(jsonObject.getString("data"));
                    }
                }
            }
        });
    }

    /**
     * Field names match the ButterKnife binding class, which assigns them directly, so renaming a
     * field or id needs the binding changed too.
     */
    class ViewHolder {
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.rl_but)
        AutoLinearLayout rl_but;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
