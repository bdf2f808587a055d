/*
 * Drives the invoice screens under Robolectric against the StubServer from AppDriver, signed in as
 * uid 1001 before each test. The first test requests an invoice from a shipping-tab order and adds
 * a company title through the title popup along the way. The second opens an issued invoice and a
 * pending one from the completed tab, edits the pending one, then cancels it. Screens are moved
 * between with OrderJobTest's open, next, list, row, tap and type helpers. Each step is checked
 * both on the views and in the server's orderInvoices, invoiceTitles and orders collections.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.OrderJobTest.click;
import static com.belsavex.groupbuy.OrderJobTest.list;
import static com.belsavex.groupbuy.OrderJobTest.next;
import static com.belsavex.groupbuy.OrderJobTest.open;
import static com.belsavex.groupbuy.OrderJobTest.page;
import static com.belsavex.groupbuy.OrderJobTest.row;
import static com.belsavex.groupbuy.OrderJobTest.tap;
import static com.belsavex.groupbuy.OrderJobTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.invoice.ApplydInvoiceActivity;
import com.belsavex.groupbuy.Activity.invoice.InvoiceDetailStartActivity;
import com.belsavex.groupbuy.Activity.order.AllOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Request an invoice and manage titles; view, change and cancel it. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceJobTest {
    /**
     * In-memory backend shared with the app; find reads back what the screens sent so the tests
     * can assert on stored records, not only on views.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.login(1001);
    }

    @Test
    public void requestInvoiceWithNewCompanyTitleAndAddTitle() throws Exception {
        // The page JSON type "2" opens the shipping tab, which list(orders, 2) reads; the row
        // lookup polls because rows appear only after the server replies.
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"2\"}"));
        RecyclerView shipping = list(orders, 2);
        AppDriver.waitFor(() -> row(shipping, "高山绿茶") != null);
        // tv_2 on the 高山绿茶 row starts the request screen, and next(orders) takes the intent that
        // tap fired.
        tap(shipping, "高山绿茶", R.id.tv_2);
        ApplydInvoiceActivity apply = open(ApplydInvoiceActivity.class, next(orders));
        assertTrue(AppDriver.texts(apply).contains("订单编号：JM202401140003"));

        // Picking the company type reveals iv_select; with only a tax number typed and no name,
        // send must stay disabled.
        click(apply.findViewById(R.id.ll_company));
        AppDriver.waitFor(() -> apply.findViewById(R.id.iv_select).isShown());
        type(apply, R.id.et_tax, "91310115MA1H7XYZ2K");
        assertFalse(apply.findViewById(R.id.tv_send).isEnabled());

        click(apply.findViewById(R.id.iv_select));
        // The popup is not reachable from the activity, so it is taken as the latest one the
        // application shadow saw; its tv_send starts the add-title screen.
        PopupWindow titles = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(titles.getContentView().findViewById(R.id.tv_send));
        // The add-title screen is opened as a plain Activity from the intent, since only its field
        // ids are used.
        android.app.Activity head = open(next(apply));
        type(head, R.id.et_name, "杭州禾木文化传媒有限公司");
        type(head, R.id.et_tax, "91330106MA2B3C4D5E");
        click(head.findViewById(R.id.tv_send));
        // Saving finishes that screen; the title must then be on the server with the tax number
        // typed for it, not the one on the request screen.
        AppDriver.waitFor(head::isFinishing);
        assertEquals("91330106MA2B3C4D5E", server.find("invoiceTitles", "invoiceTitle", "杭州禾木文化传媒有限公司").getString("dutyParagraph"));

        // Once a name is typed send enables, and the stored invoice keeps the first tax number
        // (…XYZ2K), not the new title's.
        type(apply, R.id.et_name, "上海新禾贸易有限公司");
        assertTrue(apply.findViewById(R.id.tv_send).isEnabled());
        click(apply.findViewById(R.id.tv_send));
        InvoiceDetailStartActivity detail = open(InvoiceDetailStartActivity.class, next(apply));
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("上海新禾贸易有限公司"));
        assertTrue(AppDriver.texts(detail).contains("申请已提交，商家处理中"));
        JSONObject invoice = server.find("orderInvoices", "orderNum", "JM202401140003");
        assertEquals("91310115MA1H7XYZ2K", invoice.getString("dutyParagraph"));
        // The new invoice's orderInvoiceId must be written back as the order's invoiceId, so the
        // order and the invoice point at each other.
        assertEquals(invoice.getIntValue("orderInvoiceId"), server.find("orders", "orderNo", "JM202401140003").getIntValue("invoiceId"));
    }

    @Test
    public void viewChangeAndCancelInvoice() throws Exception {
        // Type "4" opens the completed tab; both rows must exist before tapping, because each
        // leads to an invoice in a different state.
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"4\"}"));
        RecyclerView done = list(orders, 4);
        AppDriver.waitFor(() -> row(done, "坚果礼盒") != null && row(done, "高山绿茶") != null);
        tap(done, "坚果礼盒", R.id.iv_more);
        // tv_pop_1 in the iv_more popup opens the invoice detail for that row's order.
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_1));
        InvoiceDetailStartActivity issued = open(InvoiceDetailStartActivity.class, next(orders));
        ListView invoices = issued.findViewById(R.id.lv);
        // Exactly one adapter item plus the 已开票 label mark the 坚果礼盒 order's invoice as issued.
        AppDriver.waitFor(() -> invoices.getAdapter() != null && invoices.getAdapter().getCount() == 1);
        assertTrue(AppDriver.texts(issued).contains("已开票"));

        tap(done, "高山绿茶", R.id.iv_more);
        click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_1));
        InvoiceDetailStartActivity pending = open(InvoiceDetailStartActivity.class, next(orders));
        AppDriver.waitFor(() -> AppDriver.texts(pending).contains("李明"));
        // The 高山绿茶 invoice is still titled 李明, and tv_update opens the request screen prefilled
        // with that name.
        click(pending.findViewById(R.id.tv_update));
        ApplydInvoiceActivity change = open(ApplydInvoiceActivity.class, next(pending));
        AppDriver.waitFor(() -> AppDriver.texts(change).contains("李明"));
        type(change, R.id.et_name, "李明（个人）");
        click(change.findViewById(R.id.tv_send));
        AppDriver.waitFor(change::isFinishing);
        // After the edit screen finishes, the detail screen must show the new name, so it reloads
        // from the server.
        AppDriver.waitFor(() -> AppDriver.texts(pending).contains("李明（个人）"));

        // Nothing on the screen calls showOneDialog (the red-flush cancel); its own dialog and request work.
        pending.showOneDialog();
        // Confirming with but_true sends the cancel; the test waits for invoice 7002 to reach
        // invoiceStatus 6 and then expects order JM202312280011's invoiceId to be back to 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> server.find("orderInvoices", "orderInvoiceId", 7002).getIntValue("invoiceStatus") == 6);
        assertEquals(0, server.find("orders", "orderNo", "JM202312280011").getIntValue("invoiceId"));
    }
}
