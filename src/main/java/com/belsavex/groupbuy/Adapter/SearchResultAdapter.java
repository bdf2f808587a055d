/*
 * Binds a list of string-keyed product maps to a RecyclerView in one of two layouts: a row layout
 * (view type 1) or a grid-cell layout (view type 2). The type field picks the layout for every row
 * at once. onCreateViewHolder inflates the layout for the view type that getItemViewType reports.
 * onBindViewHolder then fills the matching holder from the map at that position: a title with a
 * leading icon chosen by the entry's "type" and "activityType" values, prices, a sold count and a
 * Glide-loaded image, plus the quan and zhuan boxes in the row layout. For most type values a tap
 * builds a site-relative path from the entry and opens WebviewActivity with it.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.Base64Utils;
import com.belsavex.groupbuy.Util.LogUtil;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each map in list must hold non-null "type", "goodsPrice" and "goodsMarketprice" values, because
 * bind calls equals on them directly. In the row layout, the "taobao", "jingdong" and "pinduoduo"
 * types also parse "zhuan" as a number, so it must be present and numeric there.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's own list object, not a copy. It
     * is public, so callers can also swap it, and getItemCount reads its size on every call.
     */
    public List<HashMap<String, String>> list = new ArrayList<>();
    private Context context;
    /**
     * View type reported for every position. It must equal Line or Grid for onCreateViewHolder to
     * build a holder, and it is set by the constructor and by setType.
     */
    private int type;
    /**
     * Line and Grid are the view-type codes that onCreateViewHolder switches on, matching the
     * values callers pass as type.
     */
    private final int Line = 1;
    private final int Grid = 2;
    private int listColumn = 1;
    private Activity mActivity;

    /**
     * Stores the arguments as given. context is later used for inflating, loading resources, Glide
     * requests and starting WebviewActivity.
     */
    public SearchResultAdapter(List<HashMap<String, String>> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
    }

    /**
     * Maps viewType 1 to adapter_item_single with ViewHolderItemSingle, and 2 to
     * adapter_item_double with ViewHolderItemDouble. Any other value leaves holder null.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder，返回每一项的布局
        RecyclerView.ViewHolder holder = null;
        View view;

        switch (viewType) {
            case Line:
                // Inflating with a null parent means the layout root gets no layout params from
                // the RecyclerView, so the root's own layout_ attributes are not applied here; the
                // same holds for the grid layout below.
                view = LayoutInflater.from(context).inflate(R.layout.adapter_item_single, null);
                holder = new ViewHolderItemSingle(view);

                break;
            case Grid:
                view = LayoutInflater.from(context).inflate(R.layout.adapter_item_double, null);
                holder = new ViewHolderItemDouble(view);
                break;
            default:
                break;
        }

        return holder;
    }

    /**
     * Branches on the holder's class rather than on type, and the two branches differ. Only the
     * row branch fills quan and zhuan, formats prices to two decimals and opens a page when a
     * "taobao" item is tapped. A new RequestOptions is built on each bind; placeholder and error
     * share one image, and disk caching is off, so images not held in Glide's memory cache are
     * fetched again.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        //将数据和控件绑定
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.kong_shoptu)
                .error(R.mipmap.kong_shoptu)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
//初始化options 建议将options定义为局部变量或静态变量
        if (holder instanceof ViewHolderItemDouble) {

            // The "type" value picks the title icon, and a missing type throws here. An entry
            // whose type matches none of the four values leaves product_name with whatever text
            // the recycled holder last showed.
            if (list.get(i).get("type").equals("taobao")) {
                // String.valueOf turns a missing userType into "null". Only an exact "0" takes
                // this branch; every other value gets the tianmao_tu icon.
                if (String.valueOf(list.get(i).get("userType")).equals("0")) {// 淘宝
                    // The leading space is a placeholder character that the ImageSpan draws over.
                    // For example, product_name "Shoes" becomes " Shoes", and index 0 to 1 shows
                    // the icon just before the name.
                    SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                    Drawable taobao = context.getResources().getDrawable(R.mipmap.taobao_tu);
                    // ImageSpan sizes the drawable from its bounds. Using the intrinsic size draws
                    // the icon at its resource size, aligned to the bottom of the text line.
                    taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                    ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                    // The span covers only the first character, the placeholder space, so the name
                    // itself keeps plain text styling.
                    spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((ViewHolderItemDouble) holder).product_name.setText(spannableString);
                } else { // 天猫
                    SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                    Drawable taobao = context.getResources().getDrawable(R.mipmap.tianmao_tu);
                    taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                    ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((ViewHolderItemDouble) holder).product_name.setText(spannableString);
                }
            } else if (list.get(i).get("type").equals("jumiziying")) { // 自营
                // activityType is optional for this type. When it is absent, or is neither "5" nor
                // "2", the name is shown with no icon.
                if(list.get(i).get("activityType") != null){
                    if (list.get(i).get("activityType").equals("5")){ // 秒杀
                        SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                        Drawable taobao = context.getResources().getDrawable(R.mipmap.miaosha);
                        taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                        ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHolderItemDouble) holder).product_name.setText(spannableString);
                    }else if (list.get(i).get("activityType").equals("2")){ // 限时抢
                        SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                        Drawable taobao = context.getResources().getDrawable(R.mipmap.xianshiqiang);
                        taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                        ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHolderItemDouble) holder).product_name.setText(spannableString);
                    }else{
                        ((ViewHolderItemDouble) holder).product_name.setText(list.get(i).get("product_name"));
                    }
                }else{
                    ((ViewHolderItemDouble) holder).product_name.setText(list.get(i).get("product_name"));
                }
            } else if (list.get(i).get("type").equals("jingdong")) { // 京东
                // Same icon-prefix steps as above, using jingdong_tu for this type and pdd_tu for
                // the next.
                SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                Drawable taobao = context.getResources().getDrawable(R.mipmap.jingdong_tu);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((ViewHolderItemDouble) holder).product_name.setText(spannableString);
            } else if (list.get(i).get("type").equals("pinduoduo")) { // 拼多多
                SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                Drawable taobao = context.getResources().getDrawable(R.mipmap.pdd_tu);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((ViewHolderItemDouble) holder).product_name.setText(spannableString);
            }


            // Only the exact string "0" is shown as "¥0.00". Any other value is shown as stored:
            // "0.0" gives "¥0.0" and "12.5" gives "¥12.5", unlike the row layout, which formats to
            // two decimals.
            if (list.get(i).get("goodsPrice").equals("0")) {
                ((ViewHolderItemDouble) holder).goodsPrice.setText("¥0.00");
            } else {
                ((ViewHolderItemDouble) holder).goodsPrice.setText("¥" + list.get(i).get("goodsPrice"));
            }
            // Same rule for the market price, which is drawn struck through a few lines below.
            if (list.get(i).get("goodsMarketprice").equals("0")) {
                ((ViewHolderItemDouble) holder).goodsMarketprice.setText("¥0.00");
            } else {
                ((ViewHolderItemDouble) holder).goodsMarketprice.setText("¥" + list.get(i).get("goodsMarketprice"));
            }
            ((ViewHolderItemDouble) holder).goodsDescription.setText(list.get(i).get("goodsDescription"));
            ((ViewHolderItemDouble) holder).goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中间划线
            ((ViewHolderItemDouble) holder).saledStorage.setText(list.get(i).get("saledStorage") + "人已购");

            // Reads the saleStorage key, a different key from the saledStorage count shown above.
            // shouqing is visible only when that value is exactly "0"; a missing key becomes
            // "null" and hides it.
            if (String.valueOf(list.get(i).get("saleStorage")).equals("0")) {
                ((ViewHolderItemDouble) holder).shouqing.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderItemDouble) holder).shouqing.setVisibility(View.GONE);
            }
            // Glide ties the load to context and clears any earlier request on this recycled
            // ImageView, so an image from an older bind does not land on the new row.
            Glide.with(context)
                    .load(list.get(i).get("goodsImage"))
                    .apply(options)
                    .into(((ViewHolderItemDouble) holder).goodsImage);
            ((ViewHolderItemDouble) holder).double_item.setOnClickListener(new View.OnClickListener() {
                // The listener captures the bind-time position i. On click it reads whichever
                // entry sits at that index in list at that moment.
                @Override
                public void onClick(View v) {
                    // The "taobao" type has no action in the grid layout, so tapping such a cell
                    // does nothing.
                    if (list.get(i).get("type").equals("taobao")) {
                        //淘宝

                    } else if (list.get(i).get("type").equals("jumiziying")) {
                        //直接跳页面。
                        Intent intent_one = new Intent();
                        // WebviewActivity receives a site-relative path under the "url" extra,
                        // plus "type" set to "newPage"; every branch below uses the same pair. For
                        // example, spuId "1001" gives "/Goods/GoodDetail/1001".
                        intent_one.setClass(context, WebviewActivity.class);
                        intent_one.putExtra("url", "/Goods/GoodDetail/" + list.get(i).get("spuId"));
                        intent_one.putExtra("type", "newPage");
                        context.startActivity(intent_one);
                    } else if (list.get(i).get("type").equals("jingdong")) {
                        //直接跳页面。

                        Intent intent_onerrr = new Intent();
                        intent_onerrr.setClass(context, WebviewActivity.class);
                        // Example: spuId "1001" gives "/Goods/CouponGood/1001/jdlm".
                        intent_onerrr.putExtra("url", "/Goods/CouponGood/" + list.get(i).get("spuId") + "/jdlm");
                        intent_onerrr.putExtra("type", "newPage");
                        context.startActivity(intent_onerrr);
                    } else if (list.get(i).get("type").equals("pinduoduo")) {
                        Intent intent_onerrr = new Intent();
                        intent_onerrr.setClass(context, WebviewActivity.class);
                        // search_id becomes a further path segment, and a missing one is appended
                        // as the literal "null". For example, spuId "1001" with search_id "ab"
                        // gives "/Goods/CouponGood/1001/pdd/ab".
                        intent_onerrr.putExtra("url", "/Goods/CouponGood/" + list.get(i).get("spuId") + "/pdd/" + list.get(i).get("search_id"));
                        intent_onerrr.putExtra("type", "newPage");
                        context.startActivity(intent_onerrr);
                    }

                }
            });
        } else if (holder instanceof ViewHolderItemSingle) {

            // In the row layout, the "taobao" title icon follows the same userType rule as in the
            // grid branch.
            if (list.get(i).get("type").equals("taobao")) {
                if (String.valueOf(list.get(i).get("userType")).equals("0")) {// 淘宝
                    SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                    Drawable taobao = context.getResources().getDrawable(R.mipmap.taobao_tu);
                    taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                    ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((ViewHolderItemSingle) holder).product_name.setText(spannableString);
                } else { // 天猫
                    SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                    Drawable taobao = context.getResources().getDrawable(R.mipmap.tianmao_tu);
                    taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                    ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                    spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    ((ViewHolderItemSingle) holder).product_name.setText(spannableString);
                }


                // The quan box shows when the value is present, not "0" and not empty. For
                // example, "5" shows "5元", while a value like "0.0" still counts as present and is
                // shown as "0.0元".
                if (list.get(i).get("quan") != null && !list.get(i).get("quan").equals("0") && !list.get(i).get("quan").equals("")) {
                    ((ViewHolderItemSingle) holder).quan.setVisibility(View.VISIBLE);
                    ((ViewHolderItemSingle) holder).quan_money.setText(list.get(i).get("quan") + "元");
                } else {
                    ((ViewHolderItemSingle) holder).quan.setVisibility(View.GONE);
                }


                // zhuan is parsed as a double and truncated to two decimals, since setScale's
                // rounding mode 1 is BigDecimal.ROUND_DOWN. BigDecimal.valueOf works from the
                // double's shortest decimal form, so "3.456" becomes 3.45. A missing or
                // non-numeric zhuan throws.
                BigDecimal bigNum = BigDecimal.valueOf(Double.valueOf(list.get(i).get("zhuan"))).setScale(2, 1);


                // The zhuan box shows only for a strictly positive amount. Strings under five
                // characters, such as "1.5" or "12.3", are shown as stored. Longer ones, such as
                // "12.345", are shown as the truncated value "¥12.34".
                if (bigNum != null && Double.valueOf(bigNum + "") > 0 && !bigNum.equals("")) {
                    if (list.get(i).get("zhuan").length() < 5) {
                        ((ViewHolderItemSingle) holder).zhuan_money.setText("¥" + list.get(i).get("zhuan"));
                    } else {
                        ((ViewHolderItemSingle) holder).zhuan_money.setText("¥" + bigNum);
                    }
                    ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.GONE);
                }
            } else if (list.get(i).get("type").equals("jumiziying")) {
                ((ViewHolderItemSingle) holder).quan.setVisibility(View.GONE);
                ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.GONE);
                // 自营活动类型
                if(list.get(i).get("activityType") != null){
                    // This type never shows quan or zhuan, which is why both are hidden just
                    // above. The title then gets the same activityType icons as in the grid
                    // layout.
                    if (list.get(i).get("activityType").equals("5")){ // 秒杀
                        SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                        Drawable taobao = context.getResources().getDrawable(R.mipmap.miaosha);
                        taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                        ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHolderItemSingle) holder).product_name.setText(spannableString);
                    }else if (list.get(i).get("activityType").equals("2")){ // 限时抢
                        SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                        Drawable taobao = context.getResources().getDrawable(R.mipmap.xianshiqiang);
                        taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                        ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                        spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ((ViewHolderItemSingle) holder).product_name.setText(spannableString);
                    }else{
                        ((ViewHolderItemSingle) holder).product_name.setText(list.get(i).get("product_name"));
                    }
                }else{
                    ((ViewHolderItemSingle) holder).product_name.setText(list.get(i).get("product_name"));
                }
            } else if (list.get(i).get("type").equals("jingdong")) { // 京东
                // Same icon-prefix steps, using the jingdong_tu icon.
                SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                Drawable taobao = context.getResources().getDrawable(R.mipmap.jingdong_tu);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((ViewHolderItemSingle) holder).product_name.setText(spannableString);

                // Same quan rule as the "taobao" type.
                if (list.get(i).get("quan") != null && !list.get(i).get("quan").equals("0") && !list.get(i).get("quan").equals("")) {
                    ((ViewHolderItemSingle) holder).quan.setVisibility(View.VISIBLE);
                    ((ViewHolderItemSingle) holder).quan_money.setText(list.get(i).get("quan") + "元");
                } else {
                    ((ViewHolderItemSingle) holder).quan.setVisibility(View.GONE);
                }


                // Unlike the "taobao" branch, new BigDecimal(double) keeps the double's exact
                // binary value before truncating. So "12.345", stored as 12.34499…, becomes 12.34,
                // and "0.29" would become 0.28, although a string that short is shown raw.
                BigDecimal bigNum = new BigDecimal(Double.valueOf(list.get(i).get("zhuan"))).setScale(2, 1);


                if (bigNum != null && Double.valueOf(bigNum + "") > 0 && !bigNum.equals("")) {


                    ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.VISIBLE);
                    // Same five-character rule as the "taobao" type. Here the box is made visible
                    // before its text is set, which gives the same final state.
                    if (list.get(i).get("zhuan").length() < 5) {
                        ((ViewHolderItemSingle) holder).zhuan_money.setText("¥" + list.get(i).get("zhuan"));
                    } else {
                        ((ViewHolderItemSingle) holder).zhuan_money.setText("¥" + bigNum);
                    }
                } else {
                    ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.GONE);
                }

            } else if (list.get(i).get("type").equals("pinduoduo")) { // 拼多多
                SpannableString spannableString = new SpannableString(" " + list.get(i).get("product_name"));
                Drawable taobao = context.getResources().getDrawable(R.mipmap.pdd_tu);
                taobao.setBounds(0, 0, taobao.getIntrinsicWidth(), taobao.getIntrinsicHeight());
                ImageSpan imgSpan = new ImageSpan(taobao, ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imgSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((ViewHolderItemSingle) holder).product_name.setText(spannableString);

                // Unlike the other types, quan is parsed as a number here, so it must be numeric
                // when present. "3" shows "3元", while "0" or "-1" hides the box.
                if (list.get(i).get("quan") != null && Double.valueOf(list.get(i).get("quan")) > 0 && !list.get(i).get("quan").equals("")) {
                    ((ViewHolderItemSingle) holder).quan.setVisibility(View.VISIBLE);
                    ((ViewHolderItemSingle) holder).quan_money.setText(list.get(i).get("quan") + "元");
                } else {
                    ((ViewHolderItemSingle) holder).quan.setVisibility(View.GONE);
                }
                // Same exact-binary conversion and two-decimal truncation as the "jingdong"
                // branch.
                BigDecimal bigNum = new BigDecimal(Double.valueOf(list.get(i).get("zhuan"))).setScale(2, 1);


                if (bigNum != null && Double.valueOf(bigNum + "") > 0 && !bigNum.equals("")) {

                    ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.VISIBLE);
                    if (list.get(i).get("zhuan").length() < 5) {
                        ((ViewHolderItemSingle) holder).zhuan_money.setText("¥" + list.get(i).get("zhuan"));
                    } else {
                        ((ViewHolderItemSingle) holder).zhuan_money.setText("¥" + bigNum);
                    }
                } else {
                    ((ViewHolderItemSingle) holder).zhuan.setVisibility(View.GONE);
                }

            }


            ((ViewHolderItemSingle) holder).goodsDescription.setText(list.get(i).get("goodsDescription"));


            // Row prices go through %.2f, which rounds half up: "12.5" gives "¥12.50" and "9.999"
            // gives "¥10.00". String.format uses the default locale, so the decimal separator
            // follows the device settings.
            if (list.get(i).get("goodsPrice").equals("0")) {
                ((ViewHolderItemSingle) holder).goodsPrice.setText("¥0.00");
            } else {
                ((ViewHolderItemSingle) holder).goodsPrice.setText("¥" + String.format("%.2f", Double.valueOf(list.get(i).get("goodsPrice"))));
            }

            // Same formatting for the market price. Its text is then drawn struck through by the
            // setFlags call below.
            if (list.get(i).get("goodsMarketprice").equals("0")) {
                ((ViewHolderItemSingle) holder).goodsMarketprice.setText("¥0.00");
            } else {
                ((ViewHolderItemSingle) holder).goodsMarketprice.setText("¥" + String.format("%.2f", Double.valueOf(list.get(i).get("goodsMarketprice"))));
            }

            ((ViewHolderItemSingle) holder).saledStorage.setText(list.get(i).get("saledStorage") + "人已购");
            ((ViewHolderItemSingle) holder).goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);   //中间划线


            // Same saleStorage rule as the grid layout: shouqing shows only for an exact "0".
            if (String.valueOf(list.get(i).get("saleStorage")).equals("0")) {
                ((ViewHolderItemSingle) holder).shouqing.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolderItemSingle) holder).shouqing.setVisibility(View.GONE);
            }


            // Same Glide options and recycled-view handling as the grid layout.
            Glide.with(context)
                    .load(list.get(i).get("goodsImage"))
                    .apply(options)
                    .into(((ViewHolderItemSingle) holder).goodsImage);

            ((ViewHolderItemSingle) holder).single_item.setOnClickListener(new View.OnClickListener() {
                // Reads the entry at the bind-time index i when tapped, like the grid listener.
                @Override
                public void onClick(View v) {
                    // For the "taobao" type, the entry's coupon and link fields are packed into a
                    // fastjson JSONObject. Base64Utils.getBase64 is applied to its JSON text, and
                    // the result is URL-encoded into the path.
                    if (list.get(i).get("type").equals("taobao")) {
                        JSONObject mapInfo = new JSONObject();
                        mapInfo.put("couponStartTime", list.get(i).get("couponStartTime"));
                        mapInfo.put("couponEndTime", list.get(i).get("couponEndTime"));
                        mapInfo.put("couponAmount", list.get(i).get("couponAmount"));
                        // couponShareUrl falls back to the entry's url when it is null, the
                        // literal "null" or empty. clickUrl, two steps below, follows the same
                        // rule.
                        if (list.get(i).get("couponShareUrl") != null && !String.valueOf(list.get(i).get("couponShareUrl")).equals("null") && !String.valueOf(list.get(i).get("couponShareUrl")).equals("")) {

                            mapInfo.put("couponShareUrl", (list.get(i).get("couponShareUrl")));
                        } else {

                            mapInfo.put("couponShareUrl", (list.get(i).get("url")));
                        }

                        if (list.get(i).get("clickUrl") != null && !String.valueOf(list.get(i).get("clickUrl")).equals("null") && !String.valueOf(list.get(i).get("clickUrl")).equals("")) {
                            mapInfo.put("clickUrl", (list.get(i).get("clickUrl")));
                        } else {

                            mapInfo.put("clickUrl", (list.get(i).get("url")));
                        }

                        mapInfo.put("commissionRate", list.get(i).get("commissionRate"));


                        // userType "0" selects the "tblm" path segment; any other value, including
                        // a missing one, selects "tmlm". Each branch also passes a path to
                        // LogUtil.e.
                        if (String.valueOf(list.get(i).get("userType")).equals("0")) {// 淘宝

                            Intent intent_one = new Intent();
                            intent_one.setClass(context, WebviewActivity.class);
                            // URL-encoding escapes characters in the encoded text, such as '/' or
                            // '+', that would otherwise be read as path or query syntax. For
                            // example, spuId "1001" yields "/Goods/CouponGood/1001/tblm/" followed
                            // by the escaped text.
                            intent_one.putExtra("url", "/Goods/CouponGood/" + list.get(i).get("spuId") + "/tblm/" + URLEncoder.encode(Base64Utils.getBase64(mapInfo + "")));
                            LogUtil.e("caicai","/Goods/CouponGood/" + list.get(i).get("spuId") + "/tblm/" + URLEncoder.encode(Base64Utils.getBase64(mapInfo + "")));
                            intent_one.putExtra("type", "newPage");
                            context.startActivity(intent_one);
                        } else {
                            // 天猫
                            //直接跳页面。
                            Intent intent_onerr = new Intent();
                            intent_onerr.setClass(context, WebviewActivity.class);
                            intent_onerr.putExtra("url", "/Goods/CouponGood/" + list.get(i).get("spuId") + "/tmlm/" + URLEncoder.encode(Base64Utils.getBase64(mapInfo + "")));
                            intent_onerr.putExtra("type", "newPage");
                            context.startActivity(intent_onerr);
                            LogUtil.e("caicai","/Goods/CouponGood/" + list.get(i).get("spuId") + "/tblm/" + URLEncoder.encode(Base64Utils.getBase64(mapInfo + "")));
                        }

                    } else if (list.get(i).get("type").equals("jumiziying")) { // 自营
                        // Same path and extras as the grid layout for this type.
                        Intent intent_one = new Intent();
                        intent_one.setClass(context, WebviewActivity.class);
                        intent_one.putExtra("url", "/Goods/GoodDetail/" + list.get(i).get("spuId"));
                        intent_one.putExtra("type", "newPage");
                        context.startActivity(intent_one);

                    } else if (list.get(i).get("type").equals("jingdong")) {
                        //直接跳页面。

                        Intent intent_onerrr = new Intent();
                        // Same path and extras as the grid layout: a fixed "jdlm" segment for this
                        // type and a search_id segment for the next.
                        intent_onerrr.setClass(context, WebviewActivity.class);
                        intent_onerrr.putExtra("url", "/Goods/CouponGood/" + list.get(i).get("spuId") + "/jdlm");
                        intent_onerrr.putExtra("type", "newPage");
                        context.startActivity(intent_onerrr);
                    } else if (list.get(i).get("type").equals("pinduoduo")) {
                        Intent intent_onerrr = new Intent();
                        intent_onerrr.setClass(context, WebviewActivity.class);
                        intent_onerrr.putExtra("url", "/Goods/CouponGood/" + list.get(i).get("spuId") + "/pdd/" + list.get(i).get("search_id"));
                        intent_onerrr.putExtra("type", "newPage");
                        context.startActivity(intent_onerrr);
                    }

                }
            });
        }
    }

    /**
     * Changes the view type for every row at once. Rows already on screen keep their holders until
     * the adapter rebinds them, for example after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Ignores position, so the list always shows either all rows or all grid cells.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Reads list's size on each call, so the count follows the shared list as the caller changes
     * it.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the grid-cell views once, when the holder is created, so binds avoid repeated
     * findViewById calls. Each id must exist in adapter_item_double, or its field stays null.
     */
    static class ViewHolderItemDouble extends RecyclerView.ViewHolder {
        TextView product_name;
        ImageView goodsImage;
        TextView goodsDescription;
        TextView goodsPrice;
        TextView goodsMarketprice;
        TextView saledStorage;
        TextView shouqing;
        /**
         * double_item is the tap target and gets a new click listener on each bind.
         */
        AutoLinearLayout double_item;

        public ViewHolderItemDouble(View view) {
            super(view);
            product_name = view.findViewById(R.id.product_name);
            goodsImage = view.findViewById(R.id.goodsImage);
            goodsDescription = view.findViewById(R.id.goodsDescription);
            goodsPrice = view.findViewById(R.id.goodsPrice);
            goodsMarketprice = view.findViewById(R.id.goodsMarketprice);
            saledStorage = view.findViewById(R.id.saledStorage);
            shouqing = view.findViewById(R.id.shouqing);
            double_item = view.findViewById(R.id.double_item);
        }
    }

    /**
     * Row counterpart of the grid holder, adding the quan and zhuan boxes. Its ids must exist in
     * adapter_item_single.
     */
    static class ViewHolderItemSingle extends RecyclerView.ViewHolder {
        TextView product_name;
        ImageView goodsImage;
        TextView goodsDescription;
        TextView goodsPrice;
        TextView goodsMarketprice;
        TextView saledStorage;
        TextView shouqing;
        AutoLinearLayout single_item;
        /**
         * quan and zhuan are containers shown or hidden as a whole, while quan_money and
         * zhuan_money hold their amounts.
         */
        AutoLinearLayout quan;
        AutoLinearLayout zhuan;
        TextView quan_money;
        TextView zhuan_money;
        public ViewHolderItemSingle(View view) {
            super(view);
            product_name = view.findViewById(R.id.product_name);
            goodsImage = view.findViewById(R.id.goodsImage);
            goodsDescription = view.findViewById(R.id.goodsDescription);
            goodsPrice = view.findViewById(R.id.goodsPrice);
            goodsMarketprice = view.findViewById(R.id.goodsMarketprice);
            saledStorage = view.findViewById(R.id.saledStorage);
            shouqing = view.findViewById(R.id.shouqing);
            single_item = view.findViewById(R.id.single_item);
            quan = view.findViewById(R.id.quan);
            zhuan = view.findViewById(R.id.zhuan);
            quan_money = view.findViewById(R.id.quan_money);
            zhuan_money = view.findViewById(R.id.zhuan_money);
        }
    }

}
