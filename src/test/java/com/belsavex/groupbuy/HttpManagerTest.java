/*
 * Exercises the app's HTTP helpers under Robolectric against the stub server started in setUp. It
 * covers a signed GET whose reply is decrypted, a DELETE and a PUT sent to a closed port, and a
 * request sent with an expired token. Each request takes a callback lambda that writes into a
 * one-element array. The test then blocks in AppDriver.waitFor until that slot is filled.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.LoginActivtity;
import com.belsavex.groupbuy.Activity.XieyiActivity;
import com.belsavex.groupbuy.Application.MyApplication;
import com.belsavex.groupbuy.HttpMessage.HttpRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** The HTTP layer's rules: signed requests and RSA replies, and the 401 reply. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    /**
     * Serves as the context passed to the request helpers, and as the activity whose started
     * intents the 401 test inspects.
     */
    private XieyiActivity activity;

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
        activity = Robolectric.buildActivity(XieyiActivity.class, new Intent().putExtra("id", "2")).setup().get();
    }

    @Test
    public void signedRequestReachesServerAndMultiBlockReplyDecrypts() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("id", "3");
        // A one-element array lets the lambda store its result, since a lambda may only capture
        // effectively final locals.
        String[] reply = new String[1];
        HttpRequest.translateget(activity, params, MyApplication.PORT + "auth-provider/api/ArticleApi/AppArticleDetail", 7,
                (code, s, e) -> reply[0] = code + s);
        AppDriver.waitFor(() -> reply[0] != null);
        // The request code 7 comes back as the callback's code and is prepended to the body.
        // substring(1) strips it only because the code is a single digit.
        assertTrue(reply[0].startsWith("7"));
        JSONObject json = JSON.parseObject(reply[0].substring(1));
        assertEquals("200", json.getString("code"));
        assertEquals("隐私政策", json.getJSONObject("data").getString("articleTitle"));
        // The helper adds the signature to the caller's own map, so the key is visible here after
        // the call.
        assertTrue(params.containsKey("sign"));
    }

    @Test
    public void failedDeleteAndPutStillReachTheirListeners() throws Exception {
        String[] reply = new String[2];
        // Nothing listens on port 1 of the loopback address, so the connection fails. Both
        // listeners must still be called with a JSON body whose code is "-2".
        HttpRequest.registerdelete(activity, new HashMap<>(), "http://127.0.0.1:1/gone", 1, (code, s, e) -> reply[0] = s);
        HttpRequest.registerput(activity, new HashMap<>(), "http://127.0.0.1:1/gone", false, 1, (code, s, e) -> reply[1] = s);
        AppDriver.waitFor(() -> reply[0] != null && reply[1] != null);
        assertEquals("-2", JSON.parseObject(reply[0]).getString("code"));
        assertEquals("-2", JSON.parseObject(reply[1]).getString("code"));
    }

    @Test
    public void reply401ClearsTokenAndOpensLogin() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0);
        // commit() writes synchronously, so the expired token is stored before upload_location
        // reads it.
        prefs.edit().putString("token", "expired").commit();
        activity.upload_location("北京市东城区", "110101");
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so the loop skips any other
        // started screens until the login screen appears.
        AppDriver.waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(LoginActivtity.class.getName()));
        // The null default would show a removed key; the reply must instead leave the token set to
        // an empty string.
        assertEquals("", prefs.getString("token", null));
    }
}
