/*
 * Drives the Taobao and WeChat sign-in flows through LoginActivity, BandWxAndTbActivity and
 * BandWxAndTbRegisterActivity. Before each test a Taobao session is installed, so tapping the
 * Taobao button finds the account unbound and opens the phone screen. The helpers chain screens by
 * taking the Intent each screen started and building the next activity from it, settling the
 * network after each tap. The tests check toasts and started screens, and that prefs "data" and
 * UserInfo end up holding the userid and token the backend issued.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign in with Taobao (or WeChat), verify a phone and, for a new phone, register with an invitation code. */
public class BandWxAndTbActivityTest extends AppTestBase {

    @Before
    public void signInToTaobao() {
        Session s = new Session();
        s.openId = "tb-open-1";
        s.nick = "淘宝小明";
        s.avatarUrl = "https://img.shop.example/img/tb_avatar.png";
        AlibcLogin.signInForTest(s);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    private static Intent next(Activity a, Class<?> expected) {
        // This consumes the queued Intent; if no screen was started it returns null and
        // getComponent fails the test.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** LoginActivity's Taobao button; returns the phone screen it opens for an unbound Taobao account. */
    private BandWxAndTbActivity taobaoLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tb).performClick();
        settle();
        // The Taobao openId is not yet bound to any user, so login reports that the phone must be
        // verified first.
        assertEquals("账号未绑定，请先验证手机号", ShadowToast.getTextOfLatestToast());
        return Robolectric.buildActivity(BandWxAndTbActivity.class, next(login, BandWxAndTbActivity.class)).setup().get();
    }

    /**
     * A null code enters the real code the backend sent to that phone; a non-null code lets a test
     * enter a wrong one.
     */
    private void verifyPhone(BandWxAndTbActivity band, String phone, String code) throws Exception {
        ((EditText) band.findViewById(R.id.phone)).setText(phone);
        band.findViewById(R.id.add_code).performClick();
        settle();
        // Checking the send toast first makes sure the code request succeeded before a code is
        // typed.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) band.findViewById(R.id.code)).setText(code != null ? code : backend.smsCode(phone));
        band.findViewById(R.id.qr).performClick();
        settle();
    }

    @Test
    public void newTaobaoUserVerifiesPhoneRegistersAndThenLogsStraightIn() throws Exception {
        // The inviter's userid is later typed in as the invitation code.
        int inviter = backend.addUser("13800000001", "secret1");
        BandWxAndTbActivity band = taobaoLogin();
        verifyPhone(band, "13900000002", null);
        Intent toRegister = next(band, BandWxAndTbRegisterActivity.class);
        // The extras carry the platform marker "tb" and the openId from the session installed in
        // signInToTaobao.
        assertEquals("tb", toRegister.getStringExtra("wx"));
        assertEquals("tb-open-1", toRegister.getStringExtra("id"));

        BandWxAndTbRegisterActivity register = Robolectric.buildActivity(BandWxAndTbRegisterActivity.class, toRegister).setup().get();
        ((EditText) register.findViewById(R.id.code)).setText(inviter + "");
        register.findViewById(R.id.qr).performClick();
        settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        next(register, HomeActivity.class);
        // The userid is stored in prefs as a string and must have the token the backend holds for
        // it.
        int userid = Integer.parseInt(prefs().getString("userid", ""));
        assertEquals(backend.token(userid), prefs().getString("random", ""));
        assertEquals("13900000002", prefs().getString("phone", ""));
        assertEquals(userid, UserInfo.getUserbean().getUserid());
        assertEquals(backend.token(userid), UserInfo.getUserbean().getRandom());

        // The Taobao account is now bound: the next Taobao sign-in logs in at once.
        prefs().edit().clear().commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_tb).performClick();
        settle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(login, HomeActivity.class);
        assertEquals(userid + "", prefs().getString("userid", ""));
    }

    @Test
    public void wechatIsRefusedAndTaobaoBindsAnExistingPhoneOnlyWithTheRightCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_wx).performClick();
        assertEquals("用户未安装微信", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed, no screen is started, but appInfo "wx" is still set to
        // "login".
        assertEquals("login", ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.get("wx"));
        assertNull(shadowOf(login).getNextStartedActivity());

        int userid = backend.addUser("13800000001", "secret1");
        BandWxAndTbActivity band = taobaoLogin();
        // Picks a code that cannot match: if the real code is "000000" it enters "111111",
        // otherwise "000000".
        verifyPhone(band, "13800000001", "000000".equals(backend.smsCode("13800000001")) ? "111111" : "000000");
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the user on the phone screen.
        assertNull(shadowOf(band).getNextStartedActivity());

        ((EditText) band.findViewById(R.id.code)).setText(backend.smsCode("13800000001"));
        band.findViewById(R.id.qr).performClick();
        settle();
        // The phone already belongs to a user, so binding leads straight home with no register
        // step.
        next(band, HomeActivity.class);
        assertTrue(band.isFinishing());
        assertEquals(userid + "", prefs().getString("userid", ""));
        assertEquals(backend.token(userid), prefs().getString("random", ""));
        assertEquals(userid, UserInfo.getUserbean().getUserid());
    }

    @Test
    public void anEmptyReplyToTheCodeRequestShowsAFailureAndTheCodeCanBeAskedAgain() throws Exception {
        // The Taobao login request has already been answered, so the emptied reply is the code
        // request.
        BandWxAndTbActivity band = taobaoLogin();
        // The next reply arrives with an empty body.
        emptyNextReply();
        ((EditText) band.findViewById(R.id.phone)).setText("13900000002");
        band.findViewById(R.id.add_code).performClick();
        settle();
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        // The send button is enabled again, so the code can be requested once more.
        assertTrue(band.findViewById(R.id.add_code).isEnabled());

        // emptyNextReply affected only one reply, so this second request gets a normal answer.
        verifyPhone(band, "13900000002", null);
        next(band, BandWxAndTbRegisterActivity.class);
    }
}
