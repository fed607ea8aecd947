/*
 * Builds a pager with one earnings tab per period. initData creates one UserMyProfitFragment per
 * label, passing its index, and HomePagerAdapter pairs fragments and titles by position;
 * setupWithViewPager then builds the tabs from the adapter's titles. It reuses the
 * user_the_order_activity layout, so its tab and pager ids are the ones that layout defines.
 */
package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.fragment.UserMyProfitFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Earnings report: one UserMyProfitFragment tab per period, whose index is the fragment's type
 * (0 today, 1 yesterday, 2 this month, 3 last month, 4 all).
 */
public class MyProfitActivity extends BaseActivity {

    TabLayout tabLayout;
    ViewPager viewPager;
    TextView title;

    @Override
    public int getLayout() {
        return R.layout.user_the_order_activity;
    }

    @Override
    public void init() {
        tabLayout = (TabLayout) findViewById(R.id.tb_community);
        viewPager = (ViewPager) findViewById(R.id.vp_community);
        title = (TextView) findViewById(R.id.head_title);
    }

    @Override
    public void initTitle() {
        title.setText("收益报表");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String[] periods = {"今日", "昨日", "本月", "上月", "所有"};
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitleList = new ArrayList<>();
        // Labels and fragments are added in the same loop, so tab i shows periods[i] with type i;
        // reordering the labels changes which period each title names.
        for (int i = 0; i < periods.length; i++) {
            fragmentList.add(UserMyProfitFragment.newInstance(i));
            fragmentTitleList.add(periods[i]);
        }
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList));
        // Called after the adapter is set, since the tabs are built from the adapter's page
        // titles.
        tabLayout.setupWithViewPager(viewPager);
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
}
