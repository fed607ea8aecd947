/*
 * Shows a two-page order screen. init creates two MyOrderFragment pages titled "my orders" and
 * "team orders", passes them and their titles to a FanOrderAdapter on the pager, and links the tab
 * strip to the pager. initTitle sets the header text and makes the left container finish the
 * activity. The fragment and title lists must stay the same length and in the same order.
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
import com.welvefen.sqp.hl.activity.fragment.MyOrderFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderTypeActivity extends BaseActivity {

    ViewPager viewPager;
    TabLayout tabLayout;
    TextView title;
    LinearLayout left;

    List<Fragment> fragmentList;
    List<String> fragmentTitleList;

    @Override
    public void init() {
        fragmentList = new ArrayList<>();
        fragmentTitleList = new ArrayList<>();
        // Both pages come from the same no-argument factory call, so only their position and title
        // tell them apart.
        fragmentList.add(MyOrderFragment.newInstance());
        fragmentList.add(MyOrderFragment.newInstance());
        fragmentTitleList = new ArrayList<>();
        fragmentTitleList.add("我的订单");
        fragmentTitleList.add("团队订单");
        // viewPager and tabLayout are dereferenced here, so the view binder must have filled them
        // before init runs.
        viewPager.setAdapter(new FanOrderAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_myorder;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initTitle() {
        title.setText("我的订单");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
