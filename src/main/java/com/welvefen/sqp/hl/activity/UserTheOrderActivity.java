/*
 * Shows a user's orders as five tabbed list pages and opens on a tab chosen elsewhere in the app.
 * initData reads a "type" index from the shared appInfo map in MyApplication, builds the pages and
 * selects that index, so valid values run from 0 to 4. initTitle relies on the header fields
 * already being bound by the view binder. The resume, pause and destroy hooks do nothing here.
 */
package com.welvefen.sqp.hl.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.fragment.UserTheOrderListFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UserTheOrderActivity extends BaseActivity {

    /**
     * Page fragments and their tab titles are matched by index, so both lists must always be added
     * to in step.
     */
    List<Fragment> fragmentList;

    List<String> fragmentTitleList;

    TabLayout tabLayout;

    ViewPager viewPager;

    int type;

    TextView title;

    LinearLayout left;

    MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public int getLayout() {
        return R.layout.user_the_order_activity;
    }

    @Override
    public void initTitle() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("订单列表");
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        myApplication = (MyApplication) getApplication();
        // Unboxes the "type" entry as an int, so the entry must be present before this screen
        // starts; it becomes the index of the page selected in initFragment.
        type = (int) myApplication.appInfo.get("type");

        initFragment();
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        fragmentTitleList = new ArrayList<>();

        // Each page is a list fragment given a label and a status code: the first page uses an
        // empty code, and "1" to "4" follow in tab order.
        fragmentList.add(UserTheOrderListFragment.newInstance("全部", ""));
        fragmentTitleList.add("全部");

        fragmentList.add(UserTheOrderListFragment.newInstance("待付款", "1"));
        fragmentTitleList.add("待付款");

        fragmentList.add(UserTheOrderListFragment.newInstance("待发货", "2"));
        fragmentTitleList.add("已付款");

        fragmentList.add(UserTheOrderListFragment.newInstance("待收货", "3"));
        fragmentTitleList.add("已发货");

        fragmentList.add(UserTheOrderListFragment.newInstance("已收货", "4"));
        fragmentTitleList.add("已完成");

        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList));
        // The tabs are linked only after the adapter is set, because setupWithViewPager builds its
        // tabs from the pager's adapter.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(type);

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
