/*
 * Builds, caches and shows the app's popup dialogs, from coupon and SKU pickers to
 * payment-password entry, share sheets and permission prompts. Each show method creates its Dialog
 * and looks up its child views only while the cached Dialog field is still null, then refreshes
 * the content on every call and shows it, usually registering new click listeners that capture
 * that call's arguments. Results leave through the nested listener interfaces, so the matching
 * setter has to run before the user can tap the button that calls it. Some flows also make
 * HttpRequest calls, send WeChat shares from worker threads, write SharedPreferences, post
 * EventBus events, or navigate to activities and ARouter pages.
 */
package com.belsavex.groupbuy.Util;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity;
import com.belsavex.groupbuy.Activity.Authentication.AuthenticationActivity4;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.setup.SetPayPasswordActivity;
import com.belsavex.groupbuy.Adapter.Cash_coupon1Adapter;
import com.belsavex.groupbuy.Adapter.ChaidanAdapter;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.Interface.OnPasswordInputFinish;
import com.belsavex.groupbuy.Model.SelectGoodbean;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.view.PasswordView;
import com.lixue.aibei.autolayoutlib.AutoLinearLayout;
import com.lixue.aibei.autolayoutlib.AutoRelativeLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.wuhenzhizao.sku.bean.Jmsku;
import com.wuhenzhizao.sku.view.OnSkuListener;
import com.wuhenzhizao.sku.view.SkuSelectScrollView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class DialogUtil {
    /**
     * Static, so constructing any DialogUtil replaces the value seen by every instance. shareH5
     * reads this field, not a parameter, when it needs its default thumbnail.
     */
    public static Context context;

    /**
     * Each listener below is called directly from a click handler of one dialog. It must be set
     * through its setter before that dialog's button can be tapped.
     */
    private PaypasswordClickListener paypasswordClickListener;
    public wechatClickListener wechatClickListener;
    public ercodeClickListener ercodeClickListener;
    public PermissionClickListener PermissionClickListener;
    public BangdingClickListener bandingClickListener;
    public EditNumClickListener EditNumClickListener;
    private DaijinquanClickListener daijinquanClickListener;
    public ChaidanClickListener chaidanClickListener;
    public MystoreClickListener mystoreClickListener;
    public PointClickListener PointClickListener;
    public PaystatusClickListener paystatusClickListener;

    /**
     * The dialog fields come in groups, one per popup: the Dialog, its inflated root view and the
     * child views found in it. All are filled the first time that popup is shown and reused
     * afterwards.
     */
    private Dialog dialog_paypassd;
    private View view_paypassd;
    private PasswordView pwdView;
    /**
     * Last complete entry reported by the PasswordView. The pay button ignores taps while it is
     * empty, and clearing the input empties it again.
     */
    private String password = "";

    private Dialog dialog_Permission;
    private View view_Permission;
    private TextView tv_content_Permission;
    private Button but_falsePermission, but_truePermission;

    private Dialog dialog_setpaypasd;
    private View view_setpaypasd;
    private TextView tv_content1;
    private Button but_true1, but_false;

    private Dialog dialog_photo;
    private View view_photo;
    private TextView tv_camera;
    private TextView tv_photo;
    private TextView tv_diss;

    private Dialog dialog_jihuo;
    private View view_jihuo;
    private TextView tv_contentjihuo;
    private Button but_truejihuo, but_falsejihuo;

    private Dialog dialog_bangding;
    private View view_bangding;
    private TextView tv_titile_bangding, tv_content_bangding;
    private Button but_bangding;

    private Dialog dialog_wechatphoto;
    private View view_wechatphoto;
    private ImageView close_img, wechatphoto;


    private Dialog dialog_city;
    private View view_city;
    private TextView tv_content;
    private Button but_true;

    public Dialog dialog_code;
    public View view_code;
    public ImageView erweima, img_share, img_head, img_background;
    public AutoRelativeLayout auto_view;
    private ImageView img_close;
    public TextView name;

    public Dialog dialog_kefutime;
    public View view;
    public Button but_kefutrue, but_kefufalse;
    public TextView ams, pms;


    private Dialog dialog_share;
    private View view_share;
    private TextView text_sharefalse;
    private AutoLinearLayout fuzhilianjie, share_pyq, share_hy, share_haibao;

    private Dialog locationdialog;
    private View viewlocation;
    private TextView tv_contentlocation;
    private Button but_truelocation;

    private Dialog tjpdialog;
    private View view_tjp;
    private TextView texttjp_context;
    private TextView texttjp_title;
    private WebView webtjp;
    private Button buttjp_true;

    private Dialog editnum_dialog;
    private View view_editnum;
    private EditText editnum;
    private TextView but_falsegoodnum, but_truegoodnum;
    /**
     * Applied to the quantity field in dialog_editnum. Returning an empty string discards the
     * inserted text and returning null keeps it as typed, so only an insertion equal to a space or
     * a newline is rejected.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
            // The newline check goes through toString(), so it matches whatever CharSequence type
            // the editor hands in.
            if (charSequence.equals(" ") || charSequence.toString().contentEquals("\n")) {
                return "";
            } else {
                return null;
            }
        }
    };

    private Dialog dialog_three;
    private View view_three;
    private TextView tv_contentthree;
    private Button but_truethree;

    private Dialog dialog_chaidan;
    private View view_chaidan;
    private Button but_falsechaidan, but_truechaidan;
    private ListView listview;
    /**
     * One list instance backs the ChaidanAdapter for the life of this object. dialog_chaidan
     * clears and refills it in place, so the adapter, created once, sees the new rows after
     * notifyDataSetChanged.
     */
    private List<HashMap<String, String>> list = new ArrayList<>();
    private ChaidanAdapter adapter;

    private Dialog dialog_qrcode;
    private View view_qrcode;
    private ImageView img_qrcode;
    private TextView saveimg;
    private DownloadPictureUtil downloadPictureUtil;

    private Dialog dialog_storeedit;
    private View view_storeedit;
    private TextView text_top;
    private ImageView img_top;
    private AutoLinearLayout auto_top, auto_edit, auto_delect;
    private TextView dismiss;

    private Dialog dialog_baodan_sku;
    private Dialog dialog_cash_coupon;
    private View view_baodan_sku;
    private View view_cash_coupon;
    private TextView tv_money, tv_saleStockQuantity, tv_select, tv_add, tv_cut, tv_submit, et_num;
    private SkuSelectScrollView sku;
    /**
     * SKU whose price, stock, image and spec name the picker shows. Each dialog_baodan_sku call
     * sets it from its argument, and it is replaced whenever the SkuSelectScrollView reports a
     * complete selection.
     */
    private Jmsku selectedSku;
    private ImageView iv_goodimg, pop_close;

    private Dialog dialog_encourage;
    private View view_encourage;
    private ImageView image_goodsImage;
    private TextView text_goodsName;

    private Dialog dialog_entry;
    private View view_entry;
    private ImageView entryimage;
    private ImageView img_pointfalse, img_pointtrue;
    private AutoRelativeLayout auto_pointfalse, auto_pointtrue;
    private TextView text_true, text_point;
    private View view_point;
    /**
     * Points choice held as a string. dialog_point seeds it from its argument, the two option rows
     * set it to "1" or "0", and confirm reports it.
     */
    private String isPoint = "0";
    private Dialog dialog_point;

    private Dialog dialog_paystatus;
    private View view_paystatus;
    private TextView text_title_paystatus;
    private ScrollView scrollview_paystatus;
    private WebView webview_paystatus;
    private TextView text_context_paystatus;
    private Button but_diss_paystatus;
    private Button but_true_paystatus;

    private Dialog dialog_sharebg;
    private View view_sharebg;
    private AutoRelativeLayout autorela;
    private RecyclerView recycle_eff, recycle_notyet;
    private Cash_coupon1Adapter cash_coupon1Adapter, cash_coupon2Adapter;
    private AutoRelativeLayout case_autorela;

    /**
     * Opened once in the constructor. It supplies the nickname and avatar for the share card and
     * stores the flags and location values written by Permissiondialog, locationdialog and
     * upload_location.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    public DialogUtil(Context context) {
        this.context = context;
        // The preferences helper and the picture downloader are bound to the Context given here
        // and are kept for all later calls on this instance.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
        downloadPictureUtil = new DownloadPictureUtil(context);

    }


    public void setDaijinquanClickListener(DaijinquanClickListener daijinquanClickListener) {
        this.daijinquanClickListener = daijinquanClickListener;
    }

    /**
     * 代金券
     */
    public void dialog_cash_coupon(Context context, List<HashMap<String, String>> effist, List<HashMap<String, String>> notyetlist) {
        RecyclerView.LayoutManager layoutManager1;
        RecyclerView.LayoutManager layoutManager2;
        // The adapters created below keep the list objects passed on this first call, and later
        // calls only refresh them. Updated coupons therefore appear only if they were written into
        // those same lists.
        if (dialog_cash_coupon == null) {
            dialog_cash_coupon = new Dialog(context, R.style.Tips);
            view_cash_coupon = LayoutInflater.from(context).inflate(R.layout.dialog_cash_coupon, null);
            recycle_eff = view_cash_coupon.findViewById(R.id.recycle_eff);
            recycle_notyet = view_cash_coupon.findViewById(R.id.recycle_notyet);
            case_autorela = view_cash_coupon.findViewById(R.id.case_autorela);
            // Both managers report that they cannot scroll vertically, so neither RecyclerView
            // scrolls by itself and each list is laid out within the dialog layout as a whole.
            layoutManager1 = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LinearLayoutManager) layoutManager1).setOrientation(LinearLayoutManager.VERTICAL);//设置垂直滚动
            layoutManager2 = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            ((LinearLayoutManager) layoutManager2).setOrientation(LinearLayoutManager.VERTICAL);
            recycle_eff.setLayoutManager(layoutManager1);
            recycle_notyet.setLayoutManager(layoutManager2);
            cash_coupon1Adapter = new Cash_coupon1Adapter(context, effist);
            recycle_eff.setAdapter(cash_coupon1Adapter);
            cash_coupon2Adapter = new Cash_coupon1Adapter(context, notyetlist);
            recycle_notyet.setAdapter(cash_coupon2Adapter);

            // Zero decor padding, full width and BOTTOM gravity make the dialog an edge-to-edge
            // sheet anchored to the bottom of the screen. The same window setup, with WRAP_CONTENT
            // and CENTER for centred popups, recurs in the other show methods.
            Window window = dialog_cash_coupon.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_cash_coupon.setCancelable(true);
            dialog_cash_coupon.setCanceledOnTouchOutside(true);
            dialog_cash_coupon.setContentView(view_cash_coupon);
        }
        // Refreshes both lists each time the dialog is reopened, picking up changes made to the
        // lists the adapters hold.
        cash_coupon1Adapter.notifyDataSetChanged();
        cash_coupon2Adapter.notifyDataSetChanged();
        // The wrapper around the second list is hidden when notyetlist is empty and shown
        // otherwise, checked again on every call.
        if (notyetlist.size() == 0) {
            case_autorela.setVisibility(View.GONE);
        } else {
            case_autorela.setVisibility(View.VISIBLE);
        }

        // Re-registered on each call so the handler captures the current effist, and it keeps at
        // most one coupon selected. Every entry whose cashCouponId differs from the tapped id is
        // cleared, and the matching entry is toggled. Example with coupon A selected and coupon B
        // not: tapping B marks B "true", clears A and reports B's id. Tapping B again marks it
        // "false" and reports "0", which tells the listener that no coupon is chosen.
        cash_coupon1Adapter.setDaijinquanClickListener(new Cash_coupon1Adapter.DaijinquanClickListener() {
            @Override
            public void onItemClick(View view, String cashCouponStartTime, String titile) {
                for (int i = 0; i < effist.size(); i++) {
                    if (effist.get(i).get("cashCouponId").equals(titile)) {
                        // Selection state is stored in the map as the strings "true" and "false".
                        // Every entry must already carry an isselect value, since that value is
                        // compared directly.
                        if (effist.get(i).get("isselect").equals("false")) {
                            effist.get(i).put("isselect", "true");
                            // The listener also receives the dialog, so it decides whether to
                            // close the sheet after a choice.
                            daijinquanClickListener.onItemClick(view, cashCouponStartTime, dialog_cash_coupon, titile);
                        } else {
                            effist.get(i).put("isselect", "false");
                            daijinquanClickListener.onItemClick(view, cashCouponStartTime, dialog_cash_coupon, "0");
                        }
                    } else {
                        effist.get(i).put("isselect", "false");
                    }
                }
                cash_coupon1Adapter.notifyDataSetChanged();
            }
        });

        dialog_cash_coupon.show();

    }

    /**
     * Shows the detected business location with a single confirm button. setCancelable(false)
     * means back presses and outside taps do nothing, so only that button closes it.
     */
    public void dialog_city(Context context, String city) {
        if (dialog_city == null) {
            dialog_city = new Dialog(context, R.style.Tips);
            view_city = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
            tv_content = view_city.findViewById(R.id.tv_content);
            but_true = view_city.findViewById(R.id.but_true);
            tv_content.setGravity(Gravity.CENTER_HORIZONTAL);
            tv_content.setText("获取到您的经营位置为：" + city + "如有问题请咨询客服");
            Window window = dialog_city.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_city.setCancelable(false);
            dialog_city.setContentView(view_city);

        }
        dialog_city.show();
        // Registered after show() on each call. The listener only dismisses and sends nothing
        // back.
        but_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_city.dismiss();
            }
        });

    }

    public void setPaypasswordClickListener(PaypasswordClickListener paypasswordClickListener) {
        this.paypasswordClickListener = paypasswordClickListener;
    }


    //支付密码
    public void dialogpaypsd(final Context context) {

        // Bottom sheet holding a PasswordView. Its cancel, remember-password, pay and input-finish
        // hooks are wired again on every call so they use the Context passed now.
        if (dialog_paypassd == null) {
            dialog_paypassd = new Dialog(context, R.style.Tips);
            view_paypassd = LayoutInflater.from(context).inflate(R.layout.pop_enter_password, null);
            pwdView = view_paypassd.findViewById(R.id.pwd_view);

            Window window = dialog_paypassd.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_paypassd.setCancelable(true);
            dialog_paypassd.setCanceledOnTouchOutside(true);
            dialog_paypassd.setContentView(view_paypassd);
        }
        dialog_paypassd.show();
        pwdView.getImgCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_paypassd.dismiss();
            }
        });
        // Opens SetPayPasswordActivity from the given Context and leaves the password sheet open
        // underneath.
        pwdView.getRemenberpassd().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //记住支付密码
                Intent intent = new Intent();
                intent.setClass(context, SetPayPasswordActivity.class);
                context.startActivity(intent);

            }
        });

        // 立即支付
        pwdView.getText_pay().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a tap before the PasswordView has reported a complete entry. With
                // an empty password nothing is sent and the sheet stays open.
                if (!password.equals("")) {
                    // The listener also gets the dialog, so it can dismiss the sheet after
                    // checking the password.
                    paypasswordClickListener.onItemClick(view, password, dialog_paypassd);
                }
            }
        });


        // The two callbacks keep password and the pay button's look in step. A finished entry
        // stores the password and swaps in the active background drawable. A cleared entry empties
        // the password and restores the inactive drawable, which matches the guard on the pay
        // button.
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish(String pwd) {
                // 取得完整输入的密码
                password = pwd;
                pwdView.getText_pay().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_ff1e1e_72));

            }

            @Override
            public void cloearFinish() {
                password = "";
                pwdView.getText_pay().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.radius_d8d8d8_72));

            }
        });

    }

    //设置支付密码
    public void dialog_setpaypasd(final Context context) {
        // Centred two-button prompt. Confirm opens SetPayPasswordActivity and then dismisses; the
        // other button only dismisses.
        if (dialog_setpaypasd == null) {
            dialog_setpaypasd = new Dialog(context, R.style.Tips);
            view_setpaypasd = LayoutInflater.from(context).inflate(R.layout.dialog_tip_one, null);
            tv_content1 = view_setpaypasd.findViewById(R.id.tv_content);
            but_true1 = view_setpaypasd.findViewById(R.id.but_true);
            but_false = view_setpaypasd.findViewById(R.id.but_false);
            but_true1.setText("确定");
            tv_content1.setGravity(Gravity.CENTER);
            tv_content1.setText("请先设置支付密码");
            Window window = dialog_setpaypasd.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_setpaypasd.setCancelable(true);
            dialog_setpaypasd.setCanceledOnTouchOutside(true);
            dialog_setpaypasd.setContentView(view_setpaypasd);
        }
        dialog_setpaypasd.show();
        but_true1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //设置支付密码
                Intent intent = new Intent();
                intent.setClass(context, SetPayPasswordActivity.class);
                context.startActivity(intent);
                dialog_setpaypasd.dismiss();
            }
        });

        but_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_setpaypasd.dismiss();
            }
        });

    }

    public void setercodeClickListener(ercodeClickListener ercodeClickListener) {

        this.ercodeClickListener = ercodeClickListener;
    }

    // 分享用得二维码链接
    public void showOneDialog(final Context context, String viewimagurl, IOSLoadingDialog loading_Dialog) {
        // Share card popup. The nickname comes from preferences; the background, the saved avatar
        // and the QR image at viewimagurl are loaded with Glide. All three loads skip the disk
        // cache and fall back to bundled images while loading and on error.
        if (dialog_code == null) {
            dialog_code = new Dialog(context, R.style.Tips);
            view_code = LayoutInflater.from(context).inflate(R.layout.activity_erweima, null);
            Window window = dialog_code.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);

            erweima = view_code.findViewById(R.id.erweima);
            img_head = view_code.findViewById(R.id.img_head);
            auto_view = view_code.findViewById(R.id.auto_view);
            name = view_code.findViewById(R.id.name);
            img_share = view_code.findViewById(R.id.img_share);
            img_background = view_code.findViewById(R.id.img_background);


            dialog_code.setCanceledOnTouchOutside(true);
            dialog_code.setContentView(view_code);
        }
        dialog_code.show();

        // 昵称
        name.setText(sharedPreferencesHelper.getSharedPreference("name", "") + "&示例商城");
        // 背景
        Glide.with(context).load("http://img.shop.example/clientUse/ossimages/usercenter/inviterBg.png")
                .apply(new RequestOptions().placeholder(R.mipmap.erweimbcakground).error(R.mipmap.erweimbcakground).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(img_background);

        // 头像
        Glide.with(context).load(sharedPreferencesHelper.getSharedPreference("avatar",""))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(img_head);

        //二维码
        Glide.with(context).load(viewimagurl).apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE)).into(erweima);

        // The share button passes auto_view, the layout that holds the card, together with the
        // dialog, so the listener can export that layout and close the popup.
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ercodeClickListener.onItemClick(view, auto_view, dialog_code);
            }
        });
        // The caller shows loading_Dialog before calling. It is closed here once the dialog is up
        // and the image loads have been started, not when they finish, since Glide loads
        // asynchronously.
        loading_Dialog.dismiss();

    }

    //客服电话弹窗
    public void showcallkefutel(final Context context, final String kefutel, String ams, String pms, IOSLoadingDialog loading_Dialog) {
        // The ams and pms parameters share names with the TextView fields, so the fields are
        // reached through this. here and below.
        if (dialog_kefutime == null) {
            dialog_kefutime = new Dialog(context, R.style.Tips);
            view = LayoutInflater.from(context).inflate(R.layout.dialog_callkefutel, null);
            Window window = dialog_kefutime.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            but_kefutrue = view.findViewById(R.id.but_true);
            but_kefufalse = view.findViewById(R.id.but_false);
            this.ams = view.findViewById(R.id.am);
            this.pms = view.findViewById(R.id.pm);
            dialog_kefutime.setCanceledOnTouchOutside(true);
            dialog_kefutime.setCancelable(true);
            dialog_kefutime.setContentView(view);
        }
        dialog_kefutime.show();
        this.ams.setText("上午：" + ams);
        this.pms.setText("下午：" + pms);

        but_kefufalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_kefutime.dismiss();
            }
        });

        but_kefutrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in. The user
                // still places the call, and this dialog stays open behind it.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + kefutel);
                intent.setData(data);
                context.startActivity(intent);

            }
        });
        loading_Dialog.dismiss();

    }

    public void initHeadPopwindow(final Context context) {
        // The Context must be an Activity, because both picker launches below cast it. Camera and
        // gallery both return through that Activity's onActivityResult with request code 909, so
        // the result handler cannot tell them apart by code alone.
        if (dialog_photo == null) {
            dialog_photo = new Dialog(context, R.style.Tips);
            view_photo = LayoutInflater.from(context).inflate(R.layout.pop_select_head, null);
            tv_camera = view_photo.findViewById(R.id.tv_camera);
            tv_photo = view_photo.findViewById(R.id.tv_photo);
            tv_diss = view_photo.findViewById(R.id.tv_diss);
            Window window = dialog_photo.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_photo.setCanceledOnTouchOutside(true);
            dialog_photo.setCancelable(true);
            dialog_photo.setContentView(view_photo);
        }
        dialog_photo.show();

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup is closed before the camera or gallery opens, so it is gone when the
                // Activity comes back with the result.
                dialog_photo.dismiss();
                PictureSelector.create(((Activity) context)).openCamera(PictureMimeType.ofImage())
                        .enableCrop(false)// 是否裁剪
                        .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .forResult(909); //结果回调onActivityResult code
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_photo.dismiss();
                PictureSelector.create(((Activity) context)).openGallery(PictureMimeType.ofImage())
                        .enableCrop(false)  //是否能裁剪
                        .isCamera(false)// 是否显示拍照按钮
                        .maxSelectNum(1)//最大选择图片数
                        .withAspectRatio(1,1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .compress(false)// 不压缩
                        .forResult(909);  //结果回调onActivityResult code
            }
        });

        tv_diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_photo.dismiss();
            }
        });

    }

    public void setwechatClickListener(wechatClickListener wechatClickListener) {
        this.wechatClickListener = wechatClickListener;
    }

    //微信图片弹窗
    public void dialog_wechatphoto(final Context context, String url, int wechatIcon) {
        // Image popup. An empty url selects the local drawable wechatIcon; any other value is
        // loaded with Glide. url must not be null, since it is compared with equals.
        if (dialog_wechatphoto == null) {
            dialog_wechatphoto = new Dialog(context, R.style.Tips);
            view_wechatphoto = LayoutInflater.from(context).inflate(R.layout.dialog_wechatphoto, null);
            close_img = view_wechatphoto.findViewById(R.id.close_img);
            wechatphoto = view_wechatphoto.findViewById(R.id.wechatphoto);
            Window window = dialog_wechatphoto.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_wechatphoto.setCanceledOnTouchOutside(true);
            dialog_wechatphoto.setCancelable(true);
            dialog_wechatphoto.setContentView(view_wechatphoto);
        }
        // Back presses and outside taps cancel the dialog and land here. close_img uses dismiss(),
        // which does not fire the cancel listener, so each way of closing notifies
        // wechatClickListener exactly once.
        dialog_wechatphoto.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                wechatClickListener.onItemClick();
                dialogInterface.dismiss();

            }
        });
        if (url.equals("")) {
            wechatphoto.setImageDrawable(context.getResources().getDrawable(wechatIcon));
        } else {
            Glide.with(context).load(url).into(wechatphoto);

        }

        dialog_wechatphoto.show();

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wechatClickListener.onItemClick();
                dialog_wechatphoto.dismiss();
            }
        });

    }

    /**
     * Activation prompt. isSubmit selects the target: "1" opens AuthenticationActivity4 directly,
     * and any other value first fetches the user's audit condition through user_condition.
     */
    public void dialog_jihuo(final Context context, final String isSubmit) {
        if (dialog_jihuo == null) {
            dialog_jihuo = new Dialog(context, R.style.Tips);
            view_jihuo = LayoutInflater.from(context).inflate(R.layout.dialog_tip_one, null);
            tv_contentjihuo = view_jihuo.findViewById(R.id.tv_content);
            but_truejihuo = view_jihuo.findViewById(R.id.but_true);
            but_falsejihuo = view_jihuo.findViewById(R.id.but_false);
            but_truejihuo.setText("去激活");
            but_falsejihuo.setText("取消");
            tv_contentjihuo.setGravity(Gravity.CENTER);
            tv_contentjihuo.setText("对不起，请先激活您的角色身份");
            Window window = dialog_jihuo.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_jihuo.setCancelable(true);
            dialog_jihuo.setCanceledOnTouchOutside(true);
            dialog_jihuo.setContentView(view_jihuo);

        }
        dialog_jihuo.show();
        but_truejihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole action, dismissal included, runs only when AppUtil.isFastClick()
                // returns true. Otherwise the tap is ignored and the prompt stays open.
                if (AppUtil.isFastClick()) {
                    if (isSubmit.equals("1")) {
                        Intent intent = new Intent();
                        intent.setClass(context, AuthenticationActivity4.class);
                        context.startActivity(intent);
                    } else {
                        user_condition(context);
                    }
                    dialog_jihuo.dismiss();
                }

            }
        });

        but_falsejihuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_jihuo.dismiss();
            }
        });

    }

    public void user_condition(final Context context) {
        // Sends a GET with an empty parameter map under request code 3. The response handler
        // checks that code, so it reacts only to this request.
        String urlbase = MyApplication.PORT + "member-provider/api/xxm/audit/user-condition";
        Map<String, String> map = new HashMap<>();
        HttpRequest.translateget(context, map, urlbase, 3, new OnHttpResponseListener() {
                    @Override
                    public void onHttpResponse(int requestCode, String resultString, Exception exception) {
                        if (requestCode == 3) {
                            JSONObject object = JSON.parseObject(resultString);
                            // Success is the string "200" in the code field. On success the data
                            // object is forwarded to AuthenticationActivity as a JSON string extra
                            // named data; otherwise the server's message is shown as a toast.
                            String code = String.valueOf(object.getString("code").trim());
                            if (code.equals("200")) {
                                JSONObject object1 = JSON.parseObject(object.getString("data"));
                                Intent intent = new Intent();
                                intent.setClass(context, AuthenticationActivity.class);
                                intent.putExtra("data", object1.toString());
                                context.startActivity(intent);
                            } else {
                                CustomToast.INSTANCE.showToast(context, object.getString("message"));
                            }
                        }
                    }
                }

        );
    }

    public void setBangdingClickListener(BangdingClickListener bandingClickListener) {

        this.bandingClickListener = bandingClickListener;
    }

    public void showOneDialog(Context context, String title, String content, String buttontext) {
        // Generic title, content and button popup. The three texts are rewritten on every call,
        // and the button hands the dialog to bandingClickListener, which decides whether to close
        // it.
        if (dialog_bangding == null) {
            dialog_bangding = new Dialog(context, R.style.Tips);
            view_bangding = LayoutInflater.from(context).inflate(R.layout.dialog_tip_two, null);
            tv_titile_bangding = view_bangding.findViewById(R.id.tv_titile);
            tv_content_bangding = view_bangding.findViewById(R.id.tv_content);
            but_bangding = view_bangding.findViewById(R.id.but_true);

            Window window = dialog_bangding.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_bangding.setContentView(view_bangding);
            dialog_bangding.show();

        }
        tv_titile_bangding.setText(title);
        tv_content_bangding.setText(content);
        but_bangding.setText(buttontext);
        dialog_bangding.show();
        but_bangding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bandingClickListener.ondialogClick(view, dialog_bangding);
            }
        });

    }

    public void setPermissionClickListener(PermissionClickListener PermissionClickListener) {
        this.PermissionClickListener = PermissionClickListener;

    }


    public void Permissiondialog(Context context, String contenttiltle, String context1) {
        // Records in preferences that a prompt was shown before the dialog appears. locationdialog
        // writes the same key with the same value.
        sharedPreferencesHelper.put("isdialoglocation", "true");
        if (dialog_Permission == null) {
            dialog_Permission = new Dialog(context, R.style.Tips);
            view_Permission = LayoutInflater.from(context).inflate(R.layout.dialog_tip_one, null);
            but_truePermission = view_Permission.findViewById(R.id.but_true);
            but_falsePermission = view_Permission.findViewById(R.id.but_false);
            tv_content_Permission = view_Permission.findViewById(R.id.tv_content);
            Window window = dialog_Permission.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;

            window.setAttributes(wlp);
            dialog_Permission.setContentView(view_Permission);
            // The message depends on contenttiltle exactly matching one of three fixed labels,
            // with context1 appended. Any other label leaves the layout's own text in place.
            if (contenttiltle.equals("定位")) {
                tv_content_Permission.setText("为了更好的服务您," + "需要您的地理位置," + context1);
            } else if (contenttiltle.equals("相册相机")) {
                tv_content_Permission.setText("请先开启相机及存储权限," + context1);
            } else if (contenttiltle.equals("相机")) {
                tv_content_Permission.setText("请先开启相机权限,需要相机来拍摄照片," + context1);
            }
            but_truePermission.setText("去开启");
        }
        dialog_Permission.show();
        // The enable button is delegated to the listener along with the dialog, so the caller can
        // open settings and close the prompt. The other button only dismisses.
        but_truePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                PermissionClickListener.ondialogClick(view, dialog_Permission);
            }
        });

        but_falsePermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog_Permission.dismiss();

            }
        });


    }

    public void locationdialog(final Context context, final String city, final String code) {
        // Confirmation of the detected location that cannot be cancelled. Confirming starts the
        // upload of city and code and dismisses at once, while the request completes in the
        // background.
        if (locationdialog == null) {
            locationdialog = new Dialog(context, R.style.Tips);
            viewlocation = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
            tv_contentlocation = viewlocation.findViewById(R.id.tv_content);
            but_truelocation = viewlocation.findViewById(R.id.but_true);
            Window window = locationdialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;

            window.setAttributes(wlp);
            locationdialog.setCancelable(false);
            locationdialog.setContentView(viewlocation);

        }
        locationdialog.show();

        sharedPreferencesHelper.put("isdialoglocation", "true");
        tv_contentlocation.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_contentlocation.setText("获取到您的经营位置为：" + city + "如有问题请咨询客服");
        but_truelocation.setText("确认");
        but_truelocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upload_location(context, city, code);
                locationdialog.dismiss();

            }
        });


    }

    /**
     * Sends address and areaId through HttpRequest.registerput. On a "200" response the location
     * fields returned by the server, not the values sent, are stored in preferences.
     */
    public void upload_location(Context context, String city, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("address", city);
        map.put("areaId", code);
        String urlbase = MyApplication.PORT + "member-provider/api/xxm/user/upload-location";
        HttpRequest.registerput(context, map, urlbase, true, 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultString, Exception exception) {
                JSONObject object = JSON.parseObject(resultString);
                String code = object.getString("code").trim();
                if (code.equals("200")) {
                    JSONObject datajson = JSON.parseObject(object.getString("data"));
                    // locationFlag "1" marks that a location has been saved. The MsgEvent is
                    // posted only after all the writes, so EventBus subscribers that refresh from
                    // preferences read the new values.
                    sharedPreferencesHelper.put("locationFlag", "1");
                    sharedPreferencesHelper.put("address", datajson.getString("address"));
                    sharedPreferencesHelper.put("province", datajson.getString("province"));
                    sharedPreferencesHelper.put("city", datajson.getString("city"));
                    sharedPreferencesHelper.put("area", datajson.getString("area"));
                    //更新成功handler
                    MsgEvent msgEvent = new MsgEvent(0);
// 用post方法发送对象
                    EventBus.getDefault().post(msgEvent);
                } else {
                    CustomToast.INSTANCE.showToast(context, object.getString("message"));
                }

            }
        });

    }


    /**
     * Explanation popup in plain-text mode. The text view is shown and the WebView hidden;
     * context1 becomes the body and context2 the title.
     */
    public void tjpialog(Context context, String context1, String context2) {
        if (tjpdialog == null) {
            tjpdialog = new Dialog(context, R.style.Tips);
            view_tjp = LayoutInflater.from(context).inflate(R.layout.dialog_explain, null);
            texttjp_context = view_tjp.findViewById(R.id.text_context);
            texttjp_title = view_tjp.findViewById(R.id.text_title);
            webtjp = view_tjp.findViewById(R.id.webview);
            buttjp_true = view_tjp.findViewById(R.id.but_true);
            texttjp_context.setVisibility(View.VISIBLE);
            webtjp.setVisibility(View.GONE);

            texttjp_context.setText(context1);
            texttjp_title.setText(context2);

            Window window = tjpdialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            tjpdialog.setContentView(view_tjp);

        }
        tjpdialog.show();

        // Only dismisses; nothing is reported back.
        buttjp_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tjpdialog.dismiss();
            }
        });


    }

    public void setEditNumClickListener(EditNumClickListener EditNumClickListener) {

        this.EditNumClickListener = EditNumClickListener;
    }

    /**
     * Quantity editor. Each call resets the field to num and installs the space and newline
     * filter.
     */
    public void dialog_editnum(final Context context, final String num, final String MaxLimitAmount) {

        if (editnum_dialog == null) {
            editnum_dialog = new Dialog(context, R.style.Tips);
            view_editnum = LayoutInflater.from(context).inflate(R.layout.dialog_editnum, null);
            editnum = view_editnum.findViewById(R.id.editnum);
            but_falsegoodnum = view_editnum.findViewById(R.id.but_diss);
            but_truegoodnum = view_editnum.findViewById(R.id.but_true);
            Window window = editnum_dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            editnum_dialog.setContentView(view_editnum);
        }
        editnum_dialog.show();

        editnum.setText(num);
        // TYPE_CLASS_NUMBER without the signed flag blocks a minus sign, so a parsed value is
        // never negative.
        editnum.setInputType(InputType.TYPE_CLASS_NUMBER);//设置只输入数字
        editnum.setFilters(new InputFilter[]{filter});
        but_falsegoodnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editnum_dialog.dismiss();
            }
        });

        but_truegoodnum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input only shows a toast and keeps the dialog open. Any other value is
                // reported through EditNumClickListener together with the dialog, and the listener
                // is responsible for closing it.
                if (editnum.getText().toString().toString().equals("")) {
                    CustomToast.INSTANCE.showToast(context, "请输入商品数量");
                } else {
                    // The reported quantity is clamped into the range 1 to MaxLimitAmount. With
                    // MaxLimitAmount "5": input "8" reports "5", "3" reports "3", and "0" or "00"
                    // reports "1".
                    if (Integer.valueOf(editnum.getText().toString().toString()) > 0) {
                        if (Integer.valueOf(editnum.getText().toString().toString()) > Integer.valueOf(MaxLimitAmount)) {
                            EditNumClickListener.ondialogClick(v, editnum_dialog, MaxLimitAmount);

                        } else {
                            EditNumClickListener.ondialogClick(v, editnum_dialog, editnum.getText().toString().toString());
                        }
                    } else {
                        EditNumClickListener.ondialogClick(v, editnum_dialog, "1");
                    }

                }
            }
        });


    }

    /**
     * Share sheet with friend, moments and copy-link actions. The poster option is hidden when the
     * sheet is first built.
     */
    public void dialog_wechat(final Context context, final String shareh5Url, final String Sharexcxurl, final String shareimageurl, final String sharetitle, final String sharedesc, final boolean isCheck) {

        if (dialog_share == null) {
            dialog_share = new Dialog(context, R.style.Tips);
            view_share = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
            text_sharefalse = view_share.findViewById(R.id.text_false);
            fuzhilianjie = view_share.findViewById(R.id.fuzhilianjie);
            share_pyq = view_share.findViewById(R.id.share_pyq);
            share_hy = view_share.findViewById(R.id.share_hy);
            share_haibao = view_share.findViewById(R.id.share_haibao);
            Window window = dialog_share.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_share.setCanceledOnTouchOutside(true);
            dialog_share.setContentView(view_share);
            share_haibao.setVisibility(View.GONE);

        }
        dialog_share.show();

        text_sharefalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_share.dismiss();
            }
        });

        share_hy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sharing to a friend sends a mini program card when isCheck is true, using
                // Sharexcxurl and no prepared bitmap; otherwise it sends the H5 link. Moments
                // always gets the H5 link.
                if (isCheck) {
                    shareXcxUrl(context, Sharexcxurl, shareimageurl, null, sharetitle);
                } else {
                    shareH5(shareh5Url, sharetitle, sharedesc, shareimageurl, false);

                }
                dialog_share.dismiss();
            }
        });


        share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareH5(shareh5Url, sharetitle, sharedesc, shareimageurl, true);
                dialog_share.dismiss();
            }
        });

        fuzhilianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies shareh5Url, the H5 link, to the clipboard as plain text and confirms with
                // a toast.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", shareh5Url));
                CustomToast.INSTANCE.showToast(context, "复制成功");
                dialog_share.dismiss();
            }
        });

    }

    public void shareXcxUrl(final Context context, final String sharexcxurl, final String imgeurl, final android.graphics.Bitmap bitmapshare, final String titile) {

        // The work runs on a new thread because downloading the thumbnail with URL.openStream is
        // network I/O, which Android does not allow on the main thread.
        final WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        new Thread(new Runnable() {
            @Override
            public void run() {
                miniProgramObj.webpageUrl = sharexcxurl; // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                miniProgramObj.path = sharexcxurl;  //自己传入的path跳到对应页面
                miniProgramObj.miniprogramType = MyApplication.miniprogramType;// 小程序发布：正式版 0，测试版 1，体验版 2
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = titile; // 小程序消息title
                msg.description = "";// 小程序消息desc
                android.graphics.Bitmap thumb = null;
                try {
                    // Thumbnail source: with an empty imgeurl the supplied bitmapshare is used, or
                    // the bundled sharebg image when that is null. Any other imgeurl is downloaded
                    // and decoded.
                    if (imgeurl.equals("")) {
                        if (bitmapshare == null) {
                            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.sharebg);  //本地资源图片转换成bitmap
                        } else {
                            thumb = bitmapshare;
                        }
                    } else {
                        URL url = null;
                        url = new URL(imgeurl);
                        InputStream inputStream = url.openStream();
                        thumb = BitmapFactory.decodeStream(inputStream);
                    }

                    // The thumbnail is scaled and encoded with 32768 bytes (1024 * 32) passed as
                    // the size argument, which matches the 32 KB limit WeChat sets for thumbData.
                    android.graphics.Bitmap scaledThumb = Bitmap.createBitmapThumbnail(thumb);
                    msg.thumbData = Bitmap.bmpToByteArray(scaledThumb, 1024 * 32);

                } catch (IOException e) {
                    e.printStackTrace();
                }

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // Always sent to a chat session. transaction is an empty string here, unlike in
                // shareH5.
                req.scene = SendMessageToWX.Req.WXSceneSession; //目前只支持会话
                req.message = msg;
                MyApplication.wx_api.sendReq(req);
            }
        }).start();
    }

    public android.graphics.Bitmap view_sharebg(Context context, String shareimgeurl, String tipltle) {
        // Produces a bitmap of the share background layout. The dialog is shown so autorela is
        // attached to a window, then captured and dismissed again, all within this call.
        if (dialog_sharebg == null) {
            dialog_sharebg = new Dialog(context, R.style.Tips);
            view_sharebg = LayoutInflater.from(context).inflate(R.layout.view_sharebg, null);
            autorela = view_sharebg.findViewById(R.id.autorela);
            Window window = dialog_sharebg.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_sharebg.setCanceledOnTouchOutside(true);
            dialog_sharebg.setContentView(view_sharebg);
        }
        dialog_sharebg.show();

        android.graphics.Bitmap bitmap = null;
        // Any throwable from the capture is caught and logged, and the method then returns null.
        // shareXcxUrl treats a null bitmap with an empty image URL as a request for its bundled
        // image.
        try {
            bitmap = Bitmap.captureView(autorela);
        } catch (Throwable throwable1) {
            throwable1.printStackTrace();
        }
        dialog_sharebg.dismiss();
        return bitmap;

    }


    /**
     * H5分享
     *
     * @param h5Url
     * @param title
     * @param desc
     * @param imgurl
     * @param isFriendsCircle true分享朋友圈，false分享好友
     */
    public void shareH5(final String h5Url, final String title, final String desc, final String imgurl, final boolean isFriendsCircle) {

        // Runs on its own thread for the same reason as shareXcxUrl: the thumbnail may be fetched
        // over the network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXWebpageObject webpagePor = new WXWebpageObject();
                webpagePor.webpageUrl = h5Url;
                WXMediaMessage msg = new WXMediaMessage(webpagePor);
                // The message title carries both title and desc separated by a space, and desc is
                // also sent as the description.
                msg.title = title + " " + desc;
                msg.description = desc;

                try {
                    if (imgurl.equals("")) {
                        // An empty imgurl takes the thumbnail from Bitmap.getThumbData using the
                        // static context field, so some DialogUtil must have been constructed
                        // before this runs.
                        msg.thumbData = Bitmap.getThumbData(context);
                    } else {
                        URL url = null;
                        url = new URL(imgurl);
                        InputStream inputStream = url.openStream();
                        android.graphics.Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                        msg.thumbData = Bitmap.bmpToByteArray(Bitmap.createBitmapThumbnail(bitmap), 1024 * 32);

                    }


                } catch (IOException e) {
                    e.printStackTrace();
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction string.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // isFriendsCircle picks the scene: true posts to the moments timeline, false to a
                // single chat session.
                req.scene = isFriendsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                MyApplication.wx_api.sendReq(req);

            }
        }).start();

    }

    public void showOneTip(Context context, String title) {

        // One-button tip whose text is replaced on every call; outside taps also close it.
        if (dialog_three == null) {
            dialog_three = new Dialog(context, R.style.Tips);
            view_three = LayoutInflater.from(context).inflate(R.layout.dialog_tip_three, null);
            tv_contentthree = view_three.findViewById(R.id.tv_content);
            but_truethree = view_three.findViewById(R.id.but_true);
            Window window = dialog_three.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_three.setCanceledOnTouchOutside(true);
            dialog_three.setContentView(view_three);
        }
        tv_contentthree.setText(title);
        dialog_three.show();
        but_truethree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_three.dismiss();
            }
        });

    }

    public void setChaidanClickListener(ChaidanClickListener chaidanClickListener) {

        this.chaidanClickListener = chaidanClickListener;
    }

    public void dialog_chaidan(final Context context, JSONArray jsonArray) {
        // list is cleared before the dialog or adapter exists on the first call, so each call
        // starts with no rows. sb is new on each call and is captured by that call's confirm
        // handler.
        list.clear();
        final StringBuilder sb = new StringBuilder();
        if (dialog_chaidan == null) {
            dialog_chaidan = new Dialog(context, R.style.Tips);
            view_chaidan = LayoutInflater.from(context).inflate(R.layout.dialog_chaidan, null);
            but_falsechaidan = view_chaidan.findViewById(R.id.but_false);
            but_truechaidan = view_chaidan.findViewById(R.id.but_true);
            listview = view_chaidan.findViewById(R.id.listview);

            Window window = dialog_chaidan.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_chaidan.setCanceledOnTouchOutside(true);
            dialog_chaidan.setContentView(view_chaidan);
        }
        dialog_chaidan.show();

        // Copies four fields of each order into a row map and appends each orderNo followed by a
        // comma. For orders "A1" and "B2", sb becomes "A1,B2,".
        for (int i = 0; i < jsonArray.size(); i++) {
            HashMap<String, String> son = new HashMap<>();
            son.put("orderId", jsonArray.getJSONObject(i).getString("orderId"));
            son.put("orderNo", jsonArray.getJSONObject(i).getString("orderNo"));
            son.put("orderStatus", jsonArray.getJSONObject(i).getString("orderStatus"));
            son.put("payAmount", jsonArray.getJSONObject(i).getString("payAmount"));
            sb.append(jsonArray.getJSONObject(i).getString("orderNo") + ",");
            list.add(son);
        }
        // The adapter is created once over the shared list; on later calls it is only notified of
        // the refill.
        if (adapter == null) {
            adapter = new ChaidanAdapter(context, list);
            listview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        but_falsechaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_chaidan.dismiss();
            }
        });

        but_truechaidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting the last character removes the trailing comma, so in the example above
                // the listener receives "A1,B2". jsonArray must hold at least one order, or there
                // is no character to delete.
                chaidanClickListener.ondialogClick(view, "" + sb.delete((sb.length() - 1), sb.length()));
                dialog_chaidan.dismiss();
            }
        });


    }

    public void dialog_qrCode(final Context context, final String qrcode) {
        // QR popup with a save action. Glide loads the image at qrcode every time the popup is
        // shown.
        if (dialog_qrcode == null) {
            dialog_qrcode = new Dialog(context, R.style.Tips);
            view_qrcode = LayoutInflater.from(context).inflate(R.layout.dialog_qrcode, null);
            saveimg = view_qrcode.findViewById(R.id.saveimg);
            img_qrcode = view_qrcode.findViewById(R.id.img_qrcode);
            Window window = dialog_qrcode.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_qrcode.setCanceledOnTouchOutside(true);
            dialog_qrcode.setContentView(view_qrcode);
        }
        dialog_qrcode.show();
        //二维码
        Glide.with(context).load(qrcode).into(img_qrcode);
        saveimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs both storage permissions. When they are granted, the URL is passed
                // to DownloadPictureUtil as a one-item list and the popup closes. Otherwise
                // EasyPermissions asks for them with request code 100, which needs the Context to
                // be an Activity; the popup stays open and the user taps save again after
                // granting.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(context, perms)) {
                    {
                        ArrayList<String> filePathlist = new ArrayList<>();
                        filePathlist.add(qrcode);
                        downloadPictureUtil.saveImage(filePathlist, 1, context);
                        dialog_qrcode.dismiss();
                    }
                } else {
                    // Do not have permissions, request them now
                    EasyPermissions.requestPermissions((Activity) context, "下载图片需要以下权限:\n\n" + "1.访问设备上的照片\n\n" + "2.写入设备文件",
                            100, perms);
                }

            }
        });

    }

    public void setMystoreClickListener(MystoreClickListener mystoreClickListener) {
        this.mystoreClickListener = mystoreClickListener;
    }

    /**
     * 我的仓库编辑
     */
    public void dialog_storeedit(final Context context, final String myGoodsId, final String topTimestamp, final int position) {
        // Action sheet for one stored item. myGoodsId and position are passed unchanged to
        // whichever listener method matches the tapped row, and every row closes the sheet.
        if (dialog_storeedit == null) {
            dialog_storeedit = new Dialog(context, R.style.Tips);
            view_storeedit = LayoutInflater.from(context).inflate(R.layout.dialog_storeedit, null);
            img_top = view_storeedit.findViewById(R.id.img_top);
            text_top = view_storeedit.findViewById(R.id.text_top);
            auto_top = view_storeedit.findViewById(R.id.auto_top);
            auto_edit = view_storeedit.findViewById(R.id.auto_edit);
            auto_delect = view_storeedit.findViewById(R.id.auto_delect);
            dismiss = view_storeedit.findViewById(R.id.dismiss);
            Window window = dialog_storeedit.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_storeedit.setCanceledOnTouchOutside(true);
            dialog_storeedit.setContentView(view_storeedit);
        }
        // topTimestamp "0" means the item is not pinned, so the row offers pinning; any other
        // value offers unpinning. The same topTimestamp goes to ontopClick, so the listener knows
        // which of the two was chosen.
        if (topTimestamp.equals("0")) {
            text_top.setText("置顶");
            img_top.setImageDrawable(context.getResources().getDrawable(R.mipmap.topimg));
        } else {
            img_top.setImageDrawable(context.getResources().getDrawable(R.mipmap.dimiss_topimg));
            text_top.setText("取消置顶");

        }

        dialog_storeedit.show();

        auto_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mystoreClickListener.ontopClick(view, myGoodsId, topTimestamp, position);
                dialog_storeedit.dismiss();
            }
        });

        auto_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mystoreClickListener.oneditClick(view, myGoodsId, position);
                dialog_storeedit.dismiss();
            }
        });

        auto_delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mystoreClickListener.ondelectClick(view, myGoodsId, position);
                dialog_storeedit.dismiss();
            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_storeedit.dismiss();
            }
        });

    }

    public void dialog_baodan_sku(final Context context, List<Jmsku> skuList, Jmsku jmsku, boolean isSelect, final String stock) {
        // Set before anything else so the labels below read the caller's SKU. The picker replaces
        // it on each complete selection.
        selectedSku = jmsku;
        if (dialog_baodan_sku == null) {
            dialog_baodan_sku = new Dialog(context, R.style.Tips);
            view_baodan_sku = LayoutInflater.from(context).inflate(R.layout.dialog_select_sku, null);
            tv_money = view_baodan_sku.findViewById(R.id.tv_money);
            tv_saleStockQuantity = view_baodan_sku.findViewById(R.id.tv_saleStockQuantity);
            tv_select = view_baodan_sku.findViewById(R.id.tv_select);
            sku = view_baodan_sku.findViewById(R.id.sku);
            iv_goodimg = view_baodan_sku.findViewById(R.id.iv_goodimg);
            tv_add = view_baodan_sku.findViewById(R.id.tv_add);
            tv_cut = view_baodan_sku.findViewById(R.id.tv_cut);
            pop_close = view_baodan_sku.findViewById(R.id.pop_close);
            et_num = view_baodan_sku.findViewById(R.id.et_num);
            tv_submit = view_baodan_sku.findViewById(R.id.tv_submit);
            Window window = dialog_baodan_sku.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_baodan_sku.setCanceledOnTouchOutside(true);
            dialog_baodan_sku.setContentView(view_baodan_sku);
        }
        // The SKU list is replaced on every call. The caller's SKU is marked as chosen in the
        // picker only when isSelect is true, although the labels always show it.
        sku.setSkuList(skuList);
        if (isSelect) {
            sku.setSelectedSku(selectedSku);
        }
        // The label shows the spec name and the quantity read from et_num. The quantity left from
        // the previous opening carries over, because et_num is never reset here.
        tv_select.setText("已选" + selectedSku.getSpecName() + "*" + et_num.getText().toString().trim());
        tv_money.setText("¥" + selectedSku.getGoodsPrice());
        tv_saleStockQuantity.setText("库存" + selectedSku.getSaleStockQuantity() + "件");
        Glide.with(context).load(selectedSku.getGoodsPropertyImage())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(iv_goodimg);
        // Keeps the header in step with the picker. A complete selection updates selectedSku and
        // every label and the image. A removed choice restores the prompt text and shows the stock
        // figure passed in as stock. onSelect does nothing.
        sku.setListener(new OnSkuListener() {
            @Override
            public void onSelect(final Jmsku.GoodsSkuPropertyValueBean value) {
            }

            @Override
            public void onUnselected(final Jmsku.GoodsSkuPropertyValueBean value) {
                // This label text also serves as the "nothing selected" marker checked by the
                // submit, plus and minus buttons, so the strings must stay identical.
                tv_select.setText("请选择商品属性");
                tv_saleStockQuantity.setText("库存" + stock + "件");
            }

            @Override
            public void onSkuSelected(Jmsku jmsku) {
                selectedSku = jmsku;
                tv_select.setText("已选" + selectedSku.getSpecName() + "*" + et_num.getText().toString().trim());
                tv_money.setText("¥" + selectedSku.getGoodsPrice());
                tv_saleStockQuantity.setText("库存" + selectedSku.getSaleStockQuantity() + "件");
                Glide.with(context).load(selectedSku.getGoodsPropertyImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_good_default).error(R.mipmap.ic_good_default).diskCacheStrategy(DiskCacheStrategy.NONE)).into(iv_goodimg);
            }
        });

        pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_baodan_sku.dismiss();
            }
        });

        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one to the quantity parsed from et_num. The label is rewritten only while a
                // SKU is selected.
                int num = Integer.valueOf(et_num.getText().toString().trim());
                num++;
                et_num.setText(num + "");
                // While nothing is selected the label keeps its marker, so submit still refuses.
                if (!tv_select.getText().toString().equals("请选择商品属性")) {
                    tv_select.setText("已选" + selectedSku.getSpecName() + "*" + et_num.getText().toString().trim());
                }
            }
        });
        tv_cut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops at 1, so the quantity never drops below one. 3 becomes 2, and at 1 the tap
                // does nothing.
                if (Integer.valueOf(et_num.getText().toString().trim()) > 1) {
                    int num = Integer.valueOf(et_num.getText().toString().trim());
                    num--;
                    et_num.setText(num + "");
                    if (!tv_select.getText().toString().equals("请选择商品属性")) {
                        tv_select.setText("已选" + selectedSku.getSpecName() + "*" + et_num.getText().toString().trim());
                    }
                }
            }
        });
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit goes ahead only when the label is not the prompt text, meaning a complete
                // SKU is selected. Otherwise the same prompt is shown as a toast.
                if (!tv_select.getText().toString().equals("请选择商品属性")) {
                    // Builds a one-item goods list from the quantity and the selected SKU id and
                    // serialises it with fastjson. It is then wrapped by hand in a JSON object
                    // whose invoiceId and receiverId are both 0.
                    List<SelectGoodbean> list = new ArrayList<>();
                    SelectGoodbean goodbean = new SelectGoodbean();
                    goodbean.setGoodsAmount(Integer.valueOf(et_num.getText().toString().trim()));
                    goodbean.setGoodsId(Integer.valueOf(selectedSku.getSkuId()));
                    goodbean.setRemarks("");
                    list.add(goodbean);
                    String goodstring = JSON.toJSONString(list);
                    String jsonstring = "{\"goodsList\": " + goodstring + "," +
                            "\"invoiceId\": " + 0 + "," +
                            "\"receiverId\": " + 0 + "}";
                    // ARouter opens the confirm-order route with that JSON as info, iscart 1 and
                    // activityType 6, and the sheet then closes.
                    ARouter.getInstance()
                            .build("/order/confirm_order")
                            .withString("info", jsonstring)
                            .withInt("iscart", 1)
                            .withInt("activityType", 6)
                            .navigation();
                    dialog_baodan_sku.dismiss();
                } else {
                    CustomToast.INSTANCE.showToast(context, "请选择商品属性");
                }
            }
        });
        // Shown only after the labels and every listener are in place, unlike most dialogs here,
        // which are shown first.
        dialog_baodan_sku.show();
    }

    public void dialog_encourage(final Context context, final String imageurl, final String title, final String jumpurl) {
        // Image and title popup. A tap anywhere on its content opens jumpurl in WebviewActivity
        // with type "newPage" and closes it. The log lines trace creation, showing and filling.
        if (dialog_encourage == null) {
            Log.e("DialogUtil", "弹窗初始化了");
            dialog_encourage = new Dialog(context, R.style.Tips);
            view_encourage = LayoutInflater.from(context).inflate(R.layout.dialog_encourage, null);
            image_goodsImage = view_encourage.findViewById(R.id.image_goodsImage);
            text_goodsName = view_encourage.findViewById(R.id.text_goodsName);
            Window window = dialog_encourage.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_encourage.setCanceledOnTouchOutside(true);
            dialog_encourage.setContentView(view_encourage);
        }
        Log.e("DialogUtil", "弹窗要展示了");
        dialog_encourage.show();
        Glide.with(context).load(imageurl).into(image_goodsImage);
        text_goodsName.setText(title);
        Log.e("DialogUtil", "弹窗赋值了");
        view_encourage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, WebviewActivity.class);
                intent.putExtra("url", jumpurl);
                intent.putExtra("type", "newPage");
                context.startActivity(intent);
                dialog_encourage.dismiss();
            }
        });
    }

    public void dialog_entry(final Context context, String imgeurl, final String jumpurl) {
        // Image popup with a close button. Tapping the image opens jumpurl in WebviewActivity,
        // gated by AppUtil.isFastClick(), and closes the popup.
        if (dialog_entry == null) {
            dialog_entry = new Dialog(context, R.style.Tips);
            view_entry = LayoutInflater.from(context).inflate(R.layout.dialog_entry, null);
            entryimage = view_entry.findViewById(R.id.image_backImage);
            img_close = view_entry.findViewById(R.id.img_close);

            Window window = dialog_entry.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            dialog_entry.setCanceledOnTouchOutside(true);
            dialog_entry.setContentView(view_entry);
        }
        dialog_entry.show();
        Glide.with(context).load(imgeurl).into(entryimage);
        entryimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtil.isFastClick()) {
                    Intent intent = new Intent();
                    intent.setClass(context, WebviewActivity.class);
                    intent.putExtra("url", jumpurl);
                    intent.putExtra("type", "newPage");
                    context.startActivity(intent);
                    dialog_entry.dismiss();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_entry.dismiss();
            }
        });

    }

    public void setPointClickListener(PointClickListener PointClickListener) {
        this.PointClickListener = PointClickListener;
    }

    /**
     * 积分抵扣
     */
    public void dialog_point(final Context context, String context_branch, String isPoint) {
        // The field takes the caller's choice first, so the icons and the confirm button start
        // from it.
        this.isPoint = isPoint;
        if (dialog_point == null) {
            dialog_point = new Dialog(context, R.style.Tips);
            view_point = LayoutInflater.from(context).inflate(R.layout.dialog_pointdeducted, null);
            auto_pointtrue = view_point.findViewById(R.id.auto_pointtrue);
            auto_pointfalse = view_point.findViewById(R.id.auto_pointfalse);
            img_pointtrue = view_point.findViewById(R.id.img_pointtrue);
            img_pointfalse = view_point.findViewById(R.id.img_pointfalse);
            text_point = view_point.findViewById(R.id.text_point);
            text_true = view_point.findViewById(R.id.text_true);

            Window window = dialog_point.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog_point.setCanceledOnTouchOutside(true);
            dialog_point.setContentView(view_point);
        }
        dialog_point.show();
        text_point.setText(context_branch);
        // "0" checks the second option row and unchecks the first; any other value does the
        // reverse.
        if (isPoint.equals("0")) {
            img_pointtrue.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_false_tu));
            img_pointfalse.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_true_tu));
        } else {
            img_pointtrue.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_true_tu));
            img_pointfalse.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_false_tu));
        }
        auto_pointtrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option rows change only the stored choice and the icons. Nothing is reported
                // until confirm.
                DialogUtil.this.isPoint = "1";
                img_pointtrue.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_true_tu));
                img_pointfalse.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_false_tu));
            }
        });
        auto_pointfalse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.this.isPoint = "0";
                img_pointtrue.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_false_tu));
                img_pointfalse.setImageDrawable(context.getResources().getDrawable(R.mipmap.checbox_true_tu));
            }
        });
        text_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the current choice and closes. Closing by an outside tap reports
                // nothing, and the field keeps whatever row was last tapped.
                PointClickListener.onPointClick(view, DialogUtil.this.isPoint);
                dialog_point.dismiss();
            }
        });

    }

    public void setPaystatusClickListener(PaystatusClickListener paystatusClickListener) {
        this.paystatusClickListener = paystatusClickListener;
    }


    //提示语
    public void paystatusdialog(final Context context, String title, String context_branch, String truetext, String falsetext, String status, int isgravity, boolean isdise) {
        // Two-button message dialog. isdise controls both back-press and outside-tap cancelling.
        if (dialog_paystatus == null) {
            dialog_paystatus = new Dialog(context, R.style.Tips);
            view_paystatus = LayoutInflater.from(context).inflate(R.layout.dialog_explain_2, null);
            text_title_paystatus = view_paystatus.findViewById(R.id.text_title);
            scrollview_paystatus = view_paystatus.findViewById(R.id.scrollview);
            webview_paystatus = view_paystatus.findViewById(R.id.webview);
            text_context_paystatus = view_paystatus.findViewById(R.id.text_context);
            but_true_paystatus = view_paystatus.findViewById(R.id.but_true);
            but_diss_paystatus = view_paystatus.findViewById(R.id.but_diss);
            but_diss_paystatus.setText(falsetext);
            but_true_paystatus.setText(truetext);
            dialog_paystatus.setCanceledOnTouchOutside(isdise);
            dialog_paystatus.setCancelable(isdise);
            Window window = dialog_paystatus.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);

        }
        // An empty title hides the title view; any other title is shown.
        if (title.equals("")) {
            text_title_paystatus.setVisibility(View.GONE);
        } else {
            text_title_paystatus.setVisibility(View.VISIBLE);
            text_title_paystatus.setText(title);
        }
        // status "true" renders context_branch as HTML in the WebView. Any other value shows it as
        // plain text in the scroll view.
        if (status.equals("true")) {
            scrollview_paystatus.setVisibility(View.GONE);
            webview_paystatus.setVisibility(View.VISIBLE);

            WebSettings ws = webview_paystatus.getSettings();
            //设置自适应屏幕，两者合用
            ws.setLoadWithOverviewMode(true);
            ws.setUseWideViewPort(true);
            ws.setJavaScriptEnabled(true);
            // 为了安全，防止被未知脚本攻击
            ws.setJavaScriptCanOpenWindowsAutomatically(false);
            ws.setAllowFileAccess(true);
            ws.setSupportZoom(false);
            ws.setTextSize(WebSettings.TextSize.LARGEST);
            ws.setBuiltInZoomControls(true);
            // The cache mode is set twice. The LOAD_NO_CACHE call below takes effect, since each
            // set replaces the previous value.
            ws.setCacheMode(1);
            ws.setDomStorageEnabled(true);
            ws.setDatabaseEnabled(true);
            ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
            ws.setTextZoom(300);
            // With a null base URL, the HTML string is loaded directly as UTF-8.
            webview_paystatus.loadDataWithBaseURL(null, context_branch, "text/html", "UTF-8", null);

        } else {
            scrollview_paystatus.setVisibility(View.VISIBLE);
            webview_paystatus.setVisibility(View.GONE);
            // The text view is capped at 500 pixels high and scrolls its own content. isgravity is
            // applied as the Gravity value for the text.
            text_context_paystatus.setMaxHeight(500);
            text_context_paystatus.setMovementMethod(ScrollingMovementMethod.getInstance());
            text_context_paystatus.setText(context_branch);
            text_context_paystatus.setGravity(isgravity);

        }
        // setContentView runs on every call and attaches the same cached view again before
        // showing.
        dialog_paystatus.setContentView(view_paystatus);
        dialog_paystatus.show();
        // Both buttons pass the dialog to paystatusClickListener, which decides whether to close
        // it.
        but_diss_paystatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paystatusClickListener.onbutfalseClick(view, dialog_paystatus);
            }
        });

        but_true_paystatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paystatusClickListener.onbuttrueClick(view, dialog_paystatus);
            }
        });

    }

    /**
     * 積分抵扣判斷
     */
    public interface PointClickListener {
        /**
         * isPoint is "1" after the first option row was tapped, "0" after the second, or the value
         * dialog_point was seeded with if neither was tapped.
         */
        void onPointClick(View view, String isPoint);
    }

    /**
     * 我的仓库编辑
     */

    public interface MystoreClickListener {
        /**
         * Each callback receives the item id and list position that dialog_storeedit was opened
         * with.
         */
        void oneditClick(View view, String myGoodsId, int position);

        void ontopClick(View view, String myGoodsId, String topTimestamp, int position);

        void ondelectClick(View view, String myGoodsId, int position);

    }

    /**
     * 拆单
     */

    public interface ChaidanClickListener {
        /**
         * ids is the comma-joined list of order numbers from dialog_chaidan, without a trailing
         * comma.
         */
        void ondialogClick(View view, String ids);

    }

    /**
     * 代金券
     */

    public interface DaijinquanClickListener {
        /**
         * value carries the coupon's start time. The last argument is the tapped coupon's
         * cashCouponId when it becomes selected, or "0" when it is deselected.
         */
        void onItemClick(View view, String value, Dialog dialog, String titile);

    }

    /**
     * num is the clamped quantity as a decimal string, from 1 up to the maximum passed to
     * dialog_editnum.
     */
    public interface EditNumClickListener {
        void ondialogClick(View view, Dialog dialog, String num);

    }

    /**
     * Receives the dialog, so the caller can dismiss it after acting.
     */
    public interface PermissionClickListener {
        void ondissmissClick(View view, Dialog dialog);

        void ondialogClick(View view, Dialog dialog);
    }

    /**
     * Called with no arguments when the image popup is closed by its button or cancelled.
     */
    public interface wechatClickListener {
        void onItemClick();
    }

    /**
     * Called from the button of the title, content and button popup.
     */
    public interface BangdingClickListener {

        void ondialogClick(View view, Dialog dialog);
    }

    public interface PaypasswordClickListener {
        /**
         * value is the complete password entered in the PasswordView.
         */
        void onItemClick(View view, String value, Dialog dialog);
    }

    public interface ercodeClickListener {
        /**
         * auto_view is the layout that holds the share card.
         */
        void onItemClick(View view, AutoRelativeLayout auto_view, Dialog dialog);
    }

    /**
     * Called from the two buttons of paystatusdialog, each receiving the dialog.
     */
    public interface PaystatusClickListener {
        void onbutfalseClick(View view, Dialog dialog);

        void onbuttrueClick(View view, Dialog dialog);
    }

}
