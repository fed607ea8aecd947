package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.SpecialXrBean;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 26: topic venues (the home menu opens them with a plain Intent): the snacks venue and the ranking list. */
public class SpecialLsActivityTest extends AppTestBase {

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
            assertTrue(id, "1009 1010 1011 1012 1013 1024".contains(id));
        }
    }

    @Test
    public void rankingListPutsBestSellersFirst() throws Exception {
        SpecialPhbActivity ranking = Robolectric.buildActivity(SpecialPhbActivity.class).setup().get();
        settle();
        assertEquals(20, goods(ranking).getCount());
        int last = Integer.MAX_VALUE;
        for (int i = 0; i < 20; i++) {
            int sales = Integer.parseInt(((SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean) goods(ranking).getItem(i)).getSales_num());
            assertTrue(sales <= last);
            last = sales;
        }
        assertEquals("每日坚果 30袋装", ((SpecialXrBean.DataBeanX.ThematicActivitiesBean.DataBean) goods(ranking).getItem(0)).getTitle());
    }
}
