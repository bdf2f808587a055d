/*
 * The stand-in backend's endpoints for customers, team and store (see StubServer). Dates in the
 * data are kept as "daysAgo" and turned into dates of today's calendar at each request.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import static server.StubServer.fail;
import static server.StubServer.ok;

class TeamApi {
    static void register(StubServer s) {
        // ---- customers ----
        s.on("GET", "member-provider/api/xxm-level-change/user/assess-info2", r -> {
            JSONObject user = r.user();
            int uid = user.getIntValue("uid");
            JSONObject data = new JSONObject(true);
            data.put("myInfo", assess(s, uid, 100000));
            data.put("todayInfo", assess(s, uid, 1));
            data.put("yesterdayInfo", assessDay(s, uid, 1));
            data.put("sevenDayInfo", assess(s, uid, 7));
            data.put("thirtyDayInfo", assess(s, uid, 30));
            JSONObject apply = s.find("agentApplies", "uid", uid);
            data.put("agentApplyStatus", apply == null ? "0" : apply.getString("status"));
            return ok(data);
        });
        s.on("POST", "member-provider/api/xxm-level-change/upgrade/upgrade-agent", r -> {
            int uid = r.user().getIntValue("uid");
            if (count(members(s, uid), m -> "2".equals(m.getString("xxmLevel"))) < 8) {
                return fail("推广经销商未满8个，暂不能升级");
            }
            JSONObject apply = s.find("agentApplies", "uid", uid);
            if (apply == null) {
                apply = new JSONObject(true);
                apply.put("uid", uid);
                s.list("agentApplies").add(apply);
            }
            apply.put("status", "2");
            apply.put("applyTime", LocalDate.now().toString());
            return ok("true");
        });
        s.on("GET", "member-provider/api/xxm-level-change/user/page-user-info2", r -> {
            int uid = r.user().getIntValue("uid");
            return ok(customerPage(r, members(s, uid)));
        });
        s.on("POST", "member-provider/api/team/teamDetail", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject member = s.find("teamMembers", "userId", r.get("uid"));
            if (member == null || !inTeam(s, member.getIntValue("userId"), uid)) {
                return fail("该用户不是您的团队成员");
            }
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject o : objects(s, "teamOrders")) {
                if (o.getIntValue("buyerUid") == member.getIntValue("userId") && dateOf(o).startsWith(r.get("time", ""))) {
                    JSONObject row = order(s, o, uid);
                    // the record's code in the words the commission list reads
                    row.put("status", "1".equals(row.getString("status")) ? "未结算" : "3".equals(row.getString("status")) ? "已结算" : row.getString("status"));
                    rows.add(row);
                    sum = sum.add(new BigDecimal(o.getString("yongjin")));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("memberName", member.getString("name"));
            data.put("xxmLevel", member.getString("xxmLevel"));
            data.put("activeFlag", member.getString("activeFlag"));
            data.put("joinTime", dateOf(member));
            data.put("sumYongJin", sum.toPlainString());
            data.put("mobile", member.getString("mobile"));
            data.put("memberAvatar", member.getString("avatar"));
            data.put("page", records(rows, r));
            return ok(data);
        });
        s.on("GET", "member-provider/api/xxm/store/page-customer", r -> {
            int uid = r.user().getIntValue("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject m : members(s, uid)) {
                if (m.getString("xxmLevel").equals(r.get("xxmLevel", m.getString("xxmLevel")))) {
                    JSONObject row = new JSONObject(true);
                    row.put("nickname", m.getString("name"));
                    row.put("avatar", m.getString("avatar"));
                    row.put("xxmLevel", m.getString("xxmLevel"));
                    row.put("mobile", m.getString("mobile"));
                    row.put("registTime", dateOf(m));
                    rows.add(row);
                }
            }
            return StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });

        // ---- distributor activation ----
        s.on("GET", "member-provider/api/xxm/audit/user-condition", r -> {
            JSONObject user = r.user();
            JSONObject cond = s.find("upgradeConditions", "xxmLevel", user.getString("xxmLevel"));
            if (cond == null) {
                return fail("您当前的等级无需申请");
            }
            int bought = 0;
            for (JSONObject o : objects(s, "teamOrders")) {
                if (o.getIntValue("buyerUid") == user.getIntValue("uid") && o.getString("gid").equals(cond.getString("gid"))) {
                    bought += o.getIntValue("goodsNum");
                }
            }
            JSONObject data = new JSONObject(true);
            data.putAll(cond);
            data.put("activeOrder", bought >= cond.getIntValue("goodsNum") ? "1" : "0");
            return ok(data);
        });
        s.on("GET", "member-provider/api/xxm-level-change/upgrade/list-official-weixin", r -> {
            r.user();
            JSONArray out = new JSONArray();
            for (JSONObject w : objects(s, "officialWeixin")) {
                out.add(w.getString("weixin"));
            }
            return ok(out);
        });
        s.on("POST", "member-provider/api/xxm-level-change/upgrade/apply-distributor", r -> {
            int uid = r.user().getIntValue("uid");
            if (r.get("weixinImageUrl", "").isEmpty() || r.get("kefuImageUrl", "").isEmpty()) {
                return fail("请上传截图");
            }
            JSONObject apply = s.find("upgradeApplications", "uid", uid);
            if (apply == null) {
                apply = new JSONObject(true);
                apply.put("uid", uid);
                s.list("upgradeApplications").add(apply);
            }
            apply.put("applyTime", LocalDate.now().toString());
            apply.put("weixinImageUrl", r.get("weixinImageUrl"));
            apply.put("kefuImageUrl", r.get("kefuImageUrl"));
            apply.put("status", "1");
            apply.put("refuseReason", "");
            return ok("true");
        });
        s.on("GET", "member-provider/api/xxm-level-change/upgrade/view-upgrade-result", r -> {
            int uid = r.user().getIntValue("uid");
            JSONObject apply = s.find("upgradeApplications", "uid", uid);
            JSONObject data = new JSONObject(true);
            data.put("applyTime", "");
            data.put("weixinImageUrl", "");
            data.put("kefuImageUrl", "");
            data.put("status", "0");
            data.put("refuseReason", "");
            if (apply != null) {
                data.putAll(apply);
                data.remove("uid");
            }
            return ok(data);
        });

        // ---- performance and traffic ----
        s.on("GET", "member-provider/api/team/teamSalesIndex", r -> {
            JSONObject user = r.user();
            int uid = user.getIntValue("uid");
            JSONObject data = new JSONObject(true);
            data.put("level", user.getString("level"));
            data.put("itemToday", sales(s, uid, 0, 1));
            data.put("itemYesterday", sales(s, uid, 1, 2));
            data.put("itemSeven", sales(s, uid, 0, 7));
            data.put("itemThirty", sales(s, uid, 0, 30));
            JSONObject target = s.find("levelTargets", "level", user.getString("xxmLevel"));
            if (target == null) {
                target = s.find("levelTargets", "level", "3");
            }
            BigDecimal sum = new BigDecimal(sales(s, uid, 0, 100000).getString("sumConsume"));
            BigDecimal goal = new BigDecimal(target.getString("sales"));
            int direct = members(s, uid).size();
            int good = count(members(s, uid), m -> m.getIntValue("xxmLevel") >= 2);
            data.put("sales", goal.toPlainString());
            data.put("sumSales", sum.toPlainString());
            data.put("remainderSales", goal.subtract(sum).max(BigDecimal.ZERO).toPlainString());
            data.put("addNum", target.getString("addNum"));
            data.put("finishAddNum", String.valueOf(direct));
            data.put("unFinishAddNum", String.valueOf(Math.max(0, target.getIntValue("addNum") - direct)));
            data.put("childrenNum", target.getString("childrenNum"));
            data.put("sumChiNum", String.valueOf(good));
            data.put("remainderNum", String.valueOf(Math.max(0, target.getIntValue("childrenNum") - good)));
            return ok(data);
        });
        s.on("POST", "member-provider/api/team/salesDetail", r -> {
            int uid = r.user().getIntValue("uid");
            String mobile = r.get("mobile", "");
            List<JSONObject> rows = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject o : objects(s, "teamOrders")) {
                JSONObject row = order(s, o, uid);
                if (row == null || !dateOf(o).startsWith(r.get("time", ""))
                        || !row.getString("type").equals(r.get("type", row.getString("type")))
                        || !row.getString("mobile").contains(mobile)) {
                    continue;
                }
                rows.add(row);
                sum = sum.add(new BigDecimal(row.getString("payGoodsPrice")));
            }
            JSONObject data = new JSONObject(true);
            data.put("sumSales", sum.toPlainString());
            data.put("page", records(rows, r));
            return ok(data);
        });
        s.on("POST", "member-provider/api/team/goodFlow", r -> {
            int uid = r.user().getIntValue("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : objects(s, "goodsFlows")) {
                if (g.getIntValue("storeUid") == uid) {
                    rows.add(g);
                }
            }
            Comparator<JSONObject> byViews = Comparator.comparingInt(g -> g.getIntValue("browseNum"));
            rows.sort("asc".equals(r.get("orderByType")) ? byViews : byViews.reversed());
            return StubServer.page(rows, r.getInt("current", 1), r.getInt("size", 10));
        });
        s.on("POST", "member-provider/api/team/userFlow", r -> {
            int uid = r.user().getIntValue("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : objects(s, "userFlows")) {
                if (f.getIntValue("storeUid") == uid && dateOf(f).startsWith(r.get("time", ""))) {
                    JSONObject row = (JSONObject) f.clone();
                    row.put("createTime", dateOf(f) + " 10:" + (10 + f.getIntValue("flowNum")) + ":00");
                    rows.add(row);
                }
            }
            return StubServer.page(rows, r.getInt("current", 1), r.getInt("size", 10));
        });

        // ---- salesmen ----
        s.on("GET", "member-provider/api/xxm/employee/page", r -> {
            int uid = r.user().getIntValue("uid");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : objects(s, "employees")) {
                if (e.getIntValue("bossUid") == uid && e.getString("mobile").contains(r.get("mobile", ""))) {
                    rows.add(e);
                }
            }
            return StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10));
        });
        s.on("PUT", "member-provider/api/xxm/employee/switch-status", r -> {
            JSONObject e = employee(s, r);
            e.put("status", r.get("status"));
            return ok(true);
        });
        s.on("POST", "member-provider/api/jm-xxm-user-employee/employee-info", r -> {
            JSONObject e = employee(s, r);
            List<JSONObject> customers = new ArrayList<>();
            for (JSONObject m : objects(s, "teamMembers")) {
                if (e.getString("employeeId").equals(m.getString("employeeId"))) {
                    customers.add(m);
                }
            }
            JSONArray incomes = new JSONArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject o : objects(s, "teamOrders")) {
                JSONObject buyer = s.find("teamMembers", "userId", o.getString("buyerUid"));
                if (customers.contains(buyer) && dateOf(o).startsWith(r.get("month", ""))) {
                    JSONObject in = new JSONObject(true);
                    in.put("buyerId", buyer.getString("userId"));
                    in.put("avatar", buyer.getString("avatar"));
                    in.put("name", buyer.getString("name"));
                    in.put("mobile", buyer.getString("mobile"));
                    in.put("createTime", dateOf(o) + " 12:00:00");
                    // the record's code in the codes SalemanAdapter reads: "0" not settled, "1" settled
                    in.put("status", "1".equals(o.getString("status")) ? "0" : "3".equals(o.getString("status")) ? "1" : o.getString("status"));
                    in.put("yongjin", o.getString("yongjin"));
                    incomes.add(in);
                    total = total.add(new BigDecimal(o.getString("yongjin")));
                }
            }
            JSONObject info = counts(customers);
            info.put("orderNum", String.valueOf(incomes.size()));
            info.put("earnings", total.toPlainString());
            JSONObject data = new JSONObject(true);
            data.put("employeeName", e.getString("employeeName"));
            data.put("mobile", e.getString("mobile"));
            data.put("totalIncome", total.toPlainString());
            data.put("customerInfo", info);
            data.put("incomeInfos", incomes);
            return ok(data);
        });
        s.on("POST", "member-provider/api/jm-xxm-user-employee/employee-team-page", r -> {
            JSONObject e = employee(s, r);
            List<JSONObject> customers = new ArrayList<>();
            for (JSONObject m : objects(s, "teamMembers")) {
                if (e.getString("employeeId").equals(m.getString("employeeId"))) {
                    customers.add(m);
                }
            }
            return ok(customerPage(r, customers));
        });

        // ---- store goods and order reports ----
        s.on("GET", "commodity-provider/api/store/my-goods/get-store-info", r -> {
            r.user();
            JSONArray banners = new JSONArray();
            for (JSONObject b : objects(s, "storeBanners")) {
                if (b.getString("storeUid").equals(r.get("storeUid"))) {
                    banners.add(b);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("storeUid", r.get("storeUid"));
            data.put("banners", banners);
            return ok(data);
        });
        s.on("GET", "commodity-provider/api/store/my-goods/list-platform-goods", r -> {
            int uid = r.user().getIntValue("uid");
            JSONArray out = new JSONArray();
            for (JSONObject g : objects(s, "platformGoods")) {
                if (dateOf(g).equals(r.get("date"))) {
                    JSONObject row = (JSONObject) g.clone();
                    row.put("orderCount", String.valueOf(count(objects(s, "reportOrders"),
                            o -> o.getIntValue("reporterUid") == uid && o.getString("spuId").equals(g.getString("goodsSpuId")))));
                    out.add(row);
                }
            }
            return ok(out);
        });
        s.on("GET", "commodity-provider/api/store/my-goods/list-my-goods", r -> {
            int uid = r.user().getIntValue("uid");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : objects(s, "myGoods")) {
                if (g.getIntValue("storeUid") == uid) {
                    out.add(g);
                }
            }
            out.sort(Comparator.comparing((JSONObject g) -> g.getString("topTimestamp")).reversed());
            return ok(out);
        });
        s.on("GET", "commodity-provider/api/store/my-goods/get-my-goods", r -> ok(myGoods(s, r)));
        s.on("PUT", "commodity-provider/api/store/my-goods/top-my-goods", r -> {
            myGoods(s, r).put("topTimestamp", String.valueOf(System.currentTimeMillis()));
            return ok(true);
        });
        s.on("PUT", "commodity-provider/api/store/my-goods/cancel-top", r -> {
            myGoods(s, r).put("topTimestamp", "0");
            return ok(true);
        });
        s.on("POST", "commodity-provider/api/store/my-goods/add-my-goods", r -> {
            int uid = r.user().getIntValue("uid");
            int id = 800;
            for (JSONObject g : objects(s, "myGoods")) {
                id = Math.max(id, g.getIntValue("myGoodsId"));
            }
            JSONObject g = new JSONObject(true);
            g.put("myGoodsId", id + 1);
            g.put("storeUid", uid);
            g.put("topTimestamp", "0");
            fill(g, r);
            s.list("myGoods").add(g);
            onDelete(s, g);
            return ok(true);
        });
        s.on("PUT", "commodity-provider/api/store/my-goods/update-my-goods", r -> {
            fill(myGoods(s, r), r);
            return ok(true);
        });
        for (JSONObject g : objects(s, "myGoods")) {
            onDelete(s, g);
        }
        s.on("POST", "order-provider/api/order/report/list", r -> {
            int uid = r.user().getIntValue("uid");
            JSONArray out = new JSONArray();
            for (JSONObject o : objects(s, "reportOrders")) {
                if (o.getIntValue("reporterUid") == uid && o.getString("spuId").equals(r.get("spuId"))) {
                    JSONObject row = (JSONObject) o.clone();
                    row.put("createTime", dateOf(o) + " 09:30:00");
                    row.put("payTime", dateOf(o) + " 09:31:00");
                    out.add(row);
                }
            }
            return ok(out);
        });

        // ---- store reports ----
        s.on("POST", "member-provider/api/reportOrderData/selfDataInfoInfo", r -> {
            int uid = r.user().getIntValue("uid");
            JSONArray out = new JSONArray();
            for (JSONObject o : objects(s, "teamOrders")) {
                if (o.getIntValue("buyerUid") == uid && between(o, r)) {
                    out.add(report(o, null));
                }
            }
            return ok(out);
        });
        s.on("POST", "member-provider/api/reportOrderData/otherDataInfo", r -> {
            int uid = r.user().getIntValue("uid");
            JSONArray out = new JSONArray();
            for (JSONObject m : buyers(s, uid, r)) {
                BigDecimal fee = BigDecimal.ZERO;
                List<JSONObject> orders = details(s, uid, m, r);
                for (JSONObject o : orders) {
                    fee = fee.add(new BigDecimal(o.getString("fenxiaoFee")));
                }
                if (!orders.isEmpty()) {
                    JSONObject row = new JSONObject(true);
                    row.put("userName", m.getString("name"));
                    row.put("uid", m.getString("userId"));
                    row.put("mobile", m.getString("mobile"));
                    row.put("level", m.getString("xxmLevel"));
                    row.put("fenxiaoFee", fee.toPlainString());
                    row.put("avatar", m.getString("avatar"));
                    out.add(row);
                }
            }
            return ok(out);
        });
        s.on("POST", "member-provider/api/reportOrderData/otherDataInfoInfo", r -> {
            // uid "" (GroupbuydataActivity's 客户订单明细) means all of the user's customers
            int uid = r.user().getIntValue("uid");
            List<JSONObject> customers = buyers(s, uid, r);
            customers.removeIf(m -> !m.getString("userId").equals(r.get("uid", m.getString("userId"))));
            if (customers.isEmpty() && !r.get("uid", "").isEmpty()) {
                return fail("该用户不是您的客户");
            }
            JSONArray out = new JSONArray();
            for (JSONObject m : customers) {
                out.addAll(details(s, uid, m, r));
            }
            return ok(out);
        });
        s.on("POST", "member-provider/api/reportOrderData/dataInfo", r -> {
            int uid = r.user().getIntValue("uid");
            BigDecimal[] self = {BigDecimal.ZERO, BigDecimal.ZERO};
            BigDecimal[] other = {BigDecimal.ZERO, BigDecimal.ZERO};
            int selfNum = 0;
            int otherNum = 0;
            for (JSONObject o : objects(s, "teamOrders")) {
                // own orders and direct customers' orders, with the amounts their detail lists show
                JSONObject row = order(s, o, uid);
                if (row == null || "0".equals(row.getString("type")) || !between(o, r)) {
                    continue;
                }
                BigDecimal[] to = "2".equals(row.getString("type")) ? self : other;
                to[0] = to[0].add(new BigDecimal(report(o, null).getString("orderSum")));
                to[1] = to[1].add(new BigDecimal(o.getString("yongjin")));
                if (to == self) {
                    selfNum++;
                } else {
                    otherNum++;
                }
            }
            int serviceNum = 0;
            BigDecimal serviceSum = BigDecimal.ZERO;
            BigDecimal serviceFee = BigDecimal.ZERO;
            for (JSONObject o : objects(s, "reportOrders")) {
                if (o.getIntValue("reporterUid") == uid && between(o, r)) {
                    serviceNum++;
                    serviceSum = serviceSum.add(new BigDecimal(o.getString("payAmount")));
                    serviceFee = serviceFee.add(new BigDecimal(o.getString("orderPromotionAmount")));
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("fenxiaoFee", self[1].add(other[1]).add(serviceFee).toPlainString());
            data.put("selfOrderNum", String.valueOf(selfNum));
            data.put("selfOrderSum", self[0].toPlainString());
            data.put("selfFenxiaoFee", self[1].toPlainString());
            data.put("otherOrderNum", String.valueOf(otherNum));
            data.put("otherOrderSum", other[0].toPlainString());
            data.put("otherFenxiaoFee", other[1].toPlainString());
            data.put("serviceOrderNum", String.valueOf(serviceNum));
            data.put("serviceOrderSum", serviceSum.toPlainString());
            data.put("serviceFenxiaoFee", serviceFee.toPlainString());
            data.put("customerNum", String.valueOf(members(s, uid).size()));
            return ok(data);
        });

        // ---- invites ----
        s.on("POST", "member-provider/api/xxm/user/invite-biz", r -> {
            JSONObject user = r.user();
            String mobile = r.get("mobile", "");
            if (!mobile.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (mobile.equals(user.getString("mobile"))) {
                return fail("不能邀请自己");
            }
            for (JSONObject m : members(s, user.getIntValue("uid"))) {
                if (m.getString("mobile").equals(mobile)) {
                    return fail("该用户已是您的客户");
                }
            }
            JSONObject invite = new JSONObject(true);
            invite.put("inviterId", user.getString("uid"));
            invite.put("mobile", mobile);
            invite.put("serviceCode", user.getString("userCode") + "-" + (s.list("invites").size() + 1));
            s.list("invites").add(invite);
            return ok(invite);
        });
        s.on("POST", "member-provider/api/xxm/user/invite-cus", r -> {
            JSONObject user = r.user();
            return ok(s.base + "qrcode/invite-" + user.getString("userCode") + ".png");
        });
        // The image at that address: a QR code of the invite link of the member whose code the path names
        s.on("GET", "qrcode/*", r -> {
            JSONObject user = s.find("users", "userCode", r.path.replaceAll("qrcode/invite-(.*)\\.png", "$1"));
            if (user == null) {
                return fail("邀请码不存在");
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(s.base + "h5/#/register?inviteCode=" + user.getString("userCode"), BarcodeFormat.QR_CODE, 300, 300), "PNG", png);
            return png.toByteArray();
        });

        // ---- rankings ----
        rank(s, "member-provider/api/rank/getTeamDeificationList", "team");
        rank(s, "member-provider/api/rank/getSalesDeificationList", "sales");
        rank(s, "member-provider/api/rank/getFenXiaoDeificationList", "team");
        s.on("POST", "member-provider/api/rank/getHotGoodsList", r -> {
            r.user();
            List<JSONObject> rows = objects(s, "hotGoods");
            rows.sort(Comparator.comparingInt((JSONObject g) -> g.getIntValue("saledStockQuantity")).reversed());
            return ok(rows.subList(0, Math.min(rows.size(), r.getInt("rankSize", 50))));
        });
    }

    /** A ranking by the field named like the "type" sent; the value goes out under the key the screen reads. */
    private static void rank(StubServer s, String path, String key) {
        s.on("POST", path, r -> {
            r.user();
            String type = r.get("type", "");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject e : objects(s, "rankings")) {
                if (e.getString(type) == null) {
                    return fail("榜单类型不正确");
                }
                JSONObject row = new JSONObject(true);
                for (String f : new String[]{"uid", "mobile", "name", "avatar"}) {
                    row.put(f, e.getString(f));
                }
                row.put("level", level(e.getString("level")));
                row.put(key, e.getString(type));
                rows.add(row);
            }
            rows.sort(Comparator.comparing((JSONObject e) -> new BigDecimal(e.getString(key))).reversed());
            return ok(rows);
        });
    }

    private static void onDelete(StubServer s, JSONObject g) {
        s.on("DELETE", "commodity-provider/api/store/my-goods/" + g.getString("myGoodsId"), r -> {
            int uid = r.user().getIntValue("uid");
            if (g.getIntValue("storeUid") != uid || !s.list("myGoods").remove(g)) {
                return fail("商品不存在");
            }
            return ok(true);
        });
    }

    private static JSONObject myGoods(StubServer s, StubServer.Req r) {
        int uid = r.user().getIntValue("uid");
        JSONObject g = s.find("myGoods", "myGoodsId", r.get("myGoodsId"));
        if (g == null || g.getIntValue("storeUid") != uid) {
            throw fail("商品不存在");
        }
        return g;
    }

    private static void fill(JSONObject g, StubServer.Req r) {
        for (String f : new String[]{"goodsName", "price", "marketPrice", "descriptions", "mainImg", "detailImg"}) {
            g.put(f, r.get(f, ""));
        }
    }

    private static JSONObject employee(StubServer s, StubServer.Req r) {
        int uid = r.user().getIntValue("uid");
        JSONObject e = s.find("employees", "employeeId", r.get("employeeId"));
        if (e == null || e.getIntValue("bossUid") != uid) {
            throw fail("业务员不存在");
        }
        return e;
    }

    private static List<JSONObject> objects(StubServer s, String name) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : s.list(name)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    private static int count(List<JSONObject> rows, Predicate<JSONObject> p) {
        int n = 0;
        for (JSONObject o : rows) {
            if (p.test(o)) {
                n++;
            }
        }
        return n;
    }

    private static String dateOf(JSONObject o) {
        return LocalDate.now().minusDays(o.getIntValue("daysAgo")).toString();
    }

    /** startDate/endDate (yyyy-MM-dd, either may be empty) hold the row's date. */
    private static boolean between(JSONObject o, StubServer.Req r) {
        String d = dateOf(o);
        return d.compareTo(r.get("startDate", "0000")) >= 0 && d.compareTo(r.get("endDate", "9999")) <= 0;
    }

    private static List<JSONObject> members(StubServer s, int uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : objects(s, "teamMembers")) {
            if (m.getIntValue("leaderUid") == uid) {
                out.add(m);
            }
        }
        return out;
    }

    private static boolean inTeam(StubServer s, int memberUid, int uid) {
        JSONObject m = s.find("teamMembers", "userId", memberUid);
        for (int depth = 0; m != null && depth < 10; depth++) {
            if (m.getIntValue("leaderUid") == uid) {
                return true;
            }
            m = s.find("teamMembers", "userId", m.getString("leaderUid"));
        }
        return false;
    }

    private static JSONObject counts(List<JSONObject> members) {
        JSONObject info = new JSONObject(true);
        info.put("memberNum", String.valueOf(count(members, m -> m.getIntValue("xxmLevel") <= 1)));
        info.put("distributorNum", String.valueOf(count(members, m -> m.getIntValue("xxmLevel") == 2)));
        info.put("agentNum", String.valueOf(count(members, m -> m.getIntValue("xxmLevel") == 3)));
        info.put("allNum", String.valueOf(members.size()));
        return info;
    }

    /** Direct members who joined within the last `days` days, and the team's orders in that time. */
    private static JSONObject assess(StubServer s, int uid, int days) {
        return assessRange(s, uid, 0, days);
    }

    private static JSONObject assessDay(StubServer s, int uid, int daysAgo) {
        return assessRange(s, uid, daysAgo, daysAgo + 1);
    }

    private static JSONObject assessRange(StubServer s, int uid, int from, int to) {
        List<JSONObject> joined = new ArrayList<>();
        for (JSONObject m : members(s, uid)) {
            int d = m.getIntValue("daysAgo");
            if (d >= from && d < to) {
                joined.add(m);
            }
        }
        JSONObject info = counts(joined);
        JSONObject sales = sales(s, uid, from, to);
        info.put("orderNum", sales.getString("orderNum"));
        info.put("earnings", sales.getString("yongjin"));
        return info;
    }

    /** Sums of the orders made `from` to `to` days ago by the user and the user's team. */
    private static JSONObject sales(StubServer s, int uid, int from, int to) {
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal self = BigDecimal.ZERO;
        BigDecimal direct = BigDecimal.ZERO;
        BigDecimal yongjin = BigDecimal.ZERO;
        int n = 0;
        for (JSONObject o : objects(s, "teamOrders")) {
            JSONObject row = order(s, o, uid);
            int d = o.getIntValue("daysAgo");
            if (row == null || d < from || d >= to) {
                continue;
            }
            BigDecimal price = new BigDecimal(row.getString("payGoodsPrice"));
            all = all.add(price);
            self = "2".equals(row.getString("type")) ? self.add(price) : self;
            direct = "1".equals(row.getString("type")) ? direct.add(price) : direct;
            yongjin = yongjin.add(new BigDecimal(o.getString("yongjin")));
            n++;
        }
        int invited = 0;
        for (JSONObject m : members(s, uid)) {
            if (m.getIntValue("daysAgo") >= from && m.getIntValue("daysAgo") < to) {
                invited++;
            }
        }
        JSONObject item = new JSONObject(true);
        item.put("sumConsume", all.toPlainString());
        item.put("selfConsume", self.toPlainString());
        item.put("directConsume", direct.toPlainString());
        item.put("inDirectConsume", all.subtract(self).subtract(direct).toPlainString());
        item.put("orderNum", String.valueOf(n));
        item.put("yongjin", yongjin.toPlainString());
        item.put("inviteNum", String.valueOf(invited));
        return item;
    }

    /** The order as a sales record seen by uid (type 2 own, 1 direct member, 0 rest of the team), or null outside the team. */
    private static JSONObject order(StubServer s, JSONObject o, int uid) {
        int buyer = o.getIntValue("buyerUid");
        JSONObject m = s.find("teamMembers", "userId", buyer);
        String type;
        if (buyer == uid) {
            type = "2";
        } else if (m != null && m.getIntValue("leaderUid") == uid) {
            type = "1";
        } else if (m != null && inTeam(s, buyer, uid)) {
            type = "0";
        } else {
            return null;
        }
        JSONObject who = m != null ? m : s.find("users", "uid", buyer);
        JSONObject row = new JSONObject(true);
        row.put("gid", o.getString("gid"));
        row.put("goodsName", o.getString("goodsName"));
        row.put("goodsImage", o.getString("goodsImage"));
        row.put("payGoodsPrice", amount(o));
        row.put("originGoodsPrice", o.getString("originGoodsPrice"));
        row.put("yongjin", o.getString("yongjin"));
        row.put("createTime", dateOf(o) + " 12:00:00");
        row.put("status", o.getString("status"));
        row.put("name", who.getString("name"));
        row.put("mobile", who.getString("mobile"));
        row.put("avatar", who.getString("avatar"));
        row.put("level", level(m != null ? m.getString("xxmLevel") : who.getString("xxmLevel")));
        row.put("type", type);
        row.put("isPersonal", "2".equals(type) ? "1" : "0");
        row.put("isDirect", "1".equals(type) ? "1" : "0");
        return row;
    }

    /** A level as the lists' adapters parse it: {"value":n,"name":..}. */
    private static String level(String xxmLevel) {
        String[] names = {"注册用户", "会员", "经销商", "代理商", "金牌推广商"};
        JSONObject level = new JSONObject(true);
        level.put("value", Integer.parseInt(xxmLevel));
        level.put("name", names[Integer.parseInt(xxmLevel)]);
        return level.toJSONString();
    }

    /** Whose orders the store reports list: type "5" (服务数据) the team members its 报单 went to, else its customers. */
    private static List<JSONObject> buyers(StubServer s, int uid, StubServer.Req r) {
        return "5".equals(r.get("type", "")) ? objects(s, "teamMembers") : members(s, uid);
    }

    /**
     * Member m's orders in the range sent, as the report lists' rows: for type "5" uid's 报单 orders
     * whose receiver has m's mobile (its first goods line, the only one a 报单 holds), else m's own orders.
     */
    private static List<JSONObject> details(StubServer s, int uid, JSONObject m, StubServer.Req r) {
        List<JSONObject> rows = new ArrayList<>();
        boolean service = "5".equals(r.get("type", ""));
        for (JSONObject o : objects(s, service ? "reportOrders" : "teamOrders")) {
            if (!between(o, r)) {
                continue;
            }
            if (!service && o.getString("buyerUid").equals(m.getString("userId"))) {
                rows.add(report(o, m));
            } else if (service && o.getIntValue("reporterUid") == uid && o.getString("receiverPhone").equals(m.getString("mobile"))) {
                JSONObject goods = JSONArray.parseArray(o.getString("goodsList")).getJSONObject(0);
                JSONObject row = new JSONObject(true);
                row.put("orderSn", o.getString("orderNo"));
                row.put("goodsName", goods.getString("goodsName"));
                row.put("goodsImage", goods.getString("goodsCoverImg"));
                row.put("goodsNum", goods.getString("goodsAmount"));
                row.put("orderSum", o.getString("payAmount"));
                row.put("fenxiaoFee", o.getString("orderPromotionAmount"));
                row.put("createDate", dateOf(o));
                row.put("userName", m.getString("name"));
                row.put("mobile", m.getString("mobile"));
                row.put("level", m.getString("xxmLevel"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** What a sales record's line was paid: unit price x quantity. */
    private static String amount(JSONObject o) {
        return new BigDecimal(o.getString("payGoodsPrice")).multiply(new BigDecimal(o.getString("goodsNum"))).toPlainString();
    }

    private static JSONObject report(JSONObject o, JSONObject m) {
        JSONObject row = new JSONObject(true);
        row.put("orderSn", o.getString("orderSn"));
        row.put("goodsName", o.getString("goodsName"));
        row.put("goodsImage", o.getString("goodsImage"));
        row.put("goodsNum", o.getString("goodsNum"));
        row.put("orderSum", amount(o));
        row.put("fenxiaoFee", o.getString("yongjin"));
        row.put("createDate", dateOf(o));
        if (m != null) {
            row.put("userName", m.getString("name"));
            row.put("mobile", m.getString("mobile"));
            row.put("level", m.getString("xxmLevel"));
        }
        return row;
    }

    /** Paged records as data.page carries them: {"total","records"} from size and current. */
    private static JSONObject records(List<JSONObject> rows, StubServer.Req r) {
        JSONObject page = StubServer.page(rows, r.getInt("current", 1), r.getInt("size", 10));
        page.put("records", page.remove("rows"));
        return page;
    }

    /** Customers filtered by days, month range, levels and mobile or name, as {"count","dataInfo":{"total","rows"}}. */
    private static JSONObject customerPage(StubServer.Req r, List<JSONObject> customers) {
        String days = r.get("days", "");
        String levels = r.get("xxmLevels", "");
        String mobile = r.get("mobile", "");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : customers) {
            int d = m.getIntValue("daysAgo");
            String month = dateOf(m).substring(0, 7);
            if ((days.equals("0") && d != 0) || (days.equals("1") && d != 1) || (days.equals("7") && d >= 7) || (days.equals("30") && d >= 30)
                    || (!levels.isEmpty() && !("," + levels + ",").contains("," + m.getString("xxmLevel") + ","))
                    || month.compareTo(r.get("startTime", "0000")) < 0 || month.compareTo(r.get("endTime", "9999")) > 0
                    || !(m.getString("mobile").contains(mobile) || m.getString("name").contains(mobile) || m.getString("truename").contains(mobile))) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("userId", m.getString("userId"));
            row.put("registerTime", dateOf(m));
            row.put("truename", m.getString("truename"));
            row.put("xxmLevel", m.getString("xxmLevel"));
            row.put("name", m.getString("name"));
            row.put("mobile", m.getString("mobile"));
            row.put("avatar", m.getString("avatar"));
            row.put("activeFlag", m.getString("activeFlag"));
            rows.add(row);
        }
        JSONObject data = new JSONObject(true);
        data.put("count", rows.size());
        data.put("dataInfo", StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        return data;
    }
}
