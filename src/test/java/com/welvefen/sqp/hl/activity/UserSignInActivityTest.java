/*
 * Robolectric tests of the daily sign-in page. The first test signs in once and checks the reward
 * dialog, the page texts, and the gold balance and ledger row held by the backend. It then reopens
 * the page to find the daily task done and a second tap sending no further do_sign, and ends on
 * the rules page. The second test holds every reply for 300 ms through an interceptor. It destroys
 * the page before the reply arrives and expects no dialog to appear.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.data.bean.SignInTaskBean.DataBeanX.MemberTaskBean.DataBean.ConfigTaskBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Collections;

/** Sign in once a day for the day's reward; the page and the daily task then show it done. */
public class UserSignInActivityTest extends AppTestBase {

    /**
     * Builds and sets up a new page and waits for its loads. Each call makes a new activity, so a
     * reopened page shows what the backend now holds.
     */
    private UserSignInActivity open() throws InterruptedException {
        UserSignInActivity page = Robolectric.buildActivity(UserSignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSignInActivity.class)).setup().get();
        settle();
        return page;
    }

    private static String text(UserSignInActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Requires exactly three task groups and returns is_done of the first task in the first group:
     * 0 before signing, 1 after.
     */
    private static int dailyTaskDone(UserSignInActivity page) {
        ListAdapter groups = ((MyGridView) page.findViewById(R.id.sign_in_list_view)).getAdapter();
        assertEquals(3, groups.getCount());
        return ((ConfigTaskBean) groups.getItem(0)).getTask_info().get(0).getIs_done();
    }

    @Test
    public void signsInOnceADay() throws Exception {
        int userid = signIn("13900000001");
        UserSignInActivity page = open();
        // Before signing, the button does not read 已签到.
        assertFalse("已签到".equals(text(page, R.id.sign_in_true)));
        assertEquals("5 个金币", text(page, R.id.sign_in_gold));
        // The streak text reads 0 days before signing and 1 day after one sign-in.
        assertEquals("您已连续签到0天，连续签到3天，可额外获得20点积分", text(page, R.id.sign_in_day));
        assertEquals(0, dailyTaskDone(page));

        page.findViewById(R.id.sign_in_true).performClick();
        settle();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("奖励 5 个金币", ((TextView) reward.findViewById(R.id.sign_in_popup_text)).getText().toString());
        assertEquals("已签到", text(page, R.id.sign_in_true));
        assertEquals("您已连续签到1天，连续签到3天，可额外获得20点积分", text(page, R.id.sign_in_day));
        // The reward reaches the backend: moneybag_info shows 5 gold, and the newest
        // gold_detail_list row joins to "+5 每日签到".
        assertEquals("5", backend.call("moneybag_info", userid, new JsonObject()).getAsJsonObject().get("gold").getAsString());
        JsonObject row = backend.call("gold_detail_list", userid, new JsonObject()).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("+5 每日签到", row.get("num").getAsString() + " " + row.get("cause").getAsString());

        // Back later the same day: signed, the daily task done, and tapping again signs nothing.
        UserSignInActivity again = open();
        assertEquals("已签到", text(again, R.id.sign_in_true));
        assertEquals(1, dailyTaskDone(again));
        again.findViewById(R.id.sign_in_true).performClick();
        settle();
        // do_sign appears once in the call log, so the second tap sent no request.
        assertEquals(1, Collections.frequency(backend.calls(), "do_sign"));

        // head_right opens SignInGradeActivity, whose header reads 签到说明.
        again.findViewById(R.id.head_right).performClick();
        Intent rules = shadowOf(again).getNextStartedActivity();
        assertEquals(SignInGradeActivity.class.getName(), rules.getComponent().getClassName());
        SignInGradeActivity grade = Robolectric.buildActivity(SignInGradeActivity.class, rules).setup().get();
        assertEquals("签到说明", ((TextView) grade.findViewById(R.id.head_title)).getText().toString());
    }

    @Test
    public void leavingBeforeTheSignInReplyShowsNoDialogOnTheClosedPage() throws Exception {
        signIn("13900000001");
        ActivityController<UserSignInActivity> controller = Robolectric.buildActivity(UserSignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserSignInActivity.class)).setup();
        settle();
        // A slow network: the reply takes a moment, and the user goes back meanwhile.
        intercept(chain -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupted sleep is rethrown as IOException, the checked exception this
                // lambda may throw.
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        });
        controller.get().findViewById(R.id.sign_in_true).performClick();
        // The page is destroyed right after the click, before the held reply comes back.
        controller.pause().stop().destroy();
        settle();
        // No dialog was created at all in this test, so the late reply did not open the reward
        // popup.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
