/*
 * Shows and edits the user's profile screen: avatar, nickname, sex, birthday, signature, WeChat
 * number, region, real-name status and an optional shop entry. getInfo loads the profile from the
 * server when the screen starts and again whenever a PersonRushEvent arrives. It caches the
 * editable values in fields that are later handed to sub-pages or popups. Birthday, region and sex
 * are edited in place through submit(int), which sends only the changed fields and updates the
 * view on a 200 code. The avatar path runs permission check, picker popup, image result, OSS
 * upload, handler, then upload(); the location path runs permission dialog, a one-shot AMap fix, a
 * confirmation dialog, then upload_location.
 */
package com.belsavex.groupbuy.Activity.personal;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Model.JsonBean;
import com.belsavex.groupbuy.Model.PersonRushEvent;
import com.belsavex.groupbuy.Model.Region;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.CircleImageView1;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.DialogUtil;
import com.belsavex.groupbuy.Util.IOssCallback;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.OssUtils;
import com.belsavex.groupbuy.Util.PermissionHelper;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.pickerview.builder.OptionsPickerBuilder;
import com.belsavex.groupbuy.pickerview.builder.TimePickerBuilder;
import com.belsavex.groupbuy.pickerview.listener.OnOptionsSelectListener;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectChangeListener;
import com.belsavex.groupbuy.pickerview.listener.OnTimeSelectListener;
import com.belsavex.groupbuy.pickerview.view.OptionsPickerView;
import com.belsavex.groupbuy.pickerview.view.TimePickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.wega.library.loadingDialog.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;

/***
 * 个人信息
 *
 */
public class PersonalInfoActivity extends BaseActivity {
    /**
     * Shop entry row. getInfo shows it only when the profile's isJumi value is not "否" and the
     * stored level is at least 2.
     */
    RelativeLayout ll_dian;
    /**
     * Arrow beside the region row. init and upload_location hide it once the region text, trimmed,
     * is non-empty.
     */
    ImageView iv_arow7;
    ImageView title_close;
    TextView title_name;

    CircleImageView1 iv_head;
    TextView tv_nick;
    TextView tv_sex;
    TextView tv_birth;
    TextView tv_sign;
    TextView tv_wechat;
    TextView tv_city;
    /**
     * Shows the real-name status label and colour that getInfo picks from state.
     */
    TextView tv_state;
    /**
     * Arrow beside the status, visible only for states 2 and 3, the two states for which onClick
     * navigates anywhere.
     */
    ImageView iv_arow;
    /**
     * Anchor view that both popups are shown centred on.
     */
    RelativeLayout rl;
    /**
     * Holds whichever popup was created last, sex or avatar. Both popups' back-key and button
     * handlers dismiss through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Static reference to the most recently initialised instance, set in init.
     */
    public static PersonalInfoActivity instance;
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int num = 123;
    private DialogUtil dialogUtil;
    /**
     * Local file path of the picked or cropped avatar. onActivityResult sets it, submit() uploads
     * it and inithead displays it.
     */
    String path = "";
    /**
     * URL returned by the OSS upload. It is set before the handler message is sent, so upload()
     * reads the new value.
     */
    String headurl = "";
    /**
     * Keys used both as extras for the sub-pages opened in onClick and as request-body keys in
     * submit(int).
     */
    private static String SIGNATURE = "signature";
    private static String BRITHDAY = "birthday";
    private static String WECHATNUM = "wechat";
    private static String CITY = "city";
    private static String SEX = "sex";
    private static String NAME = "name";
    /**
     * Real-name status from getInfo: 0 under review, 1 verified, 2 rejected, 3 not verified, per
     * the labels getInfo assigns.
     */
    private int state;
    private String signature = "";
    private String brithday = "";
    private String city = "";
    private String area = "";
    private String province = "";
    private String name = "";
    /**
     * Starts as "男" until getInfo replaces it; initPopwindow treats any value other than "男" and
     * "女" as the third option.
     */
    private String sex = "男";
    private String wechatnum = "";

    /**
     * Three index-aligned picker levels. regionList holds provinces, options2Items.get(i) the
     * cities of province i, and options3Items.get(i).get(j) the areas of city j in province i.
     * getArea fills them and showPickerView reads them with the picker's three indexes.
     */
    private List<Region> regionList = new ArrayList<>();
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<List<Region.AreaResponseListBeanX>> options2Items = new ArrayList<>();
    private ArrayList<List<List<Region.AreaResponseListBeanX.AreaResponseListBean>>> options3Items = new ArrayList<>();
    private TimePickerView pvTime;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Ids of the chosen city, area and province, sent alongside the names by submit(2); each is 0
     * when its level had no entries.
     */
    private int cityid;
    private int areaId;
    private int provinceId;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Created with the activity, so its messages run on the main thread. The OSS callbacks post
     * here before any view or request is touched: what 0 means the upload failed and shows a
     * toast, and any other value calls upload().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                CustomToast.INSTANCE.showToast(PersonalInfoActivity.this, "oss上传图片失败");
            } else {
                upload();
            }
        }
    };

    /**
     * Member level, read in init from the stored "level" JSON's "value" entry; getInfo compares it
     * with 2 for the shop row.
     */
    private int level;
    /**
     * Permission list requested with request code 10 by the Permissiondialog confirm button.
     */
    private String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    private LoadingDialog loadingDialog;

    /**
     * Receives the one-shot AMap fix. Of the text gathered in sb, only the address and ad code
     * leave this method, and only on error code 0. They go to locationdialog, which asks the user
     * to confirm.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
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
                    // The ad code travels as the areaId argument, which upload_location sends to
                    // the server unchanged.
                    locationdialog(location.getAddress(), location.getAdCode());


                } else {
                    //定位失败
                    sb.append("定位失败" + "\n");
                    sb.append("错误码:" + location.getErrorCode() + "\n");
                    sb.append("错误信息:" + location.getErrorInfo() + "\n");
                    sb.append("错误描述:" + location.getLocationDetail() + "\n");
                }


                sb.toString();
            } else {
                // A null location is only logged; no dialog is shown.
                LogUtil.e("locate", "定位失败");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    /**
     * Dispatches row clicks by view id. Nickname, WeChat and signature open separate pages that
     * receive the cached value as an extra and are started for result with 101, 102 and 103.
     * Birthday, sex and region are edited on this screen.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_close:
                finish();
                break;
            case R.id.ll_certify:
                // Only rejected (2) and not-verified (3) navigate. State 2 opens the second
                // certification page with type 2, and state 3 opens the first page. States 0 and 1
                // do nothing.
                switch (state) {
                    case 2:
                        ARouter.getInstance().build("/personal/certify_two").withInt("type", 2).navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/personal/certify_one").withBoolean("isSecend", false).navigation();
                        break;
                }
                break;
            case R.id.ll_brid://生日
                // pvTime is built in init, so this row depends on init having run first.
                pvTime.show(v);
                break;
            case R.id.ll_sex://性别
                initPopwindow();
                break;
            case R.id.ll_city://所在地区
                // getArea fetches the region tree and then opens the picker itself from its
                // response.
                getArea();
                break;
            case R.id.ll_sign://个性签名
                ARouter.getInstance().build("/personal/set_sign").withString(SIGNATURE, signature).navigation(this, 103);
                break;
            case R.id.ll_nick://昵称
                ARouter.getInstance().build("/personal/modify_nick").withString(NAME, name).navigation(this, 101);
                break;
            case R.id.ll_wehcat://微信
                ARouter.getInstance().build("/personal/set_wechat").withString(WECHATNUM, wechatnum).navigation(this, 102);
                break;
            case R.id.ll_qrc://我的经营二维码
                // The same upload page serves both rows; type 1 here and type 2 for the payment
                // row tell it which code to handle.
                ARouter.getInstance().build("/personal/upload_qrc").withInt("type", 1).navigation();
                break;
            case R.id.ll_head://头像
                onChooseAvatarClicked();
                break;
            case R.id.ll_upload_qrc://支付
                ARouter.getInstance().build("/personal/upload_qrc").withInt("type", 2).navigation();
                break;

            case R.id.ll_dian:
                // The shop page opens in WebviewActivity only when AppUtil.isFastClick() returns
                // true; the url extra is a relative path.
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(this, WebviewActivity.class);
                    intent.putExtra("url", "/usercenter/JumiShop?isSelf=true");
                    intent.putExtra("type", "newPage");
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters. loadingDialog must exist before getInfo shows it, EventBus
        // registration is undone in onDestroy, and the time picker is built here so the birthday
        // row can show it.
        instance = this;
        title_name.setText("个人信息");
        dialogUtil = new DialogUtil(this);
        loadingDialog = new LoadingDialog(this);
        EventBus.getDefault().register(this);
        initTimePicker();
        getInfo();
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // Joins stored province, city and area with single spaces and adds four trailing spaces.
        // With nothing stored the text trims to "", so the arrow below stays visible.
        tv_city.setText(sharedPreferencesHelper.getSharedPreference("province", "").toString() + " " + sharedPreferencesHelper.getSharedPreference("city", "").toString() + " " + sharedPreferencesHelper.getSharedPreference("area", "").toString() + "    ");
        // The stored "level" preference is a JSON object whose "value" integer becomes level.
        level = JSON.parseObject(String.valueOf(sharedPreferencesHelper.getSharedPreference("level", ""))).getInteger("value");
        if (!tv_city.getText().toString().trim().equals("")) {
            iv_arow7.setVisibility(View.GONE);
        }
        // Confirming DialogUtil's permission dialog opens this app's system settings page with
        // request code 10. onActivityResult turns a RESULT_OK return into initLocation.
        dialogUtil.setPermissionClickListener(new DialogUtil.PermissionClickListener() {
            @Override
            public void ondialogClick(View view, Dialog dialog) {
                Uri packageUri = Uri.parse("package:com.belsavex.groupbuy");
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                startActivityForResult(intent, 10);
                dialog.dismiss();
            }

            @Override
            public void ondissmissClick(View view, Dialog dialog) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            initLocation();
        }
    }

    /**
     * Sends only the avatar URL from headurl. On a 200 code it stores the URL under "avatar" and
     * redraws the avatar from the local path through inithead, not from the remote URL.
     */
    private void upload() {
        Map<String, Object> param = new HashMap<>();
        param.put("avatar", headurl);
        HttpRequest.registerpost(PersonalInfoActivity.this, param, MyApplication.PORT + "member-provider/api/userinfo/update", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String jsonData, Exception error) {
                JSONObject jsonPar = JSON.parseObject(jsonData);
                if (String.valueOf(jsonPar.getString("code").trim()).equals("200")) {
                    sharedPreferencesHelper.put("avatar", headurl);
                    inithead();


                }

            }
        });
    }

    /**
     * Shows the loading dialog, fetches the profile and, on a 200 code, fills every row and caches
     * the editable values. The same method runs on start and on each PersonRushEvent. On another
     * code the dialog closes and the server message is toasted.
     */
    private void getInfo() {
        loadingDialog.loading();
        HttpRequest.translateget(this, new HashMap<String, Object>(), MyApplication.PORT + "member-provider/api/userinfo/userOption", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String jsonData, Exception error) {
                JSONObject jsonPar = JSON.parseObject(jsonData);
                if (jsonPar.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONObject jsonObject = jsonPar.getJSONObject("data");
                    // sex, name, signature and wechatnum are cached because the sex popup and the
                    // pages opened in onClick start from them.
                    sex = jsonObject.getString("sex");
                    tv_sex.setText(jsonObject.getString("sex"));
                    tv_nick.setText(jsonObject.getString("name"));
                    tv_birth.setText(jsonObject.getString("birthday"));
                    tv_sign.setText(jsonObject.getString("signature"));
                    String wx = jsonObject.getString("wechatNum");
                    // An empty WeChat number shows a prompt text in the row, while wechatnum still
                    // stores the empty value.
                    tv_wechat.setText(wx.isEmpty() ? "请填写微信号" : jsonObject.getString("wechatNum"));
                    wechatnum = jsonObject.getString("wechatNum");
                    // state decides both the label below and where the certification row leads in
                    // onClick.
                    state = jsonObject.getInteger("isRealnameAuthentication");
                    name = jsonObject.getString("name");
                    signature = jsonObject.getString("signature");
                    switch (state) {
                        case 0://审核中
                            tv_state.setText("审核中");
                            tv_state.setTextColor(Color.parseColor("#EB960D"));
                            iv_arow.setVisibility(View.GONE);
                            break;
                        case 1://已认证
                            tv_state.setText("已认证");
                            tv_state.setTextColor(Color.parseColor("#09BB07"));
                            iv_arow.setVisibility(View.GONE);
                            break;
                        case 2://未通过
                            tv_state.setText("未通过");
                            tv_state.setTextColor(Color.parseColor("#FF1E1E"));
                            iv_arow.setVisibility(View.VISIBLE);
                            break;
                        case 3://未认证
                            tv_state.setText("未认证");
                            tv_state.setTextColor(Color.parseColor("#999999"));
                            iv_arow.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Glide's disk cache is turned off for the avatar, so each load goes back to
                    // the source instead of a cached copy.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_good_default)
                            .error(R.mipmap.ic_good_default)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    //头像
                    Glide.with(PersonalInfoActivity.this)
                            .load(jsonObject.getString("avatar"))
                            .apply(options)
                            .into(iv_head);
                    // Example: isJumi "否" hides the row whatever level is. Any other value with
                    // level 1 also hides it, and with level 2 or more shows it.
                    if (jsonObject.getString("isJumi").equals("否")) {
                        ll_dian.setVisibility(View.GONE);
                    } else {
                        if (level < 2) {
                            ll_dian.setVisibility(View.GONE);
                        } else {
                            ll_dian.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    loadingDialog.cancel();
                    CustomToast.INSTANCE.showToast(PersonalInfoActivity.this, jsonPar.getString("message"));
                }
            }
        });
    }

    /**
     * Builds a body with only the fields for the given type: 1 birthday, 2 province, city and area
     * names with their ids, 3 sex; any other type sends an empty map. On a 200 code the matching
     * view is updated from the fields just sent. Otherwise the server message is toasted, and the
     * fields keep the values that were not saved.
     */
    private void submit(int type) {
        Map<String, Object> param = new HashMap<>();
        if (type == 1) {
            param.put(BRITHDAY, brithday);
        } else if (type == 2) {
            param.put("province",province);
            param.put("provinceId", provinceId);
            param.put("cityId", cityid);
            param.put(CITY, city);
            param.put("area", area);
            param.put("areaId", areaId);
        } else if (type == 3) {
            param.put(SEX, sex);
        }
        HttpRequest.registerpost(PersonalInfoActivity.this, param, MyApplication.PORT + "member-provider/api/userinfo/update", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String jsonData, Exception error) {
                JSONObject jsonPar = JSON.parseObject(jsonData);
                if (String.valueOf(jsonPar.getString("code").trim()).equals("200")) {
                    if (type == 3) {
                        // Type 3 comes only from the sex popup's close icon, so popupWindow is
                        // that popup here; it closes only after the server accepts the change.
                        popupWindow.dismiss();
                        tv_sex.setText(sex);
                    } else if (type == 2) {
                        tv_city.setText(province + " " + city + " " + area + "    ");
                        // The region is also written to preferences, because init and
                        // upload_location build tv_city from those entries.
                        sharedPreferencesHelper.put("province", province);
                        sharedPreferencesHelper.put("city", city);
                        sharedPreferencesHelper.put("area", area);
                    } else if (type == 1) {
                        tv_birth.setText(brithday);
                    }
                } else {
                    CustomToast.INSTANCE.showToast(PersonalInfoActivity.this, jsonPar.getString("message"));
                }
            }
        });
    }

    /**
     * Builds a new sex popup on each call. Tapping a row only changes the icons and the sex field;
     * the close icon sends the choice through submit(3). The back key just dismisses, which leaves
     * sex at the last tapped value without sending it or updating tv_sex.
     */
    private void initPopwindow() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.pop_select_sex, null);
        ImageView pop_close = (ImageView) contentView.findViewById(R.id.pop_close);
        RelativeLayout rl_man = (RelativeLayout) contentView.findViewById(R.id.rl_man);
        RelativeLayout rl_woman = (RelativeLayout) contentView.findViewById(R.id.rl_woman);
        RelativeLayout rl_zhong = (RelativeLayout) contentView.findViewById(R.id.rl_zhong);
        ImageView ivman = (ImageView) contentView.findViewById(R.id.iv_man);
        ImageView ivwoman = (ImageView) contentView.findViewById(R.id.iv_woman);
        ImageView ivzhong = (ImageView) contentView.findViewById(R.id.iv_zhong);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        // The popup and its content view are focusable so the content view receives the back key
        // handled below.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //监听窗口
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //透明度
            }
        });
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the window while the popup is open. The dismiss listener's backgroundAlpha(1f)
        // reverses it on every way the popup can close.
        backgroundAlpha(0.5f); //透明度

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(3);
            }
        });
        // The initial tick mirrors the cached sex; any value other than "男" or "女" ticks the third
        // row.
        if (sex.equals("男")) {
            ivman.setImageResource(R.mipmap.ic_select);
            ivwoman.setImageResource(R.mipmap.ic_unselect);
            ivzhong.setImageResource(R.mipmap.ic_unselect);
        } else if (sex.equals("女")) {
            ivwoman.setImageResource(R.mipmap.ic_select);
            ivman.setImageResource(R.mipmap.ic_unselect);
            ivzhong.setImageResource(R.mipmap.ic_unselect);
        } else {
            ivzhong.setImageResource(R.mipmap.ic_select);
            ivwoman.setImageResource(R.mipmap.ic_unselect);
            ivman.setImageResource(R.mipmap.ic_unselect);
        }
        rl_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivman.setImageResource(R.mipmap.ic_select);
                ivwoman.setImageResource(R.mipmap.ic_unselect);
                ivzhong.setImageResource(R.mipmap.ic_unselect);
                sex = "男";
            }
        });
        rl_woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivwoman.setImageResource(R.mipmap.ic_select);
                ivman.setImageResource(R.mipmap.ic_unselect);
                ivzhong.setImageResource(R.mipmap.ic_unselect);
                sex = "女";
            }
        });
        rl_zhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivzhong.setImageResource(R.mipmap.ic_select);
                ivwoman.setImageResource(R.mipmap.ic_unselect);
                ivman.setImageResource(R.mipmap.ic_unselect);
                sex = "保密";
            }
        });
        popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for camera and storage permissions through PermissionHelper. When they are granted it
     * opens the avatar source popup.
     */
    private void onChooseAvatarClicked() {
        PermissionHelper.requestCameraAndStoragePermission(this, new PermissionHelper.OnPermissionResult() {
            @Override
            public void onGranted() {
                initHeadPopwindow();
                Toast.makeText(PersonalInfoActivity.this, "权限申请成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDenied() {
                // shouldShowRequestPermissionRationale returns false after the user has chosen not
                // to be asked again. Unless both permissions still allow a rationale, the settings
                // guide is shown instead of a toast.
                boolean shouldShowRequestPermissionRationale1 = ActivityCompat.shouldShowRequestPermissionRationale(PersonalInfoActivity.this, Manifest.permission.CAMERA);
                boolean shouldShowRequestPermissionRationale2 = ActivityCompat.shouldShowRequestPermissionRationale(PersonalInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (shouldShowRequestPermissionRationale1 && shouldShowRequestPermissionRationale2) {
                    Toast.makeText(PersonalInfoActivity.this, "需要权限才能更换头像", Toast.LENGTH_SHORT).show();
                } else {
                    PermissionHelper.showGuideToSettingsDialog(PersonalInfoActivity.this);
                }
            }
        });
    }

    /**
     * Builds the avatar source popup with camera, gallery and cancel. Both sources dismiss it
     * first and request result code 909 with a 1:1 crop, which onActivityResult handles.
     */
    private void initHeadPopwindow() {
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.pop_select_head, null);
        TextView camera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView photo = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView diss = (TextView) contentView.findViewById(R.id.tv_diss);
        contentView.setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置弹出窗体可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        //监听窗口
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f); //透明度
            }
        });
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        backgroundAlpha(0.5f); //透明度
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The camera path captures one image and goes straight to the square crop.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪 true or false
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .forResult(909);
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The gallery path allows one image with no camera tile and no compression;
                // onActivityResult then reads the cropped file.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .enableCrop(true)// 是否裁剪 true or false
                        .isCamera(false)
                        .maxSelectNum(1)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .circleDimmedLayer(true)
                        .compress(false)
                        .forResult(909);
            }
        });
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(rl, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the birthday picker once. It shows year, month and day only, ranges from 1949-10-1 up
     * to today, and is displayed as a bottom dialog.
     */
    private void initTimePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to match the one-based month used in
        // setRangeStart(1949, 10, 1). Example: in June MONTH is 5 and 6 is passed.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Each confirmed date is sent at once through submit(1); tv_birth changes only
                // after the server accepts it.
                brithday = getTime(date);
                submit(1);
                Log.i("pvTime", "onTimeSelect");
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setRangeStart(1949, 10, 1)
                .setRangeEnd(year, month, day)
                .setLayout(R.layout.pickerview_time)
                .setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择日期")
                .isAlphaGradient(true)
                .build();

        // In dialog mode the content container is stretched to full width and pinned to the
        // bottom, with a slide animation and a 0.3 dim. Both lookups are null-checked before use.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Formats in the device's default time zone as year-month-day. Example: 5 March 1990 becomes
     * "1990-03-05". A new formatter is created on each call.
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Builds and shows a new three-level region picker on each call, reading the lists getArea
     * filled.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = regionList.size() > 0 ?
                        regionList.get(options1).getPickerViewText() : "";

                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getAreaName() : "";
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaName() : "";

                provinceId = regionList.size() > 0 ?
                        regionList.get(options1).getAreaId() : 0;

                cityid = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getAreaId() : 0;
                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaId() : 0;
                // Names and ids are all sent together in one update.
                submit(2);
            }


        }).setSubmitColor(getResources().getColor(R.color.colorFF1E1E))
                .setCancelColor(getResources().getColor(R.color.color999999))
                .setTitleText("选择城市")
                .setItemVisibleCount(6)
                .isDialog(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.colorDBDDE6))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(15)
                .setLayout(R.layout.pickerview_options)
                .isAlphaGradient(false)
                .build();

        // The picker looks up the second and third levels by the selected indexes, so the three
        // lists must stay index-aligned.
        pvOptions.setPicker(regionList, options2Items, options3Items);//三级选择器
        pvOptions.show();
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Shows the loading dialog and fetches the region tree. It parses each entry into a Region,
     * derives the second and third picker levels, then opens the picker.
     */
    public void getArea() {
        loadingDialog.loading();
        HttpRequest.translateget(this, new HashMap<String, Object>(), MyApplication.PORT + "member-provider/api/jm-area/getAreaList", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String jsonData, Exception error) {
                JSONObject jsonPar = JSON.parseObject(jsonData);
                if (jsonPar.getString("code").trim().equals("200")) {
                    loadingDialog.cancel();
                    JSONArray jsonArray = jsonPar.getJSONArray("data");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        // regionList is emptied before it is refilled from this response.
                        regionList.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            Region region = JSON.parseObject(jsonArray.getJSONObject(i).toJSONString(), Region.class);
                            regionList.add(region);
                        }

                        // For each province, its city list is used directly as the second level. A
                        // new list holding each city's area list is built as the third level. Both
                        // are appended in province order, so index i lines up with
                        // regionList.get(i).
                        for (int i = 0; i < regionList.size(); i++) {
                            ArrayList<List<Region.AreaResponseListBeanX.AreaResponseListBean>> cityList1 = new ArrayList<>();//该省各市的地区列表（第三级）
                            List<Region.AreaResponseListBeanX> cityList = regionList.get(i).getAreaResponseList();//该省的市列表（第二级）

                            for (int y = 0; y < regionList.get(i).getAreaResponseList().size(); y++) {
                                ArrayList<Region.AreaResponseListBeanX.AreaResponseListBean> cityList2 = new ArrayList<>();//该城市的所有地区列表
                                for (int z = 0; z < regionList.get(i).getAreaResponseList().get(y).getAreaResponseList().size(); z++) {
                                    cityList2.add(regionList.get(i).getAreaResponseList().get(y).getAreaResponseList().get(z));
                                }

                                cityList1.add(cityList2);
                            }


                            options2Items.add(cityList);
                            options3Items.add(cityList1);

                        }
                        // The picker opens only when the data holds at least one province; an
                        // empty or missing array just closes the loading dialog.
                        showPickerView();
                    }
                } else {
                    loadingDialog.cancel();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    path = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS").get(0);
                    submit();
                    break;
                case 909:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    path = selectList.get(0).getCutPath();
                    submit();
                    break;
                case 10:
                    initLocation();
                    break;

            }
        }
    }

    /**
     * Redraws the avatar from the local path, with the same placeholder and no disk caching as
     * getInfo.
     */
    public void inithead() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_good_default)
                .error(R.mipmap.ic_good_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(PersonalInfoActivity.this)
                .load(path)
                .apply(options)
                .into(iv_head);

    }

    /**
     * Uploads the file at path under a key built from the current time in milliseconds. Example:
     * 12345 gives "headImg/android12345.jpg". Success stores the URL in headurl and then posts 1,
     * and failure posts 0; the handler does the rest on the main thread.
     */
    public void submit() {
        OssUtils.getInstance(PersonalInfoActivity.this).uploadPicByPath(this, "headImg/android" + System.currentTimeMillis() + ".jpg", path, new IOssCallback() {
            @Override
            public void success(PutObjectResult result, String url) {
                headurl = url;

                handler.sendEmptyMessage(1);
            }

            @Override
            public void failure() {
                handler.sendEmptyMessage(0);


            }

            @Override
            public void progress(int progress) {

            }
        });
    }


    /**
     * EventBus接收消息
     *
     * @param rushEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(PersonRushEvent rushEvent) {
        // Any PersonRushEvent reloads the whole profile on the main thread, refreshing every row
        // getInfo fills.
        getInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        try {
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
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式
        mOption.setGpsFirst(true);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the protocol applies to every AMap client in the process.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    /**
     * EasyPermissions runs this method again once every permission requested with code 123 through
     * that library has been granted. It shows the explanation dialog while fine location is
     * missing, and otherwise locates at once.
     */
    @AfterPermissionGranted(num)
    private void requireSomePermission1() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Permissiondialog();
        } else {
            initLocation();
        }
    }

    @Override
    public void Permissiondialog() {
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip_one, null);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;//设置横向边距为0
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(contentView);

        dialog.show();
        Button but_true = (Button) contentView.findViewById(R.id.but_true);
        Button but_false = (Button) contentView.findViewById(R.id.but_false);

        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText("为了更好的服务您,需要您的地理位置");
        but_true.setText("去开启");
        sharedPreferencesHelper.put("isdialoglocation", "true");

        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If a rationale may be shown, the permission is requested directly with code 10.
                // Otherwise, such as after the user chose not to be asked again, this app's
                // settings page is opened for result 10. Both routes lead back to initLocation
                // through onRequestPermissionsResult or onActivityResult.
                if (ActivityCompat.shouldShowRequestPermissionRationale(PersonalInfoActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(PersonalInfoActivity.this, perms, 10);
                } else {
                    Uri packageUri = Uri.parse("package:com.belsavex.groupbuy");
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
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

    @Override
    public void locationdialog(String address, String areaId) {
        sharedPreferencesHelper.put("isdialoglocation", "true");
        final Dialog dialog = new Dialog(this, R.style.Tips);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        Button but_true = (Button) contentView.findViewById(R.id.but_true);


        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.horizontalMargin = 0f;//设置横向边距为0
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        dialog.setCancelable(false);
        dialog.setContentView(contentView);
        dialog.show();

        tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_content.setText("获取到您的经营位置为：" + address + "如有问题请咨询客服");
        but_true.setText("确认");
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload starts before the dialog closes; its response updates the region row
                // later, asynchronously.
                upload_location(address, areaId);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void upload_location(String address, String areaId) {
        Map<String, Object> param = new HashMap<>();
        param.put("address", address);
        param.put("areaId", areaId);
        HttpRequest.registerput(this, param, MyApplication.PORT + "member-provider/api/xxm/user/upload-location", true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestType, String jsonData, Exception error) {
                JSONObject jsonPar = JSON.parseObject(jsonData);
                if (jsonPar.getString("code").trim().equals("200")) {
                    JSONObject jsonObject = JSON.parseObject(jsonPar.getString("data"));
                    sharedPreferencesHelper.put("locationFlag", "1");
                    sharedPreferencesHelper.put("address", jsonObject.getString("address"));
                    sharedPreferencesHelper.put("province", jsonObject.getString("province"));
                    sharedPreferencesHelper.put("city", jsonObject.getString("city"));
                    sharedPreferencesHelper.put("area", jsonObject.getString("area"));
                    tv_city.setText(sharedPreferencesHelper.getSharedPreference("province", "").toString() + " " + sharedPreferencesHelper.getSharedPreference("city", "").toString() + " " + sharedPreferencesHelper.getSharedPreference("area", "").toString() + "    ");
                    if (!tv_city.getText().toString().trim().equals("")) {
                        iv_arow7.setVisibility(View.GONE);
                    }
                } else {
                    CustomToast.INSTANCE.showToast(PersonalInfoActivity.this, jsonPar.getString("message"));
                }

            }
        });
    }


}
