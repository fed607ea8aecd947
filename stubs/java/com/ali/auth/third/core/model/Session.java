/* Stand-in for the Alibaba account SDK's Session: the signed-in Taobao user (all null when none). */
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
    public String topAccessToken;
    public String topAuthCode;

    @Override
    public String toString() {
        return "Session{nick=" + nick + ", openId=" + openId + ", avatarUrl=" + avatarUrl + "}";
    }
}
