/*
 * Opens the two legal text screens from LoginActivity's links and checks their titles and the
 * start of their text. Building each activity from the intent the click started also proves that
 * service_content leads to ServiceContentActivity and service_content2 to ServiceContentActivity2.
 * The privacy text is additionally checked not to contain one specific name.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The privacy policy and the service agreement, opened from the login screen's links. */
public class ServiceContentActivityTest extends AppTestBase {

    /**
     * Casts the view to TextView, so a wrong id or a view of another type throws instead of
     * returning text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void loginLinksOpenPrivacyPolicyAndAgreement() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        login.findViewById(R.id.service_content).performClick();
        Activity privacy = Robolectric.buildActivity(ServiceContentActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", text(privacy, R.id.head_title));
        String policy = text(privacy, R.id.service_content);
        assertTrue(policy.startsWith("欢迎您使用平台（以下或简称“我们”）的服务。"));
        assertFalse(policy.contains("乐途"));

        // The same login activity serves both clicks, and getNextStartedActivity returns started
        // intents in order, so the earlier call consumed the privacy intent.
        login.findViewById(R.id.service_content2).performClick();
        Activity terms = Robolectric.buildActivity(ServiceContentActivity2.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("服务协议", text(terms, R.id.head_title));
        assertTrue(text(terms, R.id.service_content).startsWith("本协议更新日期为2018年8月8日"));
    }
}
