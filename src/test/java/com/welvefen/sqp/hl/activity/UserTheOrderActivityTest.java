/*
 * Drives the own-store order screen against the in-process backend. Each test first signs in with
 * a saved address, then places orders through backend calls. It opens UserTheOrderActivity on a
 * chosen tab and clicks buttons on row views taken straight from that tab's list adapter. Results
 * are checked in three places: the latest toast or dialog, the order re-read from self_order_list,
 * and the wallet and member counters. The fields userid and addressId are set by
 * signInWithAddress, so it must run before order or status.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Own-store orders from the profile's order row: pay again, close, confirm receipt, review. */
public class UserTheOrderActivityTest extends AppTestBase {

    /**
     * Set by signInWithAddress; every backend call in the tests runs as this user.
     */
    private int userid;
    /**
     * Address id returned by address_add; order puts it in each order it places.
     */
    private int addressId;

    /**
     * Places a one-line order with quantity 1 and empty props; the backend answers with the new
     * order id as a string, which is parsed to an int.
     */
    private int order(int goodsId) {
        JsonObject p = JsonParser.parseString("{\"address_id\":" + addressId + ",\"goods\":[{\"goods_id\":" + goodsId
                + ",\"goods_num\":1,\"props\":{}}]}").getAsJsonObject();
        return Integer.parseInt(backend.call("self_do_order", userid, p).getAsString());
    }

    /**
     * Payload that names just one order, as the payment and shipping calls take it.
     */
    private JsonObject byId(int orderId) {
        JsonObject p = new JsonObject();
        p.addProperty("order_id", orderId);
        return p;
    }

    /**
     * Scans the user's whole order list for the id and throws AssertionError when it is absent, so
     * a lost order fails the test instead of returning null.
     */
    private JsonObject status(int orderId) {
        JsonArray all = backend.call("self_order_list", userid, new JsonObject()).getAsJsonArray();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getAsJsonObject().get("id").getAsInt() == orderId) {
                return all.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * The same phone number serves as the login and as the address's mobile; address_add replies
     * with the new address id.
     */
    private void signInWithAddress() {
        userid = signIn("13800000018");
        addressId = backend.call("address_add", userid, JsonParser.parseString("{\"name\":\"张三\",\"mobile\":\"13800000018\","
                + "\"province\":310000,\"city\":310100,\"county\":310104,\"address_info\":\"漕溪路2号\"}").getAsJsonObject()).getAsInt();
    }

    /** The order screen opened on tab type, as the profile rows open it; returns that tab's list. */
    private AdapterView<?> tab(int type) throws InterruptedException {
        ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.put("type", type);
        // The "type" put just before this is what selects the tab the screen opens on, which the
        // pager check below confirms.
        UserTheOrderActivity screen = Robolectric.buildActivity(UserTheOrderActivity.class, new Intent()).setup().get();
        // Lets the list request answer before the adapter is read.
        settle();
        ViewPager pager = screen.findViewById(R.id.vp_community);
        assertEquals(type, pager.getCurrentItem());
        Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(type);
        return shown.getView().findViewById(R.id.order_listView);
    }

    /**
     * Builds a fresh row view with no recycled view, so the button reflects the adapter's current
     * data for that row.
     */
    private Button button(AdapterView<?> list, int row, int id) {
        return list.getAdapter().getView(row, null, list).findViewById(id);
    }

    /**
     * Presses the positive button of the most recent dialog, then settles so the request that the
     * confirmation sends has answered before any assertion.
     */
    private void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void closeOneUnpaidOrderAndPayTheOtherAgain() throws Exception {
        signInWithAddress();
        int tissue = order(503);
        // Placed after the tissue order, and the later order is row 0 in the unpaid list, as the
        // closed-status check on the cup shows.
        int cup = order(502);
        AdapterView<?> unpaid = tab(1);
        assertEquals(2, unpaid.getAdapter().getCount());

        Button close = button(unpaid, 0, R.id.order_goods_share);
        assertEquals("关闭订单", close.getText().toString());
        close.performClick();
        confirm();
        assertEquals("订单已关闭", ShadowToast.getTextOfLatestToast());
        // Status 0 is what a closed order reads.
        assertEquals(0, status(cup).get("status").getAsInt());
        assertEquals(1, unpaid.getAdapter().getCount());

        // 50.00 covers the 45.50 order, leaving the 4.50 asserted after payment.
        backend.setMoney(userid, "50.00");
        // With the cup closed, the tissue order is the only row left, at position 0.
        Button pay = button(unpaid, 0, R.id.order_goods_buy);
        assertEquals("去付款", pay.getText().toString());
        pay.performClick();
        Intent toPay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The payment screen receives the order id as a string extra.
        assertEquals(String.valueOf(tissue), toPay.getStringExtra("order_id"));
        GoodsOrderAgainPaymentActivity again = Robolectric.buildActivity(GoodsOrderAgainPaymentActivity.class, toPay).setup().get();
        settle();
        // The pay button raises a confirmation dialog, which confirm() accepts after the settle.
        again.findViewById(R.id.goods_order_goods_payment).performClick();
        settle();
        confirm();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        // Status 2 follows a successful payment.
        assertEquals(2, status(tissue).get("status").getAsInt());
        assertEquals("4.50", backend.money(userid));
        // Entry 0 of the money detail list is the newest, here the payment of 45.50.
        JsonObject paid = backend.call("money_detail_list", userid, new JsonObject()).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("-45.50", paid.get("num").getAsString());
        JsonObject member = backend.call("member_info", userid, new JsonObject()).getAsJsonObject();
        // One order closed and one paid leaves nothing to pay and one order awaiting delivery.
        assertEquals(0, member.get("self_mall_wait_pay").getAsInt());
        assertEquals(1, member.get("self_mall_wait_delivery").getAsInt());
    }

    @Test
    public void confirmReceiptThenReviewOnlyOnce() throws Exception {
        signInWithAddress();
        int shirt = order(501);
        // Exactly the shirt's price, so the balance payment goes through.
        backend.setMoney(userid, "39.90");
        backend.call("goods_balance_payment", userid, byId(shirt));
        // Shipping is requested with user 0 rather than the buyer.
        backend.call("ship_order", 0, byId(shirt));

        // Tab 3 lists shipped orders, where the row's buy button confirms receipt.
        AdapterView<?> shipped = tab(3);
        Button receive = button(shipped, 0, R.id.order_goods_buy);
        assertEquals("确认收货", receive.getText().toString());
        receive.performClick();
        confirm();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Status 4 follows a confirmed receipt; tab 4 lists such orders.
        assertEquals(4, status(shirt).get("status").getAsInt());

        AdapterView<?> received = tab(4);
        Button review = button(received, 0, R.id.order_goods_share);
        assertEquals("晒单评价", review.getText().toString());
        review.performClick();
        Intent toReview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The review screen is built from the intent the review button started.
        GoodsOrderAssessActivity assess = Robolectric.buildActivity(GoodsOrderAssessActivity.class, toReview).setup().get();
        ((EditText) assess.findViewById(R.id.goods_order_assess_add_text)).setText("质量很好，穿着舒服");
        assess.findViewById(R.id.goods_order_assess_img_1_5).performClick();
        // The second rating row's fourth image is what yields the deliver_rank of 4 checked below.
        assess.findViewById(R.id.goods_order_assess_img_2_4).performClick();
        assess.findViewById(R.id.goods_order_assess_img_3_5).performClick();
        // The header's right button submits the review.
        assess.findViewById(R.id.head_right).performClick();
        settle();
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UserTheOrderActivity.class.getName(), shadowOf(assess).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, status(shirt).getAsJsonObject("review").get("deliver_rank").getAsInt());

        // Reviewed: the row says so and the server refuses a second review.
        Button again = button(tab(4), 0, R.id.order_goods_share);
        // A freshly opened tab 4 shows the reviewed label on the same row.
        assertEquals("已评价", again.getText().toString());
        again.performClick();
        assertEquals("不可重复评价", ShadowToast.getTextOfLatestToast());
        // Calls score_order directly so the refusal is checked on the server side too;
        // Backend.Fail carries the server's message.
        try {
            JsonObject p = JsonParser.parseString("{\"order_id\":\"" + shirt + "\",\"content\":\"再评一次\",\"goods_rank\":5,"
                    + "\"deliver_rank\":5,\"service_rank\":5}").getAsJsonObject();
            backend.call("score_order", userid, p);
            fail("second review accepted");
        } catch (Backend.Fail refused) {
            assertEquals("不可重复评价", refused.getMessage());
        }
    }
}
