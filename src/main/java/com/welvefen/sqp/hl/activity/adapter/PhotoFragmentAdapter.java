/*
 * Pages through the given fragments in list order, with the list size as the page count; getItem
 * hands back the same stored instance whenever the pager asks for a page again.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 图片浏览的ViewPager适配器: one PhotoFragment a page.
 */
public class PhotoFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public PhotoFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
