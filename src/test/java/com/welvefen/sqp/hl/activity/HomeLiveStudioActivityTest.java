/*
 * Starts HomeActivity with the first-run flags preset and taps the first row of the home tab's
 * list. The Intent that tap starts is used to build HomeLiveStudioActivity, so the studio gets
 * exactly what the home tab sends. The choreographer is paused before the studio starts, so its
 * long marquee moves only when the test's clock does. The test then reads the studio's text views,
 * its item grid, the backend's hit count and the Intents that buy and share start.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * A daily hit on the home tab opens its live studio: notice, what other shoppers do, the
 * goods' description and picture, its price; buy opens the goods, share first authorises Taobao.
 */
public class HomeLiveStudioActivityTest extends AppTestBase {

    /**
     * Returns a TextView's text as a String so it can be compared with assertEquals.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void dailyHitOpensItsLiveStudioWhereBuyOpensTheGoods() throws Exception {
        signIn("13800000261");
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 3100 ms passes the splash, so the home tab's fragment and its list exist before the row
        // is tapped.
        advance(3100);
        View tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
        ((RecyclerView) tab.findViewById(R.id.home_fineListView)).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeLiveStudioActivity.class.getName(), open.getComponent().getClassName());

        // The studio's marquee runs for over 40 minutes: frames only as the test's clock moves.
        ShadowChoreographer.setPaused(true);
        // The studio is built from the Intent the home tab started, so it receives that row's
        // extras unchanged.
        HomeLiveStudioActivity live = Robolectric.buildActivity(HomeLiveStudioActivity.class, open).setup().get();
        settle();
        // settle and then 300 ms more let the start-up requests and the short delayed updates run
        // before any view is read.
        advance(300);
        assertEquals("碎花雪纺连衣裙 夏季新款", text(live, R.id.head_title));
        assertEquals("直播好物：碎花雪纺连衣裙 夏季新款，券后仅需 ¥69.00", text(live, R.id.live_studio_notice));
        assertEquals("¥ 69.00", text(live, R.id.live_studio_price));
        assertEquals("¥ 20.00", text(live, R.id.live_studio_quan_price));
        // Four shoppers' actions scroll by; the studio's items are the description, then the picture.
        assertEquals(View.VISIBLE, live.findViewById(R.id.live_studio_advertisement1).getVisibility());
        // Only rows 4 and 3 of the shopper marquee are checked, and each is a masked name followed
        // by an action.
        assertEquals("王** 已经购买", text(live, R.id.live_studio_advertisement_text_4));
        assertEquals("李** 喜欢了这个商品", text(live, R.id.live_studio_advertisement_text_3));
        GridView items = live.findViewById(R.id.live_studio_listView);
        assertEquals(2, items.getAdapter().getCount());
        // The visit is counted.
        JsonObject goods = new JsonObject();
        goods.addProperty("product_id", 1001);
        // The product's details are requested directly from the backend, and the hits value of 524
        // includes the visit the studio just made.
        assertEquals(524, backend.call("product_details", 0, goods).getAsJsonObject().get("hits").getAsInt());

        live.findViewById(R.id.live_studio_buy).performClick();
        Intent buy = shadowOf(live).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), buy.getComponent().getClassName());
        // The goods detail receives the product id as the String extra "id", not as a number.
        assertEquals("1001", buy.getStringExtra("id"));

        // Sharing a Taobao goods before Taobao is authorised asks for the authorisation.
        Session session = new Session();
        session.openId = "tb-open-26";
        // signInForTest gives AlibcLogin a session with an openId. With it, share goes on to the
        // Taobao authorisation; without one, ModifyTBActivityTest shows that nothing opens.
        AlibcLogin.signInForTest(session);
        live.findViewById(R.id.live_studio_share).performClick();
        settle();
        Intent auth = shadowOf(live).getNextStartedActivity();
        assertEquals(UrlTbActivity.class.getName(), auth.getComponent().getClassName());
        // Only the start of the URL is compared, because the rest is a query string.
        assertTrue(auth.getStringExtra("url").startsWith("https://oauth.taobao.example/taobao/authorize?"));
    }

    @Test
    public void hideTappedBeforeTheFirstTickHidesTheRows() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        advance(3100);
        View tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
        ((RecyclerView) tab.findViewById(R.id.home_fineListView)).getChildAt(0).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();

        ShadowChoreographer.setPaused(true);
        HomeLiveStudioActivity live = Robolectric.buildActivity(HomeLiveStudioActivity.class, open).setup().get();
        settle();
        // There is no sign-in and no extra advance in this test. Hide is tapped while the paused
        // choreographer has drawn no frame, so hiding must work before the marquee's first tick.
        live.findViewById(R.id.live_studio_hide).performClick();
        assertEquals(View.GONE, live.findViewById(R.id.live_studio_advertisement1).getVisibility());
    }
}
