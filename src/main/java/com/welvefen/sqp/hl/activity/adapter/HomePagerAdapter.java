/*
 * Serves a pager from a caller-supplied list of fragments and a parallel list of titles, returning
 * the entries at the requested index.
 */
package com.welvefen.sqp.hl.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentStatePagerAdapter  {
    List<Fragment> childFragments;
    List<String> childTitles;

    /**
     * Leaves both lists null.
     */
    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public HomePagerAdapter(FragmentManager fm, List<Fragment> childFragments,List<String> childTitles) {
        super(fm);
        this.childFragments = childFragments;
        this.childTitles = childTitles;
    }


    /**
     * Titles are indexed by the fragment position, so childTitles needs at least as many entries
     * as childFragments.
     */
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
        return childFragments.size();
    }
}
