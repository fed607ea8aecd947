/*
 * Drives the favourites feature through Robolectric. tapHeart opens a goods detail and taps its
 * heart, then each test opens the favourites screen and checks what one signed-in user sees there.
 * Each test signs in with its own number, so goods saved by one user must never show for another.
 * settle() is called after each step before its result is asserted.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The heart on a goods detail saves it for this user; 我的收藏 lists, opens and deletes the saved goods. */
public class UserCollectionActivityTest extends AppTestBase {

    /**
     * A new detail screen is built on every call, so the heart acts on whatever saved state the
     * detail finds when it opens: the expected toast is 收藏成功 for a save and 删除成功 for a removal.
     */
    private void tapHeart(String id, String toast) throws InterruptedException {
        CommodityInfoActivity detail = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        settle();
        detail.findViewById(R.id.goods_collection_linear).performClick();
        settle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heartSavesGoodsPerUserAndTheListOpensAndDeletesThem() throws Exception {
        signIn("13800000011");
        // The first user's 1026 must not appear in the second user's list below.
        tapHeart("1026", "收藏成功");

        signIn("13800000012");
        tapHeart("1028", "收藏成功");
        tapHeart("1031", "收藏成功");
        // Opened again, the detail knows 1031 is saved: the heart now removes it.
        tapHeart("1031", "删除成功");

        // The second user's taps leave 1028 saved, while 1031 was saved and then removed, so
        // exactly one row is expected.
        UserCollectionActivity list = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        settle();
        AbsListView grid = list.findViewById(R.id.home_list_view);
        ListAdapter adapter = grid.getAdapter();
        assertEquals(1, adapter.getCount());
        TextView title = adapter.getView(0, null, grid).findViewById(R.id.recommend_item_title);
        assertEquals("京东 无线蓝牙耳机", title.getText().toString());
        // The row click must start the detail screen with the saved id in the same "id" extra that
        // tapHeart passes.
        grid.performItemClick(adapter.getView(0, null, grid), 0, 0);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1028", open.getStringExtra("id"));

        // The header's right button is clicked before the tick box and the delete button, and the
        // delete then asks for confirmation in an AlertDialog.
        list.findViewById(R.id.head_right).performClick();
        list.findViewById(R.id.collection_check_box).performClick();
        list.findViewById(R.id.collection_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Once the last favourite is gone, the reloaded list is empty, which shows as the 暂无收藏
        // toast with no rows in the adapter.
        assertEquals("暂无收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, grid.getAdapter().getCount());
    }

    @Test
    public void untickingOneOfTwoDeletesOnlyTheOtherOne() throws Exception {
        signIn("13800000013");
        tapHeart("1028", "收藏成功");
        tapHeart("1031", "收藏成功");
        UserCollectionActivity list = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        settle();
        list.findViewById(R.id.head_right).performClick();
        AbsListView grid = list.findViewById(R.id.home_list_view);
        // The list comes newest first, so row 0 is 1031 and row 1 is 1028. The clicks tick 0, tick
        // 1 and untick 1, which leaves only 1031 ticked.
        for (int i : new int[]{0, 1, 1}) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.collection_check_box).performClick();
        }
        list.findViewById(R.id.collection_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, grid.getAdapter().getCount());
        TextView left = grid.getAdapter().getView(0, null, grid).findViewById(R.id.recommend_item_title);
        assertEquals("京东 无线蓝牙耳机", left.getText().toString());
    }

    /** A saved goods' row shows its platform logo. */
    @Test
    public void savedGoodsRowShowsItsPlatformLogo() throws Exception {
        signIn("13800000014");
        tapHeart("1028", "收藏成功");
        UserCollectionActivity list = Robolectric.buildActivity(UserCollectionActivity.class).setup().get();
        settle();
        AbsListView grid = list.findViewById(R.id.home_list_view);
        // getChildAt takes the row the grid has laid out, not a new getView row, because that
        // on-screen view is the one whose logo gets filled.
        ImageView logo = grid.getChildAt(0).findViewById(R.id.title_ima);
        // Glide fetches the logo on threads of its own.
        for (int i = 0; i < 50 && logo.getDrawable() == null; i++) {
            // Polls at most 50 times with 20 ms sleeps, about one second, and stops as soon as a
            // drawable is set.
            Thread.sleep(20);
            settle();
        }
        assertNotNull(logo.getDrawable());
    }
}
