/*
 * Checks the earnings report and team profit screens against a backend seeded with a small team:
 * the signed-in user, two direct fans and one fan of a fan. Before each test the team is built and
 * the user is signed in. Each test then starts an activity, calls settle() so every request is
 * answered, and compares the shown text with figures the backend derives from the team's rebate
 * orders. The last test starts the report with a refused session and holds replies until the
 * screen is destroyed.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.MyProfitListBean.DataBeanX.OtherIncomeBean.DataBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import backend.Team;

/** Own and team earnings per period, from the rebate orders of the user and its team. */
public class MyProfitActivityTest extends AppTestBase {

    /**
     * Userid of the signed-in user, set before each test.
     */
    private int me;

    /**
     * The user invites two fans directly and the first fan invites one more, giving the team a fan
     * of a fan. The last argument of Team.setInviter differs per fan (0, 4, 3).
     */
    @Before
    public void team() {
        me = signIn("13900000001");
        int a = backend.addUser("13900000002", "123456");
        Team.setInviter(backend, a, me, 0);
        Team.setInviter(backend, backend.addUser("13900000003", "123456"), a, 4);
        Team.setInviter(backend, backend.addUser("13900000004", "123456"), me, 3);
    }

    /**
     * Throws if the id is missing on the page or is not a TextView, which fails the test rather
     * than returning empty text.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void earningsReportShowsTodayAndYesterday() throws Exception {
        MyProfitActivity report = Robolectric.buildActivity(MyProfitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfitActivity.class)).setup().get();
        settle();
        // Page 0 of the pager is today and page 1 is yesterday; both views exist once setup() and
        // settle() have run.
        HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) report.findViewById(R.id.vp_community)).getAdapter();
        View today = pages.getItem(0).getView();
        assertEquals("¥ 10.00", text(today, R.id.team_profit_sp_tb));
        assertEquals("¥ 0.00", text(today, R.id.team_profit_sp_jd));
        assertEquals("¥ 10.00", text(today, R.id.team_profit_sp_all));
        // 4.00 plus the 0.80 below gives the 4.80 total, and 10.00 own plus 4.80 team gives the
        // 14.80 profile figure.
        assertEquals("¥ 4.00", text(today, R.id.team_profit_js_one));
        assertEquals("¥ 0.80", text(today, R.id.team_profit_js_two));
        assertEquals("¥ 4.80", text(today, R.id.team_profit_js_zj));
        // The profile's "today" figure is the same own plus team estimate.
        assertEquals("14.80", backend.call("member_info", me, new JsonObject()).getAsJsonObject().get("today_earnings").getAsString());
        // The wallet expects earnings from the same own orders: the paid one (the settled one is no longer expected).
        assertEquals("10.00", backend.call("moneybag_info", me, new JsonObject()).getAsJsonObject().get("this_month_pay_expect").getAsString());
        // Other income today: the invite reward for the fan who joined today.
        ListAdapter other = ((MyGridViewS) today.findViewById(R.id.my_profit_list_view)).getAdapter();
        // Only today's invite reward is listed; the order and receipt rewards belong to
        // yesterday's page.
        assertEquals(1, other.getCount());
        assertEquals("邀请奖励", ((DataBean) other.getItem(0)).getRemarks());
        assertEquals("1.00", ((DataBean) other.getItem(0)).getPrice());

        View yesterday = pages.getItem(1).getView();
        assertEquals("¥ 0.00", text(yesterday, R.id.team_profit_sp_all));
        assertEquals("¥ 0.60", text(yesterday, R.id.team_profit_js_one));
        // Yesterday that fan placed its first order (settled): the order and receipt rewards.
        other = ((MyGridViewS) yesterday.findViewById(R.id.my_profit_list_view)).getAdapter();
        assertEquals(2, other.getCount());
        assertEquals("下单奖励", ((DataBean) other.getItem(0)).getRemarks());
        assertEquals("3.00", ((DataBean) other.getItem(0)).getPrice());
        assertEquals("收货奖励", ((DataBean) other.getItem(1)).getRemarks());
    }

    @Test
    public void teamProfitShowsTotalsAndPeriodFigures() throws Exception {
        TeamProfitActivity team = Robolectric.buildActivity(TeamProfitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamProfitActivity.class)).setup().get();
        settle();
        // Today's 4.80 here matches the report's team total for today, and yesterday's 0.60
        // matches the report's yesterday js_one.
        assertEquals("4.80", ((TextView) team.findViewById(R.id.team_profit_jr)).getText().toString());
        assertEquals("0.60", ((TextView) team.findViewById(R.id.team_profit_zr)).getText().toString());
        HomePagerAdapter pages = (HomePagerAdapter) ((ViewPager) team.findViewById(R.id.vp_community)).getAdapter();
        View today = pages.getItem(0).getView();
        assertEquals("¥ 4.00", text(today, R.id.team_profit_yg_one));
        assertEquals("¥ 4.80", text(today, R.id.team_profit_yg_zj));
        // Counts carry the 笔 suffix rather than the ¥ prefix used for amounts.
        assertEquals("1笔", text(today, R.id.team_profit_fk_two));
        assertEquals("2笔", text(today, R.id.team_profit_fk_zj));
        assertEquals("1笔", text(today, R.id.team_profit_sp_tb));
        assertEquals("1笔", text(today, R.id.team_profit_sp_jd));
        assertEquals("0笔", text(today, R.id.team_profit_sp_pdd));
    }

    @Test
    public void leavingTheReportBeforeARefusedReplyArrives() throws Exception {
        // A session the server no longer accepts, and replies that come after the user has left.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("random", "expired").commit();
        // Every request now waits until countDown(), so the replies reach their callbacks only
        // after the activity is destroyed.
        final CountDownLatch left = holdReplies();
        ActivityController<MyProfitActivity> controller = Robolectric.buildActivity(MyProfitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyProfitActivity.class)).setup();
        controller.pause().stop().destroy();
        left.countDown();
        settle();
        // The request must have been made; if handling the late refused reply threw on the main
        // looper, settle() would already have failed the test.
        assertTrue(backend.calls().contains("income_statement_self"));
    }
}
