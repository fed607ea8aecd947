/*
 * Drives RegisterActivity, opened from LoginActivity's register link, and checks what confirming
 * the form leads to. open() asserts the intent LoginActivity started before building the register
 * screen from it, so a broken link fails right there. fill() requests an SMS code before reading
 * it back with backend.smsCode, because the code exists only once it has been sent. The tests
 * cover a successful registration that stores the session, three server refusals, and a retry
 * after a failed request.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Register with an SMS code from the login screen's "注册". */
public class RegisterActivityTest extends AppTestBase {

    private RegisterActivity open() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_request).performClick();
        Intent i = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), i.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, i).setup().get();
        settle();
        return register;
    }

    /**
     * A null code types the code just sent; any other string is typed as given. The password and
     * its confirmation always match, so a refusal comes from the code, the phone or the
     * invitation.
     */
    private void fill(RegisterActivity r, String phone, String code, String invitation) throws Exception {
        ((EditText) r.findViewById(R.id.request_phone)).setText(phone);
        r.findViewById(R.id.request_add_code).performClick();
        settle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) r.findViewById(R.id.request_code_yzm)).setText(code != null ? code : backend.smsCode(phone));
        ((EditText) r.findViewById(R.id.request_password)).setText("secret1");
        ((EditText) r.findViewById(R.id.request_password_s)).setText("secret1");
        ((EditText) r.findViewById(R.id.request_code_yqm)).setText(invitation);
    }

    @Test
    public void registersWithTheCodeAndTheSuggestedInvitationCode() throws Exception {
        RegisterActivity r = open();
        // config_list shows the platform's invitation code, and "copy" fills it in.
        assertEquals(View.VISIBLE, r.findViewById(R.id.invitation_code_copy).getVisibility());
        // An empty invitation code is passed so the value the copy button fills in is the one
        // submitted.
        fill(r, "13900000005", null, "");
        r.findViewById(R.id.invitation_code_copy).performClick();
        assertEquals("100000", ((EditText) r.findViewById(R.id.request_code_yqm)).getText().toString());
        r.findViewById(R.id.request_qd).performClick();
        settle();

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
        // After success the session lives in the private preferences file named data: userid as a
        // string, the backend token under random, and the phone.
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
        // If userid was never stored, parseInt("") throws and the test fails with an exception
        // rather than an assertion.
        int userid = Integer.parseInt(prefs.getString("userid", ""));
        assertEquals(userid, UserInfo.getUserbean().getUserid());
        assertEquals(backend.token(userid), prefs.getString("random", ""));
        assertEquals("13900000005", prefs.getString("phone", ""));
    }

    @Test
    public void refusesWrongCodeTakenPhoneAndUnknownInvitationCode() throws Exception {
        backend.addUser("13800000001", "secret1");
        RegisterActivity r = open();
        // Picks a code sure to differ from the one sent: if the real code is 000000 it types
        // 111111, otherwise 000000.
        fill(r, "13900000005", "000000".equals(backend.smsCode("13900000005")) ? "111111" : "000000", "");
        r.findViewById(R.id.request_qd).performClick();
        settle();
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());

        // Same phone again; fill requests a fresh code, so only the unknown invitation code 999999
        // can cause the refusal.
        fill(r, "13900000005", null, "999999");
        r.findViewById(R.id.request_qd).performClick();
        settle();
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast());

        // The account added at the start already owns this phone, so registering it is refused.
        fill(r, "13800000001", null, "");
        r.findViewById(R.id.request_qd).performClick();
        settle();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // None of the refusals may start another screen.
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void confirmSendsAgainAfterTheRegistrationRequestFailed() throws Exception {
        RegisterActivity r = open();
        fill(r, "13900000005", null, "");
        // The network drops the next request.
        AtomicBoolean offline = new AtomicBoolean(true);
        // getAndSet(false) returns true only once, so the interceptor throws on the first request
        // it sees and lets every later request proceed.
        intercept(chain -> {
            if (offline.getAndSet(false)) {
                throw new IOException("network unreachable");
            }
            return chain.proceed(chain.request());
        });
        r.findViewById(R.id.request_qd).performClick();
        settle();
        // The second click must send the registration again; if the failure left the button inert,
        // the success toast and the start of HomeActivity would not occur.
        r.findViewById(R.id.request_qd).performClick();
        settle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }
}
