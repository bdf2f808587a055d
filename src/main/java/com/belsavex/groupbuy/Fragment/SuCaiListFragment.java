/*
 * Shows a paged vertical list of material entries for one parent and second category pair, loaded
 * from the sourceList endpoint. Pull-to-refresh restarts at page 1 and load-more moves to the next
 * page, and both go through getList(). Its callback either replaces the rows (page 1) or appends
 * to the list the adapter was built with. A scroll listener shows a back-to-top button once
 * scrolling stops away from the first row. Tapping an image in an entry's nine-photo grid stores
 * that grid and opens a full-screen preview of its photos.
 */
package com.belsavex.groupbuy.Fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.SucaiRVAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SuCaiNewBean;
import com.belsavex.groupbuy.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SuCaiListFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {

    /**
     * Bundle key for the parent category, which getList() sends as "parentCategory".
     */
    private static final String PARAMETER_ONE = "type";
    /**
     * Bundle key for the second category; its text differs from the "secondCategory" request field
     * it feeds.
     */
    private static final String PARAMETER_THREE = "source";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    RecyclerView listView;
    @BindView(R.id.errorContainer)
    RelativeLayout rl_error;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    private SucaiRVAdapter adapter;
    private List<Object> list1 = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so getList() changes it in place and then calls
     * notifyDataSetChanged().
     */
    private List<SuCaiNewBean> list = new ArrayList<>();
    /**
     * 1-based number of the last requested page. Refresh resets it, and load-more raises it before
     * the request goes out.
     */
    private int page = 1;
    private static final int PRC_PHOTO_PREVIEW = 1;
    /**
     * Grid of the most recent photo tap, read later by photoPreviewWrapper().
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    /**
     * getList() reads both ints back through getArguments(), so the fragment needs these arguments
     * before it loads anything.
     */
    public static SuCaiListFragment newInstance(int type,int secondCategory) {
        SuCaiListFragment sampleFragment = new SuCaiListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARAMETER_ONE,type);
        bundle.putInt(PARAMETER_THREE,secondCategory);
        sampleFragment.setArguments(bundle);
        return sampleFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_other_order;
    }


    @Override
    protected void init(Bundle savedInstanceState) {

        // Sets up the list and sends the first request, so the bound views must already be set
        // when init runs.
        initRecycleView();
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTop();
            }
        });
    }

    private void initRecycleView() {
        // The adapter receives this fragment, which implements BGANinePhotoLayout.Delegate.
        adapter = new SucaiRVAdapter(getContext(), list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Page 1 makes the callback clear the old rows before adding new ones.
                page = 1;
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Raised before the request. The callback steps it back if that page comes back
                // empty or fails.
                page++;
                getList();
            }
        });

        // Initial load of page 1.
        setPage();


        listView.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Computed on every state change but used only once scrolling has settled
                        // to idle.
                        int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // Example: a fling that ends with row 5 at the top shows the button,
                            // and scrolling back until row 0 is first hides it.
                            if (firstVisibleItemPosition == 0) {
                                iv_top.setVisibility(View.GONE);
                            } else {
                                iv_top.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );

    }


    /**
     * Public way to reload from the first page; it also performs the initial load.
     */
    public void setPage() {
        page = 1;
        getList();
    }

    public void setTop() {
        // Smooth scroll to the first row; the scroll listener hides the button once it settles
        // there.
        listView.smoothScrollToPosition(0);
    }

    /**
     * Sends pageNum and the two category ids from the arguments with request code 1. The listener
     * below handles the reply.
     */
    private void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", page);
        map.put("parentCategory", getArguments().getInt(PARAMETER_ONE));
        map.put("secondCategory",getArguments().getInt(PARAMETER_THREE));
        HttpRequest.translateget(getContext(), map, MyApplication.PORT + "coupon-provider/api/source/sourceList", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject json = JSON.parseObject(resultJson);
                // On page 1 all rows are dropped before parsing, so a refresh replaces the list
                // instead of appending to it. Other pages only end the load-more animation.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Success depends only on the "code" field, trimmed and compared as text with
                // "200".
                if (json.getString("code").trim().equals("200")){
                   JSONArray array = json.getJSONArray("rows");
                   // Each element of "rows" becomes a SuCaiNewBean and is appended after the
                   // existing rows.
                   if(array!=null&&array.size()>0){
                       rl_error.setVisibility(View.GONE);
                       List<SuCaiNewBean> list1 = new ArrayList<>();
                       for(int i =0;i<array.size();i++){
                           SuCaiNewBean bean = array.getObject(i,SuCaiNewBean.class);
                           list1.add(bean);
                       }
                       list.addAll(list1);
                       adapter.notifyDataSetChanged();
                   }else if(page == 1){
                       rl_error.setVisibility(View.VISIBLE);
                       showErrorLayout(rl_error, null, json.getString("code"), "您还没有数据哟~", R.mipmap.nodata_tu);
                   }else{
                       // An empty later page undoes the increment from onLoadMore, so the next
                       // load-more asks for the same page again. Example: page 3 comes back empty,
                       // page returns to 2, and the next load-more requests 3 again.
                       page--;
                   }
                }else{
                    // A non-200 reply on page 1 shows the same no-data layout as an empty result.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, json.getString("code"), "您还没有数据哟~", R.mipmap.nodata_tu);
                    } else {
                        // A failed later page rolls the page number back and ends load-more as
                        // unsuccessful.
                        page--;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Stored so the permission-annotated method below can find the grid when it runs.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }


    /**
     * EasyPermissions runs this method again once the permission request with code
     * PRC_PHOTO_PREVIEW is granted. onClickNinePhotoItem also calls it directly.
     */
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext());
        // With one photo, only the tapped image is previewed. With several, the whole list is
        // previewed starting at the tapped index; for example, tapping the third of five opens at
        // index 2.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());

        } else if (mCurrentClickNpl.getItemCount() > 1) {
            photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData()) // 当前预览的图片路径集合
                    .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
