/*
 * Supplies a ViewPager with fragments and tab titles taken from two lists matched by position. As
 * a FragmentStatePagerAdapter, it saves the state of pages that leave range and removes their
 * fragments.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class FanOrderAdapter extends FragmentStatePagerAdapter {

    List<Fragment> childFragments;
    List<String> childTitles;
    public FanOrderAdapter(FragmentManager fm) {
        super(fm);
    }

    public FanOrderAdapter(FragmentManager fm, List<Fragment> childFragments,
                        List<String> childTitles) {
        super(fm);
        this.childFragments = childFragments;
        this.childTitles = childTitles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return childTitles.get(position);
    }
    @Override
    public Fragment getItem(int position) {
        return childFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from the fragment list, so the title list needs at least as
        // many entries for getPageTitle.
        return childFragments.size();
    }
}
