/*
 * Fills one RecyclerView row per order group on a confirm-order screen: a nested goods list, the
 * goods total, postage, discount, grand total and an editable note. onBindViewHolder reads the
 * display bean and the request bean at the same position and passes both goods lists to
 * ConfirmOrderGoodAdapter. It then sums prices in BigDecimal, using level for VIP goods and
 * oldlevel for the rest, and chooses between two layouts by isfuyou. Text typed into the note is
 * written back into the display bean through a TextWatcher kept on the holder. setLevel and
 * setAssembleFlag only change fields that later binds read; they do not refresh any rows
 * themselves.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belsavex.groupbuy.Model.ConfirmOrderBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.ChildListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderRecycleAdapter extends RecyclerView.Adapter<ConfirmOrderRecycleAdapter.MyViewHolder> {
    /**
     * Display beans, one per row, and the row count comes from this list. requestList is indexed
     * by the same position, so it must be at least as long.
     */
    private List<ConfirmOrderBean> list = new ArrayList<>();
    private List<ConfirmOrderBean> requestList = new ArrayList<>();
    private View inflater;
    private Context context;
    /**
     * level chooses the price tier for VIP goods and oldlevel chooses it for other goods. When
     * isfuyou equals 1, every row uses the postage-only layout.
     */
    private int level, isfuyou, oldlevel;
    private String assembleFlag;

    public ConfirmOrderRecycleAdapter(Context context, List<ConfirmOrderBean> list, List<ConfirmOrderBean> requestList, int level, int oldlevel,int isfuyou,String assembleFlag) {
        this.list = list;
        this.context = context;
        this.requestList = requestList;
        this.level = level;
        this.isfuyou=isfuyou;
        this.oldlevel=oldlevel;
        this.assembleFlag = assembleFlag;
    }

    public void setLevel(int level){
        this.level=level;
    }

    public void setAssembleFlag(String assembleFlag) {
        this.assembleFlag = assembleFlag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so layout params from the item root are not
        // applied. The field keeps only the most recently inflated view.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_confirm_order, null, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final ConfirmOrderBean bean = list.get(position);
        List<ConfirmOrderBean.GoodsListBean> listBeen = bean.getGoodsList();
        List<ConfirmOrderBean.GoodsListBean> listBeen1 = requestList.get(position).getGoodsList();

        holder.childListView.setAdapter(new ConfirmOrderGoodAdapter(context, listBeen, listBeen1, isfuyou,assembleFlag));
        BigDecimal originalTotal = BigDecimal.valueOf(0);
        BigDecimal money = BigDecimal.valueOf(0);
        BigDecimal bun = BigDecimal.valueOf(0);
        // For each good, freight is added to bun, the tier price times the quantity is added to
        // money, and goodsPrice times the quantity is added to originalTotal. Example: 2 units
        // with goodsPrice 10, VIP price 8, level 1 and freight 5 give money 16, originalTotal 20
        // and bun 5.
        for (int i = 0; i < listBeen.size(); i++) {
            bun = bun.add(listBeen.get(i).getFreightFee());
            // For VIP goods, level 0 uses goodsPrice, 1 the VIP price, 2 platinum, 3 diamonds, and
            // any other value the king price.
            if(listBeen.get(i).getIsVipGoods()!=null&&listBeen.get(i).getIsVipGoods().equals("1")){
                if(level==0){
                    money=money.add(listBeen.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else if(level==1){
                    money=money.add(listBeen.get(i).getGoodsVipPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else if(level==2){
                    money=money.add(listBeen.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else if(level==3){
                    money=money.add(listBeen.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else{
                    money=money.add(listBeen.get(i).getKingPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }
            }else{
                // For non-VIP goods, oldlevel 0 and 1 both use goodsPrice, 2 platinum, 3 diamonds,
                // and any other value the king price.
                if(oldlevel==1||oldlevel==0){
                    money=money.add(listBeen.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else if(oldlevel==2){
                    money=money.add(listBeen.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else if(oldlevel==3){
                    money=money.add(listBeen.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }else{
                    money=money.add(listBeen.get(i).getKingPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
                }
            }
            originalTotal = originalTotal.add(listBeen.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(listBeen.get(i).getGoodsAmount())));
        }

        if (holder.watcher != null) {
            holder.et_content.removeTextChangedListener(holder.watcher);
        }
        // An empty or null note clears the field, so a recycled holder never keeps another row's
        // text.
        if (!TextUtils.isEmpty(bean.getContent())) {
            holder.et_content.setText(bean.getContent());
        } else {
            holder.et_content.setText("");
        }

        // The pattern always prints two decimals: 16 becomes 16.00 and 5.5 becomes 5.50.
        // DecimalFormat rounds with its default HALF_EVEN mode.
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // The postage-only layout hides rl_zigousheng and rl_money. It shows the freight and a
        // grand total of money plus bun, with no discount line.
        if(isfuyou==1){
            holder.tv_postage_content.setText("特殊地区加收运费 (发货后不退)");
            holder.tv_postage.setText("¥" + decimalFormat.format(bun));
            holder.tv_heji.setText("付邮");
            holder.rl_zigousheng.setVisibility(View.GONE);
            holder.rl_money.setVisibility(View.GONE);
            holder.tv_all_money.setText("¥" + decimalFormat.format(money.add(bun)));
        }else{
            holder.rl_yunfei.setVisibility(View.VISIBLE);
            holder.tv_money_content.setText("商品金额");
            holder.tv_heji.setText("合计");
            holder.rl_zigousheng.setVisibility(View.VISIBLE);
            holder.tv_money.setText("¥" + decimalFormat.format(originalTotal));
            holder.tv_all_money.setText("¥" + decimalFormat.format(money.add(bun)));

            // compareTo ignores scale, so zero freight written as 0 or 0.00 shows the fixed
            // no-postage label instead of an amount.
            if(new BigDecimal("0.00").compareTo(bun)==0){
                holder.tv_postage.setText("包邮");

            }else{
                holder.tv_postage.setText("¥" + decimalFormat.format(bun));
            }
            // The discount is originalTotal minus money. With the example above, the row shows
            // -¥4.00 and a grand total of ¥21.00.
            holder.tv_cut_money.setText("-¥" + decimalFormat.format(originalTotal.subtract(money)));
        }

        // A new watcher is added on every bind; the holder's previous one is removed before
        // setText above, so only this row's bean is written.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change stores the whole current text in the bean captured at bind time, so
                // the note survives scrolling and rebinding.
                bean.setContent(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.et_content.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        // The row count follows list only. requestList does not affect it.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clv)
        ChildListView childListView;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_postage)
        TextView tv_postage;
        @BindView(R.id.tv_cut_money)
        TextView tv_cut_money;
        @BindView(R.id.tv_all_money)
        TextView tv_all_money;
        @BindView(R.id.et_content)
        EditText et_content;
        @BindView(R.id.rl_zigousheng)
        RelativeLayout rl_zigousheng;
        @BindView(R.id.tv_money_content)
        TextView tv_money_content;
        @BindView(R.id.tv_heji)
        TextView tv_heji;
        @BindView(R.id.rl_yunfei)
        RelativeLayout rl_yunfei;
        @BindView(R.id.rl_money)
        RelativeLayout rl_money;
        @BindView(R.id.tv_postage_content)
        TextView tv_postage_content;
        /**
         * The watcher currently attached to et_content. It is kept so the next bind can detach it
         * before calling setText.
         */
        TextWatcher watcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
