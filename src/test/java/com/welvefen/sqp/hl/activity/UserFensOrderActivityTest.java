package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

import backend.Team;

/** The orders of the team's fans, by status, with the caller's share of each. */
public class UserFensOrderActivityTest extends AppTestBase {

    /** Signs in a member with two fans and a fan's fan, who have four orders between them. */
    private void signInWithTeam() {
        int me = signIn("13900000001");
        int a = backend.addUser("13900000002", "123456");
        Team.setInviter(backend, a, me, 5);
        Team.setInviter(backend, backend.addUser("13900000003", "123456"), a, 4);
        Team.setInviter(backend, backend.addUser("13900000004", "123456"), me, 3);
        backend.addUser("13900000005", "123456");
    }

    private ActivityController<UserFensOrderActivity> open() {
        return Robolectric.buildActivity(UserFensOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFensOrderActivity.class)).setup();
    }

    /** The page of the screen's I-th status tab. */
    private static View tab(UserFensOrderActivity orders, int i) {
        return ((HomePagerAdapter) ((ViewPager) orders.findViewById(R.id.vp_community)).getAdapter()).getItem(i).getView();
    }

    @Test
    public void listsTheTeamsOrdersByStatusWithMyShare() throws Exception {
        signInWithTeam();
        UserFensOrderActivity orders = open().get();
        settle();
        // 全部: the fans' orders, newest first, without my own; a level-1 fan's order pays me 20%, level 2 10%.
        ListAdapter all = ((MyGridViewS) tab(orders, 0).findViewById(R.id.order_listView)).getAdapter();
        String[][] expected = {{"蓝牙耳机", "4.00", "1"}, {"运动水壶", "0.80", "2"}, {"抽纸 24包", "0.60", "1"},
                {"陶瓷餐具套装", "1.20", "1"}};
        assertEquals(expected.length, all.getCount());
        for (int i = 0; i < expected.length; i++) {
            DataBean row = (DataBean) all.getItem(i);
            assertEquals(expected[i][0], row.getTitle());
            assertEquals(expected[i][1], row.getCommission_share_pre());
            assertEquals(expected[i][2], row.getAgent_level());
        }
        // 已付款 (status 2) holds only the paid order.
        ListAdapter paid = ((MyGridViewS) tab(orders, 1).findViewById(R.id.order_listView)).getAdapter();
        assertEquals(1, paid.getCount());
        assertEquals("JD20240003", ((DataBean) paid.getItem(0)).getOrder_sn());
        // Tapping a fan's order opens its goods.
        MyGridViewS paidGrid = tab(orders, 1).findViewById(R.id.order_listView);
        paidGrid.performItemClick(paidGrid.getAdapter().getView(0, null, paidGrid), 0, 0);
        settle();
        assertEquals("600003", shadowOf(orders).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aPullWhileTheFirstPageIsLoadingListsEachOrderOnce() throws Exception {
        signInWithTeam();
        CountDownLatch go = holdReplies();
        UserFensOrderActivity orders = open().get();
        View all = tab(orders, 0);
        // A pull down on 全部 before its first page has come back asks for page 1 again.
        View pull = all.findViewById(R.id.home_xia_la);
        long down = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 4; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, 20, 20 + 50 * i, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 20, 220, 0));
        go.countDown();
        settle();
        assertEquals(4, ((MyGridViewS) all.findViewById(R.id.order_listView)).getAdapter().getCount());
    }

    @Test
    public void leavingBeforeAnOrdersGoodsAreFoundStaysQuiet() throws Exception {
        signInWithTeam();
        ActivityController<UserFensOrderActivity> screen = open();
        settle();
        MyGridViewS all = tab(screen.get(), 0).findViewById(R.id.order_listView);
        // The tap asks which goods the order was for; the user leaves before the answer comes.
        CountDownLatch go = holdReplies();
        all.performItemClick(all.getAdapter().getView(0, null, all), 0, 0);
        screen.pause().stop().destroy();
        go.countDown();
        settle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
