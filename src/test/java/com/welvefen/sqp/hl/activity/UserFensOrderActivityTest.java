package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.FensOrderBean.DataBeanX.FansAllOrderListBean.DataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Team;

/** The orders of the team's fans, by status, with the caller's share of each. */
public class UserFensOrderActivityTest extends AppTestBase {

    @Test
    public void listsTheTeamsOrdersByStatusWithMyShare() throws Exception {
        // Levels: 0002 and 0004 are level 1 and 0003 (under 0002) is level 2. 0005 has no inviter,
        // so its orders must not show.
        int me = signIn("13900000001");
        int a = backend.addUser("13900000002", "123456");
        Team.setInviter(backend, a, me, 5);
        Team.setInviter(backend, backend.addUser("13900000003", "123456"), a, 4);
        Team.setInviter(backend, backend.addUser("13900000004", "123456"), me, 3);
        backend.addUser("13900000005", "123456");

        UserFensOrderActivity orders = Robolectric.buildActivity(UserFensOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFensOrderActivity.class)).setup().get();
        settle();
        ViewPager pager = orders.findViewById(R.id.vp_community);
        HomePagerAdapter pages = (HomePagerAdapter) pager.getAdapter();
        // 全部: the fans' orders, newest first, without my own; a level-1 fan's order pays me 20%, level 2 10%.
        ListAdapter all = ((MyGridViewS) pages.getItem(0).getView().findViewById(R.id.order_listView)).getAdapter();
        // Worked share: 4.00 at level 1 is 20% of 20.00, and 0.80 at level 2 is 10% of 8.00. My
        // own orders never appear here.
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
        ListAdapter paid = ((MyGridViewS) pages.getItem(1).getView().findViewById(R.id.order_listView)).getAdapter();
        assertEquals(1, paid.getCount());
        assertEquals("JD20240003", ((DataBean) paid.getItem(0)).getOrder_sn());
        // Tapping a fan's order opens its goods.
        MyGridViewS paidGrid = pages.getItem(1).getView().findViewById(R.id.order_listView);
        paidGrid.performItemClick(paidGrid.getAdapter().getView(0, null, paidGrid), 0, 0);
        settle();
        assertEquals("600003", shadowOf(orders).getNextStartedActivity().getStringExtra("id"));
    }
}
