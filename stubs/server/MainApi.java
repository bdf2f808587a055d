/*
 * The stand-in backend's endpoints for the main screen: tabs, H5 bridge, clipboard links, push messages, messages, materials (see StubServer).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import static server.StubServer.fail;
import static server.StubServer.ok;

class MainApi {
    static void register(StubServer s) {
        s.on("GET", "activity-provider/api/notice/find-notice", r -> {
            r.user();
            JSONObject out = new JSONObject();
            out.put("noticeContent", "");
            for (Object o : s.list("notices")) {
                if ("1".equals(((JSONObject) o).getString("status"))) {
                    out.put("noticeContent", ((JSONObject) o).getString("noticeContent"));
                }
            }
            return ok(out);
        });

        // 素材圈 (SuCaiFragment / SuCaiActivity): data array, the type menu as top-level "classfy"
        s.on("GET", "commodity-provider/api/commodity/goods/serve/sourcePage", r -> {
            String type = r.get("sourceClassfy", "");
            String name = r.get("spuGoodsName", "");
            List<Object> rows = filter(s.list("sources"), j -> (type.isEmpty() || type.equals(j.getString("classifyType")))
                    && (name.isEmpty() || j.getString("goodsName").contains(name) || j.getString("content").contains(name)));
            return ok(StubServer.page(rows, r.getInt("page", 1), r.getInt("size", 10)).get("rows")).with("classfy", s.list("sourceClassfy"));
        });
        // SuCaiListFragment: one category pair, paged rows at the top level
        s.on("GET", "coupon-provider/api/source/sourceList", r -> {
            String parent = r.get("parentCategory", "0");
            String second = r.get("secondCategory", "0");
            List<Object> rows = filter(s.list("sources"), j -> (parent.equals("0") || parent.equals(j.getString("parentCategory")))
                    && (second.equals("0") || second.equals(j.getString("secondCategory"))));
            return ok(StubServer.page(rows, r.getInt("pageNum", 1), 10));
        });
        s.on("GET", "coupon-provider/api/source/search/sourceList", r -> {
            String key = r.get("keyWords", "");
            List<Object> rows = filter(s.list("sources"), j -> j.getString("content").contains(key) || j.getString("goodsName").contains(key));
            return ok(StubServer.page(rows, r.getInt("pageNum", 1), 10));
        });
        s.on("GET", "coupon-provider/api/source/addDownloadC", r -> {
            JSONObject source = s.find("sources", "sourceId", r.get("sourceId"));
            if (source == null) {
                return fail("素材不存在");
            }
            source.put("downloads", source.getIntValue("downloads") + 1);
            return ok(source.getIntValue("downloads"));
        });
        s.on("POST", "coupon-provider/api/shortUrl/generatorNew", r -> {
            String full = r.get("fullUrl", "");
            if (full.isEmpty()) {
                return fail("链接不能为空");
            }
            JSONObject link = new JSONObject();
            link.put("short", UUID.randomUUID().toString().substring(0, 6));
            link.put("long", full);
            s.list("shortUrls").add(link);
            return ok(s.base + "s/" + link.getString("short"));
        });
        s.on("POST", "coupon-provider/api/pdd/formatUrl", r -> {
            JSONObject out = new JSONObject();
            out.put("shortURL", r.get("couponUrl") + "&pid=" + r.get("pid") + "&customParameters=" + r.get("customParameters"));
            return ok(out);
        });

        // 剪贴板口令 (MainActivity): short link -> long link, platform goods, authorisation, promotion links
        s.on("GET", "coupon-provider/api/shortUrl/shortToLang", r -> {
            JSONObject link = s.find("shortUrls", "short", r.get("shortUrl"));
            return link == null ? fail("链接已失效") : ok(link);
        });
        s.on("POST", "coupon-provider/api/pdd/cpsPddInfo", r -> {
            JSONObject req = JSON.parseObject(r.get("jsonStr"));
            JSONObject out = new JSONObject();
            String uid = req.getString("custom_parameters");
            switch (req.getString("type")) {
                case "pdd.ddk.goods.detail":
                    JSONObject goods = s.find("pddGoods", "goods_sign", req.getString("goods_sign"));
                    if (goods == null) {
                        return fail("商品不存在或已下架");
                    }
                    out.put("goods_detail_response", new JSONObject().fluentPut("goods_details", new JSONArray().fluentAdd(goods)));
                    return ok(out);
                case "pdd.ddk.member.authority.query":
                    out.put("authority_query_response", new JSONObject().fluentPut("bind", s.find("pddAuthority", "uid", uid) == null ? "0" : "1"));
                    return ok(out);
                case "pdd.ddk.goods.promotion.url.generate":
                    String url = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?goods_sign=" + req.getString("goods_sign") + "&pid=" + req.getString("p_id") + "&customParameters=" + uid;
                    out.put("goods_promotion_url_generate_response", new JSONObject().fluentPut("goods_promotion_url_list",
                            new JSONArray().fluentAdd(new JSONObject().fluentPut("schema_url", url))));
                    return ok(out);
                case "pdd.ddk.rp.prom.url.generate":
                    String auth = "pinduoduo://com.xunmeng.pinduoduo/authorize.html?channel_type=" + req.getString("channel_type") + "&pid=" + req.getString("p_id") + "&customParameters=" + uid;
                    out.put("rp_promotion_url_generate_response", new JSONObject().fluentPut("url_list",
                            new JSONArray().fluentAdd(new JSONObject().fluentPut("schema_url", auth))));
                    return ok(out);
                default:
                    return fail("不支持的接口");
            }
        });
        s.on("GET", "coupon-provider/api/jd/keyWord", r -> {
            String sku = r.get("skuIds", "");
            String key = r.get("keyword", "");
            List<Object> rows = filter(s.list("jdGoods"), j -> (sku.isEmpty() || sku.equals(j.getString("skuId")))
                    && j.getString("skuName").contains(key));
            return ok(StubServer.page(rows, r.getInt("pageIndex", 1), r.getInt("pageSize", 10)));
        });
        s.on("POST", "coupon-provider/api/jd/promoteNew", r -> {
            JSONObject goods = s.find("jdGoods", "materialUrl", r.get("materialId"));
            return goods == null ? fail("商品不存在") : ok(new JSONObject().fluentPut("clickURL", "https://u.jd.com/" + goods.getString("skuId") + "?coupon=" + r.get("couponUrl", "")));
        });
        s.on("POST", "coupon-provider/api/taobao/item/info", r -> {
            JSONObject item = s.find("taobaoItems", "itemId", r.get("itemId"));
            return item == null ? fail("商品不存在") : ok(item);
        });
        s.on("POST", "coupon-provider/api/taobao/oauth/status", r -> ok(String.valueOf(s.find("taobaoAuth", "uid", r.user().getString("uid")) != null)));
        s.on("POST", "coupon-provider/api/taobao/oauth", r -> {
            String uid = r.user().getString("uid");
            if (r.get("sessionKey", "").isEmpty()) {
                return fail("淘宝授权失败");
            }
            if (s.find("taobaoAuth", "uid", uid) == null) {
                s.list("taobaoAuth").add(new JSONObject().fluentPut("uid", uid).fluentPut("sessionKey", r.get("sessionKey")));
            }
            return ok("true");
        });

        // 消息 (MymessageActivity, SeeMessageActivity, WuliuActivity, push receivers)
        s.on("GET", "message-provider/api/message/Message/messageList", r -> {
            String uid = r.user().getString("uid");
            String type = r.get("type", "");
            List<Object> rows = filter(s.list("messages"), j -> uid.equals(j.getString("uid")) && type.equals(j.getString("category")));
            return ok(StubServer.page(rows, r.getInt("page", 1), r.getInt("size", 10)));
        });
        s.on("GET", "message-provider/api/message/Message/read", r -> {
            JSONObject m = s.find("messages", "messageId", r.get("messageId"));
            if (m == null || !m.getString("uid").equals(r.user().getString("uid"))) {
                return fail("消息不存在");
            }
            m.put("messageOpen", "1");
            return ok("true");
        });
        s.on("GET", "message-provider/api/message/Message/readAll", r -> {
            String uid = r.user().getString("uid");
            for (Object o : filter(s.list("messages"), j -> uid.equals(j.getString("uid")) && j.getString("category").equals(r.get("templateTitleType")))) {
                ((JSONObject) o).put("messageOpen", "1");
            }
            return ok("true");
        });
        s.on("GET", "message-provider/api/message/Message/unreadMessageNumber", r -> {
            String uid = r.user().getString("uid");
            JSONObject out = new JSONObject(true);
            for (String c : new String[]{"money", "logistics", "activity", "system"}) {
                out.put(c, String.valueOf(filter(s.list("messages"), j -> uid.equals(j.getString("uid")) && c.equals(j.getString("category"))
                        && "0".equals(j.getString("messageOpen"))).size()));
            }
            return ok(out);
        });
        s.on("GET", "member-provider/api/JmUserMsg/addNoticeTimes", r -> {
            JSONObject m = s.find("messages", "messageId", r.get("messageId"));
            if (m == null) {
                return fail("消息不存在");
            }
            m.put("noticeTimes", m.getIntValue("noticeTimes") + 1);
            return ok(m.getIntValue("noticeTimes"));
        });

        // 分享海报 (JSInterface.poster): one route per goods, as the path carries the goods id
        for (Object o : s.list("shareGoods")) {
            JSONObject goods = (JSONObject) o;
            s.on("GET", "commodity-provider/commodity/goodsDetail/api/poster/" + goods.getString("goodsId"), r -> {
                JSONObject user = r.user();
                JSONObject out = new JSONObject();
                out.putAll(goods);
                out.put("nickname", user.getString("name"));
                out.put("avatar", user.getString("avatar"));
                out.put("qrCode", s.base + "h5/#/Goods/GoodDetail/" + goods.getString("goodsId") + "?shareOpenId=" + user.getString("uid"));
                return ok(out);
            });
        }
    }

    private static List<Object> filter(JSONArray list, Predicate<JSONObject> p) {
        List<Object> out = new ArrayList<>();
        for (Object o : list) {
            if (p.test((JSONObject) o)) {
                out.add(o);
            }
        }
        return out;
    }

    /**
     * The app reads some lists beside "data" ({"code","message","data","rows","total"}, "classfy"):
     * written as the value of "data" followed by those members, since StubServer writes only
     * code, message and data.
     */
}
