/*
 * Shows after-sale (refund) records in a RecyclerView using a single row layout. Each row shows
 * the goods image, name and status text. A detail button opens the record by its refund id. A
 * delete button confirms and then posts a delete, and after success the list is reloaded through
 * the owning AfterSaleListFragment's getPage. The constructor's type value restyles every row: 1
 * hides delete and turns the detail button into a red "去处理" action.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.aftersale.AfterSaleListFragment;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.AfterSaleBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AfterSaleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<AfterSaleBean> list = new ArrayList<>();
    private Context context;
    /**
     * Fixed for the adapter's lifetime, so all rows share one style, and a recycled holder never
     * needs the type-1 styling undone.
     */
    private int type;
   private AfterSaleListFragment fragment;
    public AfterSaleAdapter(Context context, List<AfterSaleBean> order,int type,AfterSaleListFragment fragment) {
        this.list = order;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.type=type;
this.fragment=fragment;
    }

    @Override
    public int getItemCount() {
        return list.size() ;
    }

    /**
     * There is only one view type, so viewType is ignored and every holder is a HeadViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_after_sale_good, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AfterSaleBean bean = list.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default) //加载期间显示的图片
                .error(R.mipmap.ic_good_default)  //加载失败时显示的图片
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // The goods picture shows a default image while loading and on failure, and it is not
        // cached on disk.
        RequestBuilder<Drawable> load = Glide.with(context)
                .load(bean.getGoodsPic())
                .apply(options);
        HeadViewHolder holderone = (HeadViewHolder) holder;
       load.into(holderone.iv_good);
        holderone.tv_name.setText(bean.getGoodsName());
        holderone.tv_state.setText(bean.getStatusStr());
        // The refund id is sent to the detail screen as the int extra "id".
        holderone.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看订单详情
                ARouter.getInstance().build("/aftersale/after_sale_detail").withInt("id",bean.getRefundId()).navigation();
            }
        });
        holderone.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound and is passed along with the
                // refund id.
                showOneDialog(position,bean.getRefundId());
            }
        });
// Only type 1 is restyled. Other types keep the row layout's own appearance for both buttons.
if (type==1){
    holderone.tv_delete.setVisibility(View.GONE);
    holderone.tv_detail.setText("去处理");
    holderone.tv_detail.setBackgroundResource(R.drawable.bt_red_ff1e1e_43);
    holderone.tv_detail.setTextColor(Color.parseColor("#FF1E1E"));
}
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv_detail;
        @BindView(R.id.tv_2)
        TextView tv_delete;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.tv_state)
        TextView tv_state;

        public HeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Confirmation uses the shared dialog_realname layout. Only the confirm button sends the
     * delete, and it dismisses the dialog first.
     */
    public void showOneDialog(final int position,final int id) {
        final Dialog dialog = new Dialog(context, R.style.Tips);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();
        Button dialog_button = (Button) view.findViewById(R.id.but_true);
        Button but_false = (Button) view.findViewById(R.id.but_false);
        TextView dialog_title = (TextView) view.findViewById(R.id.tv_titile);
        dialog_button.setText("确定");
        TextView dialog_contents = (TextView) view.findViewById(R.id.dialog_content);
        dialog_title.setText("确认删除售后订单？");
        dialog_contents.setText("删除之后此售后订单无法恢复，请慎重考虑。");
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteHis(position,id);
            }
        });

    }
/**
 * Posts the refund id to delRefundGoods. On "200" the fragment reloads its page and a success
 * toast is shown. Otherwise the server's "message" is shown.
 */
private void deleteHis(final int position,int id){
    Map<String, Object> map = new HashMap<>();
    map.put("refundId", id);
    HttpRequest.registerpost(context, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/delRefundGoods", 1, new OnHttpResponseListener() {
        @Override
        public void onHttpResponse(int requestCode, String resultString, Exception mException) {
            JSONObject jsonObject = JSON.parseObject(resultString);
            // Leading and trailing spaces are trimmed from the code before comparing, so " 200"
            // also counts as success.
            if (String.valueOf(jsonObject.getString("code").trim()).equals("200")) {
fragment.getPage();
                CustomToast.INSTANCE.showToast(context, "删除订单成功");
            } else {
                CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
            }
        }
    });
}
}
