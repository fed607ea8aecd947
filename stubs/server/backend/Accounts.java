/* Backend stand-in, part: accounts: register, SMS codes, logins, profile and account settings. */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class Accounts {

    private final Backend b;
    private final JsonObject data;
    /** Taobao / WeChat openid -> userid of the account it is bound to. */
    private final Map<String, Integer> taobao = new HashMap<>();
    private final Map<String, Integer> wechat = new HashMap<>();
    /** Accounts closed with member_freeze. */
    private final Set<Integer> frozen = new HashSet<>();
    private int avatars;

    private Accounts(Backend b) {
        this.b = b;
        this.data = b.data.getAsJsonObject("accounts");
    }

    static void register(Backend b) {
        new Accounts(b).methods();
    }

    private void methods() {
        b.on("send_sms_register", (p, u) -> {
            b.newSmsCode(phone(p, "phone"));
            return null;
        });
        b.on("userlogin", (p, u) -> {
            Backend.User user = byPhone(Backend.str(p, "username"));
            if (user == null) {
                throw new Backend.Fail(0, "该手机号尚未注册");
            }
            if (user.password.isEmpty() || !user.password.equals(Backend.str(p, "password"))) {
                throw new Backend.Fail(0, "密码错误");
            }
            return session(user);
        });
        b.on("userlogin_taobao", (p, u) -> openidLogin(taobao, Backend.str(p, "openid")));
        b.on("userlogin_wechat", (p, u) -> openidLogin(wechat, Backend.str(p, "openid")));
        b.on("userlogin_phone", (p, u) -> {
            String phone = phone(p, "phone");
            checkCode(phone, Backend.str(p, "code"));
            Backend.User user = byPhone(phone);
            if (user == null) {
                throw new Backend.Fail(-2, "该手机号未注册，请填写邀请码");
            }
            bindOpenid(p, user.userid);
            return session(user);
        });
        b.on("do_register", (p, u) -> {
            String phone = phone(p, "phone");
            if (byPhone(phone) != null) {
                throw new Backend.Fail(0, "该手机号已注册");
            }
            checkCode(phone, Backend.str(p, "code"));
            boolean byOpenid = !(Backend.str(p, "taobao_openid") + Backend.str(p, "wechat_openid")).isEmpty();
            String password = Backend.str(p, "password");
            if (!byOpenid) {
                checkNewPassword(password, Backend.str(p, "password2"));
            }
            String code = Backend.str(p, "invitation_code");
            JsonObject config = b.data.getAsJsonObject("config_list");
            int inviter = 0;
            if (code.isEmpty() && Backend.num(config, "need_invitation_code") == 1) {
                throw new Backend.Fail(0, "请填写邀请码");
            }
            if (!code.isEmpty() && !code.equals(Backend.str(config, "invitation_code"))) {
                inviter = byCode(code).userid;
            }
            int userid = b.addUser(phone, byOpenid ? "" : password);
            Backend.User user = b.users.get(userid);
            user.inviter = inviter;
            if (!Backend.str(p, "nickname").isEmpty()) {
                user.nickname = Backend.str(p, "nickname");
            }
            user.avatar = Backend.str(p, "avatar");
            bindOpenid(p, userid);
            JsonObject s = session(user);
            // The register screens parse this userid from a string.
            s.addProperty("userid", String.valueOf(userid));
            return s;
        });
        b.on("send_sms_forget_pass", (p, u) -> {
            b.newSmsCode(registered(Backend.str(p, "phone")).phone);
            return null;
        });
        b.on("user_setting_back_pass", (p, u) -> {
            Backend.User user = registered(Backend.str(p, "phone"));
            checkCode(user.phone, Backend.str(p, "verification_code"));
            checkNewPassword(Backend.str(p, "new_pass"), Backend.str(p, "new_pass2"));
            user.password = Backend.str(p, "new_pass");
            return null;
        });

        b.onUser("member_info", (p, u) -> memberInfo(u));
        b.onUser("user_setting_avatar", (p, u) -> {
            String src = Backend.str(p, "srccode");
            int comma = src.indexOf(";base64,");
            try {
                if (!src.startsWith("data:image/") || comma < 0 || Base64.getMimeDecoder().decode(src.substring(comma + 8)).length == 0) {
                    throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                throw new Backend.Fail(0, "图片格式错误");
            }
            u.avatar = "https://img.shop.example/img/avatar_" + u.userid + "_" + (++avatars) + ".png";
            return u.avatar;
        });
        b.onUser("user_setting_nickname", (p, u) -> {
            String nickname = Backend.str(p, "nickname").trim();
            if (nickname.isEmpty()) {
                throw new Backend.Fail(0, "请输入新昵称");
            }
            u.nickname = nickname;
            return null;
        });
        b.onUser("send_sms_change_phone", (p, u) -> {
            b.newSmsCode(freePhone(p, "phone", u));
            return null;
        });
        b.onUser("user_setting_change_phone", (p, u) -> {
            String phone = freePhone(p, "new_phone", u);
            checkCode(phone, Backend.str(p, "verification_code"));
            u.phone = phone;
            return null;
        });
        b.onUser("send_sms_change_pass", (p, u) -> {
            b.newSmsCode(u.phone);
            return null;
        });
        b.onUser("user_setting_change_pass", (p, u) -> {
            if (!u.password.isEmpty() && !u.password.equals(Backend.str(p, "old_password"))) {
                throw new Backend.Fail(0, "原密码错误");
            }
            checkCode(u.phone, Backend.str(p, "verification_code"));
            checkNewPassword(Backend.str(p, "new_pass"), Backend.str(p, "new_pass2"));
            u.password = Backend.str(p, "new_pass");
            return null;
        });
        b.onUser("user_setting_change_invitation_code", (p, u) -> {
            if (u.inviter != 0) {
                throw new Backend.Fail(0, "已绑定邀请人，不能修改");
            }
            Backend.User inviter = byCode(Backend.str(p, "invitation_code"));
            // Not oneself, nor anyone one invited (directly or further down).
            for (Backend.User up = inviter; up != null; up = b.users.get(up.inviter)) {
                if (up == u) {
                    throw new Backend.Fail(0, "不能填写自己或下级的邀请码");
                }
            }
            u.inviter = inviter.userid;
            return null;
        });
        b.onUser("send_sms_bind_alipay", (p, u) -> {
            if (!u.alipay.isEmpty()) {
                throw new Backend.Fail(0, "已绑定支付宝，请联系客服修改");
            }
            b.newSmsCode(u.phone);
            return null;
        });
        b.onUser("user_setting_bind_alipay", (p, u) -> {
            if (!u.alipay.isEmpty()) {
                throw new Backend.Fail(0, "已绑定支付宝，请联系客服修改");
            }
            String name = Backend.str(p, "real_name");
            String account = Backend.str(p, "alipay_account");
            if (name.isEmpty() || account.isEmpty()) {
                throw new Backend.Fail(0, "请填写真实姓名和支付宝账号");
            }
            checkCode(u.phone, Backend.str(p, "verification_code"));
            u.realName = name;
            u.alipay = account;
            return null;
        });
        b.onUser("bind_wechat_account", (p, u) -> {
            String openid = Backend.str(p, "openid");
            if (openid.isEmpty()) {
                throw new Backend.Fail(0, "微信授权失败，请重试");
            }
            Integer owner = wechat.get(openid);
            if (owner != null && owner != u.userid) {
                throw new Backend.Fail(0, "该微信已绑定其他账号");
            }
            wechat.values().remove(u.userid);
            wechat.put(openid, u.userid);
            return null;
        });
        b.onUser("member_freeze", (p, u) -> {
            frozen.add(u.userid);
            u.random = b.newToken();
            taobao.values().remove(u.userid);
            wechat.values().remove(u.userid);
            return null;
        });
    }

    private JsonObject memberInfo(Backend.User u) {
        // Member levels are the money area's, which sells the upgrades.
        JsonObject group = new JsonObject();
        for (JsonElement e : b.data.getAsJsonObject("money").getAsJsonArray("levels")) {
            group = e.getAsJsonObject().get("groupid").getAsInt() == u.groupid ? e.getAsJsonObject() : group;
        }
        int fans = 0;
        for (Backend.User other : b.users.values()) {
            if (other.inviter == u.userid && !frozen.contains(other.userid)) {
                fans++;
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("uid", u.userid);
        m.addProperty("userid", u.userid);
        m.addProperty("invitation_code", String.valueOf(u.userid));
        m.addProperty("groupid", u.groupid);
        m.addProperty("groupid_name", Backend.str(group, "name"));
        m.addProperty("groupid_icon", Backend.str(group, "icon"));
        m.addProperty("groupid_end_time", u.groupidEndTime);
        m.addProperty("groupid_end_time_forever", 0);
        m.addProperty("operator_groupid", u.operatorGroupid);
        m.addProperty("operator_groupid_end_time", u.operatorGroupidEndTime);
        m.addProperty("operator_groupid_forever", 0);
        m.addProperty("is_operator", u.operatorGroupid > 0 ? 1 : 0);
        m.addProperty("operator_team_name", "");
        m.addProperty("operator_team_info", "");
        m.addProperty("avatar", u.avatar.isEmpty() ? Backend.str(data, "default_avatar") : u.avatar);
        m.addProperty("nickname", u.nickname);
        m.addProperty("phone", u.phone);
        m.addProperty("phone_status", u.phone.isEmpty() ? 0 : 1);
        m.addProperty("email", "");
        m.addProperty("alipay", u.alipay);
        m.addProperty("alipay_status", u.alipay.isEmpty() ? 0 : 1);
        m.addProperty("taobao_status", taobao.containsValue(u.userid) || Goods.tbAuthorised(b, u.userid) ? 1 : 0);
        m.addProperty("wechatapp_status", wechat.containsValue(u.userid) ? 1 : 0);
        m.addProperty("minaapp_status", 0);
        m.addProperty("loginpwd_status", u.password.isEmpty() ? 0 : 1);
        m.addProperty("money", u.money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.addProperty("growth_value", 0);
        m.addProperty("fans_num", fans);
        m.addProperty("first_fans", fans);
        // Earnings as the profit report (Team) has them: own plus team estimates, and what last month settled.
        String[] forecasts = {"today_earnings", "forecast_this_month", "forecast_last_month"};
        int[] periods = {0, 2, 3};
        JsonObject row = null;
        for (int i = 0; i < periods.length; i++) {
            row = Team.of(b).earnings(b, u, periods[i]);
            m.addProperty(forecasts[i], new BigDecimal(Backend.str(row, "all")).add(new BigDecimal(Backend.str(row, "incomeall"))).toPlainString());
        }
        m.addProperty("settlement_last_month", Backend.str(row, "settlementall"));
        String[] counts = {"self_mall_wait_pay", "self_mall_wait_delivery", "self_mall_wait_receiving", "self_mall_is_receiving"};
        for (int i = 0; i < counts.length; i++) {
            m.addProperty(counts[i], Store.orderCount(b, u, i + 1));
        }
        return m;
    }

    private Object openidLogin(Map<String, Integer> bound, String openid) {
        Integer userid = bound.get(openid);
        if (userid == null) {
            throw new Backend.Fail(0, "账号未绑定");
        }
        return session(b.users.get(userid));
    }

    /** Binds the request's taobao_openid or wechat_openid (a platform account goes with one user). */
    private void bindOpenid(JsonObject p, int userid) {
        String tb = Backend.str(p, "taobao_openid");
        String wx = Backend.str(p, "wechat_openid");
        Map<String, Integer> bound = tb.isEmpty() ? wechat : taobao;
        String openid = tb.isEmpty() ? wx : tb;
        if (!openid.isEmpty()) {
            bound.values().remove(userid);
            bound.put(openid, userid);
        }
    }

    /** What a login hands the app: the userid and the session token. */
    private static JsonObject session(Backend.User user) {
        JsonObject s = new JsonObject();
        s.addProperty("userid", user.userid);
        s.addProperty("random", user.random);
        return s;
    }

    private Backend.User byPhone(String phone) {
        for (Backend.User u : b.users.values()) {
            if (u.phone.equals(phone) && !frozen.contains(u.userid)) {
                return u;
            }
        }
        return null;
    }

    private Backend.User registered(String phone) {
        Backend.User u = byPhone(phone);
        if (u == null) {
            throw new Backend.Fail(0, "该手机号尚未注册");
        }
        return u;
    }

    private Backend.User byCode(String code) {
        for (Backend.User u : b.users.values()) {
            if (String.valueOf(u.userid).equals(code) && !frozen.contains(u.userid)) {
                return u;
            }
        }
        throw new Backend.Fail(0, "邀请码不存在");
    }

    private static String phone(JsonObject p, String key) {
        String phone = Backend.str(p, key);
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail(0, "请输入正确的手机号");
        }
        return phone;
    }

    /** A well-formed phone no account holds yet (for changing the user's phone). */
    private String freePhone(JsonObject p, String key, Backend.User u) {
        String phone = phone(p, key);
        if (phone.equals(u.phone)) {
            throw new Backend.Fail(0, "新手机号不能与原手机号相同");
        }
        if (byPhone(phone) != null) {
            throw new Backend.Fail(0, "该手机号已被其他账号绑定");
        }
        return phone;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(b.smsCode(phone))) {
            throw new Backend.Fail(0, "验证码错误，请重新输入");
        }
    }

    private static void checkNewPassword(String password, String password2) {
        if (password.length() < 6 || password.length() > 16) {
            throw new Backend.Fail(0, "请输入6-16位密码");
        }
        if (!password.equals(password2)) {
            throw new Backend.Fail(0, "两次输入的密码不一致");
        }
    }
}
