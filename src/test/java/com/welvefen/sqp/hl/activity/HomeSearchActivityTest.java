/*
 * Follows a search from the home tab's search box through HomeSearchActivity into
 * SearchListActivity, building each screen from the Intent the one before it started. Hot words
 * and typing tips come from the backend's prepared data and are read through the adapters' bean
 * types. The results are then narrowed by the platform RadioButtons, and a platform with no match
 * shows the null notice instead of rows.
 */
package com.welvefen.sqp.hl.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.data.bean.HotSearchBean;
import com.welvefen.sqp.hl.data.bean.SearchListBean;
import com.welvefen.sqp.hl.data.bean.SearchTipsListBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Search from the home tab: hot words, tips while typing, results by platform. */
public class HomeSearchActivityTest extends AppTestBase {

    @Test
    public void searchFromHomeFiltersByKeywordAndPlatform() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // settle alone, with no advance, is enough here to reach the home fragment and its search
        // box.
        settle();
        ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout)
                .getView().findViewById(R.id.home_search).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class, open).setup().get();
        settle();
        AbsListView hot = search.findViewById(R.id.search_grid_view_left);
        // The first hot word in the grid, read through its bean.
        assertEquals("连衣裙", ((HotSearchBean.DataBeanX.HotHistoricalBean.DataBean) hot.getAdapter().getItem(0)).getMessage());

        ((EditText) search.findViewById(R.id.home_search_edit)).setText("面膜");
        // setText triggers the tips request, and settle lets its reply fill the list below the
        // box.
        settle();
        AbsListView tips = search.findViewById(R.id.search_list_view);
        assertEquals(1, tips.getAdapter().getCount());
        assertEquals("玻尿酸补水面膜 30片", ((SearchTipsListBean.DataBeanX.SearchTipsBean.DataBean) tips.getAdapter().getItem(0)).getMessage());
        // head_search_qr submits the typed keyword and starts the results screen.
        search.findViewById(R.id.head_search_qr).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchListActivity.class.getName(), next.getComponent().getClassName());

        // Taobao first, the platform the home search chose: the mask and, by its category 面膜, the face wash;
        // a sort tap keeps the same platform.
        SearchListActivity results = Robolectric.buildActivity(SearchListActivity.class, next).setup().get();
        settle();
        AbsListView list = results.findViewById(R.id.home_list_view);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("玻尿酸补水面膜 30片", ((SearchListBean.DataBeanX.SearchListsBean.DataBean) list.getAdapter().getItem(0)).getTitle());
        assertEquals(1, ((SearchListBean.DataBeanX.SearchListsBean.DataBean) list.getAdapter().getItem(1)).getSource());
        // list_number changes the sort order. The count stays at 2, so the sort still uses the
        // platform that was chosen.
        results.findViewById(R.id.list_number).performClick();
        settle();
        assertEquals(2, ((AbsListView) results.findViewById(R.id.home_list_view)).getAdapter().getCount());

        ((RadioButton) results.findViewById(R.id.search_list_button_pdd)).setChecked(true);
        settle();
        // The list view is looked up again after the platform changes, and its adapter then holds
        // only the PDD match.
        list = results.findViewById(R.id.home_list_view);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("竹炭清洁泥膜", ((SearchListBean.DataBeanX.SearchListsBean.DataBean) list.getAdapter().getItem(0)).getTitle());

        // Nothing on JD: the empty notice.
        ((RadioButton) results.findViewById(R.id.search_list_button_jd)).setChecked(true);
        settle();
        // The same list from the PDD step now reports 0 rows, and the separate null view becomes
        // visible.
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, results.findViewById(R.id.search_list_null).getVisibility());
    }
}
