/*
 * Opens HomeActivity's tab 1 and reads the category tree through adapters: five groups, each row
 * holding a grid of subcategories. Tapping a subcategory cell starts HomeTypeActivityNew with the
 * subcategory name in the "title" extra. That screen's RecyclerView holds the goods, which the
 * list_number control re-sorts; when there are no goods it shows its EmptyLayout instead.
 */
package com.welvefen.sqp.hl.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.android.frame.adapter.BaseRecyclerAdapter;
import com.welvefen.sqp.hl.AppTestBase;
import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.HomeActivity;
import com.welvefen.sqp.hl.activity.HomeTypeActivityNew;
import com.welvefen.sqp.hl.data.bean.MenuDetailsBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import name.quanke.app.libs.emptylayout.EmptyLayout;

/** The 分类 tab lists the category tree; a subcategory opens its goods list, sortable by sales. */
public class SortFragmentTest extends AppTestBase {

    /**
     * Set by foodSubcategories, so each test can read the Intent the home screen started.
     */
    private HomeActivity home;

    /** Opens the 分类 tab and returns the subcategories of its third group, 食品. */
    private GridView foodSubcategories() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putString("img", "123").putString("service", "123").commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(1).performClick();
        settle();
        // Tab 1 must be the 分类 tab: the fragment then in homeFrameLayout is expected to hold
        // sort_list_view_right with five groups.
        View sort = ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.homeFrameLayout).getView();
        ListView groups = sort.findViewById(R.id.sort_list_view_right);
        assertEquals(5, groups.getAdapter().getCount());
        // The 食品 row is built afresh with getView and is never attached, so its grid's cells are
        // also made through the grid's adapter.
        View food = groups.getAdapter().getView(2, null, groups);
        assertEquals("食品", ((TextView) food.findViewById(R.id.sort_title)).getText().toString());
        return food.findViewById(R.id.sort_grid);
    }

    @Test
    public void subcategoryOpensItsGoodsSortedBySales() throws Exception {
        GridView children = foodSubcategories();
        // Cell 0 is made with getView and clicked directly, so the click listener sits on the cell
        // view itself, not on an item listener of the grid.
        children.getAdapter().getView(0, null, children).performClick();

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeTypeActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("零食", next.getStringExtra("title"));
        HomeTypeActivityNew list = Robolectric.buildActivity(HomeTypeActivityNew.class, next).setup().get();
        settle();
        // The cast is unchecked; it holds only if recycler_view's adapter is a BaseRecyclerAdapter
        // of these goods.
        @SuppressWarnings("unchecked")
        BaseRecyclerAdapter<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean> goods =
                (BaseRecyclerAdapter<MenuDetailsBean.DataBeanX.ProductClassifyListBean.DataBean>)
                        ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter();
        assertEquals(4, goods.getItemCount());

        // The list_number control keeps the same four goods but re-sorts them into the order
        // listed below.
        list.findViewById(R.id.list_number).performClick();
        settle();
        assertEquals(4, goods.getItemCount());
        String[] bySales = {"每日坚果 30袋装", "手撕面包 整箱", "麻辣牛肉干 500g", "低脂鸡胸肉 10袋"};
        for (int i = 0; i < bySales.length; i++) {
            assertEquals(bySales[i], goods.getItem(i).getTitle());
        }
    }

    @Test
    public void subcategoryWithoutGoodsShowsTheEmptyView() throws Exception {
        GridView children = foodSubcategories();
        children.getAdapter().getView(2, null, children).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals("酒水", next.getStringExtra("title"));
        HomeTypeActivityNew list = Robolectric.buildActivity(HomeTypeActivityNew.class, next).setup().get();
        settle();
        EmptyLayout empty = list.findViewById(R.id.emptyLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The message is read from the second child of the EmptyLayout's first child, so this
        // depends on that layout's view tree.
        assertEquals("~ 没有更多商品了~ ( 。′︵‵。) ~", ((TextView) ((ViewGroup) empty.getChildAt(0)).getChildAt(1)).getText().toString());
    }
}
