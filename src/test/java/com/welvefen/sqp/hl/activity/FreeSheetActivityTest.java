package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.MoneySteps;

/**
 * The zero-price purchase page (rules from yuanpurchasefor0, then the order-number page) and
 * the free-order card page's "使用说明" (rules from info). Both are started by the profile entries
 * "免单" and "我的卡" with no extras. The zero-price goods grid (product_classify_list, data_type
 * yuanpurchasefor0) opens a goods; the card list (list, layer free_single_card_send) leads to where a card is used.
 */
public class FreeSheetActivityTest extends AppTestBase {

    @Test
    public void zeroPricePageShowsItsRulesAndOpensTheOrderNumberPage() throws Exception {
        int user = signIn("13800000025");
        // The rules and the goods grid come from server calls, so settle() runs before anything on
        // the page is read.
        FreeSheetActivity page = Robolectric.buildActivity(FreeSheetActivity.class).setup().get();
        settle();
        assertEquals("0元购", ((TextView) page.findViewById(R.id.head_title)).getText().toString());
        String rules = shadowOf((WebView) page.findViewById(R.id.free_sheet_content_webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(rules, rules.contains("新用户首单在指定商品中任选一件"));
        // The rules render in the WebView, so the plain-text view stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.free_sheet_content_text).getVisibility());

        // The zero-price goods, each fully subsidised; a tap opens the goods.
        AbsListView grid = page.findViewById(R.id.free_sheet_list_view);
        assertEquals(3, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("冷萃咖啡液 12杯", ((TextView) row.findViewById(R.id.free_sheet_name)).getText().toString());
        // The subsidy equals the goods' price, ¥44.90, which is also the amount returned after
        // settlement below.
        assertEquals("补贴 ¥44.90", ((TextView) row.findViewById(R.id.free_sheet_price_bt)).getText().toString());
        // The view is row 0 but the position is 2, and the intent carries id "1027", the goods at
        // position 2: the click is resolved by position, not by the view passed.
        grid.performItemClick(row, 2, 2);
        Intent goods = shadowOf(page).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1027", goods.getStringExtra("id"));

        // The bottom button leads on to the order-number page, which is built from the captured
        // intent.
        page.findViewById(R.id.free_sheet_button).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        FreeSheetAddNumberActivity number = Robolectric.buildActivity(FreeSheetAddNumberActivity.class, next).setup().get();
        assertEquals("填写订单编号", ((TextView) number.findViewById(R.id.head_title)).getText().toString());

        // The user's first order, of a zero-price goods, is free: marked so in the orders, its paid price being returned.
        backend.call("retrieve_the_order", user, JsonParser.parseString("{\"order_sn\":\"TB20240007\"}").getAsJsonObject());
        ((MyApplication) RuntimeEnvironment.getApplication()).appInfo.put("type", 0);
        UserTbOrderActivity orders = Robolectric.buildActivity(UserTbOrderActivity.class).setup().get();
        settle();
        // The first fragment of the order page holds the order just retrieved.
        AbsListView list = orders.fragmentList.get(0).getView().findViewById(R.id.order_listView);
        TextView free = list.getAdapter().getView(0, null, list).findViewById(R.id.tb_order_free_price);
        assertEquals(View.VISIBLE, free.getVisibility());
        assertEquals("0元购 结算后返还实付 ¥44.90", free.getText().toString());
        UserTheWalletActivity wallet = Robolectric.buildActivity(UserTheWalletActivity.class).setup().get();
        settle();
        // The wallet shows the same 44.90 that the order row promises to return.
        assertEquals("44.90", ((TextView) wallet.findViewById(R.id.payment_number_no)).getText().toString());
    }

    @Test
    public void cardPageListsCardsThatLeadToTheirUseAndExplainsThem() throws Exception {
        int user = signIn("13800000026");
        // A one-shop card names its shop, 501. A card for all goods names none.
        MoneySteps.giveCard(backend, user, "店铺免单卡", "8.00", "one_store", "501");
        MoneySteps.giveCard(backend, user, "全场免单卡", "5.00", "all", "");
        MyCardActivity cards = Robolectric.buildActivity(MyCardActivity.class).setup().get();
        settle();
        // A shop's card opens that shop's goods; a card for any goods opens the rebate orders to use it on.
        AbsListView list = cards.findViewById(R.id.my_card_list_view);
        assertEquals(2, list.getAdapter().getCount());
        // A null view is enough here, because where the card leads depends only on its position.
        list.performItemClick(null, 0, 0);
        Intent shop = shadowOf(cards).getNextStartedActivity();
        assertEquals(GoodsStoreListActivity.class.getName(), shop.getComponent().getClassName());
        // The shop id is given as the string "501" but is read back as an int extra.
        assertEquals(501, shop.getIntExtra("store_id", 0));
        list.performItemClick(null, 1, 1);
        assertEquals(UserTbOrderActivity.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());

        assertEquals("使用说明", ((TextView) cards.findViewById(R.id.head_right)).getText().toString());
        cards.findViewById(R.id.head_right).performClick();
        FreeSheetCartExplainActivity explain = Robolectric.buildActivity(FreeSheetCartExplainActivity.class,
                shadowOf(cards).getNextStartedActivity()).setup().get();
        settle();
        String page = shadowOf((WebView) explain.findViewById(R.id.free_sheet_cart_explain)).getLastLoadDataWithBaseURL().data;
        // The five sections in order: how to get, use, amount, when paid, questions.
        String[] parts = {"如何获得", "如何使用", "免单金额", "到账时间", "常见问题"};
        // Each heading must appear before the next. For i = 4, index of "常见问题" > index of "到账时间"
        // >= 0, so the last heading must be present too.
        for (int i = 1; i < parts.length; i++) {
            assertTrue(page, page.indexOf(parts[i - 1]) >= 0 && page.indexOf(parts[i - 1]) < page.indexOf(parts[i]));
        }
    }
}
