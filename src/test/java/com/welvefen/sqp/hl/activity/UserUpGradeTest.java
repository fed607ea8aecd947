/*
 * Opens the upgrade screens for a newly signed-in member whose info is set up by
 * UserUpGradeMemberTest.memberInfo. One test checks that the level list fills before appInfo holds
 * a "groupid". The other checks that UserUpGradeNext keeps a zero-width fans bar for a member
 * without fans across a full stop and restart.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The upgrade channel (升级为代理) from the profile tab. */
public class UserUpGradeTest extends AppTestBase {

    @Test
    public void listsTheLevelsBeforeTheProfileHasLoaded() throws Exception {
        // appInfo holds the member's level as a number but no "groupid" text yet.
        signIn("13800000032");
        UserUpGradeMemberTest.memberInfo("13800000032", "0.00");
        UserUpGrade grade = Robolectric.buildActivity(UserUpGrade.class).setup().get();
        settle();
        assertTrue(((ListView) grade.findViewById(R.id.up_list_view)).getAdapter().getCount() > 0);
    }

    @Test
    public void theFansBarOfAMemberWithoutFansSurvivesComingBackToTheScreen() throws Exception {
        signIn("13800000033");
        UserUpGradeMemberTest.memberInfo("13800000033", "0.00");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // groupid is put in as text and fans_int as 0 by hand, so that the next screen opens for a
        // member with no fans.
        app.appInfo.put("groupid", "1");
        app.appInfo.put("fans_int", 0);
        ActivityController<UserUpGradeNext> controller = Robolectric.buildActivity(UserUpGradeNext.class).setup();
        settle();
        View bar = controller.get().findViewById(R.id.up_hx);
        assertEquals(0, bar.getLayoutParams().width);
        // The round trip runs the restart, start and resume callbacks again, and the bar must come
        // back still 0 wide.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals(0, bar.getLayoutParams().width);
    }
}
