/*
 * The stand-in backend's endpoints for orders, logistics, after-sale and invoices (see StubServer).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;

class OrderApi {
    /** Shown for each after-sale status (0 待审核 .. 5 已撤销). */
    private static final String[] REFUND_STATUS = {"待审核", "待退货", "待退款", "退款成功", "已拒绝", "已撤销"};

    static void register(StubServer s) {
        // the seeded refunds carry "daysAgo", so their 7-day reply windows are still open
        IncomeApi.dates(s, "refunds", "createTime");
        s.on("POST", "order-provider/api/order/info/list", r -> {
            JSONObject user = r.user();
            String status = r.get("orderStatus", "");
            String keyword = r.get("keyword", "");
            List<Object> rows = new ArrayList<>();
            for (Object o : s.list("orders")) {
                JSONObject order = (JSONObject) o;
                if (!user.getString("uid").equals(order.getString("uid"))
                        || !status.isEmpty() && !status.equals(order.getString("orderStatus"))
                        || r.get("orderSn") != null && !r.get("orderSn").equals(order.getString("orderNo"))
                        || r.get("orderId") != null && !r.get("orderId").equals(order.getString("orderId"))
                        || !keyword.isEmpty() && !order.getString("orderNo").contains(keyword)
                        && !order.getJSONArray("goodsList").toJSONString().contains(keyword)) {
                    continue;
                }
                rows.add(order);
            }
            rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
            return ok(StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.on("POST", "order-provider/api/order/cancel", r -> {
            JSONObject order = order(s, r, r.get("orderSn"));
            if (order.getIntValue("orderStatus") != 1) {
                return new StubServer.Reply(200, "只有待付款的订单可以取消", false);
            }
            order.put("orderStatus", 0);
            return ok(true);
        });
        s.on("POST", "order-provider/api/order/delete", r -> {
            JSONObject order = order(s, r, r.get("orderSn"));
            int status = order.getIntValue("orderStatus");
            if (status != 0 && status != 4) {
                return fail("当前订单不能删除");
            }
            s.list("orders").remove(order);
            return ok(true);
        });
        s.on("POST", "order-provider/api/order/confirm", r -> {
            JSONObject order = order(s, r, r.get("orderSn"));
            if (order.getIntValue("orderStatus") != 3) {
                return new StubServer.Reply(600, "订单状态已变更，请刷新后再试", null);
            }
            order.put("orderStatus", 4);
            order.put("commentFlag", 0);
            return ok(true);
        });
        s.on("GET", "order-provider/api/order/getPayNo", r -> {
            JSONObject order = order(s, r, r.get("orderNo"));
            return order.getIntValue("orderStatus") == 1 ? new StubServer.Reply(200, "操作成功", order.getString("payNo"))
                    : fail("订单已支付或已取消");
        });
        s.on("POST", "order-provider/api/order/shopping-cart/add-list", r -> {
            JSONObject user = r.user();
            JSONArray ids = r.params.getJSONArray("goodsIds");
            if (ids == null || ids.isEmpty()) {
                return fail("请选择商品");
            }
            // The goods go into the cart the cart screens read (ShopApi's "carts": id = sku id, goodsId = spu id).
            JSONArray cart = s.list("carts");
            List<JSONObject> skus = new ArrayList<>();
            for (Object id : ids) {
                JSONObject sku = s.find("skus", "skuId", id);
                if (sku == null || sku.getIntValue("goodsStatus") != 1) {
                    return fail("商品已下架");
                }
                skus.add(sku);
            }
            for (JSONObject sku : skus) {
                JSONObject row = null;
                for (Object o : cart) {
                    JSONObject c = (JSONObject) o;
                    if (user.getIntValue("uid") == c.getIntValue("uid") && sku.getIntValue("skuId") == c.getIntValue("id")) {
                        row = c;
                    }
                }
                if (row != null) {
                    row.put("amount", row.getIntValue("amount") + 1);
                    continue;
                }
                row = new JSONObject(true);
                row.put("shoppingCartId", nextId(cart, "shoppingCartId", 1));
                row.put("uid", user.getIntValue("uid"));
                row.put("id", sku.getIntValue("skuId"));
                row.put("goodsId", sku.getIntValue("goodsId"));
                row.put("amount", 1);
                cart.add(row);
            }
            return ok(true);
        });

        s.on("POST", "order-provider/api/logistics/expressSearch", r -> {
            JSONObject order = order(s, r, r.get("orderNo"));
            JSONArray parcels = new JSONArray();
            for (Object o : s.list("parcels")) {
                if (order.getString("orderNo").equals(((JSONObject) o).getString("orderNo"))) {
                    parcels.add(o);
                }
            }
            return ok(parcels);
        });
        s.on("POST", "order-provider/api/logistics/autoIdentify", r -> {
            String no = r.get("logisticsNo", "").toUpperCase();
            JSONObject data = new JSONObject();
            data.put("expressName", "");
            for (Object o : s.list("expressCompanies")) {
                if (no.startsWith(((JSONObject) o).getString("prefix"))) {
                    data.put("expressName", ((JSONObject) o).getString("expressName"));
                }
            }
            return ok(data);
        });

        s.on("GET", "after-sale-provider/api/refundGoods/refundMoneyReason/dictionary", r -> ok(s.list("refundMoneyReasons")));
        s.on("GET", "after-sale-provider/api/refundGoods/refundReason/dictionary", r -> ok(s.list("refundGoodsReasons")));
        s.on("POST", "after-sale-provider/api/refundGoods/refundDelivery", r -> {
            JSONObject order = order(s, r, null);
            int status = order.getIntValue("orderStatus");
            if (status < 2) {
                return fail("当前订单状态不能申请售后");
            }
            for (String id : r.get("skuIdStr", "").split(",")) {
                JSONObject good = good(order, id);
                if (good != null && good.getIntValue("afterSealStatus") == 2) {
                    return ok(good.getString("goodsName") + " 正在售后处理中，请勿重复申请");
                }
            }
            return ok("");
        });
        s.on("POST", "after-sale-provider/api/refundGoods/addRefund", r -> {
            JSONObject order = order(s, r, null);
            if (order.getIntValue("orderStatus") != 2) {
                return fail("只有待发货的订单可以申请退款");
            }
            if (order.getIntValue("afterSealStatus") == 2) {
                return new StubServer.Reply(200, "该订单已申请退款，请勿重复申请", false);
            }
            JSONObject reason = s.find("refundMoneyReasons", "typeId", r.get("refundReason"));
            if (reason == null || r.get("refundDesc", "").isEmpty()) {
                return fail("请选择退款原因并填写问题描述");
            }
            for (Object g : order.getJSONArray("goodsList")) {
                addRefund(s, order, (JSONObject) g, 1, reason, r.get("refundDesc"), "", ((JSONObject) g).getIntValue("goodsAmount"),
                        ((JSONObject) g).get("goodsPrice"));
            }
            order.put("afterSealStatus", 2);
            return ok(true);
        });
        s.on("POST", "after-sale-provider/api/refundGoods/addRefundGoods", r -> {
            JSONObject order = order(s, r, r.get("originalOrderNo"));
            JSONObject good = good(order, r.get("refundGoodsId"));
            JSONObject reason = s.find("refundGoodsReasons", "typeId", r.get("refundReason"));
            if (good == null || reason == null || r.get("refundPic", "").isEmpty()) {
                return fail("请选择售后商品、退货原因并上传图片");
            }
            if (good.getIntValue("afterSealStatus") == 2) {
                return new StubServer.Reply(200, "该商品正在售后处理中", false);
            }
            addRefund(s, order, good, 0, reason, r.get("refundDesc"), r.get("refundPic"), r.getInt("refundNum", 1),
                    r.get("refundPrice"));
            order.put("afterSealStatus", 2);
            return ok(true);
        });
        s.on("GET", "after-sale-provider/api/refundGoods/refundList", r -> refundList(s, r, false));
        s.on("GET", "after-sale-provider/api/refundGoods/refundWaitList", r -> refundList(s, r, true));
        s.on("POST", "after-sale-provider/api/refundGoods/refundGoodsDetail", r -> {
            JSONObject refund = refund(s, r);
            JSONObject detail = new JSONObject(refund);
            detail.put("statusStr", REFUND_STATUS[refund.getIntValue("status")]);
            // milliseconds left of the 7-day reply window counted from createTime
            long created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(refund.getString("createTime")).getTime();
            detail.put("countDownTime", Math.max(0, created + 7L * 24 * 3600 * 1000 - System.currentTimeMillis()));
            return ok(detail);
        });
        s.on("POST", "after-sale-provider/api/refundGoods/cancelRefundGoods", r -> {
            JSONObject refund = refund(s, r);
            int status = refund.getIntValue("status");
            if (status > 2) {
                return new StubServer.Reply(200, "该售后单已结束，不能撤销", false);
            }
            refund.put("status", 5);
            refund.put("buttonFlag", 1);
            JSONObject order = s.find("orders", "orderId", refund.get("originalOrderId"));
            if (order != null) {
                JSONObject good = good(order, refund.getString("refundGoodsId"));
                good.put("afterSealStatus", 0);
                order.put("afterSealStatus", order.getJSONArray("goodsList").toJSONString().contains("\"afterSealStatus\":2") ? 2 : 1);
            }
            return ok(true);
        });
        s.on("POST", "after-sale-provider/api/refundGoods/delRefundGoods", r -> {
            JSONObject refund = refund(s, r);
            if (refund.getIntValue("status") < 3) {
                return fail("售后处理中，不能删除");
            }
            s.list("refunds").remove(refund);
            return ok(true);
        });
        s.on("POST", "after-sale-provider/api/refundGoods/addRefundGoodsLogistics", r -> {
            JSONObject refund = refund(s, r);
            if (refund.getIntValue("status") != 1) {
                return fail("当前售后状态不能填写退货单号");
            }
            if (r.get("logisticsNo", "").length() < 8 || r.get("logisticsCompany", "").isEmpty()) {
                return fail("请填写正确的快递公司和单号");
            }
            refund.put("logisticsNo", r.get("logisticsNo"));
            refund.put("logisticsCompany", r.get("logisticsCompany"));
            return ok(true);
        });


        s.on("GET", "order-provider/api/invoice/invoiceListUser", r -> {
            JSONObject user = r.user();
            List<Object> rows = new ArrayList<>();
            for (Object o : s.list("invoiceTitles")) {
                JSONObject t = (JSONObject) o;
                if (user.getString("uid").equals(t.getString("uid")) && r.get("headType", "0").equals(t.getString("headType"))) {
                    rows.add(t);
                }
            }
            return ok(StubServer.page(rows, 1, rows.size() + 1));
        });
        s.on("POST", "order-provider/api/invoice/addInvoiceUserList", r -> {
            JSONObject user = r.user();
            if (r.get("invoiceTitle", "").isEmpty()) {
                return fail("请填写发票抬头");
            }
            JSONObject title = new JSONObject(true);
            title.put("invoiceTitleId", nextId(s.list("invoiceTitles"), "invoiceTitleId", 801));
            title.put("uid", user.get("uid"));
            s.list("invoiceTitles").add(title);
            return ok(saveTitle(s, r, user, title));
        });
        s.on("POST", "order-provider/api/invoice/invoiceEditListUser", r -> {
            JSONObject user = r.user();
            JSONObject title = s.find("invoiceTitles", "invoiceTitleId", r.get("invoiceTitleId"));
            if (title == null || !user.getString("uid").equals(title.getString("uid"))) {
                return fail("发票抬头不存在");
            }
            saveTitle(s, r, user, title);
            return ok(true);
        });
        s.on("POST", "order-provider/api/invoice/addInvoice", r -> {
            JSONObject order = order(s, r, r.get("orderNum"));
            if (r.get("invoiceTitle", "").isEmpty() || "1".equals(r.get("headType")) && r.get("dutyParagraph", "").isEmpty()) {
                return fail("请填写完整的发票抬头信息");
            }
            JSONObject invoice = r.get("orderInvoiceId") == null ? null : s.find("orderInvoices", "orderInvoiceId", r.get("orderInvoiceId"));
            if (invoice == null) {
                if (order.getIntValue("invoiceId") != 0) {
                    return fail("该订单已申请开票");
                }
                invoice = new JSONObject(true);
                invoice.put("orderInvoiceId", nextId(s.list("orderInvoices"), "orderInvoiceId", 7001));
                invoice.put("uid", order.get("uid"));
                invoice.put("orderNum", order.getString("orderNo"));
                s.list("orderInvoices").add(invoice);
            } else if (invoice.getIntValue("invoiceStatus") != 0) {
                return fail("发票已开具，不能修改");
            }
            invoice.put("invoiceId", r.getInt("invoiceId", 0));
            invoice.put("headType", r.getInt("headType", 0));
            invoice.put("invoiceTitle", r.get("invoiceTitle"));
            invoice.put("dutyParagraph", r.get("dutyParagraph", ""));
            invoice.put("invoiceAmount", order.getString("orderAmount"));
            invoice.put("applicationTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            invoice.put("invoiceStatus", 0);
            order.put("invoiceId", invoice.get("orderInvoiceId"));
            return new StubServer.Reply(200, "操作成功", invoice.getIntValue("orderInvoiceId"));
        });
        s.on("GET", "order-provider/api/invoice/invoiceListDetails", r -> ok(invoice(s, r)));
        s.on("GET", "order-provider/api/invoice/invoiceListOrder", r -> {
            JSONObject order = order(s, r, r.get("orderNum"));
            List<Object> rows = new ArrayList<>();
            for (Object o : s.list("orderInvoices")) {
                JSONObject i = (JSONObject) o;
                if (order.getString("orderNo").equals(i.getString("orderNum")) && i.getIntValue("invoiceStatus") >= 1
                        && i.getIntValue("invoiceStatus") <= 5) {
                    rows.add(i);
                }
            }
            return ok(StubServer.page(rows, 1, rows.size() + 1));
        });
        s.on("PUT", "order-provider/api/invoice/invoiceRed", r -> {
            JSONObject invoice = invoice(s, r);
            if (invoice.getIntValue("invoiceStatus") == 6) {
                return fail("该发票申请已撤销");
            }
            invoice.put("invoiceStatus", 6);
            JSONObject order = s.find("orders", "orderNo", invoice.getString("orderNum"));
            if (order != null) {
                order.put("invoiceId", 0);
            }
            return ok(true);
        });
    }

    /** The signed-in user's order by number (or by "orderId"/"originalOrderId" when no number is given). */
    private static JSONObject order(StubServer s, StubServer.Req r, String orderNo) {
        JSONObject user = r.user();
        JSONObject order = orderNo != null ? s.find("orders", "orderNo", orderNo)
                : s.find("orders", "orderId", r.get("orderId", r.get("originalOrderId", "")));
        if (order == null || !user.getString("uid").equals(order.getString("uid"))) {
            throw fail("订单不存在");
        }
        return order;
    }

    private static JSONObject good(JSONObject order, String goodsId) {
        for (Object g : order.getJSONArray("goodsList")) {
            if (((JSONObject) g).getString("goodsId").equals(goodsId)) {
                return (JSONObject) g;
            }
        }
        return null;
    }

    private static int nextId(JSONArray list, String field, int first) {
        int max = first - 1;
        for (Object o : list) {
            max = Math.max(max, ((JSONObject) o).getIntValue(field));
        }
        return max + 1;
    }

    private static void addRefund(StubServer s, JSONObject order, JSONObject good, int type, JSONObject reason,
                                  String desc, String pics, int num, Object price) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JSONObject refund = new JSONObject(true);
        int id = nextId(s.list("refunds"), "refundId", 6001);
        refund.put("refundId", id);
        refund.put("uid", order.get("uid"));
        refund.put("refundOrderNo", "TH" + id + now.substring(0, 10).replace("-", ""));
        refund.put("originalOrderId", order.get("orderId"));
        refund.put("originalOrderNo", order.get("orderNo"));
        refund.put("refundGoodsId", good.get("goodsId"));
        refund.put("refundType", type);
        refund.put("status", 0);
        refund.put("refundNum", num);
        refund.put("refundReason", reason.get("typeId"));
        refund.put("refundReasonStr", reason.get("typeName"));
        refund.put("refundPrice", price);
        refund.put("refundTotalPrice", good.getBigDecimal("goodsPrice").multiply(new java.math.BigDecimal(num)));
        refund.put("refundDesc", desc);
        refund.put("refundPic", pics);
        refund.put("goodsName", good.get("goodsName"));
        refund.put("goodsSpec", good.get("goodsSpec"));
        refund.put("goodsPic", good.get("goodsCoverImg"));
        for (String k : new String[]{"logisticsNo", "logisticsCompany", "dealWithRemark", "receivedRemark",
                "receivedStatusStr", "checkRemark"}) {
            refund.put(k, "");
        }
        refund.put("storeReceivedAddress", "浙江省杭州市余杭区文一西路998号 聚米售后仓");
        refund.put("storeReceivedName", "聚米售后");
        refund.put("storeReceivedPhone", "0571-88886666");
        refund.put("createTime", now);
        s.list("refunds").add(refund);
        good.put("afterSealStatus", 2);
        good.put("refundId", id);
    }

    private static Object refundList(StubServer s, StubServer.Req r, boolean waiting) {
        JSONObject user = r.user();
        List<Object> rows = new ArrayList<>();
        for (Object o : s.list("refunds")) {
            JSONObject refund = (JSONObject) o;
            if (user.getString("uid").equals(refund.getString("uid")) && (!waiting || refund.getIntValue("status") <= 2)) {
                JSONObject row = new JSONObject(true);
                row.put("refundId", refund.get("refundId"));
                row.put("goodsName", refund.get("goodsName"));
                row.put("goodsPic", refund.get("goodsPic"));
                row.put("statusStr", REFUND_STATUS[refund.getIntValue("status")]);
                row.put("createTime", refund.get("createTime"));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> ((JSONObject) b).getString("createTime").compareTo(((JSONObject) a).getString("createTime")));
        return ok(StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
    }

    private static JSONObject refund(StubServer s, StubServer.Req r) {
        JSONObject user = r.user();
        JSONObject refund = s.find("refunds", "refundId", r.get("refundId"));
        if (refund == null || !user.getString("uid").equals(refund.getString("uid"))) {
            throw new StubServer.Reply(600, "售后单不存在或已删除", null);
        }
        return refund;
    }

    private static JSONObject invoice(StubServer s, StubServer.Req r) {
        JSONObject user = r.user();
        JSONObject invoice = s.find("orderInvoices", "orderInvoiceId", r.get("orderInvoiceId"));
        if (invoice == null || !user.getString("uid").equals(invoice.getString("uid"))) {
            throw fail("发票申请不存在");
        }
        return invoice;
    }

    private static JSONObject saveTitle(StubServer s, StubServer.Req r, JSONObject user, JSONObject title) {
        int type = r.getInt("headType", 0);
        if (r.getInt("isDefault", 0) == 1) {
            for (Object o : s.list("invoiceTitles")) {
                JSONObject t = (JSONObject) o;
                if (user.getString("uid").equals(t.getString("uid")) && t.getIntValue("headType") == type) {
                    t.put("isDefault", 0);
                }
            }
        }
        title.put("headType", type);
        title.put("invoiceTitle", r.get("invoiceTitle"));
        for (String k : new String[]{"dutyParagraph", "bankDeposit", "bankAccount", "businessAddress", "enterpriseTel"}) {
            title.put(k, type == 1 ? r.get(k, "") : "");
        }
        title.put("isDefault", r.getInt("isDefault", 0));
        return title;
    }
}
