/*
 * Takes one coupon for the T-shirt, opens CountdownActivity and checks its tabs and the list on
 * the first page. The tabs are one per time slot, each with a custom view holding a time and a
 * status, and the status depends on the current clock. The pager's current fragment holds the
 * list, whose adapter rows are built directly to read the sold count of the T-shirt.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The timed sale (限时抢购 in the home "doing" module): one tab per time slot, each with its goods. */
public class CountdownActivityTest extends AppTestBase {

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void slotsShowTheirFlashGoods() throws Exception {
        // One coupon of the T-shirt (12800 sold) taken before the sale is opened.
        backend.call("get_coupon", signIn("13800000026"), JsonParser.parseString("{\"coupon_id\":1003}").getAsJsonObject());
        CountdownActivity sale = Robolectric.buildActivity(CountdownActivity.class).setup().get();
        settle();
        TabLayout tabs = sale.findViewById(R.id.tb_home);
        // Eight slots, the first at 08:00.
        assertEquals(8, tabs.getTabCount());
        assertEquals("08:00", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_time)).getText().toString());
        String status = ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_item_name)).getText().toString();
        // The status of the first slot varies with the clock when the test runs, so any one of the
        // three texts passes.
        assertTrue(status, status.equals("未开抢") || status.equals("抢购中") || status.equals("已开抢"));

        ViewPager pager = sale.findViewById(R.id.vp_home);
        // The list is taken from the fragment of the page shown first, which must already have its
        // view.
        ListView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView()
                .findViewById(R.id.buy_time_list_view);
        assertEquals(6, list.getAdapter().getCount());
        String bought = null;
        for (int i = 0; i < 6; i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            // Only the row whose title matches is kept; if none matches, bought stays null and the
            // assertion below fails.
            bought = text(row, R.id.recommend_item_title).equals("纯棉短袖T恤 男女同款") ? text(row, R.id.recommend_item_buyNumber) : bought;
        }
        // 12800 sold before the test plus the one coupon taken above gives 12801.
        assertEquals("已抢 12801", bought);
    }
}
