/*
 * Feeds a ListView with the purchasable shopping-cart rows and turns taps on those rows into cart
 * actions. getView fills a recycled row from a ShopCartBean and compares amount with sale stock to
 * decide whether the spec area or a stock warning shows. It then attaches fresh listeners bound to
 * that bean and position. Selection taps edit the bean in the shared list, then report through
 * onItemClickListener1 whether every eligible row is selected; quantity and delete taps go to the
 * server and report back through the same listener. The editType flag switches between edit mode,
 * where any row can be selected, and settlement mode, where rows without enough stock cannot.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 普通购物车商品
 */
public class ShopCartAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * Receives clicks on the spec area and the warning area. Those views carry their row position
     * as tag, so the callback can tell which row was tapped.
     */
    private Callback mCallback;
    /**
     * Needs to be set through setOnItemClickListener before any select, quantity or delete tap,
     * because those handlers call it directly.
     */
    private ShopCartAdapter.onItemClickListener1 onItemClickListener1;
    /**
     * The caller's list itself is kept, not a copy, so selection and amount changes made here show
     * up in the caller's data, and the reverse.
     */
    private List<ShopCartBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private boolean editType;//true 编辑状态 false 结算状态

    /**
     * callback must be non-null before the adapter's own onClick fires, since it is called
     * directly there.
     */
    public ShopCartAdapter(Context context, List<ShopCartBean> list, Callback callback, boolean type) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mCallback = callback;
        this.editType = type;
    }


    public void setOnItemClickListener(ShopCartAdapter.onItemClickListener1 onItemClickListener) {
        this.onItemClickListener1 = onItemClickListener;
    }


    @Override
    public void onClick(View view) {
        // Forwards the view unchanged; in getView the adapter registers itself as listener only on
        // ll_good_type and rl_select.
        mCallback.click(view);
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

        // Rows are recycled: a row is inflated and bound only when none is offered, otherwise the
        // holder stored in its tag is reused. Every view state below must therefore be set on each
        // call, not only on first use.
        if (view == null) {
            view = inflater.inflate(R.layout.item_cart_good, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final ShopCartBean bean = list.get(position);
        // Tags are rewritten on each bind because a recycled row may now show a different
        // position.
        holder.ll_good_type.setOnClickListener(this);
        holder.rl_select.setOnClickListener(this);
        holder.ll_good_type.setTag(position);
        holder.rl_select.setTag(position);

        holder.tv_name.setText(bean.getGoodsName());
        // A row counts as in stock when amount <= sale stock. For example, amount 2 with stock 5
        // shows the spec line, while amount 3 with stock 2 hides it and shows the warning area
        // instead.
        if (bean.getAmount() <= bean.getSaleStockQuantity()) {
            holder.rl_select.setVisibility(View.GONE);
            holder.rl_value.setVisibility(View.VISIBLE);
            //如果有规格
            if (bean.getGoodsSkuPropertyValue().size() > 0) {
                holder.ll_good_type.setVisibility(View.VISIBLE);
                // getSku joins the spec value names with no separator.
                String sku = getSku(bean.getGoodsSkuPropertyValue());
                holder.tv_value.setText(sku);
            } else {
                holder.ll_good_type.setVisibility(View.GONE);
            }

        } else {
            //数量超过库存 显示提示
            if (bean.getSaleStockQuantity() == 0) {
                // Zero stock asks the user to pick another spec; a positive but too-small stock
                // reports tight stock. For example, stock 0 gives the first text, and amount 4
                // with stock 1 gives the second.
                holder.tv_tip.setText("请重新选择商品规格");
            } else {
                holder.tv_tip.setText("商品库存紧张");
            }
            holder.rl_select.setVisibility(View.VISIBLE);
            holder.rl_value.setVisibility(View.GONE);
            holder.ll_good_type.setVisibility(View.GONE);
        }


        // Formats the price with two decimals, e.g. 12.5 becomes ¥12.50.
        DecimalFormat df = new DecimalFormat("0.00");

        holder.et_num.setText("" + bean.getAmount());
        holder.tv_price.setText("¥" + df.format(bean.getGoodsPrice()));
        // Disk caching is off, so images are not served from disk. The default goods image shows
        // while loading and on failure.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(bean.getGoodsPropertyImage()).apply(requestOptions).into(holder.iv_good);


        // At amount 1 the minus button is greyed and disabled. Both branches set colour and
        // enabled state so a recycled row does not keep the previous bean's look.
        if (bean.getAmount() == 1) {
            holder.tv_cut.setTextColor(Color.parseColor("#999999"));
            holder.tv_cut.setEnabled(false);
        } else {
            holder.tv_cut.setTextColor(Color.parseColor("#333333"));
            holder.tv_cut.setEnabled(true);
        }

        if (bean.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.ic_select);
        } else {
            holder.iv_select.setImageResource(R.mipmap.ic_unselect);
        }


        // New listeners are attached on every bind and capture this call's bean and position,
        // replacing those from the row's earlier use.
        holder.iv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editType) {
                    if (bean.isSelect()) {
                        bean.setSelect(false);
                    } else {
                        bean.setSelect(true);
                    }
                } else {
                    // In settlement mode only rows with positive stock and an amount within stock
                    // may toggle; any other row is forced to unselected. For example, amount 3
                    // with stock 2 stays unselected however often it is tapped.
                    if (bean.getSaleStockQuantity() > 0 && bean.getAmount() <= bean.getSaleStockQuantity()) {
                        if (bean.isSelect()) {
                            bean.setSelect(false);
                        } else {
                            bean.setSelect(true);
                        }
                    } else {
                        bean.setSelect(false);
                    }
                }

                // After the change the whole list is rechecked: "isSelect" means every eligible
                // row is now selected, otherwise "isUnSelect" is sent. The row image is not
                // redrawn here.
                if (judgeSellect()) {
                    onItemClickListener1.onItemClick(view, "isSelect");
                } else {
                    onItemClickListener1.onItemClick(view, "isUnSelect");
                }
            }
        });

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a change of +1 along with the new total; the total is stored only after
                // the server confirms.
                updateNum(bean.getAmount() + 1, 1, bean.getId(), bean.getShoppingCartId(), position, view);
            }
        });

        holder.tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The disabled button normally blocks this, but the check also guards amount 1: 1
                // - 1 = 0 shows the minimum-quantity toast and sends nothing.
                if (bean.getAmount() - 1 <= 0) {
                    CustomToast.INSTANCE.showToast(context, "商品数量最小为1");
                } else {
                    updateNum(bean.getAmount() - 1, -1, bean.getId(), bean.getShoppingCartId(), position, view);
                }
            }
        });

        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the goods detail page in the web view. Only a nonzero stock smaller than
                // the amount, e.g. amount 3 with stock 2, appends /reChoose to the path; zero
                // stock or enough stock opens the plain detail path.
                if (bean.getAmount() <= bean.getSaleStockQuantity()) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId());
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                } else {
                    if (bean.getSaleStockQuantity() == 0) {
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId());
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        intent.putExtra("url", "/Goods/GoodDetail/" + list.get(position).getGoodsId() + "/reChoose");
                        intent.putExtra("type", "newPage");
                        context.startActivity(intent);
                    }
                }
            }
        });


        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for confirmation first and closes the swipe menu right away, before the
                // user answers.
                showOneDialog(position, bean.getId());
                holder.sml.quickClose();
            }
        });


        return view;
    }

    /**
     * Row views filled by ButterKnife.bind from the item_cart_good layout; the fields stay
     * package-visible so the binding can set them.
     */
    public class ViewHolder {
        @BindView(R.id.ll_good_type)
        LinearLayout ll_good_type;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_valu)
        TextView tv_value;
        @BindView(R.id.et_num)
        EditText et_num;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.tv_cut)
        TextView tv_cut;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.sml)
        SwipeMenuLayout sml;
        @BindView(R.id.rl_value)
        RelativeLayout rl_value;
        @BindView(R.id.rl_select)
        RelativeLayout rl_select;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_tip)
        TextView tv_tip;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receiver for the adapter's own onClick.
     */
    public interface Callback {
        void click(View view);
    }

    /**
     * The select handler passes "isSelect" or "isUnSelect" as type to onItemClick. onaddItemClick
     * follows a confirmed quantity change, and ondelectItemClick follows a confirmed deletion.
     */
    public interface onItemClickListener1 {
        void onItemClick(View view, String type);

        void onaddItemClick(View view);

        void ondelectItemClick(View view);
    }


    /**
     * Builds a confirm dialog from the dialog_realname layout with the Tips style. Cancel only
     * dismisses it; confirm starts the delete request and dismisses without waiting for the
     * response.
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
                deleteGoods(positon, goodid, view);
                dialog.dismiss();
            }
        });
    }


    private void deleteGoods(final int position, int goodsId, final View view) {
        // Builds a JSON body listing one id, e.g. id 42 gives {"goodsIds": [42]}, and passes it
        // under an empty key to registerpostJson.
        String ids = "[" + goodsId + "]";
        String rawString = "{\"goodsIds\": " + ids + "}";
        Map<String, Object> map = new HashMap<>();
        map.put("", rawString);
        HttpRequest.registerpostJson(context, map, MyApplication.PORT + "order-provider/api/order/shopping-cart/delete", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject jsonObject = JSON.parseObject(response);
                String status = jsonObject.getString("code");
                // Only code "200" with data true counts as success. data false shows the server
                // message, and any other code is ignored here.
                if (status.trim().equals("200")) {
                    boolean data = jsonObject.getBoolean("data");
                    if (data) {
                        // On success the listener is told first, then the hosting activity reloads
                        // the cart, so context must be a ShopCartActivity or the cast throws.
                        onItemClickListener1.ondelectItemClick(view);
                        ((ShopCartActivity) context).getList();
                    } else {
                        CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                    }
                }
            }
        });
    }


    /**
     * In edit mode, returns true when every row is selected. In settlement mode, rows with no
     * stock or an amount over stock count as disabled, and true means selected count equals size
     * minus disabled. For example, 5 rows with 1 disabled and 4 selected gives 4 == 4, so true. An
     * empty list gives true in both modes.
     */
    public boolean judgeSellect() {
        int selectNum = 0;
        int disableNum = 0;
        if (editType) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    selectNum++;
                }
            }
            if (selectNum == list.size()) {
                return true;
            } else {
                return false;
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    selectNum++;
                }
                if (list.get(i).getSaleStockQuantity() <= 0 || list.get(i).getAmount() > list.get(i).getSaleStockQuantity()) {
                    disableNum++;
                }

            }
            if (selectNum == list.size() - disableNum) {
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Concatenates property value names in list order with no separator, e.g. names A and B give
     * "AB"; an empty list gives "".
     */
    public String getSku(List<ShopCartBean.GoodsSkuPropertyValueBean> beans) {
        String str = "";
        for (int i = 0; i < beans.size(); i++) {
            str = str + beans.get(i).getPropertyValueName();
        }
        return str;
    }


    /**
     * gage is the change sent to the server as amount (1 or -1 from the row buttons). num is the
     * new total, written into the list at position once the server returns code "200" with data
     * true. Any other reply shows the server message and leaves the amount unchanged.
     */
    public void updateNum(final int num, int gage, int goodid, int shopcartid, final int position, final View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("amount", gage);
        map.put("goodsId", goodid);
        map.put("shoppingCartId", shopcartid);
        HttpRequest.registerpost(context, map, MyApplication.PORT + "order-provider/api/order/shopping-cart/add", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String response, Exception e) {
                JSONObject jsonObject = JSON.parseObject(response);
                String status = jsonObject.getString("code");
                if (status.trim().equals("200")) {
                    boolean data = jsonObject.getBoolean("data");
                    if (data) {
                        list.get(position).setAmount(num);
                        onItemClickListener1.onaddItemClick(view);
                    } else {
                        CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                    }
                } else {
                    CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                }

            }
        });


    }


    /**
     * Only changes the flag. Row listeners read the field at tap time, so the new mode applies to
     * the next tap even without a redraw.
     */
    public void setEditType(boolean editType) {
        this.editType = editType;
    }
}
