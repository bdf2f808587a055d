/*
 * Shows material-circle posts in a shared post layout. Each row fills in the text, a nine-picture
 * grid and an optional linked goods item, and hides the layout's date, more, video, link,
 * download, share and buy parts. SuCaiFragment is passed in as the grid's delegate, so picture
 * taps go back to it for preview. The copy button puts the text on the clipboard and the goods
 * block opens WebviewActivity on the goods detail path. Every part gets a visibility on each bind
 * because rows are recycled.
 */
package com.belsavex.groupbuy.Adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Fragment.SuCaiFragment;
import com.belsavex.groupbuy.Model.SucaiBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 素材圈列表：文案、九宫格图片和关联商品。点图片由 SuCaiFragment（九宫格的 Delegate）预览，
 * “复制”复制文案，点商品打开商品详情。
 */
public class ShareSuCaiAdapter extends BaseAdapter {
    private List<SucaiBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Installed as the delegate on every grid that is bound, so it must be usable as a
     * BGANinePhotoLayout delegate.
     */
    private SuCaiFragment fragment;

    public ShareSuCaiAdapter(Context context, List<SucaiBean> list, SuCaiFragment fragment) {
        this.list = list;
        this.context = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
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
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_su_cai_share, null);
            // The ViewHolder constructor does all fifteen findViewById lookups once per inflated
            // row.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SucaiBean bean = list.get(position);
        // A null content becomes "", so the emptiness checks and the clipboard copy below never
        // see null.
        final String content = bean.getContent() == null ? "" : bean.getContent();
        // These rows carry no author, date, video, link or download; those parts of the shared
        // item layout stay hidden.
        holder.iv_head.setImageResource(R.mipmap.ic_launcher);
        holder.tv_user_name.setText("素材圈");
        holder.tv_date.setVisibility(View.GONE);
        holder.tv_more.setVisibility(View.GONE);
        holder.rl_video.setVisibility(View.GONE);
        holder.ll_url.setVisibility(View.GONE);
        holder.rl_download.setVisibility(View.GONE);
        holder.rl_share.setVisibility(View.GONE);
        holder.tv_buy.setVisibility(View.GONE);

        // The text and the copy button share one test, so a post with no text shows neither.
        holder.tv_content.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tv_content.setText(content);
        holder.rl_copy.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener captures this row's content and is replaced on each bind, so a recycled row
        // copies its current text.
        holder.rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "Label" is only the clip's description; the post text is what lands on the
                // clipboard.
                cm.setPrimaryClip(ClipData.newPlainText("Label", content));
                CustomToast.INSTANCE.showToast(context, "复制成功");
            }
        });

        // sourceUrl holds the picture URLs separated by commas.
        if (bean.getSourceUrl() != null && !bean.getSourceUrl().isEmpty()) {
            holder.nine_photo.setVisibility(View.VISIBLE);
            holder.nine_photo.setDelegate(fragment);
            // Splitting "a.jpg,b.jpg" gives two pictures, and a trailing comma adds no empty entry
            // because split drops trailing empty strings. The fixed-size list from Arrays.asList
            // is copied into a new ArrayList before being handed to the grid.
            holder.nine_photo.setData(new ArrayList<>(Arrays.asList(bean.getSourceUrl().split(","))));
        } else {
            holder.nine_photo.setVisibility(View.GONE);
        }

        // Options are built per bind: the default goods picture shows while loading and on
        // failure, and there is no disk cache.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);
        // A null or empty goodsId hides the goods block. The name, image and listener from
        // whichever row used the view before stay in place but are not seen.
        if (bean.getGoodsId() == null || bean.getGoodsId().isEmpty()) {
            holder.ll_good.setVisibility(View.GONE);
        } else {
            holder.ll_good.setVisibility(View.VISIBLE);
            holder.tv_name.setText(bean.getGoodsName());
            Glide.with(context).load(bean.getGoodsImg()).apply(options).into(holder.iv_good);
            holder.ll_good.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    // Uses the same detail path as the recommended-goods grid, with "newPage" as
                    // the type.
                    intent.putExtra("url", "/Goods/GoodDetail/" + bean.getGoodsId());
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_head;
        TextView tv_user_name;
        TextView tv_date;
        TextView tv_content;
        TextView tv_more;
        BGANinePhotoLayout nine_photo;
        RelativeLayout rl_video;
        LinearLayout ll_good;
        ImageView iv_good;
        TextView tv_name;
        TextView tv_buy;
        LinearLayout ll_url;
        RelativeLayout rl_copy;
        RelativeLayout rl_download;
        RelativeLayout rl_share;

        ViewHolder(View view) {
            iv_head = view.findViewById(R.id.iv_head);
            tv_user_name = view.findViewById(R.id.tv_user_name);
            tv_date = view.findViewById(R.id.tv_date);
            tv_content = view.findViewById(R.id.tv_content);
            tv_more = view.findViewById(R.id.tv_more);
            nine_photo = view.findViewById(R.id.nine_photo);
            rl_video = view.findViewById(R.id.rl_video);
            ll_good = view.findViewById(R.id.ll_good);
            iv_good = view.findViewById(R.id.iv_good);
            tv_name = view.findViewById(R.id.tv_name);
            tv_buy = view.findViewById(R.id.tv_buy);
            ll_url = view.findViewById(R.id.ll_url);
            rl_copy = view.findViewById(R.id.rl_copy);
            rl_download = view.findViewById(R.id.rl_download);
            rl_share = view.findViewById(R.id.rl_share);
        }
    }
}
