/*
 * Runs the own store against the test backend through its screens: goods detail, spec panel,
 * single-buy order screen, cart and cart checkout, with payment from the balance, Alipay or
 * WeChat. Each test signs in with its own phone number through shopper, which also files a default
 * address. Each test then checks what the backend stored, such as the balance, order status,
 * chosen spec and cart. The single-buy order screen is also driven from MyApplication.appInfo with
 * an empty Intent. An address picked in the chooser is seen on the order screen after a pause and
 * resume.
 */
package com.welvefen.sqp.hl.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.AddFragmentActivity;
import com.welvefen.sqp.hl.activity.CarActivity;
import com.welvefen.sqp.hl.activity.GoodsOrderActivity;
import com.welvefen.sqp.hl.activity.GoodsOrderActivityS;
import com.welvefen.sqp.hl.activity.HomeActivity;
import com.welvefen.sqp.hl.activity.MyCommodityInfoActivity;
import com.welvefen.sqp.hl.activity.SelectAddressActivity;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The own store from the home "self_shop" entry: goods, spec, buy or cart, checkout and payment. */
public class ShopFragmentTest extends AppTestBase {

    /**
     * Signs in, then adds the 北京 address with is_default 1, which is why a fresh order screen
     * shows "收货地址：北京市北京市朝阳区建国路1号". Returns the user id from signIn.
     */
    private int shopper(String phone) {
        int userid = signIn(phone);
        backend.call("address_add", userid, JsonParser.parseString("{\"name\":\"张三\",\"mobile\":\"" + phone
                + "\",\"province\":110000,\"city\":110100,\"county\":110105,\"address_info\":\"建国路1号\",\"is_default\":1}").getAsJsonObject());
        return userid;
    }

    /**
     * Fails the test unless self_order_list holds exactly one order, then returns that order.
     */
    private JsonObject onlyOrder(int userid) {
        JsonArray orders = backend.call("self_order_list", userid, new JsonObject()).getAsJsonArray();
        assertEquals(1, orders.size());
        return orders.get(0).getAsJsonObject();
    }

    /**
     * Clicks the positive button of the most recent dialog, which must be an AlertDialog or the
     * cast fails.
     */
    private void confirmDialog() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void buyAGoodsInAnotherSpecAndPayFromTheBalance() throws Exception {
        int userid = shopper("13800000013");
        backend.setMoney(userid, "100.00");
        // A second address, not marked default, so the order screen starts on the 北京 one and 李四
        // reaches the order only after it is picked.
        backend.call("address_add", userid, JsonParser.parseString("{\"name\":\"李四\",\"mobile\":\"13800000000\","
                + "\"province\":440000,\"city\":440300,\"county\":440305,\"address_info\":\"科技园3栋\"}").getAsJsonObject());
        // The home menu's "自营商城" entry opens the own store.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        advance(3100);
        // The eleventh attached child of the menu, checked to be 自营商城. A change in menu order, or
        // fewer than 11 laid-out items, breaks this lookup.
        View entry = ((RecyclerView) home.findViewById(R.id.home_menuListView)).getChildAt(10);
        assertEquals("自营商城", ((TextView) entry.findViewById(R.id.menu_item_name)).getText().toString());
        entry.findViewById(R.id.menu_item_lin).performClick();
        AddFragmentActivity shop = Robolectric.buildActivity(AddFragmentActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        AdapterView<?> goods = shop.findViewById(R.id.shop_listView);
        assertEquals(3, goods.getAdapter().getCount());
        // A null view is passed, so the store list's item listener must work from the position
        // alone; item 0 carries goods "501".
        goods.performItemClick(null, 0, 0);
        Intent toGoods = shadowOf(shop).getNextStartedActivity();
        assertEquals("501", toGoods.getStringExtra("goods"));

        MyCommodityInfoActivity info = Robolectric.buildActivity(MyCommodityInfoActivity.class, toGoods).setup().get();
        settle();
        assertEquals("纯棉圆领短袖T恤", text(info, R.id.goods_title));
        info.findViewById(R.id.goods_collection).performClick();
        settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // collect_check with type "2" and infoid "501" confirms the tap stored the favourite on
        // the backend, not only that a toast appeared.
        assertEquals("true", backend.call("collect_check", userid,
                JsonParser.parseString("{\"type\":\"2\",\"infoid\":\"501\"}").getAsJsonObject()).getAsString());
        // Own-store favourites are listed under type 2 (我的收藏 itself only asks for type 1, the rebate goods).
        assertEquals("纯棉圆领短袖T恤", backend.call("collect_list", userid, JsonParser.parseString("{\"type\":\"2\"}")
                .getAsJsonObject()).getAsJsonArray().get(0).getAsJsonObject().get("title").getAsString());
        // Opens the spec panel; the spec picked next at position 1 is the one later shown as "L
        // 黑色" and stored as prop_size L and prop_info 黑色.
        info.findViewById(R.id.shop_size_click).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.goods_size_linear).getVisibility());
        ((AdapterView<?>) info.findViewById(R.id.goods_size_grid)).performItemClick(null, 1, 1);
        info.findViewById(R.id.goods_size_buy).performClick();
        Intent toOrder = shadowOf(info).getNextStartedActivity();
        assertEquals(GoodsOrderActivity.class.getName(), toOrder.getComponent().getClassName());

        // The controller is kept so the order screen can be paused and resumed after the address
        // pick.
        ActivityController<GoodsOrderActivity> orderScreen = Robolectric.buildActivity(GoodsOrderActivity.class, toOrder).setup();
        GoodsOrderActivity order = orderScreen.get();
        settle();
        assertEquals("收货地址：北京市北京市朝阳区建国路1号", text(order, R.id.goods_order_address));
        // Deliver to the other address instead: picked in the address list.
        order.findViewById(R.id.goods_order_address).performClick();
        SelectAddressActivity pick = Robolectric.buildActivity(SelectAddressActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        settle();
        ((AdapterView<?>) pick.findViewById(R.id.address_list_view)).performItemClick(null, 1, 1);
        // Picking a row finishes the chooser at once; the order screen shows the new address only
        // after pause().resume().
        assertTrue(pick.isFinishing());
        orderScreen.pause().resume();
        settle();
        assertEquals("收货地址：广东省深圳市南山区科技园3栋", text(order, R.id.goods_order_address));
        assertEquals("L 黑色", text(order, R.id.goods_order_goods_size));
        // One plus makes the count 2, so the total "¥ 79.8" is 2 × 39.9.
        order.findViewById(R.id.goods_order_goods_num_add).performClick();
        assertEquals("¥ 79.8", text(order, R.id.goods_order_goods_all_price));
        // Paying from the balance asks for confirmation first. 100.00 − 79.80 leaves "20.20", and
        // the order is stored with status 2, the 李四 address and the chosen spec.
        order.findViewById(R.id.goods_order_goods_payment).performClick();
        settle();
        confirmDialog();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("20.20", backend.money(userid));
        JsonObject paid = onlyOrder(userid);
        assertEquals(2, paid.get("status").getAsInt());
        JsonObject props = paid.getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonObject("props");
        assertEquals("L", props.get("prop_size").getAsString());
        assertEquals("黑色", props.get("prop_info").getAsString());
        assertEquals("李四", paid.getAsJsonObject("address").get("name").getAsString());

        // Only after 2100 ms have been advanced is HomeActivity the next started activity.
        advance(2100);
        assertEquals(HomeActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fillTheCartUpToTheStockAndCheckOutWithAlipay() throws Exception {
        int userid = shopper("13800000014");
        // Opened straight from an Intent with goods "502", skipping the store list.
        MyCommodityInfoActivity info = Robolectric.buildActivity(MyCommodityInfoActivity.class,
                new Intent().putExtra("goods", "502")).setup().get();
        settle();
        info.findViewById(R.id.goods_add_car).performClick();
        settle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.goods_car).performClick();
        Intent toCart = shadowOf(info).getNextStartedActivity();
        assertEquals(CarActivity.class.getName(), toCart.getComponent().getClassName());

        CarActivity cart = Robolectric.buildActivity(CarActivity.class, toCart).setup().get();
        settle();
        ListView rows = cart.findViewById(R.id.car_list);
        assertEquals(1, rows.getAdapter().getCount());
        // Only 3 are in stock: the third plus is refused.
        for (int i = 0; i < 3; i++) {
            // Each round makes a fresh row, so its plus sees the current count: 1→2, 2→3, then the
            // third plus is refused with "库存不足" and the count stays 3.
            rows.getAdapter().getView(0, null, rows).findViewById(R.id.car_item_plus).performClick();
            settle();
        }
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("3", ((TextView) row.findViewById(R.id.car_item_num)).getText().toString());
        cart.findViewById(R.id.car_check_all).performClick();
        // With all rows checked, 3 × 59.0 gives "合计：¥ 177.0", the same total the checkout screen
        // then shows.
        assertEquals("合计：¥ 177.0", text(cart, R.id.car_all_price));
        cart.findViewById(R.id.car_settle).performClick();
        Intent toCheckout = shadowOf(cart).getNextStartedActivity();

        GoodsOrderActivityS checkout = Robolectric.buildActivity(GoodsOrderActivityS.class, toCheckout).setup().get();
        settle();
        assertEquals("¥ 177.0", text(checkout, R.id.goods_order_goods_all_price));
        checkout.findViewById(R.id.payment_zfb_relative).performClick();
        // The Alipay result is set before the pay tap, because the payment runs on its own thread
        // once the tap starts it.
        PayTask.setResultForTest("9000");
        checkout.findViewById(R.id.goods_order_goods_payment).performClick();
        settle();
        // Alipay answers on a thread of its own.
        String paid = "支付成功，正在返回，请等待...";
        // Polls up to 50 times at 20 ms, about one second in all, idling the main looper each time
        // so the toast posted back from the payment thread can run.
        for (int i = 0; i < 50 && !paid.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(paid, ShadowToast.getTextOfLatestToast());
        // A paid Alipay order holds pay_money "177.00", and the cart list is left empty.
        assertEquals("177.00", onlyOrder(userid).get("pay_money").getAsString());
        assertEquals(0, backend.call("get_cart_list", userid, new JsonObject()).getAsJsonArray().size());
        advance(3100);
        assertEquals(HomeActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void specTappedBeforeTheGoodsArriveOpensOnceTheyHave() throws Exception {
        shopper("13800000017");
        MyCommodityInfoActivity info;
        // A slow network: the backend answers only once the test lets go of it.
        synchronized (backend) {
            // While this thread holds the backend's monitor, the screen is built and the spec
            // tapped before the goods data can arrive; settle() runs only after the lock is
            // released.
            info = Robolectric.buildActivity(MyCommodityInfoActivity.class,
                    new Intent().putExtra("goods", "501")).setup().get();
            info.findViewById(R.id.shop_size_click).performClick();
        }
        settle();
        // A second tap after the data has come in opens the panel, which shows the early tap left
        // the screen usable.
        info.findViewById(R.id.shop_size_click).performClick();
        assertEquals(View.VISIBLE, info.findViewById(R.id.goods_size_linear).getVisibility());
    }

    @Test
    public void threeAtADecimalPriceCostTheirSumInCentsFromSpecToCheckout() throws Exception {
        shopper("13800000016");
        MyCommodityInfoActivity info = Robolectric.buildActivity(MyCommodityInfoActivity.class,
                new Intent().putExtra("goods", "501")).setup().get();
        settle();
        info.findViewById(R.id.shop_size_click).performClick();
        // Two pluses take the count from 1 to 3. 3 × 39.9 must show as exactly 119.7, with no
        // extra rounding digits; the detail label has no space after ¥ and one at the end.
        info.findViewById(R.id.goods_order_goods_num_add).performClick();
        info.findViewById(R.id.goods_order_goods_num_add).performClick();
        assertEquals("¥119.7 ", text(info, R.id.goods_size_price));
        info.findViewById(R.id.goods_add_car).performClick();
        settle();
        info.findViewById(R.id.goods_car).performClick();
        CarActivity cart = Robolectric.buildActivity(CarActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        settle();
        cart.findViewById(R.id.car_check_all).performClick();
        cart.findViewById(R.id.car_settle).performClick();
        GoodsOrderActivityS checkout = Robolectric.buildActivity(GoodsOrderActivityS.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        settle();
        AdapterView<?> lines = checkout.findViewById(R.id.goods_order_list_view);
        View line = lines.getAdapter().getView(0, null, lines);
        // The checkout line price and the order total both show "¥ 119.7" for the three pieces.
        assertEquals("¥ 119.7", ((TextView) line.findViewById(R.id.goods_order_goods_price)).getText().toString());
        assertEquals("¥ 119.7", text(checkout, R.id.goods_order_goods_all_price));
    }

    @Test
    public void paymentsThatDoNotGoThroughLeaveTheOrderUnpaid() throws Exception {
        int userid = shopper("13800000015");
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The order screen is built with an empty Intent, so the goods "503", the spec "24包 原木色"
        // and the count 1 come from these appInfo entries.
        app.appInfo.put("one", "0");
        app.appInfo.put("goods_id", "503");
        app.appInfo.put("size", "24包");
        app.appInfo.put("name", "原木色");
        app.appInfo.put("img", "https://img.shop.example/img/tissue.png");
        app.appInfo.put("num", "1");
        GoodsOrderActivity order = Robolectric.buildActivity(GoodsOrderActivity.class, new Intent()).setup().get();
        settle();

        // Balance 0.00: refused.
        order.findViewById(R.id.goods_order_goods_payment).performClick();
        settle();
        confirmDialog();
        // A new user starts at 0.00, so the confirmed balance payment is refused and the balance
        // stays "0.00".
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", backend.money(userid));
        // WeChat is not installed here: the request goes nowhere.
        order.findViewById(R.id.payment_wx_relative).performClick();
        // Choosing WeChat produces no new toast, so the latest one is still "余额不足". Each attempt
        // still left its own order, two in all, both at status 1.
        order.findViewById(R.id.goods_order_goods_payment).performClick();
        settle();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        JsonArray orders = backend.call("self_order_list", userid, new JsonObject()).getAsJsonArray();
        assertEquals(2, orders.size());
        for (int i = 0; i < orders.size(); i++) {
            assertEquals(1, orders.get(i).getAsJsonObject().get("status").getAsInt());
        }
        // After the failed payments nothing is started and the screen stays open, even after 3100
        // ms.
        advance(3100);
        assertNull(shadowOf(order).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }
}
