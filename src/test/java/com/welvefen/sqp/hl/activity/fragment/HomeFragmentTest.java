/*
 * Exercises the home tab of HomeActivity. homeTab seeds the preferences, builds the activity,
 * advances simulated time and returns the fragment's view, keeping the activity in home so tests
 * can read the intents it starts. The tests cover the category tabs, the module list, the
 * recommendation grid and its paging by drag, and the menu's text fit. They also cover category
 * pages and their price sort, and cases where answer() rewrites a server reply before the screen
 * sees it: eight menu entries, an empty menu reply and an empty banner list. answer must be
 * registered before homeTab so the first load already gets the rewritten reply.
 */
package com.welvefen.sqp.hl.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.CommodityInfoActivity;
import com.welvefen.sqp.hl.activity.HomeActivity;
import com.welvefen.sqp.hl.activity.SpecialXhActivity;
import com.welvefen.sqp.hl.data.bean.HomeGoodsBean;
import com.welvefen.sqp.hl.data.bean.HomeListContentBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The home tab: modules in the server's order, the recommendation grid and the category pages. */
public class HomeFragmentTest extends AppTestBase {

    /**
     * Set by homeTab; the tests read started intents from it.
     */
    private HomeActivity home;

    private View homeTab() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Moves the simulated clock 3100 ms so delayed startup steps finish before the fragment is
        // looked up.
        advance(3100);
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
    }

    @Test
    public void feedShowsModulesAndRecommendationsThatOpenTheGoods() throws Exception {
        View tab = homeTab();
        TabLayout tabs = tab.findViewById(R.id.tb_home);
        String[] titles = {"精选", "服饰", "美妆", "食品", "母婴", "家居"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        // Seven modules come back from the server and each becomes one list item.
        assertEquals(7, ((android.support.v7.widget.RecyclerView) tab.findViewById(R.id.homeshow_listview)).getAdapter().getItemCount());

        // The first page of 20 of the 25 recommended goods; a tap opens the goods.
        GridView grid = tab.findViewById(R.id.recommend_grid_view);
        assertEquals(20, grid.getCount());
        // Position 2 is the third recommended goods.
        HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean third =
                (HomeGoodsBean.DataBeanX.ProductTypeListDayExplosionsBean.DataBean) grid.getAdapter().getItem(2);
        assertEquals("纯棉短袖T恤 男女同款", third.getTitle());
        // No row view is passed; position and id are both 2.
        grid.performItemClick(null, 2, 2);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CommodityInfoActivity.class.getName(), next.getComponent().getClassName());
        // The goods id travels as a string extra.
        assertEquals("1003", next.getStringExtra("id"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures text as drawn
    public void menuNamesShowWholeAndACategoryChosenFromTheGridListsItsGoods() throws Exception {
        View tab = homeTab();
        TextView name = tab.findViewById(R.id.menu_item_name);
        assertEquals("新人专享", name.getText().toString());
        assertEquals(1, name.getLineCount());
        // Both checks depend on native graphics, which give the text a real measured width.
        assertTrue(name.getPaint().measureText("新人专享") <= name.getWidth());

        // 全部分类, then 食品 in its grid: a jump of three pages, whose page loads once it is built, and once only.
        tab.findViewById(R.id.home_option).performClick();
        // Grid position 2 maps to pager page 3 because the pager's page 0 is the 精选 tab, which the
        // category grid does not list: 服饰, 美妆, 食品 sit at pages 1 to 3.
        GridView categories = tab.findViewById(R.id.home_grid_view);
        categories.performItemClick(null, 2, 2);
        settle();
        ViewPager pager = tab.findViewById(R.id.vp_home);
        assertEquals(3, pager.getCurrentItem());
        View food = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(3).getView();
        ListAdapter list = ((GridView) food.findViewById(R.id.layout_list_view)).getAdapter();
        // The food page holds six goods.
        assertEquals(6, list.getCount());
    }

    /** A finger drag on the view from y {@code from} to y {@code to}, in a few moves. */
    private void drag(View view, int from, int to) throws InterruptedException {
        // Sends a down, four moves 20 ms apart, and an up at 100 ms; from 300 to 100 the moves
        // land at 250, 200, 150 and 100, since (to - from) * i is taken before dividing by 4.
        long down = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    @Test
    public void swipeUpAtTheBottomLoadsTheNextPageAndAPullReloads() throws Exception {
        View tab = homeTab();
        GridView grid = tab.findViewById(R.id.recommend_grid_view);
        ScrollView feed = tab.findViewById(R.id.home_scrollView);
        assertEquals(20, grid.getCount());
        // Scrolling by the content's full height clamps at the bottom, where an upward drag asks
        // for more.
        feed.scrollTo(0, feed.getChildAt(0).getHeight());
        // The finger moves from three quarters to one quarter of the height, an upward swipe.
        drag(feed, feed.getHeight() * 3 / 4, feed.getHeight() / 4);
        assertEquals(25, grid.getCount());
        // Nothing after the 25th: the end-of-list line.
        feed.scrollTo(0, feed.getChildAt(0).getHeight());
        drag(feed, feed.getHeight() * 3 / 4, feed.getHeight() / 4);
        // A second swipe finds no more goods, so the count stays at 25 and the end line appears.
        assertEquals(25, grid.getCount());
        TextView end = tab.findViewById(R.id.home_text_2);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("没有更多了", end.getText().toString());

        // Back at the top, a pull down on the feed, which fills its page, reloads the first page.
        View pull = tab.findViewById(R.id.home_xia_la);
        // The pull area must have a height and fill its parent for a drag on it to register.
        assertTrue(pull.getHeight() > 0);
        assertEquals(((View) pull.getParent()).getHeight(), pull.getHeight());
        feed.scrollTo(0, 0);
        // A downward drag of 200 pixels from the top reloads the first page, cutting the grid back
        // to 20.
        drag(pull, 20, 220);
        assertEquals(20, grid.getCount());
    }

    @Test
    public void categoryPageListsOnlyItsGoodsAndSortsByPrice() throws Exception {
        View tab = homeTab();
        ViewPager pager = tab.findViewById(R.id.vp_home);
        pager.setCurrentItem(1);
        settle();
        View clothes = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
        ListAdapter list = ((GridView) clothes.findViewById(R.id.layout_list_view)).getAdapter();
        assertEquals(5, list.getCount());
        clothes.findViewById(R.id.list_price).performClick();
        settle();
        // Starting from "0" lets the first price pass; each next price must be no lower than the
        // one before.
        String last = "0";
        for (int i = 0; i < list.getCount(); i++) {
            String price = ((HomeListContentBean.DataBeanX.ProductClassifyListBean.DataBean) list.getItem(i)).getPrice();
            assertTrue(Double.parseDouble(price) >= Double.parseDouble(last));
            last = price;
        }
        // The highest price, 99.00, ends the ascending list.
        assertEquals("99.00", last);
    }

    @Test
    public void aMenuOfEightShowsEachEntryOnceAndItsLastCellOpensTheFifth() throws Exception {
        // Trims the navigation list in the server reply to its first eight entries by removing
        // index 8 until none remain past it.
        answer("get_navigation_list", reply -> {
            JsonArray all = reply.getAsJsonObject("data").getAsJsonObject("get_navigation_list").getAsJsonArray("data");
            while (all.size() > 8) {
                all.remove(8);
            }
            return reply;
        });
        View tab = homeTab();
        RecyclerView menu = tab.findViewById(R.id.home_menuListView);
        assertEquals(8, menu.getAdapter().getItemCount());
        String[] titles = {"新人专享", "排行榜", "美妆", "限时特卖", "母婴", "热销爆款", "零食", "洗护"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) menu.getChildAt(i).findViewById(R.id.menu_item_name)).getText().toString());
        }
        // The eighth cell's click starts SpecialXhActivity.
        menu.getChildAt(7).findViewById(R.id.menu_item_lin).performClick();
        assertEquals(SpecialXhActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnTheBuiltInMenuLeavesTheHomeTabOpen() throws Exception {
        // An empty reply object makes the menu fall back to built-in entries named 菜单0 and onward,
        // whose tap starts nothing.
        answer("get_navigation_list", reply -> new JsonObject());
        View tab = homeTab();
        RecyclerView menu = tab.findViewById(R.id.home_menuListView);
        assertEquals("菜单0", ((TextView) menu.getChildAt(0).findViewById(R.id.menu_item_name)).getText().toString());
        menu.getChildAt(0).findViewById(R.id.menu_item_lin).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void anEmptyBannerListLeavesTheRestOfTheHomeTab() throws Exception {
        // Replaces the banner data with an empty array; the recommendation grid still fills its
        // first 20.
        answer("focus_swiper", reply -> {
            reply.getAsJsonObject("data").getAsJsonObject("focus_swiper").add("data", new JsonArray());
            return reply;
        });
        View tab = homeTab();
        assertEquals(20, ((GridView) tab.findViewById(R.id.recommend_grid_view)).getCount());
    }

    @Test
    public void aSecondSortTapBeforeTheFirstAnswersListsTheGoodsOnce() throws Exception {
        View tab = homeTab();
        ViewPager pager = tab.findViewById(R.id.vp_home);
        pager.setCurrentItem(1);
        settle();
        View clothes = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView();
        // Two taps before any settle; the list must end with the five goods once, not twice.
        clothes.findViewById(R.id.list_price).performClick();
        clothes.findViewById(R.id.list_price).performClick();
        settle();
        assertEquals(5, ((GridView) clothes.findViewById(R.id.layout_list_view)).getAdapter().getCount());
    }
}
