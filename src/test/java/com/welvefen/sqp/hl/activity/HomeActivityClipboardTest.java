/*
 * Puts a text on the clipboard, then starts HomeActivity and checks the dialog it shows for that
 * text and that the clipboard has been emptied. Text holding a ￥…￥ token yields a popup with the
 * matching goods, whose confirm opens its detail; other text yields a chooser of platforms, whose
 * JD button opens a search for that text. The helper startWithCopied also keeps the
 * ClipboardManager in a field so each test can check the clipboard afterwards.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Copied text, read when the app comes to the front, opens a goods popup or the platform chooser. */
public class HomeActivityClipboardTest extends AppTestBase {

    /**
     * Set by startWithCopied and read after the dialog, to check that the copied text was cleared.
     */
    private ClipboardManager clipboard;

    private HomeActivity startWithCopied(String text) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The two preference values are written with commit, which stores them synchronously
        // before the activity is built.
        app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("img", "123").putString("service", "123").commit();
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is in place before the build, so the activity finds it while first coming to
        // the front.
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        return home;
    }

    @Test
    public void copiedGoodsTokenOpensTheGoodsPopup() throws Exception {
        // The text carries a ￥K1001A9￥ token, which the backend resolves to goods 1001 with the
        // title and price asserted below.
        HomeActivity home = startWithCopied("【淘宝】碎花雪纺连衣裙 ￥K1001A9￥ 复制这段话打开");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertEquals("碎花雪纺连衣裙 夏季新款", ((TextView) popup.findViewById(R.id.popup_goods_title)).getText().toString());
        assertEquals("¥69.00", ((TextView) popup.findViewById(R.id.popup_price)).getText().toString());
        // The clipboard is emptied once the text has been read.
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        popup.findViewById(R.id.home_popup_se_qd).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), next.getComponent().getClassName());
        // The popup's confirm opens the detail with the goods id as its id extra.
        assertEquals("1001", next.getStringExtra("id"));
    }

    @Test
    public void unknownTextOffersThePlatformSearch() throws Exception {
        // The text has no ￥ token, so the chooser dialog appears instead of a goods popup.
        HomeActivity home = startWithCopied("夏天穿的凉鞋");
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertEquals("夏天穿的凉鞋", ((TextView) chooser.findViewById(R.id.popup_text)).getText().toString());
        chooser.findViewById(R.id.popup_jd).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("夏天穿的凉鞋", next.getStringExtra("title"));
        // Choosing the JD button also stores the number 3 under source in the application's
        // appInfo, and the search title is the copied text.
        assertEquals(3, ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.get("source"));
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
