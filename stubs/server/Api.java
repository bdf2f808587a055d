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
        // The file 马上更新 downloads: not a real APK but a small zip whose one entry names the version asked for
        s.on("GET", "app/*", r -> StubServer.zip("version.txt", r.path.replaceAll("app/groupbuy-(.*)\\.apk", "$1").getBytes("UTF-8")));
        // Photo storage (Util/OssUtils, stand-in in PhotoStorage): uploads go to its host, pictures come back under visitUrl
        s.on("GET", "auth-provider/auth/oss/ossAuth", r -> {
            r.user();
            JSONObject data = new JSONObject(true);
            data.put("bucketName", "groupbuy");
            data.put("OSSAccessKeyId", "STS.stand-in");
            data.put("ossAccessKeySecret", Long.toHexString(new java.util.Random().nextLong()));
            data.put("securitytoken", java.net.URLEncoder.encode("token=" + System.currentTimeMillis(), "UTF-8"));
            // The app puts "https://" before it; the name resolves nowhere and is reached through the HTTPS proxy setting.
            data.put("endpoint", PhotoStorage.HOST);
            data.put("visitUrl", s.base + "groupbuy");
            return ok(data);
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
