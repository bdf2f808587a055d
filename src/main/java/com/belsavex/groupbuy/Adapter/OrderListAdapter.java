/*
 * Shows a list of orders as rows whose state label, total line, up to three text buttons and a
 * more menu depend on the order status, the points flag, the first item's goods flags and the
 * after-sale state. Binding a row sets the button labels, and each button's click handler then
 * switches on its own current label, so the shown text decides whether a tap goes to payment,
 * logistics, invoice, refund, cart or a confirm dialog. Confirm dialogs lead to POST requests to
 * cancel, delete or confirm receipt, and a successful reply calls the host's SetPage so the host
 * can reload. The more menu is built on each tap and kept in a shared field that its own handlers
 * dismiss.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.view.ChildListView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list object itself, so item count
     * and rows follow whatever that list holds at bind time.
     */
    private List<OrderBean> list = new ArrayList<>();
    private Context context;
    /**
     * Gets SetPage after a successful cancel, delete or receipt confirmation; the response
     * handlers read it, so it must be set before any of those actions runs.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Shows the picker used by the cancel-payment action when the order's same-pay-number list has
     * more than one entry; its listener hands back the string that is then cancelled.
     */
    private DialogUtil dialogUtil;
    /**
     * Holds the most recently built more menu; its item handlers and back-key handler dismiss
     * whatever this field holds when they run.
     */
    private PopupWindow popupWindow;
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * The context is used for inflation, toasts, dialogs and starting activities, and a successful
     * cart add casts it to AllOrderActivity, so cart actions need that activity as the context.
     */
    public OrderListAdapter(Context context, List<OrderBean> list) {
        this.list = list;
        this.context = context;
        dialogUtil = new DialogUtil(context);
        countDownCounters = new SparseArray<>();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_order layout and the same holder type; viewType is not read.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseholder, final int position) {
        final OrderBean bean = list.get(position);
        final List<OrderBean.GoodsListBean> listgood = bean.getGoodsList();
        final HeadViewHolder holder = (HeadViewHolder) baseholder;
        // A new child adapter is made on each bind, so the nested list always shows this order's
        // goods and none from the order previously shown in the holder.
        OrderGoodAdapter adapter = new OrderGoodAdapter(context, bean);
        holder.childListView.setAdapter(adapter);
        // The total counts units, not lines: two goods with amounts 2 and 3 give 5 items in the
        // summary text.
        int total = 0;
        for (int i = 0; i < bean.getGoodsList().size(); i++) {
            total += bean.getGoodsList().get(i).getGoodsAmount();
        }
        // Points orders show the points total as given; other orders format the paid amount with
        // two decimals, so a payAmount of 12.5 shows as 12.50.
        DecimalFormat df = new DecimalFormat("0.00");
        if (bean.getIsPoints().equals("1")) {
            holder.tv_all_money.setText("共" + total + "件商品，合计" + bean.getTotalPoints() + "积分");
        } else {
            holder.tv_all_money.setText("共" + total + "件商品，合计¥" + df.format(bean.getPayAmount()) + "");
        }
        // Status codes, going by the labels set: 0 cancelled, 1 awaiting payment, 2 awaiting
        // shipment, 3 awaiting receipt, 4 completed. A code outside 0 to 4 matches no case and
        // leaves the row's buttons as the holder's previous bind left them.
        switch (bean.getOrderStatus()) {
            case 0:
                holder.tv_state.setText("已取消");
                holder.autolinear.setVisibility(View.VISIBLE);
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_2.setVisibility(View.VISIBLE);
                holder.tv_2.setText("删除订单");
                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                // Only the first item's spell-group and special-offer flags are checked; for such
                // orders tv_1 appears only as an after-sale details link when the order's
                // after-sale status is 2.
                if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                    if (bean.getAfterSealStatus() == 2) {
                        holder.tv_1.setVisibility(View.VISIBLE);
                        holder.tv_1.setText("售后详情");
                    } else {
                        holder.tv_1.setVisibility(View.GONE);
                    }
                } else {
                    // Ordinary goods always show tv_1: after-sale details when the after-sale
                    // status is 2, otherwise add to cart.
                    holder.tv_1.setVisibility(View.VISIBLE);
                    if (bean.getAfterSealStatus() == 2) {
                        holder.tv_1.setText("售后详情");
                    } else {
                        holder.tv_1.setText("加入购物车");
                    }
                }
                break;
            case 1:
                holder.tv_state.setText("待付款");
                holder.iv_more.setVisibility(View.GONE);
                holder.tv_3.setVisibility(View.GONE);
                holder.tv_2.setVisibility(View.VISIBLE);
                holder.tv_2.setText("取消支付");
                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                holder.tv_1.setVisibility(View.VISIBLE);
                holder.tv_1.setText("去支付");
                // Points orders hide the whole button bar while awaiting payment, so they cannot
                // be paid or cancelled from this row.
                if (bean.getIsPoints().equals("1")) {
                    holder.autolinear.setVisibility(View.GONE);
                } else {
                    holder.autolinear.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                holder.tv_state.setText("待发货");
                holder.iv_more.setVisibility(View.GONE);
                // Invoice actions appear only for self-sold goods (selfSale 1 on the first item):
                // apply when the invoice id is 0, view when one exists.
                if (listgood.get(0).getSelfSale() == 1) {
                    holder.tv_2.setVisibility(View.VISIBLE);
                    if (bean.getInvoiceId() == 0) {
                        holder.tv_2.setText("申请开票");
                    } else {
                        holder.tv_2.setText("查看发票");
                    }
                } else {
                    holder.tv_2.setVisibility(View.GONE);
                }
                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                    holder.tv_1.setVisibility(View.GONE);
                } else {
                    holder.tv_1.setVisibility(View.VISIBLE);
                    holder.tv_1.setText("加入购物车");
                }
                // A refund request is always offered while awaiting shipment; its handler passes
                // the order id and the paid amount.
                holder.tv_3.setVisibility(View.VISIBLE);
                holder.tv_3.setText("申请退款");
                if (bean.getIsPoints().equals("1")) {
                    holder.autolinear.setVisibility(View.GONE);
                } else {
                    holder.autolinear.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                holder.autolinear.setVisibility(View.VISIBLE);
                holder.tv_state.setText("待收货");
                holder.tv_2.setText("查看物流");
                holder.tv_2.setVisibility(View.VISIBLE);
                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                holder.tv_1.setVisibility(View.VISIBLE);
                holder.tv_1.setText("确认收货");
                // Points orders drop tv_3 and the more menu, keeping only view logistics and
                // confirm receipt.
                if (bean.getIsPoints().equals("1")) {
                    holder.tv_3.setVisibility(View.GONE);
                    holder.iv_more.setVisibility(View.GONE);
                } else {
                    holder.iv_more.setVisibility(View.VISIBLE);
                    //拼团商品或特价商品不显示加入购物车
                    if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                        holder.tv_3.setVisibility(View.GONE);
                    } else {
                        holder.tv_3.setVisibility(View.VISIBLE);
                        holder.tv_3.setText("加入购物车");
                    }
                }
                break;
            case 4:
                holder.autolinear.setVisibility(View.VISIBLE);
                // Completed points orders show logistics and delete, plus a red review button
                // unless commentFlag is 1; the more menu stays hidden.
                if (bean.getIsPoints().equals("1")) {
                    holder.tv_state.setText("已完成");
                    holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                    holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                    holder.tv_3.setVisibility(View.VISIBLE);
                    holder.tv_2.setVisibility(View.VISIBLE);
                    holder.tv_2.setText("查看物流");
                    holder.tv_3.setText("删除订单");
                    holder.iv_more.setVisibility(View.GONE);
                    if (bean.getCommentFlag() == 1) {
                        holder.tv_1.setVisibility(View.GONE);
                    } else {
                        holder.tv_1.setVisibility(View.VISIBLE);
                        holder.tv_1.setText("评价");
                    }
                } else {
                    // With after-sale status 2, the order reads as after-sale finished only when
                    // every item's own after-sale status is 1 or 3 (see isAfterSaleAnd); otherwise
                    // it gets the normal completed layout.
                    if (bean.getAfterSealStatus() == 2) {
                        if (isAfterSaleAnd(bean.getGoodsList())) {
                            holder.tv_state.setText("售后完成");
                            holder.iv_more.setVisibility(View.GONE);
                            holder.tv_3.setVisibility(View.GONE);
                            holder.tv_1.setVisibility(View.VISIBLE);
                            holder.tv_1.setText("售后详情");
                            holder.tv_2.setText("删除订单");
                            holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                            holder.tv_1.setTextColor(Color.parseColor("#666666"));
                        } else {
                            holder.iv_more.setVisibility(View.VISIBLE);
                            holder.tv_state.setText("已完成");
                            // commentFlag 0 means not yet reviewed: tv_1 becomes a red review
                            // button and tv_2 shows logistics. Once reviewed, tv_1 turns into a
                            // grey logistics button and tv_2 into add to cart for ordinary goods.
                            if (bean.getCommentFlag() == 0) {
                                if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                                    holder.tv_3.setVisibility(View.GONE);
                                } else {
                                    holder.tv_3.setVisibility(View.VISIBLE);
                                    holder.tv_3.setText("加入购物车");
                                }
                                holder.tv_2.setText("查看物流");
                                holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                                holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                                holder.tv_1.setText("评价");
                            } else {
                                holder.tv_3.setVisibility(View.GONE);
                                holder.tv_1.setText("查看物流");

                                if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                                    holder.tv_2.setVisibility(View.GONE);
                                } else {
                                    holder.tv_2.setVisibility(View.VISIBLE);
                                    holder.tv_2.setText("加入购物车");
                                }
                                holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                                holder.tv_1.setTextColor(Color.parseColor("#666666"));
                            }
                        }
                    } else {
                        // Same completed layout as the branch above, for orders whose after-sale
                        // status is not 2.
                        holder.iv_more.setVisibility(View.VISIBLE);
                        holder.tv_state.setText("已完成");
                        if (bean.getCommentFlag() == 0) {
                            if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                                holder.tv_3.setVisibility(View.GONE);
                            } else {
                                holder.tv_3.setVisibility(View.VISIBLE);
                                holder.tv_3.setText("加入购物车");
                            }
                            holder.tv_2.setVisibility(View.VISIBLE);
                            holder.tv_2.setText("查看物流");
                            holder.tv_1.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
                            holder.tv_1.setTextColor(Color.parseColor("#FF1E1E"));
                            holder.tv_1.setVisibility(View.VISIBLE);
                            holder.tv_1.setText("评价");
                        } else {
                            holder.tv_3.setVisibility(View.GONE);
                            holder.tv_1.setText("查看物流");

                            if (listgood.get(0).getIsSpellGroupGoods().equals("1") || listgood.get(0).getIsActiveGoods().equals("1")) {
                                holder.tv_2.setVisibility(View.GONE);
                            } else {
                                holder.tv_2.setVisibility(View.VISIBLE);
                                holder.tv_2.setText("加入购物车");
                            }
                            holder.tv_1.setBackgroundResource(R.drawable.bt_grey_666666_43);
                            holder.tv_1.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                }
                break;

        }
        // Handlers dispatch on the label currently shown, so a label changed in the switch above
        // must be changed in the matching case here as well, or the tap does nothing.
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (((TextView) v).getText().toString()) {
                    case "去支付":
                        DecimalFormat df = new DecimalFormat("0.00");
                        // activityType is 4 when getIsXcxSpellGroupOrder is "1", 1 for a
                        // single-item order whose item has freeGoods 1, else 0; for example, a
                        // one-item order with freeGoods 1 and the flag "0" gives 1, while two
                        // items give 0.
                        int activityType = 0;
                        if (bean.getIsXcxSpellGroupOrder().equals("1")) {
                            activityType = 4;
                        } else {
                            if (listgood.size() == 1) {
                                if (listgood.get(0).getFreeGoods() == 1) {
                                    activityType = 1;
                                }
                            }
                        }
                        // The order number goes out as both order and orderNo. money is the paid
                        // amount, and allmoney is the promotion amount plus freight, so 20.00 plus
                        // 6.00 is sent as 26.00.
                        ARouter.getInstance().build("/order/confirm_pay")
                                .withString("order", bean.getOrderNo())
                                .withString("orderNo", bean.getOrderNo())
                                .withInt("type", 3)
                                .withString("goodsPropertyImage", listgood.get(0).getGoodsCoverImg())
                                .withInt("goodsId", listgood.get(0).getGoodsId())
                                .withInt("activityType", activityType)
                                .withString("money", df.format(bean.getPayAmount()) + "")
                                .withString("allmoney", df.format(bean.getOrderPromotionAmount().add(bean.getFreightFee())) + "")
                                .navigation();
                        break;
                    case "售后详情":
                        ARouter.getInstance().build("/aftersale/see_refund_good")
                                .withInt("orderid", bean.getOrderId())
                                .navigation();
                        break;
                    case "确认收货":
                        showConfirmDialog(bean.getOrderNo());
                        break;
                    case "评价":
                        // Review opens the web view on this order's evaluation path in a new page;
                        // confirmOrder opens the same page after a successful receipt
                        // confirmation.
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + bean.getOrderNo());
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                        break;
                    case "加入购物车":
                        // Only orders whose assembleFlag is "0" can be added to the cart; others
                        // get a toast and no request is sent.
                        if (bean.getAssembleFlag().equals("0")) {
                            addShopCart((List<OrderBean.GoodsListBean>) bean.getGoodsList());
                        } else {
                            CustomToast.INSTANCE.showToast(context, "此商品不可加入购物车");
                        }
                        break;
                    case "查看物流":
                        ARouter.getInstance().build("/logistics/one")
                                .withString("order", bean.getOrderNo()).navigation();
                        break;
                }

            }
        });
        // tv_2 uses the same label dispatch; delete and cancel-payment go through confirm dialogs
        // before any request is made.
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (((TextView) view).getText().toString()) {
                    case "删除订单":
                        showDeleteDialog(bean.getOrderNo());
                        break;
                    case "查看物流":
                        ARouter.getInstance().build("/logistics/one")
                                .withString("order", bean.getOrderNo()).navigation();
                        break;
                    case "申请开票":
                        // An invoice application starts with zero invoice and header ids and
                        // passes the order amount and the first item's cover image.
                        ARouter.getInstance().build("/invoice/applyd_invoice")
                                .withString("order", bean.getOrderNo())
                                .withString("money", bean.getOrderAmount() + "")
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .withInt("intype", 0)
                                .withInt("invoceid", 0)
                                .withInt("headid", 0)
                                .navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance().build("/invoice/invoice_detail_start")
                                .withInt("id", (int) bean.getInvoiceId())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .navigation();
                        break;
                    case "取消支付":
                        // samePayNoOrders is read as a JSON array text. With more than one entry
                        // the user picks in the dialog and the string it returns is cancelled;
                        // with one or none only this order's number is cancelled.
                        if (JSON.parseArray(bean.getSamePayNoOrders()).size() > 1) {
                            dialogUtil.dialog_chaidan(context, JSON.parseArray(bean.getSamePayNoOrders()));
                            dialogUtil.setChaidanClickListener(new DialogUtil.ChaidanClickListener() {
                                @Override
                                public void ondialogClick(View view, String json) {
                                    showCancelDialog(json);
                                }
                            });
                        } else {
                            showCancelDialog(bean.getOrderNo());
                        }
                        break;
                    case "加入购物车":
                        if (bean.getAssembleFlag().equals("0")) {
                            addShopCart((List<OrderBean.GoodsListBean>) bean.getGoodsList());
                        } else {
                            CustomToast.INSTANCE.showToast(context, "此商品不可加入购物车");
                        }
                        break;
                }
            }
        });
        // tv_3 handles delete, refund request and add to cart; the refund screen gets the order id
        // and the paid amount as text.
        holder.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (((TextView) view).getText().toString()) {
                    case "删除订单":
                        showDeleteDialog(bean.getOrderNo());
                        break;
                    case "申请退款":
                        ARouter.getInstance().build("/aftersale/refund")
                                .withInt("order", bean.getOrderId())
                                .withString("money", bean.getPayAmount() + "")
                                .navigation();
                        break;
                    case "加入购物车":
                        if (bean.getAssembleFlag().equals("0")) {
                            addShopCart((List<OrderBean.GoodsListBean>) bean.getGoodsList());
                        } else {
                            CustomToast.INSTANCE.showToast(context, "此商品不可加入购物车");
                        }
                        break;
                }
            }
        });
        // Each tap builds a new menu for this row's order and replaces the popupWindow field.
        holder.iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initPopwindow(view, bean);
            }
        });
        holder.childListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Tapping the row opens the order detail with the order number and its spell-group flag as
        // text.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/order/detail_state")
                        .withString("ordernum", bean.getOrderNo() + "")
                        .withString("isSpellGroupOrder", bean.getIsXcxSpellGroupOrder())
                        .navigation();
            }
        });

    }

    /**
     * Fetches a pay number for ordersn and opens the pay screen with that number as order, taking
     * the other extras from jsonbean. jsonbean must hold orderNo, goodsPropertyImage, goodsId,
     * activityType, money and allmoney, since the two integers are passed to int parameters. A
     * reply whose code is not 200 shows the server message instead.
     */
    public void getPayNo(String ordersn, JSONObject jsonbean) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderNo", ordersn);
        HttpRequest.translateget(context, hashMap, MyApplication.PORT + "order-provider/api/order/getPayNo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject object = JSON.parseObject(response);
                // The code is compared as trimmed text, so a reply code of " 200" still counts as
                // success.
                if (object.getString("code").trim().equals("200")) {


                    ARouter.getInstance().build("/order/confirm_pay")
                            .withString("order", object.getString("data"))
                            .withString("orderNo", jsonbean.getString("orderNo"))
                            .withInt("type", 3)
                            .withString("goodsPropertyImage", jsonbean.getString("goodsPropertyImage"))
                            .withInt("goodsId", jsonbean.getInteger("goodsId"))
                            .withInt("activityType", jsonbean.getInteger("activityType"))
                            .withString("money", jsonbean.getString("money"))
                            .withString("allmoney", jsonbean.getString("allmoney"))
                            .navigation();
                } else {
                    CustomToast.INSTANCE.showToast(context, object.getString("message"));
                }


            }
        });
    }

    /**
     * Sends the goods ids of every item in the order to the cart in a single request and reports
     * the result.
     */
    private void addShopCart(final List<OrderBean.GoodsListBean> list) {
        int[] shopids = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            shopids[i] = list.get(i).getGoodsId();
        }
        // The body is built as text: ids 11 and 12 give {"goodsIds": [11,12]}, stored in the
        // parameter map under an empty key.
        String s = "{\"goodsIds\": " + new Gson().toJson(shopids) + "}";

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("", s);
        HttpRequest.registerpostJson(context, hashMap, MyApplication.PORT + "order-provider/api/order/shopping-cart/add-list", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject object = JSON.parseObject(response);
                if (object.getString("code").trim().equals("200")) {
                    // Success needs both code 200 and data true; then the host's setbt runs before
                    // the toast, so context must be an AllOrderActivity here. Code 600 shows the
                    // server message in the single-button tip; any other code shows it as a toast.
                    if (object.getBoolean("data")) {
                        ((AllOrderActivity) context).setbt();
                        CustomToast.INSTANCE.showToast(context, "购物车添加成功");
                    } else {
                        CustomToast.INSTANCE.showToast(context, object.getString("message"));
                    }

                } else if (object.getString("code").trim().equals("600")) {
                    showOneTip(object.getString("message"));
                } else {
                    CustomToast.INSTANCE.showToast(context, object.getString("message"));
                }
            }
        });
    }

    /**
     * Builds and shows the more menu under v for one order: an invoice item, an after-sale item
     * and a delete item, each closing the menu after its action.
     */
    private void initPopwindow(View v, final OrderBean bean) {
        LayoutInflater layoutInflater
                = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.pop_menu, null);
        TextView tv_pop_1 = (TextView) popupView.findViewById(R.id.tv_pop_1);
        TextView tv_pop_2 = (TextView) popupView.findViewById(R.id.tv_pop_2);
        TextView tv_pop_3 = (TextView) popupView.findViewById(R.id.tv_pop_3);
        View v_line = popupView.findViewById(R.id.v_line);

        popupView.setFocusable(true);
        popupView.setFocusableInTouchMode(true);

        // A focusable, outside-touchable popup sized to its content; the ColorDrawable background
        // is set alongside so taps outside can close it.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        ColorDrawable colorDrawable = new ColorDrawable();
        popupWindow.setBackgroundDrawable(colorDrawable);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The invoice item follows the same selfSale and invoice id rule as tv_2 in an
        // awaiting-shipment row.
        if (bean.getGoodsList().get(0).getSelfSale() == 1) {
            tv_pop_1.setVisibility(View.VISIBLE);
            if (bean.getInvoiceId() == 0) {
                tv_pop_1.setText("申请开票");
            } else {
                tv_pop_1.setText("查看发票");
            }
        } else {
            tv_pop_1.setVisibility(View.GONE);
        }
        // After-sale status 2 offers details, 1 offers applying, and any other value hides the
        // item.
        if (bean.getAfterSealStatus() == 2) {
            tv_pop_2.setText("售后详情");
        } else if (bean.getAfterSealStatus() == 1) {
            tv_pop_2.setText("申请售后");
        } else {
            tv_pop_2.setVisibility(View.GONE);
        }

        // Delete and its divider appear only for completed orders; a completed points order also
        // loses the invoice item.
        if (bean.getOrderStatus() == 4) {
            tv_pop_3.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            if (bean.getIsPoints().equals("1")) {
                tv_pop_1.setVisibility(View.GONE);
            } else {
                tv_pop_3.setVisibility(View.VISIBLE);
                v_line.setVisibility(View.VISIBLE);
            }
        } else {
            tv_pop_3.setVisibility(View.GONE);
            v_line.setVisibility(View.GONE);
        }

        // The back key closes the menu and consumes the event; any other key passes through
        // unhandled.
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        tv_pop_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteDialog(bean.getOrderNo());
                popupWindow.dismiss();
            }
        });
        tv_pop_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (((TextView) view).getText().toString()) {
                    case "售后详情":
                        ARouter.getInstance().build("/aftersale/see_refund_good")
                                .withInt("orderid", bean.getOrderId())
                                .navigation();
                        break;
                    case "申请售后":
                        // Goods ids are joined with a trailing comma, so items 5 and 7 give
                        // "5,7,", which is sent as skuIdStr.
                        String ids = "";
                        for (int i = 0; i < bean.getGoodsList().size(); i++) {
                            ids = ids + bean.getGoodsList().get(i).getGoodsId() + ",";
                        }
                        checkAftersale(bean.getOrderId(), ids, bean);
                        break;
                }
                popupWindow.dismiss();
            }
        });
        tv_pop_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (((TextView) view).getText().toString()) {
                    case "申请开票":
                        ARouter.getInstance().build("/invoice/applyd_invoice")
                                .withString("order", bean.getOrderNo())
                                .withString("money", bean.getOrderAmount() + "")
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .withInt("intype", 0)
                                .withInt("invoceid", 0)
                                .withInt("headid", 0)
                                .navigation();
                        break;
                    case "查看发票":
                        ARouter.getInstance().build("/invoice/invoice_detail_start")
                                .withInt("id", (int) bean.getInvoiceId())
                                .withString("url", bean.getGoodsList().get(0).getGoodsCoverImg())
                                .navigation();
                        break;
                }
                popupWindow.dismiss();
            }
        });

        // Shown below the tapped icon, shifted 160 pixels to the left.
        popupWindow.showAsDropDown(v, -160, 0);
    }

    /**
     * Asks the after-sale service whether an application may start for these items. With code 200
     * an empty data string opens the apply screen with the order's goods list and number, and
     * non-empty data is shown as a tip; other codes give no feedback.
     */
    private void checkAftersale(int id, String skuids, final OrderBean model) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", id);
        hashMap.put("skuIdStr", skuids);
        HttpRequest.registerpost(context, hashMap, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundDelivery", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject jsonObject = JSON.parseObject(response);
                if (jsonObject.getString("code").trim().equals("200")) {
                    if (jsonObject.getString("data").equals("")) {
                        Intent intent = new Intent(context, ApplyRefundGoodActivity.class);
                        // The goods list is put in the intent as a Serializable extra, so the list
                        // and its items must be serializable.
                        intent.putExtra("list", (Serializable) model.getGoodsList());
                        intent.putExtra("order", model.getOrderNo());
                        context.startActivity(intent);
                    } else {
                        showTidDialog(jsonObject.getString("data"));
                    }
                }
            }
        });
    }

    //提示dialog
    public void showTidDialog(String words) {
        // Single-button dialog showing words; its button only dismisses it.
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        dialog.setContentView(view);

        Button but_true = (Button) view.findViewById(R.id.but_true);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(words);

        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    //确定删除
    public void showDeleteDialog(final String num) {

        // Two-button confirm dialog; deleteOrder runs only from the confirm button, and the dialog
        // closes at once without waiting for the reply.
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();

        Button but_true = (Button) view.findViewById(R.id.but_true);
        Button but_false = (Button) view.findViewById(R.id.but_false);
        TextView tv_titile = (TextView) view.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_content);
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
                deleteOrder(num);
                dialog.dismiss();
            }
        });
    }

    //确定取消
    public void showCancelDialog(final String num) {

        // Same dialog shape as delete; num is either this order's number or the string returned by
        // the same-pay-number picker.
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();

        Button but_true = (Button) view.findViewById(R.id.but_true);
        Button but_false = (Button) view.findViewById(R.id.but_false);
        TextView tv_titile = (TextView) view.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_content);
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
                cancleOrder(num);
                dialog.dismiss();
            }
        });
    }

    /**
     * Receipt confirmation dialog; confirm sends the request through confirmOrder and closes at
     * once, cancel just closes.
     */
    public void showConfirmDialog(final String snum) {

        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();

        Button but_true = (Button) view.findViewById(R.id.but_true);
        Button but_false = (Button) view.findViewById(R.id.but_false);
        TextView tv_titile = (TextView) view.findViewById(R.id.tv_titile);
        but_true.setText("确定");
        TextView tv_content = (TextView) view.findViewById(R.id.dialog_content);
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
                confirmOrder(snum);
                dialog.dismiss();
            }
        });
    }

    /**
     * Cancels by the value sent as orderSn. With code 200, data true toasts success and calls
     * SetPage, and data false toasts failure; any other code shows the server message.
     */
    private void cancleOrder(String order) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", order);
        HttpRequest.registerpost(context, hashMap, MyApplication.PORT + "order-provider/api/order/cancel", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                String code = String.valueOf(object.getString("code").trim());
                if (code.equals("200")) {
                    if (object.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(context, "取消订单成功！");
                        onItemClickListener.SetPage();
                    } else {
                        CustomToast.INSTANCE.showToast(context, "取消订单失败！");
                    }

                } else {
                    CustomToast.INSTANCE.showToast(context, object.getString("message"));
                }
            }
        });
    }

    /**
     * Deletes by orderSn; only code 200 with data true gives feedback, a toast plus SetPage, and
     * every other reply shows nothing.
     */
    private void deleteOrder(String order) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", order);
        HttpRequest.registerpost(context, hashMap, MyApplication.PORT + "order-provider/api/order/delete", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject object = JSON.parseObject(response);
                String code = object.getString("code").trim();
                if (code.equals("200")) {
                    if (object.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(context, "删除成功！");
                        onItemClickListener.SetPage();
                    }
                }
            }
        });
    }

    /**
     * Confirms receipt by orderSn. On success it calls SetPage and then opens the evaluation page
     * for the same order; code 600 shows the server message in the tip dialog, and other replies
     * show nothing.
     */
    private void confirmOrder(final String ordernum) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", ordernum);
        HttpRequest.registerpost(context, hashMap, MyApplication.PORT + "order-provider/api/order/confirm", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                com.alibaba.fastjson.JSONObject object = JSON.parseObject(response);
                String code = object.getString("code").trim();
                if (code.equals("200")) {
                    if (object.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(context, "确认收货成功！");
                        onItemClickListener.SetPage();
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/order/evaluate/" + ordernum);
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                    }
                } else if (code.equals("600")) {
                    showOneTip(object.getString("message"));
                }
            }
        });
    }

    /**
     * Host hook that the adapter calls after a successful cancel, delete or receipt confirmation
     * so the host can reload its page.
     */
    public interface onItemClickListener {
        void SetPage();
    }

    /**
     * Row holder; ButterKnife fills the annotated fields from the row view in the constructor, so
     * the fields stay non-private and the layout must contain each id.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.autolinear)
        AutoLinearLayout autolinear;
        @BindView(R.id.convertView)
        AutoLinearLayout convertView;

        public HeadViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * True as soon as one item has an after-sale status above 0; false for an empty list.
     */
    public boolean isAfterSale(List<OrderBean.GoodsListBean> list) {
        boolean is = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAfterSealStatus() > 0) {
                is = true;
                break;
            }
        }
        return is;
    }

    /**
     * Counts items at status 1 or 3 and is true only when that count equals the list size:
     * statuses [1,3] give true and [1,0] give false. An empty list gives true, since 0 equals 0.
     */
    public boolean isAfterSaleAnd(List<OrderBean.GoodsListBean> list) {
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).getAfterSealStatus() == 1 || list.get(j).getAfterSealStatus() == 3) {
                i++;
            }
        }
        return i == list.size();
    }

    /**
     * Returns the items whose after-sale status is 0, first setting each one's maxAfterAmount to
     * its goods amount; the returned list holds the same item objects, so the change also shows in
     * the source list.
     */
    public List<OrderBean.GoodsListBean> getGoodlist(List<OrderBean.GoodsListBean> list) {
        List<OrderBean.GoodsListBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getAfterSealStatus() == 0) {
                OrderBean.GoodsListBean bean = list.get(i);
                bean.setMaxAfterAmount(list.get(i).getGoodsAmount());
                list1.add(bean);
            }
        }
        return list1;
    }

    /**
     * Single-button tip built from dialog_tip_three, used for code 600 messages from the cart and
     * receipt requests.
     */
    public void showOneTip(String words) {

        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip_three, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(words);
        dialog.setContentView(view);
        dialog.show();
        Button but_true = (Button) view.findViewById(R.id.but_true);
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
