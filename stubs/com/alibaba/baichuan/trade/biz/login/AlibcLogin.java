// Stand-in for the Alibaba Baichuan SDK (AlibcLogin), written for this project.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Taobao sign-in. Signing in needs the Taobao app, which is not here, so showLogin always
 * fails and the user stays signed out.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** Signed in while a session token is held; only a successful showLogin sets one. */
    public boolean isLogin() {
        return session.topAccessToken != null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "未安装淘宝客户端，无法授权登录");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session.topAccessToken = null;
        session.nick = null;
        session.openId = null;
        if (callback != null) {
            callback.onSuccess(0, null, null);
        }
    }

    /** The current session; its fields are null while signed out. */
    public Session getSession() {
        return session;
    }

    public static class Session {
        public String topAccessToken;
        public String nick;
        public String openId;
    }
}
