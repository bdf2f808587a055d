/*
 * Lets a buyer apply to return one ordered good for a refund. init fills the screen from the
 * injected order, type and good, computes the refund amount that is shown and later sent, and sets
 * up the photo grid. Tapping the arrow fetches the reason dictionary into two index-aligned lists
 * and shows a wheel popup whose confirm button sets reasonType. Submit checks the description,
 * reason and photos and uploads each photo through OssUtils. The handler counts the upload
 * callbacks and posts the form, with the joined upload paths, only once every upload has
 * succeeded.
 */
package com.belsavex.groupbuy.Activity.aftersale;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.OrderBean;
import com.belsavex.groupbuy.Model.PicUpLoadBean;
import com.belsavex.groupbuy.Model.ReasonBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.IOssCallback;
import com.belsavex.groupbuy.Util.OssUtils;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.wega.library.loadingDialog.LoadingDialog;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemScrollListener;
import com.weigan.loopview.OnItemSelectedListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Serves as its own permission callback and photo-grid delegate, so permission results and taps on
 * grid tiles come back to the methods below.
 */
public class RefundGoodActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    @Autowired(name = "order")
    String order;
    @Autowired(name = "type")
    String type;
    @Autowired(name = "good")
    OrderBean.GoodsListBean bean;
    @BindView(R.id.title_close)
    ImageView title_close;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.iv_raw)
    ImageView iv_raw;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_good)
    ImageView iv_good;
    @BindView(R.id.tv_att)
    TextView tv_att;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.snpl_moment_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    private static final String EXTRA_MOMENT = "EXTRA_MOMENT";
    private static final int PRC_PHOTO_PICKER = 1;
    private LoadingDialog loadingDialog;
    /**
     * Upload results joined with ';' after each one, e.g. results p1 then p2 give "p1;p2;" in the
     * order the uploads finish; sent as refundPic.
     */
    private String allPath = "";
    private PopupWindow popupWindow;
    /**
     * 0 means no reason picked yet; initOss stops with a toast until the popup's confirm button
     * stores a type id here.
     */
    private int reasonType = 0;
    /**
     * Reason beans from the dictionary, kept index-aligned with list, so the wheel's selected
     * index picks both the label and its type id.
     */
    private List<ReasonBean> list1 = new ArrayList<>();
    /**
     * Reason labels shown on the wheel, in the same order as list1.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * The photos the grid holds, copied at submit; the uploads are counted against it.
     */
    ArrayList<String> pathlist = new ArrayList<>();
    /**
     * Rebuilt at each submit, so only the photos of that submit are uploaded.
     */
    List<PicUpLoadBean> upList=new ArrayList<>();

    @OnClick({R.id.title_close, R.id.iv_raw, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.iv_raw:
                getReason();
                break;
            case R.id.tv_submit:
                initOss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_good;
    }

    /**
     * Two-decimal refund amount fixed in init and sent unchanged as refundPrice.
     */
    private String refundmoney = "";

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must run before the reads of type and bean below; without it both are null and init
        // throws.
        ARouter.getInstance().inject(this);
        title_name.setText("申请退货退款");
        loadingDialog = new LoadingDialog(this);
        mPhotosSnpl.setDelegate(this);
        initEdit();
        tv_type.setText("退货退款");
        // Always formats to two decimals, e.g. 5 becomes "5.00".
        DecimalFormat df = new DecimalFormat("0.00");
        if (type.equals("1")) {
            // When the whole quantity can still be returned, the order's total discount is
            // subtracted once; otherwise the per-unit discount is subtracted once per unit.
            if(bean.getGoodsAmount()==bean.getMaxAfterAmount()){
                // E.g. price 10.00, quantity 3, total discount 2.50: 30.00 - 2.50 gives "27.50".
                refundmoney=df.format(bean.getGoodsPrice().multiply(BigDecimal.valueOf(bean.getGoodsAmount())).subtract(bean.getDiscountTotalAmount()));
                tv_money.setText("¥" + df.format(bean.getGoodsPrice().multiply(BigDecimal.valueOf(bean.getGoodsAmount())).subtract(bean.getDiscountTotalAmount())));
            }else{
                // E.g. price 10.00, quantity 3, per-unit discount 0.50: 30.00 - 1.50 gives
                // "28.50".
                refundmoney=df.format(bean.getGoodsPrice().multiply(BigDecimal.valueOf(bean.getGoodsAmount())).subtract(bean.getDiscountAmount().multiply(BigDecimal.valueOf(bean.getGoodsAmount()))));
                tv_money.setText("¥" + df.format(bean.getGoodsPrice().multiply(BigDecimal.valueOf(bean.getGoodsAmount())).subtract(bean.getDiscountAmount().multiply(BigDecimal.valueOf(bean.getGoodsAmount())))));
            }
        } else {
            // Any type other than "1" refunds one unit price with no discount, e.g. 10 gives
            // "10.00".
            refundmoney=df.format(bean.getGoodsPrice());
            tv_money.setText("¥" + df.format(bean.getGoodsPrice()));
        }
        tv_name.setText(bean.getGoodsName());
        tv_num.setText(bean.getGoodsAmount() + "");
        // An isGroup value of 1 hides the spec line; any other value shows getGoodsSpec.
        if (bean.getIsGroup() == 1) {
            tv_att.setVisibility(View.GONE);
        } else {
            tv_att.setVisibility(View.VISIBLE);
            tv_att.setText(bean.getGoodsSpec() + "");
        }
        et_content.setHint("此内容与照片为必填项，请详细填写申请说明");
        //设置占位图和错误占位图，不使用磁盘缓存
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).load(bean.getGoodsCoverImg()).apply(options).into(iv_good);

    }

    //编辑界面监听
    private void initEdit() {
        // Keeps the submit button enabled only while the description has text.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, even a lone space, enables submit; initOss still rejects blank
                // text through checkNull.
                if (s.length() > 0) {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43_red);
                    tv_submit.setEnabled(true);
                } else {
                    tv_submit.setBackgroundResource(R.drawable.radius_d8d8d8_43);
                    tv_submit.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null) // 当前已选中的照片集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 把结果交给 EasyPermissions 处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes the photo from the grid only; pathlist is copied from the grid again at the next
        // submit.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked photos are appended to the grid only when the picker returns RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // Replaces the grid's photos with the preview's selection, so photos unticked there
            // drop out of the grid.
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }

    /**
     * Builds and shows the reason wheel from list; it must run after getReason has filled list and
     * list1. A new popup is made on every call.
     */
    private void initPopwindow() {
        LayoutInflater layoutInflater  = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view =layoutInflater.inflate(R.layout.pop_select_refund,null);
        TextView pop_close=view.findViewById(R.id.pop_close);
        LoopView loopView=view.findViewById(R.id.loopView);
        //获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        //new popwindow对象
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        //点击其他地方不可取消
        popupWindow.setOutsideTouchable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity whichever way the popup closes.
                backgroundAlpha(1f);
            }
        });
        //动画效果
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the screen behind the popup; the dismiss listener undoes it.
        backgroundAlpha(0.5f);
        //返回键监听
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes the popup and keeps the reason chosen before.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        //TItle关闭按钮
        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button also confirms: the wheel's index is read from both lists, so
                // they must have the same length and order.
                tv_reason.setText(list.get(loopView.getSelectedItem()));
                reasonType=list1.get(loopView.getSelectedItem()).getTypeId();
                popupWindow.dismiss();
            }
        });
        //滚轮控件监听
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });
        //滚动监听
        loopView.setOnItemScrollListener(new OnItemScrollListener() {
            @Override
            public void onItemScrollStateChanged(LoopView loopView, int currentPassItem, int oldScrollState, int scrollState, int totalScrollY) {
                // Only logs the scroll state; the selection is read when the popup is confirmed.
                Log.i("gy", String.format("onItemScrollStateChanged currentPassItem %d  oldScrollState %d  scrollState %d  totalScrollY %d", currentPassItem, oldScrollState, scrollState, totalScrollY));
            }

            @Override
            public void onItemScrolling(LoopView loopView, int currentPassItem, int scrollState, int totalScrollY) {
                Log.i("gy", String.format("onItemScrolling currentPassItem %d  scrollState %d  totalScrollY %d", currentPassItem, scrollState, totalScrollY));

            }
        });
        //设置内容
        loopView.setItems(list);
        //设置默认显示位置
        loopView.setInitPosition(4);
        // Shown centred over rl, the screen's root layout field.
        popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }

    /**
     * Fetches the refund reasons with a GET request and opens the wheel on success; on any other
     * code it shows the server's message. Each call rebuilds both lists and the popup.
     */
    public void getReason() {
        loadingDialog.loading();
        Map<String, String> map = new HashMap<>();
        HttpRequest.translateget(this, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/refundReason/dictionary", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception e) {
                JSONObject jsonObject = JSON.parseObject(result);
                // Only the code "200" counts as success; the loading dialog is cancelled on both
                // branches.
                if (jsonObject.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    // Both lists are cleared so that opening the wheel again does not repeat
                    // entries.
                    list.clear();
                    list1.clear();
                    JSONArray array = jsonObject.getJSONArray("data");
                    for (int i = 0; i < array.size(); i++) {
                        ReasonBean bean = array.getObject(i, ReasonBean.class);
                        list1.add(bean);
                        list.add(bean.getTypeName());
                    }
                    initPopwindow();
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(RefundGoodActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    /**
     * Checks in order the description, the reason and then the photos, stopping with a toast at
     * the first one missing. It then gives each photo an object name and a callback and starts all
     * the uploads together.
     */
    private void initOss() {
        if (checkNull(et_content.getText().toString().trim())) {
            CustomToast.INSTANCE.showToast(RefundGoodActivity.this, "请填写问题描述");
            return;
        }
        if (reasonType == 0) {
            CustomToast.INSTANCE.showToast(RefundGoodActivity.this, "请选择退款原因");
            return;
        }
        // Cleared so paths from an earlier run are not sent again.
        allPath = "";
        // A copy of the grid, so edits made while uploads run do not change the count the handler
        // waits for.
        pathlist = new ArrayList<>(mPhotosSnpl.getData());
        if (pathlist.size() == 0) {
            CustomToast.INSTANCE.showToast(RefundGoodActivity.this, "请上传图片");
            return;
        }
        upList = new ArrayList<>();
        for (int i = 0; i < pathlist.size(); i++) {
            PicUpLoadBean bean=new PicUpLoadBean();
            bean.setPicPath(pathlist.get(i));
            // The index and the time in milliseconds are joined with no separator, e.g. index 2 at
            // time 123 gives "afterSaleReasonImg/2123.jpg".
            bean.setPicName("afterSaleReasonImg" + "/" + i + (System.currentTimeMillis()) + ".jpg");
            bean.setCallBack(new IOssCallback() {
                @Override
                public void success(PutObjectResult putObjectResult, String requestPath) {
                    // The path is appended before the message that may start submit() is posted;
                    // uploads finishing at once append one at a time.
                    synchronized (RefundGoodActivity.this) {
                        allPath = allPath + requestPath + ";";
                    }
                    // Message 1 counts a success.
                    handler.sendEmptyMessage(1);
                }

                @Override
                public void failure() {
                    // Message 0 counts a failure.
                    handler.sendEmptyMessage(0);
                }

                @Override
                public void progress(int progress) {

                }
            });
            upList.add(bean);
        }
        // Results come back only through the callbacks above, which post to the handler.
        OssUtils.getInstance(this).multiUploadPicByPath(this,upList);
    }

    /**
     * Counts upload results until every path has reported. n counts successes and i counts
     * failures. The counters are reset once a run ends in a submit or a reported failure.
     */
    private Handler handler = new Handler() {
        //上传图片返回
        private int n = 0;
        private int i = 0;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                i++;
                if (i == list.size()) {
                    CustomToast.INSTANCE.showToast(RefundGoodActivity.this, "oss上传图片失败");
                }
            } else {
                n++;
                // The last success of a run posts the form and resets both counters.
                if (n == pathlist.size()) {
                    submit();
                    n = 0;
                    i = 0;
                }
            }
            // Fires once every upload that has not succeeded has failed, e.g. 3 photos with 1
            // success and 2 failures give i = 2 = 3 - 1 while n = 1 < 3, so the failure toast
            // shows and the counters reset without a submit.
            if (i == pathlist.size() - n && n < pathlist.size()) {
                CustomToast.INSTANCE.showToast(RefundGoodActivity.this, "oss上传图片失败");
                n = 0;
                i = 0;
            }
        }
    };

    /**
     * Returns true for empty text or text made only of spaces, e.g. "   " is true and "a b" is
     * false. Only the space character is removed.
     */
    private boolean checkNull(String text) {
        if (text.isEmpty()) {
            return true;
        }
        String selectAll = text.replace(" ", "");
        if (selectAll.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Posts the refund form built from the injected good, the description, the joined upload
     * paths, the refund amount and the chosen reason. The request counts as done only when the
     * code is "200" and data is true; otherwise the server's message is shown.
     */
    private void submit() {
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        Map<String, Object> map = new HashMap<>();
        map.put("originalOrderId", bean.getOrderId());
        map.put("originalOrderNo", order);
        map.put("refundDesc", et_content.getText().toString().trim());
        map.put("refundGoodsId", bean.getGoodsId());
        map.put("refundNum", bean.getGoodsAmount());
        // Postage is always sent as "0.00".
        map.put("refundPostage", "0.00");
        map.put("refundPic", allPath);
        map.put("refundPrice", refundmoney);
        map.put("refundReason", reasonType);
        // The buyer id comes from the "uid" preference and is an empty string when none is stored.
        map.put("buyerId", sharedPreferencesHelper.getSharedPreference("uid", ""));
        HttpRequest.registerpost(this, map, MyApplication.PORT + "after-sale-provider/api/refundGoods/addRefundGoods", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String result, Exception e) {
                JSONObject jsonObject = JSON.parseObject(result);
                if (jsonObject.getString("code").trim().equals("200")) {
                    if (jsonObject.getBoolean("data")) {
                        CustomToast.INSTANCE.showToast(RefundGoodActivity.this, "申请售后成功");
                        endActivity();
                    } else {
                        CustomToast.INSTANCE.showToast(RefundGoodActivity.this, jsonObject.getString("message"));
                    }
                } else {
                    CustomToast.INSTANCE.showToast(RefundGoodActivity.this, jsonObject.getString("message"));
                }
            }
        });
    }

    private void endActivity() {
        // Asks AppManager to finish an activity, then routes to /aftersale/after_sale.
        AppManager.getInstance().finishActivity();
        ARouter.getInstance().build("/aftersale/after_sale").navigation();
    }

}
