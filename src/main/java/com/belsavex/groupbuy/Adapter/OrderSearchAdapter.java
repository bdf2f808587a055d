/*
 * Shows each OrderBean of a search result as a list row whose status text, three action labels and
 * overflow icon depend on the order status, the invoice id, the comment flag and the after-sale
 * status of its goods. getView picks the labels, then attaches click listeners that dispatch on
 * the label text actually shown, so the strings set in the status switch must match those tested
 * in the listeners exactly. Actions either route to another screen through ARouter or open a
 * confirmation Dialog whose confirm button posts to the order service; a successful reply calls
 * back into SerachOrderActivity, so the context must be that activity.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belsavex.groupbuy.Activity.order.SerachOrderActivity;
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

public class OrderSearchAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list itself, so getCount and
     * getView read whatever that list holds at the moment they run; a null list makes getCount
     * throw.
     */
    private List<OrderBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    public OrderSearchAdapter(Context context, List<OrderBean> list) {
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
        // The row position doubles as its id, so ids are not stable when the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a new view and holder are made only when there is nothing to reuse,
        // otherwise the holder stored in the tag is taken back, so every property set below must
        // be reset on each bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderBean orderbean = list.get(i);
        int type = orderbean.getOrderStatus();
        List<OrderBean.GoodsListBean> goods = orderbean.getGoodsList();
        // A fresh goods adapter is built on every bind, so the nested list always shows this
        // order's goods rather than those of the recycled row.
        holder.childListView.setAdapter(new OrderGoodAdapter(context, goods));
        // Only statuses 0 to 4 are handled; any other value matches no case and leaves the texts,
        // colours and visibilities from whichever order last used this recycled row. Each handled
        // branch sets tv_3 and iv_more visibility and tv_1 styling, while tv_2 visibility is never
        // changed here.
        switch (type) {
            case 0:
                holder.tv_state.setText("已取消");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_2.setText("删除订单");
                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                // For a cancelled order, an order-level after-sale status of 2 turns tv_1 into the
                // after-sale details action; any other value offers adding the goods to the cart.
                if (orderbean.getAfterSealStatus() == 2) {
                    holder.tv_1.setText("售后详情");
                } else {
                    holder.tv_1.setText("加入购物车");
                }
                break;
            case 1:
                holder.tv_state.setText("待付款");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_2.setText("取消支付");
                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                holder.tv_1.setText("去支付");
                break;
            case 2:
                holder.tv_state.setText("待发货");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.VISIBLE);
                holder.tv_3.setText("申请退款");
                // An invoice id of 0 is treated as no invoice yet, so tv_2 offers applying for
                // one; any other id offers viewing the existing invoice.
                if (orderbean.getInvoiceId() == 0) {
                    holder.tv_2.setText("申请开票");
                } else {
                    holder.tv_2.setText("查看发票");
                }
                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                holder.tv_1.setText("加入购物车");
                break;
            case 3:
                holder.tv_state.setText("待收货");
                holder.iv_more.setVisibility(View.VISIBLE);
                holder.tv_3.setVisibility(View.VISIBLE);
                holder.tv_3.setText("加入购物车");
                holder.tv_2.setText("查看物流");
                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                holder.tv_1.setText("确认收货");
                break;
            case 4:
                // A finished order shows the after-sale-complete layout only when the order-level
                // after-sale status is 2 and every good is in after-sale state 1 or 3; otherwise
                // it falls through to the same completed-order layout as the outer else branch.
                if (orderbean.getAfterSealStatus() == 2) {
                    if (isAfterSaleAnd(orderbean.getGoodsList())) {
                        holder.tv_state.setText("售后完成");
                        holder.iv_more.setVisibility(View.GONE);
                        holder.tv_3.setVisibility(View.GONE);
                        holder.tv_1.setText("售后详情");
                        holder.tv_2.setText("删除订单");
                        holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                        holder.tv_1.setTextColor(Color.parseColor("#666666"));
                    } else {
                        holder.iv_more.setVisibility(View.VISIBLE);
                        holder.tv_state.setText("已完成");
                        // A comment flag of 0 puts a red evaluate action in tv_1 and shows tv_3;
                        // any other flag hides tv_3 and moves logistics and add-to-cart into tv_1
                        // and tv_2 in grey.
                        if (orderbean.getCommentFlag() == 0) {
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
                    if (orderbean.getCommentFlag() == 0) {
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
        // The listener is replaced on every bind and captures this row's orderbean and goods, so a
        // click on a recycled view acts on the order currently shown, not the one it was first
        // created for.
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by the text on the clicked view, so renaming a label in the
                // status switch without renaming the matching case here makes the button do
                // nothing.
                String str = ((TextView) v).getText().toString();
                switch (str) {
                    case "售后详情":
                        ARouter.getInstance().build("/aftersale/see_refund_good").withInt("orderid", orderbean.getOrderId()).navigation();
                        break;
                    case "加入购物车":
                        addShopCart(orderbean.getGoodsList());
                        break;
                    case "查看物流":
                        ARouter.getInstance().build("/logistics/one").withString("order", orderbean.getOrderNo()).navigation();
                        break;
                    case "评价":
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + orderbean.getOrderNo());
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                        break;
                    case "去支付":
                        // activityType becomes 1 only when the order holds exactly one good and
                        // that good has freeGoods equal to 1; two goods, or one good with
                        // freeGoods 0, keep it at 0.
                        int ootype = 0;
                        if (goods.size() == 1) {
                            if (goods.get(0).getFreeGoods() == 1) {
                                ootype = 1;
                            }
                        }
                        // The "0.00" pattern always prints two decimals, so a pay amount of 12.5
                        // becomes "12.50".
                        DecimalFormat df = new DecimalFormat("0.00");
                        // allmoney is the promotion amount plus freight, formatted the same way;
                        // for example 10.5 plus 6 gives "16.50". money carries the formatted pay
                        // amount, and type is fixed at 3.
                        ARouter.getInstance().build("/order/confirm_pay").withString("order", orderbean.getOrderNo()).withInt("type", 3).withInt("activityType", ootype).withString("money", df.format(orderbean.getPayAmount()) + "").withString("allmoney", df.format(orderbean.getOrderPromotionAmount().add(orderbean.getFreightFee())) + "").navigation();
                        break;
                    case "确认收货":
                        showConfirmDialog(orderbean.getOrderNo());
                        break;
                }
            }
        });
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_2 is dispatched on its own label set; these cases must match every text the
                // status switch can put on tv_2.
                String str = ((TextView) v).getText().toString();
                switch (str) {
                    case "删除订单":
                        showDeleteDialog(orderbean.getOrderNo());
                        break;
                    case "查看物流":
                        ARouter.getInstance().build("/logistics/one").withString("order", orderbean.getOrderNo()).navigation();
                        break;
                    case "加入购物车":
                        addShopCart(orderbean.getGoodsList());
                        break;
                    case "取消支付":
                        showCancelDialog(orderbean.getOrderNo());
                        break;
                    case "申请开票":
                        // The invoice screens take the first good's cover image, so this path
                        // needs a non-empty goods list; the order amount is passed as its plain
                        // string form, not through the two-decimal format.
                        ARouter.getInstance().build("/invoice/applyd_invoice").withString("order", orderbean.getOrderNo()).withString("money", orderbean.getOrderAmount() + "").withString("url", orderbean.getGoodsList().get(0).getGoodsCoverImg()).withInt("intype", 0).withInt("invoceid", 0).withInt("headid", 0).navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance().build("/invoice/invoice_detail_start").withInt("id", orderbean.getInvoiceId()).withString("url", orderbean.getGoodsList().get(0).getGoodsCoverImg()).navigation();
                        break;
                }
            }
        });
        holder.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = ((TextView) v).getText().toString();
                switch (str) {
                    case "申请退款":
                        // The refund route receives the numeric order id under the key "order" and
                        // the raw pay amount as a string.
                        ARouter.getInstance().build("/aftersale/refund").withInt("order", orderbean.getOrderId()).withString("money", orderbean.getPayAmount() + "").navigation();
                        break;
                    case "加入购物车":
                        addShopCart(orderbean.getGoodsList());
                        break;
                }
            }
        });

        // The overflow icon is only made visible for awaiting-receipt and completed orders, but
        // the listener is attached on every bind regardless.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopwindow(v, orderbean);
            }
        });
        // Sums the quantity of every good, not the number of lines; goods with amounts 2 and 3
        // give 5, shown as "共5件商品，合计¥" followed by the unformatted pay amount.
        int numGoods = 0;
        for (int j = 0; j < orderbean.getGoodsList().size(); j++) {
            numGoods = numGoods + orderbean.getGoodsList().get(j).getGoodsAmount();
        }
        holder.tv_all_money.setText("共" + numGoods + "件商品，合计" + "¥" + orderbean.getPayAmount());

        holder.childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        //订单详情
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/order/detail_state").withString("ordernum", orderbean.getOrderNo() + "").navigation();
            }
        });
        return convertView;
    }

    /**
     * Sends every good's id in one request; an order with goods 12 and 34 produces the body
     * {"goodsIds": [12,34]}, built as a string around Gson's array output and passed to
     * registerpostJson.
     */
    private void addShopCart(List<OrderBean.GoodsListBean> goods) {
        String info = "";
        int[] ids = new int[goods.size()];
        for (int i = 0; i < goods.size(); i++) {
            ids[i] = goods.get(i).getGoodsId();
        }
        Gson gson = new Gson();
        info = gson.toJson(ids);
        info = "{\"goodsIds\": " + info + "}";
        Map<String, Object> params = new HashMap<>();
        params.put("", info);
        HttpRequest.registerpostJson(context, params, MyApplication.PORT + "order-provider/api/order/shopping-cart/add-list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String s, Exception e) {
                JSONObject js = JSON.parseObject(s);
                // The code is trimmed before comparing. 200 with data true refreshes the activity
                // through setbt and shows a success toast, 600 opens a one-button tip dialog with
                // the server message, and every other code shows that message as a toast.
                if (js.getString("code").trim().equals("200")) {
                    if (js.getBoolean("data")) {
                        ((SerachOrderActivity) context).setbt();
                        CustomToast.INSTANCE.showToast(context, "购物车添加成功");
                    } else {
                        CustomToast.INSTANCE.showToast(context, js.getString("message"));
                    }
                } else if (js.getString("code").trim().equals("600")) {
                    showOneTip(js.getString("message"));
                } else {
                    CustomToast.INSTANCE.showToast(context, js.getString("message"));
                }
            }
        });
    }

    /**
     * Holds the most recently built popup so its key and click handlers can dismiss it; each call
     * to initPopwindow replaces it with a new window.
     */
    private PopupWindow popupWindow;

    /**
     * Builds and shows the overflow menu for one order, with an invoice action in the first entry
     * and an after-sale action in the second, each dismissing the popup after it runs.
     */
    private void initPopwindow(View v, final OrderBean bean) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.pop_menu, null);
        TextView tv_pop_1 = (TextView) inflate.findViewById(R.id.tv_pop_1);
        TextView tv_pop_2 = (TextView) inflate.findViewById(R.id.tv_pop_2);
        inflate.setFocusable(true);
        inflate.setFocusableInTouchMode(true);
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Created focusable so it can receive the back key handled below; outside touches close it
        // together with the non-null background drawable set a few lines later.
        popupWindow = new PopupWindow(inflate, width, height, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable();
        popupWindow.setBackgroundDrawable(dw);

        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }

        });
        // Uses the same invoice-id rule as the row buttons: 0 offers applying, any other id offers
        // viewing.
        if (bean.getInvoiceId() == 0) {
            tv_pop_1.setText("申请开票");
        } else {
            tv_pop_1.setText("查看发票");
        }
        // The second entry shows after-sale details only when every good is in after-sale state 1
        // or 3; otherwise it offers starting a new after-sale request.
        if (isAfterSaleAnd(bean.getGoodsList())) {
            tv_pop_2.setText("售后详情");
        } else {
            tv_pop_2.setText("申请售后");
        }
        // Consumes the back key to close the popup; every other key is left unhandled.
        inflate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        tv_pop_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = ((TextView) v).getText().toString();
                switch (str) {
                    case "售后详情":
                        ARouter.getInstance().build("/aftersale/see_refund_good").withInt("orderid", bean.getOrderId()).navigation();
                        break;
                    case "申请售后":
                        // Joins the goods ids with a trailing comma, so goods 12 and 34 become
                        // "12,34," before being sent as skuIdStr.
                        String rel = "";
                        for (int i = 0; i < bean.getGoodsList().size(); i++) {
                            rel = rel + bean.getGoodsList().get(i).getGoodsId() + ",";
                        }
                        checkAftersale(bean.getOrderId(), rel, bean);
                        break;
                }
                // The popup is dismissed after any click, even when the label matched no case.
                popupWindow.dismiss();
            }
        });

        tv_pop_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = ((TextView) v).getText().toString();
                switch (str) {
                    case "申请开票":
                        ARouter.getInstance().build("/invoice/applyd_invoice").withString("order", bean.getOrderNo()).withString("money", bean.getOrderAmount() + "").withString("url", bean.getGoodsList().get(0).getGoodsCoverImg()).withInt("intype", 0).withInt("invoceid", 0).withInt("headid", 0).navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance().build("/invoice/invoice_detail_start").withInt("id", bean.getInvoiceId()).withString("url", bean.getGoodsList().get(0).getGoodsCoverImg()).navigation();
                        break;
                }
                popupWindow.dismiss();
            }
        });

        // Drops the menu below the icon, shifted 160 pixels to the left of the icon's left edge.
        popupWindow.showAsDropDown(v, -160, 0);
    }

    /**
     * Asks the after-sale service whether the listed goods may be returned. With code 200, an
     * empty data string opens the refund form with the whole goods list and order number, and any
     * other data string is shown as a tip; replies with other codes are ignored.
     */
    private void checkAftersale(int orderId, String goodsId, final OrderBean bean) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("skuIdStr", goodsId);
        HttpRequest.registerpost(context, params, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundDelivery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String result, Exception e) {
                JSONObject js = JSON.parseObject(result);
                if (js.getString("code").trim().equals("200")) {
                    if (js.getString("data").equals("")) {
                        Intent intent = new Intent(context, ApplyRefundGoodActivity.class);
                        // Passing the list as a Serializable extra requires the list object
                        // returned by getGoodsList to be serializable at runtime.
                        intent.putExtra("list", (Serializable) bean.getGoodsList());
                        intent.putExtra("order", bean.getOrderNo());
                        context.startActivity(intent);
                    } else {
                        showTidDialog(js.getString("data"));
                    }
                }
            }
        });
    }

    /**
     * Reuses the two-button dialog_realname layout with delete-specific title and body; the
     * confirm button starts deleteOrder and closes the dialog at once, without waiting for the
     * server reply.
     */
    public void showDeleteDialog(final String orderNo) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(inflate);
        dialog.show();
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        Button but_false = (Button) inflate.findViewById(R.id.but_false);
        TextView tv_titile = (TextView) inflate.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) inflate.findViewById(R.id.dialog_content);
        tv_titile.setText("确认删除订单？");
        tv_content.setText("删除之后订单无法恢复 无处处理您的售后问题，请慎重考虑");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(orderNo);
                dialog.dismiss();
            }
        });
    }


    /**
     * One-button tip dialog that only displays the given text and closes on its button.
     */
    public void showTidDialog(String str) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        dialog.setContentView(inflate);
        dialog.show();
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_content.setText(str);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same two-button dialog as showDeleteDialog, but confirming calls cancleOrder for the given
     * order number.
     */
    public void showCancelDialog(final String orderNo) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(inflate);
        dialog.show();
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        Button but_false = (Button) inflate.findViewById(R.id.but_false);
        TextView tv_titile = (TextView) inflate.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) inflate.findViewById(R.id.dialog_content);
        tv_titile.setText("确认取消支付？");
        tv_content.setText("取消支付后订单无法恢复");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleOrder(orderNo);
                dialog.dismiss();
            }
        });
    }

    /**
     * Same two-button dialog again; confirming calls confirmOrder to mark the order as received.
     */
    public void showConfirmDialog(final String orderNo) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(inflate);
        dialog.show();
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        Button but_false = (Button) inflate.findViewById(R.id.but_false);
        TextView tv_titile = (TextView) inflate.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) inflate.findViewById(R.id.dialog_content);
        tv_titile.setText("您的包裹好像还未签收哦～");
        tv_content.setText("为了保证您的售后权益 请收到商品检查无误后再确认收货");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmOrder(orderNo);
                dialog.dismiss();
            }
        });
    }

    /**
     * Only a reply with code 200 and data true has any effect: a toast and a list reload through
     * setPage on the hosting activity. Every other reply is dropped without feedback.
     */
    private void cancleOrder(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        HttpRequest.registerpost(context, params, MyApplication.PORT + "order-provider/api/order/cancel", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String result, Exception e) {
                JSONObject js = JSON.parseObject(result);
                if (js.getString("code").trim().equals("200")) {
                    if (js.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(context, "取消订单成功！");
                        ((SerachOrderActivity) context).setPage();
                    }
                }
            }
        });
    }

    /**
     * Follows the same reply rule as cancleOrder, reloading the list before showing the success
     * toast.
     */
    private void deleteOrder(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        HttpRequest.registerpost(context, params, MyApplication.PORT + "order-provider/api/order/delete", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String result, Exception e) {
                JSONObject js = JSON.parseObject(result);
                if (js.getString("code").trim().equals("200")) {
                    if (js.getBoolean("data")) {
                        ((SerachOrderActivity) context).setPage();
                        CustomToast.INSTANCE.showToast(context, "删除成功！");
                    }
                }
            }
        });
    }

    /**
     * Follows the same reply rule as cancleOrder for confirming receipt.
     */
    private void confirmOrder(String orderSn) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        HttpRequest.registerpost(context, params, MyApplication.PORT + "order-provider/api/order/confirm", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String result, Exception e) {
                JSONObject js = JSON.parseObject(result);
                if (js.getString("code").trim().equals("200")) {
                    if (js.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(context, "确认订单成功！");
                        ((SerachOrderActivity) context).setPage();
                    }
                }
            }
        });
    }

    /**
     * Fills the message before attaching the view; the dialog offers only a close button and
     * triggers no further request.
     */
    public void showOneTip(String msg) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tip_three, null);
        TextView tv_con = (TextView) inflate.findViewById(R.id.tv_content);
        tv_con.setText(msg);
        dialog.setContentView(inflate);
        dialog.show();
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the row views so getView can skip repeated lookups; the fields are package-visible
     * because ButterKnife.bind fills them through the generated binding class.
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns true as soon as one good has an after-sale status above 0; an empty list returns
     * false.
     */
    public boolean isAfterSale(List<OrderBean.GoodsListBean> goodsList) {
        boolean is = false;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getAfterSealStatus() > 0) {
                is = true;
                break;
            }
        }
        return is;
    }

    /**
     * Counts goods in after-sale state 1 or 3 and returns true only when that count equals the
     * list size; statuses 1 and 3 give true, statuses 1 and 0 give false, and an empty list gives
     * true because 0 equals 0.
     */
    public boolean isAfterSaleAnd(List<OrderBean.GoodsListBean> goodsList) {
        int ss = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getAfterSealStatus() == 1) {
                ss++;
            }
            if (goodsList.get(i).getAfterSealStatus() == 3) {
                ss++;
            }
        }
        if (ss == goodsList.size()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps only goods with after-sale status 0 and sets each kept item's maximum after-sale
     * amount to its quantity; the items are the same objects as in goodsList, so that change is
     * visible through the order too.
     */
    public List<OrderBean.GoodsListBean> getGoodlist(List<OrderBean.GoodsListBean> goodsList) {
        List<OrderBean.GoodsListBean> goods = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getAfterSealStatus() == 0) {
                OrderBean.GoodsListBean item = goodsList.get(i);
                item.setMaxAfterAmount(item.getGoodsAmount());
                goods.add(item);
            }
        }
        return goods;
    }
}
