/*
 * The stand-in backend's endpoints for shopping: search, goods, cart, orders placed, payment, addresses, coupons, points, favorites (see StubServer).
 * Lists in data-shop.json: goods (spu) and skus, hotWords, taobaoItems / jdItems / pddItems (what the
 * platforms' search proxies would answer), carts, addresses, regions, cashCoupons and userCoupons,
 * wallets (balance and points per uid), payTypes, favorites, footprints, orders (OrderBean's fields
 * plus uid, payNo, createMillis, activityType, spellGroupOrderNo).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.JSONSerializer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

import static server.StubServer.fail;
import static server.StubServer.ok;

class ShopApi {
    /** An order can be paid within 30 minutes of its creation. */
    static final long PAY_WINDOW = 30 * 60 * 1000L;
    /** A group buy stays open 24 hours. */
    static final long GROUP_WINDOW = 24 * 3600 * 1000L;

    static void register(StubServer s) {
        // ---- search and goods
        s.on("GET", "commodity-provider/commodity/goodsDetail/goodsHotSearchLabel", r -> {
            List<JSONObject> words = sorted(s.list("hotWords"), w -> true, Comparator.comparingInt(w -> w.getIntValue("sort")));
            JSONArray out = new JSONArray();
            words.forEach(w -> out.add(w.getString("word")));
            return ok(out);
        });
        s.on("GET", "commodity-provider/commodity/goodsDetail/search", r -> goodsPage(s, r, r.get("keyWord", "")));
        s.on("GET", "commodity-provider/commodity/goodsDetail/selfGoodsByPage", r -> goodsPage(s, r, null));
        s.on("GET", "commodity-provider/commodity/goodsDetail/sku", r -> {
            JSONObject sku = s.find("skus", "skuId", r.get("goodsSkuId"));
            if (sku == null) {
                return fail("商品不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("goodsId", sku.getIntValue("goodsId"));
            List<JSONObject> skus = sorted(s.list("skus"), k -> k.getIntValue("goodsId") == sku.getIntValue("goodsId"), null);
            data.put("goodsSkus", new JSONArray(new ArrayList<>(skus)));
            data.put("saleStockQuantity", String.valueOf(skus.stream().mapToInt(k -> k.getIntValue("saleStockQuantity")).sum()));
            return ok(data);
        });
        s.on("POST", "coupon-provider/api/taobao/material/optional", r -> {
            String key = r.get("keyword", "");
            boolean coupon = "true".equals(r.get("hasCoupon"));
            String sort = r.get("sort", "");
            Comparator<JSONObject> by = sort.startsWith("price") ? Comparator.comparingDouble(t -> t.getDoubleValue("zkFinalPrice") - t.getDoubleValue("couponAmount"))
                    : sort.startsWith("total_sales") ? Comparator.comparingInt(t -> t.getIntValue("volume")) : null;
            if (by != null && sort.endsWith("_des")) {
                by = by.reversed();
            }
            List<JSONObject> rows = sorted(s.list("taobaoItems"), t -> t.getString("title").contains(key)
                    && (!coupon || t.getDoubleValue("couponAmount") > 0), by);
            return ok(StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        StubServer.Handler jdLink = s.handler("GET", "coupon-provider/api/jd/keyWord");
        s.on("GET", "coupon-provider/api/jd/keyWord", r -> {
            if (!r.get("skuIds", "").isEmpty()) {
                return jdLink.handle(r);
            }
            String key = r.get("keyword", "");
            boolean coupon = "1".equals(r.get("isCoupon"));
            String name = r.get("sortName", "");
            Comparator<JSONObject> by = name.equals("price") ? Comparator.comparingDouble(t -> t.getJSONObject("priceInfo").getDoubleValue("price"))
                    : name.equals("inOrderCount30Days") ? Comparator.comparingInt(t -> t.getIntValue("inOrderCount30Days")) : null;
            if (by != null && "desc".equals(r.get("sort"))) {
                by = by.reversed();
            }
            List<JSONObject> rows = sorted(s.list("jdItems"), t -> t.getString("skuName").contains(key)
                    && (!coupon || !t.getJSONArray("couponInfo").isEmpty()), by);
            return ok(StubServer.page(rows, r.getInt("pageIndex", 1), r.getInt("pageSize", 10)));
        });
        StubServer.Handler pddLink = s.handler("POST", "coupon-provider/api/pdd/cpsPddInfo");
        s.on("POST", "coupon-provider/api/pdd/cpsPddInfo", r -> {
            JSONObject q = JSON.parseObject(r.get("jsonStr", "{}"));
            if (!"pdd.ddk.goods.search".equals(q.getString("type"))) {
                return pddLink.handle(r);
            }
            String key = q.getString("keyword") == null ? "" : q.getString("keyword");
            boolean coupon = q.getBooleanValue("with_coupon");
            int sort = q.getIntValue("sort_type");
            Comparator<JSONObject> by = sort == 5 || sort == 6 ? Comparator.comparingInt(t -> t.getString("sales_tip").isEmpty() ? 0 : Integer.parseInt(t.getString("sales_tip").replaceAll("\\D", "")))
                    : sort == 9 || sort == 10 ? Comparator.comparingInt(t -> t.getIntValue("min_group_price") - t.getIntValue("coupon_discount")) : null;
            if (by != null && (sort == 6 || sort == 10)) {
                by = by.reversed();
            }
            List<JSONObject> rows = sorted(s.list("pddItems"), t -> t.getString("goods_name").contains(key)
                    && (!coupon || t.getIntValue("coupon_discount") > 0), by);
            JSONObject page = StubServer.page(rows, q.getIntValue("page") == 0 ? 1 : q.getIntValue("page"), q.getIntValue("page_size") == 0 ? 10 : q.getIntValue("page_size"));
            JSONObject response = new JSONObject(true);
            response.put("goods_list", page.get("rows"));
            response.put("total_count", page.get("total"));
            JSONObject data = new JSONObject(true);
            data.put("goods_search_response", response.toJSONString());
            return ok(data);
        });

        // ---- cart
        s.on("POST", "order-provider/api/order/shopping-cart/list", r -> {
            int uid = uid(r);
            JSONArray valid = new JSONArray();
            JSONArray invalid = new JSONArray();
            for (JSONObject c : sorted(s.list("carts"), c -> c.getIntValue("uid") == uid, Comparator.comparingInt((JSONObject c) -> c.getIntValue("shoppingCartId")).reversed())) {
                JSONObject sku = s.find("skus", "skuId", c.getIntValue("id"));
                JSONObject goods = s.find("goods", "goodsId", c.getIntValue("goodsId"));
                JSONObject row = new JSONObject(true);
                row.putAll(c);
                row.remove("uid");
                row.put("goodsName", goods.getString("goodsName"));
                row.put("goodsPropertyImage", sku.getString("goodsPropertyImage"));
                row.put("goodsPrice", price(r.user(), sku, goods));
                row.put("saleStockQuantity", sku.getIntValue("saleStockQuantity"));
                row.put("goodsStatus", sku.getIntValue("goodsStatus"));
                row.put("goodsSkuPropertyValue", sku.get("goodsSkuPropertyValue"));
                (sku.getIntValue("goodsStatus") == 1 ? valid : invalid).add(row);
            }
            JSONObject data = new JSONObject(true);
            data.put("shoppingCart", valid);
            data.put("shoppingCartInvalid", invalid);
            return ok(data);
        });
        s.on("POST", "order-provider/api/order/shopping-cart/add", r -> setCart(s, r, true));
        s.on("POST", "order-provider/api/order/shopping-cart/update", r -> setCart(s, r, false));
        s.on("POST", "order-provider/api/order/shopping-cart/delete", r -> {
            int uid = uid(r);
            JSONArray ids = r.params.getJSONArray("goodsIds");
            boolean removed = s.list("carts").removeIf(o -> ((JSONObject) o).getIntValue("uid") == uid
                    && ids != null && ids.contains(((JSONObject) o).getIntValue("id")));
            return removed ? ok(true) : fail("购物车中没有这些商品");
        });

        // ---- favorites and footprints
        s.on("POST", "commodity-provider/api/commodity/goods/serve/favorites/batch", r -> {
            int uid = uid(r);
            for (String id : r.get("goodsIds", "").split(",")) {
                if (id.isEmpty() || s.find("goods", "goodsId", id) == null) {
                    return fail("商品不存在");
                }
                if (sorted(s.list("favorites"), f -> f.getIntValue("uid") == uid && f.getString("goodsId").equals(id), null).isEmpty()) {
                    JSONObject f = new JSONObject(true);
                    f.put("id", nextId(s.list("favorites"), "id"));
                    f.put("uid", uid);
                    f.put("goodsId", Integer.parseInt(id));
                    f.put("createTime", now());
                    s.list("favorites").add(f);
                }
            }
            return ok(true);
        });
        s.on("GET", "commodity-provider/api/commodity/goods/serve/favorites/list", r -> goodsRows(s, r, "favorites"));
        s.on("POST", "commodity-provider/api/commodity/goods/serve/favorites/cancel", r -> {
            int uid = uid(r);
            String goodsId = r.get("goodsId", "");
            return s.list("favorites").removeIf(o -> ((JSONObject) o).getIntValue("uid") == uid && ((JSONObject) o).getString("goodsId").equals(goodsId))
                    ? ok(true) : fail("未收藏该商品");
        });
        s.on("GET", "commodity-provider/api/commodity/goods/serve/footprint/list", r -> goodsRows(s, r, "footprints"));
        s.on("DELETE", "commodity-provider/api/commodity/goods/serve/footprint/delete", r -> {
            int uid = uid(r);
            String id = r.get("footprintId", "");
            return s.list("footprints").removeIf(o -> ((JSONObject) o).getIntValue("uid") == uid && ((JSONObject) o).getString("id").equals(id))
                    ? ok(true) : fail("足迹不存在");
        });

        // ---- addresses
        s.on("GET", "member-provider/api/jm-area/getListByUser", r -> {
            int uid = uid(r);
            return ok(new JSONArray(new ArrayList<>(sorted(s.list("addresses"), a -> a.getIntValue("uid") == uid,
                    Comparator.comparingInt((JSONObject a) -> a.getIntValue("isDefault")).reversed().thenComparingInt(a -> a.getIntValue("addressId"))))));
        });
        s.on("GET", "member-provider/api/jm-area/getAreaList", r -> ok(s.list("regions")));
        s.on("POST", "member-provider/api/jm-area/saveArea", r -> saveAddress(s, r, null));
        s.on("POST", "member-provider/api/jm-area/updateArea", r -> {
            JSONObject a = s.find("addresses", "addressId", r.get("addressId"));
            if (a == null || a.getIntValue("uid") != uid(r)) {
                return fail("地址不存在");
            }
            return saveAddress(s, r, a);
        });
        s.on("DELETE", "member-provider/api/jm-area/deleteById", r -> {
            int uid = uid(r);
            String id = r.get("addressId", "");
            return s.list("addresses").removeIf(o -> ((JSONObject) o).getIntValue("uid") == uid && ((JSONObject) o).getString("addressId").equals(id))
                    ? ok(true) : fail("地址不存在");
        });
        s.on("GET", "member-provider/api/jm-area/area/read-address", r -> {
            uid(r);
            String text = r.get("address", "");
            JSONObject out = new JSONObject(true);
            java.util.regex.Matcher phone = java.util.regex.Pattern.compile("1[3-9]\\d{9}").matcher(text);
            out.put("mobile", phone.find() ? phone.group() : "");
            String rest = text.replace(out.getString("mobile"), " ");
            for (String k : new String[]{"userName", "province", "city", "area", "address", "provinceId", "cityId", "areaId"}) {
                out.put(k, "");
            }
            for (Object p : s.list("regions")) {
                JSONObject province = (JSONObject) p;
                if (!rest.contains(province.getString("areaName").replaceAll("(省|市|维吾尔自治区)$", ""))) {
                    continue;
                }
                out.put("province", province.getString("areaName"));
                out.put("provinceId", province.getString("areaId"));
                for (Object c : province.getJSONArray("areaResponseList")) {
                    JSONObject city = (JSONObject) c;
                    for (Object d : city.getJSONArray("areaResponseList")) {
                        JSONObject area = (JSONObject) d;
                        int at = rest.indexOf(area.getString("areaName"));
                        if (at >= 0) {
                            out.put("city", city.getString("areaName"));
                            out.put("cityId", city.getString("areaId"));
                            out.put("area", area.getString("areaName"));
                            out.put("areaId", area.getString("areaId"));
                            out.put("address", rest.substring(at + area.getString("areaName").length()).trim().split("\\s+")[0]);
                            out.put("userName", rest.substring(0, rest.indexOf(province.getString("areaName").substring(0, 2))).trim());
                        }
                    }
                }
            }
            if (out.getString("userName").isEmpty()) {
                String[] parts = rest.trim().split("[\\s,，]+");
                out.put("userName", parts.length > 0 && parts[0].length() <= 4 ? parts[0] : "");
            }
            return ok(out);
        });

        // ---- coupons
        s.on("GET", "wallet-provider/api/userCashCoupon/list", r -> {
            int uid = uid(r);
            String tab = r.get("tabType", "0");
            String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : sorted(s.list("userCoupons"), u -> u.getIntValue("uid") == uid, Comparator.comparing((JSONObject u) -> u.getString("expire")))) {
                boolean used = "1".equals(u.getString("isUsed"));
                boolean expired = u.getString("expire").compareTo(today) < 0;
                if (tab.equals("0") ? !used && !expired : tab.equals("1") ? used : !used && expired) {
                    rows.add(coupon(s, u));
                }
            }
            return ok(StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.on("POST", "wallet-provider/api/userCashCoupon/list-user-coupon", r -> {
            int uid = uid(r);
            JSONArray infos = r.params.getJSONArray("goodsInfos");
            String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
            JSONArray out = new JSONArray();
            for (JSONObject u : sorted(s.list("userCoupons"), u -> u.getIntValue("uid") == uid && "0".equals(u.getString("isUsed"))
                    && "1".equals(u.getString("isActive")) && u.getString("expire").compareTo(today) >= 0, null)) {
                JSONObject row = coupon(s, u);
                row.put("usableFlag", couponBase(s, u, infos).compareTo(new BigDecimal(row.getString("useCondition"))) >= 0
                        && couponBase(s, u, infos).signum() > 0 ? "1" : "0");
                row.put("couponTypeName", row.getString("cashCouponDesc"));
                out.add(row);
            }
            return ok(out);
        });
        s.on("GET", "wallet-provider/api/userCashCoupon/couponGoodsList", r -> {
            uid(r);
            JSONObject u = s.find("userCoupons", "couponId", r.get("couponId"));
            JSONObject c = s.find("cashCoupons", "couponId", r.get("couponId"));
            if (c == null || u == null) {
                return fail("代金券不存在");
            }
            JSONArray ids = c.getJSONArray("goodsIds");
            List<JSONObject> rows = sorted(s.list("goods"), g -> !"1".equals(g.getString("isPointsGoods")) && "1".equals(g.getString("isCashCouponGoods"))
                    && (ids.isEmpty() || ids.contains(g.getIntValue("goodsId"))), null);
            return ok(StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });

        // ---- order quote and creation
        s.on("POST", "order-provider/api/order/confirm/goods", r -> ok(quote(s, r, r.user())));
        s.on("POST", "order-provider/api/order/create", r -> {
            JSONObject user = r.user();
            JSONObject q = quote(s, r, user);
            if (q.getIntValue("addressId") == 0) {
                return fail("请先添加收货地址");
            }
            if (q.getBooleanValue("noDeliveryRegion")) {
                return fail("该地区含不发货商品，请换个收货地址");
            }
            int couponId = r.getInt("cashCouponId", 0);
            BigDecimal couponValue = BigDecimal.ZERO;
            JSONObject used = null;
            if (couponId != 0) {
                used = s.find("userCoupons", "cashCouponId", couponId);
                if (used == null || used.getIntValue("uid") != user.getIntValue("uid") || !"0".equals(used.getString("isUsed"))) {
                    return fail("代金券不可用");
                }
                JSONObject c = s.find("cashCoupons", "couponId", used.getString("couponId"));
                if (q.getBigDecimal("goodsAmount").compareTo(new BigDecimal(c.getString("useCondition"))) < 0) {
                    return fail("未满足代金券使用条件");
                }
                couponValue = new BigDecimal(c.getString("parValue"));
            }
            JSONObject order = order(s, r, user, q, false);
            if (used != null) {
                used.put("isUsed", "1");
                order.put("cashCouponId", couponId);
            }
            BigDecimal points = "0".equals(r.get("isPointDeducted", "0")) ? BigDecimal.ZERO : q.getBigDecimal("pointDeductedAmount");
            if (points.signum() > 0) {
                JSONObject wallet = wallet(s, user);
                wallet.put("points", wallet.getIntValue("points") - q.getIntValue("pointDeduct"));
                order.put("pointDeduct", q.getString("pointDeduct"));
                order.put("pointDeductedAmount", q.getString("pointDeductedAmount"));
            }
            BigDecimal pay = order.getBigDecimal("orderAmount").subtract(q.getBigDecimal("fullReduceAmount")).subtract(couponValue).subtract(points).max(BigDecimal.ZERO);
            order.put("useCashCouponAmount", couponValue.toPlainString());
            order.put("useFullReduceAmount", q.getString("fullReduceAmount"));
            order.put("payAmount", pay);
            if (r.getInt("spellGroupBuy", 0) == 1) {
                String group = r.get("spellGroupOrderNo", "");
                order.put("spellGroupOrderNo", group.isEmpty() ? "SG" + order.getString("orderNo") : group);
                order.put("activityType", 4);
            }
            s.list("orders").add(order);
            if (r.getInt("shoppingCartFlag", 0) == 1) {
                s.list("carts").removeIf(o -> ((JSONObject) o).getIntValue("uid") == user.getIntValue("uid")
                        && order.getJSONArray("goodsList").stream().anyMatch(g -> ((JSONObject) g).getIntValue("goodsId") == ((JSONObject) o).getIntValue("id")));
            }
            JSONObject data = new JSONObject(true);
            data.put("payNo", order.getString("payNo"));
            data.put("orderNo", order.getString("orderNo"));
            data.put("payAmount", pay);
            data.put("amount", order.getBigDecimal("orderAmount"));
            return ok(data);
        });
        s.on("POST", "order-provider/api/order/createRedeem", r -> {
            JSONObject user = r.user();
            JSONObject q = quote(s, r, user);
            if (q.getIntValue("addressId") == 0) {
                return fail("请先添加收货地址");
            }
            JSONObject order = order(s, r, user, q, true);
            JSONObject wallet = wallet(s, user);
            int cost = order.getIntValue("totalPoints");
            if (wallet.getIntValue("points") < cost) {
                return fail("积分不足");
            }
            wallet.put("points", wallet.getIntValue("points") - cost);
            order.put("orderStatus", 2);
            order.put("payTime", now());
            s.list("orders").add(order);
            JSONObject data = new JSONObject(true);
            data.put("result", true);
            data.put("orderNo", order.getString("orderNo"));
            return ok(data);
        });

        // ---- payment
        s.on("GET", "order-provider/api/order/remainSeconds", r -> {
            List<JSONObject> orders = payOrders(s, r, r.get("payNo", r.get("orderNo", "")));
            if (orders.isEmpty()) {
                return fail("订单不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("remainSeconds", Math.max(0, (orders.get(0).getLongValue("createMillis") + PAY_WINDOW - System.currentTimeMillis()) / 1000));
            return ok(data);
        });
        s.on("POST", "wallet-provider/api/purse/balance", r -> ok(wallet(s, r.user()).getString("balance")));
        s.on("GET", "wallet-provider/api/points/userBalance", r -> ok(wallet(s, r.user()).getString("points")));
        s.on("POST", "order-provider/api/order/getPayType", r -> {
            uid(r);
            String client = r.get("clientType", "1");
            return ok(new JSONArray(new ArrayList<>(sorted(s.list("payTypes"), p -> client.equals(p.getString("clientType")), null))));
        });
        s.on("GET", "member-provider/api/userinfo/existPayPwd", r -> {
            String pwd = r.user().getString("payPassword");
            return ok(pwd == null || pwd.isEmpty() ? "0" : "1");
        });
        s.on("POST", "member-provider/api/userinfo/resetPayPwd", r -> {
            JSONObject user = r.user();
            String pwd = r.get("payPwd", "");
            if (!pwd.matches("\\d{6}")) {
                return fail("支付密码须为6位数字");
            }
            if (!pwd.equals(r.get("againPayPwd", ""))) {
                return fail("两次输入的密码不一致");
            }
            JSONObject sms = null;
            for (Object o : s.list("smsCodes")) {
                JSONObject c = (JSONObject) o;
                if (c.getString("mobile").equals(user.getString("mobile")) && c.getString("code").equals(r.get("code", ""))) {
                    sms = c;
                }
            }
            if (sms == null) {
                return fail("验证码错误");
            }
            s.list("smsCodes").remove(sms);
            user.put("payPassword", pwd);
            return ok(true);
        });
        s.on("POST", "order-provider/api/order/payment", r -> {
            JSONObject user = r.user();
            List<JSONObject> orders = payOrders(s, r, r.get("paymentSn", ""));
            if (orders.isEmpty()) {
                return fail("订单不存在");
            }
            if (orders.stream().anyMatch(o -> o.getIntValue("orderStatus") != 1)) {
                return fail("订单已支付或已关闭");
            }
            if (orders.get(0).getLongValue("createMillis") + PAY_WINDOW < System.currentTimeMillis()) {
                return fail("订单已超时");
            }
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject o : orders) {
                amount = amount.add(o.getBigDecimal("payAmount"));
            }
            String channel = r.get("payChannel", "");
            JSONObject data = new JSONObject(true);
            String payNo = orders.get(0).getString("payNo");
            switch (channel) {
                case "PURSE_PAY":
                    if (!r.get("payPwd", "").equals(user.getString("payPassword"))) {
                        return fail("支付密码错误，请重新输入");
                    }
                    JSONObject wallet = wallet(s, user);
                    BigDecimal balance = wallet.getBigDecimal("balance");
                    if (balance.compareTo(amount) < 0) {
                        return fail("余额不足");
                    }
                    wallet.put("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    for (JSONObject o : orders) {
                        o.put("orderStatus", 2);
                        o.put("payTime", now());
                        o.put("payChannel", channel);
                        for (Object g : o.getJSONArray("goodsList")) {
                            s.list("teamOrders").add(sale(s, o, (JSONObject) g));
                        }
                    }
                    data.put("result", true);
                    break;
                case "WX_PAY":
                    JSONObject req = new JSONObject(true);
                    req.put("appid", "YOUR_WECHAT_APP_ID");
                    req.put("partnerid", "1900000109");
                    req.put("prepayid", "wx" + payNo);
                    req.put("package", "Sign=WXPay");
                    req.put("noncestr", Long.toHexString(System.nanoTime()));
                    req.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    // Here the sign is just the hex hash code of this JSON text. WeChat Pay
                    // instead expects an MD5 or HMAC-SHA256 signature over the sorted fields and
                    // the merchant key, and would reject this request.
                    req.put("sign", Integer.toHexString(req.toJSONString().hashCode()));
                    data.put("requestMap", req.toJSONString());
                    break;
                case "ALI_PAY":
                    // This body carries no sign, sign_type, charset or timestamp, all of which an
                    // Alipay app-pay order string includes, so only its shape matches what Alipay
                    // takes.
                    data.put("body", "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + payNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + r.get("subject", "") + "\"}", "UTF-8") + "&method=alipay.trade.app.pay");
                    break;
                case "NET_ALI_PAY":
                    JSONObject net = new JSONObject(true);
                    net.put("merOrderId", payNo);
                    net.put("totalAmount", amount.movePointRight(2).intValue());
                    net.put("qrCode", "https://qr.chinaums.example/" + payNo);
                    data.put("appPayRequest", net.toJSONString());
                    break;
                default:
                    return fail("不支持的支付方式");
            }
            return ok(data);
        });
        s.on("GET", "order-provider/api/order/orderQuery", r -> {
            List<JSONObject> orders = payOrders(s, r, r.get("paySn", ""));
            if (orders.isEmpty()) {
                return fail("订单不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("result", orders.stream().allMatch(o -> o.getIntValue("orderStatus") >= 2));
            return ok(data);
        });

        // ---- group buy
        s.on("POST", "order-provider/api/order/getSpellGroup", r -> {
            uid(r);
            JSONObject order = s.find("orders", "orderNo", r.get("orderNo"));
            if (order == null || order.getString("spellGroupOrderNo") == null) {
                return fail("拼团不存在");
            }
            String group = order.getString("spellGroupOrderNo");
            List<JSONObject> members = sorted(s.list("orders"), o -> group.equals(o.getString("spellGroupOrderNo")) && o.getIntValue("orderStatus") >= 2,
                    Comparator.comparingLong(o -> o.getLongValue("createMillis")));
            long start = sorted(s.list("orders"), o -> group.equals(o.getString("spellGroupOrderNo")), null).stream().mapToLong(o -> o.getLongValue("createMillis")).min().getAsLong();
            JSONObject goods = s.find("goods", "goodsId", order.getJSONArray("goodsList").getJSONObject(0).getIntValue("spuId"));
            JSONArray avatars = new JSONArray();
            for (JSONObject m : members) {
                JSONObject member = new JSONObject(true);
                member.put("userAvatar", s.find("users", "uid", m.getIntValue("uid")).getString("avatar"));
                avatars.add(member);
            }
            long left = (start + GROUP_WINDOW - System.currentTimeMillis()) / 1000;
            JSONObject data = new JSONObject(true);
            data.put("spellGroupOrderNo", group);
            data.put("spellGroupMembers", avatars);
            data.put("status", members.size() >= goods.getIntValue("spellGroupSize") ? "0" : left > 0 ? "1" : "2");
            data.put("leftTime", String.valueOf(Math.max(left, 0)));
            return ok(data);
        });
        s.on("POST", "activity-provider/api-youxuan-goods/getPageNew", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : sorted(s.list("goods"), g -> g.getIntValue("selfSale") == 1 && !"1".equals(g.getString("isPointsGoods")),
                    Comparator.comparingInt((JSONObject g) -> g.getIntValue("saledStorage")).reversed())) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"goodsId", "goodsName", "goodsImage", "goodsPrice", "goodsMarketprice"}) {
                    row.put(k, g.get(k));
                }
                rows.add(row);
            }
            return ok(StubServer.page(rows, r.getInt("current", 1), r.getInt("size", 10)));
        });

        // ---- favorites and footprints as their adapters read them: goods without the points flag are cash goods ("0")
        s.on("GET", "commodity-provider/api/commodity/goods/serve/favorites/list", r -> cashFlagged(goodsRows(s, r, "favorites")));
        s.on("GET", "commodity-provider/api/commodity/goods/serve/footprint/list", r -> cashFlagged(goodsRows(s, r, "footprints")));
    }

    static int uid(StubServer.Req r) {
        return r.user().getIntValue("uid");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<JSONObject> sorted(JSONArray list, Predicate<JSONObject> keep, Comparator<JSONObject> by) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list) {
            if (keep.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        if (by != null) {
            out.sort(by);
        }
        return out;
    }

    static int nextId(JSONArray list, String field) {
        int max = 0;
        for (Object o : list) {
            max = Math.max(max, ((JSONObject) o).getIntValue(field));
        }
        return max + 1;
    }

    /** The self-operated goods, filtered by keyword and price, in the asked order. */
    static StubServer.Reply goodsPage(StubServer s, StubServer.Req r, String keyWord) {
        String from = r.get("goodsPriceFrom", "");
        String to = r.get("goodsPriceTo", "");
        String column = r.get("orderByColumn", "");
        Function<JSONObject, Double> key = column.equals("saled") ? g -> g.getDoubleValue("saledStorage")
                : column.equals("goods_price") ? g -> g.getDoubleValue("goodsPrice")
                : column.equals("view") ? g -> g.getDoubleValue("view") : null;
        Comparator<JSONObject> by = key == null ? null : Comparator.comparing(key);
        if (by != null && "desc".equals(r.get("isAsc"))) {
            by = by.reversed();
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : sorted(s.list("goods"), g -> !"1".equals(g.getString("isPointsGoods"))
                && (keyWord == null ? g.getIntValue("selfSale") == 1 : (g.getString("goodsName") + g.getString("goodsDescription")).contains(keyWord))
                && (from.isEmpty() || g.getDoubleValue("goodsPrice") >= Double.parseDouble(from))
                && (to.isEmpty() || g.getDoubleValue("goodsPrice") <= Double.parseDouble(to)), by)) {
            JSONObject row = new JSONObject(true);
            row.putAll(g);
            int stock = 0;
            for (JSONObject k : sorted(s.list("skus"), k -> k.getIntValue("goodsId") == g.getIntValue("goodsId"), null)) {
                stock += k.getIntValue("saleStockQuantity");
            }
            row.put("saleStorage", stock);
            rows.add(row);
        }
        return ok(StubServer.page(rows, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
    }

    /** The user's favorites or footprints, newest first, with their goods (CollectBean). */
    static StubServer.Reply goodsRows(StubServer s, StubServer.Req r, String list) {
        int uid = uid(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : sorted(s.list(list), f -> f.getIntValue("uid") == uid, Comparator.comparing((JSONObject f) -> f.getString("createTime")).reversed())) {
            JSONObject g = s.find("goods", "goodsId", f.getIntValue("goodsId"));
            JSONObject row = new JSONObject(true);
            row.put("id", f.getIntValue("id"));
            row.put("goodsId", g.getIntValue("goodsId"));
            for (String k : new String[]{"goodsName", "goodsDescription", "goodsImage", "goodsPrice", "goodsMarketprice", "isPointsGoods", "pointsCost"}) {
                row.put(k, g.get(k));
            }
            row.put("createTime", f.getString("createTime"));
            rows.add(row);
        }
        return ok(StubServer.page(rows, r.getInt("page", 1), r.getInt("size", 10)));
    }

    /** Cart add (the amount is a change, +1 or -1) and update (another sku of the goods, the amount kept). */
    static StubServer.Reply setCart(StubServer s, StubServer.Req r, boolean change) {
        int uid = uid(r);
        JSONObject cart = s.find("carts", "shoppingCartId", r.get("shoppingCartId"));
        JSONObject sku = s.find("skus", "skuId", r.get("goodsId"));
        if (cart == null || cart.getIntValue("uid") != uid) {
            return fail("购物车中没有该商品");
        }
        if (sku == null || sku.getIntValue("goodsId") != cart.getIntValue("goodsId")) {
            return fail("商品规格不存在");
        }
        int amount = (change ? cart.getIntValue("amount") : 0) + r.getInt("amount", 1);
        if (amount < 1) {
            return fail("购买数量不能小于1");
        }
        if (amount > sku.getIntValue("saleStockQuantity")) {
            return fail("库存不足");
        }
        cart.put("id", sku.getIntValue("skuId"));
        cart.put("amount", amount);
        return ok(true);
    }

    static StubServer.Reply saveAddress(StubServer s, StubServer.Req r, JSONObject a) {
        int uid = uid(r);
        if (r.get("trueName", "").isEmpty() || !r.get("mobPhone", "").matches("1[3-9]\\d{9}") || r.get("areaId", "").isEmpty()
                || r.get("address", "").isEmpty()) {
            return fail("请完整填写收货人、手机号、所在地区和详细地址");
        }
        if (a == null) {
            a = new JSONObject(true);
            a.put("addressId", nextId(s.list("addresses"), "addressId"));
            a.put("uid", uid);
            s.list("addresses").add(a);
        }
        for (String k : new String[]{"trueName", "mobPhone", "areaInfo", "address"}) {
            a.put(k, r.get(k, ""));
        }
        for (String k : new String[]{"provinceId", "cityId", "areaId", "isDefault"}) {
            a.put(k, r.getInt(k, 0));
        }
        int id = a.getIntValue("addressId");
        boolean noDefault = sorted(s.list("addresses"), o -> o.getIntValue("uid") == uid && o.getIntValue("isDefault") == 1, null).isEmpty();
        if (a.getIntValue("isDefault") == 1) {
            for (JSONObject o : sorted(s.list("addresses"), o -> o.getIntValue("uid") == uid && o.getIntValue("addressId") != id, null)) {
                o.put("isDefault", 0);
            }
        } else if (noDefault) {
            a.put("isDefault", 1);
        }
        return ok(true);
    }

    static JSONObject wallet(StubServer s, JSONObject user) {
        JSONObject w = s.find("wallets", "uid", user.getIntValue("uid"));
        if (w == null) {
            w = new JSONObject(true);
            w.put("uid", user.getIntValue("uid"));
            w.put("balance", "0.00");
            w.put("points", 0);
            s.list("wallets").add(w);
        }
        return w;
    }

    static JSONObject coupon(StubServer s, JSONObject u) {
        JSONObject row = new JSONObject(true);
        row.putAll(s.find("cashCoupons", "couponId", u.getIntValue("couponId")));
        row.remove("goodsIds");
        row.putAll(u);
        row.remove("uid");
        return row;
    }

    /** What of the order a coupon applies to: the goods it names (all when it names none). */
    static BigDecimal couponBase(StubServer s, JSONObject u, JSONArray infos) {
        JSONArray ids = s.find("cashCoupons", "couponId", u.getIntValue("couponId")).getJSONArray("goodsIds");
        BigDecimal sum = BigDecimal.ZERO;
        for (Object o : infos == null ? new JSONArray() : infos) {
            JSONObject info = (JSONObject) o;
            JSONObject sku = s.find("skus", "skuId", info.getIntValue("goodsId"));
            int spu = sku == null ? info.getIntValue("goodsId") : sku.getIntValue("goodsId");
            JSONObject goods = s.find("goods", "goodsId", spu);
            if (goods != null && "1".equals(goods.getString("isCashCouponGoods")) && (ids.isEmpty() || ids.contains(spu))) {
                sum = sum.add(new BigDecimal(info.getString("goodsPrice")).multiply(new BigDecimal(info.getIntValue("goodsNum"))));
            }
        }
        return sum;
    }

    /**
     * The price the user pays, as ConfirmOrderActivity shows it: vip goods by xxmLevel, others by
     * the member level's value (0-1 list price, 2 platinum, 3 diamonds, 4 and up king).
     */
    static BigDecimal price(JSONObject user, JSONObject sku, JSONObject goods) {
        boolean vip = "1".equals(goods.getString("isVipGoods"));
        int level = vip ? user.getIntValue("xxmLevel") : JSON.parseObject(user.getString("level")).getIntValue("value");
        String field = vip && level == 1 ? "goodsVipPrice" : level <= 1 ? "goodsPrice" : level == 2 ? "platinumPrice" : level == 3 ? "diamondsPrice" : "kingPrice";
        return sku.getBigDecimal(field);
    }

    /** The order quote (confirm/goods) for the goods list, address, points and coupon sent. */
    static JSONObject quote(StubServer s, StubServer.Req r, JSONObject user) {
        int uid = user.getIntValue("uid");
        JSONArray goodsList = r.params.getJSONArray("goodsList");
        if (goodsList == null || goodsList.isEmpty()) {
            throw fail("请选择商品");
        }
        JSONObject address = s.find("addresses", "addressId", r.getInt("receiverId", 0));
        if (address == null || address.getIntValue("uid") != uid) {
            List<JSONObject> mine = sorted(s.list("addresses"), a -> a.getIntValue("uid") == uid,
                    Comparator.comparingInt((JSONObject a) -> a.getIntValue("isDefault")).reversed());
            address = mine.isEmpty() ? null : mine.get(0);
        }
        JSONObject group = new JSONObject(true);
        JSONArray lines = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        boolean noDelivery = false;
        for (Object o : goodsList) {
            JSONObject line = (JSONObject) o;
            JSONObject sku = s.find("skus", "skuId", line.getIntValue("goodsId"));
            if (sku == null || sku.getIntValue("goodsStatus") != 1) {
                throw fail("商品已失效");
            }
            JSONObject goods = s.find("goods", "goodsId", sku.getIntValue("goodsId"));
            int amount = line.getIntValue("goodsAmount");
            if (amount < 1 || amount > sku.getIntValue("saleStockQuantity")) {
                throw fail(goods.getString("goodsName") + " 库存不足");
            }
            JSONArray banned = goods.getJSONArray("noDeliveryProvinces");
            noDelivery |= address != null && banned != null && banned.contains(address.getIntValue("provinceId"));
            JSONObject g = new JSONObject(true);
            g.put("id", sku.getIntValue("skuId"));
            g.put("goodsId", goods.getIntValue("goodsId"));
            g.put("goodsName", goods.getString("goodsName"));
            g.put("goodsSpec", sku.getString("specName"));
            g.put("goodsPropertyImage", sku.getString("goodsPropertyImage"));
            g.put("goodsAmount", amount);
            g.put("maxLimitAmount", sku.getIntValue("saleStockQuantity"));
            g.put("goodsType", 1);
            g.put("isVipGoods", goods.getString("isVipGoods"));
            g.put("isCashCouponGoods", goods.getString("isCashCouponGoods"));
            for (String k : new String[]{"goodsPrice", "goodsVipPrice", "platinumPrice", "diamondsPrice", "kingPrice"}) {
                g.put(k, sku.getBigDecimal(k));
            }
            g.put("freightFee", goods.getBigDecimal("freightFee"));
            g.put("isImport", 0);
            g.put("pointsCost", goods.getString("pointsCost") == null ? "0" : goods.getString("pointsCost"));
            g.put("unitPrice", price(user, sku, goods));
            lines.add(g);
            total = total.add(price(user, sku, goods).multiply(new BigDecimal(amount)));
            group.put("content", line.getString("remarks") == null ? "" : line.getString("remarks"));
        }
        group.put("goodsList", lines);
        int points = wallet(s, user).getIntValue("points");
        int deductible = Math.min(points, total.multiply(new BigDecimal(10)).intValue() / 100 * 100);
        JSONObject data = new JSONObject(true);
        data.put("assembleFlag", r.getInt("spellGroupBuy", 0) == 1 ? "1" : "0");
        data.put("fullReduceAmount", total.compareTo(new BigDecimal(300)) >= 0 ? "20" : "0");
        data.put("halfPriceDiscountAmount", "0");
        data.put("pointDeduct", String.valueOf(deductible));
        data.put("pointDeductedAmount", new BigDecimal(deductible).movePointLeft(2).toPlainString());
        data.put("addressId", address == null ? 0 : address.getIntValue("addressId"));
        data.put("noDeliveryRegion", noDelivery);
        data.put("address", address == null ? "" : address.getString("areaInfo") + address.getString("address"));
        data.put("trueName", address == null ? "" : address.getString("trueName"));
        data.put("mobPhone", address == null ? "" : address.getString("mobPhone"));
        data.put("impRealName", "");
        data.put("impCardNo", "");
        JSONArray groups = new JSONArray();
        groups.add(group);
        data.put("goodsGroups", groups);
        data.put("goodsAmount", total);
        return data;
    }

    /** A new unpaid order (OrderBean's fields) from a quote. */
    static JSONObject order(StubServer s, StubServer.Req r, JSONObject user, JSONObject q, boolean redeem) {
        long millis = System.currentTimeMillis();
        int id = nextId(s.list("orders"), "orderId");
        String no = "JM" + new SimpleDateFormat("yyyyMMdd").format(new Date(millis)) + String.format("%04d", id);
        JSONObject order = new JSONObject(true);
        order.put("orderId", id);
        order.put("uid", user.getIntValue("uid"));
        order.put("orderNo", no);
        order.put("payNo", "P" + no.substring(2));
        order.put("orderStatus", 1);
        order.put("afterSealStatus", 0);
        order.put("commentFlag", 0);
        order.put("invoiceId", r.getInt("invoiceId", 0));
        order.put("assembleFlag", q.getString("assembleFlag"));
        order.put("isPoints", redeem ? "1" : "0");
        order.put("isXcxSpellGroupOrder", "0");
        order.put("samePayNoOrders", "[\"" + no + "\"]");
        order.put("createTime", now());
        order.put("createMillis", millis);
        order.put("activityType", redeem ? 5 : 0);
        JSONObject address = s.find("addresses", "addressId", q.getIntValue("addressId"));
        order.put("receiverName", address == null ? "" : address.getString("trueName"));
        order.put("receiverPhone", address == null ? "" : address.getString("mobPhone"));
        order.put("receiverAddress", q.getString("address"));
        JSONObject group = q.getJSONArray("goodsGroups").getJSONObject(0);
        order.put("remarks", group.getString("content"));
        JSONArray goods = new JSONArray();
        BigDecimal freight = BigDecimal.ZERO;
        int points = 0;
        for (Object o : group.getJSONArray("goodsList")) {
            JSONObject g = (JSONObject) o;
            JSONObject line = new JSONObject(true);
            line.put("orderId", id);
            line.put("goodsId", g.getIntValue("id"));
            line.put("spuId", g.getIntValue("goodsId"));
            line.put("refundId", 0);
            line.put("goodsName", g.getString("goodsName"));
            line.put("goodsSpec", g.getString("goodsSpec"));
            line.put("goodsCoverImg", g.getString("goodsPropertyImage"));
            line.put("goodsAmount", g.getIntValue("goodsAmount"));
            line.put("goodsPrice", g.getBigDecimal("unitPrice"));
            line.put("goodsPromotionPrice", g.getBigDecimal("unitPrice"));
            line.put("discountAmount", 0);
            line.put("discountTotalAmount", 0);
            line.put("afterSealStatus", 0);
            line.put("freeGoods", 0);
            line.put("isGroup", 0);
            line.put("selfSale", 1);
            line.put("isActiveGoods", "0");
            line.put("isSpellGroupGoods", r.getInt("spellGroupBuy", 0) == 1 ? "1" : "0");
            line.put("isHalfPriceGoods", "0");
            line.put("pointsCost", g.getString("pointsCost"));
            goods.add(line);
            freight = freight.add(g.getBigDecimal("freightFee"));
            points += Integer.parseInt(g.getString("pointsCost")) * g.getIntValue("goodsAmount");
            JSONObject sku = s.find("skus", "skuId", g.getIntValue("id"));
            sku.put("saleStockQuantity", sku.getIntValue("saleStockQuantity") - g.getIntValue("goodsAmount"));
        }
        BigDecimal promoted = redeem ? BigDecimal.ZERO : q.getBigDecimal("goodsAmount");
        order.put("orderPromotionAmount", promoted);
        order.put("freightFee", freight);
        order.put("orderAmount", promoted.add(freight));
        order.put("payAmount", promoted.add(freight));
        order.put("totalPoints", String.valueOf(points));
        order.put("useFullReduceAmount", "0");
        order.put("halfPriceDiscountAmount", "0");
        order.put("pointDeduct", "0");
        order.put("pointDeductedAmount", "0");
        order.put("useCashCouponAmount", "0");
        order.put("goodsList", goods);
        return order;
    }

    /** A paid goods line as the team and store reports read it: unit price, quantity, 10 % commission, today. */
    static JSONObject sale(StubServer s, JSONObject order, JSONObject line) {
        BigDecimal price = line.getBigDecimal("goodsPrice");
        JSONObject sale = new JSONObject(true);
        sale.put("id", nextId(s.list("teamOrders"), "id"));
        sale.put("orderSn", order.getString("orderNo"));
        sale.put("buyerUid", order.getIntValue("uid"));
        sale.put("gid", line.getIntValue("spuId"));
        sale.put("goodsName", line.getString("goodsName"));
        sale.put("goodsImage", line.getString("goodsCoverImg"));
        sale.put("payGoodsPrice", price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        sale.put("originGoodsPrice", s.find("skus", "skuId", line.getIntValue("goodsId")).getString("goodsPrice"));
        sale.put("yongjin", price.movePointLeft(1).setScale(2, RoundingMode.HALF_UP).toPlainString());
        sale.put("goodsNum", line.getIntValue("goodsAmount"));
        sale.put("daysAgo", 0);
        sale.put("status", "1");
        return sale;
    }

    /** The signed-in user's orders paid together under this pay number (or this order number). */
    static List<JSONObject> payOrders(StubServer s, StubServer.Req r, String no) {
        int uid = uid(r);
        return sorted(s.list("orders"), o -> o.getIntValue("uid") == uid && (no.equals(o.getString("payNo")) || no.equals(o.getString("orderNo"))), null);
    }

    /** Rows of a goods page with isPointsGoods "0" and pointsCost "0" where the goods name none. */
    private static StubServer.Reply cashFlagged(StubServer.Reply page) {
        for (Object o : ((JSONObject) page.data).getJSONArray("rows")) {
            JSONObject row = (JSONObject) o;
            row.putIfAbsent("isPointsGoods", "0");
            row.putIfAbsent("pointsCost", "0");
        }
        return page;
    }
}
