/*
 * Exercises the cart, order confirmation and payment screens against the stub server as user 1001.
 * cartTab opens the main screen's cart tab, and checkout selects goods and builds the
 * ConfirmOrderActivity that the settle button routes to. placeOrder goes on to apply points, then
 * a coupon, optionally an invoice title, and returns the Intent for the pay screen. walletPad and
 * enter drive the pay password dialog, routed reads ARouter starts from the application, and tap
 * waits 2 s on both sides of a click. Tests change server records directly to set up and check
 * state.
 */
package com.belsavex.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.MainActivity;
import com.belsavex.groupbuy.Activity.order.ConfirmOrderActivity;
import com.belsavex.groupbuy.Activity.order.ConfirmPayActivity;
import com.belsavex.groupbuy.Activity.order.PayStateActivity;
import com.belsavex.groupbuy.Activity.setup.SetPayPasswordActivity;
import com.belsavex.groupbuy.Fragment.ShoppingCartFragment;
import com.chinaums.pppay.unify.UnifyPayPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The cart, confirm order, pay from the wallet (UnionPay unpaid), set the pay password. */
@RunWith(RobolectricTestRunner.class)
public class ShopCartPayTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.login(1001);
    }

    /** The sales this class's payments add to the team data go again: the team tests count the seeded ones. */
    @After
    public void tearDown() {
        forgetSales(server);
    }

    /** Removes the sales records of the shop orders paid in a test. */
    static void forgetSales(StubServer server) {
        // Drops each team sales record whose orderSn names an order present in the orders table; a
        // record for an order number the server does not hold stays.
        server.list("teamOrders").removeIf(o -> server.find("orders", "orderNo", ((JSONObject) o).getString("orderSn")) != null);
    }

    /** The cart tab of the main screen, once its list has loaded. */
    static View cartTab() throws Exception {
        // A new MainActivity each time. Tab 1 is the cart, and the returned view is the cart
        // fragment's root once that fragment is the one shown.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.tab(main, 1);
        AppDriver.waitFor(() -> MainScreenTest.shown(main) instanceof ShoppingCartFragment);
        return MainScreenTest.shown(main).getView();
    }

    /** The row of the list showing this goods name, bound by the list's own adapter. */
    static View row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Asks the adapter for a new view at each position instead of reading laid-out
            // children, so every position is checked whatever fits on screen. The view is bound by
            // getView but not attached to the list, and a row without tv_name would throw.
            View v = list.getAdapter().getView(i, null, list);
            if (((TextView) v.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return v;
            }
        }
        return null;
    }

    static JSONObject cartRow(StubServer s, int uid, int sku) {
        // Returns the first cart entry with this uid and sku (its "id" field), or null when there
        // is none.
        for (Object o : s.list("carts")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("uid") == uid && c.getIntValue("id") == sku) {
                return c;
            }
        }
        return null;
    }

    /** Puts this sku of the goods in user 1001's cart unless an earlier test took it out. */
    void inCart(int sku, int goods) {
        if (cartRow(server, 1001, sku) == null) {
            // The new shoppingCartId is one above the highest present, or 1 when the cart table is
            // empty; e.g. with ids up to 7 the entry gets 8. amount starts at 1.
            server.list("carts").add(JSONObject.parseObject("{\"shoppingCartId\":" + (server.list("carts").stream().mapToInt(c -> ((JSONObject) c).getIntValue("shoppingCartId")).max().orElse(0) + 1)
                    + ",\"uid\":1001,\"id\":" + sku + ",\"goodsId\":" + goods + ",\"amount\":1}"));
        }
    }

    /** The activity an ARouter navigation without an Activity context started from the application. */
    static Intent routed(Class<?> c) throws Exception {
        Intent[] i = new Intent[1];
        // Each poll removes one start from the application's queue, so starts for other classes
        // met along the way are discarded; the wait ends on the first start for c.
        AppDriver.waitFor(() -> (i[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && i[0].getComponent().getClassName().equals(c.getName()));
        return i[0];
    }

    /** Taps the key with this label on the pay password pad. */
    static void press(View v, String label) {
        // Walks the tree depth first and clicks every TextView with this exact label and a click
        // listener, so a label shared by two keys clicks both. Matching text without a listener is
        // passed over.
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                press(((ViewGroup) v).getChildAt(i), label);
            }
        }
    }

    /** Taps a view, clear of the toast's, AppUtil.isFastClick's and ButterKnife's guard windows. */
    static void tap(View v) {
        // The 2 s before the click clears the guard windows; the 2 s after lets the click's
        // requests and UI updates run before the caller checks.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        v.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    static void waitToast(String text) throws Exception {
        AppDriver.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Selects these goods in the cart tab, taps 结算 and answers the order page it routes to. */
    static ConfirmOrderActivity checkout(String... names) throws Exception {
        View cart = cartTab();
        ListView list = cart.findViewById(R.id.clv);
        // Waits until every name has a row, then clicks each row's select icon once.
        AppDriver.waitFor(() -> java.util.Arrays.stream(names).allMatch(n -> row(list, n) != null));
        for (String name : names) {
            row(list, name).findViewById(R.id.iv_select).performClick();
        }
        // tv_all_num is the settle button, whose label shows the selected count, e.g. 结算（1).
        tap(cart.findViewById(R.id.tv_all_num));
        return Robolectric.buildActivity(ConfirmOrderActivity.class, routed(ConfirmOrderActivity.class)).setup().get();
    }

    /** Picks the wallet (the first pay type), taps pay and answers the pay password pad it opens. */
    static View walletPad(ConfirmPayActivity pay) throws Exception {
        ((ListView) pay.findViewById(R.id.clv)).performItemClick(null, 0, 0);
        // Position 0 of the pay type list is the wallet. The dialog is awaited until it has a
        // pwd_view, which is returned as the pad.
        tap(pay.findViewById(R.id.tv_add));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.pwd_view);
    }

    /** Types the pay password on the pad and taps 立即支付. */
    static void enter(View pad, String password) {
        // split("") yields one string per character, e.g. "135790" gives 1, 3, 5, 7, 9 and 0, each
        // pressed as a key label.
        for (String d : password.split("")) {
            press(pad, d);
        }
        press(pad, "立即支付");
    }

    /** Cart checkout of the 1.8 m bedding set, an order with a coupon and points, then the confirm_pay route. */
    Intent placeOrder() throws Exception {
        return placeOrder(null);
    }

    /** The same, with a new invoice title added from the order page when one is given. */
    Intent placeOrder(String invoiceTitle) throws Exception {
        // Coupon 11 and 2600 points are reset before every order, because an order placed earlier
        // in the run may have used them; sku 1005 is put back in the cart.
        server.find("userCoupons", "cashCouponId", 11).put("isUsed", "0");
        server.find("wallets", "uid", 1001).put("points", 2600);
        inCart(1005, 103);
        ConfirmOrderActivity confirm = checkout("纯棉四件套 1.8米床");
        // The order page counts as ready once both the address and the available-coupon text are
        // shown.
        AppDriver.waitFor(() -> AppDriver.texts(confirm).contains("东直门大街1号") && AppDriver.texts(confirm).contains("张可用"));

        tap(confirm.findViewById(R.id.autopointDeduct));
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_pointtrue).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_true).performClick();
        // The points dialog is confirmed twice; 1700 points then take 17.00 off, leaving ¥168.12.
        AppDriver.waitFor(() -> AppDriver.texts(confirm).contains("1700积分抵17.00元") && AppDriver.texts(confirm).contains("¥168.12"));

        // A coupon turns the points off again: the two never combine.
        tap(confirm.findViewById(R.id.cash_coupon));
        RecyclerView coupons = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_eff);
        // The dialog's RecyclerView is not laid out, so a holder for position 0 is created and
        // bound by hand to reach its clickable area.
        RecyclerView.ViewHolder holder = coupons.getAdapter().createViewHolder(coupons, 0);
        coupons.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.autorela).performClick();
        // Both totals come from 185.12 before any deduction: 185.12 − 17.00 = 168.12 with points,
        // and 185.12 − 10 = 175.12 once the coupon replaces them.
        AppDriver.waitFor(() -> AppDriver.texts(confirm).contains("10元代金券") && AppDriver.texts(confirm).contains("¥175.12"));

        if (invoiceTitle != null) {
            tap(confirm.findViewById(R.id.ll_certify));
            // The invoice page is reached by route. Its title is typed and sent, and the order
            // page must then show it in tv_taitou.
            Activity invoice = Robolectric.buildActivity(com.belsavex.groupbuy.Activity.invoice.ApplydInvoiceActivity.class,
                    routed(com.belsavex.groupbuy.Activity.invoice.ApplydInvoiceActivity.class)).setup().get();
            ((EditText) invoice.findViewById(R.id.et_name)).setText(invoiceTitle);
            tap(invoice.findViewById(R.id.tv_send));
            AppDriver.waitFor(() -> ((TextView) confirm.findViewById(R.id.tv_taitou)).getText().toString().equals(invoiceTitle));
        }
        // Submitting the order routes to the pay screen; the Intent is returned unbuilt so each
        // test builds the activity as it needs.
        tap(confirm.findViewById(R.id.tv_confirm));
        return routed(ConfirmPayActivity.class);
    }

    @Test
    public void cartQuantitySelectDeleteAndInvalidGoods() throws Exception {
        // Skus 1001, 1005 and 1010 are ensured in the cart; 1010 is the one the screen must list
        // as its single invalid item.
        inCart(1001, 101);
        inCart(1005, 103);
        inCart(1010, 106);
        View cart = cartTab();
        ListView list = cart.findViewById(R.id.clv);
        AppDriver.waitFor(() -> row(list, "五常大米 5kg 新米") != null);
        // The amount is read before tv_add so the check holds whatever earlier tests left: the
        // server amount must rise by exactly one.
        int amount = cartRow(server, 1001, 1001).getIntValue("amount");
        row(list, "五常大米 5kg 新米").findViewById(R.id.tv_add).performClick();
        AppDriver.waitFor(() -> cartRow(server, 1001, 1001).getIntValue("amount") == amount + 1);
        row(list, "五常大米 5kg 新米").findViewById(R.id.iv_select).performClick();
        AppDriver.waitFor(() -> ((TextView) cart.findViewById(R.id.tv_all_num)).getText().toString().equals("结算（1)"));
        assertTrue(AppDriver.texts(cart).contains("失效商品1件"));

        // Deleting invalid goods must remove sku 1010 from the server and hide the invalid
        // section.
        tap(cart.findViewById(R.id.tv_delete_invalid));
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> !cart.findViewById(R.id.rl_invalid).isShown());
        assertNull(cartRow(server, 1001, 1010));

        // tv_delete is tapped after title_manger; with nothing selected the expected result is the
        // 请选择商品 toast.
        tap(cart.findViewById(R.id.title_manger));
        tap(cart.findViewById(R.id.tv_delete));
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        row(list, "五常大米 5kg 新米").findViewById(R.id.iv_select).performClick();
        tap(cart.findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> row(list, "五常大米 5kg 新米") == null);
        assertNull(cartRow(server, 1001, 1001));

        // The row's own (swipe) delete.
        AppDriver.waitFor(() -> row(list, "纯棉四件套 1.8米床") != null);
        // The row's own tv_delete is clicked directly without a swipe, and it too asks for
        // confirmation before the server entry goes.
        row(list, "纯棉四件套 1.8米床").findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> row(list, "纯棉四件套 1.8米床") == null);
        assertNull(cartRow(server, 1001, 1005));
    }

    @Test
    public void buyAgainFillsTheCartScreen() throws Exception {
        // Removing sku 1023 first makes the amount after buying again exactly 1.
        server.list("carts").removeIf(o -> ((JSONObject) o).getIntValue("uid") == 1001 && ((JSONObject) o).getIntValue("id") == 1023);
        Activity orders = OrderJobTest.open(com.belsavex.groupbuy.Activity.order.AllOrderActivity.class, OrderJobTest.page("/order/all_order", "{\"type\":\"2\"}"));
        RecyclerView paid = OrderJobTest.list((android.support.v7.app.AppCompatActivity) orders, 2);
        AppDriver.waitFor(() -> OrderJobTest.row(paid, "高山绿茶") != null);
        // tv_1 on a paid row buys again; circle_button then routes to the standalone cart screen,
        // which must list both goods rows.
        OrderJobTest.tap(paid, "高山绿茶", R.id.tv_1);
        waitToast("购物车添加成功");
        assertEquals(1, cartRow(server, 1001, 1023).getIntValue("amount"));
        orders.findViewById(R.id.circle_button).performClick();
        Activity cart = Robolectric.buildActivity(com.belsavex.groupbuy.Activity.order.ShopCartActivity.class, routed(com.belsavex.groupbuy.Activity.order.ShopCartActivity.class)).setup().get();
        ListView list = cart.findViewById(R.id.clv);
        AppDriver.waitFor(() -> row(list, "高山绿茶 250g") != null && row(list, "天然蜂蜜 500g") != null);
    }

    @Test
    public void emptyCartShowsNoData() throws Exception {
        // User 1002 with every cart entry removed: the error container must show and the rl
        // content area must not.
        AppDriver.login(1002);
        server.list("carts").removeIf(o -> ((JSONObject) o).getIntValue("uid") == 1002);
        View cart = cartTab();
        AppDriver.waitFor(() -> cart.findViewById(R.id.errorContainer).isShown());
        assertFalse(cart.findViewById(R.id.rl).isShown());
    }

    @Test
    public void confirmOrderWithAddressCouponAndPoints() throws Exception {
        // The invoice title 张三 is added during placeOrder, and the checks read the order that the
        // pay Intent names.
        Intent pay = placeOrder("张三");
        JSONObject coupon = server.find("userCoupons", "cashCouponId", 11);
        JSONObject order = server.find("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals(1, order.getIntValue("orderStatus"));
        assertEquals("1", coupon.getString("isUsed"));
        assertEquals("10", order.getString("useCashCouponAmount"));
        // Points stay at 2600 because choosing the coupon turned the deduction off; the money
        // extra must equal payAmount written with two decimals.
        assertEquals(2600, server.find("wallets", "uid", 1001).getIntValue("points"));
        assertEquals(order.getBigDecimal("payAmount").setScale(2).toPlainString(), pay.getStringExtra("money"));
        // The ordered sku has left the cart, and the order's invoiceId points at a title record
        // holding 张三.
        assertNull(cartRow(server, 1001, 1005));
        assertEquals("张三", server.find("invoiceTitles", "invoiceTitleId", order.getIntValue("invoiceId")).getString("invoiceTitle"));
    }

    @Test
    public void payFromWalletWithPayPassword() throws Exception {
        // Fixes the pay password so that the pad's wrong and right entries are known in advance.
        server.find("users", "uid", 1001).put("payPassword", "135790");
        Intent intent = placeOrder();
        JSONObject order = server.find("orders", "orderNo", intent.getStringExtra("orderNo"));
        JSONObject wallet = server.find("wallets", "uid", 1001);
        java.math.BigDecimal balance = wallet.getBigDecimal("balance");
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, intent).setup().get();
        AppDriver.waitFor(() -> AppDriver.texts(pay).contains("可用余额"));
        // Tapping pay before any pay type is chosen gives the 请选择支付方式 toast.
        tap(pay.findViewById(R.id.tv_add));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        View pad = walletPad(pay);
        // A wrong password toasts an error and leaves the order at status 1.
        enter(pad, "123456");
        waitToast("支付密码错误，请重新输入");
        assertEquals(1, order.getIntValue("orderStatus"));

        tap(pay.findViewById(R.id.tv_add));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        // The pad still holds the six digits typed before, so six presses of 删除 clear it before
        // the right password is entered.
        for (int i = 0; i < 6; i++) {
            press(pad, "删除");
        }
        enter(pad, "135790");
        PayStateActivity state = Robolectric.buildActivity(PayStateActivity.class, routed(PayStateActivity.class)).setup().get();
        assertTrue(AppDriver.texts(state).contains("支付成功"));
        // Success shows 支付成功, moves the order to status 2 and takes exactly payAmount off the
        // balance read before paying.
        assertEquals(2, order.getIntValue("orderStatus"));
        assertEquals(balance.subtract(order.getBigDecimal("payAmount")), wallet.getBigDecimal("balance"));
    }

    @Test
    public void lowBalanceAndUnionPayLeaveTheOrderUnpaid() throws Exception {
        Intent intent = placeOrder();
        JSONObject wallet = server.find("wallets", "uid", 1001);
        String balance = wallet.getString("balance");
        // With the balance at 1.00 the wallet row shows the shortfall, and picking it still leaves
        // no pay type chosen, hence the toast; the real balance is restored afterwards.
        wallet.put("balance", "1.00");
        ActivityController<ConfirmPayActivity> c = Robolectric.buildActivity(ConfirmPayActivity.class, intent).setup();
        ConfirmPayActivity pay = c.get();
        ListView types = pay.findViewById(R.id.clv);
        AppDriver.waitFor(() -> AppDriver.texts(pay).contains("余额不足，可用余额 ¥1.00"));
        types.performItemClick(null, 0, 0);
        tap(pay.findViewById(R.id.tv_add));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        wallet.put("balance", balance);

        // Position 3 is a type that needs another app installed; without that package the app
        // toasts asking for it.
        types.performItemClick(null, 3, 3);
        tap(pay.findViewById(R.id.tv_add));
        waitToast("请先安装支付宝");
        // Pausing and resuming as after a return from another app must neither bring up the
        // completion question nor finish the screen when no payment request went out.
        c.pause().resume();
        MainScreenTest.idle(1500);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !AppDriver.texts(shown.getWindow().getDecorView()).contains("您确定已经完成了支付操作？"));
        assertFalse(pay.isFinishing());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Once the package is installed on the shadow package manager, the tap sends a request
        // through UnifyPayPlugin. Returning then asks 您确定已经完成了支付操作？, and confirming shows 支付失败
        // with the order still at status 1.
        Shadows.shadowOf(pay.getPackageManager()).installPackage(alipay);
        tap(pay.findViewById(R.id.tv_add));
        AppDriver.waitFor(() -> UnifyPayPlugin.getInstance(pay).getLastRequest() != null);
        c.pause().resume();
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您确定已经完成了支付操作？"));
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        PayStateActivity state = Robolectric.buildActivity(PayStateActivity.class, routed(PayStateActivity.class)).setup().get();
        assertTrue(AppDriver.texts(state).contains("支付失败"));
        assertEquals(1, server.find("orders", "orderNo", intent.getStringExtra("orderNo")).getIntValue("orderStatus"));
    }

    @Test
    public void setPayPasswordFromThePayScreen() throws Exception {
        JSONObject user = server.find("users", "uid", 1001);
        // Without a pay password, choosing the wallet and paying opens a dialog asking for one.
        // Its but_true starts SetPayPasswordActivity from the pay activity, not through a route.
        user.remove("payPassword");
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, placeOrder()).setup().get();
        AppDriver.waitFor(() -> AppDriver.texts(pay).contains("可用余额"));
        ((ListView) pay.findViewById(R.id.clv)).performItemClick(null, 0, 0);
        tap(pay.findViewById(R.id.tv_add));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先设置支付密码"));
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        Intent next = Shadows.shadowOf(pay).getNextStartedActivity();
        assertEquals(SetPayPasswordActivity.class.getName(), next.getComponent().getClassName());

        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class, next).setup().get();
        tap(set.findViewById(R.id.text_code));
        // Requesting the code makes the server store an smsCodes record with this type, and the
        // real code is read from it.
        AppDriver.waitFor(() -> server.find("smsCodes", "type", "设置支付密码验证") != null);
        // The first code typed always differs from the real one: 111111 when the real code is
        // 000000, and 000000 otherwise.
        JSONObject sms = server.find("smsCodes", "type", "设置支付密码验证");
        ((EditText) set.findViewById(R.id.edit_code)).setText("000000".equals(sms.getString("code")) ? "111111" : "000000");
        ((EditText) set.findViewById(R.id.edit_pasd)).setText("246810");
        ((EditText) set.findViewById(R.id.edit_pasdtrue)).setText("246811");
        // Mismatched passwords, 246810 against 246811, are rejected with a toast.
        tap(set.findViewById(R.id.tv_submit));
        assertEquals("两次输入密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.edit_pasdtrue)).setText("246810");
        // An extra 2 s passes before each resubmit, on top of tap's own wait, so a new toast can
        // appear.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        tap(set.findViewById(R.id.tv_submit));
        waitToast("验证码错误");
        ((EditText) set.findViewById(R.id.edit_code)).setText(sms.getString("code"));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        tap(set.findViewById(R.id.tv_submit));
        // With the real code the password is saved, the screen finishes and the user's record
        // holds 246810.
        waitToast("支付密码设置成功");
        assertTrue(set.isFinishing());
        assertEquals("246810", user.getString("payPassword"));
    }
}
