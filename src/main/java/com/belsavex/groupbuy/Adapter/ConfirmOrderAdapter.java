/*
 * Shows one order row per ConfirmOrderBean, with that order's goods in a nested list. For each row
 * it works out a list-price total, a level-dependent price total, the freight and the payable
 * amount. isfuyou switches the row between a freight-only layout and a full breakdown that shows
 * the saving. A remark field writes its text back into the row's bean as the user types, so the
 * beans in list carry the entered remarks. list and requestList are read at the same position, so
 * requestList must have at least as many entries as list.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

public class ConfirmOrderAdapter extends BaseAdapter {

    private Context context;
    private List<ConfirmOrderBean> list = new ArrayList<>();
    private LayoutInflater inflater;
    private int isfuyou; //0正常1付邮
    private int level;  //用户等级
    /**
     * Parallel list: the entry at each position gives the goods list that is passed to the nested
     * adapter alongside the displayed goods.
     */
    private List<ConfirmOrderBean> requestList = new ArrayList<>();

    /**
     * Both lists are stored as the references passed in, so the caller's later changes to them
     * show on the next redraw.
     */
    public ConfirmOrderAdapter(Context context, List<ConfirmOrderBean> list,  List<ConfirmOrderBean> requestList  ,  int level ,  int isfuyou) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.requestList = requestList;
        this.level = level;
        this.isfuyou = isfuyou;

    }

    /**
     * Only rows drawn after this call use the new level; rows already on screen keep their old
     * prices until they are drawn again.
     */
    public void setLevel(int level) {
        this.level = level;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = inflater.inflate(R.layout.item_confirm_order, null);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        ConfirmOrderBean bean = list.get(position);
        List<ConfirmOrderBean.GoodsListBean> goodsList = bean.getGoodsList();
        // Throws IndexOutOfBoundsException if requestList is shorter than list at this position.
        List<ConfirmOrderBean.GoodsListBean> goodsListRequest = requestList.get(position).getGoodsList();
        holder.childListView.setAdapter(new ConfirmOrderGoodAdapter(context, goodsList , goodsListRequest ,isfuyou, "0"));

        BigDecimal sum = BigDecimal.valueOf(0);//商品总价
        BigDecimal realprice = BigDecimal.valueOf(0);//支付总价
        BigDecimal yunfei = BigDecimal.valueOf(0);//运费

        // Example at level 2: one good with goods price 10, platinum price 8, amount 3 and freight
        // 5 gives sum 30, realprice 24 and yunfei 5. Freight is added once per good and is not
        // multiplied by the amount.
        for(int i = 0 ; i < goodsList.size() ; i ++ ){
            yunfei = yunfei.add(goodsList.get(i).getFreightFee());
            // Level 1 uses the goods price, 2 the platinum price and 3 the diamonds price. Any
            // other value, including 0 or a negative number, falls through to the king price.
            if (level == 1){
                realprice = realprice.add(goodsList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(goodsList.get(i).getGoodsAmount()))); // 普通用户
            }else  if(level == 2){
                realprice = realprice.add(goodsList.get(i).getPlatinumPrice().multiply(BigDecimal.valueOf(goodsList.get(i).getGoodsAmount())));
            }else  if(level == 3){
                realprice = realprice.add(goodsList.get(i).getDiamondsPrice().multiply(BigDecimal.valueOf(goodsList.get(i).getGoodsAmount())));
            }else {
                realprice = realprice.add(goodsList.get(i).getKingPrice().multiply(BigDecimal.valueOf(goodsList.get(i).getGoodsAmount())));
            }
            // sum always uses the plain goods price, so sum minus realprice is the saving shown
            // later. At level 1 that saving is zero.
            sum = sum.add(goodsList.get(i).getGoodsPrice().multiply(BigDecimal.valueOf(goodsList.get(i).getGoodsAmount())));
        }
        // TextUtils.isEmpty treats null and "" alike, so a bean with no remark shows an empty
        // field.
        if(!TextUtils.isEmpty(bean.getContent())){
            holder.et_content.setText(bean.getContent());
        }else{
            holder.et_content.setText("");
        }

        // Always two decimals with at least one integer digit: 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        DecimalFormat df = new DecimalFormat("0.00");


        // Only the value 1 selects this layout; every other value takes the full breakdown.
        if(isfuyou == 1){
            holder.tv_postage_content.setText("特殊地区加收运费 (发货后不退)");
            holder.tv_postage.setText("¥" + df.format(yunfei));
            holder.tv_heji.setText("付邮");
            holder.rl_zigousheng.setVisibility(View.GONE);
            holder.rl_money.setVisibility(View.GONE);
            // With the example numbers above the total is 24 + 5, shown as "¥29.00".
            holder.tv_all_money.setText("¥" + df.format(realprice.add(yunfei)));
        }else{
            holder.rl_yunfei.setVisibility(View.VISIBLE);
            holder.tv_money_content.setText("商品金额");
            holder.tv_heji.setText("合计");
            holder.rl_zigousheng.setVisibility(View.VISIBLE); //自购省
            holder.tv_money.setText("¥" + df.format(sum));
            holder.tv_all_money.setText("¥" + df.format(realprice.add(yunfei)));
            // compareTo ignores scale, so a zero freight counts as free shipping whether its scale
            // is 0 or 2. equals would treat "0" and "0.00" as different.
            if(new BigDecimal("0.00").compareTo(yunfei) == 0 ){
                holder.tv_postage.setText("包邮");
            }else{
                holder.tv_postage.setText("¥" + df.format(yunfei));
            }
            // With the example numbers above this shows "-¥6.00" (30 − 24).
            holder.tv_cut_money.setText("-¥" + df.format(sum.subtract(realprice)));
        }
        // The watcher is added after the text is set, so restoring the saved remark does not write
        // it back. After that, each edit stores the field's whole current text in the bean.
        holder.et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
             bean.setContent(s + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return convertView;
    }

    class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
