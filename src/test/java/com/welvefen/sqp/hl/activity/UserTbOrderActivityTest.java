/*
 * Robolectric tests of rebate orders. openOrders writes the app-wide appInfo before building
 * UserTbOrderActivity, whose tab fragments are reached through fragmentList. The first test claims
 * orders through FindOrderActivity. It then checks the all and 待结算 tabs after a refresh, and
 * SearchOrderActivity's matching. The second test claims orders directly in the backend, then
 * applies a free card to the paid order, settles the other early, and opens a goods page.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.fragment.UserTbOrderListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoneySteps;

/** Rebate orders by status, finding and searching orders, early settlement and free cards. */
public class UserTbOrderActivityTest extends AppTestBase {

    /**
     * appInfo must be filled before setup, because the activity is built afterwards. The tab
     * argument is stored under "type" and is_js under "1".
     */
    private UserTbOrderActivity openOrders(int tab) throws Exception {
        // As the profile's order row and HomeActivity's config leave them.
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.appInfo.put("type", tab);
        app.appInfo.put("is_js", "1");
        UserTbOrderActivity orders = Robolectric.buildActivity(UserTbOrderActivity.class).setup().get();
        settle();
        return orders;
    }

    /**
     * Casts the fragment at the given index to UserTbOrderListFragment and finds its order grid.
     * The fragment's view must already exist, which is why the pager is moved to tab 2 before that
     * tab's grid is read.
     */
    private static GridView grid(UserTbOrderActivity orders, int tab) {
        return ((UserTbOrderListFragment) orders.fragmentList.get(tab)).getView().findViewById(R.id.order_listView);
    }

    /**
     * Builds a new row view from the adapter with no recycled view. The tests fetch rows again
     * after each action so they see the changed data.
     */
    private static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Types the order number, presses confirm, and waits for the reply.
     */
    private void find(FindOrderActivity find, String sn) throws Exception {
        ((EditText) find.findViewById(R.id.find_order_edit)).setText(sn);
        find.findViewById(R.id.find_order_qr).performClick();
        settle();
    }

    @Test
    public void findOrdersThenListThemByStatusAndSearch() throws Exception {
        signIn("13800000001");
        UserTbOrderActivity orders = openOrders(0);
        assertEquals(0, grid(orders, 0).getCount());

        orders.findViewById(R.id.head_right).performClick();
        Intent next = shadowOf(orders).getNextStartedActivity();
        FindOrderActivity find = Robolectric.buildActivity(FindOrderActivity.class, next).setup().get();
        find(find, "123456789");
        // An unknown number toasts that no order was found.
        assertEquals("未查询到该订单，请核对订单号", ShadowToast.getTextOfLatestToast());
        // Each of the three numbers is claimed, and after each success the input field is cleared.
        for (String sn : new String[]{"284756193027461853", "284756193027461854", "284756193027461856"}) {
            find(find, sn);
            assertEquals("找回订单成功，您可继续找回订单，或返回查看。", ShadowToast.getTextOfLatestToast());
            assertEquals("", ((EditText) find.findViewById(R.id.find_order_edit)).getText().toString());
        }
        // Claiming an already claimed number toasts that it is in the user's orders.
        find(find, "284756193027461853");
        assertEquals("该订单已在您的订单中", ShadowToast.getTextOfLatestToast());

        // Refresh: all three, newest claim first; the 待结算 tab only the one waiting for settlement.
        orders.findViewById(R.id.tb_order_ljsx).performClick();
        settle();
        GridView all = grid(orders, 0);
        // Three rows, newest claim first: the first number claimed, ending 853, is last at index 2
        // and shows 已付款.
        assertEquals(3, all.getCount());
        assertEquals("已失效", text(row(all, 0), R.id.tb_order_state));
        assertEquals("待结算", text(row(all, 1), R.id.tb_order_state));
        assertEquals("已付款", text(row(all, 2), R.id.tb_order_state));
        assertEquals("订单号： 284756193027461853", text(row(all, 2), R.id.tb_order_num));
        ((android.support.v4.view.ViewPager) orders.findViewById(R.id.vp_community)).setCurrentItem(2);
        settle();
        GridView waiting = grid(orders, 2);
        // The 待结算 tab holds only the one order waiting for settlement.
        assertEquals(1, waiting.getCount());
        assertEquals("无线蓝牙耳机 降噪运动款", text(row(waiting, 0), R.id.tb_order_name));

        orders.findViewById(R.id.head_search).performClick();
        SearchOrderActivity search = Robolectric.buildActivity(SearchOrderActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_order_edit)).setText("461856");
        // 461856 matches inside only the number ending 461856, so one order is found.
        search.findViewById(R.id.search_order_img).performClick();
        settle();
        GridView found = search.findViewById(R.id.home_list_view);
        assertEquals(1, found.getCount());
        ((EditText) search.findViewById(R.id.search_order_edit)).setText("000000");
        // 000000 matches no order number and toasts 未搜索到订单.
        search.findViewById(R.id.search_order_img).performClick();
        settle();
        assertEquals("未搜索到订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void useFreeCardSettleEarlyAndOpenTheGoods() throws Exception {
        int user = signIn("13800000002");
        // Claims two orders directly through retrieve_the_order, without using the find screen.
        // Newest first, row 0 is the one ending 854 and row 1 the one ending 853.
        backend.call("retrieve_the_order", user, JsonParser.parseString("{\"order_sn\":\"284756193027461853\"}").getAsJsonObject());
        backend.call("retrieve_the_order", user, JsonParser.parseString("{\"order_sn\":\"284756193027461854\"}").getAsJsonObject());
        // One card fits every order, and one fits only goods 588219999. For the paid order this
        // gives one usable and one unusable card.
        MoneySteps.giveCard(backend, user, "全场免单卡", "5.00", "all", "");
        MoneySteps.giveCard(backend, user, "指定商品免单卡", "10.00", "goods", "588219999");
        UserTbOrderActivity orders = openOrders(0);
        GridView all = grid(orders, 0);
        assertEquals(2, all.getCount());

        // The paid order (row 1) can take the card that fits every order, not the other one.
        View paid = row(all, 1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tb_order_need_play).getVisibility());
        paid.findViewById(R.id.tb_order_need_play).performClick();
        settle();
        View fragment = orders.fragmentList.get(0).getView();
        assertEquals("可用免单卡(1)", ((TextView) fragment.findViewById(R.id.order_list_can)).getText().toString());
        assertEquals("不可用免单卡(1)", ((TextView) fragment.findViewById(R.id.order_list_can_no)).getText().toString());
        // Confirming with the usable card toasts 免单成功. The row, built again, shows
        // tb_order_need_content and hides tb_order_need_play.
        fragment.findViewById(R.id.order_list_qd).performClick();
        settle();
        assertEquals("免单成功", ShadowToast.getTextOfLatestToast());
        paid = row(grid(orders, 0), 1);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.tb_order_need_content).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.tb_order_need_play).getVisibility());

        // Early settlement of the order waiting for settlement (row 0) credits its commission.
        row(grid(orders, 0), 0).findViewById(R.id.tb_order_need_show).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive button confirms early settlement. The row then reads 已结算, and the
        // backend's money balance is 15.80.
        settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已结算", text(row(grid(orders, 0), 0), R.id.tb_order_state));
        assertEquals("15.80", backend.call("moneybag_info", user, new JsonObject()).getAsJsonObject().get("money").getAsString());

        // Tapping an order opens its goods.
        row(grid(orders, 0), 1).findViewById(R.id.tb_order_linear).performClick();
        settle();
        // The tap starts CommodityInfoActivity for goods 588210001 and records an order2couponid
        // call in the backend log.
        Intent goods = shadowOf(orders).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("588210001", goods.getStringExtra("id"));
        assertTrue(backend.calls().contains("order2couponid"));
    }
}
