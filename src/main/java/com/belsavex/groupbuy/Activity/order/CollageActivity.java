/*
 * Shows the state of one group-buy order, with member avatars, a countdown and a share or
 * back-home button, and under it a paged grid of recommended goods. On start, init fires two
 * independent POSTs: getSpellGroup fills the header from the order passed in the launching intent,
 * and getJUMIY fills list1 page by page as the user pulls to load more. A MsgEvent with msg
 * "lefttime" re-runs getSpellGroup so the header can be redrawn. A second flow asks for fine
 * location, runs a single AMap fix, shows the address for confirmation and PUTs it to the server.
 * The confirmed result is stored in the "jumigroup" preferences.
 */
package com.belsavex.groupbuy.Activity.order;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Adapter.JumiYouXuanAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.JumiYouxuanBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CircleImageView;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.MyCountDownTimerlefttime;
import com.belsavex.groupbuy.Util.MyGridView;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * Reached through ARouter by this path; the launching intent is expected to carry the extras
 * "orderNo", "goodsId" and "goodsPropertyImage", which are read directly in several places below.
 */
@Route(path = "/order/collage")
public class CollageActivity extends BaseActivity {
    /**
     * 1-based page index for getJUMIY. It is incremented before each load-more request and stepped
     * back by one when a later page fails.
     */
    private int page=1;
    /**
     * The adapter keeps this same list instance, so it is changed in place and followed by
     * notifyDataSetChanged rather than being replaced.
     */
    private List<JumiYouxuanBean> list1 = new ArrayList<>();
    private JumiYouXuanAdapter jumiYouXuanAdapter;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.close_collage)
    ImageView close_collage;
    @BindView(R.id.img1)
    CircleImageView img1;
    @BindView(R.id.img2)
    CircleImageView img2;
    @BindView(R.id.img3)
    CircleImageView img3;
    /**
     * Three avatar slots, matching the cap of three avatars drawn in getSpellGroup.
     */
    private CircleImageView[] circleImages;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.gohome)
    TextView gohome;
    @BindView(R.id.lefttime)
    TextView lefttime;
    @BindView(R.id.text_4)
    TextView text_4;
    /**
     * Empty until getSpellGroup succeeds; the share link built in onClick uses whatever value it
     * holds at click time.
     */
    private String spellGroupOrderNo = "";
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text_invat)
    TextView text_invat;
    @BindView(R.id.auto_time)
    AutoLinearLayout auto_time;
    private DialogUtil dialogUtil;
    /**
     * Created only when the group status is "1". It stays null otherwise, which is why onDestroy
     * checks it.
     */
    private MyCountDownTimerlefttime myCountDownTimerleft;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Handles clicks on the close icon, the main button and the order-details link. Each action
     * except close acts only when AppUtil.isFastClick() returns true.
     */
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_collage:
                finish();
                break;
            case R.id.gohome:
                if(AppUtil.isFastClick()){
                    // The button's meaning comes from its current text, which getSpellGroup sets.
                    // "返回首页" (back to home) closes the activity held by AppManager and posts
                    // MsgEvent("0"); any other text is treated as the invite-to-share action.
                    if(gohome.getText().toString().equals("返回首页")){
                        AppManager.getInstance().finishActivity();
                        EventBus.getDefault().post(new MsgEvent("0"));
                    }else{
                        // Sharing is attempted only if isWeixinAvilible reports the app as
                        // present; otherwise a toast asks the user to install it.
                        if(InstallapkUtil.isWeixinAvilible(this)){
                            String url = MyApplication.H5URL+"#/active_module/group/waitGroup?groupOrderNo="+spellGroupOrderNo+"&spuId="+getIntent().getStringExtra("goodsId")+"&shareOpenId="+Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid","").toString())*999999999;
                            // shareOpenId is the stored "uid" parsed as a long and multiplied by
                            // 999999999; for uid "12" that gives 11999999988. Long.valueOf throws
                            // NumberFormatException if the stored uid is empty or not numeric.
                            String xcxurl = "xxmPack/pages/orders/waitGroup?groupOrderNo="+spellGroupOrderNo+"&spuId="+getIntent().getStringExtra("goodsId")+"&shareOpenId="+Long.valueOf(sharedPreferencesHelper.getSharedPreference("uid","").toString())* 999999999;
                            String imgUrl = getIntent().getStringExtra("goodsPropertyImage");
                            // Only the mini-program path, the goods image from the intent and a
                            // fixed title are handed to DialogUtil.shareXcxUrl.
                            dialogUtil.shareXcxUrl(this,xcxurl,imgUrl,null,"超划算！快来和我一起拼团");
                        }else{
                            CustomToast.INSTANCE.showToast(context,"请先安装微信");
                        }
                    }
                }
                break;
            case R.id.text_invat:
                if(AppUtil.isFastClick()){
                    // Opens the order state screen, passing the same "orderNo" this screen was
                    // launched with under the key "ordernum".
                    ARouter.getInstance().build("/order/detail_state").withString("ordernum",getIntent().getStringExtra("orderNo")).navigation();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Registered before either request starts so that a "lefttime" event can be received. It
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this,"jumigroup");
        dialogUtil = new DialogUtil(this);
        // Built from the bound image views, so view binding must already have set img1 to img3
        // when init runs.
        circleImages = new CircleImageView[]{img1,img2,img3};

        jumiYouXuanAdapter = new JumiYouXuanAdapter(this,list1);
        gridView.setAdapter(jumiYouXuanAdapter);

        // Pull-to-refresh is off, so the only way to page further is the load-more footer.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before requesting it; on failure getJUMIY steps page back
                // so the same page is retried.
                page=page+1;
                getJUMIY();
            }
        });
        // The goods list and the group info are requested together, and their responses can arrive
        // in either order.
        getJUMIY();
        getSpellGroup();
    }

    //获取拼团信息
    public void getSpellGroup(){
        // Posts the order number to getSpellGroup. Only a "200" code updates the screen; any other
        // code leaves the header as it was.
        Map<String,Object> params = new HashMap<>();
        params.put("orderNo",getIntent().getStringExtra("orderNo"));
        HttpRequest.registerpost(this, params, MyApplication.PORT+"order-provider/api/order/getSpellGroup", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")){
                    JSONObject json = JSON.parseObject(jsonObject.getString("data"));
                    JSONArray json_msg = JSON.parseArray(json.getString("spellGroupMembers"));
                    spellGroupOrderNo = json.getString("spellGroupOrderNo");
                    // Avatars are loaded into at most three slots. With 5 members, slots 0 to 2
                    // get members 0 to 2. With 2 members, slots 0 and 1 are filled and slot 2
                    // keeps its layout image. An empty member array loads nothing.
                    if(json_msg.size()>0){
                        if(json_msg.size()>3){
                            for (int i=0;i<3;i++){
                                Glide.with(CollageActivity.this)
                                        .load(json_msg.getJSONObject(i).getString("userAvatar"))
                                        .apply(new RequestOptions().placeholder(R.mipmap.pintuan).error(R.mipmap.pintuan))
                                        .into(circleImages[i]);
                            }
                        }else{
                            for (int i=0;i<json_msg.size();i++){
                                Glide.with(CollageActivity.this)
                                        .load(json_msg.getJSONObject(i).getString("userAvatar"))
                                        .apply(new RequestOptions().placeholder(R.mipmap.pintuan).error(R.mipmap.pintuan))
                                        .into(circleImages[i]);
                            }
                        }
                    }
                    // Status "0" is success and "1" is in progress; any other value, including a
                    // missing one, falls through to the failure layout.
                    if(json.getString("status").equals("0")){
                        text_title.setText("拼团成功");
                        text_4.setVisibility(View.GONE);
                        auto_time.setVisibility(View.GONE);
                        text1.setText("拼团成功");
                        text2.setVisibility(View.GONE);
                        text3.setVisibility(View.GONE);
                        gohome.setTextColor(Color.parseColor("#222222"));
                        gohome.setBackground(getResources().getDrawable(R.drawable.radius_979797_ffffff_72));
                        gohome.setText("返回首页");
                    }else if(json.getString("status").equals("1")){
                        // leftTime is in seconds and is converted to milliseconds with a
                        // one-second tick; "90" gives a 90000 ms countdown shown in lefttime. A
                        // non-numeric value throws NumberFormatException.
                        myCountDownTimerleft = new MyCountDownTimerlefttime(lefttime,Long.parseLong(json.getString("leftTime"))*1000,1000);
                        myCountDownTimerleft.start();
                        text_4.setVisibility(View.VISIBLE);
                        auto_time.setVisibility(View.VISIBLE);
                        text_title.setText("拼团中");
                        text1.setText("拼团中");
                        text2.setVisibility(View.GONE);
                        text3.setVisibility(View.GONE);
                        gohome.setTextColor(Color.parseColor("#FFFFFF"));
                        gohome.setBackground(getResources().getDrawable(R.drawable.radius_ff1e1e_72));
                        // This text is what sends the button into the share branch of onClick.
                        gohome.setText("邀请好友拼团");
                    }else{
                        auto_time.setVisibility(View.GONE);
                        text_title.setText("拼团失败");
                        text_4.setVisibility(View.GONE);
                        text2.setVisibility(View.GONE);
                        text3.setVisibility(View.GONE);
                        text1.setText("拼团失败");
                        gohome.setTextColor(Color.parseColor("#222222"));
                        gohome.setBackground(getResources().getDrawable(R.drawable.radius_979797_ffffff_72));
                        gohome.setText("返回首页");
                    }
                }
            }
        });
    }
    /**
     * Requests one page of 10 recommended goods for the current page value and merges the rows
     * into list1.
     */
    public void getJUMIY(){
        Map<String,Object> params = new HashMap<>();
        params.put("current",page);
        params.put("size","10");
        HttpRequest.registerpost(this, params, MyApplication.PORT+"activity-provider/api-youxuan-goods/getPageNew", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")){
                    JSONArray json_msg = jsonObject.getJSONArray("rows");
                    // The first page replaces the list; a later page keeps the existing items and
                    // closes the load-more footer before appending.
                    if (page==1){
                        list1.clear();
                    }else {
                        refreshLayout.finishLoadMore();
                    }
                    if (json_msg!=null && json_msg.size()>0){
                        List<JumiYouxuanBean> list = new ArrayList<>();
                        for (int i=0;i<json_msg.size();i++){
                            // Each row is re-serialised and parsed into a JumiYouxuanBean, so any
                            // field the bean does not declare is dropped.
                            JumiYouxuanBean jumiYouxuanBean = JSON.parseObject(json_msg.getJSONObject(i).toJSONString(), JumiYouxuanBean.class);
                            list.add(jumiYouxuanBean);
                        }
                        list1.addAll(list);
                        jumiYouXuanAdapter.notifyDataSetChanged();
                        // A page shorter than the requested size of 10 is taken as the last one.
                        // For example, 7 rows on page 3 marks the footer as having no more data.
                        if (list.size() < 10){
                            //全部加载完毕
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else{
                        // An empty or missing "rows" array ends paging on any page; both branches
                        // do the same thing.
                        if (page == 1){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                }else{
                    // When the first page fails, paging is closed. When a later page fails, page
                    // is rolled back, so 3 becomes 2 and the next load-more asks for page 3 again.
                    // The footer is then closed as failed so the user can retry.
                    if (page == 1){
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }else {
                        page = page - 1;
                        refreshLayout.finishLoadMore(false);
                    }
                }
            }
        });
    }


    private static final int LOCATION_PERMISSION_REQUEST = 123;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Receives AMap fixes. Only a fix with error code 0 leads to the confirmation dialog, passing
     * its address and area code; a failed fix only builds a text description, and a null fix is
     * logged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            StringBuffer sb = new StringBuffer();
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省 : " + aMapLocation.getProvince() + "\n");
                    sb.append("市 : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区 : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
                    locationdialog(aMapLocation.getAddress(),aMapLocation.getAdCode());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }
            } else {
                LogUtil.e("caicai", "定位失败");
            }
        }
    };

    /**
     * Starts location directly if fine location is already granted; otherwise explains the need in
     * Permissiondialog first.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST)
    private void requireSomePermission1() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Permissiondialog();
        } else {
            initLocation();//开始定位
        }
    }
    @Override
    public void Permissiondialog() {
        // Builds a centred, wrap-content dialog from dialog_tip_one with zero decor padding. "去开启"
        // (go enable) tries to get the permission, and the other button only dismisses.
        Dialog dialog = new Dialog(this, R.style.Tips);
        //加载布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one,null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width= WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.horizontalMargin= 0;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        dialog.setContentView(inflate);
        dialog.show();

        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        Button but_false = (Button) inflate.findViewById(R.id.but_false);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        tv_content.setText("为了更好的服务您,需要您的地理位置");
        but_true.setText("去开启");
        // The "isdialoglocation" flag is written as soon as the dialog is shown, before the user
        // answers.
        sharedPreferencesHelper.put("isdialoglocation","true");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shouldShowRequestPermissionRationale is false both when the permission was never
                // asked for and after "don't ask again". In those cases the app details settings
                // page opens instead of the system prompt. Both paths use code 10 and lead back to
                // initLocation.
                if(ActivityCompat.shouldShowRequestPermissionRationale(CollageActivity.this, "android.permission.ACCESS_FINE_LOCATION")){
                    ActivityCompat.requestPermissions(CollageActivity.this,perms,10);
                }else{
                    Uri packageURI = Uri.parse("package:" + "com.belsavex.groupbuy");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivityForResult(intent, 10);
                }
                dialog.dismiss();
            }
        });
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Permission list passed to requestPermissions in Permissiondialog.
     */
    private String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    @Override
    public void locationdialog(String address,String adCode) {

        // Shows the resolved address and waits for confirmation; the address is uploaded only when
        // "确认" (confirm) is tapped.
        sharedPreferencesHelper.put("isdialoglocation","true");
        Dialog dialog = new Dialog(CollageActivity.this, R.style.Tips);
        //加载布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
        Button but_true = (Button) inflate.findViewById(R.id.but_true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.horizontalMargin = 0;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // Not cancelable and with a single button, so the dialog can only be closed by confirming,
        // which always uploads.
        dialog.setCancelable(false);
        dialog.setContentView(inflate);
        dialog.show();
        tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_content.setText("获取到您的经营位置为："+address+"如有问题请咨询客服");
        but_true.setText("确认");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload_location(address,adCode);
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the address and the AMap area code (as "areaId") with an HTTP PUT.
     */
    @Override
    public void  upload_location(String address,String adcode) {
        Map<String,Object> params = new HashMap<>();
        params.put("address",address);
        params.put("areaId",adcode);
        HttpRequest.registerput(this, params, MyApplication.PORT+"member-provider/api/xxm/user/upload-location", true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jsonObject = JSON.parseObject(resultJson);
                if (jsonObject.getString("code").trim().equals("200")){
                    JSONObject json = JSON.parseObject(jsonObject.getString("data"));
                    // On success, locationFlag becomes "1" and the address, province, city and
                    // area returned by the server are stored, not the values that were sent. On
                    // failure, the server's message is shown as a toast.
                    sharedPreferencesHelper.put("locationFlag","1");
                    sharedPreferencesHelper.put("address",json.getString("address"));
                    sharedPreferencesHelper.put("province",json.getString("province"));
                    sharedPreferencesHelper.put("city",json.getString("city"));
                    sharedPreferencesHelper.put("area",json.getString("area"));
                }else{
                    CustomToast.INSTANCE.showToast(CollageActivity.this,jsonObject.getString("message"));
                }
            }
        });

    }
    /**
     * Code 10 comes from Permissiondialog. initLocation runs whatever the grant results are.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            initLocation();
        }
    }

    /**
     * Returning from the settings page with code 10 also starts location, whether or not the
     * permission was turned on there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            initLocation();
        }
    }

    /**
     * Creates a new client on each call and starts it with the options from getDefaultOption. Any
     * exception while creating or starting it is printed, and no location is delivered.
     */
    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            //开始定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-fix configuration with reverse geocoding enabled, so each fix carries the address and
     * adCode that locationdialog needs. The network timeout is 30000 ms, which is 30 s.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(true);//设置gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//返回逆地理地址信息
        // With one-shot mode, the listener receives one result per startLocation call.
        mOption.setOnceLocation(true);//单次定位
        mOption.setOnceLocationLatest(false);//不等待wifi刷新
        // setLocationProtocol is static, so it sets the protocol for every AMap client in the
        // process, not only this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//不使用传感器
        mOption.setWifiScan(true); //开启wifi扫描
        mOption.setLocationCacheEnable(true); //使用缓存定位
        return mOption;
    }



    /**
     * Runs on the main thread because the handler touches views through getSpellGroup; any message
     * other than "lefttime" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MsgEvent msgEvent){
        if(msgEvent.msg.equals("lefttime")){
            getSpellGroup();
        }
    }
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // The timer is cancelled last so it stops ticking into views of a destroyed activity; it
        // is null unless the group was in progress.
        if(myCountDownTimerleft != null){
            myCountDownTimerleft.cancel();
        }
    }
}
