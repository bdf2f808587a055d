/*
 * Fills each row of a feed of SuCaiNewBean posts and handles the row's buttons. onBindViewHolder
 * sets text, images and visibility from the bean, then attaches click handlers: open a goods page
 * in WebviewActivity, copy the text, fetch a short link and copy formatted text, open a bottom
 * share dialog that sends a WeChat webpage or mini-program message from a worker thread, or report
 * a download and then save every media file. The save path runs sendDownload, then saveImage, then
 * saveIo, then updatePhotoMedia. The expand flag lives in each bean, the loading dialog is shared
 * by all downloads, and login state comes from the stored "token" and "uid" preferences. Several
 * handlers cast context to BaseActivity, so the adapter must be built with such an activity.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.Fragment.SuCaiListFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SuCaiNewBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.ApiService;
import com.belsavex.groupbuy.Util.Bitmap;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.FileUtils;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.wega.library.loadingDialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 界面以RecycleView展现的Adapter
 */
public class SucaiRVAdapter extends RecyclerView.Adapter<SucaiRVAdapter.MyViewHolder> {
    /**
     * Used for inflation, Glide, intents and toasts, and cast to BaseActivity for copying, so it
     * must be a BaseActivity.
     */
    private Context context;
    /**
     * The constructor replaces this with the caller's list object, so later changes to that list
     * show up here after a notify call.
     */
    private List<SuCaiNewBean> list = new ArrayList<>();
    /**
     * Preference store "jumigroup", read for "token" (an empty value is treated as logged out) and
     * "uid" (used in share links).
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * A single dialog shared by every download; it is shown at the start of each save and
     * cancelled when that save completes.
     */
    private LoadingDialog loadingDialog;
    /**
     * Passed to each BGANinePhotoLayout as its delegate, so photo taps in the grid are handled by
     * the fragment.
     */
    private SuCaiListFragment fragment;

    public SucaiRVAdapter(Context context, List<SuCaiNewBean> arrayList, SuCaiListFragment f) {
        this.context = context;
        this.list = arrayList;
        this.fragment = f;
        loadingDialog = new LoadingDialog(context);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
    }

    //自定义一个回调接口来实现Click和LongClick事件
    public interface onItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * When this is null, no row-level click handler is attached.
     */
    private onItemClickListener onItemClickListener;

    //写一个公共的方法，实现接口
    public void setOnItemClickListener(SucaiRVAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds only the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    private View inflater;

    @Override
    public SucaiRVAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_su_cai_share, parent, false);
        return new SucaiRVAdapter.MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // The listener is read at bind time, so it must be set before rows are bound for the tap
        // to be wired.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves made since binding;
                    // it can be RecyclerView.NO_POSITION (-1) after the row is removed.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        SuCaiNewBean bean = list.get(i);
        holder.tv_date.setText(bean.getTimeDesc());
        // Empty content hides both the text and the toggle. Content under 63 characters shows the
        // toggle only when it has at least two newlines, for example "a\nb\nc" has two. Content of
        // 63 characters or more always shows the toggle.
        if (bean.getContent().length() == 0) {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
        } else if (bean.getContent().length() < 63) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.getContent());
            holder.tv_more.setVisibility(View.GONE);
            // Counts the newline characters in the content; the count decides whether a short post
            // still needs the expand toggle.
            int a = getKeyTime(bean.getContent(), "\n");
            if (a >= 2) {
                holder.tv_more.setVisibility(View.VISIBLE);
                if (bean.isMore()) {
                    // 100 lines stands for expanded and 3 for collapsed; the same pair is used in
                    // the long-content branch and in the toggle handler.
                    holder.tv_content.setMaxLines(100);
                    holder.tv_more.setText("收起");
                } else {
                    holder.tv_content.setMaxLines(3);
                    holder.tv_more.setText("全文");
                }
            }
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.getContent());
            holder.tv_more.setVisibility(View.VISIBLE);
            if (bean.isMore()) {
                holder.tv_content.setMaxLines(100);
                holder.tv_more.setText("收起");
            } else {
                holder.tv_content.setMaxLines(3);
                holder.tv_more.setText("全文");
            }

        }
        // This visibility can be overridden further down when goodsType is not 0.
        if (bean.getCouponUrl().isEmpty()) {
            holder.ll_url.setVisibility(View.GONE);
        } else {
            holder.ll_url.setVisibility(View.VISIBLE);
        }
        // One set of options is reused for avatar, goods and cover images: the default goods image
        // is both placeholder and error image, and disk caching is off.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .load(bean.getCreaterImg())
                .apply(options)
                .into(holder.iv_head);
        Glide.with(context)
                .load(bean.getGoodsImg())
                .apply(options)
                .into(holder.iv_good);
        holder.tv_user_name.setText(bean.getCreaterName());
        holder.tv_name.setText(bean.getGoodsName());
        // Type 1 shows the photo grid, type 2 shows the video cover, and any other type shows
        // neither.
        if (bean.getType() == 1) {
            holder.rl_video.setVisibility(View.GONE);
            holder.nine_photo.setVisibility(View.VISIBLE);
            if (bean.getSourceUrl() != null && !bean.getSourceUrl().isEmpty()) {
                // sourceUrl is a comma-separated list, so "a.jpg,b.jpg" gives two grid entries.
                ArrayList<String> listPath = new ArrayList<>(Arrays.asList(bean.getSourceUrl().split(",")));
                ArrayList<File> upload = new ArrayList<>();
                holder.nine_photo.setDelegate(fragment);
                holder.nine_photo.setData(listPath);
                // The download handler for images is attached only when there is at least one
                // source URL.
                holder.rl_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSourceUrl() == null && bean.getSourceUrl().isEmpty()) {
                            return;
                        }
                        // Type 1 tells sendDownload to split sourceUrl on commas and save every
                        // image.
                        sendDownload(1, bean);
                    }
                });
            } else {
                holder.nine_photo.setVisibility(View.GONE);
                holder.rl_video.setVisibility(View.GONE);
            }
        } else if (bean.getType() == 2) {
            holder.nine_photo.setVisibility(View.GONE);
            holder.rl_video.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(bean.getCoverImg())
                    .apply(options)
                    .into(holder.iv_video);
            holder.rl_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getSourceUrl() == null && bean.getSourceUrl().isEmpty()) {
                        return;
                    }
                    // Type 2 tells sendDownload to save sourceUrl as one video file.
                    sendDownload(2, bean);
                }
            });
            holder.rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the route "/myservice/video" and passes the raw source URL as "url".
                    ARouter.getInstance().build("/myservice/video")
                            .withString("url", bean.getSourceUrl())
                            .navigation();
                }
            });
        } else {
            holder.nine_photo.setVisibility(View.GONE);
            holder.rl_video.setVisibility(View.GONE);
        }
        // The copy button is shown only when there is text to copy.
        if (bean.getContent().isEmpty()) {
            holder.rl_copy.setVisibility(View.GONE);
        } else {
            holder.rl_copy.setVisibility(View.VISIBLE);
        }
        // The goods card and the buy button are shown or hidden together, based on goodsUrl.
        if(bean.getGoodsUrl().isEmpty()){
            holder.ll_good.setVisibility(View.GONE);
            holder.tv_buy.setVisibility(View.GONE);
        }else {
            holder.ll_good.setVisibility(View.VISIBLE);
            holder.tv_buy.setVisibility(View.VISIBLE);
        }
        // The download button follows sourceUrl, so it stays visible for any type whose sourceUrl
        // is non-empty.
        if (bean.getSourceUrl().isEmpty()) {
            holder.rl_download.setVisibility(View.GONE);
        } else {
            holder.rl_download.setVisibility(View.VISIBLE);
        }
        // goodsType 0 turns rl_share into a share button, shown only when goodsUrl is non-empty.
        // Any other goodsType turns it into a copy-link button tied to couponUrl. The label set
        // here is what the rl_share handler compares to choose its action.
        if (bean.getGoodsType() == 0) {
            if (bean.getGoodsUrl().isEmpty()) {
                holder.rl_share.setVisibility(View.GONE);
            } else {
                holder.rl_share.setVisibility(View.VISIBLE);
                holder.tv_share.setText("分享");
                holder.iv_share.setImageResource(R.mipmap.fenxiangblack);
            }
        } else {
            if (bean.getCouponUrl().isEmpty()) {
                holder.ll_url.setVisibility(View.GONE);
                holder.rl_share.setVisibility(View.GONE);
            } else {
                holder.rl_share.setVisibility(View.VISIBLE);
                holder.ll_url.setVisibility(View.VISIBLE);
                holder.tv_share.setText("复制链接");
                holder.iv_share.setImageResource(R.mipmap.lianjie);
            }
        }
        // Both the goods card and the buy button open the same page: goodsType 0 passes the
        // relative path "/Goods/GoodDetail/" plus goodsId, and other types pass goodsUrl
        // unchanged.
        holder.ll_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getGoodsType() == 0) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, WebviewActivity.class);
                    intent1.putExtra("url", "/Goods/GoodDetail/" + bean.getGoodsId());
                    intent1.putExtra("type", "newPage");
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, WebviewActivity.class);
                    intent1.putExtra("url", bean.getGoodsUrl());
                    intent1.putExtra("type", "newPage");
                    context.startActivity(intent1);
                }
            }
        });
        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getGoodsType() == 0) {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, WebviewActivity.class);
                    intent1.putExtra("url", "/Goods/GoodDetail/" + bean.getGoodsId());
                    intent1.putExtra("type", "newPage");
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, WebviewActivity.class);
                    intent1.putExtra("url", bean.getGoodsUrl());
                    intent1.putExtra("type", "newPage");
                    context.startActivity(intent1);
                }
            }
        });
        holder.ll_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty token counts as logged in; otherwise the login screen opens.
                if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {
                    // The link is H5URL + "#" + couponUrl + "?&shareOpenId=" + uid × 999999999, so
                    // uid "12" gives 11999999988. uid must parse as a long.
                    String url = MyApplication.H5URL + "#" + bean.getCouponUrl() + "?" + "&shareOpenId=" + (Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L);
                    // couponUrl "/a/b/c/d" splits into ["", "a", "b", "c", "d"], which has length
                    // 5. Here str[3] = "c" is passed as id and str[4] = "d" as pingtai; fewer than
                    // five parts shows a failure toast.
                    String[] str = bean.getCouponUrl().split("/");
                    if (str.length > 4) {
                        getShortUrl(url, str[3], str[4]);
                    } else {
                        CustomToast.INSTANCE.showToast(context, "复制链接失败");
                    }
                } else {
                    Intent intent1 = new Intent();
                    intent1.setClass(context, LoginActivtity.class);
                    context.startActivity(intent1);
                }
            }
        });
        holder.rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the action from the label that onBindViewHolder set on this row.
                if (holder.tv_share.getText().equals("复制链接")) {
                    if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {
                        String url = MyApplication.H5URL + "#" + bean.getCouponUrl() + "?" + "&shareOpenId=" + (Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L);
                        String[] str = bean.getCouponUrl().split("/");
                        if (str.length > 4) {
                            getShortUrl(url, str[3], str[4]);
                        } else {
                            CustomToast.INSTANCE.showToast(context, "复制链接失败");
                        }
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(context, LoginActivtity.class);
                        context.startActivity(intent1);
                    }
                } else {
                    if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {
                        // The H5 goods link and the mini-program path carry the same shareOpenId.
                        // With goodsId 7 and uid 2, xcxurl becomes
                        // "/pages/goods_detail/goods_detail?gid=7&shareOpenId=1999999998".
                        String url = (MyApplication.H5URL + "#" + "/Goods/GoodDetail/" + bean.getGoodsId()) + "?" + "shareOpenId=" + (Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L);
                        String xcxurl = "/pages/goods_detail/goods_detail" + "?" + "gid=" + bean.getGoodsId() + "&shareOpenId=" + (Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L);
                        // The goods image becomes the thumbnail URL (un) and the goods name
                        // becomes the title (person).
                        share1(url, xcxurl, bean.getGoodsImg(), bean.getGoodsName());
                    } else {
                        Intent intent1 = new Intent();
                        intent1.setClass(context, LoginActivtity.class);
                        context.startActivity(intent1);
                    }
                }
            }
        });
        // Copies the post text through the hosting BaseActivity.
        holder.rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).copy(bean.getContent());
                CustomToast.INSTANCE.showToast(context, "复制成功！");
            }
        });
        holder.tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is stored in the bean, so the expanded state survives view recycling.
                // notifyDataSetChanged rebinds every row, and onBindViewHolder reapplies the 3/100
                // line rule from the flag.
                if (bean.isMore()) {
                    bean.setMore(false);
                    holder.tv_more.setText("全文");
                    holder.tv_content.setMaxLines(3);
                    notifyDataSetChanged();
                } else {
                    bean.setMore(true);
                    holder.tv_more.setText("收起");
                    holder.tv_content.setMaxLines(100);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Counts non-overlapping matches: each search resumes after the end of the previous match, so
     * "aaa" with key "aa" gives 1. key must be non-empty, because an empty key matches at the same
     * index every time and startIndex never advances.
     */
    public static int getKeyTime(String string, String key) {
        int startIndex = 0;
        int total = 0;
        //然后循环统计
        while ((startIndex = string.indexOf(key, startIndex)) != -1) {
            startIndex = startIndex + key.length();
            total++;
        }
        return total;
    }

    /**
     * Posts couponUrl, customParameters and pid to the formatUrl endpoint; only on code "200" does
     * it copy data.shortURL and show a toast.
     */
    private void getPdd(String activityUrl, String customParameters) {
        Map<String, String> params = new HashMap<>();
        params.put("couponUrl", activityUrl);
        params.put("customParameters", customParameters);
        params.put("pid", "YOUR_PDD_PID");
        HttpRequest.registerpost(context, params, MyApplication.PORT + "coupon-provider/api/pdd/formatUrl", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                // Any code other than "200" produces no feedback at all.
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    ((BaseActivity) context).copy(data.getString("shortURL"));
                    CustomToast.INSTANCE.showToast(context, "复制成功！");
                }
            }

        });
    }

    /**
     * Posts the full link to the short-URL endpoint. On code "200" it copies text that combines
     * pingtai, id and the returned short link; otherwise it shows the server's "message" as a
     * toast.
     */
    private void getShortUrl(String activityUrl, String id, String pingtai) {
        Map<String, String> params = new HashMap<>();
        params.put("fullUrl", activityUrl);
        HttpRequest.registerpost(context, params, MyApplication.PORT + "coupon-provider/api/shortUrl/generatorNew", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")) {
                    ((BaseActivity) context).copy("::\\\\" + pingtai + " :://" + id + " 复制此链接 " + jsonObject.getString("data") + " 打开优品商城搜索");
                    CustomToast.INSTANCE.showToast(context, "复制成功！");
                } else {
                    CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
                }
            }

        });
    }

    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_user_name)
        TextView tv_user_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_buy)
        TextView tv_buy;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.nine_photo)
        BGANinePhotoLayout nine_photo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.iv_good)
        ImageView iv_good;
        @BindView(R.id.ll_good)
        LinearLayout ll_good;
        @BindView(R.id.rl_video)
        RelativeLayout rl_video;
        @BindView(R.id.iv_video)
        ImageView iv_video;
        @BindView(R.id.rl_download)
        RelativeLayout rl_download;
        @BindView(R.id.rl_copy)
        RelativeLayout rl_copy;
        @BindView(R.id.rl_share)
        RelativeLayout rl_share;
        @BindView(R.id.ll_url)
        LinearLayout ll_url;
        @BindView(R.id.iv_share)
        ImageView iv_share;
        @BindView(R.id.tv_share)
        TextView tv_share;

        public MyViewHolder(View view) {
            super(view);
            // Binding runs after super so the fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows a bottom share dialog with the poster and copy-link options hidden. share_pyq sends
     * url as a webpage to the timeline, share_hy sends xcxurl as a mini-program message, and
     * text_false closes the dialog. un is the thumbnail URL and person is the title.
     */
    private void share1(String url, String xcxurl, String un, String person) {
        //自定义布局
        final Dialog dialog = new Dialog(context, R.style.Tips);
        final View view = LayoutInflater.from(context)
                .inflate(R.layout.dialog_share, null);
        TextView text_false = (TextView) view.findViewById(R.id.text_false);
        AutoLinearLayout fuzhilianjie = (AutoLinearLayout) view.findViewById(R.id.fuzhilianjie);
        AutoLinearLayout share_pyq = (AutoLinearLayout) view.findViewById(R.id.share_pyq);
        AutoLinearLayout share_hy = (AutoLinearLayout) view.findViewById(R.id.share_hy);
        AutoLinearLayout share_haibao = (AutoLinearLayout) view.findViewById(R.id.share_haibao);
        Window window = dialog.getWindow();
        // Removes the window's default padding and edits its attributes for full width at the
        // bottom, so the sheet spans the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        lp.gravity = Gravity.BOTTOM;
        share_haibao.setVisibility(View.GONE);
        fuzhilianjie.setVisibility(View.GONE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        /**分享到朋友圈**/
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks that WeChat is installed before sending; the dialog stays open either
                // way.
                if (InstallapkUtil.isWeixinAvilible(context)) {
                    shares(person, url, un, true);
                } else {
                    CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                }
            }
        });
        text_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /**小程序分享**/
        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InstallapkUtil.isWeixinAvilible(context)) {
                    shareXcxUrl(xcxurl, person, un);
                } else {
                    CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                }
            }
        });
    }


    /**
     * Runs on a new thread because the thumbnail is fetched with URL.openStream, which blocks on
     * the network and cannot run on the main thread. The same value is used as both the fallback
     * webpage URL and the mini-program path. An empty headurl uses the default thumbnail. If the
     * download throws IOException, the message is still sent without a thumbnail.
     */
    public void shareXcxUrl(String webpageUrl, String person, String headurl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
                miniProgramObject.webpageUrl = webpageUrl;// 兼容低版本的网页链接
                miniProgramObject.userName = "YOUR_MINIPROGRAM_ID";     // 小程序原始id
                miniProgramObject.path = webpageUrl;            //小程序页面路径
                miniProgramObject.miniprogramType = MyApplication.miniprogramType;// 正式版:0，测试版:1，体验版:2
                WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
                msg.title = person;                    // 小程序消息title
                msg.description = "";               // 小程序消息desc
                try {
                    if (headurl.equals("")) {
                        msg.thumbData = Bitmap.getThumbData(context);
                    } else {
                        android.graphics.Bitmap bmp = BitmapFactory.decodeStream(new URL(headurl).openStream());
                        // The thumbnail is encoded through bmpToByteArray with the limit 128.
                        msg.thumbData = Bitmap.bmpToByteArray(bmp, 128);  // 小程序消息封面图片
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // Scene 0 is the SDK's WXSceneSession, so mini-program messages always go to a
                // chat.
                req.scene = 0;
                req.message = msg;
                MyApplication.wx_api.sendReq(req);
            }
        }).start();
    }

    /**
     * Same pattern as shareXcxUrl, but it sends a webpage object with a 32 thumbnail limit. The
     * transaction is the current time, and alevel true posts to the timeline while false posts to
     * a chat.
     */
    public void shares(String person, String url, String headurl, boolean alevel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = person;
                msg.description = "";

                try {
                    if (headurl.equals("")) {
                        msg.thumbData = Bitmap.getThumbData(context);
                    } else {
                        android.graphics.Bitmap bmp = BitmapFactory.decodeStream(new URL(headurl).openStream());
                        msg.thumbData = Bitmap.bmpToByteArray(bmp, 32);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                req.scene = alevel ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                MyApplication.wx_api.sendReq(req);
            }
        }).start();
    }

    /**
     * Reports the download by sourceId with a GET request. Only when the reply has code "200" does
     * it copy the post text and start saving; type 1 splits sourceUrl on commas and any other type
     * saves sourceUrl as one file.
     */
    private void sendDownload(final int type, SuCaiNewBean newbean) {
        Map<String, String> params = new HashMap<>();
        params.put("sourceId", newbean.getSourceId());//素材id
        HttpRequest.translateget(context, params, MyApplication.PORT + "coupon-provider/api/source/addDownloadC", 1, new OnHttpResponseListener() {

            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")) {
                    ((BaseActivity) context).copy(newbean.getContent());
                    if (type == 1) {
                        ArrayList<String> listPath = new ArrayList<>(Arrays.asList(newbean.getSourceUrl().split(",")));
                        saveImage(listPath, 1);
                    } else {
                        ArrayList<String> listPath = new ArrayList<>();
                        listPath.add(newbean.getSourceUrl());
                        saveImage(listPath, 2);
                    }
                }
            }
        });
    }

    /**
     * Every URL is downloaded on the io scheduler and written to disk inside map.
     * onErrorReturnItem(false) turns any failure, including the RuntimeException from saveIo, into
     * false, so merge always completes and runs the final action. For example, 3 URLs with 2
     * successes show the partial message with 2 saved and 1 failed. An empty list completes at
     * once and reports success because 0 == 0.
     */
    private void saveImage(final ArrayList<String> list, final int type) {
        loadingDialog.loading("下载中");
        List<Observable<Boolean>> observables = new ArrayList<>();
        // A new Retrofit instance is built on each call; downloadImage receives each URL
        // unchanged.
        ApiService retrofit = new Retrofit.Builder()
                .baseUrl("http://img.media.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
        // Used as a mutable counter the anonymous consumers can reach; it is only incremented in
        // onNext, which runs on the main thread.
        final AtomicInteger successInt = new AtomicInteger();
        for (String url : list) {
            // 添加 merge 操作符
            Observable<Boolean> observable = retrofit.downloadImage(url).subscribeOn(Schedulers.io()).map(new Function<ResponseBody, Boolean>() {
                @Override
                public Boolean apply(final ResponseBody responseBody) throws Exception {
                    InputStream inputStream = responseBody.byteStream();
                    saveIo(inputStream, type);
                    return true;
                }
            }).onErrorReturnItem(false);
            observables.add(observable);
        }
        // merge subscribes to all downloads at once, so files are saved concurrently and results
        // arrive in completion order, not list order.
        Observable.merge(observables).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            successInt.addAndGet(1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Each stream turns its error into false, so the merged stream completes and
                    // the completion action closes the loading dialog.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.e("zj", "download complete");
                        // The dialog is cancelled on every path; the toast depends on how many
                        // downloads returned true.
                        if (list.size() == successInt.get()) {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(context, "保存成功");
                        } else {
                            loadingDialog.cancel();
                            if (successInt.get() == 0) {
                                CustomToast.INSTANCE.showToast(context, "保存失败");
                            } else {
                                // String.valueOf on the AtomicInteger prints its current value.
                                CustomToast.INSTANCE.showToast(context, "因网络问题 保存成功" + String.valueOf(successInt) + ",保存失败" + (list.size() - successInt.get()));
                            }
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                });
    }

    /**
     * Images go under a DCIM subfolder as .jpg and videos go to DCIM/Camera as .mp4, each named
     * "JM" plus the current milliseconds. Missing parent folders are created first, then the
     * stream is copied in 1 KB chunks.
     */
    private void saveIo(InputStream inputStream, int type) {
        String filePath = "";
        if (type == 1) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "DCIM/优品商城/JM" + System.currentTimeMillis() + ".jpg";
        } else {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "DCIM/Camera/JM" + System.currentTimeMillis() + ".mp4";
        }
        File file = new File(filePath);

        if (!file.exists()) {
            File dir = new File(file.getParent());
            dir.mkdirs(); // 创建文件夹
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fos = null;
        BufferedInputStream bis = null;

        try {
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // The media scan runs only after the whole stream has been written, so the gallery
            // indexes a complete file.
            updatePhotoMedia(file, context, filePath);
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrowing makes the map step in saveImage fail, and onErrorReturnItem then counts
            // this file as not saved.
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed even when copying failed; an error while closing is only
            // logged.
            try {
                if (bis != null) {
                    bis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //通过content uri查询文件的真实路径
    private static String getRealPathFromURI(Uri uri, Context context) {
        // Reads the DATA column of the first row the URI resolves to.
        String filePath;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        filePath = cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    /**
     * Expects msg.obj to be a file path. It inserts that file into the image MediaStore with its
     * last path segment as the title, resolves the returned content URI back to a path, and
     * broadcasts a scan for it. Created without a Looper argument, it is tied to the thread that
     * builds the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String filePath = (String) msg.obj;
            String[] split = filePath.split("/");
            String fileName = split[split.length - 1];
            String image = null;
            try {
                image = MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //到此就已经将文件存储在手机内部，下面代码是为刷新相册
            File file = new File(getRealPathFromURI(Uri.parse(image), context));
            updatePhotoMedia(file, context);
        }
    };

    //刷新相册
    private static void updatePhotoMedia(File file, Context context) {
        // Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the gallery indexes the
        // file.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Decides by whether "jpg" appears anywhere in the path: paths from saveIo's image branch go
     * to scanFile, and .mp4 paths go to saveVideo.
     */
    private static void updatePhotoMedia(File file, Context context, String filePath) {
        if (filePath.indexOf("jpg") != -1) {
            FileUtils.scanFile(context, file);
        } else {
            FileUtils.saveVideo(context, file);
        }
    }
}
