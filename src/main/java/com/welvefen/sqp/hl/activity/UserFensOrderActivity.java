/*
 * Fan order screen. It shows five UserFensOrderListFragment pages, one per order status, in a
 * ViewPager with a TabLayout whose tabs are then stretched by reflection. initData builds the
 * fragment and title lists side by side, hands them to HomePagerAdapter and links the tabs to the
 * pager, then posts setIndicator so it runs after the tabs exist.
 */
package com.welvefen.sqp.hl.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.fragment.UserFensOrderListFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class UserFensOrderActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView title;
    LinearLayout left;
    TextView right;

    List<Fragment> fragmentList;
    List<String> fragmentTitleList;

    /**
     * Adds nothing to BaseActivity's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Lifecycle hooks required by BaseActivity; unused here.
     */
    @Override
    public void init() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public int getLayout() {
        return R.layout.user_fens_order_activity;
    }

    @Override
    public void initTitle() {
        // The back area closes the screen.
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("粉丝订单");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        initFragment();
    }


    private void initFragment() {
        //个性化定制tab的样式
        fragmentList = new ArrayList<>();
        fragmentTitleList = new ArrayList<>();

        // Each page is created with a label and a status code: "" for 全部, and "2", "4", "5", "0"
        // for the other tabs. Both lists are appended in step, so index i of each describes the
        // same page.
        fragmentList.add(UserFensOrderListFragment.newInstance("全部",""));
        fragmentTitleList.add("全部");

        fragmentList.add(UserFensOrderListFragment.newInstance("已付款","2"));
        fragmentTitleList.add("已付款");

        fragmentList.add(UserFensOrderListFragment.newInstance("待结算","4"));
        fragmentTitleList.add("待结算");

        fragmentList.add(UserFensOrderListFragment.newInstance("已结算","5"));
        fragmentTitleList.add("已结算");

        fragmentList.add(UserFensOrderListFragment.newInstance("已失效","0"));
        fragmentTitleList.add("已失效");

        if (viewPager != null) {
            // setupWithViewPager builds one tab per page, taking the tab text from the adapter's
            // page titles.
            viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList));
            tabLayout.setupWithViewPager(viewPager);
        }
        // post queues setIndicator on the tab view's message queue, so it runs after this setup
        // pass, once the tabs created above exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, -10, -10);
            }
        });
    }


    /**
     * 设置TabLayout指示器宽度
     */
    public void setIndicator(TabLayout tabs, int marginLeft, int marginRight) {
        // Reads the private slidingTabIndicator field declared on the tabs' runtime class to reach
        // the LinearLayout that holds the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Margins arrive in dp and are converted to pixels with the system display metrics. For
        // example, -10 dp at density 2.0 gives -20 px; the int cast truncates toward zero.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginRight, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Each tab loses its padding and gets width 0 with weight 1, so all tabs share the
            // strip width equally. The converted margins, negative here, are then applied on both
            // sides.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,  LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
