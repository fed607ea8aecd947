/*
 * Signs in, opens SettingsActivity, taps its about entry and builds ContactActivity from the
 * intent that tap started, then checks the header and each contact field, filled from the
 * config_list data, plus the download_info call.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Settings "关于" → contact page filled from config_list; the download QR is asked for. */
public class ContactActivityTest extends AppTestBase {

    private static String text(ContactActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServiceContactsFromConfig() throws Exception {
        signIn("13800000033");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        settings.findViewById(R.id.modify_about).performClick();
        // The intent comes from the settings shadow's queue; if the tap started nothing, the build
        // gets a null intent.
        ContactActivity about = Robolectric.buildActivity(ContactActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("专属客服", text(about, R.id.head_title));
        assertEquals("10000", text(about, R.id.about_qq));
        assertEquals("4000000000", text(about, R.id.about_phone));
        assertEquals("客服联系微信号: service_wx", text(about, R.id.about_app_name));
        assertEquals("导师的联系微信号: service_wx", text(about, R.id.team_wx_node));
        // Only the request is checked; nothing on the screen is asserted for the download QR.
        assertTrue(backend.calls().contains("download_info"));
    }
}
