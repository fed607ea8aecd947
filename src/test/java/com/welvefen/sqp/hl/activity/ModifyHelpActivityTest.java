/*
 * Opens ModifyHelpActivity, checks the QQ and phone contacts it shows, and copies the QQ number to
 * the clipboard. It then opens the second FAQ entry in HelpContentActivity through the Intent the
 * list click started. The answer's HTML is read from the last loadDataWithBaseURL call recorded by
 * the WebView shadow.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The FAQ list and one answer, with the service contact from config_list. */
public class ModifyHelpActivityTest extends AppTestBase {

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void faqListOpensAnAnswerAndCopiesTheServiceQq() throws Exception {
        ModifyHelpActivity help = Robolectric.buildActivity(ModifyHelpActivity.class).setup().get();
        settle();
        assertEquals("10000", text(help, R.id.help_qq));
        assertEquals("4000000000", text(help, R.id.help_phone));
        // The copy button puts the QQ number on the clipboard and confirms with a toast, and both
        // are checked.
        help.findViewById(R.id.help_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("10000", clip.getPrimaryClip().getItemAt(0).getText().toString());

        AdapterView<?> list = help.findViewById(R.id.help_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick needs a row view, so the adapter builds one for position 1, and 1 is
        // passed as the item id.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent open = shadowOf(help).getNextStartedActivity();
        HelpContentActivity answer = Robolectric.buildActivity(HelpContentActivity.class, open).setup().get();
        settle();
        assertEquals("返利什么时候到账", text(answer, R.id.head_title));
        assertEquals("返利什么时候到账", text(answer, R.id.help_content_name));
        // The data field holds the HTML string the answer screen passed to the WebView.
        String page = shadowOf((WebView) answer.findViewById(R.id.help_content_text)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("确认收货后次月25日结算到余额。"));
    }
}
