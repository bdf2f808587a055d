/*
 * Checks what the app does when a push notification is opened. Each message goes straight to
 * PushMessageReceiver as a notification-opened Intent, and its extras carry a JSON body whose type
 * decides the next screen. The TYPES table pairs each type with the screen expected to start and
 * one extra to check on it. A second part checks the stub server's message records after an open,
 * type 12 switching the main screen's tab, and MyReceiver saving a registration id.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.MainScreenTest.drive;
import static com.belsavex.groupbuy.MainScreenTest.next;
import static com.belsavex.groupbuy.MainScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belsavex.groupbuy.Activity.Cash_couponActivity;
import com.belsavex.groupbuy.Activity.Cumulative_detailsActivity;
import com.belsavex.groupbuy.Activity.Cumulative_totalrevenueActivity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.IncomeDetailsActivity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.StartActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.WithdrawalamoutActivity;
import com.belsavex.groupbuy.Activity.aftersale.AfterSaleActivity;
import com.belsavex.groupbuy.Activity.logistics.LogisticsOneActivity;
import com.belsavex.groupbuy.Activity.order.OrderDetailStateActivity;
import com.belsavex.groupbuy.Activity.setup.FeedBackListActivity;
import com.belsavex.groupbuy.Fragment.MyFragment;
import com.belsavex.groupbuy.Util.MyReceiver;
import com.belsavex.groupbuy.Util.PushMessageReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import server.StubServer;

/** Push messages: a tapped notification of each type opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class MainPushTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Runs MainScreenTest's own setup before fetching the stub server and logging in user
        // 1001, so both classes begin the same way.
        new MainScreenTest().setUp();
        server = AppDriver.server();
        AppDriver.login(1001);
    }

    static void push(String extras) {
        // Calls the receiver directly rather than going through the push library, with the action
        // and extras a tapped notification carries; the title is fixed and only the JSON under
        // EXTRA_EXTRA changes between calls.
        new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "聚米团购")
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
    }

    private static final String ORDER = "JM202701050001";
    /**
     * KEFU is only the path part that the url for types 28 and 29 must contain; the rest of those
     * urls is not checked.
     */
    private static final String KEFU = "/index/message/cwap_chat_datail.html?isformal=";

    /** type, screen, extra key, the extra's expected value (a "…" prefix: contains). */
    private static final Object[][] TYPES = {
            {"-1", WebviewActivity.class, "url", "/Goods/GoodDetail/3001"},
            {"1", OrderDetailStateActivity.class, "ordernum", ORDER}, {"2", OrderDetailStateActivity.class, "ordernum", ORDER},
            {"3", OrderDetailStateActivity.class, "ordernum", ORDER}, {"6", OrderDetailStateActivity.class, "ordernum", ORDER},
            {"23", OrderDetailStateActivity.class, "ordernum", ORDER}, {"25", OrderDetailStateActivity.class, "ordernum", ORDER},
            {"4", LogisticsOneActivity.class, "order", ORDER}, {"5", LogisticsOneActivity.class, "order", ORDER},
            {"7", LogisticsOneActivity.class, "order", ORDER}, {"10", LogisticsOneActivity.class, "order", ORDER},
            {"8", AfterSaleActivity.class, null, null}, {"9", AfterSaleActivity.class, null, null},
            {"11", Customer_managementActivity.class, null, null}, {"13", Customer_managementActivity.class, null, null},
            {"14", Cumulative_totalrevenueActivity.class, null, null}, {"15", Cumulative_detailsActivity.class, "type", ""},
            {"16", IncomeDetailsActivity.class, "status", "已失效"}, {"17", FeedBackListActivity.class, null, null},
            {"18", WithdrawalamoutActivity.class, "type", "0"}, {"19", WithdrawalamoutActivity.class, "type", "0"},
            {"20", WithdrawalamoutActivity.class, "type", "0"}, {"21", WithdrawalamoutActivity.class, "type", "1"},
            {"22", WithdrawalamoutActivity.class, "type", "1"},
            {"26", Cash_couponActivity.class, null, null}, {"27", Cash_couponActivity.class, null, null},
            {"28", WebviewActivity.class, "url", "…" + KEFU}, {"29", WebviewActivity.class, "url", "…" + KEFU},
            {"30", WebviewActivity.class, "url", "/Goods/GoodDetail/2001"},
    };

    @Test
    public void eachPushTypeOpensItsScreen() throws Exception {
        MainActivity main = MainScreenTest.start(new Intent());
        for (Object[] t : TYPES) {
            // Every message carries the same order, goodsId and spuId, so the type alone picks the
            // screen: type -1 is expected to build its url from spuId 3001 and type 30 from
            // goodsId 2001. messageId is empty here.
            push("{\"type\":\"" + t[0] + "\",\"order\":\"" + ORDER + "\",\"goodsId\":\"2001\",\"spuId\":\"3001\",\"messageId\":\"\"}");
            String type = "type " + t[0];
            Intent opened;
            try {
                // next fails with an AssertionError when nothing starts; it is rethrown with the
                // type so the report names the type that opened nothing.
                opened = next(main);
            } catch (AssertionError e) {
                throw new AssertionError(type + " opened nothing");
            }
            assertEquals(type, ((Class<?>) t[1]).getName(), opened.getComponent().getClassName());
            if (t[2] != null) {
                String want = (String) t[3];
                String got = opened.getStringExtra((String) t[2]);
                // An expected value starting with "…" is a contains check on the rest, e.g. "…" +
                // KEFU passes for any url holding that path; otherwise the extra must equal it
                // exactly. A missing extra fails the test either way.
                assertTrue(type + ": " + got, want.startsWith("…") ? got.contains(want.substring(1)) : want.equals(got));
            }
        }

        // A "-1" message with no goods brings the app forward and counts through addNoticeTimes; other types mark it read.
        push("{\"type\":\"-1\",\"spuId\":\"\",\"messageId\":\"9002\"}");
        // With spuId empty, type -1 is expected to start StartActivity rather than
        // WebviewActivity.
        assertEquals(StartActivity.class.getName(), next(main).getComponent().getClassName());
        // drive is given a condition on the stub server's record for message 9002, whose
        // noticeTimes has to reach exactly 1.
        drive(() -> server.find("messages", "messageId", "9002").getIntValue("noticeTimes") == 1);
        push("{\"type\":\"4\",\"order\":\"" + ORDER + "\",\"messageId\":\"9005\"}");
        assertEquals(LogisticsOneActivity.class.getName(), next(main).getComponent().getClassName());
        // For type 4 the record of message 9005 instead has messageOpen set to "1".
        drive(() -> "1".equals(server.find("messages", "messageId", "9005").getString("messageOpen")));

        // Type 12 opens the 我的 tab.
        push("{\"type\":\"12\",\"messageId\":\"\"}");
        // Type 12 starts no activity, so the check is on the fragment the main screen shows rather
        // than on next.
        drive(() -> shown(main) instanceof MyFragment);

        // A registration-id broadcast goes to MyReceiver, which must store the id in the
        // "jumigroup" preferences under "registration"; the "" default makes a missing entry fail
        // the comparison.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "1a0018970a8b2c"));
        assertEquals("1a0018970a8b2c", RuntimeEnvironment.getApplication().getSharedPreferences("jumigroup", 0).getString("registration", ""));
    }
}
