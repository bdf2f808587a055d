package com.belsavex.groupbuy.Base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.gyf.immersionbar.ImmersionBar;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Bean.UpdateBean;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.AppShortCutUtil;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.ISLoadMoreFooterView;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.WindmillHeader;
import com.belsavex.groupbuy.Util.ZipExtractorTask;
import com.lixue.aibei.autolayoutlib.AutoLayoutActivity;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;

public abstract class BaseActivity extends AutoLayoutActivity {

    private Unbinder unbinder;
    public static  Context context;


    private static SharedPreferencesHelper sharedPreferencesHelper;
    protected abstract void init(Bundle savedInstanceState);
    protected abstract int getLayoutId();

    public  static String path="";
    public static String paths = "";

    public static String pathsss = "";
    public static String h5AndroidNos="";
        public static boolean istrue;

    // 过滤空格和换行输入
    public InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        context=this;
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        path = this.getFilesDir().getPath() + "/dist.zip";
        pathsss = this.getFilesDir().getPath() + "/dist/";
        unbinder = ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this,"jumigroup");
        init(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }


    public void onClick(View v) {
    }

    /**
     * 下拉刷新上拉加载使用默认的header
     *
     * @param with
     * @param loadMoreContainer
     */
    public void integralUseDefaultHeader(PtrFrameLayout with, LoadMoreListViewContainer loadMoreContainer) {
        final WindmillHeader header = new WindmillHeader(this);
        with.setHeaderView(header);
        with.addPtrUIHandler(header);

        if (loadMoreContainer != null) {
            final ISLoadMoreFooterView footerView = new ISLoadMoreFooterView(this);
            footerView.setVisibility(View.GONE);
            loadMoreContainer.setLoadMoreView(footerView);
            loadMoreContainer.setLoadMoreUIHandler(footerView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        CustomToast.INSTANCE.cancelToast();
        EventBus.getDefault().post(new MsgEvent(3));
        AppManager.getInstance().finishActivity(this);
    }


    /**
     * 获取状态栏高度
     * @param context
     * @return
     */
    public int getNavigationBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置窗口透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 复制到粘贴板
     *
     * @param str
     */
    public void copy(String str) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, str);
        clipboard.setPrimaryClip(clip);
    }
    /**
     * 隐藏键盘
     *
     * @param mActivity
     */
    public static void hideKeyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView()
                .getWindowToken(), 0);
    }
    /**
     * 显示错误页面
     *
     * @param view
     * @param result
     * @param tip
     */
    public void showErrorLayout(final View view, View.OnClickListener listener, final String result, final String tip, int id) {
        switch (result) {
            case "-1":
                setErrorLayout(view, R.mipmap.delete_null, "网络请求失败 请检查您的网络设置", listener);
                break;
            case "0":
                setErrorLayout(view, R.mipmap.ic_address_null, "您还没有收货地址，添加一个吧～", listener);
                break;
                default:
                    setErrorLayout(view,id, tip, null);

                    break;
        }
    }


    /**
     * 刷新提示框显示
     *
     * @param view
     */
    @SuppressLint("SetTextI18n")
    private void setErrorLayout(View view, int id, String text, View.OnClickListener listener) {
        view.findViewById(R.id.errorReloadBtn).setVisibility(View.GONE);

        ((ImageView) view.findViewById(R.id.errorImageView)).setImageResource(id);
        ((TextView) view.findViewById(R.id.detailTextView)).setText(text);

        if (listener != null) {
            view.findViewById(R.id.errorReloadBtn).setVisibility(View.VISIBLE);
            view.findViewById(R.id.errorReloadBtn).setOnClickListener(listener);
        }
    }

    /**
     * String型转换为时间戳
     */
    public long StringToTimestamp(String str) {
        long t = 0;
        try {
            t = java.sql.Timestamp.valueOf(str).getTime()/1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (t == 0) {
            System.out.println("String转10位时间戳失败");
        }
        return t;
    }
    /**
     * 判断是否为全面屏
     *
     * @param context
     * @return
     */
    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            float width;
            float height;
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }

//版本更新



    public static void findLatestVersionNo(final Context context) {
       istrue=true;
        paths = context.getFilesDir().getPath() + "/dist/dist/index.html";
        Map<String, String> pair = new HashMap<>();
        pair.put("loginClient", "android");
        HttpRequest.translateget(context, pair, MyApplication.PORT+"auth-provider/api/appVersion/findLatestVersionNo", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int taskCode, String json, Exception e) {
                JSONObject returnMsg = JSON.parseObject(json);
                boolean result = String.valueOf(returnMsg.getString("code").trim()).equals("200");
                if (result) {
                    JSONObject data = JSON.parseObject(returnMsg.getString("data"));
                    int androidNoString = Integer.valueOf(data.getString("androidNo").replace(".", "").trim());
                    int androidNo = Integer.valueOf(AppUtil.getVersionName(context).replace(".", "").trim());
                    if (sharedPreferencesHelper.getSharedPreference("Privacy","").equals("true")){
                        if (androidNoString > androidNo) {
                            EventBus.getDefault().post(new UpdateBean(data.getString("description"), data.getString("isForced")));
                        }
                        if (!data.getString("h5AndroidNo").equals(String.valueOf(sharedPreferencesHelper.getSharedPreference("h5AndroidNo","")))){
                            downloading(data.getString("h5AndroidNo"));
                        }else {
                            File file = new File(paths);
                            if (!file.exists()) {
                                downloading(data.getString("h5AndroidNo"));
                            }
                        }
                    }else {
                        downloading(data.getString("h5AndroidNo"));
                    }
                }else {
                    istrue=false;
                }
            }
        });
    }
    public static void downloading(String h5AndroidNo) {

        Log.e("caicai",h5AndroidNo);
       istrue=true;
        h5AndroidNos=h5AndroidNo;
        Log.e("caicai","2223333");
        new Handler().postDelayed(new Runnable(){
            public void run() {
                //execute the task
                Log.e("caicai","222222");
                new Myasynctask().execute();
            }
        }, 1000);
    }

    public static class Myasynctask extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            Log.e("caicai", "下载中：" + values[0] + "%");
        }


        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean == true) {
                new ZipExtractorTask(path, pathsss, context, true,h5AndroidNos,istrue).execute();
            }
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            URL url = null;
            try {
                url = new URL(MyApplication.h5zip);
                URLConnection conn = url.openConnection();
                InputStream is = conn.getInputStream();
                File file = new File(path);
                Log.e("caicai", file.getPath());
                if (file.exists()) {
                    Log.e("caicai", "file.getPath()");
                    file.delete();
                }
                int filesize = conn.getContentLength();

                int numread = 0;//记录当前读取的大小
                int totalReadSize = 0;//记录下载总大小
                InputStream dis = conn.getInputStream();
                OutputStream fos = new FileOutputStream(path);

                try {
                    byte[] buf = new byte[1024];
                    while ((numread = dis.read(buf)) > -1) {
                        fos.write(buf, 0, numread);
                        totalReadSize += numread;
                        if (filesize > 0) {
                            publishProgress(totalReadSize*100 / filesize);
                        }

                    }
                } finally {
                    fos.close();
                    dis.close();
                }
                if (filesize > 0 && totalReadSize != filesize) {
                    return false;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }
    }



    public static void read(String messageId, final Context context) {
        Map<String, String> pair = new HashMap<>();
        pair.put("messageId", messageId);
        HttpRequest.translateget(context, pair, MyApplication.PORT + "message-provider/api/message/Message/read", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int taskCode, String json, Exception e) {
                JSONObject returnMsg = JSON.parseObject(json);
                unreadMessageNumber(context);
            }


        });
    }

    public void read_1(String messageId, final Context context) {
        Map<String, String> pair = new HashMap<>();
        pair.put("messageId", messageId);
        HttpRequest.translateget(context, pair, MyApplication.PORT + "member-provider/api/JmUserMsg/addNoticeTimes", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int taskCode, String json, Exception e) {
            }


        });
    }
    public static void unreadMessageNumber(final Context context) {
        HttpRequest.translateget(context, new HashMap<String, String>(), MyApplication.PORT + "message-provider/api/message/Message/unreadMessageNumber", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int taskCode, String json, Exception e) {
                JSONObject returnMsg = JSON.parseObject(json);
                boolean result = String.valueOf(returnMsg.getString("code").trim()).equals("200");
                if (result) {
                    JSONObject data = JSON.parseObject(returnMsg.getString("data"));
                    AppShortCutUtil.setCount(Integer.valueOf(data.getString("money"))
                            +Integer.valueOf(data.getString("logistics"))+
                            Integer.valueOf(data.getString("activity"))
                            +Integer.valueOf(data.getString("system")), context);
                }
            }
        });
    }
    //开始定位
    private AMapLocationClient locationClient = null;
    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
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

                   locationdialog(location.getAddress(),location.getAdCode());
                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }

                //解析定位结果，
                String result = sb.toString();
            } else {
                LogUtil.e("caicai", "定位失败");
            }
        }
    };

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    private void initLocation() {
        try {
            //初始化client
            locationClient = new AMapLocationClient(this);
            locationOption = getDefaultOption();
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);

            locationClient.startLocation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 默认的定位参数
     *
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //可选，设置定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //可选，设置是否gps优先
        mOption.setGpsFirst(true);
        //可选，设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //可选，设置定位间隔
        mOption.setInterval(2000);
        //可选，设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
        //可选，设置是否单次定位
        mOption.setOnceLocation(true);
        //可选，设置是否等待设备wifi刷新
        mOption.setOnceLocationLatest(false);
        //可选， 设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //可选，设置是否使用传感器
        mOption.setSensorEnable(false);
        //可选，设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //可选，设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        return mOption;
    }
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};


    @AfterPermissionGranted(123)
    private void requireSomePermission1(){
        if (ContextCompat.checkSelfPermission(BaseActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Permissiondialog();
        }else {
            initLocation();
        }
    }
    public void Permissiondialog() {
        final Dialog dialog = new Dialog(BaseActivity.this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.horizontalMargin = 0;
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p); //重新设置宽度
        dialog.setContentView(view);
        dialog.show();
        Button but_true = view.findViewById(R.id.but_true);
        Button but_false = view.findViewById(R.id.but_false);
        //提示内容
        TextView contentTextView = view.findViewById(R.id.tv_content);
        contentTextView.setText("为了更好的服务您,需要您的地理位置");
        but_true.setText("去开启");
        sharedPreferencesHelper.put("isdialoglocation","true");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View f) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, perms[0])) {
                    ActivityCompat.requestPermissions(BaseActivity.this, perms, 10);

                } else {
                    //跳转到设置界面
                    Uri packageURI = Uri.parse("package:"+"com.belsavex.groupbuy");
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,packageURI);
                    startActivityForResult(intent, 10);
                }
                dialog.dismiss();
            }
        });
        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View f) {
                dialog.dismiss();
            }
        });

    }

    private static final int num=123;

    public void locationdialog(String responseObject,String AdCode) {
        final Dialog dialog = new Dialog(BaseActivity.this, R.style.Tips);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView contentTextView = view.findViewById(R.id.tv_content);
        Button but_true = view.findViewById(R.id.but_true);
        // 获取对话框的窗口对象
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.horizontalMargin = 0;
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p); //重新设置宽度
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        sharedPreferencesHelper.put("isdialoglocation","true");
        contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentTextView.setText("获取到您的经营位置为：" + responseObject + "如有问题请咨询客服");
        but_true.setText("确认");

        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View f) {
                upload_location(responseObject, AdCode);
                dialog.dismiss();
            }
        });
    }

    public void upload_location(final String responseObject, String AdCode) {
        Map<String, String> pair = new HashMap<>();
        pair.put("address", responseObject);
        pair.put("areaId", AdCode);
        HttpRequest.registerput(this, pair, MyApplication.PORT + "member-provider/api/xxm/user/upload-location", true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int taskCode, String json, Exception e) {
                JSONObject returnMsg = JSON.parseObject(json);
                boolean result = returnMsg.getString("code").trim().equals("200");
                if (result) {
                    JSONObject info = JSON.parseObject(returnMsg.getString("data"));
                    sharedPreferencesHelper.put("locationFlag", "1");
                    sharedPreferencesHelper.put("address", info.getString("address"));
                    sharedPreferencesHelper.put("province", info.getString("province"));
                    sharedPreferencesHelper.put("city", info.getString("city"));
                    sharedPreferencesHelper.put("area", info.getString("area"));
                } else {
                    CustomToast.INSTANCE.showToast(BaseActivity.this, returnMsg.getString("message"));
                }
            }
        });
    }
}
