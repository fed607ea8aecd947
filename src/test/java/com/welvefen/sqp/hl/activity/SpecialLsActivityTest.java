/*
 * Checks three topic venue screens that show goods in the home_list_view grid: the snacks venue's
 * fixed set, the ranking list's order and paging, and the beauty venue's sorting. Items are read
 * back through the grid's adapter and cast to SpecialXrBean's nested DataBean, so an adapter
 * holding another type throws a ClassCastException. dragAtBottom performs the upward pull that
 * asks for the next page. The paging test makes requests fail until the network is back and then
 * expects the next drag to fetch the page that failed.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.SpecialXrBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Topic venues (the home menu opens them with a plain Intent): the snacks venue and the ranking list. */
public class SpecialLsActivityTest extends AppTestBase {

    /**
     * Looked up on every call rather than kept, so an adapter the venue replaces is still the one
     * read.
     */
    private static ListAdapter goods(android.app.Activity venue) {
        return ((GridView) venue.findViewById(R.id.home_list_view)).getAdapter();
    }

    @Test
    public void snacksVenueListsTheFoodGoods() throws Exception {
        SpecialLsActivity venue = Robolectric.buildActivity(SpecialLsActivity.class).setup().get();
        settle();
        assertEquals(6, goods(venue).getCount());
        for (int i = 0; i < 6; i++) {
            String id = ((SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean) goods(venue).getItem(i)).getId();
            // Each id must appear in the space-separated list of the six food goods, for example
            // 1011.
            assertTrue(id, "1009 1010 1011 1012 1013 1024".contains(id));
        }
    }

    @Test
    public void rankingListPutsBestSellersFirst() throws Exception {
        SpecialPhbActivity ranking = Robolectric.buildActivity(SpecialPhbActivity.class).setup().get();
        settle();
        assertEquals(20, goods(ranking).getCount());
        // Starting at Integer.MAX_VALUE lets the first item pass; each later count must not exceed
        // the previous one, with ties allowed.
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < 20; i++) {
            // Sales counts are strings and are parsed here; a non-numeric value throws
            // NumberFormatException.
            int sales = Integer.parseInt(((SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean) goods(ranking).getItem(i)).getSales_num());
            assertTrue(sales <= last);
            last = sales;
        }
        assertEquals("每日坚果 30袋装", ((SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean) goods(ranking).getItem(0)).getTitle());
    }

    /** A finger drag up at the bottom of the venue's scroll view; the reply is not awaited. */
    private static void dragAtBottom(android.app.Activity venue) {
        View feed = venue.findViewById(R.id.home_scrollView);
        // Scrolling by the content's full height leaves the scroll view at its bottom before the
        // drag starts.
        feed.scrollTo(0, ((android.view.ViewGroup) feed).getChildAt(0).getHeight());
        long down = SystemClock.uptimeMillis();
        int x = feed.getWidth() / 2;
        int from = feed.getHeight() * 3 / 4;
        // For a view 800 px tall the finger starts at 600 and ends at 200, passing 500, 400, 300
        // and 200 in the four moves below.
        int to = feed.getHeight() / 4;
        feed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 4; i++) {
            feed.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 4, 0));
        }
        // Every event shares the same downTime, so the down, moves and up form one gesture ending
        // 100 ms after it began.
        feed.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, to, 0));
    }

    @Test
    public void rankingListLoadsAPageThatFailedOnTheNextDrag() throws Exception {
        SpecialPhbActivity ranking = Robolectric.buildActivity(SpecialPhbActivity.class).setup().get();
        settle();
        assertEquals(20, goods(ranking).getCount());
        // The connection drops while the second page loads.
        final AtomicBoolean offline = new AtomicBoolean(true);
        intercept(chain -> {
            // This interceptor keeps failing until offline is cleared, so every request during the
            // first drag fails.
            if (offline.get()) {
                throw new IOException("offline");
            }
            return chain.proceed(chain.request());
        });
        dragAtBottom(ranking);
        settle();
        // home_text_1 must be hidden after the failed page load.
        assertEquals(View.GONE, ranking.findViewById(R.id.home_text_1).getVisibility());
        offline.set(false);
        // With the network back, this second drag must request the page that failed.
        dragAtBottom(ranking);
        settle();
        // All 31 goods: the second page was asked for again.
        assertEquals(31, goods(ranking).getCount());
    }

    @Test
    public void beautyVenueSortedAgainWhileLoadingShowsOnlyTheLastOrder() throws Exception {
        SpecialMzActivity venue = Robolectric.buildActivity(SpecialMzActivity.class).setup().get();
        settle();
        assertEquals(5, goods(venue).getCount());
        // Price up, then price down before the first sorted page has come back.
        venue.findViewById(R.id.list_price).performClick();
        venue.findViewById(R.id.list_price).performClick();
        settle();
        ListAdapter list = goods(venue);
        assertEquals(5, list.getCount());
        // Starting at 999 assumes no price is higher; each next price must not exceed the previous
        // one, so the list runs from highest to lowest.
        String last = "999";
        for (int i = 0; i < list.getCount(); i++) {
            String price = ((SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean) list.getItem(i)).getPrice();
            assertTrue(price, Double.parseDouble(price) <= Double.parseDouble(last));
            last = price;
        }
    }
}
