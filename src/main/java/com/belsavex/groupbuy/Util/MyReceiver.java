/*
 * Receives the push SDK's broadcast intents, logs each one with a dump of its extras, and then
 * acts on its action. A registration broadcast saves the device registration ID into the
 * "jumigroup" shared preferences under "registration". Message, notification, rich-push and
 * connection broadcasts are only logged. Each broadcast that gets through without an exception
 * ends by starting PushMessageReceiver as a service, whatever its action. printBundle builds the
 * logged text and expands the JSON extra field into one line per key.
 */
package com.belsavex.groupbuy.Util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private SharedPreferencesHelper shared;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Rebuilt on every broadcast from the incoming context; the registration branch below is
        // the only one that writes through it.
        shared = new SharedPreferencesHelper(context,"jumigroup");
        // Any exception in this block, such as from a null extras bundle or a failed service
        // start, is caught and dropped with no log, so the rest of the block is skipped.
        try {
            Bundle bundle = intent.getExtras();

            LogUtil.e(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.e(TAG, "[MyReceiver] 接收Registration Id : " + regId);
                // Overwrites any earlier value, so only the latest registration ID is kept.
                shared.put("registration",regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                LogUtil.e(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.e(TAG, "[MyReceiver] 用户点击打开了通知");

                LogUtil.e(TAG, bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.e(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Read from the intent rather than the bundle, and defaults to false when the
                // extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.e(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtil.e(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
            // Runs after every branch, the unhandled one included, so the service is started for
            // each broadcast.
            Intent broadIntent = new Intent();
            broadIntent.setClass(context,PushMessageReceiver.class);
            context.startService(broadIntent);
        } catch (Exception e){

        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Int and boolean keys use typed getters, and the JSON extra is expanded field by field.
        // Every other key falls back to the generic get.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.e(TAG, "This message has no Extra data");
                    // A missing or empty extra adds no line to the dump, only a separate log
                    // entry.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each JSON field becomes its own line under the outer key: an extra of
                        // {"id":"7"} gives "key:cn.jpush.android.EXTRA, value: [id - 7]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, and lines already appended for other keys are
                    // kept.
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
