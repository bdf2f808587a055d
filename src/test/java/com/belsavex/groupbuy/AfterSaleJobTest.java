/*
 * Drives the after-sale screens end to end under Robolectric. Each test opens an order or
 * after-sale list, waits for rows that arrive over HTTP, taps buttons and follows the started
 * Intent to the next activity. It then checks both the on-screen text and the records the server
 * now holds. All tests share one server and act as user 1001, so the return-goods test puts its
 * changes back in a finally block.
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
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.aftersale.AfterSaleActivity;
import com.belsavex.groupbuy.Activity.aftersale.ApplyRefundGoodActivity;
import com.belsavex.groupbuy.Activity.aftersale.RefundActivity;
import com.belsavex.groupbuy.Activity.aftersale.RefundGoodActivity;
import com.belsavex.groupbuy.Activity.logistics.LogisticsOneActivity;
import com.belsavex.groupbuy.Activity.order.AllOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import server.StubServer;

/** Logistics, refund, return goods and after-sale requests. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobTest {
    /**
     * AppDriver starts this once per JVM, so changes to its collections carry over from one test
     * to the next.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        AppDriver.login(1001);
    }

    @Test
    public void trackParcelsOfAnOrder() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"3\"}"));
        RecyclerView receiving = list(orders, 3);
        // row() stays null until the reply is bound; waitFor keeps running the main looper
        // meanwhile.
        AppDriver.waitFor(() -> row(receiving, "纯棉四件套") != null);
        tap(receiving, "纯棉四件套", R.id.tv_2);
        LogisticsOneActivity parcels = open(LogisticsOneActivity.class, next(orders));
        // The carrier name and tracking number must match with the two spaces the screen puts
        // between them.
        AppDriver.waitFor(() -> AppDriver.texts(parcels).contains("顺丰速运  SF1234567890123"));
        assertTrue(AppDriver.texts(parcels).contains("包裹2"));
        assertTrue(AppDriver.texts(parcels).contains("派件员正在派送"));
        // Checked absent first, so the wait after the click shows that ll_more revealed it.
        assertTrue(!AppDriver.texts(parcels).contains("商家已发货"));
        click(parcels.findViewById(R.id.ll_more));
        AppDriver.waitFor(() -> AppDriver.texts(parcels).contains("商家已发货"));
        AppDriver.waitFor(() -> AppDriver.texts(parcels).contains("新疆红枣"));
    }

    @Test
    public void applyForRefundWithReason() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"2\"}"));
        RecyclerView shipping = list(orders, 2);
        AppDriver.waitFor(() -> row(shipping, "高山绿茶") != null);
        tap(shipping, "高山绿茶", R.id.tv_3);
        RefundActivity refund = open(RefundActivity.class, next(orders));
        assertTrue(AppDriver.texts(refund).contains("¥178.00"));
        type(refund, R.id.et_content, "买错了规格");
        click(refund.findViewById(R.id.tv_submit));
        // A description alone is not enough: submit stops at the reason check.
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());

        pickReason(refund, "refundMoneyReasons", "不想要了");
        click(refund.findViewById(R.id.tv_submit));
        Intent afterSale = next(refund);
        assertEquals(AfterSaleActivity.class.getName(), afterSale.getComponent().getClassName());
        // The stored refund is looked up by its original order number and must carry the typed
        // description.
        JSONObject added = server.find("refunds", "originalOrderNo", "JM202401140003");
        assertEquals("买错了规格", added.getString("refundDesc"));
        assertEquals(2, server.find("orders", "orderNo", "JM202401140003").getIntValue("afterSealStatus"));
    }

    @Test
    public void returnGoodsNeedsReasonAndPhotosThatGoThroughOss() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"3\"}"));
        RecyclerView receiving = list(orders, 3);
        AppDriver.waitFor(() -> row(receiving, "纯棉四件套") != null);
        tap(receiving, "纯棉四件套", R.id.iv_more);
        // The more button opens a popup menu; its tv_pop_2 entry leads to choosing goods.
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(menu.getContentView().findViewById(R.id.tv_pop_2));
        ApplyRefundGoodActivity goods = open(ApplyRefundGoodActivity.class, next(orders));
        ListView goodsList = (ListView) MineJobTest.find(goods.getWindow().getDecorView(), ListView.class);
        // Position 1 is the second goods line; the finally block resets this same line.
        goodsList.performItemClick(null, 1, 1);
        click(goods.findViewById(R.id.tv_submit));
        RefundGoodActivity form = open(RefundGoodActivity.class, next(goods));
        assertTrue(AppDriver.texts(form).contains("手工挂面 1kg"));

        type(form, R.id.et_content, "挂面受潮结块");
        click(form.findViewById(R.id.tv_submit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        pickReason(form, "refundGoodsReasons", "质量问题");
        click(form.findViewById(R.id.tv_submit));
        // The reason is checked before the photos, so the photo toast only appears now.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());

        // one photo picked, a second picked, the first removed, a third added: the grid holds 2 and 3
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup photos = form.findViewById(R.id.snpl_moment_add_photos);
        // Indexed by size, 1 to 3, so picked[n] is the nth photo.
        File[] picked = new File[4];
        for (int size = 1; size <= 3; size++) {
            picked[size] = File.createTempFile("refund", ".jpg");
            // Widths of 8, 16 and 24px give each file different bytes, which lets the content
            // check below tell the photos apart.
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8 * size, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", picked[size]);
            // sPhotos holds only this path while the picker runs and is emptied after, so each
            // round adds one photo.
            BGAPhotoPickerActivity.sPhotos.add(picked[size].getPath());
            // The grid's last child is the add tile, placed after the photos added so far.
            click(photos.getChildAt(photos.getChildCount() - 1));
            MineJobTest.pick(form, BGAPhotoPickerActivity.class);
            BGAPhotoPickerActivity.sPhotos.clear();
            if (size == 2) {
                // After the second round, the second child of the first cell removes photo 1.
                click(((ViewGroup) photos.getChildAt(0)).getChildAt(1));
            }
        }
        // Two photos plus the add tile.
        assertEquals(3, photos.getChildCount());

        click(form.findViewById(R.id.tv_submit));
        AppDriver.waitFor(form::isFinishing);
        JSONObject refund = server.find("refunds", "originalOrderNo", "JM202401130004");
        JSONObject order = server.find("orders", "orderNo", "JM202401130004");
        // The cleanup runs even when an assertion fails, so later tests see order JM202401130004
        // and its refunds as before.
        try {
            assertEquals("59.70", refund.getString("refundPrice"));
            String[] urls = refund.getString("refundPic").split(";");
            java.util.Set<String> stored = new java.util.HashSet<>();
            for (String url : urls) {
                // Pattern.quote makes the base URL match literally, so its dots are not treated as
                // wildcards.
                assertTrue(url, url.matches(java.util.regex.Pattern.quote(server.base) + "groupbuy/afterSaleReasonImg/\\d+\\.jpg"));
                try (java.io.InputStream in = new java.net.URL(url).openStream()) {
                    // Each uploaded file is downloaded and kept as Base64 text, so whole files can
                    // be compared as set members.
                    stored.add(java.util.Base64.getEncoder().encodeToString(in.readAllBytes()));
                }
            }
            // Exactly two links whose contents equal photos 2 and 3 in any order; photo 1, removed
            // before submit, must be absent.
            assertEquals(2, urls.length);
            assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(
                    java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(picked[2].toPath())),
                    java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(picked[3].toPath())))), stored);

            // the pending after-sale counts down the 7-day reply window
            AfterSaleActivity afterSale = open(AfterSaleActivity.class, next(form));
            RecyclerView all = list(afterSale, "type", 0);
            AppDriver.waitFor(() -> row(all, "手工挂面 1kg") != null);
            tap(all, "手工挂面 1kg", R.id.tv_1);
            Activity detail = open(next(afterSale));
            AppDriver.waitFor(() -> AppDriver.texts(detail).contains("剩6天23时5"));
        } finally {
            server.list("refunds").remove(refund);
            order.put("afterSealStatus", 1);
            order.getJSONArray("goodsList").getJSONObject(1).put("afterSealStatus", 0);
        }
    }

    /**
     * Cancels a pending refund and sends a return tracking number for another. It then tries to
     * delete two after-sale entries, and only the one not in process may go.
     */
    @Test
    public void followAfterSaleCancelAndSendTrackingNumber() throws Exception {
        AllOrderActivity orders = open(AllOrderActivity.class, page("/order/all_order", "{\"type\":\"0\"}"));
        click(orders.findViewById(R.id.tv_refund));
        AfterSaleActivity afterSale = open(AfterSaleActivity.class, next(orders));
        RecyclerView all = list(afterSale, "type", 0);
        AppDriver.waitFor(() -> row(all, "羊毛围巾") != null && row(all, "不锈钢保温杯") != null);
        assertTrue(AppDriver.texts(row(all, "羊毛围巾")).contains("待审核"));

        tap(all, "羊毛围巾", R.id.tv_1);
        Activity detail = open(next(afterSale));
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("撤销申请"));
        click(detail.findViewById(R.id.tv_1));
        // tv_enter confirms the cancel dialog; afterwards the detail offers 再次申请 and refund 6003
        // has status 5.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        AppDriver.waitFor(() -> AppDriver.texts(detail).contains("再次申请"));
        assertEquals(5, server.find("refunds", "refundId", 6003).getIntValue("status"));

        tap(all, "不锈钢保温杯", R.id.tv_1);
        Activity waiting = open(next(afterSale));
        AppDriver.waitFor(() -> AppDriver.texts(waiting).contains("填写退货单号"));
        click(waiting.findViewById(R.id.tv_1));
        Activity write = open(next(waiting));
        type(write, R.id.et_num, "SF1098765432100");
        // The courier name appears only after the number is typed, so the test waits for it before
        // submitting.
        AppDriver.waitFor(() -> AppDriver.texts(write).contains("顺丰速运"));
        click(write.findViewById(R.id.tv_submit));
        AppDriver.waitFor(() -> "提交快递单号成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("SF1098765432100", server.find("refunds", "refundId", 6002).getString("logisticsNo"));
        AppDriver.waitFor(() -> AppDriver.texts(waiting).contains("SF1098765432100"));

        tap(all, "不锈钢保温杯", R.id.tv_2);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        // The entry whose after-sale is still in process cannot be deleted.
        AppDriver.waitFor(() -> "售后处理中，不能删除".equals(ShadowToast.getTextOfLatestToast()));
        tap(all, "天然蜂蜜", R.id.tv_2);
        ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
        AppDriver.waitFor(() -> row(all, "天然蜂蜜") == null);
        // A successful delete removes both the row and refund 6001 on the server.
        assertEquals(null, server.find("refunds", "refundId", 6001));
    }

    /** Opens the reason wheel, turns it to the named reason (of the stand-in's list) and confirms it. */
    static void pickReason(AppCompatActivity form, String reasons, String reason) throws Exception {
        click(form.findViewById(R.id.iv_raw));
        PopupWindow[] pop = new PopupWindow[1];
        // A one-element array lets the lambda keep the popup it finds; the wait also needs the
        // popup showing with its wheel inflated.
        AppDriver.waitFor(() -> (pop[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && pop[0].isShowing() && pop[0].getContentView().findViewById(R.id.loopView) != null);
        com.weigan.loopview.LoopView wheel = pop[0].getContentView().findViewById(R.id.loopView);
        int index = 0;
        // The index is the reason's position in the server's list, so the wheel must list reasons
        // in that order. A name not in the list runs past the end and fails with an exception.
        while (!reason.equals(AppDriver.server().list(reasons).getJSONObject(index).getString("typeName"))) {
            index++;
        }
        wheel.setInitPosition(index);
        click(pop[0].getContentView().findViewById(R.id.pop_close));
        assertTrue(AppDriver.texts(form).contains(reason));
    }
}
