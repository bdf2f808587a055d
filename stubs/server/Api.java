/*
 * The stand-in backend's endpoints (see StubServer): each computes its reply from the request and
 * the in-memory data.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import static server.StubServer.fail;
import static server.StubServer.ok;

class Api {
    static void register(StubServer s) {
        MainApi.register(s);
        LoginApi.register(s);
        ShopApi.register(s);
        OrderApi.register(s);
        IncomeApi.register(s);
        TeamApi.register(s);
        MineApi.register(s);
        s.on("GET", "auth-provider/api/ArticleApi/AppArticleDetail", r -> {
            JSONObject article = s.find("articles", "id", r.get("id"));
            return article == null ? fail("文章不存在") : ok(article);
        });
        s.on("GET", "auth-provider/api/appVersion/findLatestVersionNo", r -> {
            JSONObject version = s.find("appVersions", "loginClient", r.get("loginClient", "android"));
            return version == null ? fail("没有版本信息") : ok(version);
        });
        s.on("GET", "member-provider/api/appLogin/findAndroidDownloadUrl", r -> {
            JSONObject version = s.find("appVersions", "loginClient", "android");
            return new StubServer.Reply(200, s.base + "app/groupbuy-" + version.getString("androidNo") + ".apk", null);
        });
        s.on("PUT", "member-provider/api/xxm/user/upload-location", r -> {
            JSONObject user = r.user();
            JSONObject area = s.find("areas", "areaId", r.get("areaId"));
            if (area == null) {
                return fail("未知的地区");
            }
            user.putAll(area);
            user.put("address", r.get("address"));
            user.put("locationFlag", "1");
            return ok(user);
        });
    }
}
