/*
 * Robolectric tests for the message centre, the typed message lists and tapping a notification,
 * run against a StubServer whose messages table the tests read and edit directly. Each test moves
 * from screen to screen by building the next activity from the Intent the previous one started. It
 * checks the shown rows and counts as well as the server records, above all a message's
 * messageOpen flag. The looper and list helpers come from MainScreenTest, whose setUp also
 * installs the H5 bundle before the user 1001 is signed in.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.MainScreenTest.dialogWith;
import static com.belsavex.groupbuy.MainScreenTest.drive;
import static com.belsavex.groupbuy.MainScreenTest.next;
import static com.belsavex.groupbuy.MainScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;
import android.widget.TextView;

import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.MymessageActivity;
import com.belsavex.groupbuy.Activity.SeeMessageActivity;
import com.belsavex.groupbuy.Activity.WuliuActivity;
import com.belsavex.groupbuy.Activity.logistics.LogisticsOneActivity;
import com.belsavex.groupbuy.Activity.order.OrderDetailStateActivity;
import com.belsavex.groupbuy.Fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Messages and push messages: the list shows the stand-in's messages and each opens what it points to. */
@RunWith(RobolectricTestRunner.class)
public class MainMessagesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // MainScreenTest.setUp copies the H5 bundle into the files directory and stores its
        // version. The throwaway instance's own server field is not used; the server is fetched
        // again on the next line.
        new MainScreenTest().setUp();
        server = AppDriver.server();
        AppDriver.login(1001);
    }

    /**
     * Finds the message record by its id and returns its messageOpen field. The tests read "1" as
     * read and "0" as unread.
     */
    private String open(String messageId) {
        return server.find("messages", "messageId", messageId).getString("messageOpen");
    }

    /**
     * Asks the adapter for a fresh row view instead of reading the ListView's children, so the row
     * exists even when the list has not laid it out. A click on a view inside it still reaches the
     * adapter's own listener.
     */
    private View row(ListView list, int i) {
        return inner(list).getView(i, null, list);
    }

    /**
     * A ListView with header or footer views returns a WrapperListAdapter, and unwrapping gives
     * the app's adapter, whose count has no header rows. While no adapter is set, this returns
     * null, which is why every drive condition checks for null before calling getCount.
     */
    static ListAdapter inner(ListView list) {
        ListAdapter a = list.getAdapter();
        return a instanceof WrapperListAdapter ? ((WrapperListAdapter) a).getWrappedAdapter() : a;
    }

    @Test
    public void messageCentreListsMessagesOpensTheirScreensAndReadsAll() throws Exception {
        MainActivity main = MainScreenTest.start(new Intent());
        MainScreenTest.tab(main, 3);
        shown(main).getView().findViewById(R.id.but_mymessage).performClick();
        Intent centre = next(main);
        assertEquals(MymessageActivity.class.getName(), centre.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MymessageActivity.class, centre).setup().get();
        // The badges fill in from a server reply, so the test drives the looper until the system
        // count reads 2. After that the money count is already set to 1. An activity count of zero
        // hides its badge entirely.
        drive(() -> "2".equals(((TextView) mine.findViewById(R.id.num_system)).getText().toString()));
        assertEquals("1", ((TextView) mine.findViewById(R.id.num_money)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.num_activity).getVisibility());

        mine.findViewById(R.id.rl_system).performClick();
        Intent system = next(mine);
        assertEquals("system", system.getStringExtra("type"));
        SeeMessageActivity see = Robolectric.buildActivity(SeeMessageActivity.class, system).setup().get();
        ListView list = see.findViewById(R.id.list_seemessage);
        // The system list loads asynchronously; three rows are the system messages the StubServer
        // holds for user 1001.
        drive(() -> inner(list) != null && inner(list).getCount() == 3);
        assertEquals("您的订单JM202701050001已发货，请注意查收", ((TextView) row(list, 0).findViewById(R.id.messageContent)).getText().toString());

        row(list, 0).findViewById(R.id.see_message).performClick();
        Intent order = next(see);
        assertEquals(OrderDetailStateActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("JM202701050001", order.getStringExtra("ordernum"));
        // Opening message 9001 from its row also marks it read on the server, which turns
        // messageOpen to "1".
        assertEquals("1", open("9001"));

        row(list, 2).findViewById(R.id.see_message).performClick();
        Intent chat = next(see);
        // The third row links to customer service: it starts WebviewActivity in toKeFu mode, and
        // the url carries the signed-in user's id as visiter_id.
        assertEquals("toKeFu", chat.getStringExtra("type"));
        assertTrue(chat.getStringExtra("url").contains("visiter_id=1001"));

        // Message 9001 is set back to unread so that the read-all can be seen to change it.
        // Message 9007 must still be unread afterwards, which shows that the clear does not touch
        // every record in the table.
        server.find("messages", "messageId", "9001").put("messageOpen", "0");
        see.findViewById(R.id.sh_message).performClick();
        dialogWith("确认要清除全部未读消息吗？").findViewById(R.id.but_true).performClick();
        drive(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", open("9001"));
        assertEquals("0", open("9007"));
    }

    @Test
    public void logisticsMessageOfTypeTenOpensItsOrdersParcels() throws Exception {
        // Message 9005 becomes a type 10 logistics link for this test only. The finally block puts
        // back the type 4 link, so the shared data is unchanged for later tests.
        server.find("messages", "messageId", "9005").put("link", "{\"type\":\"10\",\"order\":\"JM202701050001\"}");
        try {
            WuliuActivity wuliu = Robolectric.buildActivity(WuliuActivity.class, new Intent().putExtra("type", "logistics")).setup().get();
            ListView list = wuliu.findViewById(R.id.list_seemessage);
            drive(() -> inner(list) != null && inner(list).getCount() == 1);
            row(list, 0).findViewById(R.id.see_message).performClick();
            Intent parcels = next(wuliu);
            assertEquals(LogisticsOneActivity.class.getName(), parcels.getComponent().getClassName());
            assertEquals("JM202701050001", parcels.getStringExtra("order"));
            // The same message, opened through SeeMessageActivity with type logistics, must lead
            // to the same order as in WuliuActivity.
            SeeMessageActivity see = Robolectric.buildActivity(SeeMessageActivity.class, new Intent().putExtra("type", "logistics")).setup().get();
            ListView seen = see.findViewById(R.id.list_seemessage);
            drive(() -> inner(seen) != null && inner(seen).getCount() == 1);
            row(seen, 0).findViewById(R.id.see_message).performClick();
            assertEquals("JM202701050001", next(see).getStringExtra("order"));
        } finally {
            server.find("messages", "messageId", "9005").put("link", "{\"type\":\"4\",\"order\":\"JM202701050001\"}");
        }
    }

    @Test
    public void tappedNotificationOpensMainOnMineAndMarksItRead() throws Exception {
        // The extra holds the notification JSON as it arrives from the push channel. Its n_extras
        // field is itself a JSON string, escaped once more, carrying the message type 14 and
        // messageId 9004.
        Intent tap = new Intent().putExtra("JMessageExtra", "{\"msg_id\":\"58546\",\"rom_type\":0,\"n_title\":\"收益到账\",\"n_content\":\"您有一笔推广收益\","
                + "\"n_extras\":\"{\\\"type\\\":\\\"14\\\",\\\"messageId\\\":\\\"9004\\\"}\"}");
        MainActivity main = MainScreenTest.start(tap);
        assertTrue(shown(main) instanceof MyFragment);
        // Marking the message read goes through a server call, so the test drives the looper until
        // message 9004's messageOpen turns to "1".
        drive(() -> "1".equals(open("9004")));
    }
}
