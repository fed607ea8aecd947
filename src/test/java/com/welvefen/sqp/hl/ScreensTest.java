/*
 * Opens every activity the manifest declares, one after another in a single test, as a signed-in
 * user. Each gets a refilled MyApplication.appInfo map and an Intent carrying a fixed set of
 * extras. A screen is recorded as broken if it throws anything while being created and settled, or
 * if it leaves its content view empty. Failures are collected instead of thrown, so one run lists
 * all broken screens, and the final assertion prints them one per line.
 */
package com.welvefen.sqp.hl;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.welvefen.sqp.hl.activity.constant.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every screen the manifest declares opens with its layout, started with what its starters hand
 * it: the Intent extras and the appInfo values that the screens starting it set.
 */
public class ScreensTest extends AppTestBase {

    @Test
    public void everyDeclaredScreenOpensWithItsLayout() throws Exception {
        signIn("13800000000");
        // This is the live map the screens read, so values written here reach them directly.
        Map<String, Object> appInfo = ((MyApplication) RuntimeEnvironment.getApplication()).appInfo;
        List<String> broken = new ArrayList<>();
        ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo screen : screens) {
            try {
                // Cleared for each screen so values a previous screen wrote do not carry over.
                appInfo.clear();
                for (String key : new String[]{"address_id", "city", "county", "fans_int", "groupid", "groupid_end_time",
                        "groupid_int", "groupid_s_int", "id", "is_operator", "province", "source", "type", "up", "vis", "xf"}) {
                    // These keys get Integer 1 and the next group String "1"; a screen that casts
                    // a value to the other type throws ClassCastException and is listed as broken.
                    appInfo.put(key, 1);
                }
                for (String key : new String[]{"goods_id", "num", "size", "one", "img", "name", "money", "phone", "random",
                        "userid", "upgrade_type", "up_img", "up_name", "color"}) {
                    appInfo.put(key, "1");
                }
                Intent intent = new Intent().setClassName(screen.packageName, screen.name)
                        .putExtra("store_id", 1).putExtra("life_id", 1).putExtra("page", 0)
                        .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList("https://img.shop.example/img/p.png")))
                        .putExtra("bean", new ArrayList<>()).putExtra("bean_car_list", new ArrayList<>());
                for (String key : new String[]{"id", "goods", "title", "url", "phone", "catid", "data_type", "time", "content",
                        "order_id", "order_img", "order_name", "order_num", "order_price", "store_img", "store_title"}) {
                    // Every extra is the string "1" except "url", which gets a loadable web
                    // address.
                    intent.putExtra(key, key.equals("url") ? "https://www.shop.example/page" : "1");
                }
                // asSubclass throws if a declared entry is not an Activity; setup runs create
                // through resume before settle answers the screen's requests.
                Activity activity = Robolectric.buildActivity(Class.forName(screen.name).asSubclass(Activity.class), intent).setup().get();
                settle();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // android.R.id.content holds what setContentView added, so no children means no
                // layout was set.
                if (content.getChildCount() == 0) {
                    broken.add(screen.name + ": no layout");
                }
            } catch (Throwable t) {
                broken.add(screen.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", broken), broken.isEmpty());
    }
}
