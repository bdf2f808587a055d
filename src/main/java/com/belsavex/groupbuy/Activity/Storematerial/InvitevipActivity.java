/*
 * Screen where a user invites someone by mobile number. onClick checks the typed number,
 * postcode() posts it to the invite-biz endpoint, and on a "200" reply sharexcx() sends a WeChat
 * mini-program card built from the returned inviterId and serviceCode. init() restricts the phone
 * field and fills the role labels from the "jumigroup" shared preferences. The @BindView fields
 * are injected views and are only valid while bound.
 */
package com.belsavex.groupbuy.Activity.Storematerial;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Base.BaseActivity;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;
import com.belsavex.groupbuy.R;
import com.belsavex.groupbuy.Util.AppUtil;
import com.belsavex.groupbuy.Util.Bitmap;
import com.belsavex.groupbuy.Util.CustomToast;
import com.belsavex.groupbuy.Util.InstallapkUtil;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.util.HashMap;
import java.util.Map;

public class InvitevipActivity extends BaseActivity
{

    private static final int num = 123;

    @BindView(R.id.close_invitetojoin)
    ImageView close_invitetojoin;
    @BindView(R.id.text_level)
    TextView text_level;
    @BindView(R.id.text_invite)
    TextView text_invite;
    @BindView(R.id.editphone)
    EditText editphone;//邀请人手机号
    @BindView(R.id.invitelevel)
    TextView invitelevel;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.text_usercode)
    TextView text_usercode;//我的邀请码
    /**
     * Created in init() and read there only, for the stored level and user code.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Returning "" discards an inserted chunk and null keeps it unchanged. So only a chunk
     * matching a lone space or a lone newline is removed, while pasted text with spaces among
     * other characters passes through.
     */
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            if(source.equals(" ")|| source.toString().contentEquals("\n")){    // 要去掉的符号写在这里
                return "";
            }

            return null;
        }
    };
    @Override
    public void onClick(View view)
    {
        // The close and invite controls both dispatch here by view id; any other id does nothing.
        switch (view.getId())
        {
            case R.id.close_invitetojoin:
                finish();
                break;
            case R.id.text_invite:
                // Checks run in this order: empty input gives the "enter number" toast, a failed
                // AppUtil.isMobileNO gives the format toast, and only then come the click gate and
                // the WeChat check.
                Boolean phone = AppUtil.isMobileNO(editphone.getText().toString().trim());

                if(!editphone.getText().toString().trim().equals(""))
                {
                    if(phone)
                    {
                        if(!editphone.getText().toString().trim().equals(""))
                        {
                            // Nothing at all happens for this click unless AppUtil.isFastClick()
                            // returns true.
                            if(AppUtil.isFastClick())
                            {
                                // postcode() runs only when InstallapkUtil reports WeChat as
                                // available, because its success path shares through the WeChat
                                // API.
                                if (InstallapkUtil.isWeixinAvilible(this)) {
                                    postcode();
                                } else {
                                    CustomToast.INSTANCE.showToast(this, "请先安装微信");
                                }
                            }
                        }
                    }else
                    {
                        CustomToast.INSTANCE.showToast(this, "手机号格式不正确");
                    }
                }else
                {
                    CustomToast.INSTANCE.showToast(this, "请输入手机号");
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_invitetojoin;
    }

    @Override
    protected void init(Bundle savedInstanceState)
    {
        // Number input type plus the 11-character LengthFilter limit what can be typed. The blank
        // filter runs first in the array, ahead of the length check.
        editphone.setInputType(InputType.TYPE_CLASS_NUMBER);
        editphone.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(11)});
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "jumigroup");
        // The stored level decides the role label. "3", "2" and "1" each set their own role text
        // with the same invite and explanation text, and any other value, including the ""
        // default, leaves the layout's own text in place.
        String xxmLevel = sharedPreferencesHelper.getSharedPreference("xxmLevel", "").toString();
        text_usercode.setText("授权号："+sharedPreferencesHelper.getSharedPreference("usercode",""));
        if(xxmLevel.equals("3"))//代理商+VIP
        {
            text_level.setText("角色：代理商");
            invitelevel.setText("邀请：VIP");
            explain.setText("邀请用户注册成功即成为VIP");
        }else if(xxmLevel.equals("2"))
        {
            text_level.setText("角色：经销商");
            invitelevel.setText("邀请：VIP");
            explain.setText("邀请用户注册成功即成为VIP");
        }else if(xxmLevel.equals("1"))
        {
            text_level.setText("角色：VIP");
            invitelevel.setText("邀请：VIP");
            explain.setText("邀请用户注册成功即成为VIP");
        }
    }
    /**
     * Builds and sends the share request on a new background thread rather than the calling
     * thread. The card image is decoded from resources and converted there as well.
     */
    public void sharexcx(final String inviterId, final String ser)
    {
        new Thread(new Runnable() {
            @Override
            public void run() {
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                // Both webpageUrl and path carry the same query: inviterId is parsed as a long and
                // multiplied by 999999999, e.g. "2" gives shareOpenId=1999999998. A non-numeric
                // inviterId makes Long.valueOf throw on this thread.
                miniProgramObj.webpageUrl = "pages/loginPage/accreditPage?shareOpenId="+999999999*(Long.valueOf(inviterId))+"&serviceCode="+ser+"&xxmLevel=1"; // 兼容低版本的网页链接
                miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
                miniProgramObj.path = "pages/loginPage/accreditPage?shareOpenId="+999999999*(Long.valueOf(inviterId))+"&serviceCode="+ser+"&xxmLevel=1";            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                // The mini-program flavour comes from an app-wide setting in MyApplication, not
                // from anything on this screen.
                miniProgramObj.miniprogramType = MyApplication.miniprogramType;// 正式版:0，测试版:1，体验版:2
                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title ="邀请你成为VIP";                    // 小程序消息title
                msg.thumbData = Bitmap.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.sharebg), 128);  // 小程序消息封面图片，小于128k

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";//分享请求标识符，在onresp的回调中作为凭证标记
                req.scene = 0;//回话窗口
                req.message = msg;
                // Delivery goes through the shared MyApplication.wx_api instance, and the empty
                // transaction gives no way to match the later response to this request.
                MyApplication.wx_api.sendReq(req);
            }
        }).start();
    }
    /**
     * Sends the trimmed phone text as "mobile". The server reply, not local data, supplies the
     * inviter and service codes used for sharing.
     */
    public void postcode()
    {
        Map map = new HashMap();
        map.put("mobile", editphone.getText().toString().trim());
        // Request code 2 is passed here and echoed back, so the case 2 below is the only branch
        // that handles this reply.
        HttpRequest.registerpost(this, map, MyApplication.PORT + "member-provider/api/xxm/user/invite-biz", 2, new OnHttpResponseListener()
        {
            @Override
            public void onHttpResponse(int requestCode, String result, Exception exception)
            {
                switch (requestCode)
                {
                    case 2:
                        JSONObject jsob = JSON.parseObject(result);
                        // Only the exact string "200" counts as success. Any other code shows the
                        // server's "message" as a toast and shares nothing.
                        String code = String.valueOf(jsob.getString("code").trim());
                        if (code.equals("200"))
                        {
                            JSONObject jsoncode = JSON.parseObject(jsob.getString("data"));
                            // The "data" field is itself parsed as a JSON object string, and its
                            // two values feed sharexcx.
                            sharexcx(jsoncode.getString("inviterId"),jsoncode.getString("serviceCode"));
                        } else
                        {
                            CustomToast.INSTANCE.showToast(InvitevipActivity.this, jsob.getString("message"));
                        }
                        break;
                    default:
                        break;


                }
            }
        });
    }
}
