/*
 * Follows the Taobao authorisation from ModifyTBActivity. Without an AlibcLogin session the button
 * starts nothing; with one it starts UrlTbActivity, which hands the URL on in a browser Intent.
 * That URL is then opened against the backend twice through CommodityInfoActivityTest.open: the
 * first use succeeds and the second is refused. Afterwards SettingsActivity shows the account as
 * bound.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 设置 → 淘宝授权 signs in to Taobao and opens the authorisation page, which authorises the account once. */
public class ModifyTBActivityTest extends AppTestBase {

    @Test
    public void authorisationPageOpensAfterTaobaoSignInAndWorksOnce() throws Exception {
        // The app user is signed in first, so an authorisation has an account to attach to.
        signIn("13800000021");
        ModifyTBActivity bind = Robolectric.buildActivity(ModifyTBActivity.class).setup().get();
        // No Taobao sign-in on this phone: nothing opens.
        bind.findViewById(R.id.tao_bao_sq).performClick();
        settle();
        assertNull(shadowOf(bind).getNextStartedActivity());

        Session session = new Session();
        session.openId = "tb-open-21";
        AlibcLogin.signInForTest(session);
        bind.findViewById(R.id.tao_bao_sq).performClick();
        settle();
        Intent auth = shadowOf(bind).getNextStartedActivity();
        assertEquals(UrlTbActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("淘宝授权", auth.getStringExtra("title"));

        // The controller is kept so the page can be paused and resumed at the end.
        ActivityController<UrlTbActivity> page = Robolectric.buildActivity(UrlTbActivity.class, auth).setup();
        Intent browser = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(auth.getStringExtra("url"), browser.getDataString());
        // The first use of the link authorises the account, and the same link used again reports
        // that it has expired.
        assertTrue(CommodityInfoActivityTest.open(backend, browser.getDataString()).contains("淘宝授权成功"));
        assertTrue(CommodityInfoActivityTest.open(backend, browser.getDataString()).contains("授权链接已失效"));
        // The profile's settings now show the Taobao account as authorised.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settle();
        assertEquals("已绑定", ((TextView) settings.findViewById(R.id.set_tb)).getText().toString());
        // Back from Taobao, the page closes.
        page.pause().resume();
        assertTrue(page.get().isFinishing());
    }
}
