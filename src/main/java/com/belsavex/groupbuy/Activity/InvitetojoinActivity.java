/*
 * Screen where the user enters a mobile number and invites that person through a WeChat
 * mini-program card, plus a one-shot location flow that uploads the user's business address.
 * Tapping invite validates the number, posts it to the invite endpoint, and on success passes the
 * returned inviterId and serviceCode to sharexcx, which sends the card from a background thread.
 * The location path checks the fine-location permission, starts an AMap client that delivers a
 * single fix to locationListener, shows a confirm dialog, and on confirm uploads the address and
 * caches the server's reply. Settings live in the "jumigroup" preferences, and the view fields are
 * assigned by InvitetojoinActivity_ViewBinding.
 */
package com.belsavex.groupbuy.Activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.Bitmap;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class InvitetojoinActivity extends BaseActivity {

    ImageView close_invitetojoin;

    TextView text_level;

    TextView text_invite;

    EditText editphone;

    TextView invitelevel;

    TextView explain;

    TextView text_usercode;
    //声明定位客户端
    private AMapLocationClient locationClient = null;
    //声明定位参数
    private AMapLocationClientOption locationOption = null;
    private static final int num = 123;

    /**
     * Drops typed spaces and line breaks: returning "" replaces the inserted text with nothing,
     * and returning null keeps it as typed.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The test compares the whole inserted chunk, so only an insert that is exactly one
            // space or exactly "\n" is removed; pasting "13 8" still inserts the space.
            if (source.equals(" ") || source.toString().contentEquals("\n"))
                return "";
            else
                return null;
        }
    };

    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitetojoin ;
    }

    /**
     * Receives the fix requested by initLocation; with once-location set in getDefaultOption it is
     * called once per startLocation.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {

                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省 : " + location.getProvince() + "\n");
                    sb.append("市 : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区 : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                    // Only a successful fix reaches the dialog; the street address and the AMap
                    // area code become the address and areaId sent by upload_location.
                    locationdialog(location.getAddress(), location.getAdCode());

                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }
               String NEW_STR = sb.toString();

            } else {
                // A null location only produces a log line, and no dialog or upload follows.
                LogUtil.e("caicai", "定位失败");
            }
        }
    };


    @Override
    protected void init(Bundle savedInstanceState) {
        // Numeric keypad plus the space filter and an 11-character cap, so the field holds at most
        // 11 characters, e.g. 13812345678.
        editphone.setInputType(InputType.TYPE_CLASS_NUMBER);
        editphone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        // Same preferences store that Permissiondialog, locationdialog and upload_location write
        // to.
        sharedPreferencesHelper = new SharedPreferencesHelper(InvitetojoinActivity.this, "jumigroup");
        // xxmLevel is read with "" as its default and compared as a string.
        String xxmLevel = sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString();
        Object userid = sharedPreferencesHelper.getSharedPreference("usercode", "");
        text_usercode.setText("授权号：" + userid  );
        // Only levels "3" and "2" relabel the role, invite target and explanation; any other
        // value, including "", leaves the layout's own text.
        if (xxmLevel.equals("3")) {
            text_level.setText("角色：代理商");
            invitelevel.setText("邀请：经销商");
            explain.setText("邀请经销商注册成功并激活身份，可享受商品差价收益");
        } else if (xxmLevel.equals("2")) {
            text_level.setText("角色：经销商");
            invitelevel.setText("邀请：经销商");
            explain.setText("邀请经销商注册成功并激活身份，可享受商品差价收益");
        }
    }

    /**
     * Click handler wired by the binding class for the close icon and the invite button; any other
     * id falls through the switch and does nothing.
     */
    public void onClick(View view) {
        Boolean result;
        switch (view.getId()) {
            case R.id.close_invitetojoin:
                finish();
                break;
            case R.id.text_invite:
                 // Checks run in this order: empty field gives "请输入手机号", a failed
                 // AppUtil.isMobileNO gives "手机号格式不正确", then fast-click and WeChat-install checks,
                 // and only then the network call.
                 result = AppUtil.isMobileNO(editphone.getText().toString().trim());
                if (!editphone.getText().toString().trim().equals("")) {
                    if (result) {
                        if (!editphone.getText().toString().trim().equals("")) {
                            // When AppUtil.isFastClick returns false the tap is dropped without
                            // any message.
                            if (AppUtil.isFastClick()) {
                                // Sharing needs WeChat, so the invite is not even posted to the
                                // server when it is missing.
                                if (InstallapkUtil.isWeixinAvilible(this)) {

                                    postcode();
                                } else {
                                    CustomToast.INSTANCE.showToast(this, "请先安装微信");
                                }
                            }

                        }

                    } else {
                        CustomToast.INSTANCE.showToast(this, "手机号格式不正确");

                    }

                } else {
                    CustomToast.INSTANCE.showToast(InvitetojoinActivity.this, "请输入手机号");
                }

                break;
        }
    }


    /**
     * Builds and sends the invite card on a new thread so that decoding and compressing the
     * thumbnail stay off the UI thread; inviterId must be a decimal integer string or Long.valueOf
     * throws.
     */
    public void sharexcx(final String inviterId, final String serviceCode) {//分享邀请小程序卡片

        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                // The inviter id is multiplied before it goes into shareOpenId, e.g. inviterId "5"
                // gives shareOpenId=4999999995; the same query string is used for both webpageUrl
                // and path.
                miniProgramObj.webpageUrl = "pages/loginPage/accreditPage?shareOpenId=" + (Long.valueOf(inviterId)) * 999999999 + "&serviceCode=" + serviceCode + "&xxmLevel=2"; // 兼容低版本的网页链接
                miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
                miniProgramObj.path = "pages/loginPage/accreditPage?shareOpenId=" + (Long.valueOf(inviterId)) * 999999999 + "&serviceCode=" + serviceCode + "&xxmLevel=2";            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                miniProgramObj.miniprogramType = MyApplication.miniprogramType; // 正式版:0，测试版:1，体验版:2
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                msg.title = "邀请你成为经销商";                    // 小程序消息title

                android.graphics.Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.sharebg);

                // Bitmap.bmpToByteArray turns the decoded sharebg resource into the byte array
                // WeChat shows as the card thumbnail.
                msg.thumbData = Bitmap.bmpToByteArray(thumb, 128);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // WXSceneSession sends the card into a chat chosen in WeChat, not to moments or
                // favourites.
                req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
                req.message = msg;
                MyApplication.wx_api.sendReq(req);
            }
        }).start();

    }

    /**
     * Posts the trimmed mobile number to invite-biz with request code 2; a success response
     * carries the ids that sharexcx embeds in the card.
     */
    public void postcode() {
        Map<String, Object> view = new HashMap<>();
        view.put("mobile", editphone.getText().toString().trim());
        HttpRequest.registerpost(InvitetojoinActivity.this, view, MyApplication.PORT+"member-provider/api/xxm/user/invite-biz", 2,new OnHttpResponseListener() {

            @Override
            public void onHttpResponse(int what, String json, Exception e) {
                // Only responses tagged with the request code 2 are handled; a server code other
                // than "200" shows the server's message and nothing is shared.
                if (what==2) {
                    JSONObject jsonObject = JSON.parseObject(json);
                    String resultCode = String.valueOf(jsonObject.getString("code").trim());
                    if (resultCode.equals("200")) {
                        JSONObject jsonObject1 = JSON.parseObject(jsonObject.getString("data"));
                        sharexcx(jsonObject1.getString("inviterId"), jsonObject1.getString("serviceCode"));
                    }else {
                        CustomToast.INSTANCE.showToast(InvitetojoinActivity.this, jsonObject.getString("message"));
                    }
                }
            }
        });
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        try {
            // Each call builds a fresh client with getDefaultOption and starts it; any exception
            // is only printed, so no fix and no dialog follow.
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);

            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Battery_Saving mode with once-location means the client produces one fix and stops, and
        // setNeedAddress(true) is what fills the getAddress value shown in locationdialog.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(true);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(2000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(false);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // setLocationProtocol is a static setter, so it applies to every AMap client in the
        // process rather than only to mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        return mOption;
    }

    /**
     * Starts location directly when fine location is already granted; otherwise it asks through
     * Permissiondialog instead of requesting the permission itself.
     */
    @AfterPermissionGranted(num)
    private void requireSomePermission1() {

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Permissiondialog();//--判断权限--
        } else {
            initLocation();

        }
    }

    /**
     * Permission list passed to ActivityCompat.requestPermissions from the dialog's confirm
     * button.
     */
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Explains why location is needed and offers two paths; both use request code 10, which
     * onRequestPermissionsResult and onActivityResult answer by calling initLocation.
     */
    @Override
    public void Permissiondialog() {
        final Dialog dialog1 = new Dialog(this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        Window win = dialog1.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        dialog1.setContentView(view);
        dialog1.show();
        (dialog1.findViewById(R.id.but_true)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shouldShowRequestPermissionRationale is true only after an earlier denial
                // without "don't ask again"; then the system prompt is shown again, otherwise the
                // user is sent to the app's settings page.
                if (ActivityCompat.shouldShowRequestPermissionRationale(InvitetojoinActivity.this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(InvitetojoinActivity.this, perms,
                            10);
                } else {
                    // Settings are opened for the package com.belsavex.groupbuy, with the result
                    // routed to onActivityResult under code 10.
                    Uri uri = Uri.parse("package:com.belsavex.groupbuy");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                    startActivityForResult(intent, 10);
                }
                dialog1.dismiss();


            }


        });
        (dialog1.findViewById(R.id.but_false)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog1.dismiss();

            }
        });

        ((TextView) view.findViewById(R.id.tv_content)).setText("为了更好的服务您,需要您的地理位置");
        ((Button) view.findViewById(R.id.but_true)).setText("去开启");
        // Records isdialoglocation as "true" whenever this dialog is shown, whichever button is
        // pressed afterwards.
        sharedPreferencesHelper.put("isdialoglocation", "true");
    }

    /**
     * Shows the fixed address and, once confirmed, uploads it together with the area id; it also
     * sets isdialoglocation to "true".
     */
    @Override
    public void locationdialog(final String address, final String id) {
        sharedPreferencesHelper.put("isdialoglocation", "true");
        final Dialog dialog = new Dialog(InvitetojoinActivity.this, R.style.Tips);
        View view = LayoutInflater.from(InvitetojoinActivity.this).inflate(R.layout.dialog_tip, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button button = view.findViewById(R.id.but_true);
        Window win = dialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0;
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        // Not cancelable, so back or an outside tap cannot close it; the only way out is the
        // confirm button, which always uploads.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        tv_content.setGravity(Gravity.CENTER_HORIZONTAL);

        tv_content.setText("获取到您的经营位置为：" + address + "如有问题请咨询客服");
        button.setText("确认");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                upload_location(address, id);
                dialog.dismiss();
            }
        });
    }

    /**
     * PUTs the address and areaId to upload-location; on success it caches locationFlag "1" and
     * the server's address, province, city and area in preferences.
     */
    @Override
    public void upload_location(final String areadetail, String areaId) {
        Map<String, Object> view = new HashMap<>();
        view.put("address", areadetail);
        view.put("areaId", areaId);
        HttpRequest.registerput(InvitetojoinActivity.this, view, MyApplication.PORT + "member-provider/api/xxm/user/upload-location", true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int what, String json, Exception e) {
                // The body is parsed without checking what or e, so it must be JSON carrying a
                // code field.
                JSONObject jsonObject = JSON.parseObject(json);
                String resultCode = jsonObject.getString("code");
                if (resultCode.trim().equals("200")) {
                    JSONObject jSONObject = JSON.parseObject(jsonObject.getString("data"));
                    // The cached address comes from the server response, not from the address
                    // string that was sent.
                    sharedPreferencesHelper.put("locationFlag", "1");
                    sharedPreferencesHelper.put("address", jSONObject.getString("address"));
                    sharedPreferencesHelper.put("province", jSONObject.getString("province"));
                    sharedPreferencesHelper.put("city", jSONObject.getString("city"));
                    sharedPreferencesHelper.put("area", jSONObject.getString("area"));

                } else {
                    CustomToast.INSTANCE.showToast(InvitetojoinActivity.this, jsonObject.getString("message"));

                }
            }
        });
    }

    /**
     * Any result for request code 10 calls initLocation, whether the permission was granted or
     * not.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            initLocation();
        }
    }

    /**
     * Returning from the settings page opened by Permissiondialog (code 10) retries location,
     * whether or not the user enabled the permission there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10) {
            initLocation();
        }

    }
}
