/*
 * Backs a list of the user's favorited goods, reusing row views through a holder stored in each
 * view's tag. Each row shows a name and a description. It also shows a price, which is either cash
 * to two decimals or a points cost, a struck-through market price, and an image loaded by Glide. A
 * tap on the row body opens the goods detail page in WebviewActivity. The swipe-menu delete button
 * posts a cancel-favorite request. On success, the host MyCollectActivity's setPage is called and
 * the swipe menu closes, while this adapter's own list is left unchanged.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.belsavex.groupbuy.Activity.myservice.MyCollectActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.CollectBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectAdapter extends BaseAdapter {
    private List<CollectBean> list = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public MyCollectAdapter(Context context, List<CollectBean> list) {
        this.list = list;
        inflater = LayoutInflater.from(context);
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
        // The id is just the position, so it changes whenever rows before it are removed.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (view == null) {
            // With a null parent, the layout params of the row's XML root are not applied.
            view = inflater.inflate(R.layout.item_collect_good, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final CollectBean bean = list.get(i);
        // Listeners are set again on every call so that a recycled row acts on its current bean,
        // not the one it showed before.
        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Identifies the favorite by its goods id.
                cancleCollect(bean.getGoodsId()+"",i,viewHolder);
            }
        });
        viewHolder.tv_name.setText(bean.getGoodsName());
        viewHolder.tv_content.setText(bean.getGoodsDescription());
        // The "0.00" pattern always gives two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
        DecimalFormat df = new DecimalFormat("0.00");
        // Only "0" is treated as a cash item. Any other value shows the points cost followed by
        // the points label, and a null value throws here.
        if(bean.getIsPointsGoods().equals("0")){
            viewHolder.tv_price.setText("¥" + df.format(bean.getGoodsPrice()));
        }else {
            viewHolder.tv_price.setText(bean.getPointsCost() +"积分" );
        }
        viewHolder.tv_ori_price.setText("¥" + df.format(bean.getGoodsMarketprice()));
        // setFlags replaces the paint's whole flag set with only the strike-through bit.
        viewHolder.tv_ori_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(bean.getGoodsImage())
                .apply(options)
                .into(viewHolder.iv_good);
        viewHolder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, WebviewActivity.class);
                // Reads the list at tap time through index i. The path is relative, and the
                // activity receives it in the "url" extra.
                intent.putExtra("url", "/Goods/GoodDetail/" + list.get(i).getGoodsId());
                intent.putExtra("type", "newPage");
                context.startActivity(intent);
            }
        });
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tv_delete;
        @BindView(R.id.sml)
        SwipeMenuLayout sml;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_original_price)
        TextView tv_ori_price;
        @BindView(R.id.ll)
        LinearLayout ll;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    private void cancleCollect(final String collectId, final int position, final ViewHolder viewHolder) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("goodsId", collectId);
        // Sends goodsId to the favorites cancel endpoint under the base from MyApplication.PORT,
        // with request code 1.
        HttpRequest.registerpost(context, mParams, MyApplication.PORT +"commodity-provider/api/commodity/goods/serve/favorites/cancel", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                // A trimmed "code" of 200 means success. Any other code shows the server's
                // "message" text instead.
                if (jsonObject.getString("code").trim().equals("200")) {
                    CustomToast.INSTANCE.showToast(context, "取消收藏成功");
                    ((MyCollectActivity) context).setPage();
                    // Collapses the swiped-open menu on the row that was deleted.
                    viewHolder.sml.quickClose();
                } else {
                    CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                }
            }
        });
    }
}
