/*
 * Drives HomeActivity's life-coupon tab under Robolectric and reads every list through its adapter
 * instead of the screen. Each click is followed by taking the next started Intent and building
 * that activity from it. The Intent that opened the category list is kept and replayed later, so
 * the rebuilt list shows the view count that the detail screen added. Location has to be enabled
 * and granted before the link coupon is tapped.
 */
package com.welvefen.sqp.hl.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.HomeActivity;
import com.welvefen.sqp.hl.activity.LifeListActivity;
import com.welvefen.sqp.hl.activity.LifeQuanDetailsActivity;
import com.welvefen.sqp.hl.activity.UrlActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Life coupons tab → one category's coupons → a coupon code, or the partner's page. */
public class LifeQuanFragmentTest extends AppTestBase {

    /**
     * Creates every row fresh with getView(i, null, grid), so no layout pass is needed. It appends
     * the text of the TextView with the given id plus ';' for each row, so three categories give
     * "出行;外卖;话费;" and an empty adapter gives "".
     */
    private static String texts(AdapterView<?> grid, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            s.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(id)).getText()).append(';');
        }
        return s.toString();
    }

    /**
     * Passes a newly made row as the clicked view and uses the position as both position and id,
     * so a listener that reads the id gets the position rather than the adapter's getItemId.
     */
    private static void tap(AdapterView<?> grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    @Test
    public void categoryListsItsCouponsAndACouponShowsItsCode() throws Exception {
        // Written with commit() before HomeActivity is built, so these "data" entries already
        // exist when it is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        settle();
        // Tab 2 must be the life tab: after the click, the fragment in homeFrameLayout is expected
        // to hold life_grid_view and life_list_view.
        View tab = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
        AdapterView<?> categories = tab.findViewById(R.id.life_grid_view);
        assertEquals("出行;外卖;话费;", texts(categories, R.id.goods_grid_view_name));
        assertEquals("打车立减5元;共享单车月卡8折;外卖红包20减3;话费充值立减2元;",
                texts((AdapterView<?>) tab.findViewById(R.id.life_list_view), R.id.life_list_name));

        // 出行 lists its own coupons and those of its sub-category 打车.
        tap(categories, 0);
        // getNextStartedActivity removes the Intent it returns, so it is kept here to rebuild the
        // list after the detail visit.
        Intent open = shadowOf(home).getNextStartedActivity();
        LifeListActivity list = Robolectric.buildActivity(LifeListActivity.class, open).setup().get();
        settle();
        assertEquals("出行", ((TextView) list.findViewById(R.id.head_title)).getText().toString());
        AdapterView<?> coupons = list.findViewById(R.id.home_list_view);
        assertEquals("打车立减5元;共享单车月卡8折;", texts(coupons, R.id.life_list_name));
        assertEquals("浏览:12;浏览:5;", texts(coupons, R.id.life_list_show_number));

        // A code coupon opens its detail with the code; the view is counted.
        tap(coupons, 1);
        LifeQuanDetailsActivity detail = Robolectric.buildActivity(LifeQuanDetailsActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("共享单车月卡8折", ((TextView) detail.findViewById(R.id.life_details_title)).getText().toString());
        assertEquals("优惠券领取码\nBIKE-8Z-2030", ((TextView) detail.findViewById(R.id.life_quan_num)).getText().toString());
        // Rebuilt from the same Intent, the list reloads its counts: the second coupon went from 5
        // to 6 after its detail opened, and the first stays at 12.
        LifeListActivity again = Robolectric.buildActivity(LifeListActivity.class, open).setup().get();
        settle();
        assertEquals("浏览:12;浏览:6;", texts((AdapterView<?>) again.findViewById(R.id.home_list_view), R.id.life_list_show_number));

        // A link coupon opens the partner's page once location is on and allowed.
        shadowOf((LocationManager) again.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is switched on and fine location is granted before the tap. Row 0, 打车立减5元, then
        // starts UrlActivity with its link in the "url" extra.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap((AdapterView<?>) again.findViewById(R.id.home_list_view), 0);
        Intent page = shadowOf(again).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://partner.shop.example/taxi?from=app", page.getStringExtra("url"));
    }
}
