/*
 * Lets the user search for an inviter by code and bind to that inviter, and it also carries a
 * location permission and upload flow. init reads the stored level and uid, builds the adapter
 * over the shared list, and for each tapped row decides whether to refuse or to ask for
 * confirmation. search refills the list with at most one server result, and bind sends the chosen
 * code. The location chain runs from requireSomePermission1 to either Permissiondialog or
 * initLocation, then to locationListener, locationdialog and upload_location, which stores the
 * returned address fields in shared preferences.
 */
package com.belsavex.groupbuy.Activity.setup;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belsavex.groupbuy.Adapter.BIndInviteAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.InviterBean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class BindMyInviteActivity extends BaseActivity {

    ImageView title_close;
    TextView title_name;
    TextView tv_search;
    EditText et_search;
    RelativeLayout rl_error;
    ListView listView;
    /**
     * This is the adapter's backing list. search clears and refills it, so the adapter has to be
     * notified after every change.
     */
    private List<InviterBean> list = new ArrayList<>();
    private BIndInviteAdapter adapter = null;
    /**
     * This value is read from the stored "level" JSON. At 3 or above, tapping a result shows a
     * refusal dialog instead of the confirmation dialog.
     */
    int level;
    private Dialog dialog;
    private DialogUtil dialogUtil;
    /**
     * This is the preference key for the current user's id, which is compared with each result's
     * userId.
     */
    private static String UID = "uid";
    // 地理位置定位相关
    private SharedPreferencesHelper sharedPreferencesHelper;
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    private final static int num = 123;
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Closes the keyboard before the request is sent; search itself performs the empty-input
     * check.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.tv_search:
                hideKeyboard(BindMyInviteActivity.this);
                search();
                break;
        }
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        dialogUtil = new DialogUtil(this);
        title_name.setText("我的邀请人");
        et_search.setFilters(new InputFilter[]{filter});
        sharedPreferencesHelper = new SharedPreferencesHelper(BindMyInviteActivity.this, "jumigroup");
        // The "level" preference holds a JSON object whose value field is the level number; for
        // example, {"value":2} gives level 2.
        level = JSON.parseObject(String.valueOf(sharedPreferencesHelper.getSharedPreference("level", ""))).getInteger("value");
        // uid is stored as text and is parsed to an int both for the adapter and in the click
        // check, so it has to be a numeric string.
        String uid = String.valueOf(sharedPreferencesHelper.getSharedPreference(UID, ""));
        adapter = new BIndInviteAdapter(BindMyInviteActivity.this , list, level, Integer.parseInt(uid));
        listView.setAdapter(adapter);
        adapter.addOnItemCLickListener(new BIndInviteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // A result whose userId equals the current uid is refused first, so only other
                // users reach the level check.
                if (list.get(pos).getUserId() == Integer.valueOf(uid)) {
                    CustomToast.INSTANCE.showToast(context, "不能添加自己为邀请人");
                }else {
                    // For example, level 3 or 4 gets the binding-failed dialog, while level 0 to 2
                    // goes on to the confirmation dialog with that row's code.
                    if (level >= 3){
                        dialogUtil.showOneDialog(BindMyInviteActivity.this,"绑定失败","因系统限制不能绑定成功","确定");
                    }else {
                        showOneDialog(list.get(pos).getCode());
                    }
                }
            }
        });
        // Any dialog from dialogUtil that reports through this listener is simply dismissed.
        dialogUtil.setBangdingClickListener(new DialogUtil.BangdingClickListener() {
            @Override
            public void ondialogClick(View view, Dialog dialog) {
                    dialog.dismiss();
            }
        });
    }

    /**
     * Looks up one member by the typed code with a GET request. A 200 reply whose bean has userId
     * 0 counts as no match and shows the empty layout; otherwise that bean becomes the only list
     * item.
     */
    private void search() {
        if (et_search.getText().toString().isEmpty()) {
            CustomToast.INSTANCE.showToast(BindMyInviteActivity.this, "请输入绑定用户的id");
            return;
        }
        // The empty check above uses the untrimmed text, while the URL uses the trimmed code; for
        // example, "AB12 " is sent as AB12.
        HttpRequest.translateget(BindMyInviteActivity.this, new HashMap<>(), MyApplication.PORT + "member-provider/api/inviter/getMemberByCode/" + et_search.getText().toString().trim(), 0,(status, response, exception) -> {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getString("code").trim().equals("200")) {

                String data = jsonObject.getString("data");
                // An empty data string leaves both the list and the error layout as they were.
                if (!data.isEmpty()) {
                    // The list is cleared before parsing so that a previous result never stays
                    // next to a new one.
                    list.clear();
                    InviterBean bean = JSON.parseObject(data, InviterBean.class);
                    if (bean.getUserId() == 0){
                        rl_error.setVisibility(View.VISIBLE);
                        showErrorLayout(rl_error,null,"200","抱歉没有搜到相关信息~",R.mipmap.nodata_tu);
                    }else {
                        rl_error.setVisibility(View.GONE);
                        list.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On a non-200 code the old list is kept, but the error layout covers it with the
                // server's code and message, and a toast repeats the message.
                rl_error.setVisibility(View.VISIBLE);
                showErrorLayout(rl_error,null,jsonObject.getString("code"),jsonObject.getString("message"),R.mipmap.nodata_tu);
                CustomToast.INSTANCE.showToast(BindMyInviteActivity.this, jsonObject.getString("message"));
            }
        });
    }

    /**
     * 确认绑定弹窗
     *
     * @param code 邀请人编码
     */
    public void showOneDialog(String code) {
        // A new Dialog is built on every confirmation tap and stored in the dialog field,
        // replacing any earlier reference.
        dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_realname, null);
        dialog.setContentView(view);
        dialog.show();
        Button rightBut = view.findViewById(R.id.but_true);
        Button cancleTxt = view.findViewById(R.id.but_false);
        rightBut.setText("确定");
        TextView titile = view.findViewById(R.id.dialog_content);
        TextView titile1 = view.findViewById(R.id.tv_titile);
        titile1.setText("确认绑定");
        titile.setText("您确认绑定该邀请人吗，邀请人一旦绑定不可修改。");
        cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        // Confirming dismisses the dialog first and then sends the bind request; cancelling sends
        // nothing.
        rightBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                bind(code);
            }
        });
    }

    /* 绑定邀请人
     */
    private void bind(String inviterCode) {
        // The server reply is only reported through a toast, and the list and screen stay
        // unchanged after a successful bind.
        Map<String, String> map = new HashMap<>();
        map.put("inviterCode", inviterCode);
        HttpRequest.registerput(BindMyInviteActivity.this, map, MyApplication.PORT + "member-provider/api/xxm/user/bind-leader", false, 0,(status, response, exception) -> {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getString("code").trim().equals("200")) {
                CustomToast.INSTANCE.showToast(context, "绑定成功");
            } else {
                CustomToast.INSTANCE.showToast(context, jsonObject.getString("message"));
            }
        });
    }

    // 初始化定位的
    private void initLocation() {
        // Any exception from creating or starting the client is printed and swallowed, so the
        // screen stays open without a location.
        try {
            //初始化client
            locationClient = new AMapLocationClient(this);
            // The options and the listener are set before startLocation, so the single fix
            // requested by the options reaches locationListener.
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // setOnceLocation(true) makes this a single fix rather than a stream. setNeedAddress(true)
        // is what fills in the address and adCode that locationdialog shows and uploads.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(true);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the protocol is set on the class and is not stored in mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * 动态权限
     */
    @AfterPermissionGranted(num)
    private void requireSomePermission1() {

        // Without the fine-location grant this shows the explanation dialog, and with the grant it
        // starts locating at once. The annotation has EasyPermissions call this method again once
        // request 123 is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Permissiondialog();

        }else {
            initLocation();
        }
    }

    /**
     * Explains why location is needed and offers a way to grant it. Cancelling only closes the
     * dialog.
     */
    @Override
    public void Permissiondialog() {

        //是否提示
        final Dialog dialog1 = new Dialog(this, R.style.Tips);
        View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        Window window = dialog1.getWindow();
        //改变dialog的边界
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog的大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0F;
        //设置dialog的位置
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);
        dialog1.setContentView(view1);
        dialog1.show();
        Button but_true = view1.findViewById(R.id.but_true);
        Button but_false = view1.findViewById(R.id.but_false);
        TextView tv_content = view1.findViewById(R.id.tv_content);
        tv_content.setText("为了更好的服务您,需要您的地理位置");
        but_true.setText("去开启");
        // The isdialoglocation flag is stored as "true" as soon as the dialog is shown, whatever
        // the user chooses next.
        sharedPreferencesHelper.put("isdialoglocation", "true");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rationale check returns true after an earlier denial without "don't ask
                // again", so the system prompt can still appear. Otherwise, including on a first
                // request, the app's settings page opens instead. Both paths use code 10, which
                // onRequestPermissionsResult and onActivityResult turn into a new initLocation
                // call.
                if (ActivityCompat.shouldShowRequestPermissionRationale(BindMyInviteActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(BindMyInviteActivity.this,perms, 10);
                } else {
                    Uri packageURI = Uri.parse("package:com.belsavex.groupbuy");
                    //指令用于修改系统设置：权限
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                    startActivityForResult(intent, 10);
                }
                dialog1.dismiss();
            }
        });
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });


    }

    /**
     * Shows the located address for confirmation, and the button uploads that address together
     * with its area code.
     */
    @Override
    public void locationdialog(String address, String adCode) {
        sharedPreferencesHelper.put("isdialoglocation", "true");


        Dialog dialog = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        Window window = dialog.getWindow();

        TextView content = view.findViewById(R.id.tv_content);
        Button btnOK = view.findViewById(R.id.but_true);
        //改变dialog的边界
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置dialog的大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0F;
        //设置dialog的位置
        lp.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(lp);

        // The dialog cannot be cancelled, so the only way out is the confirm button, which uploads
        // the location before closing.
        dialog.setCancelable(false);//设置不可点旁边返回
        dialog.setContentView(view);
        dialog.show();
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setText("获取到您的经营位置为：" + address + "如有问题请咨询客服");
        btnOK.setText("确认");
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              upload_location(address,adCode);
             dialog.dismiss();
            }
        });

    }
    // 上传位置内容
    @Override
    public void upload_location(String address, String adCode) {
        // Sends the address and area code with a PUT request. On a 200 reply it sets locationFlag
        // to "1" and copies address, province, city and area from the reply's data into
        // preferences; on failure it only shows a toast.
        Map<String, String> map = new HashMap<>();
        map.put("address",address);
        map.put("areaId",adCode);
        HttpRequest.registerput(BindMyInviteActivity.this, map, MyApplication.PORT + "member-provider/api/xxm/user/upload-location", true, 0,(status, response, exception) -> {
            JSONObject jsonObject = JSON.parseObject(response);
            if (jsonObject.getString("code").trim().equals("200")) {
                JSONObject data = JSON.parseObject(jsonObject.getString("data"));
              //address    province  city area

                sharedPreferencesHelper.put("locationFlag", "1");
                sharedPreferencesHelper.put("address", data.getString("address"));
                sharedPreferencesHelper.put("province", data.getString("province"));
                sharedPreferencesHelper.put("city", data.getString("city"));
                sharedPreferencesHelper.put("area", data.getString("area"));
            } else {
                CustomToast.INSTANCE.showToast(BindMyInviteActivity.this, jsonObject.getString("message"));
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 10 restarts locating whether or not the permission was granted, because
        // grantResults is not checked here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10 )
        {   //地址定位
            initLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the settings page with code 10 restarts locating regardless of
        // resultCode, and initLocation does not check the grant again.
        if (requestCode == 10 )
        {   //地址定位
            initLocation();
        }

    }
    //定位结果监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        // Only errorCode 0 leads on to locationdialog with the fix's address and adCode. A
        // non-zero code ends without any dialog, and a null location is only logged.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                StringBuffer sb = new StringBuffer();

                if (aMapLocation.getErrorCode() == 0) {//errCode等于0代表定位成功
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
                    sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
                    sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
                    sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

                    sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
                    sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
                    sb.append("省 : " + aMapLocation.getProvince() + "\n");
                    sb.append("市 : " + aMapLocation.getCity() + "\n");
                    sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
                    sb.append("区 : " + aMapLocation.getDistrict() + "\n");
                    sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
                    sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
                    sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");

                    // Because the client is in single-fix mode, each initLocation call leads to at
                    // most one confirmation dialog.
                    locationdialog(aMapLocation.getAddress(), aMapLocation.getAdCode());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                    sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                    sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");
                }
                sb.toString();
            } else {
                LogUtil.e("caicai", "定位失败");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_invite;
    }
}
