/*
 * Checks the feed tab of HomeActivity, the fourth tab, through the CommunityFragment placed in the
 * home frame. The first test reads the two share-type pages and their posts. It then shares a
 * post's goods, which starts a chooser and raises the share count, and copies a post's Taobao
 * password to the clipboard. The second test finds a post without pictures on the second page and
 * taps its goods, expecting no screen to start. Both tests seed the same shared preferences before
 * building the home screen.
 */
package com.welvefen.sqp.hl.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivityTest;
import com.welvefen.sqp.hl.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The 发圈 tab shows the share types and their posts; a post's goods is shared or its Taobao password copied. */
public class CommunityFragmentTest extends AppTestBase {

    /**
     * Reads a TextView's text inside a feed row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedShowsPostsPerTypeAndSharesOrCopiesTheirGoods() throws Exception {
        int userid = signIn("13800000031");
        // Sets up the Taobao authorisation for this user, which the copy step relies on to produce
        // a password.
        CommodityInfoActivityTest.authoriseTaobao(backend, userid);
        // Storage permissions are granted up front so the share path runs without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Values the home screen reads from the "data" preferences, written before it is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        settle();
        CommunityFragment community = (CommunityFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.homeFrameLayout);
        ViewPager pager = community.getView().findViewById(R.id.vp_community);
        // One pager page per share type, titled in the server's order.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("每日爆款", pager.getAdapter().getPageTitle(0));
        assertEquals("宣传素材", pager.getAdapter().getPageTitle(1));

        RecyclerView feed = pager.findViewById(R.id.recycler_view);
        assertEquals(2, feed.getAdapter().getItemCount());
        // Rows are read as laid-out children, which exist after the settle above.
        View first = feed.getChildAt(0);
        View second = feed.getChildAt(1);
        assertEquals("夏天必备的纯棉T恤，领券只要29.9！", text(first, R.id.community_text));
        assertEquals("纯棉短袖T恤 夏季宽松", text(first, R.id.commodity_name));
        assertEquals("京东 无线蓝牙耳机", text(second, R.id.commodity_name));
        assertEquals("3", text(second, R.id.community_share_num));

        second.findViewById(R.id.community_share).performClick();
        settle();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is an image URL that contains the signed-in user's id.
        assertEquals("https://img.shop.example/img/share_1028_" + userid + ".png", send.getStringExtra(Intent.EXTRA_TEXT));
        // The row is fetched again because sharing rebinds it with the count raised from 3 to 4.
        assertEquals("4", text(feed.getChildAt(1), R.id.community_share_num));

        first.findViewById(R.id.community_copy).performClick();
        settle();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String password = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The password is the goods title in brackets followed by a token of digits and capitals
        // between two ￥ signs.
        assertTrue(password, password.matches("【纯棉短袖T恤 夏季宽松】￥[0-9A-Z]+￥"));
    }

    @Test
    public void goodsOfAPostWithoutPicturesCanBeTapped() throws Exception {
        // No sign-in this time; the feed is read without a user.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        settle();
        ViewPager pager = ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentById(R.id.homeFrameLayout).getView().findViewById(R.id.vp_community);
        // The post sought is on the second share-type page.
        pager.setCurrentItem(1);
        settle();
        View post = null;
        // The pager keeps several pages as children, so each one's feed is searched; a page
        // without a recycler view is skipped by the null check.
        for (int p = 0; p < pager.getChildCount(); p++) {
            RecyclerView feed = pager.getChildAt(p).findViewById(R.id.recycler_view);
            for (int i = 0; feed != null && i < feed.getChildCount(); i++) {
                if (text(feed.getChildAt(i), R.id.community_text).equals("蓝牙耳机到货，点商品去领券")) {
                    post = feed.getChildAt(i);
                }
            }
        }
        // post stays null if no row matched, and reading it then fails the test.
        assertEquals("京东 无线蓝牙耳机", text(post, R.id.commodity_name));

        post.findViewById(R.id.commodity_info).performClick();
        settle();
        // Tapping the goods of this post starts no screen.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
