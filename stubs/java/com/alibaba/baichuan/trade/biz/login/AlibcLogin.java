/* Stand-in for Alibaba Baichuan's Taobao sign-in. The Taobao sign-in service is not available here:
 * showLogin fails unless a test has signed a user in with signInForTest. */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    public static final int NOT_AVAILABLE = 10010;

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private Session session = new Session();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /** For tests only: stands for a user who signed in to Taobao (null signs out). */
    public static void signInForTest(Session session) {
        INSTANCE.session = session != null ? session : new Session();
    }

    public boolean isLogin() {
        return session.openId != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        if (isLogin()) {
            callback.onSuccess(0, session.openId, session.nick);
        } else {
            callback.onFailure(NOT_AVAILABLE, "Taobao sign-in is not available");
        }
    }

    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        callback.onSuccess(0, null, null);
    }
}
