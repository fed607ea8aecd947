/*
 * Shows fan orders as two tabs over a pager, one OrderFragment per tab. init builds the fragments
 * and their titles in matching order, installs FanOrderAdapter and links the tab layout to the
 * pager. initTitle sets the header text and makes the left area close the screen. No data is
 * fetched here.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.FanOrderAdapter;
import com.welvefen.sqp.hl.activity.fragment.OrderFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;

public class FanOrderActivity extends BaseActivity {

    @Bind(R.id.fanorder_viewPager)
    ViewPager fragmentViewPager;
    @Bind(R.id.fanorder_tab)
    TabLayout tabLayout;
    List<Fragment> fragmentList;
    List<String> fragmentTitleList;
    @Bind(R.id.head_left)
    LinearLayout left;
    @Bind(R.id.head_title)
    TextView title;

    @Override
    public int getLayout() {
        return R.layout.activity_fanorder;
    }

    @Override
    public void init() {
        // Titles match fragments by index: the first is this month's earnings and the second last
        // month's. Both fragments are created with no arguments, so nothing set here tells them
        // apart.
        fragmentList = new ArrayList<>();
        fragmentList.add(OrderFragment.newInstance());
        fragmentList.add(OrderFragment.newInstance());
        fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add("本月收益");
        fragmentTitleList.add("上月收益");
        fragmentViewPager.setAdapter(new FanOrderAdapter(getSupportFragmentManager(),
                fragmentList, fragmentTitleList));
        // Must come after setAdapter so the tab layout has pages to build its tabs from.
        tabLayout.setupWithViewPager(fragmentViewPager);
    }

    @Override
    public void initTitle() {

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

    }


    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

}
