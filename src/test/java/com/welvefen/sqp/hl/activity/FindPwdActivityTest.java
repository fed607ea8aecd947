/*
 * Covers the forgotten-password screen reached from LoginActivity: asking an SMS code for a phone,
 * submitting that code with a new password, and the toasts and screens that follow. The helper
 * open goes through the login screen's link and checks that the started intent targets
 * FindPwdActivity before building it, and codeSent adds the code request and checks its toast. The
 * helper submit fills the code and the same password into both password fields and taps confirm
 * without waiting, so each caller runs settle before reading the result. Codes are read back from
 * the backend with smsCode, so a test always uses the code actually sent, or one sure to differ
 * from it.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Reset a forgotten password with an SMS code, from the login screen's "找回密码". */
public class FindPwdActivityTest extends AppTestBase {

    private FindPwdActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_find_password).performClick();
        Intent i = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPwdActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(FindPwdActivity.class, i).setup().get();
    }

    private static void submit(FindPwdActivity f, String code, String password) {
        ((EditText) f.findViewById(R.id.modify_pwd_code)).setText(code);
        ((EditText) f.findViewById(R.id.modify_pwd_pwd)).setText(password);
        ((EditText) f.findViewById(R.id.modify_pwd_pwd_s)).setText(password);
        // Nothing is awaited here; the reply to the reset arrives only after the caller's settle.
        f.findViewById(R.id.modify_pwd_qr).performClick();
    }

    /** Opens the screen and has an SMS code sent to PHONE, as a user does before the reset. */
    private FindPwdActivity codeSent(String phone) throws InterruptedException {
        FindPwdActivity f = open();
        ((EditText) f.findViewById(R.id.modify_pwd_phone)).setText(phone);
        f.findViewById(R.id.modify_pwd_add_code).performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return f;
    }

    @Test
    public void resetsThePasswordAndTheNewOneLogsIn() throws Exception {
        // The account starts with a known old password so the test can show that it stops working
        // after the reset.
        backend.addUser("13800000001", "secret1");
        FindPwdActivity f = codeSent("13800000001");
        submit(f, backend.smsCode("13800000001"), "newpass9");
        settle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        Intent toLogin = shadowOf(f).getNextStartedActivity();
        // A successful reset leads back to the login screen, which is then built from that same
        // intent.
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.request_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.request_password)).setText("secret1");
        login.findViewById(R.id.request_qd).performClick();
        settle();
        // The old password is now refused with the wrong-password toast.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.request_password)).setText("newpass9");
        login.findViewById(R.id.request_qd).performClick();
        settle();
        // The new password signs in and opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesUnknownPhoneAndWrongCode() throws Exception {
        backend.addUser("13800000001", "secret1");
        FindPwdActivity f = open();
        ((EditText) f.findViewById(R.id.modify_pwd_phone)).setText("13800000009");
        f.findViewById(R.id.modify_pwd_add_code).performClick();
        settle();
        // The number 13800000009 has no account, so the code request is refused with the
        // unregistered-number toast.
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());

        // The code button counts down for 60 s after a tap; the user comes back later.
        f = codeSent("13800000001");
        // Picks a code sure to be wrong: 111111 if the real code is 000000, otherwise 000000.
        submit(f, "000000".equals(backend.smsCode("13800000001")) ? "111111" : "000000", "newpass9");
        settle();
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        // A refused code leaves the screen in place, with no screen started.
        assertNull(shadowOf(f).getNextStartedActivity());
    }

    @Test
    public void anEmptyReplyToTheResetShowsAFailureAndKeepsTheScreen() throws Exception {
        backend.addUser("13800000001", "secret1");
        FindPwdActivity f = codeSent("13800000001");
        // The reply to the reset arrives with an empty body.
        emptyNextReply();
        submit(f, backend.smsCode("13800000001"), "newpass9");
        settle();
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        // The empty reply gives a failure toast, and the screen is not closed.
        assertFalse(f.isFinishing());
    }
}
