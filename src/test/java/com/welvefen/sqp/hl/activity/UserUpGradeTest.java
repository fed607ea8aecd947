package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The upgrade channel (升级为代理) from the profile tab. */
public class UserUpGradeTest extends AppTestBase {

    @Test
    public void listsTheLevelsBeforeTheProfileHasLoaded() throws Exception {
        // appInfo holds the member's level as a number but no "groupid" text yet.
        signIn("13800000032");
        // Same appInfo as the member screen, with a zero balance; the test needs only that some
        // level is listed.
        UserUpGradeMemberTest.memberInfo("13800000032", "0.00");
        UserUpGrade grade = Robolectric.buildActivity(UserUpGrade.class).setup().get();
        settle();
        assertTrue(((ListView) grade.findViewById(R.id.up_list_view)).getAdapter().getCount() > 0);
    }
}
