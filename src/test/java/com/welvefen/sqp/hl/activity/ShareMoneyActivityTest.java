/*
 * Drives the invite screens against a seeded backend: the reward task and ranking screen, the
 * reward detail screen with its two tabs, and the invitation poster pager with its share buttons.
 * Each test signs in, seeds fans through Team or TeamSteps, starts an activity and calls settle()
 * before asserting. Base-class interceptors either alter one reply or hold all replies so the
 * activity is destroyed before they arrive. One test also scans live threads for any running the
 * invitation activity's code.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyGridView;
import com.welvefen.sqp.hl.activity.constant.MyGridViewS;
import com.welvefen.sqp.hl.data.bean.PullNewPhbBean;
import com.welvefen.sqp.hl.data.bean.RewardListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import backend.Team;
import backend.TeamSteps;

/** Invite rewards (task, ranking, reward detail) and sharing the invitation poster or link. */
public class ShareMoneyActivityTest extends AppTestBase {

    /**
     * Fails with an exception if the id is not a TextView in that activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsInviteRewardsRankingAndRewardDetail() throws Exception {
        int me = signIn("13900000001");
        int a = backend.addUser("13900000002", "123456");
        // The user invites two fans directly and fan a invites one, so a can appear in the ranking
        // with its own total.
        Team.setInviter(backend, a, me, 5);
        Team.setInviter(backend, backend.addUser("13900000004", "123456"), me, 3);
        Team.setInviter(backend, backend.addUser("13900000003", "123456"), a, 4);

        ShareMoneyActivity share = Robolectric.buildActivity(ShareMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareMoneyActivity.class)).setup().get();
        settle();
        assertEquals("1元", text(share, R.id.pull_new_num));
        assertEquals("3元", text(share, R.id.pull_new_money));
        // Two fans joined, one ordered and received (1 + 1 + 3 + 2); my fan earned 6 from its own fan.
        ListAdapter ranking = ((MyGridView) share.findViewById(R.id.pull_new_list_view_phb)).getAdapter();
        // Only two users are ranked although four exist; the one with 7.00 comes first, ahead of
        // the fan's 6.
        assertEquals(2, ranking.getCount());
        PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean first =
                (PullNewPhbBean.DataBeanX.TaskRegisterRankingBean.DataBean) ranking.getItem(0);
        assertEquals("用户0001", first.getNickname());
        assertEquals("7.00", first.getTotal());

        // getNextStartedActivity() removes the intent it returns, so the next call below sees only
        // what head_right starts.
        share.findViewById(R.id.pull_new_go).performClick();
        assertEquals(UserTheInvitationActivity.class.getName(),
                shadowOf(share).getNextStartedActivity().getComponent().getClassName());
        share.findViewById(R.id.head_right).performClick();
        // Built from the exact intent the click started, so any extras it carries reach the detail
        // screen.
        UserRewardDetailedListActivity detail = Robolectric.buildActivity(UserRewardDetailedListActivity.class,
                shadowOf(share).getNextStartedActivity()).setup().get();
        settle();
        // Each label and figure are joined by a newline. 2.00 is two invite rewards of 1.00, and
        // 3.00 plus 2.00 are the order and receipt rewards already counted in the 7.00 above.
        String[] census = {"邀请人数\n2", "下单人数\n1", "收货人数\n1", "无效人数\n1", "邀请奖励\n2.00", "下单奖励\n3.00", "收货奖励\n2.00"};
        int[] buttons = {R.id.reward_detailed_button_1, R.id.reward_detailed_button_2, R.id.reward_detailed_button_3,
                R.id.reward_detailed_button_4, R.id.reward_detailed_button_5, R.id.reward_detailed_button_6,
                R.id.reward_detailed_button_7};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(census[i], text(detail, buttons[i]));
        }
        MyGridViewS log = detail.findViewById(R.id.balance_listView_left);
        // The same list view shows the left tab's rows first and the reward rows after the switch,
        // here two of each.
        assertEquals(2, log.getAdapter().getCount());
        detail.findViewById(R.id.balance_text_right).performClick();
        settle();
        assertEquals(2, log.getAdapter().getCount());
        RewardListBean.DataBeanX.AwardLogBean.DataBean reward =
                (RewardListBean.DataBeanX.AwardLogBean.DataBean) log.getAdapter().getItem(0);
        assertEquals("邀请奖励：用户0004", reward.getAward_content());
        assertEquals("+1.00", reward.getAward_number());
    }

    @Test
    public void rewardDetailShowsOnlyTheChosenTypeWhenSwitchedWhileLoading() throws Exception {
        int me = signIn("13900000001");
        Team.setInviter(backend, backend.addUser("13900000002", "123456"), me, 5);
        // Only create() runs and settle() has not been called, so the first tab's request is still
        // unanswered when the click switches tabs.
        UserRewardDetailedListActivity detail = Robolectric.buildActivity(UserRewardDetailedListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserRewardDetailedListActivity.class)).create().get();
        // The user switches to the rewards tab before the first tab's rows have come back.
        detail.findViewById(R.id.balance_text_right).performClick();
        settle();
        MyGridViewS log = detail.findViewById(R.id.balance_listView_left);
        // One row, the single invite reward: the first tab's late reply must neither be added to
        // nor replace the reward rows.
        assertEquals(1, log.getAdapter().getCount());
        RewardListBean.DataBeanX.AwardLogBean.DataBean reward =
                (RewardListBean.DataBeanX.AwardLogBean.DataBean) log.getAdapter().getItem(0);
        assertEquals("+1.00", reward.getAward_number());
    }

    @Test
    public void aRefusedRankingShowsItsOwnMessage() throws Exception {
        signIn("13900000001");
        // Only replies whose data has task_register_ranking are rewritten; other calls pass
        // through unchanged.
        answer("task_register_ranking", reply -> {
            JsonObject ranking = reply.getAsJsonObject("data").getAsJsonObject("task_register_ranking");
            ranking.addProperty("state", 0);
            ranking.addProperty("msg", "排行榜统计中");
            return reply;
        });
        Robolectric.buildActivity(ShareMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareMoneyActivity.class)).setup();
        settle();
        // The toast text is the msg from the rewritten reply, not a fixed message.
        assertEquals("排行榜统计中", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesThePosterAndTheInvitationLink() throws Exception {
        int me = signIn("13900000001");
        // Granted before the activity starts, so its permission check finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<UserTheInvitationActivity> controller = Robolectric.buildActivity(UserTheInvitationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTheInvitationActivity.class)).setup();
        UserTheInvitationActivity invite = controller.get();
        settle();
        invite.findViewById(R.id.share_img).performClick();
        // On the first page, a click right after loading only shows this toast.
        assertEquals("加载中...", ShadowToast.getTextOfLatestToast());

        ((ViewPager) invite.findViewById(R.id.user_the_invitation_vp)).setCurrentItem(1);
        invite.findViewById(R.id.share_img).performClick();
        // Sharing the second page starts a chooser that wraps a send intent whose text is that
        // page's poster URL containing the userid.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://img.shop.example/img/invite_poster_2_" + me + ".png", send.getStringExtra(Intent.EXTRA_TEXT));

        invite.findViewById(R.id.share_url).performClick();
        send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("注册即享专属大礼包", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Only the last line of the shared text is checked: the register link with the userid as
        // its code.
        assertEquals("https://m.shop.example/register?code=" + me, text.substring(text.lastIndexOf('\n') + 1));
        // The activity is taken through its remaining lifecycle so it does not stay started past
        // this test.
        controller.pause().stop().destroy();
    }

    /** The threads running the invitation page's auto scroll loop. */
    private static Set<Thread> pageTurners() {
        // A thread counts once however many of its frames match. The "$" prefix matches only
        // nested and anonymous classes of the activity, not the activity class itself.
        Set<Thread> found = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().startsWith(UserTheInvitationActivity.class.getName() + "$")) {
                    found.add(thread.getKey());
                }
            }
        }
        return found;
    }

    @Test
    public void leavingTheInvitationBeforeThePostersArriveLeavesNoPageTurnerRunning() throws Exception {
        signIn("13900000001");
        CountDownLatch closed = holdReplies();
        // Threads left by earlier tests are taken out before comparing, so only threads started
        // here count.
        Set<Thread> earlier = pageTurners();
        Robolectric.buildActivity(UserTheInvitationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserTheInvitationActivity.class)).setup().pause().stop().destroy();
        closed.countDown();
        settle();
        // Gives a thread started by the late reply time to show up in the stack snapshot.
        Thread.sleep(200);
        Set<Thread> started = pageTurners();
        started.removeAll(earlier);
        assertEquals(Collections.emptySet(), started);
    }

    @Test
    public void inviteTaskWithoutFanTiersHidesThatRow() throws Exception {
        signIn("13900000001");
        // The missing tiers hide only pull_new_linear_2; pull_new_linear_3 stays visible, so rows
        // are hidden one by one, not as a whole block.
        TeamSteps.noFanTiers(backend);
        ShareMoneyActivity share = Robolectric.buildActivity(ShareMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShareMoneyActivity.class)).setup().get();
        settle();
        assertEquals("3元", text(share, R.id.pull_new_money));
        assertEquals(View.GONE, share.findViewById(R.id.pull_new_linear_2).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.pull_new_linear_3).getVisibility());
    }
}
