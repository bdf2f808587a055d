/*
 * Robolectric tests that drive the shop's account screens (group-buy state, points redemption, the
 * address book, coupons, footprints and favorites) and check both what the screens show and what
 * the StubServer records afterwards. Each test starts logged in as user 1001 with a snapshot of
 * the address list, and tearDown puts that list back. Screens are reached the way the app reaches
 * them: through JSInterface events, a push broadcast, ARouter routes or taps on MainActivity. The
 * helper next() collects each started Intent and open() builds it into a resumed activity. Helpers
 * click, row and shown idle the main looper or lay out lists so that posted work and list rows
 * exist before the test looks.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belsavex.groupbuy.Activity.Cash_couponActivity;
import com.belsavex.groupbuy.Activity.CouponCenterActivity;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.Poins_orderActivity;
import com.belsavex.groupbuy.Activity.myservice.AddAddressActivity;
import com.belsavex.groupbuy.Activity.myservice.AddAddressListActivity;
import com.belsavex.groupbuy.Activity.myservice.MFootPrintActivity;
import com.belsavex.groupbuy.Activity.myservice.MyCollectActivity;
import com.belsavex.groupbuy.Activity.order.CollageActivity;
import com.belsavex.groupbuy.Activity.order.PayStateActivity;
import com.belsavex.groupbuy.Util.JSInterface;
import com.belsavex.groupbuy.Util.PushMessageReceiver;

import org.junit.After;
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

import cn.jpush.android.api.JPushInterface;
import server.StubServer;

/** Group buy, points order, addresses, coupons, favorites and footprints. */
@RunWith(RobolectricTestRunner.class)
public class ShopAccountTest {
    /**
     * Backend as AppDriver.server() returns it; tests look up and change its named record lists to
     * set up data and to check what a screen sent.
     */
    private StubServer server;

    /**
     * Copy of the server's addresses taken before each test, used by tearDown to restore the list.
     */
    private JSONArray addresses;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.login(1001);
        // The round trip through JSON text builds new objects, so later put calls on server
        // records cannot change the snapshot.
        addresses = JSON.parseArray(server.list("addresses").toJSONString());
    }

    /** The address book goes back as it was: other areas' orders use its default address. */
    @After
    public void tearDown() {
        // The same list object is cleared and refilled rather than replaced, so anything holding a
        // reference to it sees the restored records.
        server.list("addresses").clear();
        server.list("addresses").addAll(addresses);
    }

    @Test
    public void groupBuyShowsItsStateAndInvites() throws Exception {
        AppDriver.login(1002);
        // The order's creation time is set to the current time before the screen loads it, so its
        // age counts from this run and not from the stored data.
        server.find("orders", "orderNo", "JM202612120101").put("createMillis", System.currentTimeMillis());
        // What ConfirmPayActivity.paysuccess starts for a paid group-buy order (activityType 4).
        CollageActivity collage = open(new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putExtra("orderNo", "JM202612120101").putExtra("goodsId", "102").putExtra("goodsPropertyImage", ""), CollageActivity.class);
        // The invite text appearing shows that the order details have loaded; the state and goods
        // title are checked only after that.
        AppDriver.waitFor(() -> AppDriver.texts(collage).contains("邀请好友拼团"));
        assertTrue(AppDriver.texts(collage).contains("拼团中"));
        AppDriver.waitFor(() -> AppDriver.texts(collage).contains("赣南脐橙 10斤装"));
        click(collage.findViewById(R.id.gohome));
        // The invite button ends in the app's install-prompt toast, since no such app exists in
        // the Robolectric environment.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // A second order, opened without goodsPropertyImage, must reach the failed group-buy state
        // and offer the way back home.
        CollageActivity failed = open(new Intent(RuntimeEnvironment.getApplication(), CollageActivity.class)
                .putExtra("orderNo", "JM202611200102").putExtra("goodsId", "102"), CollageActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(failed).contains("拼团失败"));
        assertTrue(AppDriver.texts(failed).contains("返回首页"));
    }

    @Test
    public void redeemPointsWithAPickedAddress() throws Exception {
        // The points order screen is started as the H5 goods page starts it, with one piece.
        Poins_orderActivity order = pointsOrder();
        AppDriver.waitFor(() -> AppDriver.texts(order).contains("积分兑换 精美陶瓷碗两只"));
        assertTrue(AppDriver.texts(order).contains("2600积分"));
        assertTrue(AppDriver.texts(order).contains("东直门大街1号"));

        // Tapping the current address opens the picker list; picking a row finishes the picker,
        // and the order screen must then show the picked address.
        click(order.findViewById(R.id.ll_exist_address));
        AddAddressListActivity pick = open(next(order), AddAddressListActivity.class);
        ListView list = pick.findViewById(R.id.listview);
        AppDriver.waitFor(() -> row(list, "漕溪北路88号") != null);
        list.performItemClick(row(list, "漕溪北路88号"), 1, 1);
        assertTrue(pick.isFinishing());
        AppDriver.waitFor(() -> AppDriver.texts(order).contains("漕溪北路88号"));

        assertEquals("确认兑换", ((TextView) order.findViewById(R.id.points_true)).getText().toString());
        // Confirming must start PayStateActivity and leave user 1001 with 2100 points.
        click(order.findViewById(R.id.points_true));
        assertEquals(PayStateActivity.class.getName(), next(order).getComponent().getClassName());
        assertEquals(2100, server.find("wallets", "uid", 1001).getIntValue("points"));
        // The order is found by the picked address, which proves that the pick reached the
        // request, not only the screen.
        JSONObject redeemed = server.find("orders", "receiverAddress", "上海市 上海市 徐汇区漕溪北路88号");
        assertEquals("1", redeemed.getString("isPoints"));
        // A points order is stored as status 2 with no team order, unlike the group-buy orders
        // above.
        assertEquals(2, redeemed.getIntValue("orderStatus"));
        assertEquals(null, server.find("teamOrders", "orderSn", redeemed.getString("orderNo")));
    }

    @Test
    public void tooFewPointsCannotRedeem() throws Exception {
        AppDriver.login(1002);
        Poins_orderActivity order = pointsOrder();
        // User 1002 holds 100 points, too few for this item, so the button reads 积分不足 and tapping
        // it must create no order and spend nothing.
        AppDriver.waitFor(() -> AppDriver.texts(order).contains("积分不足"));
        int orders = server.list("orders").size();
        click(order.findViewById(R.id.points_true));
        assertEquals(orders, server.list("orders").size());
        assertEquals(100, server.find("wallets", "uid", 1002).getIntValue("points"));

        AppDriver.login(1001);
        // User 1001 has at least one piece's 500 points, yet the button still refuses six pieces,
        // so the check counts the amount and not the unit price alone.
        Poins_orderActivity six = pointsOrder(6);
        AppDriver.waitFor(() -> AppDriver.texts(six).contains("500积分\nx6"));
        assertTrue(server.find("wallets", "uid", 1001).getIntValue("points") >= 500);
        assertEquals("积分不足", ((TextView) six.findViewById(R.id.points_true)).getText().toString());
    }

    @Test
    public void addEditDefaultAndDeleteAddresses() throws Exception {
        // Opened from the 我的 tab's address button; user 1001 starts with two addresses.
        AddAddressListActivity addresses = open(mine(R.id.but_address), AddAddressListActivity.class);
        ListView list = addresses.findViewById(R.id.listview);
        AppDriver.waitFor(() -> items(list) == 2);

        click(addresses.findViewById(R.id.tv_add));
        AddAddressActivity add = open(next(addresses), AddAddressActivity.class);
        assertTrue(AppDriver.texts(add).contains("添加地址"));
        // Each tap reports only the first failing field; filling the phone, region, street and
        // name one at a time walks through every message in the app's order.
        click(add.findViewById(R.id.tv_send));
        assertEquals("手机号格式不对，请重新输入", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_phone, "13900001234");
        click(add.findViewById(R.id.tv_send));
        assertEquals("收货地址请选择到区", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.rl));
        // Wheel position 2 with its first city and district gives 广东省 广州市 天河区, saved as areaId
        // 440106.
        pickRegion(2);
        assertEquals("广东省 广州市 天河区", ((TextView) add.findViewById(R.id.et_addres)).getText().toString());
        type(add, R.id.et_content, "科技园路1号");
        click(add.findViewById(R.id.tv_send));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "张伟");
        click(add.findViewById(R.id.tv_send));
        AppDriver.waitFor(() -> "添加地址成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject added = server.find("addresses", "trueName", "张伟");
        assertEquals(440106, added.getIntValue("areaId"));
        assertEquals("科技园路1号", added.getString("address"));
        AppDriver.waitFor(() -> items(list) == 3);

        // The row for 漕溪北路88号 is addressId 2, as the check on the server record below shows.
        row(list, "漕溪北路88号").findViewById(R.id.ll_editer).performClick();
        AddAddressActivity edit = open(next(addresses), AddAddressActivity.class);
        assertTrue(AppDriver.texts(edit).contains("修改地址"));
        type(edit, R.id.et_name, "李明明");
        click(edit.findViewById(R.id.tv_send));
        AppDriver.waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李明明", server.find("addresses", "addressId", 2).getString("trueName"));

        AppDriver.waitFor(() -> row(list, "李明明") != null);
        // Making addressId 2 the default must clear isDefault on addressId 1, leaving one default.
        row(list, "李明明").findViewById(R.id.iv_select).performClick();
        AppDriver.waitFor(() -> server.find("addresses", "addressId", 2).getIntValue("isDefault") == 1);
        assertEquals(0, server.find("addresses", "addressId", 1).getIntValue("isDefault"));

        row(list, "科技园路1号").findViewById(R.id.ll_delect).performClick();
        // Deleting asks for confirmation in a dialog; but_true confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> items(list) == 2);
        assertNull(server.find("addresses", "trueName", "张伟"));
    }

    @Test
    public void couponsByStateAndTheirGoods() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // A notification-opened broadcast whose extra JSON has type 26; the receiver starts the
        // coupon screen from the application, so next(null) reads the application's queue.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "聚米团购")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"26\"}");
        new PushMessageReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Cash_couponActivity coupons = open(next(null), Cash_couponActivity.class);
        // Tabs are found by their type argument: 0, 1 and 2 hold three, one and one coupons for
        // user 1001.
        RecyclerView unused = tab(coupons, 0);
        AppDriver.waitFor(() -> unused.getAdapter() != null && unused.getAdapter().getItemCount() == 3);
        AppDriver.waitFor(() -> tab(coupons, 1).getAdapter() != null && tab(coupons, 2).getAdapter() != null);
        assertEquals(1, tab(coupons, 1).getAdapter().getItemCount());
        assertEquals(1, tab(coupons, 2).getAdapter().getItemCount());

        View first = row(unused, "首单奖励");
        // The extra idle keeps this tap outside the app's fast-click window after the tab loads.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        first.findViewById(R.id.text_type).performClick();
        CouponCenterActivity goods = open(next(coupons), CouponCenterActivity.class);
        ListView list = goods.findViewById(R.id.list_couponcenter);
        // The coupon's goods list holds three goods, including 东北黑木耳 but not the bedding set,
        // which the coupon does not cover.
        AppDriver.waitFor(() -> list.getAdapter() != null && items(list) == 3);
        assertNotNull(row(list, "东北黑木耳 250g"));
        assertNull(row(list, "纯棉四件套 1.8米床"));

        // An H5 page's couponGoodList with a coupon the user does not hold gets the stand-in's message.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        new JSInterface(main, null, new WebView(main), 1).pipeline("{\"eventName\":\"couponGoodList\",\"id\":\"99\"}");
        CouponCenterActivity none = open(next(main), CouponCenterActivity.class);
        AppDriver.waitFor(() -> AppDriver.texts(none).contains("代金券不存在"));
    }

    /** A points order as the H5 goods page opens it: goods 108 (sku 1012), one piece. */
    private Poins_orderActivity pointsOrder() throws Exception {
        return pointsOrder(1);
    }

    private Poins_orderActivity pointsOrder(int amount) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONObject params = new JSONObject();
        // info is a JSON string nested in params, which is itself serialized into the event, so
        // each level is sent as text, as the page sends it.
        params.put("info", "{\"goodsList\":[{\"goodsId\":1012,\"goodsAmount\":" + amount + "}],\"invoiceId\":0}");
        params.put("activityType", "5");
        JSONObject event = new JSONObject();
        event.put("eventName", "newNativePage");
        event.put("status", "0");
        // className names the activity that newNativePage starts; activityType 5 marks a points
        // order.
        event.put("className", Poins_orderActivity.class.getName());
        event.put("params", params.toJSONString());
        new JSInterface(main, null, new WebView(main), 1).pipeline(event.toJSONString());
        return open(next(main), Poins_orderActivity.class);
    }

    /** Turns the region picker's province wheel to this position and confirms (its first city and district). */
    private static void pickRegion(int province) throws Exception {
        // Waits until the picker dialog has built its wheels, since the region dialog may appear
        // after the tap returns.
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker's parent holds every wheel, and child 0 is the province wheel.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class, null).getParent();
        ((NumberPicker) wheels.getChildAt(0)).setValue(province);
        find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
    }

    /**
     * Depth-first search for the first view of the given type that, when text is not null, shows
     * exactly that text; text matching casts to TextView, so it is only used with TextView types.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return v;
        }
        // The ViewGroup check sits in the loop condition, so a leaf view ends the search of its
        // branch at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void footprintsListAndDelete() throws Exception {
        ListView list = pulledList("/myservice/footprint");
        // drive runs the looper one task at a time with the clock moving, which the
        // pull-to-refresh screen needs; row() would idle while the refresh animation keeps the
        // looper busy.
        MainScreenTest.drive(() -> shown(list, "新疆红枣 特级 6号") != null);
        shown(list, "新疆红枣 特级 6号").findViewById(R.id.tv_delete).performClick();
        // Passes only when both the server record and the shown row are gone.
        MainScreenTest.drive(() -> server.find("footprints", "id", 11) == null && shown(list, "新疆红枣 特级 6号") == null);
        // a reload that the pull-to-refresh header may still have on its way lands here, with the
        // clock moving, and not in the next test, whose clock stands while it starts its screen
        MainScreenTest.idle(500);
    }

    @Test
    public void favoritesListAndCancel() throws Exception {
        ListView list = pulledList("/myservice/collect");
        MainScreenTest.drive(() -> shown(list, "纯棉四件套 1.8米床") != null);
        shown(list, "纯棉四件套 1.8米床").findViewById(R.id.tv_delete).performClick();
        MainScreenTest.drive(() -> server.find("favorites", "goodsId", 103) == null && shown(list, "纯棉四件套 1.8米床") == null);
        MainScreenTest.idle(500); // as above
    }

    /**
     * MyFragment's 足迹 / 收藏 rows open these routes. The screens pull to refresh on start, so
     * the looper runs one task at a time with the clock moving (MainScreenTest.drive).
     */
    private static ListView pulledList(String path) throws Exception {
        ARouter.getInstance().build(path).navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // OrderJobTest.open builds the activity that the route started.
        Activity screen = OrderJobTest.open(started);
        return screen.findViewById(R.id.listview);
    }


    /** Opens tab 我的 and taps the MyFragment button; returns the screen it opened. */
    private static Intent mine(int button) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 我的 label may sit inside a clickable parent, so the loop climbs until it reaches the
        // view that takes the tap.
        View tab = find(main.getWindow().getDecorView(), TextView.class, "我的");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        click(tab);
        click(main.findViewById(button));
        return next(main);
    }

    /** The rows of a list, without its header and footer views. */
    private static int items(ListView list) {
        // For example, an adapter count of 4 with one header and one footer gives 2 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static RecyclerView tab(AppCompatActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The default of -1 keeps fragments without a type argument from matching, and a
            // fragment whose view is not yet created is skipped.
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type && f.getView() != null) {
                return f.getView().findViewById(R.id.listview);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The next screen started by the activity or (ARouter, push) by the application. */
    private static Intent next(Activity from) throws Exception {
        // A one-element array lets the lambda store the Intent it finds.
        Intent[] started = new Intent[1];
        // The activity's own queue is read first, then the application's; each
        // getNextStartedActivity call takes the Intent off its queue.
        AppDriver.waitFor(() -> (from != null && (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null)
                || (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Checks that the Intent targets the expected class, then builds the activity through
        // create, start and resume.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown list row holding the text, or null. */
    private static View row(ViewGroup list, String text) {
        // Idling 2 s first lets pending loads and posted updates fill the list.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shown(list, text);
    }

    /** The same without idling the looper, which a pull-to-refresh animation keeps busy. */
    private static View shown(ViewGroup list, String text) {
        // Measuring at 1080 wide and up to 8000 tall makes the list create child views for its
        // rows; only those children are searched, so rows beyond that height are not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap 2 s after the last (the app's toasts and isFastClick wait that long). */
    private static void click(View v) {
        // The idle before the tap puts 2 s between taps; the idle after runs what the tap posted.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
