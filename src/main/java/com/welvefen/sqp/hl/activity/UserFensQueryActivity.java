package com.welvefen.sqp.hl.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.welvefen.sqp.hl.R;
import com.welvefen.sqp.hl.activity.adapter.HomePagerAdapter;
import com.welvefen.sqp.hl.activity.constant.MyApplication;
import com.welvefen.sqp.hl.activity.fragment.UserFensQueryListFragment;
import com.welvefen.sqp.hl.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Fan lists, one tab per list type. It opens on the tab whose index UserFansActivity stored under
 * "type" in appInfo (0 all fans, 1 new today, 2 first level, 3 recommended, 4 lost this week).
 */
public class UserFensQueryActivity extends BaseActivity {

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
        title.setText("我的粉丝");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // When "type" is missing or not an Integer, the first tab (all fans) opens.
        Object type = ((MyApplication) getApplication()).appInfo.get("type");

        // The list type sent as team_data_list.list_type is the tab index; all fans send "", as
        // UserFansActivity does.
        String[] names = {"全部粉丝", "今日新增", "一级代理", "累计推荐", "一周流失"};
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitleList = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // Tab order is the list_type mapping, so reordering names changes what each tab
            // requests.
            fragmentList.add(UserFensQueryListFragment.newInstance(names[i], i == 0 ? "" : String.valueOf(i)));
            fragmentTitleList.add(names[i]);
        }
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragmentList, fragmentTitleList));
        tabLayout.setupWithViewPager(viewPager);
        // This is called after setupWithViewPager so the selected tab follows the page. ViewPager
        // clamps out-of-range indexes to the first or last tab.
        viewPager.setCurrentItem(type instanceof Integer ? (Integer) type : 0);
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
