/*
 * Shows the user's own goods in a single-column list loaded from the server, and lets each row be
 * pinned, unpinned, edited, deleted or shared. Adapter clicks open a DialogUtil edit dialog whose
 * listener routes to the two topmygoods overloads, delectmygoods, or AddMyStoreActivity. A share
 * click renders the row's price and detail image into the autorela layout, snapshots it as a
 * bitmap and passes that to DialogUtil.shareXcxUrl. Every network callback edits the shared lists
 * field and then notifies the adapter. Pull-to-refresh and EventBus MystoreBean events both
 * trigger a full reload, and the EventBus registration made in init is removed in onDestroy.
 */
package com.belsavex.groupbuy.Activity.Storematerial.Fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belsavex.groupbuy.Activity.Storematerial.AddMyStoreActivity;
import com.belsavex.groupbuy.Adapter.MyStoreAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.Bean.MystoreBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyStoreFragment extends BaseFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.add_store)
    TextView add_store;
    @BindView(R.id.mMainRefresh)
    SmartRefreshLayout mMainRefresh;
    @BindView(R.id.rl_error)
    RelativeLayout rl_error;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.goodimg)
    ImageView goodimg;
    @BindView(R.id.autorela)
    AutoRelativeLayout autorela;

    /**
     * Created in init over lists; the handler and every response callback call
     * notifyDataSetChanged on it, so it must exist before any of them run.
     */
    private MyStoreAdapter adapter;
    /**
     * Row maps keyed myGoodsId, goodsName, mainImg, marketPrice, price, descriptions,
     * topTimestamp, detailImg and istrue. The adapter is built over this list, and adapter
     * positions index into it for editing, pinning and deleting.
     */
    private List<HashMap<String, String>> lists = new ArrayList<>();
    private SharedPreferencesHelper sharedPreferencesHelper;
    private DialogUtil dialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mystore;
    }

    /**
     * Built with only a Callback, so it runs on the thread that creates the fragment. It handles
     * only what == 1, which the refresh listener posts; the null check on mMainRefresh skips the
     * reload whenever the bound views are null.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (mMainRefresh != null) {
                        // Emptying the rows before the request leaves the list blank while the
                        // reload is in flight.
                        lists.clear();
                        adapter.notifyDataSetChanged();
                        listplatformgoods();
                    }
                    break;
                default:
                    break;
            }

            // Returning false lets the Handler's own handleMessage run as well; that method is not
            // overridden here.
            return false;
        }
    });


    @Override
    protected void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(getActivity(), "jumigroup");
        // The list has no paging, so load-more is closed from the start; listplatformgoods closes
        // it again after each response.
        mMainRefresh.finishLoadMoreWithNoMoreData();
        // Only an xxmLevel of exactly "3" shows the add button. Any other value, including the ""
        // default when the key is missing, hides it.
        if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("3")) {
            add_store.setVisibility(View.VISIBLE);
        } else {
            add_store.setVisibility(View.GONE);
        }

        dialogUtil = new DialogUtil(getActivity());
        //设置布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recycle.setLayoutManager(layoutManager);
        adapter = new MyStoreAdapter(getActivity(), lists);
        recycle.setAdapter(adapter);
        listplatformgoods();

        adapter.setMystoreClickListener(new MyStoreAdapter.MystoreClickListener() {
            @Override
            public void onItemClick(View view, String id, String istop, int position) {
                // The dialog's buttons come back through the DialogUtil listener set below, which
                // receives the same id, istop and position.
                dialogUtil.dialog_storeedit(getActivity(), id, istop, position);
            }

            @Override
            public void onItemshareClick(View view, final String sharexcxurl, final String shareimg, final String title, String goodsdetailImg, String price) {
                // The price and image are written into views inside autorela before captureView
                // snapshots it, so the shared bitmap shows this row's price and image.
                text_price.setText("¥" + price);
                Glide.with(getActivity()).load(goodsdetailImg).into(new ImageViewTarget<Drawable>(goodimg) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        LogUtil.e("StoreShare", "图片加载失败");
                        goodimg.setImageDrawable(getActivity().getDrawable(R.mipmap.ic_good_default));
                        // If loading fails, the share still goes ahead with the default image. Any
                        // error from the capture or the share is printed, and nothing is shared.
                        try {
                            Bitmap bitmap = com.belsavex.groupbuy.Util.Bitmap.captureView(autorela);
                            dialogUtil.shareXcxUrl(getActivity(), sharexcxurl, shareimg, bitmap, title);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    // Left empty so the base class does not set the drawable; onResourceReady sets
                    // it on goodimg explicitly before taking the capture.
                    @Override
                    protected void setResource(Drawable resource) {

                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        super.onResourceReady(resource, transition);
                        goodimg.setImageDrawable(resource);
                        try {
                            Bitmap bitmap = com.belsavex.groupbuy.Util.Bitmap.captureView(autorela);
                            dialogUtil.shareXcxUrl(getActivity(), sharexcxurl, shareimg, bitmap, title);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                });
            }
        });

        dialogUtil.setMystoreClickListener(new DialogUtil.MystoreClickListener() {
            @Override
            public void ontopClick(View view, String id, String istop, int position) {
                // An istop of "0" calls the two-argument overload, which posts to top-my-goods.
                // Any other value calls the one-argument overload, which posts to cancel-top.
                if (istop.equals("0")) {
                    topmygoods(id, position);
                } else {
                    topmygoods(id);
                }
            }

            @Override
            public void oneditClick(View view, String id, int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), AddMyStoreActivity.class);
                intent.putExtra("myGoodsId", id);
                // Sends the row's current values, serialised by AppUtil.transMapToString, so the
                // editor opens pre-filled. position must still index the same row in lists.
                intent.putExtra("data", AppUtil.transMapToString(lists.get(position)));
                startActivity(intent);
            }

            @Override
            public void ondelectClick(View view, String id, int position) {
                delectmygoods(id, position);
            }
        });

        mMainRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull, through mHandler, and the handler clears
                // the list first.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessageDelayed(message, 2000);
            }
        });
    }

    /**
     * Replaces lists with the server's goods. The callback clears lists only after a "200" reply;
     * on failure the old rows stay behind the error layout.
     */
    public void listplatformgoods() {
        HashMap<String, Object> map = new HashMap<>();
        HttpRequest.translateget(getActivity(), map, MyApplication.PORT + "commodity-provider/api/store/my-goods/list-my-goods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                // Every branch reads the trimmed code field; only "200" counts as success.
                final JSONObject object = JSON.parseObject(resultJson);
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    lists.clear();
                    JSONArray jsonArray = JSON.parseArray(object.getString("data"));
                    // An empty data array still clears lists and notifies the adapter, so no rows
                    // show behind the error layout.
                    if (jsonArray.size() > 0) {
                        rl_error.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArray.size(); i++) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("myGoodsId", jsonArray.getJSONObject(i).getString("myGoodsId"));
                            map.put("goodsName", jsonArray.getJSONObject(i).getString("goodsName"));
                            map.put("mainImg", jsonArray.getJSONObject(i).getString("mainImg"));
                            map.put("marketPrice", jsonArray.getJSONObject(i).getString("marketPrice"));
                            map.put("price", jsonArray.getJSONObject(i).getString("price"));
                            map.put("descriptions", jsonArray.getJSONObject(i).getString("descriptions"));
                            map.put("topTimestamp", jsonArray.getJSONObject(i).getString("topTimestamp"));
                            map.put("detailImg", jsonArray.getJSONObject(i).getString("detailImg"));
                            // Each row's istrue flag is "true" only for xxmLevel "3", the same
                            // rule that shows add_store in init.
                            if (sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString().equals("3")) {
                                map.put("istrue", "true");
                            } else {
                                map.put("istrue", "false");
                            }
                            lists.add(map);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, object.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                    }
                } else {
                    rl_error.setVisibility(View.VISIBLE);
                    showErrorLayout(rl_error, null, object.getString("code").trim(), "暂无数据", R.mipmap.nodata_tu);
                }
                // This runs on every parsed response, so the refresh spinner stops on success, on
                // an empty list and on an error code.
                mMainRefresh.finishRefresh();
                mMainRefresh.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Pins locally instead of reloading. A "200" code with data true marks the row and moves it to
     * the top. A "200" code with data false changes nothing and shows no toast.
     */
    public void topmygoods(String id, final int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("myGoodsId", id);

        HttpRequest.registerput(getActivity(), map, MyApplication.PORT + "commodity-provider/api/store/my-goods/top-my-goods", false, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                final JSONObject objects = JSON.parseObject(resultJson);
                if (String.valueOf(objects.getString("code").trim()).equals("200")) {
                    if (objects.getBoolean("data")) {
                        // The "1" is a local marker; the real timestamp arrives on the next full
                        // reload.
                        lists.get(position).put("topTimestamp", "1");
                        // This swaps the two rows rather than shifting them. For example, pinning
                        // index 3 of [A,B,C,D] gives [D,B,C,A].
                        Collections.swap(lists, position, 0);
                        adapter.notifyDataSetChanged();
                        CustomToast.INSTANCE.showToast(getActivity(), "置顶成功");
                    }
                } else {
                    CustomToast.INSTANCE.showToast(getActivity(), objects.getString("message"));
                }
            }
        });
    }

    /**
     * Unpinning cannot be done by a local swap, because the row's unpinned place depends on the
     * server's order, so a success reloads the whole list.
     */
    public void topmygoods(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("myGoodsId", id);

        HttpRequest.registerput(getActivity(), map, MyApplication.PORT + "commodity-provider/api/store/my-goods/cancel-top", false, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                final JSONObject objects = JSON.parseObject(resultJson);
                if (String.valueOf(objects.getString("code").trim()).equals("200")) {
                    if (objects.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(getActivity(), "取消置顶成功");
                        // The reload runs only when data is true. A "200" code with data false
                        // shows nothing.
                        listplatformgoods();
                    }
                } else {
                    CustomToast.INSTANCE.showToast(getActivity(), objects.getString("message"));
                }
            }
        });
    }

    /**
     * Sends a DELETE to a path ending in the goods id, with an empty parameter map. On a "200"
     * code with data true, the row at the position captured when the dialog opened is removed.
     */
    public void delectmygoods(String id, final int position) {
        HashMap<String, Object> map = new HashMap<>();
        HttpRequest.registerdelete(getActivity(), map, MyApplication.PORT + "commodity-provider/api/store/my-goods/" + id, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                final JSONObject object = JSON.parseObject(resultJson);
                if (String.valueOf(object.getString("code").trim()).equals("200")) {
                    if (object.getBoolean("data")) {
                        lists.remove(position);
                        adapter.notifyDataSetChanged();
                        CustomToast.INSTANCE.showToast(getActivity(), "删除成功");
                    }
                } else {
                    CustomToast.INSTANCE.showToast(getActivity(), object.getString("message"));
                }
            }
        });
    }

    /**
     * Opens AddMyStoreActivity in add mode. isFastClick returns false for rapid repeat taps, so
     * those are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_store:
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AddMyStoreActivity.class);
                    // Empty myGoodsId and data strings tell AddMyStoreActivity this is a new item,
                    // in contrast to the filled extras that oneditClick sends.
                    intent.putExtra("myGoodsId", "");
                    intent.putExtra("data", "");
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so the reload's adapter and view updates run there. Any
     * MystoreBean post reloads the list whatever the bean contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MystoreBean bean){
        listplatformgoods();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the register call in init; without it the bus would keep delivering events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
