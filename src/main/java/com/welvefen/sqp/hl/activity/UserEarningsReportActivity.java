/*
 * Shows the earnings report as four tabs over a ViewPager. The first page is a UserTaoBaoFragment
 * and the other three are new UserEarningsReportFragment instances. init builds the fragment list
 * and the title list in matching order, passes both to FanOrderAdapter and links the TabLayout to
 * the pager. initTitle sets the header text and makes the back area finish the activity. The view
 * fields come from the generated binder and must be bound before either method runs.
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
import com.welvefen.sqp.hl.activity.fragment.UserTaoBaoFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserEarningsReportActivity extends BaseActivity {

    ViewPager fragmentViewPager;//碎片视图

    TabLayout tabLayout;

    List<Fragment> fragmentList;
    List<String> fragmentTitleList;
    LinearLayout left;//返回
    TextView title;//标题

    @Override
    public void init() {
        fragmentList = new ArrayList<Fragment>();
        // Only the first page uses a different fragment type. The title list below must keep the
        // same order, so title i labels fragment i.
        fragmentList.add(UserTaoBaoFragment.newInstance());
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
        return R.layout.user_earnings_report_activity;
    }

    @Override
    public void initTitle() {
        // This header text is the only visible difference from the earnings screen apart from the
        // first tab's fragment.
        title.setText("收益报表");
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
