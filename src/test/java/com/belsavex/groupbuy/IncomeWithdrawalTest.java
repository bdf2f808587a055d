/*
 * Walks the withdrawal screens through the UI, signed in as stub users 1001 or 1002. After each
 * step it checks the wallet, cash-account and record rows the stub server holds. Navigation and
 * taps reuse IncomeJobsTest's static helpers. started waits for the next screen an activity
 * launched, and dialog waits for a showing dialog with a given view. Tests that alter shared
 * server rows restore them in finally blocks, so later tests see the original data.
 */
package com.belsavex.groupbuy;

import static com.belsavex.groupbuy.OrderJobTest.open;
import static com.belsavex.groupbuy.IncomeJobsTest.fragment;
import static com.belsavex.groupbuy.IncomeJobsTest.fromMyTab;
import static com.belsavex.groupbuy.IncomeJobsTest.routed;
import static com.belsavex.groupbuy.IncomeJobsTest.tap;
import static com.belsavex.groupbuy.IncomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belsavex.groupbuy.Activity.Balance_rechargeActivity;
import com.belsavex.groupbuy.Activity.BdbankActivity;
import com.belsavex.groupbuy.Activity.IncomeDetailActivity;
import com.belsavex.groupbuy.Activity.WebviewActivity;
import com.belsavex.groupbuy.Activity.WithdrawaladetailActivity;
import com.belsavex.groupbuy.Activity.WithdrawaladetailedActivity;
import com.belsavex.groupbuy.Activity.WithdrawalamoutActivity;
import com.belsavex.groupbuy.Activity.WithdrawalapplicationActivity;
import com.belsavex.groupbuy.Activity.YinhangkaActivity;
import com.belsavex.groupbuy.Activity.personal.CertifyOneActivity;
import com.belsavex.groupbuy.Fragment.OtherprofitFragment;
import com.belsavex.groupbuy.Fragment.PlatformprofitFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import server.StubServer;

/** Withdrawal and its gate, withdrawal records and balance flow, the bank card, top up. */
@RunWith(RobolectricTestRunner.class)
public class IncomeWithdrawalTest {
    /**
     * Assertions read rows from this server directly, including the same objects before and after
     * a request.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    @Test
    public void withdrawWithinLimitMovesBalanceIntoPendingRecord() throws Exception {
        AppDriver.login(1001);
        // The test later reads this same object, so it expects the server to change the row in
        // place rather than replace it.
        JSONObject wallet = server.find("incomeWallets", "uid", 1001);
        String before = wallet.getString("platformBalance");
        FragmentActivity amount = (FragmentActivity) open(fromMyTab(R.id.but_withdrawalamout));
        assertEquals(WithdrawalamoutActivity.class, amount.getClass());
        PlatformprofitFragment platform = fragment(amount, PlatformprofitFragment.class);
        TextView total = platform.getView().findViewById(R.id.text_total);
        // The balance must appear exactly as the stored string, so no reformatting is expected on
        // screen.
        AppDriver.waitFor(() -> total.getText().toString().equals(before));

        tap(platform.getView().findViewById(R.id.auto_tx));
        Activity apply = open(started(amount));
        assertEquals(WithdrawalapplicationActivity.class, apply.getClass());
        // The hint carries the single-withdrawal limit that the 5200 check below relies on.
        AppDriver.waitFor(() -> text(apply, R.id.text_tishi).contains("5000.00"));
        assertEquals("支付宝", text(apply, R.id.fangshi));
        EditText money = apply.findViewById(R.id.edit_money);
        // The three checks run in order: empty amount, above the 5000.00 limit, and agreement
        // unchecked. Each stops the request with its own toast before the next is reached.
        tap(apply.findViewById(R.id.but_tixian));
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        money.setText("5200");
        tap(apply.findViewById(R.id.but_tixian));
        assertEquals("单笔提现金额不能高于5000.00元", ShadowToast.getTextOfLatestToast());
        money.setText("200");
        tap(apply.findViewById(R.id.but_tixian));
        assertEquals("请先阅读并同意《共享经济合作协议》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        tap(apply.findViewById(R.id.but_tixian));
        AppDriver.waitFor(apply::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());

        // For example, a stored "1000.00" minus 200 gives "800.00". setScale(2) keeps the stored
        // two-place form.
        String after = new BigDecimal(before).subtract(new BigDecimal("200")).setScale(2).toPlainString();
        assertEquals(after, wallet.getString("platformBalance"));
        // Index 0 must be the new record, so the server adds cash records at the head of the list.
        JSONObject record = (JSONObject) server.list("userCashes").get(0);
        assertEquals("200.00", record.getString("amount"));
        assertEquals("审核中", record.getString("statusStr"));
        // The withdrawal goes to the account number the stub holds for user 1001.
        assertEquals("13800000001", record.getString("cashAccount"));
        // Waits for the fragment to reload, until both the balance and the first row reflect the
        // new record.
        AppDriver.waitFor(() -> total.getText().toString().equals(after)
                && record.getString("userCashId").equals(platform.list.get(0).get("userCashId")));
    }

    @Test
    public void withdrawOtherEarningsFromOtherProfitScreen() throws Exception {
        AppDriver.login(1001);
        JSONObject wallet = server.find("incomeWallets", "uid", 1001);
        String before = wallet.getString("cpsBalance");
        Activity profit = open(fromMyTab(R.id.but_otherprofit));
        tap(profit.findViewById(R.id.qutixian));
        FragmentActivity amount = (FragmentActivity) open(started(profit));
        OtherprofitFragment other = fragment(amount, OtherprofitFragment.class);
        TextView total = other.getView().findViewById(R.id.text_total);
        AppDriver.waitFor(() -> total.getText().toString().equals(before));
        tap(other.getView().findViewById(R.id.auto_tx));
        Activity apply = open(started(amount));
        assertEquals(before, text(apply, R.id.text_total));
        // The other-earnings screen carries its own limit of 2000.00.
        AppDriver.waitFor(() -> text(apply, R.id.text_tishi).contains("2000.00"));
        ((EditText) apply.findViewById(R.id.edit_money)).setText(new BigDecimal(before).add(BigDecimal.ONE).toPlainString());
        tap(apply.findViewById(R.id.but_tixian));
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.edit_money)).setText("20");
        ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
        tap(apply.findViewById(R.id.but_tixian));
        AppDriver.waitFor(apply::isFinishing);
        String after = new BigDecimal(before).subtract(new BigDecimal("20")).setScale(2).toPlainString();
        assertEquals(after, wallet.getString("cpsBalance"));
        // The record's wallet field shows which balance the withdrawal was taken from.
        assertEquals("cps", ((JSONObject) server.list("userCashes").get(0)).getString("wallet"));
        AppDriver.waitFor(() -> total.getText().toString().equals(after));
    }

    @Test
    public void withdrawGateDialogFollowsTheServerState() throws Exception {
        // User 1002 has applied for no real-name check, so tapping withdraw opens the gate dialog
        // instead of a screen.
        AppDriver.login(1002);
        Activity amount = Robolectric.buildActivity(WithdrawalamoutActivity.class, new Intent().putExtra("type", "0")).setup().get();
        PlatformprofitFragment platform = fragment((FragmentActivity) amount, PlatformprofitFragment.class);
        tap(platform.getView().findViewById(R.id.auto_tx));
        Dialog gate = dialog(R.id.dialog_content);
        assertEquals("实名认证后方可提现，您还未申请实名认证，请先申请实名认证。", ((TextView) gate.findViewById(R.id.dialog_content)).getText().toString());
        tap(gate.findViewById(R.id.but_true));
        // Confirming the gate navigates through ARouter, so the intent is read from the
        // application.
        assertEquals(CertifyOneActivity.class.getName(), routed().getComponent().getClassName());

        // The same screen is kept while the login and server state change. The gate is expected to
        // ask the server again on each tap.
        AppDriver.login(1001);
        JSONObject account = server.find("cashAccounts", "uid", 1001);
        // withdrawState "3" leads to the dialog whose confirm button reads "去认证" and opens a web
        // page.
        account.put("withdrawState", "3");
        try {
            tap(platform.getView().findViewById(R.id.auto_tx));
            Dialog shop = dialog(R.id.dialog_content);
            assertEquals("去认证", ((TextView) shop.findViewById(R.id.but_true)).getText().toString());
            tap(shop.findViewById(R.id.but_true));
            Intent web = started(amount);
            assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals("/level/settled/店长认证/0", web.getStringExtra("url"));
        } finally {
            // Resets the field to an empty string, the state the other tests rely on.
            account.put("withdrawState", "");
        }
    }

    @Test
    public void withdrawalRecordsDetailAndBalanceFlowOfBothTabs() throws Exception {
        AppDriver.login(1001);
        FragmentActivity amount = (FragmentActivity) Robolectric.buildActivity(WithdrawalamoutActivity.class, new Intent().putExtra("type", "0")).setup().get();
        PlatformprofitFragment platform = fragment(amount, PlatformprofitFragment.class);
        // The loop finds the index of record 502. If that record were absent, failed would stay -1
        // and the click below would use an invalid position.
        AppDriver.waitFor(() -> platform.list.size() >= 2);
        int failed = -1;
        for (int i = 0; i < platform.list.size(); i++) {
            if ("502".equals(platform.list.get(i).get("userCashId"))) {
                failed = i;
            }
        }
        ListView list = platform.getView().findViewById(R.id.list_withdrawal);
        // A null view is enough here, since only the position and id reach the click handler.
        list.performItemClick(null, failed, failed);
        Activity detail = open(started(amount));
        assertEquals(WithdrawaladetailActivity.class, detail.getClass());
        AppDriver.waitFor(() -> text(detail, R.id.text_status).equals("提现失败"));
        assertEquals("¥495.00", text(detail, R.id.text_actual));
        assertEquals("银行卡信息有误，款项已退回", text(detail, R.id.text_remark));

        // On the first tab the title opens the platform balance flow.
        tap(amount.findViewById(R.id.text_tit));
        WithdrawaladetailedActivity flow = (WithdrawaladetailedActivity) open(started(amount));
        AppDriver.waitFor(() -> AppDriver.texts(flow).contains("推广收益结算"));
        assertTrue(AppDriver.texts(flow).contains("+128.60"));

        ((ViewPager) amount.findViewById(R.id.view_pager)).setCurrentItem(1);
        OtherprofitFragment other = fragment(amount, OtherprofitFragment.class);
        String cps = server.find("incomeWallets", "uid", 1001).getString("cpsBalance");
        AppDriver.waitFor(() -> ((TextView) other.getView().findViewById(R.id.text_total)).getText().toString().equals(cps));
        assertEquals("其他收益金额明细", text(amount, R.id.text_tit));
        tap(amount.findViewById(R.id.text_tit));
        Intent cpsFlow = started(amount);
        // The other-earnings flow screen gets its request path from the url extra.
        assertEquals("coupon-provider/api/cps/userWallet", cpsFlow.getStringExtra("url"));
        Activity cpsList = open(cpsFlow);
        AppDriver.waitFor(() -> AppDriver.texts(cpsList).contains("淘宝订单佣金结算"));
    }

    @Test
    public void bindCardInTheWithdrawalWithdrawToItThenUnbindIt() throws Exception {
        AppDriver.login(1001);
        JSONObject account = server.find("cashAccounts", "uid", 1001);
        // A copy of the row lets finally put every saved field back with putAll, whatever the test
        // changed.
        JSONObject saved = (JSONObject) account.clone();
        // With no account on file, the application screen shows "请选择" and the withdrawal method
        // must be picked.
        account.put("aliCode", "");
        account.put("bankCard", "");
        try {
            FragmentActivity amount = (FragmentActivity) open(fromMyTab(R.id.but_withdrawalamout));
            PlatformprofitFragment platform = fragment(amount, PlatformprofitFragment.class);
            tap(platform.getView().findViewById(R.id.auto_tx));
            Activity apply = open(started(amount));
            assertEquals("请选择", text(apply, R.id.fangshi));
            tap(apply.findViewById(R.id.tixianfangshi));
            // Item 0 opens card binding. Robolectric only records started intents, so the binding
            // screen is built here from the captured intent.
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            Intent binding = started(apply);
            Activity bind = Robolectric.buildActivity(BdbankActivity.class, binding).setup().get();
            tap(bind.findViewById(R.id.text_banktype));
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            tap(bind.findViewById(R.id.but_true));
            assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
            ((EditText) bind.findViewById(R.id.edit_bankcard)).setText("6217000010001234567");
            tap(bind.findViewById(R.id.but_true));
            AppDriver.waitFor(bind::isFinishing);
            // The result is delivered by hand, matched to the request through the same intent. The
            // application screen then shows the card's bank and last four digits.
            Shadows.shadowOf(apply).receiveResult(binding, Shadows.shadowOf(bind).getResultCode(), Shadows.shadowOf(bind).getResultIntent());
            assertEquals("中国建设银行(4567)", text(apply, R.id.text_name));
            ((EditText) apply.findViewById(R.id.edit_money)).setText("100");
            ((CheckBox) apply.findViewById(R.id.checkbox)).setChecked(true);
            tap(apply.findViewById(R.id.but_tixian));
            AppDriver.waitFor(apply::isFinishing);
            // After binding, the withdrawal goes to the new card number.
            assertEquals("6217000010001234567", ((JSONObject) server.list("userCashes").get(0)).getString("cashAccount"));

            tap(platform.getView().findViewById(R.id.auto_tx));
            Activity again = open(started(amount));
            tap(again.findViewById(R.id.tixianfangshi));
            // With a card bound, item 1 now opens the card view screen.
            Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            Intent viewing = started(again);
            Activity card = Robolectric.buildActivity(YinhangkaActivity.class, viewing).setup().get();
            assertTrue(text(card, R.id.bank_card).endsWith("4567"));
            tap(card.findViewById(R.id.img_dian));
            // The dialog button is clicked directly; the card screen finishing proves the unbind
            // request completed.
            ShadowDialog.getLatestDialog().findViewById(R.id.but_true).performClick();
            AppDriver.waitFor(card::isFinishing);
            Shadows.shadowOf(again).receiveResult(viewing, Shadows.shadowOf(card).getResultCode(), Shadows.shadowOf(card).getResultIntent());
            // Unbinding must empty bankCard on the server row, and the application screen falls
            // back to "请选择".
            assertEquals("", account.getString("bankCard"));
            assertEquals("请选择", text(again, R.id.fangshi));
        } finally {
            account.putAll(saved);
        }
    }

    @Test
    public void topUpCreatesUnpaidOrderAndListsBalanceRecords() throws Exception {
        AppDriver.login(1001);
        Activity recharge = Robolectric.buildActivity(Balance_rechargeActivity.class).setup().get();
        String balance = server.find("incomeWallets", "uid", 1001).getString("purseBalance");
        AppDriver.waitFor(() -> text(recharge, R.id.balance).equals(balance));
        // The current list size is the index the new order will take, since recharge orders are
        // added at the end.
        int orders = server.list("rechargeOrders").size();
        ((EditText) recharge.findViewById(R.id.editmoney)).setText("");
        tap(recharge.findViewById(R.id.pay_true));
        assertEquals("请选择或输入充值金额", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.editmoney)).setText("300");
        tap(recharge.findViewById(R.id.pay_true));
        // The payment app is absent under Robolectric, so the flow stops at this toast after the
        // order has been created.
        AppDriver.waitFor(() -> "请先安装支付宝".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = (JSONObject) server.list("rechargeOrders").get(orders);
        assertEquals("300.00", order.getString("totalAmount"));
        assertEquals("0", order.getString("status"));
        // The order stays unpaid (status "0"), so the purse balance must not change.
        assertEquals(balance, server.find("incomeWallets", "uid", 1001).getString("purseBalance"));

        tap(recharge.findViewById(R.id.incomedetails));
        Activity records = open(started(recharge));
        assertEquals(IncomeDetailActivity.class, records.getClass());
        AppDriver.waitFor(() -> AppDriver.texts(records).contains("购物消费"));
    }

    /**
     * Each returned intent is removed from the activity's queue, so successive calls yield
     * successive starts.
     */
    private static Intent started(Activity a) throws Exception {
        Intent[] next = new Intent[1];
        AppDriver.waitFor(() -> (next[0] = Shadows.shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Checking for the view id makes sure the showing dialog is the one with the expected layout,
     * not an earlier dialog.
     */
    private static Dialog dialog(int id) throws Exception {
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}
