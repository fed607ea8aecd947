/*
 * Follows messages from the profile tab of HomeActivity into MyMsgActivity and MsgInfoActivity,
 * and checks the profile's message icon before and after. The system and personal messages sit in
 * two RecyclerViews. rows joins each into one string, so one assertion checks titles, read marks
 * and order together. Reading, deleting and clearing all go through the backend, and a fresh
 * HomeActivity shows whether anything is still unread. A second test starts ModifyMsgActivity from
 * an Intent with a title, a time in seconds and HTML content.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages from the profile tab (unread mark, read, delete, clear) and a home bulletin. */
public class MyMsgActivityTest extends AppTestBase {

    /** The profile tab of a started HomeActivity, signed in. */
    private View profile(HomeActivity home) throws Exception {
        // Index 4 is the profile tab, and settle lets its fragment attach before the frame's view
        // is read.
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(4).performClick();
        settle();
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
    }

    /**
     * Builds one "title + read mark;" entry per row. A read message has an empty mark, so
     * "平台升级公告;" means it was read. Only rows currently laid out are counted, and an empty list
     * gives "".
     */
    private static String rows(RecyclerView list) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            s.append(((TextView) row.findViewById(R.id.item_mymsg_title)).getText())
                    .append(((TextView) row.findViewById(R.id.item_mymsg_read)).getText()).append(';');
        }
        return s.toString();
    }

    /**
     * Returns the drawable resource the message button's background was created from:
     * msg_icon_bs_se while messages are unread, user_msg once none are.
     */
    private int unreadIcon(View profile) {
        return shadowOf(profile.findViewById(R.id.user_msg).getBackground()).getCreatedFromResId();
    }

    @Test
    public void readingAndDeletingMessagesClearsTheUnreadMark() throws Exception {
        signIn("13800000029");
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        View profile = profile(home);
        // The new user starts with unread messages, so the unread icon shows.
        assertEquals(R.drawable.msg_icon_bs_se, unreadIcon(profile));

        profile.findViewById(R.id.user_msg).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(MyMsgActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MyMsgActivity> screen = Robolectric.buildActivity(MyMsgActivity.class, open).setup();
        MyMsgActivity msgs = screen.get();
        settle();
        RecyclerView system = msgs.findViewById(R.id.mymsg_listView);
        RecyclerView own = msgs.findViewById(R.id.mymsg_listView_My);
        assertEquals("平台升级公告未读;新人福利上线未读;", rows(system));
        assertEquals("欢迎加入未读;安全提醒未读;", rows(own));

        // Open a system message: its text shows and it is read from then on.
        system.getChildAt(0).findViewById(R.id.item_mymsg_lin).performClick();
        Intent detail = shadowOf(msgs).getNextStartedActivity();
        MsgInfoActivity info = Robolectric.buildActivity(MsgInfoActivity.class, detail).setup().get();
        settle();
        assertEquals("平台升级公告", ((TextView) info.findViewById(R.id.msg_title)).getText().toString());
        assertEquals("今晚0点至2点系统维护。", ((TextView) info.findViewById(R.id.msg_content)).getText().toString());
        // After the list screen is paused and resumed, its rows show the opened message as read.
        screen.pause().resume();
        settle();
        assertEquals("平台升级公告;新人福利上线未读;", rows(system));

        // Delete the other system message by a long press, then clear all personal messages.
        system.getChildAt(1).findViewById(R.id.item_mymsg_lin).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("平台升级公告;", rows(system));
        // user_msg_right is tapped before head_right. head_right's confirmation then clears the
        // personal list.
        msgs.findViewById(R.id.user_msg_right).performClick();
        msgs.findViewById(R.id.head_right).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("", rows(own));

        // Nothing is left unread: back on the profile the plain icon shows.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        assertEquals(R.drawable.user_msg, unreadIcon(profile(home)));
    }

    @Test
    public void homeBulletinOpensItsText() throws Exception {
        // HomeShowFragment opens a bulletin with its title, update time (seconds) and content.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyMsgActivity.class)
                .putExtra("title", "春节发货通知").putExtra("time", "1735689600").putExtra("content", "<p>1月20日起暂停发货</p>");
        ModifyMsgActivity bulletin = Robolectric.buildActivity(ModifyMsgActivity.class, intent).setup().get();
        assertEquals("春节发货通知", ((TextView) bulletin.findViewById(R.id.msg_title)).getText().toString());
        // The extra is in seconds, and the screen shows it as 1735689600 × 1000 ms. The expected
        // text is formatted with getDate2String and the same pattern, so both sides use the JVM's
        // time zone.
        assertEquals(MyMsgActivity.getDate2String(1735689600000L, "yyyy-MM-dd HH:mm:ss"),
                ((TextView) bulletin.findViewById(R.id.msg_time)).getText().toString());
        String page = shadowOf((WebView) bulletin.findViewById(R.id.msg_content)).getLastLoadDataWithBaseURL().data;
        // The content is placed inside a body element before it is loaded into the WebView.
        assertTrue(page, page.contains("<body><p>1月20日起暂停发货</p></body>"));
    }
}
