/*
 * Starts HomeActivity, lets its start-up timers and requests run, taps the brand entry on the home
 * fragment, and builds BrandFlashActivity from the Intent that tap started. It then checks the
 * hot-goods list and the brand cards against the backend's data, including which goods each tap
 * opens. The second test uses answer to empty the first brand's goods list in the server reply,
 * and checks that only that brand's card disappears and the others keep their goods.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home "品牌闪购" entry opens the brand flash sale: hot flash goods and one card per brand, each opening its goods. */
public class BrandFlashActivityTest extends AppTestBase {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void brandEntryShowsHotGoodsAndBrandCardsThatOpenTheGoods() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 31 steps of 100 ms, each settling requests, let HomeActivity's delayed start-up messages
        // run.
        advance(3100);
        // The home tab is the fragment in homeFrameLayout, and its view holds the doing_brand
        // entry.
        View tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
        tab.findViewById(R.id.doing_brand).performClick();
        // Under Robolectric the click only records the Intent, so the sale screen is built from it
        // next.
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(BrandFlashActivity.class.getName(), open.getComponent().getClassName());

        BrandFlashActivity sale = Robolectric.buildActivity(BrandFlashActivity.class, open).setup().get();
        settle();
        assertEquals("品牌闪购", text(sale.getWindow().getDecorView(), R.id.head_title));
        // The six flash-sale goods, best sellers first; a tap opens the goods.
        RecyclerView hot = sale.findViewById(R.id.brandflash_mune);
        // One row for each of the six flash-sale goods in the backend's data.
        assertEquals(6, hot.getAdapter().getItemCount());
        assertEquals("每日坚果 30袋装", text(hot.getChildAt(0), R.id.item_brandflash_item_title));
        hot.getChildAt(0).performClick();
        // A tap on the first hot item starts a screen whose "id" extra is that goods' id, 1009.
        assertEquals("1009", shadowOf(sale).getNextStartedActivity().getStringExtra("id"));

        // One card per brand with its goods; the second goods of the second brand opens that goods.
        RecyclerView brands = sale.findViewById(R.id.brandflash_item_listview);
        assertEquals(3, brands.getAdapter().getItemCount());
        // Each brand card holds its goods in the item_brandflash_goods group; child 1 is that
        // brand's second goods.
        View slot = ((android.view.ViewGroup) brands.getChildAt(1).findViewById(R.id.item_brandflash_goods)).getChildAt(1);
        assertEquals("手撕面包 整箱", text(slot, R.id.item_brandflash_item_title));
        slot.performClick();
        Intent goods = shadowOf(sale).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1011", goods.getStringExtra("id"));
    }

    @Test
    public void aBrandWithoutGoodsLeavesTheOtherBrandCards() throws Exception {
        // The server sends the first brand with an empty goods list.
        answer("brand_flash_buying", reply -> {
            JsonObject brands = reply.getAsJsonObject("data").getAsJsonObject("brand_flash_buying");
            // Guards against a reply that carries no brand list.
            if (brands.has("data")) {
                brands.getAsJsonArray("data").get(0).getAsJsonObject().add("list_data", new JsonArray());
            }
            return reply;
        });
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        advance(3100);
        View tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
        tab.findViewById(R.id.doing_brand).performClick();
        BrandFlashActivity sale = Robolectric.buildActivity(BrandFlashActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();

        RecyclerView brands = sale.findViewById(R.id.brandflash_item_listview);
        // Of the three brands, the emptied one is dropped, leaving two.
        assertEquals(2, brands.getAdapter().getItemCount());
        // The former second brand now sits at position 0, and its second goods is unchanged.
        View slot = ((android.view.ViewGroup) brands.getChildAt(0).findViewById(R.id.item_brandflash_goods)).getChildAt(1);
        assertEquals("手撕面包 整箱", text(slot, R.id.item_brandflash_item_title));
    }
}
