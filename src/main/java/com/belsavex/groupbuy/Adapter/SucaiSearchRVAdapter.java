/*
 * Shows a list of posts, each with author, time, text, an image grid or video cover and an
 * optional linked product, and wires every row's buttons. Binding chooses what is visible from the
 * bean's fields. Clicks open product web pages, copy text, download media to external storage,
 * request a short coupon link, or share to WeChat. Downloads run through Retrofit and RxJava on
 * the io scheduler and report their counts on the main thread, while WeChat shares run on plain
 * background threads. The adapter's context also serves as the host activity: it is cast to
 * BaseActivity for clipboard copies and to SuCaiSearchActivity for the photo grid, and the stored
 * token and uid gate the link and share actions.
 */
package com.belsavex.groupbuy.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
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
import com.belsavex.groupbuy.Activity.myservice.SuCaiSearchActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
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

public class SucaiSearchRVAdapter extends RecyclerView.Adapter<SucaiSearchRVAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list rather than a copy, so
     * changes the caller makes show up once the adapter is notified.
     */
    private List<SuCaiNewBean> list = new ArrayList<>();
    private Context context;
    /**
     * Holds only the most recently inflated row, because each onCreateViewHolder call overwrites
     * it.
     */
    private View inflater;
    /**
     * Shared by every download started from any row: saveImage shows it, and the completion
     * callback of the merged downloads cancels it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Preferences file that supplies the login token and the numeric uid used in share and coupon
     * links.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    public SucaiSearchRVAdapter(Context context, List<SuCaiNewBean> list) {
        this.context = context;
        this.list = list;
        loadingDialog = new LoadingDialog(context);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
    }

    /**
     * Optional row click callback. It only reaches rows bound after it is set, because the click
     * listener is attached in onBindViewHolder.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(SucaiSearchRVAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row itself.
        inflater = LayoutInflater.from(context).inflate(R.layout.item_su_cai_share, parent, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not the position at bind time,
                    // so rows shifted by later inserts or removals report where they are now. It
                    // can be RecyclerView.NO_POSITION while the row is being removed.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }

        // Every listener below captures this bean, so a click acts on the data the row was last
        // bound to.
        final SuCaiNewBean bean = list.get(position);

        holder.tv_date.setText(bean.getTimeDesc());
        // getContent must be non-null. Empty text hides both the text and its toggle. Text under
        // 63 characters shows the toggle only if it contains at least two line breaks, and longer
        // text always shows it. Example: "a\nb\nc" has 5 characters and 2 breaks, so the toggle
        // shows, and while isMore is false the text is clamped to 3 lines.
        if (bean.getContent().length() == 0) {
            holder.tv_content.setVisibility(View.GONE);
            holder.tv_more.setVisibility(View.GONE);
        } else if (bean.getContent().length() < 63) {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.getContent());
            holder.tv_more.setVisibility(View.GONE);
            if (getKeyTime(bean.getContent(), "\n") >= 2) {
                holder.tv_more.setVisibility(View.VISIBLE);
                // The expanded state lives on the bean, not the holder, so it survives recycling.
                // Expanded allows up to 100 lines with the collapse label, and collapsed allows 3
                // lines with the expand label.
                if (bean.isMore()) {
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
        // Coupon-link entry. For goodsType other than 0, the same rule is applied again further
        // down together with the share button.
        if (bean.getCouponUrl().isEmpty()) {
            holder.ll_url.setVisibility(View.GONE);
        } else {
            holder.ll_url.setVisibility(View.VISIBLE);
        }
        // The placeholder also serves as the error image. Disk caching is off, so an image is
        // fetched again whenever it misses the memory cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(bean.getCreaterImg())
                .apply(options)
                .into(holder.iv_head);
        Glide.with(context).load(bean.getGoodsImg())
                .apply(options)
                .into(holder.iv_good);
        holder.tv_user_name.setText(bean.getCreaterName());
        holder.tv_name.setText(bean.getGoodsName());
        // Type 1 is an image post and type 2 a video post. Any other type shows neither media
        // area.
        if (bean.getType() == 1) {
            holder.rl_video.setVisibility(View.GONE);
            holder.nine_photo.setVisibility(View.VISIBLE);
            if (bean.getSourceUrl() != null && !bean.getSourceUrl().isEmpty()) {
                // sourceUrl is a comma-separated list of image URLs. For example, "a.jpg,b.jpg"
                // gives two grid cells and two downloads.
                final ArrayList<String> photos = new ArrayList<>(Arrays.asList(bean.getSourceUrl().split(",")));
                ArrayList<String> temp = new ArrayList<>();

                // The context must be a SuCaiSearchActivity here, otherwise the cast throws as
                // soon as an image row is bound.
                holder.nine_photo.setDelegate((SuCaiSearchActivity) context);
                holder.nine_photo.setData(photos);

                // Download first copies the post text to the clipboard, then saves every photo as
                // type 1, which writes .jpg files.
                holder.rl_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getSourceUrl() == null || bean.getSourceUrl().isEmpty()) {

                        } else {
                            ((BaseActivity) context).copy(bean.getContent());
                            saveImage(photos, 1);
                        }
                    }
                });

            } else {
                holder.nine_photo.setVisibility(View.GONE);
                holder.rl_video.setVisibility(View.GONE);
            }

        } else if (bean.getType() == 2) {
            holder.nine_photo.setVisibility(View.GONE);
            holder.rl_video.setVisibility(View.VISIBLE);

            Glide.with(context).load(bean.getCoverImg())
                    .apply(options)
                    .into(holder.iv_video);

            holder.rl_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getSourceUrl() == null || bean.getSourceUrl().isEmpty()) {

                    } else {
                        ((BaseActivity) context).copy(bean.getContent());
                        ArrayList<String> temp = new ArrayList<>();
                        temp.add(bean.getSourceUrl());
                        // A video post is a single file, so its one sourceUrl is wrapped in a list
                        // and saved as type 2, which writes an .mp4.
                        saveImage(temp, 2);
                    }
                }
            });
            holder.rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the routed video screen and passes the source URL as its "url" extra.
                    ARouter.getInstance().build("/myservice/video")
                            .withString("url", bean.getSourceUrl())
                            .navigation();

                }
            });
        } else {
            holder.nine_photo.setVisibility(View.GONE);
            holder.rl_video.setVisibility(View.GONE);
        }
        // The copy button appears only when there is text to copy.
        if (bean.getContent().isEmpty()) {
            holder.rl_copy.setVisibility(View.GONE);
        } else {
            holder.rl_copy.setVisibility(View.VISIBLE);
        }
        if (bean.getGoodsUrl().isEmpty()) {
            holder.ll_good.setVisibility(View.GONE);
            holder.tv_buy.setVisibility(View.GONE);
        } else {
            holder.ll_good.setVisibility(View.VISIBLE);
            holder.tv_buy.setVisibility(View.VISIBLE);
        }

        // sourceUrl is dereferenced directly here, so it must be non-null for every type.
        if (bean.getSourceUrl().isEmpty()) {
            holder.rl_download.setVisibility(View.GONE);
        } else {
            holder.rl_download.setVisibility(View.VISIBLE);
        }
        // The share button has two modes, and its label is the switch. With goodsType 0 it needs a
        // goodsUrl and shows the share label. Otherwise it needs a couponUrl and shows the
        // copy-link label. The rl_share click handler compares against that label text to decide
        // what to do.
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


        // With goodsType 0, the in-app product page is opened by a relative path built from
        // goodsId, so id 42 gives "/Goods/GoodDetail/42". Other types open goodsUrl as given.
        // tv_buy below behaves the same way.
        holder.ll_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getGoodsType() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    String urlx = "/Goods/GoodDetail/" + bean.getGoodsId();
                    intent.putExtra("url", urlx);
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", bean.getGoodsUrl());
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }
            }
        });

        holder.tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getGoodsType() == 0) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    String urlx = "/Goods/GoodDetail/" + bean.getGoodsId();
                    intent.putExtra("url", urlx);
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", bean.getGoodsUrl());
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                }
            }
        });

        holder.ll_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty stored token counts as logged in. Without one, the login screen
                // opens instead.
                if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {
                    //H5 跳转路径
                    String url_h5 = MyApplication.H5URL + "#" + bean.getCouponUrl() + "?&shareOpenId=" + Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L;
                    // The uid is parsed with Long.valueOf, so it must hold a decimal number, and
                    // it is multiplied by 999999999 for shareOpenId. couponUrl is split on "/" and
                    // needs at least five parts: "/a/b/X/Y" gives ["", "a", "b", "X", "Y"], so X
                    // is passed as id and Y as platform. Fewer parts only show a failure toast.
                    String[] urls = bean.getCouponUrl().split("/");
                    if (urls.length > 4) {
                        getShortUrl(url_h5, urls[3], urls[4]);
                    } else {
                        CustomToast.INSTANCE.showToast(context, "复制链接失败");
                    }
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, LoginActivtity.class);
                    context.startActivity(intent);
                }
            }
        });

        holder.rl_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on the label written during binding, so the two copy-link strings must
                // stay identical or every click falls through to the share branch.
                if (holder.tv_share.getText().equals("复制链接")) {
                    if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {
                        //H5 跳转路径
                        String url_h5 = MyApplication.H5URL + "#" + bean.getCouponUrl() + "?&shareOpenId=" + Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L;
                        String[] urls = bean.getCouponUrl().split("/");
                        if (urls.length > 4) {
                            getShortUrl(url_h5, urls[3], urls[4]);
                        } else {
                            CustomToast.INSTANCE.showToast(context, "复制链接失败");
                        }
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivtity.class);
                        context.startActivity(intent);
                    }
                } else {
                    //分享
                    if (!String.valueOf(sharedPreferencesHelper.getSharedPreference("token", "")).equals("")) {

                        // Builds a web link and a mini program path for the same goodsId, both
                        // carrying uid times 999999999 as shareOpenId. share1 lets the user choose
                        // which of the two is sent.
                        String shareUrl = MyApplication.H5URL + "#/Goods/GoodDetail/" + bean.getGoodsId() + "?shareOpenId=" + Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L;
                        String xiaoUrl = "/pages/goods_detail/goods_detail?gid=" + bean.getGoodsId() + "&shareOpenId=" + Long.valueOf(String.valueOf(sharedPreferencesHelper.getSharedPreference("uid", ""))) * 999999999L;

                        share1(shareUrl, xiaoUrl, bean.getGoodsImg(), bean.getGoodsName());

                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, LoginActivtity.class);
                        context.startActivity(intent);
                    }
                }
            }
        });

        // Copying needs the context to be a BaseActivity, otherwise the cast throws on click.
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
                // Updates this holder at once, then rebinds every row. Because the new state is
                // stored on the bean, the rebind keeps it.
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
        // The list passed to the constructor must be non-null, because its size is read here.
        return list.size();
    }

    /**
     * SucaiSearchRVAdapter$MyViewHolder_ViewBinding assigns these fields directly through
     * ButterKnife.bind, so they must stay non-private and keep their ids in the row layout.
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
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row callbacks. The position argument is the adapter position at click time.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);
    }

    /**
     * Posts fullUrl to the short-link endpoint with request code 1. When the reply code is "200",
     * a fixed template built from platform, id and the short link in "data" is copied to the
     * clipboard and a toast confirms it. Any other code does nothing visible.
     */
    private void getShortUrl(String fullUrl, final String id, final String platform) {
        Map<String, String> params = new HashMap<>();
        params.put("fullUrl", fullUrl);
        HttpRequest.registerpost(context, params, MyApplication.PORT + "coupon-provider/api/shortUrl/generatorNew", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resulit, Exception error) {
                // The response must be JSON with a "code" field, because the value is trimmed and
                // compared without a null check.
                JSONObject jsonObject = JSON.parseObject(resulit);
                if (jsonObject.getString("code").trim().equals("200")) {
                    ((BaseActivity) context).copy("::\\\\" + platform + " :://" + id + " 复制此链接 " + jsonObject.getString("data") + " 打开示例商城搜索");
                    CustomToast.INSTANCE.showToast(context, "复制成功！");
                }
            }
        });
    }

    private void saveImage(ArrayList<String> urlImg, final int type) {
        // Stays up until the completion callback of the merged downloads cancels it.
        loadingDialog.loading("下载中");
        final ArrayList<String> urls = urlImg;
        final List<Observable<Boolean>> os = new ArrayList<>();
        // A new client is built on every call. The Gson and RxJava2 adapters let downloadImage
        // return an Observable of the raw response body.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://img.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        final AtomicInteger count = new AtomicInteger();
        for (String url : urls) {
            // Each download is subscribed on the io scheduler, and its file is written inside map,
            // so disk writes also stay off the main thread. onErrorReturnItem turns any network or
            // write failure into a false item.
            Observable<Boolean> observable = apiService.downloadImage(url)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, Boolean>() {
                        @Override
                        public Boolean apply(ResponseBody responseBody) throws Exception {
                            InputStream stream = responseBody.byteStream();
                            // saveIo rethrows write failures, so a download that fails while
                            // writing counts as a failure.
                            saveIo(stream, type);
                            return true;
                        }
                    })
                    .onErrorReturnItem(false);
            os.add(observable);
        }

        // Each stream turns its error into false, so merge always completes and the completion
        // callback closes the loading dialog and reports the counts.
        Observable.merge(os)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Runs on the main thread because of the observeOn before subscribe.
                            // Only true items are counted, and false ones are skipped.
                            count.addAndGet(1);
                            Log.e("zj", "download is succcess");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Compares successes with requests. With 3 URLs and 2 saved, a partial
                        // toast reports 2 saved and 1 failed. With 0 saved, only the failure toast
                        // shows.
                        if (urls.size() == count.get()) {
                            loadingDialog.cancel();
                            CustomToast.INSTANCE.showToast(context, "保存成功");
                        } else {
                            loadingDialog.cancel();
                            if (count.get() == 0) {
                                CustomToast.INSTANCE.showToast(context, "保存失败");
                            } else {
                                // String.valueOf(count) uses AtomicInteger's toString, which
                                // prints its current value.
                                CustomToast.INSTANCE.showToast(context, "因网络问题 保存成功" + String.valueOf(count) + ",保存失败" + (urls.size() - count.get()));
                            }
                        }
                    }
                }, new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                });
    }

    private void saveIo(InputStream is, int type) {
        // Type 1 writes a .jpg under an app folder in DCIM, and any other type writes an .mp4
        // under DCIM/Camera. The file name is "JM" plus the current time in milliseconds. This
        // runs on the io thread called from saveImage.
        String path = "";
        if (type == 1) {
            path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "DCIM/示例商城/" + "JM" + System.currentTimeMillis() + ".jpg";
        } else {
            path = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator + "DCIM/Camera/" + "JM" + System.currentTimeMillis() + ".mp4";
        }
        File file = new File(path);
        if (!file.exists()) {
            // Parent directories are created first so that createNewFile can succeed. Its failure
            // is only logged, and the FileOutputStream below then fails and the error is rethrown.
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BufferedInputStream bis = null;
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            // Copies in 1 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }

            // The file is handed to the media helpers only after the whole copy has succeeded.
            updatePhotoMedia(file, context, path);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed whether the copy succeeded or not. Close errors are only
            // logged, so they do not replace an exception already thrown.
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

    /**
     * Chooses by whether the path contains "jpg". saveIo's type 1 paths end in .jpg and go to
     * FileUtils.saveImage, and the .mp4 paths go to FileUtils.saveVideo.
     */
    private static void updatePhotoMedia(File file, Context context, String path) {

        //判断是图片还是视频
        if (path.indexOf("jpg") != -1) {
            FileUtils.saveImage(context, file);
        } else {
            FileUtils.saveVideo(context, file);
        }
    }


    /**
     * Bottom dialog with two targets: the timeline entry sends shareUrl as a web page, and the
     * friend entry sends xiaoUrl as a mini program. Both first check that WeChat is installed.
     * Choosing a target leaves the dialog open, and only text_false or a touch outside closes it.
     */
    private void share1(final String shareUrl, final String xiaoUrl, final String shareImg, final String shareTitle) {
        final Dialog dialog = new Dialog(context, R.style.Tips);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        TextView text_false = view.findViewById(R.id.text_false);
        AutoLinearLayout fuzhilianjie = view.findViewById(R.id.fuzhilianjie);
        AutoLinearLayout share_pyq = view.findViewById(R.id.share_pyq);
        AutoLinearLayout share_hy = view.findViewById(R.id.share_hy);
        AutoLinearLayout share_haibao = view.findViewById(R.id.share_haibao);
        // Pins the window to the bottom at full width with no decor padding.
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        lp.gravity = Gravity.BOTTOM;
        // Hides the poster and copy-link entries, leaving the two share targets and cancel.
        share_haibao.setVisibility(View.GONE);
        fuzhilianjie.setVisibility(View.GONE);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        //分享朋友圈
        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InstallapkUtil.isWeixinAvilible(context)) {
                    shares(shareTitle, shareUrl, shareImg, true);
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
        //分享小程序
        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InstallapkUtil.isWeixinAvilible(context)) {
                    shareXcxUrl(xiaoUrl, shareTitle, shareImg);
                } else {
                    CustomToast.INSTANCE.showToast(context, "请检测微信是否安装");
                }
            }
        });

    }

    //分享小程序
    public void shareXcxUrl(final String webpageUrl, final String shareTitle, final String
            headurl) {
        // Runs on a new thread because the thumbnail is fetched with URL.openStream, and Android
        // does not allow network access on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = webpageUrl;
                miniProgramObj.userName = "MINI_PROGRAM_USER_NAME";
                // The same value serves as both the web page URL and the mini program path.
                miniProgramObj.path = webpageUrl;
                miniProgramObj.miniprogramType = MyApplication.miniprogramType;

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = shareTitle;
                msg.description = "";
                // An empty headurl uses the default thumbnail from Bitmap.getThumbData. Otherwise
                // the image at headurl is decoded and passed to bmpToByteArray with 128. On
                // IOException thumbData stays unset and the message is still sent. headurl must be
                // non-null.
                try {
                    if (headurl.equals("")) {
                        msg.thumbData = Bitmap.getThumbData(context);
                    } else {
                        msg.thumbData = Bitmap.bmpToByteArray(BitmapFactory.decodeStream(new URL(headurl).openStream()), 128);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // Mini program cards always go to a chat session here.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                req.message = msg;
                MyApplication.wx_api.sendReq(req);
            }
        }).start();
    }


    //share
    public void shares(final String title, final String url, final String
            headurl, final boolean isPengyouquan) {
        // Background thread for the same reason as shareXcxUrl: the thumbnail download is network
        // access.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                wxWebpageObject.webpageUrl = url;

                WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                msg.title = title;
                msg.description = "";

                try {
                    if (headurl.equals("")) {
                        msg.thumbData = Bitmap.getThumbData(context);
                    } else {
                        // Same thumbnail path as shareXcxUrl, but bmpToByteArray is given 32
                        // instead of 128.
                        msg.thumbData = Bitmap.bmpToByteArray(BitmapFactory.decodeStream(new URL(headurl).openStream()), 32);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Uses the current time as the transaction id, whereas shareXcxUrl sends an empty
                // one.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // true sends to the timeline and false to a chat session.
                req.scene = isPengyouquan ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                MyApplication.wx_api.sendReq(req);
            }
        }).start();
    }

    /**
     * Counts non-overlapping occurrences of key by restarting each search just past the previous
     * match. For "a\nb\nc" with "\n", matches are found at 1 and 3, so it returns 2.
     * onBindViewHolder calls it with a newline to count line breaks.
     */
    public static int getKeyTime(String url, String key) {
        int count = 0;
        int position = 0;
        int time = 0;
        while (true) {
            time = url.indexOf(key, position);
            if (time == -1) {
                break;
            } else {
                position = time + key.length();
                count++;
            }
        }
        return count;
    }

}
