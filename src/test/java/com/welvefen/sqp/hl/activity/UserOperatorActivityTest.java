/*
 * Robolectric test of the operator centre, run as one sequence in which each step depends on the
 * state the previous one left. An earned order and member info set the conditions the screen
 * lists. Applying through the form dialog sends operator_examine once, and a repeat only toasts.
 * The paid tier is then bought from a credited balance through UserUpPayment. Finally
 * ManagementActivity shows counts for a two-level fan tree.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoneySteps;
import backend.Team;

/** The operator centre: apply to become an operator or buy it, and the agent centre page. */
public class UserOperatorActivityTest extends AppTestBase {

    /**
     * Text of the TextView with the given id under any parent; it is used on decor views and on
     * adapter rows alike.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Opens the application dialog, fills in the team name and number, submits, and waits with
     * settle. It is called twice to check how a second application is handled.
     */
    private void apply(UserOperatorActivity operator) throws Exception {
        operator.findViewById(R.id.operator_linear_sq).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.team_name)).setText("省钱团队");
        ((EditText) form.findViewById(R.id.team_num)).setText("wx_team01");
        form.findViewById(R.id.team_take).performClick();
        settle();
    }

    @Test
    public void applyOrPayToBecomeAnOperator() throws Exception {
        int user = signIn("13800000041");
        // The one earned order is what the settled-orders condition shows as 1单.
        MoneySteps.earn(backend, user, "284756193027461854", 2);
        UserUpGradeMemberTest.memberInfo("13800000041", "15.80");
        UserOperatorActivity operator = Robolectric.buildActivity(UserOperatorActivity.class).setup().get();
        settle();
        View screen = operator.getWindow().getDecorView();
        assertEquals("运营商", text(screen, R.id.balance_text_left));
        assertEquals("高级运营商", text(screen, R.id.balance_text_center));
        android.widget.AdapterView<?> conditions = operator.findViewById(R.id.home_list_view);
        // The operator tab lists exactly two upgrade conditions.
        assertEquals(2, conditions.getCount());
        View settled = conditions.getAdapter().getView(0, null, conditions);
        assertEquals("累计结算订单", text(settled, R.id.text_tj_1));
        assertEquals("1单", text(settled, R.id.text_tj_4));

        // The application is sent once; a second one waits for the first to be reviewed.
        apply(operator);
        // The call log holds exactly one operator_examine after the first application.
        assertEquals(1, backend.calls().stream().filter("operator_examine"::equals).count());
        apply(operator);
        assertEquals("您的申请正在审核中", ShadowToast.getTextOfLatestToast());
        // Selecting 高级运营商 hides the buy row, and its apply button then toasts that the upgrade
        // happens automatically.
        operator.findViewById(R.id.balance_text_center).performClick();
        assertEquals(View.GONE, operator.findViewById(R.id.operator_linear_sj).getVisibility());
        operator.findViewById(R.id.operator_linear_sq).performClick();
        assertEquals("满足升级条件自动升级", ShadowToast.getTextOfLatestToast());

        // Buying the first tier, paid from the balance.
        MoneySteps.credit(backend, user, "money", "300.00", "活动奖励");
        // The screen switches back to the 运营商 tab first, because the buy row is hidden while the
        // other tab is selected.
        operator.findViewById(R.id.balance_text_left).performClick();
        operator.findViewById(R.id.operator_linear_sj).performClick();
        UserUpPayment payment = Robolectric.buildActivity(UserUpPayment.class,
                shadowOf(operator).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("¥299.0", text(payment.getWindow().getDecorView(), R.id.payment_price_1));
        payment.findViewById(R.id.payment_lj_zf).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // Paying from the balance and confirming the dialog toasts 升级成功.
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());

        // The agent centre counts the fans: one direct fan and one of that fan's.
        int fan = backend.addUser("13900000041", "123456");
        Team.setInviter(backend, fan, user, 0);
        Team.setInviter(backend, backend.addUser("13900000042", "123456"), fan, 0);
        ManagementActivity centre = Robolectric.buildActivity(ManagementActivity.class).setup().get();
        settle();
        screen = centre.getWindow().getDecorView();
        assertEquals("用户0041", text(screen, R.id.user_dls_name));
        assertEquals("普通会员", text(screen, R.id.user_dls_dj));
        assertEquals("到期时间：永久", text(screen, R.id.user_dls_time));
        assertEquals("1", text(screen, R.id.user_dls_dd));
        assertEquals("2", text(screen, R.id.user_dls_fs));
        // Read straight from the backend, agent_page_info reports operator_groupid 5 after the
        // purchase.
        assertEquals(5, backend.call("agent_page_info", user, new JsonObject()).getAsJsonObject()
                .get("operator_groupid").getAsInt());
    }
}
