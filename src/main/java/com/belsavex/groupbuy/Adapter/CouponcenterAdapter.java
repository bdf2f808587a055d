/*
 * Shows goods as rows of a BaseAdapter, with one string map per row. getView reuses a row view
 * whose ViewHolder is stored in its tag. It then fills the image through Glide and the name,
 * description, sold count, price and struck-through market price from fixed map keys. Item ids are
 * simply row positions.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CouponcenterAdapter extends BaseAdapter {
  private List<HashMap<String, String>> list = new ArrayList<>();
  private Context context;
  private LayoutInflater inflater;

  public CouponcenterAdapter(Context context, List<HashMap<String, String>> list) {
    this.list = list;
    inflater = LayoutInflater.from(context);
    this.context = context;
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
    ViewHolder holder;
    // On first use, getView inflates the row, binds a holder through ButterKnife and stores it as
    // the tag. Recycled views read the holder back from the tag, so the tag must always be this
    // holder.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.item_couponcenter, null);
      holder = new ViewHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    HashMap<String, String> map = list.get(position);
    // No disk caching is used. The same image resource serves as placeholder while loading and as
    // the fallback on error.
    Glide.with(context)
        .load(map.get("goodsImage"))
        .apply(
            new RequestOptions().placeholder(R.mipmap.kong_shoptu).error(R.mipmap.kong_shoptu).diskCacheStrategy(DiskCacheStrategy.NONE))
        .into(holder.goodsImage);
    holder.goodsName.setText(map.get("goodsName"));
    holder.goodsDescription.setText(map.get("goodsDescription"));
    // String concatenation turns a missing key into the text null, shown before the suffix. Plain
    // setText of a missing value shows empty text instead.
    holder.saledStorage.setText(map.get("saledStorage") + "人已购");
    holder.goodsPrice.setText("¥" + map.get("goodsPrice"));
    // The strike-through is applied on every bind, so recycled rows keep it as well.
    holder.goodsMarketprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    holder.goodsMarketprice.setText("¥" + map.get("goodsMarketprice"));
    return convertView;
  }

  class ViewHolder {
    @BindView(R.id.goodsImage)
    ImageView goodsImage;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsDescription)
    TextView goodsDescription;
    @BindView(R.id.saledStorage)
    TextView saledStorage;
    @BindView(R.id.goodsPrice)
    TextView goodsPrice;
    @BindView(R.id.goodsMarketprice)
    TextView goodsMarketprice;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
