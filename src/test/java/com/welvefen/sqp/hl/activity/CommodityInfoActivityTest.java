/*
 * Drives CommodityInfoActivity under Robolectric against the test backend, clicking its coupon,
 * shop, favourite, share and copy controls and checking the toasts, dialogs and started intents
 * that follow, plus the state the backend ends with. The helper detail builds the screen for a
 * goods id and waits for its requests, and next takes the next started intent off the
 * application's queue, so each call consumes one intent. The helper authoriseTaobao posts a JSON
 * request for an authorisation link and fetches the link through open, so later coupon taps find
 * the user authorised. Each test signs in before opening a detail, because the expected coupon and
 * poster URLs embed the returned userid.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ali.auth.third.core.model.Session;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.data.bean.GoodsStoreListBean;
import com.welvefen.sqp.hl.data.bean.HomeGoodsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;

/** A rebate goods detail, taking its coupon on Taobao/JD/PDD, its shop, sharing and the Taobao password. */
public class CommodityInfoActivityTest extends AppTestBase {

    /** What the user does on Taobao's side: asks for the authorisation link and agrees on the page it opens. */
    public static void authoriseTaobao(Backend backend, int userid) throws IOException {
        // The param object asks for get_auth_code_url with layer coupon, and the info object
        // identifies the caller by userid plus backend.token(userid) under the key random.
        String body = "{\"param\":{\"get_auth_code_url\":{\"layer\":\"coupon\"}},\"info\":{\"userid\":\"" + userid
                + "\",\"random\":\"" + backend.token(userid) + "\"}}";
        // The call runs synchronously on the backend's own client, and body().string() reads the
        // whole reply before it is parsed.
        String reply = backend.client().newCall(new Request.Builder().url("https://api.shop.example/app")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body().string();
        // The reply must have the shape data.get_auth_code_url.data holding the link as a string;
        // any other shape makes the Gson getters throw, failing the caller.
        open(backend, JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonObject("get_auth_code_url").get("data").getAsString());
    }

    /** The page a browser shows for url. */
    static String open(Backend backend, String url) throws IOException {
        // A plain GET, and the HTTP status is not checked, so callers judge the outcome only by
        // the page text.
        return backend.client().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /**
     * setup() takes the activity through create, start and resume; settle() then lets its requests
     * answer before callers read any view.
     */
    private CommodityInfoActivity detail(String id) throws InterruptedException {
        CommodityInfoActivity a = Robolectric.buildActivity(CommodityInfoActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        settle();
        return a;
    }

    /**
     * Throws if the id is missing or is not a TextView, which fails the test at that lookup.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns and gives null when none is queued,
        // so each intent can be checked only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void takingATaobaoCouponFirstAuthorisesTaobaoThenOpensTheCoupon() throws Exception {
        // The returned userid feeds the pid expected in the coupon URL below.
        int userid = signIn("13800000001");
        CommodityInfoActivity detail = detail("1026");
        // These values are what the backend holds for goods 1026, as rendered on the screen.
        assertEquals("淘宝", text(detail, R.id.title_source));
        assertEquals("纯棉短袖T恤 夏季宽松", text(detail, R.id.goods_title).trim());
        assertEquals("已售1520", text(detail, R.id.goods_number));
        assertEquals("20优惠券", text(detail, R.id.commodity_yhq));
        assertEquals("棉棉家居旗舰店", text(detail, R.id.shop_name));
        assertEquals("5.0", text(detail, R.id.shop_assess_3));

        // Taobao not authorised yet, and no Taobao sign-in on this phone: the authorisation fails.
        detail.findViewById(R.id.goods_add_quan).performClick();
        settle();
        // The failure toast is read only after settle, because the attempt completes after the
        // click returns.
        assertEquals("淘宝授权失败，请稍后再试！", ShadowToast.getTextOfLatestToast());

        Session session = new Session();
        session.openId = "tb-open-1";
        session.nick = "淘宝用户";
        // With a session in AlibcLogin the same click now gets as far as the authorisation page
        // instead of failing.
        AlibcLogin.signInForTest(session);
        detail.findViewById(R.id.goods_add_quan).performClick();
        settle();
        Intent auth = next();
        assertEquals(UrlTbActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("淘宝授权", auth.getStringExtra("title"));
        // Building UrlTbActivity from the captured intent makes it start a VIEW intent on its own
        // shadow, which is read on the next line.
        UrlTbActivity page = Robolectric.buildActivity(UrlTbActivity.class, auth).setup().get();
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Fetching that link through open completes the authorisation on the backend, and the page
        // it returns carries the success text.
        assertTrue(open(backend, browser.getDataString()).contains("淘宝授权成功"));

        detail.findViewById(R.id.goods_add_quan).performClick();
        // advance moves the clock by 1000 ms before the coupon intent is looked for, where the
        // other steps use settle.
        advance(1000);
        Intent taobao = next();
        assertEquals(Intent.ACTION_VIEW, taobao.getAction());
        // The itemId is 600000000 plus the goods id and the pid is mm_ plus the userid; for goods
        // 1026 and userid 12 this gives itemId=600001026 and pid=mm_12.
        assertEquals("https://uland.taobao.com/coupon/edetail?itemId=600001026&pid=mm_" + userid, taobao.getDataString());
    }

    @Test
    public void jdAndPddCouponsOpenTheirAppOrOfferItsDownload() throws Exception {
        int userid = signIn("13800000002");
        CommodityInfoActivity jd = detail("1028");
        assertEquals("京东", text(jd, R.id.title_source));
        jd.findViewById(R.id.goods_add_quan).performClick();
        settle();
        // No package is installed yet, so the tap shows a download offer instead of opening an
        // app.
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检查到您还没有京东APP，是否前往下载", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Accepting the offer starts AddAppActivity, whose url extra is then checked to be the
        // page its WebView loaded.
        Intent download = next();
        assertEquals(AddAppActivity.class.getName(), download.getComponent().getClassName());
        AddAppActivity page = Robolectric.buildActivity(AddAppActivity.class, download).setup().get();
        assertEquals("下载京东APP", text(page, R.id.head_title));
        assertEquals(download.getStringExtra("url"),
                shadowOf((WebView) page.findViewById(R.id.url_web_view)).getLastLoadedUrl());

        // With the JD app there, the coupon opens in it.
        PackageInfo app = new PackageInfo();
        app.packageName = "com.jingdong.app.mall";
        // Registering the package with the shadow PackageManager is enough for the next tap to
        // find the app installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        jd.findViewById(R.id.goods_add_quan).performClick();
        advance(1000);
        Intent jdApp = next();
        assertEquals(Intent.ACTION_VIEW, jdApp.getAction());
        // Same pattern as the other coupon: 600001028 for goods 1028 and pid mm_ plus the userid.
        assertEquals("https://u.jd.com/coupon?sku=600001028&pid=mm_" + userid, jdApp.getDataString());

        PackageInfo pddApp = new PackageInfo();
        pddApp.packageName = "com.xunmeng.pinduoduo";
        // The package is installed before the detail opens, yet the coupon still goes through
        // UrlPddActivity with a url extra instead of straight to a VIEW intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pddApp);
        CommodityInfoActivity pdd = detail("1029");
        pdd.findViewById(R.id.goods_add_quan).performClick();
        advance(1000);
        Intent pddPage = next();
        assertEquals(UrlPddActivity.class.getName(), pddPage.getComponent().getClassName());
        assertEquals("https://mobile.yangkeduo.com/goods.html?goods_id=600001029&pid=mm_" + userid,
                pddPage.getStringExtra("url"));
        // The page stays open; once it has handed the goods to the PDD app, coming back closes it.
        ActivityController<UrlPddActivity> coupon = Robolectric.buildActivity(UrlPddActivity.class, pddPage).setup();
        WebView web = coupon.get().findViewById(R.id.url_web_view);
        assertFalse(coupon.get().isFinishing());
        assertEquals(pddPage.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // Handing the WebViewClient a URL in the app's own scheme stands for the page redirecting
        // to the app; a VIEW intent must follow.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=600001029");
        assertEquals(Intent.ACTION_VIEW, next().getAction());
        // The screen stays open until the pause and resume cycle that follows the hand-off, after
        // which it is finishing.
        coupon.pause().resume();
        assertTrue(coupon.get().isFinishing());
    }

    @Test
    public void couponIsRefusedWithoutLoginOrOnceExpired() throws Exception {
        CommodityInfoActivity guest = detail("1026");
        guest.findViewById(R.id.goods_add_quan).performClick();
        // No settle before this read: without a sign-in the refusal toast and the LoginActivity
        // start happen within the click itself.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The goods id is saved in the application's appInfo under id, which is how the app can
        // get back to this goods after login.
        assertEquals("1026", ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.get("id"));

        int userid = signIn("13800000003");
        // Authorised first, so the refusal on goods 1030 comes from the coupon's expiry alone.
        authoriseTaobao(backend, userid);
        CommodityInfoActivity expired = detail("1030");
        expired.findViewById(R.id.goods_add_quan).performClick();
        settle();
        assertEquals("优惠券已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shopListsItsGoodsAndSortsThemByPrice() throws Exception {
        signIn("13800000004");
        CommodityInfoActivity detail = detail("1026");
        detail.findViewById(R.id.goods_in_to_goods).performClick();
        Intent intent = next();
        assertEquals(GoodsStoreListActivity.class.getName(), intent.getComponent().getClassName());
        GoodsStoreListActivity shop = Robolectric.buildActivity(GoodsStoreListActivity.class, intent).setup().get();
        settle();
        assertEquals("棉棉家居旗舰店", text(shop, R.id.shop_name));
        // The shop's goods arrive in the server's order; the two price taps that follow give two
        // orders, each the exact reverse of the other.
        assertEquals("[1026, 1027, 1030, 1031]", ids(shop));

        shop.findViewById(R.id.list_price).performClick();
        settle();
        assertEquals("[1030, 1026, 1031, 1027]", ids(shop));
        shop.findViewById(R.id.list_price).performClick();
        settle();
        assertEquals("[1027, 1031, 1026, 1030]", ids(shop));
    }

    /**
     * Each adapter item is cast to the shop list bean, so an adapter holding another type throws
     * here; the result uses List.toString, as in [1026, 1027].
     */
    private static String ids(GoodsStoreListActivity shop) {
        ListAdapter list = ((AbsListView) shop.findViewById(R.id.home_list_view)).getAdapter();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            ids.add(((GoodsStoreListBean.DataBeanX.GetStoreListBean.DataBean) list.getItem(i)).getId());
        }
        return ids.toString();
    }

    @Test
    public void aRecommendedGoodsOpenedFromAFavouriteIsFavouritedOnItsOwnState() throws Exception {
        int userid = signIn("13800000006");
        CommodityInfoActivity detail = detail("1011");
        detail.findViewById(R.id.goods_collection_linear).performClick();
        settle();
        AbsListView recommended = detail.findViewById(R.id.recommend_grid_view);
        // The first recommended goods' id is read before the tap so the backend can be checked for
        // it afterwards.
        int other = ((HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean) recommended.getAdapter().getItem(0)).getId();
        // The tap is made on the detail's own grid; the favourite click after it applies to the
        // goods now shown.
        recommended.performItemClick(null, 0, 0);
        settle();
        detail.findViewById(R.id.goods_collection_linear).performClick();
        settle();
        for (String id : new String[]{"1011", other + ""}) {
            // The id is the assertion message, so a failure names which goods is not favourited.
            assertEquals(id, "true", backend.call("collect_check", userid,
                    JsonParser.parseString("{\"type\":\"1\",\"infoid\":\"" + id + "\"}").getAsJsonObject()).getAsString());
        }
    }

    @Test
    public void shareOpensThePosterAndCopyPutsTheTaobaoPasswordOnTheClipboard() throws Exception {
        int userid = signIn("13800000005");
        authoriseTaobao(backend, userid);
        // Both storage permissions are granted before the share tap, so no permission prompt comes
        // into this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        CommodityInfoActivity detail = detail("1026");
        detail.findViewById(R.id.goods_share).performClick();
        settle();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent under EXTRA_INTENT, and its text is the poster
        // URL built from the goods id and the userid.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://img.shop.example/img/share_1026_" + userid + ".png", send.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.commodity_fz).performClick();
        settle();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        String password = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The pattern wants the goods title in 【】 then one token of digits and capital letters
        // between two ￥ signs; the clip text is the assertion message.
        assertTrue(password, password.matches("【纯棉短袖T恤 夏季宽松】￥[0-9A-Z]+￥"));
    }

    @Test
    public void anEmptyMemberReplyLeavesTheDetailOpen() throws Exception {
        signIn("13800000007");
        // The member request's reply arrives with an empty body.
        intercept(chain -> {
            Buffer sent = new Buffer();
            // The request body is copied into a buffer so it can be searched; readUtf8 below
            // consumes that copy.
            chain.request().body().writeTo(sent);
            // The request still reaches the backend in every case, so only the reply of the member
            // request is changed.
            okhttp3.Response reply = chain.proceed(chain.request());
            if (!sent.readUtf8().contains("member_info")) {
                return reply;
            }
            // The real reply is closed before a copy with an empty, untyped body replaces it.
            reply.close();
            return reply.newBuilder().body(ResponseBody.create(null, "")).build();
        });
        CommodityInfoActivity detail = detail("1026");
        // The goods title still renders, so the detail has loaded despite the empty member reply.
        assertEquals("纯棉短袖T恤 夏季宽松", text(detail, R.id.goods_title).trim());
    }
}
