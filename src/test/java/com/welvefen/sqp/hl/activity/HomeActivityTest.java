/*
 * Drives HomeActivity through Robolectric, and what it does at start depends on the "data"
 * preferences. With "img" and "service" unset, the guide pager and then the agreement dialog run,
 * and each writes "123" once it is passed. Once both hold "123", a start shows the splash image,
 * requests get_update, and later shows the image popup or the update dialog. The tests move
 * simulated time with advance and run pending work with settle, both from AppTestBase, so each
 * assertion follows a known delay.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.fragment.CommunityFragment;
import com.welvefen.sqp.hl.activity.fragment.HomeFragment;
import com.welvefen.sqp.hl.activity.fragment.LifeQuanFragment;
import com.welvefen.sqp.hl.activity.fragment.SortFragment;
import com.welvefen.sqp.hl.activity.fragment.UserFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

/** First run (guide, agreement), later runs (splash, update check, popup) and the bottom tabs. */
public class HomeActivityTest extends AppTestBase {

    /**
     * Opens the "data" preferences file that HomeActivity reads its first-run flags from, so tests
     * can seed those flags before a start or inspect them after it.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE);
    }

    @Test
    public void firstRunShowsGuideThenAgreementAndBuildsTheTabs() throws Exception {
        // No flags are seeded in this test, so this start takes the first-run path with the guide.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ViewPager guide = home.findViewById(R.id.guide_map_vp);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // The guide has three pages, and only the last page, index 2, lets "go" leave it.
        assertEquals(3, guide.getAdapter().getCount());

        // "go" leaves the guide only from its third page.
        home.findViewById(R.id.guide_map_go).performClick();
        guide.setCurrentItem(1);
        home.findViewById(R.id.guide_map_go).performClick();
        // The 300 ms advance gives delayed work from the click time to run, so the still-empty
        // "img" shows that the click on page 1 really did nothing.
        advance(300);
        assertEquals("", prefs().getString("img", ""));
        guide.setCurrentItem(2);
        home.findViewById(R.id.guide_map_go).performClick();
        advance(300);
        assertEquals("123", prefs().getString("img", ""));
        assertEquals(View.GONE, guide.getVisibility());

        // Leaving the guide opens the agreement, and getLatestDialog returns the dialog shown most
        // recently.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        // text_4 accepts the agreement: the dialog closes and "service" is set to "123".
        agreement.findViewById(R.id.text_4).performClick();
        assertFalse(agreement.isShowing());
        assertEquals("123", prefs().getString("service", ""));

        TabWidget tabs = home.findViewById(android.R.id.tabs);
        String[] titles = {"首页", "分类", "生活券", "发圈", "我的"};
        Class<?>[] fragments = {HomeFragment.class, SortFragment.class, LifeQuanFragment.class,
                CommunityFragment.class, UserFragment.class};
        assertEquals(titles.length, tabs.getTabCount());
        // Tabs are clicked from last to first, so each click moves to a tab other than the current
        // one. settle after each click lets the fragment change commit before findFragmentById
        // reads the frame.
        for (int i = titles.length - 1; i >= 0; i--) {
            View tab = tabs.getChildTabViewAt(i);
            assertEquals(titles[i], ((TextView) tab.findViewById(R.id.homeitem_text)).getText().toString());
            tab.performClick();
            settle();
            Fragment shown = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout);
            assertNotNull(titles[i], shown);
            // The tab title is the assertion message, so a failure names the tab that showed the
            // wrong fragment.
            assertEquals(titles[i], fragments[i], shown.getClass());
        }

        // The next start opens on the home tab with no guide.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Both flags are now set, so 3100 ms is enough to pass the splash wait and reach the home
        // tab.
        advance(3100);
        assertEquals(View.GONE, again.findViewById(R.id.guide_map_vp).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.guide_map_go).getVisibility());
        assertEquals(0, ((TabHost) again.findViewById(R.id.homeTabHost)).getCurrentTab());
        assertEquals(HomeFragment.class, ((FragmentActivity) again).getSupportFragmentManager()
                .findFragmentById(R.id.homeFrameLayout).getClass());
    }

    @Test
    public void laterRunShowsSplashChecksUpdateAndPopsUpOnce() throws Exception {
        // Both flags already hold "123", so this start skips the guide and the agreement and shows
        // the splash image.
        prefs().edit().putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_qd_img).getVisibility());
        advance(3100);
        assertEquals(View.GONE, home.findViewById(R.id.home_qd_img).getVisibility());
        // backend.calls lists the request names the app has sent, so this shows the update check
        // began once the splash closed.
        assertTrue(backend.calls().contains("get_update"));
        // This version is current: no update dialog, and 3 s later the image popup shows.
        advance(3100);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertNotNull(popup.findViewById(R.id.popup_take));

        // A second start must not show another popup. 6500 ms covers both 3 s waits, and the
        // latest dialog is still the first popup.
        Robolectric.buildActivity(HomeActivity.class).setup();
        advance(6500);
        assertSame(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        prefs().edit().putString("img", "123").putString("service", "123").commit();
        // The backend now reports version 1.1, which the app treats as newer: the dialog title
        // checked below is the one for a new version.
        backend.setAppVersion("1.1");
        // The device: storage and installs from this app allowed; its package manager reads the
        // downloaded package as this app signed with the same key.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.setCanRequestPackageInstalls(true);
        // The installed package and the archive carry the same Signature object, so any comparison
        // of their signatures finds them equal.
        Signature key = new Signature(new byte[]{1, 2, 3});
        pm.getInternalMutablePackageInfo("com.welvefen.sqp.hl").signatures = new Signature[]{key};
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.welvefen.sqp.hl";
        archive.signatures = new Signature[]{key};
        // The file the download is expected to write. Archive info registered for this path lets
        // getPackageArchiveInfo answer for it.
        File apk = new File(Environment.getExternalStorageDirectory(), "OAdownload/OA.apk");
        pm.setPackageArchiveInfo(apk.getPath(), archive);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        advance(3100);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", shadowOf(update).getTitle().toString());
        // The positive button starts the download. settle lets it complete, so the file has
        // content when it is checked.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(apk.length() > 0);
        // The installer is reached through an ACTION_VIEW Intent with the package-archive MIME
        // type that points at the downloaded file.
        Intent installer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().getPath(), installer.getData().getPath().endsWith("/OAdownload/OA.apk"));
    }

    @Test
    public void laterRunWithoutSplashImageGoesOnToTheUpdateCheck() throws Exception {
        prefs().edit().putString("img", "123").putString("service", "123").commit();
        // The server has no splash image today.
        answer("open_picture", reply -> {
            JsonObject picture = reply.getAsJsonObject("data").getAsJsonObject("open_picture");
            picture.addProperty("state", 0);
            picture.remove("data");
            return reply;
        });

        Robolectric.buildActivity(HomeActivity.class).setup();
        // Only 300 ms passes here, far short of the 3100 ms splash wait, yet get_update is already
        // requested, so the start skips the image wait.
        advance(300);
        assertTrue(backend.calls().contains("get_update"));
    }
}
