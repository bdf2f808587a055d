/*
 * Provides the shared UI helpers for Robolectric tests and tests the customer dashboard, customer
 * search and the agent upgrade. The static helpers are imported by other tests as well. They idle
 * the main looper so debounced taps and toasts settle, and they read lists through their adapters,
 * leaving out header and footer views. Each test logs in a fixture user, opens the customer
 * screens from the 我的 tab or directly, and compares counts and row texts with the stub server's
 * data. tearDown forgets the sales a test makes through ShopCartPayTest's helpers.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsavex.groupbuy.Activity.Customer_management1Activity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.Customer_searchActivity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.MyshopownerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** Customers and their search, applying for agent. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // Removes the paid order made by customerPaysForTwoGoodsFromTheCart, so customer and
        // commission counts in other tests are not changed by it.
        ShopCartPayTest.forgetSales(server);
    }

    static String toast() {
        // The toast text is read first; then three seconds of idling let the toast's delayed work
        // run before the next step.
        String t = ShadowToast.getTextOfLatestToast();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return t;
    }

    /** Opens the tab 我的 of the main screen and taps one of its buttons. */
    static Intent fromMyTab(int button) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Finds the label of the 我的 tab; the label itself may carry no click listener.
        View tab = find(main.getWindow().getDecorView(), "我的");
        // Climbs to the nearest ancestor with a click listener, which is the tab's clickable
        // container.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        main.findViewById(button).performClick();
        // Returns the intent the button started, or null when it started none.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    static View find(View v, String text) {
        // A depth-first search returns the first view in child order whose text equals the given
        // string; contentEquals compares any CharSequence, styled text included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a view as a person would: after the previous tap's debounce has run out. */
    static void click(View v) {
        // Two seconds of idling let the previous tap's debounce expire, so this tap is not
        // swallowed.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        assertNotNull(intent);
        // Checks the intent targets the expected class before building the activity with it, so a
        // wrong screen fails here.
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Intent next(Activity a) {
        // Each started intent is returned once; a second call gives the next one or null.
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int rows(ListView list) {
        // Counts data rows only. For example, 10 customers plus a load-more footer give an adapter
        // count of 11 and 10 rows. It gives 0 while no adapter is set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount();
    }

    /** The names of a customer list's rows, as the list's adapter holds them. */
    static java.util.List<Object> names(ListView list) {
        java.util.List<Object> names = new java.util.ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            // Positions are offset by the header count. Each row item is a map whose "name" entry
            // is collected.
            names.add(((java.util.Map<?, ?>) list.getItemAtPosition(list.getHeaderViewsCount() + i)).get("name"));
        }
        return names;
    }

    /** The text of one view on each row of a list, as the list's adapter draws it. */
    static java.util.List<String> rowTexts(ListView list, int id) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < rows(list); i++) {
            // getView with no convertView builds a new row, so off-screen rows are read as well.
            View row = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Taps the load-more footer of a LoadMoreListViewContainer's list. */
    static void loadMore(ListView list) {
        HeaderViewListAdapter a = (HeaderViewListAdapter) list.getAdapter();
        // Assumes the load-more footer is the adapter's last item; clicking its view asks for the
        // next page.
        a.getView(a.getCount() - 1, null, list).performClick();
    }

    @Test
    public void customerDashboardListsSearchAndDetail() throws Exception {
        // Makes a paid order first, so the dashboard and a customer's commissions include it.
        TeamStoreTest.customerPaysForTwoGoodsFromTheCart(server);
        AppDriver.login(1002);
        Customer_managementActivity dash = open(Customer_managementActivity.class, fromMyTab(R.id.but_customer));
        AppDriver.waitFor(() -> text(dash, R.id.text_all).equals("14"));
        assertEquals("7", text(dash, R.id.text_zc));
        assertEquals("4", text(dash, R.id.text_tg));
        assertEquals("2", text(dash, R.id.text_dl));
        assertEquals("2", text(dash, R.id.today_text_all));
        assertEquals("5", text(dash, R.id.sevenDay_text_all));
        assertEquals("9", text(dash, R.id.thirtyDay_text_all));
        click(dash.findViewById(R.id.visible_team));
        // The visibility toggle masks the totals as ****; a second tap shows them again.
        assertEquals("****", text(dash, R.id.text_all));
        click(dash.findViewById(R.id.visible_team));
        assertEquals("14", text(dash, R.id.text_all));

        click(dash.findViewById(R.id.auto_allcustomers));
        Customer_management1Activity all = open(Customer_management1Activity.class, next(dash));
        ListView list = all.findViewById(R.id.list_customer);
        // The first page holds 10 of the 14 customers; load-more fetches the other 4.
        AppDriver.waitFor(() -> rows(list) == 10);
        assertEquals("共有14个客户", text(all, R.id.text_total));
        loadMore(list);
        AppDriver.waitFor(() -> rows(list) == 14);
        // the users who signed up with 大禾 as their inviter are among them
        assertTrue(names(list).containsAll(java.util.Arrays.asList("小米", "小梅")));
        // 小米's commissions on the order just paid are still to come (待到账)
        int xiaomi = names(list).indexOf("小米");
        // The list position adds the header count to the row index, which also serves as the item
        // id.
        list.performItemClick(null, list.getHeaderViewsCount() + xiaomi, xiaomi);
        MyshopownerActivity paid = open(MyshopownerActivity.class, next(all));
        assertEquals("1001", paid.getIntent().getStringExtra("uid"));
        ListView lines = paid.findViewById(R.id.list_myshoppwner);
        AppDriver.waitFor(() -> rows(lines) == 2);
        // Both lines of the just-paid order are still to come (待到账).
        assertEquals(java.util.Collections.nCopies(2, "待到账"), rowTexts(lines, R.id.status));

        click(dash.findViewById(R.id.auto_sevenDay));
        Customer_management1Activity week = open(Customer_management1Activity.class, next(dash));
        // The seven-day list's total matches the dashboard's seven-day count of 5.
        AppDriver.waitFor(() -> text(week, R.id.text_total).equals("共有5个客户"));

        click(dash.findViewById(R.id.img_search));
        Customer_searchActivity search = open(Customer_searchActivity.class, next(dash));
        click(search.findViewById(R.id.text_search));
        // Searching with an empty field gives the toast asking for a phone number.
        assertEquals("请输入搜索用户手机号", toast());
        ((EditText) search.findViewById(R.id.edit_searchresult)).setText("13900000008");
        click(search.findViewById(R.id.text_search));
        ListView found = search.findViewById(R.id.list_customer);
        AppDriver.waitFor(() -> rows(found) == 1);
        // The result shows the phone number with its middle four digits masked.
        assertTrue(AppDriver.texts(found).contains("139****0008"));
        found.performItemClick(found.getChildAt(0), 0, 0);
        MyshopownerActivity owner = open(MyshopownerActivity.class, next(search));
        assertEquals("2008", owner.getIntent().getStringExtra("uid"));
        // The customer's name appears masked; waiting on it ensures the detail has loaded.
        AppDriver.waitFor(() -> AppDriver.texts(owner).contains("周*"));
        // 周强's order of 12 days ago has been settled (已到账)
        assertTrue(AppDriver.texts(owner).contains("西小梅青梅酒 500ml"));
        assertTrue(AppDriver.texts(owner).contains("已到账"));
    }

    @Test
    public void agentUpgradeOnlyWithEightDistributors() throws Exception {
        AppDriver.login(1003);
        Customer_managementActivity dash = Robolectric.buildActivity(Customer_managementActivity.class).setup().get();
        // User 1003 has 8 of the 8 distributors needed, so the button offers the upgrade.
        AppDriver.waitFor(() -> text(dash, R.id.zsyxdz_qwanc).equals("立即升级"));
        assertEquals("推广8个经销商：8/8", text(dash, R.id.text_jiameng));
        click(dash.findViewById(R.id.zsyxdz_qwanc));
        AppDriver.waitFor(() -> text(dash, R.id.zsyxdz_qwanc).equals("升级中"));
        // The tap stores an agent application with status "2", and the button then reads as
        // upgrading.
        assertEquals("2", server.find("agentApplies", "uid", 1003).getString("status"));
        click(dash.findViewById(R.id.zsyxdz_qwanc));
        // A second tap only gives the wait toast.
        AppDriver.waitFor(() -> "升级中，请稍等".equals(ShadowToast.getTextOfLatestToast()));

        server.list("agentApplies").clear();
        // Clearing the applications and lowering member 3008 to level 1 leaves 7 distributors;
        // finally puts the level back to "2".
        server.find("teamMembers", "userId", 3008).put("xxmLevel", "1");
        try {
            Customer_managementActivity short7 = Robolectric.buildActivity(Customer_managementActivity.class).setup().get();
            AppDriver.waitFor(() -> text(short7, R.id.text_jiameng).equals("推广8个经销商：7/8"));
            assertEquals("未完成", text(short7, R.id.zsyxdz_qwanc));
            click(short7.findViewById(R.id.zsyxdz_qwanc));
            // With 7 of 8 the button reads as not finished, and tapping it files no application.
            assertTrue(server.list("agentApplies").isEmpty());
        } finally {
            server.find("teamMembers", "userId", 3008).put("xxmLevel", "2");
        }
    }
}
