/*
 * The stand-in backend's endpoints for income and withdrawals (see StubServer). Records in
 * data-income.json carry "daysAgo"; at start their dates are set that many days before today, so
 * the today / yesterday / 7-day / 30-day figures and the date filters have data to show.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static server.StubServer.fail;
import static server.StubServer.ok;

class IncomeApi {
    private static final String[] PLATFORMS = {"", "tb", "jd", "pdd"};

    static void register(StubServer s) {
        dates(s, "incomeRecords", "createTime");
        dates(s, "selfRecords", "createTime");
        dates(s, "cpsOrders", "createTime");
        dates(s, "userCashes", "createTime");
        dates(s, "walletFlows", "time");
        dates(s, "purseRecords", "createTime");
        dates(s, "discounts", "addTime");

        // 收益
        s.on("GET", "member-provider/api/fenxiao/getAll", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject data = new JSONObject(true);
            data.put("fenXiaoToday", period(s, uid, 0, 0));
            data.put("fenXiaoYesterday", period(s, uid, 1, 1));
            data.put("fenXiaoSevenDay", period(s, uid, 0, 6));
            data.put("fenXiaoThirtyDay", period(s, uid, 0, 29));
            return ok(data);
        });
        s.on("GET", "member-provider/api/fenxiao/getTotal", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject data = new JSONObject(true);
            data.put("sum", sum(rows(s, "incomeRecords", uid, j -> "已结算".equals(j.getString("status"))), "yongjin"));
            data.put("noClean", sum(rows(s, "incomeRecords", uid, j -> "未结算".equals(j.getString("status"))), "yongjin"));
            data.put("amount", sum(rows(s, "userCashes", uid, j -> !"2".equals(j.getString("status"))), "amount"));
            data.put("selfNum", sum(rows(s, "selfRecords", uid, j -> true), "selfMoney"));
            return ok(data);
        });
        s.on("POST", "member-provider/api/fenxiao/getFenXiaoDetailByTypeNew", r -> {
            int uid = r.user().getIntValue("uid");
            String status = r.get("status", "");
            String type = r.get("type", "");
            String time = r.get("time", "");
            String mobile = r.get("mobile", "");
            List<JSONObject> found = rows(s, "incomeRecords", uid, j -> (status.isEmpty() || status.equals(j.getString("status")))
                    && (type.isEmpty() || type.equals(j.getString("type")))
                    && j.getString("createTime").startsWith(time)
                    && j.getString("mobile").contains(mobile));
            JSONObject data = new JSONObject(true);
            data.put("sumYongJin", sum(found, "yongjin"));
            data.put("page", records(found, r.getInt("current", 1), r.getInt("size", 10)));
            return ok(data);
        });
        s.on("POST", "member-provider/api/fenxiao/getSelfRecord", r -> {
            int uid = r.user().getIntValue("uid");
            String time = r.get("time", "");
            List<JSONObject> found = rows(s, "selfRecords", uid, j -> j.getString("createTime").startsWith(time));
            JSONObject data = new JSONObject(true);
            data.put("selfMoney", sum(found, "selfMoney"));
            data.put("page", records(found, r.getInt("current", 1), r.getInt("size", 10)));
            return ok(data);
        });

        // 其他平台收益 (CPS)
        s.on("POST", "member-provider/api/jm-user-statistics-fenxiao50/getTodayEarnings", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject data = new JSONObject(true);
            data.put("totalFenxiao", sum(rows(s, "cpsOrders", uid, j -> j.getIntValue("status") != 2), "yongjin"));
            JSONObject self = new JSONObject(true);
            JSONObject team = new JSONObject(true);
            earnings(s, uid, "Today", 0, 0, self, team);
            data.put("self", self);
            data.put("team", team);
            return ok(data);
        });
        s.on("POST", "member-provider/api/jm-user-statistics-fenxiao50/getOtherEarnings", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject data = new JSONObject(true);
            data.put("totalFenxiao", sum(rows(s, "cpsOrders", uid, j -> j.getIntValue("status") != 2), "yongjin"));
            Calendar now = Calendar.getInstance();
            int dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
            now.add(Calendar.MONTH, -1);
            int lastMonthDays = now.getActualMaximum(Calendar.DAY_OF_MONTH);
            earnings(s, uid, "Yesterday", 1, 1, data, data);
            earnings(s, uid, "Week", 0, 6, data, data);
            earnings(s, uid, "Month", 0, dayOfMonth - 1, data, data);
            earnings(s, uid, "LastMonth", dayOfMonth, dayOfMonth + lastMonthDays - 1, data, data);
            return ok(data);
        });
        s.on("POST", "member-provider/api/jm-user-fenxiao50/getListBySource", r -> {
            int uid = r.user().getIntValue("uid");
            int source = r.getInt("source", 1);
            int status = r.getInt("status", 3);
            int type = r.getInt("type", 0);
            List<JSONObject> found = rows(s, "cpsOrders", uid, j -> j.getIntValue("source") == source
                    && j.getIntValue("type") == type && (status == 3 || j.getIntValue("status") == status));
            return page(found, r.getInt("current", 1), r.getInt("size", 10));
        });

        // 提现
        s.on("POST", "member-provider/api/xxm/xxmUserWithdrawStatus", r -> {
            JSONObject user = r.user();
            JSONObject data = new JSONObject(true);
            data.put("isJumi", "1".equals(user.getString("oldJumi")) ? "1" : "0");
            data.put("isActive", "1");
            data.put("isSubmit", s.find("cashAccounts", "uid", user.getIntValue("uid")) == null ? "0" : "1");
            return ok(data);
        });
        s.on("POST", "member-provider/api/realname/getWithdraw", r -> ok(withdrawAccount(s, r.user().getIntValue("uid"))));
        s.on("POST", "member-provider/api/realname/goldGetWithdraw", r -> {
            JSONObject data = new JSONObject(true);
            data.put("realData", withdrawAccount(s, r.user().getIntValue("uid")));
            return ok(data);
        });
        for (final String wallet : new String[]{"platform", "cps"}) {
            String cash = wallet.equals("platform") ? "wallet-provider/api/userCash/" : "coupon-provider/api/cps/userCash/";
            s.on("POST", wallet.equals("platform") ? "wallet-provider/api/wallet/waitCash" : "coupon-provider/api/cps/userWallet/waitCash",
                    r -> ok(wallet(s, r.user().getIntValue("uid")).getString(wallet + "Balance")));
            s.on("GET", cash + "amountLimit", r -> {
                r.user();
                return ok(s.find("cashLimits", "wallet", wallet));
            });
            s.on("POST", cash + (wallet.equals("platform") ? "addUserCash" : "addCpsUserCash"), r -> addCash(s, r, wallet));
            s.on("GET", cash + "userCashList", r -> {
                int uid = r.user().getIntValue("uid");
                String month = r.get("createTime", "");
                return page(rows(s, "userCashes", uid, j -> wallet.equals(j.getString("wallet")) && j.getString("createTime").startsWith(month)),
                        r.getInt("pageNum", 1), r.getInt("pageSize", 10));
            });
            s.on("GET", cash + "userCashDetail", r -> {
                JSONObject user = r.user();
                JSONObject row = s.find("userCashes", "userCashId", r.get("userCashId"));
                if (row == null || row.getIntValue("uid") != user.getIntValue("uid") || !wallet.equals(row.getString("wallet"))) {
                    return fail("提现记录不存在");
                }
                JSONObject data = new JSONObject(true);
                data.putAll(row);
                data.put("cashType", "1".equals(row.getString("cashType")) ? "支付宝" : "银行卡");
                return ok(data);
            });
            s.on("POST", wallet.equals("platform") ? "wallet-provider/api/wallet/inOrOutList" : "coupon-provider/api/cps/userWallet", r -> {
                int uid = r.user().getIntValue("uid");
                List<JSONObject> found = rows(s, "walletFlows", uid, j -> wallet.equals(j.getString("wallet")));
                found.sort(Comparator.comparing((JSONObject j) -> j.getString("time")).reversed());
                return page(found, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
            });
        }

        // 提现账户
        s.on("POST", "member-provider/api/realname/updateBank", r -> {
            JSONObject account = s.find("cashAccounts", "uid", r.user().getIntValue("uid"));
            if (account == null || account.getString("bankCard").isEmpty()) {
                return fail("您还没有绑定银行卡");
            }
            account.put("bankCard", "");
            account.put("bankType", "");
            return ok(true);
        });
        s.on("POST", "member-provider/api/realname/bindBank", r -> {
            JSONObject account = s.find("cashAccounts", "uid", r.user().getIntValue("uid"));
            String card = r.get("bankCard", "");
            if (account == null) {
                return fail("请先完成实名认证");
            }
            if (!card.matches("\\d{16,19}") || r.get("bankType", "").isEmpty()) {
                return fail("银行卡信息有误");
            }
            account.put("bankCard", card);
            account.put("bankType", r.get("bankType"));
            return ok(true);
        });
        s.on("POST", "member-provider/api/realname/bindAli", r -> {
            JSONObject account = s.find("cashAccounts", "uid", r.user().getIntValue("uid"));
            if (account == null) {
                return fail("请先完成实名认证");
            }
            if (r.get("aliCode", "").isEmpty()) {
                return fail("请输入支付宝账号");
            }
            account.put("aliCode", r.get("aliCode"));
            return ok(true);
        });

        // 余额充值
        s.on("POST", "wallet-provider/api/purse/payAmount", r -> {
            JSONObject data = new JSONObject(true);
            data.put("balance", wallet(s, r.user().getIntValue("uid")).getString("purseBalance"));
            data.put("amountList", s.list("rechargeAmounts"));
            data.put("walletPayList", s.list("walletPays"));
            return ok(data);
        });
        s.on("POST", "wallet-provider/api/purse/createOrder", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject pay = s.find("walletPays", "payId", r.get("payType"));
            BigDecimal amount = money(r.get("totalAmount", "0"));
            if (pay == null) {
                return fail("请选择支付方式");
            }
            if (amount.signum() <= 0) {
                return fail("请选择或输入充值金额");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderNo", "CZ" + System.currentTimeMillis());
            order.put("uid", uid);
            order.put("payType", r.get("payType"));
            order.put("totalAmount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            order.put("status", "0");
            s.list("rechargeOrders").add(order);
            JSONObject data = new JSONObject(true);
            data.put("body", "app_id=stand-in&biz_content={\"out_trade_no\":\"" + order.getString("orderNo") + "\",\"total_amount\":\"" + order.getString("totalAmount") + "\"}");
            JSONObject requestMap = new JSONObject(true);
            requestMap.put("partnerid", "stand-in");
            requestMap.put("prepayid", order.getString("orderNo"));
            requestMap.put("noncestr", order.getString("orderNo"));
            requestMap.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            requestMap.put("sign", "");
            data.put("requestMap", requestMap);
            return ok(data);
        });
        s.on("POST", "wallet-provider/api/purse/list", r -> {
            List<JSONObject> found = rows(s, "purseRecords", r.user().getIntValue("uid"), j -> true);
            return page(found, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });

        // 优惠额度
        s.on("GET", "member-provider/api/extraDiscount/findDiscountByUser", r -> {
            int uid = r.user().getIntValue("uid");
            BigDecimal used = BigDecimal.ZERO;
            for (JSONObject j : rows(s, "discounts", uid, j -> true)) {
                used = used.subtract(money(j.getString("discount")));
            }
            JSONObject quota = s.find("discountQuotas", "uid", uid);
            JSONObject data = new JSONObject(true);
            data.put("leftDiscount", money(quota == null ? "0" : quota.getString("totalDiscount")).subtract(used).toPlainString());
            data.put("usedDiscount", used.toPlainString());
            data.put("details", StubServer.page(discounts(s, uid, r.get("month", "")), r.getInt("current", 1), r.getInt("size", 10)).getJSONArray("rows"));
            return ok(data);
        });
        s.on("GET", "member-provider/api/extraDiscount/findDiscountDetailByUser", r -> {
            int uid = r.user().getIntValue("uid");
            return page(discounts(s, uid, r.get("month", "")), r.getInt("current", 1), r.getInt("size", 10));
        });
    }

    /** Dates each row of the list daysAgo days before today, newest first. */
    static void dates(StubServer s, String list, String field) {
        JSONArray rows = s.list(list);
        if (rows == null) {
            return;
        }
        for (int i = 0; i < rows.size(); i++) {
            JSONObject j = rows.getJSONObject(i);
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -j.getIntValue("daysAgo"));
            c.set(Calendar.HOUR_OF_DAY, 8 + i % 12);
            c.set(Calendar.MINUTE, (i * 7) % 60);
            c.set(Calendar.SECOND, (i * 13) % 60);
            j.put(field, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
        }
        rows.sort(Comparator.comparing((Object o) -> ((JSONObject) o).getString(field)).reversed());
    }

    private static List<JSONObject> rows(StubServer s, String list, int uid, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list(list)) {
            JSONObject j = (JSONObject) o;
            Integer owner = j.containsKey("ownerUid") ? j.getInteger("ownerUid") : j.getInteger("uid");
            if (owner != null && owner == uid && filter.test(j)) {
                out.add(j);
            }
        }
        return out;
    }

    private static BigDecimal money(String v) {
        try {
            return new BigDecimal(v == null || v.isEmpty() ? "0" : v.replace("+", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String sum(List<JSONObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject j : rows) {
            total = total.add(money(j.getString(field)));
        }
        return total.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Whether the row's date lies from..to days back (0 = today). */
    private static boolean within(JSONObject j, String field, int from, int to) {
        String d = j.getString(field).substring(0, 10);
        return d.compareTo(day(to)) >= 0 && d.compareTo(day(from)) <= 0;
    }

    /** The income figures of one period, as getAll shows them. */
    private static JSONObject period(StubServer s, int uid, int from, int to) {
        List<JSONObject> found = rows(s, "incomeRecords", uid, j -> !"失效".equals(j.getString("status")) && within(j, "createTime", from, to));
        JSONObject out = new JSONObject(true);
        out.put("sum", sum(found, "yongjin"));
        out.put("tg", sum(filter(found, "type", "推广收益"), "yongjin"));
        out.put("fw", sum(filter(found, "type", "服务收益"), "yongjin"));
        out.put("lx", sum(filter(found, "type", "拉新收益"), "yongjin"));
        out.put("orderNum", String.valueOf(found.size() - filter(found, "type", "拉新收益").size()));
        out.put("payPrice", sum(found, "payPrice"));
        out.put("inviterNum", String.valueOf(filter(found, "type", "拉新收益").size()));
        return out;
    }

    private static List<JSONObject> filter(List<JSONObject> rows, String field, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : rows) {
            if (value.equals(j.getString(field))) {
                out.add(j);
            }
        }
        return out;
    }

    /** CPS order counts and estimated commission per platform for own (self) and team orders. */
    private static void earnings(StubServer s, int uid, String name, int from, int to, JSONObject self, JSONObject team) {
        String period = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        for (int type = 0; type < 2; type++) {
            JSONObject into = type == 0 ? self : team;
            String part = type == 0 ? "Self" : "";
            final int t = type;
            List<JSONObject> all = new ArrayList<>();
            for (int source = 1; source <= 3; source++) {
                final int src = source;
                List<JSONObject> found = rows(s, "cpsOrders", uid, j -> j.getIntValue("type") == t && j.getIntValue("source") == src
                        && j.getIntValue("status") != 2 && within(j, "createTime", from, to));
                all.addAll(found);
                into.put(PLATFORMS[source] + part + "Order" + name, String.valueOf(found.size()));
                into.put(PLATFORMS[source] + part + "Yongjin" + name, sum(found, "yongjin"));
            }
            into.put(period + part + "OrderTotal", String.valueOf(all.size()));
            into.put(period + part + "YongjinTotal", sum(all, "yongjin"));
        }
    }

    private static JSONObject records(List<JSONObject> rows, int current, int size) {
        JSONObject page = StubServer.page(rows, current, size);
        JSONObject out = new JSONObject(true);
        out.put("records", page.get("rows"));
        out.put("total", page.get("total"));
        out.put("current", current);
        out.put("size", size);
        return out;
    }

    private static StubServer.Reply page(List<JSONObject> rows, int current, int size) {
        return ok(StubServer.page(rows, current, size));
    }

    private static JSONObject wallet(StubServer s, int uid) {
        JSONObject wallet = s.find("incomeWallets", "uid", uid);
        if (wallet == null) {
            wallet = new JSONObject(true);
            wallet.put("uid", uid);
            wallet.put("platformBalance", "0.00");
            wallet.put("cpsBalance", "0.00");
            wallet.put("purseBalance", "0.00");
            s.list("incomeWallets").add(wallet);
        }
        return wallet;
    }

    /**
     * The account a withdrawal goes to. Without real-name data the reply is code 500 with state
     * "0"; an account blocked by a review carries its state (1-7) in withdrawState.
     */
    private static JSONObject withdrawAccount(StubServer s, int uid) {
        JSONObject account = s.find("cashAccounts", "uid", uid);
        if (account == null) {
            throw new StubServer.Reply(500, "请先完成实名认证", "0");
        }
        String state = account.getString("withdrawState");
        if (state != null && !state.isEmpty()) {
            throw new StubServer.Reply(500, "提现功能受限", state);
        }
        JSONObject data = new JSONObject(true);
        for (String k : new String[]{"aliCode", "bankCard", "idCard", "truename", "bankType"}) {
            data.put(k, account.getString(k));
        }
        data.put("availablePredeposit", wallet(s, uid).getString("platformBalance"));
        return data;
    }

    /** A withdrawal: checked against the limits and the balance, which it moves into a pending record. */
    private static Object addCash(StubServer s, StubServer.Req r, String wallet) {
        int uid = r.user().getIntValue("uid");
        JSONObject account = s.find("cashAccounts", "uid", uid);
        JSONObject limit = s.find("cashLimits", "wallet", wallet);
        JSONObject balances = wallet(s, uid);
        BigDecimal amount = money(r.get("amount"));
        BigDecimal balance = money(balances.getString(wallet + "Balance"));
        String cashType = r.get("cashType", "");
        if (account == null) {
            return fail("请先完成实名认证");
        }
        if (amount.signum() <= 0) {
            return fail("请输入提现金额");
        }
        if (amount.compareTo(money(limit.getString("minAmount"))) < 0 || amount.compareTo(money(limit.getString("maxAmount"))) > 0) {
            return fail("单笔提现金额须在" + limit.getString("minAmount") + "元至" + limit.getString("maxAmount") + "元之间");
        }
        if (amount.compareTo(balance) > 0) {
            return fail("可提现金额不足");
        }
        String to = "1".equals(cashType) ? account.getString("aliCode") : "2".equals(cashType) ? account.getString("bankCard") : "";
        if (to == null || to.isEmpty()) {
            return fail("请选择提现方式");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        BigDecimal poundage = amount.multiply(money(limit.getString("poundageRate"))).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        JSONObject cash = new JSONObject(true);
        cash.put("userCashId", String.valueOf(600 + s.list("userCashes").size()));
        cash.put("uid", uid);
        cash.put("wallet", wallet);
        cash.put("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        cash.put("poundage", poundage.toPlainString());
        cash.put("orderNo", (wallet.equals("platform") ? "TX" : "TXC") + now.replaceAll("\\D", ""));
        cash.put("status", "0");
        cash.put("statusStr", "审核中");
        cash.put("cashType", cashType);
        cash.put("cashAccount", to);
        cash.put("remark", "");
        cash.put("createTime", now);
        s.list("userCashes").add(0, cash);
        balances.put(wallet + "Balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JSONObject flow = new JSONObject(true);
        flow.put("uid", uid);
        flow.put("wallet", wallet);
        flow.put("amount", "-" + cash.getString("amount"));
        flow.put("description", "提现");
        flow.put("time", now);
        s.list("walletFlows").add(0, flow);
        return ok(cash);
    }

    private static List<JSONObject> discounts(StubServer s, int uid, String month) {
        return rows(s, "discounts", uid, j -> j.getString("addTime").startsWith(month));
    }
}
