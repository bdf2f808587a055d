/*
 * Drives the store-side screens as uid 1002 against the stub server: team performance with its
 * details and phone search, store traffic, rankings, salesmen, store goods with 报单 and reports,
 * and the store's data reports. Tests that need today's sales first run
 * customerPaysForTwoGoodsFromTheCart, which buys as uid 1001, and then log in as 1002; tearDown
 * drops those sales after every test. Screens are reached by tapping, taking the started intent
 * with next or fromMyTab and building the next activity with open. RecyclerView rows are laid out
 * on demand by item. Server effects are checked by reading the stub server's lists, and the report
 * tests compare each detail list with the summary figures.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.TeamJobsTest.click;
import static com.belsavex.groupbuy.MineJobTest.find;
import static com.belsavex.groupbuy.TeamJobsTest.fromMyTab;
import static com.belsavex.groupbuy.TeamJobsTest.names;
import static com.belsavex.groupbuy.TeamJobsTest.next;
import static com.belsavex.groupbuy.TeamJobsTest.open;
import static com.belsavex.groupbuy.TeamJobsTest.rows;
import static com.belsavex.groupbuy.TeamJobsTest.rowTexts;
import static com.belsavex.groupbuy.TeamJobsTest.text;
import static com.belsavex.groupbuy.TeamJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.Cumulative_detailsActivity;
import com.belsavex.groupbuy.Activity.MyshopownerActivity;
import com.belsavex.groupbuy.Activity.MysalemanSearchActivity;
import com.belsavex.groupbuy.Activity.SalemanActivity;
import com.belsavex.groupbuy.Activity.SalemanAllphotoActivity;
import com.belsavex.groupbuy.Activity.SalemanAllphotosearchActivity;
import com.belsavex.groupbuy.Activity.Cumulative_searchActivity;
import com.belsavex.groupbuy.Activity.Customer_managementActivity;
import com.belsavex.groupbuy.Activity.CustomerrankingActivity;
import com.belsavex.groupbuy.Activity.StoreperformanceActivity;
import com.belsavex.groupbuy.Activity.Storematerial.AddMyStoreActivity;
import com.belsavex.groupbuy.Activity.Storematerial.GroupbuydataActivity;
import com.belsavex.groupbuy.Activity.Storematerial.MyreportlistActivity;
import com.belsavex.groupbuy.Activity.Storematerial.OtherDataInfoActivity;
import com.belsavex.groupbuy.Activity.Storematerial.SelfsaledataActivity;
import com.belsavex.groupbuy.Activity.Storematerial.ServicedataActivity;
import com.belsavex.groupbuy.Activity.Storematerial.StorematerialActivity;
import com.belsavex.groupbuy.Activity.order.ConfirmOrderActivity;
import com.belsavex.groupbuy.Activity.order.ConfirmPayActivity;
import com.belsavex.groupbuy.Activity.order.PayStateActivity;
import com.belsavex.groupbuy.Activity.StoretrafficActivity;

import org.junit.After;
import org.junit.Before;
import server.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.math.BigDecimal;
import java.util.Calendar;
import java.nio.file.Files;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/** Team sales performance, store traffic, salesmen, store goods and order reports, store reports, rankings. */
@RunWith(RobolectricTestRunner.class)
public class TeamStoreTest {
    /**
     * The stub server, used to seed carts, read records back and clean up.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @After
    public void tearDown() {
        // Runs after each test, including the ones that bought nothing.
        ShopCartPayTest.forgetSales(server);
    }

    @Test
    public void performanceTotalsDetailsAndSearch() throws Exception {
        // Today's sales are made first as uid 1001, then the screens are viewed as 1002.
        customerPaysForTwoGoodsFromTheCart(server);
        AppDriver.login(1002);
        StoreperformanceActivity perf = open(StoreperformanceActivity.class, fromMyTab(R.id.but_storeperformance));
        // what was paid, price × quantity: own 128.00 × 2; direct 69.90 × 3 + 199.00, and 小米's 35.11 × 3 + 43.12 × 2
        AppDriver.waitFor(() -> text(perf, R.id.today_text_orderNum).equals("5"));
        assertEquals("256.00", text(perf, R.id.today_text_selfConsume));
        assertEquals("600.27", text(perf, R.id.today_text_directConsume));
        assertEquals("856.27", text(perf, R.id.today_text_sumConsume));

        // 直属消费 of today: each line's price × quantity, adding up to the total shown
        click(perf.findViewById(R.id.auto_zhishu));
        // The tapped entry starts the detail screen, which is built from the captured intent.
        Cumulative_detailsActivity direct = open(Cumulative_detailsActivity.class, next(perf));
        click(direct.findViewById(R.id.auto_calendar));
        // Confirms the calendar dialog without changing it; the list below then holds the four
        // lines of today.
        IncomeJobsTest.clickText(ShadowDialog.getLatestDialog(), "确定");
        ListView lines = direct.findViewById(R.id.list_myshoppwner);
        AppDriver.waitFor(() -> rows(lines) == 4 && text(direct, R.id.sumSales).equals("¥600.27"));
        // The fourth line's amount is not listed, but the sum forces it: 600.27 − 105.33 − 86.24 −
        // 209.70 = 199.00.
        java.util.List<String> paid = rowTexts(lines, R.id.payGoodsPrice);
        BigDecimal sum = BigDecimal.ZERO;
        for (String amount : paid) {
            sum = sum.add(new BigDecimal(amount));
        }
        assertTrue(paid.toString(), paid.containsAll(java.util.Arrays.asList("105.33", "86.24", "209.70")));
        // BigDecimal keeps two decimals through the additions, so the plain string compares to
        // "600.27" exactly.
        assertEquals("600.27", sum.toPlainString());

        // Team consumption opens the same detail activity, told apart by its title.
        click(perf.findViewById(R.id.auto_tuandui));
        Cumulative_detailsActivity team = open(Cumulative_detailsActivity.class, next(perf));
        assertEquals("团队消费", text(team, R.id.text_yeji_shouyi));
        ListView list = team.findViewById(R.id.list_myshoppwner);
        // 朱琳's order, and 小梅's members' two: 小梅 signed up with 大禾 as her inviter
        AppDriver.waitFor(() -> rows(list) == 3);
        assertTrue(AppDriver.texts(list).contains("长白山野生蓝莓干 200g"));

        click(team.findViewById(R.id.text_explain));
        Cumulative_searchActivity search = open(Cumulative_searchActivity.class, next(team));
        // With an empty box, the search only shows a toast and loads nothing.
        click(search.findViewById(R.id.text_search));
        assertEquals("请输入搜索用户手机号", toast());
        ((EditText) search.findViewById(R.id.edit_searchresult)).setText("13900000002");
        click(search.findViewById(R.id.text_search));
        ListView found = search.findViewById(R.id.list_customer);
        // The phone number matches one customer, and that single row holds the expected goods.
        AppDriver.waitFor(() -> rows(found) == 1);
        assertTrue(AppDriver.texts(found).contains("西小梅青梅酒 500ml"));
    }

    @Test
    public void storeTrafficVisitorsAndGoodsViews() throws Exception {
        AppDriver.login(1002);
        StoretrafficActivity traffic = open(StoretrafficActivity.class, fromMyTab(R.id.but_store));
        // The header counts 12 visitors while the list shows 10 rows, so the list holds one page
        // and not all of them.
        AppDriver.waitFor(() -> AppDriver.texts(traffic).contains("访问用户(12)"));
        ListView visitors = traffic.findViewById(R.id.list_accessusers);
        assertEquals(10, rows(visitors));
        ((ViewPager) traffic.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 of the pager holds the goods-views list, which loads only after the page is
        // selected.
        ListView goods = traffic.findViewById(R.id.list_productviews);
        AppDriver.waitFor(() -> rows(goods) == 5);
        assertTrue(AppDriver.texts(goods).contains("长白山野生蓝莓干 200g"));
        // 浏览 sorts most viewed first, a tap turns it to least viewed first
        java.util.function.Supplier<Object> first = () -> ((java.util.Map<?, ?>) goods.getItemAtPosition(goods.getHeaderViewsCount())).get("name");
        assertEquals("长白山野生蓝莓干 200g", first.get());
        // One tap on the views header reverses the order, so a different goods comes first.
        click(traffic.findViewById(R.id.text_liulan));
        AppDriver.waitFor(() -> "新疆阿克苏苹果 10斤".equals(first.get()));
    }

    @Test
    public void eachRankingTabShowsItsList() throws Exception {
        AppDriver.login(1002);
        // The dashboard is built directly, without an intent.
        Customer_managementActivity dash = Robolectric.buildActivity(Customer_managementActivity.class).setup().get();
        click(dash.findViewById(R.id.groupranking));
        CustomerrankingActivity ranking = open(CustomerrankingActivity.class, next(dash));
        ViewPager pager = ranking.findViewById(R.id.viewpager_ranking);
        // Four tabs, visited one by one in the loop below.
        assertEquals(4, pager.getAdapter().getCount());
        // 收益榜 shows names only (PerlistAdapter has no "fenxiao" case): its rows add a third 0001 line.
        String[] first = {"¥5000.00", "12人", "微信号：139****0001", "西小梅青梅酒 500ml"};
        int[] times = {1, 1, 3, 1};
        // Each tab is selected, and the loop waits until its text appears at least the given
        // number of times anywhere on the screen. Texts left over from earlier tabs can only raise
        // the count.
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            String expected = first[tab];
            int n = times[tab];
            // Pattern.quote stops the dot in ¥5000.00 from matching any character. Limit -1 keeps
            // trailing empty strings, so the number of pieces minus one counts the matches even at
            // the end of the text.
            AppDriver.waitFor(() -> AppDriver.texts(ranking).split(java.util.regex.Pattern.quote(expected), -1).length - 1 >= n);
        }
    }

    @Test
    public void salesmenSwitchDetailAndCustomerSearch() throws Exception {
        AppDriver.login(1002);
        // MysalesmanActivity's list comes from PtrFrameLayout.autoRefresh, whose ScrollChecker re-posts itself at the
        // same clock time and never lets Robolectric's looper idle: the salesmen are reached through its search screen.
        MysalemanSearchActivity mine = Robolectric.buildActivity(MysalemanSearchActivity.class).setup().get();
        // An empty search only gives a toast.
        click(mine.findViewById(R.id.text_search));
        assertEquals("请输入搜索用户手机号", toast());
        ((EditText) mine.findViewById(R.id.edit_searchresult)).setText("13700000002");
        click(mine.findViewById(R.id.text_search));
        ListView list = mine.findViewById(R.id.list_customer);
        AppDriver.waitFor(() -> rows(list) == 1);
        // The row view is made from the adapter directly, so its buttons can be tapped without a
        // layout pass.
        View row = list.getAdapter().getView(0, null, list);
        // The status button shows the 启用 label before the tap. Tapping it sends the switch, seen
        // as employee 502's status becoming "1" on the server.
        assertEquals("启用", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        row.findViewById(R.id.text_status).performClick();
        AppDriver.waitFor(() -> "1".equals(server.find("employees", "employeeId", 502).getString("status")));

        // The employee id is passed as a string extra.
        SalemanActivity man = open(SalemanActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), SalemanActivity.class).putExtra("employeeId", "501"));
        // text_all shows 4, the same number as the income records listed below.
        AppDriver.waitFor(() -> text(man, R.id.text_all).equals("4"));
        assertEquals("业务员-李娜", text(man, R.id.text_employeeName));
        // 收益明细: her customers' four records are not settled yet, as 张伟's own detail in 我的客户 says too
        ListView incomes = man.findViewById(R.id.listview);
        AppDriver.waitFor(() -> rows(incomes) == 4);
        // nCopies builds the expected list of four identical statuses.
        assertEquals(java.util.Collections.nCopies(4, "待到账"), rowTexts(incomes, R.id.text_status));
        // Customer 2001's own detail shows the same status for its single record.
        assertEquals("[待到账]", ownStatuses("2001").toString());

        click(man.findViewById(R.id.allphoto));
        SalemanAllphotoActivity all = open(SalemanAllphotoActivity.class, next(man));
        ListView customers = all.findViewById(R.id.list_customer);
        // The salesman's full customer list has four rows; its search screen then narrows it down
        // by phone number.
        AppDriver.waitFor(() -> rows(customers) == 4);
        click(all.findViewById(R.id.autoreala));
        SalemanAllphotosearchActivity search = open(SalemanAllphotosearchActivity.class, next(all));
        click(search.findViewById(R.id.text_search));
        assertEquals("请输入搜索用户手机号", toast());
        ((EditText) search.findViewById(R.id.edit_searchresult)).setText("13900000003");
        click(search.findViewById(R.id.text_search));
        ListView found = search.findViewById(R.id.list_customer);
        AppDriver.waitFor(() -> rows(found) == 1);
        assertTrue(AppDriver.texts(found).contains("刘洋"));

        // 王刚's, from his row in the search: 赵磊's record of 6 days ago is still to come, 周强's (12) and 徐鹏's (35) are settled, as 周强's detail says
        click(row.findViewById(R.id.autorela));
        SalemanActivity wang = open(SalemanActivity.class, next(mine));
        ListView paid = wang.findViewById(R.id.listview);
        AppDriver.waitFor(() -> rows(paid) == 3);
        // The rows come in order of record age: 6, 12, then 35 days ago.
        assertEquals(java.util.Arrays.asList("赵磊", "周强", "徐鹏"), names(paid));
        assertEquals(java.util.Arrays.asList("待到账", "已到账", "已到账"), rowTexts(paid, R.id.text_status));
        assertEquals("[已到账]", ownStatuses("2008").toString());
        // the month of 徐鹏's record, turned to on the picker's wheels, keeps only that month's records
        Calendar month = Calendar.getInstance();
        month.add(Calendar.DATE, -35);
        java.util.List<Object> kept = new java.util.ArrayList<>();
        // A record is kept when its day falls in that month. If 35 days ago was the 1st of a
        // 31-day month, 12 and 6 days ago are the 24th and 30th, and all three are kept; if it was
        // the 10th, the other two fall in the next month and only one is kept.
        for (int i = 0; i < 3; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, -new int[]{6, 12, 35}[i]);
            if (day.get(Calendar.YEAR) == month.get(Calendar.YEAR) && day.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                kept.add(names(paid).get(i));
            }
        }
        click(wang.findViewById(R.id.autoLin_calendar));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker's parent holds the wheels: child 0 is the year and child 1 the
        // month, each labelled with its unit.
        ViewGroup wheels = (ViewGroup) find(picker.getWindow().getDecorView(), NumberPicker.class).getParent();
        turn((NumberPicker) wheels.getChildAt(0), month.get(Calendar.YEAR) + "年");
        turn((NumberPicker) wheels.getChildAt(1), (month.get(Calendar.MONTH) + 1) + "月");
        IncomeJobsTest.clickText(picker, "确定");
        // The heading pads the month to two digits while the wheel label does not, e.g. 03月
        // against 3月.
        assertEquals(new java.text.SimpleDateFormat("yyyy年MM月").format(month.getTime()), text(wang, R.id.text_month));
        AppDriver.waitFor(() -> names(paid).equals(kept));
        // The 35-day record is always kept, comes last, and is settled.
        assertEquals("已到账", rowTexts(paid, R.id.text_status).get(kept.size() - 1));
    }

    /** The statuses of a customer's own commission records, in 我的客户's detail of that customer. */
    private static java.util.List<String> ownStatuses(String uid) throws Exception {
        // The customer is chosen by the uid extra, and the list is read once it has rows.
        MyshopownerActivity own = open(MyshopownerActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyshopownerActivity.class).putExtra("uid", uid));
        ListView lines = own.findViewById(R.id.list_myshoppwner);
        AppDriver.waitFor(() -> rows(lines) > 0);
        return rowTexts(lines, R.id.status);
    }

    /** Turns a picker wheel to a label as a scroll does: the new value, then the change reported to its listener. */
    private static void turn(NumberPicker wheel, String label) {
        // setValue does not notify the listener, so the old value is saved and the listener is
        // called by hand with both values. The label must be one of the wheel's displayed values.
        int old = wheel.getValue();
        wheel.setValue(java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(label));
        Shadows.shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, wheel.getValue());
    }

    /** The row views of a RecyclerView after a layout pass. */
    static View item(RecyclerView list, int position) {
        // An exact 1080 × 4000 measure and layout make the RecyclerView bind holders, so only
        // positions that fit in that height can be returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void storeGoodsReportsAndMyGoods() throws Exception {
        AppDriver.login(1002);
        StorematerialActivity store = Robolectric.buildActivity(StorematerialActivity.class).setup().get();
        ViewPager pager = store.findViewById(R.id.viewPager);
        RecyclerView platform = pager.getChildAt(0).findViewById(R.id.recycle);
        // The store goods screen opens on the platform goods page, which holds three items.
        AppDriver.waitFor(() -> platform.getAdapter().getItemCount() == 3);
        assertEquals("西小梅青梅酒 500ml", ((TextView) item(platform, 0).findViewById(R.id.goodsName)).getText().toString());

        // The third item is past its 报单 date, so tapping it only shows a toast.
        click(item(platform, 2).findViewById(R.id.text_edit));
        assertEquals("此产品已超出报单日期，无法报单", toast());
        click(item(platform, 0).findViewById(R.id.text_edit));
        // The intent is peeked while waiting and taken afterwards, so the wait does not consume
        // it. It is recorded on the application, not on the store activity.
        AppDriver.waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        android.content.Intent order = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order data in the info extra is JSON naming goods 3011.
        assertTrue(order.getStringExtra("info").contains("\"goodsId\":3011"));

        click(item(platform, 1).findViewById(R.id.text_edit));
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The second item has options, so it opens the SKU dialog with 40 in stock.
        assertEquals("库存40件", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_saleStockQuantity)).getText().toString());
        // dropping the picked SKU and then changing the amount still leaves nothing to order
        android.view.ViewGroup skus = (android.view.ViewGroup) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.sku)).getChildAt(0);
        // Any selected SKU is tapped again to unselect it before the amount is raised.
        for (int i = 0; i < skus.getChildCount(); i++) if (skus.getChildAt(i).isSelected()) click(skus.getChildAt(i));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // Without a SKU, the submit is refused and the dialog stays open; it is then dismissed so
        // later dialog lookups don't find it.
        assertEquals("请选择商品属性", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        click(item(platform, 0).findViewById(R.id.report));
        MyreportlistActivity reports = open(MyreportlistActivity.class, next(store));
        RecyclerView reportList = reports.findViewById(R.id.recycle);
        AppDriver.waitFor(() -> reportList.getAdapter() != null && reportList.getAdapter().getItemCount() == 2);
        // The report list of the first goods holds two reports, the first with this order number.
        assertEquals("订单编号：BD20240001", ((TextView) item(reportList, 0).findViewById(R.id.orderNo)).getText().toString());

        pager.setCurrentItem(1);
        RecyclerView mine = pager.getChildAt(1).findViewById(R.id.recycle);
        // Page 1 holds the store's own goods, two items.
        AppDriver.waitFor(() -> mine.getAdapter().getItemCount() == 2);
        // 置顶 on the second goods is sent and puts it first, then it offers 取消置顶, which is sent too
        click(item(mine, 1).findViewById(R.id.text_edit));
        TextView top = ShadowDialog.getLatestDialog().findViewById(R.id.text_top);
        assertEquals("置顶", top.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.auto_top));
        AppDriver.waitFor(() -> "置顶成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("农家土鸡蛋 30枚", ((TextView) item(mine, 0).findViewById(R.id.goodsName)).getText().toString());
        click(item(mine, 0).findViewById(R.id.text_edit));
        assertEquals("取消置顶", top.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.auto_top));
        // Removing the top flag shows on the server as topTimestamp "0" for goods 802.
        AppDriver.waitFor(() -> "0".equals(server.find("myGoods", "myGoodsId", 802).getString("topTimestamp")));
        // Camera and storage permissions are granted so the picker can open.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = File.createTempFile("goods", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // A tiny .jpg file is queued in BGAPhotoPickerActivity.sPhotos for the picker step below
        // to hand back.
        BGAPhotoPickerActivity.sPhotos.add(photo.getPath());
        try {
            click(pager.getChildAt(1).findViewById(R.id.add_store));
            AddMyStoreActivity add = open(AddMyStoreActivity.class, next(store));
            ((EditText) add.findViewById(R.id.edit_goodsName)).setText("手工芝麻糖 500g");
            ((EditText) add.findViewById(R.id.edit_price)).setText("0");
            click(add.findViewById(R.id.but_submit));
            // A price of 0 is refused before anything else is checked.
            assertEquals("请输入正确的售价", toast());
            ((EditText) add.findViewById(R.id.edit_price)).setText("26.80");
            ((EditText) add.findViewById(R.id.edit_marketPrice)).setText("32.00");
            // Tapping the main image without a picked photo leaves it unset, so submit asks for
            // one.
            click(add.findViewById(R.id.img_main));
            click(add.findViewById(R.id.but_submit));
            assertEquals("请上传商品主图", toast());
            MineJobTest.pick(add, BGAPhotoPickerActivity.class);
            // mainImg is a private field read by reflection. It turns non-empty once the picked
            // photo has been taken in.
            AppDriver.waitFor(() -> !org.robolectric.util.ReflectionHelpers.<String>getField(add, "mainImg").isEmpty());
            click(add.findViewById(R.id.but_submit));
            AppDriver.waitFor(add::isFinishing);
            // The store had two goods; the new one is the third, and its main image URL lies under
            // the server's goods image path.
            assertEquals(3, server.list("myGoods").size());
            String mainImg = server.list("myGoods").getJSONObject(2).getString("mainImg");
            assertTrue(mainImg, mainImg.startsWith(server.base + "groupbuy/storeImg/goods"));
        } finally {
            // The finally block clears the static photo list and removes the added goods, so other
            // tests see the fixture state even after a failed assertion.
            BGAPhotoPickerActivity.sPhotos.clear();
            server.list("myGoods").removeIf(g -> ((com.alibaba.fastjson.JSONObject) g).getString("goodsName").startsWith("手工芝麻糖"));
        }
    }

    @Test
    public void storeReportsSalesServiceAndCustomerDetail() throws Exception {
        customerPaysForTwoGoodsFromTheCart(server);
        AppDriver.login(1002);
        GroupbuydataActivity data = Robolectric.buildActivity(GroupbuydataActivity.class).setup().get();
        // The self-sale order count is 1, from the purchase made above.
        AppDriver.waitFor(() -> text(data, R.id.selfOrderNum).equals("1"));
        click(data.findViewById(R.id.selfsaledetailed));
        SelfsaledataActivity self = open(SelfsaledataActivity.class, next(data));
        RecyclerView selfList = self.findViewById(R.id.recycle);
        AppDriver.waitFor(() -> selfList.getAdapter().getItemCount() == 1);
        assertEquals("西小梅青梅酒 500ml", ((TextView) item(selfList, 0).findViewById(R.id.goodsName)).getText().toString());

        // 服务数据 lists the buyers of the store's 报单 in the range: none today
        serviceMatchesTheSummary(data);

        // 客户订单明细: the orders of all the store's customers, as many and as much as 客户数据 says,
        // 小米's two goods lines among them (408.70 + 3 × 35.11 + 2 × 43.12; 26.89 + 10 % of each unit price)
        assertEquals(4, customerOrdersMatchTheSummary(data));
        // The fee traces as 26.89 + 3.511 + 4.312 = 34.713, shown as 34.71.
        assertEquals("600.27", text(data, R.id.otherOrderSum));
        assertEquals("34.71", text(data, R.id.otherFenxiaoFee));
        click(data.findViewById(R.id.thismonth));
        // This month includes today's lines, so the count is at least 2.
        assertTrue(customerOrdersMatchTheSummary(data) >= 2);
        // 报单 to 张伟 yesterday, 刘洋 the day before, 王静 three days ago
        serviceMatchesTheSummary(data, server.list("reportOrders").stream().map(o -> (JSONObject) o)
                .filter(o -> java.time.LocalDate.now().minusDays(o.getIntValue("daysAgo")).getMonth() == java.time.LocalDate.now().getMonth())
                .map(o -> o.getString("receiverName")).toArray(String[]::new));
        // Yesterday holds exactly one 报单, and so does the day before it.
        click(data.findViewById(R.id.text_yesterday));
        serviceMatchesTheSummary(data, "张伟");
        click(data.findViewById(R.id.text_qiantian));
        serviceMatchesTheSummary(data, "刘洋");

        // 团队业绩 counts the two lines among today's orders
        StoreperformanceActivity perf = open(StoreperformanceActivity.class, fromMyTab(R.id.but_storeperformance));
        // The performance screen still counts the five lines of today after the reports have been
        // read.
        AppDriver.waitFor(() -> text(perf, R.id.today_text_orderNum).equals("5"));
    }

    /** As 小米 (inviter 大禾): 3 × 赣南脐橙 and 2 × 保温杯 in the cart, 结算, 提交订单, paid from the wallet (tearDown removes its sales records). */
    static void customerPaysForTwoGoodsFromTheCart(StubServer server) throws Exception {
        AppDriver.login(1001);
        // Two cart rows for uid 1001: 3 of goods 102 and 2 of goods 104.
        server.list("carts").add(new JSONObject().fluentPut("shoppingCartId", 901).fluentPut("uid", 1001).fluentPut("id", 1003).fluentPut("goodsId", 102).fluentPut("amount", 3));
        server.list("carts").add(new JSONObject().fluentPut("shoppingCartId", 902).fluentPut("uid", 1001).fluentPut("id", 1007).fluentPut("goodsId", 104).fluentPut("amount", 2));
        ConfirmOrderActivity confirm = ShopCartPayTest.checkout("赣南脐橙 10斤装", "不锈钢保温杯 500ml");
        // Total 191.57 = 3 × 35.11 + 2 × 43.12 = 105.33 + 86.24.
        AppDriver.waitFor(() -> AppDriver.texts(confirm).contains("¥191.57"));
        ShopCartPayTest.tap(confirm.findViewById(R.id.tv_confirm));
        Intent intent = ShopCartPayTest.routed(ConfirmPayActivity.class);
        ConfirmPayActivity pay = Robolectric.buildActivity(ConfirmPayActivity.class, intent).setup().get();
        AppDriver.waitFor(() -> AppDriver.texts(pay).contains("可用余额"));
        // The wallet pad is fed the user's pay password as stored on the server.
        ShopCartPayTest.enter(ShopCartPayTest.walletPad(pay), server.find("users", "uid", 1001).getString("payPassword"));
        // The result screen is built from the intent the payment routed to.
        PayStateActivity state = Robolectric.buildActivity(PayStateActivity.class, ShopCartPayTest.routed(PayStateActivity.class)).setup().get();
        assertTrue(AppDriver.texts(state).contains("支付成功"));
    }

    /**
     * Once 服务数据's 服务费 is that of the buyers' 报单, opens its 查看明细: one row for each buyer, with
     * fees adding up to 服务费 (暂无数据 for none), and the first one's 服务数据明细 shows their 报单.
     */
    private void serviceMatchesTheSummary(GroupbuydataActivity data, String... buyers) throws Exception {
        // The expected fee is the sum of the named buyers' report amounts on the server; with no
        // buyers it is zero.
        BigDecimal fee = BigDecimal.ZERO;
        for (String buyer : buyers) {
            fee = fee.add(new BigDecimal(server.find("reportOrders", "receiverName", buyer).getString("orderPromotionAmount")));
        }
        // summary is an effectively final copy for the lambda, while fee is reused below.
        BigDecimal summary = fee;
        // compareTo ignores scale, so 2.0 and 2.00 count as equal.
        AppDriver.waitFor(() -> new BigDecimal(text(data, R.id.serviceFenxiaoFee)).compareTo(summary) == 0);
        click(data.findViewById(R.id.servicedatadetailed));
        ServicedataActivity service = open(ServicedataActivity.class, next(data));
        RecyclerView list = service.findViewById(R.id.recycle);
        // With no buyers, the detail shows the empty notice and no rows.
        if (buyers.length == 0) {
            AppDriver.waitFor(() -> AppDriver.texts(service).contains("暂无数据"));
            assertEquals(0, list.getAdapter().getItemCount());
            return;
        }
        AppDriver.waitFor(() -> list.getAdapter().getItemCount() == buyers.length);
        java.util.Set<String> names = new java.util.HashSet<>();
        java.util.Set<String> expected = new java.util.HashSet<>();
        for (int i = 0; i < buyers.length; i++) {
            names.add(((TextView) item(list, i).findViewById(R.id.userName)).getText().toString());
            // Names are shown masked, as the first character and an asterisk. Sets make the check
            // independent of row order.
            expected.add(buyers[i].charAt(0) + "*");
            fee = fee.subtract(new BigDecimal(((TextView) item(list, i).findViewById(R.id.fenxiaoFee)).getText().toString()));
        }
        assertEquals(expected, names);
        // Each row's fee was subtracted from the sum, so zero left means the rows add up exactly
        // to the summary.
        assertEquals(0, fee.signum());
        String first = ((TextView) item(list, 0).findViewById(R.id.userName)).getText().toString();
        click(item(list, 0).findViewById(R.id.autorela));
        OtherDataInfoActivity detail = open(OtherDataInfoActivity.class, next(service));
        RecyclerView orders = detail.findViewById(R.id.recycle);
        AppDriver.waitFor(() -> orders.getAdapter().getItemCount() == 1);
        // The report is found by the first character of the masked name, taking the first match.
        JSONObject report = server.list("reportOrders").stream().map(o -> (JSONObject) o)
                .filter(o -> first.startsWith(o.getString("receiverName").substring(0, 1))).findFirst().get();
        assertEquals("订单编号：" + report.getString("orderNo"), ((TextView) item(orders, 0).findViewById(R.id.orderSn)).getText().toString());
        assertEquals(report.getString("orderPromotionAmount"), ((TextView) item(orders, 0).findViewById(R.id.fenxiaoFee)).getText().toString());
    }

    /** Opens 客户订单明细 and waits until its rows' count and sums equal 客户数据's; answers the count. */
    private static int customerOrdersMatchTheSummary(GroupbuydataActivity data) throws Exception {
        click(data.findViewById(R.id.customdatadetailed));
        OtherDataInfoActivity all = open(OtherDataInfoActivity.class, next(data));
        RecyclerView rows = all.findViewById(R.id.recycle);
        // Keeps the last compared figures for the failure message.
        String[] seen = new String[2];
        try {
            AppDriver.waitFor(() -> {
                BigDecimal sum = BigDecimal.ZERO;
                BigDecimal fee = BigDecimal.ZERO;
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                    sum = sum.add(new BigDecimal(((TextView) item(rows, i).findViewById(R.id.orderSum)).getText().toString()));
                    fee = fee.add(new BigDecimal(((TextView) item(rows, i).findViewById(R.id.fenxiaoFee)).getText().toString()));
                }
                // stripTrailingZeros makes 600.270 and 600.27 read the same. Count, sum and fee
                // are joined into one string per side.
                seen[0] = rows.getAdapter().getItemCount() + " " + sum.stripTrailingZeros().toPlainString() + " " + fee.stripTrailingZeros().toPlainString();
                seen[1] = text(data, R.id.otherOrderNum) + " " + new BigDecimal(text(data, R.id.otherOrderSum)).stripTrailingZeros().toPlainString()
                        + " " + new BigDecimal(text(data, R.id.otherFenxiaoFee)).stripTrailingZeros().toPlainString();
                // A positive sum is required, so an empty list set against a zero summary before
                // loading does not pass.
                return seen[0].equals(seen[1]) && sum.signum() > 0;
            });
        } catch (AssertionError e) {
            // When the wait fails, the error carries the last figures of both sides.
            throw new AssertionError("rows " + seen[0] + ", summary " + seen[1]);
        }
        return rows.getAdapter().getItemCount();
    }
}
