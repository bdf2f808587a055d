/*
 * Drives the order list screen the way H5 pages reach it. page sends a newNativePage event through
 * JSInterface from a MainActivity and returns the Intent that started, and open builds that
 * activity under Robolectric. Tests find a tab's RecyclerView by the fragment's "title" argument,
 * look up rows by text, tap buttons inside them and confirm dialogs. They then check both the
 * toasts and the order records on the stub server. next reads started screens from the activity or
 * the application, and the helpers are static so other test classes reuse them.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.order.AllOrderActivity;
import com.belsavex.groupbuy.Util.JSInterface;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StubServer;

/** The order list by state, detail, cancel, confirm receipt, buy again, pay, delete, search. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.login(1001);
    }

    @Test
    public void orderListByStateCancelConfirmAndDetail() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"1\"}"));
        RecyclerView unpaid = list(orders, 1);
        // row idles the main looper for 2 s on every check, which lets the server's reply fill the
        // list before the row is searched.
        AppDriver.waitFor(() -> row(unpaid, "有机五常大米") != null);
        assertTrue(AppDriver.texts(row(unpaid, "有机五常大米")).contains("待付款"));

        // tv_2 on an unpaid row cancels once the dialog's but_true is clicked; the server must
        // then hold status 0 for the order and the row must leave the list.
        tap(unpaid, "有机五常大米", R.id.tv_2);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> "取消订单成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order("JM202401150001").getIntValue("orderStatus"));
        AppDriver.waitFor(() -> row(unpaid, "有机五常大米") == null);

        ((SlidingTabLayout) orders.findViewById(R.id.tab)).getTitleView(3).performClick();
        // The list is looked up only after the fourth tab title (index 3) is clicked, because list
        // skips fragments that have no view yet.
        RecyclerView receiving = list(orders, 3);
        AppDriver.waitFor(() -> row(receiving, "羊毛围巾") != null);
        tap(receiving, "羊毛围巾", R.id.tv_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> "确认收货成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt moves the order to status 4 and starts the evaluate page, whose url
        // extra names the same order number.
        assertEquals(4, order("JM202401120005").getIntValue("orderStatus"));
        Intent evaluate = next(orders);
        assertEquals("/order/evaluate/JM202401120005", evaluate.getStringExtra("url"));

        // Id 0 taps the row itself, which starts the detail screen; that screen is built from the
        // Intent and must show the order number, the state and the logistics button.
        tap(receiving, "纯棉四件套", 0);
        Activity detail = open(next(orders));
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("订单编号：JM202401130004"));
        assertTrue(AppDriver.texts(detail).contains("待收货"));
        assertTrue(AppDriver.texts(detail).contains("查看物流"));
    }

    @Test
    public void buyAgainPayDeleteAndErrorPaths() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"5\"}"));
        RecyclerView cancelled = list(orders, 0);
        AppDriver.waitFor(() -> row(cancelled, "手工挂面") != null);
        // tv_1 on a cancelled row buys again: the server's cart must then hold exactly one entry
        // for user 1001 and sku 1025, and the floating cart button must be shown.
        tap(cancelled, "手工挂面", R.id.tv_1);
        AppDriver.waitFor(() -> "购物车添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(orders.findViewById(R.id.circle_button).isShown());
        assertEquals(1, server.list("carts").stream().filter(c -> ((com.alibaba.fastjson.JSONObject) c).getIntValue("uid") == 1001 && ((com.alibaba.fastjson.JSONObject) c).getIntValue("id") == 1025).count());

        // tv_2 on the same row deletes the order after the dialog, and the order record must then
        // be gone from the server.
        tap(cancelled, "手工挂面", R.id.tv_2);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, server.find("orders", "orderNo", "JM202401050008"));

        RecyclerView unpaid = list(orders, 1);
        AppDriver.waitFor(() -> row(unpaid, "不锈钢保温杯") != null);
        tap(unpaid, "不锈钢保温杯", R.id.tv_1);
        // tv_1 on an unpaid row goes straight to the pay screen with no dialog; the extras carry
        // the order number and the amount written with two decimals.
        Intent pay = next(orders);
        assertEquals("com.belsavex.groupbuy.Activity.order.ConfirmPayActivity", pay.getComponent().getClassName());
        assertEquals("JM202401150002", pay.getStringExtra("orderNo"));
        assertEquals("118.00", pay.getStringExtra("money"));

        // Receipt confirmed elsewhere meanwhile: the stand-in answers 600 and the app shows its message.
        RecyclerView receiving = list(orders, 3);
        AppDriver.waitFor(() -> row(receiving, "纯棉四件套") != null);
        // Setting status 4 on the server before the tap makes the confirm-receipt request meet an
        // order whose state has changed, and the app must show 订单状态已变更 in a dialog. Status 3 is
        // put back afterwards so the record matches what the list showed.
        order("JM202401130004").put("orderStatus", 4);
        tap(receiving, "纯棉四件套", R.id.tv_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("订单状态已变更"));
        order("JM202401130004").put("orderStatus", 3);
    }

    @Test
    public void searchOrdersByGoodsOrNumber() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"0\"}"));
        click(orders.findViewById(R.id.ll_search));
        Activity search = open(next(orders));
        // With the field still empty, the search is expected to answer with the prompt toast.
        click(search.findViewById(R.id.tv_search));
        assertEquals("请输入商品名称或订单号", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_search, "绿茶");
        click(search.findViewById(R.id.tv_search));
        // The results are a ListView, and row works on it too because it accepts any ViewGroup. A
        // goods name matches two orders, a full order number matches one, and an unknown name
        // shows the empty-result text.
        android.widget.ListView found = search.findViewById(R.id.listview);
        AppDriver.waitFor(() -> row(found, "高山绿茶") != null);
        assertEquals(2, found.getAdapter().getCount());

        type(search, R.id.et_search, "JM202401150002");
        click(search.findViewById(R.id.tv_search));
        AppDriver.waitFor(() -> found.getAdapter().getCount() == 1);
        type(search, R.id.et_search, "不存在的商品");
        click(search.findViewById(R.id.tv_search));
        AppDriver.waitFor(() -> AppDriver.texts(search).contains("没有找到相关订单"));
    }

    /** Opens a native page as the H5 page's newNativePage event does, and the screen it starts. */
    static <T extends Activity> T open(Class<T> type, Intent started) throws Exception {
        // Fails with both class names when the started Intent is for another screen, before the
        // cast is tried.
        assertEquals(type.getName(), started.getComponent().getClassName());
        return type.cast(open(started));
    }

    static Intent page(String path, String params) throws Exception {
        // A fresh MainActivity hosts the JSInterface call. The event mirrors what the H5 page
        // sends, with params as a JSON string, and the Intent that starts is returned.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONObject event = new JSONObject();
        event.put("eventName", "newNativePage");
        event.put("status", "1");
        event.put("className", path);
        event.put("params", params);
        new JSInterface(main, null, null, 0).pipeline(event.toJSONString());
        return next(main);
    }

    static Activity open(Intent intent) throws Exception {
        // The Intent itself goes to the built activity so its extras are there in onCreate;
        // asSubclass throws when the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The next screen the app started, from an Activity or (ARouter) from the application. */
    static Intent next(Activity from) throws Exception {
        // The one-element array carries the Intent out of the lambda. getNextStartedActivity
        // removes what it returns, so each call consumes one start. The activity's queue is read
        // before the application's, which is where ARouter starts land.
        Intent[] started = new Intent[1];
        AppDriver.waitFor(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null
                || (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    static RecyclerView list(AppCompatActivity a, int tab) {
        return list(a, "title", tab);
    }

    static RecyclerView list(AppCompatActivity a, String arg, int tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A fragment qualifies only with arguments, the matching int under arg (-1 when
            // absent) and an inflated view. The first match wins, and no match fails the test with
            // the tab number.
            if (f.getArguments() != null && f.getArguments().getInt(arg, -1) == tab && f.getView() != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no tab " + tab);
    }

    /** The shown list row whose texts contain the text, or null. */
    static View row(ViewGroup list, String text) {
        // Idles the main looper 2 s so pending replies and adapter updates run, then measures at
        // 1080 px wide and up to 8000 px tall and lays out, so the list has child views to search.
        // Only laid-out children are checked, so a row below that height is reported as null.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap after 2 s: the app's toasts (CustomToast) keep quiet for 2 s after the last one. */
    static void click(View v) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A hidden view fails the test here instead of being clicked unnoticed.
        assertTrue(v.isShown());
        v.performClick();
        // idle runs what the click posted before the caller checks the result.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a list row (id 0) or on a view of it; row() has let 2 s pass. */
    static void tap(ViewGroup list, String text, int id) {
        // When no row holds the text, row returns null and findViewById throws, which fails the
        // test.
        View v = id == 0 ? row(list, text) : row(list, text).findViewById(id);
        assertTrue(v.isShown());
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    JSONObject order(String no) {
        // Returns the server's live record, so a put on it changes what the server answers, as the
        // receipt test does with orderStatus.
        JSONObject o = server.find("orders", "orderNo", no);
        assertNotNull(no, o);
        return o;
    }
}
