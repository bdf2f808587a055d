/*
 * Drives user 1001's income screens through their UI and checks each figure against values
 * recomputed from the stub server's lists. The count, sum and cps helpers apply the same owner,
 * status and date filters as the screens. This makes the expected values follow the server data
 * rather than fixed numbers. fromMyTab, routed, tap, find, text and fragment handle navigation,
 * ARouter starts, debounced clicks and fragment lookup. They are static so IncomeWithdrawalTest
 * can reuse them.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.OrderJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.Cumulative_totalrevenueActivity;
import com.belsavex.groupbuy.Activity.IncomeDetailsActivity;
import com.belsavex.groupbuy.Activity.IncomesearchActivity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.Other_profitActivity;
import com.belsavex.groupbuy.Activity.PreferentialquotaActivity;
import com.belsavex.groupbuy.Activity.Selfpurchase_savedActivity;
import com.belsavex.groupbuy.Activity.order.OtherOrderAnotherActivity;
import com.belsavex.groupbuy.Fragment.ReceivedaccountFragment;
import com.belsavex.groupbuy.Fragment.TobepaidFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.StubServer;

/** Income overview and records, other-platform earnings and CPS orders, the discount quota. */
@RunWith(RobolectricTestRunner.class)
public class IncomeJobsTest {
    /**
     * The expected values are read from this server's lists at assertion time, so they match
     * whatever data it holds.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Every helper filters on ownerUid 1001, so this login must use the same uid.
        AppDriver.login(1001);
    }

    @Test
    public void totalRevenueFromMyTabShowsFiguresSwitchesRecordTabsAndFiltersByDate() throws Exception {
        Activity total = open(fromMyTab(R.id.but_cumulative));
        assertEquals(Cumulative_totalrevenueActivity.class, total.getClass());
        // An empty day matches every record, because any createTime starts with "". The total
        // therefore covers settled records of all days.
        String settled = sum("incomeRecords", "已结算", "");
        AppDriver.waitFor(() -> text(total, R.id.total_revenue).equals(settled));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Status "" in sum means any status except 失效. today uses the same yyyy-MM-dd form that
        // createTime values start with.
        AppDriver.waitFor(() -> text(total, R.id.text_today_sum).equals(sum("incomeRecords", "", today)));

        tap(total.findViewById(R.id.auto_today));
        FragmentActivity details = (FragmentActivity) open(Shadows.shadowOf(total).getNextStartedActivity());
        assertEquals(IncomeDetailsActivity.class, details.getClass());
        ReceivedaccountFragment received = fragment(details, ReceivedaccountFragment.class);
        // 12 settled records: the first page holds 10, the second the other 2.
        AppDriver.waitFor(() -> received.list.size() == 10);
        ListView list = received.getView().findViewById(R.id.list_received);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(received.list.get(0).get("yongjin"), ((TextView) row.findViewById(R.id.yongjin)).getText().toString());
        assertEquals("已到账", ((TextView) row.findViewById(R.id.status)).getText().toString());
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(1);
        TobepaidFragment unpaid = fragment(details, TobepaidFragment.class);
        AppDriver.waitFor(() -> unpaid.list.size() == 4);
        assertTrue(AppDriver.texts(details).contains("待到账"));

        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(0);
        tap(received.getView().findViewById(R.id.auto_calendar));
        // Confirming the date dialog unchanged keeps its default date. The counts below assume
        // that date is today.
        clickText(ShadowDialog.getLatestDialog(), "确定");
        int todays = count("incomeRecords", "已结算", today);
        AppDriver.waitFor(() -> received.list.size() == todays);
        TextView sum = received.getView().findViewById(R.id.sumYongJin);
        // The sum is shown with a "¥" prefix and two decimals, as sum() formats it.
        assertEquals("¥" + sum("incomeRecords", "已结算", today), sum.getText().toString());
        assertEquals(View.VISIBLE, sum.getVisibility());
    }

    @Test
    public void incomeSearchFindsByMobileAndAsksForOne() throws Exception {
        Activity search = Robolectric.buildActivity(IncomesearchActivity.class).setup().get();
        tap(search.findViewById(R.id.text_search));
        // With an empty field the screen shows this toast and sends no search.
        assertEquals("请输入搜索用户手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edit_searchresult)).setText("13911110003");
        tap(search.findViewById(R.id.text_search));
        // The mobile filter uses contains, so the expected count covers every record whose number
        // includes the typed digits.
        int found = count("incomeRecords", "", "", "13911110003");
        AppDriver.waitFor(() -> ((IncomesearchActivity) search).list.size() == found);
        assertTrue(found > 0);
        ((EditText) search.findViewById(R.id.edit_searchresult)).setText("13900000000");
        tap(search.findViewById(R.id.text_search));
        // A number with no records must show the error container and leave the list empty.
        AppDriver.waitFor(() -> search.findViewById(R.id.errorContainer).getVisibility() == View.VISIBLE);
        assertTrue(((IncomesearchActivity) search).list.isEmpty());
    }

    @Test
    public void selfPurchaseSavingsPageAndSum() throws Exception {
        Activity total = open(fromMyTab(R.id.but_cumulative));
        tap(total.findViewById(R.id.auto_self));
        Selfpurchase_savedActivity self = (Selfpurchase_savedActivity) open(Shadows.shadowOf(total).getNextStartedActivity());
        AppDriver.waitFor(() -> self.list.size() == 10);
        // A null status in sum() counts every status. For selfRecords it adds the selfMoney field
        // instead of yongjin, over all days.
        assertEquals("¥" + sum("selfRecords", null, ""), text(self, R.id.selfMoney));
    }

    @Test
    public void otherPlatformEarningsOpenTaobaoOrders() throws Exception {
        Activity profit = open(fromMyTab(R.id.but_otherprofit));
        assertEquals(Other_profitActivity.class, profit.getClass());
        // This total covers every platform and day, skipping only orders with status 2.
        BigDecimal all = BigDecimal.ZERO;
        for (Object o : server.list("cpsOrders")) {
            JSONObject j = (JSONObject) o;
            if (j.getIntValue("ownerUid") == 1001 && j.getIntValue("status") != 2) {
                all = all.add(new BigDecimal(j.getString("yongjin")));
            }
        }
        // setScale(2) without a rounding mode throws ArithmeticException when an amount has more
        // than two decimals. The data must therefore stay at two. For example, "12.5" becomes
        // "12.50".
        String expected = all.setScale(2).toPlainString();
        AppDriver.waitFor(() -> text(profit, R.id.totalFenxiao).equals(expected));
        // The expected count is source 2, own orders (type 0), any status but 2, created today.
        assertEquals(String.valueOf(cps(1001, 2, 0, -1, true)), text(profit, R.id.zg_jd_order));

        tap(profit.findViewById(R.id.auto_tb_zg));
        // The tap navigates through ARouter, which starts the screen from the application rather
        // than from profit.
        FragmentActivity orders = (FragmentActivity) open(routed());
        assertEquals(OtherOrderAnotherActivity.class, orders.getClass());
        assertEquals("淘宝/天猫", text(orders, R.id.title_name));
        RecyclerView rows = orders.findViewById(R.id.listview);
        AppDriver.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
    }

    @Test
    public void cpsOrderListFiltersByStatusAndOwner() throws Exception {
        Activity orders = open(fromMyTab(R.id.but_order));
        RecyclerView rows = orders.findViewById(R.id.listview);
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == 10);
        // The tab's title text has no listener itself. tabOf climbs to the ancestor that handles
        // the click.
        tap(tabOf(orders.findViewById(R.id.tab), "已结算"));
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == cps(1001, 1, 0, 1, false));
        tap(tabOf(orders.findViewById(R.id.tl_2), "团队订单"));
        AppDriver.waitFor(() -> rows.getAdapter().getItemCount() == cps(1001, 1, 1, 1, false));
        assertTrue(AppDriver.texts(orders).contains("已结算"));
    }

    /** CPS orders of the user on the platform, own (0) or team (1), with the status (-1: not 失效), of today only or all. */
    private int cps(int uid, int source, int type, int status, boolean today) {
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int n = 0;
        for (Object o : server.list("cpsOrders")) {
            JSONObject j = (JSONObject) o;
            // A negative status means "anything but 2"; any other value must match exactly.
            if (j.getIntValue("ownerUid") == uid && j.getIntValue("source") == source && j.getIntValue("type") == type
                    && (status < 0 ? j.getIntValue("status") != 2 : j.getIntValue("status") == status)
                    && (!today || j.getString("createTime").startsWith(day))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Expects the title to exist under tabs, with a clickable ancestor below the view root. find
     * returns null for a missing title, and the loop needs a View parent at every step.
     */
    static View tabOf(View tabs, String title) {
        View tab = find(tabs, title);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        return tab;
    }

    @Test
    public void discountQuotaShowsLeftUsedAndMonth() throws Exception {
        Activity quota = open(fromMyTab(R.id.but_preferentialquota));
        assertEquals(PreferentialquotaActivity.class, quota.getClass());
        // 235.00 left and 65.00 used are the figures the stub holds for user 1001.
        AppDriver.waitFor(() -> text(quota, R.id.text_total).equals("235.00"));
        assertEquals("已使用：¥65.00", text(quota, R.id.usedDiscount));
        assertEquals(4, ((PreferentialquotaActivity) quota).list.size());
        tap(quota.findViewById(R.id.but_calendar));
        clickText(ShadowDialog.getLatestDialog(), "确定");
        // A yyyy-MM prefix of addTime selects this month's entries.
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        int inMonth = 0;
        for (Object o : server.list("discounts")) {
            if (((JSONObject) o).getIntValue("uid") == 1001 && ((JSONObject) o).getString("addTime").startsWith(month)) {
                inMonth++;
            }
        }
        // inMonth changes in the loop, so it is copied into an effectively final local for the
        // lambda.
        int n = inMonth;
        AppDriver.waitFor(() -> ((PreferentialquotaActivity) quota).list.size() == n);
    }

    /** Main screen, tab 我的, then the button; the screen it starts. */
    static Intent fromMyTab(int button) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.magicIndicator);
        // The tab is clicked directly, since performClick on it needs no debounce reset.
        tabOf(bar, "我的").performClick();
        tap(main.findViewById(button));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        // When the button navigates through ARouter, main records no start, so the intent is taken
        // from the application.
        return next != null ? next : routed();
    }

    /** The screen an ARouter navigation started. */
    static Intent routed() throws Exception {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that ended the wait, since
        // getNextStartedActivity removes it once returned.
        AppDriver.waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A click after the previous one's debounce (ButterKnife) and fast-click guard (AppUtil) have passed. */
    static void tap(View v) throws Exception {
        // Two seconds of main-looper time runs posted work and lets the previous click's
        // fast-click window expire.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        clicksEnabled();
        v.performClick();
    }

    /**
     * ButterKnife 8 re-enables clicks with a runnable posted to the clicked view; under Robolectric
     * one posted to a view that never draws again (or in an earlier test) never runs.
     */
    static void clicksEnabled() throws Exception {
        // enabled is a static field, so the field is set with a null target, which affects every
        // debounced listener.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Searches depth-first in child order and returns the first view whose whole text equals the
     * argument, or null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static void clickText(Dialog d, String text) {
        // The text must exist in the dialog; otherwise find returns null and the click throws.
        find(d.getWindow().getDecorView(), text).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The fragment must both exist and have a view. Views inside it are looked up right after this
     * returns. If several instances match, the last one in the list wins.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> c) throws Exception {
        Fragment[] f = new Fragment[1];
        AppDriver.waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (c.isInstance(x) && x.getView() != null) {
                    f[0] = x;
                }
            }
            return f[0] != null;
        });
        return c.cast(f[0]);
    }

    private int count(String list, String status, String day) {
        return count(list, status, day, "");
    }

    /**
     * Here an empty status means any status, unlike sum, where "" excludes 失效. Empty day and
     * mobile match everything through startsWith and contains. Every record needs a non-null
     * mobile.
     */
    private int count(String list, String status, String day, String mobile) {
        int n = 0;
        for (Object o : server.list(list)) {
            JSONObject j = (JSONObject) o;
            if (j.getIntValue("ownerUid") == 1001 && (status.isEmpty() || status.equals(j.getString("status")))
                    && j.getString("createTime").startsWith(day) && j.getString("mobile").contains(mobile)) {
                n++;
            }
        }
        return n;
    }

    /** The sum the screens show: records of the signed-in user with the status (null: any, "": not 失效) on the day. */
    private String sum(String list, String status, String day) {
        BigDecimal total = BigDecimal.ZERO;
        for (Object o : server.list(list)) {
            JSONObject j = (JSONObject) o;
            boolean ok = status == null || (status.isEmpty() ? !"失效".equals(j.getString("status")) : status.equals(j.getString("status")));
            if (j.getIntValue("ownerUid") == 1001 && ok && j.getString("createTime").startsWith(day)) {
                total = total.add(new BigDecimal(j.getString(list.equals("selfRecords") ? "selfMoney" : "yongjin")));
            }
        }
        // Two-place scale makes 3 read "3.00" and 12.75 stay "12.75", as the screens print them.
        return total.setScale(2).toPlainString();
    }
}
