/*
 * Shows a paged, searchable list of shareable material posts with photos, filtered by a category
 * chosen from a popup grid. Every load goes through getList(), which sends the current page,
 * category and search text and merges the JSON reply into the shared list and category menu. Page
 * 1 is requested by the first automatic pull-down refresh, by a manual refresh, by a keyboard
 * search, by a category pick and by error retry. Later pages are requested by load-more, which
 * advances page first. getList() rolls page back when a later page comes back empty or fails.
 * Tapping a photo opens a preview of that post's photos.
 */
package com.belsavex.groupbuy.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Adapter.ShareSuCaiAdapter;
import com.belsavex.groupbuy.Adapter.SuCaiTypeAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseFragment;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.MenuTypeBean;
import com.belsavex.groupbuy.Model.SucaiBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.wega.library.loadingDialog.LoadingDialog;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class SuCaiFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks, BGANinePhotoLayout.Delegate {
    private static final int PRC_PHOTO_PREVIEW = 1;
    ImageView title_close;
    TextView title_name;
    //下拉刷新
    PtrClassicFrameLayout ptr_withdrawal;
    //上拉加载更多
    LoadMoreListViewContainer load_withdetailed;
    ListView listView;
    TextView tv_type;
    EditText et_search;
    LinearLayout ll_search;
    RelativeLayout rl_error;
    LinearLayout ll;
    /**
     * Category filter sent with every request; 0 means all categories and goes out as an empty
     * sourceClassfy, any other value is sent as is. Only a pick in the category popup changes it.
     */
    private int type = 0;
    /**
     * Categories for the popup grid, rebuilt from the "classfy" array of each successful page-1
     * reply; until such a reply arrives the popup has nothing to show.
     */
    private List<MenuTypeBean> menuList = new ArrayList<>();
    private PopupWindow popupWindow;//类型Popu
    private SuCaiTypeAdapter suCaiTypeAdapter;//分类
    /**
     * Rows shown by the list; the adapter is built on this same list object, so changing it and
     * calling notifyDataSetChanged is enough to redraw.
     */
    private List<SucaiBean> list = new ArrayList<>();
    private ShareSuCaiAdapter adapter;
    /**
     * One-based page number shared by every load path; see getList for when it is rolled back.
     */
    private int page = 1;
    /**
     * Photo layout last tapped, kept in a field so that a permission-driven rerun of
     * photoPreviewWrapper still knows which photos to show.
     */
    private BGANinePhotoLayout mCurrentClickNpl;
    private LoadingDialog loadingDialog;

    /**
     * Receives every bound click, but only the category bar is handled; taps on other bound views,
     * such as the close button or the search field, reach this switch and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_type://类型选择
                initPopwindow();
                break;
        }
    }
    //子view初始化
    @Override
    protected void init(Bundle savedInstanceState) {
        // Sets the title, hides the close button and builds the list, then turns the keyboard's
        // search action into a fresh page-1 query.
        title_name.setText("素材圈");
        title_close.setVisibility(View.GONE);//不展示关闭按钮
        loadingDialog = new LoadingDialog(getContext());
        initList();
        //输入法点击监听
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                /*判断是否是搜索键*/
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    et_search.clearFocus();//失去焦点
                    // An empty box shows a toast and sends nothing, yet refresh and paging still
                    // send whatever text is in the box, empty included.
                    if (!et_search.getText().toString().isEmpty()) {
                        page = 1;
                        getList();//刷新数据
                        hideKeyboard(getActivity());
                    } else {
                        CustomToast.INSTANCE.showToast(getContext(), "请输入关键字");
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity p) {
        // Uses the decor view's window token, so the keyboard closes whichever view holds focus;
        // the activity passed in must still be attached.
        InputMethodManager imm = (InputMethodManager) p.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(p.getWindow().getDecorView().getWindowToken(), 0);
    }

    //    listview初始化并设置刷新及加载
    private void initList() {
        // Passing this makes the fragment the nine-photo delegate, so photo taps inside rows
        // arrive in onClickNinePhotoItem.
        adapter = new ShareSuCaiAdapter(getContext(), list, this);
        listView.setAdapter(adapter);
        // 下拉刷新
        ptr_withdrawal.setLoadingMinTime(-1);
        //刷新触发点
        ptr_withdrawal.setRatioOfHeaderHeightToRefresh(-4);
        //滚动过程阻尼
        ptr_withdrawal.setResistance(2.7f);
        // 更新时间
        ptr_withdrawal.setLastUpdateTimeKey(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ptr_withdrawal
                .setPtrHandler(new PtrHandler() {

                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout globalSearchRefresh, View view, View header) {
                        // A pull-down may start a refresh only when listView itself is scrolled to
                        // its top; the check uses listView rather than the content view passed in.
                        return PtrDefaultHandler.checkContentCanBePulledDown(globalSearchRefresh, listView, header);


                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout arg0) {
                        // Refresh restarts from page 1 and resets the load-more footer so that
                        // loading more is allowed again before the new data arrives.
                        page = 1;
                        load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                        getList();

                    }
                });
        // 配置默认header效果
        integralUseDefaultHeader(ptr_withdrawal, load_withdetailed);
        ptr_withdrawal.setEnabledNextPtrAtOnce(true);
        // 第一次自动刷新
        ptr_withdrawal.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starting a refresh runs onRefreshBegin, which is how the first page-1 load
                // happens; posting it with a delay lets it run after the view has been attached.
                ptr_withdrawal.autoRefresh(true, 200);
            }
        }, 100);
        // 上拉加载更多
        load_withdetailed.setLoadMoreHandler(new LoadMoreHandler() {

            @Override
            public void onLoadMore(LoadMoreContainer frame) {
                // The page is advanced before the request; getList moves it back if this page
                // turns out to be empty or fails.
                page += 1;
                getList();

            }
        });
        // With auto-load on, scrolling to the end of the list fires onLoadMore without the user
        // tapping the footer.
        load_withdetailed.setAutoLoadMore(true);
    }

    /**
     * 点击了分享图片
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Remembers the tapped layout before previewing, because the annotated preview method
        // takes no arguments and reads it from the field.
        mCurrentClickNpl = ninePhotoLayout;
        photoPreviewWrapper();
    }

    //加载图片
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    private void photoPreviewWrapper() {
        // Nothing has been tapped yet, for example when a permission grant arrives first, so there
        // is nothing to preview.
        if (mCurrentClickNpl == null) {
            return;
        }
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // 图片预览保存的路径
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");

        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(getContext());
        // One photo previews just the tapped item; several photos preview the whole set, opening
        // at the tapped position.
        if (mCurrentClickNpl.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(mCurrentClickNpl.getCurrentClickItem());
        } else if (mCurrentClickNpl.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(mCurrentClickNpl.getData())
                    .currentPosition(mCurrentClickNpl.getCurrentClickItemPosition());
        }
        startActivity(photoPreviewIntentBuilder.build());
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; its ids must match those used in the view binding.
        return R.layout.activity_sucai_share;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    //创建popuWindow
    private void initPopwindow() {
        // Each tap on the category bar builds a new popup and adapter from the current menuList
        // and type.
        LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.pop_sucai_type, null);
        GridView gv = view.findViewById(R.id.gv);
        // The popup fills the width and height so its dimmed background covers the rest of the screen.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(0x40000000);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        //点击其他地方不消失
        popupWindow.setOutsideTouchable(false);
        //可触摸
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Back dismisses the popup and consumes the key, so the fragment does not also react to
        // it.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        // The adapter gets the current type so it can mark the selected category.
        suCaiTypeAdapter = new SuCaiTypeAdapter(getContext(), menuList, type);
        gv.setAdapter(suCaiTypeAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the "全部" entry, which is added with type 0, clears the filter, so
                // getList sends an empty sourceClassfy.
                type = menuList.get(position).getClassifyType();//为0即全部
                tv_type.setText(menuList.get(position).getClassifyName());
                suCaiTypeAdapter.setType(menuList.get(position).getClassifyType());
                suCaiTypeAdapter.notifyDataSetChanged();
                page = 1;
                getList();//刷新数据
                popupWindow.dismiss();
            }
        });
        //7.0手机适配
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N) {
            //在ll_search下方弹出
            popupWindow.showAsDropDown(ll_search);
        } else {
            //获取ll_search的位置
            int[] a = new int[2];
            // On this one version the popup is placed at absolute screen coordinates instead of
            // being anchored: x is 0 and y is the bottom of ll_search. For example, a bar whose
            // top is at y 300 and whose height is 120 puts the popup top at y 420.
            ll_search.getLocationOnScreen(a);
            //在ll_search下方的位置弹出
            popupWindow.showAtLocation(ll_search, Gravity.NO_GRAVITY, 0,
                    a[1] + ll_search.getHeight());
        }
    }
    //    加载列表数据
    private void getList() {
        // Builds the query from shared state and handles the reply: page 1 replaces both the rows
        // and the categories, later pages append rows.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", page);
        // Page size is fixed at 10, and the has-more test below depends on the same number.
        paramsMap.put("size", "10");
        paramsMap.put("sourceClassfy", type == 0 ? "" : type);
        // The current search text is sent on every load, so paging and refresh keep the active
        // keyword filter.
        paramsMap.put("spuGoodsName", et_search.getText().toString());
        HttpRequest.translateget(getContext(), paramsMap,
                MyApplication.PORT + "commodity-provider/api/commodity/goods/serve/sourcePage",
                1, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resulet, Exception e) {
                        JSONObject object = JSON.parseObject(resulet);
                        // The reply is a JSON object whose "code" field, compared as a trimmed
                        // string, picks the path; "200" is success.
                        if (object.getString("code").trim().equals("200")) {
                            // Only a successful page 1 clears the old rows and categories. "全部" is
                            // put first only when the server sends at least one category.
                            if (page == 1) {
                                list.clear();
                                menuList.clear();
                                JSONArray encriptResultArray = JSON.parseArray(object.getString("classfy"));
                                if (encriptResultArray != null && encriptResultArray.size() > 0) {
                                    menuList.add(new MenuTypeBean("全部", 0));
                                    for (int j = 0; j < encriptResultArray.size(); j++) {
                                        MenuTypeBean entity = JSON.parseObject(encriptResultArray.getJSONObject(j).toJSONString(),
                                                MenuTypeBean.class);
                                        menuList.add(entity);
                                    }
                                }

                                // Ends the pull-down spinner; later pages finish through
                                // loadMoreFinish instead.
                                ptr_withdrawal.refreshComplete();
                            }
                            JSONArray dataArray = JSON.parseArray(object.getString("data"));
                            if (dataArray != null && dataArray.size() > 0) {
                                rl_error.setVisibility(View.GONE);
                                List<SucaiBean> list_ = new ArrayList<>();
                                for (int i = 0; i < dataArray.size(); i++) {
                                    SucaiBean bean = JSON.parseObject(dataArray.getJSONObject(i).toJSONString(),
                                            SucaiBean.class);
                                    list_.add(bean);
                                }
                                list.addAll(list_);//添加json数据进来
                                // More pages are allowed only when rows exist and this page came
                                // back full. For example, 10 rows on page 3 allow page 4, while 7
                                // rows stop loading.
                                load_withdetailed.loadMoreFinish(list.isEmpty(), list.isEmpty() ? false : list_.size() < 10 ? false : true);//设置加载更多
                                adapter.notifyDataSetChanged();

                            } else {
                                // An empty page 1 shows the empty-state view without a retry
                                // action. An empty later page moves page back and stops further
                                // loading.
                                if (page == 1) {
                                    adapter.notifyDataSetChanged();
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, String.valueOf(object.getString("code").trim()), "暂无数据", R.mipmap.nodata_tu);
                                    load_withdetailed.loadMoreFinish(false, false);
                                } else {
                                    page--;
                                    load_withdetailed.loadMoreFinish(list.isEmpty(), false);
                                }
                            }

                        } else {
                            if (page == 1) {
                                // On page 1, code "-1" shows the error view with a tap-to-retry
                                // from page 1; any other failure code shows the message with no
                                // retry.
                                if (object.getString("code").trim().equals("-1")) {
                                    ptr_withdrawal.refreshComplete();
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            page = 1;
                                            getList();
                                        }
                                    }, String.valueOf(object.getString("code").trim()), object.getString("message"), R.mipmap.nodata_tu);

                                } else {
                                    ptr_withdrawal.refreshComplete();
                                    rl_error.setVisibility(View.VISIBLE);
                                    showErrorLayout(rl_error, null, String.valueOf(object.getString("code").trim()), object.getString("message"), R.mipmap.nodata_tu);
                                }
                            } else {
                                // A failed later page moves page back and keeps loading more
                                // enabled, so the next load-more asks for the same page again.
                                page--;
                                load_withdetailed.loadMoreFinish(list.isEmpty(), true);
                            }
                        }
                    }
                });

    }

}
