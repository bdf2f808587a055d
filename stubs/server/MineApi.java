/*
 * The stand-in backend's endpoints for personal info, certification, settings, feedback and help (see StubServer).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static server.StubServer.fail;
import static server.StubServer.ok;

class MineApi {
    /** Profile fields the app's update calls may send. */
    private static final String[] PROFILE = {"name", "avatar", "birthday", "sex", "signature", "wechatNum", "email",
            "province", "provinceId", "city", "cityId", "area", "areaId"};

    static void register(StubServer s) {
        s.on("GET", "member-provider/api/userinfo/userOption", r -> {
            JSONObject u = r.user();
            JSONObject data = new JSONObject(true);
            for (String k : PROFILE) {
                data.put(k, u.getString(k) == null ? "" : u.getString(k));
            }
            data.put("sex", sexName(u.getString("sex")));
            data.put("mobile", u.getString("mobile"));
            JSONObject real = s.find("realnames", "uid", u.get("uid"));
            data.put("isRealnameAuthentication", real == null ? 3 : real.getIntValue("status"));
            data.put("isJumi", u.getIntValue("xxmLevel") >= 2 ? "是" : "否");
            return ok(data);
        });
        s.on("POST", "member-provider/api/userinfo/update", r -> {
            JSONObject u = r.user();
            if (r.params.containsKey("name") && r.get("name").isEmpty()) {
                return fail("昵称不能为空");
            }
            for (String k : PROFILE) {
                if (r.params.containsKey(k)) {
                    u.put(k, k.equals("sex") ? sexCode(r.get(k)) : r.get(k));
                }
            }
            return ok(null);
        });
        // The saved business QR codes of the user; an empty object while none is saved.
        s.on("POST", "member-provider/api/jm-qrcode/getQrcode", r -> {
            JSONObject qr = s.find("qrcodes", "uid", r.user().get("uid"));
            return ok(qr == null ? new JSONObject() : qr);
        });
        s.on("POST", "member-provider/api/jm-qrcode/upload", r -> {
            Object uid = r.user().get("uid");
            JSONObject qr = s.find("qrcodes", "uid", uid);
            if (qr == null) {
                qr = new JSONObject(true);
                qr.put("uid", uid);
                s.list("qrcodes").add(qr);
            }
            qr.put("personalQr", r.get("personalQr", ""));
            qr.put("communityQr", r.get("communityQr", ""));
            qr.put("showType", r.getInt("showType", 2));
            return ok(null);
        });
        s.on("POST", "member-provider/api/realname/getRealName", r -> {
            JSONObject real = s.find("realnames", "uid", r.user().get("uid"));
            return real == null ? fail("您还未提交实名认证") : ok(real);
        });
        s.on("POST", "member-provider/api/realname/save", r -> {
            Object uid = r.user().get("uid");
            String idcard = r.get("idcard", "");
            if (r.get("truename", "").isEmpty()) {
                return fail("请输入真实姓名");
            }
            if (!idcard.matches("\\d{15}|\\d{17}[\\dXx]")) {
                return fail("身份证号码格式不正确");
            }
            if (r.get("cardJust", "").isEmpty() || r.get("cardBack", "").isEmpty()) {
                return fail("请上传身份证正反面照片");
            }
            JSONObject real = s.find("realnames", "uid", uid);
            if (real == null) {
                real = new JSONObject(true);
                real.put("uid", uid);
                s.list("realnames").add(real);
            } else if (real.getIntValue("status") == 1) {
                return fail("您已通过实名认证");
            }
            for (String k : new String[]{"truename", "idcard", "cardJust", "cardBack"}) {
                real.put(k, r.get(k));
            }
            real.put("status", 0);
            real.put("remark", "");
            return ok(null);
        });
        s.on("POST", "member-provider/api/userinfo/setloginpwd", r -> {
            JSONObject u = s.find("users", "mobile", r.get("mobile"));
            if (u == null) {
                return fail("该手机号未注册");
            }
            if (!codeSent(s, r.get("mobile"), r.get("code"))) {
                return fail("验证码错误");
            }
            if (r.get("pwd", "").length() < 6) {
                return fail("新密码长度不得小于6位");
            }
            u.put("password", r.get("pwd"));
            signOut(s, u);
            return ok(null);
        });
        s.on("POST", "member-provider/api/userinfo/editMobile", r -> {
            JSONObject u = r.user();
            String mobile = r.get("mobile", "");
            JSONObject other = s.find("users", "mobile", mobile);
            if (other != null) {
                return fail(other == u ? "新手机号不能与原手机号相同" : "该手机号已被其他账号绑定");
            }
            if (!codeSent(s, mobile, r.get("code"))) {
                return fail("验证码错误");
            }
            u.put("mobile", mobile);
            signOut(s, u);
            return ok(null);
        });
        // The path ends with the inviter's code; an unknown code gets userId 0.
        s.on("GET", "member-provider/api/inviter/getMemberByCode/*", r -> {
            r.user();
            String code = r.path.substring(r.path.lastIndexOf('/') + 1);
            JSONObject m = s.find("users", "userCode", code);
            JSONObject bean = new JSONObject(true);
            bean.put("userId", m == null ? 0 : m.getIntValue("uid"));
            if (m != null) {
                bean.put("name", m.getString("name"));
                bean.put("avatar", m.getString("avatar"));
                bean.put("code", code);
            }
            return ok(bean);
        });
        s.on("PUT", "member-provider/api/xxm/user/bind-leader", r -> {
            JSONObject u = r.user();
            JSONObject leader = s.find("users", "userCode", r.get("inviterCode"));
            if (leader == null) {
                return fail("邀请人不存在");
            }
            if (leader == u) {
                return fail("不能添加自己为邀请人");
            }
            if (u.get("inviterUid") != null) {
                return fail("您已绑定邀请人，不可修改");
            }
            u.put("inviterUid", leader.getIntValue("uid"));
            // the inviter's new direct member, as the team and store data read it
            JSONObject member = new JSONObject(true);
            member.put("userId", u.getIntValue("uid"));
            for (String f : new String[]{"name", "truename", "mobile", "xxmLevel", "avatar"}) {
                member.put(f, u.getString(f));
            }
            member.put("activeFlag", "0");
            member.put("daysAgo", 0);
            member.put("leaderUid", leader.getIntValue("uid"));
            member.put("wechatNum", "");
            s.list("teamMembers").add(member);
            JSONObject link = new JSONObject(true);
            link.put("uid", u.get("uid"));
            link.put("createTime", now());
            s.list("inviters").add(link);
            return ok(null);
        });
        s.on("GET", "member-provider/api/inviter/myInviter", r -> {
            JSONObject u = r.user();
            JSONObject leader = u.get("inviterUid") == null ? null : s.find("users", "uid", u.get("inviterUid"));
            if (leader == null) {
                return ok(null);
            }
            JSONObject link = s.find("inviters", "uid", u.get("uid"));
            JSONObject qr = s.find("qrcodes", "uid", leader.get("uid"));
            JSONObject data = new JSONObject(true);
            data.put("name", leader.getString("name"));
            data.put("createTime", link == null ? "" : link.getString("createTime"));
            data.put("inviteCode", leader.getString("userCode"));
            data.put("avatar", leader.getString("avatar"));
            data.put("qr", qr == null ? "" : qr.getString("personalQr"));
            return ok(data);
        });
        // "0": no application yet; "1": an application waits for review.
        s.on("GET", "member-provider/api/logout/get_my_log_out_status", r ->
                ok(s.find("cancellations", "uid", r.user().get("uid")) == null ? "0" : "1"));
        s.on("POST", "member-provider/api/logout/apply_for_cancellation", r -> {
            Object uid = r.user().get("uid");
            if (r.get("applyReason", "").isEmpty()) {
                return fail("请填写注销账号理由");
            }
            if (s.find("cancellations", "uid", uid) != null) {
                return fail("您已提交注销申请，请耐心等待审核");
            }
            JSONObject apply = new JSONObject(true);
            apply.put("uid", uid);
            apply.put("applyReason", r.get("applyReason"));
            apply.put("createTime", now());
            s.list("cancellations").add(apply);
            return ok(null);
        });
        s.on("POST", "member-provider/api/feedback/save", r -> {
            Object uid = r.user().get("uid");
            if (r.get("content", "").isEmpty()) {
                return fail("请填写反馈内容");
            }
            JSONObject fb = new JSONObject(true);
            fb.put("id", s.list("feedbacks").size() + 1);
            fb.put("uid", uid);
            fb.put("content", r.get("content"));
            fb.put("createTime", now());
            fb.put("reply", "感谢您的反馈，我们已收到并会尽快处理。");
            s.list("feedbacks").add(fb);
            return ok(null);
        });
        // Newest first; the app reads "rows" beside "code".
        s.on("GET", "member-provider/api/feedback/getMyFeedback", r -> {
            String uid = r.user().getString("uid");
            List<Object> rows = new ArrayList<>();
            for (Object o : s.list("feedbacks")) {
                if (uid.equals(((JSONObject) o).getString("uid"))) {
                    rows.add(0, o);
                }
            }
            return ok(StubServer.page(rows, r.getInt("current", 1), r.getInt("size", 10)));
        });
        s.on("GET", "auth-provider/api/ArticleApi/AppArticleClassHelpList", r -> ok(s.list("helpClasses")));
        s.on("GET", "auth-provider/api/ArticleApi/AppArticleList", r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.list("helpArticles")) {
                if (r.get("acid", "").equals(((JSONObject) o).getString("acid"))) {
                    out.add(o);
                }
            }
            return ok(out);
        });
    }

    /** The app shows and sends sex as 男/女/保密; the users list keeps "1"/"2"/"0". */
    private static String sexName(String code) {
        return "1".equals(code) ? "男" : "2".equals(code) ? "女" : "保密";
    }

    private static String sexCode(String name) {
        return "男".equals(name) ? "1" : "女".equals(name) ? "2" : "0";
    }

    /** Whether the last code sent to the number is this one; a code serves once. */
    private static boolean codeSent(StubServer s, String mobile, String code) {
        JSONArray sent = s.list("smsCodes");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JSONObject sms = sent.getJSONObject(i);
            if (sms.getString("mobile").equals(mobile)) {
                return sms.getString("code").equals(code) && sent.remove(i) != null;
            }
        }
        return false;
    }

    /** A changed phone or password ends the user's sessions. */
    private static void signOut(StubServer s, JSONObject u) {
        s.tokens.values().removeIf(uid -> uid == u.getIntValue("uid"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
