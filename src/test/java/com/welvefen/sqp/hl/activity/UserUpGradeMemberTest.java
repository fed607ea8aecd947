/*
 * Walks a membership upgrade from the upgrade screen to payment and back. memberInfo seeds appInfo
 * with the profile values the screen reads, and the VIP level's block with up_sj starts
 * UserUpPayment. pay selects a term and a channel, then presses pay, accepting the confirmation
 * dialog for the balance channel. The test tries Alipay, which reports a cancel, then a yearly
 * term the balance cannot cover, then one month from the balance. It finally checks the new group
 * and balance on the backend, and the next-level progress after a fan is added.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoneySteps;
import backend.Team;

/** Upgrading the membership and paying for it (Alipay stays unpaid here, the balance pays). */
public class UserUpGradeMemberTest extends AppTestBase {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** What the profile tab keeps in appInfo from member_info. */
    static void memberInfo(String phone, String money) {
        // Package-visible and static so other tests can seed the same profile values before
        // building a screen.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.appInfo.put("groupid_int", 1);
        app.appInfo.put("groupid_end_time", 0);
        app.appInfo.put("img", "https://img.shop.example/img/avatar.png");
        app.appInfo.put("phone", phone);
        // Characters 7 onward of an 11-digit phone are its last four, so "13800000031" gives a
        // name ending in "0031".
        app.appInfo.put("name", "用户" + phone.substring(7));
        app.appInfo.put("up_img", "https://img.shop.example/img/level_1.png");
        app.appInfo.put("up_name", "普通会员");
        // Stored as display text with its label and currency sign, not as a number.
        app.appInfo.put("money", "余额： ¥" + money);
    }

    /**
     * Only the balance channel raises a dialog here; settle runs after every attempt so its reply
     * has arrived before the caller asserts.
     */
    private void pay(UserUpPayment payment, int term, int channel) throws Exception {
        payment.findViewById(term).performClick();
        payment.findViewById(channel).performClick();
        payment.findViewById(R.id.payment_lj_zf).performClick();
        if (channel == R.id.payment_ye_relative) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        settle();
    }

    @Test
    public void upgradeToVipPaidFromTheBalance() throws Exception {
        int user = signIn("13800000031");
        MoneySteps.earn(backend, user, "284756193027461854", 2);
        memberInfo("13800000031", "15.80");
        UserUpGradeMember member = Robolectric.buildActivity(UserUpGradeMember.class).setup().get();
        settle();
        View screen = member.getWindow().getDecorView();
        assertEquals("普通会员", text(screen, R.id.up_grade_member_name));
        assertEquals("VIP会员", text(screen, R.id.up_grade_member_icon_name_1));
        assertEquals("9.9元/月", text(screen, R.id.up_grade_member_up_price_1));

        // Selects the first level block before up_sj, which starts the payment screen for it.
        member.findViewById(R.id.up_grade_member_bj_linear_1).performClick();
        member.findViewById(R.id.up_sj).performClick();
        UserUpPayment payment = Robolectric.buildActivity(UserUpPayment.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("¥9.9", text(payment.getWindow().getDecorView(), R.id.payment_price_1));

        // Alipay: the order is made, but the payment is not completed.
        pay(payment, R.id.payment_bj_1, R.id.payment_zfb_relative);
        // Real time passes before settling, and only then is the cancel toast read.
        Thread.sleep(300);
        settle();
        assertEquals("您取消了支付", ShadowToast.getTextOfLatestToast());
        // A year costs more than the balance holds: refused (a short reply the screen shows nothing for).
        int toasts = ShadowToast.shownToastCount();
        pay(payment, R.id.payment_bj_4, R.id.payment_ye_relative);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The refused attempt leaves the balance at 15.80.
        assertEquals("15.80", backend.call("moneybag_info", user, new JsonObject()).getAsJsonObject().get("money").getAsString());
        pay(payment, R.id.payment_bj_1, R.id.payment_ye_relative);
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        // The home screen starts only after simulated time passes; 2100 ms is enough for it.
        advance(2100);
        Intent home = shadowOf(payment).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        JsonObject page = backend.call("agent_page_info", user, new JsonObject()).getAsJsonObject();
        assertEquals(2, page.get("groupid").getAsInt());
        // 15.80 minus the 9.90 monthly price leaves 5.90.
        assertEquals("5.90", backend.call("moneybag_info", user, new JsonObject()).getAsJsonObject().get("money").getAsString());
        // The next level's conditions follow the fans and orders: one fan invited, 15.80 commission earned.
        Team.setInviter(backend, backend.addUser("13900000031", "123456"), user, 0);
        member = Robolectric.buildActivity(UserUpGradeMember.class).setup().get();
        settle();
        assertEquals("VIP会员", text(member.getWindow().getDecorView(), R.id.up_grade_member_name));
        // One invited fan of the 20 the next level asks.
        assertEquals("1/20", text(member.getWindow().getDecorView(), R.id.up_grade_member_zt_2));
        // The 15.80 commission appears as a whole 15 of 100.
        assertEquals("15/100", text(member.getWindow().getDecorView(), R.id.up_grade_member_zg_2));
    }
}
