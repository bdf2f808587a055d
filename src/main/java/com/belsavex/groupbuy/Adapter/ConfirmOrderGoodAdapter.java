/*
 * A ListView adapter for the goods on an order-confirmation screen. Each row shows the name, the
 * spec and an image. Depending on isfuyou and assembleFlag, the row also shows either a fixed "x"
 * amount or minus/plus buttons, a tappable amount and a price. The click handlers read the current
 * amount from the displayed item in list and write the new amount into requestlist at the same
 * index, so the two lists must be index-aligned. After each write, a ConfirmorderAnotherBean is
 * posted on the default EventBus. The adapter never changes list itself, so a row shows the new
 * amount only after list reflects it and the view is redrawn.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Bean.ConfirmorderAnotherBean;
import com.belsavex.groupbuy.Model.ConfirmOrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderGoodAdapter extends BaseAdapter {
    private List<ConfirmOrderBean.GoodsListBean> list = new ArrayList<>();
    private List<ConfirmOrderBean.GoodsListBean> requestlist = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row mode: 1 shows only the "x" amount and hides the price and the quantity controls. 4 shows
     * the price and the quantity controls. Any other value lets assembleFlag decide.
     */
    private int isfuyou;
    private DialogUtil dialogUtil;
    /**
     * Compared with "1" in getView whenever isfuyou is neither 1 nor 4. In that case it must be
     * non-null, or equals throws a NullPointerException.
     */
    private String assembleFlag;

    public ConfirmOrderGoodAdapter(Context context, List<ConfirmOrderBean.GoodsListBean> list, List<ConfirmOrderBean.GoodsListBean> requestlist, int isfuyou, String assembleFlag) {
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.requestlist = requestlist;
        this.isfuyou = isfuyou;
        dialogUtil = new DialogUtil(context);
        this.assembleFlag = assembleFlag;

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
        // The list position doubles as the id, so an id follows the position, not the item, when
        // the list changes.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled: a new view stores its holder as its tag, and a reused view gets the
        // holder back from that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_confirm_order_good, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ConfirmOrderBean.GoodsListBean bean = list.get(position);

        holder.tv_name.setText(bean.getGoodsName());
        holder.tv_vale.setText(bean.getGoodsSpec());
        if (isfuyou == 1) {
            holder.tv_price.setVisibility(View.GONE);
            holder.ll_num.setVisibility(View.GONE);
            holder.tv_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText("x" + bean.getGoodsAmount());
        } else if (isfuyou == 4) {
            holder.tv_num.setVisibility(View.GONE);
            holder.et_num.setText("" + bean.getGoodsAmount());
            holder.tv_price.setVisibility(View.VISIBLE);
            // At an amount of 1 the minus button is greyed and disabled, so the buttons cannot go
            // below 1. The state is set again on every bind because a recycled view keeps the
            // previous row's state.
            if (bean.getGoodsAmount() == 1) {
                holder.tv_cut.setTextColor(Color.parseColor("#999999"));
                holder.tv_cut.setEnabled(false);
            } else {
                holder.tv_cut.setTextColor(Color.parseColor("#333333"));
                holder.tv_cut.setEnabled(true);
            }
            // The price is added to the string unformatted, in its default string form, not
            // rounded to two decimals as in the collect list.
            holder.tv_price.setText("¥" + bean.getGoodsPrice());

        } else {

            // When assembleFlag is "1" the amount is fixed: the controls are hidden and only "x"
            // plus the amount is shown.
            if (assembleFlag.equals("1")) {
                holder.ll_num.setVisibility(View.GONE);
                holder.tv_num.setVisibility(View.VISIBLE);
                holder.tv_num.setText("x" + bean.getGoodsAmount());
            } else {
                holder.ll_num.setVisibility(View.VISIBLE);
                holder.tv_num.setVisibility(View.GONE);
            }

            holder.et_num.setText("" + bean.getGoodsAmount());
            holder.tv_price.setVisibility(View.VISIBLE);
            if (bean.getGoodsAmount() == 1) {
                holder.tv_cut.setTextColor(Color.parseColor("#999999"));
                holder.tv_cut.setEnabled(false);
            } else {
                holder.tv_cut.setTextColor(Color.parseColor("#333333"));
                holder.tv_cut.setEnabled(true);
            }
            holder.tv_price.setText("¥" + bean.getGoodsPrice());
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The image is the property image of the chosen spec. The default image covers both
        // loading and failure, and disk caching is off.
        Glide.with(context).load(bean.getGoodsPropertyImage()).apply(options).into(holder.iv_good);

        //增加数量
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A positive maxLimitAmount acts as a cap, and zero or below means no cap. For
                // example, with amount 3 and limit 3 the user sees a toast, with amount 2 and
                // limit 3 the amount becomes 3, and with limit 0 it always increases.
                if (bean.getMaxLimitAmount() > 0) {
                    if (bean.getGoodsAmount() < bean.getMaxLimitAmount()) {
                        requestlist.get(position).setGoodsAmount((bean.getGoodsAmount() + 1));
                        EventBus.getDefault().post(new ConfirmorderAnotherBean());
                    } else {
                        CustomToast.INSTANCE.showToast(context, "该商品不能购买更多哦~");
                    }
                } else {
                    requestlist.get(position).setGoodsAmount((bean.getGoodsAmount() + 1));
                    EventBus.getDefault().post(new ConfirmorderAnotherBean());
                }
            }
        });
        //减少数量
        holder.tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only check here is that the amount is above 0. The floor of 1 comes from the
                // button being disabled at bind time.
                if (bean.getGoodsAmount() > 0) {
                    requestlist.get(position).setGoodsAmount((bean.getGoodsAmount() - 1));
                    EventBus.getDefault().post(new ConfirmorderAnotherBean());

                }
            }
        });

        holder.et_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is given the current amount and the limit as strings, and a limit of
                // 0 means no cap, as above.
                dialogUtil.dialog_editnum(context, "" + bean.getGoodsAmount(), "" + bean.getMaxLimitAmount());
                // The callback is set on the single DialogUtil shared by all rows. Each tap
                // replaces it, so the tapped row's position receives the result.
                dialogUtil.setEditNumClickListener(new DialogUtil.EditNumClickListener() {
                    @Override
                    public void ondialogClick(View view, Dialog dialog, String s) {
                        dialog.dismiss();
                        // The entered text is parsed without a range check here. Empty or
                        // non-numeric text makes Integer.valueOf throw a NumberFormatException
                        // after the dialog is already dismissed.
                        requestlist.get(position).setGoodsAmount(Integer.valueOf(s));
                        EventBus.getDefault().post(new ConfirmorderAnotherBean());

                    }
                });
            }
        });
        return view;
    }

    /**
     * Per-row view references, kept in the row view's tag so that recycled rows skip the lookups.
     */
    class ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_value)
        TextView tv_vale;
        @BindView(R.id.et_num)
        TextView et_num;
        @BindView(R.id.tv_money)
        TextView tv_price;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_cut)
        TextView tv_cut;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.ll_num)
        LinearLayout ll_num;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
