package com.belsavex.groupbuy.Util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.Cash_couponActivity;
import com.belsavex.groupbuy.Activity.Cumulative_detailsActivity;
import com.belsavex.groupbuy.Activity.Cumulative_totalrevenueActivity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.IncomeDetailsActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.WithdrawalamoutActivity;
import com.belsavex.groupbuy.Activity.aftersale.AfterSaleActivity;
import com.belsavex.groupbuy.Activity.logistics.LogisticsOneActivity;
import com.belsavex.groupbuy.Activity.order.OrderDetailStateActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;
import com.belsavex.groupbuy.HttpMessage.OnHttpResponseListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives JPush callbacks: it opens a screen for a tapped notification according to its "type"
 * extra, marks the message read and keeps the launcher badge count in step with the server.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Only created in onNotifyMessageOpened, and only read by the "28" and "29" branches, which
     * build a chat URL from the stored user fields.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;//辅助类

    @Override

    public void onMessage(Context context, CustomMessage customMessage) {

        LogUtil.e(TAG, "[onMessage] " + customMessage);

        // A custom message shows nothing on screen; it only refreshes the unread count.
        processCustomMessage(context, customMessage);

    }

    /**
     * Runs when the user taps a notification. Every failure in here, including a missing "type", a
     * JSON parse error or the checked encoding exception from URLEncoder, is caught and dropped,
     * so a bad payload opens nothing and never crashes the receiver.
     */
    @Override

    public void onNotifyMessageOpened(final Context context, NotificationMessage message) {
        LogUtil.e(TAG, "[onNotifyMessageOpened] " + message);
        // Created on each tap, so the chat URL below reads the user values stored at that moment.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
        try {
            // notificationExtras is the JSON of custom keys sent with the push; "type" chooses the
            // target screen and "messageId", "order", "spuId" and "goodsId" feed the branches.
            JSONObject jo = JSON.parseObject(message.notificationExtras);

            // String.valueOf turns a missing key into the text "null", so this comparison and the
            // messageId check never throw on absent keys.
            if(String.valueOf(jo.getString("type")).equals("-1")){
                // Type "-1" messages report through addNoticeTimes instead of the read endpoint
                // and do not refresh the badge.
                if (!String.valueOf(jo.getString("messageId")).equals("")) {
                    read_1(jo.getString("messageId"), context);
                }
            }else {
                //点击标记已读
                if(!String.valueOf(jo.getString("messageId")).equals("")){
                    // Marking read happens before the switch, so it is sent even when the branch
                    // below fails or matches no case. read also refreshes the badge once the
                    // server answers.
                    read(jo.getString("messageId"),context);
                }
            }

            // Unlike the checks above, this switch throws on a missing "type"; the catch below
            // swallows it. Types with no case, such as "24", do nothing beyond the read marking
            // above.
            switch (jo.getString("type")) {

                case "-1":
                    // An empty spuId just brings the app itself forward; a missing spuId throws
                    // here and is swallowed by the catch.
                    if (jo.getString("spuId").equals("")) {
                        AppUtil.openPackage(context,"com.belsavex.groupbuy");
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(context, WebviewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                        bundle.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                        // The web page path is relative; WebviewActivity is expected to resolve
                        // it. "newPage" is the mode value passed with it, the same one used by
                        // type "30".
                        intent.putExtra("url", "/Goods/GoodDetail/" + jo.getString("spuId") + "");
                        intent.putExtra("type", "newPage");
                        intent.putExtras(bundle);
                        // NEW_TASK is required because this context is a receiver context, not an
                        // Activity; starting an Activity from it without the flag throws.
                        // CLEAR_TOP reuses an open instance of the target and drops the screens
                        // above it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                    break;

                // Types "1", "2", "3", "6", "23" and "25" all open the order detail screen keyed
                // by "ordernum".
                case "1":
                    Intent intent = new Intent();
                    intent.setClass(context, OrderDetailStateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    // String.valueOf gives the text "null" when the push has no "order", so the
                    // screen receives that text rather than a null extra.
                    intent.putExtra("ordernum", String.valueOf(jo.get("order")));
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;

                case "2":
                    Intent intent1 = new Intent();
                    intent1.setClass(context, OrderDetailStateActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle1.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent1.putExtra("ordernum", String.valueOf(jo.get("order")));
                    intent1.putExtras(bundle1);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                    break;

                case "3":
                    Intent intent2 = new Intent();
                    intent2.setClass(context, OrderDetailStateActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle2.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent2.putExtra("ordernum", String.valueOf(jo.get("order")));
                    intent2.putExtras(bundle2);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                    break;
                // Types "4", "5", "7" and "10" open the logistics screen; note the extra key here
                // is "order", not "ordernum" as for the order detail screen.
                case "4":
                    Intent intent3 = new Intent();
                    intent3.setClass(context, LogisticsOneActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle3.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent3.putExtra("order", String.valueOf(jo.get("order")));
                    intent3.putExtras(bundle3);
                    intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent3);
                    break;
                case "5":
                    Intent intent4 = new Intent();
                    intent4.setClass(context, LogisticsOneActivity.class);
                    Bundle bundle4 = new Bundle();
                    bundle4.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle4.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent4.putExtra("order", String.valueOf(jo.get("order")));
                    intent4.putExtras(bundle4);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent4);
                    break;
                case "6":
                    Intent intent5 = new Intent();
                    intent5.setClass(context, OrderDetailStateActivity.class);
                    Bundle bundle5 = new Bundle();
                    bundle5.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle5.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent5.putExtra("ordernum", String.valueOf(jo.get("order")));
                    intent5.putExtras(bundle5);
                    intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent5);
                    break;
                case "7":
                    Intent intent6 = new Intent();
                    intent6.setClass(context, LogisticsOneActivity.class);
                    Bundle bundle6 = new Bundle();
                    bundle6.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle6.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent6.putExtra("order", String.valueOf(jo.get("order")));
                    intent6.putExtras(bundle6);
                    intent6.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent6);
                    break;
                // Types "8" and "9" open the after-sale screen with no order id, only the title
                // and content.
                case "8":
                    Intent intent7 = new Intent();
                    intent7.setClass(context, AfterSaleActivity.class);
                    Bundle bundle7 = new Bundle();
                    bundle7.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle7.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent7.putExtras(bundle7);
                    intent7.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent7);
                    break;
                case "9":
                    Intent intent8 = new Intent();
                    intent8.setClass(context, AfterSaleActivity.class);
                    Bundle bundle8 = new Bundle();
                    bundle8.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle8.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent8.putExtras(bundle8);
                    intent8.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent8);
                    break;
                case "10":
                    Intent intent9 = new Intent();
                    intent9.setClass(context, LogisticsOneActivity.class);
                    Bundle bundle9 = new Bundle();
                    bundle9.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle9.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent9.putExtra("order", String.valueOf(jo.get("order")));
                    intent9.putExtras(bundle9);
                    intent9.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent9);
                    break;
                // Types "11" and "13" open customer management the same way.
                case "11":
                    Intent intent10 = new Intent();
                    intent10.setClass(context, Customer_managementActivity.class);
                    Bundle bundle10 = new Bundle();
                    bundle10.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle10.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent10.putExtras(bundle10);
                    intent10.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent10);
                    break;
                case "12":
                    // Type "12" opens no screen: it posts MsgEvent "4" to subscribers first and
                    // then finishes the activities held by AppManager, in that order, so the event
                    // goes out while those screens still exist.
                    EventBus.getDefault().post(new MsgEvent("4"));
                    AppManager.getInstance().finishActivitys();
                    break;
                case "13":
                    Intent intent11 = new Intent();
                    intent11.setClass(context, Customer_managementActivity.class);
                    Bundle bundle11 = new Bundle();
                    bundle11.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle11.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent11.putExtras(bundle11);
                    intent11.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent11);
                    break;
                case "14":
                    Intent intent12 = new Intent();
                    intent12.setClass(context, Cumulative_totalrevenueActivity.class);
                    Bundle bundle12 = new Bundle();
                    bundle12.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle12.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent12.putExtras(bundle12);
                    intent12.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent12);
                    break;
                case "15":
                    Intent intent13 = new Intent();
                    intent13.setClass(context, Cumulative_detailsActivity.class);
                    Bundle bundle13 = new Bundle();
                    bundle13.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle13.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    // Passes an empty "type" to the cumulative details screen.
                    intent13.putExtra("type", "");
                    intent13.putExtras(bundle13);
                    intent13.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent13);
                    break;
                case "16":
                    Intent intent14 = new Intent();
                    intent14.setClass(context, IncomeDetailsActivity.class);
                    Bundle bundle14 = new Bundle();
                    bundle14.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle14.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    // The income details screen is opened with a fixed status text and sign "-1"
                    // rather than anything from the push.
                    intent14.putExtra("status", "已失效");
                    intent14.putExtra("sign", "-1");
                    intent14.putExtras(bundle14);
                    intent14.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent14);
                    break;
                case "17":
                    // Routed by ARouter path instead of an explicit class, so the target is
                    // whatever is registered under "/setup/feed_back_list".
                    ARouter.getInstance().build("/setup/feed_back_list").navigation();
                    break;
                // Types "18" to "20" open the withdrawal screen with type "0"; "21" and "22" open
                // it with type "1".
                case "18":
                    Intent intent15 = new Intent();
                    intent15.setClass(context, WithdrawalamoutActivity.class);
                    Bundle bundle15 = new Bundle();
                    bundle15.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle15.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent15.putExtra("type", "0");
                    intent15.putExtras(bundle15);
                    intent15.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent15);
                    break;
                case "19":
                    Intent intent16 = new Intent();
                    intent16.setClass(context, WithdrawalamoutActivity.class);
                    Bundle bundle16 = new Bundle();
                    bundle16.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle16.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent16.putExtra("type", "0");
                    intent16.putExtras(bundle16);
                    intent16.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent16);
                    break;
                case "20":
                    Intent intent17 = new Intent();
                    intent17.setClass(context, WithdrawalamoutActivity.class);
                    Bundle bundle17 = new Bundle();
                    bundle17.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle17.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent17.putExtra("type", "0");
                    intent17.putExtras(bundle17);
                    intent17.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent17);
                    break;
                case "21":
                    Intent intent18 = new Intent();
                    intent18.setClass(context, WithdrawalamoutActivity.class);
                    Bundle bundle18 = new Bundle();
                    bundle18.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle18.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent18.putExtra("type", "1");
                    intent18.putExtras(bundle18);
                    intent18.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent18);
                    break;
                case "22":
                    Intent intent19 = new Intent();
                    intent19.setClass(context, WithdrawalamoutActivity.class);
                    Bundle bundle19 = new Bundle();
                    bundle19.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle19.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent19.putExtra("type", "1");
                    intent19.putExtras(bundle19);
                    intent19.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent19);
                    break;
                case "23":
                    Intent intent20 = new Intent();
                    intent20.setClass(context, OrderDetailStateActivity.class);
                    Bundle bundle20 = new Bundle();
                    bundle20.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle20.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent20.putExtra("ordernum", String.valueOf(jo.get("order")));
                    intent20.putExtras(bundle20);
                    intent20.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent20);
                    break;
                case "25":
                    Intent intent21 = new Intent();
                    intent21.setClass(context, OrderDetailStateActivity.class);
                    Bundle bundle21 = new Bundle();
                    bundle21.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle21.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent21.putExtra("ordernum", String.valueOf(jo.get("order")));
                    intent21.putExtras(bundle21);
                    intent21.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent21);
                    break;

                // Types "26" and "27" open the cash coupon screen with no extra keys.
                case "26":
                    Intent intent22 = new Intent();
                    intent22.setClass(context, Cash_couponActivity.class);
                    Bundle bundle22 = new Bundle();
                    bundle22.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle22.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent22.putExtras(bundle22);
                    intent22.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent22);
                    break;

                case "27":
                    Intent intent23 = new Intent();
                    intent23.setClass(context, Cash_couponActivity.class);
                    Bundle bundle23 = new Bundle();
                    bundle23.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle23.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    intent23.putExtras(bundle23);
                    intent23.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent23);
                    break;

                case "28":
                    // 在线客服
                    Intent intent24 = new Intent();
                    intent24.setClass(context, WebviewActivity.class);
                    Bundle bundle24 = new Bundle();
                    bundle24.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle24.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    // Only the user name is URL-encoded; uid, avatar and token are appended as
                    // stored. Missing preferences fall back to "". The encode call's checked
                    // exception is covered by the catch around the switch.
                    intent24.putExtra("url", MyApplication.tokefu + "/index/message/cwap_chat_datail.html?isformal=" + MyApplication.isformal + "&visiter_id=" + sharedPreferencesHelper.getSharedPreference("uid", "").toString() + "&username=" + URLEncoder.encode(sharedPreferencesHelper.getSharedPreference("name", "").toString(),"UTF-8") + "&avatar=" + sharedPreferencesHelper.getSharedPreference("avatar", "").toString() + "&gid=&from=&token=" + sharedPreferencesHelper.getSharedPreference("token", "").toString() + "&env=android");
                    intent24.putExtra("type", "toKeFu");
                    intent24.putExtras(bundle24);
                    intent24.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent24);
                    break;

                case "29":
                    // 在线客服
                    Intent intent25 = new Intent();
                    intent25.setClass(context, WebviewActivity.class);
                    Bundle bundle25 = new Bundle();
                    bundle25.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle25.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    // Same chat URL and "toKeFu" mode as type "28".
                    intent25.putExtra("url", MyApplication.tokefu + "/index/message/cwap_chat_datail.html?isformal=" + MyApplication.isformal + "&visiter_id=" + sharedPreferencesHelper.getSharedPreference("uid", "").toString() + "&username=" + URLEncoder.encode(sharedPreferencesHelper.getSharedPreference("name", "").toString(),"UTF-8") + "&avatar=" + sharedPreferencesHelper.getSharedPreference("avatar", "").toString() + "&gid=&from=&token=" + sharedPreferencesHelper.getSharedPreference("token", "").toString() + "&env=android");
                    intent25.putExtra("type", "toKeFu");

                    intent25.putExtras(bundle25);
                    intent25.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent25);
                    break;

                case "30":
                    //商品详情页
                    Intent intent26 = new Intent();
                    intent26.setClass(context, WebviewActivity.class);
                    Bundle bundle26 = new Bundle();
                    bundle26.putString(JPushInterface.EXTRA_NOTIFICATION_TITLE, message.notificationTitle);//标题
                    bundle26.putString(JPushInterface.EXTRA_ALERT, message.notificationContent);//内容
                    // Unlike type "-1", which uses "spuId", this reads "goodsId"; a missing key
                    // puts the text "null" into the path.
                    intent26.putExtra("url", "/Goods/GoodDetail/" + jo.get("goodsId") + "");
                    intent26.putExtra("type", "newPage");
                    intent26.putExtras(bundle26);
                    intent26.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent26);
                    break;


            }
            //根据jo中的类型，来决定跳转哪个页面
        } catch (Throwable e) {

        }

    }

        /*
        某消息已读标记

        */

    public void read(String messageId, final Context context) {
        // Sends the id as the only parameter. The badge refresh runs in the callback whether the
        // request succeeded or not, since the error argument is not checked.
        Map<String, Object> mmap = new HashMap<>();
        mmap.put("messageId", messageId);
        HttpRequest.translateget(context, mmap, MyApplication.PORT + "message-provider/api/message/Message/read", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                unreadMessageNumber(context);
            }
        });
    }

    /**
     * Used only for type "-1" pushes; the server's answer is ignored and the badge is left alone.
     */
    public void read_1(String messageId, final Context context) {
        Map<String, Object> mmap = new HashMap<>();
        mmap.put("messageId", messageId);
        HttpRequest.translateget(context, mmap, MyApplication.PORT + "member-provider/api/JmUserMsg/addNoticeTimes", 1, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {

            }
        });
    }

    @Override

    public void onMultiActionClicked(Context context, Intent intent) {

        LogUtil.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");

        // Assumes the click intent carries extras; only the action extra key decides which button
        // was pressed.
        String nActionExtra = intent.getExtras().getString(JPushInterface.EXTRA_NOTIFICATION_ACTION_EXTRA);

        if (nActionExtra == null) {

            LogUtil.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");

            return;
        }

        // Only logs which of the three known button ids was pressed; no button triggers any other
        // action.
        if (nActionExtra.equals("my_extra1")) {

            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");

        } else if (nActionExtra.equals("my_extra2")) {

            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");

        } else if (nActionExtra.equals("my_extra3")) {

            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");

        } else {

            LogUtil.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");

        }

    }

    @Override

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {

        LogUtil.e(TAG, "[onNotifyMessageArrived] " + message);

    }

    @Override

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {

        LogUtil.e(TAG, "[onNotifyMessageDismiss] " + message);

    }

    @Override

    public void onRegister(Context context, String registrationId) {

        LogUtil.e(TAG, "[onRegister] " + registrationId);



    }

    @Override

    public void onConnected(Context context, boolean isConnected) {

        LogUtil.e(TAG, "[onConnected] " + isConnected);

    }

    @Override

    public void onCommandResult(Context context, CmdMessage cmdMessage) {

        LogUtil.e(TAG, "[onCommandResult] " + cmdMessage);

    }

    @Override

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {

        // The helper is informed first so it can act on the tag result, then the base class
        // handles it as usual. The three handlers below follow the same order.
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);

        super.onTagOperatorResult(context, jPushMessage);

    }

    @Override

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {

        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);

        super.onCheckTagOperatorResult(context, jPushMessage);

    }

    @Override

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {

        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);

        super.onAliasOperatorResult(context, jPushMessage);

    }

    @Override

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {

        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);

        super.onMobileNumberOperatorResult(context, jPushMessage);

    }

    /**
     * Refreshes the unread count for custom messages that carry a messageId, except type "-1"
     * ones, matching the split used when a notification is opened.
     */
    private void processCustomMessage(Context context, CustomMessage message) {

        // message.extra is parsed as a JSON object of custom keys; the "type" and "messageId"
        // checks rely on String.valueOf to tolerate missing keys.
        JSONObject extra = JSON.parseObject(message.extra);//获取自定义键值
        if (extra == null) {
            return;
        }


        // Type "-1" custom messages deliberately leave the badge untouched.
        if(String.valueOf(extra.getString("type")).equals("-1")){

        }else {
            if(!String.valueOf(extra.getString("messageId")).equals("")){
                unreadMessageNumber(context);
            }
        }

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    /*
    获取消息未读数目
    * */
    public static void unreadMessageNumber(final Context mContext) {

        Map<String, Object> mmap = new HashMap<>();

        // Takes no parameters; the count is for the current session as the request helper sends
        // it.
        HttpRequest.translateget(mContext, mmap, MyApplication.PORT + "message-provider/api/message/Message/unreadMessageNumber", 0, new OnHttpResponseListener() {
            @Override
            public void onHttpResponse(int requestCode, String resultJson, Exception e) {
                JSONObject jo = JSON.parseObject(resultJson);
                // Only a "200" code updates the badge; any other code leaves the previous count
                // showing.
                if (String.valueOf(jo.getString("code").trim()).equals("200")) {
                    JSONObject jsonObject = JSON.parseObject(jo.getString("data"));
                    // Each of money, logistics, activity and system must be an integer string. The
                    // badge shows their sum, e.g. 2 money + 0 logistics + 1 activity + 3 system
                    // gives 6.
                    AppShortCutUtil.setCount(Integer.valueOf(jsonObject.getString("money")) + Integer.valueOf(jsonObject.getString("logistics")) + Integer.valueOf(jsonObject.getString("activity")) + Integer.valueOf(jsonObject.getString("system")), mContext);
                }
            }
        });
    }
}
