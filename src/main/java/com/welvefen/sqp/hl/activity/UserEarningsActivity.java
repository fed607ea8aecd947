/*
 * Shows an earnings screen with four tabs, each backed by its own new UserEarningsReportFragment.
 * init builds the fragment list and the title list in matching order and hands both to
 * FanOrderAdapter. It then links the TabLayout to the pager, creating one tab per page. initTitle
 * sets the header text and makes the back area finish the activity. The view fields are assigned
 * by the generated binder, so they must be bound before init or initTitle runs.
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
import com.welvefen.sqp.hl.activity.fragment.UserEarningsReportFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserEarningsActivity extends BaseActivity {

    ViewPager fragmentViewPager;//碎片视图

    TabLayout tabLayout;

    /**
     * Must have the same length and order as fragmentTitleList, because the adapter receives the
     * two lists side by side.
     */
    List<Fragment> fragmentList;
    List<String> fragmentTitleList;
    LinearLayout left;//返回
    TextView title;//标题

    @Override
    public void init() {
        fragmentList = new ArrayList<Fragment>();
        fragmentList.add(UserEarningsReportFragment.newInstance());
        fragmentList.add(UserEarningsReportFragment.newInstance());
        fragmentList.add(UserEarningsReportFragment.newInstance());
        fragmentList.add(UserEarningsReportFragment.newInstance());
        fragmentTitleList = new ArrayList<String>();
        fragmentTitleList.add("淘宝");
        fragmentTitleList.add("京东");
        fragmentTitleList.add("拼多多");
        fragmentTitleList.add("商城");
        FanOrderAdapter myFragment = new FanOrderAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList);
        fragmentViewPager.setAdapter(myFragment);
        // Creates one tab per adapter page and keeps the selected tab and the current page in
        // step.
        tabLayout.setupWithViewPager(fragmentViewPager);
    }

    @Override
    public void destroy() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public int getLayout() {
        // Uses the same layout as the earnings report screen.
        return R.layout.user_earnings_report_activity;
    }

    @Override
    public void initTitle() {
        title.setText("收益");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
