/*
 * Checks the wallet screen and its history lists against money prepared on the backend through
 * MoneySteps helpers and a direct retrieve_the_order call. The first test reads the wallet's
 * balance, gold and points text, then opens the balance and gold lists from the intents the wallet
 * starts and checks their rows. The second test credits more rows than one page holds and checks
 * that a drag to the bottom appends the second page.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.MoneySteps;

/** The wallet's balance, gold and points, and their histories. */
public class UserTheWalletActivityTest extends AppTestBase {

    /**
     * Reads a TextView's text under the given parent; a wrong id fails with a cast or null error.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsBalancesAndTheirHistories() throws Exception {
        int user = signIn("13800000011");
        MoneySteps.earn(backend, user, "284756193027461854", 2);
        backend.call("retrieve_the_order", user, JsonParser.parseString("{\"order_sn\":\"284756193027461853\"}").getAsJsonObject());
        MoneySteps.credit(backend, user, "gold", "20", "每日签到");

        UserTheWalletActivity wallet = Robolectric.buildActivity(UserTheWalletActivity.class).setup().get();
        settle();
        View screen = wallet.getWindow().getDecorView();
        // The balance and the payment_this_t figure both show the 15.80 earned above.
        assertEquals("15.80", text(screen, R.id.payment_number));
        assertEquals("15.80", text(screen, R.id.payment_this_t));
        assertEquals("6.50", text(screen, R.id.payment_this_y));
        assertEquals("我的金币：20", text(screen, R.id.payment_jb_num));
        assertEquals("我的积分：0", text(screen, R.id.payment_jf_num));

        // The header's right button starts the balance history, which is then built from that
        // started intent.
        wallet.findViewById(R.id.head_right).performClick();
        UserWalletBalanceListActivity balance = Robolectric.buildActivity(UserWalletBalanceListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("15.80", text(balance.getWindow().getDecorView(), R.id.balance_num));
        GridView rows = balance.findViewById(R.id.balance_listView_left);
        // The one settlement row is the only balance entry; the right-hand list stays empty.
        assertEquals(1, rows.getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("订单结算 284756193027461854", text(row, R.id.balance_listView_name));
        assertEquals("+15.80", text(row, R.id.balance_listView_num));
        assertEquals(0, ((GridView) balance.findViewById(R.id.balance_listView_right)).getCount());

        // The gold row starts the gold history, built the same way from the started intent.
        wallet.findViewById(R.id.payment_jb).performClick();
        UserWalletGoldListActivity gold = Robolectric.buildActivity(UserWalletGoldListActivity.class,
                shadowOf(wallet).getNextStartedActivity()).setup().get();
        settle();
        rows = gold.findViewById(R.id.balance_listView_left);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getCount());
        assertEquals("每日签到", text(rows.getAdapter().getView(0, null, rows), R.id.balance_listView_name));
        assertEquals("+20", text(rows.getAdapter().getView(0, null, rows), R.id.balance_listView_num));
        assertEquals(0, ((GridView) gold.findViewById(R.id.balance_listView_right)).getCount());
    }

    /** Drags the list's scroll view to its bottom and lets go, as a user asking for more does. */
    private void scrollToBottom(View scroll) throws Exception {
        // A scroll view clamps the offset to its content, so this huge value lands at the bottom.
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        // The move and release mimic a finger lifting at the bottom; settle then lets the
        // next-page request answer.
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        settle();
    }

    @Test
    public void balanceHistoryLoadsItsSecondPage() throws Exception {
        int user = signIn("13800000012");
        // Twenty-five credits of 1.00 each, five more than the first page's 20 rows.
        for (int i = 1; i <= 25; i++) {
            MoneySteps.credit(backend, user, "money", "1.00", "奖励 " + i);
        }
        ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.put("vis", 1);
        UserWalletBalanceListActivity balance = Robolectric.buildActivity(UserWalletBalanceListActivity.class).setup().get();
        settle();
        GridView rows = balance.findViewById(R.id.balance_listView_left);
        // The first page holds 20 of the 25 rows.
        assertEquals(20, rows.getCount());
        scrollToBottom(balance.findViewById(R.id.home_scrollView));
        // Page 2 holds the five oldest rows, the last one being the first credit.
        assertEquals(25, rows.getCount());
        // Index 24 is the last of 25 rows; it holds the first credit, so rows run newest first.
        assertEquals("奖励 1", text(rows.getAdapter().getView(24, null, rows), R.id.balance_listView_name));
    }
}
