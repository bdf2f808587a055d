/*
 * The stand-in backend's endpoints for sign-in and session (see StubServer): SMS codes (kept in the
 * "smsCodes" list and printed to the console, as an SMS gateway would deliver them), code and
 * password login, and the WeChat binding. Each login hands out a token with the user's profile.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.util.concurrent.ThreadLocalRandom;

import static server.StubServer.fail;
import static server.StubServer.ok;

class LoginApi {
    static void register(StubServer s) {
        s.on("POST", "member-provider/api/appLogin/sendSms", r -> {
            String mobile = r.get("mobile", "");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                return fail("手机号格式不正确");
            }
            String type = r.get("type", "");
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
            s.list("smsCodes").removeIf(o -> mobile.equals(((JSONObject) o).getString("mobile"))
                    && type.equals(((JSONObject) o).getString("type")));
            JSONObject sms = new JSONObject(true);
            sms.put("mobile", mobile);
            sms.put("type", type);
            sms.put("code", code);
            s.list("smsCodes").add(sms);
            System.out.println("SMS to " + mobile + ": 【聚米团购】您的" + type + "验证码为" + code + "，5分钟内有效。");
            return ok(null);
        });
        s.on("POST", "member-provider/api/appLogin/messageLogin", r -> {
            String mobile = checkCode(s, r);
            JSONObject user = s.find("users", "mobile", mobile);
            return session(s, r, user == null ? newUser(s, mobile) : user);
        });
        s.on("POST", "member-provider/api/appLogin/passwordLogin", r -> {
            JSONObject user = s.find("users", "mobile", r.get("mobile", ""));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!r.get("passWord", "").equals(user.getString("password"))) {
                return fail("账号或密码错误");
            }
            return session(s, r, user);
        });
        s.on("POST", "member-provider/api/appLogin/checkWeChatBound", r -> {
            String unionId = r.get("unionId", "");
            JSONObject user = unionId.isEmpty() ? null : s.find("users", "unionid", unionId);
            return user == null ? fail("该微信尚未绑定手机号，请先绑定") : session(s, r, user);
        });
        s.on("POST", "member-provider/api/appLogin/loginWeChart", r -> {
            String unionId = r.get("unionid", "");
            if (unionId.isEmpty()) {
                return fail("微信信息缺失");
            }
            String mobile = checkCode(s, r);
            JSONObject user = s.find("users", "mobile", mobile);
            if (user == null) {
                user = newUser(s, mobile);
                user.put("name", r.get("nickname", user.getString("name")));
                user.put("avatar", r.get("headimgurl", ""));
                user.put("sex", r.get("sex", "0"));
            } else if (user.getString("unionid") != null && !user.getString("unionid").isEmpty() && !unionId.equals(user.getString("unionid"))) {
                return fail("该手机号已绑定其他微信");
            }
            user.put("unionid", unionId);
            user.put("openid", r.get("openid", ""));
            return session(s, r, user);
        });
    }

    /** The mobile whose latest login code matches the one sent; the code is used up. */
    private static String checkCode(StubServer s, StubServer.Req r) {
        String mobile = r.get("mobile", "");
        JSONObject sms = null;
        for (Object o : s.list("smsCodes")) {
            JSONObject j = (JSONObject) o;
            if (mobile.equals(j.getString("mobile")) && "登录验证".equals(j.getString("type"))) {
                sms = j;
            }
        }
        if (sms == null || !sms.getString("code").equals(r.get("code", ""))) {
            throw fail("验证码错误");
        }
        s.list("smsCodes").remove(sms);
        return mobile;
    }

    /** A first SMS login registers the number. */
    private static JSONObject newUser(StubServer s, String mobile) {
        int uid = 1000;
        for (Object o : s.list("users")) {
            uid = Math.max(uid, ((JSONObject) o).getIntValue("uid"));
        }
        JSONObject user = new JSONObject(true);
        user.put("uid", uid + 1);
        user.put("mobile", mobile);
        user.put("password", "");
        user.put("payPassword", "");
        user.put("name", "用户" + mobile.substring(7));
        user.put("truename", "");
        user.put("avatar", "");
        user.put("sex", "0");
        user.put("level", "{\"value\":1,\"name\":\"普通会员\"}");
        user.put("userCode", "JM" + (uid + 1));
        user.put("xxmLevel", "1");
        user.put("oldJumi", "0");
        user.put("locationFlag", "0");
        for (String key : new String[]{"address", "province", "city", "area", "email", "idcard", "unionid", "registerId"}) {
            user.put(key, "");
        }
        user.put("inviterUid", null);
        s.list("users").add(user);
        return user;
    }

    /** The login reply: the profile the app stores, with a new token. */
    private static JSONObject session(StubServer s, StubServer.Req r, JSONObject user) {
        user.put("registerId", r.get("registerId", ""));
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("password");
        data.remove("payPassword");
        data.put("token", s.login(user.getIntValue("uid")));
        return data;
    }
}
