/*
 * Shows the user's orders in five tabs. Each tab is a UserTbOrderListFragment given a title and a
 * status value, and the tabs' widths are adjusted by reflection. initData reads userid and random
 * from the "data" preferences and the starting tab index from MyApplication's appInfo map, then
 * builds the pages. The header links to FindOrderActivity and SearchOrderActivity. The refresh
 * text rebuilds every page from scratch.
 */
package com.welvefen.sqp.hl.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.fragment.UserTbOrderListFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝订单
 */

public class UserTbOrderActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView tb_order_ljsx;

    TextView title;
    LinearLayout left;
    TextView right;
    TextView head_search;

    /**
     * The starting tab index, taken from appInfo "type". In the order initFragment adds the tabs,
     * 0 is 全部, 1 已付款, 2 待结算, 3 已结算 and 4 已失效.
     */
    int type;
    /**
     * Read in initData. The fragments do not receive these; each gets only a title and a status
     * value.
     */
    String userid,random;
    /**
     * Parallel lists: the title at index i labels the fragment at index i in HomePagerAdapter.
     */
    List<Fragment> fragmentList;
    List<String> fragmentTitleList;

    MyApplication myApplication;

    //activity创建
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 标题栏
     */
    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title.setText("我的订单");

        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),FindOrderActivity.class));
            }
        });

        head_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getBaseContext(),SearchOrderActivity.class));
            }
        });

        // Calls initFragment, which creates fresh fragments and a new adapter. Every list starts
        // again, and the pager returns to the tab given by type.
        tb_order_ljsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initFragment();
            }
        });
    }

    @Override
    public void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("data",MODE_PRIVATE);
        userid = sharedPreferences.getString("userid","");
        random = sharedPreferences.getString("random","");

        myApplication = (MyApplication) getApplication();
        // The cast expects an Integer under "type", and that value decides which tab is shown
        // first.
        type = (Integer) myApplication.appInfo.get("type");

        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initFragment(){
        fragmentList = new ArrayList<>();
        fragmentTitleList = new ArrayList<>();
        // The all-orders tab gets an empty status. The other tabs pass 2, 4, 5 and 0.
        fragmentList.add(UserTbOrderListFragment.newInstance("全部",""));
        fragmentTitleList.add("全部");

        fragmentList.add(UserTbOrderListFragment.newInstance("已付款","2"));
        fragmentTitleList.add("已付款");

        fragmentList.add(UserTbOrderListFragment.newInstance("待结算","4"));
        fragmentTitleList.add("待结算");

        fragmentList.add(UserTbOrderListFragment.newInstance("已结算","5"));
        fragmentTitleList.add("已结算");

        fragmentList.add(UserTbOrderListFragment.newInstance("已失效","0"));
        fragmentTitleList.add("已失效");

        //设置适配器
        if (viewPager != null) {
            viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(),fragmentList,fragmentTitleList));
            // setupWithViewPager creates one tab per adapter page and labels each one from the
            // titles list.
            tabLayout.setupWithViewPager(viewPager);
        }
        viewPager.setCurrentItem(type);

        // Posted so that the tab views already exist when their margins are changed.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout,-10,-10);
            }
        });

    }

    /**
     * Reads TabLayout's private slidingTabIndicator field, the LinearLayout that holds the tab
     * views. Every tab gets zero padding, an equal share of the width and the given side margins.
     * The dip values are converted to pixels with the system display metrics. For example, the -10
     * dip passed from initFragment becomes -30 px on each side at density 3.0.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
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

        // Casting to int drops any fraction. For example, -10 dip at density 2.625 is -26.25 and
        // becomes -26 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among the tabs, whatever the
            // length of their text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.user_tb_order_activity;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void init() {

    }
}
