/*
 * Robolectric test that builds a small invite tree with Team.setInviter and checks the fans
 * screens against it. In the tree, boss invites the signed-in user, who invites user a and a
 * fourth user, and a invites a third user. The fans screen's header and counts are checked first.
 * Then its search, which fills or empties the team list and toasts the result. Finally the query
 * screen that 今日新增 opens, whose three tab lists are all read.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.data.bean.FensListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Team;

/** The team summary, the fan search and the fan lists by type. */
public class UserFansActivityTest extends AppTestBase {

    /**
     * Returns the current text of the TextView with the given id.
     */
    private String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTeamSearchesFansAndListsThemByType() throws Exception {
        int boss = backend.addUser("13700000000", "123456");
        int me = signIn("13900000001");
        Team.setInviter(backend, me, boss, 30);
        int a = backend.addUser("13900000002", "123456");
        Team.setInviter(backend, a, me, 0);
        Team.setInviter(backend, backend.addUser("13900000004", "123456"), me, 3);
        Team.setInviter(backend, backend.addUser("13900000003", "123456"), a, 1);

        UserFansActivity fans = Robolectric.buildActivity(UserFansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserFansActivity.class)).setup().get();
        settle();
        // The header shows the signed-in user's inviter, boss, with boss's phone number.
        assertEquals("用户0000", text(fans, R.id.fens_name));
        assertEquals("13700000000", text(fans, R.id.fens_phone));
        // 3 is the two direct fans plus a's one fan, which matches fens_people_dai_one 2 and
        // fens_people_dai_two 1.
        assertEquals("3", text(fans, R.id.fens_people_tui));
        assertEquals("1", text(fans, R.id.fens_people_day));
        assertEquals("1", text(fans, R.id.fens_people_out));
        assertEquals("2", text(fans, R.id.fens_people_dai_one));
        assertEquals("1", text(fans, R.id.fens_people_dai_two));

        ((TextView) fans.findViewById(R.id.fens_edit)).setText("0003");
        fans.findViewById(R.id.fens_search).performClick();
        settle();
        assertEquals("搜索完成", ShadowToast.getTextOfLatestToast());
        RecyclerView list = fans.findViewById(R.id.team_listView);
        assertEquals(1, list.getAdapter().getItemCount());
        ((TextView) fans.findViewById(R.id.fens_edit)).setText("9999");
        fans.findViewById(R.id.fens_search).performClick();
        settle();
        assertEquals("抱歉，未搜索到该粉丝", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());

        // "今日新增" opens the fan lists on their second tab; its neighbours load too.
        fans.findViewById(R.id.fens_jr_num).performClick();
        Intent next = shadowOf(fans).getNextStartedActivity();
        assertEquals(UserFensQueryActivity.class.getName(), next.getComponent().getClassName());
        UserFensQueryActivity query = Robolectric.buildActivity(UserFensQueryActivity.class, next).setup().get();
        settle();
        ViewPager pager = query.findViewById(R.id.vp_community);
        // The query screen opens on tab index 1.
        assertEquals(1, pager.getCurrentItem());
        HomePagerAdapter pages = (HomePagerAdapter) pager.getAdapter();
        // Expected nicknames for each tab, in adapter order. Tab 0 lists all three fans; tabs 1
        // and 2 list subsets.
        String[][] expected = {{"用户0002", "用户0003", "用户0004"}, {"用户0002"}, {"用户0002", "用户0004"}};
        for (int i = 0; i < expected.length; i++) {
            // Every tab's list is read, not only the current one, so the neighbouring pages must
            // have loaded too.
            ListAdapter rows = ((MyGridView) pages.getItem(i).getView().findViewById(R.id.order_listView)).getAdapter();
            assertEquals(expected[i].length, rows.getCount());
            for (int r = 0; r < rows.getCount(); r++) {
                assertEquals(expected[i][r], ((FensListBean.DataBeanX.TeamDataListBean.DataBean) rows.getItem(r)).getNickname());
            }
        }
    }
}
