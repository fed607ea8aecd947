/*
 * Robolectric test that starts UrlTypeActivity from the goods detail's 0元购 panel and checks its
 * two outcomes. An activity link is handed on as an ACTION_VIEW intent, and the screen finishes
 * when it resumes. A plain url loads into the in-app web view, and the screen stays open. The
 * panel's first click only toasts, because the user is not yet authorised. After
 * CommodityInfoActivityTest.authoriseTaobao, the same click starts the screen. UrlActivity is then
 * given the plain intent and closed with its back button.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Web pages. A Taobao activity link from a goods detail goes to Taobao; other links open in the app's web view. */
public class UrlTypeActivityTest extends AppTestBase {

    /**
     * Takes the next started intent the application recorded, so each call consumes one. Calls
     * must follow the order in which activities were started, or an assertion reads the wrong
     * intent.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void taobaoActivityLinkGoesToTaobaoAndOtherLinksStayInTheWebView() throws Exception {
        int userid = signIn("13800000041");
        CommodityInfoActivity detail = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("id", "1027")).setup().get();
        settle();
        // The 0元购 panel needs Taobao authorised; without a Taobao sign-in that cannot start.
        detail.findViewById(R.id.commodityinfo_0yuan_linear_take).performClick();
        settle();
        assertEquals("淘宝授权失败，请稍后再试！", ShadowToast.getTextOfLatestToast());

        CommodityInfoActivityTest.authoriseTaobao(backend, userid);
        detail.findViewById(R.id.commodityinfo_0yuan_linear_take).performClick();
        settle();
        Intent activity = next();
        assertEquals(UrlTypeActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals("0元购专区", activity.getStringExtra("title"));
        // setup() on the activity-link screen is what starts the view intent, so next() is read
        // straight after it.
        ActivityController<UrlTypeActivity> taobao = Robolectric.buildActivity(UrlTypeActivity.class, activity).setup();
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The expected link is the fixed activity url plus "mm_" and the id returned by signIn; a
        // user id of 7 would give pid=mm_7.
        assertEquals("https://s.click.taobao.com/act/1539329391766?pid=mm_" + userid, view.getDataString());
        // Pause then resume stands for coming back from the external view. For the handed-on link
        // that return finishes the screen, while the plain page below stays open after the same
        // pair.
        taobao.pause().resume();
        assertTrue(taobao.get().isFinishing());

        // A page with no activity link, given only the extras title and url. The same intent is
        // reused for UrlActivity.
        Intent plain = new Intent().putExtra("title", "邀请好友").putExtra("url", "https://www.shop.example/invite");
        ActivityController<UrlTypeActivity> page = Robolectric.buildActivity(UrlTypeActivity.class, plain).setup();
        assertEquals("邀请好友", ((TextView) page.get().findViewById(R.id.head_title)).getText().toString());
        assertEquals("https://www.shop.example/invite",
                shadowOf((WebView) page.get().findViewById(R.id.url_web_view)).getLastLoadedUrl());
        page.pause().resume();
        assertFalse(page.get().isFinishing());

        UrlActivity web = Robolectric.buildActivity(UrlActivity.class, plain).setup().get();
        assertEquals("https://www.shop.example/invite",
                shadowOf((WebView) web.findViewById(R.id.url_web_view)).getLastLoadedUrl());
        // head_left is the header's back control; clicking it finishes UrlActivity.
        web.findViewById(R.id.head_left).performClick();
        assertTrue(web.isFinishing());
    }
}
