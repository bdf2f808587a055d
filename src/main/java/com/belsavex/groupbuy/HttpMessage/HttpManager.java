/*
 * Sends the app's HTTP requests on AsyncTasks and hands each reply to an OnHttpResponseListener
 * together with the caller's integer tag. In most paths the request parameters get a "sign" entry
 * made by RsaUtils.encrypt over their JSON text, the request carries client headers plus the
 * stored token, and getResponseJson runs it on the background thread. On the UI thread the reply
 * is parsed, its "sign" field is passed through RsaUtils.decrypt, and that decrypted text reaches
 * the listener. A decrypted code of 401 clears the token, may open LoginActivtity, posts two
 * MsgEvent objects and finishes an activity through AppManager. Cookies are kept per host in the
 * preferences file named by KEY_COOKIE, and offline calls or empty replies are reported as
 * synthetic JSON with code -1 or -2.
 */
package com.belsavex.groupbuy.HttpMessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.Util.AppManager;
import com.belsavex.groupbuy.Util.LogUtil;
import com.belsavex.groupbuy.Util.MsgEvent;
import com.belsavex.groupbuy.Util.NetWorkUtil;
import com.belsavex.groupbuy.Util.RsaUtils;
import com.belsavex.groupbuy.Util.SharedPreferencesHelper;
import com.belsavex.groupbuy.Util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络请求功能类
 */

public class HttpManager {

    /**
     * Tag used only by the Log.e calls in the catch blocks of post and delete.
     */
    private static final String TAG = "HttpManager";
    /**
     * Name of the preferences file where getCookie and saveCookie keep one JSON cookie map per
     * host name.
     */
    public final static String KEY_COOKIE = "cookie";
    public final static MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Static, and set by the private constructor, so it holds the context given to whichever
     * getInstance call first built the singleton; getCookie and saveCookie read it for the rest of
     * the process.
     */
    public static Context context;
    private static HttpManager instance = null;
    /**
     * Replaced by each task's doInBackground with a freshly built client, so it only ever refers
     * to the client of the most recently started request.
     */
    private OkHttpClient client;
    /**
     * Assigned only by the public constructor; no method shown here reads it.
     */
    private Context contexts;
    /**
     * Backed by the "jumigroup" preferences file and read for the "token" entry that fills the
     * Authorization header. Only the private constructor creates it.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Holds the last AsyncTask started by any request method; every new call overwrites it, so
     * earlier tasks are no longer reachable through this field.
     */
    private AsyncTask mAsyncTask;


    /**
     * Keeps the context in contexts only and discards domain. It does not touch the static context
     * or create sharedPreferencesHelper.
     */
    public HttpManager(Context context, String domain) {
        contexts = context;

    }

    /**
     * Stores ctx in the static context field and opens the "jumigroup" preferences that hold the
     * login token. Both are needed by every request and by the cookie helpers.
     */
    private HttpManager(Context ctx) {
        context = ctx;
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "jumigroup");
    }

    //--------------------------公共实例----------------------------//

    public static HttpManager getInstance() {
        // Double-checked creation: the unlocked check skips synchronization once the instance
        // exists, and the second check inside the lock stops two racing threads from each building
        // one.
        if (instance == null)
            synchronized (HttpManager.class) {
                if (instance == null)
                    instance = new HttpManager(MyApplication.getInstance());
            }
        // The singleton made from MyApplication.getInstance(), or whatever instance an earlier
        // getInstance(Context) call created.
        return instance;
    }

    //--------------------------公共实例----------------------------//

    public static HttpManager getInstance(Context context) {
        // Same lazy creation as getInstance(), but with the caller's context. The context only
        // matters on the very first call; once an instance exists, later arguments are ignored.
        if (instance == null)
            synchronized (HttpManager.class) {
                if (instance == null)
                    instance = new HttpManager(context);
            }
        // Every caller shares this one instance, including its client and mAsyncTask fields.
        return instance;
    }

    /**
     * The request tasks use this to drop replies when the calling screen is gone. isDestroyed was
     * added in API 17, so older systems rely only on the null and isFinishing checks.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= 17 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * post、postJson、delete、put 转调带 isJson 参数的完整方法
     *
     * @param ctx  此参数主要为了获取Context
     * @param url  完整URL
     * @param tag  请求标记
     */


    public void post(Context ctx, Map<String, Object> request, String url, final int tag, final OnHttpResponseListener listener) {
        // Form-encoded POST: forwards to the full post with isJson false.
        post(ctx, request, url, false, tag, listener);
    }

    /**
     * JSON POST: the full post's isJson branch reads the JSON text stored under the empty-string
     * key of request, so callers must put the whole body there.
     */
    public void postJson(Context ctx, Map<String, Object> request, String url, final int tag, final OnHttpResponseListener listener) {
        post(ctx, request, url, true, tag, listener);
    }

    /**
     * Form-encoded DELETE: forwards with isJson false.
     */
    public void delete(Context ctx, Map<String, Object> request, String url, final int tag, final OnHttpResponseListener listener) {
        delete(ctx, request, url, false, tag, listener);
    }

    /**
     * Forwards to puts with the caller's isJson choice unchanged.
     */
    public void put(Context ctx, Map<String, Object> request, String url, final boolean isJson, final int tag, final OnHttpResponseListener listener) {
        puts(ctx, request, url, isJson, tag, listener);
    }

    public void get(final Context ctx, final Map<String, Object> request, final String url, final int tag, final OnHttpResponseListener listener) {
        // Logged before sign is added, so this shows only the caller's own parameters.
        LogUtil.e("data", url + "====" + request.toString());
        // The JSON text is built before sign is added, so the encrypted value covers only the
        // caller's entries. The put below then writes sign into the caller's own map, so it is
        // sent as a query parameter too.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(request);
        try {
            request.put("sign", RsaUtils.encrypt(jsonObject.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Without a network, no task starts and the listener is called at once with code -1 and a
        // null exception.
        if (NetWorkUtil.isNetWorkEnable(ctx)) {
            mAsyncTask = new AsyncTask<Void, Void, Exception>() {

                // Stays "" unless getResponseJson returns, so a failed request ends in the code -2
                // branch of onPostExecute.
                String result = "";

                @Override
                protected Exception doInBackground(Void... params) {
                    // Returns null for an empty url, which the null check below turns into an
                    // Exception result.
                    client = getHttpClient(url);
                    if (isCancelled()) {
                        return null;
                    }
                    if (client == null) {
                        return new Exception("HttpManager.get  AsyncTask.doInBackground  client == null >> return;");
                    }

                    StringBuffer sb = new StringBuffer();
                    sb.append(url);
                    Set<?> set = request == null ? null : request.entrySet();


                    boolean isQ = true;
                    if (set != null) {
                        for (Map.Entry entry : (Set<Map.Entry>) set) {
                            sb.append(isQ ? "?" : "&").append(Uri.encode(StringUtil.trim((String) entry.getKey()))).append("=").append(Uri.encode(StringUtil.trim(entry.getValue())));
                            isQ = false;
                        }
                    }
                    try {
                        // A blocking call on the background thread. Non-2xx statuses come back as
                        // "", and I/O errors are returned below as the task's Exception.
                        result = getResponseJson(client, new Request.Builder()
                                .url(sb.toString())
                                .addHeader("loginClient", "android")
                                .addHeader("loginModel", StringUtil.getSystemModel())
                                .addHeader("Authorization", String.valueOf(sharedPreferencesHelper.getSharedPreference("token", ""))).build());

                    } catch (Exception e) {
                        // Returning the exception leaves result as "", so onPostExecute reports
                        // code -2 and passes this exception along.
                        return e;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Exception e) {
                    super.onPostExecute(e);
                    // A cancelled task never calls the listener.
                    if (isCancelled()) {
                        return;
                    }
                    // These three message endpoints get the decrypted text directly. They skip the
                    // Activity cast, the isDestroy check and the 401 handling, so they can be
                    // called with a non-Activity context.
                    if (url.indexOf(MyApplication.PORT + "message-provider/api/message/Message/read") != -1 || url.indexOf(MyApplication.PORT + "member-provider/api/JmUserMsg/addNoticeTimes") != -1 || url.indexOf(MyApplication.PORT + "message-provider/api/message/Message/unreadMessageNumber") != -1) {
                        // The literal text "null" counts as no data. In that case no callback
                        // happens at all, because the code -2 reply below is sent only for "".
                        if (result != null && !result.equals("") && !result.equals("null")) {
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                            try {
                                // The reply must be a JSON object with a "sign" string. Any
                                // decrypt or listener failure is only printed, and the listener is
                                // not called.
                                String getResult = RsaUtils.decrypt(jsonObject.getString("sign"));
                                LogUtil.e("datagetResult", getResult);
                                listener.onHttpResponse(tag, getResult, e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            if (result.equals("")) {
                                listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                            }
                        }
                        return;
                    }
                    // From here on ctx is cast to Activity, and a finished or destroyed screen
                    // gets no callback.
                    if (isDestroy((Activity) ctx)) {
                        return;

                    }
                    LogUtil.e("caicai", result + "====");
                    if (result != null && !result.equals("") && !result.equals("null")) {

                        com.alibaba.fastjson.JSONObject jsonObjectSIGN = JSON.parseObject(result);
                        try {
                            String getResult = RsaUtils.decrypt(jsonObjectSIGN.getString("sign"));
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(getResult);
                            LogUtil.e("datagetResult", getResult);
                            // A 401 inside the decrypted reply means the token is rejected. The
                            // token is cleared first so later requests send an empty Authorization
                            // header, and the listener still gets the reply before the screen is
                            // finished and the login events are posted.
                            if (jsonObject.getString("code").trim().equals("401")) {
                                sharedPreferencesHelper.put("token", "");
                                listener.onHttpResponse(tag, getResult, e);
                                AppManager.getInstance().finishActivity();
                                EventBus.getDefault().post(new MsgEvent("0"));
                                EventBus.getDefault().post(new MsgEvent(1));
                                // LoginActivtity.instance being non-null is taken to mean a login
                                // screen already exists, so a second one is not stacked.
                                if (LoginActivtity.instance == null) {
                                    Intent intent = new Intent();
                                    intent.setClass(ctx, LoginActivtity.class);
                                    ctx.startActivity(intent);
                                }
                            } else {
                                listener.onHttpResponse(tag, getResult, e);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // Only an empty result, meaning a failed or unsuccessful request, becomes
                        // code -2.
                        if (result.equals("")) {
                            listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                        }
                    }

                }

            }.execute();

        } else {
            // Same offline reply as the other verbs: code -1 and no exception.
            listener.onHttpResponse(tag, "{\"code\":-1,\"message\":\"请检查网络连接！\"}", null);
        }
    }

    /**
     * @param isJson 是否将 request参数转成application/json 形式提交
     */
    public void post(final Context context, final Map<String, Object> request, final String url, final boolean isJson, final int tag, final OnHttpResponseListener listener) {

        // Offline checks and the resulting code -1 reply work the same way as in get.
        if (NetWorkUtil.isNetWorkEnable(context)) {
            mAsyncTask = new AsyncTask<Void, Void, Exception>() {

                // Starts as "" so any failure before getResponseJson returns leads to the code -2
                // reply.
                String result = "";

                @Override
                protected Exception doInBackground(Void... params) {
                    try {
                        client = getHttpClient(url);
                        if (isCancelled()) {
                            return null;
                        }
                        if (client == null) {
                            return new Exception("HttpManager.post  AsyncTask.doInBackground  client == null >> return;");
                        }

                        RequestBody rb;
                        if (isJson) {
                            // JSON mode expects the body as JSON text under the "" key. For {"":
                            // "{\"a\":1}"} the sign is computed over {"a":1}, and the body sent is
                            // {"a":1,"sign":…}.
                            String str = request.get("").toString();
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                            jsonObject = JSON.parseObject(str);
                            jsonObject.put("sign", RsaUtils.encrypt(jsonObject.toJSONString()));
                            rb = RequestBody.create(TYPE_JSON, jsonObject.toString());
                        } else {

                            // Form mode signs the caller's entries, adds sign to the caller's map,
                            // then sends every entry, sign included, as a trimmed form field.
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(request);
                            try {
                                request.put("sign", RsaUtils.encrypt(jsonObject.toString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FormBody.Builder b = new FormBody.Builder();
                            Set<?> set = request == null ? null : request.entrySet();
                            if (set != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) set) {
                                    b.add(StringUtil.trim((String) entry.getKey()), StringUtil.trim(entry.getValue()));
                                }
                            }
                            rb = b.build();
                        }

                        // result is still "" at this point, so this logs only the url and the
                        // parameters.
                        LogUtil.e("data", url + "====" + request.toString() + "====" + result);
                        // The context is attached as the OkHttp request tag; the headers match
                        // those of get.
                        result = getResponseJson(client, new Request.Builder()
                                .tag(context)
                                .url(url).post(rb)
                                .addHeader("loginClient", "android")
                                .addHeader("loginModel", StringUtil.getSystemModel())
                                .addHeader("Authorization", String.valueOf(sharedPreferencesHelper.getSharedPreference("token", ""))).build());
                    } catch (Exception e) {
                        // Any failure in signing, body building or the call is logged and
                        // returned, so onPostExecute sees an empty result and reports code -2.
                        Log.e(TAG, "post  AsyncTask.doInBackground  try { " +
                                " result = getResponseJson(...} catch (Exception e) {\n" + e.getMessage());
                        return e;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Exception e) {
                    super.onPostExecute(e);

                    // The WeChat login and Taobao oauth endpoints get the decrypted reply without
                    // the destroyed-screen check or 401 handling, so they are answered even when
                    // context is not an Activity.
                    if (url.indexOf(MyApplication.PORT + "member-provider/api/appLogin/loginWeChart") != -1 || url.indexOf(MyApplication.PORT + "coupon-provider/api/taobao/oauth") != -1) {
                        if (result != null && !result.equals("") && !result.equals("null")) {
                            LogUtil.e("datagetResult", result);
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(result);
                            try {
                                String getResult = RsaUtils.decrypt(jsonObject.getString("sign"));
                                LogUtil.e("datagetResult", result);
                                listener.onHttpResponse(tag, getResult, e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } else {
                            if (result.equals("")) {
                                listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                            }
                        }
                        return;
                    }

                    // Other URLs need context to be an Activity, and nothing is delivered once it
                    // is finishing or destroyed.
                    if (isDestroy((Activity) context)) {
                        return;
                    }
                    if (result != null && !result.equals("") && !result.equals("null")) {

                        com.alibaba.fastjson.JSONObject jsonObjectSIGN = JSON.parseObject(result);
                        try {
                            String getResult = RsaUtils.decrypt(jsonObjectSIGN.getString("sign"));
                            LogUtil.e("datagetResult", getResult);
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(getResult);
                            // On 401 the token is cleared and the listener called first. Then,
                            // unlike get, the login screen opens before the events are posted and
                            // the activity is finished.
                            if (jsonObject.getString("code").trim().equals("401")) {
                                sharedPreferencesHelper.put("token", "");
                                listener.onHttpResponse(tag, getResult, e);
                                if (LoginActivtity.instance == null) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivtity.class);
                                    context.startActivity(intent);
                                }
                                EventBus.getDefault().post(new MsgEvent("0"));
                                EventBus.getDefault().post(new MsgEvent(1));
                                AppManager.getInstance().finishActivity();
                            } else {
                                listener.onHttpResponse(tag, getResult, e);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // The literal "null" reply gets no callback; only "" becomes code -2.
                        if (result.equals("")) {
                            listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                        }
                    }

                }

            }.execute();
        } else {
            listener.onHttpResponse(tag, "{\"code\":-1,\"message\":\"请检查网络连接！\"}", null);
        }
    }

    /**
     * @param isJson 是否将 request参数转成application/json 形式提交
     */
    public void delete(final Context context, final Map<String, Object> request, final String url, final boolean isJson, final int tag, final OnHttpResponseListener listener) {
        // Same flow as post, but with a DELETE that carries a body.
        if (NetWorkUtil.isNetWorkEnable(context)) {
            mAsyncTask = new AsyncTask<Void, Void, Exception>() {

                // Starting at "" means that if doInBackground fails before getResponseJson
                // returns, onPostExecute still reaches the -2 branch and calls the listener.
                String result = "";

                @Override
                protected Exception doInBackground(Void... params) {
                    try {
                        client = getHttpClient(url);
                        if (isCancelled()) {
                            return null;
                        }
                        if (client == null) {
                            return new Exception("HttpManager.post  AsyncTask.doInBackground  client == null >> return;");
                        }

                        RequestBody rb;
                        if (isJson) {
                            // JSON mode serializes the whole map as the body, with no sign entry
                            // added.
                            String json = com.alibaba.fastjson.JSON.toJSONString(request);
                            rb = RequestBody.create(TYPE_JSON, json);
                        } else {
                            // Form mode adds the signature to the caller's map and sends all
                            // entries as trimmed form fields, as post does.
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(request);
                            try {
                                request.put("sign", RsaUtils.encrypt(jsonObject.toString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FormBody.Builder b = new FormBody.Builder();
                            Set<?> set = request == null ? null : request.entrySet();
                            if (set != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) set) {
                                    b.add(StringUtil.trim((String) entry.getKey()), StringUtil.trim(entry.getValue()));
                                }
                            }
                            rb = b.build();
                        }

                        LogUtil.e("data", url + "====" + request.toString() + "====" + result);
                        // OkHttp's delete(rb) sends the body with the DELETE method; the headers
                        // match post.
                        result = getResponseJson(client, new Request.Builder().url(url)
                                .tag(context).delete(rb)
                                .addHeader("loginClient", "android")
                                .addHeader("loginModel", StringUtil.getSystemModel())
                                .addHeader("Authorization", String.valueOf(sharedPreferencesHelper.getSharedPreference("token", ""))).build());
                    } catch (Exception e) {
                        Log.e(TAG, "post  AsyncTask.doInBackground  try { " +
                                " result = getResponseJson(...} catch (Exception e) {\n" + e.getMessage());
                        return e;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Exception e) {
                    super.onPostExecute(e);
                    // Cancelled tasks stop here, before the Activity cast below.
                    if (isCancelled()) {
                        return;
                    }
                    if (isDestroy((Activity) context)) {
                        return;
                    }
                    // Decrypt-then-dispatch, with the same 401 handling and order as post.
                    if (result != null && !result.equals("") && !result.equals("null")) {

                        com.alibaba.fastjson.JSONObject jsonObjectSIGN = JSON.parseObject(result);
                        try {
                            String getResult = RsaUtils.decrypt(jsonObjectSIGN.getString("sign"));
                            LogUtil.e("datagetResult", getResult);
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(getResult);
                            if (jsonObject.getString("code").trim().equals("401")) {
                                sharedPreferencesHelper.put("token", "");
                                listener.onHttpResponse(tag, getResult, e);
                                if (LoginActivtity.instance == null) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivtity.class);
                                    context.startActivity(intent);
                                }
                                EventBus.getDefault().post(new MsgEvent("0"));
                                EventBus.getDefault().post(new MsgEvent(1));
                                AppManager.getInstance().finishActivity();
                            } else {
                                listener.onHttpResponse(tag, getResult, e);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // Comparing from the constant side also copes with a null result, which
                        // then gets no callback.
                        if ("".equals(result)) {
                            listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                        }
                    }

                }

            }.execute();
        } else {
            listener.onHttpResponse(tag, "{\"code\":-1,\"message\":\"请检查网络连接！\"}", null);
        }
    }

    /**
     * @param isJson 是否将 request参数转成application/json 形式提交
     */
    public void puts(final Context context, final Map<String, Object> request, final String url, final boolean isJson, final int tag, final OnHttpResponseListener listener) {
        // PUT requests; no endpoint here skips the Activity check.
        if (NetWorkUtil.isNetWorkEnable(context)) {
            mAsyncTask = new AsyncTask<Void, Void, Exception>() {

                // Starts at "" as in delete. A failed request leaves it "", and onPostExecute
                // then reports code -2 to the listener.
                String result = "";

                @Override
                protected Exception doInBackground(Void... params) {
                    try {
                        client = getHttpClient(url);
                        if (isCancelled()) {
                            return null;
                        }
                        if (client == null) {
                            return new Exception("HttpManager.post  AsyncTask.doInBackground  client == null >> return;");
                        }

                        // Starts as null. If the JSON branch fails, the catch leaves it null,
                        // OkHttp then refuses a PUT with no body, the outer catch returns that
                        // exception, and the listener gets code -2.
                        RequestBody rb = null;

                        if (!isJson) {
                            // Form mode: sign is computed over the original entries, then added to
                            // the caller's map and sent as a field like the others.
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(request);
                            try {
                                request.put("sign", RsaUtils.encrypt(jsonObject.toString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            FormBody.Builder b = new FormBody.Builder();


                            Set<?> set = request == null ? null : request.entrySet();
                            if (set != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) set) {
                                    b.add(StringUtil.trim((String) entry.getKey()), StringUtil.trim(entry.getValue()));
                                }
                            }
                            rb = b.build();
                        } else {
                            try {
                                String json = com.alibaba.fastjson.JSON.toJSONString(request);
                                // This branch goes through org.json rather than fastjson to add
                                // sign. The signed text is the serialized map, so the body is the
                                // caller's map plus sign.
                                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                                jsonObject.put("sign", RsaUtils.encrypt(jsonObject.toString()));
                                LogUtil.e("data", jsonObject.toString());
                                rb = RequestBody.create(TYPE_JSON, jsonObject.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // This request sends only the loginClient and Authorization headers.
                        result = getResponseJson(client, new Request.Builder().url(url)
                                .tag(context)
                                .put(rb)
                                .addHeader("loginClient", "android")
                                .addHeader("Authorization", String.valueOf(sharedPreferencesHelper.getSharedPreference("token", ""))).build());
                    } catch (Exception e) {
                        return e;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Exception e) {
                    super.onPostExecute(e);
                    if (isCancelled()) {
                        return;
                    }
                    if (isDestroy((Activity) context)) {
                        return;
                    }
                    // Replies are handled as in post: decrypt sign, and on 401 clear the token,
                    // open login if needed, finish the activity and post the events.
                    if (result != null && !result.equals("") && !result.equals("null")) {
                        com.alibaba.fastjson.JSONObject jsonObjectSIGN = JSON.parseObject(result);
                        try {
                            String getResult = RsaUtils.decrypt(jsonObjectSIGN.getString("sign"));
                            LogUtil.e("datagetResult", getResult);
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(getResult);
                            if (jsonObject.getString("code").trim().equals("401")) {
                                sharedPreferencesHelper.put("token", "");
                                listener.onHttpResponse(tag, getResult, e);
                                if (LoginActivtity.instance == null) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivtity.class);
                                    context.startActivity(intent);
                                }
                                AppManager.getInstance().finishActivity();
                                EventBus.getDefault().post(new MsgEvent("0"));
                                EventBus.getDefault().post(new MsgEvent(1));
                            } else {
                                listener.onHttpResponse(tag, getResult, e);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        if ("".equals(result)) {
                            listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                        }
                    }

                }

            }.execute();
        } else {
            listener.onHttpResponse(tag, "{\"code\":-1,\"message\":\"请检查网络连接！\"}", null);
        }
    }


    /**
     * POST whose form mode is multipart, so a local file named by path can be uploaded beside the
     * fields.
     */
    public void post(final Context context, final Map<String, Object> request, final String url, final boolean isJson, final int tag, final String path, final OnHttpResponseListener listener) {
        if (NetWorkUtil.isNetWorkEnable(context)) {
            mAsyncTask = new AsyncTask<Void, Void, Exception>() {

                String result = "";

                @Override
                protected Exception doInBackground(Void... params) {
                    try {
                        client = getHttpClient(url);
                        if (isCancelled()) {
                            return null;
                        }
                        if (client == null) {
                            return new Exception("HttpManager.post  AsyncTask.doInBackground  client == null >> return;");
                        }

                        RequestBody rb;
                        // In JSON mode the map is sent as is, with no sign, and path is not used.
                        if (isJson) {
                            String json = com.alibaba.fastjson.JSON.toJSONString(request);
                            rb = RequestBody.create(TYPE_JSON, json);
                        } else {
                            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject(request);
                            try {
                                request.put("sign", RsaUtils.encrypt(jsonObject.toString()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Multipart form: each map entry, sign included, becomes a trimmed
                            // text part.
                            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);


                            Set<?> set = request == null ? null : request.entrySet();
                            if (set != null) {
                                for (Map.Entry entry : (Set<Map.Entry>) set) {
                                    b.addFormDataPart(StringUtil.trim((String) entry.getKey()), StringUtil.trim(entry.getValue()));
                                }
                            }
                            // A non-empty path adds the file as the "avatar" part, with the full
                            // path as its filename and image/png as its type. A null path throws
                            // here, and the outer catch turns that into the code -2 reply.
                            if (!path.isEmpty()) {
                                File file = new File(path);
                                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                                b.addFormDataPart("avatar", path, fileBody);
                            }
                            rb = b.build();
                        }
                        // The Authorization header is sent only when a token is stored. With no
                        // token the request goes out without that header at all, rather than with
                        // an empty value.
                        if (!sharedPreferencesHelper.getSharedPreference("token", "").equals("")) {
                            result = getResponseJson(client, new Request.Builder().url(url)
                                    .tag(context)
                                    .post(rb)
                                    .addHeader("loginClient", "android")
                                    .addHeader("loginModel", StringUtil.getSystemModel())
                                    .addHeader("Authorization", String.valueOf(sharedPreferencesHelper.getSharedPreference("token", ""))).build());
                        } else {
                            result = getResponseJson(client, new Request.Builder().url(url)
                                    .tag(context)
                                    .post(rb)
                                    .addHeader("loginClient", "android")
                                    .addHeader("loginModel", StringUtil.getSystemModel())
                                    .build());
                        }
                    } catch (Exception e) {
                        return e;
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(Exception e) {
                    super.onPostExecute(e);
                    if (isCancelled()) {
                        return;
                    }
                    if (isDestroy((Activity) context)) {
                        return;
                    }
                    // The reply is handled as in post: decrypt sign, pass it on, and run the 401
                    // sequence when the decrypted code is 401.
                    if (result != null && !result.equals("") && !result.equals("null")) {
                        JSONObject jsonObjectSIGN = JSON.parseObject(result);
                        try {
                            String getResult = RsaUtils.decrypt(jsonObjectSIGN.getString("sign"));
                            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(getResult);
                            LogUtil.e("datagetResult", getResult);
                            if (jsonObject.getString("code").trim().equals("401")) {
                                sharedPreferencesHelper.put("token", "");
                                listener.onHttpResponse(tag, getResult, e);
                                if (LoginActivtity.instance == null) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, LoginActivtity.class);
                                    context.startActivity(intent);
                                }
                                EventBus.getDefault().post(new MsgEvent("0"));
                                EventBus.getDefault().post(new MsgEvent(1));
                                AppManager.getInstance().finishActivity();
                            } else {
                                listener.onHttpResponse(tag, getResult, e);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    } else {
                        // Only an empty result, from a failed call or non-2xx status, produces
                        // code -2.
                        if (result.equals("")) {
                            listener.onHttpResponse(tag, "{\"code\":-2,\"message\":\"数据请求失败！\"}", e);
                        }
                    }

                }

            }.execute();
        } else {
            // Offline: code -1 with no exception, and no task is started.
            listener.onHttpResponse(tag, "{\"code\":-1,\"message\":\"请检查网络连接！\"}", null);
        }
    }


    /**
     * @param url 请求地址信息
     * @return 网络请求客户端
     */
    private OkHttpClient getHttpClient(String url) {
        // An empty url yields null, which each task turns into a "client == null" Exception and so
        // into the code -2 reply.
        if (StringUtil.isEmpty(url)) {
            return null;
        }
        // A new client is built for every request, with a 30 s connect timeout and 20 s write and
        // read timeouts. Each has its own cookie jar, but all jars use the same preferences file,
        // so cookies persist across requests.
        return new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS)
                .cookieJar(new CookieJar() {

                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Keeps only name and value per cookie, in arrival order. Domain, path and
                        // expiry are not stored.
                        Map<String, String> map = new LinkedHashMap<String, String>();
                        if (cookies != null) {
                            for (Cookie cookie : cookies) {
                                if (cookie == null || cookie.name() == null || cookie.value() == null) {
                                    continue;
                                }
                                map.put(cookie.name(), StringUtil.get(cookie.value()));
                            }
                        }
                        // The map replaces whatever was stored for this host, so any earlier
                        // cookie not repeated in this response is dropped.
                        saveCookie(url == null ? null : url.host(), JSON.toJSONString(map));
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        String host = url == null ? null : url.host();
                        // The stored JSON for the request host is read back into a name-to-value
                        // map; a null host gives no cookies.
                        Map<String, String> map = host == null ? null : JSON.parseObject(getCookie(host), HashMap.class);
                        List<Cookie> cookis = new ArrayList<Cookie>();
                        Set<?> set = map == null ? null : map.entrySet();
                        if (set != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) set) {
                                if (entry == null || entry.getKey() == null || entry.getValue() == null) {
                                    continue;
                                }
                                // Each cookie is rebuilt for the request host, with the builder's
                                // defaults for path and expiry.
                                cookis.add(new Cookie.Builder().domain(host).name((String) entry.getKey()).value((String) entry.getValue()).build());
                            }
                        }
                        return cookis;
                    }
                }).build();
    }

    /**
     * Reads through the static context, so the singleton must already exist. A null domain gives
     * "".
     */
    public String getCookie(String domain) {
        return domain == null ? ""
                : context.getSharedPreferences(KEY_COOKIE, Context.MODE_PRIVATE).getString(domain, "");
    }

    /**
     * The old entry is removed before the new JSON is written. commit() writes synchronously,
     * which here happens on the request's background thread.
     */
    public void saveCookie(String domain, String cookies) {
        if (domain == null) {
            return;
        }
        context.getSharedPreferences(KEY_COOKIE, Context.MODE_PRIVATE).edit()
                .remove(domain).putString(domain, cookies).commit();
    }

    /**
     * Runs the call synchronously on the current thread, so it must only be used from
     * doInBackground. Network errors propagate to the task as an exception.
     */
    private String getResponseJson(OkHttpClient client, final Request request) throws Exception {
        if (client == null || request == null) {
            return null;
        }
        Call c = client.newCall(request);
        Response r = c.execute();
        // A 2xx reply returns its trimmed body, so "  {…}\n" becomes "{…}". Any other status
        // returns "", which the tasks report as code -2.
        return r.isSuccessful() ? r.body().string().trim() : "";
    }

}
