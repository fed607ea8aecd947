/*
 * Takes a user through withdrawing the balance to Alipay. openFromTheWallet reaches the withdrawal
 * screen through the wallet's own button. The test then binds an Alipay account on
 * ModifyZFBActivity using the code held by the backend, tries an amount over the balance and one
 * within it, and finally reads the new withdrawal record and the backend balance. A second test
 * checks that an amount of just "." is refused.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoneySteps;

/** Withdrawing the balance to Alipay, after binding an Alipay account. */
public class UserTheWalletTakeActivityTest extends AppTestBase {

    /**
     * Reads the text of the TextView with this id under parent, whether parent is the screen's
     * decor view or a single list row.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Opens the withdrawal screen as the wallet's withdraw button does, and lets it load. */
    private ActivityController<UserTheWalletTakeActivity> openFromTheWallet() throws Exception {
        UserTheWalletActivity wallet = Robolectric.buildActivity(UserTheWalletActivity.class).setup().get();
        settle();
        wallet.findViewById(R.id.go_payment).performClick();
        // The Intent that the wallet's button started is reused to build the withdrawal screen, so
        // the screen gets exactly the extras the wallet gives it.
        ActivityController<UserTheWalletTakeActivity> controller = Robolectric.buildActivity(
                UserTheWalletTakeActivity.class, shadowOf(wallet).getNextStartedActivity()).setup();
        settle();
        return controller;
    }

    @Test
    public void withdrawToTheBoundAlipayAccount() throws Exception {
        int user = signIn("13800000021");
        // After this, the screen reads a balance of 15.80, which the later numbers are worked
        // from.
        MoneySteps.earn(backend, user, "284756193027461854", 2);
        ActivityController<UserTheWalletTakeActivity> controller = openFromTheWallet();
        UserTheWalletTakeActivity take = controller.get();
        View screen = take.getWindow().getDecorView();
        assertEquals("账户余额: ¥15.80", text(screen, R.id.user_money));

        // No Alipay account yet: the change button leads to binding one.
        assertEquals("请先绑定支付宝账号", ShadowToast.getTextOfLatestToast());
        // With no account bound, the account line shows the same prompt as the toast.
        assertEquals("请先绑定支付宝账号", text(screen, R.id.user_take_num));
        take.findViewById(R.id.user_take_change).performClick();
        Intent bind = shadowOf(take).getNextStartedActivity();
        assertEquals(ModifyZFBActivity.class.getName(), bind.getComponent().getClassName());
        ModifyZFBActivity zfb = Robolectric.buildActivity(ModifyZFBActivity.class, bind).setup().get();
        // The send-code button is clicked first, so that backend.smsCode has a code to return for
        // this number.
        zfb.findViewById(R.id.add_zfb_add_code).performClick();
        settle();
        ((EditText) zfb.findViewById(R.id.add_zfb_name)).setText("张三");
        ((EditText) zfb.findViewById(R.id.add_zfb_user)).setText("13800000021");
        ((EditText) zfb.findViewById(R.id.add_zfb_code)).setText(backend.smsCode("13800000021"));
        zfb.findViewById(R.id.add_zfb_qr).performClick();
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the withdrawal screen brings in the newly bound name and number,
        // which it lacked when it first loaded.
        controller.pause().resume();
        settle();
        assertEquals("张三", text(screen, R.id.user_take_name));
        assertEquals("13800000021", text(screen, R.id.user_take_num));
        assertEquals(2, ((GridView) take.findViewById(R.id.user_take_list)).getCount());

        EditText amount = take.findViewById(R.id.user_take_money);
        // More than the balance: no fee quote (a short refusal), and the withdrawal is refused.
        amount.setText("20");
        settle();
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        take.findViewById(R.id.user_take_qr).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        amount.setText("10");
        settle();
        // For an amount of 10, the fee is 0.10 and the user receives 9.90, that is 10 − 0.10.
        assertEquals("0.10", text(screen, R.id.user_take_top_price));
        assertEquals("9.90", text(screen, R.id.user_take_bottom_price));

        take.findViewById(R.id.user_take_qr).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // On success, the screen starts the balance record list, which is built here from the
        // Intent it started.
        UserWalletBalanceListActivity records = Robolectric.buildActivity(UserWalletBalanceListActivity.class,
                shadowOf(take).getNextStartedActivity()).setup().get();
        settle();
        GridView rows = records.findViewById(R.id.balance_listView_right);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("待审核", text(row, R.id.balance_listView_status));
        // The pending record shows the full 10.00 taken, not the 9.90 received.
        assertEquals("- 10.00", text(row, R.id.balance_listView_num));
        // The backend balance drops by the whole amount, from 15.80 to 5.80.
        assertEquals("5.80", backend.call("moneybag_info", user, new JsonObject()).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void aLonePointAsTheAmountIsRefusedAsNoAmount() throws Exception {
        signIn("13800000022");
        UserTheWalletTakeActivity take = openFromTheWallet().get();
        ((EditText) take.findViewById(R.id.user_take_money)).setText(".");
        take.findViewById(R.id.user_take_qr).performClick();
        assertEquals("提现金额需大于0元", ShadowToast.getTextOfLatestToast());
    }
}
