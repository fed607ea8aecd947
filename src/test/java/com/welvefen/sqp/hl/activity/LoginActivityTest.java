/*
 * Runs LoginActivity against accounts added to the backend with addUser. A successful login starts
 * HomeActivity, or the goods detail if MyApplication.appInfo holds an "id". It also finishes the
 * login screen and writes "userid" and "random" into the "data" preferences. A wrong password or
 * an unknown phone only shows a toast and leaves the screen open.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TabWidget;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.constant.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in with phone and password, from the profile tab. */
public class LoginActivityTest extends AppTestBase {

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    /**
     * Fills in both fields and taps request_qd. Callers then call settle so the login reply is
     * handled before they check anything.
     */
    private static void type(Activity a, String phone, String password) {
        ((EditText) a.findViewById(R.id.request_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.request_password)).setText(password);
        a.findViewById(R.id.request_qd).performClick();
    }

    @Test
    public void profileLoginOpensLoginAndSignsIn() throws Exception {
        // addUser returns the new account's id, which the test compares with what the app stores.
        int userid = backend.addUser("13800000001", "secret1");
        prefs().edit().putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(4).performClick();
        settle();
        // Drains every Intent the start and the tab switch have issued, so the next read returns
        // the one from the login button.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        home.findViewById(R.id.user_login).performClick();
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, "13800000001", "secret1");
        settle();
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        // The id is stored as a String, and "random" holds the backend's token for this user.
        assertEquals(userid + "", prefs().getString("userid", ""));
        assertEquals(backend.token(userid), prefs().getString("random", ""));
        assertEquals(userid, UserInfo.getUserbean().getUserid());
    }

    @Test
    public void wrongPasswordOrUnknownPhoneIsRefusedAndPendingGoodsReopensAfterLogin() throws Exception {
        int userid = backend.addUser("13800000001", "secret1");
        // LoginActivity is started on its own, with no HomeActivity before it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, "13800000001", "secret2");
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        type(login, "13800000009", "secret1");
        settle();
        assertEquals("该手机号尚未注册", ShadowToast.getTextOfLatestToast());
        // Neither refused login started an activity or finished the screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // A goods detail that asked for a login gets the user back after it.
        ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.put("id", "556677");
        type(login, "13800000001", "secret1");
        settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("556677", next.getStringExtra("id"));
        assertEquals(userid + "", prefs().getString("userid", ""));
    }
}
