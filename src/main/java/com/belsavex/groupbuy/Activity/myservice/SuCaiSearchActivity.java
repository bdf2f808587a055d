/*
 * Searches materials by keyword and lists the results page by page in a RecyclerView. The search
 * button, pull-to-refresh and load-more all set the shared page counter and call getList with the
 * trimmed search text. The response handler either replaces or extends the list the adapter shows,
 * and it ends the refresh or load-more animation. When a later page brings nothing or fails, the
 * handler rolls the page counter back. Tapping a photo in a nine-photo grid stores that grid and
 * opens a preview of its photos.
 */
package com.belsavex.groupbuy.Activity.myservice;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.SucaiSearchRVAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.SuCaiNewBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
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

//搜索素材
public class SuCaiSearchActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    /**
     * Request code that links photoPreviewWrapper's annotation to EasyPermissions, which reruns
     * that method once a request with this code is granted.
     */
    private static final int PRC_PHOTO_PREVIEW = 1;

    private static final String PARAMETER_ONE = "type";
    private static final String PARAMETER_THREE = "source";

    SmartRefreshLayout refreshLayout;
    RecyclerView listView;
    RelativeLayout rl_error;
    ImageView but_close_search;
    EditText edit_search;
    ImageView but_close_edit;
    TextView but_search;

    private SucaiSearchRVAdapter adapter;
    /**
     * The adapter is given this same list object in initRecycleView, so results are added here and
     * followed by notifyDataSetChanged instead of being handed to the adapter again.
     */
    private List<SuCaiNewBean> list = new ArrayList<>();
    /**
     * One-based page number sent as pageNum. It is reset to 1 for a new search or refresh, raised
     * before a load-more request, and lowered again when that page is empty or fails.
     */
    private int page = 1;
    /**
     * The grid whose photo was tapped last. It stays null until the first tap, and while it is
     * null photoPreviewWrapper does nothing.
     */
    private BGANinePhotoLayout mCurrentClickNpl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sucai_search;
    }

    /**
     * One handler serves all three buttons bound by SuCaiSearchActivity_ViewBinding, telling them
     * apart by the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.but_close_search:
                finish();
                break;
            case R.id.but_close_edit:
                edit_search.setText("");
                break;
            case R.id.but_search:
                // Whitespace-only input counts as empty, so no request is made; the keyboard is
                // hidden in both cases.
                if (!edit_search.getText().toString().trim().equals("")) {
                    // Resetting the page makes the response replace the old results instead of
                    // appending to them.
                    page = 1;
                    getList(edit_search.getText().toString().trim());
                } else {
                    CustomToast.INSTANCE.showToast(this, "请输入搜索内容");
                }
                hideInput();
                break;
        }
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null while the window has no decor, and then there is no window
        // token to hide the keyboard from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRecycleView();
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the field holds non-blank text; emptying the
                // field through but_close_edit fires this again and hides the button.
                if (edit_search.getText().toString().trim().length()>0){
                    but_close_edit.setVisibility(View.VISIBLE);
                }else{
                    but_close_edit.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    //adapter
    private void initRecycleView() {
        adapter = new SucaiSearchRVAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reruns the current text from the first page; blank text, which onClick
                // rejects, is sent here as it is.
                page = 1;
                getList(edit_search.getText().toString().trim());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The page is raised before the request, and getList's handler lowers it again on
                // an empty or failed reply, so a retry asks for the same page. For example, after
                // page 2 has loaded, load-more asks for 3, and an empty reply sets page back to 2.
                page = page + 1;
                getList(edit_search.getText().toString().trim());
            }
        });
    }

    //接口
    private void getList(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("keyWords", name);
        params.put("pageNum", page);
        HttpRequest.translateget(this, params, MyApplication.PORT+"coupon-provider/api/source/search/sourceList", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int i, String s, Exception e) {
                JSONObject jsonObject = JSON.parseObject(s);
                // A first-page reply clears the old results before the code is checked, so a
                // failed new search shows the error layout over an empty list rather than the
                // previous rows.
                if (page == 1) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                // Only the code "200" counts as success; any other code takes the error branch
                // below.
                if (jsonObject.getString("code").trim().equals("200")) {
                    JSONArray a = jsonObject.getJSONArray("rows");
                    if (a != null && a.size() > 0) {
                        rl_error.setVisibility(View.GONE);
                        List<SuCaiNewBean> list1 = new ArrayList<>();
                        for (int i1 = 0; i1 < a.size(); i1++) {
                            SuCaiNewBean receiveBean = a.getObject(i1, SuCaiNewBean.class);
                            list1.add(receiveBean);
                        }
                        list.addAll(list1);
                        adapter.notifyDataSetChanged();
                        // A reply with fewer than ten rows is treated as the last page and turns
                        // off further loading. For example, 7 rows on page 1 are shown and
                        // load-more stops, while exactly 10 rows leave it on, and the next request
                        // may then come back empty.
                        if (list1.size() < 10) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Empty rows on the first page mean nothing matched, so the error layout
                        // is shown; on a later page the counter is undone and loading is turned
                        // off.
                        if (page == 1) {
                            rl_error.setVisibility(View.VISIBLE);
                            showErrorLayout(rl_error, null, jsonObject.getString("code"), "您还没有数据哟~", R.mipmap.nodata_tu);
                        } else {
                            page -= 1;
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // On a non-200 code for a later page, the counter is undone and load-more is
                    // finished as failed rather than as out of data, so the user can try loading
                    // again.
                    if (page == 1) {
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error, null, jsonObject.getString("code"), "您还没有数据哟~", R.mipmap.nodata_tu);
                    } else {
                        page -= 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }

            }

        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Stores the tapped grid because photoPreviewWrapper takes no arguments and may be rerun
        // by EasyPermissions, yet still needs to know which photos to show.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        if (mCurrentClickNpl == null) {
            return;
        }

        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this);
        // A grid with one photo previews just the tapped item; a grid with several previews all of
        // them, starting at the tapped index.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                    .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }
}
