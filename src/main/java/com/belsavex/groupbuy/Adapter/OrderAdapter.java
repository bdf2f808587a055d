/*
 * Renders a list of orders, one row per OrderBean, and turns the row's buttons into order actions.
 * getView sets the status label and the text, colour and visibility of three buttons and a more
 * icon from the order status, its after-sale status and its comment flag. Each button's click
 * handler switches on the button's own current text, so a label is also the key for its action.
 * Actions either navigate through ARouter or an Intent, or open a confirmation dialog whose
 * confirm button posts to the order service. After a cancel, delete or receipt confirmation
 * succeeds, the owning fragment's setPage is called. The more icon opens a popup with invoice,
 * after-sale and delete entries.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.aftersale.ApplyRefundGoodActivity;
import com.belsavex.groupbuy.Activity.order.AllOrderActivity;
import com.belsavex.groupbuy.Activity.order.OrderListFragment;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.view.ChildListView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list, so rows always read that same list
     * object; changes to it appear once notifyDataSetChanged is called.
     */
    private List<OrderBean> list = new ArrayList<>();
    private Context context;
    /**
     * Its setPage runs after a cancel, delete or receipt confirmation succeeds.
     */
    private OrderListFragment fragment;
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Holds the most recently opened more-menu popup. The popup's listeners read this field when
     * clicked, so they dismiss whichever popup was created last.
     */
    private PopupWindow popupWindow;

    public OrderAdapter(Context context, List<OrderBean> datas, OrderListFragment fragment) {
        this.list = datas;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragment = fragment;
        this.countDownCounters = new SparseArray<>();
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
        // Ids are just row positions, so an order's id changes when orders are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View v;
        // Rows are recycled. A new row is inflated and bound once, and a reused row gets its
        // holder back from the tag, so every view property below must be set for each status or
        // the previous order's state stays visible.
        if (convertView == null) {
            // Inflating with a null parent means the layout parameters on the item layout's root
            // are not applied.
            v = inflater.inflate(R.layout.item_order, null);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }
        final OrderBean bean = list.get(position);
        final List<OrderBean.GoodsListBean> goodList = bean.getGoodsList();
        // A fresh goods adapter is built on every bind, so the nested list always shows this
        // order's goods.
        holder.childListView.setAdapter(new OrderGoodAdapter(context, goodList));
        // The order status picks the labels: 0 canceled, 1 awaiting payment, 2 awaiting shipment,
        // 3 awaiting receipt, 4 finished. Any other value matches no case, and the row keeps
        // whatever labels and visibility its previous use left.
        switch (bean.getOrderStatus()) {
            case 0://已取消
                holder.tv_state.setText("已取消");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_2.setText("删除订单");
                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                // On a canceled order, after-sale status 2 changes the first button from adding to
                // the cart to showing after-sale details.
                if (bean.getAfterSealStatus() == 2) {
                    holder.tv_1.setText("售后详情");
                } else {
                    holder.tv_1.setText("加入购物车");
                }
                break;
            case 1://等待买家付款
                holder.tv_state.setText("待付款");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_2.setText("取消支付");
                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                holder.tv_1.setText("去支付");
                break;
            case 2://待发货
                holder.tv_state.setText("待发货");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.VISIBLE);
                holder.tv_3.setText("申请退款");
                // An invoice id of 0 shows the apply label. Any other id shows the view label,
                // whose handler opens the invoice with that id.
                if (bean.getInvoiceId() == 0) {
                    holder.tv_2.setText("申请开票");
                } else {
                    holder.tv_2.setText("查看发票");
                }
                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                holder.tv_1.setText("加入购物车");
                break;
            case 3://待收货
                holder.tv_state.setText("待收货");
                // Only orders awaiting receipt and finished orders show the more icon, except in
                // the after-sale-complete case below.
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.tv_3.setVisibility(View.VISIBLE);
                holder.tv_3.setText("加入购物车");
                holder.tv_2.setText("查看物流");
                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                holder.tv_1.setText("确认收货");

                break;
            // A finished order with after-sale status 2 shows after-sale complete only when every
            // good is at item status 1 or 3; an order with no goods also passes that check.
            // Otherwise it uses the same finished layout as the branch without after-sales.
            case 4://订单完成，交易结束 或者售后完成 或者未评价状态
                //流程 1 判断售后状态
                if (bean.getAfterSealStatus() == 2) {
                    //是否商品都在售后处理中
                    if (isAfterSaleAnd(bean.getGoodsList())) {
                        holder.tv_state.setText("售后完成");
                        holder.iv_more.setVisibility(View.GONE);
                        holder.tv_3.setVisibility(View.GONE);
                        holder.tv_1.setText("售后详情");
                        holder.tv_2.setText("删除订单");
                        holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                        holder.tv_1.setTextColor(Color.parseColor("#666666"));
                    } else {
                        //部分商品处于售后状态
                        holder.iv_more.setVisibility(View.VISIBLE);
                        holder.tv_state.setText("已完成");
                        // Comment flag 0 puts the evaluate action on the red first button, with
                        // cart and logistics beside it. Any other flag hides the third button and
                        // shows logistics and cart in grey.
                        if (bean.getCommentFlag() == 0) {
                            holder.tv_3.setVisibility(View.VISIBLE);
                            holder.tv_3.setText("加入购物车");
                            holder.tv_2.setText("查看物流");
                            holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                            holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                            holder.tv_1.setText("评价");
                        } else {
                            holder.tv_3.setVisibility(View.GONE);
                            holder.tv_1.setText("查看物流");
                            holder.tv_2.setText("加入购物车");
                            holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                            holder.tv_1.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                } else {
                    holder.iv_more.setVisibility(View.VISIBLE);
                    holder.tv_state.setText("已完成");
                    if (bean.getCommentFlag() == 0) {
                        holder.tv_3.setVisibility(View.VISIBLE);
                        holder.tv_3.setText("加入购物车");
                        holder.tv_2.setText("查看物流");
                        holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                        holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                        holder.tv_1.setText("评价");
                    } else {
                        holder.tv_3.setVisibility(View.GONE);
                        holder.tv_1.setText("查看物流");
                        holder.tv_2.setText("加入购物车");
                        holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                        holder.tv_1.setTextColor(Color.parseColor("#666666"));
                    }
                }
                break;
        }
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch goes by the button's current text, so these case strings must exactly
                // match the labels set in the status switch above. A label with no case does
                // nothing on click.
                switch (((TextView) v).getText().toString()) {
                    case "去支付":
                        DecimalFormat df = new DecimalFormat("0.00");
                        // activityType is 1 only when the order holds exactly one good and that
                        // good has freeGoods 1; otherwise it is 0.
                        int i = 0;
                        if(goodList.size() == 1){
                            if(goodList.get(0).getFreeGoods() == 1) {
                                i = 1;
                            }
                        }

                        // Amounts are sent as two-decimal strings. A pay amount of 12.5 becomes
                        // 12.50, and allmoney adds the freight fee to the order promotion amount,
                        // so 10 plus 6 gives 16.00.
                        ARouter.getInstance()
                                .build("/order/confirm_pay")
                                .withString("order", bean.getOrderNo())
                                .withInt("type", 3)
                                .withInt("activityType", i)
                                .withString("money", "" + df.format(bean.getPayAmount()))
                                .withString("allmoney", "" + df.format(bean.getOrderPromotionAmount().add(bean.getFreightFee())))
                                .navigation();
                        break;
                    case "查看物流":
                        ARouter.getInstance()
                                .build("/logistics/one")
                                .withString("order", bean.getOrderNo())
                                .navigation();
                        break;
                    // The evaluation page opens in WebviewActivity with a relative path built from
                    // the order number; confirmOrder opens the same page after a successful
                    // receipt.
                    case "评价":
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + bean.getOrderNo());
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                        break;
                    case "加入购物车":
                        // Adding to the cart sends every good of the order at once, not just one.
                        addShopCart(bean.getGoodsList());
                        break;
                    case "售后详情":
                        ARouter.getInstance()
                                .build("/aftersale/see_refund_good")
                                .withInt("orderid", bean.getOrderId())
                                .navigation();
                        break;
                    case "确认收货":
                        // Receipt is confirmed only after the user accepts the dialog opened by
                        // showConfirmDialog.
                        showConfirmDialog(bean.getOrderNo());
                        break;
                }
            }
        });
        // The second button handles the cancel-payment, delete, invoice, logistics and cart
        // labels, again keyed by its text.
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((TextView) v).getText().toString()) {
                    case "取消支付":
                        showCancelDialog(bean.getOrderNo());
                        break;
                    case "删除订单":
                        showDeleteDialog(bean.getOrderNo());
                        break;
                    case "申请开票":
                        // Both invoice routes take the first good's cover image, so they expect
                        // the order to contain at least one good.
                        ARouter.getInstance()
                                .build("/invoice/applyd_invoice")
                                .withString("order", bean.getOrderNo())
                                .withString("money", "" + bean.getOrderAmount())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .withInt("intype", 0)
                                .withInt("invoceid", 0)
                                .withInt("headid", 0)
                                .navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance()
                                .build("/invoice/invoice_detail_start")
                                .withInt("id", bean.getInvoiceId())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .navigation();
                        break;
                    case "查看物流":
                        ARouter.getInstance()
                                .build("/logistics/one")
                                .withString("order", bean.getOrderNo())
                                .navigation();
                        break;
                    case "加入购物车":
                        addShopCart(bean.getGoodsList());
                        break;
                }
            }
        });
        // The third button only ever shows the refund or cart label.
        holder.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((TextView) v).getText().toString()) {
                    // The refund route gets the numeric order id under the order key and the pay
                    // amount as unformatted text.
                    case "申请退款":
                        ARouter.getInstance()
                                .build("/aftersale/refund")
                                .withInt("order", bean.getOrderId())
                                .withString("money", "" + bean.getPayAmount())
                                .navigation();
                        break;
                    case "加入购物车":
                        addShopCart(bean.getGoodsList());
                        break;

                }
            }
        });
        // The more icon opens a popup anchored to itself; initPopwindow decides which entries it
        // shows.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopwindow(v, bean);
            }
        });
        // Sums item quantities, not goods lines: two goods with amounts 2 and 3 give 5.
        int count = 0;
        for (int i = 0; i < bean.getGoodsList().size(); i++) {
            count += bean.getGoodsList().get(i).getGoodsAmount();
        }
        DecimalFormat df = new DecimalFormat("0.00");
        // With 5 items and a pay amount of 99.9, the summary reads 共5件商品，合计¥99.90.
        holder.tv_all_money.setText("共" + count + "件商品，合计¥" + df.format(bean.getPayAmount()));

        holder.childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Tapping anywhere else on the row opens the order detail route with the order number as a
        // string.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/order/detail_state")
                        .withString("ordernum", bean.getOrderNo() + "")
                        .navigation();
            }
        });
        return v;
    }

    /**
     * 加入购物车
     *
     * @param list
     */
    private void addShopCart(List<OrderBean.GoodsListBean> list) {
        // Collects only the goods ids, one per goods line and in list order; quantities are not
        // sent.
        int[] ids = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i).getGoodsId();
        }
        Gson gson = new Gson();
        // Gson writes the int array as a JSON array, so ids 12 and 34 give the body {"goodsIds":
        // [12,34]}.
        String s = gson.toJson(ids);
        String req = "{\"goodsIds\": " + s + "}";
        Map<String, Object> map = new HashMap<>();
        map.put("", req);
        HttpRequest.registerpostJson(context, map, MyApplication.PORT + "order-provider/api/order/shopping-cart/add-list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                // The response code is compared as trimmed text. Code 200 with data true is
                // success. Code 200 with data false, or any code other than 600, shows the server
                // message as a toast. Code 600 shows the message in a one-button dialog.
                JSONObject json = JSON.parseObject(resultJson);
                if (json.getString("code").trim().equals("200")) {
                    // On success the context is cast to AllOrderActivity before setbt is called,
                    // so this adapter must be created with that activity as its context or the
                    // cast throws.
                    if (json.getBoolean("data")) {
                        ((AllOrderActivity)context).setbt();
                        CustomToast.INSTANCE.showToast(context,"购物车添加成功");
                    } else {
                        CustomToast.INSTANCE.showToast(context,json.getString("message"));
                    }
                }else if(json.getString("code").trim().equals("600")){
                    showOneTip(json.getString("message"));
                } else {
                    CustomToast.INSTANCE.showToast(context,json.getString("message"));
                }
            }
        });
    }

    private void initPopwindow(View v, OrderBean bean) {
        // The popup content is inflated fresh on each tap, so each opening gets new views and new
        // listeners tied to this order.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v2 = inflater.inflate(R.layout.pop_menu, null);
        TextView tv1 = (TextView) v2.findViewById(R.id.tv_pop_1);
        TextView tv2 = (TextView) v2.findViewById(R.id.tv_pop_2);
        TextView tv3 = (TextView) v2.findViewById(R.id.tv_pop_3);
        View vv = (View) v2.findViewById(R.id.v_line);
        v2.setFocusable(true);
        v2.setFocusableInTouchMode(true);
        // The true argument makes the window focusable, so its content view can receive the back
        // key handled below.
        popupWindow = new PopupWindow(v2, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        // On older platform versions, a background drawable, here an empty colour, is what lets
        // outside taps dismiss the popup.
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The first entry follows the same invoice logic as getView: invoice id 0 offers to apply,
        // and any other id views that invoice.
        if (bean.getInvoiceId() == 0) {
            tv1.setText("申请开票");
        } else {
            tv1.setText("查看发票");
        }
        // After-sale status 2 shows details, 1 offers to apply, and any other value hides the
        // second entry.
        if (bean.getAfterSealStatus() == 2) {
            tv2.setText("售后详情");
        } else if(bean.getAfterSealStatus() == 1){
            tv2.setText("申请售后");
        }else{
            tv2.setVisibility(View.GONE);
        }
        // The delete entry and its divider line appear only for finished orders, status 4.
        if (bean.getOrderStatus() == 4) {
            tv3.setVisibility(View.VISIBLE);
            vv.setVisibility(View.VISIBLE);
        } else {
            tv3.setVisibility(View.GONE);
            vv.setVisibility(View.GONE);
        }
        // Back closes the popup and is consumed; other keys are passed on.
        v2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting from the popup goes through the same confirmation dialog as the row
                // button.
                showDeleteDialog(bean.getOrderNo());
                popupWindow.dismiss();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((TextView) v).getText().toString()) {
                    case "售后详情":
                        ARouter.getInstance()
                                .build("/aftersale/see_refund_good")
                                .withInt("orderid", bean.getOrderId())
                                .navigation();
                        break;
                    case "申请售后":
                        // Builds a comma list of goods ids with a trailing comma, so ids 12 and 34
                        // give 12,34, which is sent as skuIdStr.
                        String str = "";
                        for (int i = 0; i < bean.getGoodsList().size(); i++) {
                            str += bean.getGoodsList().get(i).getGoodsId() + ",";
                        }
                        checkAftersale(bean.getOrderId(), str,bean);
                        break;
                }
                // The popup closes after any tap on this entry, whichever action ran.
                popupWindow.dismiss();
            }
        });
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((TextView) v).getText().toString()) {
                    case "申请开票":
                        ARouter.getInstance()
                                .build("/invoice/applyd_invoice")
                                .withString("order", bean.getOrderNo())
                                .withString("money", "" + bean.getOrderAmount())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .withInt("intype", 0)
                                .withInt("invoceid", 0)
                                .withInt("headid", 0)
                                .navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance()
                                .build("/invoice/invoice_detail_start")
                                .withInt("id", bean.getInvoiceId())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .navigation();
                        break;
                }
                popupWindow.dismiss();
            }
        });

        // Shows the popup below the more icon, shifted 160 pixels to the left.
        popupWindow.showAsDropDown(v, -160, 0);
    }

    /**
     * Posts the order id and the comma list of goods ids to the refund delivery endpoint. A 200
     * reply with an empty data string opens the refund form with all of the order's goods; any
     * other data text is shown in a tip dialog. Replies other than 200 do nothing.
     */
    private void checkAftersale(final int id, String ids, final OrderBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", id);
        map.put("skuIdStr", ids);
        HttpRequest.registerpost(context, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundDelivery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject json = JSON.parseObject(resultJson);
                if (json.getString("code").trim().equals("200")) {
                    if("".equals(json.getString("data"))){
                        Intent intent = new Intent(context, ApplyRefundGoodActivity.class);
                        // The goods list is cast to Serializable for the Intent extra, so the list
                        // instance from OrderBean must be a serializable type or the cast throws.
                        intent.putExtra("list", (Serializable) bean.getGoodsList());
                        intent.putExtra("order", bean.getOrderNo());
                        context.startActivity(intent);
                    }else{
                        showTidDialog(json.getString("data"));
                    }

                }
            }
        });
    }

    /**
     * The delete, cancel and confirm dialogs share the dialog_realname layout and change only the
     * title and body text. The confirm button fires the request and closes the dialog; the other
     * button just closes it.
     */
    public void showDeleteDialog(final String num) {
        final Dialog mCameraDialog = new Dialog(context, R.style.Tips);
        View root = LayoutInflater.from(context).inflate(
                R.layout.dialog_realname, null);
        mCameraDialog.setContentView(root);
        mCameraDialog.show();
        Button but_true = (Button) root.findViewById(R.id.but_true);
        Button but_false = (Button) root.findViewById(R.id.but_false);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView dialog_content = (TextView) root.findViewById(R.id.dialog_content);
        tv_title.setText("确认删除订单？");
        dialog_content.setText("删除之后订单无法恢复 无处处理您的售后问题，请慎重考虑");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(num);
                mCameraDialog.dismiss();
            }
        });
    }

    /**
     * Shows server-provided text in a single-button tip dialog; the content is filled in before
     * show is called.
     */
    public void showTidDialog(final String id) {
        final Dialog mCameraDialog = new Dialog(context, R.style.Tips);
        View root = LayoutInflater.from(context).inflate(
                R.layout.dialog_tip, null);
        mCameraDialog.setContentView(root);

        Button but_true = (Button) root.findViewById(R.id.but_true);
        TextView tv_content = (TextView) root.findViewById(R.id.tv_content);
        tv_content.setText(id);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });

        mCameraDialog.show();
    }

    /**
     * Same dialog as showDeleteDialog with cancel-payment wording; accepting runs cancleOrder for
     * this order number.
     */
    public void showCancelDialog(final String num) {
        final Dialog mCameraDialog = new Dialog(context, R.style.Tips);
        View root = LayoutInflater.from(context).inflate(
                R.layout.dialog_realname, null);
        mCameraDialog.setContentView(root);
        mCameraDialog.show();
        Button but_true = (Button) root.findViewById(R.id.but_true);
        Button but_false = (Button) root.findViewById(R.id.but_false);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView dialog_content = (TextView) root.findViewById(R.id.dialog_content);
        tv_title.setText("确认取消支付？");
        dialog_content.setText("取消支付后订单无法恢复");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder(num);
                mCameraDialog.dismiss();
            }
        });
    }

    /**
     * Same dialog again with receipt wording; accepting runs confirmOrder, which on success also
     * opens the evaluation page.
     */
    public void showConfirmDialog(final String num) {
        final Dialog mCameraDialog = new Dialog(context, R.style.Tips);
        View root = LayoutInflater.from(context).inflate(
                R.layout.dialog_realname, null);
        mCameraDialog.setContentView(root);
        mCameraDialog.show();
        Button but_true = (Button) root.findViewById(R.id.but_true);
        Button but_false = (Button) root.findViewById(R.id.but_false);
        TextView tv_title = (TextView) root.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView dialog_content = (TextView) root.findViewById(R.id.dialog_content);
        tv_title.setText("您的包裹好像还未签收哦～");
        dialog_content.setText("为了保证您的售后权益 请收到商品检查无误后再确认收货");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(num);
                mCameraDialog.dismiss();
            }
        });
    }

    private void cancleOrder(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", s);
        HttpRequest.registerpost(context, map, MyApplication.PORT + "order-provider/api/order/cancel", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject json = JSON.parseObject(resultJson);
                // Boolean.TRUE.equals accepts only a data value of true; a missing or false value
                // counts as failure, and then nothing is shown.
                if (String.valueOf(json.getString("code").trim()).equals("200") && Boolean.TRUE.equals(json.getBoolean("data"))) {
                    CustomToast.INSTANCE.showToast(context, "取消订单成功！");
                    fragment.setPage();
                }
            }
        });
    }

    private void deleteOrder(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", s);
        HttpRequest.registerpost(context, map, MyApplication.PORT + "order-provider/api/order/delete", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject json = JSON.parseObject(resultJson);
                // On a 200 reply with data true, the list is refreshed through the fragment and a
                // toast is shown; any other reply is silent.
                if (json.getString("code").trim().equals("200")) {
                    if (json.getBoolean("data")) {
                        fragment.setPage();
                        CustomToast.INSTANCE.showToast(context, "删除成功！");
                    }

                }
            }
        });
    }

    private void confirmOrder(final String ordernum) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", ordernum);
        HttpRequest.registerpost(context, map, MyApplication.PORT + "order-provider/api/order/confirm", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject json = JSON.parseObject(resultJson);
                // On success the steps run in order: toast, fragment refresh, then the evaluation
                // page for the confirmed order number. A 600 reply shows its message in a
                // one-button dialog; other failures are silent.
                if (json.getString("code").trim().equals("200")) {
                    if (json.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(context, "确认收货成功！");
                        fragment.setPage();
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + ordernum);
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                    }
                }else if(json.getString("code").trim().equals("600")){
                    showOneTip(json.getString("message"));
                }
            }
        });
    }

    //只含一个确认按钮的弹窗
    public void showOneTip(String msg) {
        // Uses the dialog_tip_three layout; the message is set before the dialog is shown.
        final Dialog mCameraDialog = new Dialog(context, R.style.Tips);
        View root = LayoutInflater.from(context).inflate(
                R.layout.dialog_tip_three, null);
        TextView tv_tip = (TextView) root.findViewById(R.id.tv_content);
        tv_tip.setText(msg);
        mCameraDialog.setContentView(root);
        mCameraDialog.show();
        Button but_finish = (Button) root.findViewById(R.id.but_true);
        but_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraDialog.dismiss();
            }
        });
    }

    /**
     * Holds one row's views. The fields are package-private so the generated binding class in the
     * same package can assign them.
     */
    public class ViewHolder {
        @BindView(R.id.clv)
        ChildListView childListView;
        @BindView(R.id.tv_state)
        TextView tv_state;
        @BindView(R.id.tv_all_money)
        TextView tv_all_money;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        ViewHolder(View view) {
            // Fills every annotated field from the row view through
            // OrderAdapter$ViewHolder_ViewBinding, which throws if a view is missing.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * 是否售后订单
     */
    public boolean isAfterSale(List<OrderBean.GoodsListBean> list) {
        // Returns true as soon as any good has an after-sale status above 0; an empty list gives
        // false.
        boolean isY = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAfterSealStatus() > 0) {
                isY = true;
                break;
            }
        }
        return isY;
    }

    /**
     * 该订单是否都在售后状态
     */
    public boolean isAfterSaleAnd(List<OrderBean.GoodsListBean> list) {
        // Counts goods at item status 1 or 3 and returns true only when that count equals the list
        // size. Statuses 1 and 3 give true, 1 and 0 give false, and an empty list gives true
        // because 0 equals 0.
        int b = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAfterSealStatus() == 1 || list.get(i).getAfterSealStatus() == 3) {
                b++;
            }
        }
        if (b == list.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 该订单可以申请售后的商品
     */
    public List<OrderBean.GoodsListBean> getGoodlist(List<OrderBean.GoodsListBean> list) {
        // Keeps only goods at after-sale status 0. The returned list holds the same bean objects,
        // so setting maxAfterAmount to the goods amount also changes them in the source list; a
        // good with amount 3 gets a maximum of 3.
        List<OrderBean.GoodsListBean> glist = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAfterSealStatus() == 0) {
                OrderBean.GoodsListBean bean = list.get(i);
                bean.setMaxAfterAmount(bean.getGoodsAmount());
                glist.add(bean);
            }
        }
        return glist;
    }

}
